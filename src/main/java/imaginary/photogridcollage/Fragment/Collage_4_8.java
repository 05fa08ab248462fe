/*
 * Shows four picked photos in a collage layout, loaded with Picasso, and lets the user retouch it.
 * The public apply methods change corner radius, effects, margins, rotation and background across
 * all four slots. A long press drags one slot onto another to swap their pictures, and a tap opens
 * ImageEditActivity for that slot. State is shared through static fields: imageUris aliases
 * ImagePickerActivity.selectedImageUris, and onClick leaves the slot name and Uri in
 * CollageEditingActivity fields that onActivityResult reads back under request code 20.
 * onCreateView must run before any apply method, since those dereference the views it looks up.
 */
package imaginary.photogridcollage.Fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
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
 * The fragment itself is the click and drag listener for every slot; long presses go to a separate
 * LongClickDragListener per slot.
 */
public class Collage_4_8 extends Fragment implements View.OnDragListener, View.OnClickListener {
    /**
     * Static, so all instances of this fragment share one list. onCreateView points it at the
     * picker's own list object, so the set calls in onActivityResult also change
     * ImagePickerActivity.selectedImageUris.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    /**
     * Slots in layout order. Each view's tag holds the Uri of the picture it shows; onClick passes
     * that tag to the editor, and the drop handler swaps tags along with drawables.
     */
    public TouchImageView image1, image2, image3, image4;
    public ImageView background;
    /**
     * Cast to LinearLayout here, while applyContainerMargin casts its layout params to
     * FrameLayout.LayoutParams, so the layout must keep this view directly inside a FrameLayout.
     */
    public LinearLayout container;  // Main container
    public View rootView;
    /**
     * Reads entries 0 to 3 of the picker list, so fewer than four selected Uris throws
     * IndexOutOfBoundsException before any view is returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_collage_4_8, container, false);
        View view = rootView;
        imageUris = ImagePickerActivity.selectedImageUris;
        this.container = (LinearLayout) view.findViewById(R.id.fl_Container_Fragment);
        background   = rootView.findViewById(R.id.iv_Background);
        image1       = rootView.findViewById(R.id.iv_Image1);
        // Every slot gets the same wiring: its own long-press listener to start a drag, this
        // fragment for taps and drops, and drawing clipped to the view outline.
        image1.setOnLongClickListener(new LongClickDragListener());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        image1.setClipToOutline(true);
        image2       = rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new LongClickDragListener());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setClipToOutline(true);
        image3       = rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new LongClickDragListener());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setClipToOutline(true);
        image4       = rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new LongClickDragListener());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setClipToOutline(true);
        // Using picasso to load and size each selected image
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // Picasso scales the decoded picture to fit inside 700 by 700 while keeping its aspect
        // ratio, so a 1400x1000 photo becomes 700x500. ic_add shows while loading and no_image if
        // the load fails, and the null callback means nothing is notified on completion.
        request1.resize(700, 700).centerInside();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        request1.into(image1, null);
        // Each Uri becomes a File built from its string form, so the list is expected to hold
        // plain file paths; a string carrying a scheme prefix names no existing file, and the slot
        // shows the error drawable.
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
        // Tags are set right away although Picasso loads asynchronously, so a tap before the
        // picture appears still hands the editor the right Uri.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));
        image4.setTag(imageUris.get(3));
        return rootView;
    }

    /**
     * Divides in int before widening to float, so 10 gives 2.0 rather than 2.5, and any value from
     * 0 to 3 gives 0.
     */
    public void applyCornerRadius(int cornerRadius) {
        float newCornerRadius = cornerRadius / 4;
        image1.setCORNER_RADIUS(newCornerRadius);
        image2.setCORNER_RADIUS(newCornerRadius);
        image3.setCORNER_RADIUS(newCornerRadius);
        image4.setCORNER_RADIUS(newCornerRadius);
    }

    /**
     * Positions 0 to 22 each map to the matching ImageEffects method, applied to all four slots;
     * any other position changes nothing. onActivityResult also applies effect 0 to a single slot
     * after an edit.
     */
    public void applyEffect(int effectPosition) {
        if (effectPosition == 0) {
            ImageEffects.applyEffect0(image1);
            ImageEffects.applyEffect0(image2);
            ImageEffects.applyEffect0(image3);
            ImageEffects.applyEffect0(image4);
        } else if (effectPosition == 1) {
            ImageEffects.applyEffect1(image1);
            ImageEffects.applyEffect1(image2);
            ImageEffects.applyEffect1(image3);
            ImageEffects.applyEffect1(image4);
        } else if (effectPosition == 2) {
            ImageEffects.applyEffect2(image1);
            ImageEffects.applyEffect2(image2);
            ImageEffects.applyEffect2(image3);
            ImageEffects.applyEffect2(image4);
        } else if (effectPosition == 3) {
            ImageEffects.applyEffect3(image1);
            ImageEffects.applyEffect3(image2);
            ImageEffects.applyEffect3(image3);
            ImageEffects.applyEffect3(image4);
        } else if (effectPosition == 4) {
            ImageEffects.applyEffect4(image1);
            ImageEffects.applyEffect4(image2);
            ImageEffects.applyEffect4(image3);
            ImageEffects.applyEffect4(image4);
        } else if (effectPosition == 5) {
            ImageEffects.applyEffect5(image1);
            ImageEffects.applyEffect5(image2);
            ImageEffects.applyEffect5(image3);
            ImageEffects.applyEffect5(image4);
        } else if (effectPosition == 6) {
            ImageEffects.applyEffect6(image1);
            ImageEffects.applyEffect6(image2);
            ImageEffects.applyEffect6(image3);
            ImageEffects.applyEffect6(image4);
        } else if (effectPosition == 7) {
            ImageEffects.applyEffect7(image1);
            ImageEffects.applyEffect7(image2);
            ImageEffects.applyEffect7(image3);
            ImageEffects.applyEffect7(image4);
        } else if (effectPosition == 8) {
            ImageEffects.applyEffect8(image1);
            ImageEffects.applyEffect8(image2);
            ImageEffects.applyEffect8(image3);
            ImageEffects.applyEffect8(image4);
        } else if (effectPosition == 9) {
            ImageEffects.applyEffect9(image1);
            ImageEffects.applyEffect9(image2);
            ImageEffects.applyEffect9(image3);
            ImageEffects.applyEffect9(image4);
        } else if (effectPosition == 10) {
            ImageEffects.applyEffect10(image1);
            ImageEffects.applyEffect10(image2);
            ImageEffects.applyEffect10(image3);
            ImageEffects.applyEffect10(image4);
        } else if (effectPosition == 11) {
            ImageEffects.applyEffect11(image1);
            ImageEffects.applyEffect11(image2);
            ImageEffects.applyEffect11(image3);
            ImageEffects.applyEffect11(image4);
        } else if (effectPosition == 12) {
            ImageEffects.applyEffect12(image1);
            ImageEffects.applyEffect12(image2);
            ImageEffects.applyEffect12(image3);
            ImageEffects.applyEffect12(image4);
        } else if (effectPosition == 13) {
            ImageEffects.applyEffect13(image1);
            ImageEffects.applyEffect13(image2);
            ImageEffects.applyEffect13(image3);
            ImageEffects.applyEffect13(image4);
        } else if (effectPosition == 14) {
            ImageEffects.applyEffect14(image1);
            ImageEffects.applyEffect14(image2);
            ImageEffects.applyEffect14(image3);
            ImageEffects.applyEffect14(image4);
        } else if (effectPosition == 15) {
            ImageEffects.applyEffect15(image1);
            ImageEffects.applyEffect15(image2);
            ImageEffects.applyEffect15(image3);
            ImageEffects.applyEffect15(image4);
        } else if (effectPosition == 16) {
            ImageEffects.applyEffect16(image1);
            ImageEffects.applyEffect16(image2);
            ImageEffects.applyEffect16(image3);
            ImageEffects.applyEffect16(image4);
        } else if (effectPosition == 17) {
            ImageEffects.applyEffect17(image1);
            ImageEffects.applyEffect17(image2);
            ImageEffects.applyEffect17(image3);
            ImageEffects.applyEffect17(image4);
        } else if (effectPosition == 18) {
            ImageEffects.applyEffect18(image1);
            ImageEffects.applyEffect18(image2);
            ImageEffects.applyEffect18(image3);
            ImageEffects.applyEffect18(image4);
        } else if (effectPosition == 19) {
            ImageEffects.applyEffect19(image1);
            ImageEffects.applyEffect19(image2);
            ImageEffects.applyEffect19(image3);
            ImageEffects.applyEffect19(image4);
        } else if (effectPosition == 20) {
            ImageEffects.applyEffect20(image1);
            ImageEffects.applyEffect20(image2);
            ImageEffects.applyEffect20(image3);
            ImageEffects.applyEffect20(image4);
        } else if (effectPosition == 21) {
            ImageEffects.applyEffect21(image1);
            ImageEffects.applyEffect21(image2);
            ImageEffects.applyEffect21(image3);
            ImageEffects.applyEffect21(image4);
        } else if (effectPosition == 22) {
            ImageEffects.applyEffect22(image1);
            ImageEffects.applyEffect22(image2);
            ImageEffects.applyEffect22(image3);
            ImageEffects.applyEffect22(image4);
        }
    }

    /**
     * The same inner margin goes unchanged to each slot; unlike the corner and container values,
     * it is not divided.
     */
    public void applyInnerMargin(int innerMargin) {
        image1.setInnerMargin(innerMargin);
        image2.setInnerMargin(innerMargin);
        image3.setInnerMargin(innerMargin);
        image4.setInnerMargin(innerMargin);
    }

    /**
     * The argument named Color is used as a drawable resource id for the background image, and
     * index as the ARGB color painted behind it, so callers must pass them in that order.
     */
    public void setBackgroundImage(int Color, int index) {
        background.setImageResource(Color);
        background.setBackgroundColor(index);
    }

    /**
     * Splits the margin over both sides with int division: 15 gives 7 on each side, 14 in total
     * across the width. Setting the params back makes the layout pick up the change.
     */
    public void applyContainerMargin(int margin) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        params.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        container.setLayoutParams(params);
    }

    /**
     * Negative angles are made positive, so -30 and 30 both turn each slot 30 degrees clockwise
     * about its own pivot. The slots rotate individually, not the container.
     */
    public void applyRotation(int rotationAngle){
        rotationAngle = Math.abs(rotationAngle);
        image1.setRotation(rotationAngle);
        image2.setRotation(rotationAngle);
        image3.setRotation(rotationAngle);
        image4.setRotation(rotationAngle);
    }


    /**
     * Acts only on a successful result for request code 20 while
     * CollageEditingActivity.isImageEdited is set. savedImagePath, written by onClick, picks the
     * slot. For that slot, the list entry, the shown picture and the tag all take outputUri,
     * effect 0 is applied, and its collageImages entry is rebuilt from the slot name and 0.
     * savedImagePath is then emptied so a later result cannot land on the same slot.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 20) {

                if (CollageEditingActivity.isImageEdited) {
                    ImageView imageView;
                    if (CollageEditingActivity.savedImagePath.equals("img1")) {
                        imageView = image1;
                        imageUris.set(0, CollageEditingActivity.outputUri);

                        // setImageURI bypasses Picasso, so the edited picture is shown without the
                        // 700 by 700 resize used at startup.
                        imageView.setImageURI(CollageEditingActivity.outputUri);
                        imageView.setTag(CollageEditingActivity.outputUri);
                        CollageEditingActivity.savedImagePath = "";
                        ImageEffects.applyEffect0(image1);
                        // Slot one goes through CollageUtils.setImageSlot with its name, index and
                        // the list, while the other slots build a new ImageSlot directly.
                        CollageUtils.setImageSlot("img1", 0, CollageEditingActivity.collageImages, 0);
                    } else if (CollageEditingActivity.savedImagePath.equals("img2")) {
                        imageView = image2;
                        imageUris.set(1, CollageEditingActivity.outputUri);

                        imageView.setImageURI(CollageEditingActivity.outputUri);
                        imageView.setTag(CollageEditingActivity.outputUri);
                        CollageEditingActivity.savedImagePath = "";
                        ImageEffects.applyEffect0(image2);
                        CollageEditingActivity.collageImages.set(1, new ImageSlot("img2", 0));
                    } else if (CollageEditingActivity.savedImagePath.equals("img3")) {
                        imageView = image3;
                        imageUris.set(2, CollageEditingActivity.outputUri);

                        imageView.setImageURI(CollageEditingActivity.outputUri);
                        imageView.setTag(CollageEditingActivity.outputUri);
                        CollageEditingActivity.savedImagePath = "";
                        ImageEffects.applyEffect0(image3);
                        CollageEditingActivity.collageImages.set(2, new ImageSlot("img3", 0));
                    } else if (CollageEditingActivity.savedImagePath.equals("img4")) {
                        imageView = image4;
                        imageUris.set(3, CollageEditingActivity.outputUri);

                        imageView.setImageURI(CollageEditingActivity.outputUri);
                        imageView.setTag(CollageEditingActivity.outputUri);
                        CollageEditingActivity.savedImagePath = "";
                        ImageEffects.applyEffect0(image4);
                        CollageEditingActivity.collageImages.set(3, new ImageSlot("img4", 0));
                    }
                    // Cleared even when savedImagePath matched no slot, so a stale edit flag never
                    // carries over to the next result.
                    CollageEditingActivity.isImageEdited = false;
                }
            }
        }
    }


    /**
     * On long press, starts a drag whose ClipData is an empty placeholder. The real payload is the
     * DragPayload local state, which gives onDrag the source view.
     */
    public final class LongClickDragListener implements View.OnLongClickListener {
        public LongClickDragListener() {

        }

        @Override
        public boolean onLongClick(View view) {
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder dragShadowBuilder = new View.DragShadowBuilder(view);
            view.startDrag(data, dragShadowBuilder, new DragPayload(view), 0);
            // Returning true consumes the long press, so the click handler does not also open the
            // editor when the finger lifts.
            return true;
        }
    }

    /**
     * Stores the tapped slot's name and current Uri in CollageEditingActivity's static fields
     * before launching the editor, because onActivityResult reads them back to know where the
     * result belongs. Views with any other id return without launching anything.
     */
    @Override
    public void onClick(View view) {
        Intent intent;

        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.savedImagePath = "img1";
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
            default:
                return;
        }

        // 20 is the only request code onActivityResult acts on. Starting from the fragment routes
        // the result back to this fragment.
        startActivityForResult(intent, 20);

    }

    /**
     * Returns true for every event, including ACTION_DRAG_STARTED, which Android needs in order to
     * keep sending this slot later events such as the drop. Only ACTION_DROP does any work.
     */
    @Override
    public boolean onDrag(View view, DragEvent dragEvent) {
        View currentView = view;
        switch (dragEvent.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                break;

            case DragEvent.ACTION_DROP:
                // Swap the dragged image with the one in the drop target
                ImageView imageView = (ImageView) view;
                // The local state must be a DragPayload, so only drags begun by
                // LongClickDragListener can be dropped here. Dropping a slot on itself passes the
                // same view as both source and target.
                View localstate = ((DragPayload) dragEvent.getLocalState()).view;
                ImageView startView = (ImageView) localstate;
                // The source drawable is captured first and passed to swapDrawables with both
                // views; the value it returns, cast to Uri, is what swapTags receives along with
                // the two views.
                Drawable temp1    = startView.getDrawable();
                Uri uri           = (Uri) CollageUtils.swapDrawables(imageView,startView,temp1,currentView);
                CollageUtils.swapTags(startView,view,uri);
                break;
        }

        return true;
    }

    /**
     * Carries the drag's source view. As an inner class, each instance also holds a reference to
     * this fragment.
     */
    public class DragPayload {
        public View view;

        public DragPayload(View view2) {
            view = view2;
        }
    }


    /**
     * Adds nothing beyond the superclass behaviour.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
