/*
 * Shows the first picked image in a single-cell collage, with a tap opening the editor and a
 * long-press drag swapping pictures between drop targets. onCreateView decodes the image from the
 * path taken from its URI and records that URI in the view's tag. onClick hands the tag and the
 * cell id to CollageEditingActivity's static fields and starts the editor with code 20, and
 * onActivityResult checks those fields to write the edited URI back into the shared list, the view
 * and the tag. DragStarter and onDrag pass the source view through a DragState and call
 * CollageUtils to swap drawables and tags.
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

public class Collage_1_12 extends Fragment implements View.OnClickListener, View.OnDragListener {

    public View rootView;
    public LinearLayout containerLayout;
    /**
     * One static list for all instances. After onCreateView it is the picker's list object, so
     * set() edits that list.
     */
    public static ArrayList<Uri> photoUris = new ArrayList<>();
    public TouchImageView collageImageView;
    public ImageView backgroundView;


    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_collage_1_12, container, false);
        // The reference is shared, not copied. An empty list makes get(0) throw
        // IndexOutOfBoundsException.
        photoUris = ImagePickerActivity.selectedImageUris;
        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);

        this.backgroundView = (ImageView) rootView.findViewById(R.id.iv_Background);
        this.collageImageView = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
        // The long press starts the drag that onDrag handles when it is dropped.
        this.collageImageView.setOnLongClickListener(new DragStarter());
        this.collageImageView.setOnClickListener(this);
        // This cell also accepts drops.
        this.collageImageView.setOnDragListener(this);
        // Clips the drawn picture to the view's outline.
        this.collageImageView.setClipToOutline(true);
        // The URI's string is read as a file path. Picasso fills the view asynchronously, after
        // the placeholder.
        RequestCreator pr = Picasso.with(getActivity()).load(new File(photoUris.get(0).toString()));
        // Keeps the aspect ratio inside 700 by 700; for example, 800 by 1600 becomes 350 by 700.
        pr.resize(700, 700).centerInside();
        // The placeholder shows during loading, and no_image shows if the file cannot be loaded.
        pr.placeholder(R.drawable.ic_add);
        pr.error(R.drawable.no_image);
        // The null callback means nothing extra runs when loading ends.
        pr.into(this.collageImageView, null);
        // The tag is set immediately and is the URI that clicks and drops use for this cell.
        this.collageImageView.setTag(photoUris.get(0));

        return rootView;
    }

    /**
     * Integer division by 4: r = 9 gives 2, and r = 3 gives 0.
     */
    public void setCornerRadius(int r) {
        this.collageImageView.setCORNER_RADIUS(r / 4);
    }

    /**
     * The image comes from the resource, and the colour is drawn behind it where the image is
     * transparent.
     */
    public void setBackground(int resource, int color) {
        this.backgroundView.setImageResource(resource);
        this.backgroundView.setBackgroundColor(color);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 20 is the code from onClick. isImageEdited is cleared on
        // every code-20 result.
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.isImageEdited) {
            // This cell changes only when onClick here set "img1".
            if (CollageEditingActivity.savedImagePath.equals("img1")) {
                // Updates the list, the view and the tag together so they all name the edited
                // file.
                photoUris.set(0, CollageEditingActivity.outputUri);
                this.collageImageView.setImageURI(CollageEditingActivity.outputUri);
                this.collageImageView.setTag(CollageEditingActivity.outputUri);
                // Cleared so the result is not applied to this cell a second time.
                CollageEditingActivity.savedImagePath = "";
            }
            CollageEditingActivity.isImageEdited = false;
        }
    }


    public void onClick(View v) {
        if (v.getId() == R.id.iv_Image1) {
            // The id and URI go through static fields to the editor, and onActivityResult reads
            // them back on return.
            CollageEditingActivity.savedImagePath = "img1";
            CollageEditingActivity.outputUri = (Uri) this.collageImageView.getTag();
            // Launched from the fragment, so the code-20 result returns here.
            startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
        }
    }

    /**
     * A long press starts a local drag (flags 0) with empty clip data and a shadow of the view.
     * The view is carried as local state, and returning true keeps a click from following the long
     * press.
     */
    public final class DragStarter implements View.OnLongClickListener {
        public boolean onLongClick(View view) {
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new DragState(view), 0);
            return true;
        }
    }

    /**
     * Local state for a drag, holding its source view; only views in the activity that started the
     * drag can read it.
     */
    public class DragState {
        public View view;

        public DragState(View view) {
            this.view = view;
        }
    }

    /**
     * Answering true to ACTION_DRAG_STARTED keeps this view in the drag until the drop. Every
     * action gets true, and non-drop actions are ignored.
     */
    public boolean onDrag(View view, DragEvent dragEvent) {
        int action = dragEvent.getAction();
        switch (action) {
            case DragEvent.ACTION_DRAG_STARTED:
                break;
            case DragEvent.ACTION_DROP:
                // Swap the dragged image with the one it was dropped on
                ImageView target = (ImageView) view;
                // The local state must be this class's DragState; otherwise the cast or the field
                // read fails.
                ImageView source = (ImageView) ((DragState) dragEvent.getLocalState()).view;
                // The drawable is read before swapDrawables, so it is the source's image at drop
                // time.
                Drawable drawable = source.getDrawable();

                // Its result is cast to Uri for swapTags.
                Uri swappedUri = (Uri) CollageUtils.swapDrawables(target, source, drawable, view);
                // Has to come after swapDrawables because it uses the returned URI.
                CollageUtils.swapTags(source, view, swappedUri);
        }
        return true;
    }

    /**
     * Only passes through to the base class.
     */
    public void onResume() {
        super.onResume();
    }

}
