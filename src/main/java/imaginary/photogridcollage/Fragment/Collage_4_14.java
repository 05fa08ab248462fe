/*
 * Fills a four-cell collage with the first four picked photos and lets the host restyle all cells
 * together. After onCreateView, each cell's view tag holds the URI it shows. Long-press drags swap
 * pictures and tags between cells. A tap records the cell's name and tag in static fields on
 * CollageEditingActivity and opens the edit screen. onActivityResult uses those fields to put the
 * edited URI back into the right cell and into the shared list, then resets that cell's effect and
 * slot. The apply methods each set one value on every cell.
 */
package imaginary.photogridcollage.Fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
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
 * Acts as click listener and drop listener for its four cells. It identifies the tapped cell by
 * view id and the drop target by the view it receives.
 */
public class Collage_4_14 extends Fragment implements View.OnClickListener, View.OnDragListener {

    public View rootView;
    public TouchImageView image1, image2, image3, image4;
    /**
     * Its layout params are cast to FrameLayout.LayoutParams in applyContainerMargin, which works
     * only if the layout places it inside a FrameLayout.
     */
    public LinearLayout container;
    public ImageView background;



    /**
     * This field is static and shared by every instance of this class. onCreateView makes it the
     * very list the picker filled, so imageUris.set(...) updates the picker's list as well. Entry
     * 0 belongs to image1 and entry 3 to image4.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();

    /**
     * Fragments must keep a public no-argument constructor so the platform can recreate them.
     * Setup is left to onCreateView.
     */
    public Collage_4_14() {
    }

    /**
     * Inflates the layout unattached, since the host attaches the returned view, then sets up,
     * loads and tags each cell. Indexes 0 to 3 of the picker list are read, so fewer than four
     * URIs makes get throw IndexOutOfBoundsException.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_collage_4_14, container, false);

        // Shares the picker's list instead of copying it.
        imageUris = ImagePickerActivity.selectedImageUris;

        this.container = rootView.findViewById(R.id.fl_Container_Fragment);

        this.background = rootView.findViewById(R.id.iv_Background);


        // Each cell gets a new drag-starting long-click listener, plus this fragment for taps and
        // drops. Every cell can therefore be both the source and the target of a swap.
        image1 = rootView.findViewById(R.id.iv_Image1);
        image1.setOnLongClickListener(new DragStartListener());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        image1.setClipToOutline(true);

        image2 = rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new DragStartListener());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setClipToOutline(true);

        image3 = rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new DragStartListener());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setClipToOutline(true);

        image4 = rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new DragStartListener());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setClipToOutline(true);


        // new File(uri.toString()) treats each entry as a file path, so the list must hold
        // path-style URIs. Picasso shrinks or enlarges the image to fit a 700 by 700 box with its
        // proportions kept. It shows ic_add until the load finishes and no_image if it fails.
        // Passing null means no callback runs.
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


        // The tags record which URI each cell displays. onClick hands the tag to the edit screen,
        // and a drop exchanges tags between the two cells involved.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));
        image4.setTag(imageUris.get(3));
        return rootView;
    }

    /**
     * All four cells receive a quarter of the given radius.
     */
    public void applyCornerRadius(int cornerRadius) {
        // cornerRadius / 4 is integer division, so the fraction is lost before the float
        // conversion. For example, 7 gives 1.0 and 3 gives 0.0.
        float corner = cornerRadius / 4;
        image1.setCORNER_RADIUS(corner);
        image2.setCORNER_RADIUS(corner);
        image3.setCORNER_RADIUS(corner);
        image4.setCORNER_RADIUS(corner);
    }

    /**
     * Effect number 0 removes the effect from every cell. Numbers 1 to 22 call the ImageEffects
     * method with the same number on each cell. Numbers outside 0 to 22 match no branch and leave
     * the cells as they are.
     */
    public void applyEffect(int effect) {

        if (effect == 0) {
            ImageEffects.clearEffect(image1);
            ImageEffects.clearEffect(image2);
            ImageEffects.clearEffect(image3);
            ImageEffects.clearEffect(image4);
        }

        else if (effect == 1) {
            ImageEffects.applyEffect1(image1);
            ImageEffects.applyEffect1(image2);
            ImageEffects.applyEffect1(image3);
            ImageEffects.applyEffect1(image4);
        }

        else if (effect == 2) {
            ImageEffects.applyEffect2(image1);
            ImageEffects.applyEffect2(image2);
            ImageEffects.applyEffect2(image3);
            ImageEffects.applyEffect2(image4);
        }

        else if (effect == 3) {
            ImageEffects.applyEffect3(image1);
            ImageEffects.applyEffect3(image2);
            ImageEffects.applyEffect3(image3);
            ImageEffects.applyEffect3(image4);
        }

        else if (effect == 4) {
            ImageEffects.applyEffect4(image1);
            ImageEffects.applyEffect4(image2);
            ImageEffects.applyEffect4(image3);
            ImageEffects.applyEffect4(image4);
        }

        else if (effect == 5) {
            ImageEffects.applyEffect5(image1);
            ImageEffects.applyEffect5(image2);
            ImageEffects.applyEffect5(image3);
            ImageEffects.applyEffect5(image4);
        }

        else if (effect == 6) {
            ImageEffects.applyEffect6(image1);
            ImageEffects.applyEffect6(image2);
            ImageEffects.applyEffect6(image3);
            ImageEffects.applyEffect6(image4);
        }

        else if (effect == 7) {
            ImageEffects.applyEffect7(image1);
            ImageEffects.applyEffect7(image2);
            ImageEffects.applyEffect7(image3);
            ImageEffects.applyEffect7(image4);
        }

        else if (effect == 8) {
            ImageEffects.applyEffect8(image1);
            ImageEffects.applyEffect8(image2);
            ImageEffects.applyEffect8(image3);
            ImageEffects.applyEffect8(image4);
        }

        else if (effect == 9) {
            ImageEffects.applyEffect9(image1);
            ImageEffects.applyEffect9(image2);
            ImageEffects.applyEffect9(image3);
            ImageEffects.applyEffect9(image4);
        }

        else if (effect == 10) {
            ImageEffects.applyEffect10(image1);
            ImageEffects.applyEffect10(image2);
            ImageEffects.applyEffect10(image3);
            ImageEffects.applyEffect10(image4);
        }

        else if (effect == 11) {
            ImageEffects.applyEffect11(image1);
            ImageEffects.applyEffect11(image2);
            ImageEffects.applyEffect11(image3);
            ImageEffects.applyEffect11(image4);
        }

        else if (effect == 12) {
            ImageEffects.applyEffect12(image1);
            ImageEffects.applyEffect12(image2);
            ImageEffects.applyEffect12(image3);
            ImageEffects.applyEffect12(image4);
        }

        else if (effect == 13) {
            ImageEffects.applyEffect13(image1);
            ImageEffects.applyEffect13(image2);
            ImageEffects.applyEffect13(image3);
            ImageEffects.applyEffect13(image4);
        }

        else if (effect == 14) {
            ImageEffects.applyEffect14(image1);
            ImageEffects.applyEffect14(image2);
            ImageEffects.applyEffect14(image3);
            ImageEffects.applyEffect14(image4);
        }

        else if (effect == 15) {
            ImageEffects.applyEffect15(image1);
            ImageEffects.applyEffect15(image2);
            ImageEffects.applyEffect15(image3);
            ImageEffects.applyEffect15(image4);
        }

        else if (effect == 16) {
            ImageEffects.applyEffect16(image1);
            ImageEffects.applyEffect16(image2);
            ImageEffects.applyEffect16(image3);
            ImageEffects.applyEffect16(image4);
        }

        else if (effect == 17) {
            ImageEffects.applyEffect17(image1);
            ImageEffects.applyEffect17(image2);
            ImageEffects.applyEffect17(image3);
            ImageEffects.applyEffect17(image4);
        }

        else if (effect == 18) {
            ImageEffects.applyEffect18(image1);
            ImageEffects.applyEffect18(image2);
            ImageEffects.applyEffect18(image3);
            ImageEffects.applyEffect18(image4);
        }

        else if (effect == 19) {
            ImageEffects.applyEffect19(image1);
            ImageEffects.applyEffect19(image2);
            ImageEffects.applyEffect19(image3);
            ImageEffects.applyEffect19(image4);
        }

        else if (effect == 20) {
            ImageEffects.applyEffect20(image1);
            ImageEffects.applyEffect20(image2);
            ImageEffects.applyEffect20(image3);
            ImageEffects.applyEffect20(image4);
        }

        else if (effect == 21) {
            ImageEffects.applyEffect21(image1);
            ImageEffects.applyEffect21(image2);
            ImageEffects.applyEffect21(image3);
            ImageEffects.applyEffect21(image4);
        }

        else if (effect == 22) {
            ImageEffects.applyEffect22(image1);
            ImageEffects.applyEffect22(image2);
            ImageEffects.applyEffect22(image3);
            ImageEffects.applyEffect22(image4);
        }
    }

    /**
     * Hands the same inner margin to every TouchImageView without changing it.
     */
    public void applyInnerMargin(int innerMargin) {
        image1.setInnerMargin(innerMargin);
        image2.setInnerMargin(innerMargin);
        image3.setInnerMargin(innerMargin);
        image4.setInnerMargin(innerMargin);
    }

    /**
     * Sets both the image and the color. The color is the ImageView's background, so it shows only
     * where the image resource leaves the view uncovered or transparent.
     */
    public void setBackgroundImage(int resourceId, int Color) {
        background.setImageResource(resourceId);
        background.setBackgroundColor(Color);
    }

    /**
     * Halves the value for each side, dropping any remainder. For example, 9 gives a margin of 4
     * on all four sides.
     */
    public void applyContainerMargin(int containerMargin) {
        // Changing the current params keeps the layout's width and height. Setting them again
        // makes the view lay out with the new margins.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        params.setMargins(containerMargin / 2, containerMargin / 2, containerMargin / 2, containerMargin / 2);
        container.setLayoutParams(params);
    }

    /**
     * Dropping the sign first means negative input turns the cells the same way as positive input.
     * For example, -45 gives a 45-degree clockwise rotation on all four cells.
     */
    public void applyRotation(int rotation) {
        rotation = Math.abs(rotation);
        image1.setRotation(rotation);
        image2.setRotation(rotation);
        image3.setRotation(rotation);
        image4.setRotation(rotation);
    }

    /**
     * Maps the returned edit to a cell through savedImagePath, which onClick set. The matching
     * cell gets outputUri as its list entry, displayed image and tag, and its effect is removed.
     * Cells 2 to 4 each get a new ImageSlot with their name and 0 at their collageImages index,
     * while cell 1 uses CollageUtils.setImageSlot. If the name matches none, the cells stay as
     * they were and only the flag is reset.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 20 must match the one used in onClick. Acting only while isImageEdited is
        // true means one edit result is taken at most once.
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.isImageEdited) {
            if (CollageEditingActivity.savedImagePath.equals("img1")) {
                imageUris.set(0, CollageEditingActivity.outputUri);
                image1.setImageURI(CollageEditingActivity.outputUri);
                image1.setTag(CollageEditingActivity.outputUri);
                // Clearing the name stops a later result from landing in this cell unless it is
                // tapped again.
                CollageEditingActivity.savedImagePath = "";

                ImageEffects.clearEffect(image1);
                CollageUtils.setImageSlot("img1", 0, CollageEditingActivity.collageImages, 0);

            } else if (CollageEditingActivity.savedImagePath.equals("img2")) {
                imageUris.set(1, CollageEditingActivity.outputUri);
                image2.setImageURI(CollageEditingActivity.outputUri);
                image2.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";

                ImageEffects.clearEffect(image2);
                CollageEditingActivity.collageImages.set(1, ((new ImageSlot("img2", 0))));

            } else if (CollageEditingActivity.savedImagePath.equals("img3")) {
                imageUris.set(2, CollageEditingActivity.outputUri);
                image3.setImageURI(CollageEditingActivity.outputUri);
                image3.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";

                ImageEffects.clearEffect(image3);
                CollageEditingActivity.collageImages.set(2, ((new ImageSlot("img3", 0))));
            } else if (CollageEditingActivity.savedImagePath.equals("img4")) {
                imageUris.set(3, CollageEditingActivity.outputUri);
                image4.setImageURI(CollageEditingActivity.outputUri);
                image4.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";

                ImageEffects.clearEffect(image4);
                CollageEditingActivity.collageImages.set(3, ((new ImageSlot("img4", 0))));

            }
            CollageEditingActivity.isImageEdited = false;
        }
    }

    /**
     * savedImagePath and outputUri are static and are read again in onActivityResult, so each case
     * fills them before the edit activity is launched.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.savedImagePath = "img1";
                // Reads the URI the cell currently shows, which drags and earlier edits may have
                // changed since onCreateView.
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
            // Any view other than the four cells leaves without launching anything, so intent is
            // only used after one of the cases has set it.
            default:
                return;
        }

        startActivityForResult(intent, 20);
    }


    /**
     * Makes a long-pressed cell a drag source. Returning true marks the long click as handled, so
     * onClick does not also run when the finger lifts.
     */
    private final class DragStartListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            // The clip data is empty text. The DragPayload passed as local state is how onDrag
            // learns which cell the drag came from. The shadow shows the pressed view itself.
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new DragPayload(view), 0);
            return true;
        }
    }

    /**
     * Holds the source view of a drag so the drop handler can find it through getLocalState.
     */
    public class DragPayload {

        public View view;

        public DragPayload(View view) {
            this.view = view;
        }
    }


    /**
     * Answers true to every event. A true answer on ACTION_DRAG_STARTED is what keeps each cell
     * receiving the later events, the drop among them. The drop is the only action handled.
     */
    @Override
    public boolean onDrag(View view, DragEvent event) {

        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                break;

            // The receiving view is the drop target. After the drawables of target and source are
            // exchanged, swapTags gets the same two views and the Uri that swapDrawables returned.
            case DragEvent.ACTION_DROP:
                ImageView imageView = (ImageView) view;

                // A DragPayload is present only when the drag was started by DragStartListener.
                DragPayload dragPayload = (DragPayload) event.getLocalState();
                ImageView imageView2 = (ImageView) dragPayload.view;
                Uri temp = (Uri) CollageUtils.swapDrawables(imageView, imageView2, imageView2.getDrawable(), view);

                CollageUtils.swapTags(imageView2, view, temp);
        }

        return true;
    }

    /**
     * Calls the base class only.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
