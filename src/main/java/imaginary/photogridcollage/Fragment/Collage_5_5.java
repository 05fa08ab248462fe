/*
 * Shows five selected photos in a fixed collage layout and lets the user edit, restyle and
 * rearrange them. onCreateView fills five TouchImageView slots from the picker's Uri list and
 * stores each slot's Uri as that view's tag. Styling calls from the host (margin, corner radius,
 * rotation, background, effect) pass the same value to all five slots. A tap records a slot key
 * and Uri in static fields of CollageEditingActivity and opens ImageEditActivity, and
 * onActivityResult reads those fields back to replace that slot. A long press starts a drag whose
 * drop exchanges two slots' images and tags.
 */
package imaginary.photogridcollage.Fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Intent;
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

/**
 * The fragment is the click listener and the drag listener for all five slots, so one onClick and
 * one onDrag serve every slot and branch on the view that fired.
 */
public class Collage_5_5 extends Fragment implements View.OnClickListener, View.OnDragListener {
    public LinearLayout container;
    public ImageView background;
    public TouchImageView image1, image2, image3 ,image4 ,image5;
    /**
     * Static, so every instance of this fragment shares it. Index n holds the Uri for slot n+1, so
     * index 0 belongs to image1 and index 4 to image5.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    public View rootView;

    public Collage_5_5() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_collage_5_5, container, false);

        // This assigns a reference, not a copy, so later set() calls on imageUris also change the
        // picker's selectedImageUris list, and the reverse.
        imageUris = ImagePickerActivity.selectedImageUris;

        this.container = (LinearLayout) rootView.findViewById( R.id.fl_Container_Fragment );
        background = (ImageView) rootView.findViewById( R.id.iv_Background );

        image1 = (TouchImageView) rootView.findViewById( R.id.iv_Image1 );
        // The same four calls are repeated for each slot. A slot added to the layout would also
        // need these calls, a Picasso load and a tag, or it would not respond to taps or drags.
        image1.setOnLongClickListener( new LongClickDragStarter() );
        image1.setOnClickListener(this);
        image1.setOnDragListener( this );
        image1.setClipToOutline(true);

        image2 = (TouchImageView) rootView.findViewById( R.id.iv_Image2 );
        image2.setOnLongClickListener( new LongClickDragStarter() );
        image2.setOnClickListener(this);
        image2.setOnDragListener( this );
        image2.setClipToOutline(true);

        image3 = (TouchImageView) rootView.findViewById( R.id.iv_Image3 );
        image3.setOnLongClickListener( new LongClickDragStarter() );
        image3.setOnClickListener(this);
        image3.setOnDragListener( this );
        image3.setClipToOutline(true);

        image4 = (TouchImageView) rootView.findViewById( R.id.iv_Image4 );
        image4.setOnLongClickListener( new LongClickDragStarter() );
        image4.setOnClickListener(this);
        image4.setOnDragListener( this );
        image4.setClipToOutline(true);

        image5 = (TouchImageView) rootView.findViewById( R.id.iv_Image5 );
        image5.setOnLongClickListener( new LongClickDragStarter() );
        image5.setOnClickListener(this);
        image5.setOnDragListener( this );
        image5.setClipToOutline(true);

        // Picasso scales each photo to fit inside 700 by 700 pixels, keeping its aspect ratio. It
        // shows ic_add while loading and no_image if the load fails. The Uri's string form is used
        // as a file path. The list must hold at least five entries, or get throws
        // IndexOutOfBoundsException.
        Picasso.with( getActivity() ).load( new File( Collage_5_5.imageUris.get( 0 ).toString() ) )
                .resize( 700, 700 ).centerInside()
                .placeholder( R.drawable.ic_add)
                .error(R.drawable.no_image )
                .into( image1 );
        Picasso.with( getActivity() ).load( new File( Collage_5_5.imageUris.get( 1 ).toString() ) )
                .resize( 700, 700 ).centerInside()
                .placeholder( R.drawable.ic_add)
                .error(R.drawable.no_image )
                .into( image2 );
        Picasso.with( getActivity() ).load( new File( Collage_5_5.imageUris.get( 2 ).toString() ) )
                .resize( 700, 700 ).centerInside()
                .placeholder( R.drawable.ic_add)
                .error(R.drawable.no_image )
                .into( image3 );
        Picasso.with( getActivity() ).load( new File( Collage_5_5.imageUris.get( 3 ).toString() ) )
                .resize( 700, 700 ).centerInside()
                .placeholder( R.drawable.ic_add)
                .error(R.drawable.no_image )
                .into( image4 );
        Picasso.with( getActivity() ).load( new File( Collage_5_5.imageUris.get( 4 ).toString() ) )
                .resize( 700, 700 ).centerInside()
                .placeholder( R.drawable.ic_add)
                .error(R.drawable.no_image )
                .into( image5 );

        // Each tag holds the Uri now shown in its slot. onClick reads it to choose what to edit,
        // and a drop exchanges the tags along with the images.
        image1.setTag(Collage_5_5.imageUris.get( 0 ));
        image2.setTag(Collage_5_5.imageUris.get( 1 ));
        image3.setTag(Collage_5_5.imageUris.get( 2 ));
        image4.setTag(Collage_5_5.imageUris.get( 3 ));
        image5.setTag(Collage_5_5.imageUris.get( 4 ));

        return rootView;
    }

    /**
     * One instance is created per slot. It turns a long press into a platform drag that carries
     * the pressed view, so onDrag can find the source slot.
     */
    public final class LongClickDragStarter implements View.OnLongClickListener {
        public LongClickDragStarter() {
        }

        @Override
        public boolean onLongClick(View view) {
            // The clip holds only an empty text item. The source view travels in a DragState as
            // the drag's local state, which onDrag reads on ACTION_DROP.
            ClipData.Item item = new ClipData.Item( (CharSequence) "" );
            ClipData dragData = new ClipData( "", new String[]{ ClipDescription.MIMETYPE_TEXT_PLAIN }, item );
            View.DragShadowBuilder myShadow = new View.DragShadowBuilder( view );
            view.startDrag( dragData, myShadow, new DragState( view ), 0 );
            // Returning true consumes the long press, so the view does not also report a click
            // when the finger lifts.
            return true;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The same value goes to all five slots. How TouchImageView applies it is up to
     * setInnerMargin.
     */
    public void applyInnerMargin(int Padding){
        image1.setInnerMargin(Padding);
        image2.setInnerMargin(Padding);
        image3.setInnerMargin(Padding);
        image4.setInnerMargin(Padding);
        image5.setInnerMargin(Padding);
    }

    /**
     * The slider value is divided by four with integer division. For example, 30 gives a radius of
     * 7 and any value from 0 to 3 gives 0.
     */
    public void applyCornerRadius(int Padding){
        image1.setCORNER_RADIUS(Padding/4);
        image2.setCORNER_RADIUS(Padding/4);
        image3.setCORNER_RADIUS(Padding/4);
        image4.setCORNER_RADIUS(Padding/4);
        image5.setCORNER_RADIUS(Padding/4);

    }
    /**
     * Math.abs makes negative input rotate the same way as positive input. For example, -15 and 15
     * both rotate each slot 15 degrees about its own pivot, not the whole collage.
     */
    public void applyRotation(int Padding){
        image1.setRotation(Math.abs(Padding));
        image2.setRotation(Math.abs(Padding));
        image3.setRotation(Math.abs(Padding));
        image4.setRotation(Math.abs(Padding));
        image5.setRotation(Math.abs(Padding));
    }



    /**
     * The resource is drawn as the ImageView's image on top of the background color, so the color
     * shows only where the resource is transparent or absent.
     */
    public void setBackgroundStyle(int resID, int colorValue){
        background.setImageResource( resID );
        background.setBackgroundColor( colorValue );
    }

    /**
     * Half of the value is used on each side, so 20 gives a 10 pixel margin on every edge and 20
     * pixels in total across the width. The cast requires the container's parent to be a
     * FrameLayout, or a ClassCastException is thrown.
     */
    public void setContainerMargin(int Padding){
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        params.setMargins( Padding/2, Padding/2, Padding/2, Padding/2 );
        container.setLayoutParams( params );
    }

    @Override
    public void onClick(View view) {
        // Any view without a matching case returns from the default branch, so intent is never
        // null when startActivityForResult runs.
        Intent intent = null;
        switch (view.getId()) {

            case R.id.iv_Image1:
                // The slot key and Uri are stored in static fields before the editor starts
                // because onActivityResult reads them back to find which slot to replace. Slot 1
                // uses "img1", and so on up to "img5".
                CollageEditingActivity.savedImagePath="img1";
                CollageEditingActivity.outputUri = (Uri) image1.getTag();
                intent = new Intent( getActivity(), ImageEditActivity.class );
                break;

            case R.id.iv_Image2:
                CollageEditingActivity.savedImagePath="img2";
                CollageEditingActivity.outputUri = (Uri) image2.getTag();
                intent = new Intent( getActivity(), ImageEditActivity.class );
                break;

            case R.id.iv_Image3:
                CollageEditingActivity.savedImagePath="img3";
                CollageEditingActivity.outputUri = (Uri) image3.getTag();
                intent = new Intent( getActivity(), ImageEditActivity.class );
                break;

            case R.id.iv_Image4:
                CollageEditingActivity.savedImagePath="img4";
                CollageEditingActivity.outputUri = (Uri) image4.getTag();
                intent = new Intent( getActivity(), ImageEditActivity.class );
                break;

            case R.id.iv_Image5:
                CollageEditingActivity.savedImagePath="img5";
                CollageEditingActivity.outputUri = (Uri) image5.getTag();
                intent = new Intent( getActivity(), ImageEditActivity.class );
                break;

            default:
                return;
        }
        // Request code 20 must match the check in onActivityResult, or the edited image is never
        // applied.
        startActivityForResult( intent, 20 );
    }

    /**
     * Values 0 to 22 each run the ImageEffects method with the same number on all five slots. For
     * example, 3 runs applyEffect3 on image1 through image5. Any other value changes nothing.
     */
    public void applyEffect(int i){

        if(i==0){
            ImageEffects.applyEffect0(image1);
            ImageEffects.applyEffect0(image2);
            ImageEffects.applyEffect0(image3);
            ImageEffects.applyEffect0(image4);
            ImageEffects.applyEffect0(image5);
        }else if(i==1){
            ImageEffects.applyEffect1(image1);
            ImageEffects.applyEffect1(image2);
            ImageEffects.applyEffect1(image3);
            ImageEffects.applyEffect1(image4);
            ImageEffects.applyEffect1(image5);
        }else if(i==2){
            ImageEffects.applyEffect2(image1);
            ImageEffects.applyEffect2(image2);
            ImageEffects.applyEffect2(image3);
            ImageEffects.applyEffect2(image4);
            ImageEffects.applyEffect2(image5);

        }else if(i==3){
            ImageEffects.applyEffect3(image1);
            ImageEffects.applyEffect3(image2);
            ImageEffects.applyEffect3(image3);
            ImageEffects.applyEffect3(image4);
            ImageEffects.applyEffect3(image5);
        }else if(i==4){
            ImageEffects.applyEffect4(image1);
            ImageEffects.applyEffect4(image2);
            ImageEffects.applyEffect4(image3);
            ImageEffects.applyEffect4(image4);
            ImageEffects.applyEffect4(image5);
        }else if(i==5){
            ImageEffects.applyEffect5(image1);
            ImageEffects.applyEffect5(image2);
            ImageEffects.applyEffect5(image3);
            ImageEffects.applyEffect5(image4);
            ImageEffects.applyEffect5(image5);
        }else if(i==6){
            ImageEffects.applyEffect6(image1);
            ImageEffects.applyEffect6(image2);
            ImageEffects.applyEffect6(image3);
            ImageEffects.applyEffect6(image4);
            ImageEffects.applyEffect6(image5);
        }else if(i==7){
            ImageEffects.applyEffect7(image1);
            ImageEffects.applyEffect7(image2);
            ImageEffects.applyEffect7(image3);
            ImageEffects.applyEffect7(image4);
            ImageEffects.applyEffect7(image5);
        }else if(i==8){
            ImageEffects.applyEffect8(image1);
            ImageEffects.applyEffect8(image2);
            ImageEffects.applyEffect8(image3);
            ImageEffects.applyEffect8(image4);
            ImageEffects.applyEffect8(image5);
        }else if(i==9){
            ImageEffects.applyEffect9(image1);
            ImageEffects.applyEffect9(image2);
            ImageEffects.applyEffect9(image3);
            ImageEffects.applyEffect9(image4);
            ImageEffects.applyEffect9(image5);

        }else if(i==10){
            ImageEffects.applyEffect10(image1);
            ImageEffects.applyEffect10(image2);
            ImageEffects.applyEffect10(image3);
            ImageEffects.applyEffect10(image4);
            ImageEffects.applyEffect10(image5);
        }else if(i==11){
            ImageEffects.applyEffect11(image1);
            ImageEffects.applyEffect11(image2);
            ImageEffects.applyEffect11(image3);
            ImageEffects.applyEffect11(image4);
            ImageEffects.applyEffect11(image5);

        }else if(i==12){
            ImageEffects.applyEffect12(image1);
            ImageEffects.applyEffect12(image2);
            ImageEffects.applyEffect12(image3);
            ImageEffects.applyEffect12(image4);
            ImageEffects.applyEffect12(image5);
        }else if(i==13){
            ImageEffects.applyEffect13(image1);
            ImageEffects.applyEffect13(image2);
            ImageEffects.applyEffect13(image3);
            ImageEffects.applyEffect13(image4);
            ImageEffects.applyEffect13(image5);
        }else if(i==14){
            ImageEffects.applyEffect14(image1);
            ImageEffects.applyEffect14(image2);
            ImageEffects.applyEffect14(image3);
            ImageEffects.applyEffect14(image4);
            ImageEffects.applyEffect14(image5);
        }else if(i==15){
            ImageEffects.applyEffect15(image1);
            ImageEffects.applyEffect15(image2);
            ImageEffects.applyEffect15(image3);
            ImageEffects.applyEffect15(image4);
            ImageEffects.applyEffect15(image5);
        }else if(i==16){
            ImageEffects.applyEffect16(image1);
            ImageEffects.applyEffect16(image2);
            ImageEffects.applyEffect16(image3);
            ImageEffects.applyEffect16(image4);
            ImageEffects.applyEffect16(image5);
        }else if(i==17){
            ImageEffects.applyEffect17(image1);
            ImageEffects.applyEffect17(image2);
            ImageEffects.applyEffect17(image3);
            ImageEffects.applyEffect17(image4);
            ImageEffects.applyEffect17(image5);
        }else if(i==18){
            ImageEffects.applyEffect18(image1);
            ImageEffects.applyEffect18(image2);
            ImageEffects.applyEffect18(image3);
            ImageEffects.applyEffect18(image4);
            ImageEffects.applyEffect18(image5);
        }else if(i==19){
            ImageEffects.applyEffect19(image1);
            ImageEffects.applyEffect19(image2);
            ImageEffects.applyEffect19(image3);
            ImageEffects.applyEffect19(image4);
            ImageEffects.applyEffect19(image5);
        }else if(i==20){
            ImageEffects.applyEffect20(image1);
            ImageEffects.applyEffect20(image2);
            ImageEffects.applyEffect20(image3);
            ImageEffects.applyEffect20(image4);
            ImageEffects.applyEffect20(image5);
        }else if(i==21){
            ImageEffects.applyEffect21(image1);
            ImageEffects.applyEffect21(image2);
            ImageEffects.applyEffect21(image3);
            ImageEffects.applyEffect21(image4);
            ImageEffects.applyEffect21(image5);
        }else if(i==22){
            ImageEffects.applyEffect22(image1);
            ImageEffects.applyEffect22(image2);
            ImageEffects.applyEffect22(image3);
            ImageEffects.applyEffect22(image4);
            ImageEffects.applyEffect22(image5);
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit or a result for another request code leaves every slot and static field
        // unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            // The result is applied only while isImageEdited is true, and the flag is cleared
            // afterwards. A second result arriving before something sets the flag again is
            // ignored.
            if (CollageEditingActivity.isImageEdited) {
                // The slot key set in onClick selects the branch. "img1" to "img5" map to list
                // indices 0 to 4 and to image1 to image5. If no key matches, nothing is replaced,
                // but isImageEdited is still cleared below.
                if (CollageEditingActivity.savedImagePath.equals("img1")) {
                    Collage_5_5.imageUris.set(0, CollageEditingActivity.outputUri);
                    // Unlike onCreateView, this loads the edited Uri directly without the 700 by
                    // 700 resize or the placeholder, and the new Uri becomes the tag so a later
                    // tap edits the edited image.
                    image1.setImageURI(CollageEditingActivity.outputUri);
                    image1.setTag(CollageEditingActivity.outputUri);
                    // Clearing the key means a later result matches no slot until onClick sets a
                    // new key.
                    CollageEditingActivity.savedImagePath = "";
                    // applyEffect0 runs only on the replaced slot, and the other four keep
                    // whatever effect they last had.
                    ImageEffects.applyEffect0(image1);
                    // Slot 1 records its entry through CollageUtils.setImageSlot. Slots 2 to 5
                    // build an ImageSlot from the slot key and 0 and put it at the matching index
                    // of collageImages directly.
                    CollageUtils.setImageSlot("img1",0, CollageEditingActivity.collageImages, 0);
                } else if (CollageEditingActivity.savedImagePath.equals("img2")) {
                    Collage_5_5.imageUris.set(1, CollageEditingActivity.outputUri);
                    image2.setImageURI(CollageEditingActivity.outputUri);
                    image2.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.applyEffect0(image2);
                    // Index 1 here lines up with imageUris index 1 and the "img2" key, which keeps
                    // the three in step.
                    CollageEditingActivity.collageImages.set(1, new ImageSlot("img2", 0));
                } else if (CollageEditingActivity.savedImagePath.equals("img3")) {
                    Collage_5_5.imageUris.set(2, CollageEditingActivity.outputUri);
                    image3.setImageURI(CollageEditingActivity.outputUri);
                    image3.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.applyEffect0(image3);
                    CollageEditingActivity.collageImages.set(2, new ImageSlot("img3", 0));
                } else if (CollageEditingActivity.savedImagePath.equals("img4")) {
                    Collage_5_5.imageUris.set(3, CollageEditingActivity.outputUri);
                    image4.setImageURI(CollageEditingActivity.outputUri);
                    image4.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.applyEffect0(image4);
                    CollageEditingActivity.collageImages.set(3, new ImageSlot("img4", 0));
                } else if (CollageEditingActivity.savedImagePath.equals("img5")) {
                    Collage_5_5.imageUris.set(4, CollageEditingActivity.outputUri);
                    image5.setImageURI(CollageEditingActivity.outputUri);
                    image5.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.applyEffect0(image5);
                    CollageEditingActivity.collageImages.set(4, new ImageSlot("img5", 0));
                }
                CollageEditingActivity.isImageEdited = false;
            }
        }
    }

    /**
     * Wraps the view that was long-pressed, so onDrag can reach the drag source through
     * getLocalState.
     */
    public class DragState {
        public View view;

        public DragState(View view) {
            this.view = view;
        }
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        // Every slot receives these events because onCreateView registered this fragment on all
        // five, so v is always the slot under the finger.
        int action = event.getAction();
        switch (action) {
            case DragEvent.ACTION_DRAG_STARTED:
                break;
            case DragEvent.ACTION_DRAG_ENTERED:
                break;
            case DragEvent.ACTION_DRAG_EXITED:
                break;
            case DragEvent.ACTION_DROP:
                // Exchange images and tags between the dragged view and the drop target
                ImageView imageView11 = (ImageView) v;
                // The cast assumes the drag was started by LongClickDragStarter, the only code
                // here that sets a DragState as local state. Dropping a slot on itself makes both
                // references point to the same view.
                ImageView imageView22 = (ImageView) ((DragState)event.getLocalState()).view;
                // The Uri returned by swapDrawables is passed into swapTags, so images and tags are
                // exchanged together. This keeps the later onClick lookups consistent with what is
                // shown.
                CollageUtils.swapTags(imageView22, v, (Uri) CollageUtils.swapDrawables(imageView11, imageView22, imageView22.getDrawable(), v));
                break;
            case DragEvent.ACTION_DRAG_ENDED:
                break;
            default:
                break;
        }
        // Returning true, including for ACTION_DRAG_STARTED, tells the platform this view accepts
        // the drag. A view that returns false there receives no further events for that drag,
        // including the drop.
        return true;
    }
}
