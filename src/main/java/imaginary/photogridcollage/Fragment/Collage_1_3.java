/*
 * Shows one photo slot in a collage layout and lets the user edit it or rearrange it by dragging.
 * onCreateView binds the slot to the first URI picked in ImagePickerActivity, loads it with
 * Picasso and stores that URI as the view's tag. A click writes the slot marker and URI into
 * static fields of CollageEditingActivity and launches ImageEditActivity under request code 20.
 * onActivityResult reads those same fields back to replace the image, the tag and the list entry.
 * A long click starts a drag whose local state carries the source view, and a drop swaps drawables
 * and tags through CollageUtils.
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

public class Collage_1_3 extends Fragment implements View.OnClickListener, View.OnDragListener {
    public View rootView;
    public TouchImageView photoView;
    /**
     * Static, so every instance of this class shares it; onCreateView points it at the picker's
     * list, so writes through it also change that list.
     */
    public static ArrayList<Uri> selectedImages = new ArrayList();
    public LinearLayout container;
    public ImageView backgroundView;
    /**
     * The framework recreates fragments through a public no-argument constructor, so this one has
     * to stay.
     */
    public Collage_1_3() { }
    @Override
    public void onResume() {
        super.onResume();
    }
    public void setCornerRadius(int radius) {
        // Integer division by 4 scales the radius down: 10 becomes 2, and any value below 4
        // becomes 0.
        photoView.setCORNER_RADIUS(radius / 4);
    }
    /**
     * Both the image resource and the colour go on the same view, so the colour shows wherever the
     * image is transparent or does not fill the view.
     */
    public void setBackgroundImageAndColor(int img, int col)  {
        backgroundView.setImageResource(img);
        backgroundView.setBackgroundColor(col);
    }
    public final class DragStarter implements View.OnLongClickListener {
        public boolean onLongClick(View view) {
            View.DragShadowBuilder dragShadow = new View.DragShadowBuilder(view);
            // The clip data carries nothing. The drop handler finds the source view through the
            // local state instead, which is delivered only to views in the same activity.
            ClipData data = ClipData.newPlainText("", "");
            DragState state = new DragState(view);
            view.startDrag(data, dragShadow, state, 0);
            // Returning true consumes the long click, so the click listener does not also fire and
            // open the editor.
            return true;
        }
    }
    /**
     * Wraps the view a drag started from, so onDrag can reach it through the event's local state.
     */
    public class DragState {
        public View view;
        public DragState(View v)    {
            this.view = v;
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_collage_1_3, container, false);
        // This assigns a reference, not a copy. The list must already hold at least one URI, or
        // get(0) below throws.
        selectedImages = ImagePickerActivity.selectedImageUris;
        // The this. prefix is needed because the container parameter hides the field of the same
        // name.
        this.container = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = rootView.findViewById(R.id.iv_Background);
        photoView = rootView.findViewById(R.id.iv_Image1);
        photoView.setOnLongClickListener(new DragStarter());
        photoView.setOnClickListener(this);
        photoView.setOnDragListener(this);
        // Clips drawing to the view's outline so the picture does not spill past the slot's shape.
        photoView.setClipToOutline(true);
        // The URI's string form is passed to File as a path, so the entry must read as a
        // file-system path.
        RequestCreator request = Picasso.with(getActivity()).load(new File(selectedImages.get(0).toString()));
        // The image is scaled to fit inside 700 by 700 with its aspect ratio kept: a 1400x700
        // photo is decoded as 700x350.
        request.resize(700, 700).centerInside();
        // ic_add shows while the load runs and no_image if it fails; no completion callback is
        // passed to into.
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        request.into(photoView, null);
        // The tag is the slot's record of its URI. onClick and the drag swap both read it, so it
        // must be set before any user input.
        photoView.setTag(selectedImages.get(0));
        return rootView;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed edit skips everything below and leaves the static fields as they
        // were.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 20) {
                // isImageEdited gates the result so it is applied once; it is cleared even when
                // another slot's path was set.
                if (CollageEditingActivity.isImageEdited == true) {
                    // "img1" is the marker that onClick writes for this slot.
                    if(CollageEditingActivity.savedImagePath.equals("img1")) {
                        // Index 0 of the shared list is replaced, which also updates the picker's
                        // list through the same reference.
                        selectedImages.set(0, CollageEditingActivity.outputUri);
                        // setImageURI loads the edited file directly, without the 700 by 700
                        // resize used at creation.
                        photoView.setImageURI(CollageEditingActivity.outputUri);
                        photoView.setTag(CollageEditingActivity.outputUri);
                        // Clearing the marker stops a later result from being applied to this slot
                        // again.
                        CollageEditingActivity.savedImagePath = "";
                    }
                    CollageEditingActivity.isImageEdited = false;
                }
            }
        }
    }
    @Override
    public void onClick(View view) {
        int viewID = view.getId();
        if (viewID == R.id.iv_Image1) {
            CollageEditingActivity.savedImagePath = "img1";
            // outputUri starts as the slot's current URI from the tag; onActivityResult later
            // reads the edited URI from this same field.
            CollageEditingActivity.outputUri = (Uri) photoView.getTag();
            // Request code 20 is the value onActivityResult checks before applying an edit.
            startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
        }
    }
    public boolean onDrag(View receiverView, DragEvent dragEvent) {
        int dragAction = dragEvent.getAction();
        // Returning true for ACTION_DRAG_STARTED keeps this view receiving the rest of the drag,
        // including the drop. The other non-drop actions do nothing.
        if (dragAction == DragEvent.ACTION_DRAG_STARTED) { } else if (dragAction == DragEvent.ACTION_DRAG_ENTERED) { } else if (dragAction == DragEvent.ACTION_DRAG_EXITED) { } else if (dragAction == DragEvent.ACTION_DROP) {
            // The local state must be a DragState built by DragStarter, and both views are then
            // cast to ImageView.
            View draggedView = ((DragState) dragEvent.getLocalState()).view;
            ImageView receiverImageView = (ImageView) receiverView;
            ImageView draggedImageView = (ImageView) draggedView;
            Drawable draggedDrawable = draggedImageView.getDrawable();
            // The dragged drawable is read before swapDrawables runs, and the value it returns is
            // cast straight to Uri.
            Uri uri = (Uri) CollageUtils.swapDrawables(receiverImageView, draggedImageView, draggedDrawable, receiverView);
            // The URI from swapDrawables is moved onto the tags so each view's tag matches its new
            // image.
            CollageUtils.swapTags(draggedImageView, receiverView, uri);
        } else if (dragAction == DragEvent.ACTION_DRAG_ENDED) { }
        return true;
    }
}
