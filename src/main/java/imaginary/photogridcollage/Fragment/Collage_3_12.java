/*
 * Lays out three chosen images in a collage and lets the host restyle, edit and reorder them.
 * onCreateView inflates the layout, has Picasso load the first three Uris from the picker's static
 * list into three TouchImageViews, and tags each view with its Uri. Each public setter applies one
 * style to all three views at once, so they need onCreateView to have run first. A tap records the
 * slot key and Uri in static fields on CollageEditingActivity and launches ImageEditActivity with
 * request code 20. onActivityResult reads those fields back to put the edited image in its slot.
 * Long press begins a drag, and dropping onto another view swaps pictures and tags through
 * CollageUtils.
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
 * Acts as the one click listener and drag listener shared by all three image views; onClick
 * separates them by id, and onDrag by the view it receives.
 */
public class Collage_3_12 extends Fragment implements View.OnClickListener, View.OnDragListener {
    /**
     * Background view; its image and its color are both set in setBackgroundImage.
     */
    public ImageView backgroundView;
    /**
     * Its layout params are cast to FrameLayout.LayoutParams when the outer margin changes, so it
     * must sit inside a FrameLayout.
     */
    public LinearLayout containerLayout;
    public View rootView;
    /**
     * The three slots in order; imageUris and collageImages use indexes 0, 1 and 2 for them.
     */
    public TouchImageView imageView1, imageView2, imageView3;

    // Uri
    public static ArrayList<android.net.Uri> imageUris = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container.
        rootView = inflater.inflate(R.layout.fragment_collage_3_12, container, false);
        // The reference is shared, not copied, so replacing entries here also replaces them in
        // ImagePickerActivity.selectedImageUris. Fewer than three entries makes get(2) below throw
        // IndexOutOfBoundsException.
        imageUris = ImagePickerActivity.selectedImageUris;

        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = rootView.findViewById(R.id.iv_Background);

        imageView1 = rootView.findViewById(R.id.iv_Image1);
        // Every view gets the same three roles: drag source on long press, editor launcher on tap,
        // and drop target; clipping to outline keeps its drawing within the outline shape.
        imageView1.setOnLongClickListener(new DragStarter());
        imageView1.setOnClickListener(this);
        imageView1.setOnDragListener(this);
        imageView1.setClipToOutline(true);
        imageView2 = rootView.findViewById(R.id.iv_Image2);
        imageView2.setOnLongClickListener(new DragStarter());
        imageView2.setOnClickListener(this);
        imageView2.setOnDragListener(this);
        imageView2.setClipToOutline(true);
        imageView3 = rootView.findViewById(R.id.iv_Image3);
        imageView3.setOnLongClickListener(new DragStarter());
        imageView3.setOnClickListener(this);
        imageView3.setOnDragListener(this);
        imageView3.setClipToOutline(true);

        // The Uri's string form is treated as a file path. Picasso fits the picture inside 700 by
        // 700 without changing its aspect ratio, shows ic_add during loading and no_image on
        // failure. Loading runs in the background, so the placeholder may still be visible when
        // this method returns.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        request1.resize(700, 700).centerInside();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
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

        // Each tag holds the Uri of the picture in that slot; onClick passes it to the editor, and
        // a drop swaps it along with the drawable.
        imageView1.setTag(imageUris.get(0));
        imageView2.setTag(imageUris.get(1));
        imageView3.setTag(imageUris.get(2));
        return rootView;
    }


    // Corner Radius **************************

    public void applyCornerRadius(int cornerRadiusValue) {
        // Integer division happens before the float conversion, so 10 yields 2.0 and 3 yields 0.0;
        // the radius rises by one per four input units.
        float progress = cornerRadiusValue / 4;
        imageView1.setCORNER_RADIUS(progress);
        imageView2.setCORNER_RADIUS(progress);
        imageView3.setCORNER_RADIUS(progress);
    }



    // Effects
    public void applyEffect(int effectNumber) {
        // 0 clears every effect and 1 to 22 choose the ImageEffects method of that number; other
        // values change nothing.
        if (effectNumber == 0) {
            ImageEffects.clearEffect(imageView1);
            ImageEffects.clearEffect(imageView2);
            ImageEffects.clearEffect(imageView3);
        } else if (effectNumber == 1) {
            ImageEffects.applyEffect1(imageView1);
            ImageEffects.applyEffect1(imageView2);
            ImageEffects.applyEffect1(imageView3);
        } else if (effectNumber == 2) {
            ImageEffects.applyEffect2(imageView1);
            ImageEffects.applyEffect2(imageView2);
            ImageEffects.applyEffect2(imageView3);
        } else if (effectNumber == 3) {
            ImageEffects.applyEffect3(imageView1);
            ImageEffects.applyEffect3(imageView2);
            ImageEffects.applyEffect3(imageView3);
        } else if (effectNumber == 4) {
            ImageEffects.applyEffect4(imageView1);
            ImageEffects.applyEffect4(imageView2);
            ImageEffects.applyEffect4(imageView3);
        } else if (effectNumber == 5) {
            ImageEffects.applyEffect5(imageView1);
            ImageEffects.applyEffect5(imageView2);
            ImageEffects.applyEffect5(imageView3);
        } else if (effectNumber == 6) {
            ImageEffects.applyEffect6(imageView1);
            ImageEffects.applyEffect6(imageView2);
            ImageEffects.applyEffect6(imageView3);
        } else if (effectNumber == 7) {
            ImageEffects.applyEffect7(imageView1);
            ImageEffects.applyEffect7(imageView2);
            ImageEffects.applyEffect7(imageView3);
        } else if (effectNumber == 8) {
            ImageEffects.applyEffect8(imageView1);
            ImageEffects.applyEffect8(imageView2);
            ImageEffects.applyEffect8(imageView3);
        } else if (effectNumber == 9) {
            ImageEffects.applyEffect9(imageView1);
            ImageEffects.applyEffect9(imageView2);
            ImageEffects.applyEffect9(imageView3);
        } else if (effectNumber == 10) {
            ImageEffects.applyEffect10(imageView1);
            ImageEffects.applyEffect10(imageView2);
            ImageEffects.applyEffect10(imageView3);
        } else if (effectNumber == 11) {
            ImageEffects.applyEffect11(imageView1);
            ImageEffects.applyEffect11(imageView2);
            ImageEffects.applyEffect11(imageView3);
        } else if (effectNumber == 12) {
            ImageEffects.applyEffect12(imageView1);
            ImageEffects.applyEffect12(imageView2);
            ImageEffects.applyEffect12(imageView3);
        } else if (effectNumber == 13) {
            ImageEffects.applyEffect13(imageView1);
            ImageEffects.applyEffect13(imageView2);
            ImageEffects.applyEffect13(imageView3);
        } else if (effectNumber == 14) {
            ImageEffects.applyEffect14(imageView1);
            ImageEffects.applyEffect14(imageView2);
            ImageEffects.applyEffect14(imageView3);
        } else if (effectNumber == 15) {
            ImageEffects.applyEffect15(imageView1);
            ImageEffects.applyEffect15(imageView2);
            ImageEffects.applyEffect15(imageView3);
        } else if (effectNumber == 16) {
            ImageEffects.applyEffect16(imageView1);
            ImageEffects.applyEffect16(imageView2);
            ImageEffects.applyEffect16(imageView3);
        } else if (effectNumber == 17) {
            ImageEffects.applyEffect17(imageView1);
            ImageEffects.applyEffect17(imageView2);
            ImageEffects.applyEffect17(imageView3);
        } else if (effectNumber == 18) {
            ImageEffects.applyEffect18(imageView1);
            ImageEffects.applyEffect18(imageView2);
            ImageEffects.applyEffect18(imageView3);
        } else if (effectNumber == 19) {
            ImageEffects.applyEffect19(imageView1);
            ImageEffects.applyEffect19(imageView2);
            ImageEffects.applyEffect19(imageView3);
        } else if (effectNumber == 20) {
            ImageEffects.applyEffect20(imageView1);
            ImageEffects.applyEffect20(imageView2);
            ImageEffects.applyEffect20(imageView3);
        } else if (effectNumber == 21) {
            ImageEffects.applyEffect21(imageView1);
            ImageEffects.applyEffect21(imageView2);
            ImageEffects.applyEffect21(imageView3);
        }
        else if (effectNumber == 22) {
            ImageEffects.applyEffect22(imageView1);
            ImageEffects.applyEffect22(imageView2);
            ImageEffects.applyEffect22(imageView3);
        }
    }



    // Inner Padding
    public void applyInnerMargin(int marginValue) {
        // The value is passed to each view as it is, with no scaling.
        int progress = marginValue;
        imageView1.setInnerMargin(progress);
        imageView2.setInnerMargin(progress);
        imageView3.setInnerMargin(progress);
    }

    // Background  ******************************
    public void setBackgroundImage(int imageResource, int imageURI) {
        // The resource becomes the image content, and the second argument is used as a color int
        // for the background behind it, which shows wherever the image leaves space.
        backgroundView.setImageResource(imageResource);
        backgroundView.setBackgroundColor(imageURI);
    }

    // Container Margin ************************
    public void setContainerMargin(int marginValue) {
        // Each side gets half the value, so 40 gives 20 per edge and 40 across the width; odd
        // input loses the remainder, so 9 gives 4. Setting the params back triggers a relayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        layoutParams.setMargins(marginValue / 2, marginValue / 2, marginValue / 2, marginValue / 2);
        containerLayout.setLayoutParams(layoutParams);
    }


    // Rotation ***************************
    public void applyRotation(int cornerRadiusValue) {
        float cornerRadiusValue1;
        // The absolute value is used, so -30 and 30 both rotate every image 30 degrees clockwise
        // around its center.
        cornerRadiusValue1 = Math.abs(cornerRadiusValue);
        imageView1.setRotation(cornerRadiusValue1);
        imageView2.setRotation(cornerRadiusValue1);
        imageView3.setRotation(cornerRadiusValue1);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 20 pairs this with onClick. isImageEdited says whether the editor produced
        // a result, savedImagePath names the slot, and outputUri is the new image.
        if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            if (CollageEditingActivity.isImageEdited) {
                if (CollageEditingActivity.savedImagePath.equals("img1")) {
                    // The list entry, the displayed picture and the tag change together so later
                    // taps and drags use the edited file. The old effect is then removed, and slot
                    // 0 of collageImages is updated.
                    imageUris.set(0, CollageEditingActivity.outputUri);
                    imageView1.setImageURI(CollageEditingActivity.outputUri);
                    imageView1.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.clearEffect(imageView1);
                    CollageUtils.setImageSlot("img1", 0, CollageEditingActivity.collageImages, 0);
                } else if (CollageEditingActivity.savedImagePath.equals("img2")) {
                    imageUris.set(1, CollageEditingActivity.outputUri);
                    imageView2.setImageURI(CollageEditingActivity.outputUri);
                    imageView2.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.clearEffect(imageView2);
                    // For slots two and three the ImageSlot is created directly at index 1 or 2
                    // instead of going through CollageUtils.setImageSlot.
                    CollageEditingActivity.collageImages.set(1, new ImageSlot("img2", 0));
                } else if (CollageEditingActivity.savedImagePath.equals("img3")) {
                    imageUris.set(2, CollageEditingActivity.outputUri);
                    imageView3.setImageURI(CollageEditingActivity.outputUri);
                    imageView3.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.clearEffect(imageView3);
                    CollageEditingActivity.collageImages.set(2, new ImageSlot("img3", 0));
                }
                // Clearing the flag makes any later RESULT_OK a no-op until the editor sets it
                // again.
                CollageEditingActivity.isImageEdited = false;
            }

        }
    }


    @Override
    public void onClick(View v) {
        Intent intent = null;
        // The slot key and the tapped view's tag Uri are saved in CollageEditingActivity's static
        // fields for onActivityResult to read. Other views return before startActivityForResult,
        // so it never gets a null intent.
        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.savedImagePath = "img1";
                CollageEditingActivity.outputUri = (Uri) imageView1.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.savedImagePath = "img2";
                CollageEditingActivity.outputUri = (Uri) imageView2.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;

            case R.id.iv_Image3:
                CollageEditingActivity.savedImagePath = "img3";
                CollageEditingActivity.outputUri = (Uri) imageView3.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            default:
                return;
        }
        startActivityForResult(intent, 20);
    }


    /**
     * Long-press handler, one instance per image view; it only begins the drag, and the swap
     * happens in onDrag.
     */
    public final class DragStarter implements View.OnLongClickListener {
        public DragStarter() {
        }

        @Override
        public boolean onLongClick(View view) {
            // Empty plain-text clip data is enough because only the local state is read on drop;
            // DragData carries the source view. Returning true consumes the long press so no tap
            // follows.
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new DragData(view), 0);
            return true;
        }
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        int action = event.getAction();
        // Answering true to ACTION_DRAG_STARTED is what lets each view receive the drop; every
        // other action also returns true without doing anything.
        if (action == DragEvent.ACTION_DRAG_STARTED) {
            return true;
        } else if (action == DragEvent.ACTION_DROP) {
            ImageView droppedOnImageView = (ImageView) v;
            // The dragged view comes from the DragData created in DragStarter, and its drawable is
            // captured before the swap begins.
            ImageView droppedByImageView = (ImageView) ((DragData) event.getLocalState()).view;

            Drawable droppedByDrawable = droppedByImageView.getDrawable();
            // The Uri returned by swapDrawables feeds swapTags, so the tags are exchanged right
            // after the pictures.
            Uri getDragUri = (Uri) CollageUtils.swapDrawables(droppedOnImageView, droppedByImageView, droppedByDrawable, v);
            CollageUtils.swapTags(droppedByImageView, v, getDragUri);
        }
        return true;
    }




    // Local state carried by a drag, holding the view being dragged
    public class DragData {
        /**
         * The view the drag began on, stored once at construction and read on drop.
         */
        public View view;

        public DragData(View param  ) {
            this.view = param;
        }
    }

    @Override
    public void onResume() {
        // Only calls the base class; nothing in the fragment needs refreshing when it resumes.
        super.onResume();
    }

}
