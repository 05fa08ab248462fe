/*
 * Shows six photos in a fixed six-slot collage and lets the host change their look, open one for
 * editing, or swap two by dragging. onCreateView binds the six TouchImageViews and loads the first
 * six URIs of the shared picker list into them through Picasso. It stores each slot's URI as that
 * view's tag, which clicks, drops and edit results later read and rewrite. A click records the
 * slot name and its URI in static fields of CollageEditingActivity and starts ImageEditActivity
 * with request code 20; onActivityResult reads those same fields back to place the edited image.
 * The public apply and set methods push one setting to all six views or to the background and
 * container, and they need onCreateView to have run first.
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
 * Acts as click, drag and drop listener for all six slots at once, so each handler tells the slots
 * apart by view id or by the view it is passed.
 */
public class Collage_6_6 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * setContainerMargin casts this view's layout params to FrameLayout.LayoutParams, so its
     * parent in the layout must be a FrameLayout.
     */
    public LinearLayout containerLayout;
    public View rootView;
    /**
     * The six slots in layout order. Index n-1 in imageUris and in collageImages belongs to
     * imageN, and each view's tag holds the URI it currently shows.
     */
    public TouchImageView image1,image2,image3,image4,image5,image6;
    /**
     * setBackground and setBackgroundBitmap write to this view, which sits behind the grid.
     */
    public ImageView backgroundImage;
    /**
     * Static, so every instance of this fragment shares one reference; onCreateView replaces this
     * initial empty list with the picker's list.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<Uri>();


    /**
     * The framework recreates fragments through this no-argument constructor, so nothing can be
     * passed in here.
     */
    public Collage_6_6() {
        // Required empty public constructor
    }

    /**
     * Needs at least six entries in ImagePickerActivity.selectedImageUris, because indexes 0 to 5
     * are read with no size check; fewer entries throw IndexOutOfBoundsException.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_collage_6_6, container, false);


        // Only the reference is copied, so from here on imageUris and selectedImageUris are the
        // same list, and a set() on one is seen through the other.
        imageUris = ImagePickerActivity.selectedImageUris;
        containerLayout = (LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundImage = (ImageView) rootView.findViewById(R.id.iv_Background);

        image1 = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
        // Each slot acts as a drag source through the long-press listener and as a drop target
        // through onDrag, so any slot can be dropped onto any other.
        image1.setOnLongClickListener(new LongPressDragListener());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        image1.setClipToOutline(true);


        image2 = (TouchImageView) rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new LongPressDragListener());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setClipToOutline(true);



        image3 = (TouchImageView) rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new LongPressDragListener());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setClipToOutline(true);

        image4 = (TouchImageView) rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new LongPressDragListener());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setClipToOutline(true);

        image5 = (TouchImageView) rootView.findViewById(R.id.iv_Image5);
        image5.setOnLongClickListener(new LongPressDragListener());
        image5.setOnClickListener(this);
        image5.setOnDragListener(this);
        image5.setClipToOutline(true);

        image6 = (TouchImageView) rootView.findViewById(R.id.iv_Image6);
        image6.setOnLongClickListener(new LongPressDragListener());
        image6.setOnClickListener(this);
        image6.setOnDragListener(this);
        image6.setClipToOutline(true);


        // The URI's string form is used as a filesystem path. It must name a readable file for the
        // load to succeed; otherwise Picasso shows the no_image drawable in the slot.
        RequestCreator request1 = Picasso.with(getActivity())
                .load(new File(imageUris.get(0).toString()));
        // centerInside keeps the aspect ratio inside a 700 by 700 box, for example a 1400x2100
        // photo becomes about 467x700. This bounds the memory each slot uses.
        request1.resize(700,700).centerInside();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // The load is asynchronous and has no callback, so onCreateView returns while the
        // placeholder may still be showing.
        request1.into(image1,null);

        RequestCreator request2 = Picasso.with(getActivity())
                .load(new File(imageUris.get(1).toString()));
        request2.resize(700,700).centerInside();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(image2,null);

        RequestCreator request3 = Picasso.with(getActivity())
                .load(new File(imageUris.get(2).toString()));
        request3.resize(700,700).centerInside();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(image3,null);

        RequestCreator request4 = Picasso.with(getActivity())
                .load(new File(imageUris.get(3).toString()));
        request4.resize(700,700).centerInside();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(image4,null);

        RequestCreator request5 = Picasso.with(getActivity())
                .load(new File(imageUris.get(4).toString()));
        request5.resize(700,700).centerInside();
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        request5.into(image5,null);

        RequestCreator request6 = Picasso.with(getActivity())
                .load(new File(imageUris.get(5).toString()));
        request6.resize(700,700).centerInside();
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);
        request6.into(image6,null);

        // Tags come from the list rather than from the load result, so a slot whose load failed
        // still carries its URI for onClick and onDrag.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));
        image4.setTag(imageUris.get(3));
        image5.setTag(imageUris.get(4));
        image6.setTag(imageUris.get(5));

        return rootView;
    }

    /**
     * radius/4 is integer division done before the float conversion. For example, 10 gives 2.0f
     * and any value from 0 to 3 gives 0.0f.
     */
    public void applyCornerRadius(int radius){

        float val = radius/4;

        image1.setCORNER_RADIUS(val);
        image2.setCORNER_RADIUS(val);
        image3.setCORNER_RADIUS(val);
        image4.setCORNER_RADIUS(val);
        image5.setCORNER_RADIUS(val);
        image6.setCORNER_RADIUS(val);

    }

    /**
     * pos 0 removes filters and pos 1 to 22 applies the matching numbered filter to all six slots;
     * any other value leaves them unchanged. The choice is not stored, so an image later swapped
     * in by onActivityResult does not get it back.
     */
    public void applyEffect(int pos){

        if(pos == 0){

            ImageEffects.clearFilter(image1);
            ImageEffects.clearFilter(image2);
            ImageEffects.clearFilter(image3);
            ImageEffects.clearFilter(image4);
            ImageEffects.clearFilter(image5);
            ImageEffects.clearFilter(image6);

        }else if(pos == 1){

            ImageEffects.applyFilter1(image1);
            ImageEffects.applyFilter1(image2);
            ImageEffects.applyFilter1(image3);
            ImageEffects.applyFilter1(image4);
            ImageEffects.applyFilter1(image5);
            ImageEffects.applyFilter1(image6);

        }else if(pos == 2){

            ImageEffects.applyFilter2(image1);
            ImageEffects.applyFilter2(image2);
            ImageEffects.applyFilter2(image3);
            ImageEffects.applyFilter2(image4);
            ImageEffects.applyFilter2(image5);
            ImageEffects.applyFilter2(image6);

        }else if(pos == 3){

            ImageEffects.applyFilter3(image1);
            ImageEffects.applyFilter3(image2);
            ImageEffects.applyFilter3(image3);
            ImageEffects.applyFilter3(image4);
            ImageEffects.applyFilter3(image5);
            ImageEffects.applyFilter3(image6);

        }else if(pos == 4){

            ImageEffects.applyFilter4(image1);
            ImageEffects.applyFilter4(image2);
            ImageEffects.applyFilter4(image3);
            ImageEffects.applyFilter4(image4);
            ImageEffects.applyFilter4(image5);
            ImageEffects.applyFilter4(image6);

        }else if(pos == 5){

            ImageEffects.applyFilter5(image1);
            ImageEffects.applyFilter5(image2);
            ImageEffects.applyFilter5(image3);
            ImageEffects.applyFilter5(image4);
            ImageEffects.applyFilter5(image5);
            ImageEffects.applyFilter5(image6);

        }else if(pos == 6){

            ImageEffects.applyFilter6(image1);
            ImageEffects.applyFilter6(image2);
            ImageEffects.applyFilter6(image3);
            ImageEffects.applyFilter6(image4);
            ImageEffects.applyFilter6(image5);
            ImageEffects.applyFilter6(image6);

        }else if(pos == 7){

            ImageEffects.applyFilter7(image1);
            ImageEffects.applyFilter7(image2);
            ImageEffects.applyFilter7(image3);
            ImageEffects.applyFilter7(image4);
            ImageEffects.applyFilter7(image5);
            ImageEffects.applyFilter7(image6);

        }else if(pos == 8){

            ImageEffects.applyFilter8(image1);
            ImageEffects.applyFilter8(image2);
            ImageEffects.applyFilter8(image3);
            ImageEffects.applyFilter8(image4);
            ImageEffects.applyFilter8(image5);
            ImageEffects.applyFilter8(image6);

        }else if(pos == 9){

            ImageEffects.applyFilter9(image1);
            ImageEffects.applyFilter9(image2);
            ImageEffects.applyFilter9(image3);
            ImageEffects.applyFilter9(image4);
            ImageEffects.applyFilter9(image5);
            ImageEffects.applyFilter9(image6);

        }else if(pos == 10){

            ImageEffects.applyFilter10(image1);
            ImageEffects.applyFilter10(image2);
            ImageEffects.applyFilter10(image3);
            ImageEffects.applyFilter10(image4);
            ImageEffects.applyFilter10(image5);
            ImageEffects.applyFilter10(image6);

        }else if(pos == 11){

            ImageEffects.applyFilter11(image1);
            ImageEffects.applyFilter11(image2);
            ImageEffects.applyFilter11(image3);
            ImageEffects.applyFilter11(image4);
            ImageEffects.applyFilter11(image5);
            ImageEffects.applyFilter11(image6);

        }else if(pos == 12){

            ImageEffects.applyFilter12(image1);
            ImageEffects.applyFilter12(image2);
            ImageEffects.applyFilter12(image3);
            ImageEffects.applyFilter12(image4);
            ImageEffects.applyFilter12(image5);
            ImageEffects.applyFilter12(image6);

        }else if(pos == 13){

            ImageEffects.applyFilter13(image1);
            ImageEffects.applyFilter13(image2);
            ImageEffects.applyFilter13(image3);
            ImageEffects.applyFilter13(image4);
            ImageEffects.applyFilter13(image5);
            ImageEffects.applyFilter13(image6);

        }else if(pos == 14){

            ImageEffects.applyFilter14(image1);
            ImageEffects.applyFilter14(image2);
            ImageEffects.applyFilter14(image3);
            ImageEffects.applyFilter14(image4);
            ImageEffects.applyFilter14(image5);
            ImageEffects.applyFilter14(image6);

        }else if(pos == 15){

            ImageEffects.applyFilter15(image1);
            ImageEffects.applyFilter15(image2);
            ImageEffects.applyFilter15(image3);
            ImageEffects.applyFilter15(image4);
            ImageEffects.applyFilter15(image5);
            ImageEffects.applyFilter15(image6);

        }else if(pos == 16){

            ImageEffects.applyFilter16(image1);
            ImageEffects.applyFilter16(image2);
            ImageEffects.applyFilter16(image3);
            ImageEffects.applyFilter16(image4);
            ImageEffects.applyFilter16(image5);
            ImageEffects.applyFilter16(image6);

        }else if(pos == 17){

            ImageEffects.applyFilter17(image1);
            ImageEffects.applyFilter17(image2);
            ImageEffects.applyFilter17(image3);
            ImageEffects.applyFilter17(image4);
            ImageEffects.applyFilter17(image5);
            ImageEffects.applyFilter17(image6);

        }else if(pos == 18){

            ImageEffects.applyFilter18(image1);
            ImageEffects.applyFilter18(image2);
            ImageEffects.applyFilter18(image3);
            ImageEffects.applyFilter18(image4);
            ImageEffects.applyFilter18(image5);
            ImageEffects.applyFilter18(image6);

        }else if(pos == 19){

            ImageEffects.applyFilter19(image1);
            ImageEffects.applyFilter19(image2);
            ImageEffects.applyFilter19(image3);
            ImageEffects.applyFilter19(image4);
            ImageEffects.applyFilter19(image5);
            ImageEffects.applyFilter19(image6);

        }else if(pos == 20){

            ImageEffects.applyFilter20(image1);
            ImageEffects.applyFilter20(image2);
            ImageEffects.applyFilter20(image3);
            ImageEffects.applyFilter20(image4);
            ImageEffects.applyFilter20(image5);
            ImageEffects.applyFilter20(image6);

        }else if(pos == 21){

            ImageEffects.applyFilter21(image1);
            ImageEffects.applyFilter21(image2);
            ImageEffects.applyFilter21(image3);
            ImageEffects.applyFilter21(image4);
            ImageEffects.applyFilter21(image5);
            ImageEffects.applyFilter21(image6);

        }else if(pos == 22){

            ImageEffects.applyFilter22(image1);
            ImageEffects.applyFilter22(image2);
            ImageEffects.applyFilter22(image3);
            ImageEffects.applyFilter22(image4);
            ImageEffects.applyFilter22(image5);
            ImageEffects.applyFilter22(image6);

        }

    }

    /**
     * The value is passed to each view unchanged, unlike setContainerMargin, which halves its
     * argument.
     */
    public void applyInnerMargin(int margin){

        image1.setInnerMargin(margin);
        image2.setInnerMargin(margin);
        image3.setInnerMargin(margin);
        image4.setInnerMargin(margin);
        image5.setInnerMargin(margin);
        image6.setInnerMargin(margin);


    }

    /**
     * The color fills the view's background, which is drawn under the image, so it shows only
     * where the image is transparent or does not cover the view.
     */
    public void setBackground(int imgRes, int colorRes){

        backgroundImage.setImageResource(imgRes);
        backgroundImage.setBackgroundColor(colorRes);

    }

    /**
     * Same as setBackground, but with an in-memory bitmap instead of a drawable resource.
     */
    public void setBackgroundBitmap(Bitmap bitmap, int colorRes){

        backgroundImage.setImageBitmap(bitmap);
        backgroundImage.setBackgroundColor(colorRes);

    }

    /**
     * Integer halving drops the remainder: a margin of 15 gives 7 pixels on each side. Calling
     * setLayoutParams again makes the container lay itself out with the new margins.
     */
    public void setContainerMargin(int margin){

        // Reuse the container's current FrameLayout.LayoutParams
        FrameLayout.LayoutParams params =
                (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        // Set half the margin on every side of the container
        params.setMargins(margin/2, margin/2, margin/2, margin/2);
        // Set the layout parameters for container
        containerLayout.setLayoutParams(params);
    }

    /**
     * The sign is dropped, so -30 and 30 both give 30 degrees. Each slot turns about its own
     * pivot, and the value replaces any earlier rotation instead of adding to it.
     */
    public void applyRotation(int rotation){

        float rot = Math.abs(rotation);

        image1.setRotation(rot);
        image2.setRotation(rot);
        image3.setRotation(rot);
        image4.setRotation(rot);
        image5.setRotation(rot);
        image6.setRotation(rot);

    }

    /**
     * Handles only results for request code 20, which onClick uses. A cancelled edit leaves
     * savedImagePath and isImageEdited as they were.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Returning from the image edit activity with a result
        if (resultCode == Activity.RESULT_OK && requestCode == 20){

            // Only handle the result while the flag is set
            if(CollageEditingActivity.isImageEdited){

                // The slot to update is taken from the static savedImagePath written in onClick,
                // not from the Intent, because data is never read here. Any value other than
                // "img1" to "img6", including the cleared "", changes no slot but still clears
                // isImageEdited below.
                String firstImage = CollageEditingActivity.savedImagePath;

                // Every branch writes the list index, the view, the tag and collageImages at the
                // same position, then resets the slot name and clears the filter. The img1 branch
                // goes through CollageUtils.setImageSlot while the other branches call
                // collageImages.set directly, so a change to one form must be checked against the
                // other.
                if(firstImage.equals("img1")){

                    // Because imageUris is the picker's list, this also replaces the entry in
                    // ImagePickerActivity.selectedImageUris, unless imageUris has been reassigned
                    // since onCreateView.
                    imageUris.set(0, CollageEditingActivity.outputUri);

                    // Loads the image without Picasso, so the 700 by 700 bound used in
                    // onCreateView does not apply to edited images.
                    image1.setImageURI(CollageEditingActivity.outputUri);
                    // Keeping the tag in step means a later click edits the new image and a drag
                    // carries the new URI.
                    image1.setTag(CollageEditingActivity.outputUri);

                    // Reset so a stale slot name cannot match a later result.
                    CollageEditingActivity.savedImagePath = "";

                    // The new image starts with no filter, even if applyEffect set one on all
                    // slots earlier.
                    ImageEffects.clearFilter(image1);

                    CollageUtils.setImageSlot("img1",
                            0,
                            CollageEditingActivity.collageImages,
                            0);

                }else if(firstImage.equals("img2")){

                    imageUris.set(1, CollageEditingActivity.outputUri);

                    image2.setImageURI(CollageEditingActivity.outputUri);
                    image2.setTag(CollageEditingActivity.outputUri);

                    CollageEditingActivity.savedImagePath = "";

                    ImageEffects.clearFilter(image2);

                    CollageEditingActivity.collageImages.set(1, new ImageSlot("img2",0));

                }else if(firstImage.equals("img3")){

                    imageUris.set(2, CollageEditingActivity.outputUri);

                    image3.setImageURI(CollageEditingActivity.outputUri);
                    image3.setTag(CollageEditingActivity.outputUri);

                    CollageEditingActivity.savedImagePath = "";

                    ImageEffects.clearFilter(image3);

                    CollageEditingActivity.collageImages.set(2, new ImageSlot("img3",0));

                }else if(firstImage.equals("img4")){

                    imageUris.set(3, CollageEditingActivity.outputUri);

                    image4.setImageURI(CollageEditingActivity.outputUri);
                    image4.setTag(CollageEditingActivity.outputUri);

                    CollageEditingActivity.savedImagePath = "";

                    ImageEffects.clearFilter(image4);

                    CollageEditingActivity.collageImages.set(3, new ImageSlot("img4",0));

                }else if(firstImage.equals("img5")){

                    imageUris.set(4, CollageEditingActivity.outputUri);

                    image5.setImageURI(CollageEditingActivity.outputUri);
                    image5.setTag(CollageEditingActivity.outputUri);

                    CollageEditingActivity.savedImagePath = "";

                    ImageEffects.clearFilter(image5);

                    CollageEditingActivity.collageImages.set(4, new ImageSlot("img5",0));

                }else if(firstImage.equals("img6")){

                    imageUris.set(5, CollageEditingActivity.outputUri);

                    image6.setImageURI(CollageEditingActivity.outputUri);
                    image6.setTag(CollageEditingActivity.outputUri);

                    CollageEditingActivity.savedImagePath = "";

                    ImageEffects.clearFilter(image6);

                    CollageEditingActivity.collageImages.set(5, new ImageSlot("img6",0));

                }

                // The flag is cleared after any accepted result, so the next result for request 20
                // is ignored until something else sets isImageEdited back to true.
                CollageEditingActivity.isImageEdited = false;
            }

        }
    }

    /**
     * Views other than the six slots fall through the switch and nothing happens.
     */
    @Override
    public void onClick(View v) {

        Intent i;

        switch (v.getId()){

            // img1 : Position 0 in CollageEditingActivity.collageImages
            case R.id.iv_Image1:

                CollageEditingActivity.savedImagePath = "img1";
                // onActivityResult later shows outputUri as the edited image. Unless something
                // replaces it before the result arrives, the slot is reloaded with its own current
                // URI.
                CollageEditingActivity.outputUri = (Uri) image1.getTag();

                // Intent Action: Edit Image
                i = new Intent(getActivity(), ImageEditActivity.class);
                // Started from the fragment, so the result comes back to this fragment's
                // onActivityResult, where the code 20 must match.
                startActivityForResult(i, 20);

                break;

            // img2 : Position 1 in CollageEditingActivity.collageImages
            case R.id.iv_Image2:

                CollageEditingActivity.savedImagePath = "img2";
                CollageEditingActivity.outputUri = (Uri) image2.getTag();

                // Intent Action: Edit Image
                i = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(i, 20);

                break;

            // img3 : Position 2 in CollageEditingActivity.collageImages
            case R.id.iv_Image3:

                CollageEditingActivity.savedImagePath = "img3";
                CollageEditingActivity.outputUri = (Uri) image3.getTag();

                // Intent Action: Edit Image
                i = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(i, 20);

                break;

            // img4 : Position 3 in CollageEditingActivity.collageImages
            case R.id.iv_Image4:

                CollageEditingActivity.savedImagePath = "img4";
                CollageEditingActivity.outputUri = (Uri) image4.getTag();

                // Intent Action: Edit Image
                i = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(i, 20);

                break;

            // img5 : Position 4 in CollageEditingActivity.collageImages
            case R.id.iv_Image5:

                CollageEditingActivity.savedImagePath = "img5";
                CollageEditingActivity.outputUri = (Uri) image5.getTag();

                // Intent Action: Edit Image
                i = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(i, 20);

                break;

            // img6 : Position 5 in CollageEditingActivity.collageImages
            case R.id.iv_Image6:
                CollageEditingActivity.savedImagePath = "img6";
                CollageEditingActivity.outputUri = (Uri) image6.getTag();

                // Intent Action: Edit Image
                i = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(i, 20);

                break;
        }
    }

    /**
     * Starts a drag from the long-pressed slot; each slot gets its own instance, although the
     * listener keeps no state.
     */
    public final class LongPressDragListener implements View.OnLongClickListener {
        public boolean onLongClick(View v) {
            // The ClipData is empty because the real payload travels as local state, which
            // getLocalState returns only within this activity.
            v.startDrag(ClipData.newPlainText("", ""),   //data to be dragged
                    new View.DragShadowBuilder(v),  //drag shadow
                    new DragPayload(v),      //custom object/payload for the callback
                    0           //no needed flags
            );
            // Returning true consumes the long press, so the click that would open the editor does
            // not also fire.
            return true;
        }
    }

    /**
     * Carries the dragged source view to onDrag through the drag event's local state.
     */
    public class DragPayload {
        public View view;

        public DragPayload(View v) {
            view = v;
        }
    }

    /**
     * Every slot receives drag events for any drag, so the drop handler gets the target as v and
     * the source from the payload.
     */
    public boolean onDrag(View v /* Drop Target View */, DragEvent event) {
        // Only the drop event is handled
        switch(event.getAction()) {
            // Returning true for ACTION_DRAG_STARTED, through the shared return below, is what
            // keeps this view receiving the later events, including the drop.
            case DragEvent.ACTION_DRAG_STARTED:
                break;
            case DragEvent.ACTION_DRAG_ENTERED:
                break;
            case DragEvent.ACTION_DRAG_EXITED:
                break;
            case DragEvent.ACTION_DROP:

                // Drop Target: ImageView
                ImageView dropTarget = (ImageView) v;

                // A drag not started by LongPressDragListener carries null or another local state
                // type, and this cast or the next line would then throw.
                DragPayload payload = (DragPayload) event.getLocalState();

                ImageView draggedImageView = (ImageView) payload.view;

                // Drop target, dragged view, dragged drawable, drop target view
                Uri uri = (Uri) CollageUtils.swapDrawables(dropTarget, draggedImageView, draggedImageView.getDrawable(), v);

                // The tags are swapped using the URI returned by swapDrawables. onDrag itself
                // writes neither imageUris nor collageImages, so after a swap the tags no longer
                // follow list order, while onActivityResult still writes by slot name.
                CollageUtils.swapTags(draggedImageView, v, uri);

                break;
            case DragEvent.ACTION_DRAG_ENDED:
                break;
        }
        // Returned for every action, not only the drop, so no event is declined.
        return true;
    }

    /**
     * Adds nothing to the framework's resume behavior; views and images are set up only in
     * onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();

    }


}
