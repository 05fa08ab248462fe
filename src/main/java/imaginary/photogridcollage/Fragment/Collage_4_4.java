/*
 * Shows the first four photos chosen in ImagePickerActivity as four TouchImageView slots inside
 * the fragment_collage_4_4 layout, and lets the hosting editor restyle all four at once.
 * onCreateView loads each slot with Picasso and stores that slot's Uri as the view's tag. Tapping
 * a slot records the slot name and its Uri in static fields of CollageEditingActivity and starts
 * ImageEditActivity; onActivityResult reads those same statics back to decide which slot gets the
 * edited image. A long press starts a drag whose local state names the source view, and a drop on
 * another slot hands both views to CollageUtils. The public setters apply one value to every slot.
 */
package imaginary.photogridcollage.Fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.ClipDescription;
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
 * One fragment instance is the click and drag listener for all four slots, so each handler works
 * out which slot it is dealing with from the view it receives.
 */
public class Collage_4_4 extends Fragment implements View.OnClickListener, View.OnDragListener{
    /**
     * The four photo slots are filled in onCreateView; every setter and handler below dereferences
     * them, so none of them may run before the view has been created.
     */
    public TouchImageView image1, image2, image3, image4;
    /**
     * Static, so every instance of this class shares it; onCreateView points it at the picker's
     * own list rather than copying it, so the set() calls in onActivityResult change the picker's
     * list as well.
     */
    public static ArrayList<Uri> selectedUris = new ArrayList<Uri>();
    public View rootView;

    /**
     * Backdrop drawn behind the grid, restyled by setBackgroundImage.
     */
    public ImageView background;
    /**
     * Parent of the four slots whose margins setContainerMargin adjusts; although it is typed as
     * LinearLayout, its layout params are cast to FrameLayout.LayoutParams.
     */
    public LinearLayout container;

    public Collage_4_4() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_collage_4_4,
                container, false);

        // The picker must hold at least four Uris, because get(3) below throws
        // IndexOutOfBoundsException when there are fewer.
        selectedUris = ImagePickerActivity.selectedImageUris;

        this.container = rootView.findViewById(R.id.fl_Container_Fragment);
        background = rootView.findViewById(R.id.iv_Background);

        // Each slot gets the same wiring: a long press starts a drag, a tap opens the editor, and
        // drops are handled by onDrag. Clipping to the outline makes the view's outline shape trim
        // the photo drawn inside it.
        image1 = rootView.findViewById(R.id.iv_Image1);
        image1.setOnLongClickListener(new LongClickListener());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        image1.setClipToOutline(true);

        image2 = rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new LongClickListener());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setClipToOutline(true);

        image3 = rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new LongClickListener());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setClipToOutline(true);

        image4 = rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new LongClickListener());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setClipToOutline(true);

        // Each Uri's string form is used as a file path. The image is scaled to fit inside 700 by
        // 700 with its aspect ratio kept, so a 1400 by 700 photo loads as 700 by 350. ic_add shows
        // while the image loads and no_image shows if loading fails; the null callback means
        // neither outcome is reported back.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(selectedUris.get(0).toString()));
        request1.resize(700,700).centerInside();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        request1.into(image1, null);
        RequestCreator request2 = Picasso.with(getActivity()).load(new File(selectedUris.get(1).toString()));
        request2.resize(700,700).centerInside();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(image2, null);
        RequestCreator request3 = Picasso.with(getActivity()).load(new File(selectedUris.get(2).toString()));
        request3.resize(700,700).centerInside();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(image3, null);
        RequestCreator request4 = Picasso.with(getActivity()).load(new File(selectedUris.get(3).toString()));
        request4.resize(700,700).centerInside();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(image4, null);

        // The tags carry each slot's Uri. onClick reads them to pass the current image to the
        // editor, and onDrag hands them to CollageUtils.swapTags, so each tag must stay in step
        // with the picture in its slot.
        image1.setTag(selectedUris.get(0));
        image2.setTag(selectedUris.get(1));
        image3.setTag(selectedUris.get(2));
        image4.setTag(selectedUris.get(3));

        return rootView;
    }

    /**
     * Integer division quarters the value for every slot: 10 gives 2, and any value below 4 gives
     * 0.
     */
    public void setCornerRadius(int corner) {
        image1.setCORNER_RADIUS(corner/4);
        image2.setCORNER_RADIUS(corner/4);
        image3.setCORNER_RADIUS(corner/4);
        image4.setCORNER_RADIUS(corner/4);
    }

    /**
     * Position 0 clears the effects, and positions 1 to 22 apply the ImageEffects method with the
     * same number to all four slots together; any other position leaves the slots unchanged.
     */
    public void applyEffect(int position) {
        if(position == 0){
            ImageEffects.clearEffect(image1);
            ImageEffects.clearEffect(image2);
            ImageEffects.clearEffect(image3);
            ImageEffects.clearEffect(image4);
        } else if(position == 1){
            ImageEffects.applyEffect1(image1);
            ImageEffects.applyEffect1(image2);
            ImageEffects.applyEffect1(image3);
            ImageEffects.applyEffect1(image4);
        } else if(position == 2){
            ImageEffects.applyEffect2(image1);
            ImageEffects.applyEffect2(image2);
            ImageEffects.applyEffect2(image3);
            ImageEffects.applyEffect2(image4);
        } else if(position == 3){
            ImageEffects.applyEffect3(image1);
            ImageEffects.applyEffect3(image2);
            ImageEffects.applyEffect3(image3);
            ImageEffects.applyEffect3(image4);
        } else if(position == 4){
            ImageEffects.applyEffect4(image1);
            ImageEffects.applyEffect4(image2);
            ImageEffects.applyEffect4(image3);
            ImageEffects.applyEffect4(image4);
        } else if(position == 5){
            ImageEffects.applyEffect5(image1);
            ImageEffects.applyEffect5(image2);
            ImageEffects.applyEffect5(image3);
            ImageEffects.applyEffect5(image4);
        } else if(position == 6){
            ImageEffects.applyEffect6(image1);
            ImageEffects.applyEffect6(image2);
            ImageEffects.applyEffect6(image3);
            ImageEffects.applyEffect6(image4);
        } else if(position == 7){
            ImageEffects.applyEffect7(image1);
            ImageEffects.applyEffect7(image2);
            ImageEffects.applyEffect7(image3);
            ImageEffects.applyEffect7(image4);
        } else if(position == 8){
            ImageEffects.applyEffect8(image1);
            ImageEffects.applyEffect8(image2);
            ImageEffects.applyEffect8(image3);
            ImageEffects.applyEffect8(image4);
        } else if(position == 9){
            ImageEffects.applyEffect9(image1);
            ImageEffects.applyEffect9(image2);
            ImageEffects.applyEffect9(image3);
            ImageEffects.applyEffect9(image4);
        } else if(position == 10){
            ImageEffects.applyEffect10(image1);
            ImageEffects.applyEffect10(image2);
            ImageEffects.applyEffect10(image3);
            ImageEffects.applyEffect10(image4);
        } else if(position == 11){
            ImageEffects.applyEffect11(image1);
            ImageEffects.applyEffect11(image2);
            ImageEffects.applyEffect11(image3);
            ImageEffects.applyEffect11(image4);
        } else if(position == 12){
            ImageEffects.applyEffect12(image1);
            ImageEffects.applyEffect12(image2);
            ImageEffects.applyEffect12(image3);
            ImageEffects.applyEffect12(image4);
        } else if(position == 13){
            ImageEffects.applyEffect13(image1);
            ImageEffects.applyEffect13(image2);
            ImageEffects.applyEffect13(image3);
            ImageEffects.applyEffect13(image4);
        } else if(position == 14){
            ImageEffects.applyEffect14(image1);
            ImageEffects.applyEffect14(image2);
            ImageEffects.applyEffect14(image3);
            ImageEffects.applyEffect14(image4);
        } else if(position == 15){
            ImageEffects.applyEffect15(image1);
            ImageEffects.applyEffect15(image2);
            ImageEffects.applyEffect15(image3);
            ImageEffects.applyEffect15(image4);
        } else if(position == 16){
            ImageEffects.applyEffect16(image1);
            ImageEffects.applyEffect16(image2);
            ImageEffects.applyEffect16(image3);
            ImageEffects.applyEffect16(image4);
        } else if(position == 17){
            ImageEffects.applyEffect17(image1);
            ImageEffects.applyEffect17(image2);
            ImageEffects.applyEffect17(image3);
            ImageEffects.applyEffect17(image4);
        } else if(position == 18){
            ImageEffects.applyEffect18(image1);
            ImageEffects.applyEffect18(image2);
            ImageEffects.applyEffect18(image3);
            ImageEffects.applyEffect18(image4);
        } else if(position == 19){
            ImageEffects.applyEffect19(image1);
            ImageEffects.applyEffect19(image2);
            ImageEffects.applyEffect19(image3);
            ImageEffects.applyEffect19(image4);
        } else if(position == 20){
            ImageEffects.applyEffect20(image1);
            ImageEffects.applyEffect20(image2);
            ImageEffects.applyEffect20(image3);
            ImageEffects.applyEffect20(image4);
        } else if(position == 21){
            ImageEffects.applyEffect21(image1);
            ImageEffects.applyEffect21(image2);
            ImageEffects.applyEffect21(image3);
            ImageEffects.applyEffect21(image4);
        } else if(position == 22){
            ImageEffects.applyEffect22(image1);
            ImageEffects.applyEffect22(image2);
            ImageEffects.applyEffect22(image3);
            ImageEffects.applyEffect22(image4);
        }
    }

    /**
     * The value goes unchanged to each slot's own setInnerMargin, so all four slots get the same
     * spacing.
     */
    public void setInnerMargin(int progress) {
        image1.setInnerMargin(progress);
        image2.setInnerMargin(progress);
        image3.setInnerMargin(progress);
        image4.setInnerMargin(progress);
    }

    /**
     * path is a drawable resource id, not a file path. The color fills the view behind that
     * drawable and shows wherever the drawable is transparent or does not cover the view.
     */
    public void setBackgroundImage(int path, int color) {
        background.setImageResource(path);
        background.setBackgroundColor(color);
    }

    /**
     * Half the slider value is applied to each side, so 25 gives 12 pixels on all four edges. The
     * cast throws ClassCastException unless the container's parent is a FrameLayout.
     */
    public void setContainerMargin(int progress) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)
                this.container.getLayoutParams();
        params.setMargins(progress/2,progress/2,progress/2,progress/2);
        this.container.setLayoutParams(params);
    }

    /**
     * The sign is dropped, so both -30 and 30 rotate every slot 30 degrees clockwise about its
     * pivot.
     */
    public void setImageRotation(int progress) {
        image1.setRotation(Math.abs(progress));
        image2.setRotation(Math.abs(progress));
        image3.setRotation(Math.abs(progress));
        image4.setRotation(Math.abs(progress));
    }

    /**
     * Only handles the edit request started from onClick with code 20, on RESULT_OK, and only
     * while CollageEditingActivity.isImageEdited is true; the flag is cleared at the end so a
     * second result is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 20 matches the one onClick uses. savedImagePath, set by onClick, picks the
        // slot that receives outputUri; if it holds no slot name, only the flag is reset.
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.isImageEdited == true) {
            // For slot one, the edited Uri replaces entry 0 of the shared list, the view's picture
            // and its tag. The effect is then cleared so the new picture starts without the
            // grid-wide filter.
            if(CollageEditingActivity.savedImagePath.equals("img1"))
            {
                selectedUris.set(0,CollageEditingActivity.outputUri);
                image1.setImageURI(CollageEditingActivity.outputUri);
                image1.setTag(CollageEditingActivity.outputUri);
                // Blanking the slot name stops a later result from landing in this slot unless the
                // slot is tapped again.
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.clearEffect(image1);
                // Updates entry 0 of collageImages through CollageUtils, passing the name "img1"
                // and the value 0.
                CollageUtils.setImageSlot("img1", 0,
                        CollageEditingActivity.collageImages, 0);
            }

            else if(CollageEditingActivity.savedImagePath.equals("img2"))
            {
                // Slots two to four follow the same steps at indexes 1 to 3, and each writes a new
                // ImageSlot with the value 0 into collageImages.
                selectedUris.set(1,CollageEditingActivity.outputUri);
                image2.setImageURI(CollageEditingActivity.outputUri);
                image2.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.clearEffect(image2);
                CollageEditingActivity.collageImages.set(1, new ImageSlot("img2", 0));
            }

            else if(CollageEditingActivity.savedImagePath.equals("img3"))
            {
                selectedUris.set(2,CollageEditingActivity.outputUri);
                image3.setImageURI(CollageEditingActivity.outputUri);
                image3.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.clearEffect(image3);
                CollageEditingActivity.collageImages.set(2, new ImageSlot("img3", 0));
            }

            else if(CollageEditingActivity.savedImagePath.equals("img4"))
            {
                selectedUris.set(3,CollageEditingActivity.outputUri);
                image4.setImageURI(CollageEditingActivity.outputUri);
                image4.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.clearEffect(image4);
                CollageEditingActivity.collageImages.set(3, new ImageSlot("img4", 0));
            }

            CollageEditingActivity.isImageEdited = false;
        }
    }

    /**
     * Only the four slot ids trigger anything; a click from any other view falls through the
     * switch and does nothing.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_Image1:
                // The intent carries no extras, so the slot name and its current Uri are stored in
                // CollageEditingActivity statics before launch; onActivityResult reads
                // savedImagePath back to find the slot.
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
        }
    }

    /**
     * Returning true for every action, including ACTION_DRAG_STARTED, keeps each slot registered
     * to receive the rest of the drag, which includes the drop.
     */
    @Override
    public boolean onDrag(View v, DragEvent event) {
        switch (event.getAction()) {

            case DragEvent.ACTION_DRAG_STARTED:
                break;

            case DragEvent.ACTION_DRAG_ENTERED:
                break;

            case DragEvent.ACTION_DRAG_EXITED:
                break;

            // v is the slot that was dropped on, and the local state set by LongClickListener
            // names the slot the drag began from. The cast to DragData assumes that every drag
            // reaching these views was started by that listener.
            case DragEvent.ACTION_DROP:
                ImageView view1 = (ImageView)v;
                DragData state = (DragData)event.getLocalState();
                ImageView view2 = (ImageView)state.view;

                Drawable drawable2 = view2.getDrawable();

                // The source drawable is read before anything changes. The value returned by
                // CollageUtils.swapDrawables is cast to Uri and passed to swapTags together with
                // both views.
                CollageUtils.swapTags(view2, v, (Uri) CollageUtils.swapDrawables(view1, view2, drawable2, v));
                break;

            case DragEvent.ACTION_DRAG_ENDED:
                break;

            default:
                break;
        }
        return true;
    }

    /**
     * Starts a drag on a long press. The ClipData holds only an empty plain-text item that onDrag
     * never reads; the part that matters is the local DragData, which only views in the same
     * activity can see.
     */
    public final class LongClickListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            ClipData.Item item = new ClipData.Item("");
            ClipData dragData = new ClipData("", new String[]{ClipDescription.MIMETYPE_TEXT_PLAIN}, item);
            View.DragShadowBuilder myShadow = new View.DragShadowBuilder(v);
            v.startDrag(dragData, myShadow, new DragData(v), 0);
            // Returning true consumes the long press, so the slot's click listener does not also
            // open the editor.
            return true;
        }
    }


    /**
     * Local drag state holding the view the drag started from, read back on ACTION_DROP.
     */
    public class DragData {
        public View view;

        public DragData(View view) {
            this.view = view;
        }
    }

    /**
     * Only calls the superclass; nothing is reloaded or refreshed when the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
