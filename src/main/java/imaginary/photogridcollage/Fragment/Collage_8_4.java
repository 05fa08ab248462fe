/*
 * Shows eight user-picked images in a fixed collage layout and lets the user edit, rearrange and
 * restyle them. onCreateView inflates the layout, wires click, long-click and drag handling to
 * each of the eight TouchImageViews, loads the first eight Uris from the picker's list with
 * Picasso and tags each view with its Uri. A tap records which slot was chosen in
 * CollageEditingActivity's static fields and starts ImageEditActivity with request code 20;
 * onActivityResult reads those same statics to put the edited Uri back into the right slot.
 * Long-press starts a drag whose drop swaps two slots, and the public apply/set methods restyle
 * all eight views at once.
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

/**
 * A fragment that is its own click and drag listener for all eight image slots, so onClick and
 * onDrag tell the slots apart by view id or by the view passed in.
 */
public class Collage_8_4 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Static, so every instance of this fragment shares one list; onCreateView points it at the
     * picker's list object itself, so set() calls here also change what the picker holds.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    public View rootView;
    /**
     * Gets outer margins from setContainerMargin; its layout params must be FrameLayout params
     * there.
     */
    public LinearLayout container;
    /**
     * Sits behind the slots; setBackgroundResource and setBackgroundBitmap change its picture and
     * color.
     */
    public ImageView background;

    /**
     * Slot views in layout order; index n-1 of imageUris and of
     * CollageEditingActivity.collageImages belongs to imageN, and "imgN" is the key used for it in
     * savedImagePath.
     */
    public TouchImageView image1, image2, image3, image4;
    public TouchImageView image5, image6, image7, image8;


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to viewGroup
        // itself.
        rootView = layoutInflater.inflate(R.layout.fragment_collage_8_4, viewGroup, false);
        // Requires at least eight entries; the get(0)..get(7) calls below throw
        // IndexOutOfBoundsException for a shorter list.
        imageUris = ImagePickerActivity.selectedImageUris;
        container = rootView.findViewById(R.id.fl_Container_Fragment);
        background = (ImageView) rootView.findViewById(R.id.iv_Background);

        // Each slot gets the same four steps: a fresh LongClickListener to start drags, this
        // fragment for taps and drops, and clipping.
        image1 = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
        // A new listener per view, though the listener keeps no state of its own and reads
        // everything from the view it is handed.
        image1.setOnLongClickListener(new LongClickListener());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        // Content is clipped to the view's outline, so drawing outside that shape is hidden.
        image1.setClipToOutline(true);

        image2 = (TouchImageView) rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new LongClickListener());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setClipToOutline(true);

        image3 = (TouchImageView) rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new LongClickListener());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setClipToOutline(true);

        image4 = (TouchImageView) rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new LongClickListener());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setClipToOutline(true);

        image5 = (TouchImageView) rootView.findViewById(R.id.iv_Image5);
        image5.setOnLongClickListener(new LongClickListener());
        image5.setOnClickListener(this);
        image5.setOnDragListener(this);
        image5.setClipToOutline(true);

        image6 = (TouchImageView) rootView.findViewById(R.id.iv_Image6);
        image6.setOnLongClickListener(new LongClickListener());
        image6.setOnClickListener(this);
        image6.setOnDragListener(this);
        image6.setClipToOutline(true);

        image7 = (TouchImageView) rootView.findViewById(R.id.iv_Image7);
        image7.setOnLongClickListener(new LongClickListener());
        image7.setOnClickListener(this);
        image7.setOnDragListener(this);
        image7.setClipToOutline(true);

        image8 = (TouchImageView) rootView.findViewById(R.id.iv_Image8);
        image8.setOnLongClickListener(new LongClickListener());
        image8.setOnClickListener(this);
        image8.setOnDragListener(this);
        image8.setClipToOutline(true);



        // Fill the image views
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // Each image is decoded to fit inside 700 by 700 pixels while keeping its aspect ratio, so
        // a 1400 by 700 photo arrives as 700 by 350; the Uri's string form is used as a file path.
        request1.resize(700, 700).centerInside();
        // The add icon shows while the request loads, and no_image replaces it when loading fails.
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // No callback is passed, so nothing here learns when a load ends or fails.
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
        RequestCreator request6 = Picasso.with(getActivity()).load(new File(imageUris.get(5).toString()));
        request6.resize(700, 700).centerInside();
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);
        request6.into(image6, null);
        RequestCreator request7 = Picasso.with(getActivity()).load(new File(imageUris.get(6).toString()));
        request7.resize(700, 700).centerInside();
        request7.placeholder(R.drawable.ic_add);
        request7.error(R.drawable.no_image);
        request7.into(image7, null);
        RequestCreator request8 = Picasso.with(getActivity()).load(new File(imageUris.get(7).toString()));
        request8.resize(700, 700).centerInside();
        request8.placeholder(R.drawable.ic_add);
        request8.error(R.drawable.no_image);
        request8.into(image8, null);



        // Tag the image views
        image1.setTag(imageUris.get(0));
        // Tags hold each slot's current Uri; onClick casts them back to Uri to tell the editor
        // which image to open, so anything stored here must stay a Uri.
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));
        image4.setTag(imageUris.get(3));
        image5.setTag(imageUris.get(4));
        image6.setTag(imageUris.get(5));
        image7.setTag(imageUris.get(6));
        image8.setTag(imageUris.get(7));

        // Listeners and loads are set before the view is returned, but the images appear only when
        // Picasso finishes.
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 20 is the one onClick passes to startActivityForResult, so only edit-screen results
        // are handled; cancelled results change nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            // isImageEdited gates the update and is cleared at the end. Without it, a second
            // result arriving before the flag is raised again would apply no change.
            if (CollageEditingActivity.isImageEdited) {
                    // savedImagePath still holds the "imgN" key onClick wrote, which picks the
                    // slot to update; a key that matches no branch updates no slot.
                    if (CollageEditingActivity.savedImagePath.equals("img1")) {
                        // The edited Uri goes into the shared list, the view, and the tag, so
                        // later taps reopen the edited image rather than the old one.
                        imageUris.set(0, CollageEditingActivity.outputUri);
                        image1.setImageURI(CollageEditingActivity.outputUri);
                        image1.setTag(CollageEditingActivity.outputUri);
                        // Cleared after use so a later result without a fresh tap matches no slot.
                        CollageEditingActivity.savedImagePath = "";
                        // The filter is reset so a new image is not shown with the collage-wide
                        // filter still on it.
                        ImageEffects.resetFilter(image1);
                        // Slot 1 goes through CollageUtils.setImageSlot with key "img1" and index
                        // 0, while slots 2 to 8 write a new ImageSlot straight into collageImages
                        // at their index.
                        CollageUtils.setImageSlot("img1", 0, CollageEditingActivity.collageImages, 0);
                    } else if (CollageEditingActivity.savedImagePath.equals("img2")) {
                        imageUris.set(1, CollageEditingActivity.outputUri);
                        image2.setImageURI(CollageEditingActivity.outputUri);
                        image2.setTag(CollageEditingActivity.outputUri);
                        CollageEditingActivity.savedImagePath = "";
                        ImageEffects.resetFilter(image2);
                        // Replaces the entry at index 1 with a new ImageSlot keyed "img2" and
                        // holding 0.
                        CollageEditingActivity.collageImages.set(1, new ImageSlot("img2", 0) );
                    } else if (CollageEditingActivity.savedImagePath.equals("img3")) {
                        imageUris.set(2, CollageEditingActivity.outputUri);
                        image3.setImageURI(CollageEditingActivity.outputUri);
                        image3.setTag(CollageEditingActivity.outputUri);
                        CollageEditingActivity.savedImagePath = "";
                        ImageEffects.resetFilter(image3);
                        CollageEditingActivity.collageImages.set(2, new ImageSlot("img3", 0) );
                    } else if (CollageEditingActivity.savedImagePath.equals("img4")) {
                        imageUris.set(3, CollageEditingActivity.outputUri);
                        image4.setImageURI(CollageEditingActivity.outputUri);
                        image4.setTag(CollageEditingActivity.outputUri);
                        CollageEditingActivity.savedImagePath = "";
                        ImageEffects.resetFilter(image4);
                        CollageEditingActivity.collageImages.set(3, new ImageSlot("img4", 0) );
                    } else if (CollageEditingActivity.savedImagePath.equals("img5")) {
                        imageUris.set(4, CollageEditingActivity.outputUri);
                        image5.setImageURI(CollageEditingActivity.outputUri);
                        image5.setTag(CollageEditingActivity.outputUri);
                        CollageEditingActivity.savedImagePath = "";
                        ImageEffects.resetFilter(image5);
                        CollageEditingActivity.collageImages.set(4, new ImageSlot("img5", 0) );
                    } else if (CollageEditingActivity.savedImagePath.equals("img6")) {
                        imageUris.set(5, CollageEditingActivity.outputUri);
                        image6.setImageURI(CollageEditingActivity.outputUri);
                        image6.setTag(CollageEditingActivity.outputUri);
                        CollageEditingActivity.savedImagePath = "";
                        ImageEffects.resetFilter(image6);
                        CollageEditingActivity.collageImages.set(5, new ImageSlot("img6", 0) );
                    } else if (CollageEditingActivity.savedImagePath.equals("img7")) {
                        imageUris.set(6, CollageEditingActivity.outputUri);
                        image7.setImageURI(CollageEditingActivity.outputUri);
                        image7.setTag(CollageEditingActivity.outputUri);
                        CollageEditingActivity.savedImagePath = "";
                        ImageEffects.resetFilter(image7);
                        CollageEditingActivity.collageImages.set(6, new ImageSlot("img7", 0) );
                    } else if (CollageEditingActivity.savedImagePath.equals("img8")) {
                        imageUris.set(7, CollageEditingActivity.outputUri);
                        image8.setImageURI(CollageEditingActivity.outputUri);
                        image8.setTag(CollageEditingActivity.outputUri);
                        CollageEditingActivity.savedImagePath = "";
                        ImageEffects.resetFilter(image8);
                        CollageEditingActivity.collageImages.set(7, new ImageSlot("img8", 0) );
                    }
                    // Cleared whether or not a slot matched, so the next result is applied only
                    // once the flag is raised again.
                    CollageEditingActivity.isImageEdited = false;
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Stays null only on the default path, which returns before startActivityForResult, so a
        // null Intent is never started.
        Intent intent = null;
        // Ids come from the layout; any view other than the eight slots falls to default and is
        // ignored.
        switch (view.getId()) {
            case R.id.iv_Image1:
                // Writes the slot key and current Uri into CollageEditingActivity's statics;
                // onActivityResult reads the same fields back, so they must not be overwritten
                // while the editor is open.
                CollageEditingActivity.savedImagePath = "img1";
                // The cast holds because every tag set in this fragment is a Uri.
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

            // Returning here keeps startActivityForResult from being called for views not handled
            // above.
            default:
                return;
        }
        // Started from the fragment, so the result comes back to this fragment's onActivityResult
        // with code 20.
        startActivityForResult(intent, 20);
    }

    // Payload carrying the image view being dragged
    public class DragPayload {
        /**
         * Same view the drag began on; onDrag uses it as the drop's source.
         */
        public ImageView image;

        /**
         * The cast requires the dragged view to be an ImageView, which holds for every slot this
         * listener is attached to.
         */
        public DragPayload(View v) {
            this.image = (ImageView) v;
        }
    }

    //Source is the view being dragged
    //Target is the view where being dragged to
    public final class LongClickListener implements View.OnLongClickListener {
        /**
         * Starts a drag for the pressed slot with a shadow drawn from that view.
         */
        public boolean onLongClick(View view) {
            // Label and text are empty because the dragged view travels in the local state, not in
            // the clip.
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
            DragPayload thumbPayload = new DragPayload(view);
            // The payload is local state, so only drop handlers in this same activity can read it;
            // flags 0 means no global drag.
            view.startDrag(data, shadowBuilder, thumbPayload, 0);
            // Returning true consumes the long press, so the click listener does not also open the
            // editor.
            return true;
        }
    }

    @Override
    public boolean onDrag(View view, DragEvent event) {
        // Events other than the two below fall through and still get true.
        final int action = event.getAction();
        switch (action) {
            // True must be returned for DRAG_STARTED or the view gets no further events for this
            // drag, including the drop.
            case DragEvent.ACTION_DRAG_STARTED:
                break;
            case DragEvent.ACTION_DROP:
                // The view receiving the drop is the target; this handler is attached only to the
                // eight ImageView slots.
                ImageView target = (ImageView) view;
                // Local state is the DragPayload built in LongClickListener; a drag started
                // elsewhere with other local state would fail this cast.
                DragPayload payload = (DragPayload) event.getLocalState();
                ImageView source = payload.image;
                // swapDrawables gets both views plus the source's current drawable, and its result
                // is cast to Uri and handed with both views to swapTags.
                Uri t = (Uri) CollageUtils.swapDrawables(target, source, source.getDrawable(), view);
                CollageUtils.swapTags( source, view, t);
                break;
        }
        // True for every event, including ones not handled above.
        return true;
    }

    /**
     * The quarter is taken in int math before the float is made, so v = 10 gives 2 and then 2.0f,
     * and v = 3 gives 0.0f.
     */
    public void applyCornerRadius(int v) {
        float d = v / 4;
        image1.setCORNER_RADIUS(d);
        image2.setCORNER_RADIUS(d);
        image3.setCORNER_RADIUS(d);
        image4.setCORNER_RADIUS(d);
        image5.setCORNER_RADIUS(d);
        image6.setCORNER_RADIUS(d);
        image7.setCORNER_RADIUS(d);
        image8.setCORNER_RADIUS(d);
    }

    /**
     * Passes v to all eight views unchanged.
     */
    public void applyInnerMargin(int v) {
        image1.setInnerMargin(v);
        image2.setInnerMargin(v);
        image3.setInnerMargin(v);
        image4.setInnerMargin(v);
        image5.setInnerMargin(v);
        image6.setInnerMargin(v);
        image7.setInnerMargin(v);
        image8.setInnerMargin(v);
    }

    public void applyFilter(int position) {
        // Position 0 clears effects on all eight views, positions 1 to 22 apply the matching
        // applyEffectN to all eight, and any other value changes nothing.
        if (position == 0) {
            ImageEffects.resetFilter(image1);
            ImageEffects.resetFilter(image2);
            ImageEffects.resetFilter(image3);
            ImageEffects.resetFilter(image4);
            ImageEffects.resetFilter(image5);
            ImageEffects.resetFilter(image6);
            ImageEffects.resetFilter(image7);
            ImageEffects.resetFilter(image8);
        } else if (position == 1) {
            ImageEffects.applyEffect1(image1);
            ImageEffects.applyEffect1(image2);
            ImageEffects.applyEffect1(image3);
            ImageEffects.applyEffect1(image4);
            ImageEffects.applyEffect1(image5);
            ImageEffects.applyEffect1(image6);
            ImageEffects.applyEffect1(image7);
            ImageEffects.applyEffect1(image8);
        } else if (position == 2) {
            ImageEffects.applyEffect2(image1);
            ImageEffects.applyEffect2(image2);
            ImageEffects.applyEffect2(image3);
            ImageEffects.applyEffect2(image4);
            ImageEffects.applyEffect2(image5);
            ImageEffects.applyEffect2(image6);
            ImageEffects.applyEffect2(image7);
            ImageEffects.applyEffect2(image8);
        } else if (position == 3) {
            ImageEffects.applyEffect3(image1);
            ImageEffects.applyEffect3(image2);
            ImageEffects.applyEffect3(image3);
            ImageEffects.applyEffect3(image4);
            ImageEffects.applyEffect3(image5);
            ImageEffects.applyEffect3(image6);
            ImageEffects.applyEffect3(image7);
            ImageEffects.applyEffect3(image8);
        } else if (position == 4) {
            ImageEffects.applyEffect4(image1);
            ImageEffects.applyEffect4(image2);
            ImageEffects.applyEffect4(image3);
            ImageEffects.applyEffect4(image4);
            ImageEffects.applyEffect4(image5);
            ImageEffects.applyEffect4(image6);
            ImageEffects.applyEffect4(image7);
            ImageEffects.applyEffect4(image8);
        } else if (position == 5) {
            ImageEffects.applyEffect5(image1);
            ImageEffects.applyEffect5(image2);
            ImageEffects.applyEffect5(image3);
            ImageEffects.applyEffect5(image4);
            ImageEffects.applyEffect5(image5);
            ImageEffects.applyEffect5(image6);
            ImageEffects.applyEffect5(image7);
            ImageEffects.applyEffect5(image8);
        } else if (position == 6) {
            ImageEffects.applyEffect6(image1);
            ImageEffects.applyEffect6(image2);
            ImageEffects.applyEffect6(image3);
            ImageEffects.applyEffect6(image4);
            ImageEffects.applyEffect6(image5);
            ImageEffects.applyEffect6(image6);
            ImageEffects.applyEffect6(image7);
            ImageEffects.applyEffect6(image8);
        } else if (position == 7) {
            ImageEffects.applyEffect7(image1);
            ImageEffects.applyEffect7(image2);
            ImageEffects.applyEffect7(image3);
            ImageEffects.applyEffect7(image4);
            ImageEffects.applyEffect7(image5);
            ImageEffects.applyEffect7(image6);
            ImageEffects.applyEffect7(image7);
            ImageEffects.applyEffect7(image8);
        } else if (position == 8) {
            ImageEffects.applyEffect8(image1);
            ImageEffects.applyEffect8(image2);
            ImageEffects.applyEffect8(image3);
            ImageEffects.applyEffect8(image4);
            ImageEffects.applyEffect8(image5);
            ImageEffects.applyEffect8(image6);
            ImageEffects.applyEffect8(image7);
            ImageEffects.applyEffect8(image8);
        } else if (position == 9) {
            ImageEffects.applyEffect9(image1);
            ImageEffects.applyEffect9(image2);
            ImageEffects.applyEffect9(image3);
            ImageEffects.applyEffect9(image4);
            ImageEffects.applyEffect9(image5);
            ImageEffects.applyEffect9(image6);
            ImageEffects.applyEffect9(image7);
            ImageEffects.applyEffect9(image8);
        } else if (position == 10) {
            ImageEffects.applyEffect10(image1);
            ImageEffects.applyEffect10(image2);
            ImageEffects.applyEffect10(image3);
            ImageEffects.applyEffect10(image4);
            ImageEffects.applyEffect10(image5);
            ImageEffects.applyEffect10(image6);
            ImageEffects.applyEffect10(image7);
            ImageEffects.applyEffect10(image8);
        } else if (position == 11) {
            ImageEffects.applyEffect11(image1);
            ImageEffects.applyEffect11(image2);
            ImageEffects.applyEffect11(image3);
            ImageEffects.applyEffect11(image4);
            ImageEffects.applyEffect11(image5);
            ImageEffects.applyEffect11(image6);
            ImageEffects.applyEffect11(image7);
            ImageEffects.applyEffect11(image8);
        } else if (position == 12) {
            ImageEffects.applyEffect12(image1);
            ImageEffects.applyEffect12(image2);
            ImageEffects.applyEffect12(image3);
            ImageEffects.applyEffect12(image4);
            ImageEffects.applyEffect12(image5);
            ImageEffects.applyEffect12(image6);
            ImageEffects.applyEffect12(image7);
            ImageEffects.applyEffect12(image8);
        } else if (position == 13) {
            ImageEffects.applyEffect13(image1);
            ImageEffects.applyEffect13(image2);
            ImageEffects.applyEffect13(image3);
            ImageEffects.applyEffect13(image4);
            ImageEffects.applyEffect13(image5);
            ImageEffects.applyEffect13(image6);
            ImageEffects.applyEffect13(image7);
            ImageEffects.applyEffect13(image8);
        } else if (position == 14) {
            ImageEffects.applyEffect14(image1);
            ImageEffects.applyEffect14(image2);
            ImageEffects.applyEffect14(image3);
            ImageEffects.applyEffect14(image4);
            ImageEffects.applyEffect14(image5);
            ImageEffects.applyEffect14(image6);
            ImageEffects.applyEffect14(image7);
            ImageEffects.applyEffect14(image8);
        } else if (position == 15) {
            ImageEffects.applyEffect15(image1);
            ImageEffects.applyEffect15(image2);
            ImageEffects.applyEffect15(image3);
            ImageEffects.applyEffect15(image4);
            ImageEffects.applyEffect15(image5);
            ImageEffects.applyEffect15(image6);
            ImageEffects.applyEffect15(image7);
            ImageEffects.applyEffect15(image8);
        } else if (position == 16) {
            ImageEffects.applyEffect16(image1);
            ImageEffects.applyEffect16(image2);
            ImageEffects.applyEffect16(image3);
            ImageEffects.applyEffect16(image4);
            ImageEffects.applyEffect16(image5);
            ImageEffects.applyEffect16(image6);
            ImageEffects.applyEffect16(image7);
            ImageEffects.applyEffect16(image8);
        } else if (position == 17) {
            ImageEffects.applyEffect17(image1);
            ImageEffects.applyEffect17(image2);
            ImageEffects.applyEffect17(image3);
            ImageEffects.applyEffect17(image4);
            ImageEffects.applyEffect17(image5);
            ImageEffects.applyEffect17(image6);
            ImageEffects.applyEffect17(image7);
            ImageEffects.applyEffect17(image8);
        } else if (position == 18) {
            ImageEffects.applyEffect18(image1);
            ImageEffects.applyEffect18(image2);
            ImageEffects.applyEffect18(image3);
            ImageEffects.applyEffect18(image4);
            ImageEffects.applyEffect18(image5);
            ImageEffects.applyEffect18(image6);
            ImageEffects.applyEffect18(image7);
            ImageEffects.applyEffect18(image8);
        } else if (position == 19) {
            ImageEffects.applyEffect19(image1);
            ImageEffects.applyEffect19(image2);
            ImageEffects.applyEffect19(image3);
            ImageEffects.applyEffect19(image4);
            ImageEffects.applyEffect19(image5);
            ImageEffects.applyEffect19(image6);
            ImageEffects.applyEffect19(image7);
            ImageEffects.applyEffect19(image8);
        } else if (position == 20) {
            // Highest position handled; 23 and above fall through every branch with no effect.
            ImageEffects.applyEffect20(image1);
            ImageEffects.applyEffect20(image2);
            ImageEffects.applyEffect20(image3);
            ImageEffects.applyEffect20(image4);
            ImageEffects.applyEffect20(image5);
            ImageEffects.applyEffect20(image6);
            ImageEffects.applyEffect20(image7);
            ImageEffects.applyEffect20(image8);
        } else if (position == 21) {
            ImageEffects.applyEffect21(image1);
            ImageEffects.applyEffect21(image2);
            ImageEffects.applyEffect21(image3);
            ImageEffects.applyEffect21(image4);
            ImageEffects.applyEffect21(image5);
            ImageEffects.applyEffect21(image6);
            ImageEffects.applyEffect21(image7);
            ImageEffects.applyEffect21(image8);
        } else if (position == 22) {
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
     * The resource is drawn over the color set with setBackgroundColor, so the color shows only
     * where the picture is transparent or does not reach.
     */
    public void setBackgroundResource(int resourceID, int theme) {
        background.setImageResource(resourceID);
        background.setBackgroundColor(theme);
    }

    /**
     * Same as setBackgroundResource but with a bitmap already in memory.
     */
    public void setBackgroundBitmap(Bitmap bitmap, int theme) {
        background.setImageBitmap(bitmap);
        background.setBackgroundColor(theme);
    }

    public void setContainerMargin(int margin) {
        // The cast requires the container's parent to give it FrameLayout params, or it throws
        // ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) container.getLayoutParams();
        // Half the value goes on each side in int math, so margin 9 gives 4 pixels on all four
        // edges.
        layoutParams.setMargins(margin/2, margin/2, margin/2, margin/2);
        // Setting the params back triggers a new layout with the margins.
        container.setLayoutParams(layoutParams);
    }

    /**
     * Math.abs turns -15 and 15 into the same 15 degrees; each view turns about its own pivot.
     */
    public void applyRotation(int position) {
        image1.setRotation(Math.abs(position));
        image2.setRotation(Math.abs(position));
        image3.setRotation(Math.abs(position));
        image4.setRotation(Math.abs(position));
        image5.setRotation(Math.abs(position));
        image6.setRotation(Math.abs(position));
        image7.setRotation(Math.abs(position));
        image8.setRotation(Math.abs(position));
    }

    /**
     * Adds nothing to the base step, so no slot is reloaded on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }


}
