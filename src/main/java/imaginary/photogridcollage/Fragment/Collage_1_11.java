/*
 * Places the first selected photo into a single-cell collage, lets the user edit it with a tap,
 * and swaps images by long-press drag and drop. onCreateView decodes the photo with Picasso and
 * tags the view with its URI; that tag is what onClick hands to the editor and what the drop
 * swaps. The editor round trip runs through CollageEditingActivity's static fields and request
 * code 20, which onClick sets and onActivityResult consumes. DragStarter puts the pressed view
 * into a DragState, and onDrag casts it back when something is dropped.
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

public class Collage_1_11 extends Fragment implements View.OnClickListener, View.OnDragListener {

    public View rootView;
    public LinearLayout containerLayout;
    public ImageView backgroundView;
    public TouchImageView collageImageView;
    /**
     * Static across instances. onCreateView makes it the picker's list itself, so edits through it
     * change that list.
     */
    public static ArrayList<Uri> photoUris = new ArrayList<>();


    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_collage_1_11, container, false);
        // The list is shared, not copied. It must hold at least one URI, or get(0) throws
        // IndexOutOfBoundsException.
        photoUris = ImagePickerActivity.selectedImageUris;
        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);

        backgroundView = (ImageView) rootView.findViewById(R.id.iv_Background);
        collageImageView = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
        // Begins the drag that onDrag completes on a drop.
        collageImageView.setOnLongClickListener(new DragStarter());
        collageImageView.setOnClickListener(this);
        // Lets this cell accept drops as well as start them.
        collageImageView.setOnDragListener(this);
        // The view's outline is used as the clip shape when drawing.
        collageImageView.setClipToOutline(true);
        // The URI's text is used directly as a file path. The load is asynchronous, so the view
        // may briefly show the placeholder.
        RequestCreator pr = Picasso.with(getActivity()).load(new File(photoUris.get(0).toString()));
        // centerInside after resize keeps the proportions; for example, a 2100 by 1400 image fits
        // inside as 700 by 467.
        pr.resize(700, 700).centerInside();
        // The add icon is shown during loading, and no_image is shown on a failed load.
        pr.placeholder(R.drawable.ic_add);
        pr.error(R.drawable.no_image);
        pr.into(collageImageView, null);
        // Stored before the load completes. This tag, not photoUris, is what onClick and the drop
        // read.
        collageImageView.setTag(photoUris.get(0));

        return rootView;
    }

    /**
     * A quarter by integer division: 12 gives 3, and 2 gives 0.
     */
    public void setCornerRadius(int cornerRadius) {
        collageImageView.setCORNER_RADIUS(cornerRadius / 4);
    }

    /**
     * The colour sits behind the resource image and is visible wherever that image is transparent.
     */
    public void setBackground(int resource, int color) {
        backgroundView.setImageResource(resource);
        backgroundView.setBackgroundColor(color);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 20 matches onClick. isImageEdited is reset after any
        // code-20 result.
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.isImageEdited) {
            // Only a path of "img1", which this cell's onClick set, lets the result change this
            // cell.
            if (CollageEditingActivity.savedImagePath.equals("img1")) {
                // The list, the image and the tag are updated together, so they keep pointing at
                // one file.
                photoUris.set(0, CollageEditingActivity.outputUri);
                collageImageView.setImageURI(CollageEditingActivity.outputUri);
                collageImageView.setTag(CollageEditingActivity.outputUri);
                // Emptied so the same result cannot be applied here twice.
                CollageEditingActivity.savedImagePath = "";
            }
            CollageEditingActivity.isImageEdited = false;
        }
    }


    public void onClick(View v) {
        if (v.getId() == R.id.iv_Image1) {
            // Static fields carry the cell id and URI to the editor, and onActivityResult reads
            // them back.
            CollageEditingActivity.savedImagePath = "img1";
            CollageEditingActivity.outputUri = (Uri) collageImageView.getTag();
            // Requested through the fragment, so onActivityResult here gets code 20.
            startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
        }
    }

    /**
     * Begins a local drag (flags 0) on a long press, with empty clip data and a shadow drawn from
     * the view. The pressed view rides along as local state, and true consumes the press so
     * onClick does not also fire.
     */
    public final class DragStarter implements View.OnLongClickListener {
        public boolean onLongClick(View view) {
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new DragState(view), 0);
            return true;
        }
    }

    /**
     * Local-state holder for the dragged view, readable only within the activity that started the
     * drag.
     */
    public class DragState {
        public View view;

        public DragState(View view) {
            this.view = view;
        }
    }

    /**
     * Returning true on ACTION_DRAG_STARTED is what makes this view stay subscribed and receive
     * the drop. Every action returns true, and only the drop does anything.
     */
    public boolean onDrag(View view, DragEvent dragEvent) {
        int act = dragEvent.getAction();
        switch (act) {
            case DragEvent.ACTION_DRAG_STARTED:
                break;
            case DragEvent.ACTION_DROP:
                // Swap the dragged image with the one it was dropped on
                ImageView target = (ImageView) view;
                // Needs this class's DragState as local state; another type fails the cast, and a
                // missing state fails when its view is read.
                ImageView source = (ImageView) ((DragState) dragEvent.getLocalState()).view;
                // The drawable is taken before swapDrawables runs, so it is the source's image as
                // dropped.
                Drawable drawable = source.getDrawable();

                // The result is cast to Uri and handed to swapTags.
                Uri swappedUri = (Uri) CollageUtils.swapDrawables(target, source, drawable, view);
                // Ordered after swapDrawables because it uses its returned URI.
                CollageUtils.swapTags(source, view, swappedUri);
        }
        return true;
    }

    /**
     * Adds nothing to the base class behaviour.
     */
    public void onResume() {
        super.onResume();
    }

}
