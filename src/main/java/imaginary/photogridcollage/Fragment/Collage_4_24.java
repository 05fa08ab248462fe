/*
 * Shows four user-picked photos in the fragment_collage_4_24 layout and lets the user edit,
 * restyle and rearrange them. onCreateView takes the first four URIs from
 * ImagePickerActivity.selectedImageUris, loads them into four TouchImageViews with Picasso and
 * keeps each view's current Uri in its tag. A tap stores the slot name and Uri in static fields of
 * CollageEditingActivity and opens ImageEditActivity; onActivityResult reads those same fields
 * back to replace that slot's photo. A long press starts a drag whose local state names the source
 * view, and onDrag swaps contents with the view it lands on. The apply* methods push one style
 * setting to all four views at once.
 */
package imaginary.photogridcollage.Fragment;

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

import static android.app.Activity.RESULT_OK;
import static imaginary.photogridcollage.Activity.CollageEditingActivity.collageImages;
import static imaginary.photogridcollage.Activity.CollageEditingActivity.isImageEdited;
import static imaginary.photogridcollage.Activity.CollageEditingActivity.outputUri;
import static imaginary.photogridcollage.Activity.CollageEditingActivity.savedImagePath;

/**
 * Acts as the click and drag listener for all four image views, so onClick tells the slots apart
 * by view id and onDrag by the view passed in.
 */
public class Collage_4_24 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Inflated layout, null until onCreateView runs.
     */
    public View rootView;

    /**
     * Full-size backdrop behind the grid; applyBackground sets both its image and its fill colour.
     */
    public ImageView background;
    /**
     * Holds the four images; applyContainerMargin changes its margins, which needs its layout
     * params to be FrameLayout.LayoutParams.
     */
    public LinearLayout container;

   /**
    * The four slots, numbered 1 to 4 here but indexed 0 to 3 in imageUris and collageImages.
    */
   public TouchImageView image1,image2,image3,image4;

    /**
     * Static, so every instance of this fragment shares it; onCreateView replaces it with the
     * picker's own list object, so the set() calls in onActivityResult write through to
     * ImagePickerActivity.selectedImageUris.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();

    /**
     * Long-press handler that starts a drag; a new instance is attached to each slot.
     */
    public final class DragStarter implements View.OnLongClickListener{


        @Override
        public boolean onLongClick(View v) {
            // onDrag never reads the clip payload; the dragged view travels in the DragState local
            // state instead.
            ClipData data = ClipData.newPlainText("", "");
          View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
            // The DragState passed here comes back from DragEvent.getLocalState() when the drop
            // lands on another slot.
            v.startDrag(data, shadowBuilder, new DragState(v),0);
            // Returning true consumes the long press, so no click (and no editor launch) follows
            // it.
            return true;
        }
    }



    /**
     * Needs at least four entries in ImagePickerActivity.selectedImageUris; with fewer, one of the
     * get calls below throws IndexOutOfBoundsException.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // parent itself.
        rootView = inflater.inflate(R.layout.fragment_collage_4_24, container, false);

        imageUris = ImagePickerActivity.selectedImageUris;

        // this.container is required because the parameter named container shadows the field.
        this.container = rootView.findViewById(R.id.fl_Container_Fragment);

        background  = rootView.findViewById(R.id.iv_Background);

        image1 = rootView.findViewById(R.id.iv_Image1);
        image1.setOnLongClickListener(new DragStarter());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        // Clips drawing to the view's outline, so whatever outline the view has also bounds the
        // image.
        image1.setClipToOutline(true);

        image2 = rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new DragStarter());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setClipToOutline(true);

        image3= rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new DragStarter());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setClipToOutline(true);

        image4= rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new DragStarter());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setClipToOutline(true);

        // The Uri's toString() is used as a file path, so each entry must stringify to a path on
        // disk; if the file cannot be loaded, the no_image drawable is shown.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // Decodes to fit within 700x700 pixels while keeping the aspect ratio; for example a
        // 4000x3000 photo becomes 700x525.
        request1.resize(700,700).centerInside();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // into() with a null callback loads asynchronously, so a slot may still show ic_add when
        // onCreateView returns.
        request1.into(image1, null);

        RequestCreator request2 = Picasso.with(getActivity()).load(new File(imageUris.get(1).toString()));
        request2.resize(700,700).centerInside();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(image2, null);

        RequestCreator request3 = Picasso.with(getActivity()).load(new File(imageUris.get(2).toString()));
        request3.resize(700,700).centerInside();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(image3, null);

        RequestCreator request4 = Picasso.with(getActivity()).load(new File(imageUris.get(3).toString()));
        request4.resize(700,700).centerInside();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(image4, null);

        // Tags hold each slot's current Uri; onClick reads them to prime outputUri, and
        // onActivityResult rewrites them after an edit.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));
        image4.setTag(imageUris.get(3));

        return rootView;

    }

    /**
     * Number 0 clears effects and 1 to 22 call ImageEffects.effect1 to effect22 on all four slots;
     * any other number leaves the images unchanged.
     */
    public void applyEffect(final int filternumber){

        if (filternumber == 0) {

            ImageEffects.clearEffect(image1);
            ImageEffects.clearEffect(image2);
            ImageEffects.clearEffect(image3);
            ImageEffects.clearEffect(image4);

        } else if (filternumber == 1) {

            ImageEffects.effect1(image1);
            ImageEffects.effect1(image2);
            ImageEffects.effect1(image3);
            ImageEffects.effect1(image4);

        } else if (filternumber == 2) {

            ImageEffects.effect2(image1);
            ImageEffects.effect2(image2);
            ImageEffects.effect2(image3);
            ImageEffects.effect2(image4);

        } else if (filternumber == 3) {

            ImageEffects.effect3(image1);
            ImageEffects.effect3(image2);
            ImageEffects.effect3(image3);
            ImageEffects.effect3(image4);

        } else if (filternumber == 4) {

            ImageEffects.effect4(image1);
            ImageEffects.effect4(image2);
            ImageEffects.effect4(image3);
            ImageEffects.effect4(image4);

        } else if (filternumber == 5) {

            ImageEffects.effect5(image1);
            ImageEffects.effect5(image2);
            ImageEffects.effect5(image3);
            ImageEffects.effect5(image4);

        } else if (filternumber == 6) {

            ImageEffects.effect6(image1);
            ImageEffects.effect6(image2);
            ImageEffects.effect6(image3);
            ImageEffects.effect6(image4);

        } else if (filternumber == 7) {

            ImageEffects.effect7(image1);
            ImageEffects.effect7(image2);
            ImageEffects.effect7(image3);
            ImageEffects.effect7(image4);

        } else if (filternumber == 8) {

            ImageEffects.effect8(image1);
            ImageEffects.effect8(image2);
            ImageEffects.effect8(image3);
            ImageEffects.effect8(image4);

        } else if (filternumber == 9) {

            ImageEffects.effect9(image1);
            ImageEffects.effect9(image2);
            ImageEffects.effect9(image3);
            ImageEffects.effect9(image4);

        } else if (filternumber == 10) {

            ImageEffects.effect10(image1);
            ImageEffects.effect10(image2);
            ImageEffects.effect10(image3);
            ImageEffects.effect10(image4);

        } else if (filternumber == 11) {

            ImageEffects.effect11(image1);
            ImageEffects.effect11(image2);
            ImageEffects.effect11(image3);
            ImageEffects.effect11(image4);

        } else if (filternumber == 12) {

            ImageEffects.effect12(image1);
            ImageEffects.effect12(image2);
            ImageEffects.effect12(image3);
            ImageEffects.effect12(image4);

        } else if (filternumber == 13) {

            ImageEffects.effect13(image1);
            ImageEffects.effect13(image2);
            ImageEffects.effect13(image3);
            ImageEffects.effect13(image4);

        } else if (filternumber == 14) {

            ImageEffects.effect14(image1);
            ImageEffects.effect14(image2);
            ImageEffects.effect14(image3);
            ImageEffects.effect14(image4);

        } else if (filternumber == 15) {

            ImageEffects.effect15(image1);
            ImageEffects.effect15(image2);
            ImageEffects.effect15(image3);
            ImageEffects.effect15(image4);

        } else if (filternumber == 16) {

            ImageEffects.effect16(image1);
            ImageEffects.effect16(image2);
            ImageEffects.effect16(image3);
            ImageEffects.effect16(image4);

        } else if (filternumber == 17) {

            ImageEffects.effect17(image1);
            ImageEffects.effect17(image2);
            ImageEffects.effect17(image3);
            ImageEffects.effect17(image4);

        } else if (filternumber == 18) {

            ImageEffects.effect18(image1);
            ImageEffects.effect18(image2);
            ImageEffects.effect18(image3);
            ImageEffects.effect18(image4);

        } else if (filternumber == 19) {

            ImageEffects.effect19(image1);
            ImageEffects.effect19(image2);
            ImageEffects.effect19(image3);
            ImageEffects.effect19(image4);

        } else if (filternumber == 20) {

            ImageEffects.effect20(image1);
            ImageEffects.effect20(image2);
            ImageEffects.effect20(image3);
            ImageEffects.effect20(image4);

        } else if (filternumber == 21) {

            ImageEffects.effect21(image1);
            ImageEffects.effect21(image2);
            ImageEffects.effect21(image3);
            ImageEffects.effect21(image4);

        } else if (filternumber == 22) {

            ImageEffects.effect22(image1);
            ImageEffects.effect22(image2);
            ImageEffects.effect22(image3);
            ImageEffects.effect22(image4);
        }
    }

    /**
     * The same margin reaches all four TouchImageViews unchanged, unlike the corner radius and
     * container margin, which are scaled.
     */
    public void applyInnerMargin(int margin){

        image1.setInnerMargin(margin);
        image2.setInnerMargin(margin);
        image3.setInnerMargin(margin);
        image4.setInnerMargin(margin);

    }

    /**
     * resId is drawn as the image and bgColor fills the view's background behind it, so
     * transparent parts of the resource show the colour.
     */
    public void applyBackground(int resId, int bgColor){

        background.setImageResource(resId);
        background.setBackgroundColor(bgColor);

    }

    /**
     * The incoming radius is divided by four with integer division; for example 10 gives 2, and 0
     * to 3 give 0.
     */
    public void applyCornerRadius(int radius){

        image1.setCORNER_RADIUS(radius/4);
        image2.setCORNER_RADIUS(radius/4);
        image3.setCORNER_RADIUS(radius/4);
        image4.setCORNER_RADIUS(radius/4);

    }

    public void applyContainerMargin(int margin){

        // The cast throws ClassCastException unless the container's params are
        // FrameLayout.LayoutParams, which depends on its parent in the layout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();

        // Half the value goes on every side; for example 30 gives 15 on each edge, a total inset
        // of 30 across the width.
        params.setMargins(margin/2, margin/2, margin/2, margin/2);

        // Setting the params again requests a new layout; changing the margins on the object alone
        // would not.
        container.setLayoutParams(params);

    }

    /**
     * Negative values are made positive first, so -45 and 45 both turn each slot 45 degrees
     * clockwise.
     */
    public void applyRotation(int rotation){

        image1.setRotation(Math.abs(rotation));
        image2.setRotation(Math.abs(rotation));
        image3.setRotation(Math.abs(rotation));
        image4.setRotation(Math.abs(rotation));

    }

    /**
     * Handles only the editor launched from onClick with request code 20; other codes and
     * cancelled results are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == 20) {

            // isImageEdited is shared static state and is cleared below, so once it is false,
            // later edit results are ignored here.
            if (isImageEdited) {

                // savedImagePath names the slot chosen in onClick, and outputUri is read as that
                // slot's new image.
                if (savedImagePath.equals("img1")) {

                    imageUris.set(0, outputUri);
                    image1.setImageURI(outputUri);
                    image1.setTag(outputUri);
                    // Cleared so this slot name is not matched again by a later result.
                    savedImagePath = "";

                    // The new image starts with no effect, whatever applyEffect last set on the
                    // others.
                    ImageEffects.clearEffect(image1);
                    // Slot 0 goes through CollageUtils.setImageSlot, while slots 1 to 3 store a
                    // new ImageSlot directly; both pass the slot name and 0.
                    CollageUtils.setImageSlot("img1", 0, collageImages, 0);

                }else if(savedImagePath.equals("img2")){

                    imageUris.set(1, outputUri);
                    image2.setImageURI(outputUri);
                    image2.setTag(outputUri);
                    savedImagePath = "";

                    ImageEffects.clearEffect(image2);
                    collageImages.set(1, new ImageSlot("img2", 0));

                }else if(savedImagePath.equals("img3")){

                    imageUris.set(2, outputUri);
                    image3.setImageURI(outputUri);
                    image3.setTag(outputUri);
                    savedImagePath = "";

                    ImageEffects.clearEffect(image3);
                    collageImages.set(2, new ImageSlot("img3", 0));

                }else if(savedImagePath.equals("img4")){

                    imageUris.set(3, outputUri);
                    image4.setImageURI(outputUri);
                    image4.setTag(outputUri);
                    savedImagePath = "";

                    ImageEffects.clearEffect(image4);
                    collageImages.set(3, new ImageSlot("img4", 0));

                }

                // Reset after every branch, including when savedImagePath matched no slot.
                isImageEdited = false;

            }
        }
    }

    /**
     * Records the tapped slot in static fields that onActivityResult reads back when the editor
     * returns.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()){

            case R.id.iv_Image1 :
                savedImagePath = "img1";
                // outputUri is primed with the slot's current Uri from its tag.
                outputUri = (Uri) image1.getTag();

                // Started from the fragment, so the result is delivered to this fragment's
                // onActivityResult.
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);

                break;

            case R.id.iv_Image2 :
                savedImagePath = "img2";
                outputUri = (Uri) image2.getTag();

                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;

            case R.id.iv_Image3 :
                savedImagePath = "img3";
                outputUri = (Uri) image3.getTag();

                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;

            case R.id.iv_Image4 :
                savedImagePath = "img4";
                outputUri = (Uri) image4.getTag();

                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;

        }

    }

    /**
     * Every slot is a drop target for the others; true is returned for every event.
     */
    @Override
    public boolean onDrag(View view, DragEvent event) {

        int action = event.getAction();

        // Returning true here keeps this view receiving events for the rest of the drag; false
        // would mean no ACTION_DROP reaches it.
        if (action == DragEvent.ACTION_DRAG_STARTED) {

            return true;
        }
        if (action == DragEvent.ACTION_DROP) {

            // Only drags started by DragStarter carry a DragState.
            DragState state = (DragState) event.getLocalState();

            ImageView dropTarget = (ImageView) view;
            ImageView dragSource = (ImageView) state.view;

            // Swap the dragged image with the one it was dropped on
            Uri tempUri = (Uri) CollageUtils.swapDrawables(dropTarget, dragSource, dragSource.getDrawable(), view);
            // swapDrawables takes both views and the source's current drawable; the Uri it returns
            // then goes to swapTags with the source and target.
            CollageUtils.swapTags(dragSource, view, tempUri);
        }

        // Other actions such as entered, exited and ended need no handling and are simply
        // acknowledged.
        return  true;

    }

    /**
     * Local-state wrapper that carries the view where the drag began from onLongClick to onDrag.
     */
    public class DragState{

        public View view;

        public DragState(View view){

            this.view = view;

        }

    }

    /**
     * Adds nothing beyond the base class behaviour.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

}
