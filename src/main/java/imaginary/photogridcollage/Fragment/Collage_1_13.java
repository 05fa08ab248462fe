/*
 * Presents the first selected photo in a one-cell collage, opening the editor on a tap and
 * swapping images by drag and drop. onCreateView loads the photo through Picasso and tags the view
 * with its URI, which later serves as the cell's current image in both edit and swap flows.
 * onClick and onActivityResult work as a pair: the first sets CollageEditingActivity's cell id and
 * URI and requests code 20, and the second applies the edited URI when that id is "img1". On a
 * long press, DragStarter wraps the view in a DragState, which casts it to ImageView at once, and
 * onDrag unwraps it on a drop.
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

public class Collage_1_13 extends Fragment implements View.OnClickListener, View.OnDragListener {

    public View rootView;
    public ImageView backgroundView;
    public TouchImageView collageImageView;
    /**
     * Static and shared. onCreateView points it at the picker's list, so set() writes go into that
     * list.
     */
    public static ArrayList<Uri> photoUris = new ArrayList<>();
    public LinearLayout containerLayout;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_collage_1_13, container, false);
        // Shares the list without copying it. At least one URI is needed, or get(0) throws
        // IndexOutOfBoundsException.
        photoUris = ImagePickerActivity.selectedImageUris;
        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);

        this.backgroundView = (ImageView) this.rootView.findViewById(R.id.iv_Background);
        this.collageImageView = (TouchImageView) this.rootView.findViewById(R.id.iv_Image1);
        // Begins the drag that ends in onDrag on a drop.
        this.collageImageView.setOnLongClickListener(new DragStarter());
        this.collageImageView.setOnClickListener(this);
        // Also registers the cell as a drop target.
        this.collageImageView.setOnDragListener(this);
        // The drawn image is clipped to the view's outline.
        this.collageImageView.setClipToOutline(true);
        // The URI's text is used as a file path. Picasso loads it in the background and shows the
        // placeholder until then.
        RequestCreator pr = Picasso.with(getActivity()).load(new File(photoUris.get(0).toString()));
        // Scaled to fit within 700 by 700 with its proportions kept; for example, 1200 by 900
        // becomes 700 by 525.
        pr.resize(700, 700).centerInside();
        // ic_add shows while loading, and no_image shows if the load fails.
        pr.placeholder(R.drawable.ic_add);
        pr.error(R.drawable.no_image);
        // Passing null means no callback runs after loading.
        pr.into(this.collageImageView, null);
        // Tagged before the image arrives. Clicks and drops read this URI as the cell's image.
        this.collageImageView.setTag(photoUris.get(0));

        return this.rootView;
    }

    /**
     * Quartered by integer division: 8 gives 2, and 3 gives 0.
     */
    public void setCornerRadius(int cornerRadius) {
        this.collageImageView.setCORNER_RADIUS(cornerRadius / 4);
    }

    /**
     * The resource supplies the image, and the colour fills the background visible through
     * transparent parts.
     */
    public void setBackground(int background, int backgroundColor) {
        this.backgroundView.setImageResource(background);
        this.backgroundView.setBackgroundColor(backgroundColor);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 20 matches onClick's request. isImageEdited is reset even
        // when another cell asked.
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.isImageEdited) {
            // A path other than "img1" belongs to another cell, and this cell stays unchanged.
            if (CollageEditingActivity.savedImagePath.equals("img1")) {
                // The list, the view and the tag are updated together to name the edited file.
                photoUris.set(0, CollageEditingActivity.outputUri);
                this.collageImageView.setImageURI(CollageEditingActivity.outputUri);
                this.collageImageView.setTag(CollageEditingActivity.outputUri);
                // Resetting the id stops the result from being reapplied here.
                CollageEditingActivity.savedImagePath = "";
            }
            CollageEditingActivity.isImageEdited = false;
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_Image1) {
            // The static fields pass the cell id and URI to the editor, and onActivityResult
            // checks them after it returns.
            CollageEditingActivity.savedImagePath = "img1";
            CollageEditingActivity.outputUri = (Uri) this.collageImageView.getTag();
            // Started on the fragment, so the code-20 result is delivered here.
            startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
        }
    }

    /**
     * Starts a local drag (flags 0) with empty clip data and a shadow of the pressed view,
     * carrying that view as local state. Returning true consumes the long press, so no click
     * follows.
     */
    public final class DragStarter implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new DragState(view), 0);
            return true;
        }
    }

    /**
     * Holds the source view for the drop handler; the local state is visible only within the
     * activity that started the drag.
     */
    public class DragState {
        public ImageView view;

        public DragState(View view) {
            // The cast happens here, so a view that is not an ImageView fails when the drag starts
            // rather than at the drop.
            this.view = (ImageView) view;
        }
    }

    /**
     * All actions return true; doing so for ACTION_DRAG_STARTED keeps this view receiving events
     * through the drop. Only the drop does anything.
     */
    public boolean onDrag(View view, DragEvent dragEvent) {
        int dragEventAction = dragEvent.getAction();
        switch (dragEventAction) {
            case DragEvent.ACTION_DRAG_STARTED:
                break;
            case DragEvent.ACTION_DROP:
                // Swap the dragged image with the one it was dropped on
                ImageView target = (ImageView) view;
                // Fails the cast if the local state is not this class's DragState; a null state
                // fails on the next line instead.
                DragState dragState = (DragState) dragEvent.getLocalState();
                ImageView source = dragState.view;
                // The drawable is read before swapDrawables runs, so it holds the source's image as
                // dropped.
                Drawable drawable = source.getDrawable();

                // Its result is treated as a URI and passed to swapTags.
                Uri swappedUri = (Uri) CollageUtils.swapDrawables(target, source, drawable, view);
                // Follows swapDrawables because it needs that call's returned URI.
                CollageUtils.swapTags(source, view, swappedUri);
        }
        return true;
    }

    /**
     * Does nothing beyond the base class.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
