/*
 * Shows two picked photos in a two-slot collage layout, where the user can edit either one, swap
 * them by dragging, and restyle the frame. onCreateView must run first: it binds the views and
 * listeners every other method uses, and it loads slots 0 and 1 from the picker's shared Uri list.
 * A tap stores the slot name and Uri in static fields on CollageEditingActivity and opens the
 * editor. onActivityResult reads those fields back, writes the edited Uri into the view, its tag
 * and the shared list, and replaces that slot's entry in CollageEditingActivity.collageImages.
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

public class Collage_2_1 extends Fragment implements OnClickListener, OnDragListener {

    /**
     * Static and shared by every instance of this class, indexed by slot: 0 for iv_Image1 and 1
     * for iv_Image2.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    public TouchImageView firstImage, secondImage;
    public ImageView backgroundView;
    public View rootView;
    public LinearLayout containerLayout;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        rootView = layoutInflater.inflate(R.layout.fragment_collage_2_1, viewGroup, false);

        // This holds the picker's own list object, not a copy, so later set calls change
        // ImagePickerActivity.selectedImageUris as well.
        imageUris = ImagePickerActivity.selectedImageUris;
        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);

        backgroundView = rootView.findViewById(R.id.iv_Background);
        firstImage = rootView.findViewById(R.id.iv_Image1);
        // Each slot view gets its own DragStarter, and this fragment acts as both its click and
        // drag listener, so taps and drops from either view land in the methods below.
        firstImage.setOnLongClickListener(new DragStarter());
        firstImage.setOnClickListener(this);
        firstImage.setOnDragListener(this);
        // Clips the view's drawing to its outline.
        firstImage.setClipToOutline(true);
        secondImage = (rootView).findViewById(R.id.iv_Image2);
        secondImage.setOnLongClickListener(new DragStarter());
        secondImage.setOnClickListener(this);
        secondImage.setOnDragListener(this);
        secondImage.setClipToOutline(true);

        // Slots are read by position, so the picker list needs at least two entries; with fewer,
        // get(1) throws IndexOutOfBoundsException.
        RequestCreator firstRequest = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // Fits the photo within 700 by 700 and keeps its proportions; a 700 by 1400 photo decodes
        // to 350 by 700.
        firstRequest.resize(700, 700).centerInside();
        firstRequest.placeholder(R.drawable.ic_add);
        firstRequest.error(R.drawable.no_image);
        firstRequest.into(firstImage, null);
        RequestCreator secondRequest = Picasso.with(getActivity()).load(new File(imageUris.get(1).toString()));
        secondRequest.resize(700, 700).centerInside();
        secondRequest.placeholder(R.drawable.ic_add);
        secondRequest.error(R.drawable.no_image);
        secondRequest.into(secondImage, null);
        // The tags give onClick and onDrag each view's current Uri; they are set here, right after
        // the loads are queued, whether or not loading succeeds.
        firstImage.setTag(imageUris.get(0));
        secondImage.setTag(imageUris.get(1));

        return rootView;
    }

    /**
     * Integer division by 4 gives both slots the same value, so 30 becomes 7 and 3 becomes 0.
     */
    public void applyCornerRadius(int CORNER_RADIUS) {
        int VALUE = CORNER_RADIUS / 4;
        firstImage.setCORNER_RADIUS(VALUE);
        secondImage.setCORNER_RADIUS(VALUE);
    }

    /**
     * The colour fills the view behind the image and shows through wherever res is transparent.
     */
    public void setBackgroundStyle(int res, int colorBack) {
        backgroundView.setImageResource(res);
        backgroundView.setBackgroundColor(colorBack);
    }

    /**
     * Halves the margin on every side, so 20 gives 10 on each side and an odd 15 gives 7. The cast
     * needs the container's parent to be a FrameLayout, or it throws ClassCastException.
     */
    public void setContainerMargin(int marginPx) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        params.setMargins(marginPx / 2, marginPx / 2, marginPx / 2, marginPx / 2);
        containerLayout.setLayoutParams(params);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 20, the code onClick sends, is handled.
        if (resultCode != Activity.RESULT_OK || requestCode != 20)
            return;
        // Without the static edited flag, nothing is changed and the flag stays set as it was.
        if (!CollageEditingActivity.isImageEdited)
            return;
        // A null savedImagePath would throw here, since switching on a null String raises
        // NullPointerException.
        switch (CollageEditingActivity.savedImagePath) {
            case "img1":
                imageUris.set(0, CollageEditingActivity.outputUri);
                // Clearing the drawable first makes setImageURI reload even when the edited file
                // keeps the same Uri, because ImageView skips a Uri equal to its current one.
                firstImage.setImageDrawable(null);

                firstImage.setImageURI(CollageEditingActivity.outputUri);
                firstImage.setTag(CollageEditingActivity.outputUri);
                // Emptying the name stops a later result from landing on this slot again.
                CollageEditingActivity.savedImagePath = "";

                ImageEffects.clearEffect(firstImage);
                // Position 0 in collageImages matches imageUris index 0 and the name img1, so the
                // slot name and list position stay paired.
                CollageEditingActivity.collageImages.set(0, new ImageSlot("img1", 0));
                break;
            case "img2":
                imageUris.set(1, CollageEditingActivity.outputUri);
                secondImage.setImageDrawable(null);

                secondImage.setImageURI(CollageEditingActivity.outputUri);
                secondImage.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";

                ImageEffects.clearEffect(secondImage);
                // Index 1 pairs with img2, the same way index 0 pairs with img1 above.
                CollageEditingActivity.collageImages.set(1, new ImageSlot("img2", 0));
                break;
        }
        // Reset after any result that passed both checks, even if no case matched.
        CollageEditingActivity.isImageEdited = false;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_Image1:
                // The slot name and current Uri travel to the editor through static fields, so a
                // second pending edit would overwrite the first.
                CollageEditingActivity.savedImagePath = "img1";
                CollageEditingActivity.outputUri = (Uri) firstImage.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                // Calling this on the fragment returns the result to this fragment's
                // onActivityResult with code 20.
                this.startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.savedImagePath = "img2";
                CollageEditingActivity.outputUri = (Uri) secondImage.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                this.startActivityForResult(intent, 20);
                break;

        }
    }

    @Override
    public boolean onDrag(View view, DragEvent event) {
        // Returning true for ACTION_DRAG_STARTED is what registers this view for the later drop;
        // every other action also returns true.
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                break;

            case DragEvent.ACTION_DROP:
                // Swap the dragged image with the one in the drop target
                ImageView mainImage = (ImageView) view;
                // The local state is the DragState built by this class's DragStarter. A drag
                // started by another fragment's DragStarter carries that fragment's own DragState
                // type, which fails this cast.
                DragState dragState = (DragState) event.getLocalState();
                ImageView draggedImage = (ImageView) dragState.view;
                // The source view's drawable is read before the swap and passed to swapDrawables.
                Drawable draggedBitmap = draggedImage.getDrawable();
                View mainView = view;
                // The value returned by swapDrawables is cast to Uri for swapTags, so it must be a
                // Uri or null.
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
     * On a long press, starts a drag whose shadow is the pressed view and whose local state wraps
     * that view.
     */
    public final class DragStarter implements OnLongClickListener {

        @Override
        public boolean onLongClick(View v) {
            // Empty clip data is enough, because onDrag finds the source view through the local
            // state.
            ClipData data = ClipData.newPlainText("", "");
            DragShadowBuilder shadowBuilder = new DragShadowBuilder(v);
            v.startDrag(data, shadowBuilder, new DragState(v), 0);
            // Returning true consumes the long press, so no tap follows it.
            return true;
        }
    }

    /**
     * Passes the drag source from onLongClick to onDrag; onDrag casts its view to ImageView, so
     * only image views should be wrapped.
     */
    public class DragState {
        public View view;

        public DragState(View v) {
            view = v;
        }
    }
}
