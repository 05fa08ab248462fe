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

import unnamed.CollageHelper;
import unnamed.ImageFilters;
import unnamed.ImageRequest;
import unnamed.ImageSlot;

/**
 * Collage layout with eight image slots. Each slot opens the editor on tap, starts a drag on long
 * press, and accepts drops from the other slots so two images can trade places. Slot k (1 to 8)
 * reads and writes index k-1 of imageUris and of CollageEditingActivity.collageImages.
 */
public class Collage_8_1 extends Fragment implements View.OnClickListener, View.OnDragListener{

    /**
     * This request code is checked in onActivityResult to pick out results from ImageEditActivity.
     */
    private static final int REQUEST_EDIT = 20;

    public TouchImageView image1,image2,image3,image4,image5,image6,image7,image8;
    public View rootView;
    public LinearLayout container;
    public ImageView background;
    /**
     * This field is static, so it is shared by every instance of this fragment and is replaced on
     * each onCreateView.
     */
    public static ArrayList<Uri> imageUris=new ArrayList<>();

    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        rootView=inflater.inflate(R.layout.fragment_collage_8_1, container, false);
        // This takes the picker's own list object rather than a copy. The set() calls in
        // onActivityResult therefore also change ImagePickerActivity.selectedImageUris. The list
        // must hold at least eight entries, or the get(0)..get(7) calls below throw
        // IndexOutOfBoundsException.
        imageUris=ImagePickerActivity.selectedImageUris;

        this.container=rootView.findViewById(R.id.fl_Container_Fragment);
        background=rootView.findViewById(R.id.iv_Background);

        // This is the fixed target size for every slot's decode. It is passed to resize() before
        // into(), so Picasso scales each picture to 700 by 700 instead of loading it at full size.
        final int w=700,h=700;

        image1=rootView.findViewById(R.id.iv_Image1);
        image1.setOnLongClickListener(new DragStarter());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        image1.setClipToOutline(true);

        image2=rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new DragStarter());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setClipToOutline(true);

        image3=rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new DragStarter());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setClipToOutline(true);

        image4=rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new DragStarter());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setClipToOutline(true);

        image5=rootView.findViewById(R.id.iv_Image5);
        image5.setOnLongClickListener(new DragStarter());
        image5.setOnClickListener(this);
        image5.setOnDragListener(this);
        image5.setClipToOutline(true);

        image6=rootView.findViewById(R.id.iv_Image6);
        image6.setOnLongClickListener(new DragStarter());
        image6.setOnClickListener(this);
        image6.setOnDragListener(this);
        image6.setClipToOutline(true);

        image7=rootView.findViewById(R.id.iv_Image7);
        image7.setOnLongClickListener(new DragStarter());
        image7.setOnClickListener(this);
        image7.setOnDragListener(this);
        image7.setClipToOutline(true);

        image8=rootView.findViewById(R.id.iv_Image8);
        image8.setOnLongClickListener(new DragStarter());
        image8.setOnClickListener(this);
        image8.setOnDragListener(this);
        image8.setClipToOutline(true);

        ImageRequest request1=Picasso.with(getActivity())
                .load(new File(imageUris.get(0).toString()));
        request1.requestData.resize(w,h);
        // The ic_add drawable shows while the load is pending. The no_image drawable replaces it
        // if the file cannot be decoded.
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // No callback is passed, so a failed load leaves only the error drawable to show it.
        request1.into(image1,null);

        ImageRequest request2=Picasso.with(getActivity())
                .load(new File(imageUris.get(1).toString()));
        request2.requestData.resize(w,h);
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(image2,null);

        ImageRequest request3=Picasso.with(getActivity())
                .load(new File(imageUris.get(2).toString()));
        request3.requestData.resize(w,h);
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(image3,null);

        ImageRequest request4=Picasso.with(getActivity())
                .load(new File(imageUris.get(3).toString()));
        request4.requestData.resize(w,h);
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(image4,null);

        ImageRequest request5=Picasso.with(getActivity())
                .load(new File(imageUris.get(4).toString()));
        request5.requestData.resize(w,h);
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        request5.into(image5,null);

        ImageRequest request6=Picasso.with(getActivity())
                .load(new File(imageUris.get(5).toString()));
        request6.requestData.resize(w,h);
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);
        request6.into(image6,null);

        ImageRequest request7=Picasso.with(getActivity())
                .load(new File(imageUris.get(6).toString()));
        request7.requestData.resize(w,h);
        request7.placeholder(R.drawable.ic_add);
        request7.error(R.drawable.no_image);
        request7.into(image7,null);

        ImageRequest request8=Picasso.with(getActivity())
                .load(new File(imageUris.get(7).toString()));
        request8.requestData.resize(w,h);
        request8.placeholder(R.drawable.ic_add);
        request8.error(R.drawable.no_image);
        request8.into(image8,null);

        // The tag on each slot is the Uri now shown in that slot. onClick hands it to the editor,
        // and the drop handler swaps tags together with images, so a tag must always match its
        // slot's picture.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));
        image4.setTag(imageUris.get(3));
        image5.setTag(imageUris.get(4));
        image6.setTag(imageUris.get(5));
        image7.setTag(imageUris.get(6));
        image8.setTag(imageUris.get(7));

        return rootView;
    }

    @Override
    public void onClick(View v) {
        Intent imageEdit;

        switch(v.getId()) {

            case R.id.iv_Image1:

                // The slot name and its Uri are passed through static fields of
                // CollageEditingActivity rather than Intent extras. onActivityResult matches on
                // savedImagePath to find which slot to refresh, so both fields must be set before
                // the editor starts.
                CollageEditingActivity.savedImagePath="img1";
                CollageEditingActivity.outputUri=(Uri) image1.getTag();
                imageEdit=new Intent(getActivity(), ImageEditActivity.class);
                // The result comes back to this fragment's onActivityResult under REQUEST_EDIT.
                startActivityForResult(imageEdit, REQUEST_EDIT);
                break;

            case R.id.iv_Image2:

                CollageEditingActivity.savedImagePath="img2";
                CollageEditingActivity.outputUri=(Uri) image2.getTag();
                imageEdit=new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(imageEdit, REQUEST_EDIT);
                break;

            case R.id.iv_Image3:

                CollageEditingActivity.savedImagePath="img3";
                CollageEditingActivity.outputUri=(Uri) image3.getTag();
                imageEdit=new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(imageEdit, REQUEST_EDIT);
                break;

            case R.id.iv_Image4:

                CollageEditingActivity.savedImagePath="img4";
                CollageEditingActivity.outputUri=(Uri) image4.getTag();
                imageEdit=new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(imageEdit, REQUEST_EDIT);
                break;

            case R.id.iv_Image5:

                CollageEditingActivity.savedImagePath="img5";
                CollageEditingActivity.outputUri=(Uri) image5.getTag();
                imageEdit=new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(imageEdit, REQUEST_EDIT);
                break;

            case R.id.iv_Image6:

                CollageEditingActivity.savedImagePath="img6";
                CollageEditingActivity.outputUri=(Uri) image6.getTag();
                imageEdit=new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(imageEdit, REQUEST_EDIT);
                break;

            case R.id.iv_Image7:

                CollageEditingActivity.savedImagePath="img7";
                CollageEditingActivity.outputUri=(Uri) image7.getTag();
                imageEdit=new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(imageEdit, REQUEST_EDIT);
                break;

            case R.id.iv_Image8:

                CollageEditingActivity.savedImagePath="img8";
                CollageEditingActivity.outputUri=(Uri) image8.getTag();
                imageEdit=new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(imageEdit, REQUEST_EDIT);
                break;
        }
    }

    @Override
    public boolean onDrag(View v, DragEvent dragEvent) {
        switch(dragEvent.getAction()){

            case DragEvent.ACTION_DRAG_STARTED:

                break;

            case DragEvent.ACTION_DROP:

                // swap the dragged image with the one it was dropped on
                ImageView over = (ImageView) v;
                // The local state is the DragData built by DragStarter. It identifies the slot the
                // drag began in, while v is the slot that received the drop.
                ImageView drop = ((DragData) dragEvent.getLocalState()).imageView;

                // The dragged slot's drawable is read before the swap, because swapImages
                // overwrites it.
                final Drawable dropDrawable = drop.getDrawable();

                // swapImages returns the value that swapTags then applies. The pictures and their
                // Uri tags move together, so a later tap edits the image actually shown.
                CollageHelper.swapTags(drop,v,(Uri) CollageHelper.swapImages(over,drop,dropDrawable,v));
        }

        // Returning true for every event, including ACTION_DRAG_STARTED, keeps this view
        // registered for the rest of the drag. Without it, ACTION_DROP would not be delivered.
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(resultCode == Activity.RESULT_OK) {

            // isFirstLaunch must be true for a result to be applied, and it is cleared below after
            // any REQUEST_EDIT result. Results arriving while it is false are ignored.
            if(requestCode == REQUEST_EDIT && CollageEditingActivity.isFirstLaunch) {
                if(CollageEditingActivity.savedImagePath.equals("img1")) {
                    imageUris.set(0, CollageEditingActivity.outputUri);
                    image1.setImageURI(CollageEditingActivity.outputUri);
                    image1.setTag(CollageEditingActivity.outputUri);
                    // The slot name is emptied so that a second result cannot match this branch
                    // again.
                    CollageEditingActivity.savedImagePath="";

                    // An edited image starts with no filter. Its collage entry is reset to this
                    // slot's name with 0.
                    ImageFilters.clearFilter(image1);
                    // Slot 1 records its entry through CollageHelper, while the other slots write
                    // an ImageSlot directly at their own index.
                    CollageHelper.setImageSlot("img1",0,CollageEditingActivity.collageImages,0);
                }
                else if(CollageEditingActivity.savedImagePath.equals("img2")) {

                    imageUris.set(1, CollageEditingActivity.outputUri);
                    image2.setImageURI(CollageEditingActivity.outputUri);
                    image2.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath="";

                    ImageFilters.clearFilter(image2);
                    // The index matches the slot number minus one, as with imageUris.
                    CollageEditingActivity.collageImages.set(1,new ImageSlot("img2",0));
                }
                else if(CollageEditingActivity.savedImagePath.equals("img3")) {
                    imageUris.set(2, CollageEditingActivity.outputUri);
                    image3.setImageURI(CollageEditingActivity.outputUri);
                    image3.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath="";

                    ImageFilters.clearFilter(image3);
                    CollageEditingActivity.collageImages.set(2,new ImageSlot("img3",0));
                }
                else if(CollageEditingActivity.savedImagePath.equals("img4")) {
                    imageUris.set(3, CollageEditingActivity.outputUri);
                    image4.setImageURI(CollageEditingActivity.outputUri);
                    image4.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath="";

                    ImageFilters.clearFilter(image4);
                    CollageEditingActivity.collageImages.set(3,new ImageSlot("img4",0));
                }
                else if(CollageEditingActivity.savedImagePath.equals("img5")) {
                    imageUris.set(4, CollageEditingActivity.outputUri);
                    image5.setImageURI(CollageEditingActivity.outputUri);
                    image5.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath="";

                    ImageFilters.clearFilter(image5);
                    CollageEditingActivity.collageImages.set(4,new ImageSlot("img5",0));
                }
                else if(CollageEditingActivity.savedImagePath.equals("img6")) {
                    imageUris.set(5, CollageEditingActivity.outputUri);
                    image6.setImageURI(CollageEditingActivity.outputUri);
                    image6.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath="";

                    ImageFilters.clearFilter(image6);
                    CollageEditingActivity.collageImages.set(5,new ImageSlot("img6",0));
                }
                else if(CollageEditingActivity.savedImagePath.equals("img7")) {
                    imageUris.set(6, CollageEditingActivity.outputUri);
                    image7.setImageURI(CollageEditingActivity.outputUri);
                    image7.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath="";

                    ImageFilters.clearFilter(image7);
                    CollageEditingActivity.collageImages.set(6,new ImageSlot("img7",0));
                }
                else if(CollageEditingActivity.savedImagePath.equals("img8")) {
                    imageUris.set(7, CollageEditingActivity.outputUri);
                    image8.setImageURI(CollageEditingActivity.outputUri);
                    image8.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath="";

                    ImageFilters.clearFilter(image8);
                    CollageEditingActivity.collageImages.set(7,new ImageSlot("img8",0));
                }
                // This flag is cleared even when no slot name matched, for example when
                // savedImagePath was already empty.
                CollageEditingActivity.isFirstLaunch = false;
            }
        }
    }

    /**
     * Margins are applied to the container's FrameLayout parameters, so the container must sit
     * inside a FrameLayout.
     */
    public void setContainerMargin(int margin) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) container.getLayoutParams();
        // Each side gets half the value, rounded down by integer division. A margin of 20 gives 10
        // on all four sides, and 5 gives 2.
        lp.setMargins(margin/2,margin/2,margin/2,margin/2);
        container.setLayoutParams(lp);
    }

    /**
     * Both the image and the colour behind it are replaced. The colour shows through wherever the
     * resource is transparent.
     */
    public void setBackgroundStyle(int resId,int color) {
        background.setImageResource(resId);
        background.setBackgroundColor(color);
    }

    public void setBackgroundBitmap(Bitmap bitmap,int color) {
        background.setImageBitmap(bitmap);
        background.setBackgroundColor(color);
    }

    /**
     * Every slot gets the same inner margin. The value is not scaled here.
     */
    public void applyInnerMargin(int innerMargin){
        image1.setInnerMargin(innerMargin);
        image2.setInnerMargin(innerMargin);
        image3.setInnerMargin(innerMargin);
        image4.setInnerMargin(innerMargin);
        image5.setInnerMargin(innerMargin);
        image6.setInnerMargin(innerMargin);
        image7.setInnerMargin(innerMargin);
        image8.setInnerMargin(innerMargin);
    }

    public void applyCornerRadius(int cornerRadius){
        // The incoming value is divided by four with integer division. For example, 30 becomes a
        // radius of 7, and anything below 4 becomes 0.
        image1.setCORNER_RADIUS(cornerRadius/4);
        image2.setCORNER_RADIUS(cornerRadius/4);
        image3.setCORNER_RADIUS(cornerRadius/4);
        image4.setCORNER_RADIUS(cornerRadius/4);
        image5.setCORNER_RADIUS(cornerRadius/4);
        image6.setCORNER_RADIUS(cornerRadius/4);
        image7.setCORNER_RADIUS(cornerRadius/4);
        image8.setCORNER_RADIUS(cornerRadius/4);
    }

    public void applyRotation(int rotation) {
        // The sign is dropped, so -45 and 45 both rotate each slot by 45 degrees clockwise.
        float angle=(float) Math.abs(rotation);
        image1.setRotation(angle);
        image2.setRotation(angle);
        image3.setRotation(angle);
        image4.setRotation(angle);
        image5.setRotation(angle);
        image6.setRotation(angle);
        image7.setRotation(angle);
        image8.setRotation(angle);
    }

    /**
     * Valid values run from 0 (clear) to 22. Any other value leaves all slots unchanged. The same
     * filter is always applied to all eight slots.
     */
    public void applyFilter(int filter) {

        if(filter==0){
            ImageFilters.clearFilter(image1);
            ImageFilters.clearFilter(image2);
            ImageFilters.clearFilter(image3);
            ImageFilters.clearFilter(image4);
            ImageFilters.clearFilter(image5);
            ImageFilters.clearFilter(image6);
            ImageFilters.clearFilter(image7);
            ImageFilters.clearFilter(image8);

        }
        else if(filter==1){
            ImageFilters.applyFilter1(image1);
            ImageFilters.applyFilter1(image2);
            ImageFilters.applyFilter1(image3);
            ImageFilters.applyFilter1(image4);
            ImageFilters.applyFilter1(image5);
            ImageFilters.applyFilter1(image6);
            ImageFilters.applyFilter1(image7);
            ImageFilters.applyFilter1(image8);
        }
        else if(filter==2){
            ImageFilters.applyFilter2(image1);
            ImageFilters.applyFilter2(image2);
            ImageFilters.applyFilter2(image3);
            ImageFilters.applyFilter2(image4);
            ImageFilters.applyFilter2(image5);
            ImageFilters.applyFilter2(image6);
            ImageFilters.applyFilter2(image7);
            ImageFilters.applyFilter2(image8);
        }
        else if(filter==3){
            ImageFilters.applyFilter3(image1);
            ImageFilters.applyFilter3(image2);
            ImageFilters.applyFilter3(image3);
            ImageFilters.applyFilter3(image4);
            ImageFilters.applyFilter3(image5);
            ImageFilters.applyFilter3(image6);
            ImageFilters.applyFilter3(image7);
            ImageFilters.applyFilter3(image8);
        }
        else if(filter==4){
            ImageFilters.applyFilter4(image1);
            ImageFilters.applyFilter4(image2);
            ImageFilters.applyFilter4(image3);
            ImageFilters.applyFilter4(image4);
            ImageFilters.applyFilter4(image5);
            ImageFilters.applyFilter4(image6);
            ImageFilters.applyFilter4(image7);
            ImageFilters.applyFilter4(image8);
        }
        else if(filter==5){
            ImageFilters.applyFilter5(image1);
            ImageFilters.applyFilter5(image2);
            ImageFilters.applyFilter5(image3);
            ImageFilters.applyFilter5(image4);
            ImageFilters.applyFilter5(image5);
            ImageFilters.applyFilter5(image6);
            ImageFilters.applyFilter5(image7);
            ImageFilters.applyFilter5(image8);
        }
        else if(filter==6){
            ImageFilters.applyFilter6(image1);
            ImageFilters.applyFilter6(image2);
            ImageFilters.applyFilter6(image3);
            ImageFilters.applyFilter6(image4);
            ImageFilters.applyFilter6(image5);
            ImageFilters.applyFilter6(image6);
            ImageFilters.applyFilter6(image7);
            ImageFilters.applyFilter6(image8);
        }
        else if(filter==7)
        {
            ImageFilters.applyFilter7(image1);
            ImageFilters.applyFilter7(image2);
            ImageFilters.applyFilter7(image3);
            ImageFilters.applyFilter7(image4);
            ImageFilters.applyFilter7(image5);
            ImageFilters.applyFilter7(image6);
            ImageFilters.applyFilter7(image7);
            ImageFilters.applyFilter7(image8);
        }

        else if(filter==8)
        {
            ImageFilters.applyFilter8(image1);
            ImageFilters.applyFilter8(image2);
            ImageFilters.applyFilter8(image3);
            ImageFilters.applyFilter8(image4);
            ImageFilters.applyFilter8(image5);
            ImageFilters.applyFilter8(image6);
            ImageFilters.applyFilter8(image7);
            ImageFilters.applyFilter8(image8);
        }
        else if(filter==9)
        {
            ImageFilters.applyFilter9(image1);
            ImageFilters.applyFilter9(image2);
            ImageFilters.applyFilter9(image3);
            ImageFilters.applyFilter9(image4);
            ImageFilters.applyFilter9(image5);
            ImageFilters.applyFilter9(image6);
            ImageFilters.applyFilter9(image7);
            ImageFilters.applyFilter9(image8);

        }
        else if(filter==10){
            ImageFilters.applyFilter10(image1);
            ImageFilters.applyFilter10(image2);
            ImageFilters.applyFilter10(image3);
            ImageFilters.applyFilter10(image4);
            ImageFilters.applyFilter10(image5);
            ImageFilters.applyFilter10(image6);
            ImageFilters.applyFilter10(image7);
            ImageFilters.applyFilter10(image8);
        }
        else if(filter==11){
            ImageFilters.applyFilter11(image1);
            ImageFilters.applyFilter11(image2);
            ImageFilters.applyFilter11(image3);
            ImageFilters.applyFilter11(image4);
            ImageFilters.applyFilter11(image5);
            ImageFilters.applyFilter11(image6);
            ImageFilters.applyFilter11(image7);
            ImageFilters.applyFilter11(image8);
        }
        else if(filter==12){
            ImageFilters.applyFilter12(image1);
            ImageFilters.applyFilter12(image2);
            ImageFilters.applyFilter12(image3);
            ImageFilters.applyFilter12(image4);
            ImageFilters.applyFilter12(image5);
            ImageFilters.applyFilter12(image6);
            ImageFilters.applyFilter12(image7);
            ImageFilters.applyFilter12(image8);
        }
        else if(filter==13){
            ImageFilters.applyFilter13(image1);
            ImageFilters.applyFilter13(image2);
            ImageFilters.applyFilter13(image3);
            ImageFilters.applyFilter13(image4);
            ImageFilters.applyFilter13(image5);
            ImageFilters.applyFilter13(image6);
            ImageFilters.applyFilter13(image7);
            ImageFilters.applyFilter13(image8);
        }
        else if(filter==14){
            ImageFilters.applyFilter14(image1);
            ImageFilters.applyFilter14(image2);
            ImageFilters.applyFilter14(image3);
            ImageFilters.applyFilter14(image4);
            ImageFilters.applyFilter14(image5);
            ImageFilters.applyFilter14(image6);
            ImageFilters.applyFilter14(image7);
            ImageFilters.applyFilter14(image8);
        }
        else if(filter==15){
            ImageFilters.applyFilter15(image1);
            ImageFilters.applyFilter15(image2);
            ImageFilters.applyFilter15(image3);
            ImageFilters.applyFilter15(image4);
            ImageFilters.applyFilter15(image5);
            ImageFilters.applyFilter15(image6);
            ImageFilters.applyFilter15(image7);
            ImageFilters.applyFilter15(image8);
        }
        else if(filter==16){
            ImageFilters.applyFilter16(image1);
            ImageFilters.applyFilter16(image2);
            ImageFilters.applyFilter16(image3);
            ImageFilters.applyFilter16(image4);
            ImageFilters.applyFilter16(image5);
            ImageFilters.applyFilter16(image6);
            ImageFilters.applyFilter16(image7);
            ImageFilters.applyFilter16(image8);
        }
        else if(filter==17){
            ImageFilters.applyFilter17(image1);
            ImageFilters.applyFilter17(image2);
            ImageFilters.applyFilter17(image3);
            ImageFilters.applyFilter17(image4);
            ImageFilters.applyFilter17(image5);
            ImageFilters.applyFilter17(image6);
            ImageFilters.applyFilter17(image7);
            ImageFilters.applyFilter17(image8);
        }
        else if(filter==18){
            ImageFilters.applyFilter18(image1);
            ImageFilters.applyFilter18(image2);
            ImageFilters.applyFilter18(image3);
            ImageFilters.applyFilter18(image4);
            ImageFilters.applyFilter18(image5);
            ImageFilters.applyFilter18(image6);
            ImageFilters.applyFilter18(image7);
            ImageFilters.applyFilter18(image8);
        }
        else if(filter==19){
            ImageFilters.applyFilter19(image1);
            ImageFilters.applyFilter19(image2);
            ImageFilters.applyFilter19(image3);
            ImageFilters.applyFilter19(image4);
            ImageFilters.applyFilter19(image5);
            ImageFilters.applyFilter19(image6);
            ImageFilters.applyFilter19(image7);
            ImageFilters.applyFilter19(image8);
        }
        else if(filter==20){
            ImageFilters.applyFilter20(image1);
            ImageFilters.applyFilter20(image2);
            ImageFilters.applyFilter20(image3);
            ImageFilters.applyFilter20(image4);
            ImageFilters.applyFilter20(image5);
            ImageFilters.applyFilter20(image6);
            ImageFilters.applyFilter20(image7);
            ImageFilters.applyFilter20(image8);
        }
        else if(filter==21){
            ImageFilters.applyFilter21(image1);
            ImageFilters.applyFilter21(image2);
            ImageFilters.applyFilter21(image3);
            ImageFilters.applyFilter21(image4);
            ImageFilters.applyFilter21(image5);
            ImageFilters.applyFilter21(image6);
            ImageFilters.applyFilter21(image7);
            ImageFilters.applyFilter21(image8);
        }
        else if(filter==22){
            ImageFilters.applyFilter22(image1);
            ImageFilters.applyFilter22(image2);
            ImageFilters.applyFilter22(image3);
            ImageFilters.applyFilter22(image4);
            ImageFilters.applyFilter22(image5);
            ImageFilters.applyFilter22(image6);
            ImageFilters.applyFilter22(image7);
            ImageFilters.applyFilter22(image8);
        }
    }

    /**
     * A long press starts a system drag, and this returns true so that the press does not also
     * count as a click.
     */
    public final class DragStarter implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            // The clip data is empty text. The source slot travels in the local state, which is
            // only visible to drops inside this process. Flags 0 means a plain local drag.
            v.startDrag(ClipData.newPlainText("",""),new View.DragShadowBuilder(v),new DragData(v),0);
            return true;
        }
    }

    /**
     * This holds the slot view a drag started from, so the drop handler can swap with it. The
     * constructor casts, so it only accepts ImageView instances.
     */
    public class DragData {
        public ImageView imageView;
        public DragData(View v) {
            imageView = (ImageView) v;
        }
    }
}
