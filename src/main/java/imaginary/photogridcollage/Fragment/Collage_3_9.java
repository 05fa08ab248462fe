/*
 * Lays out three picked photos in a collage whose slots can be restyled as a group. onCreateView
 * fills three TouchImageView slots from the first three picked images, records each slot's Uri as
 * its view tag, and registers every slot for taps, long presses and drops. A tap puts the slot
 * name and Uri into static fields of CollageEditingActivity and launches ImageEditActivity;
 * onActivityResult uses the same fields to put the edited image back in that slot. A long-pressed
 * slot dropped on another trades drawable and tag with it. The public setters change corner
 * radius, effect, rotation, margin or background for all three slots.
 */
package imaginary.photogridcollage.Fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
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
import com.squareup.picasso.RequestCreator;
import unnamed.ImageSlot;
import unnamed.ImageEffects;

/**
 * A single instance handles clicks and drags for the three slots: onClick separates them by view
 * id, onDrag by the target view and the view carried in the drag.
 */
public class Collage_3_9 extends Fragment implements View.OnClickListener, View.OnDragListener {
    public View rootView;
    /**
     * Being static, it is shared by all instances of this class; once onCreateView assigns
     * ImagePickerActivity.selectedImageUris to it, set() calls here modify that list.
     */
    public static ArrayList<Uri> imageUris = new ArrayList();
    /**
     * A slot's tag is the Uri it currently displays; onActivityResult and drops change the tag
     * together with the drawable.
     */
    public TouchImageView firstImage, secondImage, thirdImage;
    /**
     * Parent of the slots; its margins inside the enclosing FrameLayout are set by
     * setContainerMargin.
     */
    public LinearLayout container;
    public ImageView background;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_collage_3_9, container, false);
        // At least three entries are required, or the get(0) to get(2) calls below throw.
        imageUris = ImagePickerActivity.selectedImageUris;

        this.container = rootView.findViewById(R.id.fl_Container_Fragment);
        background = (ImageView) rootView.findViewById(R.id.iv_Background);
        firstImage = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
        // Every slot has its own drag starter, but all click and drag callbacks arrive at this
        // fragment.
        firstImage.setOnLongClickListener(new LongClickDragStarter());
        firstImage.setOnClickListener(this);
        firstImage.setOnDragListener(this);
        firstImage.setClipToOutline(true);

        secondImage = (TouchImageView) rootView.findViewById(R.id.iv_Image2);
        secondImage.setOnLongClickListener(new LongClickDragStarter());
        secondImage.setOnClickListener(this);
        secondImage.setOnDragListener(this);
        secondImage.setClipToOutline(true);

        thirdImage = (TouchImageView) rootView.findViewById(R.id.iv_Image3);
        thirdImage.setOnLongClickListener(new LongClickDragStarter());
        thirdImage.setOnClickListener(this);
        thirdImage.setOnDragListener(this);
        thirdImage.setClipToOutline(true);

        // Uri.toString() is treated as a file path, so an entry that is not a plain path loads
        // nothing and the error drawable appears.
        RequestCreator firstRequest = Picasso.with(getActivity())
                .load(new File(imageUris.get(0).toString()));
        // With resize, centerInside fits the image within 700 by 700 at its own aspect ratio; for
        // example 1000x2000 is decoded at 350x700.
        firstRequest.resize(700, 700).centerInside();
        // ic_add is shown while loading and no_image if the load fails.
        firstRequest.placeholder(R.drawable.ic_add);
        firstRequest.error(R.drawable.no_image);
        firstRequest.into(firstImage, null);

        RequestCreator secondRequest = Picasso.with(getActivity())
                .load(new File(imageUris.get(1).toString()));
        secondRequest.resize(700, 700).centerInside();
        secondRequest.placeholder(R.drawable.ic_add);
        secondRequest.error(R.drawable.no_image);
        secondRequest.into(secondImage, null);

        RequestCreator thirdRequest = Picasso.with(getActivity())
                .load(new File(imageUris.get(2).toString()));
        thirdRequest.resize(700, 700).centerInside();
        thirdRequest.placeholder(R.drawable.ic_add);
        thirdRequest.error(R.drawable.no_image);
        thirdRequest.into(thirdImage, null);

        // The tag is taken from the list rather than the load result, so a slot whose image failed
        // still carries its Uri for onClick and onDrag.
        firstImage.setTag(imageUris.get(0));
        secondImage.setTag(imageUris.get(1));
        thirdImage.setTag(imageUris.get(2));

        return rootView;
    }

    /**
     * Integer division runs before the float conversion, dropping the remainder: 14 gives 3.0 and
     * 2 gives 0.0.
     */
    public void updateCornerRadius(int cornerRadius) {
        float newCornerRadius = cornerRadius / 4;
        firstImage.setCORNER_RADIUS(newCornerRadius);
        secondImage.setCORNER_RADIUS(newCornerRadius);
        thirdImage.setCORNER_RADIUS(newCornerRadius);
    }

    /**
     * 0 resets all slots, 1 to 22 apply the effect with that number to each slot, and other values
     * change nothing.
     */
    public void applyEffect(int effectPosition) {
        if (effectPosition == 0) {
            ImageEffects.resetEffect(firstImage);
            ImageEffects.resetEffect(secondImage);
            ImageEffects.resetEffect(thirdImage);
        } else if (effectPosition == 1) {
            ImageEffects.applyEffect1(firstImage);
            ImageEffects.applyEffect1(secondImage);
            ImageEffects.applyEffect1(thirdImage);
        } else if (effectPosition == 2) {
            ImageEffects.applyEffect2(firstImage);
            ImageEffects.applyEffect2(secondImage);
            ImageEffects.applyEffect2(thirdImage);
        } else if (effectPosition == 3) {
            ImageEffects.applyEffect3(firstImage);
            ImageEffects.applyEffect3(secondImage);
            ImageEffects.applyEffect3(thirdImage);
        } else if (effectPosition == 4) {
            ImageEffects.applyEffect4(firstImage);
            ImageEffects.applyEffect4(secondImage);
            ImageEffects.applyEffect4(thirdImage);
        } else if (effectPosition == 5) {
            ImageEffects.applyEffect5(firstImage);
            ImageEffects.applyEffect5(secondImage);
            ImageEffects.applyEffect5(thirdImage);
        } else if (effectPosition == 6) {
            ImageEffects.applyEffect6(firstImage);
            ImageEffects.applyEffect6(secondImage);
            ImageEffects.applyEffect6(thirdImage);
        } else if (effectPosition == 7) {
            ImageEffects.applyEffect7(firstImage);
            ImageEffects.applyEffect7(secondImage);
            ImageEffects.applyEffect7(thirdImage);
        } else if (effectPosition == 8) {
            ImageEffects.applyEffect8(firstImage);
            ImageEffects.applyEffect8(secondImage);
            ImageEffects.applyEffect8(thirdImage);
        } else if (effectPosition == 9) {
            ImageEffects.applyEffect9(firstImage);
            ImageEffects.applyEffect9(secondImage);
            ImageEffects.applyEffect9(thirdImage);
        } else if (effectPosition == 10) {
            ImageEffects.applyEffect10(firstImage);
            ImageEffects.applyEffect10(secondImage);
            ImageEffects.applyEffect10(thirdImage);
        } else if (effectPosition == 11) {
            ImageEffects.applyEffect11(firstImage);
            ImageEffects.applyEffect11(secondImage);
            ImageEffects.applyEffect11(thirdImage);
        } else if (effectPosition == 12) {
            ImageEffects.applyEffect12(firstImage);
            ImageEffects.applyEffect12(secondImage);
            ImageEffects.applyEffect12(thirdImage);
        } else if (effectPosition == 13) {
            ImageEffects.applyEffect13(firstImage);
            ImageEffects.applyEffect13(secondImage);
            ImageEffects.applyEffect13(thirdImage);
        } else if (effectPosition == 14) {
            ImageEffects.applyEffect14(firstImage);
            ImageEffects.applyEffect14(secondImage);
            ImageEffects.applyEffect14(thirdImage);
        } else if (effectPosition == 15) {
            ImageEffects.applyEffect15(firstImage);
            ImageEffects.applyEffect15(secondImage);
            ImageEffects.applyEffect15(thirdImage);
        } else if (effectPosition == 16) {
            ImageEffects.applyEffect16(firstImage);
            ImageEffects.applyEffect16(secondImage);
            ImageEffects.applyEffect16(thirdImage);
        } else if (effectPosition == 17) {
            ImageEffects.applyEffect17(firstImage);
            ImageEffects.applyEffect17(secondImage);
            ImageEffects.applyEffect17(thirdImage);
        } else if (effectPosition == 18) {
            ImageEffects.applyEffect18(firstImage);
            ImageEffects.applyEffect18(secondImage);
            ImageEffects.applyEffect18(thirdImage);
        } else if (effectPosition == 19) {
            ImageEffects.applyEffect19(firstImage);
            ImageEffects.applyEffect19(secondImage);
            ImageEffects.applyEffect19(thirdImage);
        } else if (effectPosition == 20) {
            ImageEffects.applyEffect20(firstImage);
            ImageEffects.applyEffect20(secondImage);
            ImageEffects.applyEffect20(thirdImage);
        } else if (effectPosition == 21) {
            ImageEffects.applyEffect21(firstImage);
            ImageEffects.applyEffect21(secondImage);
            ImageEffects.applyEffect21(thirdImage);
        } else if (effectPosition == 22) {
            ImageEffects.applyEffect22(firstImage);
            ImageEffects.applyEffect22(secondImage);
            ImageEffects.applyEffect22(thirdImage);
        }
    }

    /**
     * pos is treated as a drawable resource id for the background view; color is painted as that
     * view's background beneath it.
     */
    public void setBackgroundImage(int pos, int color) {
        background.setImageResource(pos);
        background.setBackgroundColor(color);
    }

    public void setContainerMargin(int margins) {
        // This cast works only if the container sits in a FrameLayout; otherwise a
        // ClassCastException is thrown.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        // Integer halving, then the same pixel margin on every side: 7 becomes 3.
        margins = margins / 2;
        params.setMargins(margins, margins, margins, margins);
        // Reassigning the params triggers a new layout pass with the changed margins.
        container.setLayoutParams(params);
    }

    public void setImageRotation(int rotation) {
        // Negative input loses its sign, so -90 rotates each slot 90 degrees clockwise just like
        // 90.
        float rotationValue = Math.abs(rotation);
        firstImage.setRotation(rotationValue);
        secondImage.setRotation(rotationValue);
        thirdImage.setRotation(rotationValue);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Acts only on request code 20, the code onClick uses, and only while isImageEdited is
        // set; the flag is cleared below, so further results are ignored until something sets it
        // again.
        if (resultCode != Activity.RESULT_OK || requestCode != 20 || !CollageEditingActivity.isImageEdited)
            return;

        // Put the edited image back into the slot it was taken from
        if (CollageEditingActivity.savedImagePath.equals("img1")) {
            // The edited Uri goes into the list entry, the drawable and the tag together so taps
            // and drops afterwards use it.
            imageUris.set(0, CollageEditingActivity.outputUri);
            firstImage.setImageURI(CollageEditingActivity.outputUri);
            firstImage.setTag(CollageEditingActivity.outputUri);
            // An empty slot name means a duplicate result matches none of these branches.
            CollageEditingActivity.savedImagePath = "";
            // Resetting touches only the refilled slot; effects on the other slots stay.
            ImageEffects.resetEffect(firstImage);
            // Slot 0 goes through CollageUtils.setImageSlot, whereas slots 1 and 2 are overwritten
            // directly with a new ImageSlot holding 0.
            CollageUtils.setImageSlot("img1", 0, CollageEditingActivity.collageImages, 0);
        } else if (CollageEditingActivity.savedImagePath.equals("img2")) {
            imageUris.set(1, CollageEditingActivity.outputUri);
            secondImage.setImageURI(CollageEditingActivity.outputUri);
            secondImage.setTag(CollageEditingActivity.outputUri);
            CollageEditingActivity.savedImagePath = "";
            ImageEffects.resetEffect(secondImage);
            CollageEditingActivity.collageImages.set(1, new ImageSlot("img2", 0));
        } else if (CollageEditingActivity.savedImagePath.equals("img3")) {
            imageUris.set(2, CollageEditingActivity.outputUri);
            thirdImage.setImageURI(CollageEditingActivity.outputUri);
            thirdImage.setTag(CollageEditingActivity.outputUri);
            CollageEditingActivity.savedImagePath = "";
            ImageEffects.resetEffect(thirdImage);
            CollageEditingActivity.collageImages.set(2, new ImageSlot("img3", 0));
        }

        // Runs whether or not savedImagePath named a slot.
        CollageEditingActivity.isImageEdited = false;
    }

    @Override
    public void onClick(View view) {
        // Both statics are written before launching the editor, since onActivityResult later
        // relies on savedImagePath to know which slot to refill.
        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.savedImagePath = "img1";
                CollageEditingActivity.outputUri = (Uri) firstImage.getTag();
                // 20 is the request code onActivityResult checks for.
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.savedImagePath = "img2";
                CollageEditingActivity.outputUri = (Uri) secondImage.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.savedImagePath = "img3";
                CollageEditingActivity.outputUri = (Uri) thirdImage.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
        }
    }

    @Override
    public boolean onDrag(View destinationView, DragEvent event) {
        // All actions return true, ACTION_DRAG_STARTED via the break and final return, so each
        // slot keeps receiving drag events and can take the drop.
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
            case 2:
            default:
                break;
            case 3:
                // Dropped: swap the dragged image with the one under it
                ImageView destination = (ImageView) destinationView;
                // LongClickDragStarter placed a DragState in the local state; its view is the slot
                // where the drag started.
                DragState state = (DragState) event.getLocalState();
                ImageView source = (ImageView) state.view;

                // Tags must move with the drawables, because onClick reads a slot's Uri from its
                // tag.
                Uri sourceImageUri = (Uri) CollageUtils.swapDrawables(destination, source, source.getDrawable(), destinationView);
                CollageUtils.swapTags(source, destinationView, sourceImageUri);
                return true;
            // These listed actions are acknowledged without touching the slots.
            case 5:
                return true;
            case 6:
                return true;
        }
        return true;
    }

    /**
     * Starts a drag of whichever slot is long-pressed.
     */
    public final class LongClickDragStarter implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View v) {
            // Empty clip text is enough, since onDrag does not read the clip.
            ClipData data = ClipData.newPlainText("", "");

            // The shadow is rendered from the pressed slot's own view.
            View.DragShadowBuilder dragShadow = new View.DragShadowBuilder(v);

            // The dragged view travels as the local state so the drop target can find it
            v.startDrag(data, dragShadow, new DragState(v), 0);
            // Returning true marks the long press as handled, so the touch does not also trigger
            // onClick and the editor.
            return true;
        }
    }

    /**
     * Holder for the dragged slot, handed through the drag as local state for onDrag to read.
     */
    public class DragState {
        /*
         * Stores the View being dragged.
         */
        public View view;

        public DragState(View view) {
            this.view = view;
        }
    }

    /**
     * Only defers to the framework; image loading happens solely in onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

}
