/*
 * Shows a six-cell collage, loads the first six picked images into the cells with Picasso, and
 * applies the host's styling requests (outer margin, background, corner radius, effect, inner
 * margin, rotation) to all six cells at once. Tapping a cell stores that slot's name and current
 * URI in static fields of CollageEditingActivity and opens ImageEditActivity with request code 20.
 * onActivityResult reads the same static fields back to decide which cell, imageUris entry and
 * collageImages entry to replace. A long press starts a drag that carries the pressed view, and
 * dropping it on another cell swaps their drawables and tags through CollageUtils. The cells must
 * exist, so every setter here relies on onCreateView having run first.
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
import unnamed.ImageSlot;
import com.squareup.picasso.RequestCreator;

/**
 * Acts as the click and drag listener for all six cells, so onClick and onDrag tell cells apart by
 * view id or by the view passed in.
 */
public class Collage_6_7 extends Fragment implements View.OnClickListener, View.OnDragListener {
    public LinearLayout container;

    public ImageView background;

    public TouchImageView image1, image2, image3, image4, image5, image6;

    public View rootView;
    
    /**
     * Static, so it is shared by every instance of this fragment. After onCreateView it refers to
     * the same list object as ImagePickerActivity.selectedImageUris, so the set calls in
     * onActivityResult change that list too.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();

    /**
     * Local state for a drag. onDrag reads it to find the cell where the drag began, since the
     * ClipData sent with the drag is empty.
     */
    public class DragData {
        public View view;

        public DragData(View view) {
            this.view = view;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's host attaches the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_collage_6_7, container, false);

        // Copies the reference, not the elements. The list must hold at least six entries, or the
        // get(0)..get(5) calls below throw IndexOutOfBoundsException.
        imageUris = ImagePickerActivity.selectedImageUris;

        this.container = rootView.findViewById(R.id.fl_Container_Fragment);

        background = rootView.findViewById(R.id.iv_Background);

        image1 = rootView.findViewById(R.id.iv_Image1);
        image1.setOnLongClickListener(new LongClickListener());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        // Clips each cell's drawing to the outline the view provides, so content does not spill
        // past that outline.
        image1.setClipToOutline(true);

        image2 = rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new LongClickListener());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setClipToOutline(true);

        image3 = rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new LongClickListener());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setClipToOutline(true);

        image4 = rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new LongClickListener());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setClipToOutline(true);

        image5 = rootView.findViewById(R.id.iv_Image5);
        image5.setOnLongClickListener(new LongClickListener());
        image5.setOnClickListener(this);
        image5.setOnDragListener(this);
        image5.setClipToOutline(true);

        image6 = rootView.findViewById(R.id.iv_Image6);
        image6.setOnLongClickListener(new LongClickListener());
        image6.setOnClickListener(this);
        image6.setOnDragListener(this);
        image6.setClipToOutline(true);

        // The URI's string form is used as a plain file path. ic_add shows while the load runs and
        // no_image if it fails. centerInside with resize keeps the aspect ratio inside 700x700, so
        // a 1400x1050 photo is scaled to 700x525.
        RequestCreator request1 = Picasso.with(getActivity())
                .load(new File(imageUris.get(0).toString()));
        request1.resize(700, 700).centerInside();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // A null callback means nothing in this class is told whether the load succeeded.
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

        // Each tag holds the URI currently shown in its cell. onClick reads it back as a Uri and a
        // drop swaps it, so a tag must always stay a Uri.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));
        image4.setTag(imageUris.get(3));
        image5.setTag(imageUris.get(4));
        image6.setTag(imageUris.get(5));

        return rootView;
    }

    /**
     * Halves the value for each side, so 30 gives 15 on every side and an odd 7 gives 3 by integer
     * division. The cast needs the container's parent to be a FrameLayout, otherwise
     * ClassCastException.
     */
    public void setContainerMargin(int marginFragment) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        params.setMargins(marginFragment / 2, marginFragment / 2, marginFragment / 2, marginFragment / 2);
        container.setLayoutParams(params);
    }

    /**
     * Sets both the image and the color behind it, so the color shows wherever the drawable is
     * transparent or does not cover the view.
     */
    public void setBackgroundImage(int drawable, int bgColor) {
        background.setImageResource(drawable);
        background.setBackgroundColor(bgColor);
    }

    /**
     * Same as setBackgroundImage, but takes an already decoded Bitmap instead of a resource id.
     */
    public void setBackgroundBitmap(Bitmap drawable, int bgColor) {
        background.setImageBitmap(drawable);
        background.setBackgroundColor(bgColor);
    }

    /**
     * Divides by four with integer division before passing the value to each cell: 50 gives 12,
     * and any value from 0 to 3 gives 0.
     */
    public void applyCornerRadius(int corner) {
        image1.setCORNER_RADIUS(corner/4);
        image2.setCORNER_RADIUS(corner/4);
        image3.setCORNER_RADIUS(corner/4);
        image4.setCORNER_RADIUS(corner/4);
        image5.setCORNER_RADIUS(corner/4);
        image6.setCORNER_RADIUS(corner/4);
    }

    // Index 0 removes the effect, 1..22 apply the matching effect to every image
    public void applyEffect(int effect) {
        // A value outside 0 to 22 matches no branch and leaves every cell unchanged. Branch 0
        // undoes an effect without choosing a new one.
        if (effect == 0) {
            ImageEffects.clearEffect(image1);
            ImageEffects.clearEffect(image2);
            ImageEffects.clearEffect(image3);
            ImageEffects.clearEffect(image4);
            ImageEffects.clearEffect(image5);
            ImageEffects.clearEffect(image6);
        } else if (effect == 1) {
            ImageEffects.applyEffect1(image1);
            ImageEffects.applyEffect1(image2);
            ImageEffects.applyEffect1(image3);
            ImageEffects.applyEffect1(image4);
            ImageEffects.applyEffect1(image5);
            ImageEffects.applyEffect1(image6);
        } else if (effect == 2) {
            ImageEffects.applyEffect2(image1);
            ImageEffects.applyEffect2(image2);
            ImageEffects.applyEffect2(image3);
            ImageEffects.applyEffect2(image4);
            ImageEffects.applyEffect2(image5);
            ImageEffects.applyEffect2(image6);
        } else if (effect == 3) {
            ImageEffects.applyEffect3(image1);
            ImageEffects.applyEffect3(image2);
            ImageEffects.applyEffect3(image3);
            ImageEffects.applyEffect3(image4);
            ImageEffects.applyEffect3(image5);
            ImageEffects.applyEffect3(image6);
        } else if (effect == 4) {
            ImageEffects.applyEffect4(image1);
            ImageEffects.applyEffect4(image2);
            ImageEffects.applyEffect4(image3);
            ImageEffects.applyEffect4(image4);
            ImageEffects.applyEffect4(image5);
            ImageEffects.applyEffect4(image6);
        } else if (effect == 5) {
            ImageEffects.applyEffect5(image1);
            ImageEffects.applyEffect5(image2);
            ImageEffects.applyEffect5(image3);
            ImageEffects.applyEffect5(image4);
            ImageEffects.applyEffect5(image5);
            ImageEffects.applyEffect5(image6);
        } else if (effect == 6) {
            ImageEffects.applyEffect6(image1);
            ImageEffects.applyEffect6(image2);
            ImageEffects.applyEffect6(image3);
            ImageEffects.applyEffect6(image4);
            ImageEffects.applyEffect6(image5);
            ImageEffects.applyEffect6(image6);
        } else if (effect == 7) {
            ImageEffects.applyEffect7(image1);
            ImageEffects.applyEffect7(image2);
            ImageEffects.applyEffect7(image3);
            ImageEffects.applyEffect7(image4);
            ImageEffects.applyEffect7(image5);
            ImageEffects.applyEffect7(image6);
        } else if (effect == 8) {
            ImageEffects.applyEffect8(image1);
            ImageEffects.applyEffect8(image2);
            ImageEffects.applyEffect8(image3);
            ImageEffects.applyEffect8(image4);
            ImageEffects.applyEffect8(image5);
            ImageEffects.applyEffect8(image6);
        } else if (effect == 9) {
            ImageEffects.applyEffect9(image1);
            ImageEffects.applyEffect9(image2);
            ImageEffects.applyEffect9(image3);
            ImageEffects.applyEffect9(image4);
            ImageEffects.applyEffect9(image5);
            ImageEffects.applyEffect9(image6);
        } else if (effect == 10) {
            ImageEffects.applyEffect10(image1);
            ImageEffects.applyEffect10(image2);
            ImageEffects.applyEffect10(image3);
            ImageEffects.applyEffect10(image4);
            ImageEffects.applyEffect10(image5);
            ImageEffects.applyEffect10(image6);
        } else if (effect == 11) {
            ImageEffects.applyEffect11(image1);
            ImageEffects.applyEffect11(image2);
            ImageEffects.applyEffect11(image3);
            ImageEffects.applyEffect11(image4);
            ImageEffects.applyEffect11(image5);
            ImageEffects.applyEffect11(image6);
        } else if (effect == 12) {
            ImageEffects.applyEffect12(image1);
            ImageEffects.applyEffect12(image2);
            ImageEffects.applyEffect12(image3);
            ImageEffects.applyEffect12(image4);
            ImageEffects.applyEffect12(image5);
            ImageEffects.applyEffect12(image6);
        } else if (effect == 13) {
            ImageEffects.applyEffect13(image1);
            ImageEffects.applyEffect13(image2);
            ImageEffects.applyEffect13(image3);
            ImageEffects.applyEffect13(image4);
            ImageEffects.applyEffect13(image5);
            ImageEffects.applyEffect13(image6);
        } else if (effect == 14) {
            ImageEffects.applyEffect14(image1);
            ImageEffects.applyEffect14(image2);
            ImageEffects.applyEffect14(image3);
            ImageEffects.applyEffect14(image4);
            ImageEffects.applyEffect14(image5);
            ImageEffects.applyEffect14(image6);
        } else if (effect == 15) {
            ImageEffects.applyEffect15(image1);
            ImageEffects.applyEffect15(image2);
            ImageEffects.applyEffect15(image3);
            ImageEffects.applyEffect15(image4);
            ImageEffects.applyEffect15(image5);
            ImageEffects.applyEffect15(image6);
        } else if (effect == 16) {
            ImageEffects.applyEffect16(image1);
            ImageEffects.applyEffect16(image2);
            ImageEffects.applyEffect16(image3);
            ImageEffects.applyEffect16(image4);
            ImageEffects.applyEffect16(image5);
            ImageEffects.applyEffect16(image6);
        } else if (effect == 17) {
            ImageEffects.applyEffect17(image1);
            ImageEffects.applyEffect17(image2);
            ImageEffects.applyEffect17(image3);
            ImageEffects.applyEffect17(image4);
            ImageEffects.applyEffect17(image5);
            ImageEffects.applyEffect17(image6);
        } else if (effect == 18) {
            ImageEffects.applyEffect18(image1);
            ImageEffects.applyEffect18(image2);
            ImageEffects.applyEffect18(image3);
            ImageEffects.applyEffect18(image4);
            ImageEffects.applyEffect18(image5);
            ImageEffects.applyEffect18(image6);
        } else if (effect == 19) {
            ImageEffects.applyEffect19(image1);
            ImageEffects.applyEffect19(image2);
            ImageEffects.applyEffect19(image3);
            ImageEffects.applyEffect19(image4);
            ImageEffects.applyEffect19(image5);
            ImageEffects.applyEffect19(image6);
        } else if (effect == 20) {
            ImageEffects.applyEffect20(image1);
            ImageEffects.applyEffect20(image2);
            ImageEffects.applyEffect20(image3);
            ImageEffects.applyEffect20(image4);
            ImageEffects.applyEffect20(image5);
            ImageEffects.applyEffect20(image6);
        } else if (effect == 21) {
            ImageEffects.applyEffect21(image1);
            ImageEffects.applyEffect21(image2);
            ImageEffects.applyEffect21(image3);
            ImageEffects.applyEffect21(image4);
            ImageEffects.applyEffect21(image5);
            ImageEffects.applyEffect21(image6);
        } else if (effect == 22) {
            ImageEffects.applyEffect22(image1);
            ImageEffects.applyEffect22(image2);
            ImageEffects.applyEffect22(image3);
            ImageEffects.applyEffect22(image4);
            ImageEffects.applyEffect22(image5);
            ImageEffects.applyEffect22(image6);
        }
    }

    /**
     * Passes the margin unchanged to every cell. How it is drawn is up to TouchImageView.
     */
    public void applyInnerMargin(int margin) {
        image1.setInnerMargin(margin);
        image2.setInnerMargin(margin);
        image3.setInnerMargin(margin);
        image4.setInnerMargin(margin);
        image5.setInnerMargin(margin);
        image6.setInnerMargin(margin);
    }

    /**
     * Negative angles become positive, so -30 rotates the same way as 30. Rotation is around each
     * cell's pivot. Math.abs(Integer.MIN_VALUE) overflows and stays negative.
     */
    public void applyRotation(int rotate) {
        image1.setRotation((float)Math.abs(rotate));
        image2.setRotation((float)Math.abs(rotate));
        image3.setRotation((float)Math.abs(rotate));
        image4.setRotation((float)Math.abs(rotate));
        image5.setRotation((float)Math.abs(rotate));
        image6.setRotation((float)Math.abs(rotate));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 20) {
                // The edited result is applied only while isImageEdited is true. The flag is
                // cleared at the end, so a repeated callback does not apply the same result twice.
                if (CollageEditingActivity.isImageEdited) {
                    // savedImagePath was set by onClick to the slot that was tapped. Each branch
                    // maps slot name imgN to index N-1 in both imageUris and collageImages.
                    if (CollageEditingActivity.savedImagePath.equals("img1")) {
                        imageUris.set(0, CollageEditingActivity.outputUri);

                        // setImageURI decodes on the calling thread without Picasso's 700x700
                        // resize. The tag is updated so that later taps and drags see the new URI.
                        image1.setImageURI(CollageEditingActivity.outputUri);
                        image1.setTag(CollageEditingActivity.outputUri);

                        // Clearing the slot name right away means a later callback cannot match
                        // this branch again.
                        CollageEditingActivity.savedImagePath = "";

                        // Removes any effect left on this cell so the new picture starts plain.
                        // The slot entry is then reset through CollageUtils.setImageSlot, while
                        // the other branches replace their entry directly.
                        ImageEffects.clearEffect(image1);
                        CollageUtils.setImageSlot("img1", 0, CollageEditingActivity.collageImages, 0);
                    } else if (CollageEditingActivity.savedImagePath.equals("img2")) {
                        imageUris.set(1, CollageEditingActivity.outputUri);

                        image2.setImageURI(CollageEditingActivity.outputUri);
                        image2.setTag(CollageEditingActivity.outputUri);

                        CollageEditingActivity.savedImagePath = "";

                        ImageEffects.clearEffect(image2);
                        // Replaces index 1 with a fresh ImageSlot built from the slot name and 0,
                        // the same values the first branch passes to setImageSlot.
                        CollageEditingActivity.collageImages.set(1, new ImageSlot("img2", 0));
                    } else if (CollageEditingActivity.savedImagePath.equals("img3")) {
                        imageUris.set(2, CollageEditingActivity.outputUri);

                        image3.setImageURI(CollageEditingActivity.outputUri);
                        image3.setTag(CollageEditingActivity.outputUri);

                        CollageEditingActivity.savedImagePath = "";

                        ImageEffects.clearEffect(image3);
                        CollageEditingActivity.collageImages.set(2, new ImageSlot("img3", 0));
                    } else if (CollageEditingActivity.savedImagePath.equals("img4")) {
                        imageUris.set(3, CollageEditingActivity.outputUri);

                        image4.setImageURI(CollageEditingActivity.outputUri);
                        image4.setTag(CollageEditingActivity.outputUri);

                        CollageEditingActivity.savedImagePath = "";

                        ImageEffects.clearEffect(image4);
                        CollageEditingActivity.collageImages.set(3, new ImageSlot("img4", 0));
                    } else if (CollageEditingActivity.savedImagePath.equals("img5")) {
                        imageUris.set(4, CollageEditingActivity.outputUri);

                        image5.setImageURI(CollageEditingActivity.outputUri);
                        image5.setTag(CollageEditingActivity.outputUri);

                        CollageEditingActivity.savedImagePath = "";

                        ImageEffects.clearEffect(image5);
                        CollageEditingActivity.collageImages.set(4, new ImageSlot("img5", 0));
                    } else if (CollageEditingActivity.savedImagePath.equals("img6")) {
                        imageUris.set(5, CollageEditingActivity.outputUri);

                        image6.setImageURI(CollageEditingActivity.outputUri);
                        image6.setTag(CollageEditingActivity.outputUri);

                        CollageEditingActivity.savedImagePath = "";

                        ImageEffects.clearEffect(image6);
                        CollageEditingActivity.collageImages.set(5, new ImageSlot("img6", 0));
                    }
                    // Cleared even when no slot name matched, for example when savedImagePath was
                    // already empty, so a stale edit is dropped rather than applied later.
                    CollageEditingActivity.isImageEdited = false;
                }
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.savedImagePath = "img1";
                // The tag was set in onCreateView or swapped by a drop, so this cast expects a
                // Uri. A null tag would simply store null.
                CollageEditingActivity.outputUri = (Uri) image1.getTag();

                Intent intentI1 = new Intent(getActivity(), ImageEditActivity.class);
                // Calling startActivityForResult on the fragment sends the result back to this
                // fragment's onActivityResult, where code 20 selects the edit handler.
                startActivityForResult(intentI1, 20);
                break;

            case R.id.iv_Image2:
                CollageEditingActivity.savedImagePath = "img2";
                CollageEditingActivity.outputUri = (Uri) image2.getTag();

                Intent intentI2 = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intentI2, 20);
                break;

            case R.id.iv_Image3:
                CollageEditingActivity.savedImagePath = "img3";
                CollageEditingActivity.outputUri = (Uri) image3.getTag();

                Intent intentI3 = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intentI3, 20);
                break;

            case R.id.iv_Image4:
                CollageEditingActivity.savedImagePath = "img4";
                CollageEditingActivity.outputUri = (Uri) image4.getTag();

                Intent intentI4 = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intentI4, 20);
                break;

            case R.id.iv_Image5:
                CollageEditingActivity.savedImagePath = "img5";
                CollageEditingActivity.outputUri = (Uri) image5.getTag();

                Intent intentI5 = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intentI5, 20);
                break;

            case R.id.iv_Image6:
                CollageEditingActivity.savedImagePath = "img6";
                CollageEditingActivity.outputUri = (Uri) image6.getTag();

                Intent intentI6 = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intentI6, 20);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Each cell gets its own instance. Returning true consumes the long press, so releasing it
     * does not also fire onClick and open the editor.
     */
    public final class LongClickListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            final View.DragShadowBuilder shadowBuilder =
                    new View.DragShadowBuilder(v);
            // The ClipData is an empty placeholder because the real payload is the DragData local
            // state. Flags of 0 keep the drag inside this app's window, which is where
            // getLocalState is available.
            v.startDrag(ClipData.newPlainText("", ""),
                    shadowBuilder,
                    new DragData(v),
                    0);
            return true;
        }
    }

    @Override
    public boolean onDrag(View receivingView, DragEvent dragEvent) {
        switch (dragEvent.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                break;
            case DragEvent.ACTION_DROP:
                // The cast holds because only the six cells register this listener, and all of
                // them are TouchImageView.
                ImageView receivingImageView = (ImageView) receivingView;

                // Dropping a cell onto itself gives the same view as both dragged and receiving,
                // so the swap pairs a cell with itself.
                DragData dragData = (DragData) dragEvent.getLocalState();
                ImageView draggedImageView = (ImageView) dragData.view;

                Drawable draggedDrawable = draggedImageView.getDrawable();

                // The Object returned by swapDrawables is cast to Uri. It is then passed with both
                // views to swapTags, which keeps the tags that onClick reads in step with the
                // drop.
                Uri image = (Uri) CollageUtils.swapDrawables(
                        receivingImageView,
                        draggedImageView,
                        draggedDrawable,
                        receivingView);

                CollageUtils.swapTags(draggedImageView, receivingView, image);

                break;
        }
        return true;
    }
}
