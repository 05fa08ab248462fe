/*
 * Shows a six-slot photo collage and lets the hosting editor restyle it. onCreateView reads the
 * shared list of picked images, loads its first six entries into six TouchImageView slots with
 * Picasso and tags each slot with its Uri; the public apply and set methods then change corner
 * radius, effects, margins, rotation and background on the slots. Tapping a slot stores the slot
 * name and Uri in static fields of CollageEditingActivity and opens ImageEditActivity, and
 * onActivityResult reads those same fields back to replace that one slot. Long-pressing a slot
 * starts a drag whose drop on another slot swaps their drawables and tags through CollageUtils.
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
import com.squareup.picasso.RequestCreator;
import unnamed.ImageSlot;
import unnamed.ImageEffects;

/**
 * Acts as the click and drag listener for all six slots, so onClick tells slots apart by view id
 * and onDrag by the view it is given.
 */
public class Collage_6_11 extends Fragment implements View.OnClickListener,View.OnDragListener {
    /**
     * Static, so it outlives any one fragment instance; onCreateView replaces the initial empty
     * list with the picker's list, and indexes 0 to 5 track slots image1 to image6.
     */
    public static 	ArrayList<Uri> imageUris = new ArrayList<>();
    public View rootView;
    /**
     * Full-size view behind the slots; its image and background colour are set by
     * setBackgroundImage and setBackgroundBitmap.
     */
    public ImageView background;
    /**
     * Parent of the slots, whose margins setContainerMargin changes; its layout params must be
     * FrameLayout.LayoutParams for the cast there to hold.
     */
    public LinearLayout container;
    /**
     * Slots one to six; all are assigned in onCreateView, and each apply method makes the same
     * call on all six.
     */
    public TouchImageView image1;
    public TouchImageView image2;
    public TouchImageView image3;
    public TouchImageView image4;
    public TouchImageView image5;
    public TouchImageView image6;
    /**
     * Adds nothing to the base behaviour; slots are not reloaded on resume, so images come only
     * from onCreateView and later edits.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Must run before any public apply or set method, since those dereference slot fields that are
     * only assigned here. The picked list must hold at least six entries, or get throws
     * IndexOutOfBoundsException while the layout is being built.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_collage_6_11, container, false);

        // Assigns the reference, so this static field and ImagePickerActivity.selectedImageUris
        // are the same list; the set calls in onActivityResult therefore also change the picker's
        // list.
        imageUris = ImagePickerActivity.selectedImageUris;

        this.container = rootView.findViewById(R.id.fl_Container_Fragment);
        this.background = rootView.findViewById(R.id.iv_Background);

        // Each slot gets the same wiring: a long press starts a drag, a tap opens the editor, and
        // this fragment receives drops on it; clipping to the outline keeps drawn content inside
        // the view's outline.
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

        // The Uri's string form is turned into a File, so each entry is expected to hold a plain
        // file path. The request scales the image to fit inside 700 by 700 while keeping its
        // aspect ratio (for example, 1400 by 700 becomes 700 by 350), shows ic_add while loading
        // and no_image if loading fails.
        RequestCreator picassoRequest = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        picassoRequest.resize(700, 700).centerInside();
        picassoRequest.placeholder(R.drawable.ic_add);
        picassoRequest.error(R.drawable.no_image);
        // The load is asynchronous and no callback is passed, so the slot may still show the
        // placeholder when onCreateView returns.
        picassoRequest.into(image1, null);

        // Entries 1 to 5 go through the same request settings into slots two to six, with the list
        // index matching the slot order.
        picassoRequest = Picasso.with(getActivity()).load(new File(imageUris.get(1).toString()));
        picassoRequest.resize(700, 700).centerInside();
        picassoRequest.placeholder(R.drawable.ic_add);
        picassoRequest.error(R.drawable.no_image);
        picassoRequest.into(image2, null);

        picassoRequest = Picasso.with(getActivity()).load(new File(imageUris.get(2).toString()));
        picassoRequest.resize(700, 700).centerInside();
        picassoRequest.placeholder(R.drawable.ic_add);
        picassoRequest.error(R.drawable.no_image);
        picassoRequest.into(image3, null);

        picassoRequest = Picasso.with(getActivity()).load(new File(imageUris.get(3).toString()));
        picassoRequest.resize(700, 700).centerInside();
        picassoRequest.placeholder(R.drawable.ic_add);
        picassoRequest.error(R.drawable.no_image);
        picassoRequest.into(image4, null);

        picassoRequest = Picasso.with(getActivity()).load(new File(imageUris.get(4).toString()));
        picassoRequest.resize(700, 700).centerInside();
        picassoRequest.placeholder(R.drawable.ic_add);
        picassoRequest.error(R.drawable.no_image);
        picassoRequest.into(image5, null);

        picassoRequest = Picasso.with(getActivity()).load(new File(imageUris.get(5).toString()));
        picassoRequest.resize(700, 700).centerInside();
        picassoRequest.placeholder(R.drawable.ic_add);
        picassoRequest.error(R.drawable.no_image);
        picassoRequest.into(image6, null);

        // Tags hold each slot's current Uri; onClick passes it to the editor and the drop handler
        // swaps it along with the image, so tag and picture must change together.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));
        image4.setTag(imageUris.get(3));
        image5.setTag(imageUris.get(4));
        image6.setTag(imageUris.get(5));
        return rootView;
    }

	 /**
	  * Divides as integers before converting to float, so the fraction is dropped: 10 gives 2.0
	  * and 3 gives 0.0.
	  */
	 public void applyCornerRadius(int radius)
    {
        float RADIUS = radius / 4;

        image1.setCORNER_RADIUS(RADIUS);
        image2.setCORNER_RADIUS(RADIUS);
        image3.setCORNER_RADIUS(RADIUS);
        image4.setCORNER_RADIUS(RADIUS);
        image5.setCORNER_RADIUS(RADIUS);
        image6.setCORNER_RADIUS(RADIUS);
    }

    /**
     * Value 0 calls clearEffect on every slot, and 1 to 22 call the ImageEffects method with the
     * same number on all six slots; any other value reaches no branch and leaves the slots
     * unchanged.
     */
    public void applyEffect(int effect)
    {
        if(effect==0)
        {
            ImageEffects.clearEffect(image1);
            ImageEffects.clearEffect(image2);
            ImageEffects.clearEffect(image3);
            ImageEffects.clearEffect(image4);
            ImageEffects.clearEffect(image5);
            ImageEffects.clearEffect(image6);
        }
        else if(effect==1)
        {
            ImageEffects.applyEffect1(image1);
            ImageEffects.applyEffect1(image2);
            ImageEffects.applyEffect1(image3);
            ImageEffects.applyEffect1(image4);
            ImageEffects.applyEffect1(image5);
            ImageEffects.applyEffect1(image6);
        }
        else if(effect==2)
        {
            ImageEffects.applyEffect2(image1);
            ImageEffects.applyEffect2(image2);
            ImageEffects.applyEffect2(image3);
            ImageEffects.applyEffect2(image4);
            ImageEffects.applyEffect2(image5);
            ImageEffects.applyEffect2(image6);
        }
        else if(effect==3)
        {
            ImageEffects.applyEffect3(image1);
            ImageEffects.applyEffect3(image2);
            ImageEffects.applyEffect3(image3);
            ImageEffects.applyEffect3(image4);
            ImageEffects.applyEffect3(image5);
            ImageEffects.applyEffect3(image6);
        }
        else if(effect==4)
        {
            ImageEffects.applyEffect4(image1);
            ImageEffects.applyEffect4(image2);
            ImageEffects.applyEffect4(image3);
            ImageEffects.applyEffect4(image4);
            ImageEffects.applyEffect4(image5);
            ImageEffects.applyEffect4(image6);
        }
        else if(effect==5)
        {
            ImageEffects.applyEffect5(image1);
            ImageEffects.applyEffect5(image2);
            ImageEffects.applyEffect5(image3);
            ImageEffects.applyEffect5(image4);
            ImageEffects.applyEffect5(image5);
            ImageEffects.applyEffect5(image6);
        }
        else if(effect==6)
        {
            ImageEffects.applyEffect6(image1);
            ImageEffects.applyEffect6(image2);
            ImageEffects.applyEffect6(image3);
            ImageEffects.applyEffect6(image4);
            ImageEffects.applyEffect6(image5);
            ImageEffects.applyEffect6(image6);
        }
        else if(effect==7)
        {
            ImageEffects.applyEffect7(image1);
            ImageEffects.applyEffect7(image2);
            ImageEffects.applyEffect7(image3);
            ImageEffects.applyEffect7(image4);
            ImageEffects.applyEffect7(image5);
            ImageEffects.applyEffect7(image6);
        }
        else if(effect==8)
        {
            ImageEffects.applyEffect8(image1);
            ImageEffects.applyEffect8(image2);
            ImageEffects.applyEffect8(image3);
            ImageEffects.applyEffect8(image4);
            ImageEffects.applyEffect8(image5);
            ImageEffects.applyEffect8(image6);
        }
        else if(effect==9)
        {
            ImageEffects.applyEffect9(image1);
            ImageEffects.applyEffect9(image2);
            ImageEffects.applyEffect9(image3);
            ImageEffects.applyEffect9(image4);
            ImageEffects.applyEffect9(image5);
            ImageEffects.applyEffect9(image6);
        }
        else if(effect==10)
        {
            ImageEffects.applyEffect10(image1);
            ImageEffects.applyEffect10(image2);
            ImageEffects.applyEffect10(image3);
            ImageEffects.applyEffect10(image4);
            ImageEffects.applyEffect10(image5);
            ImageEffects.applyEffect10(image6);
        }
        else if(effect==11)
        {
            ImageEffects.applyEffect11(image1);
            ImageEffects.applyEffect11(image2);
            ImageEffects.applyEffect11(image3);
            ImageEffects.applyEffect11(image4);
            ImageEffects.applyEffect11(image5);
            ImageEffects.applyEffect11(image6);
        }
        else if(effect==12)
        {
            ImageEffects.applyEffect12(image1);
            ImageEffects.applyEffect12(image2);
            ImageEffects.applyEffect12(image3);
            ImageEffects.applyEffect12(image4);
            ImageEffects.applyEffect12(image5);
            ImageEffects.applyEffect12(image6);
        }
        else if(effect==13)
        {
            ImageEffects.applyEffect13(image1);
            ImageEffects.applyEffect13(image2);
            ImageEffects.applyEffect13(image3);
            ImageEffects.applyEffect13(image4);
            ImageEffects.applyEffect13(image5);
            ImageEffects.applyEffect13(image6);
        }
        else if(effect==14)
        {
            ImageEffects.applyEffect14(image1);
            ImageEffects.applyEffect14(image2);
            ImageEffects.applyEffect14(image3);
            ImageEffects.applyEffect14(image4);
            ImageEffects.applyEffect14(image5);
            ImageEffects.applyEffect14(image6);
        }
        else if(effect==15)
        {
            ImageEffects.applyEffect15(image1);
            ImageEffects.applyEffect15(image2);
            ImageEffects.applyEffect15(image3);
            ImageEffects.applyEffect15(image4);
            ImageEffects.applyEffect15(image5);
            ImageEffects.applyEffect15(image6);
        }
        else if(effect==16)
        {
            ImageEffects.applyEffect16(image1);
            ImageEffects.applyEffect16(image2);
            ImageEffects.applyEffect16(image3);
            ImageEffects.applyEffect16(image4);
            ImageEffects.applyEffect16(image5);
            ImageEffects.applyEffect16(image6);
        }
        else if(effect==17)
        {
            ImageEffects.applyEffect17(image1);
            ImageEffects.applyEffect17(image2);
            ImageEffects.applyEffect17(image3);
            ImageEffects.applyEffect17(image4);
            ImageEffects.applyEffect17(image5);
            ImageEffects.applyEffect17(image6);
        }
        else if(effect==18)
        {
            ImageEffects.applyEffect18(image1);
            ImageEffects.applyEffect18(image2);
            ImageEffects.applyEffect18(image3);
            ImageEffects.applyEffect18(image4);
            ImageEffects.applyEffect18(image5);
            ImageEffects.applyEffect18(image6);
        }
        else if(effect==19)
        {
            ImageEffects.applyEffect19(image1);
            ImageEffects.applyEffect19(image2);
            ImageEffects.applyEffect19(image3);
            ImageEffects.applyEffect19(image4);
            ImageEffects.applyEffect19(image5);
            ImageEffects.applyEffect19(image6);
        }
        else if(effect==20)
        {
            ImageEffects.applyEffect20(image1);
            ImageEffects.applyEffect20(image2);
            ImageEffects.applyEffect20(image3);
            ImageEffects.applyEffect20(image4);
            ImageEffects.applyEffect20(image5);
            ImageEffects.applyEffect20(image6);
        }
        else if(effect==21)
        {
            ImageEffects.applyEffect21(image1);
            ImageEffects.applyEffect21(image2);
            ImageEffects.applyEffect21(image3);
            ImageEffects.applyEffect21(image4);
            ImageEffects.applyEffect21(image5);
            ImageEffects.applyEffect21(image6);
        }
        else if(effect==22)
        {
            ImageEffects.applyEffect22(image1);
            ImageEffects.applyEffect22(image2);
            ImageEffects.applyEffect22(image3);
            ImageEffects.applyEffect22(image4);
            ImageEffects.applyEffect22(image5);
            ImageEffects.applyEffect22(image6);
        }
    }

    /**
     * Passes the value unchanged to every slot, unlike setContainerMargin, which halves it.
     */
    public void applyInnerMargin(int marging)
    {
        image1.setInnerMargin(marging);
        image2.setInnerMargin(marging);
        image3.setInnerMargin(marging);
        image4.setInnerMargin(marging);
        image5.setInnerMargin(marging);
        image6.setInnerMargin(marging);
    }

    /**
     * The colour is set as the view's background, which is drawn beneath the resource image, so it
     * shows wherever the image is transparent or does not cover the view.
     */
    public void setBackgroundImage(int imageId,int color)
    {
        background.setImageResource(imageId);
        background.setBackgroundColor(color);
    }

    /**
     * Works like setBackgroundImage but takes a Bitmap; the parameter shadows the field, hence
     * this.background.
     */
    public void setBackgroundBitmap(Bitmap background,int color)
    {
        this.background.setImageBitmap(background);
        this.background.setBackgroundColor(color);
    }

    /**
     * Halves the value with integer division and applies it to all four sides, so 25 gives 12 on
     * each edge. Setting the params again makes the changed margins take effect in the next
     * layout.
     */
    public void setContainerMargin(int marging)
    {
        FrameLayout.LayoutParams param=(FrameLayout.LayoutParams)container.getLayoutParams();
        marging/=2;
        param.setMargins(marging,marging,marging,marging);
        container.setLayoutParams(param);
    }

    /**
     * Negative input is made positive first, so -30 and 30 both rotate every slot 30 degrees
     * clockwise about its own pivot; each slot turns on its own, not the collage as a whole.
     */
    public void applyRotation(int rotation)
    {
        rotation=Math.abs(rotation);
        image1.setRotation(rotation);
        image2.setRotation(rotation);
        image3.setRotation(rotation);
        image4.setRotation(rotation);
        image5.setRotation(rotation);
        image6.setRotation(rotation);
    }

    /**
     * Writes the slot name and its tagged Uri into static fields before launching the editor,
     * because onActivityResult has only those fields to tell which slot the result is for. Request
     * code 20 must match the check in onActivityResult. A view with any other id matches no case,
     * and nothing happens.
     */
    @Override
    public void onClick(View view) {


        Intent intent;
        switch (view.getId()) {

            case R.id.iv_Image1:
                // The names img1 to img6 are compared with equals in onActivityResult, so both
                // places must use the same strings.
                CollageEditingActivity.savedImagePath="img1";
                CollageEditingActivity.outputUri=(Uri)image1.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.savedImagePath="img2";
                CollageEditingActivity.outputUri=(Uri)image2.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.savedImagePath="img3";
                CollageEditingActivity.outputUri=(Uri)image3.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.savedImagePath="img4";
                CollageEditingActivity.outputUri=(Uri)image4.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image5:
                CollageEditingActivity.savedImagePath="img5";
                CollageEditingActivity.outputUri=(Uri)image5.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image6:
                CollageEditingActivity.savedImagePath="img6";
                CollageEditingActivity.outputUri=(Uri)image6.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
        }
    }

    /**
     * Only acts on a successful result for request 20, and only while isImageEdited is set; the
     * flag is cleared afterward so a repeated result is not applied twice.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 20) {
                if(CollageEditingActivity.isImageEdited) {
                    // Only a name set by onClick matches; each branch resets savedImagePath to
                    // empty after use, so a second result without a new tap falls through every
                    // branch.
                    if (CollageEditingActivity.savedImagePath.equals("img1")) {
                        // Updates the shared list, the slot's picture and its tag together, so a
                        // later tap or drag sees the edited Uri; setImageURI loads directly,
                        // without the Picasso 700 by 700 resize used at creation.
                        imageUris.set(0, CollageEditingActivity.outputUri);
                        image1.setImageURI(CollageEditingActivity.outputUri);
                        image1.setTag(CollageEditingActivity.outputUri);
                        CollageEditingActivity.savedImagePath="";
                        // Calls clearEffect on the edited slot only, so the other slots keep
                        // whatever was applied to them.
                        ImageEffects.clearEffect(image1);
                        // Slot 1 goes through CollageUtils.setImageSlot while slots 2 to 6 build an
                        // ImageSlot directly; both record the slot name with 0 at the matching
                        // index.
                        CollageUtils.setImageSlot("img1", 0, CollageEditingActivity.collageImages, 0);
                    } else if (CollageEditingActivity.savedImagePath.equals("img2")) {
                        imageUris.set(1, CollageEditingActivity.outputUri);
                        image2.setImageURI(CollageEditingActivity.outputUri);
                        image2.setTag(CollageEditingActivity.outputUri);
                        CollageEditingActivity.savedImagePath="";
                        ImageEffects.clearEffect(image2);
                        // Index 1 of collageImages matches slot two, since indexes 0 to 5 match
                        // slots one to six throughout.
                        CollageEditingActivity.collageImages.set(1,new ImageSlot("img2", 0));
                    } else if (CollageEditingActivity.savedImagePath.equals("img3")) {
                        imageUris.set(2, CollageEditingActivity.outputUri);
                        image3.setImageURI(CollageEditingActivity.outputUri);
                        image3.setTag(CollageEditingActivity.outputUri);
                        CollageEditingActivity.savedImagePath="";
                        ImageEffects.clearEffect(image3);
                        CollageEditingActivity.collageImages.set(2,new ImageSlot("img3", 0));
                    } else if (CollageEditingActivity.savedImagePath.equals("img4")) {
                        imageUris.set(3, CollageEditingActivity.outputUri);
                        image4.setImageURI(CollageEditingActivity.outputUri);
                        image4.setTag(CollageEditingActivity.outputUri);
                        CollageEditingActivity.savedImagePath="";
                        ImageEffects.clearEffect(image4);
                        CollageEditingActivity.collageImages.set(3,new ImageSlot("img4", 0));
                    } else if (CollageEditingActivity.savedImagePath.equals("img5")) {
                        imageUris.set(4, CollageEditingActivity.outputUri);
                        image5.setImageURI(CollageEditingActivity.outputUri);
                        image5.setTag(CollageEditingActivity.outputUri);
                        CollageEditingActivity.savedImagePath="";
                        ImageEffects.clearEffect(image5);
                        CollageEditingActivity.collageImages.set(4,new ImageSlot("img5", 0));
                    } else if (CollageEditingActivity.savedImagePath.equals("img6")) {
                        imageUris.set(5, CollageEditingActivity.outputUri);
                        image6.setImageURI(CollageEditingActivity.outputUri);
                        image6.setTag(CollageEditingActivity.outputUri);
                        CollageEditingActivity.savedImagePath="";
                        ImageEffects.clearEffect(image6);
                        CollageEditingActivity.collageImages.set(5,new ImageSlot("img6", 0));
                    }
                    // Cleared whether or not a branch matched, so a later result is applied only
                    // once the flag has been set again.
                    CollageEditingActivity.isImageEdited = false;
                }
            }
        }
    }

	/**
	 * Returns true for every event, including ACTION_DRAG_STARTED, which keeps a slot receiving
	 * the later events of the drag, ACTION_DROP among them. Other actions, such as entered, exited
	 * and ended, are ignored.
	 */
	@Override
    public boolean onDrag(View v, DragEvent event) {
            switch (event.getAction()) {
                case DragEvent.ACTION_DRAG_STARTED:

                    break;

                case DragEvent.ACTION_DROP:
                    // Swap the dragged image with the one it was dropped on
                    ImageView target = (ImageView) v;
                    // The local state is a DragState only when the drag was started by
                    // LongClickDragStarter, so a drag from elsewhere that carries other local
                    // state would make this cast fail.
                    ImageView source = (ImageView) ((DragState) event.getLocalState()).view;
                    Drawable sourceDrawable = source.getDrawable();
                    // The source drawable is read before the swap so it is not lost once the
                    // source view is updated; the returned tag is the target's former Uri, which
                    // swapTags gives to the source.
                    Object targetTag =CollageUtils.swapDrawables(target, source, sourceDrawable, v);
                    CollageUtils.swapTags(source, v, (Uri)targetTag);
                    break;

                default:
                    break;
            }
            return true;
        }

    /**
     * Shared by all six slots; each slot gets its own instance, although none of them holds any
     * state.
     */
    public final class LongClickDragStarter implements View.OnLongClickListener {

        @Override public boolean onLongClick(View view) {
            // The clip data is empty text: the dragged slot travels as the local state, which
            // reaches drag listeners only in this same activity. The shadow is a copy of the
            // pressed view, and the flags are 0. Returning true consumes the long press, so the
            // tap listener does not also fire.
            view.startDrag(
                    ClipData.newPlainText("", ""),
                    new View.DragShadowBuilder(view),
                    new DragState(view),
                    0);
            return true;
        }
    }

    /**
     * Carries the view the drag started from to onDrag through the drag's local state.
     */
    public class DragState {
        public View view;

        public DragState(View view) {
            this.view = view;
        }
    }
}
