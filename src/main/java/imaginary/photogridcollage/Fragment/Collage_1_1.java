/*
 * Shows one picked photo in a single-cell collage layout; a tap sends it to an image editor and a
 * long press drags it onto a drop target to swap pictures. onCreateView loads the first URI of the
 * picker's list into the cell and stores that URI as the view's tag, and from then on the tag
 * records which image the cell shows. onClick writes the cell id and the tag into
 * CollageEditingActivity's static fields before it starts the editor with request code 20.
 * onActivityResult reads those fields back to apply the edited URI. setCornerRadius and
 * setBackground need onCreateView to have run, since they use the views it looks up.
 */
package imaginary.photogridcollage.Fragment;

import android.app.Activity;
import android.app.Fragment;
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
import unnamed.DragStartLongClickListener;
import com.squareup.picasso.RequestCreator;

public class Collage_1_1 extends Fragment implements View.OnClickListener, View.OnDragListener {

    public View rootView;
    public LinearLayout containerLayout;
    public ImageView backgroundView;
    public TouchImageView collageImageView;
    /**
     * Static, so every instance shares it. onCreateView points it at the picker's list, so set()
     * calls change that same list object, not a copy.
     */
    public static ArrayList<Uri> photoUris = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_collage_1_1, container, false);
        // This is an assignment, not a copy. The list must hold at least one URI, or get(0) below
        // throws IndexOutOfBoundsException.
        photoUris = ImagePickerActivity.selectedImageUris;
        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);

        backgroundView = (ImageView) rootView.findViewById(R.id.iv_Background);
        collageImageView = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
        // onDrag casts the drag's local state to this class's DragState, so a drop here relies on
        // the long-press handler supplying that type.
        collageImageView.setOnLongClickListener(new DragStartLongClickListener(this));
        collageImageView.setOnClickListener(this);
        // The cell is both a drag source and a drop target for any view that shares this drag
        // flow.
        collageImageView.setOnDragListener(this);
        // Clips drawing to the view's outline, so the picture is cut to whatever shape that
        // outline has.
        collageImageView.setClipToOutline(true);
        // The URI's string form is used as a file path. Picasso loads off the main thread, so the
        // cell may still show the placeholder when this method returns.
        RequestCreator pr = Picasso.with(getActivity()).load(new File(photoUris.get(0).toString()));
        // resize with centerInside keeps the aspect ratio and fits the whole image inside 700 by
        // 700; for example, a 1400 by 1000 photo comes out at 700 by 500.
        pr.resize(700, 700).centerInside();
        // ic_add shows while the file loads, and no_image shows if it cannot be read or decoded.
        pr.placeholder(R.drawable.ic_add);
        pr.error(R.drawable.no_image);
        // With a null callback, nothing beyond the error image reacts to the load result.
        pr.into(collageImageView, null);
        // The tag is set at once, before the load finishes. onClick and the drop handler read the
        // URI from this tag, not from photoUris.
        collageImageView.setTag(photoUris.get(0));

        return rootView;
    }


    /**
     * Integer division quarters the value and rounds toward zero: 10 gives 2, and 3 gives 0.
     */
    public void setCornerRadius(int cornerRadius) {
        collageImageView.setCORNER_RADIUS(cornerRadius / 4);
    }

    /**
     * The resource is the image content and the colour fills the background behind it, so
     * transparent parts of the resource show the colour.
     */
    public void setBackground(int background, int borderColor) {
        backgroundView.setImageResource(background);
        backgroundView.setBackgroundColor(borderColor);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            // 20 matches the request code sent from onClick.
            if (requestCode == 20 && CollageEditingActivity.isImageEdited) {
                // "img1" is the id onClick stores for this cell. Any other value leaves this
                // cell's image as it was.
                if (CollageEditingActivity.savedImagePath.equals("img1")) {
                    // The list, the displayed image and the tag are all updated, so later reads of
                    // any of them agree on the edited file.
                    photoUris.set(0, CollageEditingActivity.outputUri);
                    collageImageView.setImageURI(CollageEditingActivity.outputUri);
                    collageImageView.setTag(CollageEditingActivity.outputUri);
                    // Clearing the id stops a later result from being applied to this cell again.
                    CollageEditingActivity.savedImagePath = "";
                }
                CollageEditingActivity.isImageEdited = false;
            }
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_Image1) {
            // These static fields carry the cell id and its current URI across the editor round
            // trip, and onActivityResult checks them when the editor returns.
            CollageEditingActivity.savedImagePath = "img1";
            CollageEditingActivity.outputUri = (Uri) collageImageView.getTag();
            // Started from the fragment, so the result comes back to this fragment's
            // onActivityResult under code 20.
            startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
        }
    }


    /**
     * Holds the dragged view as the drag's local state, which only views in the activity that
     * started the drag can read.
     */
    public class DragState {
        public View view;

        public DragState(View view) {
            this.view = view;
        }
    }

    /**
     * Returns true for every action, including ACTION_DRAG_STARTED; that answer is what keeps this
     * view receiving later events such as the drop. Actions other than the drop do nothing.
     */
    @Override
    public boolean onDrag(View view, DragEvent dragEvent) {
        int dragAction = dragEvent.getAction();

        switch (dragAction) {
            case DragEvent.ACTION_DRAG_STARTED:
                break;
            case DragEvent.ACTION_DROP:
                // Swap the dragged image with the one it was dropped on
                ImageView dropTarget = (ImageView) view;
                // The local state must be a non-null DragState of this class. Any other object
                // fails the cast, and null fails on reading its view.
                ImageView dragSource = (ImageView) ((DragState) dragEvent.getLocalState()).view;
                // The drawable is read before swapDrawables runs, so it is the source's image as it
                // was at drop time.
                Drawable drawable = dragSource.getDrawable();

                // The source's drawable, both views and the listener's view go in, and the
                // returned object is treated as a URI.
                Uri swappedUri = (Uri) CollageUtils.swapDrawables(dropTarget, dragSource, drawable, view);
                // Runs after swapDrawables because it needs the URI that call returns.
                CollageUtils.swapTags(dragSource, view, swappedUri);
                break;
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
