/*
 * Shows a six-slot photo collage and lets the user edit, restyle and rearrange the photos.
 * onCreateView gives every slot the same three listeners: tap to edit, long-press to drag and drop
 * target. It then loads the first six picked URIs into the slots with Picasso and stores each URI
 * as that view's tag. A tap records the slot key and URI in static fields of
 * CollageEditingActivity and opens ImageEditActivity. onActivityResult reads those fields back to
 * find the slot to replace. The public setters restyle all six slots at once, and drops swap two
 * slots' drawables and tags through CollageUtils.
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
 * The fragment is itself the click and drag listener for all six slots. onClick tells the slots
 * apart by view id, and onDrag acts on whichever view it receives.
 */
public class Collage_6_17 extends Fragment implements View.OnClickListener, View.OnDragListener {

    public View rootView;
    public ImageView background;
    public TouchImageView image1, image2, image3, image4, image5, image6;
    /**
     * Static and shared. onCreateView points it at ImagePickerActivity.selectedImageUris, so both
     * names refer to one list. Index i holds the URI shown in slot i+1.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    public LinearLayout container;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must contain the container, the background and the six iv_Image ids looked up
        // below, or the calls made on them throw.
        rootView = inflater.inflate(R.layout.fragment_collage_6_17, container, false);

        // Only the reference is assigned, so the later set() calls in onActivityResult write into
        // the picker's list too. The list needs at least six entries, or get(5) below throws
        // IndexOutOfBoundsException.
        imageUris = ImagePickerActivity.selectedImageUris;
        // Declared as a LinearLayout, but setContainerMargin casts its layout params to
        // FrameLayout.LayoutParams, so this view's parent must be a FrameLayout.
        this.container = rootView.findViewById(R.id.fl_Container_Fragment);
        background = rootView.findViewById(R.id.iv_Background);

        // Each slot gets a new DragStartListener for long-press, this fragment for taps and drops,
        // and setClipToOutline(true) so its drawing is clipped to the view's outline.
        image1 = rootView.findViewById(R.id.iv_Image1);
        image1.setOnLongClickListener(new DragStartListener());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        image1.setClipToOutline(true);


        image2 = rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new DragStartListener());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setClipToOutline(true);

        image3 = rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new DragStartListener());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setClipToOutline(true);

        image4 = rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new DragStartListener());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setClipToOutline(true);

        image5 = rootView.findViewById(R.id.iv_Image5);
        image5.setOnLongClickListener(new DragStartListener());
        image5.setOnClickListener(this);
        image5.setOnDragListener(this);
        image5.setClipToOutline(true);

        image6 = rootView.findViewById(R.id.iv_Image6);
        image6.setOnLongClickListener(new DragStartListener());
        image6.setOnClickListener(this);
        image6.setOnDragListener(this);
        image6.setClipToOutline(true);

        // The URI string is used directly as a file path, so the picked URIs are expected to hold
        // plain paths. resize(700, 700).centerInside() scales the image down to fit inside 700x700
        // and keeps its aspect ratio, so a 1400x1050 photo becomes 700x525. ic_add shows while the
        // image loads and no_image shows if loading fails. No callback is passed.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        request1.resize(700, 700).centerInside();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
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

        // The tag is how the rest of the class finds a slot's URI. onClick reads it back as
        // outputUri, and a drop swaps it together with the drawable, so a tag must always match
        // the image it sits on.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));
        image4.setTag(imageUris.get(3));
        image5.setTag(imageUris.get(4));
        image6.setTag(imageUris.get(5));

        return rootView;
    }

    /**
     * Draws the given resource over a solid background colour that shows wherever the image
     * doesn't cover the view.
     */
    public void setBackdrop(int resID, int bgColor) {
        background.setImageResource(resID);
        background.setBackgroundColor(bgColor);
    }

    /**
     * Same as setBackdrop, but with a bitmap the caller has already decoded.
     */
    public void setBackdropBitmap(Bitmap bitmap, int bgColor) {
        background.setImageBitmap(bitmap);
        background.setBackgroundColor(bgColor);
    }

    /**
     * 0 clears the filter on all six slots, and 1 to 22 apply the ImageEffects filter with that
     * same number to all six. Any other value matches no branch and leaves the current filters in
     * place. Filters act on the views, not on imageUris, which is why onActivityResult clears the
     * filter on a slot whose image it replaces.
     */
    public void applyEffect(int filterId) {
        if (filterId == 0) {
            ImageEffects.clearFilter(image1);
            ImageEffects.clearFilter(image2);
            ImageEffects.clearFilter(image3);
            ImageEffects.clearFilter(image4);
            ImageEffects.clearFilter(image5);
            ImageEffects.clearFilter(image6);
        } else if (filterId == 1) {
            ImageEffects.applyFilter1(image1);
            ImageEffects.applyFilter1(image2);
            ImageEffects.applyFilter1(image3);
            ImageEffects.applyFilter1(image4);
            ImageEffects.applyFilter1(image5);
            ImageEffects.applyFilter1(image6);
        } else if (filterId == 2) {
            ImageEffects.applyFilter2(image1);
            ImageEffects.applyFilter2(image2);
            ImageEffects.applyFilter2(image3);
            ImageEffects.applyFilter2(image4);
            ImageEffects.applyFilter2(image5);
            ImageEffects.applyFilter2(image6);
        } else if (filterId == 3) {
            ImageEffects.applyFilter3(image1);
            ImageEffects.applyFilter3(image2);
            ImageEffects.applyFilter3(image3);
            ImageEffects.applyFilter3(image4);
            ImageEffects.applyFilter3(image5);
            ImageEffects.applyFilter3(image6);
        } else if (filterId == 4) {
            ImageEffects.applyFilter4(image1);
            ImageEffects.applyFilter4(image2);
            ImageEffects.applyFilter4(image3);
            ImageEffects.applyFilter4(image4);
            ImageEffects.applyFilter4(image5);
            ImageEffects.applyFilter4(image6);
        } else if (filterId == 5) {
            ImageEffects.applyFilter5(image1);
            ImageEffects.applyFilter5(image2);
            ImageEffects.applyFilter5(image3);
            ImageEffects.applyFilter5(image4);
            ImageEffects.applyFilter5(image5);
            ImageEffects.applyFilter5(image6);
        } else if (filterId == 6) {
            ImageEffects.applyFilter6(image1);
            ImageEffects.applyFilter6(image2);
            ImageEffects.applyFilter6(image3);
            ImageEffects.applyFilter6(image4);
            ImageEffects.applyFilter6(image5);
            ImageEffects.applyFilter6(image6);
        } else if (filterId == 7) {
            ImageEffects.applyFilter7(image1);
            ImageEffects.applyFilter7(image2);
            ImageEffects.applyFilter7(image3);
            ImageEffects.applyFilter7(image4);
            ImageEffects.applyFilter7(image5);
            ImageEffects.applyFilter7(image6);
        } else if (filterId == 8) {
            ImageEffects.applyFilter8(image1);
            ImageEffects.applyFilter8(image2);
            ImageEffects.applyFilter8(image3);
            ImageEffects.applyFilter8(image4);
            ImageEffects.applyFilter8(image5);
            ImageEffects.applyFilter8(image6);
        } else if (filterId == 9) {
            ImageEffects.applyFilter9(image1);
            ImageEffects.applyFilter9(image2);
            ImageEffects.applyFilter9(image3);
            ImageEffects.applyFilter9(image4);
            ImageEffects.applyFilter9(image5);
            ImageEffects.applyFilter9(image6);
        } else if (filterId == 10) {
            ImageEffects.applyFilter10(image1);
            ImageEffects.applyFilter10(image2);
            ImageEffects.applyFilter10(image3);
            ImageEffects.applyFilter10(image4);
            ImageEffects.applyFilter10(image5);
            ImageEffects.applyFilter10(image6);
        } else if (filterId == 11) {
            ImageEffects.applyFilter11(image1);
            ImageEffects.applyFilter11(image2);
            ImageEffects.applyFilter11(image3);
            ImageEffects.applyFilter11(image4);
            ImageEffects.applyFilter11(image5);
            ImageEffects.applyFilter11(image6);
        } else if (filterId == 12) {
            ImageEffects.applyFilter12(image1);
            ImageEffects.applyFilter12(image2);
            ImageEffects.applyFilter12(image3);
            ImageEffects.applyFilter12(image4);
            ImageEffects.applyFilter12(image5);
            ImageEffects.applyFilter12(image6);
        } else if (filterId == 13) {
            ImageEffects.applyFilter13(image1);
            ImageEffects.applyFilter13(image2);
            ImageEffects.applyFilter13(image3);
            ImageEffects.applyFilter13(image4);
            ImageEffects.applyFilter13(image5);
            ImageEffects.applyFilter13(image6);
        } else if (filterId == 14) {
            ImageEffects.applyFilter14(image1);
            ImageEffects.applyFilter14(image2);
            ImageEffects.applyFilter14(image3);
            ImageEffects.applyFilter14(image4);
            ImageEffects.applyFilter14(image5);
            ImageEffects.applyFilter14(image6);
        } else if (filterId == 15) {
            ImageEffects.applyFilter15(image1);
            ImageEffects.applyFilter15(image2);
            ImageEffects.applyFilter15(image3);
            ImageEffects.applyFilter15(image4);
            ImageEffects.applyFilter15(image5);
            ImageEffects.applyFilter15(image6);
        } else if (filterId == 16) {
            ImageEffects.applyFilter16(image1);
            ImageEffects.applyFilter16(image2);
            ImageEffects.applyFilter16(image3);
            ImageEffects.applyFilter16(image4);
            ImageEffects.applyFilter16(image5);
            ImageEffects.applyFilter16(image6);
        } else if (filterId == 17) {
            ImageEffects.applyFilter17(image1);
            ImageEffects.applyFilter17(image2);
            ImageEffects.applyFilter17(image3);
            ImageEffects.applyFilter17(image4);
            ImageEffects.applyFilter17(image5);
            ImageEffects.applyFilter17(image6);
        } else if (filterId == 18) {
            ImageEffects.applyFilter18(image1);
            ImageEffects.applyFilter18(image2);
            ImageEffects.applyFilter18(image3);
            ImageEffects.applyFilter18(image4);
            ImageEffects.applyFilter18(image5);
            ImageEffects.applyFilter18(image6);
        } else if (filterId == 19) {
            ImageEffects.applyFilter19(image1);
            ImageEffects.applyFilter19(image2);
            ImageEffects.applyFilter19(image3);
            ImageEffects.applyFilter19(image4);
            ImageEffects.applyFilter19(image5);
            ImageEffects.applyFilter19(image6);
        } else if (filterId == 20) {
            ImageEffects.applyFilter20(image1);
            ImageEffects.applyFilter20(image2);
            ImageEffects.applyFilter20(image3);
            ImageEffects.applyFilter20(image4);
            ImageEffects.applyFilter20(image5);
            ImageEffects.applyFilter20(image6);
        } else if (filterId == 21) {
            ImageEffects.applyFilter21(image1);
            ImageEffects.applyFilter21(image2);
            ImageEffects.applyFilter21(image3);
            ImageEffects.applyFilter21(image4);
            ImageEffects.applyFilter21(image5);
            ImageEffects.applyFilter21(image6);
        } else if (filterId == 22) {
            ImageEffects.applyFilter22(image1);
            ImageEffects.applyFilter22(image2);
            ImageEffects.applyFilter22(image3);
            ImageEffects.applyFilter22(image4);
            ImageEffects.applyFilter22(image5);
            ImageEffects.applyFilter22(image6);
        }
    }

    /**
     * The same value, unchanged, goes to every slot.
     */
    public void applyInnerMargin(int innerMargin) {
        image1.setInnerMargin(innerMargin);
        image2.setInnerMargin(innerMargin);
        image3.setInnerMargin(innerMargin);
        image4.setInnerMargin(innerMargin);
        image5.setInnerMargin(innerMargin);
        image6.setInnerMargin(innerMargin);
    }

    /**
     * Integer division by 4, so a slider value of 10 gives a radius of 2 and any value from 0 to 3
     * gives 0.
     */
    public void applyCornerRadius(int cornerRadius) {
        image1.setCORNER_RADIUS(cornerRadius / 4);
        image2.setCORNER_RADIUS(cornerRadius / 4);
        image3.setCORNER_RADIUS(cornerRadius / 4);
        image4.setCORNER_RADIUS(cornerRadius / 4);
        image5.setCORNER_RADIUS(cornerRadius / 4);
        image6.setCORNER_RADIUS(cornerRadius / 4);
    }

    /**
     * Half the value goes on each of the four sides, with integer division, so 15 gives 7 per side
     * and 1 gives 0. The new params are set back on the container so that it lays out again.
     */
    public void setContainerMargin(int margin) {
        FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) container.getLayoutParams();
        param.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        container.setLayoutParams(param);
    }

    /**
     * Math.abs makes a negative angle rotate clockwise like its positive twin, so -30 and 30 both
     * give 30 degrees. All six slots get the same angle.
     */
    public void setImageRotation(int angle){
        image1.setRotation(Math.abs(angle));
        image2.setRotation(Math.abs(angle));
        image3.setRotation(Math.abs(angle));
        image4.setRotation(Math.abs(angle));
        image5.setRotation(Math.abs(angle));
        image6.setRotation(Math.abs(angle));

    }

    // Puts the edited image back into the slot it was opened from
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 20 is the request code every slot uses in onClick. The slot to update is found from
        // savedImagePath, not from the request code. isImageEdited is cleared at the end, so a
        // further result is ignored until that flag is set true again.
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.isImageEdited) {
            // The matching branch replaces the list entry, the shown image and the tag. It then
            // resets savedImagePath to "" so that no later result can match this slot again by
            // accident. It also drops the slot's old filter and stores a new ImageSlot at the same
            // index of collageImages. If savedImagePath matches none of the six keys, nothing in
            // the collage changes.
            if (CollageEditingActivity.savedImagePath.equals("img1")) {
                // This write goes into ImagePickerActivity.selectedImageUris as well, because
                // imageUris is the same list.
                imageUris.set(0, CollageEditingActivity.outputUri);
                // setImageURI loads the edited image directly rather than through Picasso, so the
                // 700x700 resize, the placeholder and the error drawable do not apply here.
                image1.setImageURI(CollageEditingActivity.outputUri);
                image1.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.clearFilter(image1);
                // Slot 1 goes through CollageUtils.setImageSlot, while slots 2 to 6 build the
                // ImageSlot directly with a zero second argument.
                CollageUtils.setImageSlot("img1", 0, CollageEditingActivity.collageImages, 0);
            } else if (CollageEditingActivity.savedImagePath.equals("img2")) {
                imageUris.set(1, CollageEditingActivity.outputUri);
                image2.setImageURI(CollageEditingActivity.outputUri);
                image2.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.clearFilter(image2);
                CollageEditingActivity.collageImages.set(1, new ImageSlot("img2",0));
            } else if (CollageEditingActivity.savedImagePath.equals("img3")) {
                imageUris.set(2, CollageEditingActivity.outputUri);
                image3.setImageURI(CollageEditingActivity.outputUri);
                image3.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.clearFilter(image3);
                CollageEditingActivity.collageImages.set(2, new ImageSlot("img3",0));
            } else if (CollageEditingActivity.savedImagePath.equals("img4")) {
                imageUris.set(3, CollageEditingActivity.outputUri);
                image4.setImageURI(CollageEditingActivity.outputUri);
                image4.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.clearFilter(image4);
                CollageEditingActivity.collageImages.set(3, new ImageSlot("img4",0));
            } else if (CollageEditingActivity.savedImagePath.equals("img5")) {
                imageUris.set(4, CollageEditingActivity.outputUri);
                image5.setImageURI(CollageEditingActivity.outputUri);
                image5.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.clearFilter(image5);
                CollageEditingActivity.collageImages.set(4, new ImageSlot("img5",0));
            } else if (CollageEditingActivity.savedImagePath.equals("img6")) {
                imageUris.set(5, CollageEditingActivity.outputUri);
                image6.setImageURI(CollageEditingActivity.outputUri);
                image6.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.clearFilter(image6);
                CollageEditingActivity.collageImages.set(5, new ImageSlot("img6",0));
            }
            // Reached whether or not a slot key matched, so the flag is always spent by one
            // result.
            CollageEditingActivity.isImageEdited = false;
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Each case stores the slot key and the slot's current URI in static fields before opening
        // ImageEditActivity with request code 20. onActivityResult relies on both fields to put
        // the edited image back, so they must be set before the activity starts. An id outside the
        // six slots does nothing.
        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.savedImagePath = "img1";
                // The tag holds whatever URI the slot shows now: the one set in onCreateView, the
                // one from an earlier edit or one swapped in by a drop.
                CollageEditingActivity.outputUri = (Uri) image1.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                // Called on the fragment rather than the activity, so the result is delivered to
                // this fragment's onActivityResult.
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

    @Override
    public void onResume() {
        // Only delegates to the base class; no collage state is refreshed on resume.
        super.onResume();
    }

    // Only a drop is handled; the dragged view arrives as the drag's local state
    @Override
    public boolean onDrag(View view, DragEvent dragEvent) {
        // Every event returns true, including ACTION_DRAG_STARTED. Returning true there is what
        // tells Android that this view wants the rest of the drag's events, including the drop.
        int action = dragEvent.getAction();
        switch (action) {
            case DragEvent.ACTION_DRAG_STARTED:
                break;

            case DragEvent.ACTION_DROP: {
                // The drop target is the slot under the finger. The dragged slot comes from the
                // DragState passed as local state by DragStartListener. If a slot is dropped on
                // itself, both references point to the same view.
                ImageView targetView = (ImageView) view;
                View droppedView = ((DragState) dragEvent.getLocalState()).view;
                ImageView droppedImageView = (ImageView) droppedView;
                // The dragged slot's drawable is read before the swap call, so it can be handed
                // over while the views are being changed.
                Drawable droppedImageDrawable = droppedImageView.getDrawable();
                // The object returned by swapDrawables is cast to Uri and passed, with both views,
                // to swapTags. The tags have to move together with the images so that a later tap
                // edits the URI that is actually shown.
                Uri droppedImageUri = (Uri) CollageUtils.swapDrawables(targetView, droppedImageView, droppedImageDrawable, view);
                CollageUtils.swapTags(droppedImageView, view, droppedImageUri);
                break;
            }
        }
        return true;
    }

    /**
     * Returning true from onLongClick consumes the long press, so the slot's tap listener does not
     * also fire and open the editor when a drag begins.
     */
    public final class DragStartListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            // The clip data is an empty plain-text item; the payload that matters travels as the
            // drag's local state instead.
            final ClipData clipData = ClipData.newPlainText("", "");
            // The drag shadow is drawn from the pressed slot itself, so the user sees that photo
            // under the finger.
            final View.DragShadowBuilder builder = new View.DragShadowBuilder(view);
            // The DragState wrapper is what onDrag unpacks on ACTION_DROP to find which slot was
            // dragged. Flags are 0, so this is a plain drag with no extra options.
            view.startDrag(clipData, builder, new DragState(view), 0);
            return true;
        }
    }

    /**
     * Holds the view that started a drag so that the drop handler can reach it through
     * DragEvent.getLocalState().
     */
    public class DragState {
        public View view;
        public DragState( View view ) {
            this.view = view;
        }
    }
}
