/*
 * Shows the first picked photo in a one-slot collage layout and lets the user edit it, drag it, or
 * restyle its frame. onCreateView must run before the other methods, because it binds the views
 * they use and loads the photo from the picker's shared Uri list. A tap sends the slot's Uri to
 * the editor through static fields on CollageEditingActivity. onActivityResult reads those same
 * fields back and puts the edited Uri into the view, its tag and the shared list.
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
import android.view.View.DragShadowBuilder;
import android.view.View.OnClickListener;
import android.view.View.OnDragListener;
import android.view.View.OnLongClickListener;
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

public class Collage_1_9 extends Fragment implements OnClickListener, OnDragListener {

    /**
     * Static, so every instance of this class shares one list; this layout only reads position 0.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    public TouchImageView firstImage;
    public ImageView backgroundView;
    public View rootView;
    public LinearLayout containerLayout;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        rootView = layoutInflater.inflate(R.layout.fragment_collage_1_9, viewGroup, false);
        // This aliases the picker's list rather than copying it, so the set call in
        // onActivityResult also writes into ImagePickerActivity.selectedImageUris. The list needs
        // at least one entry, or get(0) below throws.
        imageUris = ImagePickerActivity.selectedImageUris;
        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = rootView.findViewById(R.id.iv_Background);
        firstImage = rootView.findViewById(R.id.iv_Image1);
        // One view serves as a drag source on long press, as a tap target that opens the editor,
        // and as a drop target.
        firstImage.setOnLongClickListener(new DragStarter());
        firstImage.setOnClickListener(this);
        firstImage.setOnDragListener(this);
        firstImage.setClipToOutline(true);
        // The Uri's string form is read as a plain file path, so a Uri whose string is not a real
        // file path ends in the no_image error drawable.
        RequestCreator firstRequest = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // Scales the photo to fit inside 700 by 700 and keeps its aspect ratio; a 1400 by 700
        // photo comes out 700 by 350.
        firstRequest.resize(700, 700).centerInside();
        firstRequest.placeholder(R.drawable.ic_add);
        firstRequest.error(R.drawable.no_image);
        // No callback is passed, so a failed load shows only as the error drawable.
        firstRequest.into(firstImage, null);
        // The tag holds the slot's current Uri: onClick hands it to the editor, and onDrag passes
        // it through CollageUtils.swapTags.
        firstImage.setTag(imageUris.get(0));

        return rootView;
    }

    /**
     * Passes a quarter of the requested radius using integer division, so 30 becomes 7 and any
     * value below 4 becomes 0.
     */
    public void applyCornerRadius(int CORNER_RADIUS) {
        int VALUE = CORNER_RADIUS / 4;
        firstImage.setCORNER_RADIUS(VALUE);
    }

    /**
     * The image and the colour go on the same view, and the colour shows wherever res is
     * transparent.
     */
    public void setBackgroundStyle(int res, int colorBack) {
        backgroundView.setImageResource(res);
        backgroundView.setBackgroundColor(colorBack);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 20 is the one onClick uses, so cancelled edits and results from other
        // requests change nothing.
        if (resultCode != Activity.RESULT_OK || requestCode != 20) return;
        // When the static flag is false, the method returns without touching the views or the
        // flag.
        if (!CollageEditingActivity.isImageEdited) return;

        // savedImagePath names the slot that onClick opened. It must not be null here, because a
        // switch on a null String throws NullPointerException.
        switch (CollageEditingActivity.savedImagePath) {
            case "img1":
                imageUris.set(0, CollageEditingActivity.outputUri);
                firstImage.setImageURI(CollageEditingActivity.outputUri);
                firstImage.setTag(CollageEditingActivity.outputUri);
                // Emptying the name keeps a later result from being applied to this slot again.
                CollageEditingActivity.savedImagePath = "";
                break;
        }
        // Cleared whenever both checks above pass, even if savedImagePath matched no case.
        CollageEditingActivity.isImageEdited = false;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_Image1:
                // The slot name and its current Uri reach the editor through static fields instead
                // of intent extras, so only one edit can be pending at a time.
                CollageEditingActivity.savedImagePath = "img1";
                CollageEditingActivity.outputUri = (Uri) firstImage.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                // Starting it from the fragment routes the result to this fragment's
                // onActivityResult.
                this.startActivityForResult(intent, 20);
                break;
        }
    }

    @Override
    public boolean onDrag(View view, DragEvent event) {
        // Returning true for every action, including ACTION_DRAG_STARTED, keeps this view
        // receiving the rest of the drag, ACTION_DROP among it.
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                break;

            case DragEvent.ACTION_DROP:
                // Swap the dragged image with the one in the drop target
                ImageView mainImage = (ImageView) view;
                // The cast assumes this class's DragStarter began the drag; DragState is an inner
                // class of each fragment, so local state from another fragment's drag would not
                // cast.
                DragState dragState = (DragState) event.getLocalState();
                ImageView draggedImage = (ImageView) dragState.view;
                // The source drawable is taken before the swap and handed to swapDrawables.
                Drawable draggedBitmap = draggedImage.getDrawable();
                View mainView = view;
                // Whatever swapDrawables returns is cast to Uri and given to swapTags with both
                // views.
                CollageUtils.swapTags(draggedImage, view, (Uri) CollageUtils.swapDrawables(mainImage, draggedImage, draggedBitmap, mainView));
                break;
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Starts a drag on long press, using the pressed view as the shadow and a DragState wrapping
     * it as local state.
     */
    public final class DragStarter implements OnLongClickListener {

        @Override
        public boolean onLongClick(View v) {
            // The clip carries nothing, because the drop handler finds the source view through the
            // local state.
            ClipData data = ClipData.newPlainText("", "");
            DragShadowBuilder shadowBuilder = new DragShadowBuilder(v);
            v.startDrag(data, shadowBuilder, new DragState(v), 0);
            // Returning true consumes the long press, so the tap listener does not fire as well.
            return true;
        }
    }

    /**
     * Carries the drag source view from onLongClick to onDrag through DragEvent.getLocalState.
     */
    public class DragState {
        public View view;

        public DragState(View v) {
            view = v;
        }
    }
}
