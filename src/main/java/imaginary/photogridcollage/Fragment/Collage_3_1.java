/*
 * Shows three user-picked photos in a three-slot collage and lets each slot be edited, restyled or
 * swapped with another slot by dragging. onCreateView loads the first three URIs from the picker's
 * list with Picasso and stores each slot's URI in that view's tag. A tap writes static fields on
 * CollageEditingActivity and starts the editor, and onActivityResult reads those fields back to
 * replace that one slot. A long press starts a drag whose local state carries the source view, and
 * the drop handler swaps drawables and tags through CollageUtils. The public styling methods act
 * on all three slots and need onCreateView to have run first.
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

public class Collage_3_1 extends Fragment implements View.OnClickListener, View.OnDragListener {

    public LinearLayout container;
    public ImageView background;
    public TouchImageView image1;
    public TouchImageView image2;
    public TouchImageView image3;

    /**
     * Static, so every instance of this fragment shares one list, and each onCreateView points it
     * at the picker's list again.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();


    public View view;

    /**
     * Empty public no-argument constructor, which Android needs to re-create the fragment by
     * reflection.
     */
    public Collage_3_1() {

    }

    @Override
    public View onCreateView(	LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // parent itself.
        view = inflater.inflate(R.layout.fragment_collage_3_1, container, false);

        // This copies the reference, not the contents, so the later imageUris.set calls also
        // change ImagePickerActivity.selectedImageUris.
        imageUris = ImagePickerActivity.selectedImageUris;

        // The parameter named container hides the field, so the field has to be reached through
        // this.
        this.container = (LinearLayout) view.findViewById(R.id.fl_Container_Fragment);
        background=(ImageView)view.findViewById(R.id.iv_Background);
        image1 = (TouchImageView) view.findViewById(R.id.iv_Image1);
        // Each slot is both a drag source (a long press) and a drop target (this fragment's
        // onDrag), and a short tap opens the editor.
        image1.setOnLongClickListener(new DragStarter());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        // Drawing is clipped to the view's outline, so slot content stays within its shape when a
        // corner radius is applied.
        image1.setClipToOutline(true);

        image2 = (TouchImageView) view.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new DragStarter());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setClipToOutline(true);

        image3 = (TouchImageView) view.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new DragStarter());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setClipToOutline(true);

        // The list must hold at least three entries or get() throws IndexOutOfBoundsException. The
        // URI's string form is used as a file path, and centerInside scales the image to fit
        // inside 700x700 with its aspect ratio kept, e.g. a 1400x700 photo loads as 700x350.
        RequestCreator request1 = Picasso.with(getActivity())
                .load(new File(imageUris.get(0).toString()));
        request1.resize(700, 700).centerInside();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // The placeholder shows while the image loads and no_image shows if it fails, and passing
        // null means no completion callback runs.
        request1.into(image1, null);

        RequestCreator request2 = Picasso.with(getActivity())
                .load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700).centerInside();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(image2, null);

        RequestCreator request3 = Picasso.with(getActivity())
                .load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700).centerInside();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(image3, null);

        // Each tag holds the URI that slot currently shows. onClick reads it to tell the editor
        // which image to edit, and drops swap it along with the drawable.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));

        return view;
    }

    /**
     * Position 0 calls clearEffect and positions 1 to 22 call the matching applyEffectN on all
     * three slots. Any other position does nothing.
     */
    public void applyEffect(int position) {
        if (position == 0) {
            ImageEffects.clearEffect(image1);
            ImageEffects.clearEffect(image2);
            ImageEffects.clearEffect(image3);
        } else if (position == 1) {
            ImageEffects.applyEffect1(image1);
            ImageEffects.applyEffect1(image2);
            ImageEffects.applyEffect1(image3);
        } else if (position == 2) {
            ImageEffects.applyEffect2(image1);
            ImageEffects.applyEffect2(image2);
            ImageEffects.applyEffect2(image3);
        } else if (position == 3) {
            ImageEffects.applyEffect3(image1);
            ImageEffects.applyEffect3(image2);
            ImageEffects.applyEffect3(image3);
        } else if (position == 4) {
            ImageEffects.applyEffect4(image1);
            ImageEffects.applyEffect4(image2);
            ImageEffects.applyEffect4(image3);
        } else if (position == 5) {
            ImageEffects.applyEffect5(image1);
            ImageEffects.applyEffect5(image2);
            ImageEffects.applyEffect5(image3);
        } else if (position == 6) {
            ImageEffects.applyEffect6(image1);
            ImageEffects.applyEffect6(image2);
            ImageEffects.applyEffect6(image3);
        } else if (position == 7) {
            ImageEffects.applyEffect7(image1);
            ImageEffects.applyEffect7(image2);
            ImageEffects.applyEffect7(image3);
        } else if (position == 8) {
            ImageEffects.applyEffect8(image1);
            ImageEffects.applyEffect8(image2);
            ImageEffects.applyEffect8(image3);
        } else if (position == 9) {
            ImageEffects.applyEffect9(image1);
            ImageEffects.applyEffect9(image2);
            ImageEffects.applyEffect9(image3);
        } else if (position == 10) {
            ImageEffects.applyEffect10(image1);
            ImageEffects.applyEffect10(image2);
            ImageEffects.applyEffect10(image3);
        } else if (position == 11) {
            ImageEffects.applyEffect11(image1);
            ImageEffects.applyEffect11(image2);
            ImageEffects.applyEffect11(image3);
        } else if (position == 12) {
            ImageEffects.applyEffect12(image1);
            ImageEffects.applyEffect12(image2);
            ImageEffects.applyEffect12(image3);
        } else if (position == 13) {
            ImageEffects.applyEffect13(image1);
            ImageEffects.applyEffect13(image2);
            ImageEffects.applyEffect13(image3);
        } else if (position == 14) {
            ImageEffects.applyEffect14(image1);
            ImageEffects.applyEffect14(image2);
            ImageEffects.applyEffect14(image3);
        } else if (position == 15) {
            ImageEffects.applyEffect15(image1);
            ImageEffects.applyEffect15(image2);
            ImageEffects.applyEffect15(image3);
        } else if (position == 16) {
            ImageEffects.applyEffect16(image1);
            ImageEffects.applyEffect16(image2);
            ImageEffects.applyEffect16(image3);
        } else if (position == 17) {
            ImageEffects.applyEffect17(image1);
            ImageEffects.applyEffect17(image2);
            ImageEffects.applyEffect17(image3);
        } else if (position == 18) {
            ImageEffects.applyEffect18(image1);
            ImageEffects.applyEffect18(image2);
            ImageEffects.applyEffect18(image3);
        } else if (position == 19) {
            ImageEffects.applyEffect19(image1);
            ImageEffects.applyEffect19(image2);
            ImageEffects.applyEffect19(image3);
        } else if (position == 20) {
            ImageEffects.applyEffect20(image1);
            ImageEffects.applyEffect20(image2);
            ImageEffects.applyEffect20(image3);
        } else if (position == 21) {
            ImageEffects.applyEffect21(image1);
            ImageEffects.applyEffect21(image2);
            ImageEffects.applyEffect21(image3);
        } else if (position == 22) {
            ImageEffects.applyEffect22(image1);
            ImageEffects.applyEffect22(image2);
            ImageEffects.applyEffect22(image3);
        }
    }

    /**
     * Both the drawable resource and a colour are set, and the colour is drawn behind the resource
     * wherever the resource is transparent.
     */
    public void setBackgroundStyle(int backgroundStyle, int backcolor) {
        background.setImageResource(backgroundStyle);
        background.setBackgroundColor(backcolor);
    }

    /**
     * Integer division by 4, so 10 becomes 2 and any value from 0 to 3 becomes 0.
     */
    public void applyCornerRadius(int corner) {
        image1.setCORNER_RADIUS(corner / 4);
        image2.setCORNER_RADIUS(corner / 4);
        image3.setCORNER_RADIUS(corner / 4);
    }

    /**
     * Half the size goes on each of the four sides, e.g. 9 gives 4. The cast requires the
     * container's parent to be a FrameLayout, or it throws ClassCastException.
     */
    public void setContainerMargin(int size) {
        int margin = size / 2;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)  container.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        container.setLayoutParams(params);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 20 matches the one onClick uses. A cancelled edit leaves isImageEdited
        // unchanged, so it stays true.
        if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            if (CollageEditingActivity.isImageEdited) {
                // The slot is chosen by the string onClick stored before starting the editor. Any
                // other value updates no slot, but the flag below is still reset.
                if (CollageEditingActivity.savedImagePath.equals("img1")) {
                    imageUris.set(0, CollageEditingActivity.outputUri);
                    // The edited image is set directly instead of through Picasso, so it is not
                    // resized to 700x700.
                    image1.setImageURI(CollageEditingActivity.outputUri);
                    image1.setTag(CollageEditingActivity.outputUri);
                    // Clearing the marker stops a later result from being applied to this slot
                    // again.
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.clearEffect(image1);
                    // Slot 0 is recorded through CollageUtils.setImageSlot, while slots 1 and 2
                    // put a new ImageSlot into collageImages at their own index.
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
                }
            }
            // This runs on every OK result with code 20, whether or not a slot matched.
            CollageEditingActivity.isImageEdited = false;
        }
    }


    @Override
    public void onClick(View v) {

        Intent intent;

        switch (v.getId()) {

            case R.id.iv_Image1:

                // Both statics are set before the editor starts. outputUri starts as the slot's
                // current URI and is read back in onActivityResult as the edited image.
                CollageEditingActivity.savedImagePath = "img1";
                CollageEditingActivity.outputUri = (Uri) image1.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                // Code 20 is the only request code onActivityResult handles.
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

        }
    }

    @Override
    public boolean onDrag(View layoutview, DragEvent dragevent) {
        ImageView imageview = null;
        int action = dragevent.getAction();
        switch (action) {
            // The method returns true for this event too, which Android needs so that the view
            // goes on to receive the drop.
            case DragEvent.ACTION_DRAG_STARTED:
                break;
            case DragEvent.ACTION_DRAG_ENTERED:
                break;
            case DragEvent.ACTION_DRAG_EXITED:
                break;
            case DragEvent.ACTION_DROP:

                ImageView target = (ImageView) layoutview;

                // The cast relies on every drag here being started by DragStarter. A drag from
                // elsewhere would carry other local state. Dropping a slot on itself passes the
                // same view as both source and target.
                DragState state = (DragState)dragevent.getLocalState();
                imageview = (ImageView)state.view;

                //Swap bitmaps
                Drawable myDrawable = imageview.getDrawable();

                // The dragged slot's drawable and URI move onto the target, and the URI returned
                // here is passed to swapTags to complete the exchange.
                Uri myUri = (Uri) CollageUtils.swapDrawables(target, imageview, myDrawable, layoutview);
                CollageUtils.swapTags(imageview, layoutview, myUri);

                break;
            case DragEvent.ACTION_DRAG_ENDED:
            default:
                break;
        }
        // Returning true for every event marks each one as handled.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Carries the dragged view as the drag's local state, so the drop handler can find the source
     * slot without using the clip data.
     */
    public class DragState {
        public DragState(View view)
        {
            this.view = view;
        }
        public View view;
    }

    /**
     * Starts a drag from a long-pressed slot, with a shadow drawn from the slot itself.
     */
    public final class DragStarter implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View v)
        {
            View.DragShadowBuilder dragshadow = new View.DragShadowBuilder(v);
            // The clip data is empty because the source travels in the DragState local state.
            ClipData data = ClipData.newPlainText("","");
            v.startDrag(data, dragshadow, new DragState(v), 0);
            // Returning true consumes the long press, so the same gesture does not also fire
            // onClick.
            return true;
        }
    }
}
