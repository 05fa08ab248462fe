/*
 * Fills a fixed four-cell photo grid from the fragment_collage_4_22 layout and lets the host
 * screen restyle all four cells at once. onCreateView binds the four TouchImageView cells and
 * loads each one through Picasso from the first four entries of the shared picker list. It also
 * stores each cell's Uri in that cell's view tag. The public apply and set methods push corner
 * radius, effects, spacing, background and rotation to every cell together. A tap records the cell
 * name and Uri in static fields of CollageEditingActivity and opens ImageEditActivity with request
 * code 20, and onActivityResult reads those same fields back to replace that cell, while a long
 * press starts a drag whose drop swaps two cells' images and tags.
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

/**
 * The fragment is its own click and drag listener for all four cells, so onClick dispatches on the
 * view id and onDrag treats whichever view it is called for as the drop target.
 */
public class Collage_4_22 extends Fragment implements View.OnClickListener,  View.OnDragListener {

    public View rootView;
    /**
     * The four grid cells. Each one keeps its current Uri as its view tag, which onClick and the
     * drop swap both depend on.
     */
    public TouchImageView photo1,photo2,photo3,photo4;
    /**
     * Wrapper whose outer margins setContainerMargin changes. Its parent must hand out FrameLayout
     * params, or the cast in that method fails.
     */
    public LinearLayout container;
    /**
     * This field is static, so every instance of this fragment shares one list. onCreateView
     * points it at ImagePickerActivity.selectedImageUris itself rather than a copy, so the set
     * calls in onActivityResult change that picker list too.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    /**
     * Image behind the grid, changed only through setBackgroundImage.
     */
    public ImageView background;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        rootView = inflater.inflate(R.layout.fragment_collage_4_22, container, false);
        // The list needs at least four entries, or the get(0) to get(3) calls below throw
        // IndexOutOfBoundsException.
        imageUris = ImagePickerActivity.selectedImageUris;
        this.container = rootView.findViewById(R.id.fl_Container_Fragment);
        background = rootView.findViewById(R.id.iv_Background);

        // Every cell gets the same wiring: a long press starts a drag, a tap opens the editor,
        // drops arrive in onDrag, and clipping keeps drawing inside the view's outline shape.
        photo1 = rootView.findViewById(R.id.iv_Image1);
        photo1.setOnLongClickListener(new DragStarter());
        photo1.setOnClickListener(this);
        photo1.setOnDragListener(this);
        photo1.setClipToOutline(true);

        photo2 = rootView.findViewById(R.id.iv_Image2);
        photo2.setOnLongClickListener(new DragStarter());
        photo2.setOnClickListener(this);
        photo2.setOnDragListener(this);
        photo2.setClipToOutline(true);

        photo3 = rootView.findViewById(R.id.iv_Image3);
        photo3.setOnLongClickListener(new DragStarter());
        photo3.setOnClickListener(this);
        photo3.setOnDragListener(this);
        photo3.setClipToOutline(true);

        photo4 = rootView.findViewById(R.id.iv_Image4);
        photo4.setOnLongClickListener(new DragStarter());
        photo4.setOnClickListener(this);
        photo4.setOnDragListener(this);
        photo4.setClipToOutline(true);

        // The Uri's string form is used as a file path. Picasso scales the image to fit inside 700
        // by 700 and keeps its aspect ratio, so a 4000 by 3000 photo becomes 700 by 525. ic_add
        // shows while the image loads, and no_image shows if loading fails.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        request1.resize(700, 700).centerInside();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // With a null callback nothing runs when loading ends, so the tags below are set at once,
        // possibly before any bitmap has arrived.
        request1.into(photo1, null);

        RequestCreator request2 = Picasso.with(getActivity()).load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700).centerInside();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(photo2, null);

        RequestCreator request3 = Picasso.with(getActivity()).load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700).centerInside();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(photo3, null);

        RequestCreator request4 = Picasso.with(getActivity()).load(new File(imageUris.get(3).toString()));
        request4.resize(700, 700).centerInside();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(photo4, null);


        // Each cell's Uri lives in its tag, not in the drawable. onClick hands the tag to the
        // editor and swapTags moves it on a drop, so tags must stay in step with the images shown.
        photo1.setTag(imageUris.get(0));
        photo2.setTag(imageUris.get(1));
        photo3.setTag(imageUris.get(2));
        photo4.setTag(imageUris.get(3));



        return rootView;
    }


    /**
     * Integer division happens before the widening to float, so the radius moves in whole steps:
     * cr 10 gives 2.0 and cr 3 gives 0.0.
     */
    public void applyCornerRadius(int cr){
        float corner = cr/4;
        photo1.setCORNER_RADIUS(corner);
        photo2.setCORNER_RADIUS(corner);
        photo3.setCORNER_RADIUS(corner);
        photo4.setCORNER_RADIUS(corner);
    }

    /**
     * A value from 1 to 22 applies that numbered effect to all four cells and 0 clears them. Any
     * other number leaves the cells unchanged.
     */
    public void applyEffect(int value){

        if(value == 0){
            ImageEffects.clearEffect(photo1);
            ImageEffects.clearEffect(photo2);
            ImageEffects.clearEffect(photo3);
            ImageEffects.clearEffect(photo4);
        }else if(value == 1){
            ImageEffects.applyEffect1(photo1);
            ImageEffects.applyEffect1(photo2);
            ImageEffects.applyEffect1(photo3);
            ImageEffects.applyEffect1(photo4);
        }else if(value == 2){
            ImageEffects.applyEffect2(photo1);
            ImageEffects.applyEffect2(photo2);
            ImageEffects.applyEffect2(photo3);
            ImageEffects.applyEffect2(photo4);
        }else if(value == 3){
            ImageEffects.applyEffect3(photo1);
            ImageEffects.applyEffect3(photo2);
            ImageEffects.applyEffect3(photo3);
            ImageEffects.applyEffect3(photo4);
        }else if(value== 4){
            ImageEffects.applyEffect4(photo1);
            ImageEffects.applyEffect4(photo2);
            ImageEffects.applyEffect4(photo3);
            ImageEffects.applyEffect4(photo4);
        }else if(value == 5){
            ImageEffects.applyEffect5(photo1);
            ImageEffects.applyEffect5(photo2);
            ImageEffects.applyEffect5(photo3);
            ImageEffects.applyEffect5(photo4);
        }else if(value == 6){
            ImageEffects.applyEffect6(photo1);
            ImageEffects.applyEffect6(photo2);
            ImageEffects.applyEffect6(photo3);
            ImageEffects.applyEffect6(photo4);
        }else if(value == 7){
            ImageEffects.applyEffect7(photo1);
            ImageEffects.applyEffect7(photo2);
            ImageEffects.applyEffect7(photo3);
            ImageEffects.applyEffect7(photo4);
        }else if(value == 8){
            ImageEffects.applyEffect8(photo1);
            ImageEffects.applyEffect8(photo2);
            ImageEffects.applyEffect8(photo3);
            ImageEffects.applyEffect8(photo4);
        }else if(value == 9){
            ImageEffects.applyEffect9(photo1);
            ImageEffects.applyEffect9(photo2);
            ImageEffects.applyEffect9(photo3);
            ImageEffects.applyEffect9(photo4);
        }else if(value == 10){
            ImageEffects.applyEffect10(photo1);
            ImageEffects.applyEffect10(photo2);
            ImageEffects.applyEffect10(photo3);
            ImageEffects.applyEffect10(photo4);
        }else if(value == 11){
            ImageEffects.applyEffect11(photo1);
            ImageEffects.applyEffect11(photo2);
            ImageEffects.applyEffect11(photo3);
            ImageEffects.applyEffect11(photo4);
        }else if(value == 12){
            ImageEffects.applyEffect12(photo1);
            ImageEffects.applyEffect12(photo2);
            ImageEffects.applyEffect12(photo3);
            ImageEffects.applyEffect12(photo4);
        }else if(value == 13){
            ImageEffects.applyEffect13(photo1);
            ImageEffects.applyEffect13(photo2);
            ImageEffects.applyEffect13(photo3);
            ImageEffects.applyEffect13(photo4);
        }else if(value == 14){
            ImageEffects.applyEffect14(photo1);
            ImageEffects.applyEffect14(photo2);
            ImageEffects.applyEffect14(photo3);
            ImageEffects.applyEffect14(photo4);
        }else if(value == 15){
            ImageEffects.applyEffect15(photo1);
            ImageEffects.applyEffect15(photo2);
            ImageEffects.applyEffect15(photo3);
            ImageEffects.applyEffect15(photo4);
        }else if(value == 16){
            ImageEffects.applyEffect16(photo1);
            ImageEffects.applyEffect16(photo2);
            ImageEffects.applyEffect16(photo3);
            ImageEffects.applyEffect16(photo4);
        }else if(value == 17){
            ImageEffects.applyEffect17(photo1);
            ImageEffects.applyEffect17(photo2);
            ImageEffects.applyEffect17(photo3);
            ImageEffects.applyEffect17(photo4);
        }else if(value == 18){
            ImageEffects.applyEffect18(photo1);
            ImageEffects.applyEffect18(photo2);
            ImageEffects.applyEffect18(photo3);
            ImageEffects.applyEffect18(photo4);
        }else if(value == 19){
            ImageEffects.applyEffect19(photo1);
            ImageEffects.applyEffect19(photo2);
            ImageEffects.applyEffect19(photo3);
            ImageEffects.applyEffect19(photo4);
        }
        else if(value == 20){
            ImageEffects.applyEffect20(photo1);
            ImageEffects.applyEffect20(photo2);
            ImageEffects.applyEffect20(photo3);
            ImageEffects.applyEffect20(photo4);
        }
        else if(value == 21){
            ImageEffects.applyEffect21(photo1);
            ImageEffects.applyEffect21(photo2);
            ImageEffects.applyEffect21(photo3);
            ImageEffects.applyEffect21(photo4);
        }
        else if(value == 22){
            ImageEffects.applyEffect22(photo1);
            ImageEffects.applyEffect22(photo2);
            ImageEffects.applyEffect22(photo3);
            ImageEffects.applyEffect22(photo4);
        }
    }

    /**
     * im goes to each cell unchanged; TouchImageView decides how it becomes spacing.
     */
    public void applyInnerMargin(int im){
        photo1.setInnerMargin(im);
        photo2.setInnerMargin(im);
        photo3.setInnerMargin(im);
        photo4.setInnerMargin(im);

    }

    /**
     * bg is a drawable resource id. bgAlpha is used as a whole ARGB colour int painted behind that
     * image, not as an alpha level alone.
     */
    public void setBackgroundImage(int bg ,int bgAlpha){
        background.setImageResource(bg);
        background.setBackgroundColor(bgAlpha);
    }

    /**
     * cm is halved with integer division and the result goes on all four sides, so cm 15 gives 7
     * px each side. Setting the params back is what makes the view lay out again with the new
     * margins.
     */
    public void setContainerMargin(int cm){

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        params.setMargins(cm/2, cm/2, cm/2, cm/2);
        container.setLayoutParams(params);
    }


    /**
     * The absolute value makes negative input turn the same way as positive, so -30 and 30 both
     * rotate each cell 30 degrees clockwise.
     */
    public void applyRotation(int rotation){
        photo1.setRotation(Math.abs(rotation));
        photo2.setRotation(Math.abs(rotation));
        photo3.setRotation(Math.abs(rotation));
        photo4.setRotation(Math.abs(rotation));
    }

    /**
     * Runs when ImageEditActivity returns. It acts only on RESULT_OK, on request code 20 from
     * onClick, and when CollageEditingActivity.isImageEdited is true, a flag this class never sets
     * to true.
     */
    @Override
    public void onActivityResult(int requestCod, int resulCode, Intent data) {
        super.onActivityResult(requestCod, resulCode, data);


        if (resulCode == Activity.RESULT_OK && requestCod == 20 && CollageEditingActivity.isImageEdited) {


            // savedImagePath names the cell that onClick stored. outputUri is read back as the
            // edited image and replaces the list entry, the shown image and the tag, so later taps
            // and drags carry the new Uri.
            if (CollageEditingActivity.savedImagePath.equals("img1")) {

                imageUris.set(0, CollageEditingActivity.outputUri);
                photo1.setImageURI(CollageEditingActivity.outputUri);
                photo1.setTag(CollageEditingActivity.outputUri);
                // The name is cleared at once, so a later result cannot be matched to this cell
                // again.
                CollageEditingActivity.savedImagePath = "";
                // The new image starts with no effect applied.
                ImageEffects.clearEffect(photo1);
                // Slot one resets its collageImages record through CollageUtils.setImageSlot. The
                // other cells below write a new ImageSlot straight into collageImages at their own
                // index, always with 0 as the second value.
                CollageUtils.setImageSlot("img1",0, CollageEditingActivity.collageImages,0);

            } else if (CollageEditingActivity.savedImagePath.equals("img2")) {

                imageUris.set(1, CollageEditingActivity.outputUri);
                photo2.setImageURI(CollageEditingActivity.outputUri);
                photo2.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.clearEffect(photo2);
                CollageEditingActivity.collageImages.set(1,new ImageSlot("img2",0));


            } else if (CollageEditingActivity.savedImagePath.equals("img3")) {

                imageUris.set(2, CollageEditingActivity.outputUri);
                photo3.setImageURI(CollageEditingActivity.outputUri);
                photo3.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.clearEffect(photo3);
                CollageEditingActivity.collageImages.set(2,new ImageSlot("img3",0));

            } else if (CollageEditingActivity.savedImagePath.equals("img4")) {

                imageUris.set(3, CollageEditingActivity.outputUri);
                photo4.setImageURI(CollageEditingActivity.outputUri);
                photo4.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.clearEffect(photo4);
                CollageEditingActivity.collageImages.set(3,new ImageSlot("img4",0));

            }

            // Resetting the flag means a later result with code 20 changes nothing until the
            // editor marks a new edit.
            CollageEditingActivity.isImageEdited = false;

        }
    }

    /**
     * The tapped cell's name and Uri go into static fields before launch, because onActivityResult
     * reads them back from there and ignores the returned Intent.
     */
    @Override
    public void onClick(View view) {

        Intent i;
        switch (view.getId())
        {
            case R.id.iv_Image1:
                CollageEditingActivity.savedImagePath = "img1";
                CollageEditingActivity.outputUri = (Uri) photo1.getTag();
                i = new Intent(getActivity(), ImageEditActivity.class);
                // Request code 20 must match the check in onActivityResult.
                startActivityForResult(i, 20);
                break;


            case R.id.iv_Image2:
                CollageEditingActivity.savedImagePath = "img2";
                CollageEditingActivity.outputUri = (Uri) photo2.getTag();
                i = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(i, 20);
                break;


            case R.id.iv_Image3:
                CollageEditingActivity.savedImagePath = "img3";
                CollageEditingActivity.outputUri = (Uri) photo3.getTag();
                i = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(i, 20);
                break;


            case R.id.iv_Image4:
                CollageEditingActivity.savedImagePath = "img4";
                CollageEditingActivity.outputUri = (Uri) photo4.getTag();
                i = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(i, 20);
                break;
        }
    }

    /**
     * Every event returns true. Accepting ACTION_DRAG_STARTED is what lets a cell go on to receive
     * ACTION_DROP, and all other actions do nothing.
     */
    @Override
    public boolean onDrag(View targetView, DragEvent dragEvent) {

        final int action = dragEvent.getAction();
        switch (action) {
            case DragEvent.ACTION_DROP:

                // swap the dragged image with the one it was dropped on
                final DragState state = (DragState) dragEvent.getLocalState();
                // Android delivers the local state only inside the activity that started the drag.
                // The empty ClipData carries nothing, so the source cell is known only through
                // DragState.
                ImageView targetImageView = (ImageView) targetView;

                ImageView sourceImageView = (ImageView) state.view;

                // The source drawable is taken before the swap. swapDrawables returns the target's
                // Uri, which swapTags then uses to exchange the two cells' tags.
                Drawable sDrawable = sourceImageView.getDrawable();
                Uri targetUri = (Uri) CollageUtils.swapDrawables(targetImageView, sourceImageView, sDrawable, targetView);
                CollageUtils.swapTags(sourceImageView,targetView,targetUri);

                break;

        }

        return true;
    }

    /**
     * Each cell gets its own instance. Returning true consumes the long press, so no click, and no
     * editor launch, follows it.
     */
    public final class DragStarter implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            // Flags 0 make this a plain in-app drag, and the shadow is drawn from the pressed
            // view.
            view.startDrag(ClipData.newPlainText("",""), new View.DragShadowBuilder(view), new DragState(view), 0);
            return true;
        }
    }

    /**
     * Carried as the drag's local state so onDrag can find the dragged view. As an inner class,
     * each instance also holds a reference to this fragment.
     */
    public class DragState {
        public View view;
        public DragState(View v) {
            view = v;
        }
    }

    /**
     * This override only forwards to the base class, so nothing is reloaded on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
