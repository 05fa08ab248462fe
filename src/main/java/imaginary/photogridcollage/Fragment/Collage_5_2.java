/*
 * Shows a five-photo collage: onCreateView fills five TouchImageView slots from the first five
 * picked image Uris and tags each slot with its Uri. Tapping a slot writes its slot name and Uri
 * into static fields on CollageEditingActivity and opens ImageEditActivity with request code 20,
 * and onActivityResult reads those same fields to put the edited image back into the right slot.
 * Long-pressing a slot starts a drag that carries the slot view, and dropping it on another slot
 * swaps the two images and their tags. The public apply and set methods let the host screen
 * restyle all five slots at once.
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

public class Collage_5_2 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Static, so every instance of this fragment shares it. onCreateView points it at the picker's
     * own list object rather than a copy, so the set calls in onActivityResult also change
     * ImagePickerActivity.selectedImageUris.
     */
    public static ArrayList<Uri> selectedUris = new ArrayList<>();
    public View baseView;
    public ImageView backgroundImage;
    /**
     * Each slot's tag holds the Uri of the image it currently shows. onClick reads the tag, a drop
     * swaps it, and onActivityResult replaces it, so it has to stay in step with the image.
     */
    public TouchImageView imageView1, imageView2, imageView3, imageView4, imageView5;
    /**
     * The cast in setContainerMargin assumes this view's parent in the layout is a FrameLayout.
     */
    public LinearLayout containerLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        baseView = inflater.inflate(R.layout.fragment_collage_5_2, container, false);
        // The picked list must hold at least five Uris, because get(0) to get(4) below would
        // otherwise throw IndexOutOfBoundsException and the fragment would never be created.
        selectedUris = ImagePickerActivity.selectedImageUris;
        containerLayout = baseView.findViewById(R.id.fl_Container_Fragment);


        backgroundImage = baseView.findViewById(R.id.iv_Background);

        imageView1 = baseView.findViewById(R.id.iv_Image1);
        // Each slot gets its own listener instance. The fragment itself handles both taps, through
        // onClick, and drops, through onDrag.
        imageView1.setOnLongClickListener(new LongClickListener());
        imageView1.setOnClickListener(this);
        imageView1.setOnDragListener(this);
        // Clipping to the outline keeps the drawn image inside the view's outline shape, so the
        // corner radius set later also trims the image.
        imageView1.setClipToOutline(true);

        imageView2 = baseView.findViewById(R.id.iv_Image2);
        imageView2.setOnLongClickListener(new LongClickListener());
        imageView2.setOnClickListener(this);
        imageView2.setOnDragListener(this);
        imageView2.setClipToOutline(true);

        imageView3 = baseView.findViewById(R.id.iv_Image3);
        imageView3.setOnLongClickListener(new LongClickListener());
        imageView3.setOnClickListener(this);
        imageView3.setOnDragListener(this);
        imageView3.setClipToOutline(true);

        imageView4 = baseView.findViewById(R.id.iv_Image4);
        imageView4.setOnLongClickListener(new LongClickListener());
        imageView4.setOnClickListener(this);
        imageView4.setOnDragListener(this);
        imageView4.setClipToOutline(true);

        imageView5 = baseView.findViewById(R.id.iv_Image5);
        imageView5.setOnLongClickListener(new LongClickListener());
        imageView5.setOnClickListener(this);
        imageView5.setOnDragListener(this);
        imageView5.setClipToOutline(true);

        // The Uri's string form is used as a plain file path, so the picked Uris are expected to
        // hold paths rather than content references. The image is decoded to fit inside 700x700
        // with its aspect ratio kept: a 1400x700 photo becomes 700x350. The add icon shows while
        // it loads, no_image shows if loading fails, and the null callback means nothing is told
        // when the load finishes.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(selectedUris.get(0).toString()));
        request1.resize(700, 700).centerInside();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        request1.into(imageView1, null);

        RequestCreator request2 = Picasso.with(getActivity()).load(new File(selectedUris.get(1).toString()));
        request2.resize(700, 700).centerInside();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(imageView2, null);

        RequestCreator request3 = Picasso.with(getActivity()).load(new File(selectedUris.get(2).toString()));
        request3.resize(700, 700).centerInside();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(imageView3, null);

        RequestCreator request4 = Picasso.with(getActivity()).load(new File(selectedUris.get(3).toString()));
        request4.resize(700, 700).centerInside();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(imageView4, null);

        RequestCreator request5 = Picasso.with(getActivity()).load(new File(selectedUris.get(4).toString()));
        request5.resize(700, 700).centerInside();
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        request5.into(imageView5, null);

        // The tags are set right away from the list, and do not wait for the asynchronous loads
        // above, so a tap works even before an image has appeared.
        imageView1.setTag(selectedUris.get(0));
        imageView2.setTag(selectedUris.get(1));
        imageView3.setTag(selectedUris.get(2));
        imageView4.setTag(selectedUris.get(3));
        imageView5.setTag(selectedUris.get(4));


        return baseView;
    }

    /**
     * Both are set: the resource is drawn as the image content, and the colour fills the view's
     * background behind it.
     */
    public void setBackgroundImage(int ResInt, int color) {
        backgroundImage.setImageResource(ResInt);
        backgroundImage.setBackgroundColor(color);
    }

    /**
     * The same margin goes to all five slots. How TouchImageView applies it is up to that class.
     */
    public void applyInnerMargin(int margin) {
        imageView1.setInnerMargin(margin);
        imageView2.setInnerMargin(margin);
        imageView3.setInnerMargin(margin);
        imageView4.setInnerMargin(margin);
        imageView5.setInnerMargin(margin);
    }

    public void applyCornerRadius(int radius) {

        // The division is done in integers before the result widens to float, so 10 gives 2.0 and
        // 3 gives 0.0.
        float cornerRadius = radius / 4;
        imageView1.setCORNER_RADIUS(cornerRadius);
        imageView2.setCORNER_RADIUS(cornerRadius);
        imageView3.setCORNER_RADIUS(cornerRadius);
        imageView4.setCORNER_RADIUS(cornerRadius);
        imageView5.setCORNER_RADIUS(cornerRadius);
    }

    /**
     * Effect 0 removes any effect and 1 to 22 apply the numbered effect from ImageEffects to every
     * slot. Any other value leaves the slots as they are. The effect is not stored here, so a slot
     * whose image is replaced after editing has its effect cleared.
     */
    public void applyEffect(int effect) {

        if (effect == 0) {
            ImageEffects.clearEffect(imageView1);
            ImageEffects.clearEffect(imageView2);
            ImageEffects.clearEffect(imageView3);
            ImageEffects.clearEffect(imageView4);
            ImageEffects.clearEffect(imageView5);

        } else if (effect == 1) {
            ImageEffects.applyEffect1(imageView1);
            ImageEffects.applyEffect1(imageView2);
            ImageEffects.applyEffect1(imageView3);
            ImageEffects.applyEffect1(imageView4);
            ImageEffects.applyEffect1(imageView5);

        } else if (effect == 2) {
            ImageEffects.applyEffect2(imageView1);
            ImageEffects.applyEffect2(imageView2);
            ImageEffects.applyEffect2(imageView3);
            ImageEffects.applyEffect2(imageView4);
            ImageEffects.applyEffect2(imageView5);

        } else if (effect == 3) {
            ImageEffects.applyEffect3(imageView1);
            ImageEffects.applyEffect3(imageView2);
            ImageEffects.applyEffect3(imageView3);
            ImageEffects.applyEffect3(imageView4);
            ImageEffects.applyEffect3(imageView5);

        } else if (effect == 4) {
            ImageEffects.applyEffect4(imageView1);
            ImageEffects.applyEffect4(imageView2);
            ImageEffects.applyEffect4(imageView3);
            ImageEffects.applyEffect4(imageView4);
            ImageEffects.applyEffect4(imageView5);

        } else if (effect == 5) {
            ImageEffects.applyEffect5(imageView1);
            ImageEffects.applyEffect5(imageView2);
            ImageEffects.applyEffect5(imageView3);
            ImageEffects.applyEffect5(imageView4);
            ImageEffects.applyEffect5(imageView5);
        } else if (effect == 6) {
            ImageEffects.applyEffect6(imageView1);
            ImageEffects.applyEffect6(imageView2);
            ImageEffects.applyEffect6(imageView3);
            ImageEffects.applyEffect6(imageView4);
            ImageEffects.applyEffect6(imageView5);

        } else if (effect == 7) {
            ImageEffects.applyEffect7(imageView1);
            ImageEffects.applyEffect7(imageView2);
            ImageEffects.applyEffect7(imageView3);
            ImageEffects.applyEffect7(imageView4);
            ImageEffects.applyEffect7(imageView5);
        } else if (effect == 8) {
            ImageEffects.applyEffect8(imageView1);
            ImageEffects.applyEffect8(imageView2);
            ImageEffects.applyEffect8(imageView3);
            ImageEffects.applyEffect8(imageView4);
            ImageEffects.applyEffect8(imageView5);
        } else if (effect == 9) {
            ImageEffects.applyEffect9(imageView1);
            ImageEffects.applyEffect9(imageView2);
            ImageEffects.applyEffect9(imageView3);
            ImageEffects.applyEffect9(imageView4);
            ImageEffects.applyEffect9(imageView5);

        } else if (effect == 10) {
            ImageEffects.applyEffect10(imageView1);
            ImageEffects.applyEffect10(imageView2);
            ImageEffects.applyEffect10(imageView3);
            ImageEffects.applyEffect10(imageView4);
            ImageEffects.applyEffect10(imageView5);

        } else if (effect == 11) {
            ImageEffects.applyEffect11(imageView1);
            ImageEffects.applyEffect11(imageView2);
            ImageEffects.applyEffect11(imageView3);
            ImageEffects.applyEffect11(imageView4);
            ImageEffects.applyEffect11(imageView5);

        } else if (effect == 12) {
            ImageEffects.applyEffect12(imageView1);
            ImageEffects.applyEffect12(imageView2);
            ImageEffects.applyEffect12(imageView3);
            ImageEffects.applyEffect12(imageView4);
            ImageEffects.applyEffect12(imageView5);

        } else if (effect == 13) {
            ImageEffects.applyEffect13(imageView1);
            ImageEffects.applyEffect13(imageView2);
            ImageEffects.applyEffect13(imageView3);
            ImageEffects.applyEffect13(imageView4);
            ImageEffects.applyEffect13(imageView5);

        } else if (effect == 14) {
            ImageEffects.applyEffect14(imageView1);
            ImageEffects.applyEffect14(imageView2);
            ImageEffects.applyEffect14(imageView3);
            ImageEffects.applyEffect14(imageView4);
            ImageEffects.applyEffect14(imageView5);

        } else if (effect == 15) {

            ImageEffects.applyEffect15(imageView1);
            ImageEffects.applyEffect15(imageView2);
            ImageEffects.applyEffect15(imageView3);
            ImageEffects.applyEffect15(imageView4);
            ImageEffects.applyEffect15(imageView5);

        } else if (effect == 16) {
            ImageEffects.applyEffect16(imageView1);
            ImageEffects.applyEffect16(imageView2);
            ImageEffects.applyEffect16(imageView3);
            ImageEffects.applyEffect16(imageView4);
            ImageEffects.applyEffect16(imageView5);

        } else if (effect == 17) {
            ImageEffects.applyEffect17(imageView1);
            ImageEffects.applyEffect17(imageView2);
            ImageEffects.applyEffect17(imageView3);
            ImageEffects.applyEffect17(imageView4);
            ImageEffects.applyEffect17(imageView5);
        } else if (effect == 18) {
            ImageEffects.applyEffect18(imageView1);
            ImageEffects.applyEffect18(imageView2);
            ImageEffects.applyEffect18(imageView3);
            ImageEffects.applyEffect18(imageView4);
            ImageEffects.applyEffect18(imageView5);

        } else if (effect == 19) {
            ImageEffects.applyEffect19(imageView1);
            ImageEffects.applyEffect19(imageView2);
            ImageEffects.applyEffect19(imageView3);
            ImageEffects.applyEffect19(imageView4);
            ImageEffects.applyEffect19(imageView5);

        } else if (effect == 20) {
            ImageEffects.applyEffect20(imageView1);
            ImageEffects.applyEffect20(imageView2);
            ImageEffects.applyEffect20(imageView3);
            ImageEffects.applyEffect20(imageView4);
            ImageEffects.applyEffect20(imageView5);
        } else if (effect == 21) {
            ImageEffects.applyEffect21(imageView1);
            ImageEffects.applyEffect21(imageView2);
            ImageEffects.applyEffect21(imageView3);
            ImageEffects.applyEffect21(imageView4);
            ImageEffects.applyEffect21(imageView5);
        } else if (effect == 22) {
            ImageEffects.applyEffect22(imageView1);
            ImageEffects.applyEffect22(imageView2);
            ImageEffects.applyEffect22(imageView3);
            ImageEffects.applyEffect22(imageView4);
            ImageEffects.applyEffect22(imageView5);
        }
    }


    /**
     * The margin is halved with integer division and applied equally on all four sides, so 15
     * gives 7 on each side. Calling setLayoutParams again is what makes the changed params take
     * effect.
     */
    public void setContainerMargin(int margin) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        int marginPx = margin / 2;
        layoutParams.setMargins(marginPx, marginPx, marginPx, marginPx);
        containerLayout.setLayoutParams(layoutParams);
    }

    public void applyRotation(int rotation) {
        // Negative input is turned into the same positive angle, so -30 and 30 both rotate each
        // slot 30 degrees about its pivot. Every slot gets the same angle.
        rotation = Math.abs(rotation);
        imageView1.setRotation(rotation);
        imageView2.setRotation(rotation);
        imageView3.setRotation(rotation);
        imageView4.setRotation(rotation);
        imageView5.setRotation(rotation);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 20 are handled, the code onClick passes to
        // startActivityForResult for every slot. A cancelled edit (any result other than
        // RESULT_OK) leaves the slot, the shared state and isImageEdited untouched.
        if ((resultCode == Activity.RESULT_OK) && (requestCode == 20)) {
            // isImageEdited is cleared after the first successful result, so later results for
            // code 20 are ignored until something else sets the flag back to true.
            if (CollageEditingActivity.isImageEdited) {
                // savedImagePath is the slot name that onClick stored before opening the editor.
                // If it matches none of the five names, for example because it was already cleared
                // to "", no slot changes, but isImageEdited is still reset below.
                if (CollageEditingActivity.savedImagePath.equals("img1")) {
                    // Each branch follows the same steps: store the new Uri in the shared list,
                    // show it, retag the slot, clear the pending slot name, drop any effect, and
                    // record the slot in collageImages with a second value of 0. The first slot
                    // goes through CollageUtils.setImageSlot, while the others build the ImageSlot
                    // directly.
                    selectedUris.set(0, CollageEditingActivity.outputUri);
                    // The edited image is loaded with setImageURI straight from the Uri, without
                    // the Picasso resizing used in onCreateView.
                    imageView1.setImageURI(CollageEditingActivity.outputUri);
                    imageView1.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.clearEffect(imageView1);
                    CollageUtils.setImageSlot("img1", 0, CollageEditingActivity.collageImages, 0);
                } else if (CollageEditingActivity.savedImagePath.equals("img2")) {
                    selectedUris.set(1, CollageEditingActivity.outputUri);
                    imageView2.setImageURI(CollageEditingActivity.outputUri);
                    imageView2.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.clearEffect(imageView2);
                    CollageEditingActivity.collageImages.set(1, new ImageSlot("img2", 0));
                } else if (CollageEditingActivity.savedImagePath.equals("img3")) {
                    selectedUris.set(2, CollageEditingActivity.outputUri);
                    imageView3.setImageURI(CollageEditingActivity.outputUri);
                    imageView3.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.clearEffect(imageView3);
                    CollageEditingActivity.collageImages.set(2, new ImageSlot("img3", 0));
                } else if (CollageEditingActivity.savedImagePath.equals("img4")) {
                    selectedUris.set(3, CollageEditingActivity.outputUri);
                    imageView4.setImageURI(CollageEditingActivity.outputUri);
                    imageView4.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.clearEffect(imageView4);
                    CollageEditingActivity.collageImages.set(3, new ImageSlot("img4", 0));
                } else if (CollageEditingActivity.savedImagePath.equals("img5")) {
                    selectedUris.set(4, CollageEditingActivity.outputUri);
                    imageView5.setImageURI(CollageEditingActivity.outputUri);
                    imageView5.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.clearEffect(imageView5);
                    CollageEditingActivity.collageImages.set(4, new ImageSlot("img5", 0));
                }
            }
            CollageEditingActivity.isImageEdited = false;
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks from views other than the five slots match no case and are ignored.
        switch (v.getId()) {
            case R.id.iv_Image1:
                // These two statics are the only link between the tap and the later result. The
                // slot name tells onActivityResult which slot to update, and outputUri starts out
                // as the slot's current image, read from its tag. Tapping another slot before a
                // result arrives overwrites both.
                CollageEditingActivity.savedImagePath = "img1";
                CollageEditingActivity.outputUri = (Uri) imageView1.getTag();
                // Request code 20 is the only code onActivityResult handles. Because the fragment
                // starts the activity itself, the result is delivered to this fragment's
                // onActivityResult.
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.savedImagePath = "img2";
                CollageEditingActivity.outputUri = (Uri) imageView2.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.savedImagePath = "img3";
                CollageEditingActivity.outputUri = (Uri) imageView3.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.savedImagePath = "img4";
                CollageEditingActivity.outputUri = (Uri) imageView4.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
            case R.id.iv_Image5:
                CollageEditingActivity.savedImagePath = "img5";
                CollageEditingActivity.outputUri = (Uri) imageView5.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
        }
    }

    @Override
    public boolean onDrag(View view, DragEvent event) {
        // The method returns true for every event, ACTION_DRAG_STARTED included, so each slot
        // reports that it accepts the drag and keeps getting its events, drop included. Every
        // other action is acknowledged without any work.
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                break;

            // A drop swaps the images and tags of the dragged view and the view it was dropped on,
            // so each tag keeps matching its image. swapDrawables returns the target's previous Uri,
            // which swapTags then gives to the source.
            case DragEvent.ACTION_DROP:
                ImageView dropTarget = (ImageView) view;
                // The local state is the DragData created in LongClickListener. A drag started
                // somewhere else with a different local-state type would make this cast throw
                // ClassCastException. A slot dropped on itself is swapped with itself.
                DragData dragData = (DragData) event.getLocalState();
                ImageView dragSource = (ImageView) dragData.view;
                // The source's current drawable is read before the swap, so it is kept once
                // swapDrawables changes the views.
                Drawable tempDrawable = dragSource.getDrawable();
                Uri tempUri = (Uri) CollageUtils.swapDrawables(dropTarget, dragSource, tempDrawable, view);
                CollageUtils.swapTags(dragSource, view, tempUri);
                break;

        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Starting the drag here, and returning true, uses up the long press, so a long press does not
     * also fire onClick and open the editor.
     */
    public final class LongClickListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            // The clip data is empty because the drop never reads it. The source view travels
            // through the local state instead.
            ClipData data = ClipData.newPlainText("", "");
            // The shadow is a picture of the pressed slot itself, which follows the finger while
            // dragging.
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
            DragData dragData = new DragData(v);
            // Flags 0 make this a plain drag inside the app. The local state is only visible to
            // drag listeners in this process, which is why DragData can hold a live View.
            v.startDrag(data, shadowBuilder, dragData, 0);
            return true;
        }
    }

    /**
     * A small holder whose only job is to carry the view being dragged from onLongClick to the
     * ACTION_DROP case in onDrag.
     */
    public class DragData {
        public View view;

        public DragData(View v) {
            this.view = v;
        }
    }

}
