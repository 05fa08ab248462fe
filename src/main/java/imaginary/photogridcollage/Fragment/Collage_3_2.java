/*
 * Shows three picked photos in one collage layout and lets the host restyle them all at once:
 * corner radius, colour effect, background, margin and rotation are each pushed to all three
 * TouchImageViews by public methods. onCreateView loads the first three URIs from the picker's
 * shared list and stores each URI in its view's tag, which later steps read and update. A long
 * press starts a drag, and dropping it on another cell swaps the images and tags through
 * CollageUtils. A tap stores the slot name and URI in static fields of CollageEditingActivity and
 * opens ImageEditActivity with request code 20. onActivityResult reads those same fields to write
 * the edited image back into the matching slot.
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

public class Collage_3_2 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Static, so every instance of this fragment shares one list. onCreateView points it at the
     * picker's list object itself, not a copy, so the set calls in onActivityResult also change
     * ImagePickerActivity.selectedImageUris.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();

    public View rootView;
    public LinearLayout container;
    public TouchImageView image1, image2, image3;
    public ImageView background;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to its
        // parent itself.
        rootView = inflater.inflate(R.layout.fragment_collage_3_2, container, false);

        // The picker's list must hold at least three URIs before this runs, because get(0) to
        // get(2) below throw IndexOutOfBoundsException on a shorter list.
        imageUris = ImagePickerActivity.selectedImageUris;

        // this. is required here because the onCreateView parameter named container hides the
        // field.
        this.container = (LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);
        background = (ImageView) rootView.findViewById(R.id.iv_Background);

        // Each cell is wired the same way: a long press starts a drag, a tap opens the editor, and
        // a drop onto it swaps images. setClipToOutline makes the view clip its drawing to its
        // outline.
        image1 = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
        image1.setOnLongClickListener(new DragStartListener());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        image1.setClipToOutline(true);

        image2 = (TouchImageView) rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new DragStartListener());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setClipToOutline(true);

        image3 = (TouchImageView) rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new DragStartListener());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setClipToOutline(true);

        // The URI's string form is used as a file path, so the image only loads when that string
        // is a plain path. Picasso decodes to fit within 700 by 700, and centerInside keeps the
        // aspect ratio. It shows ic_add while loading and no_image if loading fails. The null
        // callback means nothing is told when loading finishes.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        request1.resize(700, 700).centerInside();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        request1.into(image1, null);
        RequestCreator request2 = Picasso.with(getActivity()).load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700).centerInside();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(image2, null);
        RequestCreator request3 = Picasso.with(getActivity()).load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700).centerInside();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(image3, null);

        // The tag holds each cell's current URI. onClick hands it to the editor, the drop handler
        // swaps it, and onActivityResult replaces it, so it has to stay matched to the picture
        // shown.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));

        return rootView;
    }

    /**
     * The division is done on ints before the cast, so the radius drops to a whole number: 10
     * gives 2.0, and any value from 0 to 3 gives 0.
     */
    public void applyCornerRadius (int value) {
        float cornerRadius = (float) (value/4);

        image1.setCORNER_RADIUS(cornerRadius);
        image2.setCORNER_RADIUS(cornerRadius);
        image3.setCORNER_RADIUS(cornerRadius);
    }

    /**
     * 0 clears the effects, and 1 to 22 call the matching ImageEffects method on all three cells.
     * Any other value falls through every branch and changes nothing.
     */
    public void applyEffect (int imageEditType) {
        if (imageEditType == 0) {
            ImageEffects.resetEffect(image1);
            ImageEffects.resetEffect(image2);
            ImageEffects.resetEffect(image3);
        }
        else if (imageEditType == 1) {
            ImageEffects.applyEffect1(image1);
            ImageEffects.applyEffect1(image2);
            ImageEffects.applyEffect1(image3);
        }
        else if (imageEditType == 2) {
            ImageEffects.applyEffect2(image1);
            ImageEffects.applyEffect2(image2);
            ImageEffects.applyEffect2(image3);
        }
        else if (imageEditType == 3) {
            ImageEffects.applyEffect3(image1);
            ImageEffects.applyEffect3(image2);
            ImageEffects.applyEffect3(image3);
        }
        else if (imageEditType == 4) {
            ImageEffects.applyEffect4(image1);
            ImageEffects.applyEffect4(image2);
            ImageEffects.applyEffect4(image3);
        }
        else if (imageEditType == 5) {
            ImageEffects.applyEffect5(image1);
            ImageEffects.applyEffect5(image2);
            ImageEffects.applyEffect5(image3);
        }
        else if (imageEditType == 6) {
            ImageEffects.applyEffect6(image1);
            ImageEffects.applyEffect6(image2);
            ImageEffects.applyEffect6(image3);
        }
        else if (imageEditType == 7) {
            ImageEffects.applyEffect7(image1);
            ImageEffects.applyEffect7(image2);
            ImageEffects.applyEffect7(image3);
        }
        else if (imageEditType == 8) {
            ImageEffects.applyEffect8(image1);
            ImageEffects.applyEffect8(image2);
            ImageEffects.applyEffect8(image3);
        }
        else if (imageEditType == 9) {
            ImageEffects.applyEffect9(image1);
            ImageEffects.applyEffect9(image2);
            ImageEffects.applyEffect9(image3);
        }
        else if (imageEditType == 10) {
            ImageEffects.applyEffect10(image1);
            ImageEffects.applyEffect10(image2);
            ImageEffects.applyEffect10(image3);
        }
        else if (imageEditType == 11) {
            ImageEffects.applyEffect11(image1);
            ImageEffects.applyEffect11(image2);
            ImageEffects.applyEffect11(image3);
        }
        else if (imageEditType == 12) {
            ImageEffects.applyEffect12(image1);
            ImageEffects.applyEffect12(image2);
            ImageEffects.applyEffect12(image3);
        }
        else if (imageEditType == 13) {
            ImageEffects.applyEffect13(image1);
            ImageEffects.applyEffect13(image2);
            ImageEffects.applyEffect13(image3);
        }
        else if (imageEditType == 14) {
            ImageEffects.applyEffect14(image1);
            ImageEffects.applyEffect14(image2);
            ImageEffects.applyEffect14(image3);
        }
        else if (imageEditType == 15) {
            ImageEffects.applyEffect15(image1);
            ImageEffects.applyEffect15(image2);
            ImageEffects.applyEffect15(image3);
        }
        else if (imageEditType == 16) {
            ImageEffects.applyEffect16(image1);
            ImageEffects.applyEffect16(image2);
            ImageEffects.applyEffect16(image3);
        }
        else if (imageEditType == 17) {
            ImageEffects.applyEffect17(image1);
            ImageEffects.applyEffect17(image2);
            ImageEffects.applyEffect17(image3);
        }
        else if (imageEditType == 18) {
            ImageEffects.applyEffect18(image1);
            ImageEffects.applyEffect18(image2);
            ImageEffects.applyEffect18(image3);
        }
        else if (imageEditType == 19) {
            ImageEffects.applyEffect19(image1);
            ImageEffects.applyEffect19(image2);
            ImageEffects.applyEffect19(image3);
        }
        else if (imageEditType == 20) {
            ImageEffects.applyEffect20(image1);
            ImageEffects.applyEffect20(image2);
            ImageEffects.applyEffect20(image3);
        }
        else if (imageEditType == 21) {
            ImageEffects.applyEffect21(image1);
            ImageEffects.applyEffect21(image2);
            ImageEffects.applyEffect21(image3);
        }
        else if (imageEditType == 22) {
            ImageEffects.applyEffect22(image1);
            ImageEffects.applyEffect22(image2);
            ImageEffects.applyEffect22(image3);
        }
    }

    /**
     * The image resource is drawn over the background colour, so the colour only shows where the
     * drawable is transparent or absent.
     */
    public void setBackground (int drawableId, int color) {
        background.setImageResource(drawableId);
        background.setBackgroundColor(color);
    }

    /**
     * The cast needs the container's parent to be a FrameLayout. Each side gets half the value,
     * rounded down: 10 gives 5, and 7 gives 3. setLayoutParams is called again so the changed
     * margins trigger a new layout.
     */
    public void setContainerMargin (int margin) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        params.setMargins(margin/2, margin/2, margin/2, margin/2);

        container.setLayoutParams(params);
    }

    /**
     * The sign is dropped, so -45 and 45 both give 45 degrees. setRotation replaces the current
     * angle, so repeated calls do not add up.
     */
    public void rotateImages(int angle) {
        float rotation = Math.abs(angle);
        image1.setRotation(rotation);
        image2.setRotation(rotation);
        image3.setRotation(rotation);
    }

    //Image Swapping--------------------------------------------------------------------------------
    public final class DragStartListener implements View.OnLongClickListener {

        /**
         * A long press on any cell starts a drag. Returning true consumes the long press, so
         * releasing the finger does not also fire onClick and open the editor.
         */
        @Override
        public boolean onLongClick(View v) {
            // The clip data is empty because the source view travels in the local state, not in
            // the clip.
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder dragShadowBuilder = new View.DragShadowBuilder(v);
            // DragState is passed as local state so onDrag can find the cell where the drag
            // started. Flags of 0 keep the drag inside this app window.
            v.startDrag(data, dragShadowBuilder, new DragState(v), 0);
            return true;
        }
    }

    /**
     * Holds a reference to the view where a drag began; it is the local state that onDrag reads on
     * a drop.
     */
    public class DragState {
        public View view;

        public DragState(View v) {
            view = v;
        }
    }

    /**
     * Returns true for every event. Android only sends later drag events, including ACTION_DROP,
     * to views that returned true for ACTION_DRAG_STARTED, so returning false would stop drops
     * from arriving.
     */
    @Override
    public boolean onDrag(View droplet, DragEvent event) {
        int action = event.getAction();

        switch (action){

            case DragEvent.ACTION_DROP:

                ImageView destView = (ImageView) droplet;
                // Only drags begun by DragStartListener carry a DragState as local state. The
                // droplet is the cell the finger was released over.
                ImageView sourceView = (ImageView)((DragState)event.getLocalState()).view;

                //change images--------------------------------------------------------------------
                ImageView from;
                ImageView to;

                from = sourceView;
                to = destView;

                // swapDrawables gets the destination, the source, the source's current drawable
                // and the drop target. Its result, cast to Uri, goes to swapTags with the source
                // and target, so the tags that onClick relies on change along with the pictures.
                Uri uri = (Uri) CollageUtils.swapDrawables(to, from, from.getDrawable(), droplet);
                CollageUtils.swapTags(from, droplet, uri);

                return true;
            default:
                break;
        }

        // Every other event is also answered with true, which keeps this view receiving the rest
        // of the drag.
        return true;
    }

    /**
     * Acts only when the editor returns RESULT_OK for request 20, the code onClick uses, and
     * CollageEditingActivity.isImageEdited is set. The slot comes from the string onClick stored:
     * after a tap on iv_Image2 it is img2, so list index 1, image2 and collageImages entry 1 are
     * updated.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        //image editing response
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.isImageEdited) {
            if (CollageEditingActivity.savedImagePath.equals("img1")) {
                imageUris.set(
                        0, CollageEditingActivity.outputUri
                );
                // Loading straight from the URI skips Picasso, so the 700 by 700 limit from
                // onCreateView does not apply to edited images.
                image1.setImageURI(CollageEditingActivity.outputUri);
                image1.setTag(CollageEditingActivity.outputUri);
                // Clearing the slot name means a later result without a new tap matches no branch.
                CollageEditingActivity.savedImagePath = "";
                // Only the edited cell loses its effect; the other two keep whatever applyEffect
                // last set.
                ImageEffects.resetEffect(image1);
                // Slot 0 is recorded through CollageUtils.setImageSlot, while slots 1 and 2
                // replace their collageImages entry with a new ImageSlot directly, each with the
                // slot name and 0.
                CollageUtils.setImageSlot("img1", 0, CollageEditingActivity.collageImages, 0);
            } else if (CollageEditingActivity.savedImagePath.equals("img2")) {
                imageUris.set(
                        1, CollageEditingActivity.outputUri
                );
                image2.setImageURI(CollageEditingActivity.outputUri);
                image2.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.resetEffect(image2);
                CollageEditingActivity.collageImages.set(1, new ImageSlot("img2", 0));
            } else if (CollageEditingActivity.savedImagePath.equals("img3")) {
                imageUris.set(
                        2, CollageEditingActivity.outputUri
                );
                image3.setImageURI(CollageEditingActivity.outputUri);
                image3.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.resetEffect(image3);
                CollageEditingActivity.collageImages.set(2, new ImageSlot("img3", 0));
            }
            // Cleared even when no slot name matched, so one edit is never applied twice.
            CollageEditingActivity.isImageEdited = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The Intent carries no extras. The slot name and current URI go through static fields of
     * CollageEditingActivity, which must be set before the activity starts and are read back in
     * onActivityResult.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.savedImagePath = "img1";
                CollageEditingActivity.outputUri = (Uri) image1.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                // Request code 20 must match the check in onActivityResult, or the result is
                // ignored.
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.savedImagePath = "img2";
                CollageEditingActivity.outputUri = (Uri) image2.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.savedImagePath = "img3";
                CollageEditingActivity.outputUri = (Uri) image3.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            default:
                break;
        }
    }
}
