/*
 * Builds a collage screen with four touch-enabled image slots, loaded from the shared list of
 * picked image URIs. The editing screen applies rotation, margins, corner radius, background and
 * effects to all four slots together through the public apply methods. A tap records which slot is
 * being edited in static fields on CollageEditingActivity and opens ImageEditActivity with request
 * code 20. onActivityResult reads those same statics back to put the edited image into the right
 * slot. A long press starts a drag that carries the source view, and dropping it on another slot
 * swaps the two images and their URI tags.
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

public class Collage_4_19 extends Fragment implements View.OnClickListener,
        View.OnDragListener
{
    /**
     * Static and shared by every instance of this fragment. onCreateView assigns it the same list
     * object as ImagePickerActivity.selectedImageUris, so set() in onActivityResult also changes
     * the picker's list. Index 0 to 3 maps to slots one to four.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();

    /**
     * The four slots, in the same order as imageUris. Each view's tag holds the URI of the image
     * it currently shows; onClick reads it and a drop swaps it.
     */
    public TouchImageView touchImage1, touchImage2, touchImage3, touchImage4;
    /**
     * Backdrop behind the slots; setBackgroundImage changes both its image and its colour.
     */
    public ImageView background;
    /**
     * Parent of the slots. applyContainerMargin casts its layout params to
     * FrameLayout.LayoutParams, so the layout must keep it inside a FrameLayout.
     */
    public LinearLayout container;
    public View rootView;


    /**
     * Android recreates fragments through a public no-argument constructor, so this one must stay
     * even though it is empty.
     */
    public Collage_4_19()
    {

    }

    /**
     * Inflates the layout and loads the selected images into the four slots.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        //Inflate view layout
        rootView = inflater.inflate(R.layout.fragment_collage_4_19, container, false);
        //Get uri's of collage images
        imageUris = ImagePickerActivity.selectedImageUris;

        // The field is qualified with this because the container parameter of onCreateView has the
        // same name.
        this.container = (LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);

        background = (ImageView) rootView.findViewById(R.id.iv_Background);
        //Add images from uri's
        touchImage1 = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
        // The same listener wiring is repeated for each slot. A long press starts a drag, a tap
        // opens the editor, and the fragment itself handles drops. Every slot can therefore act as
        // both the source and the target of a swap.
        touchImage1.setOnLongClickListener(new LongClickDragStarter());
        touchImage1.setOnClickListener(this);
        touchImage1.setOnDragListener(this);
        // Clips drawing to the view's outline, so content stays inside the slot's shape.
        touchImage1.setClipToOutline(true);
        touchImage2 = (TouchImageView) rootView.findViewById(R.id.iv_Image2);
        touchImage2.setOnLongClickListener(new LongClickDragStarter());
        touchImage2.setOnClickListener(this);
        touchImage2.setOnDragListener(this);
        touchImage2.setClipToOutline(true);
        touchImage3 = (TouchImageView) rootView.findViewById(R.id.iv_Image3);
        touchImage3.setOnLongClickListener(new LongClickDragStarter());
        touchImage3.setOnClickListener(this);
        touchImage3.setOnDragListener(this);
        touchImage3.setClipToOutline(true);
        touchImage4 = (TouchImageView) rootView.findViewById(R.id.iv_Image4);
        touchImage4.setOnLongClickListener(new LongClickDragStarter());
        touchImage4.setOnClickListener(this);
        touchImage4.setOnDragListener(this);
        touchImage4.setClipToOutline(true);

        // The URI's string form is used directly as a file path, so the picked URIs must hold
        // plain file paths. imageUris needs at least four entries, or get(3) throws
        // IndexOutOfBoundsException when the view is built.
        RequestCreator request1 = Picasso
                .with(getActivity())
                .load(new File(imageUris.get(0).toString()));
        // Decodes the image to fit inside 700 by 700 pixels with its aspect ratio kept, which
        // limits memory use per slot. For example, a 4000 by 3000 photo becomes 700 by 525.
        request1.resize(700, 700).centerInside();
        // The add icon shows while loading, and no_image replaces it if the file cannot be
        // decoded.
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // The callback is null, so nothing is told when loading ends; the tags below are set at
        // once, before any image arrives.
        request1.into(touchImage1, null);

        RequestCreator request2 = Picasso
                .with(getActivity())
                .load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700).centerInside();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(touchImage2, null);

        RequestCreator request3 = Picasso
                .with(getActivity())
                .load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700).centerInside();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(touchImage3, null);

        RequestCreator request4 = Picasso
                .with(getActivity())
                .load(new File(imageUris.get(3).toString()));
        request4.resize(700, 700).centerInside();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(touchImage4, null);

        // Tags record each slot's source URI so later taps and drops can tell which image a view
        // holds.
        touchImage1.setTag(imageUris.get(0));
        touchImage2.setTag(imageUris.get(1));
        touchImage3.setTag(imageUris.get(2));
        touchImage4.setTag(imageUris.get(3));

        return rootView;
    }

    /**
     * Apply rotation to all images
     */
    public void applyRotation(int value)
    {
        // The sign is dropped, so a value of -30 rotates the same way as 30 (30 degrees
        // clockwise). All four slots get the same angle.
        float rotation = Math.abs(value);
        touchImage1.setRotation(rotation);
        touchImage2.setRotation(rotation);
        touchImage3.setRotation(rotation);
        touchImage4.setRotation(rotation);
    }

    /**
     * Apply margin to container layout.
     */
    public void applyContainerMargin(int value)
    {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        // Half the value is applied on each side, using integer division. For example, 15 gives 7
        // pixels on all four sides.
        int margin = value/2;
        params.setMargins(margin, margin, margin, margin);
        container.setLayoutParams(params);
    }

    public void setBackgroundImage(int resource, int color)
    {
        //Set background image and color.
        background.setImageResource(resource);
        // The colour is applied as the view's background, so it shows wherever the resource image
        // is transparent or does not fill the view.
        background.setBackgroundColor(color);
    }

    /**
     * Apply inner margin to all images.
     */
    public void applyInnerMargin(int value)
    {
        // The same value is handed unchanged to each slot's own setInnerMargin.
        touchImage1.setInnerMargin(value);
        touchImage2.setInnerMargin(value);
        touchImage3.setInnerMargin(value);
        touchImage4.setInnerMargin(value);
    }

    /**
     * Apply corner radius
     */

    public void applyCornerRadius(int value)
    {
        // value/4 is integer division done before the float conversion. So 10 gives 2.0, and
        // values 0 to 3 give 0.
        float radius = value/4; //To reduce the radius value
        touchImage1.setCORNER_RADIUS(radius);
        touchImage2.setCORNER_RADIUS(radius);
        touchImage3.setCORNER_RADIUS(radius);
        touchImage4.setCORNER_RADIUS(radius);
    }

    public void applyEffect(int value)
    {
        // Selects one effect for all four slots at once. 0 resets them, 1 to 22 each call the
        // matching ImageEffects method, and any other value matches no case and changes nothing.
        switch (value)
        {
            // Clears any effect that was applied before.
            case 0:
                ImageEffects.resetEffect(touchImage1);
                ImageEffects.resetEffect(touchImage2);
                ImageEffects.resetEffect(touchImage3);
                ImageEffects.resetEffect(touchImage4);
                break;
            case 1:
                ImageEffects.applyEffect1(touchImage1);
                ImageEffects.applyEffect1(touchImage2);
                ImageEffects.applyEffect1(touchImage3);
                ImageEffects.applyEffect1(touchImage4);
                break;
            case 2:
                ImageEffects.applyEffect2(touchImage1);
                ImageEffects.applyEffect2(touchImage2);
                ImageEffects.applyEffect2(touchImage3);
                ImageEffects.applyEffect2(touchImage4);
                break;
            case 3:
                ImageEffects.applyEffect3(touchImage1);
                ImageEffects.applyEffect3(touchImage2);
                ImageEffects.applyEffect3(touchImage3);
                ImageEffects.applyEffect3(touchImage4);
                break;
            case 4:
                ImageEffects.applyEffect4(touchImage1);
                ImageEffects.applyEffect4(touchImage2);
                ImageEffects.applyEffect4(touchImage3);
                ImageEffects.applyEffect4(touchImage4);
                break;
            case 5:
                ImageEffects.applyEffect5(touchImage1);
                ImageEffects.applyEffect5(touchImage2);
                ImageEffects.applyEffect5(touchImage3);
                ImageEffects.applyEffect5(touchImage4);
                break;
            case 6:
                ImageEffects.applyEffect6(touchImage1);
                ImageEffects.applyEffect6(touchImage2);
                ImageEffects.applyEffect6(touchImage3);
                ImageEffects.applyEffect6(touchImage4);
                break;
            case 7:
                ImageEffects.applyEffect7(touchImage1);
                ImageEffects.applyEffect7(touchImage2);
                ImageEffects.applyEffect7(touchImage3);
                ImageEffects.applyEffect7(touchImage4);
                break;
            case 8:
                ImageEffects.applyEffect8(touchImage1);
                ImageEffects.applyEffect8(touchImage2);
                ImageEffects.applyEffect8(touchImage3);
                ImageEffects.applyEffect8(touchImage4);
                break;
            case 9:
                ImageEffects.applyEffect9(touchImage1);
                ImageEffects.applyEffect9(touchImage2);
                ImageEffects.applyEffect9(touchImage3);
                ImageEffects.applyEffect9(touchImage4);
                break;
            case 10:
                ImageEffects.applyEffect10(touchImage1);
                ImageEffects.applyEffect10(touchImage2);
                ImageEffects.applyEffect10(touchImage3);
                ImageEffects.applyEffect10(touchImage4);
                break;
            case 11:
                ImageEffects.applyEffect11(touchImage1);
                ImageEffects.applyEffect11(touchImage2);
                ImageEffects.applyEffect11(touchImage3);
                ImageEffects.applyEffect11(touchImage4);
                break;
            case 12:
                ImageEffects.applyEffect12(touchImage1);
                ImageEffects.applyEffect12(touchImage2);
                ImageEffects.applyEffect12(touchImage3);
                ImageEffects.applyEffect12(touchImage4);
                break;
            case 13:
                ImageEffects.applyEffect13(touchImage1);
                ImageEffects.applyEffect13(touchImage2);
                ImageEffects.applyEffect13(touchImage3);
                ImageEffects.applyEffect13(touchImage4);
                break;
            case 14:
                ImageEffects.applyEffect14(touchImage1);
                ImageEffects.applyEffect14(touchImage2);
                ImageEffects.applyEffect14(touchImage3);
                ImageEffects.applyEffect14(touchImage4);
                break;
            case 15:
                ImageEffects.applyEffect15(touchImage1);
                ImageEffects.applyEffect15(touchImage2);
                ImageEffects.applyEffect15(touchImage3);
                ImageEffects.applyEffect15(touchImage4);
                break;
            case 16:
                ImageEffects.applyEffect16(touchImage1);
                ImageEffects.applyEffect16(touchImage2);
                ImageEffects.applyEffect16(touchImage3);
                ImageEffects.applyEffect16(touchImage4);
                break;
            case 17:
                ImageEffects.applyEffect17(touchImage1);
                ImageEffects.applyEffect17(touchImage2);
                ImageEffects.applyEffect17(touchImage3);
                ImageEffects.applyEffect17(touchImage4);
                break;
            case 18:
                ImageEffects.applyEffect18(touchImage1);
                ImageEffects.applyEffect18(touchImage2);
                ImageEffects.applyEffect18(touchImage3);
                ImageEffects.applyEffect18(touchImage4);
                break;
            case 19:
                ImageEffects.applyEffect19(touchImage1);
                ImageEffects.applyEffect19(touchImage2);
                ImageEffects.applyEffect19(touchImage3);
                ImageEffects.applyEffect19(touchImage4);
                break;
            case 20:
                ImageEffects.applyEffect20(touchImage1);
                ImageEffects.applyEffect20(touchImage2);
                ImageEffects.applyEffect20(touchImage3);
                ImageEffects.applyEffect20(touchImage4);
                break;
            case 21:
                ImageEffects.applyEffect21(touchImage1);
                ImageEffects.applyEffect21(touchImage2);
                ImageEffects.applyEffect21(touchImage3);
                ImageEffects.applyEffect21(touchImage4);
                break;
            case 22:
                ImageEffects.applyEffect22(touchImage1);
                ImageEffects.applyEffect22(touchImage2);
                ImageEffects.applyEffect22(touchImage3);
                ImageEffects.applyEffect22(touchImage4);
                break;
        }
    }


    /**
     * Update collage after changes through ImageEditActivity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results from the editor this fragment started with code 20 in onClick are handled.
        // A cancelled edit leaves the slots and the static state as they were.
        if(resultCode == Activity.RESULT_OK && requestCode == 20)
        {
            // The edited image is taken from CollageEditingActivity's static fields, not from the
            // result Intent. savedImagePath picks the slot and outputUri gives the new image.
            if(CollageEditingActivity.isImageEdited)
            {
                //Check which image was edited
                if (CollageEditingActivity.savedImagePath.equals("img1"))
                {
                    // The list, the view and the tag are updated together so later taps, drags and
                    // reloads all see the edited image.
                    imageUris.set(0, CollageEditingActivity.outputUri);
                    touchImage1.setImageURI(CollageEditingActivity.outputUri);
                    touchImage1.setTag(CollageEditingActivity.outputUri);

                    //Reset saved image path after operation done.
                    CollageEditingActivity.savedImagePath = "";

                    // The effect is cleared on the new image.
                    ImageEffects.resetEffect(touchImage1);
                    // Slot 0 is updated through CollageUtils.setImageSlot. Slots 1 to 3 below
                    // replace the entry in collageImages directly with a new ImageSlot.
                    CollageUtils.setImageSlot(
                            "img1",
                            0,
                            CollageEditingActivity.collageImages,
                            0
                    );
                }
                else if (CollageEditingActivity.savedImagePath.equals("img2"))
                {
                    imageUris.set(1, CollageEditingActivity.outputUri);
                    touchImage2.setImageURI(CollageEditingActivity.outputUri);
                    touchImage2.setTag(CollageEditingActivity.outputUri);

                    //Reset saved image path after operation done.
                    CollageEditingActivity.savedImagePath = "";

                    ImageEffects.resetEffect(touchImage2);

                    // Replaces the second entry of collageImages with a new ImageSlot named img2
                    // with value 0.
                    CollageEditingActivity.collageImages.set(
                            1,
                            new ImageSlot("img2",
                                    0)
                    );
                }
                else if (CollageEditingActivity.savedImagePath.equals("img3"))
                {
                    imageUris.set(2, CollageEditingActivity.outputUri);
                    touchImage3.setImageURI(CollageEditingActivity.outputUri);
                    touchImage3.setTag(CollageEditingActivity.outputUri);

                    //Reset saved image path after operation done.
                    CollageEditingActivity.savedImagePath = "";

                    ImageEffects.resetEffect(touchImage3);

                    CollageEditingActivity.collageImages.set(
                            2,
                            new ImageSlot("img3",
                                    0)
                    );
                }
                else if (CollageEditingActivity.savedImagePath.equals("img4"))
                {
                    imageUris.set(3, CollageEditingActivity.outputUri);
                    touchImage4.setImageURI(CollageEditingActivity.outputUri);
                    touchImage4.setTag(CollageEditingActivity.outputUri);

                    //Reset saved image path after operation done.
                    CollageEditingActivity.savedImagePath = "";

                    ImageEffects.resetEffect(touchImage4);

                    CollageEditingActivity.collageImages.set(
                            3,
                            new ImageSlot("img4",
                                    0)
                    );
                }

                // Cleared even when no slot name matched, so a later result does not reuse this
                // edit.
                CollageEditingActivity.isImageEdited = false;
            }
        }
    }

    /**
     * Open ImageEditActivity when any image clicked.
     */
    @Override
    public void onClick(View v)
    {
        // Stays null only on the default path, which returns early, so startActivityForResult
        // never receives null.
        Intent intent = null;
        // Every slot shares this listener, so the view id tells which one was tapped.
        switch (v.getId())
        {
            case R.id.iv_Image1:
                //Remember which image is being edited
                CollageEditingActivity.savedImagePath = "img1";
                //Get uri of selected Touch image view
                CollageEditingActivity.outputUri = (Uri) touchImage1.getTag();
                //Open the image editor
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;

            case R.id.iv_Image2:
                //Remember which image is being edited
                CollageEditingActivity.savedImagePath = "img2";
                //Get uri of selected Touch image view
                CollageEditingActivity.outputUri = (Uri) touchImage2.getTag();
                //Open the image editor
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;

            case R.id.iv_Image3:
                //Remember which image is being edited
                CollageEditingActivity.savedImagePath = "img3";
                //Get uri of selected Touch image view
                CollageEditingActivity.outputUri = (Uri) touchImage3.getTag();
                //Open the image editor
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;

            case R.id.iv_Image4:
                //Remember which image is being edited
                CollageEditingActivity.savedImagePath = "img4";
                // The slot's tag, which a drop may have swapped, is what the editor gets, not the
                // URI first loaded into this view.
                CollageEditingActivity.outputUri = (Uri) touchImage4.getTag();
                //Open the image editor
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;

            default:
                // Clicks from any other view are ignored and no editor opens.
                return;
        }

        // Request code 20 must match the check in onActivityResult, or the edited image is never
        // placed.
        startActivityForResult(intent, 20);
    }

    /**
     * Starts dragging an image on long click.
     */
    public final class LongClickDragStarter implements View.OnLongClickListener
    {
        /**
         * Returning true consumes the long press, so the same gesture does not also fire onClick
         * and open the editor.
         */
        @Override
        public boolean onLongClick(View v)
        {
            // The clip data is empty text. The slot to swap travels as local state in a
            // DragPayload, which only views in this process can read, and the shadow is a copy of
            // the view itself.
            v.startDrag(
                    ClipData.newPlainText("", ""),
                    new View.DragShadowBuilder(v),
                    new DragPayload(v),
                    0);
            return true;
        }
    }

    /**
     * Swap images when one is dropped onto another.
     */
    @Override
    public boolean onDrag(final View dropTarget, DragEvent dragEvent)
    {
        boolean result;
        switch (dragEvent.getAction())
        {
            // Returning true for every action, including the drag-started event that reaches the
            // default case, keeps each slot registered to receive this drag, so ACTION_DROP
            // arrives.
            case DragEvent.ACTION_DRAG_EXITED:
                result = true;
                break;
            case DragEvent.ACTION_DRAG_ENTERED:
                result = true;
                break;
            // Local state is cast to DragPayload, so drops are expected to come from drags started
            // by LongClickDragStarter.
            case DragEvent.ACTION_DROP:
                ImageView dropTargetImage = (ImageView) dropTarget;
                // Both views are cast to ImageView, so only image views may register this
                // listener.
                ImageView draggedImage = (ImageView) ((DragPayload) dragEvent.getLocalState()).dragView;
                Drawable draggedDrawable = draggedImage.getDrawable();

                // The target, the source, the source's drawable and the target again are handed to
                // CollageUtils.swapDrawables. Its return value is cast to Uri and passed on to
                // swapTags.
                Uri draggedUri = (Uri) CollageUtils.swapDrawables(dropTargetImage, draggedImage, draggedDrawable, dropTarget);

                // Exchanges the URI tags to match the swapped images, so a later tap edits the
                // image now shown in that slot.
                CollageUtils.swapTags(draggedImage, dropTarget, draggedUri);
                result = true;
                break;
            default:
                result = true;
                break;
        }
        return result;
    }


    /**
     * Wraps the view that started a drag so onDrag can recover it from DragEvent.getLocalState.
     */
    public class DragPayload {
        //Dragged view
        public View dragView;

        public DragPayload(View dragView) {
            this.dragView = dragView;
        }
    }

    /**
     * Only calls the superclass; no state is refreshed when the fragment resumes.
     */
    @Override
    public void onResume()
    {
        super.onResume();
    }
}
