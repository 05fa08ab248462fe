/*
 * Shows six images in a collage grid and lets the user drag images between slots, open one for
 * editing, or restyle all slots together. onCreateView takes the shared list of picked image URIs
 * and loads its first six entries into six TouchImageView slots with Picasso. It tags each slot
 * with its URI, and the click, drop and edit-result paths read that tag. Tapping a slot writes a
 * slot marker and that URI into static fields on CollageEditingActivity and starts
 * ImageEditActivity with request code 20. onActivityResult then reads the same static fields to
 * put the edited image back into the right slot. The host calls the public setters to change
 * background, margins, corner radius, rotation and filter on every slot at once.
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

public class Collage_6_4 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Its layout params are cast to FrameLayout.LayoutParams in setContainerMargin, so that cast
     * only works while this view's parent is a FrameLayout.
     */
    public LinearLayout container;
    public ImageView background;
    public View rootView;
    /**
     * Six photo slots, filled in order from imageUris entries 0 to 5. Each slot's view tag holds
     * the Uri it currently shows.
     */
    public TouchImageView image1, image2, image3, image4, image5, image6;
    /**
     * Static, so every instance of this fragment shares it. onCreateView points it at
     * ImagePickerActivity.selectedImageUris, so the set calls in onActivityResult write into that
     * same list object.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_collage_6_4, container, false);

        // The list must hold at least six entries, because entries 0 to 5 are read below. With
        // fewer, get throws IndexOutOfBoundsException and the fragment's view is never built.
        imageUris = ImagePickerActivity.selectedImageUris;
        this.container = (LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);
        background = (ImageView) rootView.findViewById(R.id.iv_Background);

        // Each slot gets the same wiring: a long press starts a drag, a tap opens the editor, and
        // the drag listener makes the slot a drop target. setClipToOutline clips drawing to the
        // view's outline.
        image1 = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
        image1.setOnLongClickListener(new DragStartListener());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        image1.setClipToOutline(true);

        image2 = (TouchImageView) rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new DragStartListener());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setClipToOutline(true);

        image3 = (TouchImageView) rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new DragStartListener());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setClipToOutline(true);

        image4 = (TouchImageView) rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new DragStartListener());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setClipToOutline(true);

        image5 = (TouchImageView) rootView.findViewById(R.id.iv_Image5);
        image5.setOnLongClickListener(new DragStartListener());
        image5.setOnClickListener(this);
        image5.setOnDragListener(this);
        image5.setClipToOutline(true);

        image6 = (TouchImageView) rootView.findViewById(R.id.iv_Image6);
        image6.setOnLongClickListener(new DragStartListener());
        image6.setOnClickListener(this);
        image6.setOnDragListener(this);
        image6.setClipToOutline(true);

        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // centerInside keeps the aspect ratio inside a 700 by 700 box. For example, a 1400 by 1000
        // photo is decoded at 700 by 500. ic_add shows while loading and no_image shows if loading
        // fails.
        request1.resize(700, 700).centerInside();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // No callback is passed, so nothing here learns whether the load succeeded.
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

        // Tags come straight from the list, not from the load result, so a slot whose load failed
        // still carries its Uri.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));
        image4.setTag(imageUris.get(3));
        image5.setTag(imageUris.get(4));
        image6.setTag(imageUris.get(5));

        // The listeners and tags above are in place before the view is returned, so they work from
        // the first touch.
        return rootView;
    }


    /**
     * Returning true consumes the long press, so the slot's onClick does not also fire and open
     * the editor when a drag begins.
     */
    public final class DragStartListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            // The dragged view travels as local state so the drop target can swap images with it
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadow = new View.DragShadowBuilder(view);
            // Flags are 0, so this is an ordinary drag. The ClipData is empty, and the only real
            // payload is the DragItem local state.
            view.startDrag(data, shadow, new DragItem(view), 0);

            return true;
        }
    }

    /**
     * A non-static inner class, so each instance also keeps a reference to the fragment that
     * started the drag.
     */
    public class DragItem {
        public View view;

        public DragItem(View v) {
            view = v;
        }
    }

    /**
     * The resource is drawn as the image and the border colour fills the view's background behind
     * it. Transparent parts of the image therefore show that colour.
     */
    public void setBackgroundImage(int background, int borderColor) {
        this.background.setImageResource(background);
        this.background.setBackgroundColor(borderColor);
    }

    /**
     * Same as setBackgroundImage, but takes a Bitmap that is already loaded instead of a resource
     * id.
     */
    public void setBackgroundBitmap(Bitmap background, int borderColor) {
        this.background.setImageBitmap(background);
        this.background.setBackgroundColor(borderColor);
    }

    /**
     * Half the given margin goes on each of the four sides. For example, 40 gives 20 px left, top,
     * right and bottom, and an odd value such as 15 gives 7 because of integer division.
     * setLayoutParams is called again so the new margins take effect.
     */
    public void setContainerMargin(int margin) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) container.getLayoutParams();
        lp.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        container.setLayoutParams(lp);
    }

    /**
     * The same value goes unchanged to each of the six slots.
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
     * Integer division by 4 cuts the value down. For example, 30 becomes 7, and any input from 0
     * to 3 becomes 0.
     */
    public void applyCornerRadius(int cornerRadius) {
        image1.setCORNER_RADIUS(cornerRadius / 4);
        image2.setCORNER_RADIUS(cornerRadius / 4);
        image3.setCORNER_RADIUS(cornerRadius / 4);
        image4.setCORNER_RADIUS(cornerRadius / 4);
        image5.setCORNER_RADIUS(cornerRadius / 4);
        image6.setCORNER_RADIUS(cornerRadius / 4);
    }

    /**
     * Math.abs makes a negative input turn the same way as a positive one. For example, -15 and 15
     * both give 15 degrees clockwise. Each slot turns about its own pivot, which is its centre
     * unless the pivot was set elsewhere.
     */
    public void applyRotation(int rotation) {
        image1.setRotation(Math.abs(rotation));
        image2.setRotation(Math.abs(rotation));
        image3.setRotation(Math.abs(rotation));
        image4.setRotation(Math.abs(rotation));
        image5.setRotation(Math.abs(rotation));
        image6.setRotation(Math.abs(rotation));
    }

    @Override
    public void onClick(View v) {
        // Every case follows the same pattern: store the slot marker "imgN" and that slot's tag
        // Uri in static fields, then launch the editor. The fragment's own startActivityForResult
        // is used, so the result comes back to this fragment's onActivityResult. A view id not
        // listed here does nothing.
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_Image1:
                // These statics must be set before the launch, because onActivityResult reads
                // savedImagePath to choose which slot gets the edited image.
                CollageEditingActivity.savedImagePath = "img1";
                CollageEditingActivity.outputUri = (Uri) image1.getTag();

                intent = new Intent(getActivity(), ImageEditActivity.class);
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

            case R.id.iv_Image5:
                CollageEditingActivity.savedImagePath = "img5";
                CollageEditingActivity.outputUri = (Uri) image5.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;

            case R.id.iv_Image6:
                CollageEditingActivity.savedImagePath = "img6";
                CollageEditingActivity.outputUri = (Uri) image6.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
        }
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        // Returns true for every action, including ACTION_DRAG_STARTED. Per the Android drag API,
        // that is what tells the system this slot wants the rest of the drag, including
        // ACTION_DROP. Returning false at the start would mean no drop is ever delivered here.
        final int action = event.getAction();

        switch (action) {
            case DragEvent.ACTION_DRAG_STARTED:
                break;
            case DragEvent.ACTION_DRAG_ENTERED:
                break;
            case DragEvent.ACTION_DRAG_ENDED:
                break;
            case DragEvent.ACTION_DROP:
                // v is the slot being dropped on and item.view is the slot the drag started from.
                // The local-state cast assumes the drag came from DragStartListener.
                ImageView dropReplaceImg = (ImageView) v;
                DragItem item = (DragItem) event.getLocalState();
                ImageView dropImg = (ImageView) item.view;

                // Drawables are swapped first. The value swapDrawables returns is cast to Uri and
                // passed to swapTags with both views, so the tags that onClick reads change in the
                // same drop.
                Uri replaceImageUri = (Uri) CollageUtils.swapDrawables(dropReplaceImg, dropImg, dropImg.getDrawable(), v);
                CollageUtils.swapTags(dropImg, v, replaceImageUri);
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * 0 clears filters from all six slots and 1 to 22 apply the filter of that number to all six.
     * Any other value, negative or above 22, matches no branch and changes nothing.
     */
    public void applyEffect(int effectItem) {
        if (effectItem == 0) {
            ImageEffects.clearFilter(image1);
            ImageEffects.clearFilter(image2);
            ImageEffects.clearFilter(image3);
            ImageEffects.clearFilter(image4);
            ImageEffects.clearFilter(image5);
            ImageEffects.clearFilter(image6);
        } else if (effectItem == 1) {
            ImageEffects.applyFilter1(image1);
            ImageEffects.applyFilter1(image2);
            ImageEffects.applyFilter1(image3);
            ImageEffects.applyFilter1(image4);
            ImageEffects.applyFilter1(image5);
            ImageEffects.applyFilter1(image6);
        } else if (effectItem == 2) {
            ImageEffects.applyFilter2(image1);
            ImageEffects.applyFilter2(image2);
            ImageEffects.applyFilter2(image3);
            ImageEffects.applyFilter2(image4);
            ImageEffects.applyFilter2(image5);
            ImageEffects.applyFilter2(image6);
        } else if (effectItem == 3) {
            ImageEffects.applyFilter3(image1);
            ImageEffects.applyFilter3(image2);
            ImageEffects.applyFilter3(image3);
            ImageEffects.applyFilter3(image4);
            ImageEffects.applyFilter3(image5);
            ImageEffects.applyFilter3(image6);
        } else if (effectItem == 4) {
            ImageEffects.applyFilter4(image1);
            ImageEffects.applyFilter4(image2);
            ImageEffects.applyFilter4(image3);
            ImageEffects.applyFilter4(image4);
            ImageEffects.applyFilter4(image5);
            ImageEffects.applyFilter4(image6);
        } else if (effectItem == 5) {
            ImageEffects.applyFilter5(image1);
            ImageEffects.applyFilter5(image2);
            ImageEffects.applyFilter5(image3);
            ImageEffects.applyFilter5(image4);
            ImageEffects.applyFilter5(image5);
            ImageEffects.applyFilter5(image6);
        } else if (effectItem == 6) {
            ImageEffects.applyFilter6(image1);
            ImageEffects.applyFilter6(image2);
            ImageEffects.applyFilter6(image3);
            ImageEffects.applyFilter6(image4);
            ImageEffects.applyFilter6(image5);
            ImageEffects.applyFilter6(image6);
        } else if (effectItem == 7) {
            ImageEffects.applyFilter7(image1);
            ImageEffects.applyFilter7(image2);
            ImageEffects.applyFilter7(image3);
            ImageEffects.applyFilter7(image4);
            ImageEffects.applyFilter7(image5);
            ImageEffects.applyFilter7(image6);
        } else if (effectItem == 8) {
            ImageEffects.applyFilter8(image1);
            ImageEffects.applyFilter8(image2);
            ImageEffects.applyFilter8(image3);
            ImageEffects.applyFilter8(image4);
            ImageEffects.applyFilter8(image5);
            ImageEffects.applyFilter8(image6);
        } else if (effectItem == 9) {
            ImageEffects.applyFilter9(image1);
            ImageEffects.applyFilter9(image2);
            ImageEffects.applyFilter9(image3);
            ImageEffects.applyFilter9(image4);
            ImageEffects.applyFilter9(image5);
            ImageEffects.applyFilter9(image6);
        } else if (effectItem == 10) {
            ImageEffects.applyFilter10(image1);
            ImageEffects.applyFilter10(image2);
            ImageEffects.applyFilter10(image3);
            ImageEffects.applyFilter10(image4);
            ImageEffects.applyFilter10(image5);
            ImageEffects.applyFilter10(image6);
        } else if (effectItem == 11) {
            ImageEffects.applyFilter11(image1);
            ImageEffects.applyFilter11(image2);
            ImageEffects.applyFilter11(image3);
            ImageEffects.applyFilter11(image4);
            ImageEffects.applyFilter11(image5);
            ImageEffects.applyFilter11(image6);
        } else if (effectItem == 12) {
            ImageEffects.applyFilter12(image1);
            ImageEffects.applyFilter12(image2);
            ImageEffects.applyFilter12(image3);
            ImageEffects.applyFilter12(image4);
            ImageEffects.applyFilter12(image5);
            ImageEffects.applyFilter12(image6);
        } else if (effectItem == 13) {
            ImageEffects.applyFilter13(image1);
            ImageEffects.applyFilter13(image2);
            ImageEffects.applyFilter13(image3);
            ImageEffects.applyFilter13(image4);
            ImageEffects.applyFilter13(image5);
            ImageEffects.applyFilter13(image6);
        } else if (effectItem == 14) {
            ImageEffects.applyFilter14(image1);
            ImageEffects.applyFilter14(image2);
            ImageEffects.applyFilter14(image3);
            ImageEffects.applyFilter14(image4);
            ImageEffects.applyFilter14(image5);
            ImageEffects.applyFilter14(image6);
        } else if (effectItem == 15) {
            ImageEffects.applyFilter15(image1);
            ImageEffects.applyFilter15(image2);
            ImageEffects.applyFilter15(image3);
            ImageEffects.applyFilter15(image4);
            ImageEffects.applyFilter15(image5);
            ImageEffects.applyFilter15(image6);
        } else if (effectItem == 16) {
            ImageEffects.applyFilter16(image1);
            ImageEffects.applyFilter16(image2);
            ImageEffects.applyFilter16(image3);
            ImageEffects.applyFilter16(image4);
            ImageEffects.applyFilter16(image5);
            ImageEffects.applyFilter16(image6);
        } else if (effectItem == 17) {
            ImageEffects.applyFilter17(image1);
            ImageEffects.applyFilter17(image2);
            ImageEffects.applyFilter17(image3);
            ImageEffects.applyFilter17(image4);
            ImageEffects.applyFilter17(image5);
            ImageEffects.applyFilter17(image6);
        } else if (effectItem == 18) {
            ImageEffects.applyFilter18(image1);
            ImageEffects.applyFilter18(image2);
            ImageEffects.applyFilter18(image3);
            ImageEffects.applyFilter18(image4);
            ImageEffects.applyFilter18(image5);
            ImageEffects.applyFilter18(image6);
        } else if (effectItem == 19) {
            ImageEffects.applyFilter19(image1);
            ImageEffects.applyFilter19(image2);
            ImageEffects.applyFilter19(image3);
            ImageEffects.applyFilter19(image4);
            ImageEffects.applyFilter19(image5);
            ImageEffects.applyFilter19(image6);
        } else if (effectItem == 20) {
            ImageEffects.applyFilter20(image1);
            ImageEffects.applyFilter20(image2);
            ImageEffects.applyFilter20(image3);
            ImageEffects.applyFilter20(image4);
            ImageEffects.applyFilter20(image5);
            ImageEffects.applyFilter20(image6);
        } else if (effectItem == 21) {
            ImageEffects.applyFilter21(image1);
            ImageEffects.applyFilter21(image2);
            ImageEffects.applyFilter21(image3);
            ImageEffects.applyFilter21(image4);
            ImageEffects.applyFilter21(image5);
            ImageEffects.applyFilter21(image6);
        } else if (effectItem == 22) {
            ImageEffects.applyFilter22(image1);
            ImageEffects.applyFilter22(image2);
            ImageEffects.applyFilter22(image3);
            ImageEffects.applyFilter22(image4);
            ImageEffects.applyFilter22(image5);
            ImageEffects.applyFilter22(image6);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 20) {
                if (CollageEditingActivity.isImageEdited) {
                    if (CollageEditingActivity.savedImagePath.equals("img1")) {
                        imageUris.set(0, CollageEditingActivity.outputUri);
                        // setImageURI sets the image directly instead of going through Picasso, so
                        // the edited image is not resized to 700 by 700 as in onCreateView.
                        image1.setImageURI(CollageEditingActivity.outputUri);
                        // The tag is updated along with the image so that a later tap or drag uses
                        // the edited Uri.
                        image1.setTag(CollageEditingActivity.outputUri);
                        // Clearing the marker means a later result that arrives without a new tap
                        // matches no branch.
                        CollageEditingActivity.savedImagePath = "";
                        // The slot's filter is cleared after the new image is set.
                        ImageEffects.clearFilter(image1);
                        // The first slot records its entry through CollageUtils.setImageSlot with
                        // index 0. The other branches put a new ImageSlot straight into
                        // collageImages at their own index.
                        CollageUtils.setImageSlot("img1", 0, CollageEditingActivity.collageImages, 0);
                    } else if (CollageEditingActivity.savedImagePath.equals("img2")) {
                        imageUris.set(1, CollageEditingActivity.outputUri);
                        image2.setImageURI(CollageEditingActivity.outputUri);
                        image2.setTag(CollageEditingActivity.outputUri);
                        CollageEditingActivity.savedImagePath = "";
                        ImageEffects.clearFilter(image2);
                        // Writes index 1 of collageImages, the same index as imageUris, so both
                        // lists stay in step for this slot.
                        CollageEditingActivity.collageImages.set(1, new ImageSlot("img2", 0));
                    } else if (CollageEditingActivity.savedImagePath.equals("img3")) {
                        imageUris.set(2, CollageEditingActivity.outputUri);
                        image3.setImageURI(CollageEditingActivity.outputUri);
                        image3.setTag(CollageEditingActivity.outputUri);
                        CollageEditingActivity.savedImagePath = "";
                        ImageEffects.clearFilter(image3);
                        CollageEditingActivity.collageImages.set(2, new ImageSlot("img3", 0));
                    } else if (CollageEditingActivity.savedImagePath.equals("img4")) {
                        imageUris.set(3, CollageEditingActivity.outputUri);
                        image4.setImageURI(CollageEditingActivity.outputUri);
                        image4.setTag(CollageEditingActivity.outputUri);
                        CollageEditingActivity.savedImagePath = "";
                        ImageEffects.clearFilter(image4);
                        CollageEditingActivity.collageImages.set(3, new ImageSlot("img4", 0));
                    } else if (CollageEditingActivity.savedImagePath.equals("img5")) {
                        imageUris.set(4, CollageEditingActivity.outputUri);
                        image5.setImageURI(CollageEditingActivity.outputUri);
                        image5.setTag(CollageEditingActivity.outputUri);
                        CollageEditingActivity.savedImagePath = "";
                        ImageEffects.clearFilter(image5);
                        CollageEditingActivity.collageImages.set(4, new ImageSlot("img5", 0));
                    } else if (CollageEditingActivity.savedImagePath.equals("img6")) {
                        imageUris.set(5, CollageEditingActivity.outputUri);
                        image6.setImageURI(CollageEditingActivity.outputUri);
                        image6.setTag(CollageEditingActivity.outputUri);
                        CollageEditingActivity.savedImagePath = "";
                        ImageEffects.clearFilter(image6);
                        CollageEditingActivity.collageImages.set(5, new ImageSlot("img6", 0));
                    }

                    // Reset even when no branch matched, so the flag does not carry into a later
                    // result.
                    CollageEditingActivity.isImageEdited = false;
                }
            }
        }
    }

    @Override
    public void onResume() {
        // Only calls through to Fragment.onResume; nothing is reloaded when the fragment resumes.
        super.onResume();
    }
}
