/*
 * Shows eight user-picked images in a fixed collage layout and lets the user restyle all of them
 * at once, edit one in a separate screen, or swap two by dragging. onCreateView inflates the
 * layout and gives every image view the same click, long-click and drag handlers. It then loads
 * the first eight picked URIs with Picasso and stores each URI as its view's tag. onClick hands a
 * tag to the editor through static fields on CollageEditingActivity, onActivityResult writes the
 * edited result back into the view, its tag and selectedImages, and drops swap tags between views.
 * The styling setters act on all eight views and must run after onCreateView.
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
 * The fragment is itself the click and drag listener for all eight slots, while a separate
 * long-click listener class starts the drags.
 */
public class Collage_8_7 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Shared static list of picked image URIs, where slot n uses index n-1. onCreateView points it
     * at ImagePickerActivity.selectedImageUris, so both names refer to one list object and a set()
     * here also changes what the picker's field sees.
     */
    public static ArrayList<Uri> selectedImages = new ArrayList();
    /**
     * The eight slot views stay null until onCreateView runs, and every public setter below
     * dereferences them, so calling one earlier throws NullPointerException.
     */
    public TouchImageView imageView1, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8;
    public LinearLayout containerLayout;
    public View rootView;
    /**
     * Shows the image and background colour set by setBackgroundImage or setBackgroundBitmap.
     */
    public ImageView backgroundView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_collage_8_7, container, false);

        // The list needs at least eight entries, because get(0) through get(7) below throw
        // IndexOutOfBoundsException otherwise; any extra entries are ignored.
        selectedImages = ImagePickerActivity.selectedImageUris;


        containerLayout = (LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);

        backgroundView = rootView.findViewById(R.id.iv_Background);


        // Every slot gets the same wiring: a long press starts a drag, a tap opens the editor, and
        // the view accepts drops. setClipToOutline(true) clips drawing to the view's outline, so
        // whatever shape that outline has also bounds the image.
        imageView1 = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
        imageView1.setOnLongClickListener(new LongClickDragListener());
        imageView1.setOnClickListener(this);
        imageView1.setOnDragListener(this);
        imageView1.setClipToOutline(true);

        imageView2 = (TouchImageView) rootView.findViewById(R.id.iv_Image2);
        imageView2.setOnLongClickListener(new LongClickDragListener());
        imageView2.setOnClickListener(this);
        imageView2.setOnDragListener(this);
        imageView2.setClipToOutline(true);

        imageView3 = (TouchImageView) rootView.findViewById(R.id.iv_Image3);
        imageView3.setOnLongClickListener(new LongClickDragListener());
        imageView3.setOnClickListener(this);
        imageView3.setOnDragListener(this);
        imageView3.setClipToOutline(true);

        imageView4 = (TouchImageView) rootView.findViewById(R.id.iv_Image4);
        imageView4.setOnLongClickListener(new LongClickDragListener());
        imageView4.setOnClickListener(this);
        imageView4.setOnDragListener(this);
        imageView4.setClipToOutline(true);

        imageView5 = (TouchImageView) rootView.findViewById(R.id.iv_Image5);
        imageView5.setOnLongClickListener(new LongClickDragListener());
        imageView5.setOnClickListener(this);
        imageView5.setOnDragListener(this);
        imageView5.setClipToOutline(true);

        imageView6 = (TouchImageView) rootView.findViewById(R.id.iv_Image6);
        imageView6.setOnLongClickListener(new LongClickDragListener());
        imageView6.setOnClickListener(this);
        imageView6.setOnDragListener(this);
        imageView6.setClipToOutline(true);

        imageView7 = (TouchImageView) rootView.findViewById(R.id.iv_Image7);
        imageView7.setOnLongClickListener(new LongClickDragListener());
        imageView7.setOnClickListener(this);
        imageView7.setOnDragListener(this);
        imageView7.setClipToOutline(true);

        imageView8 = (TouchImageView) rootView.findViewById(R.id.iv_Image8);
        imageView8.setOnLongClickListener(new LongClickDragListener());
        imageView8.setOnClickListener(this);
        imageView8.setOnDragListener(this);
        imageView8.setClipToOutline(true);


        // The URI's string form is used as a plain file path, so a slot shows the picked image
        // only when that string names a readable file; otherwise Picasso shows no_image.
        // resize(700, 700).centerInside() scales the image to fit inside 700 by 700 while keeping
        // its aspect ratio, so a 2800x1400 photo decodes at 700x350. ic_add shows while loading,
        // and the null callback means no completion notice arrives.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(selectedImages.get(0).toString()));
        request1.resize(700, 700).centerInside();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        request1.into(imageView1, null);

        // Slots two to eight repeat the same request with the next index. Picasso loads
        // asynchronously, so the tags below are set before any image arrives.
        RequestCreator request2 = Picasso.with(getActivity()).load(new File(selectedImages.get(1).toString()));
        request2.resize(700, 700).centerInside();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(imageView2, null);

        RequestCreator request3 = Picasso.with(getActivity()).load(new File(selectedImages.get(2).toString()));
        request3.resize(700, 700).centerInside();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(imageView3, null);

        RequestCreator request4 = Picasso.with(getActivity()).load(new File(selectedImages.get(3).toString()));
        request4.resize(700, 700).centerInside();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(imageView4, null);

        RequestCreator request5 = Picasso.with(getActivity()).load(new File(selectedImages.get(4).toString()));
        request5.resize(700, 700).centerInside();
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        request5.into(imageView5, null);

        RequestCreator request6 = Picasso.with(getActivity()).load(new File(selectedImages.get(5).toString()));
        request6.resize(700, 700).centerInside();
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);
        request6.into(imageView6, null);

        RequestCreator request7 = Picasso.with(getActivity()).load(new File(selectedImages.get(6).toString()));
        request7.resize(700, 700).centerInside();
        request7.placeholder(R.drawable.ic_add);
        request7.error(R.drawable.no_image);
        request7.into(imageView7, null);

        RequestCreator request8 = Picasso.with(getActivity()).load(new File(selectedImages.get(7).toString()));
        request8.resize(700, 700).centerInside();
        request8.placeholder(R.drawable.ic_add);
        request8.error(R.drawable.no_image);
        request8.into(imageView8, null);

        // The tags hold the Uri objects from the list rather than the file paths. onClick casts
        // them back to Uri, and drops swap them between views.
        imageView1.setTag(selectedImages.get(0));
        imageView2.setTag(selectedImages.get(1));
        imageView3.setTag(selectedImages.get(2));
        imageView4.setTag(selectedImages.get(3));
        imageView5.setTag(selectedImages.get(4));
        imageView6.setTag(selectedImages.get(5));
        imageView7.setTag(selectedImages.get(6));
        imageView8.setTag(selectedImages.get(7));

        // The inflated root is returned here and also kept in rootView.
        return rootView;
    }

    /**
     * The argument is quartered with integer division before it reaches each view. For example, 30
     * gives 7, any value from 0 to 3 gives 0, and negative input rounds toward zero, so -5 gives
     * -1.
     */
    public void setCornerRadius(int cornerRadius) {
        int val =   cornerRadius / 4;
        imageView1.setCORNER_RADIUS(val);
        imageView2.setCORNER_RADIUS(val);
        imageView3.setCORNER_RADIUS(val);
        imageView4.setCORNER_RADIUS(val);
        imageView5.setCORNER_RADIUS(val);
        imageView6.setCORNER_RADIUS(val);
        imageView7.setCORNER_RADIUS(val);
        imageView8.setCORNER_RADIUS(val);
    }

    /**
     * Maps an effect index to one ImageEffects call applied to all eight views: 0 clears, 1 to 22
     * select applyEffect1 to applyEffect22 by number, and any other value changes nothing. The
     * chosen effect is not recorded here, so when onActivityResult replaces one image it clears
     * that slot's effect while the other slots keep theirs.
     */
    public void applyEffect(int effect) {

        if (effect == 0) {
            ImageEffects.clearEffect(imageView1);
            ImageEffects.clearEffect(imageView2);
            ImageEffects.clearEffect(imageView3);
            ImageEffects.clearEffect(imageView4);
            ImageEffects.clearEffect(imageView5);
            ImageEffects.clearEffect(imageView6);
            ImageEffects.clearEffect(imageView7);
            ImageEffects.clearEffect(imageView8);

        } else if (effect == 1) {
            ImageEffects.applyEffect1(imageView1);
            ImageEffects.applyEffect1(imageView2);
            ImageEffects.applyEffect1(imageView3);
            ImageEffects.applyEffect1(imageView4);
            ImageEffects.applyEffect1(imageView5);
            ImageEffects.applyEffect1(imageView6);
            ImageEffects.applyEffect1(imageView7);
            ImageEffects.applyEffect1(imageView8);

        } else if (effect == 2) {
            ImageEffects.applyEffect2(imageView1);
            ImageEffects.applyEffect2(imageView2);
            ImageEffects.applyEffect2(imageView3);
            ImageEffects.applyEffect2(imageView4);
            ImageEffects.applyEffect2(imageView5);
            ImageEffects.applyEffect2(imageView6);
            ImageEffects.applyEffect2(imageView7);
            ImageEffects.applyEffect2(imageView8);

        } else if (effect == 3) {
            ImageEffects.applyEffect3(imageView1);
            ImageEffects.applyEffect3(imageView2);
            ImageEffects.applyEffect3(imageView3);
            ImageEffects.applyEffect3(imageView4);
            ImageEffects.applyEffect3(imageView5);
            ImageEffects.applyEffect3(imageView6);
            ImageEffects.applyEffect3(imageView7);
            ImageEffects.applyEffect3(imageView8);

        } else if (effect == 4) {
            ImageEffects.applyEffect4(imageView1);
            ImageEffects.applyEffect4(imageView2);
            ImageEffects.applyEffect4(imageView3);
            ImageEffects.applyEffect4(imageView4);
            ImageEffects.applyEffect4(imageView5);
            ImageEffects.applyEffect4(imageView6);
            ImageEffects.applyEffect4(imageView7);
            ImageEffects.applyEffect4(imageView8);

        } else if (effect == 5) {
            ImageEffects.applyEffect5(imageView1);
            ImageEffects.applyEffect5(imageView2);
            ImageEffects.applyEffect5(imageView3);
            ImageEffects.applyEffect5(imageView4);
            ImageEffects.applyEffect5(imageView5);
            ImageEffects.applyEffect5(imageView6);
            ImageEffects.applyEffect5(imageView7);
            ImageEffects.applyEffect5(imageView8);

        } else if (effect == 6) {
            ImageEffects.applyEffect6(imageView1);
            ImageEffects.applyEffect6(imageView2);
            ImageEffects.applyEffect6(imageView3);
            ImageEffects.applyEffect6(imageView4);
            ImageEffects.applyEffect6(imageView5);
            ImageEffects.applyEffect6(imageView6);
            ImageEffects.applyEffect6(imageView7);
            ImageEffects.applyEffect6(imageView8);

        } else if (effect == 7) {
            ImageEffects.applyEffect7(imageView1);
            ImageEffects.applyEffect7(imageView2);
            ImageEffects.applyEffect7(imageView3);
            ImageEffects.applyEffect7(imageView4);
            ImageEffects.applyEffect7(imageView5);
            ImageEffects.applyEffect7(imageView6);
            ImageEffects.applyEffect7(imageView7);
            ImageEffects.applyEffect7(imageView8);

        } else if (effect == 8) {
            ImageEffects.applyEffect8(imageView1);
            ImageEffects.applyEffect8(imageView2);
            ImageEffects.applyEffect8(imageView3);
            ImageEffects.applyEffect8(imageView4);
            ImageEffects.applyEffect8(imageView5);
            ImageEffects.applyEffect8(imageView6);
            ImageEffects.applyEffect8(imageView7);
            ImageEffects.applyEffect8(imageView8);

        } else if (effect == 9) {
            ImageEffects.applyEffect9(imageView1);
            ImageEffects.applyEffect9(imageView2);
            ImageEffects.applyEffect9(imageView3);
            ImageEffects.applyEffect9(imageView4);
            ImageEffects.applyEffect9(imageView5);
            ImageEffects.applyEffect9(imageView6);
            ImageEffects.applyEffect9(imageView7);
            ImageEffects.applyEffect9(imageView8);

        } else if (effect == 10) {
            ImageEffects.applyEffect10(imageView1);
            ImageEffects.applyEffect10(imageView2);
            ImageEffects.applyEffect10(imageView3);
            ImageEffects.applyEffect10(imageView4);
            ImageEffects.applyEffect10(imageView5);
            ImageEffects.applyEffect10(imageView6);
            ImageEffects.applyEffect10(imageView7);
            ImageEffects.applyEffect10(imageView8);

        } else if (effect == 11) {
            ImageEffects.applyEffect11(imageView1);
            ImageEffects.applyEffect11(imageView2);
            ImageEffects.applyEffect11(imageView3);
            ImageEffects.applyEffect11(imageView4);
            ImageEffects.applyEffect11(imageView5);
            ImageEffects.applyEffect11(imageView6);
            ImageEffects.applyEffect11(imageView7);
            ImageEffects.applyEffect11(imageView8);

        } else if (effect == 12) {
            ImageEffects.applyEffect12(imageView1);
            ImageEffects.applyEffect12(imageView2);
            ImageEffects.applyEffect12(imageView3);
            ImageEffects.applyEffect12(imageView4);
            ImageEffects.applyEffect12(imageView5);
            ImageEffects.applyEffect12(imageView6);
            ImageEffects.applyEffect12(imageView7);
            ImageEffects.applyEffect12(imageView8);

        } else if (effect == 13) {
            ImageEffects.applyEffect13(imageView1);
            ImageEffects.applyEffect13(imageView2);
            ImageEffects.applyEffect13(imageView3);
            ImageEffects.applyEffect13(imageView4);
            ImageEffects.applyEffect13(imageView5);
            ImageEffects.applyEffect13(imageView6);
            ImageEffects.applyEffect13(imageView7);
            ImageEffects.applyEffect13(imageView8);

        } else if (effect == 14) {
            ImageEffects.applyEffect14(imageView1);
            ImageEffects.applyEffect14(imageView2);
            ImageEffects.applyEffect14(imageView3);
            ImageEffects.applyEffect14(imageView4);
            ImageEffects.applyEffect14(imageView5);
            ImageEffects.applyEffect14(imageView6);
            ImageEffects.applyEffect14(imageView7);
            ImageEffects.applyEffect14(imageView8);

        } else if (effect == 15) {
            ImageEffects.applyEffect15(imageView1);
            ImageEffects.applyEffect15(imageView2);
            ImageEffects.applyEffect15(imageView3);
            ImageEffects.applyEffect15(imageView4);
            ImageEffects.applyEffect15(imageView5);
            ImageEffects.applyEffect15(imageView6);
            ImageEffects.applyEffect15(imageView7);
            ImageEffects.applyEffect15(imageView8);

        } else if (effect == 16) {
            ImageEffects.applyEffect16(imageView1);
            ImageEffects.applyEffect16(imageView2);
            ImageEffects.applyEffect16(imageView3);
            ImageEffects.applyEffect16(imageView4);
            ImageEffects.applyEffect16(imageView5);
            ImageEffects.applyEffect16(imageView6);
            ImageEffects.applyEffect16(imageView7);
            ImageEffects.applyEffect16(imageView8);

        } else if (effect == 17) {
            ImageEffects.applyEffect17(imageView1);
            ImageEffects.applyEffect17(imageView2);
            ImageEffects.applyEffect17(imageView3);
            ImageEffects.applyEffect17(imageView4);
            ImageEffects.applyEffect17(imageView5);
            ImageEffects.applyEffect17(imageView6);
            ImageEffects.applyEffect17(imageView7);
            ImageEffects.applyEffect17(imageView8);

        } else if (effect == 18) {
            ImageEffects.applyEffect18(imageView1);
            ImageEffects.applyEffect18(imageView2);
            ImageEffects.applyEffect18(imageView3);
            ImageEffects.applyEffect18(imageView4);
            ImageEffects.applyEffect18(imageView5);
            ImageEffects.applyEffect18(imageView6);
            ImageEffects.applyEffect18(imageView7);
            ImageEffects.applyEffect18(imageView8);

        } else if (effect == 19) {
            ImageEffects.applyEffect19(imageView1);
            ImageEffects.applyEffect19(imageView2);
            ImageEffects.applyEffect19(imageView3);
            ImageEffects.applyEffect19(imageView4);
            ImageEffects.applyEffect19(imageView5);
            ImageEffects.applyEffect19(imageView6);
            ImageEffects.applyEffect19(imageView7);
            ImageEffects.applyEffect19(imageView8);

        } else if (effect == 20) {
            ImageEffects.applyEffect20(imageView1);
            ImageEffects.applyEffect20(imageView2);
            ImageEffects.applyEffect20(imageView3);
            ImageEffects.applyEffect20(imageView4);
            ImageEffects.applyEffect20(imageView5);
            ImageEffects.applyEffect20(imageView6);
            ImageEffects.applyEffect20(imageView7);
            ImageEffects.applyEffect20(imageView8);

        } else if (effect == 21) {
            ImageEffects.applyEffect21(imageView1);
            ImageEffects.applyEffect21(imageView2);
            ImageEffects.applyEffect21(imageView3);
            ImageEffects.applyEffect21(imageView4);
            ImageEffects.applyEffect21(imageView5);
            ImageEffects.applyEffect21(imageView6);
            ImageEffects.applyEffect21(imageView7);
            ImageEffects.applyEffect21(imageView8);

        } else if (effect == 22) {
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
     * The margin is passed unchanged to each view, with no scaling, unlike setCornerRadius and
     * setContainerMargin.
     */
    public void setImageInnerMargin(int margin) {
        imageView1.setInnerMargin(margin);
        imageView2.setInnerMargin(margin);
        imageView3.setInnerMargin(margin);
        imageView4.setInnerMargin(margin);
        imageView5.setInnerMargin(margin);
        imageView6.setInnerMargin(margin);
        imageView7.setInnerMargin(margin);
        imageView8.setInnerMargin(margin);
    }

    /**
     * drawable is a resource id shown as the image content. color fills the view's background
     * behind it and is visible wherever the drawable is transparent or does not cover the view.
     */
    public void setBackgroundImage(int drawable, int color) {

        backgroundView.setImageResource(drawable);
        backgroundView.setBackgroundColor(color);

    }

    /**
     * Works like setBackgroundImage but takes a bitmap already in memory, with the colour filling
     * behind it.
     */
    public void setBackgroundBitmap(Bitmap bitmap, int color) {

        backgroundView.setImageBitmap(bitmap);
        backgroundView.setBackgroundColor(color);

    }

    /**
     * The cast requires containerLayout's layout params to be FrameLayout.LayoutParams, or it
     * throws ClassCastException. Half the argument, by integer division, goes on each of the four
     * sides, so 25 gives a 12 px margin all round.
     */
    public void setContainerMargin(int margin) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        lp.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        // Setting the params back requests a new layout; editing lp in place alone would not move
        // the container until some other layout pass ran.
        containerLayout.setLayoutParams(lp);
    }

    /**
     * Negative angles are made positive first, so -45 and 45 both rotate 45 degrees clockwise,
     * although Math.abs leaves Integer.MIN_VALUE negative. Each view turns about its own pivot,
     * which is its centre by default, not about the collage, and only the drawing turns while the
     * bitmap is unchanged.
     */
    public void setImageRotation(int rotation) {
        rotation = Math.abs(rotation);
        imageView1.setRotation(rotation);
        imageView2.setRotation(rotation);
        imageView3.setRotation(rotation);
        imageView4.setRotation(rotation);
        imageView5.setRotation(rotation);
        imageView6.setRotation(rotation);
        imageView7.setRotation(rotation);
        imageView8.setRotation(rotation);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 20 is handled, and only while
        // CollageEditingActivity.isImageEdited is true. onClick starts the editor with that code.
        // Results with any other code or result fall through untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.isImageEdited) {

            // onClick recorded the key of the tapped slot, so at most one branch matches. Each
            // branch writes the returned URI into the list, the view and the tag, then clears the
            // key so a later result cannot reuse it. It also clears that view's effect and resets
            // the slot's collageImages entry.
            if (CollageEditingActivity.savedImagePath.equals("img1")) {
                selectedImages.set(0, CollageEditingActivity.outputUri);
                // setImageURI bypasses Picasso, so the edited image is shown without the 700 by
                // 700 bound and without the placeholder or error drawables.
                imageView1.setImageURI(CollageEditingActivity.outputUri);
                imageView1.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.clearEffect(imageView1);
                // Slot one updates collageImages through CollageUtils.setImageSlot with key "img1"
                // and index 0. The other slots instead replace their entry directly with a new
                // ImageSlot, and both paths pass 0 as the ImageSlot's second value.
                CollageUtils.setImageSlot("img1", 0, CollageEditingActivity.collageImages, 0);

            } else if (CollageEditingActivity.savedImagePath.equals("img2")) {
                selectedImages.set(1, CollageEditingActivity.outputUri);
                imageView2.setImageURI(CollageEditingActivity.outputUri);
                imageView2.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.clearEffect(imageView2);
                // Index i-1 of collageImages must already exist, because set() does not grow a
                // list and throws IndexOutOfBoundsException when the list is shorter.
                CollageEditingActivity.collageImages.set(1, new ImageSlot("img2", 0));

            } else if (CollageEditingActivity.savedImagePath.equals("img3")) {
                selectedImages.set(2, CollageEditingActivity.outputUri);
                imageView3.setImageURI(CollageEditingActivity.outputUri);
                imageView3.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.clearEffect(imageView3);
                CollageEditingActivity.collageImages.set(2, new ImageSlot("img3", 0));

            } else if (CollageEditingActivity.savedImagePath.equals("img4")) {
                selectedImages.set(3, CollageEditingActivity.outputUri);
                imageView4.setImageURI(CollageEditingActivity.outputUri);
                imageView4.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.clearEffect(imageView4);
                CollageEditingActivity.collageImages.set(3, new ImageSlot("img4", 0));

            } else if (CollageEditingActivity.savedImagePath.equals("img5")) {
                selectedImages.set(4, CollageEditingActivity.outputUri);
                imageView5.setImageURI(CollageEditingActivity.outputUri);
                imageView5.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.clearEffect(imageView5);
                CollageEditingActivity.collageImages.set(4, new ImageSlot("img5", 0));

            } else if (CollageEditingActivity.savedImagePath.equals("img6")) {
                selectedImages.set(5, CollageEditingActivity.outputUri);
                imageView6.setImageURI(CollageEditingActivity.outputUri);
                imageView6.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.clearEffect(imageView6);
                CollageEditingActivity.collageImages.set(5, new ImageSlot("img6", 0));

            } else if (CollageEditingActivity.savedImagePath.equals("img7")) {
                selectedImages.set(6, CollageEditingActivity.outputUri);
                imageView7.setImageURI(CollageEditingActivity.outputUri);
                imageView7.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.clearEffect(imageView7);
                CollageEditingActivity.collageImages.set(6, new ImageSlot("img7", 0));

            } else if (CollageEditingActivity.savedImagePath.equals("img8")) {

                // When no key matches, for example because the key was already cleared, no view
                // changes, but the flag below is still reset.
                selectedImages.set(7, CollageEditingActivity.outputUri);
                imageView8.setImageURI(CollageEditingActivity.outputUri);
                imageView8.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.clearEffect(imageView8);
                CollageEditingActivity.collageImages.set(7, new ImageSlot("img8", 0));
            }

            // Clearing the flag here means a second result for code 20 is ignored until something
            // sets isImageEdited back to true.
            CollageEditingActivity.isImageEdited = false;

        }
    }

    @Override
    public void onClick(View v) {
        // Each case stores the slot key and the slot's current tag URI in static fields of
        // CollageEditingActivity, then starts ImageEditActivity with request code 20. The intent
        // carries no extras, so the editor has to read those fields. Because the fragment starts
        // the activity, the result comes back to this fragment's onActivityResult. A click on a
        // view with any other id does nothing.
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.savedImagePath = "img1";
                // The tag must be a Uri for this cast, and it is set by onCreateView,
                // onActivityResult and drops.
                CollageEditingActivity.outputUri = (Uri) imageView1.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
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
    public boolean onDrag(View v, DragEvent event) {
        // Returning true for every action, including ACTION_DRAG_STARTED, makes each slot view
        // take part in the drag and receive the later events, including the drop. ENTERED and
        // EXITED do nothing, so no view is highlighted while a drag hovers over it.
        switch (event.getAction()) {

            case DragEvent.ACTION_DRAG_ENTERED:

                break;
            case DragEvent.ACTION_DRAG_EXITED:

                break;

            // A drop has a usable source only if the drag began in LongClickDragListener, whose
            // local state is a DragPayload. Dropping a slot on itself makes the source and the
            // target the same view.
            case DragEvent.ACTION_DROP: {

                ImageView imgView;

                // imgView and v are the same object under two static types, and both are passed on
                // below.
                imgView = (ImageView) v;

                // The drag was started with a DragPayload holding the dragged view
                ImageView damnView = (ImageView) ((DragPayload) event.getLocalState()).view;

                // This captures the source view's drawable before the swap call receives it.
                Drawable drawable = damnView.getDrawable();
                // swapDrawables exchanges the content of the target and the dragged view. Its result
                // is cast to Uri and passed to swapTags along with both views.
                CollageUtils.swapTags(damnView, v, (Uri) CollageUtils.swapDrawables(imgView, damnView, drawable, v));


            }

        }
        // The same true is returned for ACTION_DRAG_ENDED and every other action, and for a drop
        // it reports to the system that the drop was handled.
        return true;
    }

    /**
     * Carries the dragged view as the drag's local state. Because it is an inner class, each
     * instance also holds a reference to this fragment.
     */
    public class DragPayload {
        public View view;

        public DragPayload(View view) {
            this.view = view;
        }
    }

    /**
     * Starts a drag of whichever slot view was long-pressed.
     */
    public final class LongClickDragListener implements View.OnLongClickListener {


        @Override
        public boolean onLongClick(View v) {

            // The clip data is left empty because onDrag reads the source view from the local
            // state, not from the clip.
            ClipData clipData = ClipData.newPlainText("", "");

            DragPayload payload = new DragPayload(v);

            // The shadow that follows the finger is a snapshot of the pressed view.
            View.DragShadowBuilder shadow = new View.DragShadowBuilder(v);

            // With flags 0 the drag stays within this app's windows, and the payload becomes the
            // event's local state.
            v.startDrag(clipData, shadow, payload, 0);
            // Returning true consumes the long press, so the same press does not also trigger
            // onClick and open the editor.
            return true;
        }
    }

    /**
     * Only defers to the superclass, so nothing is reloaded here, and images change only through
     * onCreateView, onActivityResult or drops.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

}
