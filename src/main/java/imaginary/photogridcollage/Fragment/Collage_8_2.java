/*
 * Shows an eight-slot photo collage. Each slot is filled from the first eight entries of the
 * shared picker list, and the host can change corners, effects, margins, background and rotation
 * for all slots at once. Tapping a slot stores which slot it is and its Uri in static fields of
 * CollageEditingActivity, then opens ImageEditActivity with request code 20. onActivityResult
 * reads those same fields back to put the edited image into that slot. Long-pressing a slot starts
 * a drag whose local state is a DragPayload, and dropping it on another slot hands both views to
 * CollageUtils. Each slot's tag holds its current Uri, and a tap passes that Uri to the editor.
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
import com.squareup.picasso.RequestCreator;
import unnamed.ImageSlot;

/**
 * This fragment is the click and drag listener for all eight slots, so onClick and onDrag must
 * tell slots apart by the view passed in, not by listener instance.
 */
public class Collage_8_2 extends Fragment implements View.OnClickListener, View.OnDragListener {


    /*UI Component Declarations*/
    public View rootView;
    /**
     * setContainerMargin casts this view's layout params to FrameLayout.LayoutParams, so the
     * layout must give it FrameLayout params or that cast throws.
     */
    public LinearLayout container;
    /**
     * Slots one to eight map to list indexes 0 to 7 and to the keys "img1" to "img8" used in
     * onClick and onActivityResult. Each slot's tag holds the Uri it currently shows.
     */
    public TouchImageView image1;
    public TouchImageView image2;
    public TouchImageView image3;
    public TouchImageView image4;
    public TouchImageView image5;
    public TouchImageView image6;
    public TouchImageView image7;
    public TouchImageView image8;
    /**
     * setBackgroundImage and setBackgroundBitmap set this view's image and its background color
     * together.
     */
    public ImageView background;


    /**
     * The field is static, so it outlives this fragment and is shared by every instance.
     * onCreateView points it at the picker's own list, so the set calls in onActivityResult change
     * that list too.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();


    /**
     * Inflates the layout, wires all eight slots and starts loading the first eight picked images.
     * The picker list needs at least eight entries, because get(7) throws
     * IndexOutOfBoundsException on a shorter list.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_collage_8_2, container, false);

        // This takes the reference, not a copy, so both names refer to one list from here on.
        imageUris = ImagePickerActivity.selectedImageUris;

        // this. is needed because the parameter named container hides the field inside this
        // method.
        this.container = (LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);
        background = (ImageView) rootView.findViewById(R.id.iv_Background);


        /*Setting Images*/
        image1 = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
        // Each slot gets its own long-press drag starter but shares this fragment as its click and
        // drag listener.
        image1.setOnLongClickListener(new LongClickDragStarter());
        // A tap on the slot opens the editor for it through onClick.
        image1.setOnClickListener(this);
        // Makes this slot a drop target, so a slot dragged from elsewhere can land on it and reach
        // onDrag.
        image1.setOnDragListener(this);
        // Clips the view's drawing to its outline, so the picture cannot draw outside whatever
        // outline the view provides.
        image1.setClipToOutline(true);

        image2 = (TouchImageView) rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new LongClickDragStarter());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setClipToOutline(true);

        image3 = (TouchImageView) rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new LongClickDragStarter());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setClipToOutline(true);

        image4 = (TouchImageView) rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new LongClickDragStarter());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setClipToOutline(true);

        image5 = (TouchImageView) rootView.findViewById(R.id.iv_Image5);
        image5.setOnLongClickListener(new LongClickDragStarter());
        image5.setOnClickListener(this);
        image5.setOnDragListener(this);
        image5.setClipToOutline(true);

        image6 = (TouchImageView) rootView.findViewById(R.id.iv_Image6);
        image6.setOnLongClickListener(new LongClickDragStarter());
        image6.setOnClickListener(this);
        image6.setOnDragListener(this);
        image6.setClipToOutline(true);

        image7 = (TouchImageView) rootView.findViewById(R.id.iv_Image7);
        image7.setOnLongClickListener(new LongClickDragStarter());
        image7.setOnClickListener(this);
        image7.setOnDragListener(this);
        image7.setClipToOutline(true);

        image8 = (TouchImageView) rootView.findViewById(R.id.iv_Image8);
        image8.setOnLongClickListener(new LongClickDragStarter());
        image8.setOnClickListener(this);
        image8.setOnDragListener(this);
        image8.setClipToOutline(true);


        // The file path comes from the Uri's string form. A Uri string that is not a plain file
        // path does not name a file, and Picasso then shows the error drawable.
        RequestCreator request1 = Picasso.with(getActivity())
                .load(new File(imageUris.get(0).toString()));
        // Decodes to fit within 700 by 700 pixels while keeping the aspect ratio. For example, a
        // 1400 by 1000 photo is scaled by 0.5 and comes in as 700 by 500.
        request1.resize(700, 700).centerInside();
        // ic_add shows while the load runs; no_image replaces it if the load fails.
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // No callback is passed, so nothing here learns when the load finishes or fails.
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


        // Tags are set right away from the list, not when loading finishes. A tap during loading
        // therefore still passes the right Uri to the editor.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));
        image4.setTag(imageUris.get(3));
        image5.setTag(imageUris.get(4));
        image6.setTag(imageUris.get(5));
        image7.setTag(imageUris.get(6));
        image8.setTag(imageUris.get(7));


        // Returned while the Picasso loads may still be running; Picasso fills each slot when its
        // load completes.
        return rootView;
    }


    /**
     * Sets one corner radius on all eight slots.
     */
    public void applyCornerRadius(int value) {
        // value / 4 is integer division done before the float conversion. So 10 gives 2.0 rather
        // than 2.5, and values 0 to 3 give 0.
        float radius = value / 4;
        image1.setCORNER_RADIUS(radius);
        image2.setCORNER_RADIUS(radius);
        image3.setCORNER_RADIUS(radius);
        image4.setCORNER_RADIUS(radius);
        image5.setCORNER_RADIUS(radius);
        image6.setCORNER_RADIUS(radius);
        image7.setCORNER_RADIUS(radius);
        image8.setCORNER_RADIUS(radius);
    }


    /**
     * Applies one ImageEffects preset to all eight slots. 0 resets them, 1 to 22 pick the matching
     * numbered effect, and any other value leaves every slot as it is.
     */
    public void applyEffect(int value) {
        if (value == 0) {
            ImageEffects.resetEffect(image1);
            ImageEffects.resetEffect(image2);
            ImageEffects.resetEffect(image3);
            ImageEffects.resetEffect(image4);
            ImageEffects.resetEffect(image5);
            ImageEffects.resetEffect(image6);
            ImageEffects.resetEffect(image7);
            ImageEffects.resetEffect(image8);
        } else if (value == 1) {
            ImageEffects.applyEffect1(image1);
            ImageEffects.applyEffect1(image2);
            ImageEffects.applyEffect1(image3);
            ImageEffects.applyEffect1(image4);
            ImageEffects.applyEffect1(image5);
            ImageEffects.applyEffect1(image6);
            ImageEffects.applyEffect1(image7);
            ImageEffects.applyEffect1(image8);
        } else if (value == 2) {
            ImageEffects.applyEffect2(image1);
            ImageEffects.applyEffect2(image2);
            ImageEffects.applyEffect2(image3);
            ImageEffects.applyEffect2(image4);
            ImageEffects.applyEffect2(image5);
            ImageEffects.applyEffect2(image6);
            ImageEffects.applyEffect2(image7);
            ImageEffects.applyEffect2(image8);
        } else if (value == 3) {
            ImageEffects.applyEffect3(image1);
            ImageEffects.applyEffect3(image2);
            ImageEffects.applyEffect3(image3);
            ImageEffects.applyEffect3(image4);
            ImageEffects.applyEffect3(image5);
            ImageEffects.applyEffect3(image6);
            ImageEffects.applyEffect3(image7);
            ImageEffects.applyEffect3(image8);
        } else if (value == 4) {
            ImageEffects.applyEffect4(image1);
            ImageEffects.applyEffect4(image2);
            ImageEffects.applyEffect4(image3);
            ImageEffects.applyEffect4(image4);
            ImageEffects.applyEffect4(image5);
            ImageEffects.applyEffect4(image6);
            ImageEffects.applyEffect4(image7);
            ImageEffects.applyEffect4(image8);
        } else if (value == 5) {
            ImageEffects.applyEffect5(image1);
            ImageEffects.applyEffect5(image2);
            ImageEffects.applyEffect5(image3);
            ImageEffects.applyEffect5(image4);
            ImageEffects.applyEffect5(image5);
            ImageEffects.applyEffect5(image6);
            ImageEffects.applyEffect5(image7);
            ImageEffects.applyEffect5(image8);
        } else if (value == 6) {
            ImageEffects.applyEffect6(image1);
            ImageEffects.applyEffect6(image2);
            ImageEffects.applyEffect6(image3);
            ImageEffects.applyEffect6(image4);
            ImageEffects.applyEffect6(image5);
            ImageEffects.applyEffect6(image6);
            ImageEffects.applyEffect6(image7);
            ImageEffects.applyEffect6(image8);
        } else if (value == 7) {
            ImageEffects.applyEffect7(image1);
            ImageEffects.applyEffect7(image2);
            ImageEffects.applyEffect7(image3);
            ImageEffects.applyEffect7(image4);
            ImageEffects.applyEffect7(image5);
            ImageEffects.applyEffect7(image6);
            ImageEffects.applyEffect7(image7);
            ImageEffects.applyEffect7(image8);
        } else if (value == 8) {
            ImageEffects.applyEffect8(image1);
            ImageEffects.applyEffect8(image2);
            ImageEffects.applyEffect8(image3);
            ImageEffects.applyEffect8(image4);
            ImageEffects.applyEffect8(image5);
            ImageEffects.applyEffect8(image6);
            ImageEffects.applyEffect8(image7);
            ImageEffects.applyEffect8(image8);
        } else if (value == 9) {
            ImageEffects.applyEffect9(image1);
            ImageEffects.applyEffect9(image2);
            ImageEffects.applyEffect9(image3);
            ImageEffects.applyEffect9(image4);
            ImageEffects.applyEffect9(image5);
            ImageEffects.applyEffect9(image6);
            ImageEffects.applyEffect9(image7);
            ImageEffects.applyEffect9(image8);
        } else if (value == 10) {
            ImageEffects.applyEffect10(image1);
            ImageEffects.applyEffect10(image2);
            ImageEffects.applyEffect10(image3);
            ImageEffects.applyEffect10(image4);
            ImageEffects.applyEffect10(image5);
            ImageEffects.applyEffect10(image6);
            ImageEffects.applyEffect10(image7);
            ImageEffects.applyEffect10(image8);
        } else if (value == 11) {
            ImageEffects.applyEffect11(image1);
            ImageEffects.applyEffect11(image2);
            ImageEffects.applyEffect11(image3);
            ImageEffects.applyEffect11(image4);
            ImageEffects.applyEffect11(image5);
            ImageEffects.applyEffect11(image6);
            ImageEffects.applyEffect11(image7);
            ImageEffects.applyEffect11(image8);
        } else if (value == 12) {
            ImageEffects.applyEffect12(image1);
            ImageEffects.applyEffect12(image2);
            ImageEffects.applyEffect12(image3);
            ImageEffects.applyEffect12(image4);
            ImageEffects.applyEffect12(image5);
            ImageEffects.applyEffect12(image6);
            ImageEffects.applyEffect12(image7);
            ImageEffects.applyEffect12(image8);
        } else if (value == 13) {
            ImageEffects.applyEffect13(image1);
            ImageEffects.applyEffect13(image2);
            ImageEffects.applyEffect13(image3);
            ImageEffects.applyEffect13(image4);
            ImageEffects.applyEffect13(image5);
            ImageEffects.applyEffect13(image6);
            ImageEffects.applyEffect13(image7);
            ImageEffects.applyEffect13(image8);
        } else if (value == 14) {
            ImageEffects.applyEffect14(image1);
            ImageEffects.applyEffect14(image2);
            ImageEffects.applyEffect14(image3);
            ImageEffects.applyEffect14(image4);
            ImageEffects.applyEffect14(image5);
            ImageEffects.applyEffect14(image6);
            ImageEffects.applyEffect14(image7);
            ImageEffects.applyEffect14(image8);
        } else if (value == 15) {
            ImageEffects.applyEffect15(image1);
            ImageEffects.applyEffect15(image2);
            ImageEffects.applyEffect15(image3);
            ImageEffects.applyEffect15(image4);
            ImageEffects.applyEffect15(image5);
            ImageEffects.applyEffect15(image6);
            ImageEffects.applyEffect15(image7);
            ImageEffects.applyEffect15(image8);
        } else if (value == 16) {
            ImageEffects.applyEffect16(image1);
            ImageEffects.applyEffect16(image2);
            ImageEffects.applyEffect16(image3);
            ImageEffects.applyEffect16(image4);
            ImageEffects.applyEffect16(image5);
            ImageEffects.applyEffect16(image6);
            ImageEffects.applyEffect16(image7);
            ImageEffects.applyEffect16(image8);
        } else if (value == 17) {
            ImageEffects.applyEffect17(image1);
            ImageEffects.applyEffect17(image2);
            ImageEffects.applyEffect17(image3);
            ImageEffects.applyEffect17(image4);
            ImageEffects.applyEffect17(image5);
            ImageEffects.applyEffect17(image6);
            ImageEffects.applyEffect17(image7);
            ImageEffects.applyEffect17(image8);
        } else if (value == 18) {
            ImageEffects.applyEffect18(image1);
            ImageEffects.applyEffect18(image2);
            ImageEffects.applyEffect18(image3);
            ImageEffects.applyEffect18(image4);
            ImageEffects.applyEffect18(image5);
            ImageEffects.applyEffect18(image6);
            ImageEffects.applyEffect18(image7);
            ImageEffects.applyEffect18(image8);
        } else if (value == 19) {
            ImageEffects.applyEffect19(image1);
            ImageEffects.applyEffect19(image2);
            ImageEffects.applyEffect19(image3);
            ImageEffects.applyEffect19(image4);
            ImageEffects.applyEffect19(image5);
            ImageEffects.applyEffect19(image6);
            ImageEffects.applyEffect19(image7);
            ImageEffects.applyEffect19(image8);
        } else if (value == 20) {
            ImageEffects.applyEffect20(image1);
            ImageEffects.applyEffect20(image2);
            ImageEffects.applyEffect20(image3);
            ImageEffects.applyEffect20(image4);
            ImageEffects.applyEffect20(image5);
            ImageEffects.applyEffect20(image6);
            ImageEffects.applyEffect20(image7);
            ImageEffects.applyEffect20(image8);
        } else if (value == 21) {
            ImageEffects.applyEffect21(image1);
            ImageEffects.applyEffect21(image2);
            ImageEffects.applyEffect21(image3);
            ImageEffects.applyEffect21(image4);
            ImageEffects.applyEffect21(image5);
            ImageEffects.applyEffect21(image6);
            ImageEffects.applyEffect21(image7);
            ImageEffects.applyEffect21(image8);
        } else if (value == 22) {
            ImageEffects.applyEffect22(image1);
            ImageEffects.applyEffect22(image2);
            ImageEffects.applyEffect22(image3);
            ImageEffects.applyEffect22(image4);
            ImageEffects.applyEffect22(image5);
            ImageEffects.applyEffect22(image6);
            ImageEffects.applyEffect22(image7);
            ImageEffects.applyEffect22(image8);
        }
    }


    /**
     * Passes value unchanged to each slot, unlike setContainerMargin, which halves it.
     */
    public void setImageMargin(int value) {
        image1.setInnerMargin(value);
        image2.setInnerMargin(value);
        image3.setInnerMargin(value);
        image4.setInnerMargin(value);
        image5.setInnerMargin(value);
        image6.setInnerMargin(value);
        image7.setInnerMargin(value);
        image8.setInnerMargin(value);
    }


    /**
     * Sets both the drawable resource and the view's background color. The color shows wherever
     * the image leaves the view uncovered.
     */
    public void setBackgroundImage(int resId, int color) {
        background.setImageResource(resId);
        background.setBackgroundColor(color);
    }


    /**
     * Does the same as setBackgroundImage, but takes the image as a bitmap instead of a resource
     * id.
     */
    public void setBackgroundBitmap(Bitmap bitmap, int color) {
        background.setImageBitmap(bitmap);
        background.setBackgroundColor(color);
    }


    /**
     * Gives the container the same margin on all four sides, equal to half the value with integer
     * division. For example, 15 gives 7 on each side.
     */
    public void setContainerMargin(int value) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        params.setMargins(value / 2, value / 2, value / 2, value / 2);
        // Setting the params again makes the view lay out with the new margins.
        container.setLayoutParams(params);
    }


    /**
     * Turns all eight slots to the same angle.
     */
    public void rotateImages(int value) {
        // Negative values turn the same way as positive ones, so -30 and 30 both give 30 degrees.
        float degree = Math.abs(value);
        image1.setRotation(degree);
        image2.setRotation(degree);
        image3.setRotation(degree);
        image4.setRotation(degree);
        image5.setRotation(degree);
        image6.setRotation(degree);
        image7.setRotation(degree);
        image8.setRotation(degree);
    }


    /**
     * Handles only a successful return from the editor started in onClick. The slot is chosen by
     * the key onClick stored in savedImagePath, not by anything in the returned Intent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // 20 matches the request code passed to startActivityForResult in onClick.
        if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            // isImageEdited gates the update. An OK result while this flag is false changes
            // nothing and leaves savedImagePath as it was.
            if (CollageEditingActivity.isImageEdited) {

                // Put the edited image back into the slot it was opened from
                if (CollageEditingActivity.savedImagePath.equals("img1")) {
                    // The list entry, the view's picture and its tag are all replaced, so later
                    // taps, drags and reads of imageUris see the edited Uri.
                    imageUris.set(0, CollageEditingActivity.outputUri);
                    // The picture is loaded with setImageURI directly, so the 700 by 700 resize
                    // used in onCreateView does not apply here.
                    image1.setImageURI(CollageEditingActivity.outputUri);
                    image1.setTag(CollageEditingActivity.outputUri);
                    // Clearing the key stops a later result from being routed to this slot again.
                    CollageEditingActivity.savedImagePath = "";
                    // Removes any effect applied earlier, so the new picture starts without one.
                    ImageEffects.resetEffect(image1);
                    // Passes the key, 0, the shared collageImages list and index 0 to
                    // CollageUtils.setImageSlot. The other slots below put a new ImageSlot
                    // straight into their own index instead.
                    CollageUtils.setImageSlot("img1", 0, CollageEditingActivity.collageImages, 0);

                } else if (CollageEditingActivity.savedImagePath.equals("img2")) {
                    // Each later branch follows the same steps with index equal to the slot number
                    // minus one, matching imageUris.
                    imageUris.set(1, CollageEditingActivity.outputUri);
                    image2.setImageURI(CollageEditingActivity.outputUri);
                    image2.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.resetEffect(image2);
                    CollageEditingActivity.collageImages.set(1, new ImageSlot("img2", 0));
                } else if (CollageEditingActivity.savedImagePath.equals("img3")) {
                    imageUris.set(2, CollageEditingActivity.outputUri);
                    image3.setImageURI(CollageEditingActivity.outputUri);
                    image3.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.resetEffect(image3);
                    CollageEditingActivity.collageImages.set(2, new ImageSlot("img3", 0));
                } else if (CollageEditingActivity.savedImagePath.equals("img4")) {
                    imageUris.set(3, CollageEditingActivity.outputUri);
                    image4.setImageURI(CollageEditingActivity.outputUri);
                    image4.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.resetEffect(image4);
                    CollageEditingActivity.collageImages.set(3, new ImageSlot("img4", 0));
                } else if (CollageEditingActivity.savedImagePath.equals("img5")) {
                    imageUris.set(4, CollageEditingActivity.outputUri);
                    image5.setImageURI(CollageEditingActivity.outputUri);
                    image5.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.resetEffect(image5);
                    CollageEditingActivity.collageImages.set(4, new ImageSlot("img5", 0));
                } else if (CollageEditingActivity.savedImagePath.equals("img6")) {
                    imageUris.set(5, CollageEditingActivity.outputUri);
                    image6.setImageURI(CollageEditingActivity.outputUri);
                    image6.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.resetEffect(image6);
                    CollageEditingActivity.collageImages.set(5, new ImageSlot("img6", 0));
                } else if (CollageEditingActivity.savedImagePath.equals("img7")) {
                    imageUris.set(6, CollageEditingActivity.outputUri);
                    image7.setImageURI(CollageEditingActivity.outputUri);
                    image7.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.resetEffect(image7);
                    CollageEditingActivity.collageImages.set(6, new ImageSlot("img7", 0));
                } else if (CollageEditingActivity.savedImagePath.equals("img8")) {
                    imageUris.set(7, CollageEditingActivity.outputUri);
                    image8.setImageURI(CollageEditingActivity.outputUri);
                    image8.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.resetEffect(image8);
                    CollageEditingActivity.collageImages.set(7, new ImageSlot("img8", 0));
                }

                // Cleared even when savedImagePath matched no key, so the flag does not carry over
                // to the next result.
                CollageEditingActivity.isImageEdited = false;
            }

        }

    }


    /**
     * Stores which slot was tapped and its current Uri in static fields of CollageEditingActivity,
     * then opens ImageEditActivity. onActivityResult later uses the same key to put the edited
     * image back.
     */
    @Override
    public void onClick(View view) {

        Intent intent = null;

        // Slots are told apart by view id, because one listener serves all eight.
        switch (view.getId()) {
            // Each case stores the key that onActivityResult matches, "img1" to "img8".
            case R.id.iv_Image1:
                CollageEditingActivity.savedImagePath = "img1";
                // The tag is cast to Uri, so every slot's tag must hold a Uri when it is tapped.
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
            // Clicks from any other view return early, so intent is never null when it reaches
            // startActivityForResult.
            default:
                return;
        }

        // Started from the fragment, so the result comes back to this fragment's onActivityResult.
        startActivityForResult(intent, 20);

    }


    /**
     * Handles a slot being dropped onto another slot: the dragged view and the drop target are
     * passed to CollageUtils to swap their pictures and tags.
     */
    @Override
    public boolean onDrag(View v, DragEvent e) {
        // Only ACTION_DROP does any work; ACTION_DRAG_ENTERED and every other action fall through
        // to return true.
        switch (e.getAction()) {
            case DragEvent.ACTION_DRAG_ENTERED:
                break;
            case DragEvent.ACTION_DROP:
                // Gets the view that was dragged onto this one
                ImageView target = (ImageView) v;
                // The local state is the DragPayload built in LongClickDragStarter. A drag
                // carrying no local state or local state of another type would throw here.
                ImageView dropped = ((DragPayload) e.getLocalState()).image1;

                // The dragged slot's drawable is read before anything changes, and it is passed to
                // CollageUtils along with both views.
                Drawable drawable = dropped.getDrawable();


                // swapDrawables returns the Uri that updateSourceImage then applies to the dragged
                // view. The result is cast to Uri, so it must be one.
                Uri d = (Uri) CollageUtils.swapDrawables(target, dropped, drawable, v);
                // Passes the Uri returned by swapDrawables to swapTags along with both views.
                // Dropping a slot on itself passes the same view as both target and dragged view.
                CollageUtils.swapTags(dropped, v, d);
                break;

        }

        // Returning true for every action, including ACTION_DRAG_STARTED, keeps each slot
        // receiving the rest of the drag's events. Without that it would never get ACTION_DROP.
        return true;
    }


    /**
     * Only defers to the base class. Slots are loaded once in onCreateView and are not refreshed
     * on resume.
     */
    @Override
    public void onResume () {
        super.onResume();
    }


    /*Long Click and Drag Listener On Image*/
    public final class LongClickDragStarter implements View.OnLongClickListener {
        /**
         * Starts a drag with an empty plain-text ClipData and a shadow drawn from the pressed
         * view. The view itself travels as local state, so onDrag can reach it without reading
         * clip data.
         */
        @Override
        public boolean onLongClick(View view) {
            // Empty clip data; the dragged view travels as local state.
            ClipData data = ClipData.newPlainText("", "");

            // Instantiate the drag shadow builder.
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);

            // Start the drag.
            view.startDrag(data, // The data to be dragged
                    shadowBuilder, // The drag shadow builder
                    new DragPayload(view), // Local state holding the dragged view
                    0 // Flags
                    );

            // Returning true consumes the long press, so releasing it does not also fire the
            // slot's click and open the editor.
            return true;
        }

    }


    /**
     * Holds the dragged view as the drag's local state; onDrag reads it back through the image1
     * field.
     */
    public class DragPayload {
        public ImageView image1;

        public DragPayload(View view) {
            // The cast requires the long-pressed view to be an ImageView; a view of another type
            // fails here with ClassCastException.
            image1 = (ImageView) view;
        }
    }


}
