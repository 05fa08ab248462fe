/*
 * Fills a one-image collage layout with the first photo from the picker, opens the editor on a
 * tap, and swaps pictures by drag and drop. onCreateView loads the photo from its file path and
 * keeps its URI in the view's tag. DragStarter starts a drag that carries the pressed view in a
 * DragState, and onDrag reads that state on a drop to swap images and tags through CollageUtils.
 * onClick and onActivityResult pass the cell id and URI through static fields of
 * CollageEditingActivity, paired by request code 20. The public setters use views set in
 * onCreateView, so they must not run before it.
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

public class Collage_1_10 extends Fragment implements View.OnClickListener, View.OnDragListener {

    public View rootView;
    public LinearLayout containerLayout;
    public ImageView backgroundView;
    public TouchImageView collageImageView;
    /**
     * Shared by all instances. After onCreateView it refers to the picker's own list, so set(0,
     * ...) edits that list.
     */
    public static ArrayList<Uri> photoUris = new ArrayList<>();


    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_collage_1_10, container, false);
        // This shares the list instead of copying it. The list needs at least one entry, or get(0)
        // below throws IndexOutOfBoundsException.
        photoUris = ImagePickerActivity.selectedImageUris;
        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);

        backgroundView = (ImageView) rootView.findViewById(R.id.iv_Background);
        collageImageView = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
        // The long press starts the drag that onDrag later finishes on a drop.
        collageImageView.setOnLongClickListener(new DragStarter());
        collageImageView.setOnClickListener(this);
        // The same view receives drops, so images can be swapped between cells using this
        // listener.
        collageImageView.setOnDragListener(this);
        // Drawing is clipped to the view's outline shape.
        collageImageView.setClipToOutline(true);
        // The URI's string is treated as a file path. Picasso decodes the file in the background
        // and fills the view when it is done.
        RequestCreator pr = Picasso.with(getActivity()).load(new File(photoUris.get(0).toString()));
        // The image is scaled to fit inside 700 by 700 with its aspect ratio kept; for example,
        // 1000 by 2000 becomes 350 by 700.
        pr.resize(700, 700).centerInside();
        // The add icon shows until loading ends, and no_image replaces it if loading fails.
        pr.placeholder(R.drawable.ic_add);
        pr.error(R.drawable.no_image);
        pr.into(collageImageView, null);
        // The tag holds the URI at once, even before the image appears. Clicks and drops use it as
        // the cell's current image.
        collageImageView.setTag(photoUris.get(0));

        return rootView;
    }

    /**
     * Quarters r with integer division: r = 10 sets 2, and r = 3 sets 0.
     */
    public void setCornerRadius(int r) {
        collageImageView.setCORNER_RADIUS(r / 4);
    }

    /**
     * color fills the view background and shows through transparent areas of the resource image.
     */
    public void setBackground(int resourceID, int color) {
        backgroundView.setImageResource(resourceID);
        backgroundView.setBackgroundColor(color);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 20 is onClick's request code. isImageEdited is cleared
        // even when another cell started the edit.
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.isImageEdited) {
            // A savedImagePath other than "img1" means another cell owns the result, and this cell
            // is not changed.
            if (CollageEditingActivity.savedImagePath.equals("img1")) {
                // Keeps the shared list, the image and the tag naming the same edited file.
                photoUris.set(0, CollageEditingActivity.outputUri);
                collageImageView.setImageURI(CollageEditingActivity.outputUri);
                collageImageView.setTag(CollageEditingActivity.outputUri);
                // Resetting the id keeps a later result from landing on this cell again.
                CollageEditingActivity.savedImagePath = "";
            }
            CollageEditingActivity.isImageEdited = false;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_Image1) {
            // The static fields hand the editor this cell's id and URI, and onActivityResult uses
            // them after it returns.
            CollageEditingActivity.savedImagePath = "img1";
            CollageEditingActivity.outputUri = (Uri) collageImageView.getTag();
            // Started from the fragment, so the result arrives here with code 20.
            startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
        }
    }

    /**
     * Starts a drag on a long press. The clip data is an empty plain-text item, the shadow mirrors
     * the pressed view, and flags 0 keep the drag inside the app. Returning true consumes the long
     * press, so no click fires after it.
     */
    public final class DragStarter implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            v.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(v), new DragState(v), 0);
            return true;
        }
    }

    /**
     * Wraps the dragged view as local state; only views in the activity that started the drag can
     * read it.
     */
    public class DragState {
        public View view;

        public DragState(View view) {
            this.view = view;
        }
    }

    /**
     * Always returns true; for ACTION_DRAG_STARTED this keeps the view in the drag so it later
     * gets ACTION_DROP. Other actions are ignored.
     */
    public boolean onDrag(View v, DragEvent dragEvent) {
        int action = dragEvent.getAction();
        switch (action) {
            case DragEvent.ACTION_DRAG_STARTED:
                break;
            case DragEvent.ACTION_DROP:
                // Swap the dragged image with the one it was dropped on
                ImageView imageView = (ImageView) v;
                // Fails the cast unless the local state is this class's DragState, and fails with
                // a null pointer if there is no local state.
                ImageView view = (ImageView) ((DragState) dragEvent.getLocalState()).view;

                // The drawable is captured before swapDrawables runs, so it is the source's image at
                // drop time.
                Drawable drawable = view.getDrawable();

                // The returned object is cast to Uri and passed on to swapTags.
                Uri swappedUri = (Uri) CollageUtils.swapDrawables(imageView, view, drawable, v);
                // Must follow swapDrawables, since it takes that call's result.
                CollageUtils.swapTags(view, v, swappedUri);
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
