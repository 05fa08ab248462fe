/*
 * Shows six picked images in a collage layout and lets the user open any one in an editor, swap
 * two by dragging, and restyle all six at once. onCreateView takes the Uri list from
 * ImagePickerActivity, loads each slot with Picasso and tags each view with its Uri. A tap writes
 * the slot name and its Uri into static fields of CollageEditingActivity and starts
 * ImageEditActivity with request code 20. onActivityResult reads those fields back to put the
 * result into the matching slot. The public styling methods use the view fields found in
 * onCreateView, so they must only run after it.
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
import unnamed.ImageEffects;
import unnamed.ImageSlot;
import com.squareup.picasso.RequestCreator;

public class Collage_6_2 extends Fragment implements View.OnClickListener, View.OnDragListener  // for buttons and gestures
{
    /**
     * Index i holds the Uri for slot i+1. The field is static, so every instance of this fragment
     * shares it. onCreateView reads indices 0 to 5, so the list needs at least six entries or get
     * throws IndexOutOfBoundsException.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<Uri>();
    /**
     * Each view's tag holds the Uri it currently shows. Tags are set in onCreateView, replaced in
     * onActivityResult and exchanged on drop, and onClick casts them back to Uri.
     */
    public TouchImageView image1 , image2 , image3 , image4 , image5 , image6 ;
    public ImageView background;
    public View rootView;
    public LinearLayout container;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three conditions must hold. The edit screen is started with request code 20, and
        // isImageEdited keeps one result from being applied twice. It is cleared at the end even
        // when no slot name matched.
        if (resultCode==Activity.RESULT_OK && requestCode==20 && CollageEditingActivity.isImageEdited==true)
        {
            // onClick wrote the slot name and that slot's Uri into these statics before launching,
            // and outputUri is read back here as the image to show. Each branch clears
            // savedImagePath to "", so a later result with no new tap matches no slot.
            if(CollageEditingActivity.savedImagePath.equals("img1"))
            {
                // After onCreateView, imageUris refers to the same list object as
                // ImagePickerActivity.selectedImageUris, so this set also changes that list.
                imageUris.set(0,CollageEditingActivity.outputUri);
                // setImageURI shows the Uri directly, without the 700x700 Picasso resize used in
                // onCreateView. The tag is updated too, so a later tap or drag sees the new Uri.
                image1.setImageURI(CollageEditingActivity.outputUri);
                image1.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";

                // The same call that applyEffect(0) makes for every slot. Only this slot gets it,
                // so it can differ from the other five until applyEffect runs again.
                ImageEffects.resetEffect(image1);

                // Slot 1 goes through CollageUtils.setImageSlot, while slots 2 to 6 replace their
                // ImageSlot directly with a 0 value. Both paths must leave collageImages with an
                // entry per slot.
                CollageUtils.setImageSlot("img1",0,CollageEditingActivity.collageImages,0); }
            else if (CollageEditingActivity.savedImagePath.equals("img2"))
            {
                imageUris.set(1,CollageEditingActivity.outputUri);
                image2.setImageURI(CollageEditingActivity.outputUri);
                image2.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";

                ImageEffects.resetEffect(image2);

                CollageEditingActivity.collageImages.set(1,new ImageSlot("img2",0));}
            else if (CollageEditingActivity.savedImagePath.equals("img3"))
            {
                imageUris.set(2,CollageEditingActivity.outputUri);
                image3.setImageURI(CollageEditingActivity.outputUri);
                image3.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";

                ImageEffects.resetEffect(image3);

                CollageEditingActivity.collageImages.set(2,new ImageSlot("img3",0));}
            else if (CollageEditingActivity.savedImagePath.equals("img4"))
            {
                imageUris.set(3,CollageEditingActivity.outputUri);
                image4.setImageURI(CollageEditingActivity.outputUri);
                image4.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";

                ImageEffects.resetEffect(image4);

                CollageEditingActivity.collageImages.set(3,new ImageSlot("img4",0));}
            else if (CollageEditingActivity.savedImagePath.equals("img5"))
            {
                imageUris.set(4,CollageEditingActivity.outputUri);
                image5.setImageURI(CollageEditingActivity.outputUri);
                image5.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";

                ImageEffects.resetEffect(image5);

                CollageEditingActivity.collageImages.set(4,new ImageSlot("img5",0));}
            else if (CollageEditingActivity.savedImagePath.equals("img6"))
            {
                imageUris.set(5,CollageEditingActivity.outputUri);
                image6.setImageURI(CollageEditingActivity.outputUri);
                image6.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";

                ImageEffects.resetEffect(image6);

                CollageEditingActivity.collageImages.set(5,new ImageSlot("img6",0));}
            CollageEditingActivity.isImageEdited=false;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView =  inflater.inflate(R.layout.fragment_collage_6_2,container,false);

        // Plain assignment, so from here imageUris and the picker's field name one list, and
        // changes through either are seen by both.
        imageUris = ImagePickerActivity.selectedImageUris;
        this.container = rootView.findViewById(R.id.fl_Container_Fragment);
        background = rootView.findViewById(R.id.iv_Background);

        image1 = rootView.findViewById(R.id.iv_Image1);
        // On each slot, a long press starts a drag, a tap opens the editor, and the view also
        // accepts drops from the other slots. setClipToOutline limits drawing to the view's
        // outline.
        image1.setOnLongClickListener(new DragStartListener());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        image1.setClipToOutline(true);

        image2 = rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new DragStartListener());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setClipToOutline(true);

        image3 = rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new DragStartListener());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setClipToOutline(true);

        image4 = rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new DragStartListener());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setClipToOutline(true);

        image5 = rootView.findViewById(R.id.iv_Image5);
        image5.setOnLongClickListener(new DragStartListener());
        image5.setOnClickListener(this);
        image5.setOnDragListener(this);
        image5.setClipToOutline(true);

        image6 = rootView.findViewById(R.id.iv_Image6);
        image6.setOnLongClickListener(new DragStartListener());
        image6.setOnClickListener(this);
        image6.setOnDragListener(this);
        image6.setClipToOutline(true);


        // The Uri's string form is turned into a File, so it is treated as a filesystem path.
        // resize(700,700).centerInside() scales the image to fit inside 700x700 and keeps its
        // shape: for example, 4000x3000 becomes 700x525. ic_add shows while loading and no_image
        // shows if the load fails. The null callback means nothing runs when loading finishes.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        request1.resize(700,700).centerInside();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        request1.into(image1,null);
        RequestCreator request2 = Picasso.with(getActivity()).load(new File(imageUris.get(1).toString()));
        request2.resize(700,700).centerInside();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(image2,null);
        RequestCreator request3 = Picasso.with(getActivity()).load(new File(imageUris.get(2).toString()));
        request3.resize(700,700).centerInside();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(image3,null);
        RequestCreator request4 = Picasso.with(getActivity()).load(new File(imageUris.get(3).toString()));
        request4.resize(700,700).centerInside();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(image4,null);
        RequestCreator request5 = Picasso.with(getActivity()).load(new File(imageUris.get(4).toString()));
        request5.resize(700,700).centerInside();
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        request5.into(image5,null);
        RequestCreator request6 = Picasso.with(getActivity()).load(new File(imageUris.get(5).toString()));
        request6.resize(700,700).centerInside();
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);
        request6.into(image6,null);

        // Tags hold the Uri objects, not the loaded bitmaps. The editor and the drag swap both
        // work from these Uris.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));
        image4.setTag(imageUris.get(3));
        image5.setTag(imageUris.get(4));
        image6.setTag(imageUris.get(5));

        return rootView;
    }

    /**
     * Carries the view where a drag began. startDrag passes it as local state, and onDrag reads it
     * back through getLocalState to find the source slot.
     */
    public class DragState {
        public View view;

        public DragState(View view) {
            this.view = view;
        }
    }

    public final class DragStartListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            View.DragShadowBuilder shadow = new View.DragShadowBuilder(view);
            // The ClipData is empty plain text because the needed data, the source view, travels
            // in the DragState local state. The flags are 0.
            view.startDrag(ClipData.newPlainText("","")
                    ,shadow
                    ,new DragState(view)
                    ,0);
            return true;
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Each case records the slot name and its current Uri in CollageEditingActivity's statics
        // before starting the editor. onActivityResult needs both request code 20 and that name to
        // apply the result. Because startActivityForResult is called on the fragment, the result
        // returns to this fragment's onActivityResult.
        switch (view.getId()) // checking which id
        {
            case R.id.iv_Image1:
                CollageEditingActivity.savedImagePath = "img1" ;
                CollageEditingActivity.outputUri = (Uri) image1.getTag();
                intent = new Intent(getActivity() , ImageEditActivity.class);
                startActivityForResult(intent,20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.savedImagePath = "img2" ;
                CollageEditingActivity.outputUri = (Uri) image2.getTag();
                intent = new Intent(getActivity() , ImageEditActivity.class);
                startActivityForResult(intent,20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.savedImagePath = "img3" ;
                CollageEditingActivity.outputUri = (Uri) image3.getTag();
                intent = new Intent(getActivity() , ImageEditActivity.class);
                startActivityForResult(intent,20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.savedImagePath = "img4" ;
                CollageEditingActivity.outputUri = (Uri) image4.getTag();
                intent = new Intent(getActivity() , ImageEditActivity.class);
                startActivityForResult(intent,20);
                break;
            case R.id.iv_Image5:
                CollageEditingActivity.savedImagePath = "img5" ;
                CollageEditingActivity.outputUri = (Uri) image5.getTag();
                intent = new Intent(getActivity() , ImageEditActivity.class);
                startActivityForResult(intent,20);
                break;
            case R.id.iv_Image6:
                CollageEditingActivity.savedImagePath = "img6" ;
                CollageEditingActivity.outputUri = (Uri) image6.getTag();
                intent = new Intent(getActivity() , ImageEditActivity.class);
                startActivityForResult(intent,20);
                break;
        }}

    @Override
    public boolean onDrag(View dropTarget, DragEvent event) {
        // Returning true for every event, including ACTION_DRAG_STARTED, is what registers each
        // slot for the rest of the drag. Without it, no ACTION_DROP would arrive here.
        int action = event.getAction();
        switch (action) {
            case DragEvent.ACTION_DRAG_STARTED:
                break;
            case DragEvent.ACTION_DROP:
                // The drop target is the slot under the finger, and the source comes from the
                // DragState that DragStartListener attached. Both are cast to ImageView.
                ImageView targetView = (ImageView)dropTarget;
                DragState state = (DragState)event.getLocalState();
                ImageView sourceView = (ImageView)state.view;
                // The source drawable is read before swapDrawables runs and is passed into it.
                Drawable temp = sourceView.getDrawable();
                Uri tempUri = (Uri) CollageUtils.swapDrawables(targetView,sourceView,temp,dropTarget);
                // The tags are swapped after the images, using the Uri that swapDrawables returned,
                // so each view's tag keeps matching what it shows. Dropping a view on itself runs
                // both swaps with the same view.
                CollageUtils.swapTags(sourceView,dropTarget,tempUri);
                break;
            case DragEvent.ACTION_DRAG_ENDED:
                break;
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // appearance settings applied to the whole collage

    public void setBackgroundResource(int res,int color)
    {
        // The color is the view background, and the image resource is drawn over it. So the color
        // shows wherever the image is transparent or does not cover the view.
        background.setImageResource(res);
        background.setBackgroundColor(color);
    }

    public void setBackgroundBitmap(Bitmap res,int color)
    {
        // The same as setBackgroundResource, but takes an already decoded Bitmap instead of a
        // resource id.
        background.setImageBitmap(res);
        background.setBackgroundColor(color);
    }

    public void applyInnerMargin(int value)
    {
        // One value goes to all six slots, so the gaps stay uniform across the layout.
        image1.setInnerMargin(value);
        image2.setInnerMargin(value);
        image3.setInnerMargin(value);
        image4.setInnerMargin(value);
        image5.setInnerMargin(value);
        image6.setInnerMargin(value);
    }

    public void applyCornerRadius(int value)
    {
        // value/4 is integer division done before the float conversion. For example, 10 gives 2,
        // so the radius is 2.0. The remainder is lost, so any value from 0 to 3 gives a radius of
        // 0.
        float div = value/4 ;
        image1.setCORNER_RADIUS(div);
        image2.setCORNER_RADIUS(div);
        image3.setCORNER_RADIUS(div);
        image4.setCORNER_RADIUS(div);
        image5.setCORNER_RADIUS(div);
        image6.setCORNER_RADIUS(div);
    }

    public void setContainerMargin(int value)
    {
        // The cast assumes the container's parent is a FrameLayout. Integer halving means 15 gives
        // a margin of 7 on each side. setLayoutParams is called again so the view lays itself out
        // with the new margins, because editing the params object alone does not request a new
        // layout.
        FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) container.getLayoutParams();
        int temp = value/2 ;
        param.setMargins(temp, temp, temp, temp);
        container.setLayoutParams(param);
    }

    public void applyEffect(int i)
    {
        // i picks one effect for all six slots: 0 calls resetEffect, and 1 to 22 call effect1 to
        // effect22. Any other value leaves every slot unchanged.
        if (i==0)
        {
            ImageEffects.resetEffect(image1);
            ImageEffects.resetEffect(image2);
            ImageEffects.resetEffect(image3);
            ImageEffects.resetEffect(image4);
            ImageEffects.resetEffect(image5);
            ImageEffects.resetEffect(image6);
        }
        else if (i==1)
        {
            ImageEffects.effect1(image1);
            ImageEffects.effect1(image2);
            ImageEffects.effect1(image3);
            ImageEffects.effect1(image4);
            ImageEffects.effect1(image5);
            ImageEffects.effect1(image6);
        }
        else if (i==2)
        {
            ImageEffects.effect2(image1);
            ImageEffects.effect2(image2);
            ImageEffects.effect2(image3);
            ImageEffects.effect2(image4);
            ImageEffects.effect2(image5);
            ImageEffects.effect2(image6);
        }
        else if (i==3)
        {
            ImageEffects.effect3(image1);
            ImageEffects.effect3(image2);
            ImageEffects.effect3(image3);
            ImageEffects.effect3(image4);
            ImageEffects.effect3(image5);
            ImageEffects.effect3(image6);
        }
        else if (i==4)
        {
            ImageEffects.effect4(image1);
            ImageEffects.effect4(image2);
            ImageEffects.effect4(image3);
            ImageEffects.effect4(image4);
            ImageEffects.effect4(image5);
            ImageEffects.effect4(image6);
        }
        else if (i==5)
        {
            ImageEffects.effect5(image1);
            ImageEffects.effect5(image2);
            ImageEffects.effect5(image3);
            ImageEffects.effect5(image4);
            ImageEffects.effect5(image5);
            ImageEffects.effect5(image6);
        }
        else if (i==6)
        {
            ImageEffects.effect6(image1);
            ImageEffects.effect6(image2);
            ImageEffects.effect6(image3);
            ImageEffects.effect6(image4);
            ImageEffects.effect6(image5);
            ImageEffects.effect6(image6);
        }
        else if (i==7)
        {
            ImageEffects.effect7(image1);
            ImageEffects.effect7(image2);
            ImageEffects.effect7(image3);
            ImageEffects.effect7(image4);
            ImageEffects.effect7(image5);
            ImageEffects.effect7(image6);
        }
        else if (i==8)
        {
            ImageEffects.effect8(image1);
            ImageEffects.effect8(image2);
            ImageEffects.effect8(image3);
            ImageEffects.effect8(image4);
            ImageEffects.effect8(image5);
            ImageEffects.effect8(image6);
        }
        else if (i==9)
        {
            ImageEffects.effect9(image1);
            ImageEffects.effect9(image2);
            ImageEffects.effect9(image3);
            ImageEffects.effect9(image4);
            ImageEffects.effect9(image5);
            ImageEffects.effect9(image6);
        }

        else if (i==10)
        {
            ImageEffects.effect10(image1);
            ImageEffects.effect10(image2);
            ImageEffects.effect10(image3);
            ImageEffects.effect10(image4);
            ImageEffects.effect10(image5);
            ImageEffects.effect10(image6);
        }
        else if (i==11)
        {
            ImageEffects.effect11(image1);
            ImageEffects.effect11(image2);
            ImageEffects.effect11(image3);
            ImageEffects.effect11(image4);
            ImageEffects.effect11(image5);
            ImageEffects.effect11(image6);
        }
        else if (i==12)
        {
            ImageEffects.effect12(image1);
            ImageEffects.effect12(image2);
            ImageEffects.effect12(image3);
            ImageEffects.effect12(image4);
            ImageEffects.effect12(image5);
            ImageEffects.effect12(image6);
        }
        else if (i==13)
        {
            ImageEffects.effect13(image1);
            ImageEffects.effect13(image2);
            ImageEffects.effect13(image3);
            ImageEffects.effect13(image4);
            ImageEffects.effect13(image5);
            ImageEffects.effect13(image6);
        }

        else if (i==14)
        {
            ImageEffects.effect14(image1);
            ImageEffects.effect14(image2);
            ImageEffects.effect14(image3);
            ImageEffects.effect14(image4);
            ImageEffects.effect14(image5);
            ImageEffects.effect14(image6);
        }
        else if (i==15)
        {
            ImageEffects.effect15(image1);
            ImageEffects.effect15(image2);
            ImageEffects.effect15(image3);
            ImageEffects.effect15(image4);
            ImageEffects.effect15(image5);
            ImageEffects.effect15(image6);
        }
        else if (i==16)
        {
            ImageEffects.effect16(image1);
            ImageEffects.effect16(image2);
            ImageEffects.effect16(image3);
            ImageEffects.effect16(image4);
            ImageEffects.effect16(image5);
            ImageEffects.effect16(image6);
        }
        else if (i==17)
        {
            ImageEffects.effect17(image1);
            ImageEffects.effect17(image2);
            ImageEffects.effect17(image3);
            ImageEffects.effect17(image4);
            ImageEffects.effect17(image5);
            ImageEffects.effect17(image6);
        }

        else if (i==18)
        {
            ImageEffects.effect18(image1);
            ImageEffects.effect18(image2);
            ImageEffects.effect18(image3);
            ImageEffects.effect18(image4);
            ImageEffects.effect18(image5);
            ImageEffects.effect18(image6);
        }
        else if (i==19)
        {
            ImageEffects.effect19(image1);
            ImageEffects.effect19(image2);
            ImageEffects.effect19(image3);
            ImageEffects.effect19(image4);
            ImageEffects.effect19(image5);
            ImageEffects.effect19(image6);
        }
        else if (i==20)
        {
            ImageEffects.effect20(image1);
            ImageEffects.effect20(image2);
            ImageEffects.effect20(image3);
            ImageEffects.effect20(image4);
            ImageEffects.effect20(image5);
            ImageEffects.effect20(image6);
        }
        else if (i==21)
        {
            ImageEffects.effect21(image1);
            ImageEffects.effect21(image2);
            ImageEffects.effect21(image3);
            ImageEffects.effect21(image4);
            ImageEffects.effect21(image5);
            ImageEffects.effect21(image6);
        }
        else if (i==22)
        {
            ImageEffects.effect22(image1);
            ImageEffects.effect22(image2);
            ImageEffects.effect22(image3);
            ImageEffects.effect22(image4);
            ImageEffects.effect22(image5);
            ImageEffects.effect22(image6);
        }
    }

    public void applyRotation(int i)
    {
        // Math.abs makes -30 and 30 give the same 30 degree rotation, about each view's pivot.
        // Math.abs(Integer.MIN_VALUE) overflows and stays negative, so that one input keeps its
        // sign. Every slot gets the same angle.
        image1.setRotation(Math.abs(i));
        image2.setRotation(Math.abs(i));
        image3.setRotation(Math.abs(i));
        image4.setRotation(Math.abs(i));
        image5.setRotation(Math.abs(i));
        image6.setRotation(Math.abs(i));
    }
}
