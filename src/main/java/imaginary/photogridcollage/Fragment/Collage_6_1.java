/*
 * Shows six photo slots over a background image and lets the user edit, rearrange and style them.
 * onCreateView loads the first six picked photos into the slots with Picasso and stores each
 * photo's Uri as that view's tag. Tapping a slot writes the slot name and its Uri into static
 * fields of CollageEditingActivity and opens ImageEditActivity with request code 20.
 * onActivityResult reads those same fields back to decide which slot gets the edited image.
 * Long-pressing a slot starts a drag that carries the pressed view, and dropping it on another
 * slot swaps their drawables and tags through CollageUtils. The public styling methods act on all
 * six slots at once, so they need onCreateView to have run first.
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
 * One instance serves as the click listener and the drag listener for all six slots: clicks are
 * told apart by view id, and drops by the view that receives the event.
 */
public class Collage_6_1 extends Fragment implements View.OnClickListener, View.OnDragListener 
{
    /**
     * The inflated layout that onCreateView returns; every slot and the background are looked up
     * inside it.
     */
    public View rootView;

    /**
     * Shared by every slot: a long press starts a system drag, and returning true consumes the
     * long press, so the release does not also fire onClick and open the editor.
     */
    public final class LongClickDragStarter implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View source) {
            // The clip data is empty because the drop handler never reads it; the pressed view is
            // carried in the local state object instead, with no drag flags.
            source.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(source), new DragLocalState(source), 0);
            return true;
        }
    }

    /**
     * Holds the view a drag started from; onDrag gets it back through DragEvent.getLocalState to
     * know which slot is the source.
     */
    public class DragLocalState {
        public View view;

        public DragLocalState(View source) {
            view = source;
        }
    }
    /**
     * The container whose outer margins setContainerMargin changes; its layout params are cast to
     * FrameLayout.LayoutParams there.
     */
    public LinearLayout containerLayout;
    public ImageView backgroundImage;
    /**
     * The six slots; each one's tag holds the Uri of the photo it currently shows, which onClick
     * and onActivityResult depend on.
     */
    public TouchImageView image1, image2, image3, image4, image5, image6;

    /**
     * Static, so it is shared by every instance. onCreateView points it at
     * ImagePickerActivity.selectedImageUris, so later set calls change that same list.
     */
    public static ArrayList<Uri> photoUris = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_collage_6_1, container, false);

        // The list must hold at least six entries, or the get(5) calls below throw
        // IndexOutOfBoundsException.
        photoUris = ImagePickerActivity.selectedImageUris;
        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundImage = rootView.findViewById(R.id.iv_Background);

        // Each slot gets the same wiring: long press to drag, tap to edit, accept drops, and clip
        // drawing to the view's outline.
        image1 = rootView.findViewById(R.id.iv_Image1);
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

        image6 = rootView.findViewById(R.id.iv_Image6);
        image6.setOnLongClickListener(new LongClickDragStarter());
        image6.setOnClickListener(this);
        image6.setOnDragListener(this);
        image6.setClipToOutline(true);

        // Each Uri string is used as a file path. The decoded bitmap is scaled to fit within 700
        // by 700 while keeping its aspect ratio. ic_add shows while loading and no_image if the
        // file cannot be decoded. No completion callback is passed.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(photoUris.get(0).toString()));
        request1.resize(700, 700).centerInside();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        request1.into(image1, null);

        RequestCreator request2 = Picasso.with(getActivity()).load(new File(photoUris.get(1).toString()));
        request2.resize(700, 700).centerInside();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(image2, null);

        RequestCreator request3 = Picasso.with(getActivity()).load(new File(photoUris.get(2).toString()));
        request3.resize(700, 700).centerInside();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(image3, null);

        RequestCreator request4 = Picasso.with(getActivity()).load(new File(photoUris.get(3).toString()));
        request4.resize(700, 700).centerInside();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(image4, null);

        RequestCreator request5 = Picasso.with(getActivity()).load(new File(photoUris.get(4).toString()));
        request5.resize(700, 700).centerInside();
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        request5.into(image5, null);

        RequestCreator request6 = Picasso.with(getActivity()).load(new File(photoUris.get(5).toString()));
        request6.resize(700, 700).centerInside();
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);
        request6.into(image6, null);

        // Each tag is set right after its load is queued; Picasso loads asynchronously, so the tag
        // already names the photo before it appears.
        image1.setTag(photoUris.get(0));
        image2.setTag(photoUris.get(1));
        image3.setTag(photoUris.get(2));
        image4.setTag(photoUris.get(3));
        image5.setTag(photoUris.get(4));
        image6.setTag(photoUris.get(5));
        return rootView;
    }

    /**
     * The division is done on ints before the result becomes a float, so 10 gives 2.0 rather than
     * 2.5, and any value from 0 to 3 gives 0.
     */
    public void applyCornerRadius(int _cornerRadius) {
        float cornerRadius = _cornerRadius / 4;
        image1.setCORNER_RADIUS(cornerRadius);
        image2.setCORNER_RADIUS(cornerRadius);
        image3.setCORNER_RADIUS(cornerRadius);
        image4.setCORNER_RADIUS(cornerRadius);
        image5.setCORNER_RADIUS(cornerRadius);
        image6.setCORNER_RADIUS(cornerRadius);
    }

    /**
     * The id picks one ImageEffects method, which is applied to all six slots in the same order.
     * Ids outside 0 to 22 match no branch and change nothing.
     */
    public void applyEffect(int effectId)
    {
        if (effectId == 0) {
            ImageEffects.applyEffect0(image1);
            ImageEffects.applyEffect0(image2);
            ImageEffects.applyEffect0(image3);
            ImageEffects.applyEffect0(image4);
            ImageEffects.applyEffect0(image5);
            ImageEffects.applyEffect0(image6);
        } else if (effectId == 1) {
            ImageEffects.applyEffect1(image1);
            ImageEffects.applyEffect1(image2);
            ImageEffects.applyEffect1(image3);
            ImageEffects.applyEffect1(image4);
            ImageEffects.applyEffect1(image5);
            ImageEffects.applyEffect1(image6);
        } else if (effectId == 2) {
            ImageEffects.applyEffect2(image1);
            ImageEffects.applyEffect2(image2);
            ImageEffects.applyEffect2(image3);
            ImageEffects.applyEffect2(image4);
            ImageEffects.applyEffect2(image5);
            ImageEffects.applyEffect2(image6);
        } else if (effectId == 3) {
            ImageEffects.applyEffect3(image1);
            ImageEffects.applyEffect3(image2);
            ImageEffects.applyEffect3(image3);
            ImageEffects.applyEffect3(image4);
            ImageEffects.applyEffect3(image5);
            ImageEffects.applyEffect3(image6);
        } else if (effectId == 4) {
            ImageEffects.applyEffect4(image1);
            ImageEffects.applyEffect4(image2);
            ImageEffects.applyEffect4(image3);
            ImageEffects.applyEffect4(image4);
            ImageEffects.applyEffect4(image5);
            ImageEffects.applyEffect4(image6);
        } else if (effectId == 5) {
            ImageEffects.applyEffect5(image1);
            ImageEffects.applyEffect5(image2);
            ImageEffects.applyEffect5(image3);
            ImageEffects.applyEffect5(image4);
            ImageEffects.applyEffect5(image5);
            ImageEffects.applyEffect5(image6);
        } else if (effectId == 6) {
            ImageEffects.applyEffect6(image1);
            ImageEffects.applyEffect6(image2);
            ImageEffects.applyEffect6(image3);
            ImageEffects.applyEffect6(image4);
            ImageEffects.applyEffect6(image5);
            ImageEffects.applyEffect6(image6);
        } else if (effectId == 7) {
            ImageEffects.applyEffect7(image1);
            ImageEffects.applyEffect7(image2);
            ImageEffects.applyEffect7(image3);
            ImageEffects.applyEffect7(image4);
            ImageEffects.applyEffect7(image5);
            ImageEffects.applyEffect7(image6);
        } else if (effectId == 8) {
            ImageEffects.applyEffect8(image1);
            ImageEffects.applyEffect8(image2);
            ImageEffects.applyEffect8(image3);
            ImageEffects.applyEffect8(image4);
            ImageEffects.applyEffect8(image5);
            ImageEffects.applyEffect8(image6);
        } else if (effectId == 9) {
            ImageEffects.applyEffect9(image1);
            ImageEffects.applyEffect9(image2);
            ImageEffects.applyEffect9(image3);
            ImageEffects.applyEffect9(image4);
            ImageEffects.applyEffect9(image5);
            ImageEffects.applyEffect9(image6);
        }
        else if (effectId == 10) {
            ImageEffects.applyEffect10(image1);
            ImageEffects.applyEffect10(image2);
            ImageEffects.applyEffect10(image3);
            ImageEffects.applyEffect10(image4);
            ImageEffects.applyEffect10(image5);
            ImageEffects.applyEffect10(image6);
        } else if (effectId == 11) {
            ImageEffects.applyEffect11(image1);
            ImageEffects.applyEffect11(image2);
            ImageEffects.applyEffect11(image3);
            ImageEffects.applyEffect11(image4);
            ImageEffects.applyEffect11(image5);
            ImageEffects.applyEffect11(image6);
        } else if (effectId == 12) {
            ImageEffects.applyEffect12(image1);
            ImageEffects.applyEffect12(image2);
            ImageEffects.applyEffect12(image3);
            ImageEffects.applyEffect12(image4);
            ImageEffects.applyEffect12(image5);
            ImageEffects.applyEffect12(image6);
        } else if (effectId == 13) {
            ImageEffects.applyEffect13(image1);
            ImageEffects.applyEffect13(image2);
            ImageEffects.applyEffect13(image3);
            ImageEffects.applyEffect13(image4);
            ImageEffects.applyEffect13(image5);
            ImageEffects.applyEffect13(image6);
        } else if (effectId == 14) {
            ImageEffects.applyEffect14(image1);
            ImageEffects.applyEffect14(image2);
            ImageEffects.applyEffect14(image3);
            ImageEffects.applyEffect14(image4);
            ImageEffects.applyEffect14(image5);
            ImageEffects.applyEffect14(image6);
        } else if (effectId == 15) {
            ImageEffects.applyEffect15(image1);
            ImageEffects.applyEffect15(image2);
            ImageEffects.applyEffect15(image3);
            ImageEffects.applyEffect15(image4);
            ImageEffects.applyEffect15(image5);
            ImageEffects.applyEffect15(image6);
        } else if (effectId == 16) {
            ImageEffects.applyEffect16(image1);
            ImageEffects.applyEffect16(image2);
            ImageEffects.applyEffect16(image3);
            ImageEffects.applyEffect16(image4);
            ImageEffects.applyEffect16(image5);
            ImageEffects.applyEffect16(image6);
        } else if (effectId == 17) {
            ImageEffects.applyEffect17(image1);
            ImageEffects.applyEffect17(image2);
            ImageEffects.applyEffect17(image3);
            ImageEffects.applyEffect17(image4);
            ImageEffects.applyEffect17(image5);
            ImageEffects.applyEffect17(image6);
        } else if (effectId == 18) {
            ImageEffects.applyEffect18(image1);
            ImageEffects.applyEffect18(image2);
            ImageEffects.applyEffect18(image3);
            ImageEffects.applyEffect18(image4);
            ImageEffects.applyEffect18(image5);
            ImageEffects.applyEffect18(image6);
        } else if (effectId == 19) {
            ImageEffects.applyEffect19(image1);
            ImageEffects.applyEffect19(image2);
            ImageEffects.applyEffect19(image3);
            ImageEffects.applyEffect19(image4);
            ImageEffects.applyEffect19(image5);
            ImageEffects.applyEffect19(image6);
        } else if (effectId == 20) {
            ImageEffects.applyEffect20(image1);
            ImageEffects.applyEffect20(image2);
            ImageEffects.applyEffect20(image3);
            ImageEffects.applyEffect20(image4);
            ImageEffects.applyEffect20(image5);
            ImageEffects.applyEffect20(image6);
        } else if (effectId == 21) {
            ImageEffects.applyEffect21(image1);
            ImageEffects.applyEffect21(image2);
            ImageEffects.applyEffect21(image3);
            ImageEffects.applyEffect21(image4);
            ImageEffects.applyEffect21(image5);
            ImageEffects.applyEffect21(image6);
        } else if (effectId == 22) {
            ImageEffects.applyEffect22(image1);
            ImageEffects.applyEffect22(image2);
            ImageEffects.applyEffect22(image3);
            ImageEffects.applyEffect22(image4);
            ImageEffects.applyEffect22(image5);
            ImageEffects.applyEffect22(image6);
        }
    }

    /**
     * The same margin value goes to every slot, so the gaps between photos stay even.
     */
    public void applyInnerMargin(int _innerMargin) {
        int innerMargin = _innerMargin;
        image1.setInnerMargin(innerMargin);
        image2.setInnerMargin(innerMargin);
        image3.setInnerMargin(innerMargin);
        image4.setInnerMargin(innerMargin);
        image5.setInnerMargin(innerMargin);
        image6.setInnerMargin(innerMargin);
    }

    /**
     * Sets both a drawable resource and a solid color behind it, so the color shows wherever the
     * drawable is transparent or does not cover the view.
     */
    public void setBackgroundImage(int backgroundImageResId, int backgroundImageColor)
    {
        backgroundImage.setImageResource(backgroundImageResId);
        backgroundImage.setBackgroundColor(backgroundImageColor);
    }

    /**
     * Same as setBackgroundImage, but for a bitmap the caller already has in memory.
     */
    public void setBackgroundBitmap (Bitmap backgroundBitmap, int backgroundColor)
    {
        backgroundImage.setImageBitmap(backgroundBitmap);
        backgroundImage.setBackgroundColor(backgroundColor);
    }

    /**
     * The cast needs the container's parent to supply FrameLayout.LayoutParams; any other parent
     * type throws ClassCastException.
     */
    public void setContainerMargin(int containerMargin)
    {
        FrameLayout.LayoutParams layoutParams =
                (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        // Half the value goes on each side, using integer division: 15 gives 7 pixels on all four
        // sides.
        int margin = containerMargin/2;
        layoutParams.setMargins(margin, margin, margin, margin);
        // The layout params are set again so the container measures and lays out with the new
        // margins.
        containerLayout.setLayoutParams(layoutParams);
    }

    /**
     * Every slot rotates by the same angle about its own pivot. By default that is the view's
     * centre, so the slots turn in place.
     */
    public void applyRotation(int rotationAngle)
    {
        // Negative input becomes positive: -30 and 30 both rotate each slot 30 degrees clockwise.
        float angle = Math.abs(rotationAngle);
        image1.setRotation(angle);
        image2.setRotation(angle);
        image3.setRotation(angle);
        image4.setRotation(angle);
        image5.setRotation(angle);
        image6.setRotation(angle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 20) {
                if(CollageEditingActivity.isImageEdited){


                    // savedImagePath still holds the slot name onClick stored, so it picks which
                    // slot, list entry and collageImages index get updated.
                    if(CollageEditingActivity.savedImagePath.equals("img1")){

                        // Each branch updates the slot in the same order: it replaces the Uri in
                        // the shared list, shows the new image, stores the Uri as the tag for
                        // later taps and drops, and clears the slot name. It then runs
                        // applyEffect0 on that slot and records a new ImageSlot with 0 at the
                        // matching index.
                        photoUris.set(0,CollageEditingActivity.outputUri);
                        // setImageURI loads the edited file directly, without Picasso's 700 by 700
                        // resize used in onCreateView.
                        image1.setImageURI(CollageEditingActivity.outputUri);
                        image1.setTag(CollageEditingActivity.outputUri);
                        CollageEditingActivity.savedImagePath = "";
                        ImageEffects.applyEffect0(image1);
                        // Slot 1 records its ImageSlot through CollageUtils.setImageSlot, while
                        // the other branches set collageImages directly with a new ImageSlot.
                        CollageUtils.setImageSlot("img1", 0, CollageEditingActivity.collageImages,0);
                    }else if(CollageEditingActivity.savedImagePath.equals("img2")){
                        photoUris.set(1,CollageEditingActivity.outputUri);
                        image2.setImageURI(CollageEditingActivity.outputUri);
                        image2.setTag(CollageEditingActivity.outputUri);
                        CollageEditingActivity.savedImagePath = "";
                        ImageEffects.applyEffect0(image2);
                        CollageEditingActivity.collageImages.set(1,new ImageSlot("img2",0));
                    }else if(CollageEditingActivity.savedImagePath.equals("img3")){
                        photoUris.set(2,CollageEditingActivity.outputUri);
                        image3.setImageURI(CollageEditingActivity.outputUri);
                        image3.setTag(CollageEditingActivity.outputUri);
                        CollageEditingActivity.savedImagePath = "";
                        ImageEffects.applyEffect0(image3);
                        CollageEditingActivity.collageImages.set(2,new ImageSlot("img3",0));
                    }else if(CollageEditingActivity.savedImagePath.equals("img4")){
                        photoUris.set(3,CollageEditingActivity.outputUri);
                        image4.setImageURI(CollageEditingActivity.outputUri);
                        image4.setTag(CollageEditingActivity.outputUri);
                        CollageEditingActivity.savedImagePath = "";
                        ImageEffects.applyEffect0(image4);
                        CollageEditingActivity.collageImages.set(3,new ImageSlot("img4",0));
                    }else if(CollageEditingActivity.savedImagePath.equals("img5")){
                        photoUris.set(4,CollageEditingActivity.outputUri);
                        image5.setImageURI(CollageEditingActivity.outputUri);
                        image5.setTag(CollageEditingActivity.outputUri);
                        CollageEditingActivity.savedImagePath = "";
                        ImageEffects.applyEffect0(image5);
                        CollageEditingActivity.collageImages.set(4,new ImageSlot("img5",0));
                    }else if(CollageEditingActivity.savedImagePath.equals("img6")){
                        photoUris.set(5,CollageEditingActivity.outputUri);
                        image6.setImageURI(CollageEditingActivity.outputUri);
                        image6.setTag(CollageEditingActivity.outputUri);
                        CollageEditingActivity.savedImagePath = "";
                        ImageEffects.applyEffect0(image6);
                        CollageEditingActivity.collageImages.set(5,new ImageSlot("img6",0));
                    }
                    // The flag is cleared even when no slot name matched, so a later result with
                    // no new edit changes nothing.
                    CollageEditingActivity.isImageEdited = false;
                }

            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View targetView) {
        Intent intent;

        // Only the six slot ids are handled; a click from any other view falls through the switch
        // and does nothing.
        switch (targetView.getId()) {
            case R.id.iv_Image1:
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
    public boolean onDrag(View targetView, DragEvent event) {
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                break;
            case DragEvent.ACTION_DROP:
                // Only ACTION_DROP does any work. It casts the receiving view and the view held in
                // the drag's local state to ImageView, since both are always slots.
                ImageView targetImageView = (ImageView) targetView;
                DragLocalState dragLocalState = (DragLocalState) event.getLocalState();
                ImageView sourceImageView = (ImageView) dragLocalState.view;
                // The target and source views, plus the source's drawable, go to swapDrawables.
                // Its return value is cast to Uri and passed to swapTags, which keeps each slot's
                // tag in step with the photo it now shows.
                CollageUtils.swapTags(sourceImageView, targetView, (Uri) CollageUtils.swapDrawables(targetImageView, sourceImageView, sourceImageView.getDrawable(), targetView));
                break;
        }
        return true;
    }
}
