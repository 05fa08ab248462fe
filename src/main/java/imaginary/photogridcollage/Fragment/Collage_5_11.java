/*
 * Builds a five-slot photo collage screen. onCreateView inflates the layout, loads the first five
 * picked image Uris into five TouchImageView slots with Picasso, and tags each slot with its Uri.
 * The public apply and set methods let the hosting screen push one margin, corner radius,
 * rotation, effect or background to all slots at once. Tapping a slot stores the slot name and its
 * Uri in static fields of CollageEditingActivity and launches ImageEditActivity with request code
 * 20; onActivityResult reads those same fields back to replace that slot's image, Uri and tag.
 * Long-pressing a slot starts a drag whose local state carries the source view, and dropping it on
 * another slot swaps drawables and tags through CollageUtils.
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
 * One instance serves as the click listener and drag listener for all five slots, so onClick and
 * onDrag tell slots apart by view id or by the view passed in.
 */
public class Collage_5_11 extends Fragment implements View.OnClickListener,View.OnDragListener{
    public View rootView;
    /**
     * The five collage slots. Their tags must always hold a Uri, because onClick and the drop
     * handler cast the tag back to Uri.
     */
    public TouchImageView image1, image2, image3, image4, image5;
    public LinearLayout containerLayout;
    public ImageView backgroundView;
    /**
     * Static, so it is shared by every instance. onCreateView points it at ImagePickerActivity's
     * list, so the set calls in onActivityResult write into that same list object.
     */
    public static ArrayList<Uri> selectedUris = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the Fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_collage_5_11, container,false);
        // Precondition: the picker list must hold at least five entries. Otherwise get(4) below
        // throws IndexOutOfBoundsException before the view is returned.
        selectedUris = ImagePickerActivity.selectedImageUris;
        containerLayout = (LinearLayout)rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = (ImageView) rootView.findViewById(R.id.iv_Background);


        // Each slot gets the same wiring. A long press starts a drag, a tap opens the editor, and
        // this fragment receives drop events. setClipToOutline makes the view draw only inside its
        // outline.
        image1 = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
        image1.setOnLongClickListener(new Collage_5_11.DragStartListener());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        image1.setClipToOutline(true);

        image2 = (TouchImageView) rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new Collage_5_11.DragStartListener());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setClipToOutline(true);

        image3 = (TouchImageView) rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new Collage_5_11.DragStartListener());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setClipToOutline(true);

        image4 = (TouchImageView) rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new Collage_5_11.DragStartListener());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setClipToOutline(true);

        image5 = (TouchImageView) rootView.findViewById(R.id.iv_Image5);
        image5.setOnLongClickListener(new Collage_5_11.DragStartListener());
        image5.setOnClickListener(this);
        image5.setOnDragListener(this);
        image5.setClipToOutline(true);

        // Bounds in pixels that every decoded image is scaled to fit, which limits the memory each
        // slot uses.
        int width = 700;
        int height = 700;

        RequestCreator request1 = Picasso.with(getActivity()).load(new File(selectedUris.get(0).toString()));
        request1.resize(width, height).centerInside();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // Loading is asynchronous and no callback is passed. The ic_add placeholder stays visible
        // until decoding ends, and nothing is notified when it succeeds or fails.
        request1.into(image1,null);

        RequestCreator request2 = Picasso.with(getActivity()).load(new File(selectedUris.get(1).toString()));
        request2.resize(width, height).centerInside();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(image2,null);

        RequestCreator request3 = Picasso.with(getActivity()).load(new File(selectedUris.get(2).toString()));
        request3.resize(width, height).centerInside();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(image3,null);

        RequestCreator request4 = Picasso.with(getActivity()).load(new File(selectedUris.get(3).toString()));
        request4.resize(width, height).centerInside();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(image4,null);

        RequestCreator request5 = Picasso.with(getActivity()).load(new File(selectedUris.get(4).toString()));
        request5.resize(width, height).centerInside();
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        request5.into(image5,null);

        // Each slot's tag holds the Uri of the image it currently shows. onClick casts the tag
        // back to Uri, and drops swap tags through CollageUtils.swapTags. Anything stored here
        // other than a Uri breaks those casts.
        image1.setTag(selectedUris.get(0));
        image2.setTag(selectedUris.get(1));
        image3.setTag(selectedUris.get(2));
        image4.setTag(selectedUris.get(3));
        image5.setTag(selectedUris.get(4));

        return rootView;
    }

    /**
     * Passes the slider value unchanged to every slot, so all inner margins always match.
     */
    public void applyInnerMargin(int progressInnerMargin) {
        image1.setInnerMargin(progressInnerMargin);
        image2.setInnerMargin(progressInnerMargin);
        image3.setInnerMargin(progressInnerMargin);
        image4.setInnerMargin(progressInnerMargin);
        image5.setInnerMargin(progressInnerMargin);
    }

    /**
     * Integer division by 4 scales the slider value down. For example, 50 gives a radius of 12,
     * and any value from 0 to 3 gives 0.
     */
    public void applyCornerRadius(int progressCornerRadius) {
        image1.setCORNER_RADIUS(progressCornerRadius/4);
        image2.setCORNER_RADIUS(progressCornerRadius/4);
        image3.setCORNER_RADIUS(progressCornerRadius/4);
        image4.setCORNER_RADIUS(progressCornerRadius/4);
        image5.setCORNER_RADIUS(progressCornerRadius/4);
    }

    /**
     * effectPos is used as a drawable resource id. The drawable is drawn over the solid background
     * colour, which shows through wherever the drawable is transparent.
     */
    public void setBackgroundResource(int effectPos, int color) {
        backgroundView.setImageResource(effectPos);
        backgroundView.setBackgroundColor(color);
    }

    /**
     * Same as setBackgroundResource but with a bitmap. The colour shows wherever the bitmap is
     * transparent or does not cover the view.
     */
    public void setBackgroundBitmap(Bitmap effectBitmap, int color) {
        backgroundView.setImageBitmap(effectBitmap);
        backgroundView.setBackgroundColor(color);
    }

    /**
     * The cast requires containerLayout's parent to be a FrameLayout; any other parent throws
     * ClassCastException. Half the value goes on each side, so 25 gives 12 per edge and 24 in
     * total across. Calling setLayoutParams again is what triggers a new layout pass.
     */
    public void setContainerMargin(int progressMargin) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        params.setMargins(progressMargin/2, progressMargin/2, progressMargin/2, progressMargin/2);
        containerLayout.setLayoutParams(params);
    }

    /**
     * Sets an absolute angle rather than adding to the current one. Math.abs makes -30 and 30 give
     * the same 30 degrees. Each view turns about its own pivot, which is its centre by default.
     */
    public void applyRotation(int angle) {
        image1.setRotation(Math.abs(angle));
        image2.setRotation(Math.abs(angle));
        image3.setRotation(Math.abs(angle));
        image4.setRotation(Math.abs(angle));
        image5.setRotation(Math.abs(angle));
    }

    /**
     * Indexes 0 to 22 each map to the matching ImageEffects method, applied to all five slots. Any
     * other value matches no case and leaves the slots unchanged. The chosen index is not stored
     * here.
     */
    public void applyEffect(int i) {
        switch (i) {
            case 0:
                ImageEffects.effect0(image1);
                ImageEffects.effect0(image2);
                ImageEffects.effect0(image3);
                ImageEffects.effect0(image4);
                ImageEffects.effect0(image5);
                break;
            case 1:
                ImageEffects.effect1(image1);
                ImageEffects.effect1(image2);
                ImageEffects.effect1(image3);
                ImageEffects.effect1(image4);
                ImageEffects.effect1(image5);
                break;
            case 2:
                ImageEffects.effect2(image1);
                ImageEffects.effect2(image2);
                ImageEffects.effect2(image3);
                ImageEffects.effect2(image4);
                ImageEffects.effect2(image5);
                break;
            case 3:
                ImageEffects.effect3(image1);
                ImageEffects.effect3(image2);
                ImageEffects.effect3(image3);
                ImageEffects.effect3(image4);
                ImageEffects.effect3(image5);
                break;
            case 4:
                ImageEffects.effect4(image1);
                ImageEffects.effect4(image2);
                ImageEffects.effect4(image3);
                ImageEffects.effect4(image4);
                ImageEffects.effect4(image5);
                break;
            case 5:
                ImageEffects.effect5(image1);
                ImageEffects.effect5(image2);
                ImageEffects.effect5(image3);
                ImageEffects.effect5(image4);
                ImageEffects.effect5(image5);
                break;
            case 6:
                ImageEffects.effect6(image1);
                ImageEffects.effect6(image2);
                ImageEffects.effect6(image3);
                ImageEffects.effect6(image4);
                ImageEffects.effect6(image5);
                break;
            case 7:
                ImageEffects.effect7(image1);
                ImageEffects.effect7(image2);
                ImageEffects.effect7(image3);
                ImageEffects.effect7(image4);
                ImageEffects.effect7(image5);
                break;
            case 8:
                ImageEffects.effect8(image1);
                ImageEffects.effect8(image2);
                ImageEffects.effect8(image3);
                ImageEffects.effect8(image4);
                ImageEffects.effect8(image5);
                break;
            case 9:
                ImageEffects.effect9(image1);
                ImageEffects.effect9(image2);
                ImageEffects.effect9(image3);
                ImageEffects.effect9(image4);
                ImageEffects.effect9(image5);
                break;
            case 10:
                ImageEffects.effect10(image1);
                ImageEffects.effect10(image2);
                ImageEffects.effect10(image3);
                ImageEffects.effect10(image4);
                ImageEffects.effect10(image5);
                break;
            case 11:
                ImageEffects.effect11(image1);
                ImageEffects.effect11(image2);
                ImageEffects.effect11(image3);
                ImageEffects.effect11(image4);
                ImageEffects.effect11(image5);
                break;
            case 12:
                ImageEffects.effect12(image1);
                ImageEffects.effect12(image2);
                ImageEffects.effect12(image3);
                ImageEffects.effect12(image4);
                ImageEffects.effect12(image5);
                break;
            case 13:
                ImageEffects.effect13(image1);
                ImageEffects.effect13(image2);
                ImageEffects.effect13(image3);
                ImageEffects.effect13(image4);
                ImageEffects.effect13(image5);
                break;
            case 14:
                ImageEffects.effect14(image1);
                ImageEffects.effect14(image2);
                ImageEffects.effect14(image3);
                ImageEffects.effect14(image4);
                ImageEffects.effect14(image5);
                break;
            case 15:
                ImageEffects.effect15(image1);
                ImageEffects.effect15(image2);
                ImageEffects.effect15(image3);
                ImageEffects.effect15(image4);
                ImageEffects.effect15(image5);
                break;
            case 16:
                ImageEffects.effect16(image1);
                ImageEffects.effect16(image2);
                ImageEffects.effect16(image3);
                ImageEffects.effect16(image4);
                ImageEffects.effect16(image5);
                break;
            case 17:
                ImageEffects.effect17(image1);
                ImageEffects.effect17(image2);
                ImageEffects.effect17(image3);
                ImageEffects.effect17(image4);
                ImageEffects.effect17(image5);
                break;
            case 18:
                ImageEffects.effect18(image1);
                ImageEffects.effect18(image2);
                ImageEffects.effect18(image3);
                ImageEffects.effect18(image4);
                ImageEffects.effect18(image5);
                break;
            case 19:
                ImageEffects.effect19(image1);
                ImageEffects.effect19(image2);
                ImageEffects.effect19(image3);
                ImageEffects.effect19(image4);
                ImageEffects.effect19(image5);
                break;
            case 20:
                ImageEffects.effect20(image1);
                ImageEffects.effect20(image2);
                ImageEffects.effect20(image3);
                ImageEffects.effect20(image4);
                ImageEffects.effect20(image5);
                break;
            case 21:
                ImageEffects.effect21(image1);
                ImageEffects.effect21(image2);
                ImageEffects.effect21(image3);
                ImageEffects.effect21(image4);
                ImageEffects.effect21(image5);
                break;
            case 22:
                ImageEffects.effect22(image1);
                ImageEffects.effect22(image2);
                ImageEffects.effect22(image3);
                ImageEffects.effect22(image4);
                ImageEffects.effect22(image5);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 20 matches the code used in onClick. isImageEdited makes only the first
        // matching result per launch take effect, because it is cleared after handling.
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.isImageEdited){
            // savedImagePath holds the slot name that onClick stored before launching the editor.
            // Each branch updates the list entry, the view and the tag together, so later taps and
            // drag swaps see the edited Uri. It then clears the name, applies effect0 to that slot
            // alone, and records the slot in CollageEditingActivity.collageImages with value 0.
            if(CollageEditingActivity.savedImagePath.equals("img1")){
                selectedUris.set(0,CollageEditingActivity.outputUri);
                image1.setImageURI(CollageEditingActivity.outputUri);
                image1.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.effect0(image1);
                // This branch records the first slot through CollageUtils.setImageSlot, while the
                // other branches set the collageImages entry directly with a new ImageSlot.
                CollageUtils.setImageSlot("img1",0, CollageEditingActivity.collageImages,0);
            }
            else if(CollageEditingActivity.savedImagePath.equals("img2")){
                selectedUris.set(1,CollageEditingActivity.outputUri);
                image2.setImageURI(CollageEditingActivity.outputUri);
                image2.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.effect0(image2);
                CollageEditingActivity.collageImages.set(1, new ImageSlot("img2",0));
            } else if(CollageEditingActivity.savedImagePath.equals("img3")){
                selectedUris.set(2,CollageEditingActivity.outputUri);
                image3.setImageURI(CollageEditingActivity.outputUri);
                image3.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.effect0(image3);
                CollageEditingActivity.collageImages.set(2, new ImageSlot("img3",0));
            } else if(CollageEditingActivity.savedImagePath.equals("img4")){
                selectedUris.set(3,CollageEditingActivity.outputUri);
                image4.setImageURI(CollageEditingActivity.outputUri);
                image4.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.effect0(image4);
                CollageEditingActivity.collageImages.set(3, new ImageSlot("img4",0));
            } else if(CollageEditingActivity.savedImagePath.equals("img5")){
                selectedUris.set(4,CollageEditingActivity.outputUri);
                image5.setImageURI(CollageEditingActivity.outputUri);
                image5.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.effect0(image5);
                CollageEditingActivity.collageImages.set(4, new ImageSlot("img5",0));
            }
            // Cleared even when no slot name matched, so a stale edit result cannot be applied by
            // a later callback.
            CollageEditingActivity.isImageEdited = false;
        }
    }

    @Override
    public void onClick(View view) {
        // Stays null for any view id not listed, in which case nothing is launched.
        Intent intent = null;
        switch (view.getId()){
            case R.id.iv_Image1:
                // These two static fields are the only link to onActivityResult and must be set
                // before startActivityForResult. Because the fragment's own startActivityForResult
                // is called, the result comes back to this fragment's onActivityResult with code
                // 20.
                CollageEditingActivity.savedImagePath ="img1";
                CollageEditingActivity.outputUri = (Uri) image1.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.savedImagePath ="img2";
                CollageEditingActivity.outputUri = (Uri) image2.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.savedImagePath ="img3";
                CollageEditingActivity.outputUri = (Uri) image3.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.savedImagePath ="img4";
                CollageEditingActivity.outputUri = (Uri) image4.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image5:
                CollageEditingActivity.savedImagePath ="img5";
                CollageEditingActivity.outputUri = (Uri) image5.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
        }
    }

    /**
     * Attached to every slot. Returning true consumes the long press, so the click that opens the
     * editor does not also fire.
     */
    public final class DragStartListener implements View.OnLongClickListener
    {
        @Override
        public boolean onLongClick(View view)
        {
            // The clip data is empty because the source view travels through the drag's local
            // state instead.
            final ClipData clipData = ClipData.newPlainText("", "");

            final View.DragShadowBuilder dragShadowBuilder = new View.DragShadowBuilder(view);

            // Flags 0 makes this a local drag inside this app. The DragItem is what onDrag reads
            // back as the local state on drop.
            view.startDrag(clipData, dragShadowBuilder, new DragItem(view), 0);
            return true;
        }
    }

    /**
     * Wraps the view being dragged so the drop handler can find the source slot from
     * event.getLocalState().
     */
    public class DragItem
    {
        public View view;
        public DragItem(final View view)
        {
            this.view = view;
        }
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        // Returning true for every action, including ACTION_DRAG_STARTED, is what lets each slot
        // keep receiving events for this drag, ACTION_DROP among them. Only the drop case does any
        // work.
        final int action = event.getAction();
            switch (action) {
                case DragEvent.ACTION_DRAG_STARTED:
                    break;

                case DragEvent.ACTION_DRAG_ENTERED:
                    break;

                case DragEvent.ACTION_DRAG_LOCATION:
                    break;

                case DragEvent.ACTION_DRAG_EXITED:
                    break;

                case DragEvent.ACTION_DROP:
                    // v is the slot under the finger when released. It is one of the five views
                    // that registered this fragment as their drag listener.
                    final ImageView destImageView = (ImageView)v;
                    // The local state is the DragItem created in DragStartListener. It is only
                    // available for drags started within this app.
                    final DragItem dragItem = (DragItem) event.getLocalState();
                    final ImageView sourceImageView = (ImageView)dragItem.view;
                    Drawable sourceDrawable = sourceImageView.getDrawable();
                    // swapDrawables returns an untyped value that is cast to Uri. It is then written
                    // into the source view's tag, so each tag keeps matching the drawable that
                    // moved with it.
                    Uri sourceURI =  (Uri) CollageUtils.swapDrawables(destImageView, sourceImageView,sourceDrawable,v);
                    // The Uri returned by the drawable swap is passed on so the tags move together
                    // with the images. Tags and pictures then stay paired for onClick and
                    // onActivityResult.
                    CollageUtils.swapTags(sourceImageView,v,sourceURI);
                    break;

                case DragEvent.ACTION_DRAG_ENDED:
                    break;
            }
        return true;
    }

    @Override
    public void onResume() {
        // Adds nothing beyond the default lifecycle handling of the superclass.
        super.onResume();
    }
}
