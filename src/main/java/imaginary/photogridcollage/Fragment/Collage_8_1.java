/*
 * Shows eight photos in one collage layout, one per slot, and lets the user rearrange, edit and
 * restyle them. onCreateView reads the first eight Uris from the picker's shared list, loads each
 * through Picasso and stores the Uri as that slot's tag. A long press starts a drag that swaps two
 * slots on drop. A tap records the slot key and Uri in CollageEditingActivity's static fields and
 * opens ImageEditActivity, and onActivityResult writes the edited Uri back into the slot, the Uri
 * list and collageImages. The public setters restyle the container, the background or all eight
 * slots at once, and they need onCreateView to have run first because they dereference the view
 * fields.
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
import com.squareup.picasso.RequestCreator;
import unnamed.ImageSlot;

public class Collage_8_1 extends Fragment implements View.OnClickListener, View.OnDragListener{

    /**
     * Request code passed to startActivityForResult in onClick; onActivityResult applies a result
     * only when it matches this value.
     */
    private static final int REQUEST_EDIT = 20;

    /**
     * The eight collage slots, bound in onCreateView. Each one is a tap target, a long-press drag
     * source and a drop target, and its tag holds the Uri it currently shows.
     */
    public TouchImageView image1,image2,image3,image4,image5,image6,image7,image8;
    /**
     * Inflated layout for this fragment, kept so onCreateView can look up its children and return
     * it.
     */
    public View rootView;
    /**
     * Frame around the slots, whose margins setContainerMargin changes. Its layout params are cast
     * to FrameLayout.LayoutParams, so its parent in the layout has to be a FrameLayout.
     */
    public LinearLayout container;
    /**
     * Backdrop behind the slots. The style setters give it both an image and a background colour,
     * so the colour shows wherever the image is transparent.
     */
    public ImageView background;
    /**
     * Static, so every instance of this class shares one list. onCreateView assigns it the
     * picker's list object itself rather than a copy, which means the writes in onActivityResult
     * also change ImagePickerActivity.selectedImageUris.
     */
    public static ArrayList<Uri> imageUris=new ArrayList<>();

    @Override
    public void onResume() {
        super.onResume();
    }
    /**
     * Builds the view in a fixed order: inflate, bind and wire the eight slots, start a Picasso
     * load for each slot, then tag each slot with its Uri. The picker list must hold at least
     * eight entries, because indexes 0 to 7 are read unchecked and a shorter list throws
     * IndexOutOfBoundsException before the view is returned.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView=inflater.inflate(R.layout.fragment_collage_8_1, container, false);
        // Index i of this list feeds slot i+1 both here and in onActivityResult, so the list order
        // decides which photo lands in which slot.
        imageUris=ImagePickerActivity.selectedImageUris;

        this.container=rootView.findViewById(R.id.fl_Container_Fragment);
        background=rootView.findViewById(R.id.iv_Background);

        // Target size in pixels for every Picasso decode. Combined with centerInside, the image is
        // scaled to fit inside 700 by 700 with its aspect ratio kept, so a 1400 by 1050 photo
        // decodes at 700 by 525.
        final int w=700,h=700;

        // Each slot gets the same four settings: a fresh DragStarter for long presses, this
        // fragment for taps and drops, and clipping to the view's outline so its drawing stays
        // inside that shape.
        image1=rootView.findViewById(R.id.iv_Image1);
        image1.setOnLongClickListener(new DragStarter());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        image1.setClipToOutline(true);

        image2=rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new DragStarter());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setClipToOutline(true);

        image3=rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new DragStarter());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setClipToOutline(true);

        image4=rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new DragStarter());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setClipToOutline(true);

        image5=rootView.findViewById(R.id.iv_Image5);
        image5.setOnLongClickListener(new DragStarter());
        image5.setOnClickListener(this);
        image5.setOnDragListener(this);
        image5.setClipToOutline(true);

        image6=rootView.findViewById(R.id.iv_Image6);
        image6.setOnLongClickListener(new DragStarter());
        image6.setOnClickListener(this);
        image6.setOnDragListener(this);
        image6.setClipToOutline(true);

        image7=rootView.findViewById(R.id.iv_Image7);
        image7.setOnLongClickListener(new DragStarter());
        image7.setOnClickListener(this);
        image7.setOnDragListener(this);
        image7.setClipToOutline(true);

        image8=rootView.findViewById(R.id.iv_Image8);
        image8.setOnLongClickListener(new DragStarter());
        image8.setOnClickListener(this);
        image8.setOnDragListener(this);
        image8.setClipToOutline(true);

        // The Uri's string form is passed to File and treated as a path on disk. The ic_add
        // drawable shows while loading and no_image shows if the load fails.
        RequestCreator request1=Picasso.with(getActivity())
                .load(new File(imageUris.get(0).toString()));
        request1.resize(w,h).centerInside();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // Passing a null callback means this code receives no notice when the load succeeds or
        // fails; the error drawable is the only sign of a failure.
        request1.into(image1,null);

        RequestCreator request2=Picasso.with(getActivity())
                .load(new File(imageUris.get(1).toString()));
        request2.resize(w,h).centerInside();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(image2,null);

        RequestCreator request3=Picasso.with(getActivity())
                .load(new File(imageUris.get(2).toString()));
        request3.resize(w,h).centerInside();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(image3,null);

        RequestCreator request4=Picasso.with(getActivity())
                .load(new File(imageUris.get(3).toString()));
        request4.resize(w,h).centerInside();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(image4,null);

        RequestCreator request5=Picasso.with(getActivity())
                .load(new File(imageUris.get(4).toString()));
        request5.resize(w,h).centerInside();
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        request5.into(image5,null);

        RequestCreator request6=Picasso.with(getActivity())
                .load(new File(imageUris.get(5).toString()));
        request6.resize(w,h).centerInside();
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);
        request6.into(image6,null);

        RequestCreator request7=Picasso.with(getActivity())
                .load(new File(imageUris.get(6).toString()));
        request7.resize(w,h).centerInside();
        request7.placeholder(R.drawable.ic_add);
        request7.error(R.drawable.no_image);
        request7.into(image7,null);

        RequestCreator request8=Picasso.with(getActivity())
                .load(new File(imageUris.get(7).toString()));
        request8.resize(w,h).centerInside();
        request8.placeholder(R.drawable.ic_add);
        request8.error(R.drawable.no_image);
        request8.into(image8,null);

        // The tags are set right after the loads start, not when they finish, so a tap before a
        // load completes still finds the right Uri.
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

    @Override
    public void onClick(View v) {
        Intent imageEdit;

        switch(v.getId()) {

            case R.id.iv_Image1:

                // The key "img1" through "img8" tells onActivityResult which slot to update.
                // outputUri starts as the slot's current tag, so after a drag swap the editor
                // receives the photo actually shown there.
                CollageEditingActivity.savedImagePath="img1";
                CollageEditingActivity.outputUri=(Uri) image1.getTag();
                imageEdit=new Intent(getActivity(), ImageEditActivity.class);
                // Calling startActivityForResult on the fragment, not on its activity, sends the
                // result back to this fragment's onActivityResult with REQUEST_EDIT.
                startActivityForResult(imageEdit, REQUEST_EDIT);
                break;

            case R.id.iv_Image2:

                CollageEditingActivity.savedImagePath="img2";
                CollageEditingActivity.outputUri=(Uri) image2.getTag();
                imageEdit=new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(imageEdit, REQUEST_EDIT);
                break;

            case R.id.iv_Image3:

                CollageEditingActivity.savedImagePath="img3";
                CollageEditingActivity.outputUri=(Uri) image3.getTag();
                imageEdit=new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(imageEdit, REQUEST_EDIT);
                break;

            case R.id.iv_Image4:

                CollageEditingActivity.savedImagePath="img4";
                CollageEditingActivity.outputUri=(Uri) image4.getTag();
                imageEdit=new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(imageEdit, REQUEST_EDIT);
                break;

            case R.id.iv_Image5:

                CollageEditingActivity.savedImagePath="img5";
                CollageEditingActivity.outputUri=(Uri) image5.getTag();
                imageEdit=new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(imageEdit, REQUEST_EDIT);
                break;

            case R.id.iv_Image6:

                CollageEditingActivity.savedImagePath="img6";
                CollageEditingActivity.outputUri=(Uri) image6.getTag();
                imageEdit=new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(imageEdit, REQUEST_EDIT);
                break;

            case R.id.iv_Image7:

                CollageEditingActivity.savedImagePath="img7";
                CollageEditingActivity.outputUri=(Uri) image7.getTag();
                imageEdit=new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(imageEdit, REQUEST_EDIT);
                break;

            case R.id.iv_Image8:

                CollageEditingActivity.savedImagePath="img8";
                CollageEditingActivity.outputUri=(Uri) image8.getTag();
                imageEdit=new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(imageEdit, REQUEST_EDIT);
                break;
        }
    }

    @Override
    public boolean onDrag(View v, DragEvent dragEvent) {
        switch(dragEvent.getAction()){

            // No work happens here, but execution falls through to return true. Android sends the
            // later events of a drag, including ACTION_DROP, only to views that returned true for
            // ACTION_DRAG_STARTED.
            case DragEvent.ACTION_DRAG_STARTED:

                break;

            case DragEvent.ACTION_DROP:

                // swap the dragged image with the one it was dropped on
                ImageView over = (ImageView) v;
                // The local state is the DragData that DragStarter passed to startDrag, so this
                // cast holds only for drags that a DragStarter began.
                ImageView drop = ((DragData) dragEvent.getLocalState()).imageView;

                // The dragged slot's drawable is read before the swap, because swapDrawables
                // overwrites it.
                final Drawable dropDrawable = drop.getDrawable();

                // swapDrawables returns the value that swapTags then applies. The pictures and their
                // Uri tags move together, so a later tap edits the image actually shown.
                CollageUtils.swapTags(drop,v,(Uri) CollageUtils.swapDrawables(over,drop,dropDrawable,v));
        }

        // Returning true for every action keeps each slot registered for the whole drag and
        // reports every drop as handled.
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other result code, such as a cancel, leaves the slot, the list and the static fields
        // unchanged.
        if(resultCode == Activity.RESULT_OK) {

            // isImageEdited must be true for a result to be applied, and it is cleared below after
            // any REQUEST_EDIT result. Results arriving while it is false are ignored.
            if(requestCode == REQUEST_EDIT && CollageEditingActivity.isImageEdited) {
                // The index is the slot number minus one: "img1" maps to index 0 of both imageUris
                // and collageImages, and "img8" maps to index 7. A key that matches none of the
                // eight branches changes no slot, but the flag is still cleared below.
                if(CollageEditingActivity.savedImagePath.equals("img1")) {
                    imageUris.set(0, CollageEditingActivity.outputUri);
                    // setImageURI shows the edited file directly, not through Picasso, so the 700
                    // by 700 resize from onCreateView does not apply here.
                    image1.setImageURI(CollageEditingActivity.outputUri);
                    // Updating the tag keeps later taps and drag swaps working on the edited image
                    // instead of the original.
                    image1.setTag(CollageEditingActivity.outputUri);
                    // Clearing the key means a later result cannot be routed to this slot again
                    // unless onClick sets the key first.
                    CollageEditingActivity.savedImagePath="";

                    // Any filter on the slot is removed, so the edited photo appears without a
                    // filter even if applyFilter ran earlier.
                    ImageEffects.clearEffect(image1);
                    // Slot 1 updates index 0 of the shared collageImages list through
                    // CollageUtils.setImageSlot, with the slot key and zero values.
                    CollageUtils.setImageSlot("img1",0,CollageEditingActivity.collageImages,0);
                }
                else if(CollageEditingActivity.savedImagePath.equals("img2")) {

                    imageUris.set(1, CollageEditingActivity.outputUri);
                    image2.setImageURI(CollageEditingActivity.outputUri);
                    image2.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath="";

                    ImageEffects.clearEffect(image2);
                    // Replaces index 1 of collageImages with a new ImageSlot keyed "img2" with 0;
                    // slots 3 to 8 do the same at their own index.
                    CollageEditingActivity.collageImages.set(1,new ImageSlot("img2",0));
                }
                else if(CollageEditingActivity.savedImagePath.equals("img3")) {
                    imageUris.set(2, CollageEditingActivity.outputUri);
                    image3.setImageURI(CollageEditingActivity.outputUri);
                    image3.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath="";

                    ImageEffects.clearEffect(image3);
                    CollageEditingActivity.collageImages.set(2,new ImageSlot("img3",0));
                }
                else if(CollageEditingActivity.savedImagePath.equals("img4")) {
                    imageUris.set(3, CollageEditingActivity.outputUri);
                    image4.setImageURI(CollageEditingActivity.outputUri);
                    image4.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath="";

                    ImageEffects.clearEffect(image4);
                    CollageEditingActivity.collageImages.set(3,new ImageSlot("img4",0));
                }
                else if(CollageEditingActivity.savedImagePath.equals("img5")) {
                    imageUris.set(4, CollageEditingActivity.outputUri);
                    image5.setImageURI(CollageEditingActivity.outputUri);
                    image5.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath="";

                    ImageEffects.clearEffect(image5);
                    CollageEditingActivity.collageImages.set(4,new ImageSlot("img5",0));
                }
                else if(CollageEditingActivity.savedImagePath.equals("img6")) {
                    imageUris.set(5, CollageEditingActivity.outputUri);
                    image6.setImageURI(CollageEditingActivity.outputUri);
                    image6.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath="";

                    ImageEffects.clearEffect(image6);
                    CollageEditingActivity.collageImages.set(5,new ImageSlot("img6",0));
                }
                else if(CollageEditingActivity.savedImagePath.equals("img7")) {
                    imageUris.set(6, CollageEditingActivity.outputUri);
                    image7.setImageURI(CollageEditingActivity.outputUri);
                    image7.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath="";

                    ImageEffects.clearEffect(image7);
                    CollageEditingActivity.collageImages.set(6,new ImageSlot("img7",0));
                }
                else if(CollageEditingActivity.savedImagePath.equals("img8")) {
                    imageUris.set(7, CollageEditingActivity.outputUri);
                    image8.setImageURI(CollageEditingActivity.outputUri);
                    image8.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath="";

                    ImageEffects.clearEffect(image8);
                    CollageEditingActivity.collageImages.set(7,new ImageSlot("img8",0));
                }
                // Reset after every REQUEST_EDIT result that got past the check, so the next edit
                // has to set the flag again before its result is applied.
                CollageEditingActivity.isImageEdited = false;
            }
        }
    }

    /**
     * Splits the margin evenly across all four sides with integer division: 20 gives 10 on each
     * side, and 15 gives 7. The params are changed and then set again so the change is applied.
     */
    public void setContainerMargin(int margin) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) container.getLayoutParams();
        lp.setMargins(margin/2,margin/2,margin/2,margin/2);
        container.setLayoutParams(lp);
    }

    /**
     * Draws the resource image over a solid colour fill.
     */
    public void setBackgroundStyle(int resId,int color) {
        background.setImageResource(resId);
        background.setBackgroundColor(color);
    }

    /**
     * Does the same as setBackgroundStyle, but with a bitmap in place of a drawable resource id.
     */
    public void setBackgroundBitmap(Bitmap bitmap,int color) {
        background.setImageBitmap(bitmap);
        background.setBackgroundColor(color);
    }

    /**
     * Sends the same value to all eight slots; what it does to each slot is decided by
     * TouchImageView.setInnerMargin.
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
     * The incoming value is divided by 4 with integer division before it reaches each slot, so 40
     * gives 10 and anything from 0 to 3 gives 0.
     */
    public void applyCornerRadius(int cornerRadius){
        image1.setCORNER_RADIUS(cornerRadius/4);
        image2.setCORNER_RADIUS(cornerRadius/4);
        image3.setCORNER_RADIUS(cornerRadius/4);
        image4.setCORNER_RADIUS(cornerRadius/4);
        image5.setCORNER_RADIUS(cornerRadius/4);
        image6.setCORNER_RADIUS(cornerRadius/4);
        image7.setCORNER_RADIUS(cornerRadius/4);
        image8.setCORNER_RADIUS(cornerRadius/4);
    }

    /**
     * Math.abs makes the angle non-negative, so -30 and 30 both rotate the slots 30 degrees.
     * setRotation sets an absolute angle, so repeated calls replace the rotation rather than
     * adding to it.
     */
    public void applyRotation(int rotation) {
        float angle=Math.abs(rotation);
        image1.setRotation(angle);
        image2.setRotation(angle);
        image3.setRotation(angle);
        image4.setRotation(angle);
        image5.setRotation(angle);
        image6.setRotation(angle);
        image7.setRotation(angle);
        image8.setRotation(angle);
    }

    /**
     * Filter 0 clears the effect on every slot, and filters 1 to 22 run the matching ImageEffects
     * method on all eight. Any other value matches no branch and changes nothing.
     */
    public void applyFilter(int filter) {

        if(filter==0){
            ImageEffects.clearEffect(image1);
            ImageEffects.clearEffect(image2);
            ImageEffects.clearEffect(image3);
            ImageEffects.clearEffect(image4);
            ImageEffects.clearEffect(image5);
            ImageEffects.clearEffect(image6);
            ImageEffects.clearEffect(image7);
            ImageEffects.clearEffect(image8);

        }
        else if(filter==1){
            ImageEffects.applyEffect1(image1);
            ImageEffects.applyEffect1(image2);
            ImageEffects.applyEffect1(image3);
            ImageEffects.applyEffect1(image4);
            ImageEffects.applyEffect1(image5);
            ImageEffects.applyEffect1(image6);
            ImageEffects.applyEffect1(image7);
            ImageEffects.applyEffect1(image8);
        }
        else if(filter==2){
            ImageEffects.applyEffect2(image1);
            ImageEffects.applyEffect2(image2);
            ImageEffects.applyEffect2(image3);
            ImageEffects.applyEffect2(image4);
            ImageEffects.applyEffect2(image5);
            ImageEffects.applyEffect2(image6);
            ImageEffects.applyEffect2(image7);
            ImageEffects.applyEffect2(image8);
        }
        else if(filter==3){
            ImageEffects.applyEffect3(image1);
            ImageEffects.applyEffect3(image2);
            ImageEffects.applyEffect3(image3);
            ImageEffects.applyEffect3(image4);
            ImageEffects.applyEffect3(image5);
            ImageEffects.applyEffect3(image6);
            ImageEffects.applyEffect3(image7);
            ImageEffects.applyEffect3(image8);
        }
        else if(filter==4){
            ImageEffects.applyEffect4(image1);
            ImageEffects.applyEffect4(image2);
            ImageEffects.applyEffect4(image3);
            ImageEffects.applyEffect4(image4);
            ImageEffects.applyEffect4(image5);
            ImageEffects.applyEffect4(image6);
            ImageEffects.applyEffect4(image7);
            ImageEffects.applyEffect4(image8);
        }
        else if(filter==5){
            ImageEffects.applyEffect5(image1);
            ImageEffects.applyEffect5(image2);
            ImageEffects.applyEffect5(image3);
            ImageEffects.applyEffect5(image4);
            ImageEffects.applyEffect5(image5);
            ImageEffects.applyEffect5(image6);
            ImageEffects.applyEffect5(image7);
            ImageEffects.applyEffect5(image8);
        }
        else if(filter==6){
            ImageEffects.applyEffect6(image1);
            ImageEffects.applyEffect6(image2);
            ImageEffects.applyEffect6(image3);
            ImageEffects.applyEffect6(image4);
            ImageEffects.applyEffect6(image5);
            ImageEffects.applyEffect6(image6);
            ImageEffects.applyEffect6(image7);
            ImageEffects.applyEffect6(image8);
        }
        else if(filter==7)
        {
            ImageEffects.applyEffect7(image1);
            ImageEffects.applyEffect7(image2);
            ImageEffects.applyEffect7(image3);
            ImageEffects.applyEffect7(image4);
            ImageEffects.applyEffect7(image5);
            ImageEffects.applyEffect7(image6);
            ImageEffects.applyEffect7(image7);
            ImageEffects.applyEffect7(image8);
        }

        else if(filter==8)
        {
            ImageEffects.applyEffect8(image1);
            ImageEffects.applyEffect8(image2);
            ImageEffects.applyEffect8(image3);
            ImageEffects.applyEffect8(image4);
            ImageEffects.applyEffect8(image5);
            ImageEffects.applyEffect8(image6);
            ImageEffects.applyEffect8(image7);
            ImageEffects.applyEffect8(image8);
        }
        else if(filter==9)
        {
            ImageEffects.applyEffect9(image1);
            ImageEffects.applyEffect9(image2);
            ImageEffects.applyEffect9(image3);
            ImageEffects.applyEffect9(image4);
            ImageEffects.applyEffect9(image5);
            ImageEffects.applyEffect9(image6);
            ImageEffects.applyEffect9(image7);
            ImageEffects.applyEffect9(image8);

        }
        else if(filter==10){
            ImageEffects.applyEffect10(image1);
            ImageEffects.applyEffect10(image2);
            ImageEffects.applyEffect10(image3);
            ImageEffects.applyEffect10(image4);
            ImageEffects.applyEffect10(image5);
            ImageEffects.applyEffect10(image6);
            ImageEffects.applyEffect10(image7);
            ImageEffects.applyEffect10(image8);
        }
        else if(filter==11){
            ImageEffects.applyEffect11(image1);
            ImageEffects.applyEffect11(image2);
            ImageEffects.applyEffect11(image3);
            ImageEffects.applyEffect11(image4);
            ImageEffects.applyEffect11(image5);
            ImageEffects.applyEffect11(image6);
            ImageEffects.applyEffect11(image7);
            ImageEffects.applyEffect11(image8);
        }
        else if(filter==12){
            ImageEffects.applyEffect12(image1);
            ImageEffects.applyEffect12(image2);
            ImageEffects.applyEffect12(image3);
            ImageEffects.applyEffect12(image4);
            ImageEffects.applyEffect12(image5);
            ImageEffects.applyEffect12(image6);
            ImageEffects.applyEffect12(image7);
            ImageEffects.applyEffect12(image8);
        }
        else if(filter==13){
            ImageEffects.applyEffect13(image1);
            ImageEffects.applyEffect13(image2);
            ImageEffects.applyEffect13(image3);
            ImageEffects.applyEffect13(image4);
            ImageEffects.applyEffect13(image5);
            ImageEffects.applyEffect13(image6);
            ImageEffects.applyEffect13(image7);
            ImageEffects.applyEffect13(image8);
        }
        else if(filter==14){
            ImageEffects.applyEffect14(image1);
            ImageEffects.applyEffect14(image2);
            ImageEffects.applyEffect14(image3);
            ImageEffects.applyEffect14(image4);
            ImageEffects.applyEffect14(image5);
            ImageEffects.applyEffect14(image6);
            ImageEffects.applyEffect14(image7);
            ImageEffects.applyEffect14(image8);
        }
        else if(filter==15){
            ImageEffects.applyEffect15(image1);
            ImageEffects.applyEffect15(image2);
            ImageEffects.applyEffect15(image3);
            ImageEffects.applyEffect15(image4);
            ImageEffects.applyEffect15(image5);
            ImageEffects.applyEffect15(image6);
            ImageEffects.applyEffect15(image7);
            ImageEffects.applyEffect15(image8);
        }
        else if(filter==16){
            ImageEffects.applyEffect16(image1);
            ImageEffects.applyEffect16(image2);
            ImageEffects.applyEffect16(image3);
            ImageEffects.applyEffect16(image4);
            ImageEffects.applyEffect16(image5);
            ImageEffects.applyEffect16(image6);
            ImageEffects.applyEffect16(image7);
            ImageEffects.applyEffect16(image8);
        }
        else if(filter==17){
            ImageEffects.applyEffect17(image1);
            ImageEffects.applyEffect17(image2);
            ImageEffects.applyEffect17(image3);
            ImageEffects.applyEffect17(image4);
            ImageEffects.applyEffect17(image5);
            ImageEffects.applyEffect17(image6);
            ImageEffects.applyEffect17(image7);
            ImageEffects.applyEffect17(image8);
        }
        else if(filter==18){
            ImageEffects.applyEffect18(image1);
            ImageEffects.applyEffect18(image2);
            ImageEffects.applyEffect18(image3);
            ImageEffects.applyEffect18(image4);
            ImageEffects.applyEffect18(image5);
            ImageEffects.applyEffect18(image6);
            ImageEffects.applyEffect18(image7);
            ImageEffects.applyEffect18(image8);
        }
        else if(filter==19){
            ImageEffects.applyEffect19(image1);
            ImageEffects.applyEffect19(image2);
            ImageEffects.applyEffect19(image3);
            ImageEffects.applyEffect19(image4);
            ImageEffects.applyEffect19(image5);
            ImageEffects.applyEffect19(image6);
            ImageEffects.applyEffect19(image7);
            ImageEffects.applyEffect19(image8);
        }
        else if(filter==20){
            ImageEffects.applyEffect20(image1);
            ImageEffects.applyEffect20(image2);
            ImageEffects.applyEffect20(image3);
            ImageEffects.applyEffect20(image4);
            ImageEffects.applyEffect20(image5);
            ImageEffects.applyEffect20(image6);
            ImageEffects.applyEffect20(image7);
            ImageEffects.applyEffect20(image8);
        }
        else if(filter==21){
            ImageEffects.applyEffect21(image1);
            ImageEffects.applyEffect21(image2);
            ImageEffects.applyEffect21(image3);
            ImageEffects.applyEffect21(image4);
            ImageEffects.applyEffect21(image5);
            ImageEffects.applyEffect21(image6);
            ImageEffects.applyEffect21(image7);
            ImageEffects.applyEffect21(image8);
        }
        else if(filter==22){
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
     * Starts a drag on a long press of a slot. The shadow is drawn from the pressed view, the
     * ClipData is an empty plain-text item, and the DragData local state carries the source view
     * to onDrag.
     */
    public final class DragStarter implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            // Flags of 0 leave DRAG_FLAG_GLOBAL unset, so only views in this app's window receive
            // the drag events.
            v.startDrag(ClipData.newPlainText("",""),new View.DragShadowBuilder(v),new DragData(v),0);
            // Returning true consumes the long press, so the tap handler does not also fire when
            // the finger lifts.
            return true;
        }
    }

    /**
     * Holder for the view a drag started from, passed as startDrag's local state and read back in
     * onDrag through getLocalState.
     */
    public class DragData {
        public ImageView imageView;
        public DragData(View v) {
            // The cast to ImageView happens when the drag begins, so a view of any other type
            // would fail in DragStarter before any drop event is sent.
            imageView = (ImageView) v;
        }
    }
}
