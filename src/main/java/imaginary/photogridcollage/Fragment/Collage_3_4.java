/*
 * Shows three picked photos in one collage layout and lets the host restyle all three together.
 * onCreateView binds three image views, loads the first three Uris of the picker's list through
 * Picasso and stores each Uri as its view's tag for later taps and swaps. The public setters
 * change every image at once and need onCreateView to have run, since the view fields are null
 * before that. A tap passes the slot name and Uri to the editor through static fields of
 * CollageEditingActivity, and onActivityResult writes the edited Uri back. A long-press drag onto
 * another image swaps the two pictures through CollageUtils.
 */
package imaginary.photogridcollage.Fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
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
 * The fragment is the click and drag listener for all three image views, so onClick tells them
 * apart by id and onDrag by the view it is handed.
 */
public class Collage_3_4 extends Fragment implements View.OnClickListener, View.OnDragListener {

    public View rootView;
    /**
     * Static, so every instance of this class shares it. onCreateView points it at the picker's
     * list object itself, so the set calls in onActivityResult also change
     * ImagePickerActivity.selectedImageUris.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    /**
     * firstImage, secondImage and thirdImage map to index 0, 1 and 2 of imageUris and
     * collageImages, and to the names "img1", "img2" and "img3" used in the editor round-trip.
     */
    public TouchImageView firstImage;
    public TouchImageView secondImage;
    public TouchImageView thirdImage;
    /**
     * setContainerMargin casts its layout params to FrameLayout.LayoutParams, so this view must
     * sit directly inside a FrameLayout.
     */
    public LinearLayout containerLayout;
    /**
     * Sits behind the images; setBackgroundImage gives it both a drawable and a color.
     */
    public ImageView backgroundView;

    /**
     * Inflates the layout, wires the three slots and starts their image loads. The picker's list
     * must hold at least three Uris, or get(2) throws IndexOutOfBoundsException before any view is
     * returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_collage_3_4, container, false);
        imageUris = ImagePickerActivity.selectedImageUris;

        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = rootView.findViewById(R.id.iv_Background);
        firstImage = rootView.findViewById(R.id.iv_Image1);
        // Each slot gets its own LongPressListener, which keeps no state, so a long-press drags
        // exactly the view that was pressed.
        firstImage.setOnLongClickListener(new LongPressListener());
        firstImage.setOnClickListener(this);
        firstImage.setOnDragListener(this);
        // Keeps the picture from drawing past the view's outline shape.
        firstImage.setClipToOutline(true);
        secondImage = rootView.findViewById(R.id.iv_Image2);
        secondImage.setOnLongClickListener(new LongPressListener());
        secondImage.setOnClickListener(this);
        secondImage.setOnDragListener(this);
        secondImage.setClipToOutline(true);
        thirdImage = rootView.findViewById(R.id.iv_Image3);
        thirdImage.setOnLongClickListener(new LongPressListener());
        thirdImage.setOnClickListener(this);
        thirdImage.setOnDragListener(this);
        thirdImage.setClipToOutline(true);

        // The Uri's string form is used as a file path, so it must be a plain filesystem path
        // rather than a scheme-prefixed Uri for the file to be found; otherwise the error drawable
        // shows.
        RequestCreator firstRequest = Picasso.with(getActivity())
                .load(new File(imageUris.get(0).toString()));
        // Decodes the bitmap scaled to fit inside 700 by 700 pixels with its aspect ratio kept: a
        // 4000x3000 photo scales by 0.175 to 700x525.
        firstRequest.resize(700, 700).centerInside();
        // ic_add shows while loading, and no_image replaces it if the file cannot be read or
        // decoded.
        firstRequest.placeholder(R.drawable.ic_add);
        firstRequest.error(R.drawable.no_image);
        // No callback is passed, so the fragment is not told when the load finishes or fails.
        firstRequest.into(firstImage, null);

        RequestCreator secondRequest = Picasso.with(getActivity())
                .load(new File(imageUris.get(1).toString()));
        secondRequest.resize(700, 700).centerInside();
        secondRequest.placeholder(R.drawable.ic_add);
        secondRequest.error(R.drawable.no_image);
        secondRequest.into(secondImage, null);

        // The third slot repeats the same request for index 2.
        RequestCreator thirdRequest = Picasso.with(getActivity())
                .load(new File(imageUris.get(2).toString()));
        thirdRequest.resize(700, 700).centerInside();
        thirdRequest.placeholder(R.drawable.ic_add);
        thirdRequest.error(R.drawable.no_image);
        thirdRequest.into(thirdImage, null);

        // These tags record which Uri each slot shows: onClick reads them to pick the image to
        // edit, and a drop exchanges them along with the pictures.
        firstImage.setTag(imageUris.get(0));
        secondImage.setTag(imageUris.get(1));
        thirdImage.setTag(imageUris.get(2));

        return rootView;
    }

    //=============================================All Functions===================================================================================================

    /*==========Set Corner Radius=========*/
    public void applyCornerRadius(int value){
        // Quarters the slider value. The division runs on ints before widening to float, so 10
        // gives 2.0 and 3 gives 0.0.
        int CornerValue = value;
        float val = CornerValue / 4;

        // The same radius goes to all three slots.
        firstImage.setCORNER_RADIUS(val);
        secondImage.setCORNER_RADIUS(val);
        thirdImage.setCORNER_RADIUS(val);
    }

    /*==========Apply All the Effects=========*/
    public void applyEffect(int value){
        // Values 0 through 22 each select one effect, which is applied to all three images. Any
        // other value, negatives included, leaves the images as they are.
        int effectValue = value;
        if(effectValue == 0){
            ImageEffects.effect0(firstImage); ImageEffects.effect0(secondImage); ImageEffects.effect0(thirdImage);
        }
        else if(effectValue == 1){
            ImageEffects.effect1(firstImage); ImageEffects.effect1(secondImage); ImageEffects.effect1(thirdImage);
        }
        else if(effectValue == 2){
            ImageEffects.effect2(firstImage); ImageEffects.effect2(secondImage); ImageEffects.effect2(thirdImage);
        }
        else if(effectValue == 3){
            ImageEffects.effect3(firstImage); ImageEffects.effect3(secondImage); ImageEffects.effect3(thirdImage);
        }
        else if(effectValue == 4){
            ImageEffects.effect4(firstImage); ImageEffects.effect4(secondImage); ImageEffects.effect4(thirdImage);
        }
        else if(effectValue == 5){
            ImageEffects.effect5(firstImage); ImageEffects.effect5(secondImage); ImageEffects.effect5(thirdImage);
        }
        else if(effectValue == 6){
            ImageEffects.effect6(firstImage); ImageEffects.effect6(secondImage); ImageEffects.effect6(thirdImage);
        }
        else if(effectValue == 7){
            ImageEffects.effect7(firstImage); ImageEffects.effect7(secondImage); ImageEffects.effect7(thirdImage);
        }
        else if(effectValue == 8){
            ImageEffects.effect8(firstImage); ImageEffects.effect8(secondImage); ImageEffects.effect8(thirdImage);
        }
        else if(effectValue == 9){
            ImageEffects.effect9(firstImage); ImageEffects.effect9(secondImage); ImageEffects.effect9(thirdImage);
        }
        else if(effectValue == 10){
            ImageEffects.effect10(firstImage); ImageEffects.effect10(secondImage); ImageEffects.effect10(thirdImage);
        }
        else if(effectValue == 11){
            ImageEffects.effect11(firstImage); ImageEffects.effect11(secondImage); ImageEffects.effect11(thirdImage);
        }
        else if(effectValue == 12){
            ImageEffects.effect12(firstImage); ImageEffects.effect12(secondImage); ImageEffects.effect12(thirdImage);
        }
        else if(effectValue == 13){
            ImageEffects.effect13(firstImage); ImageEffects.effect13(secondImage); ImageEffects.effect13(thirdImage);
        }
        else if(effectValue == 14){
            ImageEffects.effect14(firstImage); ImageEffects.effect14(secondImage); ImageEffects.effect14(thirdImage);
        }
        else if(effectValue == 15){
            ImageEffects.effect15(firstImage); ImageEffects.effect15(secondImage); ImageEffects.effect15(thirdImage);
        }
        else if(effectValue == 16){
            ImageEffects.effect16(firstImage); ImageEffects.effect16(secondImage); ImageEffects.effect16(thirdImage);
        }
        else if(effectValue == 17){
            ImageEffects.effect17(firstImage); ImageEffects.effect17(secondImage); ImageEffects.effect17(thirdImage);
        }
        else if(effectValue == 18){
            ImageEffects.effect18(firstImage); ImageEffects.effect18(secondImage); ImageEffects.effect18(thirdImage);
        }
        else if(effectValue == 19){
            ImageEffects.effect19(firstImage); ImageEffects.effect19(secondImage); ImageEffects.effect19(thirdImage);
        }
        else if(effectValue == 20){
            ImageEffects.effect20(firstImage); ImageEffects.effect20(secondImage); ImageEffects.effect20(thirdImage);
        }
        else if(effectValue == 21){
            ImageEffects.effect21(firstImage); ImageEffects.effect21(secondImage); ImageEffects.effect21(thirdImage);
        }
        else if(effectValue == 22){
            ImageEffects.effect22(firstImage); ImageEffects.effect22(secondImage); ImageEffects.effect22(thirdImage);
        }

    }

    /*==========Set Background Image=========*/
    public void setBackgroundImage(int image, int color){

        // The resource is drawn as the view's image and the color fills its background behind it,
        // so transparent parts of the resource let the color show through.
        backgroundView.setImageResource(image);
        backgroundView.setBackgroundColor(color);

    }

    /*==========Set Margin To container Layout=========*/
    public void setContainerMargin(int value){

        // Throws ClassCastException if containerLayout's parent is not a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        // Half the value goes to every side, in pixels. Integer halving makes 15 give 7 per side,
        // so the images lose 14 pixels of width and 14 of height.
        params.setMargins(value / 2, value / 2, value / 2, value / 2);
        // Setting the params again is what makes the view lay out anew; editing the object alone
        // would not be picked up.
        containerLayout.setLayoutParams(params);

    }

    /*==========Rotate All images=========*/
    public void rotateImages(int value){
        // Negative angles are made positive, so -30 and 30 both turn each image 30 degrees
        // clockwise around its own pivot, which is its center by default.
        float iv = Math.abs(value);
            firstImage.setRotation(iv);
            secondImage.setRotation(iv);
            thirdImage.setRotation(iv);
    }

    //============== Takes Image From Edited Activity and set It =======================
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results come here because onClick used this fragment's own startActivityForResult. Every
        // slot uses request code 20, so the slot is identified by savedImagePath, not by the code.
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit or any other request code changes nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            // Acts only while the editor has set isImageEdited. It is reset at the end, so a
            // repeated result is not applied twice.
            if ((CollageEditingActivity.isImageEdited == true)) {
                // At most one branch runs, chosen by the name onClick stored. An empty or unknown
                // name goes straight to clearing isImageEdited.
                if (CollageEditingActivity.savedImagePath.equals("img1")) {

                    // Passing CollageEditing Activity uri to ImageUris Arrylist
                    imageUris.set(0, CollageEditingActivity.outputUri);
                    // The edited image is loaded straight from the Uri, so unlike the first load
                    // it is not resized to 700 by 700.
                    firstImage.setImageURI(CollageEditingActivity.outputUri);
                    firstImage.setTag(CollageEditingActivity.outputUri);
                    // Clearing the name means a later result that arrives without a new tap
                    // matches no branch.
                    CollageEditingActivity.savedImagePath = "";
                    // Only the replaced image gets effect0; the other two keep whatever effect
                    // they had before.
                    ImageEffects.effect0(firstImage);

                    // update collageImages
                    CollageUtils.setImageSlot("img1", 0, CollageEditingActivity.collageImages, 0);

                } else if (CollageEditingActivity.savedImagePath.equals("img2")) {
                    imageUris.set(1, CollageEditingActivity.outputUri);
                    secondImage.setImageURI(CollageEditingActivity.outputUri);
                    secondImage.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    // This slot's collageImages entry is replaced with a new ImageSlot directly,
                    // where the first branch goes through CollageUtils.setImageSlot.
                    ImageEffects.effect0(secondImage);

                    // update collageImages
                    CollageEditingActivity.collageImages.set(1, new ImageSlot("img2", 0));

                } else if (CollageEditingActivity.savedImagePath.equals("img3")) {
                    // The third slot repeats the same steps on index 2.
                    imageUris.set(2, CollageEditingActivity.outputUri);
                    thirdImage.setImageURI(CollageEditingActivity.outputUri);
                    thirdImage.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.effect0(thirdImage);

                    // update collageImages
                    CollageEditingActivity.collageImages.set(2, new ImageSlot("img3", 0));
                }

                CollageEditingActivity.isImageEdited = false;
            }
        }
    }

    /*==========Launch Image Edit Activity for image edit=========*/
    @Override
    public void onClick(View v) {
        // Each tap stores the slot name and its current Uri in CollageEditingActivity's static
        // fields before starting the editor, so both are in place when it opens; onActivityResult
        // later reads the same name.
        switch (v.getId()) {

            case R.id.iv_Image1:
                CollageEditingActivity.savedImagePath = "img1";          // For Identify which image is opened to edit
                // The tag holds the Uri that this slot currently shows.
                CollageEditingActivity.outputUri = (Uri) firstImage.getTag();
                Intent intent1 = new Intent(getActivity(), ImageEditActivity.class);
                // Launching from the fragment rather than the activity routes the result to this
                // fragment's onActivityResult.
                startActivityForResult(intent1, 20);
                break;

            case R.id.iv_Image2:
                CollageEditingActivity.savedImagePath = "img2";
                CollageEditingActivity.outputUri = (Uri) secondImage.getTag();
                Intent intent2 = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent2, 20);
                break;

            case R.id.iv_Image3:
                CollageEditingActivity.savedImagePath = "img3";
                CollageEditingActivity.outputUri = (Uri) thirdImage.getTag();
                Intent intent3 = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent3, 20);
                break;

        }

    }

    /*==========Workout For Swap images=========*/
    @Override
    public boolean onDrag(View view, DragEvent dragEvent) {
        // Each image view gets every event of a drag; only ACTION_DROP does work, and only on the
        // view the drag was released over.
        switch (dragEvent.getAction()) {
            // Nothing to prepare here, but returning true for this event is what lets this view go
            // on to receive the drop.
            case DragEvent.ACTION_DRAG_STARTED:
                break;
            case DragEvent.ACTION_DROP:
                // Handle drop
                ImageView droppedImageView = (ImageView) view;
                // The local state is the DragState built in LongPressListener, so it holds the
                // view the drag started from. It only exists for drags started in this activity.
                DragState dragState = (DragState) dragEvent.getLocalState();

                // Get the source and target ImageViews
                ImageView sourceImageView = (ImageView) dragState.view;
                ImageView targetImageView = droppedImageView;

                // Get the Drawable of the source ImageView
                Drawable sourceDrawable = sourceImageView.getDrawable();

                // Resolve the Uri from the source and target views
                Uri tempUri = (Uri) CollageUtils.swapDrawables(droppedImageView, sourceImageView, sourceDrawable, view);

                // Swap the images of the two views
                CollageUtils.swapTags(sourceImageView, targetImageView, tempUri);

                break;
        }
        // True is returned for every action, so any slot accepts a drag from any other; actions
        // other than started and drop pass through without work.
        return true;
    }

    /**
     * Starts a drag from a long-pressed slot. As an inner class, each instance keeps a reference
     * to the fragment.
     */
    public final class LongPressListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View view) {

            // The clip carries no data, because the drop handler finds the source view through the
            // local state instead.
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);

            // Wraps the pressed view so that onDrag can tell which slot the drag came from.
            DragState dragState = new DragState(view);

            // Flags 0 keeps the drag inside this app's windows, and the shadow is drawn from the
            // pressed view. Returning true consumes the long-press, so the tap that opens the
            // editor does not also fire.
            view.startDrag(data, shadowBuilder, dragState, 0);
            return true;
        }
    }

    /**
     * Carries a drag's source view from onLongClick to onDrag as the drag's local state.
     */
    public class DragState {
        public View view;

        public DragState(View view) {
            this.view = view;
        }
    }

    /**
     * Only defers to the base class; the images are loaded once in onCreateView, not on each
     * resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
