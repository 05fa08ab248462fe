/*
 * Shows a seven-slot photo collage and lets the user restyle, edit and rearrange its images. On
 * creation it loads the first seven entries of the picker's selected list into the slots through
 * Picasso and tags each slot with its Uri. The public setters let the host apply corner radius,
 * filter effect, inner margin, background, container margin and rotation to all slots at once.
 * Tapping a slot stores its name and Uri in static fields of CollageEditingActivity and opens the
 * editor; onActivityResult reads those same fields back to place the edited image. Long-pressing
 * starts a drag, and dropping on another slot swaps the two slots' images and tags through
 * CollageUtils.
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

/**
 * One fragment instance is registered as the click and drag listener of all seven slots, so
 * onClick tells slots apart by view id and onDrag works on whichever view it is handed.
 */
public class Collage_7_7  extends Fragment implements View.OnClickListener, View.OnDragListener {
    /**
     * Assigned in onCreateView; it stays null until then, and the setters below rely on the views
     * found inside it.
     */
    public View rootView;
    /**
     * Slot N matches index N-1 in imageUris and in CollageEditingActivity.collageImages and the
     * layout id iv_ImageN; each slot's tag holds the Uri it currently shows.
     */
    public TouchImageView collageImage1;public TouchImageView collageImage2;public TouchImageView collageImage3;public TouchImageView collageImage4;public TouchImageView collageImage5;public TouchImageView collageImage6;public TouchImageView collageImage7;
    /**
     * Static, so it is shared by every instance; onCreateView makes it refer to
     * ImagePickerActivity.selectedImageUris itself, so the set calls in onActivityResult write
     * into the picker's list object rather than a copy.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();

    /**
     * Sits behind the slots and is the only view changed by setBackgroundResource and
     * setBackgroundBitmap.
     */
    public ImageView backgroundView;

    /**
     * Cast to LinearLayout here, while setContainerMargin casts its layout params to
     * FrameLayout.LayoutParams, so in the layout its parent must be a FrameLayout.
     */
    public LinearLayout containerLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_collage_7_7, container, false);

        // The loads and setTag calls below read indices 0 to 6, so this list must hold at least
        // seven entries or get throws IndexOutOfBoundsException before the view is returned.
        imageUris = ImagePickerActivity.selectedImageUris;

        containerLayout=(LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);

        backgroundView = rootView.findViewById(R.id.iv_Background);



        // Each slot gets the same setup: its own long-click listener that starts a drag, this
        // fragment for taps and drops, and clipping to its outline so drawing stays inside the
        // view's outline shape.
        collageImage1 = rootView.findViewById(R.id.iv_Image1);
        collageImage1.setOnLongClickListener(new Collage_7_7.ImageLongClickListener());
        collageImage1.setOnClickListener(this);
        collageImage1.setOnDragListener(this);
        collageImage1.setClipToOutline(true);

        collageImage2 = rootView.findViewById(R.id.iv_Image2);
        collageImage2.setOnLongClickListener(new Collage_7_7.ImageLongClickListener());
        collageImage2.setOnClickListener(this);
        collageImage2.setOnDragListener(this);
        collageImage2.setClipToOutline(true);

        collageImage3 = rootView.findViewById(R.id.iv_Image3);
        collageImage3.setOnLongClickListener(new Collage_7_7.ImageLongClickListener());
        collageImage3.setOnClickListener(this);
        collageImage3.setOnDragListener(this);
        collageImage3.setClipToOutline(true);

        collageImage4 = rootView.findViewById(R.id.iv_Image4);
        collageImage4.setOnLongClickListener(new Collage_7_7.ImageLongClickListener());
        collageImage4.setOnClickListener(this);
        collageImage4.setOnDragListener(this);
        collageImage4.setClipToOutline(true);

        collageImage5 = rootView.findViewById(R.id.iv_Image5);
        collageImage5.setOnLongClickListener(new Collage_7_7.ImageLongClickListener());
        collageImage5.setOnClickListener(this);
        collageImage5.setOnDragListener(this);
        collageImage5.setClipToOutline(true);

        collageImage6 = rootView.findViewById(R.id.iv_Image6);
        collageImage6.setOnLongClickListener(new Collage_7_7.ImageLongClickListener());
        collageImage6.setOnClickListener(this);
        collageImage6.setOnDragListener(this);
        collageImage6.setClipToOutline(true);

        collageImage7 = rootView.findViewById(R.id.iv_Image7);
        collageImage7.setOnLongClickListener(new Collage_7_7.ImageLongClickListener());
        collageImage7.setOnClickListener(this);
        collageImage7.setOnDragListener(this);
        collageImage7.setClipToOutline(true);

        // The Uri's string form is used directly as a file path, so entries must hold plain paths;
        // a path that cannot be read shows the error drawable. centerInside scales the image to
        // fit within 700 by 700 while keeping its aspect ratio, for example 1400x2100 becomes
        // about 467x700. The loads are asynchronous and have no callback, so a slot may still show
        // the placeholder when onCreateView returns.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        request1.resize(700, 700).centerInside();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        request1.into(collageImage1, null);
        RequestCreator request2 = Picasso.with(getActivity()).load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700).centerInside();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(collageImage2, null);
        RequestCreator request3 = Picasso.with(getActivity()).load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700).centerInside();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(collageImage3, null);
        RequestCreator request4 = Picasso.with(getActivity()).load(new File(imageUris.get(3).toString()));
        request4.resize(700, 700).centerInside();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(collageImage4, null);
        RequestCreator request5 = Picasso.with(getActivity()).load(new File(imageUris.get(4).toString()));
        request5.resize(700, 700).centerInside();
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        request5.into(collageImage5, null);
        RequestCreator request6 = Picasso.with(getActivity()).load(new File(imageUris.get(5).toString()));
        request6.resize(700, 700).centerInside();
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);
        request6.into(collageImage6, null);
        RequestCreator request7 = Picasso.with(getActivity()).load(new File(imageUris.get(6).toString()));
        request7.resize(700, 700).centerInside();
        request7.placeholder(R.drawable.ic_add);
        request7.error(R.drawable.no_image);
        request7.into(collageImage7, null);

        // Tags are set right after the loads start and do not depend on whether a load succeeds;
        // onClick reads them back as Uri and the drag swap exchanges them.
        collageImage1.setTag(imageUris.get(0));
        collageImage2.setTag(imageUris.get(1));
        collageImage3.setTag(imageUris.get(2));
        collageImage4.setTag(imageUris.get(3));
        collageImage5.setTag(imageUris.get(4));
        collageImage6.setTag(imageUris.get(5));
        collageImage7.setTag(imageUris.get(6));

        return rootView;
    }

    /**
     * radius/4 is integer division done before the float conversion, so radius 10 gives 2.0 and
     * any radius from 0 to 3 gives 0.0.
     */
    public void applyCornerRadius(int radius){
        float CORNER_RADIUS=radius/4;
        collageImage1.setCORNER_RADIUS(CORNER_RADIUS);
        collageImage2.setCORNER_RADIUS(CORNER_RADIUS);
        collageImage3.setCORNER_RADIUS(CORNER_RADIUS);
        collageImage4.setCORNER_RADIUS(CORNER_RADIUS);
        collageImage5.setCORNER_RADIUS(CORNER_RADIUS);
        collageImage6.setCORNER_RADIUS(CORNER_RADIUS);
        collageImage7.setCORNER_RADIUS(CORNER_RADIUS);
    }

    /**
     * 0 removes the effect and 1 to 22 each call the matching ImageEffects method on all seven
     * slots; any other value falls through every branch and changes nothing.
     */
    public void applyEffect(int effectPose){

        if (effectPose==0) {
            ImageEffects.clearEffect(collageImage1);
            ImageEffects.clearEffect(collageImage2);
            ImageEffects.clearEffect(collageImage3);
            ImageEffects.clearEffect(collageImage4);
            ImageEffects.clearEffect(collageImage5);
            ImageEffects.clearEffect(collageImage6);
            ImageEffects.clearEffect(collageImage7);
        }
        else if(effectPose==1){
            ImageEffects.applyEffect1(collageImage1);
            ImageEffects.applyEffect1(collageImage2);
            ImageEffects.applyEffect1(collageImage3);
            ImageEffects.applyEffect1(collageImage4);
            ImageEffects.applyEffect1(collageImage5);
            ImageEffects.applyEffect1(collageImage6);
            ImageEffects.applyEffect1(collageImage7);
        }
        else if(effectPose==2){
            ImageEffects.applyEffect2(collageImage1);
            ImageEffects.applyEffect2(collageImage2);
            ImageEffects.applyEffect2(collageImage3);
            ImageEffects.applyEffect2(collageImage4);
            ImageEffects.applyEffect2(collageImage5);
            ImageEffects.applyEffect2(collageImage6);
            ImageEffects.applyEffect2(collageImage7);
        }
        else if(effectPose==3){
            ImageEffects.applyEffect3(collageImage1);
            ImageEffects.applyEffect3(collageImage2);
            ImageEffects.applyEffect3(collageImage3);
            ImageEffects.applyEffect3(collageImage4);
            ImageEffects.applyEffect3(collageImage5);
            ImageEffects.applyEffect3(collageImage6);
            ImageEffects.applyEffect3(collageImage7);
        }
        else if(effectPose==4){
            ImageEffects.applyEffect4(collageImage1);
            ImageEffects.applyEffect4(collageImage2);
            ImageEffects.applyEffect4(collageImage3);
            ImageEffects.applyEffect4(collageImage4);
            ImageEffects.applyEffect4(collageImage5);
            ImageEffects.applyEffect4(collageImage6);
            ImageEffects.applyEffect4(collageImage7);
        }
        else if(effectPose==5){
            ImageEffects.applyEffect5(collageImage1);
            ImageEffects.applyEffect5(collageImage2);
            ImageEffects.applyEffect5(collageImage3);
            ImageEffects.applyEffect5(collageImage4);
            ImageEffects.applyEffect5(collageImage5);
            ImageEffects.applyEffect5(collageImage6);
            ImageEffects.applyEffect5(collageImage7);
        }
        else if(effectPose==6){
            ImageEffects.applyEffect6(collageImage1);
            ImageEffects.applyEffect6(collageImage2);
            ImageEffects.applyEffect6(collageImage3);
            ImageEffects.applyEffect6(collageImage4);
            ImageEffects.applyEffect6(collageImage5);
            ImageEffects.applyEffect6(collageImage6);
            ImageEffects.applyEffect6(collageImage7);
        }
        else if(effectPose==7){
            ImageEffects.applyEffect7(collageImage1);
            ImageEffects.applyEffect7(collageImage2);
            ImageEffects.applyEffect7(collageImage3);
            ImageEffects.applyEffect7(collageImage4);
            ImageEffects.applyEffect7(collageImage5);
            ImageEffects.applyEffect7(collageImage6);
            ImageEffects.applyEffect7(collageImage7);
        }
        else if(effectPose==8){
            ImageEffects.applyEffect8(collageImage1);
            ImageEffects.applyEffect8(collageImage2);
            ImageEffects.applyEffect8(collageImage3);
            ImageEffects.applyEffect8(collageImage4);
            ImageEffects.applyEffect8(collageImage5);
            ImageEffects.applyEffect8(collageImage6);
            ImageEffects.applyEffect8(collageImage7);
        }
        else if(effectPose==9){
            ImageEffects.applyEffect9(collageImage1);
            ImageEffects.applyEffect9(collageImage2);
            ImageEffects.applyEffect9(collageImage3);
            ImageEffects.applyEffect9(collageImage4);
            ImageEffects.applyEffect9(collageImage5);
            ImageEffects.applyEffect9(collageImage6);
            ImageEffects.applyEffect9(collageImage7);
        }
        else if(effectPose==10){
            ImageEffects.applyEffect10(collageImage1);
            ImageEffects.applyEffect10(collageImage2);
            ImageEffects.applyEffect10(collageImage3);
            ImageEffects.applyEffect10(collageImage4);
            ImageEffects.applyEffect10(collageImage5);
            ImageEffects.applyEffect10(collageImage6);
            ImageEffects.applyEffect10(collageImage7);
        }
        else if(effectPose==11){
            ImageEffects.applyEffect11(collageImage1);
            ImageEffects.applyEffect11(collageImage2);
            ImageEffects.applyEffect11(collageImage3);
            ImageEffects.applyEffect11(collageImage4);
            ImageEffects.applyEffect11(collageImage5);
            ImageEffects.applyEffect11(collageImage6);
            ImageEffects.applyEffect11(collageImage7);
        }
        else if(effectPose==12){
            ImageEffects.applyEffect12(collageImage1);
            ImageEffects.applyEffect12(collageImage2);
            ImageEffects.applyEffect12(collageImage3);
            ImageEffects.applyEffect12(collageImage4);
            ImageEffects.applyEffect12(collageImage5);
            ImageEffects.applyEffect12(collageImage6);
            ImageEffects.applyEffect12(collageImage7);
        }
        else if (effectPose==13){
            ImageEffects.applyEffect13(collageImage1);
            ImageEffects.applyEffect13(collageImage2);
            ImageEffects.applyEffect13(collageImage3);
            ImageEffects.applyEffect13(collageImage4);
            ImageEffects.applyEffect13(collageImage5);
            ImageEffects.applyEffect13(collageImage6);
            ImageEffects.applyEffect13(collageImage7);
        }
        else if(effectPose==14){
            ImageEffects.applyEffect14(collageImage1);
            ImageEffects.applyEffect14(collageImage2);
            ImageEffects.applyEffect14(collageImage3);
            ImageEffects.applyEffect14(collageImage4);
            ImageEffects.applyEffect14(collageImage5);
            ImageEffects.applyEffect14(collageImage6);
            ImageEffects.applyEffect14(collageImage7);
        }
        else if(effectPose==15){
            ImageEffects.applyEffect15(collageImage1);
            ImageEffects.applyEffect15(collageImage2);
            ImageEffects.applyEffect15(collageImage3);
            ImageEffects.applyEffect15(collageImage4);
            ImageEffects.applyEffect15(collageImage5);
            ImageEffects.applyEffect15(collageImage6);
            ImageEffects.applyEffect15(collageImage7);
        }
        else if(effectPose==16){
            ImageEffects.applyEffect16(collageImage1);
            ImageEffects.applyEffect16(collageImage2);
            ImageEffects.applyEffect16(collageImage3);
            ImageEffects.applyEffect16(collageImage4);
            ImageEffects.applyEffect16(collageImage5);
            ImageEffects.applyEffect16(collageImage6);
            ImageEffects.applyEffect16(collageImage7);
        }
        else if(effectPose==17){
            ImageEffects.applyEffect17(collageImage1);
            ImageEffects.applyEffect17(collageImage2);
            ImageEffects.applyEffect17(collageImage3);
            ImageEffects.applyEffect17(collageImage4);
            ImageEffects.applyEffect17(collageImage5);
            ImageEffects.applyEffect17(collageImage6);
            ImageEffects.applyEffect17(collageImage7);
        }
        else if(effectPose==18){
            ImageEffects.applyEffect18(collageImage1);
            ImageEffects.applyEffect18(collageImage2);
            ImageEffects.applyEffect18(collageImage3);
            ImageEffects.applyEffect18(collageImage4);
            ImageEffects.applyEffect18(collageImage5);
            ImageEffects.applyEffect18(collageImage6);
            ImageEffects.applyEffect18(collageImage7);
        }
        else if(effectPose==19){
            ImageEffects.applyEffect19(collageImage1);
            ImageEffects.applyEffect19(collageImage2);
            ImageEffects.applyEffect19(collageImage3);
            ImageEffects.applyEffect19(collageImage4);
            ImageEffects.applyEffect19(collageImage5);
            ImageEffects.applyEffect19(collageImage6);
            ImageEffects.applyEffect19(collageImage7);
        }
        else if(effectPose==20){
            ImageEffects.applyEffect20(collageImage1);
            ImageEffects.applyEffect20(collageImage2);
            ImageEffects.applyEffect20(collageImage3);
            ImageEffects.applyEffect20(collageImage4);
            ImageEffects.applyEffect20(collageImage5);
            ImageEffects.applyEffect20(collageImage6);
            ImageEffects.applyEffect20(collageImage7);
        }
        else if(effectPose==21){
            ImageEffects.applyEffect21(collageImage1);
            ImageEffects.applyEffect21(collageImage2);
            ImageEffects.applyEffect21(collageImage3);
            ImageEffects.applyEffect21(collageImage4);
            ImageEffects.applyEffect21(collageImage5);
            ImageEffects.applyEffect21(collageImage6);
            ImageEffects.applyEffect21(collageImage7);
        }
        else if(effectPose==22){
            ImageEffects.applyEffect22(collageImage1);
            ImageEffects.applyEffect22(collageImage2);
            ImageEffects.applyEffect22(collageImage3);
            ImageEffects.applyEffect22(collageImage4);
            ImageEffects.applyEffect22(collageImage5);
            ImageEffects.applyEffect22(collageImage6);
            ImageEffects.applyEffect22(collageImage7);
        }
    }

    /**
     * The same value goes unchanged to every slot; unlike setContainerMargin it is not halved
     * here.
     */
    public void applyInnerMargin(int margin){
        collageImage1.setInnerMargin(margin);
        collageImage2.setInnerMargin(margin);
        collageImage3.setInnerMargin(margin);
        collageImage4.setInnerMargin(margin);
        collageImage5.setInnerMargin(margin);
        collageImage6.setInnerMargin(margin);
        collageImage7.setInnerMargin(margin);
    }

    /**
     * The image resource and the color are set together; the color is the view's background and is
     * drawn behind the image, showing through wherever the image is transparent or does not cover
     * the view.
     */
    public void setBackgroundResource(int resID, int color){
        backgroundView.setImageResource(resID);
        backgroundView.setBackgroundColor(color);
    }

    /**
     * Same as setBackgroundResource but with a ready bitmap in place of a resource id.
     */
    public void setBackgroundBitmap(Bitmap bitmap, int color){
        backgroundView.setImageBitmap(bitmap);
        backgroundView.setBackgroundColor(color);
    }

    /**
     * Half of the margin goes on each of the four sides, using integer division, so 15 gives 7 per
     * side and 1 gives 0.
     */
    public void setContainerMargin(int margin){
        FrameLayout.LayoutParams params =
                (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        params.setMargins(margin/2, margin/2, margin/2, margin/2);
        // Setting the params again requests a new layout, so the changed margins take effect.
        containerLayout.setLayoutParams(params);
    }

    /**
     * Math.abs makes -30 and 30 give the same 30 degree turn; each slot turns about its own pivot,
     * which defaults to its center, and all seven get the same angle.
     */
    public void applyRotation(int dgy){

        float degree=Math.abs(dgy);
        collageImage1.setRotation(degree);
        collageImage2.setRotation(degree);
        collageImage3.setRotation(degree);
        collageImage4.setRotation(degree);
        collageImage5.setRotation(degree);
        collageImage6.setRotation(degree);
        collageImage7.setRotation(degree);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            // The edited image is applied only while isImageEdited is true, and the flag is
            // cleared at the end of this block, so a second result arriving before something
            // resets the flag is ignored.
            if(CollageEditingActivity.isImageEdited){
                // Put the edited image back into the slot that opened the editor
                if (CollageEditingActivity.savedImagePath.equals("img1")) {
                    // For slot 1: replace its Uri at index 0, show the edited image with
                    // setImageURI (not through Picasso, so without the 700 pixel resize), and
                    // update the tag so a later tap or drag uses the edited file.
                    imageUris.set(0,CollageEditingActivity.outputUri);
                    collageImage1.setImageURI(CollageEditingActivity.outputUri);
                    collageImage1.setTag(CollageEditingActivity.outputUri);
                    // Clearing the slot name means a later result cannot match this slot again
                    // until onClick sets a name once more.
                    CollageEditingActivity.savedImagePath = "";
                    // Any filter applied earlier is removed from this slot only; the other six
                    // keep theirs.
                    ImageEffects.clearEffect(collageImage1);
                    // Slot 1 records its entry in collageImages through CollageUtils.setImageSlot
                    // with name img1 and position 0, whereas slots 2 to 7 below set a new
                    // ImageSlot at their own index directly.
                    CollageUtils.setImageSlot("img1",0,CollageEditingActivity.collageImages,0);
                } else if (CollageEditingActivity.savedImagePath.equals("img2")) {
                    // Slots 2 to 7 follow the same steps as slot 1, each writing to index N-1 in
                    // imageUris and in collageImages.
                    imageUris.set(1,CollageEditingActivity.outputUri);
                    collageImage2.setImageURI(CollageEditingActivity.outputUri);
                    collageImage2.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.clearEffect(collageImage2);
                    CollageEditingActivity.collageImages.set(1,new ImageSlot("img2",0));
                } else if (CollageEditingActivity.savedImagePath.equals("img3")) {
                    imageUris.set(2,CollageEditingActivity.outputUri);
                    collageImage3.setImageURI(CollageEditingActivity.outputUri);
                    collageImage3.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.clearEffect(collageImage3);
                    CollageEditingActivity.collageImages.set(2,new ImageSlot("img3",0));
                } else if (CollageEditingActivity.savedImagePath.equals("img4")) {
                    imageUris.set(3,CollageEditingActivity.outputUri);
                    collageImage4.setImageURI(CollageEditingActivity.outputUri);
                    collageImage4.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.clearEffect(collageImage4);
                    CollageEditingActivity.collageImages.set(3,new ImageSlot("img4",0));
                } else if (CollageEditingActivity.savedImagePath.equals("img5")) {
                    imageUris.set(4,CollageEditingActivity.outputUri);
                    collageImage5.setImageURI(CollageEditingActivity.outputUri);
                    collageImage5.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.clearEffect(collageImage5);
                    CollageEditingActivity.collageImages.set(4,new ImageSlot("img5",0));
                } else if (CollageEditingActivity.savedImagePath.equals("img6")) {
                    imageUris.set(5,CollageEditingActivity.outputUri);
                    collageImage6.setImageURI(CollageEditingActivity.outputUri);
                    collageImage6.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.clearEffect(collageImage6);
                    CollageEditingActivity.collageImages.set(5,new ImageSlot("img6",0));
                } else if (CollageEditingActivity.savedImagePath.equals("img7")) {
                    imageUris.set(6,CollageEditingActivity.outputUri);
                    collageImage7.setImageURI(CollageEditingActivity.outputUri);
                    collageImage7.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.clearEffect(collageImage7);
                    CollageEditingActivity.collageImages.set(6,new ImageSlot("img7",0));
                }
                // Reset even when savedImagePath matched none of the seven names, so the flag
                // never outlives one result.
                CollageEditingActivity.isImageEdited = false;
            }
        }
    }

    @Override
    public void onClick(View view) {
        // intent remains null only in the default case, which returns before
        // startActivityForResult is reached.
        Intent intent=null;

        switch (view.getId()){
            case R.id.iv_Image1:
                // savedImagePath names the slot so onActivityResult can route the result back to
                // it, and outputUri carries the slot's current Uri from its tag; onActivityResult
                // reads outputUri again as the edited image, so the same static field is used in
                // both directions.
                CollageEditingActivity.savedImagePath="img1";
                CollageEditingActivity.outputUri=(Uri) collageImage1.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.savedImagePath="img2";
                CollageEditingActivity.outputUri=(Uri) collageImage2.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.savedImagePath="img3";
                CollageEditingActivity.outputUri=(Uri) collageImage3.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.savedImagePath="img4";
                CollageEditingActivity.outputUri=(Uri) collageImage4.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image5:
                CollageEditingActivity.savedImagePath="img5";
                CollageEditingActivity.outputUri=(Uri) collageImage5.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image6:
                CollageEditingActivity.savedImagePath="img6";
                CollageEditingActivity.outputUri=(Uri) collageImage6.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image7:
                CollageEditingActivity.savedImagePath="img7";
                CollageEditingActivity.outputUri=(Uri) collageImage7.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            default:
                return;
        }

        // Starting from the fragment delivers the result to this fragment's onActivityResult,
        // where code 20 is checked.
        startActivityForResult(intent,20);
    }

    @Override
    public boolean onDrag(View view, DragEvent dragevent) {

        // Only ACTION_DROP does any work; the other actions fall through to the final return true.
        final int action=dragevent.getAction();

        ImageView ivDrag;
        ImageView ivDrop;
        Uri uriDrop;

        switch(action) {

            case DragEvent.ACTION_DRAG_STARTED:
                break;
            case DragEvent.ACTION_DRAG_ENTERED:

                break;

            case DragEvent.ACTION_DROP:
                // view is the slot the finger was released over; the local state is the DragItem
                // created in onLongClick, so a drag started with some other local state would fail
                // this cast with ClassCastException.
                ivDrop=(ImageView) view;
                Collage_7_7.DragItem dragItem=(Collage_7_7.DragItem) dragevent.getLocalState();
                ivDrag=dragItem.imageView;
                // swapDrawables receives both slots, the dragged slot's drawable and the target
                // view; its result is cast to Uri and handed to swapTags with the dragged slot and
                // the target, so the two calls together exchange the slots' contents. Dropping a
                // slot on itself passes the same view as both ends.
                uriDrop=(Uri) CollageUtils.swapDrawables(ivDrop,ivDrag,ivDrag.getDrawable(),view);
                CollageUtils.swapTags(ivDrag,view,uriDrop);

                break;
        }


        // Returning true to ACTION_DRAG_STARTED is what keeps each slot receiving the later events
        // of the drag, including the drop.
        return true;
    }

    /**
     * Only calls super; the slots are not reloaded when the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * A new instance is created for each slot, though it holds no state of its own.
     */
    public final class ImageLongClickListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View v) {

            // The clip data is empty because the dragged slot travels as the local state DragItem;
            // flags 0 keep the drag inside this app.
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
            Collage_7_7.DragItem dragItem = new Collage_7_7.DragItem(v);
            v.startDrag(data, shadowBuilder, dragItem, 0);
            // Returning true consumes the long press, so releasing the finger does not also fire
            // onClick and open the editor.
            return true;
        }
    }
    /**
     * Carries the dragged slot from onLongClick to onDrag as local state.
     */
    public class DragItem{

        public ImageView imageView;

        public DragItem(View v) {
            // The cast throws ClassCastException if the view is not an ImageView; only the seven
            // slots, all TouchImageView fields typed and used as ImageView, create one here.
            this.imageView = (ImageView) v;
        }
    }
}
