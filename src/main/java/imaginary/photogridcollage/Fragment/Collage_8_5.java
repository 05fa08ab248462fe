/*
 * Shows eight picked photos in a fixed collage layout and lets the hosting screen restyle all of
 * them at once. onCreateView inflates the layout and wires each of the eight TouchImageView slots
 * for click, long-click drag and drop. It then loads the first eight Uris of the shared picker
 * list with Picasso and stores each Uri in its view's tag. The public setters for corner radius,
 * filter, inner margin, container margin, background and rotation each apply one value to every
 * slot or to the frame. A click records the slot key and its tagged Uri in static fields of
 * CollageEditingActivity and opens ImageEditActivity with request code 20; onActivityResult reads
 * those same static fields back to replace that slot's image, and dragging one slot onto another
 * swaps their drawables and tags through CollageUtils.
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
 * The fragment itself is the click listener and the drag listener for all eight slots, so onClick
 * tells slots apart by view id and onDrag by the view it is passed.
 */
public class Collage_8_5 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Static, so it outlives any one fragment instance. onCreateView points it at the picker's own
     * list object, not a copy, so set calls made here also change
     * ImagePickerActivity.selectedImageUris. Index n holds the Uri shown in slot n+1.
     */
    public static ArrayList<Uri> imageUris = new ArrayList();

    /**
     * The inflated layout that onCreateView returns; the view lookups run against it.
     */
    public View rootView;
    /**
     * The frame that holds the slots. setContainerMargin changes its margins, which needs its
     * layout params to be FrameLayout params.
     */
    public LinearLayout containerLayout;
    /**
     * Drawn behind the slots; both background setters give it an image and a solid background
     * colour.
     */
    public ImageView backgroundView;
    /**
     * The eight slots, in layout order. Slot n pairs with imageUris index n-1, the key "imgn" and
     * the ImageSlot at collageImages index n-1.
     */
    public TouchImageView imageView1, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8;

    /**
     * Empty public no-argument constructor, which the platform needs in order to recreate a
     * Fragment after it has been destroyed.
     */
    public Collage_8_5() {
    }

    /**
     * Local state carried by a drag, so that the drop handler can find the view the drag started
     * from.
     */
    public class DragData {
        public ImageView imageView;

        /**
         * The cast assumes the long-pressed view is an ImageView, which holds for the eight slots
         * this listener is attached to.
         */
        public DragData(View view) {
            imageView = (ImageView) view;
        }
    }


    /**
     * Starts a drag from a long-pressed slot; onCreateView attaches a separate instance to each
     * slot.
     */
    public final class LongClickDragListener implements View.OnLongClickListener {

        public LongClickDragListener() {
        }

        /**
         * The ClipData carries no payload. The source view travels in the DragData local state,
         * which the platform delivers only to drag listeners in the same activity.
         */
        @Override
        public boolean onLongClick(View v) {
            // Create a new ClipData.
            ClipData clipData = ClipData.newPlainText("", "");

            // Instantiate the drag shadow builder.
            View.DragShadowBuilder dragShadowBuilder = new View.DragShadowBuilder(v);

            // Start the drag.
            v.startDrag(clipData, dragShadowBuilder, new Collage_8_5.DragData(v), 0);
            // Returning true consumes the long press, so the same press is not also delivered as a
            // click that would open the editor.
            return true;
        }
    }


    /**
     * imageUris must hold at least eight entries after the assignment, because get(0) to get(7)
     * throw IndexOutOfBoundsException otherwise. Listeners are attached before the image loads are
     * queued.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_collage_8_5, container, false);

        // Replaces whatever list the static field held before with the picker's current list.
        imageUris = ImagePickerActivity.selectedImageUris;

        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = rootView.findViewById(R.id.iv_Background);

        imageView1 = rootView.findViewById(R.id.iv_Image1);
        imageView1.setOnLongClickListener(new LongClickDragListener());
        imageView1.setOnClickListener(this);
        imageView1.setOnDragListener(this);
        // Clips the slot's drawing to the view's outline. The same four wiring steps repeat below
        // for each of the eight slots.
        imageView1.setClipToOutline(true);

        imageView2 = rootView.findViewById(R.id.iv_Image2);
        imageView2.setOnLongClickListener(new LongClickDragListener());
        imageView2.setOnClickListener(this);
        imageView2.setOnDragListener(this);
        imageView2.setClipToOutline(true);

        imageView3 = rootView.findViewById(R.id.iv_Image3);
        imageView3.setOnLongClickListener(new LongClickDragListener());
        imageView3.setOnClickListener(this);
        imageView3.setOnDragListener(this);
        imageView3.setClipToOutline(true);

        imageView4 = rootView.findViewById(R.id.iv_Image4);
        imageView4.setOnLongClickListener(new LongClickDragListener());
        imageView4.setOnClickListener(this);
        imageView4.setOnDragListener(this);
        imageView4.setClipToOutline(true);

        imageView5 = rootView.findViewById(R.id.iv_Image5);
        imageView5.setOnLongClickListener(new LongClickDragListener());
        imageView5.setOnClickListener(this);
        imageView5.setOnDragListener(this);
        imageView5.setClipToOutline(true);

        imageView6 = rootView.findViewById(R.id.iv_Image6);
        imageView6.setOnLongClickListener(new LongClickDragListener());
        imageView6.setOnClickListener(this);
        imageView6.setOnDragListener(this);
        imageView6.setClipToOutline(true);

        imageView7 = rootView.findViewById(R.id.iv_Image7);
        imageView7.setOnLongClickListener(new LongClickDragListener());
        imageView7.setOnClickListener(this);
        imageView7.setOnDragListener(this);
        imageView7.setClipToOutline(true);

        imageView8 = rootView.findViewById(R.id.iv_Image8);
        imageView8.setOnLongClickListener(new LongClickDragListener());
        imageView8.setOnClickListener(this);
        imageView8.setOnDragListener(this);
        imageView8.setClipToOutline(true);

        // The Uri's string form is used as a file path. resize(700, 700) with centerInside scales
        // the image to fit inside 700 by 700 and keeps its aspect ratio, so a 1400 by 1000 photo
        // loads as 700 by 500. ic_add shows while the image loads, and no_image shows if the load
        // fails.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        request1.resize(700, 700).centerInside();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // With a null callback nothing is notified when the load ends. The load runs
        // asynchronously, so a slot can still show the placeholder when onCreateView returns.
        request1.into(imageView1, null);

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

        // The tag records which Uri a slot shows: onClick hands it to the editor, and a drop swaps
        // it along with the image. It is set right after the loads are queued, not when they
        // finish, so a slot whose load failed still carries its Uri.
        imageView1.setTag(imageUris.get(0));
        imageView2.setTag(imageUris.get(1));
        imageView3.setTag(imageUris.get(2));
        imageView4.setTag(imageUris.get(3));
        imageView5.setTag(imageUris.get(4));
        imageView6.setTag(imageUris.get(5));
        imageView7.setTag(imageUris.get(6));
        imageView8.setTag(imageUris.get(7));

        return rootView;
    }

    /**
     * One radius is used for every slot. The division is integer division done before the float
     * conversion, so progress 10 gives 2.0 rather than 2.5, and progress 0 to 3 all give 0.
     */
    public void applyCornerRadius(int progress) {
        float cornerRadius = progress / 4;
        imageView1.setCORNER_RADIUS(cornerRadius);
        imageView2.setCORNER_RADIUS(cornerRadius);
        imageView3.setCORNER_RADIUS(cornerRadius);
        imageView4.setCORNER_RADIUS(cornerRadius);
        imageView5.setCORNER_RADIUS(cornerRadius);
        imageView6.setCORNER_RADIUS(cornerRadius);
        imageView7.setCORNER_RADIUS(cornerRadius);
        imageView8.setCORNER_RADIUS(cornerRadius);
    }

    // 0 clears the filter, 1 to 22 pick one of the filters
    public void applyEffect(int progress) {
        // Each branch applies one ImageEffects call to all eight slots in slot order. A progress
        // of 23 or of -1 matches no branch and changes nothing.
        if (progress == 0) {
            ImageEffects.clearFilter(imageView1);
            ImageEffects.clearFilter(imageView2);
            ImageEffects.clearFilter(imageView3);
            ImageEffects.clearFilter(imageView4);
            ImageEffects.clearFilter(imageView5);
            ImageEffects.clearFilter(imageView6);
            ImageEffects.clearFilter(imageView7);
            ImageEffects.clearFilter(imageView8);
        } else if (progress == 1) {
            ImageEffects.applyFilter1(imageView1);
            ImageEffects.applyFilter1(imageView2);
            ImageEffects.applyFilter1(imageView3);
            ImageEffects.applyFilter1(imageView4);
            ImageEffects.applyFilter1(imageView5);
            ImageEffects.applyFilter1(imageView6);
            ImageEffects.applyFilter1(imageView7);
            ImageEffects.applyFilter1(imageView8);
        } else if (progress == 2) {
            ImageEffects.applyFilter2(imageView1);
            ImageEffects.applyFilter2(imageView2);
            ImageEffects.applyFilter2(imageView3);
            ImageEffects.applyFilter2(imageView4);
            ImageEffects.applyFilter2(imageView5);
            ImageEffects.applyFilter2(imageView6);
            ImageEffects.applyFilter2(imageView7);
            ImageEffects.applyFilter2(imageView8);
        } else if (progress == 3) {
            ImageEffects.applyFilter3(imageView1);
            ImageEffects.applyFilter3(imageView2);
            ImageEffects.applyFilter3(imageView3);
            ImageEffects.applyFilter3(imageView4);
            ImageEffects.applyFilter3(imageView5);
            ImageEffects.applyFilter3(imageView6);
            ImageEffects.applyFilter3(imageView7);
            ImageEffects.applyFilter3(imageView8);
        } else if (progress == 4) {
            ImageEffects.applyFilter4(imageView1);
            ImageEffects.applyFilter4(imageView2);
            ImageEffects.applyFilter4(imageView3);
            ImageEffects.applyFilter4(imageView4);
            ImageEffects.applyFilter4(imageView5);
            ImageEffects.applyFilter4(imageView6);
            ImageEffects.applyFilter4(imageView7);
            ImageEffects.applyFilter4(imageView8);
        } else if (progress == 5) {
            ImageEffects.applyFilter5(imageView1);
            ImageEffects.applyFilter5(imageView2);
            ImageEffects.applyFilter5(imageView3);
            ImageEffects.applyFilter5(imageView4);
            ImageEffects.applyFilter5(imageView5);
            ImageEffects.applyFilter5(imageView6);
            ImageEffects.applyFilter5(imageView7);
            ImageEffects.applyFilter5(imageView8);
        } else if (progress == 6) {
            ImageEffects.applyFilter6(imageView1);
            ImageEffects.applyFilter6(imageView2);
            ImageEffects.applyFilter6(imageView3);
            ImageEffects.applyFilter6(imageView4);
            ImageEffects.applyFilter6(imageView5);
            ImageEffects.applyFilter6(imageView6);
            ImageEffects.applyFilter6(imageView7);
            ImageEffects.applyFilter6(imageView8);
        } else if (progress == 7) {
            ImageEffects.applyFilter7(imageView1);
            ImageEffects.applyFilter7(imageView2);
            ImageEffects.applyFilter7(imageView3);
            ImageEffects.applyFilter7(imageView4);
            ImageEffects.applyFilter7(imageView5);
            ImageEffects.applyFilter7(imageView6);
            ImageEffects.applyFilter7(imageView7);
            ImageEffects.applyFilter7(imageView8);
        } else if (progress == 8) {
            ImageEffects.applyFilter8(imageView1);
            ImageEffects.applyFilter8(imageView2);
            ImageEffects.applyFilter8(imageView3);
            ImageEffects.applyFilter8(imageView4);
            ImageEffects.applyFilter8(imageView5);
            ImageEffects.applyFilter8(imageView6);
            ImageEffects.applyFilter8(imageView7);
            ImageEffects.applyFilter8(imageView8);
        } else if (progress == 9) {
            ImageEffects.applyFilter9(imageView1);
            ImageEffects.applyFilter9(imageView2);
            ImageEffects.applyFilter9(imageView3);
            ImageEffects.applyFilter9(imageView4);
            ImageEffects.applyFilter9(imageView5);
            ImageEffects.applyFilter9(imageView6);
            ImageEffects.applyFilter9(imageView7);
            ImageEffects.applyFilter9(imageView8);
        } else if (progress == 10) {
            ImageEffects.applyFilter10(imageView1);
            ImageEffects.applyFilter10(imageView2);
            ImageEffects.applyFilter10(imageView3);
            ImageEffects.applyFilter10(imageView4);
            ImageEffects.applyFilter10(imageView5);
            ImageEffects.applyFilter10(imageView6);
            ImageEffects.applyFilter10(imageView7);
            ImageEffects.applyFilter10(imageView8);
        } else if (progress == 11) {
            ImageEffects.applyFilter11(imageView1);
            ImageEffects.applyFilter11(imageView2);
            ImageEffects.applyFilter11(imageView3);
            ImageEffects.applyFilter11(imageView4);
            ImageEffects.applyFilter11(imageView5);
            ImageEffects.applyFilter11(imageView6);
            ImageEffects.applyFilter11(imageView7);
            ImageEffects.applyFilter11(imageView8);
        } else if (progress == 12) {
            ImageEffects.applyFilter12(imageView1);
            ImageEffects.applyFilter12(imageView2);
            ImageEffects.applyFilter12(imageView3);
            ImageEffects.applyFilter12(imageView4);
            ImageEffects.applyFilter12(imageView5);
            ImageEffects.applyFilter12(imageView6);
            ImageEffects.applyFilter12(imageView7);
            ImageEffects.applyFilter12(imageView8);
        } else if (progress == 13) {
            ImageEffects.applyFilter13(imageView1);
            ImageEffects.applyFilter13(imageView2);
            ImageEffects.applyFilter13(imageView3);
            ImageEffects.applyFilter13(imageView4);
            ImageEffects.applyFilter13(imageView5);
            ImageEffects.applyFilter13(imageView6);
            ImageEffects.applyFilter13(imageView7);
            ImageEffects.applyFilter13(imageView8);
        } else if (progress == 14) {
            ImageEffects.applyFilter14(imageView1);
            ImageEffects.applyFilter14(imageView2);
            ImageEffects.applyFilter14(imageView3);
            ImageEffects.applyFilter14(imageView4);
            ImageEffects.applyFilter14(imageView5);
            ImageEffects.applyFilter14(imageView6);
            ImageEffects.applyFilter14(imageView7);
            ImageEffects.applyFilter14(imageView8);
        } else if (progress == 15) {
            ImageEffects.applyFilter15(imageView1);
            ImageEffects.applyFilter15(imageView2);
            ImageEffects.applyFilter15(imageView3);
            ImageEffects.applyFilter15(imageView4);
            ImageEffects.applyFilter15(imageView5);
            ImageEffects.applyFilter15(imageView6);
            ImageEffects.applyFilter15(imageView7);
            ImageEffects.applyFilter15(imageView8);
        } else if (progress == 16) {
            ImageEffects.applyFilter16(imageView1);
            ImageEffects.applyFilter16(imageView2);
            ImageEffects.applyFilter16(imageView3);
            ImageEffects.applyFilter16(imageView4);
            ImageEffects.applyFilter16(imageView5);
            ImageEffects.applyFilter16(imageView6);
            ImageEffects.applyFilter16(imageView7);
            ImageEffects.applyFilter16(imageView8);
        } else if (progress == 17) {
            ImageEffects.applyFilter17(imageView1);
            ImageEffects.applyFilter17(imageView2);
            ImageEffects.applyFilter17(imageView3);
            ImageEffects.applyFilter17(imageView4);
            ImageEffects.applyFilter17(imageView5);
            ImageEffects.applyFilter17(imageView6);
            ImageEffects.applyFilter17(imageView7);
            ImageEffects.applyFilter17(imageView8);
        } else if (progress == 18) {
            ImageEffects.applyFilter18(imageView1);
            ImageEffects.applyFilter18(imageView2);
            ImageEffects.applyFilter18(imageView3);
            ImageEffects.applyFilter18(imageView4);
            ImageEffects.applyFilter18(imageView5);
            ImageEffects.applyFilter18(imageView6);
            ImageEffects.applyFilter18(imageView7);
            ImageEffects.applyFilter18(imageView8);
        } else if (progress == 19) {
            ImageEffects.applyFilter19(imageView1);
            ImageEffects.applyFilter19(imageView2);
            ImageEffects.applyFilter19(imageView3);
            ImageEffects.applyFilter19(imageView4);
            ImageEffects.applyFilter19(imageView5);
            ImageEffects.applyFilter19(imageView6);
            ImageEffects.applyFilter19(imageView7);
            ImageEffects.applyFilter19(imageView8);
        } else if (progress == 20) {
            ImageEffects.applyFilter20(imageView1);
            ImageEffects.applyFilter20(imageView2);
            ImageEffects.applyFilter20(imageView3);
            ImageEffects.applyFilter20(imageView4);
            ImageEffects.applyFilter20(imageView5);
            ImageEffects.applyFilter20(imageView6);
            ImageEffects.applyFilter20(imageView7);
            ImageEffects.applyFilter20(imageView8);
        } else if (progress == 21) {
            ImageEffects.applyFilter21(imageView1);
            ImageEffects.applyFilter21(imageView2);
            ImageEffects.applyFilter21(imageView3);
            ImageEffects.applyFilter21(imageView4);
            ImageEffects.applyFilter21(imageView5);
            ImageEffects.applyFilter21(imageView6);
            ImageEffects.applyFilter21(imageView7);
            ImageEffects.applyFilter21(imageView8);
        } else if (progress == 22) {
            ImageEffects.applyFilter22(imageView1);
            ImageEffects.applyFilter22(imageView2);
            ImageEffects.applyFilter22(imageView3);
            ImageEffects.applyFilter22(imageView4);
            ImageEffects.applyFilter22(imageView5);
            ImageEffects.applyFilter22(imageView6);
            ImageEffects.applyFilter22(imageView7);
            ImageEffects.applyFilter22(imageView8);
        }
    }

    /**
     * The progress value goes unchanged, and the same for every slot, to
     * TouchImageView.setInnerMargin.
     */
    public void setInnerMargins(int progress) {
        imageView1.setInnerMargin(progress);
        imageView2.setInnerMargin(progress);
        imageView3.setInnerMargin(progress);
        imageView4.setInnerMargin(progress);
        imageView5.setInnerMargin(progress);
        imageView6.setInnerMargin(progress);
        imageView7.setInnerMargin(progress);
        imageView8.setInnerMargin(progress);
    }

    /**
     * The resource is drawn as the image and the colour fills the view behind it, so the colour
     * shows through any transparent part of the resource.
     */
    public void setBackgroundImage(int resId, int backgroundColor) {
        backgroundView.setImageResource(resId);
        backgroundView.setBackgroundColor(backgroundColor);
    }

    /**
     * Works like setBackgroundImage but takes a Bitmap already in memory, and there is no Picasso
     * load or resize step.
     */
    public void setBackgroundBitmap(Bitmap bitmap, int backgroundColor) {
        backgroundView.setImageBitmap(bitmap);
        backgroundView.setBackgroundColor(backgroundColor);
    }

    /**
     * Half of progress goes on each of the four sides in whole pixels, so progress 15 gives a
     * margin of 7 on every side. The cast throws ClassCastException unless the container's parent
     * is a FrameLayout.
     */
    public void setContainerMargin(int progress) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        layoutParams.setMargins(progress / 2, progress / 2, progress / 2, progress / 2);
        // Passing the edited params back requests a new layout; changing the params object alone
        // would not lay the view out again.
        containerLayout.setLayoutParams(layoutParams);
    }

    /**
     * Every slot turns by the same angle around its own pivot. Math.abs folds negative values, so
     * -30 and 30 both give 30 degrees clockwise.
     */
    public void rotateImages(int rotation) {
        float absoluteRotation = Math.abs(rotation);
        imageView1.setRotation(absoluteRotation);
        imageView2.setRotation(absoluteRotation);
        imageView3.setRotation(absoluteRotation);
        imageView4.setRotation(absoluteRotation);
        imageView5.setRotation(absoluteRotation);
        imageView6.setRotation(absoluteRotation);
        imageView7.setRotation(absoluteRotation);
        imageView8.setRotation(absoluteRotation);
    }


    /**
     * The Intent is not read. The edited image arrives through CollageEditingActivity.outputUri
     * and the slot key through savedImagePath, both of which onClick set before the editor opened.
     */
    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only a result for request code 20 that the edit screen returned as RESULT_OK is applied,
        // and only while CollageEditingActivity.isImageEdited is true. Line 518 clears that flag,
        // so a second delivery of the same result does nothing until the flag is set to true
        // again.
        if (i2 == Activity.RESULT_OK && i == 20 && CollageEditingActivity.isImageEdited) {
            // Each branch updates imageUris, the view, its tag and collageImages at the same slot
            // index, then resets savedImagePath so it matches no slot key. If savedImagePath
            // matches none of img1 to img8, no slot changes, but isImageEdited is still cleared.
            if (CollageEditingActivity.savedImagePath.equals("img1")) {
                imageUris.set(0, CollageEditingActivity.outputUri);
                // setImageURI decodes the image directly, without the Picasso resize, placeholder
                // or error image that onCreateView uses.
                imageView1.setImageURI(CollageEditingActivity.outputUri);
                imageView1.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                // Clears the filter on the edited slot only; the other seven keep whatever
                // applyEffect last gave them.
                ImageEffects.clearFilter(imageView1);
                // Slot 1 is written through CollageUtils.setImageSlot while slots 2 to 8 call
                // collageImages.set with a new ImageSlot. Any change to how a slot is recorded has
                // to be made in both forms.
                CollageUtils.setImageSlot("img1", 0, CollageEditingActivity.collageImages, 0);
            } else if (CollageEditingActivity.savedImagePath.equals("img2")) {
                imageUris.set(1, CollageEditingActivity.outputUri);
                imageView2.setImageURI(CollageEditingActivity.outputUri);
                imageView2.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.clearFilter(imageView2);
                CollageEditingActivity.collageImages.set(1, new ImageSlot("img2", 0));
            } else if (CollageEditingActivity.savedImagePath.equals("img3")) {
                imageUris.set(2, CollageEditingActivity.outputUri);
                imageView3.setImageURI(CollageEditingActivity.outputUri);
                imageView3.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.clearFilter(imageView3);
                CollageEditingActivity.collageImages.set(2, new ImageSlot("img3", 0));
            } else if (CollageEditingActivity.savedImagePath.equals("img4")) {
                imageUris.set(3, CollageEditingActivity.outputUri);
                imageView4.setImageURI(CollageEditingActivity.outputUri);
                imageView4.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.clearFilter(imageView4);
                CollageEditingActivity.collageImages.set(3, new ImageSlot("img4", 0));
            } else if (CollageEditingActivity.savedImagePath.equals("img5")) {
                imageUris.set(4, CollageEditingActivity.outputUri);
                imageView5.setImageURI(CollageEditingActivity.outputUri);
                imageView5.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.clearFilter(imageView5);
                CollageEditingActivity.collageImages.set(4, new ImageSlot("img5", 0));
            } else if (CollageEditingActivity.savedImagePath.equals("img6")) {
                imageUris.set(5, CollageEditingActivity.outputUri);
                imageView6.setImageURI(CollageEditingActivity.outputUri);
                imageView6.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.clearFilter(imageView6);
                CollageEditingActivity.collageImages.set(5, new ImageSlot("img6", 0));
            } else if (CollageEditingActivity.savedImagePath.equals("img7")) {
                imageUris.set(6, CollageEditingActivity.outputUri);
                imageView7.setImageURI(CollageEditingActivity.outputUri);
                imageView7.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.clearFilter(imageView7);
                CollageEditingActivity.collageImages.set(6, new ImageSlot("img7", 0));
            } else if (CollageEditingActivity.savedImagePath.equals("img8")) {
                imageUris.set(7, CollageEditingActivity.outputUri);
                imageView8.setImageURI(CollageEditingActivity.outputUri);
                imageView8.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.clearFilter(imageView8);
                CollageEditingActivity.collageImages.set(7, new ImageSlot("img8", 0));
            }
            // Cleared after the slot update whichever branch ran, so the flag must be set again
            // before another result will be applied.
            CollageEditingActivity.isImageEdited = false;
        }
    }

    /**
     * Both static writes happen before startActivityForResult, because the editor and
     * onActivityResult read them. A second click before the result arrives overwrites both values
     * with the later slot's.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        // Any id other than the eight slot ids matches no case and does nothing.
        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.savedImagePath = "img1";
                // The tag holds the slot's current Uri, which after a drag may be the photo
                // another slot started with.
                CollageEditingActivity.outputUri = (Uri) imageView1.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                // Request code 20 is the only code that onActivityResult acts on.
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

    /**
     * Each slot receives drag events through this listener. Returning true for ACTION_DRAG_STARTED
     * asks for the rest of that drag's events, including the drop, and only ACTION_DROP changes
     * anything.
     */
    @Override
    public boolean onDrag(View view, DragEvent dragEvent) {
        int action = dragEvent.getAction();

        switch (action) {
            case DragEvent.ACTION_DRAG_STARTED:
                return true;


            case DragEvent.ACTION_DROP: {
                // toView and view are the same object, the slot the drag was dropped on, and
                // oImageView is the slot the drag started from. Dropping a slot on itself passes
                // the same view as both source and target.
                ImageView toView = (ImageView) view;
                ImageView oImageView = ((DragData) dragEvent.getLocalState()).imageView;
                // swapDrawables is given both views and the source drawable, and swapTags is given
                // the Uri that swapDrawables returns. The tags must follow the images, because
                // onClick opens the editor on the Uri held in the tag.
                CollageUtils.swapTags(oImageView, view, (Uri) CollageUtils.swapDrawables(toView, oImageView, oImageView.getDrawable(), view));
                break;
            }
            default:
                break;
        }
        // Returning true for every action also reports a drop as accepted.
        return true;
    }

    /**
     * Only forwards to the superclass, so nothing is reloaded on resume and the slots keep
     * whatever their views already show.
     */
    @Override
    public void onResume() {
        super.onResume();
    }


}
