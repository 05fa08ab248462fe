/*
 * Shows a three-photo collage, loads the picked images into three TouchImageView slots, and
 * applies each look setting from the host to all of them at once. A tap records the slot's name
 * and Uri in CollageEditingActivity's static fields and opens ImageEditActivity with request code
 * 20. When the result comes back, outputUri is written into that slot, imageUris and
 * collageImages. A long press starts a drag, and a drop on another slot swaps the two views'
 * images and tags through CollageUtils. The apply methods and the listeners use the views found in
 * onCreateView, so that method must have run before any of them.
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
import unnamed.ImageEffects;
import unnamed.ImageSlot;
import com.squareup.picasso.RequestCreator;

public class Collage_3_14 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Shared by every instance because it is static. onCreateView makes it the same list object as
     * ImagePickerActivity.selectedImageUris, so edits written here are seen there. Positions 0 to
     * 2 match image1 to image3.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();

    public View rootView;

    /**
     * Found in onCreateView; its margins are changed by applyContainerMargin.
     */
    public LinearLayout container;
    /**
     * Slot views whose tags hold the Uri the slot was last given. onClick sends that Uri on to the
     * editor.
     */
    public TouchImageView image1, image2, image3;
    public ImageView background;
    /**
     * One instance per slot. The drag's ClipData is empty text; the slot travels as the DragData
     * local state, which onDrag reads back. Returning true consumes the long press, so the click
     * that would open the editor is not fired.
     */
    public final class DragStarter implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            view.startDrag(ClipData.newPlainText("", ""),new View.DragShadowBuilder(view), new DragData(view),0);
            return true;
        }
    }

    /**
     * Holds the view the drag started from, so the drop handler knows which slot to swap with.
     */
    public class DragData {
        public View view;

        public DragData(View view) {
            this.view = view;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The framework attaches the returned view, hence attachToRoot is false. The lines below
        // read indexes 0 to 2, so selectedImageUris must hold at least three Uris, or get throws
        // IndexOutOfBoundsException.
        rootView = inflater.inflate(R.layout.fragment_collage_3_14, container, false);

        // Get All Image Uris picked in the ImagePickerActivity
        imageUris = ImagePickerActivity.selectedImageUris;

        // Add References to the Container
        this.container = (LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);
        background = (ImageView) rootView.findViewById(R.id.iv_Background);

        //Add Image Views
        image1 = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
        // The same four steps repeat for each slot: drag on long press, editor on tap, accept
        // drops, and clip drawing to the view's outline.
        image1.setOnLongClickListener(new DragStarter());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        image1.setClipToOutline(true);

        image2 = (TouchImageView) rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new DragStarter());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setClipToOutline(true);

        image3 = (TouchImageView) rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new DragStarter());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setClipToOutline(true);

        //Async Load Images
        RequestCreator request1 = Picasso.with(getActivity())
                .load(new File(imageUris.get(0).toString()));
        // The Uri's string is treated as a file path. Picasso loads asynchronously and scales the
        // image to fit within 700x700 while keeping its aspect ratio; for example, 2100x1400
        // becomes 700x467. ic_add is shown until loading finishes, and no_image is shown on
        // failure. The null callback means no code runs when loading completes.
        request1.resize(700, 700).centerInside();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        request1.into(image1, null);

        RequestCreator request2 = Picasso.with(getActivity())
                .load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700).centerInside();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(image2, null);

        RequestCreator request3 = Picasso.with(getActivity())
                .load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700).centerInside();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(image3, null);

        // Each tag starts as the picked Uri and is replaced in onActivityResult after an edit.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));
        return rootView;
    }

    /**
     * Integer division by 4: 20 gives 5, 7 gives 1, and values below 4 give 0. All three slots get
     * the same radius.
     */
    public void applyCornerRadius(int corner){
        image1.setCORNER_RADIUS(corner/4);
        image2.setCORNER_RADIUS(corner/4);
        image3.setCORNER_RADIUS(corner/4);
    }

    /**
     * Values 1 to 22 call the ImageEffects method with that number on each slot, and 0 clears all
     * three. Numbers outside 0 to 22 match no branch and leave the slots unchanged.
     */
    public void applyEffect(int effect){
        if (effect == 0) {
            ImageEffects.clearEffect(image1);
            ImageEffects.clearEffect(image2);
            ImageEffects.clearEffect(image3);


        } else if(effect == 1) {
            ImageEffects.applyEffect1(image1);
            ImageEffects.applyEffect1(image2);
            ImageEffects.applyEffect1(image3);


        } else if(effect == 2) {
            ImageEffects.applyEffect2(image1);
            ImageEffects.applyEffect2(image2);
            ImageEffects.applyEffect2(image3);


        } else if(effect == 3) {
            ImageEffects.applyEffect3(image1);
            ImageEffects.applyEffect3(image2);
            ImageEffects.applyEffect3(image3);


        } else if(effect == 4) {
            ImageEffects.applyEffect4(image1);
            ImageEffects.applyEffect4(image2);
            ImageEffects.applyEffect4(image3);


        } else if(effect == 5) {
            ImageEffects.applyEffect5(image1);
            ImageEffects.applyEffect5(image2);
            ImageEffects.applyEffect5(image3);


        } else if(effect == 6) {
            ImageEffects.applyEffect6(image1);
            ImageEffects.applyEffect6(image2);
            ImageEffects.applyEffect6(image3);


        } else if(effect == 7) {
            ImageEffects.applyEffect7(image1);
            ImageEffects.applyEffect7(image2);
            ImageEffects.applyEffect7(image3);


        } else if(effect == 8) {
            ImageEffects.applyEffect8(image1);
            ImageEffects.applyEffect8(image2);
            ImageEffects.applyEffect8(image3);


        } else if(effect == 9) {
            ImageEffects.applyEffect9(image1);
            ImageEffects.applyEffect9(image2);
            ImageEffects.applyEffect9(image3);


        } else if(effect == 10) {
            ImageEffects.applyEffect10(image1);
            ImageEffects.applyEffect10(image2);
            ImageEffects.applyEffect10(image3);


        } else if(effect == 11) {
            ImageEffects.applyEffect11(image1);
            ImageEffects.applyEffect11(image2);
            ImageEffects.applyEffect11(image3);


        } else if(effect == 12) {
            ImageEffects.applyEffect12(image1);
            ImageEffects.applyEffect12(image2);
            ImageEffects.applyEffect12(image3);


        } else if(effect == 13) {
            ImageEffects.applyEffect13(image1);
            ImageEffects.applyEffect13(image2);
            ImageEffects.applyEffect13(image3);


        } else if(effect == 14) {
            ImageEffects.applyEffect14(image1);
            ImageEffects.applyEffect14(image2);
            ImageEffects.applyEffect14(image3);


        } else if(effect == 15) {
            ImageEffects.applyEffect15(image1);
            ImageEffects.applyEffect15(image2);
            ImageEffects.applyEffect15(image3);


        } else if(effect == 16) {
            ImageEffects.applyEffect16(image1);
            ImageEffects.applyEffect16(image2);
            ImageEffects.applyEffect16(image3);


        } else if(effect == 17) {
            ImageEffects.applyEffect17(image1);
            ImageEffects.applyEffect17(image2);
            ImageEffects.applyEffect17(image3);


        } else if(effect == 18) {
            ImageEffects.applyEffect18(image1);
            ImageEffects.applyEffect18(image2);
            ImageEffects.applyEffect18(image3);


        } else if(effect == 19) {
            ImageEffects.applyEffect19(image1);
            ImageEffects.applyEffect19(image2);
            ImageEffects.applyEffect19(image3);


        } else if(effect == 20) {
            ImageEffects.applyEffect20(image1);
            ImageEffects.applyEffect20(image2);
            ImageEffects.applyEffect20(image3);


        } else if(effect == 21) {
            ImageEffects.applyEffect21(image1);
            ImageEffects.applyEffect21(image2);
            ImageEffects.applyEffect21(image3);


        } else if(effect == 22) {
            ImageEffects.applyEffect22(image1);
            ImageEffects.applyEffect22(image2);
            ImageEffects.applyEffect22(image3);


        }
    }

    public void applyInnerMargin(int space){
        image1.setInnerMargin(space);
        image2.setInnerMargin(space);
        image3.setInnerMargin(space);
    }

    /**
     * Sets both the drawable and the view's background color; the color is visible through any
     * transparent part of the drawable.
     */
    public void applyBackground(int bg_id,int color){
        background.setImageResource(bg_id);
        background.setBackgroundColor(color);
    }

    /**
     * Integer division by 2 gives each side half the value, so 9 gives 4 on every side. The cast
     * works only if the container's parent uses FrameLayout.LayoutParams. The params are set back
     * so the new margins take effect in layout.
     */
    public void applyContainerMargin(int margin){
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        params.setMargins(margin/2,margin/2,margin/2,margin/2);
        container.setLayoutParams(params);
    }

    /**
     * Negative input is made positive first, so -45 and 45 both turn each slot 45 degrees
     * clockwise.
     */
    public void applyRotation(int rotation){
        image1.setRotation(Math.abs(rotation));
        image2.setRotation(Math.abs(rotation));
        image3.setRotation(Math.abs(rotation));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored, so a cancelled edit leaves the slot name,
        // outputUri and isImageEdited untouched.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Matches the request code 20 used in PickImage. Once isImageEdited is cleared, later
            // results are ignored until the flag is set to true again.
            if (requestCode == 20 && CollageEditingActivity.isImageEdited) {
                // Picks the slot recorded in onClick, then clears the name. isImageEdited is
                // cleared even when no slot name matches.
                if (CollageEditingActivity.savedImagePath.equals("img1")) {
                    // Writes outputUri into the shared list, the view and the tag, so later taps
                    // open the editor on the edited image. setImageURI shows it without the
                    // 700x700 resize applied in onCreateView. Clearing the slot name stops a later
                    // result from landing in this slot by accident.
                    imageUris.set(0, CollageEditingActivity.outputUri);
                    image1.setImageURI(CollageEditingActivity.outputUri);
                    image1.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.clearEffect(image1);
                    // Slot 1 goes through CollageUtils.setImageSlot, while slots 2 and 3 replace
                    // their ImageSlot entries directly.
                    CollageUtils.setImageSlot("img1",0,CollageEditingActivity.collageImages,0);


                } else if (CollageEditingActivity.savedImagePath.equals("img2")) {
                    imageUris.set(1, CollageEditingActivity.outputUri);
                    image2.setImageURI(CollageEditingActivity.outputUri);
                    image2.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.clearEffect(image2);
                    CollageEditingActivity.collageImages.set(1,new ImageSlot("img2",0));


                } else if (CollageEditingActivity.savedImagePath.equals("img3")) {
                    imageUris.set(2, CollageEditingActivity.outputUri);
                    image3.setImageURI(CollageEditingActivity.outputUri);
                    image3.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.clearEffect(image3);
                    CollageEditingActivity.collageImages.set(2, new ImageSlot("img3",0));

                }
                CollageEditingActivity.isImageEdited = false;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Stores the slot name and its current tag in CollageEditingActivity before PickImage
        // runs, since onActivityResult reads both back. A click on any view other than the three
        // slots matches no case and does nothing.
        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.savedImagePath = "img1";
                CollageEditingActivity.outputUri = (Uri) image1.getTag();
                PickImage(CollageEditingActivity.outputUri);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.savedImagePath = "img2";
                CollageEditingActivity.outputUri = (Uri) image2.getTag();
                PickImage(CollageEditingActivity.outputUri);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.savedImagePath = "img3";
                CollageEditingActivity.outputUri = (Uri) image3.getTag();
                PickImage(CollageEditingActivity.outputUri);
                break;
        }
    }

    private void PickImage(Uri uri){
        // Open the ImageEditActivity; the selected slot is shared through CollageEditingActivity
        Intent intent = new Intent(getActivity(), imaginary.photogridcollage.Activity.ImageEditActivity.class);
        // The fragment starts the activity itself, so the result with code 20 is delivered to this
        // fragment's onActivityResult.
        startActivityForResult(intent, 20);
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        // Returning true, even for ACTION_DRAG_STARTED, is what lets the slot keep getting events
        // from that drag, including ACTION_DROP. Other events fall through the switch and are
        // ignored.
        switch (event.getAction()){
            case DragEvent.ACTION_DRAG_STARTED:
                break;
            case DragEvent.ACTION_DROP:
                ImageView targetSwapView = (ImageView) v;
                // The cast expects a drag started by DragStarter, which stores a DragData as local
                // state. swapDrawables returns a value that is cast to Uri and handed to swapTags
                // along with both views.
                ImageView sourceSwapView = (ImageView)((DragData)event.getLocalState()).view;
                Uri uri = (Uri) CollageUtils.swapDrawables(targetSwapView, sourceSwapView, sourceSwapView.getDrawable(), v);
                CollageUtils.swapTags(sourceSwapView, v, uri);
                break;

        }
        return true;
    }

    @Override
    public void onResume(){
        // Calls only the base implementation.
        super.onResume();
    }
}
