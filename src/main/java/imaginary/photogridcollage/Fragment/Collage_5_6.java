/*
 * Shows a five-photo collage layout and lets the host change all five image slots together: corner
 * radius, numbered effects, inner margin, rotation, the outer container margin, and a background
 * picture and colour. onCreateView loads the first five picked URIs into the slots with Picasso
 * and stores each URI as that slot's tag. Tapping a slot writes the slot name and its tagged URI
 * into static fields of CollageEditingActivity and opens ImageEditActivity. When that activity
 * returns, onActivityResult reads those same fields back to replace the slot's picture.
 * Long-pressing a slot starts a drag whose local state names the source view, and dropping it on
 * another slot swaps their drawables and tags through CollageUtils.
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

public class Collage_5_6 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Static, so every instance of this fragment sees the same list. onCreateView points it at the
     * picker's list rather than copying it, so later set() calls also change
     * ImagePickerActivity.selectedImageUris.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    public View rootView;
    /**
     * Root layout of the five slots; setContainerMargin changes its margins to move the whole grid
     * in from the background edges.
     */
    public LinearLayout container;
    public ImageView background;
    public TouchImageView image1, image2, image3, image4, image5;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_collage_5_6, container, false);
        // The list must hold at least five entries by this point, because get(0) to get(4) below
        // throw IndexOutOfBoundsException otherwise.
        imageUris = ImagePickerActivity.selectedImageUris;

        this.container = (LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);
        background = (ImageView) rootView.findViewById(R.id.iv_Background);

        image1 = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
        // Each slot gets the same three listeners: long-press starts a drag, a tap opens the
        // editor, and drag events are routed to onDrag. All five slots are wired identically, so
        // any slot can be a drag source or a drop target.
        image1.setOnLongClickListener(new ImageLongClickListener());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        // Clips the drawn content to the view's outline, so corner shaping also trims the picture
        // rather than only the background.
        image1.setClipToOutline(true);

        image2 = (TouchImageView) rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new ImageLongClickListener());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setClipToOutline(true);

        image3 = (TouchImageView) rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new ImageLongClickListener());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setClipToOutline(true);

        image4 = (TouchImageView) rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new ImageLongClickListener());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setClipToOutline(true);

        image5 = (TouchImageView) rootView.findViewById(R.id.iv_Image5);
        image5.setOnLongClickListener(new ImageLongClickListener());
        image5.setOnClickListener(this);
        image5.setOnDragListener(this);
        image5.setClipToOutline(true);

        // The Uri's string form is used as a plain file path, so these entries must be file-system
        // paths rather than content URIs. resize(700, 700).centerInside() scales each picture to
        // fit inside 700×700 while keeping its aspect ratio. For example, a 1400×700 photo becomes
        // 700×350.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        request1.resize(700, 700).centerInside();
        // ic_add shows while the file loads, and no_image replaces it if loading fails. Passing
        // null to into() means no callback runs when loading finishes.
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
        RequestCreator request5 = Picasso.with(getActivity()).load(new File(imageUris.get(4).toString()));
        request5.resize(700, 700).centerInside();
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        request5.into(image5, null);

        // The tag is the slot's source of truth for its URI. onClick reads it to tell the editor
        // which picture to open, and a drop swaps it together with the drawable.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));
        image4.setTag(imageUris.get(3));
        image5.setTag(imageUris.get(4));

        return rootView;
    }


    /**
     * Integer division by 4 applies the same value to every slot. For example, 10 gives 2 and any
     * radius from 0 to 3 gives 0.
     */
    public void applyCornerRadius(int radius) {
        image1.setCORNER_RADIUS(radius / 4);
        image2.setCORNER_RADIUS(radius / 4);
        image3.setCORNER_RADIUS(radius / 4);
        image4.setCORNER_RADIUS(radius / 4);
        image5.setCORNER_RADIUS(radius / 4);
    }

    /**
     * Values 0 to 22 each pick the matching ImageEffects method and apply it to all five slots in
     * order. Any other value leaves every slot untouched.
     */
    public void applyEffect(int item) {

        if (item == 0) {
            ImageEffects.applyEffect0(image1);
            ImageEffects.applyEffect0(image2);
            ImageEffects.applyEffect0(image3);
            ImageEffects.applyEffect0(image4);
            ImageEffects.applyEffect0(image5);
        } else if (item == 1) {
            ImageEffects.applyEffect1(image1);
            ImageEffects.applyEffect1(image2);
            ImageEffects.applyEffect1(image3);
            ImageEffects.applyEffect1(image4);
            ImageEffects.applyEffect1(image5);
        } else if (item == 2) {
            ImageEffects.applyEffect2(image1);
            ImageEffects.applyEffect2(image2);
            ImageEffects.applyEffect2(image3);
            ImageEffects.applyEffect2(image4);
            ImageEffects.applyEffect2(image5);
        } else if (item == 3) {
            ImageEffects.applyEffect3(image1);
            ImageEffects.applyEffect3(image2);
            ImageEffects.applyEffect3(image3);
            ImageEffects.applyEffect3(image4);
            ImageEffects.applyEffect3(image5);
        } else if (item == 4) {
            ImageEffects.applyEffect4(image1);
            ImageEffects.applyEffect4(image2);
            ImageEffects.applyEffect4(image3);
            ImageEffects.applyEffect4(image4);
            ImageEffects.applyEffect4(image5);
        } else if (item == 5) {
            ImageEffects.applyEffect5(image1);
            ImageEffects.applyEffect5(image2);
            ImageEffects.applyEffect5(image3);
            ImageEffects.applyEffect5(image4);
            ImageEffects.applyEffect5(image5);
        } else if (item == 6) {
            ImageEffects.applyEffect6(image1);
            ImageEffects.applyEffect6(image2);
            ImageEffects.applyEffect6(image3);
            ImageEffects.applyEffect6(image4);
            ImageEffects.applyEffect6(image5);
        } else if (item == 7) {
            ImageEffects.applyEffect7(image1);
            ImageEffects.applyEffect7(image2);
            ImageEffects.applyEffect7(image3);
            ImageEffects.applyEffect7(image4);
            ImageEffects.applyEffect7(image5);
        } else if (item == 8) {
            ImageEffects.applyEffect8(image1);
            ImageEffects.applyEffect8(image2);
            ImageEffects.applyEffect8(image3);
            ImageEffects.applyEffect8(image4);
            ImageEffects.applyEffect8(image5);
        } else if (item == 9) {
            ImageEffects.applyEffect9(image1);
            ImageEffects.applyEffect9(image2);
            ImageEffects.applyEffect9(image3);
            ImageEffects.applyEffect9(image4);
            ImageEffects.applyEffect9(image5);
        } else if (item == 10) {
            ImageEffects.applyEffect10(image1);
            ImageEffects.applyEffect10(image2);
            ImageEffects.applyEffect10(image3);
            ImageEffects.applyEffect10(image4);
            ImageEffects.applyEffect10(image5);
        } else if (item == 11) {
            ImageEffects.applyEffect11(image1);
            ImageEffects.applyEffect11(image2);
            ImageEffects.applyEffect11(image3);
            ImageEffects.applyEffect11(image4);
            ImageEffects.applyEffect11(image5);
        } else if (item == 12) {
            ImageEffects.applyEffect12(image1);
            ImageEffects.applyEffect12(image2);
            ImageEffects.applyEffect12(image3);
            ImageEffects.applyEffect12(image4);
            ImageEffects.applyEffect12(image5);
        } else if (item == 13) {
            ImageEffects.applyEffect13(image1);
            ImageEffects.applyEffect13(image2);
            ImageEffects.applyEffect13(image3);
            ImageEffects.applyEffect13(image4);
            ImageEffects.applyEffect13(image5);
        } else if (item == 14) {
            ImageEffects.applyEffect14(image1);
            ImageEffects.applyEffect14(image2);
            ImageEffects.applyEffect14(image3);
            ImageEffects.applyEffect14(image4);
            ImageEffects.applyEffect14(image5);
        } else if (item == 15) {
            ImageEffects.applyEffect15(image1);
            ImageEffects.applyEffect15(image2);
            ImageEffects.applyEffect15(image3);
            ImageEffects.applyEffect15(image4);
            ImageEffects.applyEffect15(image5);
        } else if (item == 16) {
            ImageEffects.applyEffect16(image1);
            ImageEffects.applyEffect16(image2);
            ImageEffects.applyEffect16(image3);
            ImageEffects.applyEffect16(image4);
            ImageEffects.applyEffect16(image5);
        } else if (item == 17) {
            ImageEffects.applyEffect17(image1);
            ImageEffects.applyEffect17(image2);
            ImageEffects.applyEffect17(image3);
            ImageEffects.applyEffect17(image4);
            ImageEffects.applyEffect17(image5);
        } else if (item == 18) {
            ImageEffects.applyEffect18(image1);
            ImageEffects.applyEffect18(image2);
            ImageEffects.applyEffect18(image3);
            ImageEffects.applyEffect18(image4);
            ImageEffects.applyEffect18(image5);
        } else if (item == 19) {
            ImageEffects.applyEffect19(image1);
            ImageEffects.applyEffect19(image2);
            ImageEffects.applyEffect19(image3);
            ImageEffects.applyEffect19(image4);
            ImageEffects.applyEffect19(image5);
        } else if (item == 20) {
            ImageEffects.applyEffect20(image1);
            ImageEffects.applyEffect20(image2);
            ImageEffects.applyEffect20(image3);
            ImageEffects.applyEffect20(image4);
            ImageEffects.applyEffect20(image5);
        } else if (item == 21) {
            ImageEffects.applyEffect21(image1);
            ImageEffects.applyEffect21(image2);
            ImageEffects.applyEffect21(image3);
            ImageEffects.applyEffect21(image4);
            ImageEffects.applyEffect21(image5);
        } else if (item == 22) {
            ImageEffects.applyEffect22(image1);
            ImageEffects.applyEffect22(image2);
            ImageEffects.applyEffect22(image3);
            ImageEffects.applyEffect22(image4);
            ImageEffects.applyEffect22(image5);
        }
    }

    /**
     * The progress value is passed unchanged to each slot.
     */
    public void applyInnerMargin(int progress) {
        image1.setInnerMargin(progress);
        image2.setInnerMargin(progress);
        image3.setInnerMargin(progress);
        image4.setInnerMargin(progress);
        image5.setInnerMargin(progress);

    }

    /**
     * Sets both a drawable resource and a background colour on the same ImageView. The colour
     * shows wherever the drawable is transparent or does not cover the view.
     */
    public void setImageAndBackground(int image, int color) {
        background.setImageResource(image);
        background.setBackgroundColor(color);
    }

    public void setContainerMargin(int i) {
        // The cast requires the container's parent to be a FrameLayout; otherwise it throws
        // ClassCastException. Half of i goes on each side, so the combined gap across the view is
        // about i. For example, 9 gives 4 on every side.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        params.setMargins(i / 2, i / 2, i / 2, i / 2);
        container.setLayoutParams(params);
    }

    public void applyRotation(int i) {
        // Math.abs makes negative input rotate the same way as positive. For example, -30 and 30
        // both give 30 degrees clockwise.
        image1.setRotation(Math.abs(i));
        image2.setRotation(Math.abs(i));
        image3.setRotation(Math.abs(i));
        image4.setRotation(Math.abs(i));
        image5.setRotation(Math.abs(i));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are taken only for request code 20, which every slot tap in onClick uses, and
        // only while CollageEditingActivity.isImageEdited is true. The flag is cleared at the end
        // of this block, so a later result is ignored until something sets it true again.
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.isImageEdited) {
            // savedImagePath was set by onClick before the editor opened, and picks which slot
            // receives outputUri. If it matches none of img1 to img5, no slot changes, but the
            // flag below is still cleared.
            if (CollageEditingActivity.savedImagePath.equals("img1")) {
                // Replaces the entry in the shared list as well as on screen, so the picture and
                // the tag stay consistent with imageUris.
                imageUris.set(0, CollageEditingActivity.outputUri);
                image1.setImageURI(CollageEditingActivity.outputUri);
                image1.setTag(CollageEditingActivity.outputUri);
                // Clearing the name keeps a stale slot choice from being reused on a later result.
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.applyEffect0(image1);
                // Slot 0 is recorded by passing its name, 0 and the shared collageImages list to
                // CollageUtils.setImageSlot. Slots 1 to 4 below write a new ImageSlot(name, 0) at
                // their index directly.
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
            }
            // Cleared after any branch runs, so one accepted result is handled once.
            CollageEditingActivity.isImageEdited = false;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_Image1 :
                // These static fields are the only channel to the editor and back: the Intent
                // carries no extras, and onActivityResult reads the same fields.
                CollageEditingActivity.savedImagePath = "img1";
                CollageEditingActivity.outputUri = (Uri) image1.getTag();
                // Request code 20 must match the check in onActivityResult, or the edited picture
                // is never applied.
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image2 :
                CollageEditingActivity.savedImagePath = "img2";
                CollageEditingActivity.outputUri = (Uri) image2.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.savedImagePath = "img3";
                CollageEditingActivity.outputUri = (Uri) image3.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.savedImagePath = "img4";
                CollageEditingActivity.outputUri = (Uri) image4.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image5:
                CollageEditingActivity.savedImagePath = "img5";
                CollageEditingActivity.outputUri = (Uri) image5.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
        }
    }

    @Override
    public boolean onDrag(View view, DragEvent dragEvent) {
        // Returning true for every action, including ACTION_DRAG_STARTED, keeps each slot
        // registered to receive the later drag events. Only ACTION_DROP changes anything.
        switch (dragEvent.getAction()) {
            case DragEvent.ACTION_DROP :

                ImageView targetImage = (ImageView) view;
                // The local state is the DragInfo built in onLongClick. This works only for drags
                // started by this fragment's listener; another local state type would fail the
                // cast.
                ImageView sourceImage = (ImageView) ((DragInfo)dragEvent.getLocalState()).view;
                Drawable sourceImageDrawable = sourceImage.getDrawable();
                // The source drawable is read before the swap call so it can be handed over
                // explicitly. The returned object is cast to Uri and passed to swapTags, so tags
                // move along with the pictures.
                Uri targetImageUri = (Uri) CollageUtils.swapDrawables(targetImage, sourceImage, sourceImageDrawable, view);
                CollageUtils.swapTags(sourceImage, view, targetImageUri);

                break;
        }

        return true;
    }

    /**
     * Consumes the long press by returning true, so the tap listener does not also fire and open
     * the editor.
     */
    public final class ImageLongClickListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            // The clip payload is empty because the dragged view travels in the local state
            // instead. Local state is only visible to listeners in this same activity.
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
            // Flags 0 make this an ordinary drag inside this app. DragShadowBuilder(v) draws the
            // pressed slot itself as the shadow under the finger.
            v.startDrag(data, shadowBuilder, new DragInfo(v), 0);
            return true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Holder for the view being dragged, passed as drag local state so onDrag can find the source
     * slot on drop.
     */
    public class DragInfo {
        public View view;

        public DragInfo(View v) {
            view = v;
        }
    }
}
