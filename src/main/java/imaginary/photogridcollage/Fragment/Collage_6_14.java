/*
 * Shows a six-slot photo collage and lets the hosting screen restyle every slot at once.
 * onCreateView inflates the layout, wires click, long-click and drag listeners on six
 * TouchImageView slots, loads the first six picked images into them, and stores each slot's Uri as
 * its view tag. The host then calls the apply and set methods for corner radius, filter, margins,
 * rotation and background. A tap writes the slot name and Uri into static fields of
 * CollageEditingActivity and opens ImageEditActivity with request code 20, and onActivityResult
 * reads those fields back. A long press starts a drag, and dropping on another slot swaps the two
 * slots' images and tags.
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

import unnamed.CollageUtils;
import unnamed.ImageEffects;
import unnamed.ImageSlot;
import com.squareup.picasso.RequestCreator;

/**
 * The fragment is the shared click and drag listener for all six slots, so onClick tells slots
 * apart by view id and onDrag works on whichever view it is handed.
 */
public class Collage_6_14 extends Fragment implements View.OnClickListener, View.OnDragListener {

    public View rootView;
    /**
     * Static, so it outlives any one fragment instance. onCreateView points it at the picker's own
     * list rather than a copy, so the set calls in onActivityResult also change
     * ImagePickerActivity.selectedImageUris.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    /**
     * Sits behind the slots; both setBackground methods change its image and its background color
     * together.
     */
    public ImageView background;
    /**
     * Parent of the slots whose outer margin setContainerMargin changes; that method casts its
     * layout params to FrameLayout ones.
     */
    public LinearLayout container;
    /**
     * Slots 1 to 6 match indexes 0 to 5 of imageUris and of CollageEditingActivity.collageImages,
     * and the names img1 to img6 used by onClick and onActivityResult.
     */
    public TouchImageView image1, image2, image3, image4, image5, image6;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_collage_6_14, container, false);

        // The list must hold at least six entries, or the get(5) calls below throw
        // IndexOutOfBoundsException.
        imageUris = ImagePickerActivity.selectedImageUris;

        this.container = rootView.findViewById(R.id.fl_Container_Fragment);
        background = rootView.findViewById(R.id.iv_Background);

        image1 = rootView.findViewById(R.id.iv_Image1);
        // Each slot gets its own LongClickDragStarter. A long press starts a drag, a plain click
        // opens the editor, and the drag listener makes the slot a drop target for any other slot.
        image1.setOnLongClickListener(new LongClickDragStarter());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        // Clips the slot's drawing to its outline, so the rounded corners set by applyCornerRadius
        // can cut off image content.
        image1.setClipToOutline(true);

        image2 = rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new LongClickDragStarter());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setClipToOutline(true);

        image3 = rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new LongClickDragStarter());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setClipToOutline(true);

        image4 = rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new LongClickDragStarter());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setClipToOutline(true);

        image5 = rootView.findViewById(R.id.iv_Image5);
        image5.setOnLongClickListener(new LongClickDragStarter());
        image5.setOnClickListener(this);
        image5.setOnDragListener(this);
        image5.setClipToOutline(true);

        image6 = rootView.findViewById(R.id.iv_Image6);
        image6.setOnLongClickListener(new LongClickDragStarter());
        image6.setOnClickListener(this);
        image6.setOnDragListener(this);
        image6.setClipToOutline(true);

        // The Uri is turned back into text with toString and wrapped in a File, so each entry has
        // to be a plain filesystem path string for the load to succeed.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // Picasso decodes the image to fit inside 700 by 700 and keeps its aspect ratio. For
        // example, a 1400 by 1000 photo becomes 700 by 500.
        request1.resize(700, 700).centerInside();
        // ic_add shows while the load runs, and no_image replaces it if the file can't be read.
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // The load is asynchronous, and no completion callback is given, so nothing here waits for
        // the bitmap.
        request1.into(image1, null);
        RequestCreator request2 = Picasso.with(getActivity()).load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700).centerInside();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(image2, null);
        RequestCreator request3 = Picasso.with(getActivity()).load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700).centerInside();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(image3, null);
        RequestCreator request4 = Picasso.with(getActivity()).load(new File(imageUris.get(3).toString()));
        request4.resize(700, 700).centerInside();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(image4, null);
        RequestCreator request5 = Picasso.with(getActivity()).load(new File(imageUris.get(4).toString()));
        request5.resize(700, 700).centerInside();
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        request5.into(image5, null);
        RequestCreator request6 = Picasso.with(getActivity()).load(new File(imageUris.get(5).toString()));
        request6.resize(700, 700).centerInside();
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);
        request6.into(image6, null);

        // Tags are set at once, not after loading, so a tap before the image appears still hands
        // the right Uri to the editor; drops swap these tags along with the images.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));
        image4.setTag(imageUris.get(3));
        image5.setTag(imageUris.get(4));
        image6.setTag(imageUris.get(5));

        return rootView;
    }

    /**
     * Divides the value by four with integer division before passing it to every slot. For
     * example, 50 becomes 12 and 3 becomes 0.
     */
    public void applyCornerRadius(int radius) {
        radius = radius / 4;
        image1.setCORNER_RADIUS(radius);
        image2.setCORNER_RADIUS(radius);
        image3.setCORNER_RADIUS(radius);
        image4.setCORNER_RADIUS(radius);
        image5.setCORNER_RADIUS(radius);
        image6.setCORNER_RADIUS(radius);
    }

    /**
     * Index 0 clears the effect on all six slots, and 1 to 22 apply the effect method with the
     * same number to each slot. Any other value, including negatives, leaves every slot unchanged.
     */
    public void applyFilter(int filterIndex) {

        if (filterIndex == 0) {
            ImageEffects.clearEffect(image1);
            ImageEffects.clearEffect(image2);
            ImageEffects.clearEffect(image3);
            ImageEffects.clearEffect(image4);
            ImageEffects.clearEffect(image5);
            ImageEffects.clearEffect(image6);
        } else if (filterIndex == 1) {
            ImageEffects.applyEffect1(image1);
            ImageEffects.applyEffect1(image2);
            ImageEffects.applyEffect1(image3);
            ImageEffects.applyEffect1(image4);
            ImageEffects.applyEffect1(image5);
            ImageEffects.applyEffect1(image6);
        } else if (filterIndex == 2) {
            ImageEffects.applyEffect2(image1);
            ImageEffects.applyEffect2(image2);
            ImageEffects.applyEffect2(image3);
            ImageEffects.applyEffect2(image4);
            ImageEffects.applyEffect2(image5);
            ImageEffects.applyEffect2(image6);
        } else if (filterIndex == 3) {
            ImageEffects.applyEffect3(image1);
            ImageEffects.applyEffect3(image2);
            ImageEffects.applyEffect3(image3);
            ImageEffects.applyEffect3(image4);
            ImageEffects.applyEffect3(image5);
            ImageEffects.applyEffect3(image6);
        } else if (filterIndex == 4) {
            ImageEffects.applyEffect4(image1);
            ImageEffects.applyEffect4(image2);
            ImageEffects.applyEffect4(image3);
            ImageEffects.applyEffect4(image4);
            ImageEffects.applyEffect4(image5);
            ImageEffects.applyEffect4(image6);
        } else if (filterIndex == 5) {
            ImageEffects.applyEffect5(image1);
            ImageEffects.applyEffect5(image2);
            ImageEffects.applyEffect5(image3);
            ImageEffects.applyEffect5(image4);
            ImageEffects.applyEffect5(image5);
            ImageEffects.applyEffect5(image6);
        } else if (filterIndex == 6) {
            ImageEffects.applyEffect6(image1);
            ImageEffects.applyEffect6(image2);
            ImageEffects.applyEffect6(image3);
            ImageEffects.applyEffect6(image4);
            ImageEffects.applyEffect6(image5);
            ImageEffects.applyEffect6(image6);
        } else if (filterIndex == 7) {
            ImageEffects.applyEffect7(image1);
            ImageEffects.applyEffect7(image2);
            ImageEffects.applyEffect7(image3);
            ImageEffects.applyEffect7(image4);
            ImageEffects.applyEffect7(image5);
            ImageEffects.applyEffect7(image6);
        } else if (filterIndex == 8) {
            ImageEffects.applyEffect8(image1);
            ImageEffects.applyEffect8(image2);
            ImageEffects.applyEffect8(image3);
            ImageEffects.applyEffect8(image4);
            ImageEffects.applyEffect8(image5);
            ImageEffects.applyEffect8(image6);
        } else if (filterIndex == 9) {
            ImageEffects.applyEffect9(image1);
            ImageEffects.applyEffect9(image2);
            ImageEffects.applyEffect9(image3);
            ImageEffects.applyEffect9(image4);
            ImageEffects.applyEffect9(image5);
            ImageEffects.applyEffect9(image6);
        } else if (filterIndex == 10) {
            ImageEffects.applyEffect10(image1);
            ImageEffects.applyEffect10(image2);
            ImageEffects.applyEffect10(image3);
            ImageEffects.applyEffect10(image4);
            ImageEffects.applyEffect10(image5);
            ImageEffects.applyEffect10(image6);
        } else if (filterIndex == 11) {
            ImageEffects.applyEffect11(image1);
            ImageEffects.applyEffect11(image2);
            ImageEffects.applyEffect11(image3);
            ImageEffects.applyEffect11(image4);
            ImageEffects.applyEffect11(image5);
            ImageEffects.applyEffect11(image6);
        } else if (filterIndex == 12) {
            ImageEffects.applyEffect12(image1);
            ImageEffects.applyEffect12(image2);
            ImageEffects.applyEffect12(image3);
            ImageEffects.applyEffect12(image4);
            ImageEffects.applyEffect12(image5);
            ImageEffects.applyEffect12(image6);
        } else if (filterIndex == 13) {
            ImageEffects.applyEffect13(image1);
            ImageEffects.applyEffect13(image2);
            ImageEffects.applyEffect13(image3);
            ImageEffects.applyEffect13(image4);
            ImageEffects.applyEffect13(image5);
            ImageEffects.applyEffect13(image6);
        } else if (filterIndex == 14) {
            ImageEffects.applyEffect14(image1);
            ImageEffects.applyEffect14(image2);
            ImageEffects.applyEffect14(image3);
            ImageEffects.applyEffect14(image4);
            ImageEffects.applyEffect14(image5);
            ImageEffects.applyEffect14(image6);
        } else if (filterIndex == 15) {
            ImageEffects.applyEffect15(image1);
            ImageEffects.applyEffect15(image2);
            ImageEffects.applyEffect15(image3);
            ImageEffects.applyEffect15(image4);
            ImageEffects.applyEffect15(image5);
            ImageEffects.applyEffect15(image6);
        } else if (filterIndex == 16) {
            ImageEffects.applyEffect16(image1);
            ImageEffects.applyEffect16(image2);
            ImageEffects.applyEffect16(image3);
            ImageEffects.applyEffect16(image4);
            ImageEffects.applyEffect16(image5);
            ImageEffects.applyEffect16(image6);
        } else if (filterIndex == 17) {
            ImageEffects.applyEffect17(image1);
            ImageEffects.applyEffect17(image2);
            ImageEffects.applyEffect17(image3);
            ImageEffects.applyEffect17(image4);
            ImageEffects.applyEffect17(image5);
            ImageEffects.applyEffect17(image6);
        } else if (filterIndex == 18) {
            ImageEffects.applyEffect18(image1);
            ImageEffects.applyEffect18(image2);
            ImageEffects.applyEffect18(image3);
            ImageEffects.applyEffect18(image4);
            ImageEffects.applyEffect18(image5);
            ImageEffects.applyEffect18(image6);
        } else if (filterIndex == 19) {
            ImageEffects.applyEffect19(image1);
            ImageEffects.applyEffect19(image2);
            ImageEffects.applyEffect19(image3);
            ImageEffects.applyEffect19(image4);
            ImageEffects.applyEffect19(image5);
            ImageEffects.applyEffect19(image6);
        } else if (filterIndex == 20) {
            ImageEffects.applyEffect20(image1);
            ImageEffects.applyEffect20(image2);
            ImageEffects.applyEffect20(image3);
            ImageEffects.applyEffect20(image4);
            ImageEffects.applyEffect20(image5);
            ImageEffects.applyEffect20(image6);
        } else if (filterIndex == 21) {
            ImageEffects.applyEffect21(image1);
            ImageEffects.applyEffect21(image2);
            ImageEffects.applyEffect21(image3);
            ImageEffects.applyEffect21(image4);
            ImageEffects.applyEffect21(image5);
            ImageEffects.applyEffect21(image6);
        } else if (filterIndex == 22) {
            ImageEffects.applyEffect22(image1);
            ImageEffects.applyEffect22(image2);
            ImageEffects.applyEffect22(image3);
            ImageEffects.applyEffect22(image4);
            ImageEffects.applyEffect22(image5);
            ImageEffects.applyEffect22(image6);
        }
    }

    /**
     * Passes the margin to each slot unchanged, unlike applyCornerRadius, which divides its value
     * first.
     */
    public void applyInnerMargin(int margin) {

        image1.setInnerMargin(margin);
        image2.setInnerMargin(margin);
        image3.setInnerMargin(margin);
        image4.setInnerMargin(margin);
        image5.setInnerMargin(margin);
        image6.setInnerMargin(margin);
    }

    /**
     * Shows the drawable resource id and paints defaultColor behind it, so the color shows
     * wherever the drawable doesn't cover the view.
     */
    public void setBackgroundImage(int id, int defaultColor) {
        background.setImageResource(id);
        background.setBackgroundColor(defaultColor);
    }

    /**
     * Same as setBackgroundImage but takes a decoded bitmap instead of a resource id.
     */
    public void setBackgroundBitmap(Bitmap bitmap, int defaultColor) {
        background.setImageBitmap(bitmap);
        background.setBackgroundColor(defaultColor);
    }

    /**
     * Splits the value in half for each of the four sides. For example, 30 gives 15 on every side,
     * and 31 also gives 15 because of integer division.
     */
    public void setContainerMargin(int margin) {

        ViewGroup.LayoutParams params = container.getLayoutParams();
        ((FrameLayout.LayoutParams) params).setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        // The params are set again so the view lays itself out anew; changing the margins on the
        // object alone would not trigger a layout pass.
        container.setLayoutParams((params));
    }

    /**
     * Uses the absolute value, so -30 and 30 both turn each slot 30 degrees clockwise, and no
     * setting here can rotate a slot counter-clockwise. Each whole view turns around its pivot,
     * frame included.
     */
    public void applyRotation(int rotationAngle) {

        image1.setRotation(Math.abs(rotationAngle));
        image2.setRotation(Math.abs(rotationAngle));
        image3.setRotation(Math.abs(rotationAngle));
        image4.setRotation(Math.abs(rotationAngle));
        image5.setRotation(Math.abs(rotationAngle));
        image6.setRotation(Math.abs(rotationAngle));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Keeps the base fragment's result handling in the chain before the slot-specific work.
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && requestCode == 20) {

            // The result is handled only while isImageEdited is true, and the flag is cleared
            // below, so a second RESULT_OK for request 20 is ignored until something else sets the
            // flag again.
            if (CollageEditingActivity.isImageEdited) {
                // Replace the edited slot's image with the result of the editor
                if (CollageEditingActivity.savedImagePath.equals("img1")) {
                    // The list entry, the shown image and the tag are all updated, so later clicks
                    // and drags carry the new Uri.
                    imageUris.set(0, CollageEditingActivity.outputUri);
                    image1.setImageURI(CollageEditingActivity.outputUri);
                    image1.setTag(CollageEditingActivity.outputUri);
                    // Clearing the name means a stray later result can't match this slot again.
                    CollageEditingActivity.savedImagePath = "";
                    // Clears any collage filter from this slot only; the other five keep theirs.
                    ImageEffects.clearEffect(image1);
                    // Slot 1 is recorded through CollageUtils.setImageSlot with the name img1 and
                    // 0. The slots below write a new ImageSlot straight into collageImages.
                    CollageUtils.setImageSlot("img1", 0, CollageEditingActivity.collageImages, 0);

                } else if (CollageEditingActivity.savedImagePath.equals("img2")) {
                    imageUris.set(1, CollageEditingActivity.outputUri);
                    image2.setImageURI(CollageEditingActivity.outputUri);
                    image2.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.clearEffect(image2);
                    // Replaces index 1 of the shared collageImages list with a fresh ImageSlot for
                    // img2 and 0, matching the slot position.
                    CollageEditingActivity.collageImages.set(1, new ImageSlot("img2", 0));

                } else if (CollageEditingActivity.savedImagePath.equals("img3")) {
                    imageUris.set(2, CollageEditingActivity.outputUri);
                    image3.setImageURI(CollageEditingActivity.outputUri);
                    image3.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.clearEffect(image3);
                    CollageEditingActivity.collageImages.set(2, new ImageSlot("img3", 0));

                } else if (CollageEditingActivity.savedImagePath.equals("img4")) {
                    imageUris.set(3, CollageEditingActivity.outputUri);
                    image4.setImageURI(CollageEditingActivity.outputUri);
                    image4.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.clearEffect(image4);
                    CollageEditingActivity.collageImages.set(3, new ImageSlot("img4", 0));

                } else if (CollageEditingActivity.savedImagePath.equals("img5")) {
                    imageUris.set(4, CollageEditingActivity.outputUri);
                    image5.setImageURI(CollageEditingActivity.outputUri);
                    image5.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.clearEffect(image5);
                    CollageEditingActivity.collageImages.set(4, new ImageSlot("img5", 0));

                } else if (CollageEditingActivity.savedImagePath.equals("img6")) {
                    imageUris.set(5, CollageEditingActivity.outputUri);
                    image6.setImageURI(CollageEditingActivity.outputUri);
                    image6.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.clearEffect(image6);
                    CollageEditingActivity.collageImages.set(5, new ImageSlot("img6", 0));
                }

                // The flag is cleared even when savedImagePath matched none of img1 to img6.
                CollageEditingActivity.isImageEdited = false;
            }
        }
    }

    /**
     * Seeds the shared statics and then opens the editor. The statics must be written before
     * startActivityForResult, because onActivityResult reads them back to find the slot.
     */
    @Override
    public void onClick(View view) {

        Intent intent = null;

        // Only the six slot ids are handled; a click from any other view does nothing.
        switch (view.getId()) {

            case R.id.iv_Image1:
                CollageEditingActivity.savedImagePath = "img1";
                CollageEditingActivity.outputUri = (Uri) image1.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                // Calling this on the fragment, not the activity, routes the result back to this
                // fragment's onActivityResult with code 20.
                startActivityForResult(intent, 20);
                break;

            case R.id.iv_Image2:
                CollageEditingActivity.savedImagePath = "img2";
                CollageEditingActivity.outputUri = (Uri) image2.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;

            case R.id.iv_Image3:
                CollageEditingActivity.savedImagePath = "img3";
                CollageEditingActivity.outputUri = (Uri) image3.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;

            case R.id.iv_Image4:
                CollageEditingActivity.savedImagePath = "img4";
                CollageEditingActivity.outputUri = (Uri) image4.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;

            case R.id.iv_Image5:
                CollageEditingActivity.savedImagePath = "img5";
                CollageEditingActivity.outputUri = (Uri) image5.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;

            case R.id.iv_Image6:
                CollageEditingActivity.savedImagePath = "img6";
                CollageEditingActivity.outputUri = (Uri) image6.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
        }
    }

    /**
     * Every slot shares this listener. The view argument is the drop target, and the dragged slot
     * comes from the DragLocalState that onLongClick attached to the drag.
     */
    @Override
    public boolean onDrag(View view, DragEvent dragEvent) {

        switch (dragEvent.getAction()) {

            // Only the drop is handled; every other drag action falls through to the shared
            // return.
            case DragEvent.ACTION_DROP:

                // Swap the images of the dragged view and the drop target
                ImageView target = (ImageView) view;
                // The local state is the DragLocalState built in LongClickDragStarter.onLongClick,
                // so the cast holds for drags started from these slots.
                DragLocalState state = (DragLocalState) dragEvent.getLocalState();
                ImageView dropped = (ImageView) state.view;
                // The target, the dragged view, the dragged view's current drawable and the target
                // again go to swapDrawables. Its result is cast to Uri and passed with both views
                // to swapTags, so the tags should follow the moved images.
                Uri uri = (Uri) CollageUtils.swapDrawables(target, dropped, dropped.getDrawable(), view);
                CollageUtils.swapTags(dropped, view, uri);
        }
        // Returning true for ACTION_DRAG_STARTED is what makes Android keep sending this view
        // later events, ACTION_DROP among them; returning false would stop drops on this slot.
        return true;
    }

    /**
     * One instance per slot, holding no state; the pressed view itself is carried into the drag.
     */
    public final class LongClickDragStarter implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            // The clip data is empty because the drop handler reads the source view from the local
            // state instead.
            ClipData data = ClipData.newPlainText("", "");
            // The shadow that follows the finger is drawn from the pressed slot's own look.
            View.DragShadowBuilder builder = new View.DragShadowBuilder(v);
            // Flags of 0 ask for no extra drag options, and the DragLocalState is what onDrag
            // later reads to find the source slot.
            v.startDrag(data, builder, new DragLocalState(v), 0);
            // Returning true consumes the long press, so no click fires on release and the editor
            // doesn't open after a drag.
            return true;
        }
    }

    /**
     * Wraps the view that started the drag, so onDrag can find which slot the dragged image came
     * from.
     */
    public class DragLocalState {
        public View view;

        public DragLocalState(View view) {
            this.view = view;
        }
    }

    /**
     * Only defers to the base class, which fragment lifecycle methods must call or Android throws
     * an exception.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
