/*
 * Builds a seven-photo collage screen and lets the user edit, rearrange and style its slots.
 * onCreateView inflates the layout and wires each of the seven TouchImageView slots to this
 * fragment's click and drag handlers. It also loads the first seven picked images into the slots
 * with Picasso and stores each slot's Uri as the view tag. A tap hands the slot's name and tagged
 * Uri to ImageEditActivity through static fields on CollageEditingActivity, and onActivityResult
 * reads those same fields back to replace that slot's image; a long press starts a drag whose drop
 * swaps two slots' images and tags. The public apply and setBackground methods restyle all slots
 * or the backdrop at once, and they need onCreateView to have run first because they use the views
 * it looked up.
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
 * Acts as the click and drag listener for all seven slots itself, so onClick and onDrag tell the
 * slots apart by view id or by the view passed in, rather than by separate listener objects.
 */
public class Collage_7_1 extends Fragment implements View.OnClickListener, View.OnDragListener {
    /**
     * Static, so it is shared by every instance of this fragment. onCreateView points it at the
     * picker's own list, so the set calls in onActivityResult change that list too. Index 0 to 6
     * maps to image1 to image7.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    public View rootView;
    /**
     * Holds the seven slots. applyContainerMargin changes its margins, and its layout params must
     * be FrameLayout.LayoutParams for the cast there to work.
     */
    public LinearLayout container;
    /**
     * Backdrop behind the slots; both setBackground methods set its drawable and its background
     * color together.
     */
    public ImageView background;
    /**
     * The seven photo slots, in the same order as the indexes of imageUris and the names img1 to
     * img7 used in the edit round trip.
     */
    public TouchImageView image1, image2, image3, image4, image5, image6,
            image7;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the parent
        // itself; passing the parent still lets the root's layout params be resolved.
        this.rootView = inflater.inflate(R.layout.fragment_collage_7_1, container, false);
        // Must run before the Picasso loads below. Those loads index this list from 0 to 6, so it
        // needs at least seven entries or get throws IndexOutOfBoundsException.
        imageUris = ImagePickerActivity.selectedImageUris;
        this.container = this.rootView.findViewById(R.id.fl_Container_Fragment);
        this.background = this.rootView.findViewById(R.id.iv_Background);
        this.image1 = this.rootView.findViewById(R.id.iv_Image1);
        // Each slot gets the same three hooks: a long press starts a drag, a tap opens the editor,
        // and the slot accepts drops. setClipToOutline clips the slot's drawing to its outline.
        this.image1.setOnLongClickListener(new DragLongClickListener());
        this.image1.setOnClickListener(this);
        this.image1.setOnDragListener(this);
        this.image1.setClipToOutline(true);
        this.image2 = this.rootView.findViewById(R.id.iv_Image2);
        this.image2.setOnLongClickListener(new DragLongClickListener());
        this.image2.setOnClickListener(this);
        this.image2.setOnDragListener(this);
        this.image2.setClipToOutline(true);
        this.image3 = this.rootView.findViewById(R.id.iv_Image3);
        this.image3.setOnLongClickListener(new DragLongClickListener());
        this.image3.setOnClickListener(this);
        this.image3.setOnDragListener(this);
        this.image3.setClipToOutline(true);
        this.image4 = this.rootView.findViewById(R.id.iv_Image4);
        this.image4.setOnLongClickListener(new DragLongClickListener());
        this.image4.setOnClickListener(this);
        this.image4.setOnDragListener(this);
        this.image4.setClipToOutline(true);
        this.image5 = this.rootView.findViewById(R.id.iv_Image5);
        this.image5.setOnLongClickListener(new DragLongClickListener());
        this.image5.setOnClickListener(this);
        this.image5.setOnDragListener(this);
        this.image5.setClipToOutline(true);
        this.image6 = this.rootView.findViewById(R.id.iv_Image6);
        this.image6.setOnLongClickListener(new DragLongClickListener());
        this.image6.setOnClickListener(this);
        this.image6.setOnDragListener(this);
        this.image6.setClipToOutline(true);
        this.image7 = this.rootView.findViewById(R.id.iv_Image7);
        this.image7.setOnLongClickListener(new DragLongClickListener());
        this.image7.setOnClickListener(this);
        this.image7.setOnDragListener(this);
        this.image7.setClipToOutline(true);
        // The Uri's string form is passed to new File as a path, so the Uri is expected to hold a
        // plain file path. If that file cannot be read, the error drawable set below is shown
        // instead.
        RequestCreator minFit = Picasso.with(this.getActivity()).load(new File(imageUris.get(0).toString()));
        // resize with centerInside scales the decoded bitmap to fit within 700 by 700 pixels while
        // keeping its aspect ratio; for example, a 4000 by 3000 photo becomes 700 by 525.
        minFit.resize(700, 700).centerInside();
        // ic_add shows while the load is pending and no_image shows if it fails, so the slot
        // displays something both during loading and after a failure.
        minFit.placeholder(R.drawable.ic_add);
        minFit.error(R.drawable.no_image);
        TouchImageView touchImageView = this.image1;
        // Picasso loads asynchronously and no completion callback is given, so onCreateView
        // returns before the bitmaps are in place.
        minFit.into(touchImageView, null);
        // Slots 2 to 7 repeat the same request, with index n-1 of imageUris going to imageN; keep
        // index and view paired when changing any of these blocks.
        minFit = Picasso.with(this.getActivity()).load(new File(imageUris.get(1).toString()));
        minFit.resize(700, 700).centerInside();
        minFit.placeholder(R.drawable.ic_add);
        minFit.error(R.drawable.no_image);
        touchImageView = this.image2;
        minFit.into(touchImageView, null);
        minFit = Picasso.with(this.getActivity()).load(new File(imageUris.get(2).toString()));
        minFit.resize(700, 700).centerInside();
        minFit.placeholder(R.drawable.ic_add);
        minFit.error(R.drawable.no_image);
        touchImageView = this.image3;
        minFit.into(touchImageView, null);
        minFit = Picasso.with(this.getActivity()).load(new File(imageUris.get(3).toString()));
        minFit.resize(700, 700).centerInside();
        minFit.placeholder(R.drawable.ic_add);
        minFit.error(R.drawable.no_image);
        touchImageView = this.image4;
        minFit.into(touchImageView, null);
        minFit = Picasso.with(this.getActivity()).load(new File(imageUris.get(4).toString()));
        minFit.resize(700, 700).centerInside();
        minFit.placeholder(R.drawable.ic_add);
        minFit.error(R.drawable.no_image);
        touchImageView = this.image5;
        minFit.into(touchImageView, null);
        minFit = Picasso.with(this.getActivity()).load(new File(imageUris.get(5).toString()));
        minFit.resize(700, 700).centerInside();
        minFit.placeholder(R.drawable.ic_add);
        minFit.error(R.drawable.no_image);
        touchImageView = this.image6;
        minFit.into(touchImageView, null);
        minFit = Picasso.with(this.getActivity()).load(new File(imageUris.get(6).toString()));
        minFit.resize(700, 700).centerInside();
        minFit.placeholder(R.drawable.ic_add);
        minFit.error(R.drawable.no_image);
        touchImageView = this.image7;
        minFit.into(touchImageView, null);
        // Each slot's tag holds the Uri it shows. onClick hands the tag to the editor and the drop
        // handler swaps tags along with images, so the tag must follow the picture.
        this.image1.setTag(imageUris.get(0));
        this.image2.setTag(imageUris.get(1));
        this.image3.setTag(imageUris.get(2));
        this.image4.setTag(imageUris.get(3));
        this.image5.setTag(imageUris.get(4));
        this.image6.setTag(imageUris.get(5));
        this.image7.setTag(imageUris.get(6));
        return this.rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 20, started from onClick, is handled. The isImageEdited flag is
        // cleared at the end, so one result is applied at most once even if this callback runs
        // again.
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.isImageEdited) {
            // savedImagePath names the slot onClick opened. Each branch writes outputUri, the
            // edited result, into that slot's list index, view and tag, then clears the name. If
            // the name matches none of img1 to img7, nothing in the slots changes.
            if (CollageEditingActivity.savedImagePath.equals("img1")) {
                // The list, the view and the tag are updated together so all three agree on the
                // slot's picture; a later tap reads the tag, so skipping setTag would reopen the
                // old image.
                imageUris.set(0, CollageEditingActivity.outputUri);
                // Unlike the Picasso loads in onCreateView, this sets the Uri straight on the view
                // with no resize, placeholder or error drawable.
                this.image1.setImageURI(CollageEditingActivity.outputUri);
                this.image1.setTag(CollageEditingActivity.outputUri);
                // Cleared here so a later result cannot match this slot again until a new tap sets
                // the name.
                CollageEditingActivity.savedImagePath = "";
                // Called after setImageURI, so it acts on the view already showing the new
                // picture; this branch does not touch the other six slots.
                ImageEffects.clearEffect(this.image1);
                // Slot 1 goes through CollageUtils.setImageSlot while slots 2 to 7 build an ImageSlot
                // directly; both write index 0 for "img1" here.
                CollageUtils.setImageSlot("img1", 0, CollageEditingActivity.collageImages, 0);
            } else if (CollageEditingActivity.savedImagePath.equals("img2")) {
                imageUris.set(1, CollageEditingActivity.outputUri);
                this.image2.setImageURI(CollageEditingActivity.outputUri);
                this.image2.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.clearEffect(this.image2);
                // collageImages is indexed like imageUris, with slot n at index n-1, so the
                // replaced entry lines up with the image just set.
                CollageEditingActivity.collageImages.set(1, new ImageSlot("img2", 0));
            } else if (CollageEditingActivity.savedImagePath.equals("img3")) {
                imageUris.set(2, CollageEditingActivity.outputUri);
                this.image3.setImageURI(CollageEditingActivity.outputUri);
                this.image3.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.clearEffect(this.image3);
                CollageEditingActivity.collageImages.set(2, new ImageSlot("img3", 0));
            } else if (CollageEditingActivity.savedImagePath.equals("img4")) {
                imageUris.set(3, CollageEditingActivity.outputUri);
                this.image4.setImageURI(CollageEditingActivity.outputUri);
                this.image4.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.clearEffect(this.image4);
                CollageEditingActivity.collageImages.set(3, new ImageSlot("img4", 0));
            } else if (CollageEditingActivity.savedImagePath.equals("img5")) {
                imageUris.set(4, CollageEditingActivity.outputUri);
                this.image5.setImageURI(CollageEditingActivity.outputUri);
                this.image5.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.clearEffect(this.image5);
                CollageEditingActivity.collageImages.set(4, new ImageSlot("img5", 0));
            } else if (CollageEditingActivity.savedImagePath.equals("img6")) {
                imageUris.set(5, CollageEditingActivity.outputUri);
                this.image6.setImageURI(CollageEditingActivity.outputUri);
                this.image6.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.clearEffect(this.image6);
                CollageEditingActivity.collageImages.set(5, new ImageSlot("img6", 0));
            } else if (CollageEditingActivity.savedImagePath.equals("img7")) {
                imageUris.set(6, CollageEditingActivity.outputUri);
                this.image7.setImageURI(CollageEditingActivity.outputUri);
                this.image7.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.clearEffect(this.image7);
                CollageEditingActivity.collageImages.set(6, new ImageSlot("img7", 0));
            }
            CollageEditingActivity.isImageEdited = false;
        }
    }

    /**
     * id is a drawable resource id. The color fills wherever the drawable is transparent or does
     * not cover the view.
     */
    public void setBackgroundImage(int id, int customColor) {
        this.background.setImageResource(id);
        this.background.setBackgroundColor(customColor);
    }

    /**
     * Bitmap counterpart of setBackgroundImage. Both methods replace the drawable and the color
     * together, so changing only one still overwrites the other with the value passed.
     */
    public void setBackgroundBitmap(Bitmap bitmap, int customColor) {
        this.background.setImageBitmap(bitmap);
        this.background.setBackgroundColor(customColor);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The same margin goes to all seven slots, so they cannot differ; the unit is whatever
     * TouchImageView.setInnerMargin uses.
     */
    public void applyInnerMargin(int margin) {
        this.image1.setInnerMargin(margin);
        this.image2.setInnerMargin(margin);
        this.image3.setInnerMargin(margin);
        this.image4.setInnerMargin(margin);
        this.image5.setInnerMargin(margin);
        this.image6.setInnerMargin(margin);
        this.image7.setInnerMargin(margin);
    }

    public void applyCornerRadius(int progress) {
        // progress / 4 is integer division done before the float cast, so the radius moves in
        // whole steps: 10 gives 2.0, 3 gives 0.0 and 100 gives 25.0.
        float newProgress = (float) (progress / 4);
        this.image1.setCORNER_RADIUS(newProgress);
        this.image2.setCORNER_RADIUS(newProgress);
        this.image3.setCORNER_RADIUS(newProgress);
        this.image4.setCORNER_RADIUS(newProgress);
        this.image5.setCORNER_RADIUS(newProgress);
        this.image6.setCORNER_RADIUS(newProgress);
        this.image7.setCORNER_RADIUS(newProgress);
    }

    public void applyContainerMargin(int margin) {
        // The container's parent must be a FrameLayout, since its params are cast to
        // FrameLayout.LayoutParams below; any other params type throws ClassCastException.
        ViewGroup.LayoutParams layParam = this.container.getLayoutParams();
        ((FrameLayout.LayoutParams) layParam).setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        // Half of margin goes on every side, so the total gap across the container equals margin:
        // 30 gives 15 on each side, and an odd 7 gives 3 after integer division. setLayoutParams
        // is called again so the new margins take effect in a layout pass.
        this.container.setLayoutParams(layParam);
    }

    public void applyRotation(int progress) {
        // Math.abs turns negative input into positive degrees, so -30 and 30 both turn each slot
        // 30 degrees clockwise about its own pivot. The slots rotate one by one, not as one group.
        this.image1.setRotation(Math.abs(progress));
        this.image2.setRotation(Math.abs(progress));
        this.image3.setRotation(Math.abs(progress));
        this.image4.setRotation(Math.abs(progress));
        this.image5.setRotation(Math.abs(progress));
        this.image6.setRotation(Math.abs(progress));
        this.image7.setRotation(Math.abs(progress));
    }

    /**
     * 0 calls clearEffect on every slot and 1 to 22 call the matching ImageEffects.applyEffectN on
     * all seven; any other value changes nothing. Each slot always gets the same call as the
     * others.
     */
    public void applyEffect(int effectId) {
        if (effectId == 0) {
            ImageEffects.clearEffect(this.image1);
            ImageEffects.clearEffect(this.image2);
            ImageEffects.clearEffect(this.image3);
            ImageEffects.clearEffect(this.image4);
            ImageEffects.clearEffect(this.image5);
            ImageEffects.clearEffect(this.image6);
            ImageEffects.clearEffect(this.image7);
        } else if (effectId == 1) {
            ImageEffects.applyEffect1(this.image1);
            ImageEffects.applyEffect1(this.image2);
            ImageEffects.applyEffect1(this.image3);
            ImageEffects.applyEffect1(this.image4);
            ImageEffects.applyEffect1(this.image5);
            ImageEffects.applyEffect1(this.image6);
            ImageEffects.applyEffect1(this.image7);
        } else if (effectId == 2) {
            ImageEffects.applyEffect2(this.image1);
            ImageEffects.applyEffect2(this.image2);
            ImageEffects.applyEffect2(this.image3);
            ImageEffects.applyEffect2(this.image4);
            ImageEffects.applyEffect2(this.image5);
            ImageEffects.applyEffect2(this.image6);
            ImageEffects.applyEffect2(this.image7);
        } else if (effectId == 3) {
            ImageEffects.applyEffect3(this.image1);
            ImageEffects.applyEffect3(this.image2);
            ImageEffects.applyEffect3(this.image3);
            ImageEffects.applyEffect3(this.image4);
            ImageEffects.applyEffect3(this.image5);
            ImageEffects.applyEffect3(this.image6);
            ImageEffects.applyEffect3(this.image7);
        } else if (effectId == 4) {
            ImageEffects.applyEffect4(this.image1);
            ImageEffects.applyEffect4(this.image2);
            ImageEffects.applyEffect4(this.image3);
            ImageEffects.applyEffect4(this.image4);
            ImageEffects.applyEffect4(this.image5);
            ImageEffects.applyEffect4(this.image6);
            ImageEffects.applyEffect4(this.image7);
        } else if (effectId == 5) {
            ImageEffects.applyEffect5(this.image1);
            ImageEffects.applyEffect5(this.image2);
            ImageEffects.applyEffect5(this.image3);
            ImageEffects.applyEffect5(this.image4);
            ImageEffects.applyEffect5(this.image5);
            ImageEffects.applyEffect5(this.image6);
            ImageEffects.applyEffect5(this.image7);
        } else if (effectId == 6) {
            ImageEffects.applyEffect6(this.image1);
            ImageEffects.applyEffect6(this.image2);
            ImageEffects.applyEffect6(this.image3);
            ImageEffects.applyEffect6(this.image4);
            ImageEffects.applyEffect6(this.image5);
            ImageEffects.applyEffect6(this.image6);
            ImageEffects.applyEffect6(this.image7);
        } else if (effectId == 7) {
            ImageEffects.applyEffect7(this.image1);
            ImageEffects.applyEffect7(this.image2);
            ImageEffects.applyEffect7(this.image3);
            ImageEffects.applyEffect7(this.image4);
            ImageEffects.applyEffect7(this.image5);
            ImageEffects.applyEffect7(this.image6);
            ImageEffects.applyEffect7(this.image7);
        } else if (effectId == 8) {
            ImageEffects.applyEffect8(this.image1);
            ImageEffects.applyEffect8(this.image2);
            ImageEffects.applyEffect8(this.image3);
            ImageEffects.applyEffect8(this.image4);
            ImageEffects.applyEffect8(this.image5);
            ImageEffects.applyEffect8(this.image6);
            ImageEffects.applyEffect8(this.image7);
        } else if (effectId == 9) {
            ImageEffects.applyEffect9(this.image1);
            ImageEffects.applyEffect9(this.image2);
            ImageEffects.applyEffect9(this.image3);
            ImageEffects.applyEffect9(this.image4);
            ImageEffects.applyEffect9(this.image5);
            ImageEffects.applyEffect9(this.image6);
            ImageEffects.applyEffect9(this.image7);
        } else if (effectId == 10) {
            ImageEffects.applyEffect10(this.image1);
            ImageEffects.applyEffect10(this.image2);
            ImageEffects.applyEffect10(this.image3);
            ImageEffects.applyEffect10(this.image4);
            ImageEffects.applyEffect10(this.image5);
            ImageEffects.applyEffect10(this.image6);
            ImageEffects.applyEffect10(this.image7);
        } else if (effectId == 11) {
            ImageEffects.applyEffect11(this.image1);
            ImageEffects.applyEffect11(this.image2);
            ImageEffects.applyEffect11(this.image3);
            ImageEffects.applyEffect11(this.image4);
            ImageEffects.applyEffect11(this.image5);
            ImageEffects.applyEffect11(this.image6);
            ImageEffects.applyEffect11(this.image7);
        } else if (effectId == 12) {
            ImageEffects.applyEffect12(this.image1);
            ImageEffects.applyEffect12(this.image2);
            ImageEffects.applyEffect12(this.image3);
            ImageEffects.applyEffect12(this.image4);
            ImageEffects.applyEffect12(this.image5);
            ImageEffects.applyEffect12(this.image6);
            ImageEffects.applyEffect12(this.image7);
        } else if (effectId == 13) {
            ImageEffects.applyEffect13(this.image1);
            ImageEffects.applyEffect13(this.image2);
            ImageEffects.applyEffect13(this.image3);
            ImageEffects.applyEffect13(this.image4);
            ImageEffects.applyEffect13(this.image5);
            ImageEffects.applyEffect13(this.image6);
            ImageEffects.applyEffect13(this.image7);
        } else if (effectId == 14) {
            ImageEffects.applyEffect14(this.image1);
            ImageEffects.applyEffect14(this.image2);
            ImageEffects.applyEffect14(this.image3);
            ImageEffects.applyEffect14(this.image4);
            ImageEffects.applyEffect14(this.image5);
            ImageEffects.applyEffect14(this.image6);
            ImageEffects.applyEffect14(this.image7);
        } else if (effectId == 15) {
            ImageEffects.applyEffect15(this.image1);
            ImageEffects.applyEffect15(this.image2);
            ImageEffects.applyEffect15(this.image3);
            ImageEffects.applyEffect15(this.image4);
            ImageEffects.applyEffect15(this.image5);
            ImageEffects.applyEffect15(this.image6);
            ImageEffects.applyEffect15(this.image7);
        } else if (effectId == 16) {
            ImageEffects.applyEffect16(this.image1);
            ImageEffects.applyEffect16(this.image2);
            ImageEffects.applyEffect16(this.image3);
            ImageEffects.applyEffect16(this.image4);
            ImageEffects.applyEffect16(this.image5);
            ImageEffects.applyEffect16(this.image6);
            ImageEffects.applyEffect16(this.image7);
        } else if (effectId == 17) {
            ImageEffects.applyEffect17(this.image1);
            ImageEffects.applyEffect17(this.image2);
            ImageEffects.applyEffect17(this.image3);
            ImageEffects.applyEffect17(this.image4);
            ImageEffects.applyEffect17(this.image5);
            ImageEffects.applyEffect17(this.image6);
            ImageEffects.applyEffect17(this.image7);
        } else if (effectId == 18) {
            ImageEffects.applyEffect18(this.image1);
            ImageEffects.applyEffect18(this.image2);
            ImageEffects.applyEffect18(this.image3);
            ImageEffects.applyEffect18(this.image4);
            ImageEffects.applyEffect18(this.image5);
            ImageEffects.applyEffect18(this.image6);
            ImageEffects.applyEffect18(this.image7);
        } else if (effectId == 19) {
            ImageEffects.applyEffect19(this.image1);
            ImageEffects.applyEffect19(this.image2);
            ImageEffects.applyEffect19(this.image3);
            ImageEffects.applyEffect19(this.image4);
            ImageEffects.applyEffect19(this.image5);
            ImageEffects.applyEffect19(this.image6);
            ImageEffects.applyEffect19(this.image7);
        } else if (effectId == 20) {
            ImageEffects.applyEffect20(this.image1);
            ImageEffects.applyEffect20(this.image2);
            ImageEffects.applyEffect20(this.image3);
            ImageEffects.applyEffect20(this.image4);
            ImageEffects.applyEffect20(this.image5);
            ImageEffects.applyEffect20(this.image6);
            ImageEffects.applyEffect20(this.image7);
        } else if (effectId == 21) {
            ImageEffects.applyEffect21(this.image1);
            ImageEffects.applyEffect21(this.image2);
            ImageEffects.applyEffect21(this.image3);
            ImageEffects.applyEffect21(this.image4);
            ImageEffects.applyEffect21(this.image5);
            ImageEffects.applyEffect21(this.image6);
            ImageEffects.applyEffect21(this.image7);
        } else if (effectId == 22) {
            ImageEffects.applyEffect22(this.image1);
            ImageEffects.applyEffect22(this.image2);
            ImageEffects.applyEffect22(this.image3);
            ImageEffects.applyEffect22(this.image4);
            ImageEffects.applyEffect22(this.image5);
            ImageEffects.applyEffect22(this.image6);
            ImageEffects.applyEffect22(this.image7);
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Only the seven slot ids have cases; any other id falls to default and does nothing.
        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.savedImagePath = "img1";
                // The tag, set in onCreateView and kept current by edits and drops, is the Uri
                // sent to the editor. outputUri serves both as this input and as the result read
                // in onActivityResult.
                CollageEditingActivity.outputUri = (Uri) this.image1.getTag();
                intent = new Intent(this.getActivity(), ImageEditActivity.class);
                // Started from the fragment rather than the activity, so the result returns to
                // this fragment's onActivityResult with request code 20.
                this.startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.savedImagePath = "img2";
                CollageEditingActivity.outputUri = (Uri) this.image2.getTag();
                intent = new Intent(this.getActivity(), ImageEditActivity.class);
                this.startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.savedImagePath = "img3";
                CollageEditingActivity.outputUri = (Uri) this.image3.getTag();
                intent = new Intent(this.getActivity(), ImageEditActivity.class);
                this.startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.savedImagePath = "img4";
                CollageEditingActivity.outputUri = (Uri) this.image4.getTag();
                intent = new Intent(this.getActivity(), ImageEditActivity.class);
                this.startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image5:
                CollageEditingActivity.savedImagePath = "img5";
                CollageEditingActivity.outputUri = (Uri) this.image5.getTag();
                intent = new Intent(this.getActivity(), ImageEditActivity.class);
                this.startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image6:
                CollageEditingActivity.savedImagePath = "img6";
                CollageEditingActivity.outputUri = (Uri) this.image6.getTag();
                intent = new Intent(this.getActivity(), ImageEditActivity.class);
                this.startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image7:
                CollageEditingActivity.savedImagePath = "img7";
                CollageEditingActivity.outputUri = (Uri) this.image7.getTag();
                intent = new Intent(this.getActivity(), ImageEditActivity.class);
                this.startActivityForResult(intent, 20);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        // Action 1 is DragEvent.ACTION_DRAG_STARTED and 3 is ACTION_DROP; every other action is
        // ignored but still returns true.
        switch (event.getAction()) {
            case 1:
                // Nothing to do at the start of a drag. The true returned below is what keeps this
                // slot receiving events for the drag, including the drop.
                break;
            case 3:
                // Dropped: swap the dragged image with the one under the drop point
                ImageView dropTarget = (ImageView) v;
                // The local state is only available to views in the same activity, and here the
                // drag always starts from one of these slots.
                Object draggingTag = ((DragState) event.getLocalState()).image;
                // Images are swapped first, and the Uri that swapDrawables returns is passed to
                // swapTags. That keeps each slot's tag matched to its new drawable, which later
                // clicks rely on.
                CollageUtils.swapTags((ImageView) draggingTag, v, (Uri) CollageUtils.swapDrawables(dropTarget, (ImageView) draggingTag, ((ImageView) draggingTag).getDrawable(), v));
                break;
        }
        // Returning true for ACTION_DRAG_STARTED registers this view's interest in the drag;
        // returning false there would stop the drop from reaching it.
        return true;
    }

    /**
     * Each slot gets its own instance, but the listener holds no state and only starts a drag for
     * whichever view was pressed.
     */
    public final class DragLongClickListener implements View.OnLongClickListener {
        private DragLongClickListener() {
        }

        @Override
        public boolean onLongClick(View v) {
            // The clip is empty plain text because the drop handler uses only the local state. The
            // shadow is the pressed view drawn as it looks, and flags 0 keep the drag inside this
            // window.
            v.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(v), new DragState(v), 0);
            // Returning true consumes the long press, so releasing it does not also fire onClick
            // and open the editor.
            return true;
        }
    }

    /**
     * Carries the dragged slot as the drag's local state, so onDrag can find the source view at
     * drop time.
     */
    public class DragState {
        public ImageView image;

        public DragState(View v) {
            // The cast limits drag sources to ImageView; the long-click listener is set only on
            // the TouchImageView slots, which are ImageViews.
            this.image = (ImageView) v;
        }
    }
}
