/*
 * Shows a six-photo collage in which each slot is a TouchImageView filled from the first six Uris
 * of the picker's shared list and tagged with its Uri. onCreateView loads the images. Tapping a
 * slot stores the slot name and Uri in static fields of CollageEditingActivity and opens
 * ImageEditActivity. onActivityResult reads those fields back to put the edited image in the same
 * slot. Long-pressing a slot starts a drag, and dropping it on another slot swaps their drawables
 * and tags. The apply methods restyle all six slots, the background or the container margin at
 * once.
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
import com.squareup.picasso.RequestCreator;
import unnamed.ImageSlot;
import unnamed.ImageEffects;

/**
 * Every slot uses this fragment as both its click listener and its drag listener. One onClick
 * tells the slots apart by view id, and one onDrag tells them apart by the views carried in the
 * event.
 */
public class Collage_6_5 extends Fragment implements View.OnClickListener, View.OnDragListener {

    public View rootView;
    /**
     * Slots 1 to 6 match indexes 0 to 5 of selectedUris and the names img1 to img6 stored in
     * CollageEditingActivity.savedImagePath.
     */
    public TouchImageView image1;
    public TouchImageView image2;
    public TouchImageView image3;
    public TouchImageView image4;
    public TouchImageView image5;
    public TouchImageView image6;
    /**
     * Both background setters write to this view, each giving it an image and a background color.
     */
    public ImageView backgroundView;
    /**
     * applyContainerMargin casts this view's layout params to FrameLayout.LayoutParams, so the
     * view must be a direct child of a FrameLayout or that cast throws.
     */
    public LinearLayout containerLayout;
    /**
     * This field is static, so every instance of this fragment shares the same list, and
     * onCreateView replaces it with the picker's list each time a view is built.
     */
    public static ArrayList<Uri> selectedUris = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_collage_6_5, container, false);

        // The assignment copies the reference, not the list, so the later selectedUris.set calls
        // in onActivityResult also change ImagePickerActivity.selectedImageUris. The list must
        // hold at least six entries, or the get calls below throw IndexOutOfBoundsException.
        selectedUris = ImagePickerActivity.selectedImageUris;

        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = (ImageView) rootView.findViewById(R.id.iv_Background);

        // Each slot gets the same four settings: a long press starts a drag, a tap opens the
        // editor, the slot accepts drops, and its drawing is clipped to its outline.
        image1 = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
        image1.setOnLongClickListener(new DragLongClickListener());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        // Clipping to the outline keeps the image inside the view's outline shape instead of
        // drawing past it.
        image1.setClipToOutline(true);

        image2 = (TouchImageView) rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new DragLongClickListener());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setClipToOutline(true);

        image3 = (TouchImageView) rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new DragLongClickListener());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setClipToOutline(true);

        image4 = (TouchImageView) rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new DragLongClickListener());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setClipToOutline(true);

        image5 = (TouchImageView) rootView.findViewById(R.id.iv_Image5);
        image5.setOnLongClickListener(new DragLongClickListener());
        image5.setOnClickListener(this);
        image5.setOnDragListener(this);
        image5.setClipToOutline(true);

        image6 = (TouchImageView) rootView.findViewById(R.id.iv_Image6);
        image6.setOnLongClickListener(new DragLongClickListener());
        image6.setOnClickListener(this);
        image6.setOnDragListener(this);
        image6.setClipToOutline(true);

        // The Uri's string form is used as a file path, so each entry must read as a plain path on
        // disk for the load to succeed.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(selectedUris.get(0).toString()));
        // The image is scaled to fit inside a 700 by 700 box with its aspect ratio kept, so a 1400
        // by 700 photo is decoded at 700 by 350.
        request1.resize(700, 700).centerInside();
        // The placeholder shows until the load finishes, and the error drawable replaces it if the
        // file can't be read.
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // A null callback means no code runs when the load succeeds or fails.
        request1.into(image1, null);

        RequestCreator request2 = Picasso.with(getActivity()).load(new File(selectedUris.get(1).toString()));
        request2.resize(700, 700).centerInside();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(image2, null);

        RequestCreator request3 = Picasso.with(getActivity()).load(new File(selectedUris.get(2).toString()));
        request3.resize(700, 700).centerInside();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(image3, null);

        RequestCreator request4 = Picasso.with(getActivity()).load(new File(selectedUris.get(3).toString()));
        request4.resize(700, 700).centerInside();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(image4, null);

        RequestCreator request5 = Picasso.with(getActivity()).load(new File(selectedUris.get(4).toString()));
        request5.resize(700, 700).centerInside();
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        request5.into(image5, null);

        RequestCreator request6 = Picasso.with(getActivity()).load(new File(selectedUris.get(5).toString()));
        request6.resize(700, 700).centerInside();
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);
        request6.into(image6, null);

        // The tag holds the Uri currently shown in each slot. onClick reads it to tell the editor
        // which image to open, and onDrop swaps it along with the drawable.
        image1.setTag(selectedUris.get(0));
        image2.setTag(selectedUris.get(1));
        image3.setTag(selectedUris.get(2));
        image4.setTag(selectedUris.get(3));
        image5.setTag(selectedUris.get(4));
        image6.setTag(selectedUris.get(5));

        return rootView;
    }

    /**
     * The same radius is applied to all six slots so their corners stay alike.
     */
    public void applyCornerRadius(int radius) {
        // radius/4 is integer division done before the conversion to float, so 10 gives 2.0 and
        // any value from 0 to 3 gives 0.0.
        float final_radius = radius/4;
        image1.setCORNER_RADIUS(final_radius);
        image2.setCORNER_RADIUS(final_radius);
        image3.setCORNER_RADIUS(final_radius);
        image4.setCORNER_RADIUS(final_radius);
        image5.setCORNER_RADIUS(final_radius);
        image6.setCORNER_RADIUS(final_radius);
    }

    /**
     * Each value from 1 to 22 selects the matching ImageEffects.applyEffectN for all six slots,
     * and 0 clears the effect on each slot. Any other value changes nothing.
     */
    public void applyFilter(int effectNo) {
        if (effectNo==0) {
            ImageEffects.clearEffect(image1);
            ImageEffects.clearEffect(image2);
            ImageEffects.clearEffect(image3);
            ImageEffects.clearEffect(image4);
            ImageEffects.clearEffect(image5);
            ImageEffects.clearEffect(image6);
        } else if (effectNo==1) {
            ImageEffects.applyEffect1(image1);
            ImageEffects.applyEffect1(image2);
            ImageEffects.applyEffect1(image3);
            ImageEffects.applyEffect1(image4);
            ImageEffects.applyEffect1(image5);
            ImageEffects.applyEffect1(image6);
        } else if (effectNo==2){
            ImageEffects.applyEffect2(image1);
            ImageEffects.applyEffect2(image2);
            ImageEffects.applyEffect2(image3);
            ImageEffects.applyEffect2(image4);
            ImageEffects.applyEffect2(image5);
            ImageEffects.applyEffect2(image6);
        } else if (effectNo==3){
            ImageEffects.applyEffect3(image1);
            ImageEffects.applyEffect3(image2);
            ImageEffects.applyEffect3(image3);
            ImageEffects.applyEffect3(image4);
            ImageEffects.applyEffect3(image5);
            ImageEffects.applyEffect3(image6);
        } else if (effectNo==4){
            ImageEffects.applyEffect4(image1);
            ImageEffects.applyEffect4(image2);
            ImageEffects.applyEffect4(image3);
            ImageEffects.applyEffect4(image4);
            ImageEffects.applyEffect4(image5);
            ImageEffects.applyEffect4(image6);
        } else if (effectNo==5){
            ImageEffects.applyEffect5(image1);
            ImageEffects.applyEffect5(image2);
            ImageEffects.applyEffect5(image3);
            ImageEffects.applyEffect5(image4);
            ImageEffects.applyEffect5(image5);
            ImageEffects.applyEffect5(image6);
        } else if (effectNo==6){
            ImageEffects.applyEffect6(image1);
            ImageEffects.applyEffect6(image2);
            ImageEffects.applyEffect6(image3);
            ImageEffects.applyEffect6(image4);
            ImageEffects.applyEffect6(image5);
            ImageEffects.applyEffect6(image6);
        }
        else if (effectNo==7){
            ImageEffects.applyEffect7(image1);
            ImageEffects.applyEffect7(image2);
            ImageEffects.applyEffect7(image3);
            ImageEffects.applyEffect7(image4);
            ImageEffects.applyEffect7(image5);
            ImageEffects.applyEffect7(image6);
        }
        else if (effectNo==8){
            ImageEffects.applyEffect8(image1);
            ImageEffects.applyEffect8(image2);
            ImageEffects.applyEffect8(image3);
            ImageEffects.applyEffect8(image4);
            ImageEffects.applyEffect8(image5);
            ImageEffects.applyEffect8(image6);
        }
        else if (effectNo==9){
            ImageEffects.applyEffect9(image1);
            ImageEffects.applyEffect9(image2);
            ImageEffects.applyEffect9(image3);
            ImageEffects.applyEffect9(image4);
            ImageEffects.applyEffect9(image5);
            ImageEffects.applyEffect9(image6);
        }
        else if (effectNo==10){
            ImageEffects.applyEffect10(image1);
            ImageEffects.applyEffect10(image2);
            ImageEffects.applyEffect10(image3);
            ImageEffects.applyEffect10(image4);
            ImageEffects.applyEffect10(image5);
            ImageEffects.applyEffect10(image6);
        }
        else if (effectNo==11){
            ImageEffects.applyEffect11(image1);
            ImageEffects.applyEffect11(image2);
            ImageEffects.applyEffect11(image3);
            ImageEffects.applyEffect11(image4);
            ImageEffects.applyEffect11(image5);
            ImageEffects.applyEffect11(image6);
        }
        else if (effectNo==12){
            ImageEffects.applyEffect12(image1);
            ImageEffects.applyEffect12(image2);
            ImageEffects.applyEffect12(image3);
            ImageEffects.applyEffect12(image4);
            ImageEffects.applyEffect12(image5);
            ImageEffects.applyEffect12(image6);
        }
        else if (effectNo==13){
            ImageEffects.applyEffect13(image1);
            ImageEffects.applyEffect13(image2);
            ImageEffects.applyEffect13(image3);
            ImageEffects.applyEffect13(image4);
            ImageEffects.applyEffect13(image5);
            ImageEffects.applyEffect13(image6);
        }
        else if (effectNo==14){
            ImageEffects.applyEffect14(image1);
            ImageEffects.applyEffect14(image2);
            ImageEffects.applyEffect14(image3);
            ImageEffects.applyEffect14(image4);
            ImageEffects.applyEffect14(image5);
            ImageEffects.applyEffect14(image6);
        }
        else if (effectNo==15){
            ImageEffects.applyEffect15(image1);
            ImageEffects.applyEffect15(image2);
            ImageEffects.applyEffect15(image3);
            ImageEffects.applyEffect15(image4);
            ImageEffects.applyEffect15(image5);
            ImageEffects.applyEffect15(image6);
        }
        else if (effectNo==16){
            ImageEffects.applyEffect16(image1);
            ImageEffects.applyEffect16(image2);
            ImageEffects.applyEffect16(image3);
            ImageEffects.applyEffect16(image4);
            ImageEffects.applyEffect16(image5);
            ImageEffects.applyEffect16(image6);
        }
        else if (effectNo==17){
            ImageEffects.applyEffect17(image1);
            ImageEffects.applyEffect17(image2);
            ImageEffects.applyEffect17(image3);
            ImageEffects.applyEffect17(image4);
            ImageEffects.applyEffect17(image5);
            ImageEffects.applyEffect17(image6);
        }
        else if (effectNo==18){
            ImageEffects.applyEffect18(image1);
            ImageEffects.applyEffect18(image2);
            ImageEffects.applyEffect18(image3);
            ImageEffects.applyEffect18(image4);
            ImageEffects.applyEffect18(image5);
            ImageEffects.applyEffect18(image6);
        }
        else if (effectNo==19){
            ImageEffects.applyEffect19(image1);
            ImageEffects.applyEffect19(image2);
            ImageEffects.applyEffect19(image3);
            ImageEffects.applyEffect19(image4);
            ImageEffects.applyEffect19(image5);
            ImageEffects.applyEffect19(image6);
        }
        else if (effectNo==20){
            ImageEffects.applyEffect20(image1);
            ImageEffects.applyEffect20(image2);
            ImageEffects.applyEffect20(image3);
            ImageEffects.applyEffect20(image4);
            ImageEffects.applyEffect20(image5);
            ImageEffects.applyEffect20(image6);
        }
        else if (effectNo==21){
            ImageEffects.applyEffect21(image1);
            ImageEffects.applyEffect21(image2);
            ImageEffects.applyEffect21(image3);
            ImageEffects.applyEffect21(image4);
            ImageEffects.applyEffect21(image5);
            ImageEffects.applyEffect21(image6);
        }
        else if (effectNo==22){
            ImageEffects.applyEffect22(image1);
            ImageEffects.applyEffect22(image2);
            ImageEffects.applyEffect22(image3);
            ImageEffects.applyEffect22(image4);
            ImageEffects.applyEffect22(image5);
            ImageEffects.applyEffect22(image6);
        }
    }

    /**
     * The margin is passed through unchanged, unlike the corner radius, which is divided by 4, and
     * the container margin, which is divided by 2.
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
     * The image comes from a drawable resource id, and the color is set separately as the view's
     * background, so the color shows wherever the image leaves the view uncovered.
     */
    public void applyBackgroundResource(int backgroundId,int backgroundColor) {
        backgroundView.setImageResource(backgroundId);
        backgroundView.setBackgroundColor(backgroundColor);
    }

    /**
     * This works like applyBackgroundResource but takes an already decoded bitmap instead of a
     * resource id.
     */
    public void applyBackgroundBitmap(Bitmap bitmap,int backgroundColor) {

        backgroundView.setImageBitmap(bitmap);
        backgroundView.setBackgroundColor(backgroundColor);
    }

    public void applyContainerMargin(int margin) {
        // Integer division halves the margin and drops any remainder, so 9 gives 4 on each of the
        // four sides.
        int finalMargin = margin/2;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)containerLayout.getLayoutParams();
        params.setMargins(finalMargin,finalMargin,finalMargin,finalMargin);
        // The params are set back on the view so the new margins take effect in the next layout
        // pass.
        containerLayout.setLayoutParams(params);
    }

    public void applyRotation(int rotation) {
        // Math.abs makes negative input turn the slots the same way as positive input, so -30 and
        // 30 both give 30 degrees. Math.abs(Integer.MIN_VALUE) stays negative.
        image1.setRotation(Math.abs(rotation));
        image2.setRotation(Math.abs(rotation));
        image3.setRotation(Math.abs(rotation));
        image4.setRotation(Math.abs(rotation));
        image5.setRotation(Math.abs(rotation));
        image6.setRotation(Math.abs(rotation));
    }

    /**
     * This handles only a successful result from the editor. It picks the slot to update from
     * CollageEditingActivity.savedImagePath, the name that onClick stored before the editor
     * started.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            // Request code 20 is the image editor started from onClick
            if (requestCode == 20 && CollageEditingActivity.isImageEdited) {
                // outputUri now holds the edited image's Uri and replaces the old one in the list,
                // the view and the tag, so later clicks and drags use the new image.
                if (CollageEditingActivity.savedImagePath.equals("img1")) {
                    selectedUris.set(0,CollageEditingActivity.outputUri);
                    image1.setImageURI(CollageEditingActivity.outputUri);
                    image1.setTag(CollageEditingActivity.outputUri);
                    // savedImagePath is cleared so a later result can't match this slot again
                    // unless onClick names it first.
                    CollageEditingActivity.savedImagePath = "";
                    // The edited image is shown without the collage-wide filter, so a filter
                    // applied earlier has to be applied again to cover it.
                    ImageEffects.clearEffect(image1);
                    // For slot 1 the entry in collageImages is written through
                    // CollageUtils.setImageSlot, while slots 2 to 6 write a new ImageSlot straight
                    // into the list at their index.
                    CollageUtils.setImageSlot("img1" , 0, CollageEditingActivity.collageImages,0);
                } else if (CollageEditingActivity.savedImagePath.equals("img2")) {
                    selectedUris.set(1,CollageEditingActivity.outputUri);
                    image2.setImageURI(CollageEditingActivity.outputUri);
                    image2.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.clearEffect(image2);
                    // The entry at index 1 is replaced by a slot named img2 with 0 as its second
                    // value, the same shape used for the other slots.
                    CollageEditingActivity.collageImages.set(1,new ImageSlot("img2",0));
                } else if (CollageEditingActivity.savedImagePath.equals("img3")) {
                    selectedUris.set(2,CollageEditingActivity.outputUri);
                    image3.setImageURI(CollageEditingActivity.outputUri);
                    image3.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.clearEffect(image3);
                    CollageEditingActivity.collageImages.set(2,new ImageSlot("img3",0));
                } else if (CollageEditingActivity.savedImagePath.equals("img4")) {
                    selectedUris.set(3,CollageEditingActivity.outputUri);
                    image4.setImageURI(CollageEditingActivity.outputUri);
                    image4.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.clearEffect(image4);
                    CollageEditingActivity.collageImages.set(3,new ImageSlot("img4",0));
                } else if (CollageEditingActivity.savedImagePath.equals("img5")) {
                    selectedUris.set(4,CollageEditingActivity.outputUri);
                    image5.setImageURI(CollageEditingActivity.outputUri);
                    image5.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.clearEffect(image5);
                    CollageEditingActivity.collageImages.set(4,new ImageSlot("img5",0));
                } else if (CollageEditingActivity.savedImagePath.equals("img6")) {
                    selectedUris.set(5,CollageEditingActivity.outputUri);
                    image6.setImageURI(CollageEditingActivity.outputUri);
                    image6.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.clearEffect(image6);
                    CollageEditingActivity.collageImages.set(5,new ImageSlot("img6",0));
                }

                // The flag is cleared even when savedImagePath matched no slot, so each editor
                // result is handled at most once.
                CollageEditingActivity.isImageEdited = false;
            }
        }
    }

    /**
     * The slot's name and current Uri go to the editor only through static fields of
     * CollageEditingActivity, since the Intent carries no extras. The request code 20 is the one
     * onActivityResult checks.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_Image1: {
                CollageEditingActivity.savedImagePath = "img1";
                // The tag cast assumes a Uri, which onCreateView, onActivityResult and the drag
                // swap are what set there.
                CollageEditingActivity.outputUri = (Uri) image1.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            }
            case R.id.iv_Image2: {
                CollageEditingActivity.savedImagePath = "img2";
                CollageEditingActivity.outputUri = (Uri) image2.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            }
            case R.id.iv_Image3: {
                CollageEditingActivity.savedImagePath = "img3";
                CollageEditingActivity.outputUri = (Uri) image3.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            }
            case R.id.iv_Image4: {
                CollageEditingActivity.savedImagePath = "img4";
                CollageEditingActivity.outputUri = (Uri) image4.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            }
            case R.id.iv_Image5: {
                CollageEditingActivity.savedImagePath = "img5";
                CollageEditingActivity.outputUri = (Uri) image5.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            }
            case R.id.iv_Image6: {
                CollageEditingActivity.savedImagePath = "img6";
                CollageEditingActivity.outputUri = (Uri) image6.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            }
        }
    }

    /**
     * Returning true for every action, including ACTION_DRAG_STARTED, keeps each slot registered
     * for the rest of the drag, so the drop event reaches it. Only ACTION_DROP does any work.
     */
    @Override
    public boolean onDrag(View receiverView, DragEvent dragEvent) {
        int action = dragEvent.getAction();
        switch (action) {
            case DragEvent.ACTION_DROP:
                // The cast to ImageView holds because only the six TouchImageView slots use this
                // drag listener.
                ImageView receiver = (ImageView) receiverView;
                // The local state is the DragPayload passed to startDrag in DragLongClickListener,
                // so a drag started anywhere else would fail this cast.
                DragPayload state = (DragPayload) dragEvent.getLocalState();
                ImageView imageView = (ImageView) state.view;
                // The dropped-on slot and the dragged slot exchange drawables, with the dragged
                // slot's drawable passed in. The returned object is cast to Uri and kept for the
                // tag swap that follows.
                Uri tagHolder = (Uri) CollageUtils.swapDrawables(receiver, imageView, imageView.getDrawable(), receiverView);
                // The two entries of selectedUris are swapped with the tags, so a slot's index in
                // the list and the Uri in its tag still match after a drag.
                CollageUtils.swapTags(imageView, receiverView, tagHolder);
                break;
            default:
                break;
        }

        return true;
    }

    @Override
    public void onResume() {
        // Nothing runs here beyond the framework's own onResume.
        super.onResume();
    }

    /**
     * This wraps the dragged view so the drop handler can find the source slot through
     * DragEvent.getLocalState, which only the app that started the drag can read.
     */
    public class DragPayload {
        public View view;

        public DragPayload(View v) {
            view = v;
        }
    }

    /**
     * A long press on any slot starts a system drag. The drop then reaches whichever slot the
     * finger is released over through this fragment's onDrag.
     */
    public final class DragLongClickListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            // The clip data is required by startDrag, but onDrag reads only the local state, never
            // this clip.
            ClipData dataTransferObject = ClipData.newPlainText("", "");
            // The drag shadow is drawn from the pressed view itself, so the user sees a copy of
            // that slot's image following the finger.
            View.DragShadowBuilder beingDragged = new View.DragShadowBuilder(v);

            // Flags of 0 keep the drag inside this app's window, and the DragPayload lets onDrag
            // identify the source view.
            v.startDrag(dataTransferObject, beingDragged, new DragPayload(v), 0);
            // Returning true consumes the long press, so the slot's click listener doesn't also
            // open the editor when the press ends.
            return true;
        }
    }
}
