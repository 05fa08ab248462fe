/*
 * Shows six user-picked photos in one collage layout and lets the host screen restyle all of them
 * at once. onCreateView inflates the layout and sets up each of the six image views for click,
 * long click and drop. It then loads the first six picked URIs into them with Picasso and stores
 * each URI as that view's tag. The public setters (margins, corner radius, effect, background,
 * rotation) apply one value to every slot and need onCreateView to have run first, since the view
 * fields are null until then. A click leaves the slot name and its tagged URI in static fields on
 * CollageEditingActivity and opens ImageEditActivity; onActivityResult reads those statics back to
 * put the edited image into that slot. A long click starts a drag, and dropping it on a slot hands
 * both views to CollageUtils.swapDrawables and swapTags.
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
 * The fragment is the click and drag listener of every slot, so onClick and onDrag tell the slots
 * apart only by view id or by the view passed in.
 */
public class Collage_6_13 extends Fragment implements View.OnClickListener, View.OnDragListener {
    /**
     * Static, so every instance of this fragment shares it. onCreateView points it at
     * ImagePickerActivity.selectedImageUris, and from then on both names refer to one list, so the
     * set calls in onActivityResult change the picker's list too. It must hold at least six
     * entries by then.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    /**
     * Layout whose margins setOuterMargin changes; its layout params must be
     * FrameLayout.LayoutParams for that cast to succeed.
     */
    public LinearLayout container;
    /**
     * Image view behind the slots; setBackImage and setBackColor each put a picture in it and
     * paint its background color.
     */
    public ImageView background;
    /**
     * The six slots in order: slot N pairs with index N-1 of imageUris and collageImages, and with
     * the name imgN in savedImagePath.
     */
    public TouchImageView image1;
    public TouchImageView image2;
    public TouchImageView image3;
    public TouchImageView image4;
    public TouchImageView image5;
    public TouchImageView image6;
    /**
     * Root view inflated in onCreateView and returned to the framework.
     */
    public View v;

    /**
     * Each slot gets its own instance of this long-click handler; it starts the drag that onDrag
     * completes on the slot where it is dropped.
     */
    public final class LongClickDragListener implements View.OnLongClickListener {
        private LongClickDragListener() {
        }

        @Override
        public boolean onLongClick(View v) {
            // The clip is an empty plain-text clip. What onDrag needs travels as the local state
            // instead: a DragPayload wrapping the pressed view. Flags 0 mean the drag is not
            // global, so only views in this window receive it.
            v.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(v), new DragPayload(v), 0);
            // Returning true consumes the long click, so the view's click listener does not also
            // fire and open the editor.
            return true;
        }
    }

    // Carries the dragged view as the drag event's local state
    public class DragPayload {
        /**
         * Set once in the constructor; onDrag casts it to ImageView, so only image views should be
         * wrapped.
         */
        public View view;

        public DragPayload(View v) {
            this.view = v;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        this.v = inflater.inflate(R.layout.fragment_collage_6_13, container, false);
        // This runs on every view creation, so a recreated view reloads whatever the picker list
        // holds at that time, including URIs replaced by earlier edits.
        imageUris = ImagePickerActivity.selectedImageUris;
        this.container = (LinearLayout) this.v.findViewById(R.id.fl_Container_Fragment);
        this.background = (ImageView) this.v.findViewById(R.id.iv_Background);
        // Each slot gets the same four settings: long click to start a drag, click to open the
        // editor, this fragment as drop listener, and clipping of drawing to the view's outline.
        this.image1 = (TouchImageView) this.v.findViewById(R.id.iv_Image1);
        this.image1.setOnLongClickListener(new LongClickDragListener());
        this.image1.setOnClickListener(this);
        this.image1.setOnDragListener(this);
        this.image1.setClipToOutline(true);
        this.image2 = (TouchImageView) this.v.findViewById(R.id.iv_Image2);
        this.image2.setOnLongClickListener(new LongClickDragListener());
        this.image2.setOnClickListener(this);
        this.image2.setOnDragListener(this);
        this.image2.setClipToOutline(true);
        this.image3 = (TouchImageView) this.v.findViewById(R.id.iv_Image3);
        this.image3.setOnLongClickListener(new LongClickDragListener());
        this.image3.setOnClickListener(this);
        this.image3.setOnDragListener(this);
        this.image3.setClipToOutline(true);
        this.image4 = (TouchImageView) this.v.findViewById(R.id.iv_Image4);
        this.image4.setOnLongClickListener(new LongClickDragListener());
        this.image4.setOnClickListener(this);
        this.image4.setOnDragListener(this);
        this.image4.setClipToOutline(true);
        this.image5 = (TouchImageView) this.v.findViewById(R.id.iv_Image5);
        this.image5.setOnLongClickListener(new LongClickDragListener());
        this.image5.setOnClickListener(this);
        this.image5.setOnDragListener(this);
        this.image5.setClipToOutline(true);
        this.image6 = (TouchImageView) this.v.findViewById(R.id.iv_Image6);
        this.image6.setOnLongClickListener(new LongClickDragListener());
        this.image6.setOnClickListener(this);
        this.image6.setOnDragListener(this);
        this.image6.setClipToOutline(true);
        // Each URI's string form is used as a file path, so entries must be plain paths. The calls
        // get(0) to get(5) throw IndexOutOfBoundsException when fewer than six images were picked.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // Decodes the image to fit inside 700 by 700 while keeping its aspect ratio. For example,
        // a 1400 by 2100 photo scales by min(700/1400, 700/2100) = 1/3 to about 467 by 700, which
        // bounds the memory used per slot.
        request1.resize(700, 700).centerInside();
        // ic_add shows while the file loads, and no_image shows if it cannot be read or decoded.
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // Loading is asynchronous and has no callback, so the bitmap may arrive after onCreateView
        // has returned.
        request1.into(this.image1, null);
        RequestCreator request2 = Picasso.with(getActivity()).load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700).centerInside();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(this.image2, null);
        RequestCreator request3 = Picasso.with(getActivity()).load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700).centerInside();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(this.image3, null);
        RequestCreator request4 = Picasso.with(getActivity()).load(new File(imageUris.get(3).toString()));
        request4.resize(700, 700).centerInside();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(this.image4, null);
        RequestCreator request5 = Picasso.with(getActivity()).load(new File(imageUris.get(4).toString()));
        request5.resize(700, 700).centerInside();
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        request5.into(this.image5, null);
        RequestCreator request6 = Picasso.with(getActivity()).load(new File(imageUris.get(5).toString()));
        request6.resize(700, 700).centerInside();
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);
        request6.into(this.image6, null);
        // The tags hold each slot's current URI. onClick reads them to pick the image to edit, and
        // onActivityResult replaces them along with the picture, so a tag and its image must
        // change together.
        this.image1.setTag(imageUris.get(0));
        this.image2.setTag(imageUris.get(1));
        this.image3.setTag(imageUris.get(2));
        this.image4.setTag(imageUris.get(3));
        this.image5.setTag(imageUris.get(4));
        this.image6.setTag(imageUris.get(5));
        return this.v;
    }

    /**
     * Passes the same margin to all six slots; TouchImageView decides how the value is applied.
     */
    public void setInnermargin(int inner_margin) {
        this.image1.setInnerMargin(inner_margin);
        this.image2.setInnerMargin(inner_margin);
        this.image3.setInnerMargin(inner_margin);
        this.image4.setInnerMargin(inner_margin);
        this.image5.setInnerMargin(inner_margin);
        this.image6.setInnerMargin(inner_margin);
    }

    public void setCornerRadius(int corner_radius) {
        // The division is done in int before the cast, so the remainder is lost: 10 gives 2.0, 3
        // gives 0.0, and the radius only changes at every fourth input value.
        float f = (float) (corner_radius / 4);
        this.image1.setCORNER_RADIUS(f);
        this.image2.setCORNER_RADIUS(f);
        this.image3.setCORNER_RADIUS(f);
        this.image4.setCORNER_RADIUS(f);
        this.image5.setCORNER_RADIUS(f);
        this.image6.setCORNER_RADIUS(f);
    }

    /**
     * 0 resets every slot, 1 to 22 call the matching ImageEffects method on all six, and any other
     * number leaves the slots as they are. The chosen number is not stored anywhere in this class.
     */
    public void setEffect(int effect_no) {
        if (effect_no == 0) {
            ImageEffects.resetEffect(this.image1);
            ImageEffects.resetEffect(this.image2);
            ImageEffects.resetEffect(this.image3);
            ImageEffects.resetEffect(this.image4);
            ImageEffects.resetEffect(this.image5);
            ImageEffects.resetEffect(this.image6);
        } else if (effect_no == 1) {
            ImageEffects.applyEffect1(this.image1);
            ImageEffects.applyEffect1(this.image2);
            ImageEffects.applyEffect1(this.image3);
            ImageEffects.applyEffect1(this.image4);
            ImageEffects.applyEffect1(this.image5);
            ImageEffects.applyEffect1(this.image6);
        } else if (effect_no == 2) {
            ImageEffects.applyEffect2(this.image1);
            ImageEffects.applyEffect2(this.image2);
            ImageEffects.applyEffect2(this.image3);
            ImageEffects.applyEffect2(this.image4);
            ImageEffects.applyEffect2(this.image5);
            ImageEffects.applyEffect2(this.image6);
        } else if (effect_no == 3) {
            ImageEffects.applyEffect3(this.image1);
            ImageEffects.applyEffect3(this.image2);
            ImageEffects.applyEffect3(this.image3);
            ImageEffects.applyEffect3(this.image4);
            ImageEffects.applyEffect3(this.image5);
            ImageEffects.applyEffect3(this.image6);
        } else if (effect_no == 4) {
            ImageEffects.applyEffect4(this.image1);
            ImageEffects.applyEffect4(this.image2);
            ImageEffects.applyEffect4(this.image3);
            ImageEffects.applyEffect4(this.image4);
            ImageEffects.applyEffect4(this.image5);
            ImageEffects.applyEffect4(this.image6);
        } else if (effect_no == 5) {
            ImageEffects.applyEffect5(this.image1);
            ImageEffects.applyEffect5(this.image2);
            ImageEffects.applyEffect5(this.image3);
            ImageEffects.applyEffect5(this.image4);
            ImageEffects.applyEffect5(this.image5);
            ImageEffects.applyEffect5(this.image6);
        } else if (effect_no == 6) {
            ImageEffects.applyEffect6(this.image1);
            ImageEffects.applyEffect6(this.image2);
            ImageEffects.applyEffect6(this.image3);
            ImageEffects.applyEffect6(this.image4);
            ImageEffects.applyEffect6(this.image5);
            ImageEffects.applyEffect6(this.image6);
        } else if (effect_no == 7) {
            ImageEffects.applyEffect7(this.image1);
            ImageEffects.applyEffect7(this.image2);
            ImageEffects.applyEffect7(this.image3);
            ImageEffects.applyEffect7(this.image4);
            ImageEffects.applyEffect7(this.image5);
            ImageEffects.applyEffect7(this.image6);
        } else if (effect_no == 8) {
            ImageEffects.applyEffect8(this.image1);
            ImageEffects.applyEffect8(this.image2);
            ImageEffects.applyEffect8(this.image3);
            ImageEffects.applyEffect8(this.image4);
            ImageEffects.applyEffect8(this.image5);
            ImageEffects.applyEffect8(this.image6);
        } else if (effect_no == 9) {
            ImageEffects.applyEffect9(this.image1);
            ImageEffects.applyEffect9(this.image2);
            ImageEffects.applyEffect9(this.image3);
            ImageEffects.applyEffect9(this.image4);
            ImageEffects.applyEffect9(this.image5);
            ImageEffects.applyEffect9(this.image6);
        } else if (effect_no == 10) {
            ImageEffects.applyEffect10(this.image1);
            ImageEffects.applyEffect10(this.image2);
            ImageEffects.applyEffect10(this.image3);
            ImageEffects.applyEffect10(this.image4);
            ImageEffects.applyEffect10(this.image5);
            ImageEffects.applyEffect10(this.image6);
        } else if (effect_no == 11) {
            ImageEffects.applyEffect11(this.image1);
            ImageEffects.applyEffect11(this.image2);
            ImageEffects.applyEffect11(this.image3);
            ImageEffects.applyEffect11(this.image4);
            ImageEffects.applyEffect11(this.image5);
            ImageEffects.applyEffect11(this.image6);
        } else if (effect_no == 12) {
            ImageEffects.applyEffect12(this.image1);
            ImageEffects.applyEffect12(this.image2);
            ImageEffects.applyEffect12(this.image3);
            ImageEffects.applyEffect12(this.image4);
            ImageEffects.applyEffect12(this.image5);
            ImageEffects.applyEffect12(this.image6);
        } else if (effect_no == 13) {
            ImageEffects.applyEffect13(this.image1);
            ImageEffects.applyEffect13(this.image2);
            ImageEffects.applyEffect13(this.image3);
            ImageEffects.applyEffect13(this.image4);
            ImageEffects.applyEffect13(this.image5);
            ImageEffects.applyEffect13(this.image6);
        } else if (effect_no == 14) {
            ImageEffects.applyEffect14(this.image1);
            ImageEffects.applyEffect14(this.image2);
            ImageEffects.applyEffect14(this.image3);
            ImageEffects.applyEffect14(this.image4);
            ImageEffects.applyEffect14(this.image5);
            ImageEffects.applyEffect14(this.image6);
        } else if (effect_no == 15) {
            ImageEffects.applyEffect15(this.image1);
            ImageEffects.applyEffect15(this.image2);
            ImageEffects.applyEffect15(this.image3);
            ImageEffects.applyEffect15(this.image4);
            ImageEffects.applyEffect15(this.image5);
            ImageEffects.applyEffect15(this.image6);
        } else if (effect_no == 16) {
            ImageEffects.applyEffect16(this.image1);
            ImageEffects.applyEffect16(this.image2);
            ImageEffects.applyEffect16(this.image3);
            ImageEffects.applyEffect16(this.image4);
            ImageEffects.applyEffect16(this.image5);
            ImageEffects.applyEffect16(this.image6);
        } else if (effect_no == 17) {
            ImageEffects.applyEffect17(this.image1);
            ImageEffects.applyEffect17(this.image2);
            ImageEffects.applyEffect17(this.image3);
            ImageEffects.applyEffect17(this.image4);
            ImageEffects.applyEffect17(this.image5);
            ImageEffects.applyEffect17(this.image6);
        } else if (effect_no == 18) {
            ImageEffects.applyEffect18(this.image1);
            ImageEffects.applyEffect18(this.image2);
            ImageEffects.applyEffect18(this.image3);
            ImageEffects.applyEffect18(this.image4);
            ImageEffects.applyEffect18(this.image5);
            ImageEffects.applyEffect18(this.image6);
        } else if (effect_no == 19) {
            ImageEffects.applyEffect19(this.image1);
            ImageEffects.applyEffect19(this.image2);
            ImageEffects.applyEffect19(this.image3);
            ImageEffects.applyEffect19(this.image4);
            ImageEffects.applyEffect19(this.image5);
            ImageEffects.applyEffect19(this.image6);
        } else if (effect_no == 20) {
            ImageEffects.applyEffect20(this.image1);
            ImageEffects.applyEffect20(this.image2);
            ImageEffects.applyEffect20(this.image3);
            ImageEffects.applyEffect20(this.image4);
            ImageEffects.applyEffect20(this.image5);
            ImageEffects.applyEffect20(this.image6);
        } else if (effect_no == 21) {
            ImageEffects.applyEffect21(this.image1);
            ImageEffects.applyEffect21(this.image2);
            ImageEffects.applyEffect21(this.image3);
            ImageEffects.applyEffect21(this.image4);
            ImageEffects.applyEffect21(this.image5);
            ImageEffects.applyEffect21(this.image6);
        } else if (effect_no == 22) {
            ImageEffects.applyEffect22(this.image1);
            ImageEffects.applyEffect22(this.image2);
            ImageEffects.applyEffect22(this.image3);
            ImageEffects.applyEffect22(this.image4);
            ImageEffects.applyEffect22(this.image5);
            ImageEffects.applyEffect22(this.image6);
        }
    }

    /**
     * Sets both the drawable and the background color; the color shows wherever the drawable is
     * transparent or absent.
     */
    public void setBackImage(int bg_drawable, int bg_color) {
        this.background.setImageResource(bg_drawable);
        this.background.setBackgroundColor(bg_color);
    }

    /**
     * Puts the given bitmap in the background view and paints its background color, the same two
     * steps as setBackImage.
     */
    public void setBackColor(Bitmap backgroundBitmap, int bg_color) {
        this.background.setImageBitmap(backgroundBitmap);
        this.background.setBackgroundColor(bg_color);
    }

    public void setOuterMargin(int outer_margin) {
        // Throws ClassCastException unless the container's parent gives it
        // FrameLayout.LayoutParams.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.container.getLayoutParams();
        // Each side gets half the value, using integer division: 15 gives 7 per side, so 14 is
        // taken across the two sides of each axis and an odd input loses 1.
        params.setMargins(outer_margin / 2, outer_margin / 2, outer_margin / 2, outer_margin / 2);
        // Setting the params back requests a new layout pass, which is what makes the new margin
        // take effect.
        this.container.setLayoutParams(params);
    }

    /**
     * Every slot gets the same absolute angle in degrees: -30 and 30 both turn each view 30
     * degrees clockwise about its own pivot, not about the collage.
     */
    public void setRotation(int rotationProgress) {
        this.image1.setRotation(Math.abs(rotationProgress));
        this.image2.setRotation(Math.abs(rotationProgress));
        this.image3.setRotation(Math.abs(rotationProgress));
        this.image4.setRotation(Math.abs(rotationProgress));
        this.image5.setRotation(Math.abs(rotationProgress));
        this.image6.setRotation(Math.abs(rotationProgress));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 20 is the request code used in onClick. isImageEdited is
        // cleared at the end of this block, so a result is applied at most once until something
        // else sets the flag again.
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.isImageEdited) {
            // savedImagePath names the slot that onClick opened for editing, and outputUri holds
            // the edited image. An unknown name changes no slot but still clears isImageEdited.
            if (CollageEditingActivity.savedImagePath.equals("img1")) {
                // Replacing the entry in the shared list means a later onCreateView reloads the
                // edited image instead of the original.
                imageUris.set(0, CollageEditingActivity.outputUri);
                // The image is set directly rather than through Picasso, so neither the 700 by 700
                // resize nor the placeholder applies here.
                this.image1.setImageURI(CollageEditingActivity.outputUri);
                this.image1.setTag(CollageEditingActivity.outputUri);
                // Clearing the name means a second result arriving without a new click matches no
                // branch.
                CollageEditingActivity.savedImagePath = "";
                // Any effect applied through setEffect is dropped for this slot only; the other
                // five slots keep theirs.
                ImageEffects.resetEffect(this.image1);
                // Slot 1 goes through CollageUtils.setImageSlot, while slots 2 to 6 call imageSlots.set
                // directly with the same name and index pattern.
                CollageUtils.setImageSlot("img1", 0, CollageEditingActivity.collageImages, 0);
            } else if (CollageEditingActivity.savedImagePath.equals("img2")) {
                imageUris.set(1, CollageEditingActivity.outputUri);
                this.image2.setImageURI(CollageEditingActivity.outputUri);
                this.image2.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.resetEffect(this.image2);
                CollageEditingActivity.collageImages.set(1, new ImageSlot("img2", 0));
            } else if (CollageEditingActivity.savedImagePath.equals("img3")) {
                imageUris.set(2, CollageEditingActivity.outputUri);
                this.image3.setImageURI(CollageEditingActivity.outputUri);
                this.image3.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.resetEffect(this.image3);
                CollageEditingActivity.collageImages.set(2, new ImageSlot("img3", 0));
            } else if (CollageEditingActivity.savedImagePath.equals("img4")) {
                imageUris.set(3, CollageEditingActivity.outputUri);
                this.image4.setImageURI(CollageEditingActivity.outputUri);
                this.image4.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.resetEffect(this.image4);
                CollageEditingActivity.collageImages.set(3, new ImageSlot("img4", 0));
            } else if (CollageEditingActivity.savedImagePath.equals("img5")) {
                imageUris.set(4, CollageEditingActivity.outputUri);
                this.image5.setImageURI(CollageEditingActivity.outputUri);
                this.image5.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.resetEffect(this.image5);
                CollageEditingActivity.collageImages.set(4, new ImageSlot("img5", 0));
            } else if (CollageEditingActivity.savedImagePath.equals("img6")) {
                imageUris.set(5, CollageEditingActivity.outputUri);
                this.image6.setImageURI(CollageEditingActivity.outputUri);
                this.image6.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.resetEffect(this.image6);
                CollageEditingActivity.collageImages.set(5, new ImageSlot("img6", 0));
            }
            CollageEditingActivity.isImageEdited = false;
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Only the six slot ids open the editor; any other view returns before
        // startActivityForResult is called.
        switch (view.getId()) {
            case R.id.iv_Image1:
                // The intent carries no extras. The slot name and the slot's current URI are left
                // in these static fields, and onActivityResult reads them back when the result
                // arrives.
                CollageEditingActivity.savedImagePath = "img1";
                // The cast assumes the tag is a Uri, which is how onCreateView and
                // onActivityResult set it.
                CollageEditingActivity.outputUri = (Uri) this.image1.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.savedImagePath = "img2";
                CollageEditingActivity.outputUri = (Uri) this.image2.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.savedImagePath = "img3";
                CollageEditingActivity.outputUri = (Uri) this.image3.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.savedImagePath = "img4";
                CollageEditingActivity.outputUri = (Uri) this.image4.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image5:
                CollageEditingActivity.savedImagePath = "img5";
                CollageEditingActivity.outputUri = (Uri) this.image5.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image6:
                CollageEditingActivity.savedImagePath = "img6";
                CollageEditingActivity.outputUri = (Uri) this.image6.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            default:
                return;
        }
        // 20 is the request code that onActivityResult checks. Calling the fragment's own
        // startActivityForResult sends the result back to this fragment's onActivityResult.
        startActivityForResult(intent, 20);
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        // Actions 1 and 2 return true at once, and every other path also ends in true; only action
        // 3 changes anything.
        switch (event.getAction()) {
            case 1:
            case 2:
                return true;
            case 3:
                // v is the slot receiving the drop, so source is that target, while dectination is
                // the long-pressed view taken from the DragPayload.
                ImageView source = (ImageView) v;
                // Assumes every drag reaching these views carries a DragPayload, as drags started
                // by LongClickDragListener do; other local state throws ClassCastException here,
                // and a null one throws NullPointerException.
                ImageView dectination = (ImageView) ((DragPayload) event.getLocalState()).view;
                // swapDrawables gets both views and the dragged view's drawable, and its return
                // value is cast to Uri and passed with both views to swapTags. Dropping a slot on
                // itself passes the same view twice.
                CollageUtils.swapTags(dectination, v, (Uri) CollageUtils.swapDrawables(source, dectination, dectination.getDrawable(), v));
                break;
        }
        return true;
    }

    @Override
    public void onResume() {
        // Adds nothing to the superclass; slots are not reloaded on resume, so edited images reach
        // them only through onActivityResult.
        super.onResume();
    }
}
