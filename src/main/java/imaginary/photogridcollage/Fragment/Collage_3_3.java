/*
 * Shows three picked photos in a second three-cell collage layout and applies the host's styling
 * calls to all three cells together: corner radius, effect preset, background, margin and
 * rotation. onCreateView loads the first three URIs from the picker's list with Picasso and stores
 * each URI in its view's tag. Long-pressing a cell and dropping it on another swaps their
 * drawables and tags through CollageUtils. A tap stores the slot name and current URI in static
 * fields of CollageEditingActivity and opens ImageEditActivity with request code 20.
 * onActivityResult reads those fields back to put the edited image into the right cell.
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

public class Collage_3_3 extends Fragment implements View.OnClickListener, View.OnDragListener{

    /**
     * Static, so every Collage_3_3 instance shares one list. After onCreateView it is the very
     * list object of ImagePickerActivity.selectedImageUris, so edits written here show up in the
     * picker's list too.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();

    public View rootView;
    public LinearLayout container;
    public TouchImageView image1, image2, image3;
    public ImageView background;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is not attached here; the fragment framework adds what onCreateView
        // returns.
        rootView = inflater.inflate(R.layout.fragment_collage_3_3, container, false);
        // Needs at least three entries, because get(0), get(1) and get(2) below throw
        // IndexOutOfBoundsException on fewer.
        imageUris = ImagePickerActivity.selectedImageUris;

        // The onCreateView parameter named container hides this field, so this. is what makes the
        // assignment reach the field.
        this.container = (LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);
        background = (ImageView) rootView.findViewById(R.id.iv_Background);

        // The three cells are wired identically: long press starts a drag, tap opens the editor,
        // and this fragment handles drops onto it. Clipping to the outline keeps drawing inside
        // the view's shape.
        image1 = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
        image1.setOnLongClickListener(new DragStartListener());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        image1.setClipToOutline(true);

        image2 = (TouchImageView) rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new DragStartListener());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setClipToOutline(true);

        image3 = (TouchImageView) rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new DragStartListener());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setClipToOutline(true);

        // new File(uri.toString()) treats the URI's text as a file path, so only plain path URIs
        // load. Each image is decoded to fit within 700 by 700 with its aspect ratio kept. ic_add
        // shows while loading and no_image on failure. The null callback gives no completion
        // notice.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        request1.resize(700, 700).centerInside();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        request1.into(image1, null);
        RequestCreator request2 = Picasso.with(getActivity()).load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700).centerInside();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(image2, null);
        RequestCreator request3 = Picasso.with(getActivity()).load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700).centerInside();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(image3, null);

        // Each tag is the cell's current URI. The drop handler, the tap handler and the result
        // handler all read or rewrite it, so it must always describe the image on screen.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));

        return rootView;
    }

    /**
     * value/4 is integer division done before the float cast: 14 gives 3.0, and any value below 4
     * gives 0.
     */
    public void applyCornerRadius (int value) {
        float cornerRadius = (float) (value/4);

        image1.setCORNER_RADIUS(cornerRadius);
        image2.setCORNER_RADIUS(cornerRadius);
        image3.setCORNER_RADIUS(cornerRadius);
    }

    /**
     * 0 removes the effect from all cells, and 1 to 22 apply the preset with the same number to
     * all three. Values outside 0 to 22 do nothing.
     */
    public void applyEffect (int imageEditType) {
        if (imageEditType == 0) {
            ImageEffects.resetEffect(image1);
            ImageEffects.resetEffect(image2);
            ImageEffects.resetEffect(image3);
        }
        else if (imageEditType == 1) {
            ImageEffects.applyEffect1(image1);
            ImageEffects.applyEffect1(image2);
            ImageEffects.applyEffect1(image3);
        }
        else if (imageEditType == 2) {
            ImageEffects.applyEffect2(image1);
            ImageEffects.applyEffect2(image2);
            ImageEffects.applyEffect2(image3);
        }
        else if (imageEditType == 3) {
            ImageEffects.applyEffect3(image1);
            ImageEffects.applyEffect3(image2);
            ImageEffects.applyEffect3(image3);
        }
        else if (imageEditType == 4) {
            ImageEffects.applyEffect4(image1);
            ImageEffects.applyEffect4(image2);
            ImageEffects.applyEffect4(image3);
        }
        else if (imageEditType == 5) {
            ImageEffects.applyEffect5(image1);
            ImageEffects.applyEffect5(image2);
            ImageEffects.applyEffect5(image3);
        }
        else if (imageEditType == 6) {
            ImageEffects.applyEffect6(image1);
            ImageEffects.applyEffect6(image2);
            ImageEffects.applyEffect6(image3);
        }
        else if (imageEditType == 7) {
            ImageEffects.applyEffect7(image1);
            ImageEffects.applyEffect7(image2);
            ImageEffects.applyEffect7(image3);
        }
        else if (imageEditType == 8) {
            ImageEffects.applyEffect8(image1);
            ImageEffects.applyEffect8(image2);
            ImageEffects.applyEffect8(image3);
        }
        else if (imageEditType == 9) {
            ImageEffects.applyEffect9(image1);
            ImageEffects.applyEffect9(image2);
            ImageEffects.applyEffect9(image3);
        }
        else if (imageEditType == 10) {
            ImageEffects.applyEffect10(image1);
            ImageEffects.applyEffect10(image2);
            ImageEffects.applyEffect10(image3);
        }
        else if (imageEditType == 11) {
            ImageEffects.applyEffect11(image1);
            ImageEffects.applyEffect11(image2);
            ImageEffects.applyEffect11(image3);
        }
        else if (imageEditType == 12) {
            ImageEffects.applyEffect12(image1);
            ImageEffects.applyEffect12(image2);
            ImageEffects.applyEffect12(image3);
        }
        else if (imageEditType == 13) {
            ImageEffects.applyEffect13(image1);
            ImageEffects.applyEffect13(image2);
            ImageEffects.applyEffect13(image3);
        }
        else if (imageEditType == 14) {
            ImageEffects.applyEffect14(image1);
            ImageEffects.applyEffect14(image2);
            ImageEffects.applyEffect14(image3);
        }
        else if (imageEditType == 15) {
            ImageEffects.applyEffect15(image1);
            ImageEffects.applyEffect15(image2);
            ImageEffects.applyEffect15(image3);
        }
        else if (imageEditType == 16) {
            ImageEffects.applyEffect16(image1);
            ImageEffects.applyEffect16(image2);
            ImageEffects.applyEffect16(image3);
        }
        else if (imageEditType == 17) {
            ImageEffects.applyEffect17(image1);
            ImageEffects.applyEffect17(image2);
            ImageEffects.applyEffect17(image3);
        }
        else if (imageEditType == 18) {
            ImageEffects.applyEffect18(image1);
            ImageEffects.applyEffect18(image2);
            ImageEffects.applyEffect18(image3);
        }
        else if (imageEditType == 19) {
            ImageEffects.applyEffect19(image1);
            ImageEffects.applyEffect19(image2);
            ImageEffects.applyEffect19(image3);
        }
        else if (imageEditType == 20) {
            ImageEffects.applyEffect20(image1);
            ImageEffects.applyEffect20(image2);
            ImageEffects.applyEffect20(image3);
        }
        else if (imageEditType == 21) {
            ImageEffects.applyEffect21(image1);
            ImageEffects.applyEffect21(image2);
            ImageEffects.applyEffect21(image3);
        }
        else if (imageEditType == 22) {
            ImageEffects.applyEffect22(image1);
            ImageEffects.applyEffect22(image2);
            ImageEffects.applyEffect22(image3);
        }
    }

    /**
     * The drawable sits on top of the colour, which only shows through transparent or empty areas.
     */
    public void setBackground (int drawableId, int color) {
        background.setImageResource(drawableId);
        background.setBackgroundColor(color);
    }

    /**
     * Works only if the container's parent gives it FrameLayout params, or the cast throws. Each
     * side gets margin/2, rounded down, so 9 gives 4. Setting the params again makes the view lay
     * out anew.
     */
    public void setContainerMargin (int margin) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        params.setMargins(margin/2, margin/2, margin/2, margin/2);

        container.setLayoutParams(params);
    }

    /**
     * Negative angles are flipped, so -90 becomes 90. The angle replaces the current rotation and
     * does not add to it.
     */
    public void rotateImages(int angle) {
        float rotation = Math.abs(angle);
        image1.setRotation(rotation);
        image2.setRotation(rotation);
        image3.setRotation(rotation);
    }

    //Image Swapping--------------------------------------------------------------------------------
    public final class DragStartListener implements View.OnLongClickListener {

        /**
         * Starts the drag on a long press. Returning true consumes the press, so lifting the
         * finger afterwards does not also count as a tap.
         */
        @Override
        public boolean onLongClick(View v) {
            // The clip is empty; the source cell reaches onDrag through the local state instead.
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder dragShadowBuilder = new View.DragShadowBuilder(v);
            // The local state carries the source view, and flags of 0 keep the drag within this
            // app.
            v.startDrag(data, dragShadowBuilder, new Collage_3_3.DragState(v), 0);
            return true;
        }
    }

    /**
     * Local state for one drag: the view the drag began from, read back when the drag is dropped.
     */
    public class DragState {
        public View view;

        public DragState(View v) {
            view = v;
        }
    }

    /**
     * Every event gets true. A view must return true for ACTION_DRAG_STARTED to receive later
     * events such as ACTION_DROP, so answering false would disable swapping.
     */
    @Override
    public boolean onDrag(View droplet, DragEvent event) {
        int action = event.getAction();

        switch (action){

            case DragEvent.ACTION_DROP:

                ImageView destView = (ImageView) droplet;
                // Only drags begun by DragStartListener put a Collage_3_3.DragState in the local
                // state. droplet is the cell under the finger at release.
                ImageView sourceView = (ImageView)((Collage_3_3.DragState)event.getLocalState()).view;

                //change images--------------------------------------------------------------------
                ImageView from;
                ImageView to;

                from = sourceView;
                to = destView;

                // The source's drawable is handed over before anything changes. The call's result,
                // cast to Uri, is passed with source and target to swapTags, so the URI tags that
                // onClick reads move with the images.
                Uri uri = (Uri) CollageUtils.swapDrawables(to, from, from.getDrawable(), droplet);
                CollageUtils.swapTags(from, droplet, uri);

                return true;
            default:
                break;
        }

        // Any other event is also answered true, keeping this view in the drag.
        return true;
    }

    /**
     * Runs the edit write-back only for RESULT_OK on request 20, the code onClick uses, and while
     * isImageEdited is set. The stored slot name picks the cell: img3 means list index 2, image3
     * and collageImages entry 2.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        //image editing response
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.isImageEdited) {
            if (CollageEditingActivity.savedImagePath.equals("img1")) {
                imageUris.set(
                        0, CollageEditingActivity.outputUri
                );
                // The image is set straight from the URI, without Picasso, so the 700 by 700 limit
                // from onCreateView does not apply here.
                image1.setImageURI(CollageEditingActivity.outputUri);
                image1.setTag(CollageEditingActivity.outputUri);
                // The slot name is cleared so a result without a fresh tap matches no slot.
                CollageEditingActivity.savedImagePath = "";
                // Only this cell's effect is cleared; the other cells keep theirs.
                ImageEffects.resetEffect(image1);
                // Slot 0 goes through CollageUtils.setImageSlot. Slots 1 and 2 store a new
                // ImageSlot with their name and 0 directly.
                CollageUtils.setImageSlot("img1", 0, CollageEditingActivity.collageImages, 0);
            } else if (CollageEditingActivity.savedImagePath.equals("img2")) {
                imageUris.set(
                        1, CollageEditingActivity.outputUri
                );
                image2.setImageURI(CollageEditingActivity.outputUri);
                image2.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.resetEffect(image2);
                CollageEditingActivity.collageImages.set(1, new ImageSlot("img2", 0));
            } else if (CollageEditingActivity.savedImagePath.equals("img3")) {
                imageUris.set(
                        2, CollageEditingActivity.outputUri
                );
                image3.setImageURI(CollageEditingActivity.outputUri);
                image3.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.resetEffect(image3);
                CollageEditingActivity.collageImages.set(2, new ImageSlot("img3", 0));
            }
            // Reset whether or not a slot matched, so the same edit cannot be applied on a later
            // result.
            CollageEditingActivity.isImageEdited = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * No extras go in the Intent. The slot name and the cell's current URI are passed in static
     * CollageEditingActivity fields, set before launch and read again in onActivityResult.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.savedImagePath = "img1";
                CollageEditingActivity.outputUri = (Uri) image1.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                // 20 is the request code that onActivityResult checks.
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.savedImagePath = "img2";
                CollageEditingActivity.outputUri = (Uri) image2.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.savedImagePath = "img3";
                CollageEditingActivity.outputUri = (Uri) image3.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            default:
                break;
        }
    }
}
