/*
 * Shows eight picked photos in a collage layout and lets the user restyle, edit and rearrange
 * them. onCreateView inflates the layout, wires each of the eight TouchImageView slots to this
 * fragment for taps and drops and to a LongClickDragStarter, loads the first eight picked URIs
 * through Picasso and stores each URI as its view's tag. The apply and set methods push one
 * setting out to all eight slots, or to the background or the container. A tap records the slot
 * name and URI in static fields of CollageEditingActivity and starts ImageEditActivity with
 * request code 20, and onActivityResult reads those statics back to replace that slot's image.
 * Long-pressing one slot and dropping it on another exchanges their drawables and tags.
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
 * Acts as the click and drag listener for every slot, so one onClick and one onDrag serve all
 * eight views and tell them apart by id or by the view passed in.
 */
public class Collage_8_8 extends Fragment implements View.OnClickListener, View.OnDragListener {
    /**
     * Static, so all instances of this fragment share it; onCreateView points it at the picker's
     * list, and index i holds the URI of slot i+1 (index 0 for image1, 7 for image8).
     * onActivityResult writes into it by the same indices.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    public View rootView;
    /**
     * Each slot carries its current photo URI as its tag; the tag, not imageUris, is what onClick
     * hands to the editor and what a drop exchanges.
     */
    public TouchImageView image1, image2, image3, image4, image5, image6, image7, image8;
    /**
     * Drawn behind the slots; setBackgroundImage and setBackgroundBitmap set both its drawable and
     * its background colour.
     */
    public ImageView backgroundView;
    /**
     * Holds the slots; applyContainerMargin casts its layout params to FrameLayout.LayoutParams,
     * so its parent in the layout must be a FrameLayout or that cast throws ClassCastException.
     */
    public LinearLayout containerLayout;

    public Collage_8_8() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the framework attaches the returned view to
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_collage_8_8, container, false);

        // Takes the picker's list object itself, not a copy, so set calls on imageUris are also
        // seen through ImagePickerActivity.selectedImageUris while both refer to that same list.
        imageUris = ImagePickerActivity.selectedImageUris;

        // The apply and set methods use these fields directly, so they assume onCreateView has
        // already run for this instance.
        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = rootView.findViewById(R.id.iv_Background);

        // Each slot gets the same four hookups: a fresh LongClickDragStarter to begin a drag, this
        // fragment for taps and drops, and clipping of its drawing to its outline so the photo is
        // trimmed to the view's outline shape.
        image1 = rootView.findViewById(R.id.iv_Image1);
        image1.setOnLongClickListener(new LongClickDragStarter());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        image1.setClipToOutline(true);

        image2 = rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new LongClickDragStarter());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setClipToOutline(true);

        image3 = rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new LongClickDragStarter());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setClipToOutline(true);

        image4 = rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new LongClickDragStarter());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setClipToOutline(true);

        image5 = rootView.findViewById(R.id.iv_Image5);
        image5.setOnLongClickListener(new LongClickDragStarter());
        image5.setOnClickListener(this);
        image5.setOnDragListener(this);
        image5.setClipToOutline(true);

        image6 = rootView.findViewById(R.id.iv_Image6);
        image6.setOnLongClickListener(new LongClickDragStarter());
        image6.setOnClickListener(this);
        image6.setOnDragListener(this);
        image6.setClipToOutline(true);

        image7 = rootView.findViewById(R.id.iv_Image7);
        image7.setOnLongClickListener(new LongClickDragStarter());
        image7.setOnClickListener(this);
        image7.setOnDragListener(this);
        image7.setClipToOutline(true);

        image8 = rootView.findViewById(R.id.iv_Image8);
        image8.setOnLongClickListener(new LongClickDragStarter());
        image8.setOnClickListener(this);
        image8.setOnDragListener(this);
        image8.setClipToOutline(true);


        // Loads slot 1 from a File built from the URI's string form, so the entry is treated as a
        // file path. resize with centerInside scales the photo to fit inside 700 by 700 keeping
        // its aspect ratio, e.g. a 1400 by 1050 photo comes out 700 by 525. ic_add shows while
        // loading, no_image if the load fails, and the null callback means nothing is notified
        // either way.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        request1.resize(700, 700).centerInside();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        request1.into(image1, null);

        // Slots 2 through 8 repeat the same request, each with the next list index.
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

        RequestCreator request4 = Picasso.with(getActivity()).load(new File(imageUris.get(3).toString()));
        request4.resize(700, 700).centerInside();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(image4, null);

        RequestCreator request5 = Picasso.with(getActivity()).load(new File(imageUris.get(4).toString()));
        request5.resize(700, 700).centerInside();
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        request5.into(image5, null);

        RequestCreator request6 = Picasso.with(getActivity()).load(new File(imageUris.get(5).toString()));
        request6.resize(700, 700).centerInside();
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);
        request6.into(image6, null);

        RequestCreator request7 = Picasso.with(getActivity()).load(new File(imageUris.get(6).toString()));
        request7.resize(700, 700).centerInside();
        request7.placeholder(R.drawable.ic_add);
        request7.error(R.drawable.no_image);
        request7.into(image7, null);

        // get(7) is the highest index read, so the picker list must hold at least eight URIs or
        // this throws IndexOutOfBoundsException before the view is returned.
        RequestCreator request8 = Picasso.with(getActivity()).load(new File(imageUris.get(7).toString()));
        request8.resize(700, 700).centerInside();
        request8.placeholder(R.drawable.ic_add);
        request8.error(R.drawable.no_image);
        request8.into(image8, null);

        // Tags are set straight from the list rather than when Picasso's asynchronous load
        // finishes, so a slot tapped while its photo is still loading already has its URI for
        // onClick.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));
        image4.setTag(imageUris.get(3));
        image5.setTag(imageUris.get(4));
        image6.setTag(imageUris.get(5));
        image7.setTag(imageUris.get(6));
        image8.setTag(imageUris.get(7));

        return rootView;
    }

    /**
     * The incoming value is quartered with integer division before the float cast, so 10 gives 2.0
     * and any value from 0 to 3 gives 0.0; all eight slots receive the same radius.
     */
    public void applyCornerRadius(int cornerRadius) {
        cornerRadius = cornerRadius / 4;
        image1.setCORNER_RADIUS((float) cornerRadius);
        image2.setCORNER_RADIUS((float) cornerRadius);
        image3.setCORNER_RADIUS((float) cornerRadius);
        image4.setCORNER_RADIUS((float) cornerRadius);
        image5.setCORNER_RADIUS((float) cornerRadius);
        image6.setCORNER_RADIUS((float) cornerRadius);
        image7.setCORNER_RADIUS((float) cornerRadius);
        image8.setCORNER_RADIUS((float) cornerRadius);
    }

    /**
     * Value 0 clears the filter on every slot, 1 through 22 call the ImageEffects method of the
     * same number on each slot from image1 to image8, and any other value, negative or above 22,
     * matches no branch and leaves every slot unchanged.
     */
    public void applyFilter(int selectedFilter) {
        if (selectedFilter == 0) {
            ImageEffects.clearFilter(image1);
            ImageEffects.clearFilter(image2);
            ImageEffects.clearFilter(image3);
            ImageEffects.clearFilter(image4);
            ImageEffects.clearFilter(image5);
            ImageEffects.clearFilter(image6);
            ImageEffects.clearFilter(image7);
            ImageEffects.clearFilter(image8);
        } else if (selectedFilter == 1) {
            ImageEffects.applyFilter1(image1);
            ImageEffects.applyFilter1(image2);
            ImageEffects.applyFilter1(image3);
            ImageEffects.applyFilter1(image4);
            ImageEffects.applyFilter1(image5);
            ImageEffects.applyFilter1(image6);
            ImageEffects.applyFilter1(image7);
            ImageEffects.applyFilter1(image8);
        } else if (selectedFilter == 2) {
            ImageEffects.applyFilter2(image1);
            ImageEffects.applyFilter2(image2);
            ImageEffects.applyFilter2(image3);
            ImageEffects.applyFilter2(image4);
            ImageEffects.applyFilter2(image5);
            ImageEffects.applyFilter2(image6);
            ImageEffects.applyFilter2(image7);
            ImageEffects.applyFilter2(image8);
        } else if (selectedFilter == 3) {
            ImageEffects.applyFilter3(image1);
            ImageEffects.applyFilter3(image2);
            ImageEffects.applyFilter3(image3);
            ImageEffects.applyFilter3(image4);
            ImageEffects.applyFilter3(image5);
            ImageEffects.applyFilter3(image6);
            ImageEffects.applyFilter3(image7);
            ImageEffects.applyFilter3(image8);
        } else if (selectedFilter == 4) {
            ImageEffects.applyFilter4(image1);
            ImageEffects.applyFilter4(image2);
            ImageEffects.applyFilter4(image3);
            ImageEffects.applyFilter4(image4);
            ImageEffects.applyFilter4(image5);
            ImageEffects.applyFilter4(image6);
            ImageEffects.applyFilter4(image7);
            ImageEffects.applyFilter4(image8);
        } else if (selectedFilter == 5) {
            ImageEffects.applyFilter5(image1);
            ImageEffects.applyFilter5(image2);
            ImageEffects.applyFilter5(image3);
            ImageEffects.applyFilter5(image4);
            ImageEffects.applyFilter5(image5);
            ImageEffects.applyFilter5(image6);
            ImageEffects.applyFilter5(image7);
            ImageEffects.applyFilter5(image8);
        } else if (selectedFilter == 6) {
            ImageEffects.applyFilter6(image1);
            ImageEffects.applyFilter6(image2);
            ImageEffects.applyFilter6(image3);
            ImageEffects.applyFilter6(image4);
            ImageEffects.applyFilter6(image5);
            ImageEffects.applyFilter6(image6);
            ImageEffects.applyFilter6(image7);
            ImageEffects.applyFilter6(image8);
        } else if (selectedFilter == 7) {
            ImageEffects.applyFilter7(image1);
            ImageEffects.applyFilter7(image2);
            ImageEffects.applyFilter7(image3);
            ImageEffects.applyFilter7(image4);
            ImageEffects.applyFilter7(image5);
            ImageEffects.applyFilter7(image6);
            ImageEffects.applyFilter7(image7);
            ImageEffects.applyFilter7(image8);
        } else if (selectedFilter == 8) {
            ImageEffects.applyFilter8(image1);
            ImageEffects.applyFilter8(image2);
            ImageEffects.applyFilter8(image3);
            ImageEffects.applyFilter8(image4);
            ImageEffects.applyFilter8(image5);
            ImageEffects.applyFilter8(image6);
            ImageEffects.applyFilter8(image7);
            ImageEffects.applyFilter8(image8);
        } else if (selectedFilter == 9) {
            ImageEffects.applyFilter9(image1);
            ImageEffects.applyFilter9(image2);
            ImageEffects.applyFilter9(image3);
            ImageEffects.applyFilter9(image4);
            ImageEffects.applyFilter9(image5);
            ImageEffects.applyFilter9(image6);
            ImageEffects.applyFilter9(image7);
            ImageEffects.applyFilter9(image8);
        } else if (selectedFilter == 10) {
            ImageEffects.applyFilter10(image1);
            ImageEffects.applyFilter10(image2);
            ImageEffects.applyFilter10(image3);
            ImageEffects.applyFilter10(image4);
            ImageEffects.applyFilter10(image5);
            ImageEffects.applyFilter10(image6);
            ImageEffects.applyFilter10(image7);
            ImageEffects.applyFilter10(image8);
        } else if (selectedFilter == 11) {
            ImageEffects.applyFilter11(image1);
            ImageEffects.applyFilter11(image2);
            ImageEffects.applyFilter11(image3);
            ImageEffects.applyFilter11(image4);
            ImageEffects.applyFilter11(image5);
            ImageEffects.applyFilter11(image6);
            ImageEffects.applyFilter11(image7);
            ImageEffects.applyFilter11(image8);
        } else if (selectedFilter == 12) {
            ImageEffects.applyFilter12(image1);
            ImageEffects.applyFilter12(image2);
            ImageEffects.applyFilter12(image3);
            ImageEffects.applyFilter12(image4);
            ImageEffects.applyFilter12(image5);
            ImageEffects.applyFilter12(image6);
            ImageEffects.applyFilter12(image7);
            ImageEffects.applyFilter12(image8);
        } else if (selectedFilter == 13) {
            ImageEffects.applyFilter13(image1);
            ImageEffects.applyFilter13(image2);
            ImageEffects.applyFilter13(image3);
            ImageEffects.applyFilter13(image4);
            ImageEffects.applyFilter13(image5);
            ImageEffects.applyFilter13(image6);
            ImageEffects.applyFilter13(image7);
            ImageEffects.applyFilter13(image8);
        } else if (selectedFilter == 14) {
            ImageEffects.applyFilter14(image1);
            ImageEffects.applyFilter14(image2);
            ImageEffects.applyFilter14(image3);
            ImageEffects.applyFilter14(image4);
            ImageEffects.applyFilter14(image5);
            ImageEffects.applyFilter14(image6);
            ImageEffects.applyFilter14(image7);
            ImageEffects.applyFilter14(image8);
        } else if (selectedFilter == 15) {
            ImageEffects.applyFilter15(image1);
            ImageEffects.applyFilter15(image2);
            ImageEffects.applyFilter15(image3);
            ImageEffects.applyFilter15(image4);
            ImageEffects.applyFilter15(image5);
            ImageEffects.applyFilter15(image6);
            ImageEffects.applyFilter15(image7);
            ImageEffects.applyFilter15(image8);
        } else if (selectedFilter == 16) {
            ImageEffects.applyFilter16(image1);
            ImageEffects.applyFilter16(image2);
            ImageEffects.applyFilter16(image3);
            ImageEffects.applyFilter16(image4);
            ImageEffects.applyFilter16(image5);
            ImageEffects.applyFilter16(image6);
            ImageEffects.applyFilter16(image7);
            ImageEffects.applyFilter16(image8);
        } else if (selectedFilter == 17) {
            ImageEffects.applyFilter17(image1);
            ImageEffects.applyFilter17(image2);
            ImageEffects.applyFilter17(image3);
            ImageEffects.applyFilter17(image4);
            ImageEffects.applyFilter17(image5);
            ImageEffects.applyFilter17(image6);
            ImageEffects.applyFilter17(image7);
            ImageEffects.applyFilter17(image8);
        } else if (selectedFilter == 18) {
            ImageEffects.applyFilter18(image1);
            ImageEffects.applyFilter18(image2);
            ImageEffects.applyFilter18(image3);
            ImageEffects.applyFilter18(image4);
            ImageEffects.applyFilter18(image5);
            ImageEffects.applyFilter18(image6);
            ImageEffects.applyFilter18(image7);
            ImageEffects.applyFilter18(image8);
        } else if (selectedFilter == 19) {
            ImageEffects.applyFilter19(image1);
            ImageEffects.applyFilter19(image2);
            ImageEffects.applyFilter19(image3);
            ImageEffects.applyFilter19(image4);
            ImageEffects.applyFilter19(image5);
            ImageEffects.applyFilter19(image6);
            ImageEffects.applyFilter19(image7);
            ImageEffects.applyFilter19(image8);
        } else if (selectedFilter == 20) {
            ImageEffects.applyFilter20(image1);
            ImageEffects.applyFilter20(image2);
            ImageEffects.applyFilter20(image3);
            ImageEffects.applyFilter20(image4);
            ImageEffects.applyFilter20(image5);
            ImageEffects.applyFilter20(image6);
            ImageEffects.applyFilter20(image7);
            ImageEffects.applyFilter20(image8);
        } else if (selectedFilter == 21) {
            ImageEffects.applyFilter21(image1);
            ImageEffects.applyFilter21(image2);
            ImageEffects.applyFilter21(image3);
            ImageEffects.applyFilter21(image4);
            ImageEffects.applyFilter21(image5);
            ImageEffects.applyFilter21(image6);
            ImageEffects.applyFilter21(image7);
            ImageEffects.applyFilter21(image8);
        } else if (selectedFilter == 22) {
            ImageEffects.applyFilter22(image1);
            ImageEffects.applyFilter22(image2);
            ImageEffects.applyFilter22(image3);
            ImageEffects.applyFilter22(image4);
            ImageEffects.applyFilter22(image5);
            ImageEffects.applyFilter22(image6);
            ImageEffects.applyFilter22(image7);
            ImageEffects.applyFilter22(image8);
        }
    }

    /**
     * Passes the value through unchanged to each slot; unlike applyContainerMargin it is not
     * halved here.
     */
    public void applyInnerMargin(int marginPercentage) {
        image1.setInnerMargin(marginPercentage);
        image2.setInnerMargin(marginPercentage);
        image3.setInnerMargin(marginPercentage);
        image4.setInnerMargin(marginPercentage);
        image5.setInnerMargin(marginPercentage);
        image6.setInnerMargin(marginPercentage);
        image7.setInnerMargin(marginPercentage);
        image8.setInnerMargin(marginPercentage);
    }

    /**
     * Takes a drawable resource id; the colour fills the view's background, which shows wherever
     * the drawable is transparent or does not cover the view.
     */
    public void setBackgroundImage(int selectedBackground, int Color) {
        backgroundView.setImageResource(selectedBackground);
        backgroundView.setBackgroundColor(Color);

    }

    /**
     * Bitmap counterpart of setBackgroundImage, with the same colour handling.
     */
    public void setBackgroundBitmap(Bitmap selectedBackground, int Color) {
        backgroundView.setImageBitmap(selectedBackground);
        backgroundView.setBackgroundColor(Color);
    }


    /**
     * The value is halved with integer division and used as a pixel margin on all four sides, e.g.
     * 25 gives 12 px on each side. Setting the params back on the view is what makes the layout
     * pick up the new margins.
     */
    public void applyContainerMargin(int marginPercentage) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        int px = marginPercentage / 2;
        layoutParams.setMargins(px, px, px, px);
        containerLayout.setLayoutParams(layoutParams);
    }


    /**
     * Negative angles are made positive first, so -30 and 30 both turn every slot 30 degrees
     * clockwise; each slot turns about its own pivot, not the collage as a whole.
     */
    public void applyRotation(int selectedAngle) {
        image1.setRotation(Math.abs(selectedAngle));
        image2.setRotation(Math.abs(selectedAngle));
        image3.setRotation(Math.abs(selectedAngle));
        image4.setRotation(Math.abs(selectedAngle));
        image5.setRotation(Math.abs(selectedAngle));
        image6.setRotation(Math.abs(selectedAngle));
        image7.setRotation(Math.abs(selectedAngle));
        image8.setRotation(Math.abs(selectedAngle));
    }

    /**
     * Only RESULT_OK with request code 20, the code every onClick uses to launch the editor, is
     * handled; cancelled results and other codes fall through untouched.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {

                case 20: {

                    // Results are only applied while isImageEdited is true. The flag is cleared
                    // once the result is handled, so a repeated result with code 20 changes
                    // nothing until the flag is set again elsewhere.
                    if (CollageEditingActivity.isImageEdited) {

                        // savedImagePath, set by onClick before launch, names the slot to update.
                        // The URI then held in outputUri is written into the list, shown in the
                        // view and stored as its tag so later taps and drags use it; the path is
                        // reset to an empty string so it matches no slot afterwards, and the
                        // slot's filter is cleared before its collageImages entry is replaced.
                        if (CollageEditingActivity.savedImagePath.equals("img1")) {
                            imageUris.set(0, CollageEditingActivity.outputUri);
                            // Loads the result straight into the view rather than through Picasso,
                            // so this image skips the 700 by 700 resize applied in onCreateView.
                            image1.setImageURI(CollageEditingActivity.outputUri);
                            image1.setTag(CollageEditingActivity.outputUri);
                            CollageEditingActivity.savedImagePath = "";

                            ImageEffects.clearFilter(image1);
                            // Slot 1 updates its entry through CollageUtils.setImageSlot with
                            // index 0, while slots 2 to 8 below store a new ImageSlot at their
                            // index directly.
                            CollageUtils.setImageSlot("img1", 0, CollageEditingActivity.collageImages, 0);

                        } else if (CollageEditingActivity.savedImagePath.equals("img2")) {
                            imageUris.set(1, CollageEditingActivity.outputUri);
                            image2.setImageURI(CollageEditingActivity.outputUri);
                            image2.setTag(CollageEditingActivity.outputUri);
                            CollageEditingActivity.savedImagePath = "";

                            ImageEffects.clearFilter(image2);
                            // The index here is the slot number minus one, matching imageUris.
                            CollageEditingActivity.collageImages.set(1, new ImageSlot("img2", 0));

                        } else if (CollageEditingActivity.savedImagePath.equals("img3")) {
                            imageUris.set(2, CollageEditingActivity.outputUri);
                            image3.setImageURI(CollageEditingActivity.outputUri);
                            image3.setTag(CollageEditingActivity.outputUri);
                            CollageEditingActivity.savedImagePath = "";

                            ImageEffects.clearFilter(image3);
                            CollageEditingActivity.collageImages.set(2, new ImageSlot("img3", 0));

                        } else if (CollageEditingActivity.savedImagePath.equals("img4")) {
                            imageUris.set(3, CollageEditingActivity.outputUri);
                            image4.setImageURI(CollageEditingActivity.outputUri);
                            image4.setTag(CollageEditingActivity.outputUri);
                            CollageEditingActivity.savedImagePath = "";

                            ImageEffects.clearFilter(image4);
                            CollageEditingActivity.collageImages.set(3, new ImageSlot("img4", 0));

                        } else if (CollageEditingActivity.savedImagePath.equals("img5")) {
                            imageUris.set(4, CollageEditingActivity.outputUri);
                            image5.setImageURI(CollageEditingActivity.outputUri);
                            image5.setTag(CollageEditingActivity.outputUri);
                            CollageEditingActivity.savedImagePath = "";

                            ImageEffects.clearFilter(image5);
                            CollageEditingActivity.collageImages.set(4, new ImageSlot("img5", 0));

                        } else if (CollageEditingActivity.savedImagePath.equals("img6")) {
                            imageUris.set(5, CollageEditingActivity.outputUri);
                            image6.setImageURI(CollageEditingActivity.outputUri);
                            image6.setTag(CollageEditingActivity.outputUri);
                            CollageEditingActivity.savedImagePath = "";

                            ImageEffects.clearFilter(image6);
                            CollageEditingActivity.collageImages.set(5, new ImageSlot("img6", 0));

                        } else if (CollageEditingActivity.savedImagePath.equals("img7")) {
                            imageUris.set(6, CollageEditingActivity.outputUri);
                            image7.setImageURI(CollageEditingActivity.outputUri);
                            image7.setTag(CollageEditingActivity.outputUri);
                            CollageEditingActivity.savedImagePath = "";

                            ImageEffects.clearFilter(image7);
                            CollageEditingActivity.collageImages.set(6, new ImageSlot("img7", 0));

                        } else if (CollageEditingActivity.savedImagePath.equals("img8")) {
                            imageUris.set(7, CollageEditingActivity.outputUri);
                            image8.setImageURI(CollageEditingActivity.outputUri);
                            image8.setTag(CollageEditingActivity.outputUri);
                            CollageEditingActivity.savedImagePath = "";

                            ImageEffects.clearFilter(image8);
                            CollageEditingActivity.collageImages.set(7, new ImageSlot("img8", 0));

                        }

                        // Cleared whether or not savedImagePath matched a slot, so an unmatched
                        // name still consumes the edit.
                        CollageEditingActivity.isImageEdited = false;

                    }

                    break;

                }
            }
        }
    }

    /**
     * Adds nothing beyond the framework's own onResume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The launch Intent carries no extras, so the slot name and URI reach the editing flow only
     * through these static fields, and onActivityResult later reads savedImagePath to know which
     * slot to update.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_Image1:

                CollageEditingActivity.savedImagePath = "img1";
                // The cast relies on the tag holding a Uri, which onCreateView and
                // onActivityResult both keep true.
                CollageEditingActivity.outputUri = (Uri) image1.getTag();

                // Calling startActivityForResult on the fragment routes the result back to this
                // fragment's onActivityResult.
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class),
                        20);

                break;

            case R.id.iv_Image2:

                CollageEditingActivity.savedImagePath = "img2";
                CollageEditingActivity.outputUri = (Uri) image2.getTag();

                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class),
                        20);

                break;

            case R.id.iv_Image3:

                CollageEditingActivity.savedImagePath = "img3";
                CollageEditingActivity.outputUri = (Uri) image3.getTag();

                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class),
                        20);

                break;

            case R.id.iv_Image4:

                CollageEditingActivity.savedImagePath = "img4";
                CollageEditingActivity.outputUri = (Uri) image4.getTag();

                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class),
                        20);

                break;

            case R.id.iv_Image5:

                CollageEditingActivity.savedImagePath = "img5";
                CollageEditingActivity.outputUri = (Uri) image5.getTag();

                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class),
                        20);

                break;

            case R.id.iv_Image6:

                CollageEditingActivity.savedImagePath = "img6";
                CollageEditingActivity.outputUri = (Uri) image6.getTag();

                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class),
                        20);

                break;

            case R.id.iv_Image7:

                CollageEditingActivity.savedImagePath = "img7";
                CollageEditingActivity.outputUri = (Uri) image7.getTag();

                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class),
                        20);

                break;

            case R.id.iv_Image8:

                CollageEditingActivity.savedImagePath = "img8";
                CollageEditingActivity.outputUri = (Uri) image8.getTag();

                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class),
                        20);

                break;

        }
    }

    /**
     * Returning true for every action, ACTION_DRAG_STARTED included, keeps each slot registered
     * for the rest of the drag so it can receive ACTION_DROP; ACTION_DRAG_LOCATION and
     * ACTION_DRAG_ENDED match no case and also return true.
     */
    @Override
    public boolean onDrag(View view, DragEvent dragEvent) {
        int action = dragEvent.getAction();

        switch (action) {

            // These only break out; no highlight or other change is made while a drag passes over
            // a slot.
            case DragEvent.ACTION_DRAG_STARTED:
            case DragEvent.ACTION_DRAG_ENTERED:
            case DragEvent.ACTION_DRAG_EXITED:
                break;

            case DragEvent.ACTION_DROP:

                // Despite the names, sourceView is the slot receiving the drop (the listener's own
                // view) and destinationView is the slot whose long press began the drag, taken
                // from the DragPayload passed to startDrag. Dropping a slot on itself makes both
                // the same view.
                ImageView sourceView = (ImageView) view;
                ImageView destinationView = (ImageView) ((DragPayload) dragEvent.getLocalState()).view;
                // The swap helper returns the URI that swapTags then applies to both views,
                // completing the exchange.
                Uri photoUri = (Uri) CollageUtils.swapDrawables(sourceView, destinationView, destinationView.getDrawable(), view);
                CollageUtils.swapTags(destinationView, view, photoUri);
                break;
        }

        return true;
    }

    /**
     * Local state handed to startDrag so the drop handler can find which view was dragged; as an
     * inner class it also holds a reference to the fragment.
     */
    public class DragPayload {
        public View view;

        public DragPayload(View view) {
            this.view = view;
        }
    }

    /**
     * Starts a drag on long press with an empty plain-text ClipData, since the dragged view
     * travels as local state rather than as clip data; the shadow is a default drawing of the
     * view, and flags 0 keep the drag within this app's window.
     */
    public final class LongClickDragStarter implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new DragPayload(view), 0);
            // Returning true consumes the long press, so the click listener does not also fire and
            // open the editor when the finger lifts.
            return true;
        }
    }

}
