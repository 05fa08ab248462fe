/*
 * Shows two picked photos in a two-slot collage layout, where the user can edit either one, drag
 * one onto the other to swap them, and restyle the frame and margin. onCreateView has to run
 * before any other method, because it binds the views and loads slots 0 and 1 from the picker's
 * shared Uri list. A tap writes the slot name and Uri into static fields on CollageEditingActivity
 * before opening the editor. onActivityResult reads those fields back, puts the edited Uri into
 * the view, its tag and the shared list, and passes the slot to CollageUtils.setImageSlot.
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
import com.squareup.picasso.RequestCreator;

public class Collage_2_2 extends Fragment implements OnClickListener, OnDragListener {

    /**
     * Static, so every instance of this class shares it; position 0 belongs to iv_Image1 and
     * position 1 to iv_Image2.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    public TouchImageView firstImage, secondImage;
    public ImageView backgroundView;
    public View rootView;
    public LinearLayout containerLayout;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        rootView = layoutInflater.inflate(R.layout.fragment_collage_2_2, viewGroup, false);
        // The assignment shares the picker's list object, so edits written through imageUris also
        // show up in ImagePickerActivity.selectedImageUris.
        imageUris = ImagePickerActivity.selectedImageUris;
        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = rootView.findViewById(R.id.iv_Background);
        firstImage = rootView.findViewById(R.id.iv_Image1);
        // Both slot views are wired the same way: a long press starts a drag, a tap opens the
        // editor, and a drop is handled by onDrag.
        firstImage.setOnLongClickListener(new DragStarter());
        firstImage.setOnClickListener(this);
        firstImage.setOnDragListener(this);
        // Drawing is clipped to the view's outline.
        firstImage.setClipToOutline(true);
        secondImage = rootView.findViewById(R.id.iv_Image2);
        secondImage.setOnLongClickListener(new DragStarter());
        secondImage.setOnClickListener(this);
        secondImage.setOnDragListener(this);
        secondImage.setClipToOutline(true);
        // The list must hold at least two Uris, or get(1) throws IndexOutOfBoundsException.
        RequestCreator firstRequest = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // Fits each photo inside 700 by 700 and keeps its aspect ratio, so 2100 by 1400 becomes
        // 700 by 467.
        firstRequest.resize(700, 700).centerInside();
        firstRequest.placeholder(R.drawable.ic_add);
        firstRequest.error(R.drawable.no_image);
        // Passing a null callback means a failed load shows only as the error drawable.
        firstRequest.into(firstImage, null);
        RequestCreator secondRequest = Picasso.with(getActivity()).load(new File(imageUris.get(1).toString()));
        secondRequest.resize(700, 700).centerInside();
        secondRequest.placeholder(R.drawable.ic_add);
        secondRequest.error(R.drawable.no_image);
        secondRequest.into(secondImage, null);
        // The tags record each slot's current Uri for the editor hand-off and for tag swaps on
        // drop.
        firstImage.setTag(imageUris.get(0));
        secondImage.setTag(imageUris.get(1));

        return rootView;
    }

    /**
     * Both slots get a quarter of the input by integer division, so 30 gives 7 and 3 gives 0.
     */
    public void applyCornerRadius(int CORNER_RADIUS) {
        int VALUE = CORNER_RADIUS / 4;
        firstImage.setCORNER_RADIUS(VALUE);
        secondImage.setCORNER_RADIUS(VALUE);
    }

    /**
     * Sets a background image and fills the same view with colorBack, which shows through
     * transparent parts of res.
     */
    public void setBackgroundStyle(int res, int colorBack) {
        backgroundView.setImageResource(res);
        backgroundView.setBackgroundColor(colorBack);
    }

    /**
     * Each side gets half the margin by integer division, so 20 gives 10 and 15 gives 7. The cast
     * throws ClassCastException unless the container sits in a FrameLayout.
     */
    public void setContainerMargin(int marginPx) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        params.setMargins(marginPx / 2, marginPx / 2, marginPx / 2, marginPx / 2);
        containerLayout.setLayoutParams(params);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Skips cancelled results and any request code other than the 20 that onClick uses.
        if (resultCode != Activity.RESULT_OK || requestCode != 20) return;
        // When the static flag is unset, the method returns and leaves the flag untouched.
        if (!CollageEditingActivity.isImageEdited) return;
        // The switch needs a non-null savedImagePath, because switching on a null String throws
        // NullPointerException.
        switch (CollageEditingActivity.savedImagePath) {
            case "img1":
                imageUris.set(0, CollageEditingActivity.outputUri);
                // The drawable is nulled first so that setImageURI reloads even when the edited
                // output keeps the same Uri; ImageView ignores a Uri equal to its current one.
                firstImage.setImageDrawable(null);

                firstImage.setImageURI(CollageEditingActivity.outputUri);
                firstImage.setTag(CollageEditingActivity.outputUri);
                // Emptying the name prevents a repeat application of the same result.
                CollageEditingActivity.savedImagePath = "";

                ImageEffects.clearEffect(firstImage);
                // The last argument is the slot's index, 0 here, matching the imageUris index used
                // above.
                CollageUtils.setImageSlot("img1", 0, CollageEditingActivity.collageImages, 0);
                break;
            case "img2":
                imageUris.set(1, CollageEditingActivity.outputUri);
                secondImage.setImageDrawable(null);

                secondImage.setImageURI(CollageEditingActivity.outputUri);
                secondImage.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";

                ImageEffects.clearEffect(secondImage);
                // Slot img2 uses index 1 in both imageUris and collageImages.
                CollageUtils.setImageSlot("img2", 0, CollageEditingActivity.collageImages, 1);
                break;
        }
        // Cleared for every result that passed both checks, matched or not.
        CollageEditingActivity.isImageEdited = false;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_Image1:
                // Because the editor gets its slot and Uri through static fields, starting a
                // second edit before the first returns would overwrite them.
                CollageEditingActivity.savedImagePath = "img1";
                CollageEditingActivity.outputUri = (Uri) firstImage.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                // The fragment's own startActivityForResult delivers the result back to this
                // fragment.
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
        // Answering true to ACTION_DRAG_STARTED makes this view eligible for the drop; every other
        // action returns true too.
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                break;

            case DragEvent.ACTION_DROP:
                // Swap the dragged image with the one in the drop target
                ImageView mainImage = (ImageView) view;
                // Only drags started by this class's DragStarter carry this DragState type, so
                // local state from any other source fails the cast.
                DragState dragState = (DragState) event.getLocalState();
                ImageView draggedImage = (ImageView) dragState.view;
                // The source drawable is captured before swapDrawables runs and passed to it.
                Drawable draggedBitmap = draggedImage.getDrawable();
                View mainView = view;
                // swapDrawables' result is cast to Uri and handed to swapTags, so it must be a Uri
                // or null.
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
     * On a long press, drags the pressed view, using the view itself as the shadow.
     */
    public final class DragStarter implements OnLongClickListener {

        @Override
        public boolean onLongClick(View v) {
            // No clip payload is needed, because onDrag finds the source view through the local
            // state.
            ClipData data = ClipData.newPlainText("", "");
            DragShadowBuilder shadowBuilder = new DragShadowBuilder(v);
            v.startDrag(data, shadowBuilder, new DragState(v), 0);
            // Returning true consumes the long press, so no click follows it.
            return true;
        }
    }

    /**
     * Holds the drag source view for onDrag; onDrag casts it to ImageView, so it must be one.
     */
    public class DragState {
        public View view;

        public DragState(View v) {
            view = v;
        }
    }
}
