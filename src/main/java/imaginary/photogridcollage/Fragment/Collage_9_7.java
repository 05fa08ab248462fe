/*
 * Builds a nine-slot collage screen: nine TouchImageViews from the layout are filled from the
 * picker's shared Uri list, tagged with their Uri, and wired for tap-to-edit and long-press
 * drag-and-drop. A long press starts a drag that carries the pressed view in a DragData, and a
 * drop onto another slot hands both views to CollageUtils to swap images and tags. A tap stores
 * the slot key and Uri in CollageEditingActivity's static fields and starts ImageEditActivity, and
 * onActivityResult reads those same fields back, so a tap must come before the result it handles.
 * Public methods let a host apply one filter, rotation, corner radius, inner margin, container
 * margin or background to every slot at once.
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
 * The fragment is the click and drag listener of all nine slots, so onClick and onDrag tell slots
 * apart only by the view they receive.
 */
public class Collage_9_7 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Inflated once in onCreateView and handed back to the framework, which attaches it.
     */
    public View rootView;
    /**
     * setContainerMargin casts its layout params to FrameLayout.LayoutParams, so in the layout its
     * parent must be a FrameLayout or that cast throws ClassCastException.
     */
    public LinearLayout container;
    /**
     * Sits behind the slots; setBackgroundImage and setBackgroundBitmap replace its content and
     * background color.
     */
    public ImageView background;

    /**
     * Each slot's tag holds the Uri it currently shows; onClick sends that tag to the editor, a
     * drop swaps tags between slots, and an accepted edit result rewrites it.
     */
    public TouchImageView image1;
    public TouchImageView image2;
    public TouchImageView image3;
    public TouchImageView image4;
    public TouchImageView image5;
    public TouchImageView image6;
    public TouchImageView image7;
    public TouchImageView image8;
    public TouchImageView image9;

    /**
     * Static, so every instance shares it. onCreateView points it at the picker's own list object,
     * so the set calls in onActivityResult also change ImagePickerActivity.selectedImageUris.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();

    /**
     * Inflates the layout, wires all nine slots the same way, starts an asynchronous load into
     * each slot and tags each slot with its Uri, then returns the root view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the framework attaches the returned view to the container
        // itself.
        rootView = inflater.inflate(R.layout.fragment_collage_9_7, container, false);
        // Indexes 0 to 8 are read below, so the picker list must hold at least nine Uris; with
        // fewer, get throws IndexOutOfBoundsException before the view is returned.
        imageUris = ImagePickerActivity.selectedImageUris;

        this.container = (LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);
        background = (ImageView) rootView.findViewById(R.id.iv_Background);

        // Each slot gets its own LongClickDragListener and shares this fragment as click and drag
        // listener. All three are needed: the long press starts a drag, onDrag receives the drop,
        // and onClick opens the editor.
        image1 = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
        image1.setOnLongClickListener(new LongClickDragListener());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        // Clips drawing to the view's outline, so when an outline is set the image content stays
        // inside the slot's shape.
        image1.setClipToOutline(true);

        image2 = (TouchImageView) rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new LongClickDragListener());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setClipToOutline(true);

        image3 = (TouchImageView) rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new LongClickDragListener());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setClipToOutline(true);

        image4 = (TouchImageView) rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new LongClickDragListener());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setClipToOutline(true);

        image5 = (TouchImageView) rootView.findViewById(R.id.iv_Image5);
        image5.setOnLongClickListener(new LongClickDragListener());
        image5.setOnClickListener(this);
        image5.setOnDragListener(this);
        image5.setClipToOutline(true);

        image6 = (TouchImageView) rootView.findViewById(R.id.iv_Image6);
        image6.setOnLongClickListener(new LongClickDragListener());
        image6.setOnClickListener(this);
        image6.setOnDragListener(this);
        image6.setClipToOutline(true);

        image7 = (TouchImageView) rootView.findViewById(R.id.iv_Image7);
        image7.setOnLongClickListener(new LongClickDragListener());
        image7.setOnClickListener(this);
        image7.setOnDragListener(this);
        image7.setClipToOutline(true);

        image8 = (TouchImageView) rootView.findViewById(R.id.iv_Image8);
        image8.setOnLongClickListener(new LongClickDragListener());
        image8.setOnClickListener(this);
        image8.setOnDragListener(this);
        image8.setClipToOutline(true);

        image9 = (TouchImageView) rootView.findViewById(R.id.iv_Image9);
        image9.setOnLongClickListener(new LongClickDragListener());
        image9.setOnClickListener(this);
        image9.setOnDragListener(this);
        image9.setClipToOutline(true);

        // The Uri's string form is read as a file path. resize(700, 700) with centerInside scales
        // the image to fit inside a 700 by 700 box while keeping its aspect ratio, so a 1400 by
        // 700 photo is decoded at 700 by 350.
        RequestCreator request = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        request.resize(700, 700).centerInside();
        // The placeholder shows while the load is running, and the error image replaces it if the
        // file cannot be decoded.
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        // The load runs asynchronously with no callback, so the slot may still show the
        // placeholder when onCreateView returns.
        request.into(image1, null);
        request = Picasso.with(getActivity()).load(new File(imageUris.get(1).toString()));
        request.resize(700, 700).centerInside();
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        request.into(image2, null);
        request = Picasso.with(getActivity()).load(new File(imageUris.get(2).toString()));
        request.resize(700, 700).centerInside();
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        request.into(image3, null);
        request = Picasso.with(getActivity()).load(new File(imageUris.get(3).toString()));
        request.resize(700, 700).centerInside();
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        request.into(image4, null);
        request = Picasso.with(getActivity()).load(new File(imageUris.get(4).toString()));
        request.resize(700, 700).centerInside();
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        request.into(image5, null);
        request = Picasso.with(getActivity()).load(new File(imageUris.get(5).toString()));
        request.resize(700, 700).centerInside();
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        request.into(image6, null);
        request = Picasso.with(getActivity()).load(new File(imageUris.get(6).toString()));
        request.resize(700, 700).centerInside();
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        request.into(image7, null);
        request = Picasso.with(getActivity()).load(new File(imageUris.get(7).toString()));
        request.resize(700, 700).centerInside();
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        request.into(image8, null);
        request = Picasso.with(getActivity()).load(new File(imageUris.get(8).toString()));
        request.resize(700, 700).centerInside();
        request.placeholder(R.drawable.ic_add);
        request.error(R.drawable.no_image);
        request.into(image9, null);

        // Tags come from the same indexes as the loads, so slot N's tag matches the file requested
        // for it, whether or not that load succeeds.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));
        image4.setTag(imageUris.get(3));
        image5.setTag(imageUris.get(4));
        image6.setTag(imageUris.get(5));
        image7.setTag(imageUris.get(6));
        image8.setTag(imageUris.get(7));
        image9.setTag(imageUris.get(8));

        return rootView;
    }


    // Carries the view being dragged as the drag's local state
    public class DragData
    {
        public View view;

        public DragData(View view)
        {
            this.view = view;
        }
    }

    /**
     * Holds no state, so each slot's instance behaves the same; the view passed in is the one
     * dragged.
     */
    public final class LongClickDragListener implements View.OnLongClickListener
    {
        @Override
        public boolean onLongClick(View view)
        {
            // The clip is empty because the dragged view travels as local state rather than as
            // clip data.
            ClipData clipData = ClipData.newPlainText("", "");
            // The shadow is drawn from the pressed view itself, so the user drags a copy of the
            // slot's image.
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
            // Local state is delivered only to views in the same activity as the one that started
            // the drag, which holds here because every slot lives in this fragment.
            view.startDrag(clipData, shadowBuilder, new DragData(view), 0);
            // Returning true consumes the long press, so no click is delivered to onClick when the
            // finger lifts.
            return true;
        }
    }

    /**
     * Called on the target slot for each drag event; the view argument is the slot under the
     * finger, not the one dragged.
     */
    @Override
    public boolean onDrag(View view, DragEvent event) {
        int action = event.getAction();

        // Only the drop is handled; every event is accepted
        switch (action)
        {
            // Returning true for ACTION_DRAG_STARTED below is what keeps each slot receiving later
            // events, ACTION_DROP included; returning false there would stop drops reaching that
            // slot.
            case DragEvent.ACTION_DROP:

                ImageView imgView_TobeDroped = (ImageView)view;
                // This cast expects the drag to have been started by LongClickDragListener, which
                // stores the source view in a DragData.
                DragData data = (DragData)event.getLocalState();
                ImageView imgView_Dragged = (ImageView)data.view;

                // The source drawable is read before the swap, because the swap changes what the
                // views hold.
                Drawable draggedImage = imgView_Dragged.getDrawable();

                // Passes the target, the source, the source's drawable and the target again; the
                // Object returned is cast to Uri and passed on to swapTags.
                Uri droppedImgUri = (Uri) CollageUtils.swapDrawables(imgView_TobeDroped,imgView_Dragged,draggedImage,view);

                // Updates the tags with the Uri from the swap, so onClick sends the Uri of the
                // image each slot now shows.
                CollageUtils.swapTags(imgView_Dragged,view,droppedImgUri);
                break;
        }
        return true;
    }

    /**
     * Records which slot was tapped and its current Uri in CollageEditingActivity's static fields,
     * then opens ImageEditActivity for a result.
     */
    @Override
    public void onClick(View v)
    {
        // Stays null for any id not listed, and then no activity is started.
        Intent intent = null;

        switch (v.getId())
        {
            // For example, tapping the fourth slot stores "img4" and image4's tag;
            // onActivityResult later maps "img4" back to list index 3 and image4.
            case R.id.iv_Image1:
                CollageEditingActivity.savedImagePath = "img1";
                CollageEditingActivity.outputUri = (Uri)image1.getTag();
                intent = new Intent(getActivity(),ImageEditActivity.class);
                break;

            case R.id.iv_Image2:
                CollageEditingActivity.savedImagePath = "img2";
                CollageEditingActivity.outputUri = (Uri)image2.getTag();
                intent = new Intent(getActivity(),ImageEditActivity.class);
                break;

            case R.id.iv_Image3:
                CollageEditingActivity.savedImagePath = "img3";
                CollageEditingActivity.outputUri = (Uri)image3.getTag();
                intent = new Intent(getActivity(),ImageEditActivity.class);
                break;

            case R.id.iv_Image4:
                CollageEditingActivity.savedImagePath = "img4";
                CollageEditingActivity.outputUri = (Uri)image4.getTag();
                intent = new Intent(getActivity(),ImageEditActivity.class);
                break;

            case R.id.iv_Image5:
                CollageEditingActivity.savedImagePath = "img5";
                CollageEditingActivity.outputUri = (Uri)image5.getTag();
                intent = new Intent(getActivity(),ImageEditActivity.class);
                break;

            case R.id.iv_Image6:
                CollageEditingActivity.savedImagePath = "img6";
                CollageEditingActivity.outputUri = (Uri)image6.getTag();
                intent = new Intent(getActivity(),ImageEditActivity.class);
                break;

            case R.id.iv_Image7:
                CollageEditingActivity.savedImagePath = "img7";
                CollageEditingActivity.outputUri = (Uri)image7.getTag();
                intent = new Intent(getActivity(),ImageEditActivity.class);
                break;

            case R.id.iv_Image8:
                CollageEditingActivity.savedImagePath = "img8";
                CollageEditingActivity.outputUri = (Uri)image8.getTag();
                intent = new Intent(getActivity(),ImageEditActivity.class);
                break;

            case R.id.iv_Image9:
                CollageEditingActivity.savedImagePath = "img9";
                CollageEditingActivity.outputUri = (Uri)image9.getTag();
                intent = new Intent(getActivity(),ImageEditActivity.class);
                break;
        }

        // The request code 20 must match the check in onActivityResult, or the result is ignored.
        if(intent != null)
            startActivityForResult(intent,20);
    }

    /**
     * Applies an edit result to the slot recorded by onClick, using the static fields on
     * CollageEditingActivity rather than the returned intent, which is never read.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Both the OK result and request code 20 are required; a cancelled edit leaves the slots
        // and the isImageEdited flag unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 20)
        {
            // The slot update runs only while isImageEdited is true. The flag is cleared below
            // after any accepted result, so later results leave the slots untouched until
            // something sets the flag again.
            if(CollageEditingActivity.isImageEdited)
            {
                // Each branch follows the same steps for its slot: write the new Uri at index N
                // minus 1 of the shared list, show it, retag the view so later taps and drags use
                // it, clear the slot key, reset that slot's filter, and record a slot entry for
                // that index with 0.
                if (CollageEditingActivity.savedImagePath.equals("img1")) {
                    imageUris.set(0, CollageEditingActivity.outputUri);
                    // setImageURI loads the image directly, without Picasso's 700 by 700 resize or
                    // placeholder used in onCreateView.
                    image1.setImageURI(CollageEditingActivity.outputUri);
                    image1.setTag(CollageEditingActivity.outputUri);
                    // Clearing the key means a later result with no new tap matches no branch.
                    CollageEditingActivity.savedImagePath = "";
                    // Only the edited slot loses its filter; the other eight keep whatever
                    // applyFilter last gave them.
                    ImageEffects.resetFilter(image1);
                    // Slot 1 goes through CollageUtils.setImageSlot with its key, 0, the list and
                    // index 0, while the other slots replace their list entry with a new ImageSlot
                    // directly.
                    CollageUtils.setImageSlot("img1", 0, CollageEditingActivity.collageImages, 0);
                } else if (CollageEditingActivity.savedImagePath.equals("img2")) {
                    imageUris.set(1, CollageEditingActivity.outputUri);
                    image2.setImageURI(CollageEditingActivity.outputUri);
                    image2.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.resetFilter(image2);
                    // CollageEditingActivity.collageImages must already hold at least nine
                    // entries, since set only replaces an existing index.
                    CollageEditingActivity.collageImages.set(1, new ImageSlot("img2", 0));
                } else if (CollageEditingActivity.savedImagePath.equals("img3")) {
                    imageUris.set(2, CollageEditingActivity.outputUri);
                    image3.setImageURI(CollageEditingActivity.outputUri);
                    image3.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.resetFilter(image3);
                    CollageEditingActivity.collageImages.set(2, new ImageSlot("img3", 0));
                } else if (CollageEditingActivity.savedImagePath.equals("img4")) {
                    imageUris.set(3, CollageEditingActivity.outputUri);
                    image4.setImageURI(CollageEditingActivity.outputUri);
                    image4.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.resetFilter(image4);
                    CollageEditingActivity.collageImages.set(3, new ImageSlot("img4", 0));
                } else if (CollageEditingActivity.savedImagePath.equals("img5")) {
                    imageUris.set(4, CollageEditingActivity.outputUri);
                    image5.setImageURI(CollageEditingActivity.outputUri);
                    image5.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.resetFilter(image5);
                    CollageEditingActivity.collageImages.set(4, new ImageSlot("img5", 0));
                } else if (CollageEditingActivity.savedImagePath.equals("img6")) {
                    imageUris.set(5, CollageEditingActivity.outputUri);
                    image6.setImageURI(CollageEditingActivity.outputUri);
                    image6.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.resetFilter(image6);
                    CollageEditingActivity.collageImages.set(5, new ImageSlot("img6", 0));
                } else if (CollageEditingActivity.savedImagePath.equals("img7")) {
                    imageUris.set(6, CollageEditingActivity.outputUri);
                    image7.setImageURI(CollageEditingActivity.outputUri);
                    image7.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.resetFilter(image7);
                    CollageEditingActivity.collageImages.set(6, new ImageSlot("img7", 0));
                } else if (CollageEditingActivity.savedImagePath.equals("img8")) {
                    imageUris.set(7, CollageEditingActivity.outputUri);
                    image8.setImageURI(CollageEditingActivity.outputUri);
                    image8.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.resetFilter(image8);
                    CollageEditingActivity.collageImages.set(7, new ImageSlot("img8", 0));
                } else if (CollageEditingActivity.savedImagePath.equals("img9")) {
                    imageUris.set(8, CollageEditingActivity.outputUri);
                    image9.setImageURI(CollageEditingActivity.outputUri);
                    image9.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.resetFilter(image9);
                    CollageEditingActivity.collageImages.set(8, new ImageSlot("img9", 0));

                }
            }

            // Cleared after every OK result for request 20, whichever branch ran or whether any
            // did.
            CollageEditingActivity.isImageEdited = false;
        }
    }

    // Applies the effect at the given position of the filter list to every image
    public void applyFilter(int pos)
    {
        // 0 resets every slot, 1 to 22 apply the matching ImageEffects filter to all nine slots,
        // and any other value, negative or above 22, changes nothing.
        if(pos == 0)
        {
            // Each slot is changed on its own, so each of the nine calls must stay in step with
            // the slot fields.
            ImageEffects.resetFilter(image1);
            ImageEffects.resetFilter(image2);
            ImageEffects.resetFilter(image3);
            ImageEffects.resetFilter(image4);
            ImageEffects.resetFilter(image5);
            ImageEffects.resetFilter(image6);
            ImageEffects.resetFilter(image7);
            ImageEffects.resetFilter(image8);
            ImageEffects.resetFilter(image9);
        }
        else if(pos == 1)
        {
            ImageEffects.applyFilter1(image1);
            ImageEffects.applyFilter1(image2);
            ImageEffects.applyFilter1(image3);
            ImageEffects.applyFilter1(image4);
            ImageEffects.applyFilter1(image5);
            ImageEffects.applyFilter1(image6);
            ImageEffects.applyFilter1(image7);
            ImageEffects.applyFilter1(image8);
            ImageEffects.applyFilter1(image9);
        }
        else if(pos == 2)
        {
            ImageEffects.applyFilter2(image1);
            ImageEffects.applyFilter2(image2);
            ImageEffects.applyFilter2(image3);
            ImageEffects.applyFilter2(image4);
            ImageEffects.applyFilter2(image5);
            ImageEffects.applyFilter2(image6);
            ImageEffects.applyFilter2(image7);
            ImageEffects.applyFilter2(image8);
            ImageEffects.applyFilter2(image9);
        }
        else if(pos == 3)
        {
            ImageEffects.applyFilter3(image1);
            ImageEffects.applyFilter3(image2);
            ImageEffects.applyFilter3(image3);
            ImageEffects.applyFilter3(image4);
            ImageEffects.applyFilter3(image5);
            ImageEffects.applyFilter3(image6);
            ImageEffects.applyFilter3(image7);
            ImageEffects.applyFilter3(image8);
            ImageEffects.applyFilter3(image9);
        }
        else if(pos == 4)
        {
            ImageEffects.applyFilter4(image1);
            ImageEffects.applyFilter4(image2);
            ImageEffects.applyFilter4(image3);
            ImageEffects.applyFilter4(image4);
            ImageEffects.applyFilter4(image5);
            ImageEffects.applyFilter4(image6);
            ImageEffects.applyFilter4(image7);
            ImageEffects.applyFilter4(image8);
            ImageEffects.applyFilter4(image9);
        }
        else if(pos == 5)
        {
            ImageEffects.applyFilter5(image1);
            ImageEffects.applyFilter5(image2);
            ImageEffects.applyFilter5(image3);
            ImageEffects.applyFilter5(image4);
            ImageEffects.applyFilter5(image5);
            ImageEffects.applyFilter5(image6);
            ImageEffects.applyFilter5(image7);
            ImageEffects.applyFilter5(image8);
            ImageEffects.applyFilter5(image9);
        }
        else if(pos == 6)
        {
            ImageEffects.applyFilter6(image1);
            ImageEffects.applyFilter6(image2);
            ImageEffects.applyFilter6(image3);
            ImageEffects.applyFilter6(image4);
            ImageEffects.applyFilter6(image5);
            ImageEffects.applyFilter6(image6);
            ImageEffects.applyFilter6(image7);
            ImageEffects.applyFilter6(image8);
            ImageEffects.applyFilter6(image9);
        }
        else if(pos == 7)
        {
            ImageEffects.applyFilter7(image1);
            ImageEffects.applyFilter7(image2);
            ImageEffects.applyFilter7(image3);
            ImageEffects.applyFilter7(image4);
            ImageEffects.applyFilter7(image5);
            ImageEffects.applyFilter7(image6);
            ImageEffects.applyFilter7(image7);
            ImageEffects.applyFilter7(image8);
            ImageEffects.applyFilter7(image9);
        }
        else if(pos == 8)
        {
            ImageEffects.applyFilter8(image1);
            ImageEffects.applyFilter8(image2);
            ImageEffects.applyFilter8(image3);
            ImageEffects.applyFilter8(image4);
            ImageEffects.applyFilter8(image5);
            ImageEffects.applyFilter8(image6);
            ImageEffects.applyFilter8(image7);
            ImageEffects.applyFilter8(image8);
            ImageEffects.applyFilter8(image9);
        }
        else if(pos == 9)
        {
            ImageEffects.applyFilter9(image1);
            ImageEffects.applyFilter9(image2);
            ImageEffects.applyFilter9(image3);
            ImageEffects.applyFilter9(image4);
            ImageEffects.applyFilter9(image5);
            ImageEffects.applyFilter9(image6);
            ImageEffects.applyFilter9(image7);
            ImageEffects.applyFilter9(image8);
            ImageEffects.applyFilter9(image9);
        }
        else if(pos == 10)
        {
            ImageEffects.applyFilter10(image1);
            ImageEffects.applyFilter10(image2);
            ImageEffects.applyFilter10(image3);
            ImageEffects.applyFilter10(image4);
            ImageEffects.applyFilter10(image5);
            ImageEffects.applyFilter10(image6);
            ImageEffects.applyFilter10(image7);
            ImageEffects.applyFilter10(image8);
            ImageEffects.applyFilter10(image9);
        }
        else if(pos == 11)
        {
            ImageEffects.applyFilter11(image1);
            ImageEffects.applyFilter11(image2);
            ImageEffects.applyFilter11(image3);
            ImageEffects.applyFilter11(image4);
            ImageEffects.applyFilter11(image5);
            ImageEffects.applyFilter11(image6);
            ImageEffects.applyFilter11(image7);
            ImageEffects.applyFilter11(image8);
            ImageEffects.applyFilter11(image9);
        }
        else if(pos == 12)
        {
            ImageEffects.applyFilter12(image1);
            ImageEffects.applyFilter12(image2);
            ImageEffects.applyFilter12(image3);
            ImageEffects.applyFilter12(image4);
            ImageEffects.applyFilter12(image5);
            ImageEffects.applyFilter12(image6);
            ImageEffects.applyFilter12(image7);
            ImageEffects.applyFilter12(image8);
            ImageEffects.applyFilter12(image9);
        }
        else if(pos == 13)
        {
            ImageEffects.applyFilter13(image1);
            ImageEffects.applyFilter13(image2);
            ImageEffects.applyFilter13(image3);
            ImageEffects.applyFilter13(image4);
            ImageEffects.applyFilter13(image5);
            ImageEffects.applyFilter13(image6);
            ImageEffects.applyFilter13(image7);
            ImageEffects.applyFilter13(image8);
            ImageEffects.applyFilter13(image9);
        }
        else if(pos == 14)
        {
            ImageEffects.applyFilter14(image1);
            ImageEffects.applyFilter14(image2);
            ImageEffects.applyFilter14(image3);
            ImageEffects.applyFilter14(image4);
            ImageEffects.applyFilter14(image5);
            ImageEffects.applyFilter14(image6);
            ImageEffects.applyFilter14(image7);
            ImageEffects.applyFilter14(image8);
            ImageEffects.applyFilter14(image9);
        }
        else if(pos == 15)
        {
            ImageEffects.applyFilter15(image1);
            ImageEffects.applyFilter15(image2);
            ImageEffects.applyFilter15(image3);
            ImageEffects.applyFilter15(image4);
            ImageEffects.applyFilter15(image5);
            ImageEffects.applyFilter15(image6);
            ImageEffects.applyFilter15(image7);
            ImageEffects.applyFilter15(image8);
            ImageEffects.applyFilter15(image9);
        }
        else if(pos == 16)
        {
            ImageEffects.applyFilter16(image1);
            ImageEffects.applyFilter16(image2);
            ImageEffects.applyFilter16(image3);
            ImageEffects.applyFilter16(image4);
            ImageEffects.applyFilter16(image5);
            ImageEffects.applyFilter16(image6);
            ImageEffects.applyFilter16(image7);
            ImageEffects.applyFilter16(image8);
            ImageEffects.applyFilter16(image9);
        }
        else if(pos == 17)
        {
            ImageEffects.applyFilter17(image1);
            ImageEffects.applyFilter17(image2);
            ImageEffects.applyFilter17(image3);
            ImageEffects.applyFilter17(image4);
            ImageEffects.applyFilter17(image5);
            ImageEffects.applyFilter17(image6);
            ImageEffects.applyFilter17(image7);
            ImageEffects.applyFilter17(image8);
            ImageEffects.applyFilter17(image9);
        }
        else if(pos == 18)
        {
            ImageEffects.applyFilter18(image1);
            ImageEffects.applyFilter18(image2);
            ImageEffects.applyFilter18(image3);
            ImageEffects.applyFilter18(image4);
            ImageEffects.applyFilter18(image5);
            ImageEffects.applyFilter18(image6);
            ImageEffects.applyFilter18(image7);
            ImageEffects.applyFilter18(image8);
            ImageEffects.applyFilter18(image9);
        }
        else if(pos == 19)
        {
            ImageEffects.applyFilter19(image1);
            ImageEffects.applyFilter19(image2);
            ImageEffects.applyFilter19(image3);
            ImageEffects.applyFilter19(image4);
            ImageEffects.applyFilter19(image5);
            ImageEffects.applyFilter19(image6);
            ImageEffects.applyFilter19(image7);
            ImageEffects.applyFilter19(image8);
            ImageEffects.applyFilter19(image9);
        }
        else  if(pos == 20)
        {
            ImageEffects.applyFilter20(image1);
            ImageEffects.applyFilter20(image2);
            ImageEffects.applyFilter20(image3);
            ImageEffects.applyFilter20(image4);
            ImageEffects.applyFilter20(image5);
            ImageEffects.applyFilter20(image6);
            ImageEffects.applyFilter20(image7);
            ImageEffects.applyFilter20(image8);
            ImageEffects.applyFilter20(image9);
        }
        else if(pos == 21)
        {
            ImageEffects.applyFilter21(image1);
            ImageEffects.applyFilter21(image2);
            ImageEffects.applyFilter21(image3);
            ImageEffects.applyFilter21(image4);
            ImageEffects.applyFilter21(image5);
            ImageEffects.applyFilter21(image6);
            ImageEffects.applyFilter21(image7);
            ImageEffects.applyFilter21(image8);
            ImageEffects.applyFilter21(image9);
        }
        else if(pos == 22)
        {
            ImageEffects.applyFilter22(image1);
            ImageEffects.applyFilter22(image2);
            ImageEffects.applyFilter22(image3);
            ImageEffects.applyFilter22(image4);
            ImageEffects.applyFilter22(image5);
            ImageEffects.applyFilter22(image6);
            ImageEffects.applyFilter22(image7);
            ImageEffects.applyFilter22(image8);
            ImageEffects.applyFilter22(image9);
        }
    }

    /**
     * Each slot's rotation is set, not added, to the absolute value in degrees, so -30 and 30 both
     * give 30, and calling twice with 30 leaves 30.
     */
    public void applyRotation(int val)
    {
        image1.setRotation(Math.abs(val));
        image2.setRotation(Math.abs(val));
        image3.setRotation(Math.abs(val));
        image4.setRotation(Math.abs(val));
        image5.setRotation(Math.abs(val));
        image6.setRotation(Math.abs(val));
        image7.setRotation(Math.abs(val));
        image8.setRotation(Math.abs(val));
        image9.setRotation(Math.abs(val));
    }


    /**
     * The value is divided by four with integer division toward zero: 10 gives 2, 3 gives 0, -5
     * gives -1; that quarter is passed to every slot.
     */
    public void applyCornerRadius(int val)
    {
        image1.setCORNER_RADIUS(val/4);
        image2.setCORNER_RADIUS(val/4);
        image3.setCORNER_RADIUS(val/4);
        image4.setCORNER_RADIUS(val/4);
        image5.setCORNER_RADIUS(val/4);
        image6.setCORNER_RADIUS(val/4);
        image7.setCORNER_RADIUS(val/4);
        image8.setCORNER_RADIUS(val/4);
        image9.setCORNER_RADIUS(val/4);
    }

    /**
     * The value is passed to every slot unchanged, unlike setContainerMargin, which halves it.
     */
    public void applyInnerMargin(int val)
    {
        image1.setInnerMargin(val);
        image2.setInnerMargin(val);
        image3.setInnerMargin(val);
        image4.setInnerMargin(val);
        image5.setInnerMargin(val);
        image6.setInnerMargin(val);
        image7.setInnerMargin(val);
        image8.setInnerMargin(val);
        image9.setInnerMargin(val);
    }

    /**
     * Sets the container's margin on all four sides to half the value with integer division, so 25
     * gives 12 on each side.
     */
    public void setContainerMargin(int val)
    {
        // The cast needs the container's parent to be a FrameLayout; with any other parent it
        // throws ClassCastException.
        FrameLayout.LayoutParams relativeParams = (FrameLayout.LayoutParams) container.getLayoutParams();
        relativeParams.setMargins(val/2, val/2, val/2, val/2);

        // Setting the params again is what requests a new layout, so the new margins take effect.
        container.setLayoutParams(relativeParams);
    }

    /**
     * img is a drawable resource id for the image, and pos is passed as the color drawn behind it.
     */
    public void setBackgroundImage(int img,int pos)
    {
        // Replaces any bitmap set earlier by setBackgroundBitmap.
        background.setImageResource(img);
        background.setBackgroundColor(pos);
    }

    /**
     * Same as setBackgroundImage but takes a decoded bitmap; pos again sets the background color
     * behind it.
     */
    public void setBackgroundBitmap(Bitmap bitmap,int pos)
    {
        background.setImageBitmap(bitmap);
        background.setBackgroundColor(pos);
    }


    /**
     * Adds nothing to the superclass; the slots are not reloaded here, so what they show comes
     * from onCreateView, drops and edit results.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
