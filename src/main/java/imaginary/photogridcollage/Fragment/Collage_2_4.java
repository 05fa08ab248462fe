/*
 * Builds a two-photo collage from the fragment_collage_2_4 layout: onCreateView loads the first
 * two picked images into two TouchImageView slots and tags each slot with its Uri. Tapping a slot
 * stores its slot key and Uri in static fields of CollageEditingActivity and opens
 * ImageEditActivity. onActivityResult reads those same fields back to place the edited image in
 * the right slot. A long press starts a drag, and onDrag hands the source and target slots to
 * CollageUtils on drop. The public setters for effects, corner radius, background and margin use
 * views bound in onCreateView, so they only work after it has run.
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
import com.squareup.picasso.RequestCreator;
import unnamed.ImageEffects;

public class Collage_2_4 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Root view inflated in onCreateView; it is null until then.
     */
    public View view;
    public TouchImageView iv_Image1, iv_Image2;
    public LinearLayout fl_Container_Fragment;
    public ImageView iv_Background;
    /**
     * Static, so every instance of this class shares it; onCreateView points it at the picker's
     * list, so later set calls change that list too.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();


    public Collage_2_4() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_collage_2_4, container, false);
        // Assigns the reference rather than copying, so this field and
        // ImagePickerActivity.selectedImageUris name one list. The code below reads indexes 0 and
        // 1, so the list must hold at least two Uris or get throws IndexOutOfBoundsException.
        imageUris = ImagePickerActivity.selectedImageUris;
        fl_Container_Fragment=  view.findViewById(R.id.fl_Container_Fragment);
        iv_Background= view.findViewById(R.id.iv_Background);
        iv_Image1 = view.findViewById(R.id.iv_Image1);
        // Each slot gets three listeners: a long press starts a drag, a tap opens the editor, and
        // drops on it come to onDrag.
        iv_Image1.setOnLongClickListener(new LongPressDragStarter());
        iv_Image1.setOnClickListener(this);
        iv_Image1.setOnDragListener(this);
        iv_Image1.setClipToOutline(true);
        iv_Image2 = view.findViewById(R.id.iv_Image2);
        iv_Image2.setOnLongClickListener(new LongPressDragStarter());
        iv_Image2.setOnClickListener(this);
        iv_Image2.setOnDragListener(this);
        iv_Image2.setClipToOutline(true);
        // The Uri's string form is used as a file path, so this expects Uris whose toString is a
        // plain path.
        RequestCreator request1 = Picasso.with(getActivity())
                .load(new File(imageUris.get(0).toString()));
        // centerInside keeps the aspect ratio while fitting inside 700x700, so a 1400x700 photo
        // decodes at 700x350. The placeholder shows while loading and the error drawable shows if
        // the load fails.
        request1.resize(700,700).centerInside();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        request1.into(iv_Image1, null);
        RequestCreator request2 = Picasso.with(getActivity())
                .load(new File(imageUris.get(1).toString()));
        request2.resize(700,700).centerInside();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(iv_Image2, null);


        // The tag holds the slot's current Uri. onClick reads it to choose what to edit, and an
        // edit result or a drop rewrites it.
        iv_Image1.setTag(imageUris.get(0));
        iv_Image2.setTag(imageUris.get(1));

        return view;
    }


    public void applyCornerRadius(int radius) {
        // radius / 4 is integer division done before widening to float, so fractions are dropped:
        // 10 gives 2.0, not 2.5, and 0 to 3 all give 0.
        float r = radius / 4;
        iv_Image1.setCORNER_RADIUS(r);
        iv_Image2.setCORNER_RADIUS(r);

    }


    /**
     * pos 0 clears and 1 to 22 call ImageEffects.effect1 through effect22. Both slots always get
     * the same one, and any other value changes nothing.
     */
    public void applyEffect(int pos) {
        if (pos == 0) {
            ImageEffects.clearEffect(iv_Image1);
            ImageEffects.clearEffect(iv_Image2);
        } else if (pos == 1) {
            ImageEffects.effect1(iv_Image1);
            ImageEffects.effect1(iv_Image2);
        } else if (pos == 2) {
            ImageEffects.effect2(iv_Image1);
            ImageEffects.effect2(iv_Image2);
        } else if(pos == 3){
            ImageEffects.effect3(iv_Image1);
            ImageEffects.effect3(iv_Image2);
        } else if(pos == 4){
            ImageEffects.effect4(iv_Image1);
            ImageEffects.effect4(iv_Image2);
        } else if(pos == 5){
            ImageEffects.effect5(iv_Image1);
            ImageEffects.effect5(iv_Image2);
        } else if(pos == 6){
            ImageEffects.effect6(iv_Image1);
            ImageEffects.effect6(iv_Image2);
        } else if(pos == 7){
            ImageEffects.effect7(iv_Image1);
            ImageEffects.effect7(iv_Image2);
        } else if(pos == 8){
            ImageEffects.effect8(iv_Image1);
            ImageEffects.effect8(iv_Image2);
        } else if(pos == 9){
            ImageEffects.effect9(iv_Image1);
            ImageEffects.effect9(iv_Image2);
        } else if(pos == 10){
            ImageEffects.effect10(iv_Image1);
            ImageEffects.effect10(iv_Image2);
        }else if(pos == 11){
            ImageEffects.effect11(iv_Image1);
            ImageEffects.effect11(iv_Image2);
        }
        else if(pos == 12){
            ImageEffects.effect12(iv_Image1);
            ImageEffects.effect12(iv_Image2);
        }
        else if(pos == 13){
            ImageEffects.effect13(iv_Image1);
            ImageEffects.effect13(iv_Image2);
        }
        else if(pos == 14){
            ImageEffects.effect14(iv_Image1);
            ImageEffects.effect14(iv_Image2);
        }
        else if(pos == 15){
            ImageEffects.effect15(iv_Image1);
            ImageEffects.effect15(iv_Image2);
        }
        else if(pos == 16){
            ImageEffects.effect16(iv_Image1);
            ImageEffects.effect16(iv_Image2);
        }
        else if(pos == 17){
            ImageEffects.effect17(iv_Image1);
            ImageEffects.effect17(iv_Image2);
        }
        else if(pos == 18){
            ImageEffects.effect18(iv_Image1);
            ImageEffects.effect18(iv_Image2);
        }
        else if(pos == 19){
            ImageEffects.effect19(iv_Image1);
            ImageEffects.effect19(iv_Image2);
        }
        else if(pos == 20){
            ImageEffects.effect20(iv_Image1);
            ImageEffects.effect20(iv_Image2);
        }
        else if(pos == 21){
            ImageEffects.effect21(iv_Image1);
            ImageEffects.effect21(iv_Image2);
        }
        else if(pos == 22){
            ImageEffects.effect22(iv_Image1);
            ImageEffects.effect22(iv_Image2);
        }

    }



    /**
     * Returning true consumes the long press, so the click listener doesn't also fire. The
     * ClipData is an empty placeholder; onDrag reads the DragPayload local state instead.
     */
    public final class LongPressDragStarter implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            v.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(v), new DragPayload(v), 0);
            return true;
        }
    }

    /**
     * Carries the view a drag started from, so the drop handler can find the source slot.
     */
    public class DragPayload {
        public View view;

        public DragPayload(View v) {
            view = v;
        }
    }

    /**
     * Sets both the drawable and the backdrop colour; the colour shows wherever the drawable is
     * transparent or doesn't cover the view.
     */
    public void setBackgroundImage(int srcId, int color) {
        iv_Background.setImageResource(srcId);
        iv_Background.setBackgroundColor(color);
    }

    /**
     * Half of t goes on every side, using integer division: t = 15 gives 7 pixels each side. The
     * cast needs the container's parent to supply FrameLayout.LayoutParams, or it throws
     * ClassCastException.
     */
    public void setContainerMargin(int t) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();
        params.setMargins((t / 2), (t / 2), (t / 2), (t / 2));
        fl_Container_Fragment.setLayoutParams(params);
    }

    /**
     * Acts only when all three checks pass: RESULT_OK, request code 20 from onClick, and
     * CollageEditingActivity.isImageEdited. Otherwise both slots keep their images.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 20) {
                if (CollageEditingActivity.isImageEdited) {
                    // savedImagePath, set by onClick, selects the slot. Any other value updates
                    // neither slot but still clears isImageEdited below.
                    if (CollageEditingActivity.savedImagePath.equals("img1")) {
                        // This also writes into the picker's list, because imageUris refers to it.
                        imageUris.set(0, CollageEditingActivity.outputUri);
                        // Clearing the drawable also resets the view's remembered Uri, so
                        // setImageURI reloads even when the editor hands back the same Uri.
                        iv_Image1.setImageDrawable(null);
                        iv_Image1.setImageURI(CollageEditingActivity.outputUri);
                        iv_Image1.setTag(CollageEditingActivity.outputUri);
                        // Resetting the key here, and the edited flag below, consumes this result
                        // so a later result doesn't reuse stale values.
                        CollageEditingActivity.savedImagePath = "";
                        // This is the same call applyEffect makes for position 0, applied to this
                        // slot only.
                        ImageEffects.clearEffect(iv_Image1);
                        // Records the change in CollageEditingActivity.collageImages with key
                        // "img1" and index 0; the img2 branch passes index 1.
                        CollageUtils.setImageSlot("img1", 0, CollageEditingActivity.collageImages,0);
                    }
                    else if (CollageEditingActivity.savedImagePath.equals("img2")) {
                        imageUris.set(1, CollageEditingActivity.outputUri);
                        iv_Image2.setImageDrawable(null);
                        iv_Image2.setImageURI(CollageEditingActivity.outputUri);
                        iv_Image2.setTag(CollageEditingActivity.outputUri);
                        CollageEditingActivity.savedImagePath = "";
                        ImageEffects.clearEffect(iv_Image2);
                        CollageUtils.setImageSlot("img2", 0, CollageEditingActivity.collageImages,1);
                    }
                    CollageEditingActivity.isImageEdited = false;
                }
            }
        }

    }

    @Override
    public void onClick(View v) {
        Intent i;
        // The view id selects the slot. onActivityResult ignores the returned Intent and reads the
        // static fields set here, so they must be filled before the editor starts.
        switch (v.getId()) {

            case  R.id.iv_Image1:
                CollageEditingActivity.savedImagePath = "img1";
                Uri selectedUri = (Uri)iv_Image1.getTag();
                CollageEditingActivity.outputUri = selectedUri;
                i = new Intent(getActivity(), ImageEditActivity.class);
                // Request code 20 must match the check in onActivityResult.
                startActivityForResult(i, 20);
                break;
            case  R.id.iv_Image2:
                CollageEditingActivity.savedImagePath ="img2";
                Uri selectedUri2 = (Uri)iv_Image2.getTag();
                CollageEditingActivity.outputUri = selectedUri2;
                i = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(i, 20);
                break;
        }
    }

    @Override
    public boolean onDrag(View view, DragEvent event) {

        // Only ACTION_DROP does any work, but true is returned for every action. Returning true
        // for ACTION_DRAG_STARTED is what lets a slot receive the later drop.
        switch (event.getAction()) {
            case DragEvent.ACTION_DROP  :
                ImageView iv = (ImageView) view;
                // The cast assumes LongPressDragStarter began the drag; other local state would
                // throw ClassCastException here.
                DragPayload dragPayload = (DragPayload) event.getLocalState();
                View draggedView = dragPayload.view;
                ImageView sourceImage = (ImageView) draggedView;

                Drawable sourceDrawable = sourceImage.getDrawable();

                // The source drawable is read before swapDrawables runs. The result is cast to Uri
                // and passed with both views to swapTags.
                Uri d1 = (Uri) CollageUtils.swapDrawables(iv, sourceImage, sourceDrawable, view);
                CollageUtils.swapTags(sourceImage, view,d1);

                break;
        }

        return true;
    }

    /**
     * Adds nothing to the superclass; no state is refreshed on resume.
     */
    @Override
    public void onResume() {
        super.onResume();

    }
}
