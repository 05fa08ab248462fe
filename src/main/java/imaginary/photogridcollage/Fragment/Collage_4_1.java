/*
 * Shows one four-slot collage layout, filling its slots from the first four Uris in the picker's
 * shared list, letting the user swap two slots by long-press dragging and letting the user open
 * one slot in ImageEditActivity by tapping it. Each slot's view tag holds the Uri of its picture:
 * onCreateView sets the tags, onDrag exchanges them between the two slots involved, and
 * onActivityResult replaces one after an edit. A tap stores the slot name and Uri in static fields
 * of CollageEditingActivity before starting the editor with request code 20, and the result
 * handler reads those same fields back to choose which view, pickedImages entry and collageImages
 * entry to update. The apply methods and setBackgroundImage push one setting to the four slots,
 * the container or the background view, and they rely on onCreateView having filled the view
 * fields first.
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
import unnamed.ImageEffects;
import unnamed.ImageSlot;
import com.squareup.picasso.RequestCreator;

/**
 * The fragment is both the click listener and the drag listener of all four slots, so onClick and
 * onDrag tell the slots apart only through the view they are handed.
 */
public class Collage_4_1 extends Fragment implements View.OnClickListener, View.OnDragListener {


    /**
     * Static, so all instances of this class share it; index 0 to 3 belongs to imageView1 to
     * imageView4. After onCreateView it refers to the picker's own list object, so set calls here
     * change that list while both fields point at it.
     */
    public static ArrayList<Uri> pickedImages = new ArrayList<>();
    /**
     * Parent of the four slots; applyContainerPadding changes its margins and needs its layout
     * params to be FrameLayout.LayoutParams.
     */
    public LinearLayout container;
    public ImageView backgroundImage;
    /**
     * Slot N is imageViewN, tied to index N-1 of pickedImages and collageImages and to the name
     * "imgN" that onClick writes and onActivityResult matches.
     */
    public TouchImageView imageView1, imageView2, imageView3, imageView4;
    public View rootView;

    /**
     * Must run before any apply or result method, since those dereference the fields assigned
     * here. The picker list needs at least four entries, or get(3) below throws
     * IndexOutOfBoundsException.
     */
    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the Fragment framework adds the returned view to the
        // container itself.
        rootView = layoutInflater.inflate(R.layout.fragment_collage_4_1, container, false);

        // Takes the picker's list by reference instead of copying it, so pictures replaced after
        // an edit show up through ImagePickerActivity.selectedImageUris as well.
        pickedImages = ImagePickerActivity.selectedImageUris;
        this.container = (LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundImage = (ImageView) rootView.findViewById(R.id.iv_Background);
        imageView1 = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
        // Each slot gets its own DragStarter for long presses, this fragment for taps and drops,
        // and outline clipping so its drawing is cut to the view's outline.
        imageView1.setOnLongClickListener(new DragStarter());
        imageView1.setOnClickListener(this);
        imageView1.setOnDragListener(Collage_4_1.this);
        imageView1.setClipToOutline(true);

        imageView2 = (TouchImageView) rootView.findViewById(R.id.iv_Image2);
        imageView2.setOnLongClickListener(new DragStarter());
        imageView2.setOnClickListener(this);
        imageView2.setOnDragListener(Collage_4_1.this);
        imageView2.setClipToOutline(true);

        imageView3 = (TouchImageView) rootView.findViewById(R.id.iv_Image3);
        imageView3.setOnLongClickListener(new DragStarter());
        imageView3.setOnClickListener(this);
        imageView3.setOnDragListener(Collage_4_1.this);
        imageView3.setClipToOutline(true);

        imageView4 = (TouchImageView) rootView.findViewById(R.id.iv_Image4);
        imageView4.setOnLongClickListener(new DragStarter());
        imageView4.setOnClickListener(this);
        imageView4.setOnDragListener(Collage_4_1.this);
        imageView4.setClipToOutline(true);


        // The Uri's string form is used as a file path, so each entry must read as a filesystem
        // path. Picasso scales the picture to fit inside 700 by 700 while keeping its shape, e.g.
        // 1400 by 1000 becomes 700 by 500, shows ic_add while loading and no_image if loading
        // fails; the null callback means no code is told when it finishes.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(pickedImages.get(0).toString()));
        request1.resize(700, 700).centerInside();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        request1.into(imageView1, null);
        RequestCreator request2 = Picasso.with(getActivity()).load(new File(pickedImages.get(1).toString()));
        request2.resize(700, 700).centerInside();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(imageView2, null);
        RequestCreator request3 = Picasso.with(getActivity()).load(new File(pickedImages.get(2).toString()));
        request3.resize(700, 700).centerInside();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(imageView3, null);
        RequestCreator request4 = Picasso.with(getActivity()).load(new File(pickedImages.get(3).toString()));
        request4.resize(700, 700).centerInside();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(imageView4, null);

        // Tags carry each slot's current Uri; onClick passes a slot's tag to the editor and onDrag
        // swaps tags, so those paths read the tag, not the list index.
        imageView1.setTag(pickedImages.get(0));
        imageView2.setTag(pickedImages.get(1));
        imageView3.setTag(pickedImages.get(2));
        imageView4.setTag(pickedImages.get(3));
        return rootView;
    }



    /**
     * Begins a drag on long press with empty clip text, a shadow drawn from the pressed view, and
     * a DragState naming that view as local state. Returning true consumes the long press, so the
     * same touch does not also fire onClick.
     */
    public final class DragStarter implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View v) {

            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
            // Flags 0 keep this a drag inside the app; the DragState passed here is what onDrag
            // gets back from getLocalState.
            v.startDrag(data, shadowBuilder, new DragState(v), 0);

            return true;
        }
    }

    /**
     * Carries the view a drag began on, because DragEvent itself only tells onDrag which view is
     * being dropped on.
     */
    public class DragState {
        public View view;

        public DragState(View view) {
            this.view = view;
        }
    }


    /**
     * Integer division by 4 shrinks the value before each slot gets it, e.g. 30 becomes 7 and
     * anything from 0 to 3 becomes 0.
     */
    public void applyCornerRadius(int cornerRadius) {
        cornerRadius = cornerRadius / 4;
        imageView1.setCORNER_RADIUS(cornerRadius);
        imageView2.setCORNER_RADIUS(cornerRadius);
        imageView3.setCORNER_RADIUS(cornerRadius);
        imageView4.setCORNER_RADIUS(cornerRadius);
    }

    /**
     * 0 clears effects and 1 to 22 call the matching ImageEffects method, each on all four slots
     * together; any other value leaves the slots unchanged.
     */
    public void applyEffect(int effect) {

        if (effect == 0) {
            ImageEffects.clearEffect(imageView1);
            ImageEffects.clearEffect(imageView2);
            ImageEffects.clearEffect(imageView3);
            ImageEffects.clearEffect(imageView4);
        } else if (effect == 1) {
            ImageEffects.applyEffect1(imageView1);
            ImageEffects.applyEffect1(imageView2);
            ImageEffects.applyEffect1(imageView3);
            ImageEffects.applyEffect1(imageView4);
        } else if (effect == 2) {
            ImageEffects.applyEffect2(imageView1);
            ImageEffects.applyEffect2(imageView2);
            ImageEffects.applyEffect2(imageView3);
            ImageEffects.applyEffect2(imageView4);
        } else if (effect == 3) {
            ImageEffects.applyEffect3(imageView1);
            ImageEffects.applyEffect3(imageView2);
            ImageEffects.applyEffect3(imageView3);
            ImageEffects.applyEffect3(imageView4);
        } else if (effect == 4) {
            ImageEffects.applyEffect4(imageView1);
            ImageEffects.applyEffect4(imageView2);
            ImageEffects.applyEffect4(imageView3);
            ImageEffects.applyEffect4(imageView4);
        } else if (effect == 5) {
            ImageEffects.applyEffect5(imageView1);
            ImageEffects.applyEffect5(imageView2);
            ImageEffects.applyEffect5(imageView3);
            ImageEffects.applyEffect5(imageView4);
        } else if (effect == 6) {
            ImageEffects.applyEffect6(imageView1);
            ImageEffects.applyEffect6(imageView2);
            ImageEffects.applyEffect6(imageView3);
            ImageEffects.applyEffect6(imageView4);
        } else if (effect == 7) {
            ImageEffects.applyEffect7(imageView1);
            ImageEffects.applyEffect7(imageView2);
            ImageEffects.applyEffect7(imageView3);
            ImageEffects.applyEffect7(imageView4);
        } else if (effect == 8) {
            ImageEffects.applyEffect8(imageView1);
            ImageEffects.applyEffect8(imageView2);
            ImageEffects.applyEffect8(imageView3);
            ImageEffects.applyEffect8(imageView4);
        } else if (effect == 9) {
            ImageEffects.applyEffect9(imageView1);
            ImageEffects.applyEffect9(imageView2);
            ImageEffects.applyEffect9(imageView3);
            ImageEffects.applyEffect9(imageView4);
        } else if (effect == 10) {
            ImageEffects.applyEffect10(imageView1);
            ImageEffects.applyEffect10(imageView2);
            ImageEffects.applyEffect10(imageView3);
            ImageEffects.applyEffect10(imageView4);
        } else if (effect == 11) {
            ImageEffects.applyEffect11(imageView1);
            ImageEffects.applyEffect11(imageView2);
            ImageEffects.applyEffect11(imageView3);
            ImageEffects.applyEffect11(imageView4);
        } else if (effect == 12) {
            ImageEffects.applyEffect12(imageView1);
            ImageEffects.applyEffect12(imageView2);
            ImageEffects.applyEffect12(imageView3);
            ImageEffects.applyEffect12(imageView4);
        } else if (effect == 13) {
            ImageEffects.applyEffect13(imageView1);
            ImageEffects.applyEffect13(imageView2);
            ImageEffects.applyEffect13(imageView3);
            ImageEffects.applyEffect13(imageView4);
        } else if (effect == 14) {
            ImageEffects.applyEffect14(imageView1);
            ImageEffects.applyEffect14(imageView2);
            ImageEffects.applyEffect14(imageView3);
            ImageEffects.applyEffect14(imageView4);
        } else if (effect == 15) {
            ImageEffects.applyEffect15(imageView1);
            ImageEffects.applyEffect15(imageView2);
            ImageEffects.applyEffect15(imageView3);
            ImageEffects.applyEffect15(imageView4);
        } else if (effect == 16) {
            ImageEffects.applyEffect16(imageView1);
            ImageEffects.applyEffect16(imageView2);
            ImageEffects.applyEffect16(imageView3);
            ImageEffects.applyEffect16(imageView4);
        } else if (effect == 17) {
            ImageEffects.applyEffect17(imageView1);
            ImageEffects.applyEffect17(imageView2);
            ImageEffects.applyEffect17(imageView3);
            ImageEffects.applyEffect17(imageView4);
        } else if (effect == 18) {
            ImageEffects.applyEffect18(imageView1);
            ImageEffects.applyEffect18(imageView2);
            ImageEffects.applyEffect18(imageView3);
            ImageEffects.applyEffect18(imageView4);
        } else if (effect == 19) {
            ImageEffects.applyEffect19(imageView1);
            ImageEffects.applyEffect19(imageView2);
            ImageEffects.applyEffect19(imageView3);
            ImageEffects.applyEffect19(imageView4);
        } else if (effect == 20) {
            ImageEffects.applyEffect20(imageView1);
            ImageEffects.applyEffect20(imageView2);
            ImageEffects.applyEffect20(imageView3);
            ImageEffects.applyEffect20(imageView4);
        } else if (effect == 21) {
            ImageEffects.applyEffect21(imageView1);
            ImageEffects.applyEffect21(imageView2);
            ImageEffects.applyEffect21(imageView3);
            ImageEffects.applyEffect21(imageView4);
        } else if (effect == 22) {
            ImageEffects.applyEffect22(imageView1);
            ImageEffects.applyEffect22(imageView2);
            ImageEffects.applyEffect22(imageView3);
            ImageEffects.applyEffect22(imageView4);
        }
    }

    /**
     * Passed to each slot as received, unlike the corner radius and container padding, which are
     * divided first.
     */
    public void applyInnerMargin(int innerMargin) {
        imageView1.setInnerMargin(innerMargin);
        imageView2.setInnerMargin(innerMargin);
        imageView3.setInnerMargin(innerMargin);
        imageView4.setInnerMargin(innerMargin);
    }


    /**
     * Both go on the same ImageView, with the color drawn as its background behind the image
     * resource.
     */
    public void setBackgroundImage(int imageId, int color) {
        backgroundImage.setImageResource(imageId);
        backgroundImage.setBackgroundColor(color);
    }

    /**
     * Half the value goes on each side, so the total inset across or down roughly equals it, e.g.
     * 25 gives 12 per side after integer division. The cast throws ClassCastException if the
     * container's params are not FrameLayout.LayoutParams.
     */
    public void applyContainerPadding(int padding) {
        ViewGroup.LayoutParams layoutParams;
        layoutParams = container.getLayoutParams();
        ((FrameLayout.LayoutParams) layoutParams).setMargins(padding / 2, padding / 2, padding / 2, padding / 2);
        // Setting the params back makes the container request a new layout, which is what applies
        // the changed margins.
        container.setLayoutParams(layoutParams);
    }

    /**
     * Math.abs drops the sign, so -30 and 30 both turn each slot 30 degrees clockwise about its
     * pivot.
     */
    public void applyRotation(int rotation) {
        imageView1.setRotation(Math.abs(rotation));
        imageView2.setRotation(Math.abs(rotation));
        imageView3.setRotation(Math.abs(rotation));
        imageView4.setRotation(Math.abs(rotation));
    }

    // Puts the image returned by ImageEditActivity back into the slot that was clicked
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass handler runs first for every result, including ones this method then
        // ignores.
        super.onActivityResult(requestCode, resultCode, data);

        // 20 is the request code used in onClick, so results from other
        // requests are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            // Acts only when the editor has set isImageEdited; savedImagePath, written by onClick,
            // then picks the slot whose list entry, picture and tag all take outputUri.
            if (CollageEditingActivity.isImageEdited) {
                if (CollageEditingActivity.savedImagePath.equals("img1")) {
                    pickedImages.set(0,CollageEditingActivity.outputUri);
                    // setImageURI loads the edited picture directly, so it skips the 700 by 700
                    // resize, placeholder and error image used at creation.
                    imageView1.setImageURI(CollageEditingActivity.outputUri);
                    imageView1.setTag(CollageEditingActivity.outputUri);
                    // Emptying savedImagePath means a later result without a new tap matches no
                    // branch, and the slot's old effect is cleared so the edited picture starts
                    // without it.
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.clearEffect(imageView1);
                    // The first slot's collageImages record is updated through
                    // CollageUtils.setImageSlot with the slot name and zeros.
                    CollageUtils.setImageSlot("img1", 0, CollageEditingActivity.collageImages, 0);

                } else if (CollageEditingActivity.savedImagePath.equals("img2")) {
                    pickedImages.set(1,CollageEditingActivity.outputUri);
                    imageView2.setImageURI(CollageEditingActivity.outputUri);
                    imageView2.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.clearEffect(imageView2);
                    // Replaces index 1 of collageImages with a new record for "img2" and 0, so
                    // that list must already hold at least two entries.
                    CollageEditingActivity.collageImages.set(1, new ImageSlot("img2", 0));

                } else if (CollageEditingActivity.savedImagePath.equals("img3")) {
                    pickedImages.set(2,CollageEditingActivity.outputUri);
                    imageView3.setImageURI(CollageEditingActivity.outputUri);
                    imageView3.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.clearEffect(imageView3);
                    CollageEditingActivity.collageImages.set(2, new ImageSlot("img3", 0));

                } else if (CollageEditingActivity.savedImagePath.equals("img4")) {
                    pickedImages.set(3,CollageEditingActivity.outputUri);
                    imageView4.setImageURI(CollageEditingActivity.outputUri);
                    imageView4.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.clearEffect(imageView4);
                    CollageEditingActivity.collageImages.set(3, new ImageSlot("img4", 0));

                }
                // Reset whether or not any branch matched, so one edit result is applied at most
                // once.
                CollageEditingActivity.isImageEdited = false;
            }
        }

    }

    /**
     * Records the tapped slot's name and current tag Uri in CollageEditingActivity's static
     * fields, which is how onActivityResult later knows the slot, then starts ImageEditActivity
     * under request code 20. Views other than the four slots fall through the switch and start
     * nothing.
     */
    @Override
    public void onClick(View v) {
        Intent i;
        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.savedImagePath = "img1";
                // The cast expects the tag to be a Uri, as onCreateView and onActivityResult set
                // it.
                CollageEditingActivity.outputUri = (Uri) imageView1.getTag();
                i = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(i, 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.savedImagePath = "img2";
                CollageEditingActivity.outputUri = (Uri) imageView2.getTag();
                i = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(i, 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.savedImagePath = "img3";
                CollageEditingActivity.outputUri = (Uri) imageView3.getTag();
                i = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(i, 20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.savedImagePath = "img4";
                CollageEditingActivity.outputUri = (Uri) imageView4.getTag();
                i = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(i, 20);
                break;
        }

    }

    /**
     * Returns true for every event; for ACTION_DRAG_STARTED that keeps the slot receiving the rest
     * of the drag, including the drop. Here v is the slot being dropped on, and the DragState
     * names the slot whose long press began the drag.
     */
    @Override
    public boolean onDrag(View v, DragEvent event) {
        int eventAction = event.getAction();
        switch (eventAction) {
            case DragEvent.ACTION_DRAG_STARTED:
                break;
            case DragEvent.ACTION_DROP: {
                // Swap the images and tags of the dragged view and the drop target
                ImageView fromImage = (ImageView) v;
                // getLocalState returns the DragState given to startDrag, so this holds the slot
                // the drag started from.
                ImageView targetView = (ImageView) ((DragState) event.getLocalState()).view;
                // The source slot's current picture is read here and handed to swapDrawables.
                Drawable targetDrawable = targetView.getDrawable();
                // Pictures are exchanged first, and the Uri that swapDrawables returns is then
                // passed to swapTags with both views so the tags follow.
                Uri uri = (Uri) CollageUtils.swapDrawables(fromImage, targetView, targetDrawable, v);
                CollageUtils.swapTags(targetView, v, uri);
                break;
            }
        }
        return true;
    }

    /**
     * Adds nothing beyond Fragment's own onResume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

}
