/*
 * Shows an eight-slot photo collage inside a fragment and lets the user edit, restyle and
 * rearrange its photos. When the view is created, each of the eight TouchImageView slots reports
 * clicks and drops to this fragment and gets a long-press listener that starts a drag. Picasso
 * then loads the first eight entries of the shared picked-image list into the slots, and each
 * view's tag records its Uri. Public setters let the host apply corner radius, effect presets,
 * inner margin, background, container margin and rotation to all slots at once. A click stores the
 * slot name and Uri in static fields of CollageEditingActivity and opens ImageEditActivity with
 * request code 20, and onActivityResult reads those same fields back to replace that slot.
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
 * This fragment is the single click and drag listener for all eight slots, so onClick tells the
 * slots apart by view id and onDrag by the view it is passed.
 */
public class Collage_8_6 extends Fragment implements View.OnClickListener,View.OnDragListener  {
    /**
     * Holds the slots. setContainerMargin casts its layout params to FrameLayout.LayoutParams, so
     * its parent must be a FrameLayout.
     */
    public LinearLayout container;
    /**
     * Static, so every instance of this class shares it. onCreateView points it at
     * ImagePickerActivity.selectedImageUris, so the set calls in onActivityResult change that same
     * list object. Index n-1 belongs to imageN.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    /**
     * Target of setBackgroundImage and setBackgroundBitmap, which each set both its picture and
     * its background color.
     */
    public ImageView background;
    public View rootView;

    /**
     * The eight slots. imageN shows imageUris entry N-1 and carries that Uri as its tag; onClick
     * reads the tag and a drop exchanges it.
     */
    public TouchImageView image1,image2,image3,image4,image5,image6,image7,image8;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the parent, because a Fragment's onCreateView returns the
        // view and the framework attaches it.
        rootView = inflater.inflate(R.layout.fragment_collage_8_6, container, false);
        // Precondition: the picked list must hold at least eight entries. Otherwise get(7) below
        // throws IndexOutOfBoundsException and no view is returned.
        imageUris = ImagePickerActivity.selectedImageUris;

        this.container = rootView.findViewById(R.id.fl_Container_Fragment);

        background = (ImageView) rootView.findViewById(R.id.iv_Background);

        // Every slot gets the same four settings: a long press starts a drag, a tap opens the
        // editor, drops on it reach onDrag, and its drawing is clipped to its outline.
        image1 =  (TouchImageView)rootView.findViewById(R.id.iv_Image1);
        image1.setOnLongClickListener(new LongPressDragStarter());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        image1.setClipToOutline(true);

        image2 =  (TouchImageView)rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new LongPressDragStarter());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setClipToOutline(true);

        image3 =  (TouchImageView)rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new LongPressDragStarter());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setClipToOutline(true);

        image4 =  (TouchImageView)rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new LongPressDragStarter());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setClipToOutline(true);

        image5 =  (TouchImageView)rootView.findViewById(R.id.iv_Image5);
        image5.setOnLongClickListener(new LongPressDragStarter());
        image5.setOnClickListener(this);
        image5.setOnDragListener(this);
        image5.setClipToOutline(true);

        image6 =  (TouchImageView)rootView.findViewById(R.id.iv_Image6);
        image6.setOnLongClickListener(new LongPressDragStarter());
        image6.setOnClickListener(this);
        image6.setOnDragListener(this);
        image6.setClipToOutline(true);

        image7 =  (TouchImageView)rootView.findViewById(R.id.iv_Image7);
        image7.setOnLongClickListener(new LongPressDragStarter());
        image7.setOnClickListener(this);
        image7.setOnDragListener(this);
        image7.setClipToOutline(true);

        image8 =  (TouchImageView)rootView.findViewById(R.id.iv_Image8);
        image8.setOnLongClickListener(new LongPressDragStarter());
        image8.setOnClickListener(this);
        image8.setOnDragListener(this);
        image8.setClipToOutline(true);


        // Each Uri's string form is used as a file path for Picasso. The load is asynchronous, so
        // the slot shows ic_add until the bitmap arrives and no_image if the file can't be read or
        // decoded.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(
                imageUris.get(0).toString()));
        // With centerInside after resize, the photo is scaled to fit within 700 by 700 while
        // keeping its aspect ratio; for example, a 1400 by 1050 photo ends up 700 by 525.
        request1.resize(700, 700).centerInside();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // With a null callback, nothing here runs when the load succeeds or fails.
        request1.into(image1,null);
        RequestCreator request2 = Picasso.with(getActivity()).load(new File(
                imageUris.get(1).toString()));
        request2.resize(700, 700).centerInside();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(image2,null);
        RequestCreator request3 = Picasso.with(getActivity()).load(new File(
                imageUris.get(2).toString()));
        request3.resize(700, 700).centerInside();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(image3,null);
        RequestCreator request4 = Picasso.with(getActivity()).load(new File(
                imageUris.get(3).toString()));
        request4.resize(700, 700).centerInside();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(image4,null);
        RequestCreator request5 = Picasso.with(getActivity()).load(new File(
                imageUris.get(4).toString()));
        request5.resize(700, 700).centerInside();
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        request5.into(image5,null);
        RequestCreator request6 = Picasso.with(getActivity()).load(new File(
                imageUris.get(5).toString()));
        request6.resize(700, 700).centerInside();
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);
        request6.into(image6,null);
        RequestCreator request7 = Picasso.with(getActivity()).load(new File(
                imageUris.get(6).toString()));
        request7.resize(700, 700).centerInside();
        request7.placeholder(R.drawable.ic_add);
        request7.error(R.drawable.no_image);
        request7.into(image7,null);
        RequestCreator request8 = Picasso.with(getActivity()).load(new File(
                imageUris.get(7).toString()));
        request8.resize(700, 700).centerInside();
        request8.placeholder(R.drawable.ic_add);
        request8.error(R.drawable.no_image);
        request8.into(image8,null);

        // The tags are set as soon as the loads start, not when they finish, so taps and drops can
        // use them at once. They must stay in step with imageUris at the same index.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));
        image4.setTag(imageUris.get(3));
        image5.setTag(imageUris.get(4));
        image6.setTag(imageUris.get(5));
        image7.setTag(imageUris.get(6));
        image8.setTag(imageUris.get(7));

        return rootView;
    }

    /**
     * value/4 is integer division done before the float conversion. So 10 gives 2.0 rather than
     * 2.5, and any value from 0 to 3 gives 0.
     */
    public void applyCornerRadius(int value){
        float dimen = value/4;
        image1.setCORNER_RADIUS(dimen);
        image2.setCORNER_RADIUS(dimen);
        image3.setCORNER_RADIUS(dimen);
        image4.setCORNER_RADIUS(dimen);
        image5.setCORNER_RADIUS(dimen);
        image6.setCORNER_RADIUS(dimen);
        image7.setCORNER_RADIUS(dimen);
        image8.setCORNER_RADIUS(dimen);
    }
    /**
     * Chooses by program: 0 calls resetEffect on every slot, 1 to 22 apply the ImageEffects method
     * with that same number to all eight, and any other value leaves the slots unchanged.
     */
    public void applyPreset(int program){
        if (program==0){
            ImageEffects.resetEffect(image1);
            ImageEffects.resetEffect(image2);
            ImageEffects.resetEffect(image3);
            ImageEffects.resetEffect(image4);
            ImageEffects.resetEffect(image5);
            ImageEffects.resetEffect(image6);
            ImageEffects.resetEffect(image7);
            ImageEffects.resetEffect(image8);
        }else if (program==1){
            ImageEffects.applyEffect1(image1);
            ImageEffects.applyEffect1(image2);
            ImageEffects.applyEffect1(image3);
            ImageEffects.applyEffect1(image4);
            ImageEffects.applyEffect1(image5);
            ImageEffects.applyEffect1(image6);
            ImageEffects.applyEffect1(image7);
            ImageEffects.applyEffect1(image8);
        }else if (program==2){
            ImageEffects.applyEffect2(image1);
            ImageEffects.applyEffect2(image2);
            ImageEffects.applyEffect2(image3);
            ImageEffects.applyEffect2(image4);
            ImageEffects.applyEffect2(image5);
            ImageEffects.applyEffect2(image6);
            ImageEffects.applyEffect2(image7);
            ImageEffects.applyEffect2(image8);
        }else if (program==3){
            ImageEffects.applyEffect3(image1);
            ImageEffects.applyEffect3(image2);
            ImageEffects.applyEffect3(image3);
            ImageEffects.applyEffect3(image4);
            ImageEffects.applyEffect3(image5);
            ImageEffects.applyEffect3(image6);
            ImageEffects.applyEffect3(image7);
            ImageEffects.applyEffect3(image8);
        }else if (program==4){
            ImageEffects.applyEffect4(image1);
            ImageEffects.applyEffect4(image2);
            ImageEffects.applyEffect4(image3);
            ImageEffects.applyEffect4(image4);
            ImageEffects.applyEffect4(image5);
            ImageEffects.applyEffect4(image6);
            ImageEffects.applyEffect4(image7);
            ImageEffects.applyEffect4(image8);
        }else if (program==5){
            ImageEffects.applyEffect5(image1);
            ImageEffects.applyEffect5(image2);
            ImageEffects.applyEffect5(image3);
            ImageEffects.applyEffect5(image4);
            ImageEffects.applyEffect5(image5);
            ImageEffects.applyEffect5(image6);
            ImageEffects.applyEffect5(image7);
            ImageEffects.applyEffect5(image8);
        }else if (program==6){
            ImageEffects.applyEffect6(image1);
            ImageEffects.applyEffect6(image2);
            ImageEffects.applyEffect6(image3);
            ImageEffects.applyEffect6(image4);
            ImageEffects.applyEffect6(image5);
            ImageEffects.applyEffect6(image6);
            ImageEffects.applyEffect6(image7);
            ImageEffects.applyEffect6(image8);
        }else if (program==7){
            ImageEffects.applyEffect7(image1);
            ImageEffects.applyEffect7(image2);
            ImageEffects.applyEffect7(image3);
            ImageEffects.applyEffect7(image4);
            ImageEffects.applyEffect7(image5);
            ImageEffects.applyEffect7(image6);
            ImageEffects.applyEffect7(image7);
            ImageEffects.applyEffect7(image8);
        }else if (program==8){
            ImageEffects.applyEffect8(image1);
            ImageEffects.applyEffect8(image2);
            ImageEffects.applyEffect8(image3);
            ImageEffects.applyEffect8(image4);
            ImageEffects.applyEffect8(image5);
            ImageEffects.applyEffect8(image6);
            ImageEffects.applyEffect8(image7);
            ImageEffects.applyEffect8(image8);
        }else if (program==9){
            ImageEffects.applyEffect9(image1);
            ImageEffects.applyEffect9(image2);
            ImageEffects.applyEffect9(image3);
            ImageEffects.applyEffect9(image4);
            ImageEffects.applyEffect9(image5);
            ImageEffects.applyEffect9(image6);
            ImageEffects.applyEffect9(image7);
            ImageEffects.applyEffect9(image8);
        }else if (program==10){
            ImageEffects.applyEffect10(image1);
            ImageEffects.applyEffect10(image2);
            ImageEffects.applyEffect10(image3);
            ImageEffects.applyEffect10(image4);
            ImageEffects.applyEffect10(image5);
            ImageEffects.applyEffect10(image6);
            ImageEffects.applyEffect10(image7);
            ImageEffects.applyEffect10(image8);
        }else if (program==11){
            ImageEffects.applyEffect11(image1);
            ImageEffects.applyEffect11(image2);
            ImageEffects.applyEffect11(image3);
            ImageEffects.applyEffect11(image4);
            ImageEffects.applyEffect11(image5);
            ImageEffects.applyEffect11(image6);
            ImageEffects.applyEffect11(image7);
            ImageEffects.applyEffect11(image8);
        }else if (program==12){
            ImageEffects.applyEffect12(image1);
            ImageEffects.applyEffect12(image2);
            ImageEffects.applyEffect12(image3);
            ImageEffects.applyEffect12(image4);
            ImageEffects.applyEffect12(image5);
            ImageEffects.applyEffect12(image6);
            ImageEffects.applyEffect12(image7);
            ImageEffects.applyEffect12(image8);
        }else if (program==13){
            ImageEffects.applyEffect13(image1);
            ImageEffects.applyEffect13(image2);
            ImageEffects.applyEffect13(image3);
            ImageEffects.applyEffect13(image4);
            ImageEffects.applyEffect13(image5);
            ImageEffects.applyEffect13(image6);
            ImageEffects.applyEffect13(image7);
            ImageEffects.applyEffect13(image8);
        }else if (program==14){
            ImageEffects.applyEffect14(image1);
            ImageEffects.applyEffect14(image2);
            ImageEffects.applyEffect14(image3);
            ImageEffects.applyEffect14(image4);
            ImageEffects.applyEffect14(image5);
            ImageEffects.applyEffect14(image6);
            ImageEffects.applyEffect14(image7);
            ImageEffects.applyEffect14(image8);
        }else if (program==15){
            ImageEffects.applyEffect15(image1);
            ImageEffects.applyEffect15(image2);
            ImageEffects.applyEffect15(image3);
            ImageEffects.applyEffect15(image4);
            ImageEffects.applyEffect15(image5);
            ImageEffects.applyEffect15(image6);
            ImageEffects.applyEffect15(image7);
            ImageEffects.applyEffect15(image8);
        }else if (program==16){
            ImageEffects.applyEffect16(image1);
            ImageEffects.applyEffect16(image2);
            ImageEffects.applyEffect16(image3);
            ImageEffects.applyEffect16(image4);
            ImageEffects.applyEffect16(image5);
            ImageEffects.applyEffect16(image6);
            ImageEffects.applyEffect16(image7);
            ImageEffects.applyEffect16(image8);
        }else if (program==17){
            ImageEffects.applyEffect17(image1);
            ImageEffects.applyEffect17(image2);
            ImageEffects.applyEffect17(image3);
            ImageEffects.applyEffect17(image4);
            ImageEffects.applyEffect17(image5);
            ImageEffects.applyEffect17(image6);
            ImageEffects.applyEffect17(image7);
            ImageEffects.applyEffect17(image8);
        }else if (program==18){
            ImageEffects.applyEffect18(image1);
            ImageEffects.applyEffect18(image2);
            ImageEffects.applyEffect18(image3);
            ImageEffects.applyEffect18(image4);
            ImageEffects.applyEffect18(image5);
            ImageEffects.applyEffect18(image6);
            ImageEffects.applyEffect18(image7);
            ImageEffects.applyEffect18(image8);
        }else if (program==19){
            ImageEffects.applyEffect19(image1);
            ImageEffects.applyEffect19(image2);
            ImageEffects.applyEffect19(image3);
            ImageEffects.applyEffect19(image4);
            ImageEffects.applyEffect19(image5);
            ImageEffects.applyEffect19(image6);
            ImageEffects.applyEffect19(image7);
            ImageEffects.applyEffect19(image8);
        }else if (program==20){
            ImageEffects.applyEffect20(image1);
            ImageEffects.applyEffect20(image2);
            ImageEffects.applyEffect20(image3);
            ImageEffects.applyEffect20(image4);
            ImageEffects.applyEffect20(image5);
            ImageEffects.applyEffect20(image6);
            ImageEffects.applyEffect20(image7);
            ImageEffects.applyEffect20(image8);
        }else if (program==21){
            ImageEffects.applyEffect21(image1);
            ImageEffects.applyEffect21(image2);
            ImageEffects.applyEffect21(image3);
            ImageEffects.applyEffect21(image4);
            ImageEffects.applyEffect21(image5);
            ImageEffects.applyEffect21(image6);
            ImageEffects.applyEffect21(image7);
            ImageEffects.applyEffect21(image8);
        }else if (program==22){
            ImageEffects.applyEffect22(image1);
            ImageEffects.applyEffect22(image2);
            ImageEffects.applyEffect22(image3);
            ImageEffects.applyEffect22(image4);
            ImageEffects.applyEffect22(image5);
            ImageEffects.applyEffect22(image6);
            ImageEffects.applyEffect22(image7);
            ImageEffects.applyEffect22(image8);
        }
    }
    /**
     * Passes the value to each slot unchanged, unlike applyCornerRadius and setContainerMargin,
     * which scale their input first.
     */
    public void applyInnerMargin(int innerMargin){
        image1.setInnerMargin(innerMargin);
        image2.setInnerMargin(innerMargin);
        image3.setInnerMargin(innerMargin);
        image4.setInnerMargin(innerMargin);
        image5.setInnerMargin(innerMargin);
        image6.setInnerMargin(innerMargin);
        image7.setInnerMargin(innerMargin);
        image8.setInnerMargin(innerMargin);
    }
    /**
     * The background color is drawn beneath the picture, so it shows wherever the picture is
     * transparent or doesn't cover the view.
     */
    public void setBackgroundImage(int image_res_id, int color) {
        background.setImageResource(image_res_id);
        background.setBackgroundColor(color);
    }
    /**
     * Same as setBackgroundImage, but takes a Bitmap the caller already holds instead of a
     * resource id.
     */
    public void setBackgroundBitmap(Bitmap bmp, int color) {
        background.setImageBitmap(bmp);
        background.setBackgroundColor(color);
    }
    public void setContainerMargin(int margin){
        // A ClassCastException is thrown here if the container's parent doesn't give it
        // FrameLayout.LayoutParams.
        FrameLayout.LayoutParams layoutParams =  (FrameLayout.LayoutParams)container.getLayoutParams();
        // Halved with integer division; for example, 15 gives a margin of 7 on each of the four
        // sides, and 1 gives 0.
        margin=margin/2;
        layoutParams.setMargins(margin, margin, margin, margin);
        // Setting the params back requests a new layout, which the changed margins need in order
        // to take effect.
        container.setLayoutParams(layoutParams);
    }
    /**
     * Sets an absolute angle rather than adding to the current one. The sign is dropped, so both
     * -30 and 30 turn every slot 30 degrees clockwise.
     */
    public void applyRotation(int degree){
        image1.setRotation(Math.abs(degree));
        image2.setRotation(Math.abs(degree));
        image3.setRotation(Math.abs(degree));
        image4.setRotation(Math.abs(degree));
        image5.setRotation(Math.abs(degree));
        image6.setRotation(Math.abs(degree));
        image7.setRotation(Math.abs(degree));
        image8.setRotation(Math.abs(degree));
    }

    /**
     * Only passes through to the superclass; nothing is reloaded or restored on resume.
     */
    @Override
    public void onResume(){
        super.onResume();



    }
    /**
     * Handles the return from the ImageEditActivity started in onClick and puts the result into
     * the slot that was tapped.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs only for request code 20, a RESULT_OK result and a set isImageEdited flag. Any
        // other return leaves the slots, the static fields and the flag as they were.
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.isImageEdited) {
            // savedImagePath holds the name onClick stored, imgN, which selects the slot and index
            // N-1; for example, img3 updates image3 and imageUris index 2.
            if (CollageEditingActivity.savedImagePath.equals("img1")) {
                imageUris.set(0, CollageEditingActivity.outputUri);
                // outputUri is read here as the new picture, although onClick stored the slot's
                // old Uri in the same field, so whatever it holds on return is shown. ImageView
                // decodes it directly rather than through Picasso, so the 700 by 700 resize
                // doesn't apply.
                image1.setImageURI(CollageEditingActivity.outputUri);
                image1.setTag(CollageEditingActivity.outputUri);
                // Clearing the name stops a later result from updating this slot again.
                CollageEditingActivity.savedImagePath = "";
                // Calls resetEffect on the replaced slot only; applyPreset(0) makes the same call
                // for all eight.
                ImageEffects.resetEffect(image1);
                // Replaces this slot's entry in the shared collageImages list with a new ImageSlot
                // holding the slot name and 0. That list needs at least eight entries for index 7.
                CollageEditingActivity.collageImages.set(0, new ImageSlot("img1", 0));

            } else if (CollageEditingActivity.savedImagePath.equals("img2")) {
                imageUris.set(1, CollageEditingActivity.outputUri);
                image2.setImageURI(CollageEditingActivity.outputUri);
                image2.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.resetEffect(image2);
                CollageEditingActivity.collageImages.set(1, new ImageSlot("img2", 0));

            } else if (CollageEditingActivity.savedImagePath.equals("img3")) {
                imageUris.set(2, CollageEditingActivity.outputUri);
                image3.setImageURI(CollageEditingActivity.outputUri);
                image3.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.resetEffect(image3);
                CollageEditingActivity.collageImages.set(2, new ImageSlot("img3", 0));

            } else if (CollageEditingActivity.savedImagePath.equals("img4")) {
                imageUris.set(3, CollageEditingActivity.outputUri);
                image4.setImageURI(CollageEditingActivity.outputUri);
                image4.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.resetEffect(image4);
                CollageEditingActivity.collageImages.set(3, new ImageSlot("img4", 0));

            } else if (CollageEditingActivity.savedImagePath.equals("img5")) {
                imageUris.set(4, CollageEditingActivity.outputUri);
                image5.setImageURI(CollageEditingActivity.outputUri);
                image5.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.resetEffect(image5);
                CollageEditingActivity.collageImages.set(4, new ImageSlot("img5", 0));

            } else if (CollageEditingActivity.savedImagePath.equals("img6")) {
                imageUris.set(5, CollageEditingActivity.outputUri);
                image6.setImageURI(CollageEditingActivity.outputUri);
                image6.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.resetEffect(image6);
                CollageEditingActivity.collageImages.set(5, new ImageSlot("img6", 0));

            } else if (CollageEditingActivity.savedImagePath.equals("img7")) {
                imageUris.set(6, CollageEditingActivity.outputUri);
                image7.setImageURI(CollageEditingActivity.outputUri);
                image7.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.resetEffect(image7);
                CollageEditingActivity.collageImages.set(6, new ImageSlot("img7", 0));

            } else if (CollageEditingActivity.savedImagePath.equals("img8")) {
                imageUris.set(7, CollageEditingActivity.outputUri);
                image8.setImageURI(CollageEditingActivity.outputUri);
                image8.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.resetEffect(image8);
                CollageEditingActivity.collageImages.set(7, new ImageSlot("img8", 0));

            }
            // Cleared even when savedImagePath matched none of the eight names, so such a result
            // is dropped without changing any slot.
            CollageEditingActivity.isImageEdited = false;
        }
    }


    /**
     * Carries the dragged view from LongPressDragStarter to onDrag as the drag's local state, so
     * no clip data is needed. The constructor casts, so a source that isn't an ImageView throws
     * ClassCastException.
     */
    public class DragPayload {
        public ImageView imageView;

        public DragPayload(View view) {
            imageView = (ImageView) view;
        }
    }

    @Override
    public void onClick(View view) {
        // Stays null only on the default path, which returns before the launch.
        Intent i = null;
        switch (view.getId()){
            // Each case stores the slot name and the slot's current Uri tag in static fields of
            // CollageEditingActivity before launching, because onActivityResult reads them back to
            // find which slot to replace.
            case R.id.iv_Image1:
                CollageEditingActivity.savedImagePath = "img1";
                CollageEditingActivity.outputUri = (Uri) image1.getTag();
                i = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.savedImagePath = "img2";
                CollageEditingActivity.outputUri = (Uri) image2.getTag();
                i = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.savedImagePath = "img3";
                CollageEditingActivity.outputUri = (Uri) image3.getTag();
                i = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.savedImagePath = "img4";
                CollageEditingActivity.outputUri = (Uri) image4.getTag();
                i = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image5:
                CollageEditingActivity.savedImagePath = "img5";
                CollageEditingActivity.outputUri = (Uri) image5.getTag();
                i = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image6:
                CollageEditingActivity.savedImagePath = "img6";
                CollageEditingActivity.outputUri = (Uri) image6.getTag();
                i = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image7:
                CollageEditingActivity.savedImagePath = "img7";
                CollageEditingActivity.outputUri = (Uri) image7.getTag();
                i = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image8:
                CollageEditingActivity.savedImagePath = "img8";
                CollageEditingActivity.outputUri = (Uri) image8.getTag();
                i = new Intent(getActivity(), ImageEditActivity.class);
                break;
            // Views other than the eight slots return here, so startActivityForResult never
            // receives a null Intent.
            default:
                return;
        }
        // Request code 20 must match the check in onActivityResult. Because the fragment starts
        // the activity, the result comes back to this fragment's onActivityResult.
        startActivityForResult(i, 20);
    }

    /**
     * Receives drag events for every slot, where v is the slot under the finger. Only a drop
     * changes anything.
     */
    @Override
    public boolean onDrag(View v, DragEvent event) {
        final int action = event.getAction();
        switch(action) {
            // The shared return of true for ACTION_DRAG_STARTED makes Android keep sending this
            // view the later events of the drag, including the drop.
            case DragEvent.ACTION_DRAG_STARTED:
                break;

            case DragEvent.ACTION_DRAG_ENTERED:
                break;

            case DragEvent.ACTION_DRAG_EXITED:
                break;

            case DragEvent.ACTION_DROP:
                ImageView target = (ImageView) v;

                // getLocalState returns the DragPayload passed to startDrag. The cast assumes
                // every drag these views see began in LongPressDragStarter.
                DragPayload payload = (DragPayload) event.getLocalState();
                ImageView dragSource = payload.imageView;
                // swapDrawables gets the target, the source, the source's current drawable and the
                // target view again. Its result is cast to Uri and passed with both views to
                // swapTags, so it must return a Uri or null.
                CollageUtils.swapTags(dragSource, v, (Uri) CollageUtils.swapDrawables(target, dragSource, dragSource.getDrawable(), v));

                break;
            default:
                break;
        }

        // Returns true for every action, including the ones left unhandled above.
        return true;
    }

    /**
     * A new instance is made for each slot. A long press starts a system drag of that slot, with a
     * shadow drawn from the view itself.
     */
    public final class LongPressDragStarter implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            // The clip data is empty plain text because the dragged view travels in the local
            // state instead.
            ClipData dragData = ClipData.newPlainText("", "");
            View.DragShadowBuilder myShadow = new View.DragShadowBuilder(v);
            v.startDrag(dragData, myShadow, new DragPayload(v), 0);

            // Returning true consumes the long press, so releasing the finger doesn't also fire
            // onClick and open the editor.
            return true;
        }
    }


}
