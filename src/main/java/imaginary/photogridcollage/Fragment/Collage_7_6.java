/*
 * Builds a seven-photo collage screen: onCreateView inflates the layout, wires each photo slot for
 * tap, long-press drag and drop, and loads the first seven URIs from the picker's shared list into
 * the slots through Picasso, tagging each slot with its URI. The public apply and set methods push
 * one styling value (corner radius, filter index, margin, rotation, background) to all seven slots
 * or the container, so they need onCreateView to have run first. Tapping a slot records the slot
 * key and URI in static fields of CollageEditingActivity and starts ImageEditActivity;
 * onActivityResult reads those fields back to place the edited image. Dropping one slot on another
 * swaps their drawables and URI tags.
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
 * Acts as its own click and drag listener for all seven slots, so onClick and onDrag tell the
 * slots apart by view id or by the view passed in.
 */
public class Collage_7_6 extends Fragment implements View.OnClickListener, View.OnDragListener {
    /**
     * Index i holds the URI for slot i+1, from image1 at index 0 to image7 at index 6.
     * onCreateView replaces this with the picker's list object, so later set() calls write into
     * that same shared list.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    public LinearLayout container;
    public View rootView;
    public ImageView background;
    public TouchImageView image1;
    public TouchImageView image2;
    public TouchImageView image3;
    public TouchImageView image4;
    public TouchImageView image5;
    public TouchImageView image6;
    public TouchImageView image7;

    /**
     * Must run before any apply or set method, since those read the view fields assigned here; it
     * returns rootView unattached because the inflate call passes false.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_collage_7_6,container,false);
        // Shares the picker's list rather than copying it; the list needs at least seven entries
        // or the get(0) to get(6) calls below throw IndexOutOfBoundsException.
        imageUris = ImagePickerActivity.selectedImageUris;
        // setContainerMargin later casts this view's layout params to FrameLayout.LayoutParams, so
        // in the layout this container has to sit inside a FrameLayout or that cast fails.
        this.container = (LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);
        background = (ImageView)rootView.findViewById(R.id.iv_Background);
        image1 = (TouchImageView)rootView.findViewById(R.id.iv_Image1);
        // Each slot gets its own long-press listener that starts a drag, the fragment as click
        // listener to open the editor, and the fragment as drag listener so it can receive drops
        // from the other slots.
        image1.setOnLongClickListener(new LongClickDragListener());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        // Clips each slot's drawing to its outline, which is what keeps rounded corners from
        // applyCornerRadius visible.
        image1.setClipToOutline(true);
        image2 = (TouchImageView)rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new LongClickDragListener());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setClipToOutline(true);
        image3 = (TouchImageView)rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new LongClickDragListener());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setClipToOutline(true);
        image4 = (TouchImageView)rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new LongClickDragListener());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setClipToOutline(true);
        image5 = (TouchImageView)rootView.findViewById(R.id.iv_Image5);
        image5.setOnLongClickListener(new LongClickDragListener());
        image5.setOnClickListener(this);
        image5.setOnDragListener(this);
        image5.setClipToOutline(true);
        image6 = (TouchImageView)rootView.findViewById(R.id.iv_Image6);
        image6.setOnLongClickListener(new LongClickDragListener());
        image6.setOnClickListener(this);
        image6.setOnDragListener(this);
        image6.setClipToOutline(true);
        image7 = (TouchImageView)rootView.findViewById(R.id.iv_Image7);
        image7.setOnLongClickListener(new LongClickDragListener());
        image7.setOnClickListener(this);
        image7.setOnDragListener(this);
        image7.setClipToOutline(true);
        // Picasso loads from a File built from the URI's string form, so entries are expected to
        // read as plain file paths; a path that can't be read shows the no_image drawable instead.
        RequestCreator request1 = Picasso.with(getActivity())
                .load(new File(imageUris.get(0).toString()));
        // Scales the decoded image to fit inside 700 by 700 while keeping its aspect ratio, so a
        // 1400x1000 photo becomes 700x500 before it reaches the view.
        request1.resize(700, 700).centerInside();
        // ic_add is shown while the load is pending; the null passed to into below means no
        // callback runs when loading finishes or fails.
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
        RequestCreator request4 = Picasso.with(getActivity())
                .load(new File(imageUris.get(3).toString()));
        request4.resize(700, 700).centerInside();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(image4, null);
        RequestCreator request5 = Picasso.with(getActivity())
                .load(new File(imageUris.get(4).toString()));
        request5.resize(700, 700).centerInside();
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        request5.into(image5, null);
        RequestCreator request6 = Picasso.with(getActivity())
                .load(new File(imageUris.get(5).toString()));
        request6.resize(700, 700).centerInside();
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);
        request6.into(image6, null);
        RequestCreator request7 = Picasso.with(getActivity())
                .load(new File(imageUris.get(6).toString()));
        request7.resize(700, 700).centerInside();
        request7.placeholder(R.drawable.ic_add);
        request7.error(R.drawable.no_image);
        request7.into(image7, null);
       // The tag carries each slot's current URI; onClick reads it to tell the editor which image
       // to open, and drops exchange tags along with drawables so the URI keeps following its
       // picture.
       image1.setTag(imageUris.get(0));
       image2.setTag(imageUris.get(1));
       image3.setTag(imageUris.get(2));
       image4.setTag(imageUris.get(3));
       image5.setTag(imageUris.get(4));
       image6.setTag(imageUris.get(5));
       image7.setTag(imageUris.get(6));
        return rootView;
    }

    /**
     * Each slot gets a quarter of the input, using integer division: 50 gives 12, and any value
     * from 0 to 3 gives 0.
     */
    public void applyCornerRadius(int value){
        image1.setCORNER_RADIUS(value / 4);
        image2.setCORNER_RADIUS(value / 4);
        image3.setCORNER_RADIUS(value / 4);
        image4.setCORNER_RADIUS(value / 4);
        image5.setCORNER_RADIUS(value / 4);
        image6.setCORNER_RADIUS(value / 4);
        image7.setCORNER_RADIUS(value / 4);

    }

    /**
     * The value chooses one of filters 0 to 22 and applies it to all seven slots; any other value
     * matches no branch and leaves the images as they are.
     */
    public void applyEffect(int value){
        if (value == 0){
            ImageEffects.applyFilter0(image1);
            ImageEffects.applyFilter0(image2);
            ImageEffects.applyFilter0(image3);
            ImageEffects.applyFilter0(image4);
            ImageEffects.applyFilter0(image5);
            ImageEffects.applyFilter0(image6);
            ImageEffects.applyFilter0(image7);
        }else if (value == 1){
            ImageEffects.applyFilter1(image1);
            ImageEffects.applyFilter1(image2);
            ImageEffects.applyFilter1(image3);
            ImageEffects.applyFilter1(image4);
            ImageEffects.applyFilter1(image5);
            ImageEffects.applyFilter1(image6);
            ImageEffects.applyFilter1(image7);
        }else if (value == 2){
            ImageEffects.applyFilter2(image1);
            ImageEffects.applyFilter2(image2);
            ImageEffects.applyFilter2(image3);
            ImageEffects.applyFilter2(image4);
            ImageEffects.applyFilter2(image5);
            ImageEffects.applyFilter2(image6);
            ImageEffects.applyFilter2(image7);
        }else if (value == 3){
            ImageEffects.applyFilter3(image1);
            ImageEffects.applyFilter3(image2);
            ImageEffects.applyFilter3(image3);
            ImageEffects.applyFilter3(image4);
            ImageEffects.applyFilter3(image5);
            ImageEffects.applyFilter3(image6);
            ImageEffects.applyFilter3(image7);
        }else if (value == 4){
            ImageEffects.applyFilter4(image1);
            ImageEffects.applyFilter4(image2);
            ImageEffects.applyFilter4(image3);
            ImageEffects.applyFilter4(image4);
            ImageEffects.applyFilter4(image5);
            ImageEffects.applyFilter4(image6);
            ImageEffects.applyFilter4(image7);
        }else if (value == 5){
            ImageEffects.applyFilter5(image1);
            ImageEffects.applyFilter5(image2);
            ImageEffects.applyFilter5(image3);
            ImageEffects.applyFilter5(image4);
            ImageEffects.applyFilter5(image5);
            ImageEffects.applyFilter5(image6);
            ImageEffects.applyFilter5(image7);
        }else if (value == 6){
            ImageEffects.applyFilter6(image1);
            ImageEffects.applyFilter6(image2);
            ImageEffects.applyFilter6(image3);
            ImageEffects.applyFilter6(image4);
            ImageEffects.applyFilter6(image5);
            ImageEffects.applyFilter6(image6);
            ImageEffects.applyFilter6(image7);
        }else if (value == 7){
            ImageEffects.applyFilter7(image1);
            ImageEffects.applyFilter7(image2);
            ImageEffects.applyFilter7(image3);
            ImageEffects.applyFilter7(image4);
            ImageEffects.applyFilter7(image5);
            ImageEffects.applyFilter7(image6);
            ImageEffects.applyFilter7(image7);
        }else if (value == 8){
            ImageEffects.applyFilter8(image1);
            ImageEffects.applyFilter8(image2);
            ImageEffects.applyFilter8(image3);
            ImageEffects.applyFilter8(image4);
            ImageEffects.applyFilter8(image5);
            ImageEffects.applyFilter8(image6);
            ImageEffects.applyFilter8(image7);
        }else if (value == 9){
            ImageEffects.applyFilter9(image1);
            ImageEffects.applyFilter9(image2);
            ImageEffects.applyFilter9(image3);
            ImageEffects.applyFilter9(image4);
            ImageEffects.applyFilter9(image5);
            ImageEffects.applyFilter9(image6);
            ImageEffects.applyFilter9(image7);
        }else if (value == 10){
            ImageEffects.applyFilter10(image1);
            ImageEffects.applyFilter10(image2);
            ImageEffects.applyFilter10(image3);
            ImageEffects.applyFilter10(image4);
            ImageEffects.applyFilter10(image5);
            ImageEffects.applyFilter10(image6);
            ImageEffects.applyFilter10(image7);
        }else if (value == 11){
            ImageEffects.applyFilter11(image1);
            ImageEffects.applyFilter11(image2);
            ImageEffects.applyFilter11(image3);
            ImageEffects.applyFilter11(image4);
            ImageEffects.applyFilter11(image5);
            ImageEffects.applyFilter11(image6);
            ImageEffects.applyFilter11(image7);
        }else if (value == 12){
            ImageEffects.applyFilter12(image1);
            ImageEffects.applyFilter12(image2);
            ImageEffects.applyFilter12(image3);
            ImageEffects.applyFilter12(image4);
            ImageEffects.applyFilter12(image5);
            ImageEffects.applyFilter12(image6);
            ImageEffects.applyFilter12(image7);
        }else if (value == 13){
            ImageEffects.applyFilter13(image1);
            ImageEffects.applyFilter13(image2);
            ImageEffects.applyFilter13(image3);
            ImageEffects.applyFilter13(image4);
            ImageEffects.applyFilter13(image5);
            ImageEffects.applyFilter13(image6);
            ImageEffects.applyFilter13(image7);
        }else if (value == 14){
            ImageEffects.applyFilter14(image1);
            ImageEffects.applyFilter14(image2);
            ImageEffects.applyFilter14(image3);
            ImageEffects.applyFilter14(image4);
            ImageEffects.applyFilter14(image5);
            ImageEffects.applyFilter14(image6);
            ImageEffects.applyFilter14(image7);
        }else if (value == 15){
            ImageEffects.applyFilter15(image1);
            ImageEffects.applyFilter15(image2);
            ImageEffects.applyFilter15(image3);
            ImageEffects.applyFilter15(image4);
            ImageEffects.applyFilter15(image5);
            ImageEffects.applyFilter15(image6);
            ImageEffects.applyFilter15(image7);
        }else if (value == 16){
            ImageEffects.applyFilter16(image1);
            ImageEffects.applyFilter16(image2);
            ImageEffects.applyFilter16(image3);
            ImageEffects.applyFilter16(image4);
            ImageEffects.applyFilter16(image5);
            ImageEffects.applyFilter16(image6);
            ImageEffects.applyFilter16(image7);
        }else if (value == 17){
            ImageEffects.applyFilter17(image1);
            ImageEffects.applyFilter17(image2);
            ImageEffects.applyFilter17(image3);
            ImageEffects.applyFilter17(image4);
            ImageEffects.applyFilter17(image5);
            ImageEffects.applyFilter17(image6);
            ImageEffects.applyFilter17(image7);
        }else if (value == 18){
            ImageEffects.applyFilter18(image1);
            ImageEffects.applyFilter18(image2);
            ImageEffects.applyFilter18(image3);
            ImageEffects.applyFilter18(image4);
            ImageEffects.applyFilter18(image5);
            ImageEffects.applyFilter18(image6);
            ImageEffects.applyFilter18(image7);
        }else if (value == 19){
            ImageEffects.applyFilter19(image1);
            ImageEffects.applyFilter19(image2);
            ImageEffects.applyFilter19(image3);
            ImageEffects.applyFilter19(image4);
            ImageEffects.applyFilter19(image5);
            ImageEffects.applyFilter19(image6);
            ImageEffects.applyFilter19(image7);
        }else if (value == 20){
            ImageEffects.applyFilter20(image1);
            ImageEffects.applyFilter20(image2);
            ImageEffects.applyFilter20(image3);
            ImageEffects.applyFilter20(image4);
            ImageEffects.applyFilter20(image5);
            ImageEffects.applyFilter20(image6);
            ImageEffects.applyFilter20(image7);
        }else if (value == 21){
            ImageEffects.applyFilter21(image1);
            ImageEffects.applyFilter21(image2);
            ImageEffects.applyFilter21(image3);
            ImageEffects.applyFilter21(image4);
            ImageEffects.applyFilter21(image5);
            ImageEffects.applyFilter21(image6);
            ImageEffects.applyFilter21(image7);
        }else if (value == 22){
            ImageEffects.applyFilter22(image1);
            ImageEffects.applyFilter22(image2);
            ImageEffects.applyFilter22(image3);
            ImageEffects.applyFilter22(image4);
            ImageEffects.applyFilter22(image5);
            ImageEffects.applyFilter22(image6);
            ImageEffects.applyFilter22(image7);
        }
    }

    /**
     * Passes the same margin unchanged to every slot; how it is drawn depends on TouchImageView.
     */
    public void applyInnerMargin(int margin){
        image1.setInnerMargin(margin);
        image2.setInnerMargin(margin);
        image3.setInnerMargin(margin);
        image4.setInnerMargin(margin);
        image5.setInnerMargin(margin);
        image6.setInnerMargin(margin);
        image7.setInnerMargin(margin);
    }

    /**
     * Sets the image from a resource and also a solid color behind it, and the color shows
     * wherever the image is transparent or does not fill the view.
     */
    public void setBackgroundImage(int drawable, int colorCode){
        background.setImageResource(drawable);
        background.setBackgroundColor(colorCode);
    }

    /**
     * Same as setBackgroundImage but takes an already-decoded bitmap instead of a resource id.
     */
    public void setBackgroundBitmap(Bitmap bitmap, int colorCode){
        background.setImageBitmap(bitmap);
        background.setBackgroundColor(colorCode);
    }

    /**
     * Half the margin goes on each of the four sides, with integer division: 30 gives 15 on each
     * side and 1 gives 0. Reassigning the edited params makes the container lay out again.
     */
    public void setContainerMargin(int margin){
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)container.getLayoutParams();
        layoutParams.setMargins(margin / 2,margin / 2,margin / 2,margin / 2);
        container.setLayoutParams(layoutParams);
    }

    /**
     * The absolute value is used, so -15 and 15 both rotate every slot by 15 degrees clockwise
     * around its pivot; each call replaces the previous rotation and does not add to it.
     */
    public void applyRotation(int rotation){
        image1.setRotation(Math.abs(rotation));
        image2.setRotation(Math.abs(rotation));
        image3.setRotation(Math.abs(rotation));
        image4.setRotation(Math.abs(rotation));
        image5.setRotation(Math.abs(rotation));
        image6.setRotation(Math.abs(rotation));
        image7.setRotation(Math.abs(rotation));
    }

    /**
     * The clip data is empty; the dragged view travels as the local state, wrapped in a DragItem,
     * and onDrag reads it on drop. Local state is only visible to views in the same activity.
     */
    public final class LongClickDragListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View v) {
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
            // Flags of 0 start an ordinary in-app drag, and the shadow is a copy of the pressed
            // slot as drawn.
            v.startDrag(data, shadowBuilder, new DragItem(v), 0);
            // Returning true consumes the long press, so the click listener does not also open the
            // editor when the finger lifts.
            return true;
        }
    }
    /**
     * Holder passed as drag local state so the drop handler can reach the source slot; the
     * constructor casts the given view to ImageView.
     */
    public class DragItem {
        public ImageView imageView;
        public DragItem(View v){
            imageView = (ImageView) v;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result for request code 20, the code onClick uses, is handled; on any other
        // result isImageEdited and savedImagePath are left as they were.
        if(resultCode == Activity.RESULT_OK) {
            if (requestCode == 20) {

                // Put the edited image back into the slot that was opened for editing
                if (CollageEditingActivity.isImageEdited) {
                    // savedImagePath, set in onClick, picks the slot. Each branch writes the
                    // edited URI into the list, the view and the tag, clears the marker, resets
                    // that slot to filter 0 and stores a new entry at the same index in
                    // collageImages.
                    if (CollageEditingActivity.savedImagePath.equals("img1")){
                        imageUris.set(0,CollageEditingActivity.outputUri);
                        // setImageURI loads directly and skips the 700 by 700 Picasso resize used
                        // when the screen was created.
                        image1.setImageURI(CollageEditingActivity.outputUri);
                        image1.setTag(CollageEditingActivity.outputUri);
                        CollageEditingActivity.savedImagePath = "";
                        ImageEffects.applyFilter0(image1);
                        // For slot 1 the entry goes through CollageUtils.setImageSlot, while the
                        // other branches call collageImages.set with a new ImageSlot at their own
                        // index.
                        CollageUtils.setImageSlot("img1", 0, CollageEditingActivity.collageImages,0);
                    }else if (CollageEditingActivity.savedImagePath.equals("img2")){
                        imageUris.set(1,CollageEditingActivity.outputUri);
                        image2.setImageURI(CollageEditingActivity.outputUri);
                        image2.setTag(CollageEditingActivity.outputUri);
                        CollageEditingActivity.savedImagePath = "";
                        ImageEffects.applyFilter0(image2);
                        CollageEditingActivity.collageImages.set(1,new ImageSlot("img2",0));
                    }else if (CollageEditingActivity.savedImagePath.equals("img3")){
                        imageUris.set(2,CollageEditingActivity.outputUri);
                        image3.setImageURI(CollageEditingActivity.outputUri);
                        image3.setTag(CollageEditingActivity.outputUri);
                        CollageEditingActivity.savedImagePath = "";
                        ImageEffects.applyFilter0(image3);
                        CollageEditingActivity.collageImages.set(2,new ImageSlot("img3",0));
                    }else if (CollageEditingActivity.savedImagePath.equals("img4")){
                        imageUris.set(3,CollageEditingActivity.outputUri);
                        image4.setImageURI(CollageEditingActivity.outputUri);
                        image4.setTag(CollageEditingActivity.outputUri);
                        CollageEditingActivity.savedImagePath = "";
                        ImageEffects.applyFilter0(image4);
                        CollageEditingActivity.collageImages.set(3,new ImageSlot("img4",0));
                    }else if (CollageEditingActivity.savedImagePath.equals("img5")){
                        imageUris.set(4,CollageEditingActivity.outputUri);
                        image5.setImageURI(CollageEditingActivity.outputUri);
                        image5.setTag(CollageEditingActivity.outputUri);
                        CollageEditingActivity.savedImagePath = "";
                        ImageEffects.applyFilter0(image5);
                        CollageEditingActivity.collageImages.set(4,new ImageSlot("img5",0));
                    }
                    else if (CollageEditingActivity.savedImagePath.equals("img6")){
                        imageUris.set(5,CollageEditingActivity.outputUri);
                        image6.setImageURI(CollageEditingActivity.outputUri);
                        image6.setTag(CollageEditingActivity.outputUri);
                        CollageEditingActivity.savedImagePath = "";
                        ImageEffects.applyFilter0(image6);
                        CollageEditingActivity.collageImages.set(5,new ImageSlot("img6",0));
                    }
                    else if (CollageEditingActivity.savedImagePath.equals("img7")){
                        imageUris.set(6,CollageEditingActivity.outputUri);
                        image7.setImageURI(CollageEditingActivity.outputUri);
                        image7.setTag(CollageEditingActivity.outputUri);
                        CollageEditingActivity.savedImagePath = "";
                        ImageEffects.applyFilter0(image7);
                        CollageEditingActivity.collageImages.set(6,new ImageSlot("img7",0));
                    }
                }
                // Cleared whenever an OK result for code 20 arrives, whether or not a branch above
                // matched.
                CollageEditingActivity.isImageEdited = false;
            }
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Each case stores the slot key and that slot's tag URI in the shared static fields before
        // launching the editor, and onActivityResult depends on those values to know which slot to
        // update.
        switch (v.getId()){
            case R.id.iv_Image1 :
                CollageEditingActivity.savedImagePath = "img1";
                CollageEditingActivity.outputUri = (Uri) image1.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                // Started from the fragment, so the result comes back to this fragment's
                // onActivityResult with request code 20.
                startActivityForResult(intent,20);
                break;
            case R.id.iv_Image2 :
                CollageEditingActivity.savedImagePath = "img2";
                CollageEditingActivity.outputUri = (Uri) image2.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent,20);
                break;
            case R.id.iv_Image3 :
                CollageEditingActivity.savedImagePath = "img3";
                CollageEditingActivity.outputUri = (Uri) image3.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent,20);
                break;
            case R.id.iv_Image4 :
                CollageEditingActivity.savedImagePath = "img4";
                CollageEditingActivity.outputUri = (Uri) image4.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent,20);
                break;
            case R.id.iv_Image5 :
                CollageEditingActivity.savedImagePath = "img5";
                CollageEditingActivity.outputUri = (Uri) image5.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent,20);
                break;
            case R.id.iv_Image6 :
                CollageEditingActivity.savedImagePath = "img6";
                CollageEditingActivity.outputUri = (Uri) image6.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent,20);
                break;
            case R.id.iv_Image7 :
                CollageEditingActivity.savedImagePath = "img7";
                CollageEditingActivity.outputUri = (Uri) image7.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent,20);
                break;
        }
    }

    @Override
    public boolean onDrag(View v, final DragEvent event) {
        // Only ACTION_DROP does work. Returning true for every event, ACTION_DRAG_STARTED
        // included, keeps this view signed up to receive the rest of the drag, drops included.
        final int action = event.getAction();
        switch (action) {
            case DragEvent.ACTION_DRAG_STARTED:
                break;
            case DragEvent.ACTION_DROP:

                // Swap the dragged image with the one it was dropped on
                ImageView receiverView  = (ImageView) v;
                // The source slot comes from the DragItem that LongClickDragListener attached, and
                // the drop target is the view this listener was called for.
                ImageView senderView = ((DragItem) event.getLocalState()).imageView;

                // The sender's drawable is read before CollageUtils changes either view.
                Drawable senderDrawable = senderView.getDrawable();

                // The helper receives both views, the sender's drawable and the target view; its
                // return value is cast to Uri and passed to swapTags with the sender and target,
                // so each tag stays with its image.
                Uri tagUriReceiver = (Uri) CollageUtils.swapDrawables(
                        receiverView,
                        senderView,
                        senderDrawable,
                        v);
                CollageUtils.swapTags(senderView,v,tagUriReceiver);
                break;
        }
        return true;
    }

    /**
     * Adds nothing beyond the default, so no slot is reloaded or restyled when the screen comes
     * back into view.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

}
