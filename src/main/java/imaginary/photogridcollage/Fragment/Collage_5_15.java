/*
 * Shows five chosen images in one collage layout, restyles them together, swaps two of them by
 * drag and drop, and sends one at a time to a separate editing screen. onCreateView reads the five
 * Uris from ImagePickerActivity.selectedImageUris, loads them with Picasso and stores each Uri as
 * its view's tag. The style methods (margin, padding, corner radius, rotation, background, effect)
 * always act on all five views at once. State is shared with other screens through static fields:
 * onClick writes CollageEditingActivity.savedImagePath and outputUri before starting the editor
 * with request code 20, and onActivityResult reads them back with isImageEdited. A long click
 * starts a drag that carries the source view, and a drop swaps drawables and tags between the
 * source view and the target view.
 */
package imaginary.photogridcollage.Fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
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

import unnamed.ImageSlot;
import unnamed.CollageUtils;
import unnamed.ImageEffects;
import com.squareup.picasso.RequestCreator;

/**
 * Acts as the click listener and drag listener for all five image views, so both callbacks tell
 * the slots apart by the view passed in.
 */
public class Collage_5_15 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Static, so every instance of this fragment shares it; onCreateView points it at the picker's
     * list object, not at a copy, so the set calls in onActivityResult also change the picker's
     * list.
     */
    public static ArrayList<Uri> selectedUris = new ArrayList<>();
    public View rootView;
    /**
     * Slot order matters: image1 to image5 match indexes 0 to 4 of selectedUris and of
     * CollageEditingActivity.collageImages, and the names "img1" to "img5" used in onClick and
     * onActivityResult.
     */
    public TouchImageView image1, image2, image3, image4, image5;
    public ImageView background;
    public LinearLayout container;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because a fragment returns its view and the framework adds it to
        // the container.
        rootView = inflater.inflate(R.layout.fragment_collage_5_15, container, false);

        //this code is used for get image from album
        selectedUris = ImagePickerActivity.selectedImageUris;
        // applyPadding later changes the margins of this container, so its layout params must be
        // FrameLayout.LayoutParams.
        this.container = rootView.findViewById(R.id.fl_Container_Fragment);
        this.background = rootView.findViewById(R.id.iv_Background);

        // Each of the five views gets the same set-up: a long click starts a drag, a click opens
        // the editor, the view accepts drops, and clipping to the outline keeps the drawing inside
        // the view's outline.
        this.image1 = rootView.findViewById(R.id.iv_Image1);
        this.image1.setOnLongClickListener(new LongClickDragStarter());
        this.image1.setOnClickListener(this);
        this.image1.setOnDragListener(this);
        this.image1.setClipToOutline(true);

        this.image2 = rootView.findViewById(R.id.iv_Image2);
        this.image2.setOnLongClickListener(new LongClickDragStarter());
        this.image2.setOnClickListener(this);
        this.image2.setOnDragListener(this);
        this.image2.setClipToOutline(true);

        this.image3 = rootView.findViewById(R.id.iv_Image3);
        this.image3.setOnLongClickListener(new LongClickDragStarter());
        this.image3.setOnClickListener(this);
        this.image3.setOnDragListener(this);
        this.image3.setClipToOutline(true);

        this.image4 = rootView.findViewById(R.id.iv_Image4);
        this.image4.setOnLongClickListener(new LongClickDragStarter());
        this.image4.setOnClickListener(this);
        this.image4.setOnDragListener(this);
        this.image4.setClipToOutline(true);

        this.image5 = rootView.findViewById(R.id.iv_Image5);
        this.image5.setOnLongClickListener(new LongClickDragStarter());
        this.image5.setOnClickListener(this);
        this.image5.setOnDragListener(this);
        this.image5.setClipToOutline(true);

        //this code is used for set image to image view
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(selectedUris.get(0).toString()));
        // The list must hold at least five entries, or get(0) to get(4) throws
        // IndexOutOfBoundsException; the Uri string is used as a file path. centerInside with
        // resize scales the image to fit inside 700 by 700 and keeps its shape, so a 1400 by 1000
        // photo is decoded at 700 by 500.
        request1.resize(700, 700).centerInside();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // Picasso loads in the background, shows ic_add until the image is ready and no_image if
        // the file cannot be read; the null callback means nothing else runs when the load ends.
        request1.into(this.image1, null);
        RequestCreator request2 = Picasso.with(getActivity()).load(new File(selectedUris.get(1).toString()));
        request2.resize(700, 700).centerInside();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(this.image2, null);
        RequestCreator request3 = Picasso.with(getActivity()).load(new File(selectedUris.get(2).toString()));
        request3.resize(700, 700).centerInside();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(this.image3, null);
        RequestCreator request4 = Picasso.with(getActivity()).load(new File(selectedUris.get(3).toString()));
        request4.resize(700, 700).centerInside();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(this.image4, null);
        RequestCreator request5 = Picasso.with(getActivity()).load(new File(selectedUris.get(4).toString()));
        request5.resize(700, 700).centerInside();
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        request5.into(this.image5, null);

        //this code is used for set Tag
        this.image1.setTag(selectedUris.get(0));
        // Each view's tag holds the Uri of the image it shows; onClick casts the tag back to Uri
        // for the editor, and the drop handler moves tags with the drawables, so a tag must always
        // be a Uri.
        this.image2.setTag(selectedUris.get(1));
        this.image3.setTag(selectedUris.get(2));
        this.image4.setTag(selectedUris.get(3));
        this.image5.setTag(selectedUris.get(4));

        return rootView;
    }

    /**
     * @function apply Margin
     */
    public void applyInnerMargin(int margin) {
        // The same margin goes to all five views, and this method does no range check on it.
        image1.setInnerMargin(margin);
        image2.setInnerMargin(margin);
        image3.setInnerMargin(margin);
        image4.setInnerMargin(margin);
        image5.setInnerMargin(margin);
    }

    /**
     * @function apply Padding
     */
    public void applyPadding(int padding) {
        // The cast needs the container's parent to be a FrameLayout. Half the padding goes on each
        // side, so the padding value is the total added across each axis: 20 gives 10 on every
        // side, and an odd 15 gives 7 because of integer division.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        params.setMargins(padding / 2, padding / 2, padding / 2, padding / 2);
        container.setLayoutParams(params);
    }

    /**
     * @function apply Corner Radius
     */
    public void applyCornerRadius(int radius) {
        // The radius is divided by four with integer division, so 10 gives 2 and any value from 0
        // to 3 gives 0.
        image1.setCORNER_RADIUS(radius / 4);
        image2.setCORNER_RADIUS(radius / 4);
        image3.setCORNER_RADIUS(radius / 4);
        image4.setCORNER_RADIUS(radius / 4);
        image5.setCORNER_RADIUS(radius / 4);
    }

    /**
     * @function apply angle with all image of fragment layout
     */
    public void applyRotation(int angle) {
        // Math.abs makes -30 rotate the same as 30; Integer.MIN_VALUE stays negative because its
        // absolute value overflows an int. Each view turns about its own pivot, so the slots
        // rotate one by one and the layout does not turn as a whole.
        image1.setRotation(Math.abs(angle));
        image2.setRotation(Math.abs(angle));
        image3.setRotation(Math.abs(angle));
        image4.setRotation(Math.abs(angle));
        image5.setRotation(Math.abs(angle));
    }

    /**
     * The color is set as the view's background, which is drawn behind the image, so it shows only
     * where the resource is transparent or does not cover the view.
     */
    public void setBackgroundResource(int resource, int color) {
        background.setImageResource(resource);
        background.setBackgroundColor(color);
    }

    /**
     * Works like setBackgroundResource, but takes a bitmap that is already decoded instead of a
     * resource id.
     */
    public void setBackgroundBitmap(Bitmap bitmap, int color){
        background.setImageBitmap(bitmap);
        background.setBackgroundColor(color);
    }

    /**
     * @function apply Filter
     */
    public void applyEffect(int filter) {

        // Filter 0 clears the effect, and each value from 1 to 22 calls the effect method with the
        // same number on all five views; any other value matches no branch and leaves the views
        // unchanged.
        if (filter == 0) {

            ImageEffects.clearEffect(image1);
            ImageEffects.clearEffect(image2);
            ImageEffects.clearEffect(image3);
            ImageEffects.clearEffect(image4);
            ImageEffects.clearEffect(image5);

        }
        else if (filter == 1) {

            ImageEffects.applyEffect1(image1);
            ImageEffects.applyEffect1(image2);
            ImageEffects.applyEffect1(image3);
            ImageEffects.applyEffect1(image4);
            ImageEffects.applyEffect1(image5);

        }
        else if (filter == 2) {

            ImageEffects.applyEffect2(image1);
            ImageEffects.applyEffect2(image2);
            ImageEffects.applyEffect2(image3);
            ImageEffects.applyEffect2(image4);
            ImageEffects.applyEffect2(image5);

        }
        else if (filter == 3) {
            ImageEffects.applyEffect3(image1);
            ImageEffects.applyEffect3(image2);
            ImageEffects.applyEffect3(image3);
            ImageEffects.applyEffect3(image4);
            ImageEffects.applyEffect3(image5);

        } else if (filter == 4) {
            ImageEffects.applyEffect4(image1);
            ImageEffects.applyEffect4(image2);
            ImageEffects.applyEffect4(image3);
            ImageEffects.applyEffect4(image4);
            ImageEffects.applyEffect4(image5);

        } else if (filter == 5) {
            ImageEffects.applyEffect5(image1);
            ImageEffects.applyEffect5(image2);
            ImageEffects.applyEffect5(image3);
            ImageEffects.applyEffect5(image4);
            ImageEffects.applyEffect5(image5);

        } else if (filter == 6) {
            ImageEffects.applyEffect6(image1);
            ImageEffects.applyEffect6(image2);
            ImageEffects.applyEffect6(image3);
            ImageEffects.applyEffect6(image4);
            ImageEffects.applyEffect6(image5);

        } else if (filter == 7) {
            ImageEffects.applyEffect7(image1);
            ImageEffects.applyEffect7(image2);
            ImageEffects.applyEffect7(image3);
            ImageEffects.applyEffect7(image4);
            ImageEffects.applyEffect7(image5);

        } else if (filter == 8) {
            ImageEffects.applyEffect8(image1);
            ImageEffects.applyEffect8(image2);
            ImageEffects.applyEffect8(image3);
            ImageEffects.applyEffect8(image4);
            ImageEffects.applyEffect8(image5);


        } else if (filter == 9) {
            ImageEffects.applyEffect9(image1);
            ImageEffects.applyEffect9(image2);
            ImageEffects.applyEffect9(image3);
            ImageEffects.applyEffect9(image4);
            ImageEffects.applyEffect9(image5);

        } else if (filter == 10) {
            ImageEffects.applyEffect10(image1);
            ImageEffects.applyEffect10(image2);
            ImageEffects.applyEffect10(image3);
            ImageEffects.applyEffect10(image4);
            ImageEffects.applyEffect10(image5);

        } else if (filter == 11) {
            ImageEffects.applyEffect11(image1);
            ImageEffects.applyEffect11(image2);
            ImageEffects.applyEffect11(image3);
            ImageEffects.applyEffect11(image4);
            ImageEffects.applyEffect11(image5);

        } else if (filter == 12) {

            ImageEffects.applyEffect12(image1);
            ImageEffects.applyEffect12(image2);
            ImageEffects.applyEffect12(image3);
            ImageEffects.applyEffect12(image4);
            ImageEffects.applyEffect12(image5);

        } else if (filter == 13) {
            ImageEffects.applyEffect13(image1);
            ImageEffects.applyEffect13(image2);
            ImageEffects.applyEffect13(image3);
            ImageEffects.applyEffect13(image4);
            ImageEffects.applyEffect13(image5);

        } else if (filter == 14) {
            ImageEffects.applyEffect14(image1);
            ImageEffects.applyEffect14(image2);
            ImageEffects.applyEffect14(image3);
            ImageEffects.applyEffect14(image4);
            ImageEffects.applyEffect14(image5);

        } else if (filter == 15) {
            ImageEffects.applyEffect15(image1);
            ImageEffects.applyEffect15(image2);
            ImageEffects.applyEffect15(image3);
            ImageEffects.applyEffect15(image4);
            ImageEffects.applyEffect15(image5);

        } else if (filter == 16) {
            ImageEffects.applyEffect16(image1);
            ImageEffects.applyEffect16(image2);
            ImageEffects.applyEffect16(image3);
            ImageEffects.applyEffect16(image4);
            ImageEffects.applyEffect16(image5);

        } else if (filter == 17) {
            ImageEffects.applyEffect17(image1);
            ImageEffects.applyEffect17(image2);
            ImageEffects.applyEffect17(image3);
            ImageEffects.applyEffect17(image4);
            ImageEffects.applyEffect17(image5);

        } else if (filter == 18) {
            ImageEffects.applyEffect18(image1);
            ImageEffects.applyEffect18(image2);
            ImageEffects.applyEffect18(image3);
            ImageEffects.applyEffect18(image4);
            ImageEffects.applyEffect18(image5);

        } else if (filter == 19) {
            ImageEffects.applyEffect19(image1);
            ImageEffects.applyEffect19(image2);
            ImageEffects.applyEffect19(image3);
            ImageEffects.applyEffect19(image4);
            ImageEffects.applyEffect19(image5);

        } else if (filter == 20) {
            ImageEffects.applyEffect20(image1);
            ImageEffects.applyEffect20(image2);
            ImageEffects.applyEffect20(image3);
            ImageEffects.applyEffect20(image4);
            ImageEffects.applyEffect20(image5);

        } else if (filter == 21) {
            ImageEffects.applyEffect21(image1);
            ImageEffects.applyEffect21(image2);
            ImageEffects.applyEffect21(image3);
            ImageEffects.applyEffect21(image4);
            ImageEffects.applyEffect21(image5);

        } else if (filter == 22) {
            ImageEffects.applyEffect22(image1);
            ImageEffects.applyEffect22(image2);
            ImageEffects.applyEffect22(image3);
            ImageEffects.applyEffect22(image4);
            ImageEffects.applyEffect22(image5);

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 20 matches the code used in onClick; results with other codes, or results
        // that are not RESULT_OK, are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            // Changes are applied only while the isImageEdited flag is set, and the flag is
            // cleared at the end of this block, so a second result that arrives before the flag is
            // set again does nothing here.
            if (CollageEditingActivity.isImageEdited) {

                //This Code is for know which image is selected for edit
                if (CollageEditingActivity.savedImagePath.equals("img1")) {
                    // The slot number in savedImagePath minus one gives the list index, so "img1"
                    // updates index 0. The shared list, the view and its tag all get the new Uri,
                    // so a later edit or drag uses the edited image.
                    selectedUris.set(0, CollageEditingActivity.outputUri);
                    // Unlike the first load through Picasso, setImageURI decodes on the calling
                    // thread and skips the 700 by 700 resize.
                    this.image1.setImageURI(CollageEditingActivity.outputUri);
                    this.image1.setTag(CollageEditingActivity.outputUri);
                    // Clearing the name means a later result cannot match this slot again until
                    // onClick sets it once more.
                    CollageEditingActivity.savedImagePath = "";

                    // The effect is cleared because the edited image replaces the filtered one,
                    // and the slot's entry in collageImages is reset with 0 below.
                    ImageEffects.clearEffect(image1);
                    CollageUtils.setImageSlot("img1", 0, CollageEditingActivity.collageImages, 0);


                } else if (CollageEditingActivity.savedImagePath.equals("img2")) {
                    selectedUris.set(1, CollageEditingActivity.outputUri);
                    this.image2.setImageURI(CollageEditingActivity.outputUri);
                    this.image2.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";

                    ImageEffects.clearEffect(image2);
                    // This branch and those after it write a new ImageSlot straight into
                    // collageImages at the slot's index, where the first branch goes through
                    // CollageUtils.setImageSlot.
                    CollageEditingActivity.collageImages.set(1, new ImageSlot("img2", 0));

                } else if (CollageEditingActivity.savedImagePath.equals("img3")) {
                    selectedUris.set(2, CollageEditingActivity.outputUri);
                    this.image3.setImageURI(CollageEditingActivity.outputUri);
                    this.image3.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";

                    ImageEffects.clearEffect(image3);
                    CollageEditingActivity.collageImages.set(2, new ImageSlot("img3", 0));

                } else if (CollageEditingActivity.savedImagePath.equals("img4")) {
                    selectedUris.set(3, CollageEditingActivity.outputUri);
                    this.image4.setImageURI(CollageEditingActivity.outputUri);
                    this.image4.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";

                    ImageEffects.clearEffect(image4);
                    CollageEditingActivity.collageImages.set(3, new ImageSlot("img4", 0));

                } else if (CollageEditingActivity.savedImagePath.equals("img5")) {
                    selectedUris.set(4, CollageEditingActivity.outputUri);
                    this.image5.setImageURI(CollageEditingActivity.outputUri);
                    this.image5.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";

                    ImageEffects.clearEffect(image5);
                    CollageEditingActivity.collageImages.set(4, new ImageSlot("img5", 0));

                }

                // The flag is cleared even when savedImagePath matched none of the five names, so
                // such a result is simply dropped.
                CollageEditingActivity.isImageEdited = false;
            } // end [CollageEditingActivity.isImageEdited]
        }
    }

    /**
     * @function image click for selected for editing
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        // Each case records which slot was tapped and its current Uri in static fields before the
        // editor starts; onActivityResult later reads savedImagePath to pick the slot and
        // outputUri as the image to show.
        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.savedImagePath = "img1";
                CollageEditingActivity.outputUri = (Uri) image1.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                // Calling startActivityForResult on the fragment sends the result back to this
                // fragment's onActivityResult with code 20.
                startActivityForResult(intent, 20);
                return;

            case R.id.iv_Image2:
                CollageEditingActivity.savedImagePath = "img2";
                CollageEditingActivity.outputUri = (Uri) image2.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                return;

            case R.id.iv_Image3:
                CollageEditingActivity.savedImagePath = "img3";
                CollageEditingActivity.outputUri = (Uri) image3.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                return;

            case R.id.iv_Image4:
                CollageEditingActivity.savedImagePath = "img4";
                CollageEditingActivity.outputUri = (Uri) image4.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                return;
            case R.id.iv_Image5:
                CollageEditingActivity.savedImagePath = "img5";
                CollageEditingActivity.outputUri = (Uri) image5.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                return;

            default:
                // A click from any view other than the five image views does nothing.
                return;
        }
    }

    /**
     * @function drag
     */
    @Override
    public boolean onDrag(View view, DragEvent dragEvent) {
        // A view has to return true for ACTION_DRAG_STARTED to receive the later events, including
        // ACTION_DROP, so each action here returns true even when it does nothing.
        final int what = dragEvent.getAction();
        switch (what) {
            case DragEvent.ACTION_DRAG_STARTED:
                return true;

            case DragEvent.ACTION_DRAG_ENTERED:
                return true;
            case DragEvent.ACTION_DRAG_LOCATION:
                return true;

            case DragEvent.ACTION_DRAG_EXITED:

                return true;
            case DragEvent.ACTION_DROP:
                // ivBottom <== ivTop
                final ImageView bottom = (ImageView) view;
                // The local state is the DragState created in LongClickDragStarter, so the cast
                // only holds for drags started by that listener. If a view is dropped on itself,
                // top and bottom are the same view.
                final ImageView top = (ImageView) ((DragState) dragEvent.getLocalState()).view;
                // swapDrawables exchanges the drawables, and its result, cast to Uri, goes to
                // swapTags so the tags follow the images.
                CollageUtils.swapTags(top, view, (Uri) CollageUtils.swapDrawables(bottom, top, top.getDrawable(), view));

                return true;
            case DragEvent.ACTION_DRAG_ENDED:
                return true;
            default:
        }
        // Any other action also returns true, so the view keeps getting drag events.
        return true;
    }

    /**
     * Carries the view that started the drag from the long click to the drop handler through the
     * drag's local state; as an inner class, each instance is tied to this fragment instance.
     */
    public class DragState {
        public View view;

        public DragState(View v) {
            this.view = v;

        }
    }

    /**
     * Set on each image view so that a long click starts a drag instead of a tap opening the
     * editor.
     */
    public final class LongClickDragStarter implements View.OnLongClickListener {
        //Initiate the drag

        @Override
        public boolean onLongClick(View view) {
            // The ClipData is empty because the source view travels in the local state; the shadow
            // is drawn from the view itself, and flag 0 asks for no extra drag options.
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new Collage_5_15.DragState(view), 0);

            // Returning true consumes the long click, so onClick does not also fire when the
            // finger is lifted.
            return true;
        }
    }
    /**
     * This only calls the parent method; nothing is reloaded here, so the images change only in
     * onCreateView, onActivityResult and on a drop.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
