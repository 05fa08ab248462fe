/*
 * Shows six user-picked photos in one fixed collage layout and lets the user edit or rearrange
 * them, while the host screen restyles them through public setters. onCreateView loads the first
 * six Uris of the picker's shared list into six TouchImageViews and stores each Uri as that view's
 * tag. A click records the slot name and its Uri in static fields of CollageEditingActivity, then
 * starts ImageEditActivity. onActivityResult reads those same fields back to put the edited image
 * into the right slot. A long press starts a drag that carries a DragItem, and a drop on another
 * slot hands both views to CollageUtils.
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

public class Collage_6_8 extends Fragment implements View.OnClickListener, View.OnDragListener {
    /**
     * Static, so every instance of this fragment shares one list. onCreateView points it at the
     * picker's own list object, so the set calls in onActivityResult also change
     * ImagePickerActivity.selectedImageUris.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    /**
     * Its margins are changed by setContainerMargin, which only works if its layout params are
     * FrameLayout.LayoutParams.
     */
    public LinearLayout container;
    /**
     * The six slots in layout order. Index i of imageUris belongs to image(i+1), and each slot's
     * tag holds the Uri it currently shows.
     */
    public TouchImageView image1, image2, image3, image4, image5, image6;
    /**
     * Drawn behind the slots. Both background setters give it an image and a background color.
     */
    public ImageView backgroundView;
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_collage_6_8, container, false);

        // The list must hold at least six entries here. Otherwise the get(0) to get(5) calls below
        // throw IndexOutOfBoundsException.
        imageUris = ImagePickerActivity.selectedImageUris;

        this.container = rootView.findViewById(R.id.fl_Container_Fragment);

        backgroundView = rootView.findViewById(R.id.iv_Background);

        // Every slot gets the same wiring: a long press starts a drag, a click opens the editor,
        // the slot accepts drops, and its content is clipped to its outline.
        image1 = rootView.findViewById(R.id.iv_Image1);
        image1.setOnLongClickListener(new DragStartListener());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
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

        image5 = rootView.findViewById(R.id.iv_Image5);
        image5.setOnLongClickListener(new DragStartListener());
        image5.setOnClickListener(this);
        image5.setOnDragListener(this);
        image5.setClipToOutline(true);

        image6 = rootView.findViewById(R.id.iv_Image6);
        image6.setOnLongClickListener(new DragStartListener());
        image6.setOnClickListener(this);
        image6.setOnDragListener(this);
        image6.setClipToOutline(true);

        // The Uri's string form is used as a file path. resize(700, 700).centerInside() scales the
        // image to fit inside a 700 by 700 box with its aspect ratio kept. The add icon shows
        // while loading and the no-image drawable shows on failure. Passing null to into means no
        // completion callback.
        Picasso picasso = Picasso.with(getActivity());
        Uri uri = (imageUris.get(0));
        RequestCreator requestCreator = picasso.load(new File(uri.toString()));
        requestCreator.resize(700, 700).centerInside();
        requestCreator.placeholder(R.drawable.ic_add);
        requestCreator.error(R.drawable.no_image);
        requestCreator.into(image1, null);
        // The next five requests repeat the same settings for indexes 1 to 5, one per slot.
        RequestCreator requestCreator1 = Picasso.with(getActivity()).load(new File((imageUris.get(1)).toString()));
        requestCreator1.resize(700, 700).centerInside();
        requestCreator1.placeholder(R.drawable.ic_add);
        requestCreator1.error(R.drawable.no_image);
        requestCreator1.into(image2, null);
        RequestCreator requestCreator2 = Picasso.with(getActivity()).load(new File((imageUris.get(2)).toString()));
        requestCreator2.resize(700, 700).centerInside();
        requestCreator2.placeholder(R.drawable.ic_add);
        requestCreator2.error(R.drawable.no_image);
        requestCreator2.into(image3, null);
        RequestCreator requestCreator3 = Picasso.with(getActivity()).load(new File((imageUris.get(3)).toString()));
        requestCreator3.resize(700, 700).centerInside();
        requestCreator3.placeholder(R.drawable.ic_add);
        requestCreator3.error(R.drawable.no_image);
        requestCreator3.into(image4, null);
        RequestCreator requestCreator4 = Picasso.with(getActivity()).load(new File((imageUris.get(4)).toString()));
        requestCreator4.resize(700, 700).centerInside();
        requestCreator4.placeholder(R.drawable.ic_add);
        requestCreator4.error(R.drawable.no_image);
        requestCreator4.into(image5, null);
        RequestCreator requestCreator5 = Picasso.with(getActivity()).load(new File((imageUris.get(5)).toString()));
        requestCreator5.resize(700, 700).centerInside();
        requestCreator5.placeholder(R.drawable.ic_add);
        requestCreator5.error(R.drawable.no_image);
        requestCreator5.into(image6, null);

        // The tags are the Uris the rest of the class relies on. onClick hands them to the editor,
        // and swapTags moves them on a drop.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));
        image4.setTag(imageUris.get(3));
        image5.setTag(imageUris.get(4));
        image6.setTag(imageUris.get(5));

        return rootView;
    }

    /**
     * Integer division happens before the float conversion. For example, 10 gives 2.0 and 3 gives
     * 0.0. Every slot gets the same radius.
     */
    public void setCornerRadius(int cornerRadius) {
        float finalCornerRadius = cornerRadius/4;
        image1.setCORNER_RADIUS(finalCornerRadius);
        image2.setCORNER_RADIUS(finalCornerRadius);
        image3.setCORNER_RADIUS(finalCornerRadius);
        image4.setCORNER_RADIUS(finalCornerRadius);
        image5.setCORNER_RADIUS(finalCornerRadius);
        image6.setCORNER_RADIUS(finalCornerRadius);
    }

    /**
     * 0 clears all six slots. Values 1 to 22 apply the ImageEffects method with that number to
     * every slot. Any other value changes nothing.
     */
    public void applyEffect(int effect) {
        if (effect == 0) {
            ImageEffects.clearEffect(image1);
            ImageEffects.clearEffect(image2);
            ImageEffects.clearEffect(image3);
            ImageEffects.clearEffect(image4);
            ImageEffects.clearEffect(image5);
            ImageEffects.clearEffect(image6);
        } else if (effect == 1) {
            ImageEffects.effect1(image1);
            ImageEffects.effect1(image2);
            ImageEffects.effect1(image3);
            ImageEffects.effect1(image4);
            ImageEffects.effect1(image5);
            ImageEffects.effect1(image6);
        } else if (effect == 2) {
            ImageEffects.effect2(image1);
            ImageEffects.effect2(image2);
            ImageEffects.effect2(image3);
            ImageEffects.effect2(image4);
            ImageEffects.effect2(image5);
            ImageEffects.effect2(image6);
        } else if (effect == 3) {
            ImageEffects.effect3(image1);
            ImageEffects.effect3(image2);
            ImageEffects.effect3(image3);
            ImageEffects.effect3(image4);
            ImageEffects.effect3(image5);
            ImageEffects.effect3(image6);
        } else if (effect == 4) {
            ImageEffects.effect4(image1);
            ImageEffects.effect4(image2);
            ImageEffects.effect4(image3);
            ImageEffects.effect4(image4);
            ImageEffects.effect4(image5);
            ImageEffects.effect4(image6);
        } else if (effect == 5) {
            ImageEffects.effect5(image1);
            ImageEffects.effect5(image2);
            ImageEffects.effect5(image3);
            ImageEffects.effect5(image4);
            ImageEffects.effect5(image5);
            ImageEffects.effect5(image6);
        } else if (effect == 6) {
            ImageEffects.effect6(image1);
            ImageEffects.effect6(image2);
            ImageEffects.effect6(image3);
            ImageEffects.effect6(image4);
            ImageEffects.effect6(image5);
            ImageEffects.effect6(image6);
        } else if (effect == 7) {
            ImageEffects.effect7(image1);
            ImageEffects.effect7(image2);
            ImageEffects.effect7(image3);
            ImageEffects.effect7(image4);
            ImageEffects.effect7(image5);
            ImageEffects.effect7(image6);
        } else if (effect == 8) {
            ImageEffects.effect8(image1);
            ImageEffects.effect8(image2);
            ImageEffects.effect8(image3);
            ImageEffects.effect8(image4);
            ImageEffects.effect8(image5);
            ImageEffects.effect8(image6);
        } else if (effect == 9) {
            ImageEffects.effect9(image1);
            ImageEffects.effect9(image2);
            ImageEffects.effect9(image3);
            ImageEffects.effect9(image4);
            ImageEffects.effect9(image5);
            ImageEffects.effect9(image6);
        } else if (effect == 10) {
            ImageEffects.effect10(image1);
            ImageEffects.effect10(image2);
            ImageEffects.effect10(image3);
            ImageEffects.effect10(image4);
            ImageEffects.effect10(image5);
            ImageEffects.effect10(image6);
        } else if (effect == 11) {
            ImageEffects.effect11(image1);
            ImageEffects.effect11(image2);
            ImageEffects.effect11(image3);
            ImageEffects.effect11(image4);
            ImageEffects.effect11(image5);
            ImageEffects.effect11(image6);
        } else if (effect == 12) {
            ImageEffects.effect12(image1);
            ImageEffects.effect12(image2);
            ImageEffects.effect12(image3);
            ImageEffects.effect12(image4);
            ImageEffects.effect12(image5);
            ImageEffects.effect12(image6);
        } else if (effect == 13) {
            ImageEffects.effect13(image1);
            ImageEffects.effect13(image2);
            ImageEffects.effect13(image3);
            ImageEffects.effect13(image4);
            ImageEffects.effect13(image5);
            ImageEffects.effect13(image6);
        } else if (effect == 14) {
            ImageEffects.effect14(image1);
            ImageEffects.effect14(image2);
            ImageEffects.effect14(image3);
            ImageEffects.effect14(image4);
            ImageEffects.effect14(image5);
            ImageEffects.effect14(image6);
        } else if (effect == 15) {
            ImageEffects.effect15(image1);
            ImageEffects.effect15(image2);
            ImageEffects.effect15(image3);
            ImageEffects.effect15(image4);
            ImageEffects.effect15(image5);
            ImageEffects.effect15(image6);
        } else if (effect == 16) {
            ImageEffects.effect16(image1);
            ImageEffects.effect16(image2);
            ImageEffects.effect16(image3);
            ImageEffects.effect16(image4);
            ImageEffects.effect16(image5);
            ImageEffects.effect16(image6);
        } else if (effect == 17) {
            ImageEffects.effect17(image1);
            ImageEffects.effect17(image2);
            ImageEffects.effect17(image3);
            ImageEffects.effect17(image4);
            ImageEffects.effect17(image5);
            ImageEffects.effect17(image6);
        } else if (effect == 18) {
            ImageEffects.effect18(image1);
            ImageEffects.effect18(image2);
            ImageEffects.effect18(image3);
            ImageEffects.effect18(image4);
            ImageEffects.effect18(image5);
            ImageEffects.effect18(image6);
        } else if (effect == 19) {
            ImageEffects.effect19(image1);
            ImageEffects.effect19(image2);
            ImageEffects.effect19(image3);
            ImageEffects.effect19(image4);
            ImageEffects.effect19(image5);
            ImageEffects.effect19(image6);
        } else if (effect == 20) {
            ImageEffects.effect20(image1);
            ImageEffects.effect20(image2);
            ImageEffects.effect20(image3);
            ImageEffects.effect20(image4);
            ImageEffects.effect20(image5);
            ImageEffects.effect20(image6);
        } else if (effect == 21) {
            ImageEffects.effect21(image1);
            ImageEffects.effect21(image2);
            ImageEffects.effect21(image3);
            ImageEffects.effect21(image4);
            ImageEffects.effect21(image5);
            ImageEffects.effect21(image6);
        } else if (effect == 22) {
            ImageEffects.effect22(image1);
            ImageEffects.effect22(image2);
            ImageEffects.effect22(image3);
            ImageEffects.effect22(image4);
            ImageEffects.effect22(image5);
            ImageEffects.effect22(image6);
        }
    }

    /**
     * Forwards the same value unchanged to each slot's own inner margin.
     */
    public void setInnerMargin(int innerMargin) {
        image1.setInnerMargin(innerMargin);
        image2.setInnerMargin(innerMargin);
        image3.setInnerMargin(innerMargin);
        image4.setInnerMargin(innerMargin);
        image5.setInnerMargin(innerMargin);
        image6.setInnerMargin(innerMargin);
    }

    /**
     * The resource is set as the view's image, and the color as its background behind that image.
     */
    public void setBackground(int drawable, int color) {
        backgroundView.setImageResource(drawable);
        backgroundView.setBackgroundColor(color);
    }

    /**
     * Same as setBackground, but with a bitmap instead of a resource id.
     */
    public void setBackgroundBitmap(Bitmap bitmap, int color) {
        backgroundView.setImageBitmap(bitmap);
        backgroundView.setBackgroundColor(color);
    }

    /**
     * Half the value goes on each side, so opposite sides together inset by about the full margin.
     * For example, 25 gives 12 per side by integer division. Setting the params again makes the
     * container lay itself out with them.
     */
    public void setContainerMargin(int margin) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        params.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        container.setLayoutParams(params);
    }

    /**
     * The sign is dropped, so -30 and 30 both turn every slot 30 degrees clockwise.
     */
    public void setImageRotation(int degree) {
        image1.setRotation(Math.abs(degree));
        image2.setRotation(Math.abs(degree));
        image3.setRotation(Math.abs(degree));
        image4.setRotation(Math.abs(degree));
        image5.setRotation(Math.abs(degree));
        image6.setRotation(Math.abs(degree));
    }

    // Request code 20 is the ImageEditActivity started from onClick.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled edits and other request codes leave every slot
        // unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            // The flag must be set for anything to change. It is cleared at the end of this block
            // whether or not a slot name matched.
            if (CollageEditingActivity.isImageEdited) {
                // onClick stored the slot name before starting the editor, and outputUri now holds
                // the result. The list entry, the shown image and the tag are all updated so that
                // they stay in step.
                if (CollageEditingActivity.savedImagePath.equals("img1")) {
                    imageUris.set(0, CollageEditingActivity.outputUri);
                    image1.setImageURI(CollageEditingActivity.outputUri);
                    image1.setTag(CollageEditingActivity.outputUri);
                    // Resetting the name keeps a later result from being applied to this slot
                    // again. Clearing the effect leaves the new image shown plain.
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.clearEffect(image1);
                    // Slot 1 records its entry through CollageUtils.setImageSlot. Slots 2 to 6
                    // build an ImageSlot with the slot name and 0 and store it at their index
                    // themselves.
                    CollageUtils.setImageSlot("img1", 0, CollageEditingActivity.collageImages, 0);
                } else if (CollageEditingActivity.savedImagePath.equals("img2")) {
                    imageUris.set(1, CollageEditingActivity.outputUri);
                    image2.setImageURI(CollageEditingActivity.outputUri);
                    image2.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.clearEffect(image2);
                    ImageSlot imageSlot = new ImageSlot("img2",0);
                    CollageEditingActivity.collageImages.set(1, imageSlot);
                } else if (CollageEditingActivity.savedImagePath.equals("img3")) {
                    imageUris.set(2, CollageEditingActivity.outputUri);
                    image3.setImageURI(CollageEditingActivity.outputUri);
                    image3.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.clearEffect(image3);
                    ImageSlot imageSlot = new ImageSlot("img3",0);
                    CollageEditingActivity.collageImages.set(2, imageSlot);
                } else if (CollageEditingActivity.savedImagePath.equals("img4")) {
                    imageUris.set(3, CollageEditingActivity.outputUri);
                    image4.setImageURI(CollageEditingActivity.outputUri);
                    image4.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.clearEffect(image4);
                    ImageSlot imageSlot = new ImageSlot("img4",0);
                    CollageEditingActivity.collageImages.set(3, imageSlot);
                } else if (CollageEditingActivity.savedImagePath.equals("img5")) {
                    imageUris.set(4, CollageEditingActivity.outputUri);
                    image5.setImageURI(CollageEditingActivity.outputUri);
                    image5.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.clearEffect(image5);
                    ImageSlot imageSlot = new ImageSlot("img5",0);
                    CollageEditingActivity.collageImages.set(4, imageSlot);

                } else if (CollageEditingActivity.savedImagePath.equals("img6")) {
                    imageUris.set(5, CollageEditingActivity.outputUri);
                    image6.setImageURI(CollageEditingActivity.outputUri);
                    image6.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.clearEffect(image6);
                    ImageSlot imageSlot = new ImageSlot("img6",0);
                    CollageEditingActivity.collageImages.set(5, imageSlot);
                }
                // Cleared so the next RESULT_OK for request 20 does nothing unless the editor sets
                // it again.
                CollageEditingActivity.isImageEdited = false;
            }
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // The case labels are the six slot ids. Any other view returns without starting anything.
        switch (view.getId()) {
            case R.id.iv_Image1:
                // These two static fields are how the editor and onActivityResult learn which slot
                // is being edited and which image it starts from.
                CollageEditingActivity.savedImagePath = "img1";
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
            default:
                return;
        }
        // One request code covers all six slots, because the slot is found from savedImagePath
        // rather than from the code.
        startActivityForResult(intent, 20);
    }

    // On drop, hands the drop target and the view carried by the drag to CollageUtils.
    @Override
    public boolean onDrag(View view, DragEvent event) {
        // 1 is DragEvent.ACTION_DRAG_STARTED and 3 is DragEvent.ACTION_DROP.
        int action = event.getAction();
        switch (action) {
            // Returning true on drag start is what keeps this view receiving the later events of
            // the drag, including the drop.
            case 1:
                return true;
            case 3:
                // view is the slot under the drop point. The local state's view is the slot that
                // was long-pressed.
                ImageView draggedImageView = (ImageView) view;
                // The cast to DragItem assumes the drag was started by DragStartListener.
                ImageView targetImageView = (ImageView) ((DragItem) event.getLocalState()).view;
                // The value swapDrawables returns is cast to Uri and passed to swapTags as its
                // third argument, so the images and the tags change together.
                CollageUtils.swapTags(targetImageView, (View) view, (Uri) CollageUtils.swapDrawables(draggedImageView, targetImageView, targetImageView.getDrawable(), (View) view));
                return true;
            // Other drag events such as entered, exited and ended are accepted with no action.
            default:
                return true;
        }
    }

    @Override
    public void onResume() {
        // Nothing is reloaded on resume. Slots keep whatever the last drop or edit put in them.
        super.onResume();
    }

    /**
     * Attached to each of the six slots, so any of them can be the source of a drag.
     */
    public final class DragStartListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View view) {
            // The clip data is empty plain text, because the source view travels as local state in
            // a DragItem and onDrag reads it from there. The shadow is a snapshot of the pressed
            // view.
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new DragItem(view), 0);
            // Returning true consumes the long press, so the click that opens the editor does not
            // also fire when the finger lifts.
            return true;
        }
    }

    // Local state of a drag: the view that was long-pressed.
    public class DragItem {
        /**
         * Read in onDrag as the source slot, so a drop knows which view to exchange with.
         */
        public View view;

        public DragItem(View view) {
            this.view = view;
        }
    }
}
