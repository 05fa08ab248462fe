/*
 * Shows four picked photos in a fixed layout and lets the user edit, swap and restyle them.
 * onCreateView inflates the layout, binds the four TouchImageView slots, loads the first four Uris
 * from the picker's shared list with Picasso, and tags each slot with its Uri. A tap stores the
 * slot name and its Uri in static fields of CollageEditingActivity and starts ImageEditActivity
 * with request code 20. onActivityResult reads those fields back to place the edited image in the
 * right slot and in the shared lists. A long press starts a drag that carries the source view in a
 * DragState, and a drop on a slot swaps drawables and tags through CollageUtils, while the public
 * apply and set methods restyle all slots or the container together.
 */
package imaginary.photogridcollage.Fragment;

import android.annotation.SuppressLint;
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

/**
 * The fragment serves as click listener and drag listener for all four slots, so a single onClick
 * and a single onDrag handle every image, telling slots apart by view ID or by the event's local
 * state.
 */
public class Collage_4_18 extends Fragment implements View.OnClickListener
        ,View.OnDragListener {

    /**
     * Static and shared by every instance of this class. onCreateView assigns it the picker's
     * list, so set calls here change that very list object. Indices 0 to 3 match touchImage1 to
     * touchImage4.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    public View rootView;
    /**
     * Parent of the slots; applyContainerMargin adjusts its margins within its own parent.
     */
    public LinearLayout container;
    /**
     * Drawn beneath the slots; setBackgroundImage replaces its drawable and background color.
     */
    public ImageView backgroundImage;
    /**
     * Every slot carries its current Uri as its view tag; onClick hands it to the editor and the
     * drop handler swaps it.
     */
    public TouchImageView touchImage1;
    public TouchImageView touchImage2;
    public TouchImageView touchImage3;
    public TouchImageView touchImage4;
    /**
     * Empty public constructor, which the platform needs to re-create the fragment after a
     * configuration change or process restart.
     */
    public Collage_4_18() {}

    /**
     * Builds and wires the view. ImagePickerActivity.selectedImageUris must hold at least four
     * entries, because get(0) to get(3) throw IndexOutOfBoundsException otherwise.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the framework adds the returned view to the parent on its
        // own.
        rootView = inflater.inflate(R.layout.fragment_collage_4_18, container, false);

        // A reference assignment, not a copy, so this fragment and the picker share one list and
        // edits here show up there.
        imageUris = ImagePickerActivity.selectedImageUris;

        this.container = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundImage = rootView.findViewById(R.id.iv_Background);

        touchImage1 = rootView.findViewById(R.id.iv_Image1);
        // Each slot gets its own long-press listener for dragging, plus this fragment for taps and
        // for drag events, so any slot can be source or drop target.
        touchImage1.setOnLongClickListener(new DragStartListener());
        touchImage1.setOnClickListener(Collage_4_18.this);
        touchImage1.setOnDragListener(Collage_4_18.this);
        // Clips the slot's drawing to its outline, so the image stays inside the view's shape.
        touchImage1.setClipToOutline(true);


        touchImage2 = rootView.findViewById(R.id.iv_Image2);
        touchImage2.setOnLongClickListener(new DragStartListener());
        touchImage2.setOnClickListener(Collage_4_18.this);
        touchImage2.setOnDragListener(Collage_4_18.this);
        touchImage2.setClipToOutline(true);


        touchImage3 = rootView.findViewById(R.id.iv_Image3);
        touchImage3.setOnLongClickListener(new DragStartListener());
        touchImage3.setOnClickListener(Collage_4_18.this);
        touchImage3.setOnDragListener(Collage_4_18.this);
        touchImage3.setClipToOutline(true);


        touchImage4 = rootView.findViewById(R.id.iv_Image4);
        touchImage4.setOnLongClickListener(new DragStartListener());
        touchImage4.setOnClickListener(Collage_4_18.this);
        touchImage4.setOnDragListener(Collage_4_18.this);
        touchImage4.setClipToOutline(true);

        // The Uri's string form is wrapped in a File, so the stored value must be a file system
        // path; an unreadable file shows the error drawable instead.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // Scales down to fit within 700 by 700 and keeps the aspect ratio, so an 800 by 1600 photo
        // is decoded as 350 by 700.
        request1.resize(700, 700).centerInside();
        // ic_add shows during the load and no_image on failure; passing null to into means no
        // callback runs when loading ends.
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        request1.into(touchImage1, null);

        // Slots two to four repeat the same request with indices 1, 2 and 3.
        RequestCreator request2 = Picasso.with(getActivity()).load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700).centerInside();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(touchImage2, null);

        RequestCreator request3 = Picasso.with(getActivity()).load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700).centerInside();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(touchImage3, null);

        RequestCreator request4 = Picasso.with(getActivity()).load(new File(imageUris.get(3).toString()));
        request4.resize(700, 700).centerInside();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(touchImage4, null);

        // Picasso loads in the background, so these tags hold the Uris right away, before any
        // bitmap arrives; clicks and drops read them.
        touchImage1.setTag(imageUris.get(0));
        touchImage2.setTag(imageUris.get(1));
        touchImage3.setTag(imageUris.get(2));
        touchImage4.setTag(imageUris.get(3));

        return rootView;
    }

    public void applyCornerRadius(int radius) {

        // Integer division happens before widening to float, so 14 gives 3, then 3.0f, and any
        // input from 0 to 3 gives 0.
        float getRadius = radius / 4;

        touchImage1.setCORNER_RADIUS(getRadius);
        touchImage2.setCORNER_RADIUS(getRadius);
        touchImage3.setCORNER_RADIUS(getRadius);
        touchImage4.setCORNER_RADIUS(getRadius);
    }

    /**
     * Maps effectType 0 to 22 to the matching ImageEffects method and applies it to all four slots
     * in turn; any value outside that range leaves the slots unchanged.
     */
    public void applyEffect(int effectType){

        if (effectType == 0){
            ImageEffects.applyEffect0(touchImage1);
            ImageEffects.applyEffect0(touchImage2);
            ImageEffects.applyEffect0(touchImage3);
            ImageEffects.applyEffect0(touchImage4);
        }
        else if (effectType == 1){
            ImageEffects.applyEffect1(touchImage1);
            ImageEffects.applyEffect1(touchImage2);
            ImageEffects.applyEffect1(touchImage3);
            ImageEffects.applyEffect1(touchImage4);
        }
        else if (effectType == 2){
            ImageEffects.applyEffect2(touchImage1);
            ImageEffects.applyEffect2(touchImage2);
            ImageEffects.applyEffect2(touchImage3);
            ImageEffects.applyEffect2(touchImage4);
        }
        else if (effectType == 3){
            ImageEffects.applyEffect3(touchImage1);
            ImageEffects.applyEffect3(touchImage2);
            ImageEffects.applyEffect3(touchImage3);
            ImageEffects.applyEffect3(touchImage4);
        }
        else if (effectType == 4){
            ImageEffects.applyEffect4(touchImage1);
            ImageEffects.applyEffect4(touchImage2);
            ImageEffects.applyEffect4(touchImage3);
            ImageEffects.applyEffect4(touchImage4);
        }
        else if (effectType == 5){
            ImageEffects.applyEffect5(touchImage1);
            ImageEffects.applyEffect5(touchImage2);
            ImageEffects.applyEffect5(touchImage3);
            ImageEffects.applyEffect5(touchImage4);
        }
        else if (effectType == 6){
            ImageEffects.applyEffect6(touchImage1);
            ImageEffects.applyEffect6(touchImage2);
            ImageEffects.applyEffect6(touchImage3);
            ImageEffects.applyEffect6(touchImage4);
        }
        else if (effectType == 7){
            ImageEffects.applyEffect7(touchImage1);
            ImageEffects.applyEffect7(touchImage2);
            ImageEffects.applyEffect7(touchImage3);
            ImageEffects.applyEffect7(touchImage4);
        }
        else if (effectType == 8){
            ImageEffects.applyEffect8(touchImage1);
            ImageEffects.applyEffect8(touchImage2);
            ImageEffects.applyEffect8(touchImage3);
            ImageEffects.applyEffect8(touchImage4);
        }
        else if (effectType == 9){
            ImageEffects.applyEffect9(touchImage1);
            ImageEffects.applyEffect9(touchImage2);
            ImageEffects.applyEffect9(touchImage3);
            ImageEffects.applyEffect9(touchImage4);
        }
        else if (effectType == 10){
            ImageEffects.applyEffect10(touchImage1);
            ImageEffects.applyEffect10(touchImage2);
            ImageEffects.applyEffect10(touchImage3);
            ImageEffects.applyEffect10(touchImage4);
        }
        else if (effectType == 11){
            ImageEffects.applyEffect11(touchImage1);
            ImageEffects.applyEffect11(touchImage2);
            ImageEffects.applyEffect11(touchImage3);
            ImageEffects.applyEffect11(touchImage4);
        }
        else if (effectType == 12){
            ImageEffects.applyEffect12(touchImage1);
            ImageEffects.applyEffect12(touchImage2);
            ImageEffects.applyEffect12(touchImage3);
            ImageEffects.applyEffect12(touchImage4);
        }
        else if (effectType == 13){
            ImageEffects.applyEffect13(touchImage1);
            ImageEffects.applyEffect13(touchImage2);
            ImageEffects.applyEffect13(touchImage3);
            ImageEffects.applyEffect13(touchImage4);
        }
        else if (effectType == 14){
            ImageEffects.applyEffect14(touchImage1);
            ImageEffects.applyEffect14(touchImage2);
            ImageEffects.applyEffect14(touchImage3);
            ImageEffects.applyEffect14(touchImage4);
        }
        else if (effectType == 15){
            ImageEffects.applyEffect15(touchImage1);
            ImageEffects.applyEffect15(touchImage2);
            ImageEffects.applyEffect15(touchImage3);
            ImageEffects.applyEffect15(touchImage4);
        }
        else if (effectType == 16){
            ImageEffects.applyEffect16(touchImage1);
            ImageEffects.applyEffect16(touchImage2);
            ImageEffects.applyEffect16(touchImage3);
            ImageEffects.applyEffect16(touchImage4);
        }
        else if (effectType == 17){
            ImageEffects.applyEffect17(touchImage1);
            ImageEffects.applyEffect17(touchImage2);
            ImageEffects.applyEffect17(touchImage3);
            ImageEffects.applyEffect17(touchImage4);
        }
        else if (effectType == 18){
            ImageEffects.applyEffect18(touchImage1);
            ImageEffects.applyEffect18(touchImage2);
            ImageEffects.applyEffect18(touchImage3);
            ImageEffects.applyEffect18(touchImage4);
        }
        else if (effectType == 19){
            ImageEffects.applyEffect19(touchImage1);
            ImageEffects.applyEffect19(touchImage2);
            ImageEffects.applyEffect19(touchImage3);
            ImageEffects.applyEffect19(touchImage4);
        }
        else if (effectType == 20){
            ImageEffects.applyEffect20(touchImage1);
            ImageEffects.applyEffect20(touchImage2);
            ImageEffects.applyEffect20(touchImage3);
            ImageEffects.applyEffect20(touchImage4);
        }
        else if (effectType == 21){
            ImageEffects.applyEffect21(touchImage1);
            ImageEffects.applyEffect21(touchImage2);
            ImageEffects.applyEffect21(touchImage3);
            ImageEffects.applyEffect21(touchImage4);
        }
        else if (effectType == 22){
            ImageEffects.applyEffect22(touchImage1);
            ImageEffects.applyEffect22(touchImage2);
            ImageEffects.applyEffect22(touchImage3);
            ImageEffects.applyEffect22(touchImage4);
        }
    }

    /**
     * Hands the same width, unscaled, to each slot's setInnerMargin.
     */
    public void applyInnerMargin(int margin_width) {
        touchImage1.setInnerMargin(margin_width);
        touchImage2.setInnerMargin(margin_width);
        touchImage3.setInnerMargin(margin_width);
        touchImage4.setInnerMargin(margin_width);
    }

    /**
     * The resource becomes the image content and the color the view background behind it, so the
     * color shows through transparent areas.
     */
    public void setBackgroundImage(int resId, int color) {
        backgroundImage.setImageResource(resId);
        backgroundImage.setBackgroundColor(color);
    }
    public void applyContainerMargin(int margin_width) {

        // The cast requires container's parent to be a FrameLayout; another parent type would
        // throw ClassCastException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container
                .getLayoutParams();
        // Halved and applied to all four sides: 20 becomes 10 on each side, and with integer
        // division 21 becomes 10 as well.
        margin_width = margin_width / 2;
        params.setMargins(margin_width, margin_width, margin_width, margin_width);
        // Setting the params again requests a layout pass, so the new margins take effect.
        container.setLayoutParams(params);
    }

    public void applyRotation(int degrees) {
        // Negative inputs become positive, so -45 and 45 both rotate each slot 45 degrees about
        // its pivot, all four by the same amount.
        float getDegree = Math.abs(degrees);

        touchImage1.setRotation(getDegree);
        touchImage2.setRotation(getDegree);
        touchImage3.setRotation(getDegree);
        touchImage4.setRotation(getDegree);
    }


    /**
     * Acts only on request code 20 with RESULT_OK and while CollageEditingActivity.isImageEdited
     * is true. The returned intent is not read, because the result travels through static fields.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 20){
                if (CollageEditingActivity.isImageEdited){
                    // savedImagePath holds the slot name set by onClick; img1 to img4 map to list
                    // index 0 to 3.
                    if (CollageEditingActivity.savedImagePath.equals("img1")){
                        //set image into layout
                        imageUris.set(0,CollageEditingActivity.outputUri);
                        // The edited image is set straight from its Uri, so Picasso's 700 by 700
                        // resize does not apply to it.
                        touchImage1.setImageURI(CollageEditingActivity.outputUri);
                        touchImage1.setTag(CollageEditingActivity.outputUri);
                        // Cleared so that a later result cannot match this slot a second time.
                        CollageEditingActivity.savedImagePath = "";

                        //first time apply effect
                        ImageEffects.applyEffect0(touchImage1);

                        //store effect and transform to list
                        CollageUtils.setImageSlot("img1",0,CollageEditingActivity.collageImages,
                                0);
                    }
                    else if (CollageEditingActivity.savedImagePath.equals("img2")){
                        //set image into layout
                        imageUris.set(1,CollageEditingActivity.outputUri);
                        // Slots two to four repeat these steps and record their entry by storing a
                        // new ImageSlot with their name and 0 at their index in collageImages.
                        touchImage2.setImageURI(CollageEditingActivity.outputUri);
                        touchImage2.setTag(CollageEditingActivity.outputUri);
                        CollageEditingActivity.savedImagePath = "";

                        //first time apply effect
                        ImageEffects.applyEffect0(touchImage2);

                        //store effect and transform to list
                        CollageEditingActivity.collageImages.set(1, new ImageSlot("img2",0));
                    }
                    else if (CollageEditingActivity.savedImagePath.equals("img3")){
                        //set image into layout
                        imageUris.set(2,CollageEditingActivity.outputUri);
                        touchImage3.setImageURI(CollageEditingActivity.outputUri);
                        touchImage3.setTag(CollageEditingActivity.outputUri);
                        CollageEditingActivity.savedImagePath = "";

                        //first time apply effect
                        ImageEffects.applyEffect0(touchImage3);

                        //store effect and transform to list
                        CollageEditingActivity.collageImages.set(2, new ImageSlot("img3",0));
                    }
                    else if (CollageEditingActivity.savedImagePath.equals("img4")){
                        //set image into layout
                        imageUris.set(3,CollageEditingActivity.outputUri);
                        touchImage4.setImageURI(CollageEditingActivity.outputUri);
                        touchImage4.setTag(CollageEditingActivity.outputUri);
                        CollageEditingActivity.savedImagePath = "";

                        //first time apply effect
                        ImageEffects.applyEffect0(touchImage4);

                        //store effect and transform to list
                        CollageEditingActivity.collageImages.set(3, new ImageSlot("img4",0));
                    }
                    // Reset after any branch, so a later RESULT_OK without a new edit leaves the
                    // slots untouched.
                    CollageEditingActivity.isImageEdited = false;
                }
            }
        }
    }

    /**
     * Stores the tapped slot's name and current Uri in CollageEditingActivity's static fields,
     * then opens ImageEditActivity. The result comes back to onActivityResult under request code
     * 20. Any other view ID falls to default and does nothing.
     */
    @Override
    public void onClick(View v) {
        Intent getEditIntent;
        switch (v.getId()){
            case R.id.iv_Image1:
                CollageEditingActivity.savedImagePath = "img1";
                // A null tag makes outputUri null.
                CollageEditingActivity.outputUri = (Object) touchImage1.getTag() !=null ?
                        (Uri) touchImage1.getTag() : null;
                getEditIntent = new Intent(getActivity(), ImageEditActivity.class);
                // Fragment.startActivityForResult delivers the result to this fragment's
                // onActivityResult, not only to the host activity.
                startActivityForResult(getEditIntent, 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.savedImagePath = "img2";
                CollageEditingActivity.outputUri = (Object) touchImage2.getTag() !=null ?
                        (Uri) touchImage2.getTag() : null;
                getEditIntent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(getEditIntent, 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.savedImagePath = "img3";
                CollageEditingActivity.outputUri = (Object) touchImage3.getTag() !=null ?
                        (Uri) touchImage3.getTag() : null;
                getEditIntent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(getEditIntent, 20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.savedImagePath = "img4";
                CollageEditingActivity.outputUri = (Object) touchImage4.getTag() !=null ?
                        (Uri) touchImage4.getTag() : null;
                getEditIntent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(getEditIntent, 20);
                break;
            default: break;
        }
    }

    /**
     * Returning true for every action, ACTION_DRAG_STARTED included, tells the framework this slot
     * wants the drag's later events and accepts the drop.
     */
    @SuppressLint("NewApi")
    @Override
    public boolean onDrag(View view, DragEvent dragEvent) {
        switch (dragEvent.getAction()) {

            case DragEvent.ACTION_DRAG_STARTED: // Start Drag Action
                break;

            case DragEvent.ACTION_DRAG_ENTERED: // Drag Action Entered
                break;

            case DragEvent.ACTION_DRAG_EXITED: // Drag Action Exited
                break;

            // getLocalState yields the DragState given to startDrag; it is available only within
            // the activity that started the drag. view is the drop target and state.view is the
            // long-pressed source. swapDrawables gets target, source, the source's drawable and
            // target; its return value must be a Uri or null, or the cast throws
            // ClassCastException, before it goes with source and target to swapTags.
            case DragEvent.ACTION_DROP: // Drag Action Drop
                // On Drop Replace Image with the other

                // Instantiating State Dragged
                DragState state = (DragState) dragEvent.getLocalState();

                // On the target View set State View Image
                ImageView imgView1 = (ImageView) view;
                // On the source View set Target View Image
                ImageView imgView2 = (ImageView) state.view;
                // Replace Image in view
                CollageUtils.swapTags(imgView2,view,
                        (Uri) CollageUtils.swapDrawables(imgView1,imgView2,imgView2.getDrawable(),view));

                break;
            case DragEvent.ACTION_DRAG_ENDED: // Drag Action Finished
                break;
            default:
                break;
        }

        return true;
    }

    /**
     * Only calls the base class; nothing is reloaded on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Begins a drag from a long-pressed slot. The ClipData is an empty plain-text item; the
     * dragged view travels as a DragState local state for onDrag to read on drop, and flags 0 asks
     * for no special drag behavior.
     */
    public final class DragStartListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            // Instantiating the Drag Shadow Builder
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
            // Start Drag Action
            v.startDrag(ClipData.newPlainText("","")
                    , shadowBuilder
                    , new DragState(v)
                    , 0);
            // Returning true consumes the long press, so the slot's click listener does not also
            // fire and open the editor.
            return true;
        }
    }

    // State Dragged View
    public class DragState {

        // Dragged view
        public View view;

        // Parameterised Constructor
        public DragState(View v) {
            // Holds the source view so the drop target can reach its drawable and tag.
            this.view = v;
        }
    }

}
