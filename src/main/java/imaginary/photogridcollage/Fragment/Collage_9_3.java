/*
 * Builds a nine-cell collage screen: it inflates a layout, fills nine TouchImageView cells from
 * the first nine picked URIs through Picasso, and stores each cell's URI in that view's tag.
 * Public setters let callers apply one corner radius, inner margin, rotation, effect, background
 * or outer margin to every cell at once. Tapping a cell writes its slot name and URI into static
 * fields of CollageEditingActivity and opens ImageEditActivity with request code 20, and
 * onActivityResult reads those same statics back to replace that cell. A long press starts a drag
 * whose local state carries the source view, and dropping it onto another cell hands both views to
 * CollageUtils to swap drawables and tags. Every setter reads the cell fields that onCreateView
 * assigns, so the view must be created before any of them is called.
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
import unnamed.ImageEffects;
import unnamed.ImageSlot;
import com.squareup.picasso.RequestCreator;

/**
 * The fragment is its own click and drag listener for all nine cells, so onClick and onDrag tell
 * the cells apart by view id or by the views they receive, not by listener instance.
 */
public class Collage_9_3 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Inflated root that onCreateView returns; every findViewById lookup in this class searches
     * inside it.
     */
    public View rootView;
    /**
     * The nine cells stay null until onCreateView runs, so any setter called earlier throws a
     * NullPointerException.
     */
    public TouchImageView image1, image2, image3, image4, image5, image6, image7, image8, image9;
    /**
     * Static, so every instance of this fragment shares it. After onCreateView it refers to the
     * same list object as ImagePickerActivity.selectedImageUris, so a set() here also changes what
     * the picker's field sees.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    /**
     * Sits behind the cells; the two background setters change both its image and its fill colour.
     */
    public ImageView backgroundView;
    /**
     * Wraps the cells; applyContainerMargin insets it inside its parent.
     */
    public LinearLayout container;

    public Collage_9_3() {
        // Required empty public constructor
    }


    /**
     * Wires all nine cells the same way, then starts one Picasso load per cell and tags each cell
     * with its URI. The picked list must hold at least nine entries, since get(0) through get(8)
     * are read with no size check and a shorter list throws IndexOutOfBoundsException.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_collage_9_3, container, false);

        // Plain reference assignment, not a copy: later imageUris.set calls in onActivityResult
        // write into the picker's list.
        imageUris = ImagePickerActivity.selectedImageUris;
        this.container = rootView.findViewById(R.id.fl_Container_Fragment);

        backgroundView = rootView.findViewById(R.id.iv_Background);

        // Each cell gets the same four steps: a long-press drag starter, this fragment as click
        // listener, this fragment as drop target, and clipping to its outline so the corner radius
        // set later also trims the image.
        image1 = rootView.findViewById(R.id.iv_Image1);
        // A new LongClickDragStarter per cell; the starter keeps no state of its own, so one
        // shared instance would act the same.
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

        image9 = rootView.findViewById(R.id.iv_Image9);
        image9.setOnLongClickListener(new LongClickDragStarter());
        image9.setOnClickListener(this);
        image9.setOnDragListener(this);
        image9.setClipToOutline(true);

        RequestCreator request1 = Picasso.with(getActivity())
                .load(new File(imageUris.get(0).toString()));
        // resize plus centerInside scales the image down to fit inside 700x700 while keeping its
        // aspect ratio; for example, a 2800x1400 photo becomes 700x350.
        request1.resize(700, 700).centerInside();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // A null callback means nothing in this class is told when the load finishes or fails.
        request1.into(image1, null);


        RequestCreator request2 = Picasso.with(getActivity())
                .load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700).centerInside();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(image2, null);

        RequestCreator request3 = Picasso.with(getActivity())
                .load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700).centerInside();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(image3, null);

        RequestCreator request4 = Picasso.with(getActivity())
                .load(new File(imageUris.get(3).toString()));
        request4.resize(700, 700).centerInside();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(image4, null);

        RequestCreator request5 = Picasso.with(getActivity())
                .load(new File(imageUris.get(4).toString()));
        request5.resize(700, 700).centerInside();
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        request5.into(image5, null);

        RequestCreator request6 = Picasso.with(getActivity())
                .load(new File(imageUris.get(5).toString()));
        request6.resize(700, 700).centerInside();
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);
        request6.into(image6, null);


        RequestCreator request7 = Picasso.with(getActivity())
                .load(new File(imageUris.get(6).toString()));
        request7.resize(700, 700).centerInside();
        request7.placeholder(R.drawable.ic_add);
        request7.error(R.drawable.no_image);
        request7.into(image7, null);

        RequestCreator request8 = Picasso.with(getActivity())
                .load(new File(imageUris.get(7).toString()));
        request8.resize(700, 700).centerInside();
        request8.placeholder(R.drawable.ic_add);
        request8.error(R.drawable.no_image);
        request8.into(image8, null);

        RequestCreator request9 = Picasso.with(getActivity())
                .load(new File(imageUris.get(8).toString()));
        request9.resize(700, 700).centerInside();
        request9.placeholder(R.drawable.ic_add);
        request9.error(R.drawable.no_image);
        request9.into(image9, null);

        // The tag is the cell's current URI. onClick reads it to tell the editor which image to
        // open, and a drop passes a URI to CollageUtils.swapTags so tags follow the images when
        // two cells swap.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));
        image4.setTag(imageUris.get(3));
        image5.setTag(imageUris.get(4));
        image6.setTag(imageUris.get(5));
        image7.setTag(imageUris.get(6));
        image8.setTag(imageUris.get(7));
        image9.setTag(imageUris.get(8));


        // The cells are bound only here; nothing else in this class reloads them from imageUris.
        return rootView;

    }

    /**
     * Every cell gets a quarter of the given value, using integer division that drops the
     * remainder, so 30 becomes 7 and values from 0 to 3 all become 0.
     */
    public void applyCornerRadius(int value) {
        image1.setCORNER_RADIUS(value/4);
        image2.setCORNER_RADIUS(value/4);
        image3.setCORNER_RADIUS(value/4);
        image4.setCORNER_RADIUS(value/4);
        image5.setCORNER_RADIUS(value/4);
        image6.setCORNER_RADIUS(value/4);
        image7.setCORNER_RADIUS(value/4);
        image8.setCORNER_RADIUS(value/4);
        image9.setCORNER_RADIUS(value/4);
    }

    /**
     * Picks one ImageEffects method by number and applies it to all nine cells. 0 clears any
     * effect, 1 through 22 select effect1 through effect22, and any other value, including
     * negatives, leaves every cell unchanged.
     */
    public void applyEffect(int value) {
        // For example, value 5 skips the first five tests and reaches the effect5 branch, which
        // runs ImageEffects.effect5 on image1 through image9 in order.
        if(value==0) {
            ImageEffects.clearEffect(image1);
            ImageEffects.clearEffect(image2);
            ImageEffects.clearEffect(image3);
            ImageEffects.clearEffect(image4);
            ImageEffects.clearEffect(image5);
            ImageEffects.clearEffect(image6);
            ImageEffects.clearEffect(image7);
            ImageEffects.clearEffect(image8);
            ImageEffects.clearEffect(image9);
        } else if(value==1) {
            ImageEffects.effect1(image1);
            ImageEffects.effect1(image2);
            ImageEffects.effect1(image3);
            ImageEffects.effect1(image4);
            ImageEffects.effect1(image5);
            ImageEffects.effect1(image6);
            ImageEffects.effect1(image7);
            ImageEffects.effect1(image8);
            ImageEffects.effect1(image9);
        } else if(value==2) {
            ImageEffects.effect2(image1);
            ImageEffects.effect2(image2);
            ImageEffects.effect2(image3);
            ImageEffects.effect2(image4);
            ImageEffects.effect2(image5);
            ImageEffects.effect2(image6);
            ImageEffects.effect2(image7);
            ImageEffects.effect2(image8);
            ImageEffects.effect2(image9);
        } else if(value==3) {
            ImageEffects.effect3(image1);
            ImageEffects.effect3(image2);
            ImageEffects.effect3(image3);
            ImageEffects.effect3(image4);
            ImageEffects.effect3(image5);
            ImageEffects.effect3(image6);
            ImageEffects.effect3(image7);
            ImageEffects.effect3(image8);
            ImageEffects.effect3(image9);
        } else if(value==4) {
            ImageEffects.effect4(image1);
            ImageEffects.effect4(image2);
            ImageEffects.effect4(image3);
            ImageEffects.effect4(image4);
            ImageEffects.effect4(image5);
            ImageEffects.effect4(image6);
            ImageEffects.effect4(image7);
            ImageEffects.effect4(image8);
            ImageEffects.effect4(image9);
        } else if(value==5) {
            ImageEffects.effect5(image1);
            ImageEffects.effect5(image2);
            ImageEffects.effect5(image3);
            ImageEffects.effect5(image4);
            ImageEffects.effect5(image5);
            ImageEffects.effect5(image6);
            ImageEffects.effect5(image7);
            ImageEffects.effect5(image8);
            ImageEffects.effect5(image9);
        } else if(value==6) {
            ImageEffects.effect6(image1);
            ImageEffects.effect6(image2);
            ImageEffects.effect6(image3);
            ImageEffects.effect6(image4);
            ImageEffects.effect6(image5);
            ImageEffects.effect6(image6);
            ImageEffects.effect6(image7);
            ImageEffects.effect6(image8);
            ImageEffects.effect6(image9);
        } else if(value==7) {
            ImageEffects.effect7(image1);
            ImageEffects.effect7(image2);
            ImageEffects.effect7(image3);
            ImageEffects.effect7(image4);
            ImageEffects.effect7(image5);
            ImageEffects.effect7(image6);
            ImageEffects.effect7(image7);
            ImageEffects.effect7(image8);
            ImageEffects.effect7(image9);
        } else if(value==8) {
            ImageEffects.effect8(image1);
            ImageEffects.effect8(image2);
            ImageEffects.effect8(image3);
            ImageEffects.effect8(image4);
            ImageEffects.effect8(image5);
            ImageEffects.effect8(image6);
            ImageEffects.effect8(image7);
            ImageEffects.effect8(image8);
            ImageEffects.effect8(image9);
        } else if(value==9) {
            ImageEffects.effect9(image1);
            ImageEffects.effect9(image2);
            ImageEffects.effect9(image3);
            ImageEffects.effect9(image4);
            ImageEffects.effect9(image5);
            ImageEffects.effect9(image6);
            ImageEffects.effect9(image7);
            ImageEffects.effect9(image8);
            ImageEffects.effect9(image9);
        } else if(value==10) {
            ImageEffects.effect10(image1);
            ImageEffects.effect10(image2);
            ImageEffects.effect10(image3);
            ImageEffects.effect10(image4);
            ImageEffects.effect10(image5);
            ImageEffects.effect10(image6);
            ImageEffects.effect10(image7);
            ImageEffects.effect10(image8);
            ImageEffects.effect10(image9);
        } else if(value==11) {
            ImageEffects.effect11(image1);
            ImageEffects.effect11(image2);
            ImageEffects.effect11(image3);
            ImageEffects.effect11(image4);
            ImageEffects.effect11(image5);
            ImageEffects.effect11(image6);
            ImageEffects.effect11(image7);
            ImageEffects.effect11(image8);
            ImageEffects.effect11(image9);
        } else if(value==12) {
            ImageEffects.effect12(image1);
            ImageEffects.effect12(image2);
            ImageEffects.effect12(image3);
            ImageEffects.effect12(image4);
            ImageEffects.effect12(image5);
            ImageEffects.effect12(image6);
            ImageEffects.effect12(image7);
            ImageEffects.effect12(image8);
            ImageEffects.effect12(image9);
        } else if(value==13) {
            ImageEffects.effect13(image1);
            ImageEffects.effect13(image2);
            ImageEffects.effect13(image3);
            ImageEffects.effect13(image4);
            ImageEffects.effect13(image5);
            ImageEffects.effect13(image6);
            ImageEffects.effect13(image7);
            ImageEffects.effect13(image8);
            ImageEffects.effect13(image9);
        } else if(value==14) {
            ImageEffects.effect14(image1);
            ImageEffects.effect14(image2);
            ImageEffects.effect14(image3);
            ImageEffects.effect14(image4);
            ImageEffects.effect14(image5);
            ImageEffects.effect14(image6);
            ImageEffects.effect14(image7);
            ImageEffects.effect14(image8);
            ImageEffects.effect14(image9);
        } else if(value==15) {
            ImageEffects.effect15(image1);
            ImageEffects.effect15(image2);
            ImageEffects.effect15(image3);
            ImageEffects.effect15(image4);
            ImageEffects.effect15(image5);
            ImageEffects.effect15(image6);
            ImageEffects.effect15(image7);
            ImageEffects.effect15(image8);
            ImageEffects.effect15(image9);
        } else if(value==16) {
            ImageEffects.effect16(image1);
            ImageEffects.effect16(image2);
            ImageEffects.effect16(image3);
            ImageEffects.effect16(image4);
            ImageEffects.effect16(image5);
            ImageEffects.effect16(image6);
            ImageEffects.effect16(image7);
            ImageEffects.effect16(image8);
            ImageEffects.effect16(image9);
        } else if(value==17) {
            ImageEffects.effect17(image1);
            ImageEffects.effect17(image2);
            ImageEffects.effect17(image3);
            ImageEffects.effect17(image4);
            ImageEffects.effect17(image5);
            ImageEffects.effect17(image6);
            ImageEffects.effect17(image7);
            ImageEffects.effect17(image8);
            ImageEffects.effect17(image9);
        } else if(value==18) {
            ImageEffects.effect18(image1);
            ImageEffects.effect18(image2);
            ImageEffects.effect18(image3);
            ImageEffects.effect18(image4);
            ImageEffects.effect18(image5);
            ImageEffects.effect18(image6);
            ImageEffects.effect18(image7);
            ImageEffects.effect18(image8);
            ImageEffects.effect18(image9);
        } else if(value==19) {
            ImageEffects.effect19(image1);
            ImageEffects.effect19(image2);
            ImageEffects.effect19(image3);
            ImageEffects.effect19(image4);
            ImageEffects.effect19(image5);
            ImageEffects.effect19(image6);
            ImageEffects.effect19(image7);
            ImageEffects.effect19(image8);
            ImageEffects.effect19(image9);
        } else if(value==20) {
            ImageEffects.effect20(image1);
            ImageEffects.effect20(image2);
            ImageEffects.effect20(image3);
            ImageEffects.effect20(image4);
            ImageEffects.effect20(image5);
            ImageEffects.effect20(image6);
            ImageEffects.effect20(image7);
            ImageEffects.effect20(image8);
            ImageEffects.effect20(image9);
        } else if(value==21) {
            ImageEffects.effect21(image1);
            ImageEffects.effect21(image2);
            ImageEffects.effect21(image3);
            ImageEffects.effect21(image4);
            ImageEffects.effect21(image5);
            ImageEffects.effect21(image6);
            ImageEffects.effect21(image7);
            ImageEffects.effect21(image8);
            ImageEffects.effect21(image9);
        } else if(value==22) {
            ImageEffects.effect22(image1);
            ImageEffects.effect22(image2);
            ImageEffects.effect22(image3);
            ImageEffects.effect22(image4);
            ImageEffects.effect22(image5);
            ImageEffects.effect22(image6);
            ImageEffects.effect22(image7);
            ImageEffects.effect22(image8);
            ImageEffects.effect22(image9);
        }
    }

    /**
     * Unlike the corner radius, the margin is passed to each cell unscaled, so 20 in gives 20 on
     * every cell.
     */
    public void applyInnerMargin(int value) {
        image1.setInnerMargin(value);
        image2.setInnerMargin(value);
        image3.setInnerMargin(value);
        image4.setInnerMargin(value);
        image5.setInnerMargin(value);
        image6.setInnerMargin(value);
        image7.setInnerMargin(value);
        image8.setInnerMargin(value);
        image9.setInnerMargin(value);
    }

    /**
     * Despite its name, position is passed to setImageResource as a drawable resource id. The
     * colour is set as the view's background, so it shows through wherever the drawable is
     * transparent or does not cover the view.
     */
    public void setBackgroundImage(int position, int color) {
        backgroundView.setImageResource(position);
        backgroundView.setBackgroundColor(color);
    }

    /**
     * Same as setBackgroundImage but with a ready-made bitmap, with the colour still painted
     * behind it.
     */
    public void setBackgroundBitmap(Bitmap bitmap, int color) {
        backgroundView.setImageBitmap(bitmap);
        backgroundView.setBackgroundColor(color);
    }

    /**
     * Insets the whole cell container equally on all four sides by half the given value, so 25
     * gives 12 per side after integer division.
     */
    public void applyContainerMargin(int value) {
        // This cast only succeeds while the container's parent in the layout is a FrameLayout; any
        // other parent type throws ClassCastException here.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        params.setMargins(value/2, value/2, value/2, value/2); // left, top, right, bottom
        // Setting the params back on the view is what makes the new margins take effect in the
        // next layout pass.
        container.setLayoutParams(params);
    }

    /**
     * Every cell gets the same angle in degrees, taken as an absolute value, so a slider value of
     * -15 and one of 15 both rotate each cell 15 degrees clockwise around its own pivot.
     */
    public void applyRotation(int value) {
        image1.setRotation(Math.abs(value));
        image2.setRotation(Math.abs(value));
        image3.setRotation(Math.abs(value));
        image4.setRotation(Math.abs(value));
        image5.setRotation(Math.abs(value));
        image6.setRotation(Math.abs(value));
        image7.setRotation(Math.abs(value));
        image8.setRotation(Math.abs(value));
        image9.setRotation(Math.abs(value));
    }

    /**
     * Handles the editor's return for the cell chosen in onClick. It acts only when the result is
     * OK, the request code is the 20 used by onClick, and the static isImageEdited flag is set;
     * otherwise nothing changes and the flag is left as it was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent mPhotoFile) {

        super.onActivityResult(requestCode, resultCode, mPhotoFile);
        // A cancelled edit or any other request code falls through, so the cell keeps its old
        // image and its effect.
        if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            // The isImageEdited flag gates the update, and it is reset at the end so a second
            // delivery of the result is ignored.
            if (CollageEditingActivity.isImageEdited) {
                // savedImagePath holds the slot name that onClick wrote, "img1" through "img9",
                // and each name maps to list index and cell number minus one, so "img4" updates
                // imageUris index 3, image4 and collageImages index 3. A name matching none of the
                // nine updates nothing, but the flag is still reset below.
                if (CollageEditingActivity.savedImagePath.equals("img1")) {
                    // Set the uri to the appropriate image view and replace it
                    imageUris.set(0, CollageEditingActivity.outputUri);
                    // setImageURI loads the edited image straight into the view, without the
                    // 700x700 Picasso resize used in onCreateView.
                    image1.setImageURI(CollageEditingActivity.outputUri);
                    // Re-tagging keeps later clicks and drags working on the edited URI rather
                    // than the original one.
                    image1.setTag(CollageEditingActivity.outputUri);
                    // Clearing the slot name means a later result with the flag set cannot match
                    // this cell again unless onClick picks it anew.
                    CollageEditingActivity.savedImagePath = "";
                    // Any effect applied earlier through applyEffect is removed from this cell
                    // only; the other eight keep theirs.
                    ImageEffects.clearEffect(image1);
                    // Replace the filtered photo in the collage images
                    CollageUtils.setImageSlot("img1", 0, CollageEditingActivity.collageImages, 0);
                } else if (CollageEditingActivity.savedImagePath.equals("img2")) {
                    // Same steps as the img1 branch, but the collage slot is written directly with
                    // collageImages.set instead of through CollageUtils.setImageSlot.
                    imageUris.set(1, CollageEditingActivity.outputUri);
                    image2.setImageURI(CollageEditingActivity.outputUri);
                    image2.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.clearEffect(image2);
                    // The slot entry is replaced with a new ImageSlot built from the slot name and
                    // 0, at the same index as the cell.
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
                // Reset only inside the flag check, after whichever branch ran, including when no
                // slot name matched.
                CollageEditingActivity.isImageEdited = false;
            }
        }

    }

    /**
     * Opens the image editor for the tapped cell. The intent carries no extras; the slot name and
     * URI are passed only through static fields on CollageEditingActivity, which onActivityResult
     * reads back when the editor returns.
     */
    @Override
    public void onClick(View v) {
        // Taken once before the switch and used as the intent's context; if the fragment is
        // detached this is null.
        Activity activity= getActivity();
        Intent intent;

        // Only the nine cell ids are handled; a click from any other view does nothing.
        switch (v.getId()) {
            case R.id.iv_Image1:
                // Written before the editor starts, because onActivityResult picks which cell to
                // update by this name.
                CollageEditingActivity.savedImagePath = "img1";
                // The cell's tag holds its current URI, set in onCreateView or updated by an edit
                // or a drop swap.
                CollageEditingActivity.outputUri = (Uri) image1.getTag();
                intent = new Intent(activity, ImageEditActivity.class);
                // Calling the fragment's own startActivityForResult routes the result back to this
                // fragment's onActivityResult instead of only to the activity's.
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.savedImagePath = "img2";
                CollageEditingActivity.outputUri = (Uri) image2.getTag();
                intent = new Intent(activity, ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.savedImagePath = "img3";
                CollageEditingActivity.outputUri = (Uri) image3.getTag();
                intent = new Intent(activity, ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.savedImagePath = "img4";
                CollageEditingActivity.outputUri = (Uri) image4.getTag();
                intent = new Intent(activity, ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image5:
                CollageEditingActivity.savedImagePath = "img5";
                CollageEditingActivity.outputUri = (Uri) image5.getTag();
                intent = new Intent(activity, ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image6:
                CollageEditingActivity.savedImagePath = "img6";
                CollageEditingActivity.outputUri = (Uri) image6.getTag();
                intent = new Intent(activity, ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image7:
                CollageEditingActivity.savedImagePath = "img7";
                CollageEditingActivity.outputUri = (Uri) image7.getTag();
                intent = new Intent(activity, ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image8:
                CollageEditingActivity.savedImagePath = "img8";
                CollageEditingActivity.outputUri = (Uri) image8.getTag();
                intent = new Intent(activity, ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image9:
                CollageEditingActivity.savedImagePath = "img9";
                CollageEditingActivity.outputUri = (Uri) image9.getTag();
                intent = new Intent(activity, ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
        }
    }

    /**
     * Receives drag events for every cell. Only ACTION_DROP does work; the other cases are listed
     * but do nothing. Returning true for every event, ACTION_DRAG_STARTED included, is what keeps
     * each cell registered for the rest of the drag so that it can receive the drop.
     */
    @Override
    public boolean onDrag(View endDraggedView, DragEvent dragEvent) {
        int action = dragEvent.getAction();
        switch (action) {
            case DragEvent.ACTION_DRAG_STARTED:
                break;
            case DragEvent.ACTION_DRAG_ENTERED:
                break;
            case DragEvent.ACTION_DRAG_EXITED:
                break;
            // The receiving view is the cell under the finger; the source view comes from the
            // local state that LongClickDragStarter attached when the drag began.
            case DragEvent.ACTION_DROP:
                // This cast assumes the drag was started by LongClickDragStarter in this fragment;
                // a drag with other local state, or none, fails here.
                View startDraggedView = (View) ((DragState) dragEvent.getLocalState()).dragView;

                // Both casts require the source and the target to be ImageViews, which holds for
                // the nine TouchImageView cells.
                ImageView startDraggedImg = ((ImageView) startDraggedView);
                ImageView endDraggedImg = (ImageView) endDraggedView;

                // The source's drawable is read before the swap call, so CollageUtils receives the
                // source's image as it was before anything moves.
                Drawable startDraggedObj = ((ImageView) startDraggedView).getDrawable();

                // CollageUtils.swapDrawables gets the target twice, once as an ImageView and once
                // as a View, along with the source view and its drawable. Its return value is cast
                // to Uri, so it must return a Uri or null.
                Uri ImageResource = (Uri) CollageUtils.swapDrawables(endDraggedImg, startDraggedImg, startDraggedObj, endDraggedView);
                // That URI goes to swapTags with both views. Neither imageUris nor
                // CollageEditingActivity.collageImages is changed in this method, so a drop
                // affects only the views and their tags.
                CollageUtils.swapTags(startDraggedImg, endDraggedView, ImageResource);

                break;
            case DragEvent.ACTION_DRAG_ENDED:
                break;
        }
        // Returned for every action, including unknown ones, so the cells accept every drag event
        // offered to them.
        return true;
    }



    /**
     * Carries the source view of a drag from onLongClick to onDrag through the drag's local state.
     */
    public class DragState {
        /**
         * Public and mutable; onDrag reads it once, at the drop.
         */
        public View dragView;

        public DragState(View dragView) {
            this.dragView = dragView;
        }
    }

    /**
     * Starts a drag from whichever cell was long-pressed.
     */
    public final class LongClickDragStarter implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View v) {
            // The ClipData is an empty plain-text placeholder, since onDrag reads only the local
            // state. The shadow is drawn from the pressed view itself, and flags 0 keep the drag
            // inside this app's window.
            v.startDrag(ClipData.newPlainText("", ""),
                    new View.DragShadowBuilder(v),
                    new DragState(v),
                    0);
            // Returning true consumes the long press, so releasing the finger does not also fire
            // onClick and open the editor.
            return true;
        }
    }

    /**
     * Does nothing beyond the base class; the cells are not reloaded on resume.
     */
    @Override
    public void onResume() {
        super.onResume();

    }
}
