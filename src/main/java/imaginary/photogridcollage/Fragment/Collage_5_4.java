/*
 * Shows a collage of five image slots, loads the first five picked Uris into them with Picasso,
 * and lets the user tap a slot to open an image editor or long-press and drag one slot onto
 * another to swap their pictures. The host calls the apply methods to change the background,
 * rotation, effect, margins and corner radius of all slots at once. Editing uses static fields of
 * CollageEditingActivity as shared state. onClick stores the slot key and Uri there before
 * launching the editor, and onActivityResult reads them back, updates the slot and clears them.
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
import unnamed.ImageEffects;
import unnamed.ImageSlot;
import com.squareup.picasso.RequestCreator;

/**
 * Registers itself as the click and drag listener of every slot. Each slot's tag holds the Uri it
 * currently shows.
 */
public class Collage_5_4 extends Fragment implements View.OnClickListener, View.OnDragListener {
    public View rootView;
    public ImageView background;
    public TouchImageView image1, image2, image3, image4, image5;
    public LinearLayout container;
    /**
     * Static, so all instances share it. onCreateView replaces it with the picker's own list
     * reference, so the set calls in onActivityResult write into that same list.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the Fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_collage_5_4, container, false);
        // The list must hold at least five entries, because get(0) to get(4) below throw
        // IndexOutOfBoundsException otherwise.
        imageUris = ImagePickerActivity.selectedImageUris;
        this.container = (LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);
        background = (ImageView) rootView.findViewById(R.id.iv_Background);
        image1 = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
        // Each slot is wired three ways. A long press starts a drag carrying the slot, a click
        // opens the editor, and the drag listener makes the slot a drop target.
        image1.setOnLongClickListener(new DragStartListener());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        // Clips the slot's drawing to its outline so content does not spill past the view's shape.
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

        // The Uri's string form is used directly as a file path, so entries are expected to be
        // plain paths. A scheme-prefixed string names no file, so loading fails and the error
        // drawable is shown.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // centerInside with resize scales the decoded bitmap to fit within 700 by 700 and keeps
        // its aspect ratio. For example, a 1400 by 1000 image becomes 700 by 500.
        request1.resize(700, 700).centerInside();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // Loading is asynchronous with no callback, so a slot may still show the placeholder when
        // this method returns.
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

        // The tags record which Uri each slot shows. onClick hands a tag to the editor, and onDrag
        // passes tags on when slots swap.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));
        image4.setTag(imageUris.get(3));
        image5.setTag(imageUris.get(4));
        return rootView;
    }

    /**
     * The first argument goes to setImageResource, so it must be a drawable resource id. The
     * second is a color int drawn behind that drawable.
     */
    public void applyBackground(int newColor, int bg) {
        this.background.setImageResource(newColor);
        this.background.setBackgroundColor(bg);
    }

    public void applyRotation(int r) {
        // Negative input is mirrored, so -30 and 30 both rotate every slot by 30 degrees.
        // Integer.MIN_VALUE stays negative because Math.abs overflows for it.
        float rotation = Math.abs(r);
        this.image1.setRotation(rotation);
        this.image2.setRotation(rotation);
        this.image3.setRotation(rotation);
        this.image4.setRotation(rotation);
        this.image5.setRotation(rotation);
    }

    /**
     * Applies the same effect to all five slots. A value of 0 clears effects, 1 to 22 select
     * effect1 to effect22, and any other value matches no branch and leaves the current effects in
     * place.
     */
    public void applyEffect(int f) {
        if (f == 0) {
            ImageEffects.clearEffect(image1);
            ImageEffects.clearEffect(image2);
            ImageEffects.clearEffect(image3);
            ImageEffects.clearEffect(image4);
            ImageEffects.clearEffect(image5);
        } else if (f == 1) {
            ImageEffects.effect1(image1);
            ImageEffects.effect1(image2);
            ImageEffects.effect1(image3);
            ImageEffects.effect1(image4);
            ImageEffects.effect1(image5);
        } else if (f == 2) {
            ImageEffects.effect2(image1);
            ImageEffects.effect2(image2);
            ImageEffects.effect2(image3);
            ImageEffects.effect2(image4);
            ImageEffects.effect2(image5);
        } else if (f == 3) {
            ImageEffects.effect3(image1);
            ImageEffects.effect3(image2);
            ImageEffects.effect3(image3);
            ImageEffects.effect3(image4);
            ImageEffects.effect3(image5);
        } else if (f == 4) {
            ImageEffects.effect4(image1);
            ImageEffects.effect4(image2);
            ImageEffects.effect4(image3);
            ImageEffects.effect4(image4);
            ImageEffects.effect4(image5);
        } else if (f == 5) {
            ImageEffects.effect5(image1);
            ImageEffects.effect5(image2);
            ImageEffects.effect5(image3);
            ImageEffects.effect5(image4);
            ImageEffects.effect5(image5);
        } else if (f == 6) {
            ImageEffects.effect6(image1);
            ImageEffects.effect6(image2);
            ImageEffects.effect6(image3);
            ImageEffects.effect6(image4);
            ImageEffects.effect6(image5);
        } else if (f == 7) {
            ImageEffects.effect7(image1);
            ImageEffects.effect7(image2);
            ImageEffects.effect7(image3);
            ImageEffects.effect7(image4);
            ImageEffects.effect7(image5);
        } else if (f == 8) {
            ImageEffects.effect8(image1);
            ImageEffects.effect8(image2);
            ImageEffects.effect8(image3);
            ImageEffects.effect8(image4);
            ImageEffects.effect8(image5);
        } else if (f == 9) {
            ImageEffects.effect9(image1);
            ImageEffects.effect9(image2);
            ImageEffects.effect9(image3);
            ImageEffects.effect9(image4);
            ImageEffects.effect9(image5);
        } else if (f == 10) {
            ImageEffects.effect10(image1);
            ImageEffects.effect10(image2);
            ImageEffects.effect10(image3);
            ImageEffects.effect10(image4);
            ImageEffects.effect10(image5);
        } else if (f == 11) {
            ImageEffects.effect11(image1);
            ImageEffects.effect11(image2);
            ImageEffects.effect11(image3);
            ImageEffects.effect11(image4);
            ImageEffects.effect11(image5);
        } else if (f == 12) {
            ImageEffects.effect12(image1);
            ImageEffects.effect12(image2);
            ImageEffects.effect12(image3);
            ImageEffects.effect12(image4);
            ImageEffects.effect12(image5);
        } else if (f == 13) {
            ImageEffects.effect13(image1);
            ImageEffects.effect13(image2);
            ImageEffects.effect13(image3);
            ImageEffects.effect13(image4);
            ImageEffects.effect13(image5);
        } else if (f == 14) {
            ImageEffects.effect14(image1);
            ImageEffects.effect14(image2);
            ImageEffects.effect14(image3);
            ImageEffects.effect14(image4);
            ImageEffects.effect14(image5);
        } else if (f == 15) {
            ImageEffects.effect15(image1);
            ImageEffects.effect15(image2);
            ImageEffects.effect15(image3);
            ImageEffects.effect15(image4);
            ImageEffects.effect15(image5);
        } else if (f == 16) {
            ImageEffects.effect16(image1);
            ImageEffects.effect16(image2);
            ImageEffects.effect16(image3);
            ImageEffects.effect16(image4);
            ImageEffects.effect16(image5);
        } else if (f == 17) {
            ImageEffects.effect17(image1);
            ImageEffects.effect17(image2);
            ImageEffects.effect17(image3);
            ImageEffects.effect17(image4);
            ImageEffects.effect17(image5);
        } else if (f == 18) {
            ImageEffects.effect18(image1);
            ImageEffects.effect18(image2);
            ImageEffects.effect18(image3);
            ImageEffects.effect18(image4);
            ImageEffects.effect18(image5);
        } else if (f == 19) {
            ImageEffects.effect19(image1);
            ImageEffects.effect19(image2);
            ImageEffects.effect19(image3);
            ImageEffects.effect19(image4);
            ImageEffects.effect19(image5);
        } else if (f == 20) {
            ImageEffects.effect20(image1);
            ImageEffects.effect20(image2);
            ImageEffects.effect20(image3);
            ImageEffects.effect20(image4);
            ImageEffects.effect20(image5);
        } else if (f == 21) {
            ImageEffects.effect21(image1);
            ImageEffects.effect21(image2);
            ImageEffects.effect21(image3);
            ImageEffects.effect21(image4);
            ImageEffects.effect21(image5);
        } else if (f == 22) {
            ImageEffects.effect22(image1);
            ImageEffects.effect22(image2);
            ImageEffects.effect22(image3);
            ImageEffects.effect22(image4);
            ImageEffects.effect22(image5);
        }
    }


    public void applyContainerMargin(int containerMargin){

        // The cast requires the container's parent to be a FrameLayout, otherwise it throws
        // ClassCastException.
        FrameLayout.LayoutParams paramsContainer = (FrameLayout.LayoutParams) container.getLayoutParams();
        // Integer halving puts half the value on each side, so the two opposite margins add up to
        // roughly the input. For example, 25 gives 12 on every side, and the odd pixel is dropped.
        containerMargin /= 2;
        paramsContainer.setMargins(containerMargin, containerMargin, containerMargin, containerMargin);
        // Setting the params again makes the container lay itself out with the new margins.
        container.setLayoutParams(paramsContainer);
    }

    public void applyInnerMargin(int margin) {

        this.image1.setInnerMargin(margin);
        this.image2.setInnerMargin(margin);
        this.image3.setInnerMargin(margin);
        this.image4.setInnerMargin(margin);
        this.image5.setInnerMargin(margin);
    }

    public void applyCornerRadius(int radius) {
        // The division is integer division done before the cast, so the fraction is lost. For
        // example, 10 gives 2.0f, and any value from 0 to 3 gives 0.0f.
        float prog = (float) (radius / 4);
        this.image1.setCORNER_RADIUS(prog);
        this.image2.setCORNER_RADIUS(prog);
        this.image3.setCORNER_RADIUS(prog);
        this.image4.setCORNER_RADIUS(prog);
        this.image5.setCORNER_RADIUS(prog);
    }


    @Override
    public void onClick(View v) {
        // Maps the tapped view's id to a slot key and stores the key and the slot's current Uri in
        // CollageEditingActivity before the editor starts. onActivityResult relies on both values
        // to find the slot to update.
        Intent i;
        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.savedImagePath = "img1";
                CollageEditingActivity.outputUri = (Uri) image1.getTag();
                i = new Intent(getActivity(), ImageEditActivity.class);
                // Calling the Fragment's own startActivityForResult sends the result to this
                // fragment's onActivityResult. Request code 20 must match the check there.
                startActivityForResult(i, 20);
                break;

            case R.id.iv_Image2:
                CollageEditingActivity.savedImagePath = "img2";
                CollageEditingActivity.outputUri = (Uri) image2.getTag();
                i = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(i, 20);
                break;

            case R.id.iv_Image3:
                CollageEditingActivity.savedImagePath = "img3";
                CollageEditingActivity.outputUri = (Uri) image3.getTag();
                i = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(i, 20);
                break;

            case R.id.iv_Image4:
                CollageEditingActivity.savedImagePath = "img4";
                CollageEditingActivity.outputUri = (Uri) image4.getTag();
                i = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(i, 20);
                break;

            case R.id.iv_Image5:
                CollageEditingActivity.savedImagePath = "img5";
                CollageEditingActivity.outputUri = (Uri) image5.getTag();
                i = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(i, 20);
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for request code 20 is applied, and only while
        // CollageEditingActivity.isImageEdited is true. Every path through the switch below clears
        // the flag at the end, so a second result is ignored until some other code sets it back to
        // true.
        if (resultCode != Activity.RESULT_OK || requestCode != 20 || !CollageEditingActivity.isImageEdited)
            return;

        // A switch on a null String throws NullPointerException, so savedImagePath must be
        // non-null here. An empty key matches no case and changes no slot.
        switch (CollageEditingActivity.savedImagePath) {
            case "img1":
                // Writes the edited Uri into the same index of the shared list, keeping the list
                // in step with slot 1.
                imageUris.set(0, CollageEditingActivity.outputUri);

                // setImageURI loads the edited image directly, without Picasso's 700 by 700 resize
                // or its placeholder.
                image1.setImageURI(CollageEditingActivity.outputUri);
                image1.setTag(CollageEditingActivity.outputUri);
                // Clears the key, so a later result that arrives without a new tap matches no
                // case.
                CollageEditingActivity.savedImagePath = "";
                // Removes any collage-wide effect from the new image, so this slot no longer
                // matches the others until applyEffect is called again.
                ImageEffects.clearEffect(image1);
                // Slot 0 goes through CollageUtils.setImageSlot, while slots 1 to 4 call
                // collageImages.set with a new ImageSlot directly. Both paths pass the same key
                // and 0.
                CollageUtils.setImageSlot("img1",0,CollageEditingActivity.collageImages,0);
                break;

            case "img2":
                imageUris.set(1, CollageEditingActivity.outputUri);
                image2.setImageURI(CollageEditingActivity.outputUri);
                image2.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.clearEffect(image2);
                CollageEditingActivity.collageImages.set(1,new ImageSlot("img2", 0));
                break;

            case "img3":
                imageUris.set(2, CollageEditingActivity.outputUri);
                image3.setImageURI(CollageEditingActivity.outputUri);
                image3.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.clearEffect(image3);
                CollageEditingActivity.collageImages.set(2,new ImageSlot("img3", 0));
                break;

            case "img4":
                imageUris.set(3, CollageEditingActivity.outputUri);
                image4.setImageURI(CollageEditingActivity.outputUri);
                image4.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.clearEffect(image4);
                CollageEditingActivity.collageImages.set(3,new ImageSlot("img4", 0));
                break;

            case "img5":
                imageUris.set(4, CollageEditingActivity.outputUri);
                image5.setImageURI(CollageEditingActivity.outputUri);
                image5.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.clearEffect(image5);
                CollageEditingActivity.collageImages.set(4,new ImageSlot("img5", 0));
                break;
        }
        CollageEditingActivity.isImageEdited = false;
    }

    @Override
    public void onResume() {
        // Only forwards to the superclass, and no state is refreshed here.
        super.onResume();
    }

    /**
     * Carries the dragged view as the drag's local state. onDrag reads it back to find the source
     * slot.
     */
    public class DragInfo {
        public View view;

        public DragInfo(View view) {
            this.view = view;
        }
    }

    public final class DragStartListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            // The clip holds empty text, because the drop handler uses only the local state and
            // never reads the clip.
            ClipData data = ClipData.newPlainText("", "");
            // Start it drag...
            view.startDrag(data,
                    new View.DragShadowBuilder(view),
                    new DragInfo(view),
                    0);
            // Returning true consumes the long press, so the click listener does not also fire and
            // open the editor when the finger lifts.
            return true;
        }
    }

    // On drop, swaps the dragged image with the one it was dropped on.
    @Override
    public boolean onDrag(View v, DragEvent event) {
        // Every event returns true, including ACTION_DRAG_STARTED. That return value is what keeps
        // each slot receiving the rest of the drag's events, including the drop.
        int action = event.getAction();

        switch (action) {
            case DragEvent.ACTION_DROP:
                // Only the five slots register this listener, so v is always one of them.
                ImageView targetView = (ImageView) v;
                // The local state is always a DragInfo, because DragStartListener is the only
                // place in this class that starts a drag.
                DragInfo info = (DragInfo) event.getLocalState();
                ImageView sourceView = (ImageView) info.view;
                Drawable sourceDrawable = sourceView.getDrawable();

                // The source's drawable is read before the swap so it can still be handed over
                // after the views change. The Uri returned here is passed to swapTags along with
                // the source and target views.
                Uri swapUri = (Uri) CollageUtils.swapDrawables(targetView,sourceView,sourceDrawable,v);

                 // Passes the source view, the drop target and the Uri returned above, so the
                 // slots' tags are updated after their drawables.
                 CollageUtils.swapTags(sourceView, v, swapUri);


                break;

            default:
                break;
        }
        return true;
    }
}
