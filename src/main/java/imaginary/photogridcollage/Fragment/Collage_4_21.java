/*
 * Lays out four picked photos as a fixed collage and supports restyling, editing and rearranging
 * them. onCreateView ties the four TouchImageView slots to the first four Uris in the picker's
 * shared list, loads each through Picasso and stores each slot's Uri as its view tag. The public
 * apply and set methods send one style setting (corner radius, effect number, margin, background,
 * rotation) to all four slots, the container or the background view. Tapping a slot writes its
 * name and Uri to static fields of CollageEditingActivity and opens ImageEditActivity with request
 * code 20, and onActivityResult reads those statics to put the edited image back in the same slot.
 * A long press begins a drag carrying the source view as local state, and a drop on a slot swaps
 * drawables and tags through CollageUtils.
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
 * A single instance handles clicks and drag events for all four slots; onClick separates them by
 * view id and onDrag acts on the view that got the drop.
 */
public class Collage_4_21 extends Fragment implements View.OnClickListener, View.OnDragListener {

    public View rootView;
    public LinearLayout containerLayout;
    public TouchImageView image1;
    public TouchImageView image2;
    public TouchImageView image3;
    public TouchImageView image4;
    /**
     * Shared by all instances since it is static; positions 0 to 3 match image1 to image4, and
     * edited Uris are written back at those positions.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    public ImageView backgroundView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Not attached here because the fragment framework adds the returned view to its
        // container.
        rootView = inflater.inflate(R.layout.fragment_collage_4_21, container, false);

        // Only the reference is copied, so writes made by onActivityResult show up in
        // ImagePickerActivity.selectedImageUris as well.
        imageUris = ImagePickerActivity.selectedImageUris;

        // Its parent must be a FrameLayout, because setContainerMargin casts these layout params
        // to FrameLayout.LayoutParams.
        containerLayout = (LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = (ImageView) rootView.findViewById(R.id.iv_Background);

        image1 = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
        // Every slot is wired the same way: long press drags it, tap edits it, and it accepts
        // drops from the other slots.
        image1.setOnLongClickListener(new DragStarter());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        // Keeps the image from drawing outside the view's outline.
        image1.setClipToOutline(true);

        image2 = (TouchImageView) rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new DragStarter());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setClipToOutline(true);

        image3 = (TouchImageView) rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new DragStarter());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setClipToOutline(true);

        image4 = (TouchImageView) rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new DragStarter());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setClipToOutline(true);

        // At least four Uris must have been picked, otherwise get(3) throws
        // IndexOutOfBoundsException; each Uri's string form is taken as a file path.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // The photo is scaled to fit within 700 by 700 with its aspect ratio kept, so 1050 by 1400
        // becomes 525 by 700.
        request1.resize(700, 700).centerInside();
        // ic_add is shown during loading and no_image if the file cannot be loaded.
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // No callback is passed, so load results are not observed here.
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

        // onClick passes these tags to the editor and a drop swaps them, so each must keep naming
        // the image its slot shows.
        image1.setTag(imageUris.get(0)); //Set path to the uri of the respective image -- so that clicking on image1 can save the correct record of image1
        image2.setTag(imageUris.get(1)); //Set path to the uri of the respective image
        image3.setTag(imageUris.get(2)); //Set path to the uri of the respective image
        image4.setTag(imageUris.get(3)); //Set path to the uri of the respective image

        return rootView;
    }


    /**
     * cornerRadius / 4 is integer division before the float conversion, so 14 gives 3.0 rather
     * than 3.5, and anything below 4 gives 0.
     */
    public void applyCornerRadius(int cornerRadius) {
        float mCORNER_RADIUS = cornerRadius / 4;
        image1.setCORNER_RADIUS(mCORNER_RADIUS);
        image2.setCORNER_RADIUS(mCORNER_RADIUS);
        image3.setCORNER_RADIUS(mCORNER_RADIUS);
        image4.setCORNER_RADIUS(mCORNER_RADIUS);
    }

    /**
     * 0 removes the effect and 1 to 22 apply the matching ImageEffects method to every slot; other
     * numbers change nothing.
     */
    public void applyEffect(int Effect) {
        if (Effect == 0) {
            ImageEffects.clearEffect(image1);
            ImageEffects.clearEffect(image2);
            ImageEffects.clearEffect(image3);
            ImageEffects.clearEffect(image4);
        } else if (Effect == 1) {
            ImageEffects.applyEffect1(image1);
            ImageEffects.applyEffect1(image2);
            ImageEffects.applyEffect1(image3);
            ImageEffects.applyEffect1(image4);
        } else if (Effect == 2) {
            ImageEffects.applyEffect2(image1);
            ImageEffects.applyEffect2(image2);
            ImageEffects.applyEffect2(image3);
            ImageEffects.applyEffect2(image4);
        } else if (Effect == 3) {
            ImageEffects.applyEffect3(image1);
            ImageEffects.applyEffect3(image2);
            ImageEffects.applyEffect3(image3);
            ImageEffects.applyEffect3(image4);
        } else if (Effect == 4) {
            ImageEffects.applyEffect4(image1);
            ImageEffects.applyEffect4(image2);
            ImageEffects.applyEffect4(image3);
            ImageEffects.applyEffect4(image4);
        } else if (Effect == 5) {
            ImageEffects.applyEffect5(image1);
            ImageEffects.applyEffect5(image2);
            ImageEffects.applyEffect5(image3);
            ImageEffects.applyEffect5(image4);
        } else if (Effect == 6) {
            ImageEffects.applyEffect6(image1);
            ImageEffects.applyEffect6(image2);
            ImageEffects.applyEffect6(image3);
            ImageEffects.applyEffect6(image4);
        } else if (Effect == 7) {
            ImageEffects.applyEffect7(image1);
            ImageEffects.applyEffect7(image2);
            ImageEffects.applyEffect7(image3);
            ImageEffects.applyEffect7(image4);
        } else if (Effect == 8) {
            ImageEffects.applyEffect8(image1);
            ImageEffects.applyEffect8(image2);
            ImageEffects.applyEffect8(image3);
            ImageEffects.applyEffect8(image4);
        } else if (Effect == 9) {
            ImageEffects.applyEffect9(image1);
            ImageEffects.applyEffect9(image2);
            ImageEffects.applyEffect9(image3);
            ImageEffects.applyEffect9(image4);
        } else if (Effect == 10) {
            ImageEffects.applyEffect10(image1);
            ImageEffects.applyEffect10(image2);
            ImageEffects.applyEffect10(image3);
            ImageEffects.applyEffect10(image4);
        } else if (Effect == 11) {
            ImageEffects.applyEffect11(image1);
            ImageEffects.applyEffect11(image2);
            ImageEffects.applyEffect11(image3);
            ImageEffects.applyEffect11(image4);
        } else if (Effect == 12) {
            ImageEffects.applyEffect12(image1);
            ImageEffects.applyEffect12(image2);
            ImageEffects.applyEffect12(image3);
            ImageEffects.applyEffect12(image4);
        } else if (Effect == 13) {
            ImageEffects.applyEffect13(image1);
            ImageEffects.applyEffect13(image2);
            ImageEffects.applyEffect13(image3);
            ImageEffects.applyEffect13(image4);
        } else if (Effect == 14) {
            ImageEffects.applyEffect14(image1);
            ImageEffects.applyEffect14(image2);
            ImageEffects.applyEffect14(image3);
            ImageEffects.applyEffect14(image4);
        } else if (Effect == 15) {
            ImageEffects.applyEffect15(image1);
            ImageEffects.applyEffect15(image2);
            ImageEffects.applyEffect15(image3);
            ImageEffects.applyEffect15(image4);
        } else if (Effect == 16) {
            ImageEffects.applyEffect16(image1);
            ImageEffects.applyEffect16(image2);
            ImageEffects.applyEffect16(image3);
            ImageEffects.applyEffect16(image4);
        } else if (Effect == 17) {
            ImageEffects.applyEffect17(image1);
            ImageEffects.applyEffect17(image2);
            ImageEffects.applyEffect17(image3);
            ImageEffects.applyEffect17(image4);
        } else if (Effect == 18) {
            ImageEffects.applyEffect18(image1);
            ImageEffects.applyEffect18(image2);
            ImageEffects.applyEffect18(image3);
            ImageEffects.applyEffect18(image4);
        } else if (Effect == 19) {
            ImageEffects.applyEffect19(image1);
            ImageEffects.applyEffect19(image2);
            ImageEffects.applyEffect19(image3);
            ImageEffects.applyEffect19(image4);
        } else if (Effect == 20) {
            ImageEffects.applyEffect20(image1);
            ImageEffects.applyEffect20(image2);
            ImageEffects.applyEffect20(image3);
            ImageEffects.applyEffect20(image4);
        } else if (Effect == 21) {
            ImageEffects.applyEffect21(image1);
            ImageEffects.applyEffect21(image2);
            ImageEffects.applyEffect21(image3);
            ImageEffects.applyEffect21(image4);
        } else if (Effect == 22) {
            ImageEffects.applyEffect22(image1);
            ImageEffects.applyEffect22(image2);
            ImageEffects.applyEffect22(image3);
            ImageEffects.applyEffect22(image4);
        }
    }

    /**
     * One margin for all four slots keeps the spacing uniform.
     */
    public void applyInnerMargin(int margin) {
        image1.setInnerMargin(margin);
        image2.setInnerMargin(margin);
        image3.setInnerMargin(margin);
        image4.setInnerMargin(margin);
    }

    /**
     * The background color shows through where the drawn image is transparent or leaves the view
     * uncovered.
     */
    public void setBackgroundImage(int background, int innerMarginColor) {
        backgroundView.setImageResource(background);
        backgroundView.setBackgroundColor(innerMarginColor);
    }

    /**
     * Each side gets half the value; 9 becomes 4 because of integer division.
     */
    public void setContainerMargin(int margin) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        margin /= 2;
        params.setMargins(margin, margin, margin, margin);
        containerLayout.setLayoutParams(params);
    }

    /**
     * The sign is dropped, so -45 and 45 rotate every slot by 45 degrees; each slot rotates
     * separately.
     */
    public void applyRotation(int rotation) {
        rotation = Math.abs(rotation);
        image1.setRotation(rotation);
        image2.setRotation(rotation);
        image3.setRotation(rotation);
        image4.setRotation(rotation);
    }

    /**
     * Adds nothing to the superclass behaviour.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Handles the return from ImageEditActivity by updating only the slot named in savedImagePath:
     * its list entry, view, tag and slot record.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that were cancelled or carry another request code are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 20) {
                // A RESULT_OK alone is not enough; CollageEditingActivity.isImageEdited must also
                // be set.
                if (CollageEditingActivity.isImageEdited) {
                    // onClick stored the tapped slot's name, so "img2" maps to index 1 and image2.
                    if (CollageEditingActivity.savedImagePath.equals("img1")) {
                        // This write also reaches the picker's list, since both names share one
                        // ArrayList.
                        imageUris.set(0, CollageEditingActivity.outputUri); //Setting the new edited file to the respective position in the fragment's imageUris arraylist
                        image1.setImageURI(CollageEditingActivity.outputUri);
                        image1.setTag(CollageEditingActivity.outputUri);
                        // Emptied so a later result without a fresh tap cannot update a slot.
                        CollageEditingActivity.savedImagePath = "";
                        // The previous effect is dropped from the freshly edited image.
                        ImageEffects.clearEffect(image1);
                        // Slot 0 goes through CollageUtils.setImageSlot, while slots 1 to 3 store
                        // a new ImageSlot with 0 directly.
                        CollageUtils.setImageSlot("img1", 0, CollageEditingActivity.collageImages, 0);
                    } else if (CollageEditingActivity.savedImagePath.equals("img2")) {
                        imageUris.set(1, CollageEditingActivity.outputUri); //Setting the new edited file to the respective position in the fragment's imageUris arraylist
                        image2.setImageURI(CollageEditingActivity.outputUri);
                        image2.setTag(CollageEditingActivity.outputUri);
                        CollageEditingActivity.savedImagePath = "";
                        ImageEffects.clearEffect(image2);
                        CollageEditingActivity.collageImages.set(1, new ImageSlot("img2", 0));
                    } else if (CollageEditingActivity.savedImagePath.equals("img3")) {
                        imageUris.set(2, CollageEditingActivity.outputUri); //Setting the new edited file to the respective position in the fragment's imageUris arraylist
                        image3.setImageURI(CollageEditingActivity.outputUri);
                        image3.setTag(CollageEditingActivity.outputUri);
                        CollageEditingActivity.savedImagePath = "";
                        ImageEffects.clearEffect(image3);
                        CollageEditingActivity.collageImages.set(2, new ImageSlot("img3", 0));
                    } else if (CollageEditingActivity.savedImagePath.equals("img4")) {
                        imageUris.set(3, CollageEditingActivity.outputUri); //Setting the new edited file to the respective position in the fragment's imageUris arraylist
                        image4.setImageURI(CollageEditingActivity.outputUri);
                        image4.setTag(CollageEditingActivity.outputUri);
                        CollageEditingActivity.savedImagePath = "";
                        ImageEffects.clearEffect(image4);
                        CollageEditingActivity.collageImages.set(3, new ImageSlot("img4", 0));
                    }
                    // Cleared so the same edit is not applied twice.
                    CollageEditingActivity.isImageEdited = false;
                }
            }
        }
    }

    /**
     * Clicks from views other than the four slots fall through the switch and do nothing.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_Image1:
                // Set before launching: onActivityResult reads savedImagePath to find the slot and
                // uses outputUri as the edited image's Uri.
                CollageEditingActivity.savedImagePath = "img1";
                CollageEditingActivity.outputUri = (Uri) image1.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                // onActivityResult only acts on request code 20, so the two must stay equal.
                startActivityForResult(intent, 20);
                break;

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
        }
    }

    /**
     * Every event returns true, which keeps the drag events coming after ACTION_DRAG_STARTED, but
     * only ACTION_DROP changes anything.
     */
    @Override
    public boolean onDrag(View view, DragEvent event) {
        switch (event.getAction()) {
            case DragEvent.ACTION_DROP:
                ImageView target = (ImageView) view;
                // The local state is the DragState created by DragStarter, carrying the
                // long-pressed view.
                ImageView source = (ImageView) ((Collage_4_21.DragState) event.getLocalState()).view;
                Drawable dragDrawable = source.getDrawable();
                // After the drawables are exchanged, the returned value is cast to Uri and passed
                // to swapTags, because onClick relies on tags following their images.
                Uri tag = (Uri) CollageUtils.swapDrawables(target, source, dragDrawable, view);
                CollageUtils.swapTags(source, view, tag);
                break;
        }
        // Every drop is reported as handled.
        return true;
    }

    /**
     * Returns true so the long press is consumed and not also treated as a click.
     */
    public final class DragStarter implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
            // Empty clip data; the only real payload is the DragState passed as local state.
            ClipData data = ClipData.newPlainText("", "");
            Collage_4_21.DragState dragState = new Collage_4_21.DragState(view);
            // With flags 0 the drag stays within this app window, shown as a shadow of the pressed
            // view.
            view.startDrag(data, shadowBuilder, dragState, 0);
            return true;
        }
    }

    /**
     * Inner class that keeps the drag's source view so onDrag can read it from the event's local
     * state.
     */
    public class DragState {
        public View view;

        public DragState(View target) {
            view = target;
        }
    }
}
