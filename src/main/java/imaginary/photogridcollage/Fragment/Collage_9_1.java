/*
 * Shows a nine-slot photo collage and lets the hosting screen restyle every slot at once: corner
 * radius, filter, inner margin, rotation, container margin and background. Each slot's photo is
 * loaded from the shared picked-image list, and the slot view keeps its current Uri as its tag.
 * Tapping a slot records which slot it was and its Uri in static fields of CollageEditingActivity,
 * then opens ImageEditActivity. The edit result comes back through onActivityResult, which writes
 * the new Uri into the list, the view, the tag and collageImages. A long press starts a drag that
 * carries the source view, and a drop on another slot swaps the two slots' pictures and tags
 * through CollageUtils. The public apply and background methods use views bound in onCreateView,
 * so they must not be called before it has run.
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
 * Acts as the click and drag listener for all nine slots, so onClick and onDrag tell the slots
 * apart by view id or by the view passed in.
 */
public class Collage_9_1 extends Fragment implements View.OnClickListener, View.OnDragListener {
    /**
     * Layout that holds the slots; applyContainerMargin changes its margins inside its FrameLayout
     * parent.
     */
    public LinearLayout container;
    /**
     * Static, so every instance of this fragment shares one list. onCreateView points it at the
     * picker's list, and indexes 0 to 8 map to image1 to image9.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    public View rootView;
    /**
     * Sits behind the slots and shows the chosen background drawable or bitmap over a solid
     * colour.
     */
    public ImageView background;
    /**
     * The nine slots. Each one's tag holds the Uri of the picture it shows, and onClick, onDrag
     * and onActivityResult all rely on that tag.
     */
    public TouchImageView image1, image2, image3, image4, image5, image6, image7, image8, image9;

    public Collage_9_1() {
    }

    /**
     * Inflates the layout, wires the same listeners to every slot, starts loading the nine
     * pictures and tags each slot with its Uri.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container_, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_collage_9_1, container_, false);
        // Only the reference is assigned, so later imageUris.set calls change the same list object
        // the picker field refers to while it still points there. The list needs at least nine
        // entries, or the get calls below throw IndexOutOfBoundsException.
        imageUris = ImagePickerActivity.selectedImageUris;
        container = (LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);
        background = (ImageView) rootView.findViewById(R.id.iv_Background);

        // Each slot gets the same four setup steps. The long press starts a drag, the click opens
        // the editor, and the drag listener accepts drops from other slots.
        image1 = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
        image1.setOnLongClickListener(new DragStartListener());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        // Clips drawing to the view's outline, so corner rounding also trims the picture.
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

        image4 = (TouchImageView) rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new DragStartListener());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setClipToOutline(true);

        image5 = (TouchImageView) rootView.findViewById(R.id.iv_Image5);
        image5.setOnLongClickListener(new DragStartListener());
        image5.setOnClickListener(this);
        image5.setOnDragListener(this);
        image5.setClipToOutline(true);

        image6 = (TouchImageView) rootView.findViewById(R.id.iv_Image6);
        image6.setOnLongClickListener(new DragStartListener());
        image6.setOnClickListener(this);
        image6.setOnDragListener(this);
        image6.setClipToOutline(true);

        image7 = (TouchImageView) rootView.findViewById(R.id.iv_Image7);
        image7.setOnLongClickListener(new DragStartListener());
        image7.setOnClickListener(this);
        image7.setOnDragListener(this);
        image7.setClipToOutline(true);

        image8 = (TouchImageView) rootView.findViewById(R.id.iv_Image8);
        image8.setOnLongClickListener(new DragStartListener());
        image8.setOnClickListener(this);
        image8.setOnDragListener(this);
        image8.setClipToOutline(true);

        image9 = (TouchImageView) rootView.findViewById(R.id.iv_Image9);
        image9.setOnLongClickListener(new DragStartListener());
        image9.setOnClickListener(this);
        image9.setOnDragListener(this);
        image9.setClipToOutline(true);

        // The Uri's string form is used as a file path. Picasso scales the picture to fit inside
        // 700 by 700 pixels while keeping its aspect ratio: a 1400 by 700 photo becomes 700 by
        // 350. It shows ic_add while loading and no_image if the file cannot be read. The null
        // argument means no load callback.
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
        RequestCreator request8 = Picasso.with(getActivity()).load(new File(imageUris.get(7).toString()));
        request8.resize(700, 700).centerInside();
        request8.placeholder(R.drawable.ic_add);
        request8.error(R.drawable.no_image);
        request8.into(image8, null);
        RequestCreator request9 = Picasso.with(getActivity()).load(new File(imageUris.get(8).toString()));
        request9.resize(700, 700).centerInside();
        request9.placeholder(R.drawable.ic_add);
        request9.error(R.drawable.no_image);
        request9.into(image9, null);

        // Tags are set right away, while the loads above are still running, so click and drag
        // already see each slot's Uri before its picture appears.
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
     * Every slot gets a quarter of the given value, using integer division: 20 gives 5, and any
     * value from 0 to 3 gives 0.
     */
    public void applyCornerRadius(int cornerRadius) {
        image1.setCORNER_RADIUS(cornerRadius / 4);
        image2.setCORNER_RADIUS(cornerRadius / 4);
        image3.setCORNER_RADIUS(cornerRadius / 4);
        image4.setCORNER_RADIUS(cornerRadius / 4);
        image5.setCORNER_RADIUS(cornerRadius / 4);
        image6.setCORNER_RADIUS(cornerRadius / 4);
        image7.setCORNER_RADIUS(cornerRadius / 4);
        image8.setCORNER_RADIUS(cornerRadius / 4);
        image9.setCORNER_RADIUS(cornerRadius / 4);
    }

    /**
     * Applies the same effect to all nine slots. 0 clears the effect, 1 to 22 each pick the
     * matching ImageEffects method, and any other number leaves the slots unchanged.
     */
    public void applyEffect(int filterNumber) {

        // Branch 0 removes the effect; onActivityResult also clears the effect on a single slot
        // after that slot is edited.
        if (filterNumber == 0) {
            ImageEffects.clearFilter(image1);
            ImageEffects.clearFilter(image2);
            ImageEffects.clearFilter(image3);
            ImageEffects.clearFilter(image4);
            ImageEffects.clearFilter(image5);
            ImageEffects.clearFilter(image6);
            ImageEffects.clearFilter(image7);
            ImageEffects.clearFilter(image8);
            ImageEffects.clearFilter(image9);
        } else if (filterNumber == 1) {
            // Every branch from 1 to 22 has the same form: one call per slot, from image1 to
            // image9.
            ImageEffects.applyFilter1(image1);
            ImageEffects.applyFilter1(image2);
            ImageEffects.applyFilter1(image3);
            ImageEffects.applyFilter1(image4);
            ImageEffects.applyFilter1(image5);
            ImageEffects.applyFilter1(image6);
            ImageEffects.applyFilter1(image7);
            ImageEffects.applyFilter1(image8);
            ImageEffects.applyFilter1(image9);
        } else if (filterNumber == 2) {
            ImageEffects.applyFilter2(image1);
            ImageEffects.applyFilter2(image2);
            ImageEffects.applyFilter2(image3);
            ImageEffects.applyFilter2(image4);
            ImageEffects.applyFilter2(image5);
            ImageEffects.applyFilter2(image6);
            ImageEffects.applyFilter2(image7);
            ImageEffects.applyFilter2(image8);
            ImageEffects.applyFilter2(image9);
        } else if (filterNumber == 3) {
            ImageEffects.applyFilter3(image1);
            ImageEffects.applyFilter3(image2);
            ImageEffects.applyFilter3(image3);
            ImageEffects.applyFilter3(image4);
            ImageEffects.applyFilter3(image5);
            ImageEffects.applyFilter3(image6);
            ImageEffects.applyFilter3(image7);
            ImageEffects.applyFilter3(image8);
            ImageEffects.applyFilter3(image9);
        } else if (filterNumber == 4) {
            ImageEffects.applyFilter4(image1);
            ImageEffects.applyFilter4(image2);
            ImageEffects.applyFilter4(image3);
            ImageEffects.applyFilter4(image4);
            ImageEffects.applyFilter4(image5);
            ImageEffects.applyFilter4(image6);
            ImageEffects.applyFilter4(image7);
            ImageEffects.applyFilter4(image8);
            ImageEffects.applyFilter4(image9);
        } else if (filterNumber == 5) {
            ImageEffects.applyFilter5(image1);
            ImageEffects.applyFilter5(image2);
            ImageEffects.applyFilter5(image3);
            ImageEffects.applyFilter5(image4);
            ImageEffects.applyFilter5(image5);
            ImageEffects.applyFilter5(image6);
            ImageEffects.applyFilter5(image7);
            ImageEffects.applyFilter5(image8);
            ImageEffects.applyFilter5(image9);
        } else if (filterNumber == 6) {
            ImageEffects.applyFilter6(image1);
            ImageEffects.applyFilter6(image2);
            ImageEffects.applyFilter6(image3);
            ImageEffects.applyFilter6(image4);
            ImageEffects.applyFilter6(image5);
            ImageEffects.applyFilter6(image6);
            ImageEffects.applyFilter6(image7);
            ImageEffects.applyFilter6(image8);
            ImageEffects.applyFilter6(image9);
        } else if (filterNumber == 7) {
            ImageEffects.applyFilter7(image1);
            ImageEffects.applyFilter7(image2);
            ImageEffects.applyFilter7(image3);
            ImageEffects.applyFilter7(image4);
            ImageEffects.applyFilter7(image5);
            ImageEffects.applyFilter7(image6);
            ImageEffects.applyFilter7(image7);
            ImageEffects.applyFilter7(image8);
            ImageEffects.applyFilter7(image9);
        } else if (filterNumber == 8) {
            ImageEffects.applyFilter8(image1);
            ImageEffects.applyFilter8(image2);
            ImageEffects.applyFilter8(image3);
            ImageEffects.applyFilter8(image4);
            ImageEffects.applyFilter8(image5);
            ImageEffects.applyFilter8(image6);
            ImageEffects.applyFilter8(image7);
            ImageEffects.applyFilter8(image8);
            ImageEffects.applyFilter8(image9);
        } else if (filterNumber == 9) {
            ImageEffects.applyFilter9(image1);
            ImageEffects.applyFilter9(image2);
            ImageEffects.applyFilter9(image3);
            ImageEffects.applyFilter9(image4);
            ImageEffects.applyFilter9(image5);
            ImageEffects.applyFilter9(image6);
            ImageEffects.applyFilter9(image7);
            ImageEffects.applyFilter9(image8);
            ImageEffects.applyFilter9(image9);
        } else if (filterNumber == 10) {
            ImageEffects.applyFilter10(image1);
            ImageEffects.applyFilter10(image2);
            ImageEffects.applyFilter10(image3);
            ImageEffects.applyFilter10(image4);
            ImageEffects.applyFilter10(image5);
            ImageEffects.applyFilter10(image6);
            ImageEffects.applyFilter10(image7);
            ImageEffects.applyFilter10(image8);
            ImageEffects.applyFilter10(image9);
        } else if (filterNumber == 11) {
            ImageEffects.applyFilter11(image1);
            ImageEffects.applyFilter11(image2);
            ImageEffects.applyFilter11(image3);
            ImageEffects.applyFilter11(image4);
            ImageEffects.applyFilter11(image5);
            ImageEffects.applyFilter11(image6);
            ImageEffects.applyFilter11(image7);
            ImageEffects.applyFilter11(image8);
            ImageEffects.applyFilter11(image9);
        } else if (filterNumber == 12) {
            ImageEffects.applyFilter12(image1);
            ImageEffects.applyFilter12(image2);
            ImageEffects.applyFilter12(image3);
            ImageEffects.applyFilter12(image4);
            ImageEffects.applyFilter12(image5);
            ImageEffects.applyFilter12(image6);
            ImageEffects.applyFilter12(image7);
            ImageEffects.applyFilter12(image8);
            ImageEffects.applyFilter12(image9);
        } else if (filterNumber == 13) {
            ImageEffects.applyFilter13(image1);
            ImageEffects.applyFilter13(image2);
            ImageEffects.applyFilter13(image3);
            ImageEffects.applyFilter13(image4);
            ImageEffects.applyFilter13(image5);
            ImageEffects.applyFilter13(image6);
            ImageEffects.applyFilter13(image7);
            ImageEffects.applyFilter13(image8);
            ImageEffects.applyFilter13(image9);
        } else if (filterNumber == 14) {
            ImageEffects.applyFilter14(image1);
            ImageEffects.applyFilter14(image2);
            ImageEffects.applyFilter14(image3);
            ImageEffects.applyFilter14(image4);
            ImageEffects.applyFilter14(image5);
            ImageEffects.applyFilter14(image6);
            ImageEffects.applyFilter14(image7);
            ImageEffects.applyFilter14(image8);
            ImageEffects.applyFilter14(image9);
        } else if (filterNumber == 15) {
            ImageEffects.applyFilter15(image1);
            ImageEffects.applyFilter15(image2);
            ImageEffects.applyFilter15(image3);
            ImageEffects.applyFilter15(image4);
            ImageEffects.applyFilter15(image5);
            ImageEffects.applyFilter15(image6);
            ImageEffects.applyFilter15(image7);
            ImageEffects.applyFilter15(image8);
            ImageEffects.applyFilter15(image9);
        } else if (filterNumber == 16) {
            ImageEffects.applyFilter16(image1);
            ImageEffects.applyFilter16(image2);
            ImageEffects.applyFilter16(image3);
            ImageEffects.applyFilter16(image4);
            ImageEffects.applyFilter16(image5);
            ImageEffects.applyFilter16(image6);
            ImageEffects.applyFilter16(image7);
            ImageEffects.applyFilter16(image8);
            ImageEffects.applyFilter16(image9);
        } else if (filterNumber == 17) {
            ImageEffects.applyFilter17(image1);
            ImageEffects.applyFilter17(image2);
            ImageEffects.applyFilter17(image3);
            ImageEffects.applyFilter17(image4);
            ImageEffects.applyFilter17(image5);
            ImageEffects.applyFilter17(image6);
            ImageEffects.applyFilter17(image7);
            ImageEffects.applyFilter17(image8);
            ImageEffects.applyFilter17(image9);
        } else if (filterNumber == 18) {
            ImageEffects.applyFilter18(image1);
            ImageEffects.applyFilter18(image2);
            ImageEffects.applyFilter18(image3);
            ImageEffects.applyFilter18(image4);
            ImageEffects.applyFilter18(image5);
            ImageEffects.applyFilter18(image6);
            ImageEffects.applyFilter18(image7);
            ImageEffects.applyFilter18(image8);
            ImageEffects.applyFilter18(image9);
        } else if (filterNumber == 19) {
            ImageEffects.applyFilter19(image1);
            ImageEffects.applyFilter19(image2);
            ImageEffects.applyFilter19(image3);
            ImageEffects.applyFilter19(image4);
            ImageEffects.applyFilter19(image5);
            ImageEffects.applyFilter19(image6);
            ImageEffects.applyFilter19(image7);
            ImageEffects.applyFilter19(image8);
            ImageEffects.applyFilter19(image9);
        } else if (filterNumber == 20) {
            ImageEffects.applyFilter20(image1);
            ImageEffects.applyFilter20(image2);
            ImageEffects.applyFilter20(image3);
            ImageEffects.applyFilter20(image4);
            ImageEffects.applyFilter20(image5);
            ImageEffects.applyFilter20(image6);
            ImageEffects.applyFilter20(image7);
            ImageEffects.applyFilter20(image8);
            ImageEffects.applyFilter20(image9);
        } else if (filterNumber == 21) {
            ImageEffects.applyFilter21(image1);
            ImageEffects.applyFilter21(image2);
            ImageEffects.applyFilter21(image3);
            ImageEffects.applyFilter21(image4);
            ImageEffects.applyFilter21(image5);
            ImageEffects.applyFilter21(image6);
            ImageEffects.applyFilter21(image7);
            ImageEffects.applyFilter21(image8);
            ImageEffects.applyFilter21(image9);
        } else if (filterNumber == 22) {
            ImageEffects.applyFilter22(image1);
            ImageEffects.applyFilter22(image2);
            ImageEffects.applyFilter22(image3);
            ImageEffects.applyFilter22(image4);
            ImageEffects.applyFilter22(image5);
            ImageEffects.applyFilter22(image6);
            ImageEffects.applyFilter22(image7);
            ImageEffects.applyFilter22(image8);
            ImageEffects.applyFilter22(image9);
        }

    }

    /**
     * Passes the same inner margin to all nine slots unchanged, unlike the corner radius, which is
     * divided by 4.
     */
    public void applyInnerMargin(int innerMargin) {
        image1.setInnerMargin(innerMargin);
        image2.setInnerMargin(innerMargin);
        image3.setInnerMargin(innerMargin);
        image4.setInnerMargin(innerMargin);
        image5.setInnerMargin(innerMargin);
        image6.setInnerMargin(innerMargin);
        image7.setInnerMargin(innerMargin);
        image8.setInnerMargin(innerMargin);
        image9.setInnerMargin(innerMargin);
    }

    /**
     * Sets both the image and the colour behind it, so a drawable with transparent parts shows the
     * colour through them.
     */
    public void setBackgroundImage(int drawableId, int color) {
        background.setImageResource(drawableId);
        background.setBackgroundColor(color);
    }

    /**
     * Bitmap form of setBackgroundImage, for backgrounds not held as a drawable resource.
     */
    public void setBackgroundBitmap(Bitmap bmp, int color) {
        background.setImageBitmap(bmp);
        background.setBackgroundColor(color);
    }

    public void applyContainerMargin(int containerMargin) {
        // The cast requires the container's parent to be a FrameLayout, or it throws
        // ClassCastException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        // Half the value goes on each side, using integer division: 30 gives 15 on all four sides,
        // and 7 gives 3.
        params.setMargins(containerMargin / 2, containerMargin / 2, containerMargin / 2, containerMargin / 2);
        // The changed params are set again so the view requests a new layout and the margins take
        // effect.
        container.setLayoutParams(params);
    }

    /**
     * Every slot is rotated by the absolute value of the angle in degrees, so -30 and 30 both
     * rotate clockwise by 30.
     */
    public void applyRotation(int angle) {
        image1.setRotation(Math.abs(angle));
        image2.setRotation(Math.abs(angle));
        image3.setRotation(Math.abs(angle));
        image4.setRotation(Math.abs(angle));
        image5.setRotation(Math.abs(angle));
        image6.setRotation(Math.abs(angle));
        image7.setRotation(Math.abs(angle));
        image8.setRotation(Math.abs(angle));
        image9.setRotation(Math.abs(angle));
    }

    /**
     * Handles the return from ImageEditActivity, started by onClick with request code 20. Which
     * slot was edited is known only from the static savedImagePath set in onClick, not from the
     * returned Intent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both checks are needed: other requests or a cancelled edit leave every slot as it was.
        if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            // The slot is replaced only when the editor has set isImageEdited; otherwise even a
            // RESULT_OK leaves everything untouched.
            if (CollageEditingActivity.isImageEdited) {
                if (CollageEditingActivity.savedImagePath.equals("img1")) {
                    // Each slot branch updates four things in the same order: the shared list, the
                    // picture, the tag, then the static slot name. Leaving out the tag would make
                    // later clicks and drags use the old Uri.
                    imageUris.set(0, CollageEditingActivity.outputUri);
                    // setImageURI loads the edited picture straight into the view, without the
                    // Picasso resize or placeholder used in onCreateView.
                    image1.setImageURI(CollageEditingActivity.outputUri);
                    image1.setTag(CollageEditingActivity.outputUri);
                    // Clearing the slot name stops a later result from being matched to this slot
                    // again.
                    CollageEditingActivity.savedImagePath = "";
                    // The effect is cleared on this slot alone, so after an edit it can differ
                    // from the other eight until applyEffect runs again.
                    ImageEffects.clearFilter(image1);
                    // Slot 0 goes through CollageUtils.setImageSlot while the other slots build an
                    // ImageSlot directly. Both take the slot name, the level 0 and the index 0.
                    CollageUtils.setImageSlot("img1", 0, CollageEditingActivity.collageImages, 0);

                } else if (CollageEditingActivity.savedImagePath.equals("img2")) {
                    imageUris.set(1, CollageEditingActivity.outputUri);
                    image2.setImageURI(CollageEditingActivity.outputUri);
                    image2.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.clearFilter(image2);
                    // Replaces the entry at this slot's index in the shared collageImages list,
                    // which must already hold at least nine entries.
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

                } else if (CollageEditingActivity.savedImagePath.equals("img9")) {
                    imageUris.set(8, CollageEditingActivity.outputUri);
                    image9.setImageURI(CollageEditingActivity.outputUri);
                    image9.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.clearFilter(image9);
                    CollageEditingActivity.collageImages.set(8, new ImageSlot("img9", 0));
                }

                // The flag is reset even if savedImagePath matched no slot, so each edit result is
                // handled at most once.
                CollageEditingActivity.isImageEdited = false;
            }

        }


    }

    /**
     * Maps the tapped slot to its name, img1 to img9, and its tagged Uri, stores both in
     * CollageEditingActivity's static fields, then opens the editor. Views other than the nine
     * slots return early without starting anything.
     */
    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.savedImagePath = "img1";
                // The editor receives the slot's current Uri through this static field, which
                // onActivityResult later reads back as the edited result.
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
            // Returning here keeps a null intent from reaching startActivityForResult.
            default:
                return;
        }
        // Calling it on the fragment sends the result to this fragment's onActivityResult. Request
        // code 20 must match the check there.
        startActivityForResult(intent, 20);
    }

    /**
     * ********************************************************************************************
     * section which does the dragging and dropping of the views
     * *********************************************************************************************
     */

    @Override
    public boolean onDrag(View view, DragEvent dragEvent) {
        // Returns true for every event; returning true on ACTION_DRAG_STARTED is what keeps the
        // slot receiving the later drop. Only ACTION_DROP changes anything.
        final int action = dragEvent.getAction();
        switch (action) {
            case DragEvent.ACTION_DRAG_STARTED:
                break;
            case DragEvent.ACTION_DROP:
                // View on which drop happens.
                ImageView target = (ImageView) view;
                // View which is dragged.
                ImageView image = (ImageView) ((DragState) dragEvent.getLocalState()).view;
                // swapDrawables exchanges pictures between the target and the dragged slot. It
                // receives the dragged slot's current drawable. The value it returns is cast to a
                // Uri and handed to swapTags for the two views.
                CollageUtils.swapTags(image, view, (Uri) CollageUtils.swapDrawables(target, image, image.getDrawable(), view));
                // Both the pictures and the tags are swapped, so each tag still names the picture
                // its slot shows. Neither imageUris nor collageImages is updated here.
                break;

            default:
                break;
        }
        return true;
    }

    /**
     * Starts a drag when a slot is long pressed. The drag shadow is the pressed slot itself, and
     * the slot view travels as local state in a DragState, which onDrag reads on drop. The clip
     * data carries nothing that this class reads. Returning true consumes the long press, so the
     * slot's click does not also open the editor.
     */
    public final class DragStartListener implements View.OnLongClickListener {

        public DragStartListener() {
        }

        @Override
        public boolean onLongClick(View view) {
            String ps = "";
            String s = "";
            ClipData data = ClipData.newPlainText(ps, s);
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
            // Local state is passed only within the app's own process, so the view reference can
            // be used as it is in onDrag. Flags 0 means a plain drag with no special options.
            view.startDrag(data, shadowBuilder, new DragState(view), 0);
            return true;
        }
    }

    /**
     * Holds the view being dragged, from onLongClick until onDrag casts it back on drop.
     */
    public class DragState {
        public View view;

        public DragState(View view) {
            this.view = view;
        }
    }

    /**
     * Only calls through to the superclass; nothing is reloaded when the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

}
