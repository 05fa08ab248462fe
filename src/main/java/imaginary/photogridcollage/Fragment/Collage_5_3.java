/*
 * Shows five touch-enabled image slots loaded from the first five picked image URIs. Methods
 * called by the host apply one setting (corner radius, effect, inner margin, background, container
 * margin, rotation) to all slots at once. Tapping a slot writes its key and current Uri into
 * static fields of CollageEditingActivity and opens ImageEditActivity with request code 20.
 * onActivityResult reads those same static fields back to replace that slot's image, tag and list
 * entries. Long-pressing a slot starts a drag carrying the source view; dropping it on another
 * slot swaps their drawables and tags. Each slot's tag always holds its current Uri, and both
 * editing and swapping depend on it.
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
import unnamed.ImageEffects;
import unnamed.ImageSlot;
import com.squareup.picasso.RequestCreator;

public class Collage_5_3 extends Fragment implements View.OnClickListener, View.OnDragListener {
    /**
     * Static, so every instance shares it. After onCreateView it is the same list object as
     * ImagePickerActivity.selectedImageUris, so the set() calls in onActivityResult change the
     * picker's list as well.
     */
    public static ArrayList<Uri> selectedUris = new ArrayList<>();
    /**
     * Its layout params are cast to FrameLayout.LayoutParams in setContainerMargin, so its parent
     * in the layout must be a FrameLayout.
     */
    public LinearLayout container;
    public ImageView background;
    /**
     * The five slots are indexed 0 to 4 in selectedUris and collageImages, and their keys run
     * "img1" to "img5" in the same order.
     */
    public TouchImageView image1;
    public TouchImageView image2;
    public TouchImageView image3;
    public TouchImageView image4;
    public TouchImageView image5;
    public View rootView;

    @Override // android.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The view is not attached here (false) because the fragment framework adds the returned
        // view to its container itself.
        this.rootView = layoutInflater.inflate(R.layout.fragment_collage_5_3, viewGroup, false);
        // Precondition: the list must hold at least five entries, or get(4) below throws
        // IndexOutOfBoundsException.
        selectedUris = ImagePickerActivity.selectedImageUris;
        this.container = (LinearLayout) this.rootView.findViewById(R.id.fl_Container_Fragment);
        this.background = (ImageView) this.rootView.findViewById(R.id.iv_Background);

        this.image1 = (TouchImageView) this.rootView.findViewById(R.id.iv_Image1);
        // Each slot gets its own long-click listener to start a drag, this fragment as click
        // handler to open the editor, and this fragment as drag listener to accept drops. Clipping
        // to the outline keeps drawing inside the view's outline shape.
        this.image1.setOnLongClickListener(new LongClickDragListener());
        this.image1.setOnClickListener(this);
        this.image1.setOnDragListener(this);
        this.image1.setClipToOutline(true);

        this.image2 = (TouchImageView) this.rootView.findViewById(R.id.iv_Image2);
        this.image2.setOnLongClickListener(new LongClickDragListener());
        this.image2.setOnClickListener(this);
        this.image2.setOnDragListener(this);
        this.image2.setClipToOutline(true);

        this.image3 = (TouchImageView) this.rootView.findViewById(R.id.iv_Image3);
        this.image3.setOnLongClickListener(new LongClickDragListener());
        this.image3.setOnClickListener(this);
        this.image3.setOnDragListener(this);
        this.image3.setClipToOutline(true);

        this.image4 = (TouchImageView) this.rootView.findViewById(R.id.iv_Image4);
        this.image4.setOnLongClickListener(new LongClickDragListener());
        this.image4.setOnClickListener(this);
        this.image4.setOnDragListener(this);
        this.image4.setClipToOutline(true);

        this.image5 = (TouchImageView) this.rootView.findViewById(R.id.iv_Image5);
        this.image5.setOnLongClickListener(new LongClickDragListener());
        this.image5.setOnClickListener(this);
        this.image5.setOnDragListener(this);
        this.image5.setClipToOutline(true);

        // The Uri's string form is used directly as a file path, so the list entries are expected
        // to hold plain filesystem paths.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(selectedUris.get(0).toString()));
        // centerInside after resize scales the image to fit inside 700x700 and keeps its aspect
        // ratio, for example 1400x1000 becomes 700x500.
        request1.resize(700, 700).centerInside();
        // The add icon shows while loading and no_image shows if loading fails; the null callback
        // means nothing is notified when loading ends.
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        request1.into(this.image1, null);
        RequestCreator request2 = Picasso.with(getActivity()).load(new File(selectedUris.get(1).toString()));
        request2.resize(700, 700).centerInside();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(this.image2, null);
        RequestCreator request3 = Picasso.with(getActivity()).load(new File(selectedUris.get(2).toString()));
        request3.resize(700, 700).centerInside();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(this.image3, null);
        RequestCreator request4 = Picasso.with(getActivity()).load(new File(selectedUris.get(3).toString()));
        request4.resize(700, 700).centerInside();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(this.image4, null);
        RequestCreator request5 = Picasso.with(getActivity()).load(new File(selectedUris.get(4).toString()));
        request5.resize(700, 700).centerInside();
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        request5.into(this.image5, null);

        // Tags are set right away even though the Picasso loads finish later; onClick casts these
        // tags to Uri, and drag swaps exchange them.
        this.image1.setTag(selectedUris.get(0));
        this.image2.setTag(selectedUris.get(1));
        this.image3.setTag(selectedUris.get(2));
        this.image4.setTag(selectedUris.get(3));
        this.image5.setTag(selectedUris.get(4));

        return this.rootView;
    }

    /**
     * Integer division by four, for example 50 gives 12 and any value below 4 gives 0.
     */
    public void applyCornerRadius(int i) {
        this.image1.setCORNER_RADIUS(i / 4);
        this.image2.setCORNER_RADIUS(i / 4);
        this.image3.setCORNER_RADIUS(i / 4);
        this.image4.setCORNER_RADIUS(i / 4);
        this.image5.setCORNER_RADIUS(i / 4);
    }

    /**
     * 0 clears the effect on every slot, 1 to 22 apply the effect method with that number to all
     * five slots, and any other value changes nothing.
     */
    public void applyEffect(int i) {
        if (i == 0) {
            ImageEffects.clearEffect(this.image1);
            ImageEffects.clearEffect(this.image2);
            ImageEffects.clearEffect(this.image3);
            ImageEffects.clearEffect(this.image4);
            ImageEffects.clearEffect(this.image5);
        } else if (i == 1) {
            ImageEffects.applyEffect1(this.image1);
            ImageEffects.applyEffect1(this.image2);
            ImageEffects.applyEffect1(this.image3);
            ImageEffects.applyEffect1(this.image4);
            ImageEffects.applyEffect1(this.image5);
        } else if (i == 2) {
            ImageEffects.applyEffect2(this.image1);
            ImageEffects.applyEffect2(this.image2);
            ImageEffects.applyEffect2(this.image3);
            ImageEffects.applyEffect2(this.image4);
            ImageEffects.applyEffect2(this.image5);
        } else if (i == 3) {
            ImageEffects.applyEffect3(this.image1);
            ImageEffects.applyEffect3(this.image2);
            ImageEffects.applyEffect3(this.image3);
            ImageEffects.applyEffect3(this.image4);
            ImageEffects.applyEffect3(this.image5);
        } else if (i == 4) {
            ImageEffects.applyEffect4(this.image1);
            ImageEffects.applyEffect4(this.image2);
            ImageEffects.applyEffect4(this.image3);
            ImageEffects.applyEffect4(this.image4);
            ImageEffects.applyEffect4(this.image5);
        } else if (i == 5) {
            ImageEffects.applyEffect5(this.image1);
            ImageEffects.applyEffect5(this.image2);
            ImageEffects.applyEffect5(this.image3);
            ImageEffects.applyEffect5(this.image4);
            ImageEffects.applyEffect5(this.image5);
        } else if (i == 6) {
            ImageEffects.applyEffect6(this.image1);
            ImageEffects.applyEffect6(this.image2);
            ImageEffects.applyEffect6(this.image3);
            ImageEffects.applyEffect6(this.image4);
            ImageEffects.applyEffect6(this.image5);
        } else if (i == 7) {
            ImageEffects.applyEffect7(this.image1);
            ImageEffects.applyEffect7(this.image2);
            ImageEffects.applyEffect7(this.image3);
            ImageEffects.applyEffect7(this.image4);
            ImageEffects.applyEffect7(this.image5);
        } else if (i == 8) {
            ImageEffects.applyEffect8(this.image1);
            ImageEffects.applyEffect8(this.image2);
            ImageEffects.applyEffect8(this.image3);
            ImageEffects.applyEffect8(this.image4);
            ImageEffects.applyEffect8(this.image5);
        } else if (i == 9) {
            ImageEffects.applyEffect9(this.image1);
            ImageEffects.applyEffect9(this.image2);
            ImageEffects.applyEffect9(this.image3);
            ImageEffects.applyEffect9(this.image4);
            ImageEffects.applyEffect9(this.image5);
        } else if (i == 10) {
            ImageEffects.applyEffect10(this.image1);
            ImageEffects.applyEffect10(this.image2);
            ImageEffects.applyEffect10(this.image3);
            ImageEffects.applyEffect10(this.image4);
            ImageEffects.applyEffect10(this.image5);
        } else if (i == 11) {
            ImageEffects.applyEffect11(this.image1);
            ImageEffects.applyEffect11(this.image2);
            ImageEffects.applyEffect11(this.image3);
            ImageEffects.applyEffect11(this.image4);
            ImageEffects.applyEffect11(this.image5);
        } else if (i == 12) {
            ImageEffects.applyEffect12(this.image1);
            ImageEffects.applyEffect12(this.image2);
            ImageEffects.applyEffect12(this.image3);
            ImageEffects.applyEffect12(this.image4);
            ImageEffects.applyEffect12(this.image5);
        } else if (i == 13) {
            ImageEffects.applyEffect13(this.image1);
            ImageEffects.applyEffect13(this.image2);
            ImageEffects.applyEffect13(this.image3);
            ImageEffects.applyEffect13(this.image4);
            ImageEffects.applyEffect13(this.image5);
        } else if (i == 14) {
            ImageEffects.applyEffect14(this.image1);
            ImageEffects.applyEffect14(this.image2);
            ImageEffects.applyEffect14(this.image3);
            ImageEffects.applyEffect14(this.image4);
            ImageEffects.applyEffect14(this.image5);
        } else if (i == 15) {
            ImageEffects.applyEffect15(this.image1);
            ImageEffects.applyEffect15(this.image2);
            ImageEffects.applyEffect15(this.image3);
            ImageEffects.applyEffect15(this.image4);
            ImageEffects.applyEffect15(this.image5);
        } else if (i == 16) {
            ImageEffects.applyEffect16(this.image1);
            ImageEffects.applyEffect16(this.image2);
            ImageEffects.applyEffect16(this.image3);
            ImageEffects.applyEffect16(this.image4);
            ImageEffects.applyEffect16(this.image5);
        } else if (i == 17) {
            ImageEffects.applyEffect17(this.image1);
            ImageEffects.applyEffect17(this.image2);
            ImageEffects.applyEffect17(this.image3);
            ImageEffects.applyEffect17(this.image4);
            ImageEffects.applyEffect17(this.image5);
        } else if (i == 18) {
            ImageEffects.applyEffect18(this.image1);
            ImageEffects.applyEffect18(this.image2);
            ImageEffects.applyEffect18(this.image3);
            ImageEffects.applyEffect18(this.image4);
            ImageEffects.applyEffect18(this.image5);
        } else if (i == 19) {
            ImageEffects.applyEffect19(this.image1);
            ImageEffects.applyEffect19(this.image2);
            ImageEffects.applyEffect19(this.image3);
            ImageEffects.applyEffect19(this.image4);
            ImageEffects.applyEffect19(this.image5);
        } else if (i == 20) {
            ImageEffects.applyEffect20(this.image1);
            ImageEffects.applyEffect20(this.image2);
            ImageEffects.applyEffect20(this.image3);
            ImageEffects.applyEffect20(this.image4);
            ImageEffects.applyEffect20(this.image5);
        } else if (i == 21) {
            ImageEffects.applyEffect21(this.image1);
            ImageEffects.applyEffect21(this.image2);
            ImageEffects.applyEffect21(this.image3);
            ImageEffects.applyEffect21(this.image4);
            ImageEffects.applyEffect21(this.image5);
        } else if (i == 22) {
            ImageEffects.applyEffect22(this.image1);
            ImageEffects.applyEffect22(this.image2);
            ImageEffects.applyEffect22(this.image3);
            ImageEffects.applyEffect22(this.image4);
            ImageEffects.applyEffect22(this.image5);
        }
    }

    /**
     * Passed through unchanged, unlike the corner radius, which is quartered, and the container
     * margin, which is halved.
     */
    public void applyInnerMargin(int i) {
        this.image1.setInnerMargin(i);
        this.image2.setInnerMargin(i);
        this.image3.setInnerMargin(i);
        this.image4.setInnerMargin(i);
        this.image5.setInnerMargin(i);
    }

    /**
     * i is a drawable resource id drawn as the image; i2 is a color painted as the view's
     * background, which shows through any transparent parts of that drawable.
     */
    public void setBackgroundImage(int i, int i2) {
        this.background.setImageResource(i);
        this.background.setBackgroundColor(i2);
    }

    public void setContainerMargin(int i) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.container.getLayoutParams();
        // Half the value goes on each side, so 30 gives 15 on every edge (30 in total across the
        // width), and an odd 7 gives 3.
        int i2 = i / 2;
        layoutParams.setMargins(i2, i2, i2, i2);
        // Setting the params back makes the view request a new layout so the margin change takes
        // effect.
        this.container.setLayoutParams(layoutParams);
    }

    public void applyRotation(int i) {
        // The sign is dropped, so -15 and 15 both rotate every slot 15 degrees clockwise around
        // its pivot.
        float abs = Math.abs(i);
        this.image1.setRotation(abs);
        this.image2.setRotation(abs);
        this.image3.setRotation(abs);
        this.image4.setRotation(abs);
        this.image5.setRotation(abs);
    }

    @Override // android.app.Fragment
    public void onActivityResult(int i, int i2, Intent data) {
        super.onActivityResult(i, i2, data);
        // Only results for request code 20 are handled, and only while isImageEdited is true; it
        // is cleared at the end so a second delivery of the same result changes nothing.
        if (i2 == Activity.RESULT_OK && i == 20 && CollageEditingActivity.isImageEdited) {
            // savedImagePath holds the slot key written in onClick ("img1" to "img5"); any other
            // value updates no slot but still clears isImageEdited.
            if (CollageEditingActivity.savedImagePath.equals("img1")) {
                // The list entry, the shown image and the tag are all replaced, so later taps and
                // drag swaps use the edited Uri.
                selectedUris.set(0, CollageEditingActivity.outputUri);
                this.image1.setImageURI(CollageEditingActivity.outputUri);
                this.image1.setTag(CollageEditingActivity.outputUri);
                // Clearing the key stops a later result from matching this slot again.
                CollageEditingActivity.savedImagePath = "";
                // The edited image starts with no effect applied, even if an effect is active on
                // the other slots.
                ImageEffects.clearEffect(this.image1);
                // Index 0 of collageImages is updated through CollageUtils.setImageSlot, while the
                // other four slots store a new ImageSlot directly at the same index as the slot.
                CollageUtils.setImageSlot("img1", 0, CollageEditingActivity.collageImages, 0);
            } else if (CollageEditingActivity.savedImagePath.equals("img2")) {
                selectedUris.set(1, CollageEditingActivity.outputUri);
                this.image2.setImageURI(CollageEditingActivity.outputUri);
                this.image2.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.clearEffect(this.image2);
                // collageImages must hold at least five entries, since indexes 1 to 4 are replaced
                // in place.
                CollageEditingActivity.collageImages.set(1, new ImageSlot("img2", 0));
            } else if (CollageEditingActivity.savedImagePath.equals("img3")) {
                selectedUris.set(2, CollageEditingActivity.outputUri);
                this.image3.setImageURI(CollageEditingActivity.outputUri);
                this.image3.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.clearEffect(this.image3);
                CollageEditingActivity.collageImages.set(2, new ImageSlot("img3", 0));
            } else if (CollageEditingActivity.savedImagePath.equals("img4")) {
                selectedUris.set(3, CollageEditingActivity.outputUri);
                this.image4.setImageURI(CollageEditingActivity.outputUri);
                this.image4.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.clearEffect(this.image4);
                CollageEditingActivity.collageImages.set(3, new ImageSlot("img4", 0));
            } else if (CollageEditingActivity.savedImagePath.equals("img5")) {
                selectedUris.set(4, CollageEditingActivity.outputUri);
                this.image5.setImageURI(CollageEditingActivity.outputUri);
                this.image5.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.clearEffect(this.image5);
                CollageEditingActivity.collageImages.set(4, new ImageSlot("img5", 0));
            }
            CollageEditingActivity.isImageEdited = false;
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Clicks from views other than the five slots fall through and do nothing.
        switch (view.getId()) {
            case R.id.iv_Image1:
                // The key and Uri are stored in static fields before launching; onActivityResult
                // matches this key, and 20 must equal the request code it checks.
                CollageEditingActivity.savedImagePath = "img1";
                CollageEditingActivity.outputUri = (Uri) this.image1.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.savedImagePath = "img2";
                CollageEditingActivity.outputUri = (Uri) this.image2.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.savedImagePath = "img3";
                CollageEditingActivity.outputUri = (Uri) this.image3.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.savedImagePath = "img4";
                CollageEditingActivity.outputUri = (Uri) this.image4.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image5:
                CollageEditingActivity.savedImagePath = "img5";
                CollageEditingActivity.outputUri = (Uri) this.image5.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
        }
    }

    @Override // android.view.View.OnDragListener
    public boolean onDrag(View view, DragEvent dragEvent) {
        // The first test never changes the result, so only ACTION_DROP does any work. Returning
        // true for every event, including ACTION_DRAG_STARTED, keeps each slot receiving the rest
        // of the drag's events.
        if (dragEvent.getAction() != DragEvent.ACTION_DRAG_STARTED && dragEvent.getAction() == DragEvent.ACTION_DROP) {
            // Swap the dragged image with the one it was dropped on
            ImageView imageView = (ImageView) view;
            // The local state is the DragPayload created in onLongClick, so the drop handling
            // relies on the drag having been started by LongClickDragListener.
            ImageView imageView2 = (ImageView) ((DragPayload) dragEvent.getLocalState()).view;
            // The value swapDrawables returns is cast to Uri and passed to swapTags with both
            // views, so drawables and tags move together and each tag still matches its image.
            CollageUtils.swapTags(imageView2, view, (Uri) CollageUtils.swapDrawables(imageView, imageView2, imageView2.getDrawable(), view));
        }
        return true;
    }

    /**
     * Carries the dragged slot as the drag's local state so the drop target can find the source
     * view.
     */
    public class DragPayload {
        public View view;

        public DragPayload(View view) {
            this.view = view;
        }
    }

    /**
     * Shared by all five slots; each slot is given its own instance in onCreateView.
     */
    public final class LongClickDragListener implements View.OnLongClickListener {
        private LongClickDragListener() {
        }

        @Override // android.view.View.OnLongClickListener
        public boolean onLongClick(View view) {
            // The clip data is empty because the source view travels as local state, which only
            // views in the same activity can read.
            ClipData newPlainText = ClipData.newPlainText("", "");
            View.DragShadowBuilder dragShadowBuilder = new View.DragShadowBuilder(view);
            // Drag flags are 0. Returning true consumes the long press, so the click handler does
            // not also open the editor.
            view.startDrag(newPlainText, dragShadowBuilder, new DragPayload(view), 0);
            return true;
        }
    }

    @Override // android.app.Fragment
    public void onResume() {
        // Does nothing beyond the base lifecycle; the slots are loaded only in onCreateView, not
        // again here.
        super.onResume();
    }
}
