/*
 * Lays out nine photo slots over a background image and fills them with the first nine URIs picked
 * in ImagePickerActivity, loading each through Picasso. Public setters change margin, corner
 * radius, background, rotation or colour effect on all nine slots at once. Tapping a slot stores
 * its key ("img1" to "img9") and current URI in static fields of CollageEditingActivity, then
 * opens ImageEditActivity with request code 20. onActivityResult reads those same static fields
 * back to pick which slot, which imageUris index and which CollageEditingActivity.collageImages
 * entry to replace. Long-pressing a slot starts a drag, and dropping it on another slot swaps
 * their images and Uri tags through CollageUtils.
 */
package imaginary.photogridcollage.Fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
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
 * Implements both the click and drag listener interfaces, so one instance handles taps and drops
 * for all nine slots. Slot N maps to index N-1 in imageUris and in
 * CollageEditingActivity.collageImages, and to the key "imgN".
 */
public class Collage_9_8 extends Fragment implements View.OnClickListener, View.OnDragListener {
    /**
     * Static, so every instance of this fragment shares it. onCreateView replaces it with the
     * picker's list object, so set() calls in onActivityResult also change
     * ImagePickerActivity.selectedImageUris.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    public View rootView;
    /**
     * Although declared as a LinearLayout, setContainerMargin casts its layout params to
     * FrameLayout.LayoutParams, so its parent in the layout must be a FrameLayout.
     */
    public LinearLayout containerLayout;
    /**
     * Sits behind the slots and holds both a background image and a background colour; see the two
     * background setters.
     */
    public ImageView backgroundView;
    /**
     * The nine slots are wired the same way in onCreateView and are each passed through every bulk
     * setter below; a slot added here must be added in all of those places.
     */
    public TouchImageView image1;
    public TouchImageView image2;
    public TouchImageView image3;
    public TouchImageView image4;
    public TouchImageView image5;
    public TouchImageView image6;
    public TouchImageView image7;
    public TouchImageView image8;
    public TouchImageView image9;

    /**
     * Framework fragments are recreated through a public no-argument constructor, so this must
     * stay and take no arguments.
     */
    public Collage_9_8() {
    }

    /**
     * Precondition: ImagePickerActivity.selectedImageUris must hold at least nine entries, or the
     * get(0) to get(8) calls below throw IndexOutOfBoundsException. Extra entries past index 8 are
     * ignored.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_collage_9_8, container, false);
        // Copies the reference, not the contents; later edits through imageUris land in the
        // picker's list too.
        imageUris = ImagePickerActivity.selectedImageUris;
        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = rootView.findViewById(R.id.iv_Background);

        // Per slot: a long click starts a drag, a tap opens the editor, the drag listener accepts
        // drops from other slots, and clip-to-outline keeps drawing inside the view's outline.
        image1 = rootView.findViewById(R.id.iv_Image1);
        // A fresh LongClickListener per slot; it holds no state, so one shared instance would
        // behave the same.
        image1.setOnLongClickListener(new LongClickListener());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        image1.setClipToOutline(true);

        image2 = rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new LongClickListener());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setClipToOutline(true);


        image3 = rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new LongClickListener());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setClipToOutline(true);


        image4 = rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new LongClickListener());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setClipToOutline(true);

        image5 = rootView.findViewById(R.id.iv_Image5);
        image5.setOnLongClickListener(new LongClickListener());
        image5.setOnClickListener(this);
        image5.setOnDragListener(this);
        image5.setClipToOutline(true);


        image6 = rootView.findViewById(R.id.iv_Image6);
        image6.setOnLongClickListener(new LongClickListener());
        image6.setOnClickListener(this);
        image6.setOnDragListener(this);
        image6.setClipToOutline(true);


        image7 = rootView.findViewById(R.id.iv_Image7);
        image7.setOnLongClickListener(new LongClickListener());
        image7.setOnClickListener(this);
        image7.setOnDragListener(this);
        image7.setClipToOutline(true);


        image8 = rootView.findViewById(R.id.iv_Image8);
        image8.setOnLongClickListener(new LongClickListener());
        image8.setOnClickListener(this);
        image8.setOnDragListener(this);
        image8.setClipToOutline(true);

        image9 = rootView.findViewById(R.id.iv_Image9);
        image9.setOnLongClickListener(new LongClickListener());
        image9.setOnClickListener(this);
        image9.setOnDragListener(this);
        image9.setClipToOutline(true);


        File file = new File(imageUris.get(0).toString());
        RequestCreator request = Picasso.with(getActivity()).load(file);
        // centerInside scales the image down to fit within 700x700 while keeping its aspect ratio;
        // for example, a 1400x1050 photo becomes 700x525. This keeps nine decoded bitmaps small.
        request.resize(700, 700).centerInside();
        // ic_add shows while the load is pending, and no_image replaces it if decoding or file
        // access fails.
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        // A null callback means success or failure is not observed here; only the placeholder and
        // error drawables reflect the result.
        request.into(image1, null);

        // Slots 2 to 9 repeat the same request with the next index; keep the index and slot pairs
        // aligned, since tags set below use the same mapping.
        file = new File(imageUris.get(1).toString());
        request = Picasso.with(getActivity()).load(file);
        request.resize(700, 700).centerInside();
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        request.into(image2, null);

        file = new File(imageUris.get(2).toString());
        request = Picasso.with(getActivity()).load(file);
        request.resize(700, 700).centerInside();
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        request.into(image3, null);

        file = new File(imageUris.get(3).toString());
        request = Picasso.with(getActivity()).load(file);
        request.resize(700, 700).centerInside();
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        request.into(image4, null);

        file = new File(imageUris.get(4).toString());
        request = Picasso.with(getActivity()).load(file);
        request.resize(700, 700).centerInside();
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        request.into(image5, null);

        file = new File(imageUris.get(5).toString());
        request = Picasso.with(getActivity()).load(file);
        request.resize(700, 700).centerInside();
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        request.into(image6, null);

        file = new File(imageUris.get(6).toString());
        request = Picasso.with(getActivity()).load(file);
        request.resize(700, 700).centerInside();
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        request.into(image7, null);

        file = new File(imageUris.get(7).toString());
        request = Picasso.with(getActivity()).load(file);
        request.resize(700, 700).centerInside();
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        request.into(image8, null);

        file = new File(imageUris.get(8).toString());
        request = Picasso.with(getActivity()).load(file);
        request.resize(700, 700).centerInside();
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        request.into(image9, null);

        // Each tag holds the slot's current Uri. onClick casts it back to Uri, and drag-and-drop
        // swaps tags, so every tag on a slot must stay a Uri.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));
        image4.setTag(imageUris.get(3));
        image5.setTag(imageUris.get(4));
        image6.setTag(imageUris.get(5));
        image7.setTag(imageUris.get(6));
        image8.setTag(imageUris.get(7));
        image9.setTag(imageUris.get(8));

        return rootView;
    }


    /**
     * Forwards one value unchanged to every slot's setInnerMargin, so all nine slots always share
     * one inner margin.
     */
    public void applyInnerMargin(int padding) {
        image1.setInnerMargin(padding);
        image2.setInnerMargin(padding);
        image3.setInnerMargin(padding);
        image4.setInnerMargin(padding);
        image5.setInnerMargin(padding);
        image6.setInnerMargin(padding);
        image7.setInnerMargin(padding);
        image8.setInnerMargin(padding);
        image9.setInnerMargin(padding);
    }

    /**
     * Integer division by 4 happens before the float conversion, so fractions are dropped. For
     * example, progress 50 gives radius 12.0 and progress 3 gives 0.0.
     */
    public void applyCornerRadius(int progress) {
        int borderRadius = progress / 4;
        float f = (float) borderRadius;
        image1.setCORNER_RADIUS(f);
        image2.setCORNER_RADIUS(f);
        image3.setCORNER_RADIUS(f);
        image4.setCORNER_RADIUS(f);
        image5.setCORNER_RADIUS(f);
        image6.setCORNER_RADIUS(f);
        image7.setCORNER_RADIUS(f);
        image8.setCORNER_RADIUS(f);
        image9.setCORNER_RADIUS(f);
    }

    /**
     * Sets the image and the colour on the same view; the colour shows through wherever the
     * drawable is transparent or does not cover the view.
     */
    public void setBackgroundImage(int drawableId, int color) {
        backgroundView.setImageResource(drawableId);
        backgroundView.setBackgroundColor(color);
    }

    /**
     * Same as setBackgroundImage but with a Bitmap instead of a resource id.
     */
    public void setBackgroundBitmap(Bitmap bitmap, int color) {
        backgroundView.setImageBitmap(bitmap);
        backgroundView.setBackgroundColor(color);
    }

    /**
     * Half the value goes on each side, so the total horizontal or vertical inset equals padding.
     * For example, padding 30 gives 15 on each side; an odd value loses one pixel, so 31 also
     * gives 15.
     */
    public void setContainerMargin(int padding) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        int margin = padding / 2;
        // Mutates the existing params object and then sets it again, so that the view requests a
        // new layout.
        layoutParams.setMargins(margin, margin, margin, margin);
        containerLayout.setLayoutParams(layoutParams);
    }

    /**
     * effectId 0 clears the effect on all nine slots, and 1 to 22 each call the matching
     * ImageEffects method on all nine. Any other value, including negatives, changes nothing.
     */
    public void applyImageEffect(int effectId) {
        if (effectId == 0) {
            ImageEffects.clearEffect(image1);
            ImageEffects.clearEffect(image2);
            ImageEffects.clearEffect(image3);
            ImageEffects.clearEffect(image4);
            ImageEffects.clearEffect(image5);
            ImageEffects.clearEffect(image6);
            ImageEffects.clearEffect(image7);
            ImageEffects.clearEffect(image8);
            ImageEffects.clearEffect(image9);
        } else if (effectId == 1) {
            ImageEffects.applyEffect1(image1);
            ImageEffects.applyEffect1(image2);
            ImageEffects.applyEffect1(image3);
            ImageEffects.applyEffect1(image4);
            ImageEffects.applyEffect1(image5);
            ImageEffects.applyEffect1(image6);
            ImageEffects.applyEffect1(image7);
            ImageEffects.applyEffect1(image8);
            ImageEffects.applyEffect1(image9);
        } else if (effectId == 2) {
            ImageEffects.applyEffect2(image1);
            ImageEffects.applyEffect2(image2);
            ImageEffects.applyEffect2(image3);
            ImageEffects.applyEffect2(image4);
            ImageEffects.applyEffect2(image5);
            ImageEffects.applyEffect2(image6);
            ImageEffects.applyEffect2(image7);
            ImageEffects.applyEffect2(image8);
            ImageEffects.applyEffect2(image9);
        } else if (effectId == 3) {
            ImageEffects.applyEffect3(image1);
            ImageEffects.applyEffect3(image2);
            ImageEffects.applyEffect3(image3);
            ImageEffects.applyEffect3(image4);
            ImageEffects.applyEffect3(image5);
            ImageEffects.applyEffect3(image6);
            ImageEffects.applyEffect3(image7);
            ImageEffects.applyEffect3(image8);
            ImageEffects.applyEffect3(image9);
        } else if (effectId == 4) {
            ImageEffects.applyEffect4(image1);
            ImageEffects.applyEffect4(image2);
            ImageEffects.applyEffect4(image3);
            ImageEffects.applyEffect4(image4);
            ImageEffects.applyEffect4(image5);
            ImageEffects.applyEffect4(image6);
            ImageEffects.applyEffect4(image7);
            ImageEffects.applyEffect4(image8);
            ImageEffects.applyEffect4(image9);
        } else if (effectId == 5) {
            ImageEffects.applyEffect5(image1);
            ImageEffects.applyEffect5(image2);
            ImageEffects.applyEffect5(image3);
            ImageEffects.applyEffect5(image4);
            ImageEffects.applyEffect5(image5);
            ImageEffects.applyEffect5(image6);
            ImageEffects.applyEffect5(image7);
            ImageEffects.applyEffect5(image8);
            ImageEffects.applyEffect5(image9);
        } else if (effectId == 6) {
            ImageEffects.applyEffect6(image1);
            ImageEffects.applyEffect6(image2);
            ImageEffects.applyEffect6(image3);
            ImageEffects.applyEffect6(image4);
            ImageEffects.applyEffect6(image5);
            ImageEffects.applyEffect6(image6);
            ImageEffects.applyEffect6(image7);
            ImageEffects.applyEffect6(image8);
            ImageEffects.applyEffect6(image9);
        } else if (effectId == 7) {
            ImageEffects.applyEffect7(image1);
            ImageEffects.applyEffect7(image2);
            ImageEffects.applyEffect7(image3);
            ImageEffects.applyEffect7(image4);
            ImageEffects.applyEffect7(image5);
            ImageEffects.applyEffect7(image6);
            ImageEffects.applyEffect7(image7);
            ImageEffects.applyEffect7(image8);
            ImageEffects.applyEffect7(image9);
        } else if (effectId == 8) {
            ImageEffects.applyEffect8(image1);
            ImageEffects.applyEffect8(image2);
            ImageEffects.applyEffect8(image3);
            ImageEffects.applyEffect8(image4);
            ImageEffects.applyEffect8(image5);
            ImageEffects.applyEffect8(image6);
            ImageEffects.applyEffect8(image7);
            ImageEffects.applyEffect8(image8);
            ImageEffects.applyEffect8(image9);
        } else if (effectId == 9) {
            ImageEffects.applyEffect9(image1);
            ImageEffects.applyEffect9(image2);
            ImageEffects.applyEffect9(image3);
            ImageEffects.applyEffect9(image4);
            ImageEffects.applyEffect9(image5);
            ImageEffects.applyEffect9(image6);
            ImageEffects.applyEffect9(image7);
            ImageEffects.applyEffect9(image8);
            ImageEffects.applyEffect9(image9);
        } else if (effectId == 10) {
            ImageEffects.applyEffect10(image1);
            ImageEffects.applyEffect10(image2);
            ImageEffects.applyEffect10(image3);
            ImageEffects.applyEffect10(image4);
            ImageEffects.applyEffect10(image5);
            ImageEffects.applyEffect10(image6);
            ImageEffects.applyEffect10(image7);
            ImageEffects.applyEffect10(image8);
            ImageEffects.applyEffect10(image9);
        } else if (effectId == 11) {
            ImageEffects.applyEffect11(image1);
            ImageEffects.applyEffect11(image2);
            ImageEffects.applyEffect11(image3);
            ImageEffects.applyEffect11(image4);
            ImageEffects.applyEffect11(image5);
            ImageEffects.applyEffect11(image6);
            ImageEffects.applyEffect11(image7);
            ImageEffects.applyEffect11(image8);
            ImageEffects.applyEffect11(image9);
        } else if (effectId == 12) {
            ImageEffects.applyEffect12(image1);
            ImageEffects.applyEffect12(image2);
            ImageEffects.applyEffect12(image3);
            ImageEffects.applyEffect12(image4);
            ImageEffects.applyEffect12(image5);
            ImageEffects.applyEffect12(image6);
            ImageEffects.applyEffect12(image7);
            ImageEffects.applyEffect12(image8);
            ImageEffects.applyEffect12(image9);
        } else if (effectId == 13) {
            ImageEffects.applyEffect13(image1);
            ImageEffects.applyEffect13(image2);
            ImageEffects.applyEffect13(image3);
            ImageEffects.applyEffect13(image4);
            ImageEffects.applyEffect13(image5);
            ImageEffects.applyEffect13(image6);
            ImageEffects.applyEffect13(image7);
            ImageEffects.applyEffect13(image8);
            ImageEffects.applyEffect13(image9);
        } else if (effectId == 14) {
            ImageEffects.applyEffect14(image1);
            ImageEffects.applyEffect14(image2);
            ImageEffects.applyEffect14(image3);
            ImageEffects.applyEffect14(image4);
            ImageEffects.applyEffect14(image5);
            ImageEffects.applyEffect14(image6);
            ImageEffects.applyEffect14(image7);
            ImageEffects.applyEffect14(image8);
            ImageEffects.applyEffect14(image9);
        } else if (effectId == 15) {
            ImageEffects.applyEffect15(image1);
            ImageEffects.applyEffect15(image2);
            ImageEffects.applyEffect15(image3);
            ImageEffects.applyEffect15(image4);
            ImageEffects.applyEffect15(image5);
            ImageEffects.applyEffect15(image6);
            ImageEffects.applyEffect15(image7);
            ImageEffects.applyEffect15(image8);
            ImageEffects.applyEffect15(image9);
        } else if (effectId == 16) {
            ImageEffects.applyEffect16(image1);
            ImageEffects.applyEffect16(image2);
            ImageEffects.applyEffect16(image3);
            ImageEffects.applyEffect16(image4);
            ImageEffects.applyEffect16(image5);
            ImageEffects.applyEffect16(image6);
            ImageEffects.applyEffect16(image7);
            ImageEffects.applyEffect16(image8);
            ImageEffects.applyEffect16(image9);
        } else if (effectId == 17) {
            ImageEffects.applyEffect17(image1);
            ImageEffects.applyEffect17(image2);
            ImageEffects.applyEffect17(image3);
            ImageEffects.applyEffect17(image4);
            ImageEffects.applyEffect17(image5);
            ImageEffects.applyEffect17(image6);
            ImageEffects.applyEffect17(image7);
            ImageEffects.applyEffect17(image8);
            ImageEffects.applyEffect17(image9);
        } else if (effectId == 18) {
            ImageEffects.applyEffect18(image1);
            ImageEffects.applyEffect18(image2);
            ImageEffects.applyEffect18(image3);
            ImageEffects.applyEffect18(image4);
            ImageEffects.applyEffect18(image5);
            ImageEffects.applyEffect18(image6);
            ImageEffects.applyEffect18(image7);
            ImageEffects.applyEffect18(image8);
            ImageEffects.applyEffect18(image9);
        } else if (effectId == 19) {
            ImageEffects.applyEffect19(image1);
            ImageEffects.applyEffect19(image2);
            ImageEffects.applyEffect19(image3);
            ImageEffects.applyEffect19(image4);
            ImageEffects.applyEffect19(image5);
            ImageEffects.applyEffect19(image6);
            ImageEffects.applyEffect19(image7);
            ImageEffects.applyEffect19(image8);
            ImageEffects.applyEffect19(image9);
        } else if (effectId == 20) {
            ImageEffects.applyEffect20(image1);
            ImageEffects.applyEffect20(image2);
            ImageEffects.applyEffect20(image3);
            ImageEffects.applyEffect20(image4);
            ImageEffects.applyEffect20(image5);
            ImageEffects.applyEffect20(image6);
            ImageEffects.applyEffect20(image7);
            ImageEffects.applyEffect20(image8);
            ImageEffects.applyEffect20(image9);
        } else if (effectId == 21) {
            ImageEffects.applyEffect21(image1);
            ImageEffects.applyEffect21(image2);
            ImageEffects.applyEffect21(image3);
            ImageEffects.applyEffect21(image4);
            ImageEffects.applyEffect21(image5);
            ImageEffects.applyEffect21(image6);
            ImageEffects.applyEffect21(image7);
            ImageEffects.applyEffect21(image8);
            ImageEffects.applyEffect21(image9);
        } else if (effectId == 22) {
            ImageEffects.applyEffect22(image1);
            ImageEffects.applyEffect22(image2);
            ImageEffects.applyEffect22(image3);
            ImageEffects.applyEffect22(image4);
            ImageEffects.applyEffect22(image5);
            ImageEffects.applyEffect22(image6);
            ImageEffects.applyEffect22(image7);
            ImageEffects.applyEffect22(image8);
            ImageEffects.applyEffect22(image9);
        }
    }

    /**
     * Math.abs turns a negative angle positive, so -45 and 45 give the same 45 degree turn. Each
     * slot rotates about its own pivot, which defaults to the view's centre, so the grid itself
     * stays in place.
     */
    public void applyRotation(int angle) {
        float f = Math.abs(angle);
        image1.setRotation(f);
        image2.setRotation(f);
        image3.setRotation(f);
        image4.setRotation(f);
        image5.setRotation(f);
        image6.setRotation(f);
        image7.setRotation(f);
        image8.setRotation(f);
        image9.setRotation(f);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The super call comes first so the base fragment still sees the result before this
        // handling.
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 20 must match the code used in onClick. The isImageEdited flag limits this
        // handling to a single pass until it is set to true again. savedImagePath decides which
        // slot receives CollageEditingActivity.outputUri.
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.isImageEdited) {
            // savedImagePath must not be null here, or equals() throws; onClick sets it to a key
            // and each branch below resets it to "".
            if (CollageEditingActivity.savedImagePath.equals("img1")) {
                // Keeps imageUris in step with the slot, so later code reading the shared list
                // sees the edited image.
                imageUris.set(0, CollageEditingActivity.outputUri);
                // setImageURI loads the edited image directly, without Picasso's 700x700 resize
                // used at creation.
                image1.setImageURI(CollageEditingActivity.outputUri);
                // Updating the tag keeps a later tap or drag working on the edited image rather
                // than the old one.
                image1.setTag(CollageEditingActivity.outputUri);
                // Clearing the key means a later result that arrives without a new tap matches no
                // branch.
                CollageEditingActivity.savedImagePath = "";
                // Only the edited slot has its effect cleared; the other eight keep whatever
                // applyImageEffect last set.
                ImageEffects.clearEffect(image1);
                // Slot 1 updates its collageImages entry through CollageUtils.setImageSlot with
                // key "img1" and index 0. Slots 2 to 9 instead set a new ImageSlot directly at
                // their index.
                CollageUtils.setImageSlot("img1", 0, CollageEditingActivity.collageImages, 0);
            } else if (CollageEditingActivity.savedImagePath.equals("img2")) {
                imageUris.set(1, CollageEditingActivity.outputUri);
                image2.setImageURI(CollageEditingActivity.outputUri);
                image2.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.clearEffect(image2);
                // Replaces list entry 1 with a new ImageSlot keyed "img2". collageImages must
                // already hold at least nine entries, or set() throws IndexOutOfBoundsException.
                CollageEditingActivity.collageImages.set(1, new ImageSlot("img2", 0));
            } else if (CollageEditingActivity.savedImagePath.equals("img3")) {
                imageUris.set(2, CollageEditingActivity.outputUri);
                image3.setImageURI(CollageEditingActivity.outputUri);
                image3.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.clearEffect(image3);
                CollageEditingActivity.collageImages.set(2, new ImageSlot("img3", 0));
            } else if (CollageEditingActivity.savedImagePath.equals("img4")) {
                imageUris.set(3, CollageEditingActivity.outputUri);
                image4.setImageURI(CollageEditingActivity.outputUri);
                image4.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.clearEffect(image4);
                CollageEditingActivity.collageImages.set(3, new ImageSlot("img4", 0));
            } else if (CollageEditingActivity.savedImagePath.equals("img5")) {
                imageUris.set(4, CollageEditingActivity.outputUri);
                image5.setImageURI(CollageEditingActivity.outputUri);
                image5.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.clearEffect(image5);
                CollageEditingActivity.collageImages.set(4, new ImageSlot("img5", 0));
            } else if (CollageEditingActivity.savedImagePath.equals("img6")) {
                imageUris.set(5, CollageEditingActivity.outputUri);
                image6.setImageURI(CollageEditingActivity.outputUri);
                image6.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.clearEffect(image6);
                CollageEditingActivity.collageImages.set(5, new ImageSlot("img6", 0));
            } else if (CollageEditingActivity.savedImagePath.equals("img7")) {
                imageUris.set(6, CollageEditingActivity.outputUri);
                image7.setImageURI(CollageEditingActivity.outputUri);
                image7.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.clearEffect(image7);
                CollageEditingActivity.collageImages.set(6, new ImageSlot("img7", 0));
            } else if (CollageEditingActivity.savedImagePath.equals("img8")) {
                imageUris.set(7, CollageEditingActivity.outputUri);
                image8.setImageURI(CollageEditingActivity.outputUri);
                image8.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.clearEffect(image8);
                CollageEditingActivity.collageImages.set(7, new ImageSlot("img8", 0));
            } else if (CollageEditingActivity.savedImagePath.equals("img9")) {
                imageUris.set(8, CollageEditingActivity.outputUri);
                image9.setImageURI(CollageEditingActivity.outputUri);
                image9.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.clearEffect(image9);
                CollageEditingActivity.collageImages.set(8, new ImageSlot("img9", 0));
            }
            // Reset after every matching result, even when no key matched, so the same edit is not
            // applied twice.
            CollageEditingActivity.isImageEdited = false;
        }
    }

    /**
     * Each slot case writes its key and current tag into CollageEditingActivity's static fields
     * before launching. The intent carries no extras, so the editor and onActivityResult rely on
     * those fields alone. Views other than the nine slots return without launching anything.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.savedImagePath = "img1";
                // outputUri first carries the slot's current image into the editor; the result
                // handler later reads the same field as the edited image.
                CollageEditingActivity.outputUri = (Uri) image1.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.savedImagePath = "img2";
                CollageEditingActivity.outputUri = (Uri) image2.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.savedImagePath = "img3";
                CollageEditingActivity.outputUri = (Uri) image3.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.savedImagePath = "img4";
                CollageEditingActivity.outputUri = (Uri) image4.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image5:
                CollageEditingActivity.savedImagePath = "img5";
                CollageEditingActivity.outputUri = (Uri) image5.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image6:
                CollageEditingActivity.savedImagePath = "img6";
                CollageEditingActivity.outputUri = (Uri) image6.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image7:
                CollageEditingActivity.savedImagePath = "img7";
                CollageEditingActivity.outputUri = (Uri) image7.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image8:
                CollageEditingActivity.savedImagePath = "img8";
                CollageEditingActivity.outputUri = (Uri) image8.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image9:
                CollageEditingActivity.savedImagePath = "img9";
                CollageEditingActivity.outputUri = (Uri) image9.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            default:
                return;
        }
        // Request code 20 must match the check in onActivityResult, or results from this launch
        // are ignored.
        startActivityForResult(intent, 20);
    }

    /**
     * Action 1 is DragEvent.ACTION_DRAG_STARTED and action 3 is ACTION_DROP. Returning true for
     * every event, including the start, tells the framework this slot wants the rest of the drag's
     * events, so every slot is a drop target.
     */
    @Override
    public boolean onDrag(View view, DragEvent dragEvent) {
        int action = dragEvent.getAction();
        if (action == 1) {

        } else {
            if (action == 3) {
                // view is the slot that received the drop and imageView2 is the slot where the
                // long press began.
                ImageView imageView = (ImageView) view;
                // The local state is the DragState created in LongClickListener. A drag started
                // elsewhere with a different local state would fail this cast with
                // ClassCastException.
                ImageView imageView2 = (ImageView) ((DragState) dragEvent.getLocalState()).view;
                // swapDrawables runs first and is passed the source's current drawable; its return
                // value is cast to Uri and handed to swapTags, so it must return a Uri or null.
                CollageUtils.swapTags(imageView2, view, (Uri) CollageUtils.swapDrawables(imageView, imageView2, imageView2.getDrawable(), view));
            }
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * startDrag passes an empty plain-text clip, so nothing is shared outside this app; the source
     * view travels only in the local state object. Returning true consumes the long press, so no
     * click fires on release and the editor does not open during a drag.
     */
    public final class LongClickListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            // The shadow is drawn from the pressed view itself, and flags 0 keep the drag within
            // this window.
            v.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(v), new DragState(v), 0);
            return true;
        }

    }

    /**
     * Carries the view where the drag began, so the drop handler can find both slots to swap.
     */
    public class DragState {
        public View view;

        public DragState(View view) {
            this.view = view;
        }
    }
}
