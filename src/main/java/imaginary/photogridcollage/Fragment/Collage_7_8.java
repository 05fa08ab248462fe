/*
 * Builds a seven-photo collage screen: it inflates a layout with a background image and seven
 * TouchImageView slots, loads the first seven picked images into them with Picasso, and tags each
 * slot with its Uri. Public apply and set methods let the hosting screen restyle every slot or the
 * background at once. Tapping a slot hands its name and Uri to static fields of
 * CollageEditingActivity and opens ImageEditActivity, and onActivityResult reads those statics
 * back to replace that slot's picture. Long-pressing a slot starts a drag whose local state is the
 * source view, and dropping it on another slot exchanges their pictures and tags through
 * CollageUtils.
 */
package imaginary.photogridcollage.Fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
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
import unnamed.ImageSlot;
import com.squareup.picasso.RequestCreator;
import unnamed.ImageEffects;

/**
 * Every slot registers this fragment as both its click listener and its drag listener, so onClick
 * tells the seven slots apart by view id and onDrag by the view it is handed.
 */
public class Collage_7_8 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Root of the inflated layout, assigned in onCreateView, so it is null until the view has been
     * created.
     */
    public View rootView;

    /**
     * Holder of all slots whose margins setContainerMargin changes; that method needs its layout
     * params to be FrameLayout.LayoutParams.
     */
    public LinearLayout container;
    /**
     * Backdrop behind the slots; only the two background setters change its image and color.
     */
    public ImageView background;
    /**
     * Seven photo slots in layout order: slot n first shows selectedUris entry n-1 and carries
     * that Uri as its view tag until an edit or a drop replaces it.
     */
    public TouchImageView image1, image2, image3, image4, image5, image6, image7;
    /**
     * Static, so one list is shared by every instance of this fragment; onCreateView points it at
     * the picker's own list, so the set calls in onActivityResult change that same list object.
     */
    public static ArrayList<Uri> selectedUris = new ArrayList<>();

    /**
     * Wires all seven slots the same way (long press starts a drag, tap opens the editor, each
     * accepts drops, drawing is clipped to the view outline), then starts the image loads and sets
     * the tags. It requires at least seven picked URIs.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        rootView = layoutInflater.inflate(R.layout.fragment_collage_7_8, container, false);

        // Shares the picker's list rather than copying it; with fewer than seven entries, get(6)
        // below throws IndexOutOfBoundsException.
        selectedUris = ImagePickerActivity.selectedImageUris;

        this.container = rootView.findViewById(R.id.fl_Container_Fragment);
        background = rootView.findViewById(R.id.iv_Background);



        image1 = rootView.findViewById(R.id.iv_Image1);
        image1.setOnLongClickListener(new DragStarter());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        image1.setClipToOutline(true);

        image2 = rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new DragStarter());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setClipToOutline(true);

        image3 = rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new DragStarter());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setClipToOutline(true);

        image4 = rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new DragStarter());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setClipToOutline(true);

        image5 = rootView.findViewById(R.id.iv_Image5);
        image5.setOnLongClickListener(new DragStarter());
        image5.setOnClickListener(this);
        image5.setOnDragListener(this);
        image5.setClipToOutline(true);

        image6 = rootView.findViewById(R.id.iv_Image6);
        image6.setOnLongClickListener(new DragStarter());
        image6.setOnClickListener(this);
        image6.setOnDragListener(this);
        image6.setClipToOutline(true);

        image7 = rootView.findViewById(R.id.iv_Image7);
        image7.setOnLongClickListener(new DragStarter());
        image7.setOnClickListener(this);
        image7.setOnDragListener(this);
        image7.setClipToOutline(true);

        // Each request treats the Uri's string form as a file path and decodes it scaled to fit
        // inside 700 by 700 pixels with the aspect ratio kept, so a 4000 by 3000 photo arrives as
        // 700 by 525. ic_add shows while loading, and no_image shows if the file can't be decoded.
        // Loading is asynchronous, so the slots may still show the placeholder when this method
        // returns.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(selectedUris.get(0).toString()));
        request1.resize(700, 700).centerInside();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        request1.into(image1, null);
        RequestCreator request2 = Picasso.with(getActivity()).load(new File(selectedUris.get(1).toString()));
        request2.resize(700, 700).centerInside();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(image2, null);
        RequestCreator request3 = Picasso.with(getActivity()).load(new File(selectedUris.get(2).toString()));
        request3.resize(700, 700).centerInside();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(image3, null);
        RequestCreator request4 = Picasso.with(getActivity()).load(new File(selectedUris.get(3).toString()));
        request4.resize(700, 700).centerInside();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(image4, null);
        RequestCreator request5 = Picasso.with(getActivity()).load(new File(selectedUris.get(4).toString()));
        request5.resize(700, 700).centerInside();
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        request5.into(image5, null);
        RequestCreator request6 = Picasso.with(getActivity()).load(new File(selectedUris.get(5).toString()));
        request6.resize(700, 700).centerInside();
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);
        request6.into(image6, null);
        RequestCreator request7 = Picasso.with(getActivity()).load(new File(selectedUris.get(6).toString()));
        request7.resize(700, 700).centerInside();
        request7.placeholder(R.drawable.ic_add);
        request7.error(R.drawable.no_image);
        request7.into(image7, null);


        // Tags are set straight away, regardless of whether the loads have finished, because
        // onClick and the drop handling read each slot's Uri from its tag.
        image1.setTag(selectedUris.get(0));
        image2.setTag(selectedUris.get(1));
        image3.setTag(selectedUris.get(2));
        image4.setTag(selectedUris.get(3));
        image5.setTag(selectedUris.get(4));
        image6.setTag(selectedUris.get(5));
        image7.setTag(selectedUris.get(6));

        return rootView;
    }

    /**
     * Sends one margin value to all seven slots, so this method can't space the slots differently.
     */
    public void applyInnerMargin(int innerMargin) {
        image1.setInnerMargin(innerMargin);
        image2.setInnerMargin(innerMargin);
        image3.setInnerMargin(innerMargin);
        image4.setInnerMargin(innerMargin);
        image5.setInnerMargin(innerMargin);
        image6.setInnerMargin(innerMargin);
        image7.setInnerMargin(innerMargin);
    }

    /**
     * Rotates every slot by the magnitude of the value, in degrees about each view's pivot. For
     * example, -30 and 30 both give 30 degrees, so negative input never turns the slots the other
     * way.
     */
    public void applyRotation(int rotationValue) {
        image1.setRotation(Math.abs(rotationValue));
        image2.setRotation(Math.abs(rotationValue));
        image3.setRotation(Math.abs(rotationValue));
        image4.setRotation(Math.abs(rotationValue));
        image5.setRotation(Math.abs(rotationValue));
        image6.setRotation(Math.abs(rotationValue));
        image7.setRotation(Math.abs(rotationValue));
    }

    /**
     * The division is integer division done before the float cast, so the radius falls to a whole
     * step: 10 gives 2.0, 7 gives 1.0, and anything below 4 gives 0.0.
     */
    public void applyCornerRadius(int radius) {
        image1.setCORNER_RADIUS((float) (radius/4));
        image2.setCORNER_RADIUS((float) (radius/4));
        image3.setCORNER_RADIUS((float) (radius/4));
        image4.setCORNER_RADIUS((float) (radius/4));
        image5.setCORNER_RADIUS((float) (radius/4));
        image6.setCORNER_RADIUS((float) (radius/4));
        image7.setCORNER_RADIUS((float) (radius/4));
    }

    /**
     * Maps an effect index to one ImageEffects call that is run on all seven slots: 0 clears the
     * effect, 1 to 22 apply the effect with that number, and any other value leaves the slots
     * unchanged.
     */
    public void applyEffect(int type) {
        if (type == 0){
            ImageEffects.clearEffect(image1);
            ImageEffects.clearEffect(image2);
            ImageEffects.clearEffect(image3);
            ImageEffects.clearEffect(image4);
            ImageEffects.clearEffect(image5);
            ImageEffects.clearEffect(image6);
            ImageEffects.clearEffect(image7);
        }else if (type == 1){
            ImageEffects.applyEffect1(image1);
            ImageEffects.applyEffect1(image2);
            ImageEffects.applyEffect1(image3);
            ImageEffects.applyEffect1(image4);
            ImageEffects.applyEffect1(image5);
            ImageEffects.applyEffect1(image6);
            ImageEffects.applyEffect1(image7);
        }else if (type == 2){
            ImageEffects.applyEffect2(image1);
            ImageEffects.applyEffect2(image2);
            ImageEffects.applyEffect2(image3);
            ImageEffects.applyEffect2(image4);
            ImageEffects.applyEffect2(image5);
            ImageEffects.applyEffect2(image6);
            ImageEffects.applyEffect2(image7);
        }else if (type == 3){
            ImageEffects.applyEffect3(image1);
            ImageEffects.applyEffect3(image2);
            ImageEffects.applyEffect3(image3);
            ImageEffects.applyEffect3(image4);
            ImageEffects.applyEffect3(image5);
            ImageEffects.applyEffect3(image6);
            ImageEffects.applyEffect3(image7);
        }else if (type == 4){
            ImageEffects.applyEffect4(image1);
            ImageEffects.applyEffect4(image2);
            ImageEffects.applyEffect4(image3);
            ImageEffects.applyEffect4(image4);
            ImageEffects.applyEffect4(image5);
            ImageEffects.applyEffect4(image6);
            ImageEffects.applyEffect4(image7);
        }else if (type == 5){
            ImageEffects.applyEffect5(image1);
            ImageEffects.applyEffect5(image2);
            ImageEffects.applyEffect5(image3);
            ImageEffects.applyEffect5(image4);
            ImageEffects.applyEffect5(image5);
            ImageEffects.applyEffect5(image6);
            ImageEffects.applyEffect5(image7);
        }else if (type == 6){
            ImageEffects.applyEffect6(image1);
            ImageEffects.applyEffect6(image2);
            ImageEffects.applyEffect6(image3);
            ImageEffects.applyEffect6(image4);
            ImageEffects.applyEffect6(image5);
            ImageEffects.applyEffect6(image6);
            ImageEffects.applyEffect6(image7);
        }else if (type == 7){
            ImageEffects.applyEffect7(image1);
            ImageEffects.applyEffect7(image2);
            ImageEffects.applyEffect7(image3);
            ImageEffects.applyEffect7(image4);
            ImageEffects.applyEffect7(image5);
            ImageEffects.applyEffect7(image6);
            ImageEffects.applyEffect7(image7);
        }else if (type == 8){
            ImageEffects.applyEffect8(image1);
            ImageEffects.applyEffect8(image2);
            ImageEffects.applyEffect8(image3);
            ImageEffects.applyEffect8(image4);
            ImageEffects.applyEffect8(image5);
            ImageEffects.applyEffect8(image6);
            ImageEffects.applyEffect8(image7);
        }else if (type == 9){
            ImageEffects.applyEffect9(image1);
            ImageEffects.applyEffect9(image2);
            ImageEffects.applyEffect9(image3);
            ImageEffects.applyEffect9(image4);
            ImageEffects.applyEffect9(image5);
            ImageEffects.applyEffect9(image6);
            ImageEffects.applyEffect9(image7);
        }else if (type == 10){
            ImageEffects.applyEffect10(image1);
            ImageEffects.applyEffect10(image2);
            ImageEffects.applyEffect10(image3);
            ImageEffects.applyEffect10(image4);
            ImageEffects.applyEffect10(image5);
            ImageEffects.applyEffect10(image6);
            ImageEffects.applyEffect10(image7);
        }else if (type == 11){
            ImageEffects.applyEffect11(image1);
            ImageEffects.applyEffect11(image2);
            ImageEffects.applyEffect11(image3);
            ImageEffects.applyEffect11(image4);
            ImageEffects.applyEffect11(image5);
            ImageEffects.applyEffect11(image6);
            ImageEffects.applyEffect11(image7);
        }else if (type == 12){
            ImageEffects.applyEffect12(image1);
            ImageEffects.applyEffect12(image2);
            ImageEffects.applyEffect12(image3);
            ImageEffects.applyEffect12(image4);
            ImageEffects.applyEffect12(image5);
            ImageEffects.applyEffect12(image6);
            ImageEffects.applyEffect12(image7);
        }else if (type == 13){
            ImageEffects.applyEffect13(image1);
            ImageEffects.applyEffect13(image2);
            ImageEffects.applyEffect13(image3);
            ImageEffects.applyEffect13(image4);
            ImageEffects.applyEffect13(image5);
            ImageEffects.applyEffect13(image6);
            ImageEffects.applyEffect13(image7);
        }else if (type == 14){
            ImageEffects.applyEffect14(image1);
            ImageEffects.applyEffect14(image2);
            ImageEffects.applyEffect14(image3);
            ImageEffects.applyEffect14(image4);
            ImageEffects.applyEffect14(image5);
            ImageEffects.applyEffect14(image6);
            ImageEffects.applyEffect14(image7);
        }else if (type == 15){
            ImageEffects.applyEffect15(image1);
            ImageEffects.applyEffect15(image2);
            ImageEffects.applyEffect15(image3);
            ImageEffects.applyEffect15(image4);
            ImageEffects.applyEffect15(image5);
            ImageEffects.applyEffect15(image6);
            ImageEffects.applyEffect15(image7);
        }else if (type == 16){
            ImageEffects.applyEffect16(image1);
            ImageEffects.applyEffect16(image2);
            ImageEffects.applyEffect16(image3);
            ImageEffects.applyEffect16(image4);
            ImageEffects.applyEffect16(image5);
            ImageEffects.applyEffect16(image6);
            ImageEffects.applyEffect16(image7);
        }else if (type == 17){
            ImageEffects.applyEffect17(image1);
            ImageEffects.applyEffect17(image2);
            ImageEffects.applyEffect17(image3);
            ImageEffects.applyEffect17(image4);
            ImageEffects.applyEffect17(image5);
            ImageEffects.applyEffect17(image6);
            ImageEffects.applyEffect17(image7);
        }else if (type == 18){
            ImageEffects.applyEffect18(image1);
            ImageEffects.applyEffect18(image2);
            ImageEffects.applyEffect18(image3);
            ImageEffects.applyEffect18(image4);
            ImageEffects.applyEffect18(image5);
            ImageEffects.applyEffect18(image6);
            ImageEffects.applyEffect18(image7);
        }else if (type == 19){
            ImageEffects.applyEffect19(image1);
            ImageEffects.applyEffect19(image2);
            ImageEffects.applyEffect19(image3);
            ImageEffects.applyEffect19(image4);
            ImageEffects.applyEffect19(image5);
            ImageEffects.applyEffect19(image6);
            ImageEffects.applyEffect19(image7);
        }else if (type == 20){
            ImageEffects.applyEffect20(image1);
            ImageEffects.applyEffect20(image2);
            ImageEffects.applyEffect20(image3);
            ImageEffects.applyEffect20(image4);
            ImageEffects.applyEffect20(image5);
            ImageEffects.applyEffect20(image6);
            ImageEffects.applyEffect20(image7);
        }else if (type == 21){
            ImageEffects.applyEffect21(image1);
            ImageEffects.applyEffect21(image2);
            ImageEffects.applyEffect21(image3);
            ImageEffects.applyEffect21(image4);
            ImageEffects.applyEffect21(image5);
            ImageEffects.applyEffect21(image6);
            ImageEffects.applyEffect21(image7);
        }else if (type == 22){
            ImageEffects.applyEffect22(image1);
            ImageEffects.applyEffect22(image2);
            ImageEffects.applyEffect22(image3);
            ImageEffects.applyEffect22(image4);
            ImageEffects.applyEffect22(image5);
            ImageEffects.applyEffect22(image6);
            ImageEffects.applyEffect22(image7);
        }
    }

    /**
     * The bitmap goes to the image layer and the int to the view background, which shows wherever
     * the bitmap is transparent or doesn't fill the view. The second argument is used directly as
     * a color value, not looked up as a resource.
     */
    public void setBackgroundBitmap(Bitmap bitmap,int resourceColor) {
        background.setImageBitmap(bitmap);
        background.setBackgroundColor(resourceColor);
    }

    /**
     * Works like setBackgroundBitmap but takes the image from a drawable resource id. The second
     * argument again goes straight to setBackgroundColor as a color value.
     */
    public void setBackgroundColorAndResource(int drawableResId, int colorResId) {
        background.setImageResource(drawableResId);
        background.setBackgroundColor(colorResId);
    }

    /**
     * Splits the margin evenly over all four sides by integer halving, so 20 gives 10 per side and
     * 15 gives 7. The cast throws ClassCastException unless the container sits in a FrameLayout.
     * Setting the params back requests a new layout pass, so the change takes effect.
     */
    public void setContainerMargin(int margin) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) container.getLayoutParams();
        layoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        container.setLayoutParams(layoutParams);
    }

    /**
     * Handles the return from ImageEditActivity, started in onClick with request code 20. It
     * depends on three static fields of CollageEditingActivity: savedImagePath names the slot,
     * outputUri holds the new image, and isImageEdited says an edit was saved. A result other than
     * RESULT_OK leaves all three untouched.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK  && requestCode == 20){
            // A slot is replaced only when the editor has flagged a saved edit; otherwise every
            // slot keeps its current picture.
            if (CollageEditingActivity.isImageEdited){
                // Each branch updates four things in step for the named slot: the shared Uri list,
                // the displayed image, the view tag that later taps and drags read, and that
                // slot's entry in collageImages. It also clears any effect on that one view only.
                if (CollageEditingActivity.savedImagePath.equals("img1")) {
                    selectedUris.set(0,CollageEditingActivity.outputUri);
                    image1.setImageURI(CollageEditingActivity.outputUri);
                    image1.setTag(CollageEditingActivity.outputUri);
                    // Reset so the slot name no longer points at this slot once it has been
                    // handled.
                    CollageEditingActivity.savedImagePath ="";
                    ImageEffects.clearEffect(image1);
                    // Slot 1 records its ImageSlot through CollageUtils.setImageSlot, while the
                    // other branches set entry n-1 of collageImages directly to a new ImageSlot
                    // with the slot name and 0.
                    CollageUtils.setImageSlot("img1",0,CollageEditingActivity.collageImages,0);
                }
                else if (CollageEditingActivity.savedImagePath.equals("img2")) {
                    selectedUris.set(1,CollageEditingActivity.outputUri);
                    image2.setImageURI(CollageEditingActivity.outputUri);
                    image2.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath ="";
                    ImageEffects.clearEffect(image2);
                    CollageEditingActivity.collageImages.set(1,new ImageSlot("img2",0));
                }
                else if (CollageEditingActivity.savedImagePath.equals("img3")) {
                    selectedUris.set(2,CollageEditingActivity.outputUri);
                    image3.setImageURI(CollageEditingActivity.outputUri);
                    image3.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath ="";
                    ImageEffects.clearEffect(image3);
                    CollageEditingActivity.collageImages.set(2,new ImageSlot("img3",0));
                }
                else if (CollageEditingActivity.savedImagePath.equals("img4")) {
                    selectedUris.set(3,CollageEditingActivity.outputUri);
                    image4.setImageURI(CollageEditingActivity.outputUri);
                    image4.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath ="";
                    ImageEffects.clearEffect(image4);
                    CollageEditingActivity.collageImages.set(3,new ImageSlot("img4",0));
                }
                else if (CollageEditingActivity.savedImagePath.equals("img5")) {
                    selectedUris.set(4,CollageEditingActivity.outputUri);
                    image5.setImageURI(CollageEditingActivity.outputUri);
                    image5.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath ="";
                    ImageEffects.clearEffect(image5);
                    CollageEditingActivity.collageImages.set(4,new ImageSlot("img5",0));
                }
                else if (CollageEditingActivity.savedImagePath.equals("img6")) {
                    selectedUris.set(5,CollageEditingActivity.outputUri);
                    image6.setImageURI(CollageEditingActivity.outputUri);
                    image6.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath ="";
                    ImageEffects.clearEffect(image6);
                    CollageEditingActivity.collageImages.set(5,new ImageSlot("img6",0));
                }
                else if (CollageEditingActivity.savedImagePath.equals("img7")) {
                    selectedUris.set(6,CollageEditingActivity.outputUri);
                    image7.setImageURI(CollageEditingActivity.outputUri);
                    image7.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath ="";
                    ImageEffects.clearEffect(image7);
                    CollageEditingActivity.collageImages.set(6,new ImageSlot("img7",0));
                }
            }
            // Cleared after every RESULT_OK for request 20, whether or not a slot name matched, so
            // the flag from this edit doesn't carry over into the next result.
            CollageEditingActivity.isImageEdited = false;
        }
    }

    /**
     * Each case publishes the tapped slot's name and its current tag Uri through static fields of
     * CollageEditingActivity, then opens ImageEditActivity with an intent that carries no extras.
     * Request code 20 must stay equal to the value checked in onActivityResult.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()){
            case R.id.iv_Image1:
                CollageEditingActivity.savedImagePath = "img1";
                // The cast relies on the tag holding a Uri, as set in onCreateView and
                // onActivityResult.
                CollageEditingActivity.outputUri = (Uri)image1.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.savedImagePath = "img2";
                CollageEditingActivity.outputUri = (Uri)image2.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.savedImagePath = "img3";
                CollageEditingActivity.outputUri = (Uri)image3.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.savedImagePath = "img4";
                CollageEditingActivity.outputUri = (Uri)image4.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image5:
                CollageEditingActivity.savedImagePath = "img5";
                CollageEditingActivity.outputUri = (Uri)image5.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image6:
                CollageEditingActivity.savedImagePath = "img6";
                CollageEditingActivity.outputUri = (Uri)image6.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image7:
                CollageEditingActivity.savedImagePath = "img7";
                CollageEditingActivity.outputUri = (Uri)image7.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
        }
    }

    /**
     * Returning true for every event, including ACTION_DRAG_STARTED, keeps each slot receiving
     * events for the rest of the drag; a view that returned false at the start would never get
     * ACTION_DROP. Only the drop itself is acted on, and every other action falls through to the
     * default case.
     */
    @Override
    public boolean onDrag(View v, DragEvent dragEvent) {

        ImageView targetView, droppedView;

        switch (dragEvent.getAction()) {
            case DragEvent.ACTION_DROP:

                // v is the slot under the finger at release, which can be the same slot the drag
                // started from.
                targetView = (ImageView) v;

                // The local state is the DragPayload built by DragStarter in this same app, so the
                // source view is read from it directly and the ClipData is never used.
                DragPayload payload = (DragPayload) dragEvent.getLocalState();
                droppedView = payload.imageView;

                // Java evaluates the arguments before the outer call, so swapDrawables runs first.
                // Its return value, cast to Uri, is then passed to swapTags together with both
                // views.
                Drawable droppedViewDrawable = droppedView.getDrawable();

                // Exchange images between the dragged view and the drop target
                CollageUtils.swapTags(droppedView,v,(Uri) CollageUtils.swapDrawables(targetView, droppedView, droppedViewDrawable, v));

                break;

            default:
                break;
        }

        return true;
    }

    /**
     * Carries the drag's source view as local state; the constructor casts to ImageView, so it
     * must only be built from an ImageView.
     */
    public class DragPayload {

        public ImageView imageView;

        public DragPayload(View view) {
            this.imageView = (ImageView) view;
        }
    }

    /**
     * Starts a drag on long press, with a shadow drawn from the pressed view, the view itself as
     * local state and no flags. Returning true consumes the long press, so the tap handler doesn't
     * also open the editor.
     */
    public final class DragStarter implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new DragPayload(view), 0);
            return true;
        }
    }

    /**
     * Only calls the framework method; the slots, tags and listeners set up in onCreateView stay
     * as they are.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
