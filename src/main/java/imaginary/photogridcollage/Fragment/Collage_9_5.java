/*
 * Shows nine picked images in a nine-slot collage and lets the hosting screen restyle all nine at
 * once. onCreateView has to run first. It binds the nine TouchImageView slots, wires tap,
 * long-press and drop handling, loads the first nine Uris of the picker's list with Picasso, and
 * tags each slot with its Uri. After that, the public apply and set methods change every slot, or
 * the background and container, together. A tap stores the slot name and its Uri in static fields
 * of CollageEditingActivity and opens ImageEditActivity with request code 20, and onActivityResult
 * reads those same fields back to replace that one slot. A long press starts a drag whose local
 * state carries the source view; dropping it on another slot hands both views to CollageUtils to
 * swap drawables and tags.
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
 * The fragment is itself the click and drag listener for all nine slots. onClick tells the slots
 * apart by view id, and onDrag works from the view it is given plus the drag's local state.
 */
public class Collage_9_5 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Root of the inflated layout. It is set in onCreateView and returned to the framework as this
     * fragment's view.
     */
    public View rootView;
    /**
     * Holds the slots. setContainerMargin changes its margins and casts its layout params to
     * FrameLayout.LayoutParams, so its parent in the layout must be a FrameLayout.
     */
    public LinearLayout container;
    /**
     * Layer behind the slots. Both background setters give it an image and also a background
     * color, so any transparent part of the image shows the color.
     */
    public ImageView background;
    /**
     * The nine slots. Every public method below touches all nine. They stay null until
     * onCreateView has run, so calling those methods before that throws NullPointerException.
     */
    public TouchImageView imageView1, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, imageView9;

    /**
     * Static, so it is shared by every instance of this fragment. onCreateView points it at the
     * picker's own list object rather than a copy, so each set call in onActivityResult also
     * changes ImagePickerActivity.selectedImageUris.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();

    /**
     * This method is called whenever you have to draw your layout for the Fragment.
     *
     * @param inflater           Use this inflater object to inflate your xml layout file.
     * @param container          If your Fragment has to be nested inside a scrollable layout, then we need to mention
     *                           container here in order to measure the layout size correctly.
     * @param savedInstanceState previously saved state of the Fragment, if any.
     * @return return a view object
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        //Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_collage_9_5, container, false);


        //we will get all the selected images in this ArrayList
        imageUris = ImagePickerActivity.selectedImageUris;

        // The field is written through this because the onCreateView parameter of the same name
        // hides it. The cast throws ClassCastException if the view with this id is not a
        // LinearLayout.
        this.container = (LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);

        // Looked up once here and reused by both background setters.
        background = (ImageView) rootView.findViewById(R.id.iv_Background);


        //binding image views to their respective id
        imageView1 = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
        // Each slot gets its own DragStartListener instance, but the listener keeps no state, so
        // one shared instance would behave the same. Tap, long press and drop are all wired on
        // every slot.
        imageView1.setOnLongClickListener(new DragStartListener());
        imageView1.setOnClickListener(this);
        imageView1.setOnDragListener(this);
        // Clipping to the outline stops the slot's content from drawing outside the view's outline
        // shape.
        imageView1.setClipToOutline(true);

        // Same wiring as the first slot. Later slots differ only in view id and field.
        imageView2 = (TouchImageView) rootView.findViewById(R.id.iv_Image2);
        imageView2.setOnLongClickListener(new DragStartListener());
        imageView2.setOnClickListener(this);
        imageView2.setOnDragListener(this);
        imageView2.setClipToOutline(true);

        imageView3 = (TouchImageView) rootView.findViewById(R.id.iv_Image3);
        imageView3.setOnLongClickListener(new DragStartListener());
        imageView3.setOnClickListener(this);
        imageView3.setOnDragListener(this);
        imageView3.setClipToOutline(true);

        imageView4 = (TouchImageView) rootView.findViewById(R.id.iv_Image4);
        imageView4.setOnLongClickListener(new DragStartListener());
        imageView4.setOnClickListener(this);
        imageView4.setOnDragListener(this);
        imageView4.setClipToOutline(true);

        imageView5 = (TouchImageView) rootView.findViewById(R.id.iv_Image5);
        imageView5.setOnLongClickListener(new DragStartListener());
        imageView5.setOnClickListener(this);
        imageView5.setOnDragListener(this);
        imageView5.setClipToOutline(true);

        imageView6 = (TouchImageView) rootView.findViewById(R.id.iv_Image6);
        imageView6.setOnLongClickListener(new DragStartListener());
        imageView6.setOnClickListener(this);
        imageView6.setOnDragListener(this);
        imageView6.setClipToOutline(true);

        imageView7 = (TouchImageView) rootView.findViewById(R.id.iv_Image7);
        imageView7.setOnLongClickListener(new DragStartListener());
        imageView7.setOnClickListener(this);
        imageView7.setOnDragListener(this);
        imageView7.setClipToOutline(true);

        imageView8 = (TouchImageView) rootView.findViewById(R.id.iv_Image8);
        imageView8.setOnLongClickListener(new DragStartListener());
        imageView8.setOnClickListener(this);
        imageView8.setOnDragListener(this);
        imageView8.setClipToOutline(true);

        imageView9 = (TouchImageView) rootView.findViewById(R.id.iv_Image9);
        imageView9.setOnLongClickListener(new DragStartListener());
        imageView9.setOnClickListener(this);
        imageView9.setOnDragListener(this);
        imageView9.setClipToOutline(true);


        //Now loading all the fetched images in the imageView using Picasso (third-party library)
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // The Uri's string form is opened as a plain file path. Together, resize and centerInside
        // scale the decoded image to fit within 700 by 700 pixels while keeping its aspect ratio;
        // for example, a 1400 by 1050 photo is decoded at 700 by 525. The list must hold at least
        // nine entries, or one of these get calls throws IndexOutOfBoundsException.
        request1.resize(700, 700).centerInside();
        // Shown in the slot while Picasso loads the file in the background.
        request1.placeholder(R.drawable.ic_add);
        // Shown instead if the file cannot be read or decoded.
        request1.error(R.drawable.no_image);
        // Passing a null callback means this code gets no notice of success or failure, and the
        // call returns before the image appears.
        request1.into(imageView1, null);


        // The other eight slots repeat the same request with list indices 1 to 8, so slot n starts
        // out showing imageUris.get(n - 1).
        RequestCreator request2 = Picasso.with(getActivity()).load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700).centerInside();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(imageView2, null);


        RequestCreator request3 = Picasso.with(getActivity()).load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700).centerInside();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(imageView3, null);


        RequestCreator request4 = Picasso.with(getActivity()).load(new File(imageUris.get(3).toString()));
        request4.resize(700, 700).centerInside();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(imageView4, null);


        RequestCreator request5 = Picasso.with(getActivity()).load(new File(imageUris.get(4).toString()));
        request5.resize(700, 700).centerInside();
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        request5.into(imageView5, null);


        RequestCreator request6 = Picasso.with(getActivity()).load(new File(imageUris.get(5).toString()));
        request6.resize(700, 700).centerInside();
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);
        request6.into(imageView6, null);


        RequestCreator request7 = Picasso.with(getActivity()).load(new File(imageUris.get(6).toString()));
        request7.resize(700, 700).centerInside();
        request7.placeholder(R.drawable.ic_add);
        request7.error(R.drawable.no_image);
        request7.into(imageView7, null);


        RequestCreator request8 = Picasso.with(getActivity()).load(new File(imageUris.get(7).toString()));
        request8.resize(700, 700).centerInside();
        request8.placeholder(R.drawable.ic_add);
        request8.error(R.drawable.no_image);
        request8.into(imageView8, null);


        RequestCreator request9 = Picasso.with(getActivity()).load(new File(imageUris.get(8).toString()));
        request9.resize(700, 700).centerInside();
        request9.placeholder(R.drawable.ic_add);
        request9.error(R.drawable.no_image);
        request9.into(imageView9, null);



        //setting tags to each imageview
        imageView1.setTag(imageUris.get(0));
        // Each slot's tag holds its Uri. onClick passes the tag to the editor, a drop passes tags
        // to CollageUtils.swapTags, and imageUris is rewritten only in onActivityResult.
        imageView2.setTag(imageUris.get(1));
        imageView3.setTag(imageUris.get(2));
        imageView4.setTag(imageUris.get(3));
        imageView5.setTag(imageUris.get(4));
        imageView6.setTag(imageUris.get(5));
        imageView7.setTag(imageUris.get(6));
        imageView8.setTag(imageUris.get(7));
        imageView9.setTag(imageUris.get(8));

        // Picasso loads asynchronously, so the returned view may still show placeholders when the
        // framework attaches it.
        return rootView;
    }

    /**
     * Apply Corner Radius
     *
     * @param value set the corner radius value
     */
    public void applyCornerRadius(int value) {

        // Integer division by four sets the same radius on every slot: 40 gives 10, and any value
        // from 0 to 3 gives 0. How the radius is drawn is up to TouchImageView's setCORNER_RADIUS.
        imageView1.setCORNER_RADIUS(value / 4);
        imageView2.setCORNER_RADIUS(value / 4);
        imageView3.setCORNER_RADIUS(value / 4);
        imageView4.setCORNER_RADIUS(value / 4);
        imageView5.setCORNER_RADIUS(value / 4);
        imageView6.setCORNER_RADIUS(value / 4);
        imageView7.setCORNER_RADIUS(value / 4);
        imageView8.setCORNER_RADIUS(value / 4);
        imageView9.setCORNER_RADIUS(value / 4);
    }

    /**
     * Applies the effect with the given index to every image of the collage; index 0 resets it.
     *
     * @param value index of the effect
     */
    public void applyFilter(int value) {

        // Each branch runs the matching ImageEffects method on all nine slots. A value outside 0
        // to 22 matches no branch and leaves the current effects unchanged.
        if (value == 0) {
            ImageEffects.resetEffect(imageView1);
            ImageEffects.resetEffect(imageView2);
            ImageEffects.resetEffect(imageView3);
            ImageEffects.resetEffect(imageView4);
            ImageEffects.resetEffect(imageView5);
            ImageEffects.resetEffect(imageView6);
            ImageEffects.resetEffect(imageView7);
            ImageEffects.resetEffect(imageView8);
            ImageEffects.resetEffect(imageView9);
        } else if (value == 1) {

            ImageEffects.applyEffect1(imageView1);
            ImageEffects.applyEffect1(imageView2);
            ImageEffects.applyEffect1(imageView3);
            ImageEffects.applyEffect1(imageView4);
            ImageEffects.applyEffect1(imageView5);
            ImageEffects.applyEffect1(imageView6);
            ImageEffects.applyEffect1(imageView7);
            ImageEffects.applyEffect1(imageView8);
            ImageEffects.applyEffect1(imageView9);
        } else if (value == 2) {
            ImageEffects.applyEffect2(imageView1);
            ImageEffects.applyEffect2(imageView2);
            ImageEffects.applyEffect2(imageView3);
            ImageEffects.applyEffect2(imageView4);
            ImageEffects.applyEffect2(imageView5);
            ImageEffects.applyEffect2(imageView6);
            ImageEffects.applyEffect2(imageView7);
            ImageEffects.applyEffect2(imageView8);
            ImageEffects.applyEffect2(imageView9);
        } else if (value == 3) {
            ImageEffects.applyEffect3(imageView1);
            ImageEffects.applyEffect3(imageView2);
            ImageEffects.applyEffect3(imageView3);
            ImageEffects.applyEffect3(imageView4);
            ImageEffects.applyEffect3(imageView5);
            ImageEffects.applyEffect3(imageView6);
            ImageEffects.applyEffect3(imageView7);
            ImageEffects.applyEffect3(imageView8);
            ImageEffects.applyEffect3(imageView9);
        } else if (value == 4) {
            ImageEffects.applyEffect4(imageView1);
            ImageEffects.applyEffect4(imageView2);
            ImageEffects.applyEffect4(imageView3);
            ImageEffects.applyEffect4(imageView4);
            ImageEffects.applyEffect4(imageView5);
            ImageEffects.applyEffect4(imageView6);
            ImageEffects.applyEffect4(imageView7);
            ImageEffects.applyEffect4(imageView8);
            ImageEffects.applyEffect4(imageView9);
        } else if (value == 5) {
            ImageEffects.applyEffect5(imageView1);
            ImageEffects.applyEffect5(imageView2);
            ImageEffects.applyEffect5(imageView3);
            ImageEffects.applyEffect5(imageView4);
            ImageEffects.applyEffect5(imageView5);
            ImageEffects.applyEffect5(imageView6);
            ImageEffects.applyEffect5(imageView7);
            ImageEffects.applyEffect5(imageView8);
            ImageEffects.applyEffect5(imageView9);
        } else if (value == 6) {
            ImageEffects.applyEffect6(imageView1);
            ImageEffects.applyEffect6(imageView2);
            ImageEffects.applyEffect6(imageView3);
            ImageEffects.applyEffect6(imageView4);
            ImageEffects.applyEffect6(imageView5);
            ImageEffects.applyEffect6(imageView6);
            ImageEffects.applyEffect6(imageView7);
            ImageEffects.applyEffect6(imageView8);
            ImageEffects.applyEffect6(imageView9);
        } else if (value == 7) {
            ImageEffects.applyEffect7(imageView1);
            ImageEffects.applyEffect7(imageView2);
            ImageEffects.applyEffect7(imageView3);
            ImageEffects.applyEffect7(imageView4);
            ImageEffects.applyEffect7(imageView5);
            ImageEffects.applyEffect7(imageView6);
            ImageEffects.applyEffect7(imageView7);
            ImageEffects.applyEffect7(imageView8);
            ImageEffects.applyEffect7(imageView9);
        } else if (value == 8) {
            ImageEffects.applyEffect8(imageView1);
            ImageEffects.applyEffect8(imageView2);
            ImageEffects.applyEffect8(imageView3);
            ImageEffects.applyEffect8(imageView4);
            ImageEffects.applyEffect8(imageView5);
            ImageEffects.applyEffect8(imageView6);
            ImageEffects.applyEffect8(imageView7);
            ImageEffects.applyEffect8(imageView8);
            ImageEffects.applyEffect8(imageView9);
        } else if (value == 9) {
            ImageEffects.applyEffect9(imageView1);
            ImageEffects.applyEffect9(imageView2);
            ImageEffects.applyEffect9(imageView3);
            ImageEffects.applyEffect9(imageView4);
            ImageEffects.applyEffect9(imageView5);
            ImageEffects.applyEffect9(imageView6);
            ImageEffects.applyEffect9(imageView7);
            ImageEffects.applyEffect9(imageView8);
            ImageEffects.applyEffect9(imageView9);
        } else if (value == 10) {
            ImageEffects.applyEffect10(imageView1);
            ImageEffects.applyEffect10(imageView2);
            ImageEffects.applyEffect10(imageView3);
            ImageEffects.applyEffect10(imageView4);
            ImageEffects.applyEffect10(imageView5);
            ImageEffects.applyEffect10(imageView6);
            ImageEffects.applyEffect10(imageView7);
            ImageEffects.applyEffect10(imageView8);
            ImageEffects.applyEffect10(imageView9);
        } else if (value == 11) {
            ImageEffects.applyEffect11(imageView1);
            ImageEffects.applyEffect11(imageView2);
            ImageEffects.applyEffect11(imageView3);
            ImageEffects.applyEffect11(imageView4);
            ImageEffects.applyEffect11(imageView5);
            ImageEffects.applyEffect11(imageView6);
            ImageEffects.applyEffect11(imageView7);
            ImageEffects.applyEffect11(imageView8);
            ImageEffects.applyEffect11(imageView9);
        } else if (value == 12) {
            ImageEffects.applyEffect12(imageView1);
            ImageEffects.applyEffect12(imageView2);
            ImageEffects.applyEffect12(imageView3);
            ImageEffects.applyEffect12(imageView4);
            ImageEffects.applyEffect12(imageView5);
            ImageEffects.applyEffect12(imageView6);
            ImageEffects.applyEffect12(imageView7);
            ImageEffects.applyEffect12(imageView8);
            ImageEffects.applyEffect12(imageView9);
        } else if (value == 13) {
            ImageEffects.applyEffect13(imageView1);
            ImageEffects.applyEffect13(imageView2);
            ImageEffects.applyEffect13(imageView3);
            ImageEffects.applyEffect13(imageView4);
            ImageEffects.applyEffect13(imageView5);
            ImageEffects.applyEffect13(imageView6);
            ImageEffects.applyEffect13(imageView7);
            ImageEffects.applyEffect13(imageView8);
            ImageEffects.applyEffect13(imageView9);
        } else if (value == 14) {
            ImageEffects.applyEffect14(imageView1);
            ImageEffects.applyEffect14(imageView2);
            ImageEffects.applyEffect14(imageView3);
            ImageEffects.applyEffect14(imageView4);
            ImageEffects.applyEffect14(imageView5);
            ImageEffects.applyEffect14(imageView6);
            ImageEffects.applyEffect14(imageView7);
            ImageEffects.applyEffect14(imageView8);
            ImageEffects.applyEffect14(imageView9);
        } else if (value == 15) {
            ImageEffects.applyEffect15(imageView1);
            ImageEffects.applyEffect15(imageView2);
            ImageEffects.applyEffect15(imageView3);
            ImageEffects.applyEffect15(imageView4);
            ImageEffects.applyEffect15(imageView5);
            ImageEffects.applyEffect15(imageView6);
            ImageEffects.applyEffect15(imageView7);
            ImageEffects.applyEffect15(imageView8);
            ImageEffects.applyEffect15(imageView9);
        } else if (value == 16) {
            ImageEffects.applyEffect16(imageView1);
            ImageEffects.applyEffect16(imageView2);
            ImageEffects.applyEffect16(imageView3);
            ImageEffects.applyEffect16(imageView4);
            ImageEffects.applyEffect16(imageView5);
            ImageEffects.applyEffect16(imageView6);
            ImageEffects.applyEffect16(imageView7);
            ImageEffects.applyEffect16(imageView8);
            ImageEffects.applyEffect16(imageView9);
        } else if (value == 17) {
            ImageEffects.applyEffect17(imageView1);
            ImageEffects.applyEffect17(imageView2);
            ImageEffects.applyEffect17(imageView3);
            ImageEffects.applyEffect17(imageView4);
            ImageEffects.applyEffect17(imageView5);
            ImageEffects.applyEffect17(imageView6);
            ImageEffects.applyEffect17(imageView7);
            ImageEffects.applyEffect17(imageView8);
            ImageEffects.applyEffect17(imageView9);
        } else if (value == 18) {
            ImageEffects.applyEffect18(imageView1);
            ImageEffects.applyEffect18(imageView2);
            ImageEffects.applyEffect18(imageView3);
            ImageEffects.applyEffect18(imageView4);
            ImageEffects.applyEffect18(imageView5);
            ImageEffects.applyEffect18(imageView6);
            ImageEffects.applyEffect18(imageView7);
            ImageEffects.applyEffect18(imageView8);
            ImageEffects.applyEffect18(imageView9);
        } else if (value == 19) {
            ImageEffects.applyEffect19(imageView1);
            ImageEffects.applyEffect19(imageView2);
            ImageEffects.applyEffect19(imageView3);
            ImageEffects.applyEffect19(imageView4);
            ImageEffects.applyEffect19(imageView5);
            ImageEffects.applyEffect19(imageView6);
            ImageEffects.applyEffect19(imageView7);
            ImageEffects.applyEffect19(imageView8);
            ImageEffects.applyEffect19(imageView9);
        } else if (value == 20) {
            ImageEffects.applyEffect20(imageView1);
            ImageEffects.applyEffect20(imageView2);
            ImageEffects.applyEffect20(imageView3);
            ImageEffects.applyEffect20(imageView4);
            ImageEffects.applyEffect20(imageView5);
            ImageEffects.applyEffect20(imageView6);
            ImageEffects.applyEffect20(imageView7);
            ImageEffects.applyEffect20(imageView8);
            ImageEffects.applyEffect20(imageView9);
        } else if (value == 21) {
            ImageEffects.applyEffect21(imageView1);
            ImageEffects.applyEffect21(imageView2);
            ImageEffects.applyEffect21(imageView3);
            ImageEffects.applyEffect21(imageView4);
            ImageEffects.applyEffect21(imageView5);
            ImageEffects.applyEffect21(imageView6);
            ImageEffects.applyEffect21(imageView7);
            ImageEffects.applyEffect21(imageView8);
            ImageEffects.applyEffect21(imageView9);
        } else if (value == 22) {
            ImageEffects.applyEffect22(imageView1);
            ImageEffects.applyEffect22(imageView2);
            ImageEffects.applyEffect22(imageView3);
            ImageEffects.applyEffect22(imageView4);
            ImageEffects.applyEffect22(imageView5);
            ImageEffects.applyEffect22(imageView6);
            ImageEffects.applyEffect22(imageView7);
            ImageEffects.applyEffect22(imageView8);
            ImageEffects.applyEffect22(imageView9);
        }
    }

    /**
     * applyInnerMargin method is used to create the space around the images of collage.
     *
     * @param value set the value of the space or margin between the images
     */
    public void applyInnerMargin(int value) {
        // The value goes to every slot unchanged, unlike the corner radius (quartered) and the
        // container margin (halved). How the margin is drawn is decided inside TouchImageView.
        imageView1.setInnerMargin(value);
        imageView2.setInnerMargin(value);
        imageView3.setInnerMargin(value);
        imageView4.setInnerMargin(value);
        imageView5.setInnerMargin(value);
        imageView6.setInnerMargin(value);
        imageView7.setInnerMargin(value);
        imageView8.setInnerMargin(value);
        imageView9.setInnerMargin(value);
    }

    /**
     * setBackgroundImageAndColor method is used to put background image and color for collage
     *
     * @param image set the background image as a int to display
     * @param color simply add the color as a int
     */
    public void setBackgroundImageAndColor(int image, int color) {
        // image is a drawable resource id and color is a packed color int. The image is drawn over
        // the color fill.
        background.setImageResource(image);
        background.setBackgroundColor(color);
    }

    /**
     * SetBackgroundBitmap method is used to put user defined background image for collage
     *
     * @param bitmap is Bitmap image like user selected from gallery
     * @param color  user selected background color
     */
    public void setBackgroundBitmap(Bitmap bitmap, int color) {

        // Same as above, but with a bitmap already in memory. No resizing is done here.
        background.setImageBitmap(bitmap);
        background.setBackgroundColor(color);
    }

    /**
     * set layout margin to this fragment's container
     *
     * @param margins margin in pixels
     */
    public void setContainerMargin(int margins) {

        // Throws ClassCastException if the container's parent is not a FrameLayout. The params
        // object is edited in place and then assigned back below.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) container.getLayoutParams();
        // Half the value goes on each side, so opposite gaps add up to the argument: 30 gives 15
        // per side, and 7 gives 3 because of integer division.
        int margin = margins / 2;
        layoutParams.setMargins(margin, margin, margin, margin);
        // Assigning the params back asks the view to lay out again. Editing the object alone would
        // not trigger a new layout.
        container.setLayoutParams(layoutParams);
    }

    /**
     * this method is used to rotate the images of the collage
     *
     * @param progress progress is a angle value by which you want to rotate the images
     */
    public void applyRotation(int progress) {
        // Math.abs folds negative input into positive, so -45 and 45 both give 45 degrees;
        // Integer.MIN_VALUE stays negative because its absolute value overflows. setRotation sets
        // an absolute angle around each view's pivot, so repeated calls replace the angle rather
        // than add to it.
        float floatProgress = Math.abs(progress);
        imageView1.setRotation(floatProgress);
        imageView2.setRotation(floatProgress);
        imageView3.setRotation(floatProgress);
        imageView4.setRotation(floatProgress);
        imageView5.setRotation(floatProgress);
        imageView6.setRotation(floatProgress);
        imageView7.setRotation(floatProgress);
        imageView8.setRotation(floatProgress);
        imageView9.setRotation(floatProgress);
    }

    /**
     * Results come here because onClick starts the editor through this fragment's own
     * startActivityForResult.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 20 are handled, which is the code every slot click passes
        // to startActivityForResult. The isImageEdited flag lets one result be applied once; it is
        // cleared at the end of this block whether or not any slot name matched.
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.isImageEdited) {
            // savedImagePath holds the slot name ("img1" to "img9") that onClick stored before
            // launching the editor. The name picks which view, list index and collage entry are
            // replaced. An unknown or empty name updates nothing, but isImageEdited is still
            // cleared below.
            if (CollageEditingActivity.savedImagePath.equals("img1")) {
                // imageUris is the picker's list, so this also replaces the entry there.
                // setImageURI decodes the edited image directly on the UI thread, without
                // Picasso's 700 by 700 resize, placeholder or error drawable.
                imageUris.set(0, CollageEditingActivity.outputUri);
                imageView1.setImageURI(CollageEditingActivity.outputUri);
                // Updating the tag makes a later tap or drag use the edited Uri instead of the old
                // one.
                imageView1.setTag(CollageEditingActivity.outputUri);
                // Clearing the name here, together with clearing isImageEdited below, means a
                // repeated result with no new tap matches no slot.
                CollageEditingActivity.savedImagePath = "";
                // The replaced slot starts with no effect, even while the other eight still carry
                // the filter chosen in applyFilter.
                ImageEffects.resetEffect(imageView1);
                // For this slot the collageImages update goes through CollageUtils.setImageSlot
                // with the name, 0, the list and index 0. Slots two to nine instead set a new
                // ImageSlot built from the name and 0 directly at their index.
                CollageUtils.setImageSlot("img1", 0, CollageEditingActivity.collageImages, 0);
            } else if (CollageEditingActivity.savedImagePath.equals("img2")) {
                // Slots two to nine follow the same steps at index slot number minus one; for
                // example, "img5" writes index 4 in both imageUris and collageImages.
                imageUris.set(1, CollageEditingActivity.outputUri);
                imageView2.setImageURI(CollageEditingActivity.outputUri);
                imageView2.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.resetEffect(imageView2);
                CollageEditingActivity.collageImages.set(1, new ImageSlot("img2", 0));
            } else if (CollageEditingActivity.savedImagePath.equals("img3")) {
                imageUris.set(2, CollageEditingActivity.outputUri);
                imageView3.setImageURI(CollageEditingActivity.outputUri);
                imageView3.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.resetEffect(imageView3);
                CollageEditingActivity.collageImages.set(2, new ImageSlot("img3", 0));
            } else if (CollageEditingActivity.savedImagePath.equals("img4")) {
                imageUris.set(3, CollageEditingActivity.outputUri);
                imageView4.setImageURI(CollageEditingActivity.outputUri);
                imageView4.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.resetEffect(imageView4);
                CollageEditingActivity.collageImages.set(3, new ImageSlot("img4", 0));
            } else if (CollageEditingActivity.savedImagePath.equals("img5")) {
                imageUris.set(4, CollageEditingActivity.outputUri);
                imageView5.setImageURI(CollageEditingActivity.outputUri);
                imageView5.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.resetEffect(imageView5);
                CollageEditingActivity.collageImages.set(4, new ImageSlot("img5", 0));
            } else if (CollageEditingActivity.savedImagePath.equals("img6")) {
                imageUris.set(5, CollageEditingActivity.outputUri);
                imageView6.setImageURI(CollageEditingActivity.outputUri);
                imageView6.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.resetEffect(imageView6);
                CollageEditingActivity.collageImages.set(5, new ImageSlot("img6", 0));
            } else if (CollageEditingActivity.savedImagePath.equals("img7")) {
                imageUris.set(6, CollageEditingActivity.outputUri);
                imageView7.setImageURI(CollageEditingActivity.outputUri);
                imageView7.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.resetEffect(imageView7);
                CollageEditingActivity.collageImages.set(6, new ImageSlot("img7", 0));
            } else if (CollageEditingActivity.savedImagePath.equals("img8")) {
                imageUris.set(7, CollageEditingActivity.outputUri);
                imageView8.setImageURI(CollageEditingActivity.outputUri);
                imageView8.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.resetEffect(imageView8);
                CollageEditingActivity.collageImages.set(7, new ImageSlot("img8", 0));
            } else if (CollageEditingActivity.savedImagePath.equals("img9")) {
                imageUris.set(8, CollageEditingActivity.outputUri);
                imageView9.setImageURI(CollageEditingActivity.outputUri);
                imageView9.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.resetEffect(imageView9);
                CollageEditingActivity.collageImages.set(8, new ImageSlot("img9", 0));
            }
            CollageEditingActivity.isImageEdited = false;

        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Only the nine slot ids are handled. A click from any other view using this listener
        // matches no case and launches nothing.
        switch (v.getId()) {
            case R.id.iv_Image1:
                // The intent carries no extras. The editor and onActivityResult exchange the slot
                // name and Uri only through these static fields, so they must be set before the
                // launch.
                CollageEditingActivity.savedImagePath = "img1";
                // The tag is cast to Uri. Every tag written in this class is a Uri, from
                // onCreateView or from onActivityResult.
                CollageEditingActivity.outputUri = (Uri) imageView1.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                // Request code 20 must match the check in onActivityResult; results for any other
                // code are ignored there.
                startActivityForResult(intent, 20);
                break;
            // Each remaining case repeats the same steps with its own slot name and tag.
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
            case R.id.iv_Image9:
                CollageEditingActivity.savedImagePath = "img9";
                CollageEditingActivity.outputUri = (Uri) imageView9.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
        }
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        int action = event.getAction();
        switch (action) {
            // Nothing is done here, but the true returned at the end matters. Answering true to
            // ACTION_DRAG_STARTED is how a view asks for the drag's later events, including
            // ACTION_DROP.
            case DragEvent.ACTION_DRAG_STARTED:
                // do nothing
                break;
            case DragEvent.ACTION_DROP:
                // v is the drop target. Only the nine slots register this listener, so v is always
                // one of them.
                ImageView view1 = (ImageView) v;
                // The local state is the DragData built in DragStartListener.onLongClick. The view
                // travels in memory this way, not through the ClipData.
                DragData state = (DragData) event.getLocalState();
                ImageView view2 = (ImageView) state.view;
                // The source drawable is read before the swap call and passed in explicitly,
                // alongside both views.
                Drawable shutdown = view2.getDrawable();
                // The target is passed twice, once as an ImageView and once as a View. The return
                // value is cast to Uri and handed, with the source and target, to swapTags.
                // Dropping a slot on itself passes the same view as both source and target.
                Uri tagUri = (Uri) CollageUtils.swapDrawables(view1, view2, shutdown, v);
                CollageUtils.swapTags(view2, v, tagUri);
                break;
            default:
                break;
        }
        // true is returned for every action, including ones this switch ignores.
        return true;
    }

    /**
     * Carries the drag's source view from the long press to onDrop. As a non-static inner class,
     * each instance also holds a reference to this fragment.
     */
    public class DragData {

        public View view;

        public DragData(View view1) {
            view = view1;
        }

    }

    /**
     * Only forwards to the framework. Rotation, filters, margins and background set earlier are
     * not re-applied here.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Long-press handler for the slots. It has no fields, so every instance behaves the same.
     */
    public final class DragStartListener implements View.OnLongClickListener {
        public DragStartListener() {
        }

        @Override
        public boolean onLongClick(View v) {
            // The clip carries no payload. onDrag gets the source view from the local state
            // argument instead.
            ClipData dragData = ClipData.newPlainText("", "");
            // The drag shadow is drawn from the pressed view's own appearance and size.
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
            DragData data = new DragData(v);
            // Flags of 0 keep the drag within this app's window. The DragData becomes the event's
            // local state that onDrag reads.
            v.startDrag(dragData, shadowBuilder, data, 0);
            // Returning true consumes the long press, so the slot's onClick does not also fire and
            // open the editor once a drag has started.
            return true;
        }
    }

}
