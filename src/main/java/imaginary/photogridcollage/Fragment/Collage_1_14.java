/*
 * Puts the first selected photo into a single-cell collage layout, with a tap to edit and a
 * long-press drag to swap images between drop targets. onCreateView loads the photo from the file
 * path in its URI and stores the URI as the view tag, the value later used by both the editor and
 * the swap. onClick writes the cell id and URI into CollageEditingActivity's static fields and
 * requests code 20, and onActivityResult applies the edited URI only when the id is "img1".
 * DragStarter sends the view as a DragState, and onDrag reads it back to swap drawables and tags
 * through CollageUtils.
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

public class Collage_1_14 extends Fragment implements View.OnClickListener, View.OnDragListener {

    public View rootView;
    public LinearLayout containerLayout;
    public ImageView backgroundView;
    public TouchImageView collageImageView;
    /**
     * Shared by all instances. After onCreateView it is the same object as the picker's list, so
     * set() edits that list.
     */
    public static ArrayList<Uri> photoUris = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_collage_1_14, container, false);
        // Assigned, not copied. The list must be non-empty, or get(0) below throws
        // IndexOutOfBoundsException.
        photoUris = ImagePickerActivity.selectedImageUris;
        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);

        backgroundView = (ImageView) rootView.findViewById(R.id.iv_Background);
        this.collageImageView = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
        // The drag begun here is finished by onDrag.
        this.collageImageView.setOnLongClickListener(new DragStarter());
        this.collageImageView.setOnClickListener(this);
        // The cell takes drops too, so images can be swapped into it.
        this.collageImageView.setOnDragListener(this);
        // Drawing is cut to the view's outline.
        this.collageImageView.setClipToOutline(true);
        // The URI's string serves as a file path. Loading is asynchronous, so the placeholder may
        // show first.
        RequestCreator pr = Picasso.with(getActivity()).load(new File(photoUris.get(0).toString()));
        // Fits within 700 by 700 with the aspect ratio kept; for example, 1750 by 1050 becomes 700
        // by 420.
        pr.resize(700, 700).centerInside();
        // ic_add is shown during the load, and no_image is shown if it fails.
        pr.placeholder(R.drawable.ic_add);
        pr.error(R.drawable.no_image);
        // A null callback leaves nothing else to run on completion.
        pr.into(this.collageImageView, null);
        // Set straight away. This tag is the URI that clicks and drops treat as the cell's
        // picture.
        this.collageImageView.setTag(photoUris.get(0));

        return rootView;
    }

    /**
     * Integer quarter: 14 gives 3, and 1 gives 0.
     */
    public void setCornerRadius(int cornerRadius) {
        this.collageImageView.setCORNER_RADIUS(cornerRadius / 4);
    }

    /**
     * borderColor fills the background behind the resource image and shows wherever that image is
     * transparent.
     */
    public void setBackground(int background, int borderColor) {
        backgroundView.setImageResource(background);
        backgroundView.setBackgroundColor(borderColor);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 20 is onClick's request code. isImageEdited is cleared
        // after any code-20 result.
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.isImageEdited) {
            // Only the "img1" id set by this cell's onClick lets the result change this cell.
            if (CollageEditingActivity.savedImagePath.equals("img1")) {
                // The list, the image and the tag stay consistent on the edited file.
                photoUris.set(0, CollageEditingActivity.outputUri);
                this.collageImageView.setImageURI(CollageEditingActivity.outputUri);
                this.collageImageView.setTag(CollageEditingActivity.outputUri);
                // Cleared so the result is not applied to this cell again.
                CollageEditingActivity.savedImagePath = "";
            }
            CollageEditingActivity.isImageEdited = false;
        }
    }


    public void onClick(View v) {
        if (v.getId() == R.id.iv_Image1) {
            // The cell id and URI travel to the editor through static fields, and onActivityResult
            // reads them back.
            CollageEditingActivity.savedImagePath = "img1";
            CollageEditingActivity.outputUri = (Uri) collageImageView.getTag();
            // Requested from the fragment, so the code-20 result comes back to this class.
            startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
        }
    }


    /**
     * A long press starts a local drag (flags 0) with empty clip data and a shadow of the view,
     * carrying the view as local state. Returning true consumes the press, so onClick does not run
     * for it.
     */
    public final class DragStarter implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new DragState(view), 0);
            return true;
        }
    }


    /**
     * Wraps the dragged view as local state, which only the activity that started the drag can
     * read.
     */
    public class DragState {
        public View view;

        public DragState(View view) {
            this.view = view;
        }
    }

    /**
     * Returning true on ACTION_DRAG_STARTED keeps this view listening until the drop. Every action
     * returns true, and only ACTION_DROP does work.
     */
    @Override
    public boolean onDrag(View view, DragEvent dragEvent) {
        int action = dragEvent.getAction();
        switch (action) {
            case DragEvent.ACTION_DRAG_STARTED:
                break;
            case DragEvent.ACTION_DROP:
                // Swap the dragged image with the one it was dropped on
                ImageView v = (ImageView) view;
                // Needs this class's DragState as local state; any other type fails the cast, and
                // no state fails on reading its view.
                ImageView source = (ImageView) ((DragState) dragEvent.getLocalState()).view;
                // The drawable is captured before swapDrawables runs, so it is the source's image at
                // drop time.
                Drawable drawable = source.getDrawable();

                // The returned object is cast to Uri for swapTags.
                Uri swappedUri = (Uri) CollageUtils.swapDrawables(v, source, drawable, view);
                // Comes after swapDrawables because it depends on its result.
                CollageUtils.swapTags(source, view, swappedUri);
        }
        return true;
    }

    /**
     * Only calls the base class.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

}
