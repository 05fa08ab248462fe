/*
 * Shows eight selected photos in a fixed collage layout and lets the user restyle, edit and
 * rearrange them. onCreateView inflates the layout, wires each of the eight TouchImageView slots
 * to the same click, long-click and drag handlers, loads the first eight picked Uris with Picasso,
 * and stores each slot's Uri as its view tag. The public apply and set methods change corner
 * radius, filter, margins, rotation and background across all slots at once. A click records the
 * slot name and Uri in static fields of CollageEditingActivity and opens ImageEditActivity, and
 * onActivityResult reads those same fields back to replace that slot's image. A long click starts
 * a drag carrying the source view, and a drop onto another slot swaps the two slots through
 * CollageUtils.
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
import unnamed.ImageEffects;
import unnamed.ImageSlot;
import com.squareup.picasso.RequestCreator;

/**
 * The fragment is its own click and drag listener for all eight slots, so onClick and onDrag tell
 * the slots apart only by the view passed in (its id or the view itself).
 */
public class Collage_8_3 extends Fragment implements View.OnClickListener, View.OnDragListener {
    /**
     * Static, so it is shared by every instance of this fragment; onCreateView points it at the
     * picker's list, and edits in onActivityResult write into that same list object.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    /**
     * Parent of the image grid; applyContainerMargin changes its layout params, so its parent in
     * the layout has to be a FrameLayout.
     */
    public LinearLayout containerLayout;
    /**
     * Drawn behind the grid; both setBackground methods set its image and its background color
     * together.
     */
    public ImageView backgroundImage;
    /**
     * The eight slots in layout order; slot N shows imageUris index N-1 and carries that Uri as
     * its tag for editing and dragging.
     */
    public TouchImageView imageView1, imageView2, imageView3, imageView4;
    public TouchImageView imageView5, imageView6, imageView7, imageView8;
    public View rootView;

    /**
     * Android re-creates fragments through a public no-argument constructor, so state comes from
     * static fields rather than arguments.
     */
    public Collage_8_3() {
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        rootView = layoutInflater.inflate(R.layout.fragment_collage_8_3, viewGroup, false);
        // Reference assignment: from here on imageUris and ImagePickerActivity.selectedImageUris
        // are the same list, so it must hold at least eight entries or the get(0..7) calls below
        // throw IndexOutOfBoundsException.
        imageUris = ImagePickerActivity.selectedImageUris;

        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundImage = rootView.findViewById(R.id.iv_Background);

        imageView1 = rootView.findViewById(R.id.iv_Image1);
        // Each slot gets its own LongClickDragListener, and the listener passes the pressed view
        // along as the drag's local state.
        imageView1.setOnLongClickListener(new LongClickDragListener());
        imageView1.setOnClickListener(this);
        imageView1.setOnDragListener(this);
        // Clips drawing to the view's outline, which lets rounded corners set through
        // setCORNER_RADIUS take effect on the bitmap too.
        imageView1.setClipToOutline(true);

        imageView2 = rootView.findViewById(R.id.iv_Image2);
        imageView2.setOnLongClickListener(new LongClickDragListener());
        imageView2.setOnClickListener(this);
        imageView2.setOnDragListener(this);
        imageView2.setClipToOutline(true);

        imageView3 = rootView.findViewById(R.id.iv_Image3);
        imageView3.setOnLongClickListener(new LongClickDragListener());
        imageView3.setOnClickListener(this);
        imageView3.setOnDragListener(this);
        imageView3.setClipToOutline(true);

        imageView4 = rootView.findViewById(R.id.iv_Image4);
        imageView4.setOnLongClickListener(new LongClickDragListener());
        imageView4.setOnClickListener(this);
        imageView4.setOnDragListener(this);
        imageView4.setClipToOutline(true);

        imageView5 = rootView.findViewById(R.id.iv_Image5);
        imageView5.setOnLongClickListener(new LongClickDragListener());
        imageView5.setOnClickListener(this);
        imageView5.setOnDragListener(this);
        imageView5.setClipToOutline(true);

        imageView6 = rootView.findViewById(R.id.iv_Image6);
        imageView6.setOnLongClickListener(new LongClickDragListener());
        imageView6.setOnClickListener(this);
        imageView6.setOnDragListener(this);
        imageView6.setClipToOutline(true);

        imageView7 = rootView.findViewById(R.id.iv_Image7);
        imageView7.setOnLongClickListener(new LongClickDragListener());
        imageView7.setOnClickListener(this);
        imageView7.setOnDragListener(this);
        imageView7.setClipToOutline(true);

        imageView8 = rootView.findViewById(R.id.iv_Image8);
        imageView8.setOnLongClickListener(new LongClickDragListener());
        imageView8.setOnClickListener(this);
        imageView8.setOnDragListener(this);
        imageView8.setClipToOutline(true);

        RequestCreator request1 = Picasso.with(getActivity())
                .load(new File(imageUris.get(0).toString()));
        // centerInside scales the decoded image down to fit within 700 by 700 while keeping its
        // aspect ratio; a 1400 by 1050 photo becomes 700 by 525.
        request1.resize(700, 700).centerInside();
        // The add icon shows while Picasso loads the file in the background, and no_image replaces
        // it if the file cannot be decoded.
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // A null callback means nothing here learns when the load finishes or fails; the view
        // simply shows the result.
        request1.into(imageView1, null);

        RequestCreator request2 = Picasso.with(getActivity())
                .load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700).centerInside();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(imageView2, null);

        RequestCreator request3 = Picasso.with(getActivity())
                .load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700).centerInside();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(imageView3, null);

        RequestCreator request4 = Picasso.with(getActivity())
                .load(new File(imageUris.get(3).toString()));
        request4.resize(700, 700).centerInside();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(imageView4, null);

        RequestCreator request5 = Picasso.with(getActivity())
                .load(new File(imageUris.get(4).toString()));
        request5.resize(700, 700).centerInside();
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        request5.into(imageView5, null);

        RequestCreator request6 = Picasso.with(getActivity())
                .load(new File(imageUris.get(5).toString()));
        request6.resize(700, 700).centerInside();
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);
        request6.into(imageView6, null);

        RequestCreator request7 = Picasso.with(getActivity())
                .load(new File(imageUris.get(6).toString()));
        request7.resize(700, 700).centerInside();
        request7.placeholder(R.drawable.ic_add);
        request7.error(R.drawable.no_image);
        request7.into(imageView7, null);

        RequestCreator request8 = Picasso.with(getActivity())
                .load(new File(imageUris.get(7).toString()));
        request8.resize(700, 700).centerInside();
        request8.placeholder(R.drawable.ic_add);
        request8.error(R.drawable.no_image);
        request8.into(imageView8, null);

        // Tags are set right away, before Picasso's loads finish, so clicks and drags already know
        // each slot's Uri while the placeholder is still shown.
        imageView1.setTag(imageUris.get(0));
        imageView2.setTag(imageUris.get(1));
        imageView3.setTag(imageUris.get(2));
        imageView4.setTag(imageUris.get(3));
        imageView5.setTag(imageUris.get(4));
        imageView6.setTag(imageUris.get(5));
        imageView7.setTag(imageUris.get(6));
        imageView8.setTag(imageUris.get(7));

        return rootView;
    }

    /**
     * The divide is integer division done before the float conversion: corner 10 gives 10 / 4 = 2,
     * so 2.0f, and any corner from 0 to 3 gives 0.
     */
    public void applyCornerRadius(int corner) {
        float valueCORNER = corner / 4;
        imageView1.setCORNER_RADIUS(valueCORNER);
        imageView2.setCORNER_RADIUS(valueCORNER);
        imageView3.setCORNER_RADIUS(valueCORNER);
        imageView4.setCORNER_RADIUS(valueCORNER);
        imageView5.setCORNER_RADIUS(valueCORNER);
        imageView6.setCORNER_RADIUS(valueCORNER);
        imageView7.setCORNER_RADIUS(valueCORNER);
        imageView8.setCORNER_RADIUS(valueCORNER);
    }

    /**
     * Every slot gets the same effect; indexes 0 through 22 each map to one ImageEffects method,
     * and any other value leaves all eight slots unchanged.
     */
    public void applyFilter(int filterIndex) {
        if (filterIndex == 0) {
            ImageEffects.applyEffect0(imageView1);
            ImageEffects.applyEffect0(imageView2);
            ImageEffects.applyEffect0(imageView3);
            ImageEffects.applyEffect0(imageView4);
            ImageEffects.applyEffect0(imageView5);
            ImageEffects.applyEffect0(imageView6);
            ImageEffects.applyEffect0(imageView7);
            ImageEffects.applyEffect0(imageView8);
        } else if (filterIndex == 1) {
            ImageEffects.applyEffect1(imageView1);
            ImageEffects.applyEffect1(imageView2);
            ImageEffects.applyEffect1(imageView3);
            ImageEffects.applyEffect1(imageView4);
            ImageEffects.applyEffect1(imageView5);
            ImageEffects.applyEffect1(imageView6);
            ImageEffects.applyEffect1(imageView7);
            ImageEffects.applyEffect1(imageView8);
        } else if (filterIndex == 2) {
            ImageEffects.applyEffect2(imageView1);
            ImageEffects.applyEffect2(imageView2);
            ImageEffects.applyEffect2(imageView3);
            ImageEffects.applyEffect2(imageView4);
            ImageEffects.applyEffect2(imageView5);
            ImageEffects.applyEffect2(imageView6);
            ImageEffects.applyEffect2(imageView7);
            ImageEffects.applyEffect2(imageView8);
        } else if (filterIndex == 3) {
            ImageEffects.applyEffect3(imageView1);
            ImageEffects.applyEffect3(imageView2);
            ImageEffects.applyEffect3(imageView3);
            ImageEffects.applyEffect3(imageView4);
            ImageEffects.applyEffect3(imageView5);
            ImageEffects.applyEffect3(imageView6);
            ImageEffects.applyEffect3(imageView7);
            ImageEffects.applyEffect3(imageView8);
        } else if (filterIndex == 4) {
            ImageEffects.applyEffect4(imageView1);
            ImageEffects.applyEffect4(imageView2);
            ImageEffects.applyEffect4(imageView3);
            ImageEffects.applyEffect4(imageView4);
            ImageEffects.applyEffect4(imageView5);
            ImageEffects.applyEffect4(imageView6);
            ImageEffects.applyEffect4(imageView7);
            ImageEffects.applyEffect4(imageView8);
        } else if (filterIndex == 5) {
            ImageEffects.applyEffect5(imageView1);
            ImageEffects.applyEffect5(imageView2);
            ImageEffects.applyEffect5(imageView3);
            ImageEffects.applyEffect5(imageView4);
            ImageEffects.applyEffect5(imageView5);
            ImageEffects.applyEffect5(imageView6);
            ImageEffects.applyEffect5(imageView7);
            ImageEffects.applyEffect5(imageView8);
        } else if (filterIndex == 6) {
            ImageEffects.applyEffect6(imageView1);
            ImageEffects.applyEffect6(imageView2);
            ImageEffects.applyEffect6(imageView3);
            ImageEffects.applyEffect6(imageView4);
            ImageEffects.applyEffect6(imageView5);
            ImageEffects.applyEffect6(imageView6);
            ImageEffects.applyEffect6(imageView7);
            ImageEffects.applyEffect6(imageView8);
        } else if (filterIndex == 7) {
            ImageEffects.applyEffect7(imageView1);
            ImageEffects.applyEffect7(imageView2);
            ImageEffects.applyEffect7(imageView3);
            ImageEffects.applyEffect7(imageView4);
            ImageEffects.applyEffect7(imageView5);
            ImageEffects.applyEffect7(imageView6);
            ImageEffects.applyEffect7(imageView7);
            ImageEffects.applyEffect7(imageView8);
        } else if (filterIndex == 8) {
            ImageEffects.applyEffect8(imageView1);
            ImageEffects.applyEffect8(imageView2);
            ImageEffects.applyEffect8(imageView3);
            ImageEffects.applyEffect8(imageView4);
            ImageEffects.applyEffect8(imageView5);
            ImageEffects.applyEffect8(imageView6);
            ImageEffects.applyEffect8(imageView7);
            ImageEffects.applyEffect8(imageView8);
        } else if (filterIndex == 9) {
            ImageEffects.applyEffect9(imageView1);
            ImageEffects.applyEffect9(imageView2);
            ImageEffects.applyEffect9(imageView3);
            ImageEffects.applyEffect9(imageView4);
            ImageEffects.applyEffect9(imageView5);
            ImageEffects.applyEffect9(imageView6);
            ImageEffects.applyEffect9(imageView7);
            ImageEffects.applyEffect9(imageView8);
        } else if (filterIndex == 10) {
            ImageEffects.applyEffect10(imageView1);
            ImageEffects.applyEffect10(imageView2);
            ImageEffects.applyEffect10(imageView3);
            ImageEffects.applyEffect10(imageView4);
            ImageEffects.applyEffect10(imageView5);
            ImageEffects.applyEffect10(imageView6);
            ImageEffects.applyEffect10(imageView7);
            ImageEffects.applyEffect10(imageView8);
        } else if (filterIndex == 11) {
            ImageEffects.applyEffect11(imageView1);
            ImageEffects.applyEffect11(imageView2);
            ImageEffects.applyEffect11(imageView3);
            ImageEffects.applyEffect11(imageView4);
            ImageEffects.applyEffect11(imageView5);
            ImageEffects.applyEffect11(imageView6);
            ImageEffects.applyEffect11(imageView7);
            ImageEffects.applyEffect11(imageView8);
        } else if (filterIndex == 12) {
            ImageEffects.applyEffect12(imageView1);
            ImageEffects.applyEffect12(imageView2);
            ImageEffects.applyEffect12(imageView3);
            ImageEffects.applyEffect12(imageView4);
            ImageEffects.applyEffect12(imageView5);
            ImageEffects.applyEffect12(imageView6);
            ImageEffects.applyEffect12(imageView7);
            ImageEffects.applyEffect12(imageView8);
        } else if (filterIndex == 13) {
            ImageEffects.applyEffect13(imageView1);
            ImageEffects.applyEffect13(imageView2);
            ImageEffects.applyEffect13(imageView3);
            ImageEffects.applyEffect13(imageView4);
            ImageEffects.applyEffect13(imageView5);
            ImageEffects.applyEffect13(imageView6);
            ImageEffects.applyEffect13(imageView7);
            ImageEffects.applyEffect13(imageView8);
        } else if (filterIndex == 14) {
            ImageEffects.applyEffect14(imageView1);
            ImageEffects.applyEffect14(imageView2);
            ImageEffects.applyEffect14(imageView3);
            ImageEffects.applyEffect14(imageView4);
            ImageEffects.applyEffect14(imageView5);
            ImageEffects.applyEffect14(imageView6);
            ImageEffects.applyEffect14(imageView7);
            ImageEffects.applyEffect14(imageView8);
        } else if (filterIndex == 15) {
            ImageEffects.applyEffect15(imageView1);
            ImageEffects.applyEffect15(imageView2);
            ImageEffects.applyEffect15(imageView3);
            ImageEffects.applyEffect15(imageView4);
            ImageEffects.applyEffect15(imageView5);
            ImageEffects.applyEffect15(imageView6);
            ImageEffects.applyEffect15(imageView7);
            ImageEffects.applyEffect15(imageView8);
        } else if (filterIndex == 16) {
            ImageEffects.applyEffect16(imageView1);
            ImageEffects.applyEffect16(imageView2);
            ImageEffects.applyEffect16(imageView3);
            ImageEffects.applyEffect16(imageView4);
            ImageEffects.applyEffect16(imageView5);
            ImageEffects.applyEffect16(imageView6);
            ImageEffects.applyEffect16(imageView7);
            ImageEffects.applyEffect16(imageView8);
        } else if (filterIndex == 17) {
            ImageEffects.applyEffect17(imageView1);
            ImageEffects.applyEffect17(imageView2);
            ImageEffects.applyEffect17(imageView3);
            ImageEffects.applyEffect17(imageView4);
            ImageEffects.applyEffect17(imageView5);
            ImageEffects.applyEffect17(imageView6);
            ImageEffects.applyEffect17(imageView7);
            ImageEffects.applyEffect17(imageView8);
        } else if (filterIndex == 18) {
            ImageEffects.applyEffect18(imageView1);
            ImageEffects.applyEffect18(imageView2);
            ImageEffects.applyEffect18(imageView3);
            ImageEffects.applyEffect18(imageView4);
            ImageEffects.applyEffect18(imageView5);
            ImageEffects.applyEffect18(imageView6);
            ImageEffects.applyEffect18(imageView7);
            ImageEffects.applyEffect18(imageView8);
        } else if (filterIndex == 19) {
            ImageEffects.applyEffect19(imageView1);
            ImageEffects.applyEffect19(imageView2);
            ImageEffects.applyEffect19(imageView3);
            ImageEffects.applyEffect19(imageView4);
            ImageEffects.applyEffect19(imageView5);
            ImageEffects.applyEffect19(imageView6);
            ImageEffects.applyEffect19(imageView7);
            ImageEffects.applyEffect19(imageView8);
        } else if (filterIndex == 20) {
            ImageEffects.applyEffect20(imageView1);
            ImageEffects.applyEffect20(imageView2);
            ImageEffects.applyEffect20(imageView3);
            ImageEffects.applyEffect20(imageView4);
            ImageEffects.applyEffect20(imageView5);
            ImageEffects.applyEffect20(imageView6);
            ImageEffects.applyEffect20(imageView7);
            ImageEffects.applyEffect20(imageView8);
        } else if (filterIndex == 21) {
            ImageEffects.applyEffect21(imageView1);
            ImageEffects.applyEffect21(imageView2);
            ImageEffects.applyEffect21(imageView3);
            ImageEffects.applyEffect21(imageView4);
            ImageEffects.applyEffect21(imageView5);
            ImageEffects.applyEffect21(imageView6);
            ImageEffects.applyEffect21(imageView7);
            ImageEffects.applyEffect21(imageView8);
        } else if (filterIndex == 22) {
            ImageEffects.applyEffect22(imageView1);
            ImageEffects.applyEffect22(imageView2);
            ImageEffects.applyEffect22(imageView3);
            ImageEffects.applyEffect22(imageView4);
            ImageEffects.applyEffect22(imageView5);
            ImageEffects.applyEffect22(imageView6);
            ImageEffects.applyEffect22(imageView7);
            ImageEffects.applyEffect22(imageView8);
        }
    }

    /**
     * The same pixel value goes to every slot, so spacing stays even; it is not halved here,
     * unlike applyContainerMargin.
     */
    public void applyInnerMargin(int pixel) {
        imageView1.setInnerMargin(pixel);
        imageView2.setInnerMargin(pixel);
        imageView3.setInnerMargin(pixel);
        imageView4.setInnerMargin(pixel);
        imageView5.setInnerMargin(pixel);
        imageView6.setInnerMargin(pixel);
        imageView7.setInnerMargin(pixel);
        imageView8.setInnerMargin(pixel);
    }

    /**
     * Takes a drawable resource id; setBackgroundBitmap is the same pair of calls for a bitmap
     * already in memory.
     */
    public void setBackgroundImage(int resId, int bgColor) {
        backgroundImage.setImageResource(resId);
        backgroundImage.setBackgroundColor(bgColor);
    }

    public void setBackgroundBitmap(Bitmap bg, int bgColor) {
        backgroundImage.setImageBitmap(bg);
        backgroundImage.setBackgroundColor(bgColor);
    }

    /**
     * The margin is split, so margin 9 gives 9 / 2 = 4 pixels on each side after integer division.
     */
    public void applyContainerMargin(int margin) {
        ViewGroup.LayoutParams lp = containerLayout.getLayoutParams();
        ((FrameLayout.LayoutParams) lp).setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        // Writing the params back asks the view to lay out again; changing the margins alone would
        // not redraw the grid.
        containerLayout.setLayoutParams(lp);
    }

    /**
     * The rotation replaces any earlier one rather than adding to it, and Math.abs maps negative
     * input to positive, so -15 and 15 both give 15 degrees on every slot.
     */
    public void applyRotation(int rotation) {
        imageView1.setRotation(Math.abs(rotation));
        imageView2.setRotation(Math.abs(rotation));
        imageView3.setRotation(Math.abs(rotation));
        imageView4.setRotation(Math.abs(rotation));
        imageView5.setRotation(Math.abs(rotation));
        imageView6.setRotation(Math.abs(rotation));
        imageView7.setRotation(Math.abs(rotation));
        imageView8.setRotation(Math.abs(rotation));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 20 is the code onClick uses for ImageEditActivity, so only results from
        // that editor are handled.
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            // Only the first result is applied, because the flag is cleared below. A later edit is
            // ignored until other code sets isImageEdited back to true.
            if (CollageEditingActivity.isImageEdited) {
                // savedImagePath, set by onClick, names which slot was opened; an unknown or
                // already cleared value matches no branch and nothing changes but the flag.
                if (CollageEditingActivity.savedImagePath.equals("img1")) {
                    // Updates the list, the view and the tag together so later edits, drags and
                    // saves all see the edited Uri.
                    imageUris.set(0, CollageEditingActivity.outputUri);
                    // setImageURI loads the edited file directly, without Picasso's 700 by 700
                    // resize or placeholder.
                    imageView1.setImageURI(CollageEditingActivity.outputUri);
                    imageView1.setTag(CollageEditingActivity.outputUri);
                    // Clearing the name stops a later result from being applied to this slot
                    // again.
                    CollageEditingActivity.savedImagePath = "";
                    // The edited image is given filter 0 on its own, whatever filter applyFilter
                    // last set for the other slots.
                    ImageEffects.applyEffect0(imageView1);
                    // Slot 1 records its state through CollageUtils.setImageSlot with index 0,
                    // while slots 2 to 8 write a new ImageSlot straight into collageImages at
                    // their index.
                    CollageUtils.setImageSlot("img1", 0, CollageEditingActivity.collageImages, 0);
                } else if (CollageEditingActivity.savedImagePath.equals("img2")) {
                    imageUris.set(1, CollageEditingActivity.outputUri);
                    imageView2.setImageURI(CollageEditingActivity.outputUri);
                    imageView2.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.applyEffect0(imageView2);
                    // Index 1 in collageImages matches imageView2, and the ImageSlot holds the
                    // slot's name with 0 as its second value.
                    CollageEditingActivity.collageImages.set(1, new ImageSlot("img2", 0));
                } else if (CollageEditingActivity.savedImagePath.equals("img3")) {
                    imageUris.set(2, CollageEditingActivity.outputUri);
                    imageView3.setImageURI(CollageEditingActivity.outputUri);
                    imageView3.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.applyEffect0(imageView3);
                    CollageEditingActivity.collageImages.set(2, new ImageSlot("img3", 0));
                } else if (CollageEditingActivity.savedImagePath.equals("img4")) {
                    imageUris.set(3, CollageEditingActivity.outputUri);
                    imageView4.setImageURI(CollageEditingActivity.outputUri);
                    imageView4.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.applyEffect0(imageView4);
                    CollageEditingActivity.collageImages.set(3, new ImageSlot("img4", 0));
                } else if (CollageEditingActivity.savedImagePath.equals("img5")) {
                    imageUris.set(4, CollageEditingActivity.outputUri);
                    imageView5.setImageURI(CollageEditingActivity.outputUri);
                    imageView5.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.applyEffect0(imageView5);
                    CollageEditingActivity.collageImages.set(4, new ImageSlot("img5", 0));
                } else if (CollageEditingActivity.savedImagePath.equals("img6")) {
                    imageUris.set(5, CollageEditingActivity.outputUri);
                    imageView6.setImageURI(CollageEditingActivity.outputUri);
                    imageView6.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.applyEffect0(imageView6);
                    CollageEditingActivity.collageImages.set(5, new ImageSlot("img6", 0));
                } else if (CollageEditingActivity.savedImagePath.equals("img7")) {
                    imageUris.set(6, CollageEditingActivity.outputUri);
                    imageView7.setImageURI(CollageEditingActivity.outputUri);
                    imageView7.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.applyEffect0(imageView7);
                    CollageEditingActivity.collageImages.set(6, new ImageSlot("img7", 0));
                } else if (CollageEditingActivity.savedImagePath.equals("img8")) {
                    imageUris.set(7, CollageEditingActivity.outputUri);
                    imageView8.setImageURI(CollageEditingActivity.outputUri);
                    imageView8.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.applyEffect0(imageView8);
                    CollageEditingActivity.collageImages.set(7, new ImageSlot("img8", 0));
                }

                // Runs whichever slot branch was taken, so the flag is reset even when
                // savedImagePath matched none.
                CollageEditingActivity.isImageEdited = false;
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The intent carries no extras; the editor learns which image to open from the static
        // fields set just before it starts.
        Intent intent;

        switch (view.getId()) {
            case R.id.iv_Image1:
                // Both fields must be set before startActivityForResult, because onActivityResult
                // and the editor read them back from CollageEditingActivity.
                CollageEditingActivity.savedImagePath = "img1";
                // The tag is the Uri set in onCreateView or replaced after an edit or a drag swap,
                // so the editor opens what the slot shows now.
                CollageEditingActivity.outputUri = (Uri) imageView1.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                // Started from the fragment, so the result comes back to this fragment's
                // onActivityResult, where 20 is checked.
                startActivityForResult(intent, 20);
                break;

            case R.id.iv_Image2:
                CollageEditingActivity.savedImagePath = "img2";
                CollageEditingActivity.outputUri = (Uri) imageView2.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;

            case R.id.iv_Image3:
                CollageEditingActivity.savedImagePath = "img3";
                CollageEditingActivity.outputUri = (Uri) imageView3.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;

            case R.id.iv_Image4:
                CollageEditingActivity.savedImagePath = "img4";
                CollageEditingActivity.outputUri = (Uri) imageView4.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;

            case R.id.iv_Image5:
                CollageEditingActivity.savedImagePath = "img5";
                CollageEditingActivity.outputUri = (Uri) imageView5.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;

            case R.id.iv_Image6:
                CollageEditingActivity.savedImagePath = "img6";
                CollageEditingActivity.outputUri = (Uri) imageView6.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;

            case R.id.iv_Image7:
                CollageEditingActivity.savedImagePath = "img7";
                CollageEditingActivity.outputUri = (Uri) imageView7.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;

            case R.id.iv_Image8:
                CollageEditingActivity.savedImagePath = "img8";
                CollageEditingActivity.outputUri = (Uri) imageView8.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
        }
    }

    @Override
    public boolean onDrag(View view, DragEvent event) {
        // Returning true for every event, including ACTION_DRAG_STARTED, keeps each slot
        // registered for the rest of the drag so it can receive ACTION_DROP.
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                break;

            case DragEvent.ACTION_DROP:
                // The listener is only set on the eight slots, so the view here is always one of
                // them.
                ImageView targetImage = (ImageView) view;
                // Local state is the DragData built by LongClickDragListener; a drag started
                // elsewhere with other local state would make this cast or the next line fail.
                DragData dragData = (DragData) event.getLocalState();
                ImageView dragImage = dragData.image;

                // The dragged view's current drawable is passed in, and the returned value is cast
                // to Uri and then passed to swapTags so the views' tags follow the pictures.
                Uri dragUri = (Uri) CollageUtils.swapDrawables(targetImage, dragImage, dragImage.getDrawable(), view);
                CollageUtils.swapTags(dragImage, view, dragUri);
                break;
        }

        return true;
    }

    @Override
    public void onResume() {
        // Nothing slot-specific is refreshed on resume; edits arrive through onActivityResult
        // instead.
        super.onResume();
    }

    /**
     * Inner class so it can be built from LongClickDragListener; it only carries the view where
     * the drag started to the drop handler.
     */
    public class DragData {
        public ImageView image;

        public DragData(View view) {
            // Casts without checking, so it may only wrap one of the ImageView slots.
            this.image = (ImageView) view;
        }
    }

    /**
     * Listener for long clicks that will start off a drag event.
     */
    public final class LongClickDragListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {

            // The clip data is empty because the drop handler reads the source view from the local
            // state instead, which only reaches views in this same activity.
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
            // Wraps the pressed view so onDrag can tell which slot the picture came from.
            Object localState = new DragData(v);

            // Flags 0 makes an ordinary drag inside this app's window, with a shadow drawn from
            // the pressed view.
            v.startDrag(data, shadowBuilder, localState, 0);

            // Returning true consumes the long press, so the slot's click handler does not also
            // open the editor.
            return true;
        }
    }
}
