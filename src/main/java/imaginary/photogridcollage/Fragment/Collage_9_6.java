/*
 * Builds a collage screen of nine photo slots and lets the hosting screen restyle every slot at
 * once. onCreateView fills the slots from the picker's shared URI list and stores each slot's URI
 * as its view tag. The other public setters then apply a corner radius, effect, inner margin,
 * rotation, background or outer margin to the slots. A tap on a slot hands the slot key and its
 * URI to CollageEditingActivity's static fields, opens ImageEditActivity, and onActivityResult
 * reads those same fields back to replace that slot's image. A long press starts a drag, and
 * dropping onto another slot trades the two slots' images and tags through CollageUtils.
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
 * The fragment itself is the click and drag listener for all nine slots, so onClick tells slots
 * apart by view id and onDrag by the view it is handed.
 */
public class Collage_9_6 extends Fragment implements View.OnClickListener, View.OnDragListener{

    /**
     * Outer layout that setContainerMargin insets; its layout params are cast to
     * FrameLayout.LayoutParams, so its parent in the layout must be a FrameLayout.
     */
    public LinearLayout container;
    /**
     * Full-size view behind the slots that the two background setters write to.
     */
    public ImageView background;
    public View rootView;
    /**
     * Slot N shows photoUris entry N-1 and carries that URI as its tag; the same N-1 index is used
     * for collageImages in onActivityResult.
     */
    public TouchImageView image1, image2, image3, image4, image5, image6, image7, image8,image9;
    /**
     * Static, so every instance of this fragment shares one reference; onCreateView points it at
     * the picker's list, so set() calls here change that same list object.
     */
    public static ArrayList<Uri> photoUris = new ArrayList<Uri>();
    /**
     * Turns a long press on any slot into a drag whose only payload is the pressed view, carried
     * as local state.
     */
    public final class PhotoLongClickListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            // startDrag needs a ClipData, but nothing is read from it; the drop handler only uses
            // the local state.
            ClipData data = ClipData.newPlainText("","");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
            // Local state is only visible to drag listeners inside this app, which is where onDrag
            // reads the DragPayload back; flags 0 keeps the drag local.
            view.startDrag(data, shadowBuilder, new DragPayload(view), 0);
            // Returning true consumes the long press, so the slot's click handler does not also
            // fire and open the editor.
            return true;
        }
    }

    // Holds the view being dragged
    public class DragPayload {
        /**
         * The view the drag started from, read back in onDrag as the swap source.
         */
        public View view;

        public DragPayload(View view) {
            this.view = view;
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_collage_9_6, container, false);
        // Precondition: the list must hold at least nine URIs, because indices 0 to 8 are read
        // below and get() throws IndexOutOfBoundsException on a shorter list.
        photoUris = ImagePickerActivity.selectedImageUris;
        this.container = rootView.findViewById(R.id.fl_Container_Fragment);
        this.background = rootView.findViewById(R.id.iv_Background);
        this.image1 = rootView.findViewById(R.id.iv_Image1);
        this.image1.setOnLongClickListener(new PhotoLongClickListener());
        this.image1.setOnClickListener(this);
        this.image1.setOnDragListener(this);
        // Clips each slot's drawing to its outline, so rounded or inset shapes from TouchImageView
        // are not overdrawn by the bitmap.
        this.image1.setClipToOutline(true);
        this.image2 = rootView.findViewById(R.id.iv_Image2);
        this.image2.setOnLongClickListener(new PhotoLongClickListener());
        this.image2.setOnClickListener(this);
        this.image2.setOnDragListener(this);
        this.image2.setClipToOutline(true);
        this.image3 = rootView.findViewById(R.id.iv_Image3);
        this.image3.setOnLongClickListener(new PhotoLongClickListener());
        this.image3.setOnClickListener(this);
        this.image3.setOnDragListener(this);
        this.image3.setClipToOutline(true);
        this.image4 = rootView.findViewById(R.id.iv_Image4);
        this.image4.setOnLongClickListener(new PhotoLongClickListener());
        this.image4.setOnClickListener(this);
        this.image4.setOnDragListener(this);
        this.image4.setClipToOutline(true);
        this.image5 = rootView.findViewById(R.id.iv_Image5);
        this.image5.setOnLongClickListener(new PhotoLongClickListener());
        this.image5.setOnClickListener(this);
        this.image5.setOnDragListener(this);
        this.image5.setClipToOutline(true);
        this.image6 = rootView.findViewById(R.id.iv_Image6);
        this.image6.setOnLongClickListener(new PhotoLongClickListener());
        this.image6.setOnClickListener(this);
        this.image6.setOnDragListener(this);
        this.image6.setClipToOutline(true);
        this.image7 = rootView.findViewById(R.id.iv_Image7);
        this.image7.setOnLongClickListener(new PhotoLongClickListener());
        this.image7.setOnClickListener(this);
        this.image7.setOnDragListener(this);
        this.image7.setClipToOutline(true);
        this.image8 = rootView.findViewById(R.id.iv_Image8);
        this.image8.setOnLongClickListener(new PhotoLongClickListener());
        this.image8.setOnClickListener(this);
        this.image8.setOnDragListener(this);
        this.image8.setClipToOutline(true);
        this.image9 = rootView.findViewById(R.id.iv_Image9);
        this.image9.setOnLongClickListener(new PhotoLongClickListener());
        this.image9.setOnClickListener(this);
        this.image9.setOnDragListener(this);
        this.image9.setClipToOutline(true);


        // The URI's string form is used as a file path, so the load succeeds when the stored URI
        // string is a plain filesystem path; otherwise the error drawable appears.
        RequestCreator request1 = Picasso.with(getActivity())
                .load(new File(photoUris.get(0).toString()));
        // Downscales so the bitmap fits inside 700 by 700 while keeping the aspect ratio; for
        // example a 1400 by 1050 photo is decoded to 700 by 525.
        request1.resize(700, 700).centerInside();
        // ic_add is shown while the load runs; no_image replaces it if the file cannot be read or
        // decoded.
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // The load is asynchronous and the callback is null, so nothing here waits for the image
        // or reacts to its result.
        request1.into(this.image1, null);
        RequestCreator request2 = Picasso.with(getActivity())
                .load(new File(photoUris.get(1).toString()));
        request2.resize(700, 700).centerInside();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(this.image2, null);
        RequestCreator request3 = Picasso.with(getActivity())
                .load(new File(photoUris.get(2).toString()));
        request3.resize(700, 700).centerInside();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(this.image3, null);
        RequestCreator request4 = Picasso.with(getActivity())
                .load(new File(photoUris.get(3).toString()));
        request4.resize(700, 700).centerInside();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(this.image4, null);
        RequestCreator request5 = Picasso.with(getActivity())
                .load(new File(photoUris.get(4).toString()));
        request5.resize(700, 700).centerInside();
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        request5.into(this.image5, null);
        RequestCreator request6 = Picasso.with(getActivity())
                .load(new File(photoUris.get(5).toString()));
        request6.resize(700, 700).centerInside();
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);
        request6.into(this.image6, null);
        RequestCreator request7 = Picasso.with(getActivity())
                .load(new File(photoUris.get(6).toString()));
        request7.resize(700, 700).centerInside();
        request7.placeholder(R.drawable.ic_add);
        request7.error(R.drawable.no_image);
        request7.into(this.image7, null);
        RequestCreator request8 = Picasso.with(getActivity())
                .load(new File(photoUris.get(7).toString()));
        request8.resize(700, 700).centerInside();
        request8.placeholder(R.drawable.ic_add);
        request8.error(R.drawable.no_image);
        request8.into(this.image8, null);
        RequestCreator request9 = Picasso.with(getActivity())
                .load(new File(photoUris.get(8).toString()));
        request9.resize(700, 700).centerInside();
        request9.placeholder(R.drawable.ic_add);
        request9.error(R.drawable.no_image);
        request9.into(this.image9, null);
        // Tags hold the URI each slot currently shows; onClick sends it to the editor and the drag
        // swap trades tags, so the tag must change whenever the shown image does.
        this.image1.setTag(photoUris.get(0));
        this.image2.setTag(photoUris.get(1));
        this.image3.setTag(photoUris.get(2));
        this.image4.setTag(photoUris.get(3));
        this.image5.setTag(photoUris.get(4));
        this.image6.setTag(photoUris.get(5));
        this.image7.setTag(photoUris.get(6));
        this.image8.setTag(photoUris.get(7));
        this.image9.setTag(photoUris.get(8));

        return rootView;
    }

    @Override
    public void onResume(){
        // Adds nothing beyond the base lifecycle; slots are not reloaded on resume.
        super.onResume();
    }


    /**
     * Integer division by 4 before passing on, so radius 10 gives 2 and any radius from 0 to 3
     * gives 0.
     */
    public void applyCornerRadius(int radius){
        this.image1.setCORNER_RADIUS(radius/4);
        this.image2.setCORNER_RADIUS(radius/4);
        this.image3.setCORNER_RADIUS(radius/4);
        this.image4.setCORNER_RADIUS(radius/4);
        this.image5.setCORNER_RADIUS(radius/4);
        this.image6.setCORNER_RADIUS(radius/4);
        this.image7.setCORNER_RADIUS(radius/4);
        this.image8.setCORNER_RADIUS(radius/4);
        this.image9.setCORNER_RADIUS(radius/4);
    }

    /**
     * Valid codes are 0 to 22 and each applies the matching ImageEffects method to all nine slots;
     * any other value falls through every branch and changes nothing.
     */
    public void applyEffect(int effect){
        if(effect == 0) {
            ImageEffects.effect0(image1);
            ImageEffects.effect0(image2);
            ImageEffects.effect0(image3);
            ImageEffects.effect0(image4);
            ImageEffects.effect0(image5);
            ImageEffects.effect0(image6);
            ImageEffects.effect0(image7);
            ImageEffects.effect0(image8);
            ImageEffects.effect0(image9);

        }else if(effect == 1) {
            ImageEffects.effect1(image1);
            ImageEffects.effect1(image2);
            ImageEffects.effect1(image3);
            ImageEffects.effect1(image4);
            ImageEffects.effect1(image5);
            ImageEffects.effect1(image6);
            ImageEffects.effect1(image7);
            ImageEffects.effect1(image8);
            ImageEffects.effect1(image9);

        }else if(effect == 2) {
            ImageEffects.effect2(image1);
            ImageEffects.effect2(image2);
            ImageEffects.effect2(image3);
            ImageEffects.effect2(image4);
            ImageEffects.effect2(image5);
            ImageEffects.effect2(image6);
            ImageEffects.effect2(image7);
            ImageEffects.effect2(image8);
            ImageEffects.effect2(image9);

        }else if(effect == 3) {
            ImageEffects.effect3(image1);
            ImageEffects.effect3(image2);
            ImageEffects.effect3(image3);
            ImageEffects.effect3(image4);
            ImageEffects.effect3(image5);
            ImageEffects.effect3(image6);
            ImageEffects.effect3(image7);
            ImageEffects.effect3(image8);
            ImageEffects.effect3(image9);

        }else if(effect == 4) {
            ImageEffects.effect4(image1);
            ImageEffects.effect4(image2);
            ImageEffects.effect4(image3);
            ImageEffects.effect4(image4);
            ImageEffects.effect4(image5);
            ImageEffects.effect4(image6);
            ImageEffects.effect4(image7);
            ImageEffects.effect4(image8);
            ImageEffects.effect4(image9);

        }else if(effect == 5) {
            ImageEffects.effect5(image1);
            ImageEffects.effect5(image2);
            ImageEffects.effect5(image3);
            ImageEffects.effect5(image4);
            ImageEffects.effect5(image5);
            ImageEffects.effect5(image6);
            ImageEffects.effect5(image7);
            ImageEffects.effect5(image8);
            ImageEffects.effect5(image9);

        }else if(effect == 6) {
            ImageEffects.effect6(image1);
            ImageEffects.effect6(image2);
            ImageEffects.effect6(image3);
            ImageEffects.effect6(image4);
            ImageEffects.effect6(image5);
            ImageEffects.effect6(image6);
            ImageEffects.effect6(image7);
            ImageEffects.effect6(image8);
            ImageEffects.effect6(image9);

        }else if(effect == 7) {
            ImageEffects.effect7(image1);
            ImageEffects.effect7(image2);
            ImageEffects.effect7(image3);
            ImageEffects.effect7(image4);
            ImageEffects.effect7(image5);
            ImageEffects.effect7(image6);
            ImageEffects.effect7(image7);
            ImageEffects.effect7(image8);
            ImageEffects.effect7(image9);

        }else if(effect == 8) {
            ImageEffects.effect8(image1);
            ImageEffects.effect8(image2);
            ImageEffects.effect8(image3);
            ImageEffects.effect8(image4);
            ImageEffects.effect8(image5);
            ImageEffects.effect8(image6);
            ImageEffects.effect8(image7);
            ImageEffects.effect8(image8);
            ImageEffects.effect8(image9);

        }else if(effect == 9) {
            ImageEffects.effect9(image1);
            ImageEffects.effect9(image2);
            ImageEffects.effect9(image3);
            ImageEffects.effect9(image4);
            ImageEffects.effect9(image5);
            ImageEffects.effect9(image6);
            ImageEffects.effect9(image7);
            ImageEffects.effect9(image8);
            ImageEffects.effect9(image9);

        }else if(effect == 10) {
            ImageEffects.effect10(image1);
            ImageEffects.effect10(image2);
            ImageEffects.effect10(image3);
            ImageEffects.effect10(image4);
            ImageEffects.effect10(image5);
            ImageEffects.effect10(image6);
            ImageEffects.effect10(image7);
            ImageEffects.effect10(image8);
            ImageEffects.effect10(image9);

        }else if(effect == 11) {
            ImageEffects.effect11(image1);
            ImageEffects.effect11(image2);
            ImageEffects.effect11(image3);
            ImageEffects.effect11(image4);
            ImageEffects.effect11(image5);
            ImageEffects.effect11(image6);
            ImageEffects.effect11(image7);
            ImageEffects.effect11(image8);
            ImageEffects.effect11(image9);

        }else if(effect == 12) {
            ImageEffects.effect12(image1);
            ImageEffects.effect12(image2);
            ImageEffects.effect12(image3);
            ImageEffects.effect12(image4);
            ImageEffects.effect12(image5);
            ImageEffects.effect12(image6);
            ImageEffects.effect12(image7);
            ImageEffects.effect12(image8);
            ImageEffects.effect12(image9);

        }else if(effect == 13) {
            ImageEffects.effect13(image1);
            ImageEffects.effect13(image2);
            ImageEffects.effect13(image3);
            ImageEffects.effect13(image4);
            ImageEffects.effect13(image5);
            ImageEffects.effect13(image6);
            ImageEffects.effect13(image7);
            ImageEffects.effect13(image8);
            ImageEffects.effect13(image9);

        }else if(effect == 14) {
            ImageEffects.effect14(image1);
            ImageEffects.effect14(image2);
            ImageEffects.effect14(image3);
            ImageEffects.effect14(image4);
            ImageEffects.effect14(image5);
            ImageEffects.effect14(image6);
            ImageEffects.effect14(image7);
            ImageEffects.effect14(image8);
            ImageEffects.effect14(image9);

        }else if(effect == 15) {
            ImageEffects.effect15(image1);
            ImageEffects.effect15(image2);
            ImageEffects.effect15(image3);
            ImageEffects.effect15(image4);
            ImageEffects.effect15(image5);
            ImageEffects.effect15(image6);
            ImageEffects.effect15(image7);
            ImageEffects.effect15(image8);
            ImageEffects.effect15(image9);

        }else if(effect == 16) {
            ImageEffects.effect16(image1);
            ImageEffects.effect16(image2);
            ImageEffects.effect16(image3);
            ImageEffects.effect16(image4);
            ImageEffects.effect16(image5);
            ImageEffects.effect16(image6);
            ImageEffects.effect16(image7);
            ImageEffects.effect16(image8);
            ImageEffects.effect16(image9);

        }else if(effect == 17) {
            ImageEffects.effect17(image1);
            ImageEffects.effect17(image2);
            ImageEffects.effect17(image3);
            ImageEffects.effect17(image4);
            ImageEffects.effect17(image5);
            ImageEffects.effect17(image6);
            ImageEffects.effect17(image7);
            ImageEffects.effect17(image8);
            ImageEffects.effect17(image9);

        }else if(effect == 18) {
            ImageEffects.effect18(image1);
            ImageEffects.effect18(image2);
            ImageEffects.effect18(image3);
            ImageEffects.effect18(image4);
            ImageEffects.effect18(image5);
            ImageEffects.effect18(image6);
            ImageEffects.effect18(image7);
            ImageEffects.effect18(image8);
            ImageEffects.effect18(image9);

        }else if(effect == 19) {
            ImageEffects.effect19(image1);
            ImageEffects.effect19(image2);
            ImageEffects.effect19(image3);
            ImageEffects.effect19(image4);
            ImageEffects.effect19(image5);
            ImageEffects.effect19(image6);
            ImageEffects.effect19(image7);
            ImageEffects.effect19(image8);
            ImageEffects.effect19(image9);

        }else if(effect == 20) {
            ImageEffects.effect20(image1);
            ImageEffects.effect20(image2);
            ImageEffects.effect20(image3);
            ImageEffects.effect20(image4);
            ImageEffects.effect20(image5);
            ImageEffects.effect20(image6);
            ImageEffects.effect20(image7);
            ImageEffects.effect20(image8);
            ImageEffects.effect20(image9);

        }else if(effect == 21) {
            ImageEffects.effect21(image1);
            ImageEffects.effect21(image2);
            ImageEffects.effect21(image3);
            ImageEffects.effect21(image4);
            ImageEffects.effect21(image5);
            ImageEffects.effect21(image6);
            ImageEffects.effect21(image7);
            ImageEffects.effect21(image8);
            ImageEffects.effect21(image9);

        }else if(effect == 22) {
            ImageEffects.effect22(image1);
            ImageEffects.effect22(image2);
            ImageEffects.effect22(image3);
            ImageEffects.effect22(image4);
            ImageEffects.effect22(image5);
            ImageEffects.effect22(image6);
            ImageEffects.effect22(image7);
            ImageEffects.effect22(image8);
            ImageEffects.effect22(image9);

        }


    }

    /**
     * Unlike the corner radius, the margin is passed to each slot unchanged.
     */
    public void applyInnerMargin(int margin){
        this.image1.setInnerMargin(margin);
        this.image2.setInnerMargin(margin);
        this.image3.setInnerMargin(margin);
        this.image4.setInnerMargin(margin);
        this.image5.setInnerMargin(margin);
        this.image6.setInnerMargin(margin);
        this.image7.setInnerMargin(margin);
        this.image8.setInnerMargin(margin);
        this.image9.setInnerMargin(margin);
    }

    /**
     * Despite its name, uri is a drawable resource id; the color is set as the view background,
     * which is drawn beneath the image and shows wherever the image does not cover.
     */
    public void setBackgroundImage(int uri, int color){
        this.background.setImageResource(uri);
        this.background.setBackgroundColor(color);
    }

    /**
     * Same as setBackgroundImage but with a ready bitmap instead of a resource id.
     */
    public void setBackgroundBitmap(Bitmap bitmap, int color){
        this.background.setImageBitmap(bitmap);
        this.background.setBackgroundColor(color);
    }

    /**
     * Each side gets half the value, so 20 insets the container by 10 per edge and shrinks its
     * width and height by 20 in total; odd values round down, so 5 gives 2 per side.
     */
    public void setContainerMargin(int margin){
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)this.container.getLayoutParams();
        params.setMargins(margin/2, margin/2, margin/2, margin/2);
        // Setting the params again makes the layout pass pick up the new margins.
        this.container.setLayoutParams(params);
    }

    /**
     * Math.abs means -15 and 15 both rotate each slot 15 degrees clockwise about its own pivot, so
     * counter-clockwise rotation is not reachable through this method.
     */
    public void applyRotation(int rotation){
        this.image1.setRotation(Math.abs(rotation));
        this.image2.setRotation(Math.abs(rotation));
        this.image3.setRotation(Math.abs(rotation));
        this.image4.setRotation(Math.abs(rotation));
        this.image5.setRotation(Math.abs(rotation));
        this.image6.setRotation(Math.abs(rotation));
        this.image7.setRotation(Math.abs(rotation));
        this.image8.setRotation(Math.abs(rotation));
        this.image9.setRotation(Math.abs(rotation));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(resultCode == Activity.RESULT_OK){
            if (requestCode == 20){
                // isImageEdited is reset to false once the result is handled, so a later result
                // with the same code is ignored until something sets the flag again.
                if(CollageEditingActivity.isImageEdited) {
                    // Put the edited image back into the slot that was opened for editing
                    if (CollageEditingActivity.savedImagePath.equals("img1")) {
                        // Steps for each slot: store the new URI in the shared list, show it,
                        // update the tag so later taps and drags use it, clear the slot key, apply
                        // effect0 to this slot only, then record the slot in collageImages.
                        photoUris.set(0, CollageEditingActivity.outputUri);
                        // Loaded straight with setImageURI, not through the Picasso 700 by 700
                        // resize used in onCreateView.
                        this.image1.setImageURI(CollageEditingActivity.outputUri);
                        this.image1.setTag(CollageEditingActivity.outputUri);
                        // Clearing the key means no branch matches a later result until onClick
                        // sets a key again.
                        CollageEditingActivity.savedImagePath = "";
                        ImageEffects.effect0(this.image1);
                        // Slot 1 records itself through CollageUtils.setImageSlot, while slots 2
                        // to 9 build an ImageSlot directly at index slot number minus one.
                        CollageUtils.setImageSlot("img1", 0, CollageEditingActivity.collageImages , 0);
                    } else if (CollageEditingActivity.savedImagePath.equals("img2")) {
                        photoUris.set(1, CollageEditingActivity.outputUri);
                        this.image2.setImageURI(CollageEditingActivity.outputUri);
                        this.image2.setTag(CollageEditingActivity.outputUri);
                        CollageEditingActivity.savedImagePath = "";
                        ImageEffects.effect0(this.image2);
                        // Same steps as slot 1, but with index 1 and key img2.
                        CollageEditingActivity.collageImages.set(1, new ImageSlot("img2", 0));
                    } else if (CollageEditingActivity.savedImagePath.equals("img3")) {
                        photoUris.set(2, CollageEditingActivity.outputUri);
                        this.image3.setImageURI(CollageEditingActivity.outputUri);
                        this.image3.setTag(CollageEditingActivity.outputUri);
                        CollageEditingActivity.savedImagePath = "";
                        ImageEffects.effect0(this.image3);
                        CollageEditingActivity.collageImages.set(2, new ImageSlot("img3", 0));
                    } else if (CollageEditingActivity.savedImagePath.equals("img4")) {
                        photoUris.set(3, CollageEditingActivity.outputUri);
                        this.image4.setImageURI(CollageEditingActivity.outputUri);
                        this.image4.setTag(CollageEditingActivity.outputUri);
                        CollageEditingActivity.savedImagePath = "";
                        ImageEffects.effect0(this.image4);
                        CollageEditingActivity.collageImages.set(3, new ImageSlot("img4", 0));
                    } else if (CollageEditingActivity.savedImagePath.equals("img5")) {
                        photoUris.set(4, CollageEditingActivity.outputUri);
                        this.image5.setImageURI(CollageEditingActivity.outputUri);
                        this.image5.setTag(CollageEditingActivity.outputUri);
                        CollageEditingActivity.savedImagePath = "";
                        ImageEffects.effect0(this.image5);
                        CollageEditingActivity.collageImages.set(4, new ImageSlot("img5", 0));
                    } else if (CollageEditingActivity.savedImagePath.equals("img6")) {
                        photoUris.set(5, CollageEditingActivity.outputUri);
                        this.image6.setImageURI(CollageEditingActivity.outputUri);
                        this.image6.setTag(CollageEditingActivity.outputUri);
                        CollageEditingActivity.savedImagePath = "";
                        ImageEffects.effect0(this.image6);
                        CollageEditingActivity.collageImages.set(5, new ImageSlot("img6", 0));
                    } else if (CollageEditingActivity.savedImagePath.equals("img7")) {
                        photoUris.set(6, CollageEditingActivity.outputUri);
                        this.image7.setImageURI(CollageEditingActivity.outputUri);
                        this.image7.setTag(CollageEditingActivity.outputUri);
                        CollageEditingActivity.savedImagePath = "";
                        ImageEffects.effect0(this.image7);
                        CollageEditingActivity.collageImages.set(6, new ImageSlot("img7", 0));
                    } else if (CollageEditingActivity.savedImagePath.equals("img8")) {
                        photoUris.set(7, CollageEditingActivity.outputUri);
                        this.image8.setImageURI(CollageEditingActivity.outputUri);
                        this.image8.setTag(CollageEditingActivity.outputUri);
                        CollageEditingActivity.savedImagePath = "";
                        ImageEffects.effect0(this.image8);
                        CollageEditingActivity.collageImages.set(7, new ImageSlot("img8", 0));
                    } else if (CollageEditingActivity.savedImagePath.equals("img9")) {
                        photoUris.set(8, CollageEditingActivity.outputUri);
                        this.image9.setImageURI(CollageEditingActivity.outputUri);
                        this.image9.setTag(CollageEditingActivity.outputUri);
                        CollageEditingActivity.savedImagePath = "";
                        ImageEffects.effect0(this.image9);
                        CollageEditingActivity.collageImages.set(8, new ImageSlot("img9", 0));
                    }
                    CollageEditingActivity.isImageEdited = false;
                }
            }
        }
    }
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()){
            case R.id.iv_Image1:
                CollageEditingActivity.savedImagePath = "img1";
                // The cast holds because every path that sets these tags stores a Uri:
                // onCreateView, onActivityResult and the drag swap.
                CollageEditingActivity.outputUri = (Uri) image1.getTag();
                intent  = new Intent(getActivity(), ImageEditActivity.class);
                // Started from the fragment, so the result comes back to this fragment's
                // onActivityResult with request code 20.
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.savedImagePath = "img2";
                CollageEditingActivity.outputUri = (Uri) image2.getTag();
                intent  = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.savedImagePath = "img3";
                CollageEditingActivity.outputUri = (Uri) image3.getTag();
                intent  = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.savedImagePath = "img4";
                CollageEditingActivity.outputUri = (Uri) image4.getTag();
                intent  = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image5:
                CollageEditingActivity.savedImagePath = "img5";
                CollageEditingActivity.outputUri = (Uri) image5.getTag();
                intent  = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image6:
                CollageEditingActivity.savedImagePath = "img6";
                CollageEditingActivity.outputUri = (Uri) image6.getTag();
                intent  = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image7:
                CollageEditingActivity.savedImagePath = "img7";
                CollageEditingActivity.outputUri = (Uri) image7.getTag();
                intent  = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image8:
                CollageEditingActivity.savedImagePath = "img8";
                CollageEditingActivity.outputUri = (Uri) image8.getTag();
                intent  = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image9:
                CollageEditingActivity.savedImagePath = "img9";
                CollageEditingActivity.outputUri = (Uri) image9.getTag();
                intent  = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            // Views other than the nine slots are ignored.
            default:
                break;
        }
    }
    @Override
    public boolean onDrag(View view, DragEvent dragEvent) {
        int dragAction = dragEvent.getAction();
        switch (dragAction){
            case DragEvent.ACTION_DRAG_STARTED:
                break;
            case DragEvent.ACTION_DRAG_ENTERED:
                break;
            case DragEvent.ACTION_DRAG_EXITED:
                break;
            case DragEvent.ACTION_DROP:
                // Retrieve dragged view
                ImageView target = (ImageView) view;
                // The local state is the DragPayload built in PhotoLongClickListener, since only
                // those long presses start drags here.
                DragPayload payload = (DragPayload) dragEvent.getLocalState();
                ImageView source = (ImageView) payload.view;
                // The source drawable is read before the swap, because the swap may replace what
                // the source shows.
                Drawable sourceDrawable = source.getDrawable();
                // How the target's new URI is chosen and how the two slots trade content is
                // handled in CollageUtils, which also swaps the two entries of photoUris.
                // collageImages is not changed here.
                Uri tagUri = (Uri) CollageUtils.swapDrawables(target, source, sourceDrawable, view);
                // Passes the URI returned by swapDrawables so the tags follow the images that
                // moved and later taps open the right file.
                CollageUtils.swapTags(source, view, tagUri);
        }
        return true;
    }


}
