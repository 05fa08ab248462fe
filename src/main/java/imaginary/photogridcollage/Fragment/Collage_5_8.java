/*
 * Shows five picked photos in a collage and lets the user restyle, edit and rearrange them.
 * onCreateView binds five TouchImageView slots to the first five Uris in the picker's shared list,
 * loads each one with Picasso and stores its Uri as the view's tag. The public apply and set
 * methods then change margins, corners, rotation, effects and background across all five slots at
 * once. A tap stores the slot key and Uri in CollageEditingActivity's static fields and starts
 * ImageEditActivity with request code 20, and onActivityResult reads those same fields back to
 * replace that slot. A long press starts a drag whose local state names the source view, and a
 * drop on a slot swaps the images and tags through CollageUtils.
 */
package imaginary.photogridcollage.Fragment;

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

import unnamed.ImageSlot;
import unnamed.CollageUtils;
import com.squareup.picasso.RequestCreator;
import unnamed.ImageEffects;

/**
 * The fragment is the click and drag listener for all five slots. onClick tells the slots apart by
 * view id, and onDrag works on whichever view it is passed.
 */
public class Collage_5_8 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Static, so every instance of this fragment shares it. onCreateView points it at
     * ImagePickerActivity.selectedImageUris, so the set calls in onActivityResult change that same
     * list. Indexes 0 to 4 match image1 to image5.
     */
    public static ArrayList<Uri> imageUris = new ArrayList();
    public View rootView;
    /**
     * image1 to image5 are slots 0 to 4. Their tags carry the Uri each one shows, and the keys
     * img1 to img5 name them in the shared editing state.
     */
    public TouchImageView image1;
    public TouchImageView image2;
    public TouchImageView image3;
    public TouchImageView image4;
    public TouchImageView image5;
    /**
     * Its parent's layout params must be FrameLayout.LayoutParams, because setContainerMargin
     * casts them to that type.
     */
    public LinearLayout container;
    public ImageView background;

    @Override
    public android.view.View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the framework adds the returned view to viewGroup itself.
        rootView = layoutInflater.inflate(R.layout.fragment_collage_5_8, viewGroup, false);
        // The list must hold at least five Uris, or the get(4) calls below throw
        // IndexOutOfBoundsException.
        imageUris = ImagePickerActivity.selectedImageUris;
        container = rootView.findViewById(R.id.fl_Container_Fragment);
        background = rootView.findViewById(R.id.iv_Background);

        image1 = rootView.findViewById(R.id.iv_Image1);
        // Each slot is wired the same way: a long press starts a drag, a tap opens the editor, the
        // slot accepts drops, and its drawing is clipped to its outline.
        image1.setOnLongClickListener(new LongClickDragStarter());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        image1.setClipToOutline(true);

        image2 = rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new LongClickDragStarter());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setClipToOutline(true);

        image3 = rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new LongClickDragStarter());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setClipToOutline(true);

        image4 = rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new LongClickDragStarter());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setClipToOutline(true);

        image5 = rootView.findViewById(R.id.iv_Image5);
        image5.setOnLongClickListener(new LongClickDragStarter());
        image5.setOnClickListener(this);
        image5.setOnDragListener(this);
        image5.setClipToOutline(true);


        // The Uri's string form is used as a file path, so entries must be plain paths rather than
        // content Uris. Each image is scaled to fit inside 700 by 700 pixels and keeps its aspect
        // ratio. It shows ic_add while loading and no_image if loading fails, and the null
        // callback means nothing runs when loading ends.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File((imageUris.get(0)).toString()));
        request1.resize(700, 700).centerInside();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        request1.into(image1, null);
        RequestCreator request2 = Picasso.with(getActivity()).load(new File((imageUris.get(1)).toString()));
        request2.resize(700, 700).centerInside();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(image2, null);
        RequestCreator request3 = Picasso.with(getActivity()).load(new File((imageUris.get(2)).toString()));
        request3.resize(700, 700).centerInside();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(image3, null);
        RequestCreator request4 = Picasso.with(getActivity()).load(new File((imageUris.get(3)).toString()));
        request4.resize(700, 700).centerInside();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(image4, null);
        RequestCreator request5 = Picasso.with(getActivity()).load(new File((imageUris.get(4)).toString()));
        request5.resize(700, 700).centerInside();
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        request5.into(image5, null);

        // The tags hold the Uri each slot shows. onClick hands it to the editor, and onDrag passes
        // it to CollageUtils.swapTags.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));
        image4.setTag(imageUris.get(3));
        image5.setTag(imageUris.get(4));

        return rootView;
    }


    /**
     * Passes the same margin value to every slot. TouchImageView decides how the margin is drawn.
     */
    public void applyInnerMargin(int i) {
        image1.setInnerMargin(i);
        image2.setInnerMargin(i);
        image3.setInnerMargin(i);
        image4.setInnerMargin(i);
        image5.setInnerMargin(i);
    }

    /**
     * The drawable and the color are set on the same ImageView. The color fills the view behind
     * the drawable wherever the drawable is transparent or does not cover it.
     */
    public void setBackgroundImage(int drawable, int color) {
        background.setImageResource(drawable);
        background.setBackgroundColor(color);
    }

    /**
     * The division is done on integers before the cast, so the radius is a quarter of i rounded
     * down. For example, 10 gives 2.0, and any i from 0 to 3 gives 0.0.
     */
    public void applyCornerRadius(int i) {
        image1.setCORNER_RADIUS((float) (i / 4));
        image2.setCORNER_RADIUS((float) (i / 4));
        image3.setCORNER_RADIUS((float) (i / 4));
        image4.setCORNER_RADIUS((float) (i / 4));
        image5.setCORNER_RADIUS((float) (i / 4));
    }

    /**
     * Splits i over the four sides by integer halving, so 20 gives 10 on each side and 7 gives 3.
     * The params are read, changed and set back so a new layout pass is requested.
     */
    public void setContainerMargin(int i) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) container.getLayoutParams();
        layoutParams.setMargins(i / 2, i / 2, i / 2, i / 2);
        container.setLayoutParams(layoutParams);
    }

    /**
     * Negative input becomes positive, so -30 and 30 both turn each slot 30 degrees clockwise.
     * Each slot turns about its own pivot, not the group as a whole.
     */
    public void applyRotation(int i) {
        float f = Math.abs(i);
        image1.setRotation(f);
        image2.setRotation(f);
        image3.setRotation(f);
        image4.setRotation(f);
        image5.setRotation(f);
    }

    // Applies the style with the given index to all five images
    public void applyFrameStyle(int i) {
        // Index 0 removes any effect, and 1 to 22 call the matching applyEffectN on each slot. Any
        // other value changes nothing.
        if (i == 0) {
            ImageEffects.clearEffect(image1);
            ImageEffects.clearEffect(image2);
            ImageEffects.clearEffect(image3);
            ImageEffects.clearEffect(image4);
            ImageEffects.clearEffect(image5);
        } else if (i == 1) {
            ImageEffects.applyEffect1(image1);
            ImageEffects.applyEffect1(image2);
            ImageEffects.applyEffect1(image3);
            ImageEffects.applyEffect1(image4);
            ImageEffects.applyEffect1(image5);
        } else if (i == 2) {
            ImageEffects.applyEffect2(image1);
            ImageEffects.applyEffect2(image2);
            ImageEffects.applyEffect2(image3);
            ImageEffects.applyEffect2(image4);
            ImageEffects.applyEffect2(image5);
        } else if (i == 3) {
            ImageEffects.applyEffect3(image1);
            ImageEffects.applyEffect3(image2);
            ImageEffects.applyEffect3(image3);
            ImageEffects.applyEffect3(image4);
            ImageEffects.applyEffect3(image5);
        } else if (i == 4) {
            ImageEffects.applyEffect4(image1);
            ImageEffects.applyEffect4(image2);
            ImageEffects.applyEffect4(image3);
            ImageEffects.applyEffect4(image4);
            ImageEffects.applyEffect4(image5);
        } else if (i == 5) {
            ImageEffects.applyEffect5(image1);
            ImageEffects.applyEffect5(image2);
            ImageEffects.applyEffect5(image3);
            ImageEffects.applyEffect5(image4);
            ImageEffects.applyEffect5(image5);
        } else if (i == 6) {
            ImageEffects.applyEffect6(image1);
            ImageEffects.applyEffect6(image2);
            ImageEffects.applyEffect6(image3);
            ImageEffects.applyEffect6(image4);
            ImageEffects.applyEffect6(image5);
        } else if (i == 7) {
            ImageEffects.applyEffect7(image1);
            ImageEffects.applyEffect7(image2);
            ImageEffects.applyEffect7(image3);
            ImageEffects.applyEffect7(image4);
            ImageEffects.applyEffect7(image5);
        } else if (i == 8) {
            ImageEffects.applyEffect8(image1);
            ImageEffects.applyEffect8(image2);
            ImageEffects.applyEffect8(image3);
            ImageEffects.applyEffect8(image4);
            ImageEffects.applyEffect8(image5);
        } else if (i == 9) {
            ImageEffects.applyEffect9(image1);
            ImageEffects.applyEffect9(image2);
            ImageEffects.applyEffect9(image3);
            ImageEffects.applyEffect9(image4);
            ImageEffects.applyEffect9(image5);
        } else if (i == 10) {
            ImageEffects.applyEffect10(image1);
            ImageEffects.applyEffect10(image2);
            ImageEffects.applyEffect10(image3);
            ImageEffects.applyEffect10(image4);
            ImageEffects.applyEffect10(image5);
        } else if (i == 11) {
            ImageEffects.applyEffect11(image1);
            ImageEffects.applyEffect11(image2);
            ImageEffects.applyEffect11(image3);
            ImageEffects.applyEffect11(image4);
            ImageEffects.applyEffect11(image5);
        } else if (i == 12) {
            ImageEffects.applyEffect12(image1);
            ImageEffects.applyEffect12(image2);
            ImageEffects.applyEffect12(image3);
            ImageEffects.applyEffect12(image4);
            ImageEffects.applyEffect12(image5);
        } else if (i == 13) {
            ImageEffects.applyEffect13(image1);
            ImageEffects.applyEffect13(image2);
            ImageEffects.applyEffect13(image3);
            ImageEffects.applyEffect13(image4);
            ImageEffects.applyEffect13(image5);
        } else if (i == 14) {
            ImageEffects.applyEffect14(image1);
            ImageEffects.applyEffect14(image2);
            ImageEffects.applyEffect14(image3);
            ImageEffects.applyEffect14(image4);
            ImageEffects.applyEffect14(image5);
        } else if (i == 15) {
            ImageEffects.applyEffect15(image1);
            ImageEffects.applyEffect15(image2);
            ImageEffects.applyEffect15(image3);
            ImageEffects.applyEffect15(image4);
            ImageEffects.applyEffect15(image5);
        } else if (i == 16) {
            ImageEffects.applyEffect16(image1);
            ImageEffects.applyEffect16(image2);
            ImageEffects.applyEffect16(image3);
            ImageEffects.applyEffect16(image4);
            ImageEffects.applyEffect16(image5);
        } else if (i == 17) {
            ImageEffects.applyEffect17(image1);
            ImageEffects.applyEffect17(image2);
            ImageEffects.applyEffect17(image3);
            ImageEffects.applyEffect17(image4);
            ImageEffects.applyEffect17(image5);
        } else if (i == 18) {
            ImageEffects.applyEffect18(image1);
            ImageEffects.applyEffect18(image2);
            ImageEffects.applyEffect18(image3);
            ImageEffects.applyEffect18(image4);
            ImageEffects.applyEffect18(image5);
        } else if (i == 19) {
            ImageEffects.applyEffect19(image1);
            ImageEffects.applyEffect19(image2);
            ImageEffects.applyEffect19(image3);
            ImageEffects.applyEffect19(image4);
            ImageEffects.applyEffect19(image5);
        } else if (i == 20) {
            ImageEffects.applyEffect20(image1);
            ImageEffects.applyEffect20(image2);
            ImageEffects.applyEffect20(image3);
            ImageEffects.applyEffect20(image4);
            ImageEffects.applyEffect20(image5);
        } else if (i == 21) {
            ImageEffects.applyEffect21(image1);
            ImageEffects.applyEffect21(image2);
            ImageEffects.applyEffect21(image3);
            ImageEffects.applyEffect21(image4);
            ImageEffects.applyEffect21(image5);
        } else if (i == 22) {
            ImageEffects.applyEffect22(image1);
            ImageEffects.applyEffect22(image2);
            ImageEffects.applyEffect22(image3);
            ImageEffects.applyEffect22(image4);
            ImageEffects.applyEffect22(image5);
        }
    }

    /**
     * Completes the tap-to-edit round trip started by onClick. It relies on savedImagePath still
     * naming the tapped slot and on outputUri holding the edited image.
     */
    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // -1 is Activity.RESULT_OK. A cancelled or failed edit leaves every slot and the shared
        // static fields as they were.
        if (i2 != -1) {
            return;
        }
        // 20 is the request code that onClick uses. isImageEdited must also be true before any
        // slot is replaced.
        if (i == 20 && CollageEditingActivity.isImageEdited) {
            if (CollageEditingActivity.savedImagePath.equals("img1")) {
                // Updates the shared Uri list, the shown image and the tag together, so later
                // edits and swaps see the new image. It then clears the slot key so a later result
                // without a new tap matches no slot, drops any effect, and resets the slot's entry
                // in collageImages.
                imageUris.set(0, CollageEditingActivity.outputUri);
                image1.setImageURI(CollageEditingActivity.outputUri);
                image1.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.clearEffect(image1);
                // Slot 0 goes through CollageUtils.setImageSlot. Slots 1 to 4 below set a new
                // ImageSlot directly, with their own key and 0.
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
            } else if (CollageEditingActivity.savedImagePath.equals("img5")) {
                imageUris.set(4, CollageEditingActivity.outputUri);
                image5.setImageURI(CollageEditingActivity.outputUri);
                image5.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.clearEffect(image5);
                CollageEditingActivity.collageImages.set(4, new ImageSlot("img5", 0));
            }
            // Cleared even when savedImagePath matched no slot, so the next result needs the flag
            // set again.
            CollageEditingActivity.isImageEdited = false;
        }
    }

    /**
     * Records which slot was tapped and its current Uri in the static fields that onActivityResult
     * reads back, then opens ImageEditActivity.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.savedImagePath = "img1";
                // The tag is cast to Uri, so it must hold a Uri, as onCreateView and
                // onActivityResult set it.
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
            // A click from any other view returns here, before any activity is started.
            default:
                return;
        }
        // Calling the fragment's own startActivityForResult sends the result back to this
        // fragment's onActivityResult with code 20.
        startActivityForResult(intent, 20);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Every slot receives each drag, because all five share this listener.
     */
    @Override
    public boolean onDrag(View view, DragEvent event) {
        int action = event.getAction();
        // 1 is ACTION_DRAG_STARTED. Returning true here makes the view receive the rest of the
        // drag's events, including the drop.
        if (action == 1) {
            return true;
        }
        // Only a drop (ACTION_DROP) swaps the images
        if (action != 3) {
            return true;
        }
        // view is the slot dropped on. The source comes from the DragItem that
        // LongClickDragStarter attached as local state, which is only available to drags started
        // in this activity.
        ImageView destImageView = (ImageView) view;
        View view2 = ((DragItem) event.getLocalState()).view;
        ImageView sourceImageView = (ImageView) view2;
        Drawable sourceImageDrawable = sourceImageView.getDrawable();
        // The source drawable is captured before either view is changed. The value swapDrawables
        // returns is cast to Uri and handed to swapTags along with the source and destination
        // views.
        Uri destImageUri = (Uri) CollageUtils.swapDrawables(destImageView, sourceImageView, sourceImageDrawable, view);
        CollageUtils.swapTags(sourceImageView, view, destImageUri);

        // Returning true reports the drop as handled.
        return true;
    }

    /**
     * Each slot registers its own instance, though the class holds no state.
     */
    public final class LongClickDragStarter implements View.OnLongClickListener {
        public LongClickDragStarter() {
        }

        @Override
        public boolean onLongClick(View view) {
            // The ClipData is an empty plain-text item, and the source view travels in the
            // DragItem local state that onDrag reads instead. Returning true consumes the long
            // press, so the tap handler does not also fire.
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new DragItem(view), 0);
            return true;
        }
    }

    // Local state of a drag: the view the drag started from
    public class DragItem {
        /**
         * onDrag casts this to ImageView, so only image views should start drags that carry it.
         */
        public View view;

        public DragItem(View view) {
            this.view = view;
        }
    }
}
