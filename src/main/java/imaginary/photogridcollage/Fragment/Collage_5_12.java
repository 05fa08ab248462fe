/*
 * Shows a five-slot photo collage and lets the user edit, rearrange and restyle its slots. Each
 * slot is a TouchImageView whose tag holds the Uri it currently shows. A tap writes the slot id
 * and that Uri into static fields of CollageEditingActivity and opens ImageEditActivity. The
 * returned result puts the new Uri back into the same slot. A long press starts a drag whose local
 * state names the source view, and a drop swaps drawables and tags through CollageUtils. The host
 * calls the public setters to change the background, margins, effects, corners and rotation of all
 * five slots together.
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

/**
 * This fragment is both the click listener and the drag listener for all five slots, so both
 * handlers tell the slots apart by the view they receive.
 */
public class Collage_5_12 extends Fragment implements View.OnClickListener, View.OnDragListener {
    public View rootView;
    public LinearLayout llContainer;
    public ImageView ivBackground;

    public TouchImageView iVImage1, iVImage2, iVImage3, iVImage4, iVImage5;
    /**
     * Static, so it is shared by every instance. onCreateView points it at the picker's list and
     * reads indexes 0 to 4, so that list must hold at least five entries or get throws
     * IndexOutOfBoundsException.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results from the edit screen started in onClick (request code 20) are handled, and
        // only while the isImageEdited flag is set. A cancelled edit leaves every slot as it was.
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.isImageEdited) {
            // The slot id written in onClick picks the branch and the list index. For example,
            // "img3" updates index 2 of imageUris and iVImage3. An id matching no branch changes
            // no slot, but the flag below is still cleared.
            if (CollageEditingActivity.savedImagePath.equals("img1")) {
                // imageUris refers to the picker's list, so set here also changes
                // ImagePickerActivity.selectedImageUris.
                imageUris.set(0, CollageEditingActivity.outputUri);
                iVImage1.setImageURI(CollageEditingActivity.outputUri);
                // The tag must follow the new image, because the next tap on this slot hands the
                // tag to the editor.
                iVImage1.setTag(CollageEditingActivity.outputUri);
                // Clearing the id means a later result without a new tap matches no branch.
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.resetEffect(iVImage1);
                // Slot one is recorded through CollageUtils.setImageSlot with the shared
                // collageImages list. The other branches put a new ImageSlot at their index
                // directly.
                CollageUtils.setImageSlot("img1", 0, CollageEditingActivity.collageImages, 0);
            } else if (CollageEditingActivity.savedImagePath.equals("img2")) {
                imageUris.set(1, CollageEditingActivity.outputUri);
                iVImage2.setImageURI(CollageEditingActivity.outputUri);
                iVImage2.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.resetEffect(iVImage2);
                // set replaces an existing element, so collageImages must already hold an entry at
                // each index from 0 to 4.
                CollageEditingActivity.collageImages.set(1, new ImageSlot("img2", 0));
            } else if (CollageEditingActivity.savedImagePath.equals("img3")) {
                imageUris.set(2, CollageEditingActivity.outputUri);
                iVImage3.setImageURI(CollageEditingActivity.outputUri);
                iVImage3.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.resetEffect(iVImage3);
                CollageEditingActivity.collageImages.set(2, new ImageSlot("img3", 0));
            } else if (CollageEditingActivity.savedImagePath.equals("img4")) {
                imageUris.set(3, CollageEditingActivity.outputUri);
                iVImage4.setImageURI(CollageEditingActivity.outputUri);
                iVImage4.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.resetEffect(iVImage4);
                CollageEditingActivity.collageImages.set(3, new ImageSlot("img4", 0));
            } else if (CollageEditingActivity.savedImagePath.equals("img5")) {
                imageUris.set(4, CollageEditingActivity.outputUri);
                iVImage5.setImageURI(CollageEditingActivity.outputUri);
                iVImage5.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.resetEffect(iVImage5);
                CollageEditingActivity.collageImages.set(4, new ImageSlot("img5", 0));
            }

            // The flag is cleared only on the handled path, so a cancelled result leaves it as it
            // was.
            CollageEditingActivity.isImageEdited = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it to the container.
        rootView = inflater.inflate(R.layout.fragment_collage_5_12, container, false);
        // The reference is copied, not the list, so this fragment and the picker share one list
        // object.
        imageUris = ImagePickerActivity.selectedImageUris;
        llContainer = (LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);
        ivBackground = (ImageView) rootView.findViewById(R.id.iv_Background);
        iVImage1 = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
        // Each slot gets its own DragStarter for long press, this fragment for taps and the drag
        // listener so it can accept drops.
        iVImage1.setOnLongClickListener(new DragStarter());
        iVImage1.setOnClickListener(this);
        iVImage1.setOnDragListener(this);
        // Clipping to the outline keeps the slot's drawing inside its view outline.
        iVImage1.setClipToOutline(true);
        iVImage2 = (TouchImageView) rootView.findViewById(R.id.iv_Image2);
        iVImage2.setOnLongClickListener(new DragStarter());
        iVImage2.setOnClickListener(this);
        iVImage2.setOnDragListener(this);
        iVImage2.setClipToOutline(true);
        iVImage3 = (TouchImageView) rootView.findViewById(R.id.iv_Image3);
        iVImage3.setOnLongClickListener(new DragStarter());
        iVImage3.setOnClickListener(this);
        iVImage3.setOnDragListener(this);
        iVImage3.setClipToOutline(true);
        iVImage4 = (TouchImageView) rootView.findViewById(R.id.iv_Image4);
        iVImage4.setOnLongClickListener(new DragStarter());
        iVImage4.setOnClickListener(this);
        iVImage4.setOnDragListener(this);
        iVImage4.setClipToOutline(true);
        iVImage5 = (TouchImageView) rootView.findViewById(R.id.iv_Image5);
        iVImage5.setOnLongClickListener(new DragStarter());
        iVImage5.setOnClickListener(this);
        iVImage5.setOnDragListener(this);
        iVImage5.setClipToOutline(true);

        // The Uri's string form is used as a file path, so entries must be plain paths for the
        // load to find a file. A string naming no file shows the error drawable.
        RequestCreator request1 = Picasso.with(getActivity())
                .load(new File(imageUris.get(0).toString()));
        // centerInside with resize scales the image to fit inside 700 by 700 and keeps its aspect
        // ratio. For example, a 2800 by 1400 photo becomes 700 by 350.
        request1.resize(700, 700).centerInside();
        // The placeholder shows while loading and the error drawable if the load fails. The same
        // settings repeat for the other four slots.
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // A null callback means nothing is notified when the load ends.
        request1.into(iVImage1, null);
        RequestCreator request2 = Picasso.with(getActivity())
                .load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700).centerInside();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(iVImage2, null);
        RequestCreator request3 = Picasso.with(getActivity())
                .load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700).centerInside();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(iVImage3, null);
        RequestCreator request4 = Picasso.with(getActivity())
                .load(new File(imageUris.get(3).toString()));
        request4.resize(700, 700).centerInside();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(iVImage4, null);
        RequestCreator request5 = Picasso.with(getActivity())
                .load(new File(imageUris.get(4).toString()));
        request5.resize(700, 700).centerInside();
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        request5.into(iVImage5, null);

        // The tags start equal to the list entries. From here on, onClick reads the tag and not
        // imageUris, and a drop swaps tags between slots.
        iVImage1.setTag(imageUris.get(0));
        iVImage2.setTag(imageUris.get(1));
        iVImage3.setTag(imageUris.get(2));
        iVImage4.setTag(imageUris.get(3));
        iVImage5.setTag(imageUris.get(4));

        return rootView;
    }


    @Override
    public void onResume() {
        // Only calls through to the framework. No state is refreshed on resume.
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // Stays null only on the default branch, which returns before startActivityForResult is
        // called.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.iv_Image1:
                // The slot id and the slot's current Uri go through static fields, not intent
                // extras. onActivityResult reads the same fields to find the slot to update.
                CollageEditingActivity.savedImagePath = "img1";
                CollageEditingActivity.outputUri = (Uri) iVImage1.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.savedImagePath = "img2";
                CollageEditingActivity.outputUri = (Uri) iVImage2.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.savedImagePath = "img3";
                CollageEditingActivity.outputUri = (Uri) iVImage3.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.savedImagePath = "img4";
                CollageEditingActivity.outputUri = (Uri) iVImage4.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image5:
                CollageEditingActivity.savedImagePath = "img5";
                CollageEditingActivity.outputUri = (Uri) iVImage5.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            default:
                return;
        }

        // Request code 20 is the one onActivityResult checks for.
        startActivityForResult(intent, 20);
    }

    /**
     * Long-press handler shared by all five slots. It starts a system drag from whichever view was
     * pressed.
     */
    public final class DragStarter implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            // The clip data is empty. The real payload is the DragData local state, which only
            // drag listeners in this same activity can read.
            ClipData dragData = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadow = new View.DragShadowBuilder(v);
            // The pressed view is passed as both shadow source and local state, so the drop
            // handler knows where the image came from.
            v.startDrag(dragData, shadow, new DragData(v), 0);
            // Returning true consumes the long press, so no click follows it and the editor does
            // not open.
            return true;
        }
    }

    /**
     * Carries the drag's source view from onLongClick to the drop handler.
     */
    public class DragData {
        public View view;

        public DragData(View view) {
            this.view = view;
        }
    }


    @Override
    public boolean onDrag(View v, DragEvent event) {
        // Returning true for every event, including ACTION_DRAG_STARTED, makes each slot register
        // for the rest of the drag and so accept drops. Dropping a slot on itself also reaches
        // ACTION_DROP.
        int action = event.getAction();
        switch (action) {
            case DragEvent.ACTION_DRAG_STARTED:
                // Do nothing
                break;

            case DragEvent.ACTION_DRAG_ENTERED:
                break;

            case DragEvent.ACTION_DRAG_EXITED:
                break;

            case DragEvent.ACTION_DROP:
                // The local state is cast to DragData, so this assumes each drag reaching these
                // views was started by DragStarter.
                ImageView target = (ImageView) v;
                DragData dragData = (DragData) event.getLocalState();
                ImageView source = (ImageView) dragData.view;
                // swapDrawables runs first. Its return value is cast to Uri and passed to swapTags
                // along with the two views.
                CollageUtils.swapTags(source, v,
                        (Uri) CollageUtils.swapDrawables(target, source, source.getDrawable(), v));
                break;

            case DragEvent.ACTION_DRAG_ENDED:
            default:
                break;
        }
        return true;
    }

    public void setBackgroundImage(int backgroundDrawable, int code) {
        // Both an image and a background colour are set on the same view. The colour is drawn
        // behind the image and shows through any transparent parts.
        ivBackground.setImageResource(backgroundDrawable);
        ivBackground.setBackgroundColor(code);
    }

    public void setBackgroundBitmap(Bitmap backgroundBitmap, int code) {
        ivBackground.setImageBitmap(backgroundBitmap);
        ivBackground.setBackgroundColor(code);
    }

    public void setContainerMargin(int margin) {
        // The cast requires the container's parent to be a FrameLayout, or a ClassCastException is
        // thrown.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)
                llContainer.getLayoutParams();
        // Half the value goes on each side, so opposite edges add back to about the full margin.
        // Integer division drops odd remainders: 20 gives 10 per side, 5 gives 2.
        layoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        llContainer.setLayoutParams(layoutParams);
    }

    /**
     * 0 resets all five slots and 1 to 22 apply the matching ImageEffects method to each slot. Any
     * other value changes nothing.
     */
    public void applyEffect(int selection) {
        if (selection == 0) {
            ImageEffects.resetEffect(iVImage1);
            ImageEffects.resetEffect(iVImage2);
            ImageEffects.resetEffect(iVImage3);
            ImageEffects.resetEffect(iVImage4);
            ImageEffects.resetEffect(iVImage5);
        } else if (selection == 1) {
            ImageEffects.applyEffect1(iVImage1);
            ImageEffects.applyEffect1(iVImage2);
            ImageEffects.applyEffect1(iVImage3);
            ImageEffects.applyEffect1(iVImage4);
            ImageEffects.applyEffect1(iVImage5);
        } else if (selection == 2) {
            ImageEffects.applyEffect2(iVImage1);
            ImageEffects.applyEffect2(iVImage2);
            ImageEffects.applyEffect2(iVImage3);
            ImageEffects.applyEffect2(iVImage4);
            ImageEffects.applyEffect2(iVImage5);
        } else if (selection == 3) {
            ImageEffects.applyEffect3(iVImage1);
            ImageEffects.applyEffect3(iVImage2);
            ImageEffects.applyEffect3(iVImage3);
            ImageEffects.applyEffect3(iVImage4);
            ImageEffects.applyEffect3(iVImage5);
        } else if (selection == 4) {
            ImageEffects.applyEffect4(iVImage1);
            ImageEffects.applyEffect4(iVImage2);
            ImageEffects.applyEffect4(iVImage3);
            ImageEffects.applyEffect4(iVImage4);
            ImageEffects.applyEffect4(iVImage5);
        } else if (selection == 5) {
            ImageEffects.applyEffect5(iVImage1);
            ImageEffects.applyEffect5(iVImage2);
            ImageEffects.applyEffect5(iVImage3);
            ImageEffects.applyEffect5(iVImage4);
            ImageEffects.applyEffect5(iVImage5);
        } else if (selection == 6) {
            ImageEffects.applyEffect6(iVImage1);
            ImageEffects.applyEffect6(iVImage2);
            ImageEffects.applyEffect6(iVImage3);
            ImageEffects.applyEffect6(iVImage4);
            ImageEffects.applyEffect6(iVImage5);
        } else if (selection == 7) {
            ImageEffects.applyEffect7(iVImage1);
            ImageEffects.applyEffect7(iVImage2);
            ImageEffects.applyEffect7(iVImage3);
            ImageEffects.applyEffect7(iVImage4);
            ImageEffects.applyEffect7(iVImage5);
        } else if (selection == 8) {
            ImageEffects.applyEffect8(iVImage1);
            ImageEffects.applyEffect8(iVImage2);
            ImageEffects.applyEffect8(iVImage3);
            ImageEffects.applyEffect8(iVImage4);
            ImageEffects.applyEffect8(iVImage5);
        } else if (selection == 9) {
            ImageEffects.applyEffect9(iVImage1);
            ImageEffects.applyEffect9(iVImage2);
            ImageEffects.applyEffect9(iVImage3);
            ImageEffects.applyEffect9(iVImage4);
            ImageEffects.applyEffect9(iVImage5);
        } else if (selection == 10) {
            ImageEffects.applyEffect10(iVImage1);
            ImageEffects.applyEffect10(iVImage2);
            ImageEffects.applyEffect10(iVImage3);
            ImageEffects.applyEffect10(iVImage4);
            ImageEffects.applyEffect10(iVImage5);
        } else if (selection == 11) {
            ImageEffects.applyEffect11(iVImage1);
            ImageEffects.applyEffect11(iVImage2);
            ImageEffects.applyEffect11(iVImage3);
            ImageEffects.applyEffect11(iVImage4);
            ImageEffects.applyEffect11(iVImage5);
        } else if (selection == 12) {
            ImageEffects.applyEffect12(iVImage1);
            ImageEffects.applyEffect12(iVImage2);
            ImageEffects.applyEffect12(iVImage3);
            ImageEffects.applyEffect12(iVImage4);
            ImageEffects.applyEffect12(iVImage5);
        } else if (selection == 13) {
            ImageEffects.applyEffect13(iVImage1);
            ImageEffects.applyEffect13(iVImage2);
            ImageEffects.applyEffect13(iVImage3);
            ImageEffects.applyEffect13(iVImage4);
            ImageEffects.applyEffect13(iVImage5);
        } else if (selection == 14) {
            ImageEffects.applyEffect14(iVImage1);
            ImageEffects.applyEffect14(iVImage2);
            ImageEffects.applyEffect14(iVImage3);
            ImageEffects.applyEffect14(iVImage4);
            ImageEffects.applyEffect14(iVImage5);
        } else if (selection == 15) {
            ImageEffects.applyEffect15(iVImage1);
            ImageEffects.applyEffect15(iVImage2);
            ImageEffects.applyEffect15(iVImage3);
            ImageEffects.applyEffect15(iVImage4);
            ImageEffects.applyEffect15(iVImage5);
        } else if (selection == 16) {
            ImageEffects.applyEffect16(iVImage1);
            ImageEffects.applyEffect16(iVImage2);
            ImageEffects.applyEffect16(iVImage3);
            ImageEffects.applyEffect16(iVImage4);
            ImageEffects.applyEffect16(iVImage5);
        } else if (selection == 17) {
            ImageEffects.applyEffect17(iVImage1);
            ImageEffects.applyEffect17(iVImage2);
            ImageEffects.applyEffect17(iVImage3);
            ImageEffects.applyEffect17(iVImage4);
            ImageEffects.applyEffect17(iVImage5);
        } else if (selection == 18) {
            ImageEffects.applyEffect18(iVImage1);
            ImageEffects.applyEffect18(iVImage2);
            ImageEffects.applyEffect18(iVImage3);
            ImageEffects.applyEffect18(iVImage4);
            ImageEffects.applyEffect18(iVImage5);
        } else if (selection == 19) {
            ImageEffects.applyEffect19(iVImage1);
            ImageEffects.applyEffect19(iVImage2);
            ImageEffects.applyEffect19(iVImage3);
            ImageEffects.applyEffect19(iVImage4);
            ImageEffects.applyEffect19(iVImage5);
        } else if (selection == 20) {
            ImageEffects.applyEffect20(iVImage1);
            ImageEffects.applyEffect20(iVImage2);
            ImageEffects.applyEffect20(iVImage3);
            ImageEffects.applyEffect20(iVImage4);
            ImageEffects.applyEffect20(iVImage5);
        } else if (selection == 21) {
            ImageEffects.applyEffect21(iVImage1);
            ImageEffects.applyEffect21(iVImage2);
            ImageEffects.applyEffect21(iVImage3);
            ImageEffects.applyEffect21(iVImage4);
            ImageEffects.applyEffect21(iVImage5);
        } else if (selection == 22) {
            ImageEffects.applyEffect22(iVImage1);
            ImageEffects.applyEffect22(iVImage2);
            ImageEffects.applyEffect22(iVImage3);
            ImageEffects.applyEffect22(iVImage4);
            ImageEffects.applyEffect22(iVImage5);
        }
    }

    public void applyCornerRadius(int selection) {
        // The integer division happens before conversion to float. A selection of 10 gives 2.0,
        // not 2.5, and 0 to 3 all give 0.
        float cornerRadius = selection / 4;

        // All five slots get the same radius, so corners stay uniform across the collage.
        iVImage1.setCORNER_RADIUS(cornerRadius);
        iVImage2.setCORNER_RADIUS(cornerRadius);
        iVImage3.setCORNER_RADIUS(cornerRadius);
        iVImage4.setCORNER_RADIUS(cornerRadius);
        iVImage5.setCORNER_RADIUS(cornerRadius);
    }

    public void applyInnerMargin(int selection) {
        // The value is passed unchanged to every slot, with no scaling as in applyCornerRadius.
        iVImage1.setInnerMargin(selection);
        iVImage2.setInnerMargin(selection);
        iVImage3.setInnerMargin(selection);
        iVImage4.setInnerMargin(selection);
        iVImage5.setInnerMargin(selection);
    }

    public void applyRotation(int selection) {
        // Math.abs makes -30 and 30 both rotate each slot 30 degrees about its pivot.
        // Integer.MIN_VALUE stays negative, because its absolute value overflows int.
        iVImage1.setRotation(Math.abs(selection));
        iVImage2.setRotation(Math.abs(selection));
        iVImage3.setRotation(Math.abs(selection));
        iVImage4.setRotation(Math.abs(selection));
        iVImage5.setRotation(Math.abs(selection));
    }
}
