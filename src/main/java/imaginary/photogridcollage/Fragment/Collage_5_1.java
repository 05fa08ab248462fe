/*
 * Fragment that lays out a five-image collage and lets the user edit, swap and style its slots.
 * onCreateView fills the slots from the picker's selected URIs and stores each URI as the slot
 * view's tag. A tap records the slot key and its URI in static fields of CollageEditingActivity
 * and opens the image editor; onActivityResult reads those same static fields back to decide which
 * slot gets the edited image. A long press starts a drag whose local state carries the source
 * view, and a drop swaps images and tags between source and target. The public apply methods push
 * one setting to all five slots, so they must run only after onCreateView has set the view fields.
 */
package imaginary.photogridcollage.Fragment;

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
import com.squareup.picasso.RequestCreator;
import unnamed.ImageSlot;
import unnamed.ImageEffects;

/**
 * Implements both listeners so that one instance serves the taps and drops of all five slots, with
 * the view id or the event's local state telling them apart.
 */
public class Collage_5_1 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Shared across instances; onCreateView points it at the picker's own list, so the set calls
     * in onActivityResult change that list as well.
     */
    public static ArrayList<Uri> imageUris = new ArrayList();
    /**
     * Background layer behind the slots, set by setBackgroundImageAndColor.
     */
    public ImageView imageViewBg;
    /**
     * Container of the slots, whose margins applyContainerMargin changes.
     */
    public LinearLayout linearLayout;
    /**
     * The five slot views; each one's tag holds the Uri of the image it shows.
     */
    public TouchImageView touchImageView1;
    public TouchImageView touchImageView2;
    public TouchImageView touchImageView3;
    public TouchImageView touchImageView4;
    public TouchImageView touchImageView5;
    public View view;

    /**
     * Local state of a drag, holding the view the drag started from so that onDrag can find the
     * source when the drop lands on another slot.
     */
    public class DragState {
        public View view;

        public DragState(View view1) {
            this.view = view1;
        }
    }

    /**
     * Builds the view tree, wires each slot to the listeners and starts loading its image.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_collage_5_1, container, false);
        // The selection must hold at least five URIs, since indices 0 to 4 are read below; fewer
        // entries throw IndexOutOfBoundsException here.
        imageUris = ImagePickerActivity.selectedImageUris;
        linearLayout = view.findViewById(R.id.fl_Container_Fragment);
        imageViewBg = view.findViewById(R.id.iv_Background);
        touchImageView1 = view.findViewById(R.id.iv_Image1);
        // Every slot gets the same setup: a long press to start dragging, a tap to edit, drop
        // handling, and clipping of its content to the view's outline.
        touchImageView1.setOnLongClickListener(new ImageLongClickListener());
        touchImageView1.setOnClickListener(this);
        touchImageView1.setOnDragListener(this);
        touchImageView1.setClipToOutline(true);
        touchImageView2 = view.findViewById(R.id.iv_Image2);
        touchImageView2.setOnLongClickListener(new ImageLongClickListener());
        touchImageView2.setOnClickListener(this);
        touchImageView2.setOnDragListener(this);
        touchImageView2.setClipToOutline(true);
        touchImageView3 = view.findViewById(R.id.iv_Image3);
        touchImageView3.setOnLongClickListener(new ImageLongClickListener());
        touchImageView3.setOnClickListener(this);
        touchImageView3.setOnDragListener(this);
        touchImageView3.setClipToOutline(true);
        touchImageView4 = view.findViewById(R.id.iv_Image4);
        touchImageView4.setOnLongClickListener(new ImageLongClickListener());
        touchImageView4.setOnClickListener(this);
        touchImageView4.setOnDragListener(this);
        touchImageView4.setClipToOutline(true);
        touchImageView5 = view.findViewById(R.id.iv_Image5);
        touchImageView5.setOnLongClickListener(new ImageLongClickListener());
        touchImageView5.setOnClickListener(this);
        touchImageView5.setOnDragListener(this);
        touchImageView5.setClipToOutline(true);
        // The URI's string form is used as a file path. Picasso decodes the image to fit within
        // 700 by 700 pixels with centerInside keeping the aspect ratio, shows the add icon while
        // loading and the no_image drawable if loading fails.
        RequestCreator load = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        load.resize(700,700).centerInside();
        load.placeholder(R.drawable.ic_add);
        load.error ((int) R.drawable.no_image);
        load.into(touchImageView1, null);
        RequestCreator load_ = Picasso.with(getActivity()).load(new File(imageUris.get(1).toString()));
        load_.resize(700,700).centerInside();
        load_.placeholder(R.drawable.ic_add);
        load_.error(R.drawable.no_image);
        load_.into(touchImageView2, null);
        RequestCreator load_2 = Picasso.with(getActivity()).load(new File(imageUris.get(2).toString()));
        load_2.resize(700,700).centerInside();
        load_2.placeholder(R.drawable.ic_add);
        load_2.error(R.drawable.no_image);
        load_2.into(touchImageView3, null);
        RequestCreator load_3 = Picasso.with(getActivity()).load(new File(imageUris.get(3).toString()));
        load_3.resize(700,700).centerInside();
        load_3.placeholder(R.drawable.ic_add);
        load_3.error(R.drawable.no_image);
        load_3.into(touchImageView4, null);
        RequestCreator load_4 = Picasso.with(getActivity()).load(new File(imageUris.get(4).toString()));
        load_4.resize(700,700).centerInside();
        load_4.placeholder(R.drawable.ic_add);
        load_4.error(R.drawable.no_image);
        load_4.into(touchImageView5, null);
        // Tags are set only after the loads are started and do not wait for them; onClick reads
        // the tag to know which image a slot holds, and drops swap tags so the URI follows the
        // picture.
        touchImageView1.setTag(imageUris.get(0));
        touchImageView2.setTag(imageUris.get(1));
        touchImageView3.setTag(imageUris.get(2));
        touchImageView4.setTag(imageUris.get(3));
        touchImageView5.setTag(imageUris.get(4));
        return view;
    }

    /**
     * Returning true consumes the long press, so no click is delivered after it and the editor
     * does not open when a drag begins.
     */
    public final class ImageLongClickListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View view2) {

            // The ClipData is empty because the source view travels in the local state, which only
            // this app's own drag listeners receive; flags 0 starts an ordinary drag.
            view2.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view2), new DragState(view2), 0);

            return true;
        }
    }

    /**
     * The radius is a quarter of the input using integer division before the float cast: 10 gives
     * 2.0 and 3 gives 0.0.
     */
    public void applyCornerRadius(int i) {
        touchImageView1.setCORNER_RADIUS((float) (i / 4));
        touchImageView2.setCORNER_RADIUS((float) (i / 4));
        touchImageView3.setCORNER_RADIUS((float) (i / 4));
        touchImageView4.setCORNER_RADIUS((float) (i / 4));
        touchImageView5.setCORNER_RADIUS((float) (i / 4));
    }

    /**
     * i is a drawable resource for the image and i2 a color drawn behind it, so both layers can
     * show at once.
     */
    public void setBackgroundImageAndColor(int i, int i2) {
        imageViewBg.setImageResource(i);
        imageViewBg.setBackgroundColor(i2);
    }

    /**
     * Math.abs makes a negative value turn the slots the same way as a positive one, so -30 and 30
     * both give 30 degrees; each slot turns about its own pivot, not about the collage.
     */
    public void applyRotation(int i) {
        float abs = Math.abs(i);
        touchImageView1.setRotation(abs);
        touchImageView2.setRotation(abs);
        touchImageView3.setRotation(abs);
        touchImageView4.setRotation(abs);
        touchImageView5.setRotation(abs);
    }

    /**
     * The value is passed unchanged to every slot's own inner margin.
     */
    public void applyInnerMargin(int i) {
        touchImageView1.setInnerMargin(i);
        touchImageView2.setInnerMargin(i);
        touchImageView3.setInnerMargin(i);
        touchImageView4.setInnerMargin(i);
        touchImageView5.setInnerMargin(i);
    }

    /**
     * The cast requires the container's parent to be a FrameLayout. Half the value goes on each
     * side with integer division: 30 gives 15 all round and 1 gives 0.
     */
    public void applyContainerMargin(int i) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) linearLayout.getLayoutParams();
        layoutParams.setMargins(i/2, i/2, i/2, i/2);
        // Setting the params again is what makes the changed margins take effect in a new layout
        // pass.
        linearLayout.setLayoutParams(layoutParams);
    }

    /**
     * Values 0 to 22 each select one effect, applied to all five slots alike; any other value
     * changes nothing.
     */
    public void applyEffect(int i) {
        if (i == 0) {
            ImageEffects.applyEffect0(touchImageView1);
            ImageEffects.applyEffect0(touchImageView2);
            ImageEffects.applyEffect0(touchImageView3);
            ImageEffects.applyEffect0(touchImageView4);
            ImageEffects.applyEffect0(touchImageView5);
        } else if (i == 1) {
            ImageEffects.applyEffect1(touchImageView1);
            ImageEffects.applyEffect1(touchImageView2);
            ImageEffects.applyEffect1(touchImageView3);
            ImageEffects.applyEffect1(touchImageView4);
            ImageEffects.applyEffect1(touchImageView5);
        } else if (i == 2) {
            ImageEffects.applyEffect2(touchImageView1);
            ImageEffects.applyEffect2(touchImageView2);
            ImageEffects.applyEffect2(touchImageView3);
            ImageEffects.applyEffect2(touchImageView4);
            ImageEffects.applyEffect2(touchImageView5);
        } else if (i == 3) {
            ImageEffects.applyEffect3(touchImageView1);
            ImageEffects.applyEffect3(touchImageView2);
            ImageEffects.applyEffect3(touchImageView3);
            ImageEffects.applyEffect3(touchImageView4);
            ImageEffects.applyEffect3(touchImageView5);
        } else if (i == 4) {
            ImageEffects.applyEffect4(touchImageView1);
            ImageEffects.applyEffect4(touchImageView2);
            ImageEffects.applyEffect4(touchImageView3);
            ImageEffects.applyEffect4(touchImageView4);
            ImageEffects.applyEffect4(touchImageView5);
        } else if (i == 5) {
            ImageEffects.applyEffect5(touchImageView1);
            ImageEffects.applyEffect5(touchImageView2);
            ImageEffects.applyEffect5(touchImageView3);
            ImageEffects.applyEffect5(touchImageView4);
            ImageEffects.applyEffect5(touchImageView5);
        } else if (i == 6) {
            ImageEffects.applyEffect6(touchImageView1);
            ImageEffects.applyEffect6(touchImageView2);
            ImageEffects.applyEffect6(touchImageView3);
            ImageEffects.applyEffect6(touchImageView4);
            ImageEffects.applyEffect6(touchImageView5);
        } else if (i == 7) {
            ImageEffects.applyEffect7(touchImageView1);
            ImageEffects.applyEffect7(touchImageView2);
            ImageEffects.applyEffect7(touchImageView3);
            ImageEffects.applyEffect7(touchImageView4);
            ImageEffects.applyEffect7(touchImageView5);
        } else if (i == 8) {
            ImageEffects.applyEffect8(touchImageView1);
            ImageEffects.applyEffect8(touchImageView2);
            ImageEffects.applyEffect8(touchImageView3);
            ImageEffects.applyEffect8(touchImageView4);
            ImageEffects.applyEffect8(touchImageView5);
        } else if (i == 9) {
            ImageEffects.applyEffect9(touchImageView1);
            ImageEffects.applyEffect9(touchImageView2);
            ImageEffects.applyEffect9(touchImageView3);
            ImageEffects.applyEffect9(touchImageView4);
            ImageEffects.applyEffect9(touchImageView5);
        } else if (i == 10) {
            ImageEffects.applyEffect10(touchImageView1);
            ImageEffects.applyEffect10(touchImageView2);
            ImageEffects.applyEffect10(touchImageView3);
            ImageEffects.applyEffect10(touchImageView4);
            ImageEffects.applyEffect10(touchImageView5);
        } else if (i == 11) {
            ImageEffects.applyEffect11(touchImageView1);
            ImageEffects.applyEffect11(touchImageView2);
            ImageEffects.applyEffect11(touchImageView3);
            ImageEffects.applyEffect11(touchImageView4);
            ImageEffects.applyEffect11(touchImageView5);
        } else if (i == 12) {
            ImageEffects.applyEffect12(touchImageView1);
            ImageEffects.applyEffect12(touchImageView2);
            ImageEffects.applyEffect12(touchImageView3);
            ImageEffects.applyEffect12(touchImageView4);
            ImageEffects.applyEffect12(touchImageView5);
        } else if (i == 13) {
            ImageEffects.applyEffect13(touchImageView1);
            ImageEffects.applyEffect13(touchImageView2);
            ImageEffects.applyEffect13(touchImageView3);
            ImageEffects.applyEffect13(touchImageView4);
            ImageEffects.applyEffect13(touchImageView5);
        } else if (i == 14) {
            ImageEffects.applyEffect14(touchImageView1);
            ImageEffects.applyEffect14(touchImageView2);
            ImageEffects.applyEffect14(touchImageView3);
            ImageEffects.applyEffect14(touchImageView4);
            ImageEffects.applyEffect14(touchImageView5);
        } else if (i == 15) {
            ImageEffects.applyEffect15(touchImageView1);
            ImageEffects.applyEffect15(touchImageView2);
            ImageEffects.applyEffect15(touchImageView3);
            ImageEffects.applyEffect15(touchImageView4);
            ImageEffects.applyEffect15(touchImageView5);
        } else if (i == 16) {
            ImageEffects.applyEffect16(touchImageView1);
            ImageEffects.applyEffect16(touchImageView2);
            ImageEffects.applyEffect16(touchImageView3);
            ImageEffects.applyEffect16(touchImageView4);
            ImageEffects.applyEffect16(touchImageView5);
        } else if (i == 17) {
            ImageEffects.applyEffect17(touchImageView1);
            ImageEffects.applyEffect17(touchImageView2);
            ImageEffects.applyEffect17(touchImageView3);
            ImageEffects.applyEffect17(touchImageView4);
            ImageEffects.applyEffect17(touchImageView5);
        } else if (i == 18) {
            ImageEffects.applyEffect18(touchImageView1);
            ImageEffects.applyEffect18(touchImageView2);
            ImageEffects.applyEffect18(touchImageView3);
            ImageEffects.applyEffect18(touchImageView4);
            ImageEffects.applyEffect18(touchImageView5);
        } else if (i == 19) {
            ImageEffects.applyEffect19(touchImageView1);
            ImageEffects.applyEffect19(touchImageView2);
            ImageEffects.applyEffect19(touchImageView3);
            ImageEffects.applyEffect19(touchImageView4);
            ImageEffects.applyEffect19(touchImageView5);
        } else if (i == 20) {
            ImageEffects.applyEffect20(touchImageView1);
            ImageEffects.applyEffect20(touchImageView2);
            ImageEffects.applyEffect20(touchImageView3);
            ImageEffects.applyEffect20(touchImageView4);
            ImageEffects.applyEffect20(touchImageView5);
        } else if (i == 21) {
            ImageEffects.applyEffect21(touchImageView1);
            ImageEffects.applyEffect21(touchImageView2);
            ImageEffects.applyEffect21(touchImageView3);
            ImageEffects.applyEffect21(touchImageView4);
            ImageEffects.applyEffect21(touchImageView5);
        } else if (i == 22) {
            ImageEffects.applyEffect22(touchImageView1);
            ImageEffects.applyEffect22(touchImageView2);
            ImageEffects.applyEffect22(touchImageView3);
            ImageEffects.applyEffect22(touchImageView4);
            ImageEffects.applyEffect22(touchImageView5);
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // -1 is Activity.RESULT_OK and 20 is the request code used by onClick. A cancelled edit or
        // any other request code leaves all slots unchanged. The isImageEdited flag must be true
        // as well, and it is cleared at the end so a later result is ignored until something sets
        // it again.
        if (i2 == -1 && i == 20 && CollageEditingActivity.isImageEdited) {
            // savedImagePath was set by onClick to the key of the tapped slot, so it decides which
            // of the five views gets the edited image. An unknown or empty key matches no branch,
            // but isImageEdited is still cleared.
            if (CollageEditingActivity.savedImagePath.equals("img1")) {
                // The list entry, the shown image and the tag are all updated so that a later tap
                // or drop uses the edited URI.
                imageUris.set(0, CollageEditingActivity.outputUri);
                // setImageURI decodes the image directly, not through Picasso, so the 700 by 700
                // limit from onCreateView does not apply to edited images.
                touchImageView1.setImageURI(CollageEditingActivity.outputUri);
                touchImageView1.setTag(CollageEditingActivity.outputUri);
                // Clearing the key keeps a later result from landing in this slot again.
                CollageEditingActivity.savedImagePath = "";
                // Only the edited slot gets effect 0; the other slots keep whatever effect they
                // had.
                ImageEffects.applyEffect0(touchImageView1);
                // The other branches write a new ImageSlot into collageImages directly; this one
                // goes through CollageUtils.setImageSlot with the same key, index and value.
                CollageUtils.setImageSlot("img1", 0, CollageEditingActivity.collageImages, 0);
            } else if (CollageEditingActivity.savedImagePath.equals("img2")) {
                imageUris.set(1, CollageEditingActivity.outputUri);
                touchImageView2.setImageURI(CollageEditingActivity.outputUri);
                touchImageView2.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.applyEffect0(touchImageView2);
                // The collageImages index is the slot number minus one, matching the imageUris
                // index set above.
                CollageEditingActivity.collageImages.set(1, new ImageSlot("img2", 0));
            } else if (CollageEditingActivity.savedImagePath.equals("img3")) {
                imageUris.set(2, CollageEditingActivity.outputUri);
                touchImageView3.setImageURI(CollageEditingActivity.outputUri);
                touchImageView3.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.applyEffect0(touchImageView3);
                CollageEditingActivity.collageImages.set(2, new ImageSlot("img3", 0));
            } else if (CollageEditingActivity.savedImagePath.equals("img4")) {
                imageUris.set(3, CollageEditingActivity.outputUri);
                touchImageView4.setImageURI(CollageEditingActivity.outputUri);
                touchImageView4.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.applyEffect0(touchImageView4);
                CollageEditingActivity.collageImages.set(3, new ImageSlot("img4", 0));
            } else if (CollageEditingActivity.savedImagePath.equals("img5")) {
                imageUris.set(4, CollageEditingActivity.outputUri);
                touchImageView5.setImageURI(CollageEditingActivity.outputUri);
                touchImageView5.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.applyEffect0(touchImageView5);
                CollageEditingActivity.collageImages.set(4, new ImageSlot("img5", 0));
            }
            CollageEditingActivity.isImageEdited= false;
        }
    }

    /**
     * Every slot starts the editor with the same request code 20, so the two static fields set
     * before each launch are the only record of which slot was tapped. onActivityResult then shows
     * whatever outputUri holds when the result arrives.
     */
    @Override
    public void onClick(View view2) {
        Intent intent;
        switch (view2.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.savedImagePath = "img1";
                // The tag is always a Uri here, since onCreateView and onActivityResult set it to
                // one; the editor is launched without extras, so the URI reaches it only through
                // this static field.
                CollageEditingActivity.outputUri = (Uri) touchImageView1.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                return;
            case R.id.iv_Image2:
                CollageEditingActivity.savedImagePath = "img2";
                CollageEditingActivity.outputUri = (Uri) touchImageView2.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                return;
            case R.id.iv_Image3:
                CollageEditingActivity.savedImagePath = "img3";
                CollageEditingActivity.outputUri = (Uri) touchImageView3.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                return;
            case R.id.iv_Image4:
                CollageEditingActivity.savedImagePath = "img4";
                CollageEditingActivity.outputUri = (Uri) touchImageView4.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                return;
            case R.id.iv_Image5:
                CollageEditingActivity.savedImagePath = "img5";
                CollageEditingActivity.outputUri = (Uri) touchImageView5.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                return;
            // Views other than the five slots do nothing.
            default:
                return;
        }
    }

    // On drop, swaps the dragged image with the image of the target view.
    @Override
    public boolean onDrag(View view2, DragEvent dragEvent) {
        // Every drag event reaches each of the five slots, so the action decides whether there is
        // anything to do.
        int action = dragEvent.getAction();
        // Action 1 is DragEvent.ACTION_DRAG_STARTED; returning true there is what registers this
        // view for the rest of the drag, and without it no drop would be delivered.
        if (action == 1) {
            return true;
        }
        // Action 3 is DragEvent.ACTION_DROP; all other actions, such as entering, leaving or
        // ending, are accepted without any work.
        if (action != 3) {
            return true;
        }
        // Both casts hold in this fragment because only the five slot views get this listener and
        // only their long press starts a drag with a DragState.
        ImageView imageView = (ImageView) view2;
        ImageView imageView2 = (ImageView) ((DragState) dragEvent.getLocalState()).view;
        // swapDrawables gets both views and the source's current drawable, and its result, cast to
        // Uri, goes to swapTags along with the source and the target. Tags must move together with
        // images, or a later tap would edit the picture that used to be in the slot.
        CollageUtils.swapTags(imageView2, view2, (Uri) CollageUtils.swapDrawables(imageView, imageView2, imageView2.getDrawable(), view2));
        return true;
    }

    /**
     * Adds nothing beyond the base class; no slot state is reloaded when the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
