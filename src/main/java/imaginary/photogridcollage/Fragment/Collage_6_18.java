/*
 * Shows a collage of six photos in touch image slots over a background view, and wires each slot
 * for editing, drag swapping and bulk styling. onCreateView must run first: it inflates the
 * layout, binds the six slots, loads the first six URIs from the picker's shared list with Picasso
 * and stores each URI as its slot's tag. Other code then calls the public apply and set methods to
 * change corners, effects, margins, rotation and background on all slots at once. A tap records
 * the slot name and its tagged URI in static fields of CollageEditingActivity and starts
 * ImageEditActivity with request code 20, and onActivityResult reads those same fields back to
 * update the matching slot. A long press starts a drag, and dropping it on another slot exchanges
 * the images and tags of the two slots.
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

public class Collage_6_18 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Static, so every instance of this fragment shares it; onCreateView points it at the picker's
     * own list, so the set calls in onActivityResult change that list as well.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    /**
     * Holds the inflated layout so onCreateView can return it; the slot, background and container
     * views are all looked up from it.
     */
    public View rootView;
    /**
     * The six collage slots, numbered one to six to match list positions zero to five and the
     * names "img1" to "img6" used in the edit flow.
     */
    public TouchImageView image1, image2, image3, image4, image5, image6;
    /**
     * Sits behind the slots; both background setters write an image and a backing colour to it.
     */
    public ImageView backgroundImage;
    /**
     * Holds the slots; setContainerMargin changes its layout params.
     */
    public LinearLayout containerLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false, so this call does not add the view to container; the fragment
        // manager does that with the returned view.
        rootView = inflater.inflate(R.layout.fragment_collage_6_18, container, false);

        // This is a plain reference assignment, not a copy, so both names point at one list.
        imageUris = ImagePickerActivity.selectedImageUris;

        // Getting Container Layout from Fragment
        containerLayout = (LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);

        // Getting Background Image
        backgroundImage = (ImageView) rootView.findViewById(R.id.iv_Background);


        // Finding Image1
        image1 = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
        // Each slot gets its own LongPressListener to start a drag, this fragment as click handler
        // for editing, and this fragment as drag listener so it can accept drops; the same four
        // steps repeat for every slot below.
        image1.setOnLongClickListener(new LongPressListener());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        image1.setClipToOutline(true);

        // Finding Image2
        image2 = (TouchImageView) rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new LongPressListener());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setClipToOutline(true);

        // Finding Image3
        image3 = (TouchImageView) rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new LongPressListener());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setClipToOutline(true);

        // Finding Image4
        image4 = (TouchImageView) rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new LongPressListener());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setClipToOutline(true);

        // Finding Image5
        image5 = (TouchImageView) rootView.findViewById(R.id.iv_Image5);
        image5.setOnLongClickListener(new LongPressListener());
        image5.setOnClickListener(this);
        image5.setOnDragListener(this);
        image5.setClipToOutline(true);

        // Finding Image6
        image6 = (TouchImageView) rootView.findViewById(R.id.iv_Image6);
        image6.setOnLongClickListener(new LongPressListener());
        image6.setOnClickListener(this);
        image6.setOnDragListener(this);
        image6.setClipToOutline(true);


        // The URI's string form is used as a filesystem path, so this works only when that string
        // is a plain path; get(0) through get(5) throw IndexOutOfBoundsException if the list holds
        // fewer than six entries.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // With centerInside after resize, the decoded image is scaled to fit within 700 by 700
        // while keeping its aspect ratio, so a 1400 by 1000 photo loads as 700 by 500.
        request1.resize(700, 700).centerInside();
        // The add icon shows until the load finishes, and the no-image drawable replaces it if the
        // file cannot be loaded.
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // Loading is asynchronous with a null callback, so a slot may still show its placeholder
        // when onCreateView returns, and nothing here is told when the load ends.
        request1.into(image1, null);

        // Slots two to six repeat the same request, reading list positions one to five.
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


        // The tags carry each slot's current URI: onClick reads them to seed the editor,
        // onActivityResult overwrites one after an edit, and swapTags is handed them during a
        // drop.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));
        image4.setTag(imageUris.get(3));
        image5.setTag(imageUris.get(4));
        image6.setTag(imageUris.get(5));

        return rootView;
    }


    /**
     * The division by four is int arithmetic done before widening to float, so the fraction is
     * dropped: 10 gives 2.0 and 3 gives 0.0. All six slots get the same radius.
     */
    public void applyCornerRadius(int corner) {
        float real_corner = corner / 4;
        image1.setCORNER_RADIUS(real_corner);
        image2.setCORNER_RADIUS(real_corner);
        image3.setCORNER_RADIUS(real_corner);
        image4.setCORNER_RADIUS(real_corner);
        image5.setCORNER_RADIUS(real_corner);
        image6.setCORNER_RADIUS(real_corner);
    }

    /**
     * Each position from 0 to 22 selects one ImageEffects method and applies it to all six slots
     * in order. Any other position, negatives included, matches no branch and leaves the images
     * unchanged. onActivityResult also uses applyEffect0 on a single freshly edited slot.
     */
    public void applyEffect(int position) {

        if (position == 0) {
            ImageEffects.applyEffect0(image1);
            ImageEffects.applyEffect0(image2);
            ImageEffects.applyEffect0(image3);
            ImageEffects.applyEffect0(image4);
            ImageEffects.applyEffect0(image5);
            ImageEffects.applyEffect0(image6);
        } else if (position == 1) {
            ImageEffects.applyEffect1(image1);
            ImageEffects.applyEffect1(image2);
            ImageEffects.applyEffect1(image3);
            ImageEffects.applyEffect1(image4);
            ImageEffects.applyEffect1(image5);
            ImageEffects.applyEffect1(image6);
        } else if (position == 2) {
            ImageEffects.applyEffect2(image1);
            ImageEffects.applyEffect2(image2);
            ImageEffects.applyEffect2(image3);
            ImageEffects.applyEffect2(image4);
            ImageEffects.applyEffect2(image5);
            ImageEffects.applyEffect2(image6);
        } else if (position == 3) {
            ImageEffects.applyEffect3(image1);
            ImageEffects.applyEffect3(image2);
            ImageEffects.applyEffect3(image3);
            ImageEffects.applyEffect3(image4);
            ImageEffects.applyEffect3(image5);
            ImageEffects.applyEffect3(image6);
        } else if (position == 4) {
            ImageEffects.applyEffect4(image1);
            ImageEffects.applyEffect4(image2);
            ImageEffects.applyEffect4(image3);
            ImageEffects.applyEffect4(image4);
            ImageEffects.applyEffect4(image5);
            ImageEffects.applyEffect4(image6);
        } else if (position == 5) {
            ImageEffects.applyEffect5(image1);
            ImageEffects.applyEffect5(image2);
            ImageEffects.applyEffect5(image3);
            ImageEffects.applyEffect5(image4);
            ImageEffects.applyEffect5(image5);
            ImageEffects.applyEffect5(image6);
        } else if (position == 6) {
            ImageEffects.applyEffect6(image1);
            ImageEffects.applyEffect6(image2);
            ImageEffects.applyEffect6(image3);
            ImageEffects.applyEffect6(image4);
            ImageEffects.applyEffect6(image5);
            ImageEffects.applyEffect6(image6);
        } else if (position == 7) {
            ImageEffects.applyEffect7(image1);
            ImageEffects.applyEffect7(image2);
            ImageEffects.applyEffect7(image3);
            ImageEffects.applyEffect7(image4);
            ImageEffects.applyEffect7(image5);
            ImageEffects.applyEffect7(image6);
        } else if (position == 8) {
            ImageEffects.applyEffect8(image1);
            ImageEffects.applyEffect8(image2);
            ImageEffects.applyEffect8(image3);
            ImageEffects.applyEffect8(image4);
            ImageEffects.applyEffect8(image5);
            ImageEffects.applyEffect8(image6);
        } else if (position == 9) {
            ImageEffects.applyEffect9(image1);
            ImageEffects.applyEffect9(image2);
            ImageEffects.applyEffect9(image3);
            ImageEffects.applyEffect9(image4);
            ImageEffects.applyEffect9(image5);
            ImageEffects.applyEffect9(image6);
        } else if (position == 10) {
            ImageEffects.applyEffect10(image1);
            ImageEffects.applyEffect10(image2);
            ImageEffects.applyEffect10(image3);
            ImageEffects.applyEffect10(image4);
            ImageEffects.applyEffect10(image5);
            ImageEffects.applyEffect10(image6);
        } else if (position == 11) {
            ImageEffects.applyEffect11(image1);
            ImageEffects.applyEffect11(image2);
            ImageEffects.applyEffect11(image3);
            ImageEffects.applyEffect11(image4);
            ImageEffects.applyEffect11(image5);
            ImageEffects.applyEffect11(image6);
        } else if (position == 12) {
            ImageEffects.applyEffect12(image1);
            ImageEffects.applyEffect12(image2);
            ImageEffects.applyEffect12(image3);
            ImageEffects.applyEffect12(image4);
            ImageEffects.applyEffect12(image5);
            ImageEffects.applyEffect12(image6);
        } else if (position == 13) {
            ImageEffects.applyEffect13(image1);
            ImageEffects.applyEffect13(image2);
            ImageEffects.applyEffect13(image3);
            ImageEffects.applyEffect13(image4);
            ImageEffects.applyEffect13(image5);
            ImageEffects.applyEffect13(image6);
        } else if (position == 14) {
            ImageEffects.applyEffect14(image1);
            ImageEffects.applyEffect14(image2);
            ImageEffects.applyEffect14(image3);
            ImageEffects.applyEffect14(image4);
            ImageEffects.applyEffect14(image5);
            ImageEffects.applyEffect14(image6);
        } else if (position == 15) {
            ImageEffects.applyEffect15(image1);
            ImageEffects.applyEffect15(image2);
            ImageEffects.applyEffect15(image3);
            ImageEffects.applyEffect15(image4);
            ImageEffects.applyEffect15(image5);
            ImageEffects.applyEffect15(image6);
        } else if (position == 16) {
            ImageEffects.applyEffect16(image1);
            ImageEffects.applyEffect16(image2);
            ImageEffects.applyEffect16(image3);
            ImageEffects.applyEffect16(image4);
            ImageEffects.applyEffect16(image5);
            ImageEffects.applyEffect16(image6);
        } else if (position == 17) {
            ImageEffects.applyEffect17(image1);
            ImageEffects.applyEffect17(image2);
            ImageEffects.applyEffect17(image3);
            ImageEffects.applyEffect17(image4);
            ImageEffects.applyEffect17(image5);
            ImageEffects.applyEffect17(image6);
        } else if (position == 18) {
            ImageEffects.applyEffect18(image1);
            ImageEffects.applyEffect18(image2);
            ImageEffects.applyEffect18(image3);
            ImageEffects.applyEffect18(image4);
            ImageEffects.applyEffect18(image5);
            ImageEffects.applyEffect18(image6);
        } else if (position == 19) {
            ImageEffects.applyEffect19(image1);
            ImageEffects.applyEffect19(image2);
            ImageEffects.applyEffect19(image3);
            ImageEffects.applyEffect19(image4);
            ImageEffects.applyEffect19(image5);
            ImageEffects.applyEffect19(image6);
        } else if (position == 20) {
            ImageEffects.applyEffect20(image1);
            ImageEffects.applyEffect20(image2);
            ImageEffects.applyEffect20(image3);
            ImageEffects.applyEffect20(image4);
            ImageEffects.applyEffect20(image5);
            ImageEffects.applyEffect20(image6);
        } else if (position == 21) {
            ImageEffects.applyEffect21(image1);
            ImageEffects.applyEffect21(image2);
            ImageEffects.applyEffect21(image3);
            ImageEffects.applyEffect21(image4);
            ImageEffects.applyEffect21(image5);
            ImageEffects.applyEffect21(image6);
        } else if (position == 22) {
            ImageEffects.applyEffect22(image1);
            ImageEffects.applyEffect22(image2);
            ImageEffects.applyEffect22(image3);
            ImageEffects.applyEffect22(image4);
            ImageEffects.applyEffect22(image5);
            ImageEffects.applyEffect22(image6);
        }


    }

    /**
     * Passes the same width, unchanged, to every slot; unlike the corner radius, it is not scaled
     * here.
     */
    public void applyInnerMargin(int width) {
        image1.setInnerMargin(width);
        image2.setInnerMargin(width);
        image3.setInnerMargin(width);
        image4.setInnerMargin(width);
        image5.setInnerMargin(width);
        image6.setInnerMargin(width);
    }

    /**
     * Sets both the image resource and the view's background colour, so the colour shows wherever
     * the resource is transparent or does not cover the view.
     */
    public void setBackgroundResource(int source, int color) {
        backgroundImage.setImageResource(source);
        backgroundImage.setBackgroundColor(color);
    }

    /**
     * Bitmap counterpart of setBackgroundResource; whichever of the two runs last decides the
     * image shown.
     */
    public void setBackgroundBitmap(Bitmap bitmap, int color) {
        backgroundImage.setImageBitmap(bitmap);
        backgroundImage.setBackgroundColor(color);
    }

    /**
     * The container's layout params are cast to FrameLayout.LayoutParams, so a container whose
     * params are of another type throws ClassCastException here.
     */
    public void setContainerMargin(int margin) {
        // Set Margin
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)
                containerLayout.getLayoutParams();
        // Half the value goes on each side, so opposite sides add up to the full margin: 30 gives
        // 15 on each edge. Odd values lose one in int division, so 31 also gives 15.
        layoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        // setLayoutParams requests a new layout, which is what makes the changed margins take
        // effect.
        containerLayout.setLayoutParams(layoutParams);
    }

    /**
     * The sign is dropped, so -45 and 45 both turn every slot 45 degrees clockwise. Each view
     * turns about its own pivot, which by default is its centre, not about the collage as a whole.
     */
    public void applyRotation(int degrees) {
        image1.setRotation(Math.abs(degrees));
        image2.setRotation(Math.abs(degrees));
        image3.setRotation(Math.abs(degrees));
        image4.setRotation(Math.abs(degrees));
        image5.setRotation(Math.abs(degrees));
        image6.setRotation(Math.abs(degrees));
    }

    /**
     * Acts only on request code 20, the code onClick uses to start ImageEditActivity, and only on
     * a RESULT_OK result; a cancelled edit leaves every slot unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 20) {
                // isImageEdited guards the update and is cleared afterwards, so a second RESULT_OK
                // with code 20 changes nothing until something sets the flag again.
                if (CollageEditingActivity.isImageEdited) {
                    // savedImagePath, set in onClick before the editor was launched, names the
                    // slot to update. Each branch writes outputUri into that list position, the
                    // view and its tag, then clears the path so a later result cannot hit the same
                    // slot.
                    if (CollageEditingActivity.savedImagePath.equals("img1")) {
                        imageUris.set(0, CollageEditingActivity.outputUri);
                        image1.setImageURI(CollageEditingActivity.outputUri);
                        image1.setTag(CollageEditingActivity.outputUri);
                        CollageEditingActivity.savedImagePath = "";
                        // The edited slot gets applyEffect0 on its own rather than whatever effect
                        // the other slots currently show, and its collageImages entry is replaced
                        // with a slot record holding its name and 0.
                        ImageEffects.applyEffect0(image1);
                        // For the first slot that record is written through
                        // CollageUtils.setImageSlot with name "img1", index 0 and value 0, while
                        // the other branches build the ImageSlot directly.
                        CollageUtils.setImageSlot("img1", 0, CollageEditingActivity.collageImages, 0);
                    } else if (CollageEditingActivity.savedImagePath.equals("img2")) {
                        imageUris.set(1, CollageEditingActivity.outputUri);
                        image2.setImageURI(CollageEditingActivity.outputUri);
                        image2.setTag(CollageEditingActivity.outputUri);
                        CollageEditingActivity.savedImagePath = "";
                        ImageEffects.applyEffect0(image2);
                        CollageEditingActivity.collageImages.set(1, new ImageSlot("img2", 0));
                    } else if (CollageEditingActivity.savedImagePath.equals("img3")) {
                        imageUris.set(2, CollageEditingActivity.outputUri);
                        image3.setImageURI(CollageEditingActivity.outputUri);
                        image3.setTag(CollageEditingActivity.outputUri);
                        CollageEditingActivity.savedImagePath = "";
                        ImageEffects.applyEffect0(image3);
                        CollageEditingActivity.collageImages.set(2, new ImageSlot("img3", 0));
                    } else if (CollageEditingActivity.savedImagePath.equals("img4")) {
                        imageUris.set(3, CollageEditingActivity.outputUri);
                        image4.setImageURI(CollageEditingActivity.outputUri);
                        image4.setTag(CollageEditingActivity.outputUri);
                        CollageEditingActivity.savedImagePath = "";
                        ImageEffects.applyEffect0(image4);
                        CollageEditingActivity.collageImages.set(3, new ImageSlot("img4", 0));
                    } else if (CollageEditingActivity.savedImagePath.equals("img5")) {
                        imageUris.set(4, CollageEditingActivity.outputUri);
                        image5.setImageURI(CollageEditingActivity.outputUri);
                        image5.setTag(CollageEditingActivity.outputUri);
                        CollageEditingActivity.savedImagePath = "";
                        ImageEffects.applyEffect0(image5);
                        CollageEditingActivity.collageImages.set(4, new ImageSlot("img5", 0));
                    } else if (CollageEditingActivity.savedImagePath.equals("img6")) {
                        imageUris.set(5, CollageEditingActivity.outputUri);
                        image6.setImageURI(CollageEditingActivity.outputUri);
                        image6.setTag(CollageEditingActivity.outputUri);
                        CollageEditingActivity.savedImagePath = "";
                        ImageEffects.applyEffect0(image6);
                        CollageEditingActivity.collageImages.set(5, new ImageSlot("img6", 0));
                    }
                    // The flag is cleared whichever branch ran, including when savedImagePath
                    // matched no slot.
                    CollageEditingActivity.isImageEdited = false;
                }
            }
        }
    }

    /**
     * Only defers to the superclass; nothing in the collage is refreshed on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Matches the clicked view's id against the six slots; a view with any other id matches no
        // case and starts nothing.
        switch (v.getId()) {
            case R.id.iv_Image1:
                // saving path for image
                CollageEditingActivity.savedImagePath = "img1";
                CollageEditingActivity.outputUri = (Uri) image1.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                // Code 20 is the only request code onActivityResult acts on.
                startActivityForResult(intent, 20);
                break;

            // Slots two to six take the same steps with the names "img2" to "img6".
            case R.id.iv_Image2:
                CollageEditingActivity.savedImagePath = "img2";
                CollageEditingActivity.outputUri = (Uri) image2.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;

            case R.id.iv_Image3:
                CollageEditingActivity.savedImagePath = "img3";
                CollageEditingActivity.outputUri = (Uri) image3.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;

            case R.id.iv_Image4:
                CollageEditingActivity.savedImagePath = "img4";
                CollageEditingActivity.outputUri = (Uri) image4.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;

            case R.id.iv_Image5:
                CollageEditingActivity.savedImagePath = "img5";
                CollageEditingActivity.outputUri = (Uri) image5.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;

            case R.id.iv_Image6:
                CollageEditingActivity.savedImagePath = "img6";
                CollageEditingActivity.outputUri = (Uri) image6.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
        }

    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        // Only ACTION_DROP does any work; every other action, including drag start, enter and
        // exit, goes straight to the break.
        int action = event.getAction();

        switch (action) {
            case DragEvent.ACTION_DROP:
                // Swap the dragged image with the one it was dropped on
                ImageView destination = (ImageView) v;
                final DragPayload imageView = (DragPayload) event.getLocalState();
                ImageView source = imageView.imageView;
                // The dragged view travels as the local state of the drag, so this works only for
                // drags started by LongPressListener in this process; the drawables of the two
                // slots are exchanged and the URI handed back is then passed on to swapTags.
                Uri dragDropUri = (Uri) CollageUtils.swapDrawables(destination, source, source.getDrawable(), v);
                CollageUtils.swapTags(source, v, dragDropUri);
            default:
                break;
        }
        // Returning true for every event, ACTION_DRAG_STARTED included, tells the framework this
        // view wants the rest of the drag's events, and that is what lets each slot receive
        // ACTION_DROP.
        return true;
    }

    /**
     * Local state carried through a drag so the drop handler can recover the view that was long
     * pressed; the constructor casts, so only an ImageView can be wrapped.
     */
    public class DragPayload {
        public ImageView imageView;

        public DragPayload(View v) {
            imageView = (ImageView) v;
        }
    }

    /**
     * Each slot gets its own instance; a long press turns into a drag that carries the pressed
     * slot as its payload.
     */
    public final class LongPressListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View v) {
            // The clip data is empty plain text; the drop reads the dragged view from the local
            // state instead.
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
            // With flags set to 0 the drag is not global, so it stays inside this app's window.
            v.startDrag(data, shadowBuilder, new DragPayload(v), 0);
            // Returning true consumes the long press, so the click that would otherwise follow
            // does not also open the editor.
            return true;
        }

    }
}
