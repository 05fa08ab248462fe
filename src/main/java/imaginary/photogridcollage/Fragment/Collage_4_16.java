/*
 * Runs a fragment holding a collage layout with four photo slots taken from the picker's first
 * four selected images. Setup wires every slot for tap, long press and drop, loads each image, and
 * records each slot's Uri in its tag. The host's styling calls apply one value to all four slots,
 * and they must follow onCreateView because they use the views it looks up. Editing passes through
 * static fields of CollageEditingActivity: onClick writes the slot key and Uri before launching
 * the editor, and onActivityResult writes the result back into that slot. Dragging one slot onto
 * another swaps what the two show, using the DragState set when the drag began.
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

/**
 * Acts as both click and drag listener, so four slots share one handler for taps and one for
 * drops.
 */
public class Collage_4_16 extends Fragment implements View.OnClickListener, View.OnDragListener {

    public View rootView;
    public LinearLayout container;
    public ImageView backgroundImage;
    /**
     * A slot's tag always stores the Uri it is showing; drops and edit results replace it, and
     * taps read it.
     */
    public TouchImageView image1,image2,image3,image4;

    /**
     * Static and so shared by all instances of this class. After onCreateView it is the same
     * object as ImagePickerActivity.selectedImageUris, so changes made here show up in that list
     * too.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves adding the view to the parent to the fragment framework.
        rootView = inflater.inflate(R.layout.fragment_collage_4_16, container, false);
        // Four entries at least are required here, since indices 0 to 3 are read below without a
        // check.
        imageUris = ImagePickerActivity.selectedImageUris;

        this.container = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundImage = rootView.findViewById(R.id.iv_Background);
        image1 = rootView.findViewById(R.id.iv_Image1);
        // A new long-press listener per slot starts the drag, while clicks and drops come to this
        // fragment.
        image1.setOnLongClickListener(new DragStartListener());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        // Content is clipped to the view's outline shape.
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

        // The Uri's string is turned into a File path for Picasso, which loads in the background.
        // centerInside with resize(700,700) fits the image within that box keeping its
        // proportions, so 700x1400 becomes 350x700. The add icon shows while loading and no_image
        // shows on a read failure.
        Picasso.with(getActivity()).load(new File(imageUris.get(0).toString())).resize(700,700).centerInside()
                .placeholder(R.drawable.ic_add).error(R.drawable.no_image).into(image1);
        Picasso.with(getActivity()).load(new File(imageUris.get(1).toString())).resize(700,700).centerInside()
                .placeholder(R.drawable.ic_add).error(R.drawable.no_image).into(image2);
        Picasso.with(getActivity()).load(new File(imageUris.get(2).toString())).resize(700,700).centerInside()
                .placeholder(R.drawable.ic_add).error(R.drawable.no_image).into(image3);
        Picasso.with(getActivity()).load(new File(imageUris.get(3).toString())).resize(700,700).centerInside()
                .placeholder(R.drawable.ic_add).error(R.drawable.no_image).into(image4);

        // The tags do not wait for Picasso, so a slot tapped mid-load still sends its own Uri.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));
        image4.setTag(imageUris.get(3));

        return rootView;
    }

    /**
     * The color argument is an ARGB int given to setBackgroundColor and drawn behind the chosen
     * image resource.
     */
    public void setBackgroundImage(int backgroundImageId, int backgroundColorId) {
        backgroundImage.setImageResource(backgroundImageId);
        backgroundImage.setBackgroundColor(backgroundColorId);
    }

    public void applyCornerRadius(int radius) {
        // Integer division comes first, then the float conversion: 9 gives 2.0f, and 1 to 3 give
        // 0.0f.
        float cornerRadius= radius/4;
        image1.setCORNER_RADIUS(cornerRadius);
        image2.setCORNER_RADIUS(cornerRadius);
        image3.setCORNER_RADIUS(cornerRadius);
        image4.setCORNER_RADIUS(cornerRadius);
    }

    /**
     * Each slot receives the same margin; how TouchImageView uses it is not decided here.
     */
    public void applyInnerMargin(int margin) {
        image1.setInnerMargin(margin);
        image2.setInnerMargin(margin);
        image3.setInnerMargin(margin);
        image4.setInnerMargin(margin);
    }

    public void setContainerMargin(int margin) {
        // The container's parent must be a FrameLayout for this cast to succeed; any other parent
        // raises ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) container.getLayoutParams();
        // Adjacent edges share the margin, half each: 20 gives 10 per side, and 21 also gives 10.
        int halfMargin = margin / 2;
        layoutParams.setMargins(halfMargin, halfMargin, halfMargin, halfMargin);
        // The params are set back so a new layout pass picks up the margins.
        container.setLayoutParams(layoutParams);
    }

    public void rotateImages(int rotationAngle) {
        // Only the size of the angle counts: -45 gives 45. setRotation sets an absolute angle
        // around each slot's own pivot, so repeated calls never add up.
        float absoluteRotation = Math.abs(rotationAngle);
        image1.setRotation(absoluteRotation);
        image2.setRotation(absoluteRotation);
        image3.setRotation(absoluteRotation);
        image4.setRotation(absoluteRotation);
    }

    public void applyEffect(int filterType) {
        // 0 clears the filter, 1 to 22 call the same-numbered ImageEffects method on each slot,
        // and values outside 0 to 22 change nothing.
        if (filterType == 0) {
            ImageEffects.clearEffect(image1);
            ImageEffects.clearEffect(image2);
            ImageEffects.clearEffect(image3);
            ImageEffects.clearEffect(image4);
        } else if (filterType == 1) {
            ImageEffects.applyEffect1(image1);
            ImageEffects.applyEffect1(image2);
            ImageEffects.applyEffect1(image3);
            ImageEffects.applyEffect1(image4);
        } else if (filterType == 2) {
            ImageEffects.applyEffect2(image1);
            ImageEffects.applyEffect2(image2);
            ImageEffects.applyEffect2(image3);
            ImageEffects.applyEffect2(image4);
        } else if (filterType == 3) {
            ImageEffects.applyEffect3(image1);
            ImageEffects.applyEffect3(image2);
            ImageEffects.applyEffect3(image3);
            ImageEffects.applyEffect3(image4);
        } else if (filterType == 4) {
            ImageEffects.applyEffect4(image1);
            ImageEffects.applyEffect4(image2);
            ImageEffects.applyEffect4(image3);
            ImageEffects.applyEffect4(image4);
        } else if (filterType == 5) {
            ImageEffects.applyEffect5(image1);
            ImageEffects.applyEffect5(image2);
            ImageEffects.applyEffect5(image3);
            ImageEffects.applyEffect5(image4);
        } else if (filterType == 6) {
            ImageEffects.applyEffect6(image1);
            ImageEffects.applyEffect6(image2);
            ImageEffects.applyEffect6(image3);
            ImageEffects.applyEffect6(image4);
        } else if (filterType == 7) {
            ImageEffects.applyEffect7(image1);
            ImageEffects.applyEffect7(image2);
            ImageEffects.applyEffect7(image3);
            ImageEffects.applyEffect7(image4);
        } else if (filterType == 8) {
            ImageEffects.applyEffect8(image1);
            ImageEffects.applyEffect8(image2);
            ImageEffects.applyEffect8(image3);
            ImageEffects.applyEffect8(image4);
        } else if (filterType == 9) {
            ImageEffects.applyEffect9(image1);
            ImageEffects.applyEffect9(image2);
            ImageEffects.applyEffect9(image3);
            ImageEffects.applyEffect9(image4);
        } else if (filterType == 10) {
            ImageEffects.applyEffect10(image1);
            ImageEffects.applyEffect10(image2);
            ImageEffects.applyEffect10(image3);
            ImageEffects.applyEffect10(image4);
        } else if (filterType == 11) {
            ImageEffects.applyEffect11(image1);
            ImageEffects.applyEffect11(image2);
            ImageEffects.applyEffect11(image3);
            ImageEffects.applyEffect11(image4);
        } else if (filterType == 12) {
            ImageEffects.applyEffect12(image1);
            ImageEffects.applyEffect12(image2);
            ImageEffects.applyEffect12(image3);
            ImageEffects.applyEffect12(image4);
        } else if (filterType == 13) {
            ImageEffects.applyEffect13(image1);
            ImageEffects.applyEffect13(image2);
            ImageEffects.applyEffect13(image3);
            ImageEffects.applyEffect13(image4);
        } else if (filterType == 14) {
            ImageEffects.applyEffect14(image1);
            ImageEffects.applyEffect14(image2);
            ImageEffects.applyEffect14(image3);
            ImageEffects.applyEffect14(image4);
        } else if (filterType == 15) {
            ImageEffects.applyEffect15(image1);
            ImageEffects.applyEffect15(image2);
            ImageEffects.applyEffect15(image3);
            ImageEffects.applyEffect15(image4);
        } else if (filterType == 16) {
            ImageEffects.applyEffect16(image1);
            ImageEffects.applyEffect16(image2);
            ImageEffects.applyEffect16(image3);
            ImageEffects.applyEffect16(image4);
        } else if (filterType == 17) {
            ImageEffects.applyEffect17(image1);
            ImageEffects.applyEffect17(image2);
            ImageEffects.applyEffect17(image3);
            ImageEffects.applyEffect17(image4);
        } else if (filterType == 18) {
            ImageEffects.applyEffect18(image1);
            ImageEffects.applyEffect18(image2);
            ImageEffects.applyEffect18(image3);
            ImageEffects.applyEffect18(image4);
        } else if (filterType == 19) {
            ImageEffects.applyEffect19(image1);
            ImageEffects.applyEffect19(image2);
            ImageEffects.applyEffect19(image3);
            ImageEffects.applyEffect19(image4);
        } else if (filterType == 20) {
            ImageEffects.applyEffect20(image1);
            ImageEffects.applyEffect20(image2);
            ImageEffects.applyEffect20(image3);
            ImageEffects.applyEffect20(image4);
        } else if (filterType == 21) {
            ImageEffects.applyEffect21(image1);
            ImageEffects.applyEffect21(image2);
            ImageEffects.applyEffect21(image3);
            ImageEffects.applyEffect21(image4);
        } else if (filterType == 22) {
            ImageEffects.applyEffect22(image1);
            ImageEffects.applyEffect22(image2);
            ImageEffects.applyEffect22(image3);
            ImageEffects.applyEffect22(image4);
        }
    }


    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 20 is the image edit screen started from onClick
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.isImageEdited) {
            // The slot key comes from onClick, which set it just before opening the editor.
            if (CollageEditingActivity.savedImagePath.equals("img1")) {
                // List, view and tag all get the new Uri, so taps, drops and the shared list stay
                // consistent.
                imageUris.set(0, CollageEditingActivity.outputUri);
                image1.setImageURI(CollageEditingActivity.outputUri);
                image1.setTag(CollageEditingActivity.outputUri);
                // An empty key makes any later stray result match no slot.
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.clearEffect(image1);
                // Entry 0 of collageImages is reset through CollageUtils, while entries 1 to 3 get
                // a new ImageSlot directly below; the list needs at least four entries.
                CollageUtils.setImageSlot("img1", 0, CollageEditingActivity.collageImages, 0);
            } else if (CollageEditingActivity.savedImagePath.equals("img2")) {
                imageUris.set(1, CollageEditingActivity.outputUri);
                image2.setImageURI(CollageEditingActivity.outputUri);
                image2.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.clearEffect(image2);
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
            }
            // This runs after any branch, including when no key matched.
            CollageEditingActivity.isImageEdited = false;
        }
    }

    @Override
    public void onClick(View clickedView) {
        // Stays null for ids outside the four slots, so no activity starts.
        Intent cropActivityIntent = null;
        switch (clickedView.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.savedImagePath = "img1";
                // The editor's input Uri comes from the slot tag through outputUri, the same field
                // onActivityResult reads as the edited result.
                CollageEditingActivity.outputUri = (Uri) image1.getTag();
                cropActivityIntent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.savedImagePath = "img2";
                CollageEditingActivity.outputUri = (Uri) image2.getTag();
                cropActivityIntent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.savedImagePath = "img3";
                CollageEditingActivity.outputUri = (Uri) image3.getTag();
                cropActivityIntent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.savedImagePath = "img4";
                CollageEditingActivity.outputUri = (Uri) image4.getTag();
                cropActivityIntent = new Intent(getActivity(), ImageEditActivity.class);
                break;
        }
        if (cropActivityIntent != null) {
            // Code 20 is the value onActivityResult checks, and starting from the fragment
            // delivers the result to it.
            startActivityForResult(cropActivityIntent, 20);
        }
    }

    @Override
    public boolean onDrag(View dragTarget, DragEvent event) {
        // True is returned for every event, so this view keeps getting events up to the drop; a
        // false answer to ACTION_DRAG_STARTED would end that.
        int action = event.getAction();
        switch (action) {
            case DragEvent.ACTION_DROP:
                ImageView imageView = (ImageView) dragTarget;
                // This cast assumes the drag came from DragStartListener. A slot dropped on itself
                // arrives as both source and target.
                DragState dragData = (DragState) event.getLocalState();
                ImageView draggedImageView = (ImageView) dragData.view;
                View sourceView = draggedImageView;
                Drawable draggedDrawable = draggedImageView.getDrawable();

                // The inner swapDrawables call runs first, and its return value, cast to Uri,
                // becomes the last argument to swapTags.
                CollageUtils.swapTags(draggedImageView, dragTarget,
                        (Uri) CollageUtils.swapDrawables(imageView, sourceView, draggedDrawable, dragTarget));
                break;
        }
        return true;
    }

    @Override
    public void onResume() {
        // No slot state is reloaded here; views keep what earlier taps, edits and drops set.
        super.onResume();
    }

    /**
     * Holds the dragged view as the drag's local state, which is readable only inside the same
     * activity.
     */
    public class DragState {
        public View view;

        public DragState(View view) {
            this.view = view;
        }
    }

    public final class DragStartListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            // The clip is empty text with no payload, since the source view travels in DragState.
            // Flags 0 keep the drag inside this app, and the shadow copies the view.
            view.startDrag(ClipData.newPlainText("", ""),
                    new View.DragShadowBuilder(view),
                    new DragState(view),
                    0);
            // Consuming the long press stops the click listener from opening the editor when the
            // press ends.
            return true;
        }
    }
}
