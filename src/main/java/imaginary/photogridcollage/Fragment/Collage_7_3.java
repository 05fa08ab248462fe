/*
 * Shows a collage of seven image slots and applies the host's editing controls to all of them at
 * once. onCreateView takes the picked Uris from ImagePickerActivity.selectedImageUris, loads the
 * first seven into the slots with Picasso and tags each slot with its Uri. Tapping a slot records
 * its key and Uri in static fields of CollageEditingActivity, then opens ImageEditActivity with
 * request code 20. onActivityResult reads those same fields back, so a tap must come before its
 * result. A long press starts a drag, and a drop on another slot exchanges the two images and
 * their tags.
 */
package imaginary.photogridcollage.Fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velriro.photocollageeditor.collagemaker.photocollage.photoeditor.R;
import com.squareup.picasso.Picasso;

import imaginary.photogridcollage.Activity.CollageEditingActivity;
import imaginary.photogridcollage.Activity.ImageEditActivity;
import imaginary.photogridcollage.Custom.TouchImageView;
import imaginary.photogridcollage.multiselect.ImagePickerActivity;

import java.io.File;
import java.util.ArrayList;

import unnamed.CollageUtils;
import unnamed.ImageEffects;
import unnamed.ImageSlot;
import com.squareup.picasso.RequestCreator;

/**
 * One instance handles clicks and drags for all seven slots; onClick tells them apart by view id,
 * and onDrag by the view it receives.
 */
public class Collage_7_3 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Set in onCreateView and returned as the fragment's view.
     */
    public View rootView;

    /**
     * Slot views in fixed order: i1 to i7 match indices 0 to 6 of imageUris and the keys "img1" to
     * "img7". They stay null until onCreateView runs, so every apply and set method here throws a
     * NullPointerException if it is called before then.
     */
    public TouchImageView i1, i2, i3, i4, i5, i6, i7;

    /**
     * Background view behind the grid; only setBackgroundImage and setBackgroundBitmap change it.
     */
    public ImageView imgBg;
    /**
     * Inner layout whose margins setContainerPadding adjusts; its parent must be a FrameLayout,
     * because that method casts its layout params to FrameLayout.LayoutParams.
     */
    public LinearLayout container;

    /**
     * Static and shared. onCreateView replaces the initial empty list with a reference to the
     * picker's list, so later set calls here write into that same list object.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();

    /**
     * Carries the dragged view as the drag's local state, so the drop handler can find the source
     * slot without any clipboard payload.
     */
    public class DragData {
        public ImageView image;

        /**
         * The cast throws ClassCastException for a view that is not an ImageView; only the seven
         * slot views create this object.
         */
        public DragData(View v) {
            image = (ImageView) v;
        }
    }

    /**
     * Attached to each slot; a long press starts a drag whose local state identifies the slot
     * being dragged.
     */
    public final class ImageLongClickListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View view) {
            // The clip data is empty because the drop handler reads only the local state, never
            // this payload.
            ClipData data = ClipData.newPlainText("", "");

            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
            DragData dragData = new DragData(view);
            // Flags 0 give a normal drag within this app; the shadow is a copy of the pressed
            // view.
            view.startDrag(data, shadowBuilder, dragData, 0);
            // Returning true consumes the long press, so the click listener does not also open the
            // editor when the finger lifts.
            return true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_collage_7_3, container, false);

        // The shared list must hold at least seven entries; if it holds fewer, get(6) below throws
        // IndexOutOfBoundsException.
        imageUris = ImagePickerActivity.selectedImageUris;

        // this is needed because the method parameter named container shadows the field.
        this.container = (LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);

        imgBg = (ImageView) rootView.findViewById(R.id.iv_Background);

        i1 = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
        i1.setOnLongClickListener(new ImageLongClickListener());
        i1.setOnClickListener(this);
        i1.setOnDragListener(this);
        // Each slot's drawing is clipped to its outline, so content outside the outline shape is
        // not drawn.
        i1.setClipToOutline(true);

        i2 = (TouchImageView) rootView.findViewById(R.id.iv_Image2);
        i2.setOnLongClickListener(new ImageLongClickListener());
        i2.setOnClickListener(this);
        i2.setOnDragListener(this);
        i2.setClipToOutline(true);

        i3 = (TouchImageView) rootView.findViewById(R.id.iv_Image3);
        i3.setOnLongClickListener(new ImageLongClickListener());
        i3.setOnClickListener(this);
        i3.setOnDragListener(this);
        i3.setClipToOutline(true);

        i4 = (TouchImageView) rootView.findViewById(R.id.iv_Image4);
        i4.setOnLongClickListener(new ImageLongClickListener());
        i4.setOnClickListener(this);
        i4.setOnDragListener(this);
        i4.setClipToOutline(true);

        i5 = (TouchImageView) rootView.findViewById(R.id.iv_Image5);
        i5.setOnLongClickListener(new ImageLongClickListener());
        i5.setOnClickListener(this);
        i5.setOnDragListener(this);
        i5.setClipToOutline(true);

        i6 = (TouchImageView) rootView.findViewById(R.id.iv_Image6);
        i6.setOnLongClickListener(new ImageLongClickListener());
        i6.setOnClickListener(this);
        i6.setOnDragListener(this);
        i6.setClipToOutline(true);

        i7 = (TouchImageView) rootView.findViewById(R.id.iv_Image7);
        i7.setOnLongClickListener(new ImageLongClickListener());
        i7.setOnClickListener(this);
        i7.setOnDragListener(this);
        i7.setClipToOutline(true);


        // The Uri's string form is used as a file path, so each entry must hold a plain filesystem
        // path; a scheme prefix would become part of the file name.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // Decodes to fit inside 700 by 700 while keeping the aspect ratio; for example, a 1400 by
        // 1000 photo loads as 700 by 500.
        request1.resize(700, 700).centerInside();
        // The add icon shows until the load finishes, and the no-image drawable shows if it fails.
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // The load runs asynchronously with no callback, so a slot may still show the placeholder
        // when onCreateView returns.
        request1.into(i1, null);

        RequestCreator request2 = Picasso.with(getActivity()).load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700).centerInside();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(i2, null);

        RequestCreator request3 = Picasso.with(getActivity()).load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700).centerInside();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(i3, null);

        RequestCreator request4 = Picasso.with(getActivity()).load(new File(imageUris.get(3).toString()));
        request4.resize(700, 700).centerInside();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(i4, null);

        RequestCreator request5 = Picasso.with(getActivity()).load(new File(imageUris.get(4).toString()));
        request5.resize(700, 700).centerInside();
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        request5.into(i5, null);

        RequestCreator request6 = Picasso.with(getActivity()).load(new File(imageUris.get(5).toString()));
        request6.resize(700, 700).centerInside();
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);
        request6.into(i6, null);

        RequestCreator request7 = Picasso.with(getActivity()).load(new File(imageUris.get(6).toString()));
        request7.resize(700, 700).centerInside();
        request7.placeholder(R.drawable.ic_add);
        request7.error(R.drawable.no_image);
        request7.into(i7, null);


        // Tags hold the Uri now shown in each slot; onClick reads a tag back to tell the editor
        // which image to open.
        i1.setTag(imageUris.get(0));
        i2.setTag(imageUris.get(1));
        i3.setTag(imageUris.get(2));
        i4.setTag(imageUris.get(3));
        i5.setTag(imageUris.get(4));
        i6.setTag(imageUris.get(5));
        i7.setTag(imageUris.get(6));

        return rootView;
    }

    /**
     * Maps a filter list position to one effect and applies it to all seven slots. Position 0 is
     * the default filter and 1 to 22 pick the numbered filters; any other value changes nothing.
     */
    public void applyEffect(int adapterPosition) {

        if (adapterPosition == 0) {

            ImageEffects.applyDefaultFilter(i1);
            ImageEffects.applyDefaultFilter(i2);
            ImageEffects.applyDefaultFilter(i3);
            ImageEffects.applyDefaultFilter(i4);
            ImageEffects.applyDefaultFilter(i5);
            ImageEffects.applyDefaultFilter(i6);
            ImageEffects.applyDefaultFilter(i7);

        } else if (adapterPosition == 1) {

            ImageEffects.applyFilter1(i1);
            ImageEffects.applyFilter1(i2);
            ImageEffects.applyFilter1(i3);
            ImageEffects.applyFilter1(i4);
            ImageEffects.applyFilter1(i5);
            ImageEffects.applyFilter1(i6);
            ImageEffects.applyFilter1(i7);

        } else if (adapterPosition == 2) {

            ImageEffects.applyFilter2(i1);
            ImageEffects.applyFilter2(i2);
            ImageEffects.applyFilter2(i3);
            ImageEffects.applyFilter2(i4);
            ImageEffects.applyFilter2(i5);
            ImageEffects.applyFilter2(i6);
            ImageEffects.applyFilter2(i7);

        } else if (adapterPosition == 3) {

            ImageEffects.applyFilter3(i1);
            ImageEffects.applyFilter3(i2);
            ImageEffects.applyFilter3(i3);
            ImageEffects.applyFilter3(i4);
            ImageEffects.applyFilter3(i5);
            ImageEffects.applyFilter3(i6);
            ImageEffects.applyFilter3(i7);

        } else if (adapterPosition == 4) {

            ImageEffects.applyFilter4(i1);
            ImageEffects.applyFilter4(i2);
            ImageEffects.applyFilter4(i3);
            ImageEffects.applyFilter4(i4);
            ImageEffects.applyFilter4(i5);
            ImageEffects.applyFilter4(i6);
            ImageEffects.applyFilter4(i7);

        } else if (adapterPosition == 5) {

            ImageEffects.applyFilter5(i1);
            ImageEffects.applyFilter5(i2);
            ImageEffects.applyFilter5(i3);
            ImageEffects.applyFilter5(i4);
            ImageEffects.applyFilter5(i5);
            ImageEffects.applyFilter5(i6);
            ImageEffects.applyFilter5(i7);

        } else if (adapterPosition == 6) {

            ImageEffects.applyFilter6(i1);
            ImageEffects.applyFilter6(i2);
            ImageEffects.applyFilter6(i3);
            ImageEffects.applyFilter6(i4);
            ImageEffects.applyFilter6(i5);
            ImageEffects.applyFilter6(i6);
            ImageEffects.applyFilter6(i7);

        } else if (adapterPosition == 7) {

            ImageEffects.applyFilter7(i1);
            ImageEffects.applyFilter7(i2);
            ImageEffects.applyFilter7(i3);
            ImageEffects.applyFilter7(i4);
            ImageEffects.applyFilter7(i5);
            ImageEffects.applyFilter7(i6);
            ImageEffects.applyFilter7(i7);

        } else if (adapterPosition == 8) {

            ImageEffects.applyFilter8(i1);
            ImageEffects.applyFilter8(i2);
            ImageEffects.applyFilter8(i3);
            ImageEffects.applyFilter8(i4);
            ImageEffects.applyFilter8(i5);
            ImageEffects.applyFilter8(i6);
            ImageEffects.applyFilter8(i7);

        } else if (adapterPosition == 9) {

            ImageEffects.applyFilter9(i1);
            ImageEffects.applyFilter9(i2);
            ImageEffects.applyFilter9(i3);
            ImageEffects.applyFilter9(i4);
            ImageEffects.applyFilter9(i5);
            ImageEffects.applyFilter9(i6);
            ImageEffects.applyFilter9(i7);

        } else if (adapterPosition == 10) {

            ImageEffects.applyFilter10(i1);
            ImageEffects.applyFilter10(i2);
            ImageEffects.applyFilter10(i3);
            ImageEffects.applyFilter10(i4);
            ImageEffects.applyFilter10(i5);
            ImageEffects.applyFilter10(i6);
            ImageEffects.applyFilter10(i7);

        } else if (adapterPosition == 11) {

            ImageEffects.applyFilter11(i1);
            ImageEffects.applyFilter11(i2);
            ImageEffects.applyFilter11(i3);
            ImageEffects.applyFilter11(i4);
            ImageEffects.applyFilter11(i5);
            ImageEffects.applyFilter11(i6);
            ImageEffects.applyFilter11(i7);

        } else if (adapterPosition == 12) {

            ImageEffects.applyFilter12(i1);
            ImageEffects.applyFilter12(i2);
            ImageEffects.applyFilter12(i3);
            ImageEffects.applyFilter12(i4);
            ImageEffects.applyFilter12(i5);
            ImageEffects.applyFilter12(i6);
            ImageEffects.applyFilter12(i7);

        } else if (adapterPosition == 13) {

            ImageEffects.applyFilter13(i1);
            ImageEffects.applyFilter13(i2);
            ImageEffects.applyFilter13(i3);
            ImageEffects.applyFilter13(i4);
            ImageEffects.applyFilter13(i5);
            ImageEffects.applyFilter13(i6);
            ImageEffects.applyFilter13(i7);

        } else if (adapterPosition == 14) {

            ImageEffects.applyFilter14(i1);
            ImageEffects.applyFilter14(i2);
            ImageEffects.applyFilter14(i3);
            ImageEffects.applyFilter14(i4);
            ImageEffects.applyFilter14(i5);
            ImageEffects.applyFilter14(i6);
            ImageEffects.applyFilter14(i7);

        } else if (adapterPosition == 15) {

            ImageEffects.applyFilter15(i1);
            ImageEffects.applyFilter15(i2);
            ImageEffects.applyFilter15(i3);
            ImageEffects.applyFilter15(i4);
            ImageEffects.applyFilter15(i5);
            ImageEffects.applyFilter15(i6);
            ImageEffects.applyFilter15(i7);

        } else if (adapterPosition == 16) {

            ImageEffects.applyFilter16(i1);
            ImageEffects.applyFilter16(i2);
            ImageEffects.applyFilter16(i3);
            ImageEffects.applyFilter16(i4);
            ImageEffects.applyFilter16(i5);
            ImageEffects.applyFilter16(i6);
            ImageEffects.applyFilter16(i7);

        } else if (adapterPosition == 17) {

            ImageEffects.applyFilter17(i1);
            ImageEffects.applyFilter17(i2);
            ImageEffects.applyFilter17(i3);
            ImageEffects.applyFilter17(i4);
            ImageEffects.applyFilter17(i5);
            ImageEffects.applyFilter17(i6);
            ImageEffects.applyFilter17(i7);

        } else if (adapterPosition == 18) {

            ImageEffects.applyFilter18(i1);
            ImageEffects.applyFilter18(i2);
            ImageEffects.applyFilter18(i3);
            ImageEffects.applyFilter18(i4);
            ImageEffects.applyFilter18(i5);
            ImageEffects.applyFilter18(i6);
            ImageEffects.applyFilter18(i7);

        } else if (adapterPosition == 19) {

            ImageEffects.applyFilter19(i1);
            ImageEffects.applyFilter19(i2);
            ImageEffects.applyFilter19(i3);
            ImageEffects.applyFilter19(i4);
            ImageEffects.applyFilter19(i5);
            ImageEffects.applyFilter19(i6);
            ImageEffects.applyFilter19(i7);

        } else if (adapterPosition == 20) {

            ImageEffects.applyFilter20(i1);
            ImageEffects.applyFilter20(i2);
            ImageEffects.applyFilter20(i3);
            ImageEffects.applyFilter20(i4);
            ImageEffects.applyFilter20(i5);
            ImageEffects.applyFilter20(i6);
            ImageEffects.applyFilter20(i7);

        } else if (adapterPosition == 21) {

            ImageEffects.applyFilter21(i1);
            ImageEffects.applyFilter21(i2);
            ImageEffects.applyFilter21(i3);
            ImageEffects.applyFilter21(i4);
            ImageEffects.applyFilter21(i5);
            ImageEffects.applyFilter21(i6);
            ImageEffects.applyFilter21(i7);

        } else if (adapterPosition == 22) {

            ImageEffects.applyFilter22(i1);
            ImageEffects.applyFilter22(i2);
            ImageEffects.applyFilter22(i3);
            ImageEffects.applyFilter22(i4);
            ImageEffects.applyFilter22(i5);
            ImageEffects.applyFilter22(i6);
            ImageEffects.applyFilter22(i7);

        }
    }

    /**
     * Progress is divided as an int before it becomes a float, so the fraction is lost: progress
     * 10 gives a radius of 2.0, not 2.5, and progress 0 to 3 gives 0.
     */
    public void applyCornerRadius(int progress) {

        float radius = progress / 4;
        i1.setCORNER_RADIUS(radius);
        i2.setCORNER_RADIUS(radius);
        i3.setCORNER_RADIUS(radius);
        i4.setCORNER_RADIUS(radius);
        i5.setCORNER_RADIUS(radius);
        i6.setCORNER_RADIUS(radius);
        i7.setCORNER_RADIUS(radius);

    }

    /**
     * Progress is passed to every slot unchanged, with no scaling.
     */
    public void applyInnerMargin(int progress) {

        i1.setInnerMargin(progress);
        i2.setInnerMargin(progress);
        i3.setInnerMargin(progress);
        i4.setInnerMargin(progress);
        i5.setInnerMargin(progress);
        i6.setInnerMargin(progress);
        i7.setInnerMargin(progress);
    }

    /**
     * Sets both an image and a background color; the color shows wherever the image is transparent
     * or does not cover the view.
     */
    public void setBackgroundImage(int resource, int color) {
        imgBg.setImageResource(resource);
        imgBg.setBackgroundColor(color);
    }

    /**
     * Same as setBackgroundImage, but takes an already decoded Bitmap.
     */
    public void setBackgroundBitmap(Bitmap resource, int color) {
        imgBg.setImageBitmap(resource);
        imgBg.setBackgroundColor(color);
    }

    public void setContainerPadding(int progress) {

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        // Integer halving in pixels: progress 25 gives a margin of 12 on each side, and an odd
        // progress loses its last unit.
        int padding = progress / 2;
        params.setMargins(padding, padding, padding, padding);
        // Setting the params again makes the view lay itself out with the new margins.
        container.setLayoutParams(params);
    }

    public void applyRotation(int progress) {

        // The sign is dropped, so progress -30 and 30 both rotate each slot 30 degrees clockwise
        // about its own pivot.
        float degrees = Math.abs(progress);
        i1.setRotation(degrees);
        i2.setRotation(degrees);
        i3.setRotation(degrees);
        i4.setRotation(degrees);
        i5.setRotation(degrees);
        i6.setRotation(degrees);
        i7.setRotation(degrees);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result for request code 20, the code onClick uses, is handled; a cancelled
        // edit or any other request leaves the slots unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 20) {

            // A result is applied only while isImageEdited is true, and the flag is cleared
            // afterwards. A second result is dropped unless something sets the flag again.
            if (CollageEditingActivity.isImageEdited) {

                // savedImagePath holds the key that onClick stored, and it picks which slot
                // receives the result.
                if (CollageEditingActivity.savedImagePath.equals("img1")) {

                    // The result is the Uri found in the shared outputUri field at this point. It
                    // replaces the list entry, the view content and the tag together, so all three
                    // stay in step.
                    imageUris.set(0, CollageEditingActivity.outputUri);
                    // setImageURI skips the Picasso path used at creation, so the 700 by 700
                    // resize and the placeholder do not apply to edited images.
                    i1.setImageURI(CollageEditingActivity.outputUri);
                    i1.setTag(CollageEditingActivity.outputUri);
                    // Clearing the key means a later result with no new tap matches no branch.
                    CollageEditingActivity.savedImagePath = "";

                    // the edited image gets the default effect again
                    ImageEffects.applyDefaultFilter(i1);
                    // The first slot's record in collageImages is updated through
                    // CollageUtils.setImageSlot; the other branches write a new ImageSlot with
                    // their key and 0 straight into the matching index.
                    CollageUtils.setImageSlot("img1", 0, CollageEditingActivity.collageImages, 0);

                } else if (CollageEditingActivity.savedImagePath.equals("img2")) {

                    imageUris.set(1, CollageEditingActivity.outputUri);
                    i2.setImageURI(CollageEditingActivity.outputUri);
                    i2.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";

                    // the edited image gets the default effect again
                    ImageEffects.applyDefaultFilter(i2);
                    // collageImages must already have an entry at this index, because set throws
                    // IndexOutOfBoundsException otherwise.
                    CollageEditingActivity.collageImages.set(1, new ImageSlot("img2", 0));

                } else if (CollageEditingActivity.savedImagePath.equals("img3")) {

                    imageUris.set(2, CollageEditingActivity.outputUri);
                    i3.setImageURI(CollageEditingActivity.outputUri);
                    i3.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";

                    // the edited image gets the default effect again
                    ImageEffects.applyDefaultFilter(i3);
                    CollageEditingActivity.collageImages.set(2, new ImageSlot("img3", 0));

                } else if (CollageEditingActivity.savedImagePath.equals("img4")) {

                    imageUris.set(3, CollageEditingActivity.outputUri);
                    i4.setImageURI(CollageEditingActivity.outputUri);
                    i4.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";

                    // the edited image gets the default effect again
                    ImageEffects.applyDefaultFilter(i4);
                    CollageEditingActivity.collageImages.set(3, new ImageSlot("img4", 0));

                } else if (CollageEditingActivity.savedImagePath.equals("img5")) {

                    imageUris.set(4, CollageEditingActivity.outputUri);
                    i5.setImageURI(CollageEditingActivity.outputUri);
                    i5.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";

                    // the edited image gets the default effect again
                    ImageEffects.applyDefaultFilter(i5);
                    CollageEditingActivity.collageImages.set(4, new ImageSlot("img5", 0));

                } else if (CollageEditingActivity.savedImagePath.equals("img6")) {

                    imageUris.set(5, CollageEditingActivity.outputUri);
                    i6.setImageURI(CollageEditingActivity.outputUri);
                    i6.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";

                    // the edited image gets the default effect again
                    ImageEffects.applyDefaultFilter(i6);
                    CollageEditingActivity.collageImages.set(5, new ImageSlot("img6", 0));

                } else if (CollageEditingActivity.savedImagePath.equals("img7")) {

                    imageUris.set(6, CollageEditingActivity.outputUri);
                    i7.setImageURI(CollageEditingActivity.outputUri);
                    i7.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";

                    // the edited image gets the default effect again
                    ImageEffects.applyDefaultFilter(i7);
                    CollageEditingActivity.collageImages.set(6, new ImageSlot("img7", 0));

                }

                // The flag is cleared even when the key matched no slot, so that result is
                // dropped.
                CollageEditingActivity.isImageEdited = false;
            }
        }
    }

    /**
     * Nothing is refreshed on resume; edited results arrive only through onActivityResult.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {

        // Stays null unless a slot id matches; the default case returns early, so
        // startActivityForResult never receives a null intent.
        Intent intent = null;
        switch (v.getId()) {

            case R.id.iv_Image1:
                CollageEditingActivity.savedImagePath = "img1";
                // The tag is cast straight to Uri, so it must still hold a Uri; both the creation
                // code and the drop handler keep it one.
                CollageEditingActivity.outputUri = (Uri) i1.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;

            case R.id.iv_Image2:
                CollageEditingActivity.savedImagePath = "img2";
                CollageEditingActivity.outputUri = (Uri) i2.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;

            case R.id.iv_Image3:
                CollageEditingActivity.savedImagePath = "img3";
                CollageEditingActivity.outputUri = (Uri) i3.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;

            case R.id.iv_Image4:
                CollageEditingActivity.savedImagePath = "img4";
                CollageEditingActivity.outputUri = (Uri) i4.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;

            case R.id.iv_Image5:
                CollageEditingActivity.savedImagePath = "img5";
                CollageEditingActivity.outputUri = (Uri) i5.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;

            case R.id.iv_Image6:
                CollageEditingActivity.savedImagePath = "img6";
                CollageEditingActivity.outputUri = (Uri) i6.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;

            case R.id.iv_Image7:
                CollageEditingActivity.savedImagePath = "img7";
                CollageEditingActivity.outputUri = (Uri) i7.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;

            default:
                return;
        }
        // Starting the editor from the fragment sends its result to this fragment's
        // onActivityResult, where request code 20 is matched.
        startActivityForResult(intent, 20);
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        // Raw platform constants: 1 is DragEvent.ACTION_DRAG_STARTED and 3 is
        // DragEvent.ACTION_DROP; every other action falls through.
        int action = event.getAction();
        switch (action) {
            // The method returns true for the started event as well, which keeps every slot
            // eligible to receive the later drop.
            case 1:
                break;
            case 3:
                // dropped: exchange the dragged image with the target image
                ImageView imageView = (ImageView) v;
                // The local state is the DragData made by ImageLongClickListener, so it names the
                // slot the drag began on. That may be the same view as the target.
                ImageView imageView2 = ((DragData) event.getLocalState()).image;
                // The source's drawable is read here, before the helper runs, and passed to it as
                // an argument.
                Drawable drawable = imageView2.getDrawable();
                // The exchanged Uri from swapDrawables is passed on to swapTags so the tags can
                // follow the pictures. onClick reads each tag back as a Uri, so after a swap the
                // tag must still be a Uri and must match the picture now shown.
                CollageUtils.swapTags(imageView2, v, (Uri) CollageUtils.swapDrawables(imageView, imageView2, drawable, v));
                break;
        }
        // Returning true for every action accepts each drag event, including a drop onto the slot
        // the drag started from.
        return true;
    }
}
