/*
 * Builds a six-slot photo collage: onCreateView fills six TouchImageView slots from the picker's
 * shared URI list through Picasso and tags each slot with its URI. Long-pressing a slot starts a
 * drag that carries a DragData; dropping it on another slot swaps drawables and tags through
 * CollageUtils. Tapping a slot writes its key and URI into CollageEditingActivity's static fields
 * and opens ImageEditActivity with request code 20, and onActivityResult reads those same fields
 * back to replace that slot's image, URI entry and collageImages entry. The public apply and
 * setBackground methods push one setting to all six slots or to the background view.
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
import unnamed.ImageSlot;
import unnamed.ImageEffects;
import com.squareup.picasso.RequestCreator;

public class Collage_6_12 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Static, so every instance shares it; onCreateView points it at the picker's own list object,
     * so the set calls in onActivityResult write into ImagePickerActivity.selectedImageUris as
     * well.
     */
    public static ArrayList<Uri> selectedUris = new ArrayList<>();

    public View rootView;

    public ImageView background;
    public TouchImageView image1;
    public TouchImageView image2;
    public TouchImageView image3;
    public TouchImageView image4;
    public TouchImageView image5;
    public TouchImageView image6;
    /**
     * Margins on this view are changed by applyContainerMargin, which casts its layout params to
     * FrameLayout.LayoutParams, so its parent in the layout has to be a FrameLayout.
     */
    public LinearLayout container;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it to the container itself.
        rootView = inflater.inflate(R.layout.fragment_collage_6_12,container,false);

        // Must run before the loads below, which read indexes 0 to 5, so the list has to hold at
        // least six entries or get throws IndexOutOfBoundsException.
        selectedUris = ImagePickerActivity.selectedImageUris;
        this.container = rootView.findViewById(R.id.fl_Container_Fragment);

        // Background
        background = rootView.findViewById(R.id.iv_Background);

        // Image1
        image1 = rootView.findViewById(R.id.iv_Image1);
        // Each slot gets its own long-click listener, while click and drag events go to this
        // fragment, which tells the slots apart by the view it is handed.
        image1.setOnLongClickListener(new LongClickListener());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        // Clips each slot's drawing to its view outline.
        image1.setClipToOutline(true);

        // Image2
        image2 = rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new LongClickListener());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setClipToOutline(true);

        // Image3
        image3 = rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new LongClickListener());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setClipToOutline(true);

        // Image4
        image4 = rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new LongClickListener());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setClipToOutline(true);

        // Image5
        image5 = rootView.findViewById(R.id.iv_Image5);
        image5.setOnLongClickListener(new LongClickListener());
        image5.setOnClickListener(this);
        image5.setOnDragListener(this);
        image5.setClipToOutline(true);

        // Image6
        image6 = rootView.findViewById(R.id.iv_Image6);
        image6.setOnLongClickListener(new LongClickListener());
        image6.setOnClickListener(this);
        image6.setOnDragListener(this);
        image6.setClipToOutline(true);

        // The URI's string form is opened as a File, so entries in the list must be plain file
        // paths. centerInside after resize scales the image to fit inside 700 by 700 while keeping
        // its shape, e.g. 1400x1000 becomes 700x500. The placeholder shows while the load runs and
        // the error drawable replaces it if loading fails.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(selectedUris.get(0).toString()));
        request1.resize(700,700).centerInside();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        request1.into(image1, null);

        RequestCreator request2 = Picasso.with(getActivity()).load(new File(selectedUris.get(1).toString()));
        request2.resize(700,700).centerInside();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(image2, null);

        RequestCreator request3 = Picasso.with(getActivity()).load(new File(selectedUris.get(2).toString()));
        request3.resize(700,700).centerInside();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(image3, null);

        RequestCreator request4 = Picasso.with(getActivity()).load(new File(selectedUris.get(3).toString()));
        request4.resize(700,700).centerInside();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(image4, null);

        RequestCreator request5 = Picasso.with(getActivity()).load(new File(selectedUris.get(4).toString()));
        request5.resize(700,700).centerInside();
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        request5.into(image5, null);

        // Index 5 is the highest one read, which is why six selected images are required.
        RequestCreator request6 = Picasso.with(getActivity()).load(new File(selectedUris.get(5).toString()));
        request6.resize(700,700).centerInside();
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);
        request6.into(image6, null);

        // Set selected tag
        image1.setTag(selectedUris.get(0));
        // The tag on each slot is the URI that onClick hands to the editor and that a drop
        // exchanges between slots, so tags and images must stay paired.
        image2.setTag(selectedUris.get(1));
        image3.setTag(selectedUris.get(2));
        image4.setTag(selectedUris.get(3));
        image5.setTag(selectedUris.get(4));
        image6.setTag(selectedUris.get(5));


        return rootView;
    }
    /**
     * The clip data is empty because onDrag never reads it; the dragged view travels as local
     * state instead. Returning true consumes the long press, so the slot's click handler does not
     * also fire.
     */
    public final class LongClickListener implements View.OnLongClickListener{
        @Override
        public boolean onLongClick(View v) {
            ClipData data = ClipData.newPlainText("","");

            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
            // Flags 0 means no global-drag flags, so the local state is seen only by views in this
            // app.
            v.startDrag(data,shadowBuilder,new DragData(v),0);
            return true;
        }
    }
    // Carries the dragged view as the drag's local state
    public class DragData{
        /**
         * The slot where the drag began; onDrag reads it back on drop as the swap source.
         */
        public View view;

        public DragData(View view){
            this.view = view;
        }
    }



    /**
     * Passes the margin unchanged to all six slots; how it is applied is up to
     * TouchImageView.setInnerMargin.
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
     * Integer division quarters the radius and rounds down, so 10 gives 2 and any value below 4
     * gives 0.
     */
    public void applyCornerRadius(int radius){
        image1.setCORNER_RADIUS(radius / 4);
        image2.setCORNER_RADIUS(radius / 4);
        image3.setCORNER_RADIUS(radius / 4);
        image4.setCORNER_RADIUS(radius / 4);
        image5.setCORNER_RADIUS(radius / 4);
        image6.setCORNER_RADIUS(radius / 4);

    }

    /**
     * Position 0 clears effects and positions 1 to 22 apply the matching ImageEffects.effectN to
     * all six slots; any other value, negative or above 22, matches no branch and leaves the
     * current effects as they are.
     */
    public void applyEffect(int position){



        if (position == 0)
        {
            ImageEffects.clearEffect(image1);
            ImageEffects.clearEffect(image2);
            ImageEffects.clearEffect(image3);
            ImageEffects.clearEffect(image4);
            ImageEffects.clearEffect(image5);
            ImageEffects.clearEffect(image6);

        }else if (position == 1)
        {
            ImageEffects.effect1(image1);
            ImageEffects.effect1(image2);
            ImageEffects.effect1(image3);
            ImageEffects.effect1(image4);
            ImageEffects.effect1(image5);
            ImageEffects.effect1(image6);
        }else if (position == 2)
        {
            ImageEffects.effect2(image1);
            ImageEffects.effect2(image2);
            ImageEffects.effect2(image3);
            ImageEffects.effect2(image4);
            ImageEffects.effect2(image5);
            ImageEffects.effect2(image6);
        }else if (position == 3)
        {
            ImageEffects.effect3(image1);
            ImageEffects.effect3(image2);
            ImageEffects.effect3(image3);
            ImageEffects.effect3(image4);
            ImageEffects.effect3(image5);
            ImageEffects.effect3(image6);
        }else if (position == 4)
        {
            ImageEffects.effect4(image1);
            ImageEffects.effect4(image2);
            ImageEffects.effect4(image3);
            ImageEffects.effect4(image4);
            ImageEffects.effect4(image5);
            ImageEffects.effect4(image6);
        }else if (position == 5)
        {
            ImageEffects.effect5(image1);
            ImageEffects.effect5(image2);
            ImageEffects.effect5(image3);
            ImageEffects.effect5(image4);
            ImageEffects.effect5(image5);
            ImageEffects.effect5(image6);
        }else if (position == 6)
        {
            ImageEffects.effect6(image1);
            ImageEffects.effect6(image2);
            ImageEffects.effect6(image3);
            ImageEffects.effect6(image4);
            ImageEffects.effect6(image5);
            ImageEffects.effect6(image6);
        }else if (position == 7)
        {
            ImageEffects.effect7(image1);
            ImageEffects.effect7(image2);
            ImageEffects.effect7(image3);
            ImageEffects.effect7(image4);
            ImageEffects.effect7(image5);
            ImageEffects.effect7(image6);
        }else if (position == 8)
        {
            ImageEffects.effect8(image1);
            ImageEffects.effect8(image2);
            ImageEffects.effect8(image3);
            ImageEffects.effect8(image4);
            ImageEffects.effect8(image5);
            ImageEffects.effect8(image6);
        }else if (position == 9)
        {
            ImageEffects.effect9(image1);
            ImageEffects.effect9(image2);
            ImageEffects.effect9(image3);
            ImageEffects.effect9(image4);
            ImageEffects.effect9(image5);
            ImageEffects.effect9(image6);
        }else if (position == 10)
        {
            ImageEffects.effect10(image1);
            ImageEffects.effect10(image2);
            ImageEffects.effect10(image3);
            ImageEffects.effect10(image4);
            ImageEffects.effect10(image5);
            ImageEffects.effect10(image6);

        }else if (position == 11)
        {
            ImageEffects.effect11(image1);
            ImageEffects.effect11(image2);
            ImageEffects.effect11(image3);
            ImageEffects.effect11(image4);
            ImageEffects.effect11(image5);
            ImageEffects.effect11(image6);

        }else if (position == 12)
        {
            ImageEffects.effect12(image1);
            ImageEffects.effect12(image2);
            ImageEffects.effect12(image3);
            ImageEffects.effect12(image4);
            ImageEffects.effect12(image5);
            ImageEffects.effect12(image6);

        }else if (position == 13)
        {
            ImageEffects.effect13(image1);
            ImageEffects.effect13(image2);
            ImageEffects.effect13(image3);
            ImageEffects.effect13(image4);
            ImageEffects.effect13(image5);
            ImageEffects.effect13(image6);

        }else if (position == 14)
        {
            ImageEffects.effect14(image1);
            ImageEffects.effect14(image2);
            ImageEffects.effect14(image3);
            ImageEffects.effect14(image4);
            ImageEffects.effect14(image5);
            ImageEffects.effect14(image6);

        }else if (position == 15)
        {
            ImageEffects.effect15(image1);
            ImageEffects.effect15(image2);
            ImageEffects.effect15(image3);
            ImageEffects.effect15(image4);
            ImageEffects.effect15(image5);
            ImageEffects.effect15(image6);

        }else if (position == 16)
        {
            ImageEffects.effect16(image1);
            ImageEffects.effect16(image2);
            ImageEffects.effect16(image3);
            ImageEffects.effect16(image4);
            ImageEffects.effect16(image5);
            ImageEffects.effect16(image6);

        }else if (position == 17)
        {
            ImageEffects.effect17(image1);
            ImageEffects.effect17(image2);
            ImageEffects.effect17(image3);
            ImageEffects.effect17(image4);
            ImageEffects.effect17(image5);
            ImageEffects.effect17(image6);

        }else if (position == 18)
        {
            ImageEffects.effect18(image1);
            ImageEffects.effect18(image2);
            ImageEffects.effect18(image3);
            ImageEffects.effect18(image4);
            ImageEffects.effect18(image5);
            ImageEffects.effect18(image6);

        }else if (position == 19)
        {
            ImageEffects.effect19(image1);
            ImageEffects.effect19(image2);
            ImageEffects.effect19(image3);
            ImageEffects.effect19(image4);
            ImageEffects.effect19(image5);
            ImageEffects.effect19(image6);

        }else if (position == 20)
        {
            ImageEffects.effect20(image1);
            ImageEffects.effect20(image2);
            ImageEffects.effect20(image3);
            ImageEffects.effect20(image4);
            ImageEffects.effect20(image5);
            ImageEffects.effect20(image6);

        }else if (position == 21)
        {
            ImageEffects.effect21(image1);
            ImageEffects.effect21(image2);
            ImageEffects.effect21(image3);
            ImageEffects.effect21(image4);
            ImageEffects.effect21(image5);
            ImageEffects.effect21(image6);

        }else if (position == 22)
        {
            ImageEffects.effect22(image1);
            ImageEffects.effect22(image2);
            ImageEffects.effect22(image3);
            ImageEffects.effect22(image4);
            ImageEffects.effect22(image5);
            ImageEffects.effect22(image6);

        }
    }

    /**
     * Sets the drawable and the background color on the same ImageView, so the color shows
     * wherever the image is transparent or does not cover the view.
     */
    public void setBackgroundResource(int resource, int color){

        background.setImageResource(resource);
        background.setBackgroundColor(color);
    }

    /**
     * Same as setBackgroundResource, but with a bitmap in place of a resource id.
     */
    public void setBackgroundBitmap(Bitmap bitmap,int color){

        background.setImageBitmap(bitmap);
        background.setBackgroundColor(color);
    }

    /**
     * Math.abs makes a negative angle rotate the same way as its positive value, e.g. -30 and 30
     * both give 30 degrees. Each slot turns about its own pivot, which is its center unless set
     * otherwise.
     */
    public void applyRotation(int angle){
        float absAngle = Math.abs(angle);

        image1.setRotation(absAngle);
        image2.setRotation(absAngle);
        image3.setRotation(absAngle);
        image4.setRotation(absAngle);
        image5.setRotation(absAngle);
        image6.setRotation(absAngle);
    }

    /**
     * The margin is halved with integer division and used on all four sides, so 15 gives 7.
     */
    public void applyContainerMargin(int margin){
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)container.getLayoutParams();
        int responsiveMargin = margin / 2;

        layoutParams.setMargins(responsiveMargin,responsiveMargin,responsiveMargin,responsiveMargin);
        // The params are passed back in so the change is applied and the container is laid out
        // again.
        container.setLayoutParams(layoutParams);


    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                break;
            case DragEvent.ACTION_DROP:
                // Swap the dragged image with the one it was dropped on
                ImageView targetImageView  = (ImageView) v;
                // The cast relies on each drag that reaches these slots having been started by
                // LongClickListener with a DragData as local state.
                DragData dragData = (DragData)event.getLocalState();
                ImageView sourceImgView = (ImageView) dragData.view;
                // The source drawable is read before swapDrawables runs, so it is the picture the
                // drag began with.
                Drawable sourceDrawable = sourceImgView.getDrawable();

                // The result is cast to Uri, so resolveUri must hand back a Uri or null; it is
                // passed to swapDrawables together with the source view and the target.
                Uri targetUri = (Uri) CollageUtils.swapDrawables(targetImageView,sourceImgView,sourceDrawable,v);

                // The tag swap uses the value swapDrawables returned, so the two calls have to run
                // in this order for each slot's tag to follow its image.
                CollageUtils.swapTags(sourceImgView,v,targetUri);
                break;
            default:
                break;
        }
        return true;
    }


    @Override
    public void onClick(View v) {
        Intent intent;

        switch (v.getId())
        {
            case R.id.iv_Image1:
                CollageEditingActivity.savedImagePath = "img1";
                CollageEditingActivity.outputUri = (Uri)image1.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                // Calling the fragment's startActivityForResult sends the result back to this
                // fragment's onActivityResult, where request code 20 is checked.
                startActivityForResult(intent,20);
                break;

            case R.id.iv_Image2:
                CollageEditingActivity.savedImagePath = "img2";
                CollageEditingActivity.outputUri = (Uri)image2.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent,20);
                break;

            case R.id.iv_Image3:
                CollageEditingActivity.savedImagePath = "img3";
                CollageEditingActivity.outputUri = (Uri)image3.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent,20);
                break;

            case R.id.iv_Image4:
                CollageEditingActivity.savedImagePath = "img4";
                CollageEditingActivity.outputUri = (Uri)image4.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent,20);
                break;

            case R.id.iv_Image5:
                CollageEditingActivity.savedImagePath = "img5";
                CollageEditingActivity.outputUri = (Uri)image5.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent,20);
                break;

            case R.id.iv_Image6:
                CollageEditingActivity.savedImagePath = "img6";
                CollageEditingActivity.outputUri = (Uri)image6.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent,20);
                break;



        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The super call comes first; the rest responds only to request code 20 with RESULT_OK.
        super.onActivityResult(requestCode, resultCode, data);

        // Put the edited image back into the slot it was opened from
        if (requestCode == 20 && resultCode == Activity.RESULT_OK)
        {
            // The whole update runs only while isImageEdited is true, and the flag is cleared at
            // the end, so a second result arriving before something sets it again changes nothing.
            if (CollageEditingActivity.isImageEdited) {

                // savedImagePath must not be null here, since equals is called on it. Each branch
                // resets it to the empty string, so a stored key is used once and later results
                // match no branch until onClick stores a new one.
                if (CollageEditingActivity.savedImagePath.equals("img1")) {

                    // Slot keys map to list indexes one below their number, img1 to 0 through img6
                    // to 5, so the URI list and the six slots stay in step.
                    selectedUris.set(0, CollageEditingActivity.outputUri);
                    // Decodes the edited image directly from the URI, without the 700 by 700
                    // resize that Picasso applied in onCreateView.
                    image1.setImageURI(CollageEditingActivity.outputUri);
                    image1.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    // Only the edited slot loses its effect, so after applyEffect the other five
                    // slots keep theirs.
                    ImageEffects.clearEffect(image1);

                    // Slot 1 goes through CollageUtils.setImageSlot, while the other slots write a
                    // new CollageImage into collageImages directly at their own index.
                    CollageUtils.setImageSlot("img1",0,CollageEditingActivity.collageImages,0);

                } else if (CollageEditingActivity.savedImagePath.equals("img2")) {

                    selectedUris.set(1, CollageEditingActivity.outputUri);
                    image2.setImageURI(CollageEditingActivity.outputUri);
                    image2.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.clearEffect(image2);

                    // The collageImages index matches the slot index, and the entry is rebuilt
                    // with the slot key and 0.
                    CollageEditingActivity.collageImages.set(1, new ImageSlot("img2", 0));


                } else if (CollageEditingActivity.savedImagePath.equals("img3")) {

                    selectedUris.set(2, CollageEditingActivity.outputUri);
                    image3.setImageURI(CollageEditingActivity.outputUri);
                    image3.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.clearEffect(image3);

                    CollageEditingActivity.collageImages.set(2, new ImageSlot("img3", 0));


                } else if (CollageEditingActivity.savedImagePath.equals("img4")) {

                    selectedUris.set(3, CollageEditingActivity.outputUri);
                    image4.setImageURI(CollageEditingActivity.outputUri);
                    image4.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.clearEffect(image4);

                    CollageEditingActivity.collageImages.set(3, new ImageSlot("img4", 0));


                } else if (CollageEditingActivity.savedImagePath.equals("img5")) {

                    selectedUris.set(4, CollageEditingActivity.outputUri);
                    image5.setImageURI(CollageEditingActivity.outputUri);
                    image5.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.clearEffect(image5);

                    CollageEditingActivity.collageImages.set(4, new ImageSlot("img5", 0));


                } else if (CollageEditingActivity.savedImagePath.equals("img6")) {

                    selectedUris.set(5, CollageEditingActivity.outputUri);
                    image6.setImageURI(CollageEditingActivity.outputUri);
                    image6.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.clearEffect(image6);

                    CollageEditingActivity.collageImages.set(5, new ImageSlot("img6", 0));

                }

                // Cleared after the key checks, whether or not any branch matched.
                CollageEditingActivity.isImageEdited = false;

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();



    }
}
