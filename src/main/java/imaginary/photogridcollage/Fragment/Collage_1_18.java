/*
 * Hosts a single image slot in a collage: it shows the first chosen image, opens ImageEditActivity
 * on tap, and supports drag-and-drop swapping. The tap stores "img1" and the slot's Uri in
 * CollageEditingActivity's static fields. onActivityResult later uses them to update the view, tag
 * and shared list, then clears them. A long press starts a drag whose local state names the source
 * view, and the drop hands both views to CollageUtils.
 */
package imaginary.photogridcollage.Fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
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

public class Collage_1_18 extends Fragment implements View.OnClickListener, View.OnDragListener {

    public View rootView;
    /**
     * Static and shared. onCreateView binds it to ImagePickerActivity.selectedImageUris, so index
     * 0 edits change that list directly.
     */
    public static ArrayList<Uri> imageUris = new ArrayList();

    public TouchImageView imageView;
    public LinearLayout containerLayout;
    public ImageView backgroundView;

    /**
     * Returning true marks the long press handled, which keeps the click handler from opening the
     * editor too.
     */
    public final class LongClickListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View v) {
            // The real payload is the DragState local state, so the clip text is left empty.
            ClipData dragData = ClipData.newPlainText("", "");
            View.DragShadowBuilder myShadow = new View.DragShadowBuilder(v);
            v.startDrag(dragData, myShadow, new DragState(v), 0);
            return true;
        }
    }

    /**
     * Carries the source view through the drag for onDrag to read on drop.
     */
    public class DragState {

        public View view;

        public DragState(View view) {
            this.view = view;
        }
    }

    public Collage_1_18() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_collage_1_18, container, false);

        // If no image was selected, get(0) below throws IndexOutOfBoundsException.
        imageUris = ImagePickerActivity.selectedImageUris;

        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = rootView.findViewById(R.id.iv_Background);

        imageView = rootView.findViewById(R.id.iv_Image1);
        imageView.setOnLongClickListener(new LongClickListener());
        imageView.setOnClickListener(this);
        imageView.setOnDragListener(this);
        imageView.setClipToOutline(true);

        // The Uri's string is read as a file path. A load failure shows the no_image drawable.
        RequestCreator request = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // Fits within a 700x700 box without distortion: 2100x700 loads as 700x233.
        request.resize(700, 700).centerInside();
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        request.into(imageView, null);
        // The tag tracks the Uri on display, which onClick and swapTags read.
        imageView.setTag(imageUris.get(0));


        return rootView;
    }

    public void applyCornerRadius(int cornerRadius) {
        // Quartered with integer division: 9 becomes 2.
        cornerRadius = cornerRadius / 4;
        imageView.setCORNER_RADIUS(cornerRadius);
    }

    public void setBackgroundImage(int filterId, int filterColor) {

        backgroundView.setImageResource(filterId);
        backgroundView.setBackgroundColor(filterColor);
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // 20 must match the request code used in onClick.
        if (resultCode == Activity.RESULT_OK && requestCode == 20) {

            // The edit applies only when the result is OK for request 20, the shared flag is set,
            // and the key is "img1".
            if (CollageEditingActivity.isImageEdited) {

                if (CollageEditingActivity.savedImagePath.equals("img1")) {

                    // Update View and Selected Image URIs List
                    imageUris.set(0, CollageEditingActivity.outputUri);
                    imageView.setImageURI(CollageEditingActivity.outputUri);
                    imageView.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                }
                // Cleared even on a key mismatch, so the same edit is never applied twice.
                CollageEditingActivity.isImageEdited = false;
            }
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.iv_Image1:

                // This key and Uri are what onActivityResult checks, so they are set before the
                // launch.
                CollageEditingActivity.savedImagePath = "img1";
                CollageEditingActivity.outputUri = (Uri) imageView.getTag();
                startActivityForResult(
                        new Intent(getActivity(), ImageEditActivity.class),
                        20);
                break;
        }
    }

    /**
     * True is returned for every event. Answering true at ACTION_DRAG_STARTED keeps the view
     * listening until ACTION_DROP.
     */
    @Override
    public boolean onDrag(View view, DragEvent dragEvent) {

        int action = dragEvent.getAction();
        ImageView target, source;
        Uri targetImageUri;
        switch (action) {
            case DragEvent.ACTION_DRAG_STARTED:
                break;
            case DragEvent.ACTION_DRAG_ENTERED:
                break;
            case DragEvent.ACTION_DRAG_EXITED:
                break;
            case DragEvent.ACTION_DROP:
                target = (ImageView) view;
                // The cast assumes the drag carried this class's DragState.
                DragState state = (DragState) dragEvent.getLocalState();
                source = (ImageView) state.view;

                // The returned Uri is the target's previous image. It is handed to swapTags so the
                // tags and list follow the swapped drawables.
                targetImageUri = (Uri) CollageUtils.swapDrawables(
                        target,
                        source,
                        source.getDrawable(),
                        view
                );
                CollageUtils.swapTags(source, view, targetImageUri);
                break;

            case DragEvent.ACTION_DRAG_ENDED:
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
