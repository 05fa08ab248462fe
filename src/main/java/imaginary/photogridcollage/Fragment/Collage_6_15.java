/*
 * Shows a collage of six photo slots, filled from the first six picked image Uris and changed as a
 * group by the corner-radius, effect, margin, background, frame-margin and rotation setters. Each
 * slot keeps the Uri it shows in its view tag. Tapping a slot writes the slot name and that Uri
 * into static fields of CollageEditingActivity, then opens ImageEditActivity. onActivityResult
 * reads those same fields back to put the edited image into the right slot. Long-pressing a slot
 * starts a drag that carries the source view as local state, and dropping it on another slot swaps
 * the two slots' drawables and tags through CollageUtils.
 */
package imaginary.photogridcollage.Fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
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
import unnamed.ImageSlot;
import unnamed.ImageEffects;

/**
 * A simple {@link Fragment} subclass.
 */
public class Collage_6_15 extends Fragment implements View.OnClickListener, View.OnDragListener {
    /**
     * The frame whose layout params setFrameMargin edits; its params must be
     * FrameLayout.LayoutParams, or the cast there throws ClassCastException.
     */
    public LinearLayout container;
    /**
     * Static, so every instance of this fragment shares one list. onCreateView points it at the
     * picker's list object, so the set calls in onActivityResult also change
     * ImagePickerActivity.selectedImageUris. Index i holds the Uri for slot i+1.
     */
    public static ArrayList<Uri> selectedUris = new ArrayList<>();
    public View rootView;
    /**
     * The six photo slots; each one's tag holds the Uri of the image it shows, which onClick reads
     * and the drop handling swaps.
     */
    public TouchImageView image1, image2, image3, image4, image5, image6;
    /**
     * Background view; both background setters draw an image on it over a solid color.
     */
    public ImageView backgroundView;

    public Collage_6_15() {
        // Required empty public constructor
    }

    /**
     * Inflates the layout, wires every slot to the same click, drag and long-press handling,
     * starts loading the six images and tags each slot with its Uri. The picker list must hold at
     * least six Uris; with fewer, one of the get calls throws IndexOutOfBoundsException before the
     * view is returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_collage_6_15, container, false);
        // This is the same list object, not a copy, so later writes through selectedUris show up
        // in the picker's field.
        selectedUris = ImagePickerActivity.selectedImageUris;
        this.container = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = rootView.findViewById(R.id.iv_Background);
        image1 = rootView.findViewById(R.id.iv_Image1);
        // Each slot gets its own long-press listener that starts a drag, while this fragment
        // handles clicks and drops for all six, telling them apart by view id in onClick and by
        // the view argument in onDrag.
        image1.setOnLongClickListener(new LongClickDragListener());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        // Clips drawing to the view's outline, so the image does not paint outside the slot's
        // shape.
        image1.setClipToOutline(true);
        image2 = rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new LongClickDragListener());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setClipToOutline(true);
        image3 = rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new LongClickDragListener());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setClipToOutline(true);
        image4 = rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new LongClickDragListener());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setClipToOutline(true);
        image5 = rootView.findViewById(R.id.iv_Image5);
        image5.setOnLongClickListener(new LongClickDragListener());
        image5.setOnClickListener(this);
        image5.setOnDragListener(this);
        image5.setClipToOutline(true);
        image6 = rootView.findViewById(R.id.iv_Image6);
        image6.setOnLongClickListener(new LongClickDragListener());
        image6.setOnClickListener(this);
        image6.setOnDragListener(this);
        image6.setClipToOutline(true);

        // The Uri's string form is used as a file path; if no readable file is there, Picasso
        // shows no_image instead, and ic_add shows while loading. centerInside after resize scales
        // the picture to fit within 700 by 700 and keeps its aspect ratio: a 1400 by 700 photo
        // loads at 700 by 350.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(selectedUris.get(0).toString()));
        request1.resize(700, 700).centerInside();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // No callback is passed, so nothing here learns when this load ends or fails.
        request1.into(image1, null);
        RequestCreator request2 = Picasso.with(getActivity()).load(new File(selectedUris.get(1).toString()));
        request2.resize(700, 700).centerInside();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(image2, null);
        RequestCreator request3 = Picasso.with(getActivity()).load(new File(selectedUris.get(2).toString()));
        request3.resize(700, 700).centerInside();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(image3, null);
        RequestCreator request4 = Picasso.with(getActivity()).load(new File(selectedUris.get(3).toString()));
        request4.resize(700, 700).centerInside();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(image4, null);
        RequestCreator request5 = Picasso.with(getActivity()).load(new File(selectedUris.get(4).toString()));
        request5.resize(700, 700).centerInside();
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        request5.into(image5, null);
        RequestCreator request6 = Picasso.with(getActivity()).load(new File(selectedUris.get(5).toString()));
        request6.resize(700, 700).centerInside();
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);
        request6.into(image6, null);

        // Tags are set at once, without waiting for the Picasso loads, so a tap during loading
        // already passes the right Uri to the editor.
        image1.setTag(selectedUris.get(0));
        image2.setTag(selectedUris.get(1));
        image3.setTag(selectedUris.get(2));
        image4.setTag(selectedUris.get(3));
        image5.setTag(selectedUris.get(4));
        image6.setTag(selectedUris.get(5));

        return rootView;
    }

    //apply corner radius for photo of this fragment
    public void applyCornerRadius(int px) {
        // Each slot's radius is a quarter of px by integer division: 40 gives 10, 10 gives 2, and
        // any value from 0 to 3 gives 0.
        int i = 4;
        image1.setCORNER_RADIUS(px / i);
        image2.setCORNER_RADIUS(px / i);
        image3.setCORNER_RADIUS(px / i);
        image4.setCORNER_RADIUS(px / i);
        image5.setCORNER_RADIUS(px / i);
        image6.setCORNER_RADIUS(px / i);
    }

    //apply effect for photo of this fragment
    public void applyEffect(int position) {
        // position picks one effect for all six slots at once: 0 resets them, 1 to 22 call effect1
        // to effect22, and any other value leaves the slots unchanged.
        if (position == 0) {
            ImageEffects.resetEffect(image1);
            ImageEffects.resetEffect(image2);
            ImageEffects.resetEffect(image3);
            ImageEffects.resetEffect(image4);
            ImageEffects.resetEffect(image5);
            ImageEffects.resetEffect(image6);

        } else if (position == 1) {
            ImageEffects.effect1(image1);
            ImageEffects.effect1(image2);
            ImageEffects.effect1(image3);
            ImageEffects.effect1(image4);
            ImageEffects.effect1(image5);
            ImageEffects.effect1(image6);

        } else if (position == 2) {
            ImageEffects.effect2(image1);
            ImageEffects.effect2(image2);
            ImageEffects.effect2(image3);
            ImageEffects.effect2(image4);
            ImageEffects.effect2(image5);
            ImageEffects.effect2(image6);

        } else if (position == 3) {
            ImageEffects.effect3(image1);
            ImageEffects.effect3(image2);
            ImageEffects.effect3(image3);
            ImageEffects.effect3(image4);
            ImageEffects.effect3(image5);
            ImageEffects.effect3(image6);

        } else if (position == 4) {
            ImageEffects.effect4(image1);
            ImageEffects.effect4(image2);
            ImageEffects.effect4(image3);
            ImageEffects.effect4(image4);
            ImageEffects.effect4(image5);
            ImageEffects.effect4(image6);

        } else if (position == 5) {
            ImageEffects.effect5(image1);
            ImageEffects.effect5(image2);
            ImageEffects.effect5(image3);
            ImageEffects.effect5(image4);
            ImageEffects.effect5(image5);
            ImageEffects.effect5(image6);

        } else if (position == 6) {
            ImageEffects.effect6(image1);
            ImageEffects.effect6(image2);
            ImageEffects.effect6(image3);
            ImageEffects.effect6(image4);
            ImageEffects.effect6(image5);
            ImageEffects.effect6(image6);

        } else if (position == 7) {
            ImageEffects.effect7(image1);
            ImageEffects.effect7(image2);
            ImageEffects.effect7(image3);
            ImageEffects.effect7(image4);
            ImageEffects.effect7(image5);
            ImageEffects.effect7(image6);

        } else if (position == 8) {
            ImageEffects.effect8(image1);
            ImageEffects.effect8(image2);
            ImageEffects.effect8(image3);
            ImageEffects.effect8(image4);
            ImageEffects.effect8(image5);
            ImageEffects.effect8(image6);

        } else if (position == 9) {
            ImageEffects.effect9(image1);
            ImageEffects.effect9(image2);
            ImageEffects.effect9(image3);
            ImageEffects.effect9(image4);
            ImageEffects.effect9(image5);
            ImageEffects.effect9(image6);

        } else if (position == 10) {
            ImageEffects.effect10(image1);
            ImageEffects.effect10(image2);
            ImageEffects.effect10(image3);
            ImageEffects.effect10(image4);
            ImageEffects.effect10(image5);
            ImageEffects.effect10(image6);

        } else if (position == 11) {
            ImageEffects.effect11(image1);
            ImageEffects.effect11(image2);
            ImageEffects.effect11(image3);
            ImageEffects.effect11(image4);
            ImageEffects.effect11(image5);
            ImageEffects.effect11(image6);

        } else if (position == 12) {
            ImageEffects.effect12(image1);
            ImageEffects.effect12(image2);
            ImageEffects.effect12(image3);
            ImageEffects.effect12(image4);
            ImageEffects.effect12(image5);
            ImageEffects.effect12(image6);

        } else if (position == 13) {
            ImageEffects.effect13(image1);
            ImageEffects.effect13(image2);
            ImageEffects.effect13(image3);
            ImageEffects.effect13(image4);
            ImageEffects.effect13(image5);
            ImageEffects.effect13(image6);

        } else if (position == 14) {
            ImageEffects.effect14(image1);
            ImageEffects.effect14(image2);
            ImageEffects.effect14(image3);
            ImageEffects.effect14(image4);
            ImageEffects.effect14(image5);
            ImageEffects.effect14(image6);

        } else if (position == 15) {
            ImageEffects.effect15(image1);
            ImageEffects.effect15(image2);
            ImageEffects.effect15(image3);
            ImageEffects.effect15(image4);
            ImageEffects.effect15(image5);
            ImageEffects.effect15(image6);

        } else if (position == 16) {
            ImageEffects.effect16(image1);
            ImageEffects.effect16(image2);
            ImageEffects.effect16(image3);
            ImageEffects.effect16(image4);
            ImageEffects.effect16(image5);
            ImageEffects.effect16(image6);

        } else if (position == 17) {
            ImageEffects.effect17(image1);
            ImageEffects.effect17(image2);
            ImageEffects.effect17(image3);
            ImageEffects.effect17(image4);
            ImageEffects.effect17(image5);
            ImageEffects.effect17(image6);

        } else if (position == 18) {
            ImageEffects.effect18(image1);
            ImageEffects.effect18(image2);
            ImageEffects.effect18(image3);
            ImageEffects.effect18(image4);
            ImageEffects.effect18(image5);
            ImageEffects.effect18(image6);

        } else if (position == 19) {
            ImageEffects.effect19(image1);
            ImageEffects.effect19(image2);
            ImageEffects.effect19(image3);
            ImageEffects.effect19(image4);
            ImageEffects.effect19(image5);
            ImageEffects.effect19(image6);

        } else if (position == 20) {
            ImageEffects.effect20(image1);
            ImageEffects.effect20(image2);
            ImageEffects.effect20(image3);
            ImageEffects.effect20(image4);
            ImageEffects.effect20(image5);
            ImageEffects.effect20(image6);

        } else if (position == 21) {
            ImageEffects.effect21(image1);
            ImageEffects.effect21(image2);
            ImageEffects.effect21(image3);
            ImageEffects.effect21(image4);
            ImageEffects.effect21(image5);
            ImageEffects.effect21(image6);

        } else if (position == 22) {
            ImageEffects.effect22(image1);
            ImageEffects.effect22(image2);
            ImageEffects.effect22(image3);
            ImageEffects.effect22(image4);
            ImageEffects.effect22(image5);
            ImageEffects.effect22(image6);
        }
    }

    //set inner margin for photo of this fragment
    public void applyInnerMargin(int margin) {
        // Every slot gets the same margin; how the value is used is up to TouchImageView.
        image1.setInnerMargin(margin);
        image2.setInnerMargin(margin);
        image3.setInnerMargin(margin);
        image4.setInnerMargin(margin);
        image5.setInnerMargin(margin);
        image6.setInnerMargin(margin);
    }

    //set background image from resource for this fragment
    public void setBackgroundResource(int resId, int color) {
        // The image is drawn over the background color, so the color shows wherever the image is
        // transparent.
        backgroundView.setImageResource(resId);
        backgroundView.setBackgroundColor(color);
    }

    //set background image from bitmap for this fragment
    public void setBackgroundBitmap(Bitmap resId, int color) {
        // Works like setBackgroundResource but takes a Bitmap; the parameter named resId holds
        // that bitmap.
        backgroundView.setImageBitmap(resId);
        backgroundView.setBackgroundColor(color);
    }

    //set fragment margin for this fragment
    public void setFrameMargin(int margin) {
        // Each of the four sides gets half the value by integer division: 20 gives 10 per side, 7
        // gives 3. Calling setLayoutParams with the edited params makes the frame lay out again
        // with them.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) container.getLayoutParams();
        layoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        container.setLayoutParams(layoutParams);
    }

    //apply rotation for image in this fragment
    public void applyRotation(int angle) {
        // Math.abs makes the angle non-negative, so -30 and 30 both turn every slot 30 degrees
        // clockwise. setRotation replaces any earlier rotation rather than adding to it.
        image1.setRotation(Math.abs(angle));
        image2.setRotation(Math.abs(angle));
        image3.setRotation(Math.abs(angle));
        image4.setRotation(Math.abs(angle));
        image5.setRotation(Math.abs(angle));
        image6.setRotation(Math.abs(angle));
    }

    /**
     * Handles the return from ImageEditActivity. It acts only when the result is OK, the request
     * code is 20 and CollageEditingActivity.isImageEdited is true. The slot named in
     * savedImagePath then takes CollageEditingActivity.outputUri as its image, list entry and tag.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 20 is the request code used by every slot in onClick, so the
        // slot is found from savedImagePath, not from the code.
        if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            if (CollageEditingActivity.isImageEdited) {
                // For the matching slot: update selectedUris, show the new Uri, store it in the
                // tag for later taps and drags, clear savedImagePath so a later result cannot
                // match this slot again, reset the slot's effect and record the slot in
                // collageImages with 0.
                if (CollageEditingActivity.savedImagePath.equals("img1")) {
                    selectedUris.set(0, CollageEditingActivity.outputUri);
                    image1.setImageURI(CollageEditingActivity.outputUri);
                    image1.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.resetEffect(image1);
                    // Slot 1 records its entry through CollageUtils.setImageSlot, passing the
                    // name, 0, the list and index 0; slots 2 to 6 write a new ImageSlot into the
                    // list directly.
                    CollageUtils.setImageSlot("img1", 0, CollageEditingActivity.collageImages, 0);
                } else if (CollageEditingActivity.savedImagePath.equals("img2")) {
                    selectedUris.set(1, CollageEditingActivity.outputUri);
                    image2.setImageURI(CollageEditingActivity.outputUri);
                    image2.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.resetEffect(image2);
                    // The list index is the slot number minus one, the same as in selectedUris.
                    CollageEditingActivity.collageImages.set(1, new ImageSlot("img2", 0));
                } else if (CollageEditingActivity.savedImagePath.equals("img3")) {
                    selectedUris.set(2, CollageEditingActivity.outputUri);
                    image3.setImageURI(CollageEditingActivity.outputUri);
                    image3.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.resetEffect(image3);
                    CollageEditingActivity.collageImages.set(2, new ImageSlot("img3", 0));
                } else if (CollageEditingActivity.savedImagePath.equals("img4")) {
                    selectedUris.set(3, CollageEditingActivity.outputUri);
                    image4.setImageURI(CollageEditingActivity.outputUri);
                    image4.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.resetEffect(image4);
                    CollageEditingActivity.collageImages.set(3, new ImageSlot("img4", 0));
                } else if (CollageEditingActivity.savedImagePath.equals("img5")) {
                    selectedUris.set(4, CollageEditingActivity.outputUri);
                    image5.setImageURI(CollageEditingActivity.outputUri);
                    image5.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.resetEffect(image5);
                    CollageEditingActivity.collageImages.set(4, new ImageSlot("img5", 0));
                } else if (CollageEditingActivity.savedImagePath.equals("img6")) {
                    selectedUris.set(5, CollageEditingActivity.outputUri);
                    image6.setImageURI(CollageEditingActivity.outputUri);
                    image6.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.resetEffect(image6);
                    CollageEditingActivity.collageImages.set(5, new ImageSlot("img6", 0));
                }
                // Cleared even when savedImagePath matched no slot, so each editor result is acted
                // on at most once.
                CollageEditingActivity.isImageEdited = false;
            }
        }
    }

    /**
     * Before launching the editor, stores the tapped slot's name and current Uri in static fields
     * of CollageEditingActivity. onActivityResult depends on these, so they must be set before
     * startActivityForResult. All six slots share request code 20.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.savedImagePath = "img1";
                // The tag is the Uri set in onCreateView, replaced after an edit and swapped by
                // drops.
                CollageEditingActivity.outputUri = (Uri) image1.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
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
            case R.id.iv_Image4:
                CollageEditingActivity.savedImagePath = "img4";
                CollageEditingActivity.outputUri = (Uri) image4.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image5:
                CollageEditingActivity.savedImagePath = "img5";
                CollageEditingActivity.outputUri = (Uri) image5.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image6:
                CollageEditingActivity.savedImagePath = "img6";
                CollageEditingActivity.outputUri = (Uri) image6.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
        }
    }

    /**
     * Returns true for every event; returning true for ACTION_DRAG_STARTED is what lets a slot go
     * on to receive the later drag events, including the drop. Only ACTION_DROP does any work.
     */
    @Override
    public boolean onDrag(View v, DragEvent event) {
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                break;
            case DragEvent.ACTION_DRAG_ENTERED:
                break;
            case DragEvent.ACTION_DROP:
                ImageView targetView = (ImageView) v;
                // The source view comes from the DragState given to startDrag, since the ClipData
                // carries nothing.
                ImageView sourceView = (ImageView) ((DragState) event.getLocalState()).view;
                // The source drawable is read before the swap call, while the source view still
                // shows it.
                Drawable drawable = sourceView.getDrawable();
                // The value swapDrawables returns is cast to Uri and passed with the source and
                // target views to swapTags.
                Uri dragUri = (Uri) CollageUtils.swapDrawables(targetView, sourceView, drawable, v);
                CollageUtils.swapTags(sourceView, v, dragUri);
                break;
            default:
                break;

        }
        return true;
    }

    @Override
    public void onResume() {
        // Only defers to the base class; nothing is reloaded on resume.
        super.onResume();
    }

    /**
     * Starts a drag of the long-pressed slot, with a shadow drawn from that view.
     */
    public final class LongClickDragListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            // The ClipData is empty because the source view travels as local state instead. Flags
            // 0 leave out cross-app dragging, so the drop lands in this app's windows.
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder dragShadowBuilder = new View.DragShadowBuilder(v);
            v.startDrag(data, dragShadowBuilder, new DragState(v), 0);
            // Returning true consumes the long press, so lifting the finger afterwards does not
            // also fire onClick and open the editor.
            return true;
        }
    }

    /**
     * Holds the view a drag started from; it is passed to startDrag as local state and read back
     * in onDrag when the drop happens.
     */
    public class DragState {
        public View view;

        public DragState(View v) {
            view = v;
        }
    }
}
