/*
 * Runs a four-slot collage screen from the fragment_collage_4_12 layout, with the first four
 * picked images placed in touch-enabled image views. onCreateView sets each slot to open the
 * editor on tap, start a drag on long-press, and accept drops. It loads each image with Picasso
 * and keeps the image's Uri in the view's tag. onClick and onActivityResult pass the chosen slot
 * and Uri through static fields of CollageEditingActivity, so each result must follow its own tap.
 * The public styling methods apply one value across all four slots, and a drop swaps images and
 * tags between two slots through CollageUtils.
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

public class Collage_4_12 extends Fragment implements View.OnClickListener , View.OnDragListener {

    /**
     * Shared by all instances. After onCreateView it is the very list object held by
     * ImagePickerActivity, so set() here changes the picker's list as well.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    public View rootView;

    /**
     * Slot N pairs with index N-1 of imageUris and with the name "imgN" that onClick stores and
     * onActivityResult matches.
     */
    public TouchImageView imageView1,imageView2,imageView3,imageView4;
    public ImageView backgroundView ;
    public LinearLayout containerLayout ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is not attached to the container here, because the Fragment framework does that
        // with the returned view.
        rootView = inflater.inflate(R.layout.fragment_collage_4_12, container, false);

        // At least four entries are required, or the get(0) to get(3) calls that follow throw
        // IndexOutOfBoundsException.
        imageUris = ImagePickerActivity.selectedImageUris;

        containerLayout = (LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = (ImageView) rootView.findViewById(R.id.iv_Background) ;

        // Every slot is wired the same way: long-press drags it, tap edits it, it accepts drops,
        // and its drawing is clipped to its outline.
        imageView1 = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
        imageView1.setOnLongClickListener(new DragStartListener());
        imageView1.setOnClickListener(this);
        imageView1.setOnDragListener(this);
        imageView1.setClipToOutline(true);

        imageView2 = (TouchImageView) rootView.findViewById(R.id.iv_Image2);
        imageView2.setOnLongClickListener(new DragStartListener());
        imageView2.setOnClickListener(this);
        imageView2.setOnDragListener(this);
        imageView2.setClipToOutline(true);

        imageView3 = (TouchImageView) rootView.findViewById(R.id.iv_Image3);
        imageView3.setOnLongClickListener(new DragStartListener());
        imageView3.setOnClickListener(this);
        imageView3.setOnDragListener(this);
        imageView3.setClipToOutline(true);

        imageView4 = (TouchImageView) rootView.findViewById(R.id.iv_Image4);
        imageView4.setOnLongClickListener(new DragStartListener());
        imageView4.setOnClickListener(this);
        imageView4.setOnDragListener(this);
        imageView4.setClipToOutline(true);

        // The Uri's string is used as a file path. Picasso shrinks the image to fit inside 700x700
        // and keeps its shape, so 700x1400 becomes 350x700. A placeholder shows while it loads,
        // no_image shows on error, and the callback is null.
        RequestCreator request1 = Picasso
                .with(getActivity())
                .load(new File(imageUris.get(0).toString()));
        request1.resize(700, 700).centerInside();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        request1.into(imageView1, null);

        RequestCreator request2 = Picasso
                .with(getActivity())
                .load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700).centerInside();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(imageView2, null);

        RequestCreator request3 = Picasso
                .with(getActivity())
                .load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700).centerInside();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(imageView3, null);

        RequestCreator request4 = Picasso
                .with(getActivity())
                .load(new File(imageUris.get(3).toString()));
        request4.resize(700, 700).centerInside();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(imageView4, null);

        // The tags record each slot's current Uri. They are read in onClick and swapped on drop,
        // so they must stay matched to the drawn images.
        imageView1.setTag(imageUris.get(0));
        imageView2.setTag(imageUris.get(1));
        imageView3.setTag(imageUris.get(2));
        imageView4.setTag(imageUris.get(3));

        return rootView;
    }

    /**
     * Gives all four slots the same inner margin. Its effect is decided inside TouchImageView.
     */
    public void applyInnerMargin(int fragmentsInnerMarginValue) {
        imageView1.setInnerMargin(fragmentsInnerMarginValue);
        imageView2.setInnerMargin(fragmentsInnerMarginValue);
        imageView3.setInnerMargin(fragmentsInnerMarginValue);
        imageView4.setInnerMargin(fragmentsInnerMarginValue);
    }

    /**
     * Sets the background image resource and a color behind it on the same view. The color is
     * visible wherever the image is transparent.
     */
    public void setBackgroundImage(int image, int color) {
        backgroundView.setImageResource(image);
        backgroundView.setBackgroundColor(color);
    }

    /**
     * The external margin is halved with integer division for each of the four sides, so 9 gives 4
     * per side. The cast requires a FrameLayout parent, and the setLayoutParams call makes the new
     * margins take effect.
     */
    public void setContainerMargin(int fragmentsExternalMarginValue) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        layoutParams.setMargins(fragmentsExternalMarginValue/2, fragmentsExternalMarginValue/2, fragmentsExternalMarginValue/2, fragmentsExternalMarginValue/2);
        containerLayout.setLayoutParams(layoutParams);
    }

    /**
     * Negative input is turned positive, so -15 and 15 both rotate every slot 15 degrees
     * clockwise.
     */
    public void applyRotation(int i) {
        float degree ;
        degree = Math.abs(i);
        imageView1.setRotation(degree);
        imageView2.setRotation(degree);
        imageView3.setRotation(degree);
        imageView4.setRotation(degree);
    }

    /**
     * Every slot's radius is the input divided by 4 with integer division. For example, 10 gives 2
     * and 3 gives 0.
     */
    public void applyCornerRadius(int cornerRadius) {
        imageView1.setCORNER_RADIUS(cornerRadius/4);
        imageView2.setCORNER_RADIUS(cornerRadius/4);
        imageView3.setCORNER_RADIUS(cornerRadius/4);
        imageView4.setCORNER_RADIUS(cornerRadius/4);
    }

    /**
     * Value 0 removes filters, and 1 to 22 select the ImageEffects filter of the same number for
     * all four slots. Values outside 0 to 22 change nothing.
     */
    public void applyFilter(int i) {

        if (i == 0) {

            ImageEffects.clearFilter(imageView1);
            ImageEffects.clearFilter(imageView2);
            ImageEffects.clearFilter(imageView3);
            ImageEffects.clearFilter(imageView4);

        } else if(i == 1) {

            ImageEffects.applyFilter1(imageView1);
            ImageEffects.applyFilter1(imageView2);
            ImageEffects.applyFilter1(imageView3);
            ImageEffects.applyFilter1(imageView4);

        } else if(i == 2) {

            ImageEffects.applyFilter2(imageView1);
            ImageEffects.applyFilter2(imageView2);
            ImageEffects.applyFilter2(imageView3);
            ImageEffects.applyFilter2(imageView4);

        } else if(i == 3) {

            ImageEffects.applyFilter3(imageView1);
            ImageEffects.applyFilter3(imageView2);
            ImageEffects.applyFilter3(imageView3);
            ImageEffects.applyFilter3(imageView4);

        } else if(i == 4) {

            ImageEffects.applyFilter4(imageView1);
            ImageEffects.applyFilter4(imageView2);
            ImageEffects.applyFilter4(imageView3);
            ImageEffects.applyFilter4(imageView4);

        } else if(i == 5) {

            ImageEffects.applyFilter5(imageView1);
            ImageEffects.applyFilter5(imageView2);
            ImageEffects.applyFilter5(imageView3);
            ImageEffects.applyFilter5(imageView4);

        } else if(i == 6) {

            ImageEffects.applyFilter6(imageView1);
            ImageEffects.applyFilter6(imageView2);
            ImageEffects.applyFilter6(imageView3);
            ImageEffects.applyFilter6(imageView4);

        } else if(i == 7) {

            ImageEffects.applyFilter7(imageView1);
            ImageEffects.applyFilter7(imageView2);
            ImageEffects.applyFilter7(imageView3);
            ImageEffects.applyFilter7(imageView4);

        } else if(i == 8) {

            ImageEffects.applyFilter8(imageView1);
            ImageEffects.applyFilter8(imageView2);
            ImageEffects.applyFilter8(imageView3);
            ImageEffects.applyFilter8(imageView4);

        } else if(i == 9) {

            ImageEffects.applyFilter9(imageView1);
            ImageEffects.applyFilter9(imageView2);
            ImageEffects.applyFilter9(imageView3);
            ImageEffects.applyFilter9(imageView4);

        } else if(i == 10) {

            ImageEffects.applyFilter10(imageView1);
            ImageEffects.applyFilter10(imageView2);
            ImageEffects.applyFilter10(imageView3);
            ImageEffects.applyFilter10(imageView4);

        } else if(i == 11) {

            ImageEffects.applyFilter11(imageView1);
            ImageEffects.applyFilter11(imageView2);
            ImageEffects.applyFilter11(imageView3);
            ImageEffects.applyFilter11(imageView4);

        } else if(i == 12) {

            ImageEffects.applyFilter12(imageView1);
            ImageEffects.applyFilter12(imageView2);
            ImageEffects.applyFilter12(imageView3);
            ImageEffects.applyFilter12(imageView4);

        } else if(i == 13) {

            ImageEffects.applyFilter13(imageView1);
            ImageEffects.applyFilter13(imageView2);
            ImageEffects.applyFilter13(imageView3);
            ImageEffects.applyFilter13(imageView4);

        } else if(i == 14) {

            ImageEffects.applyFilter14(imageView1);
            ImageEffects.applyFilter14(imageView2);
            ImageEffects.applyFilter14(imageView3);
            ImageEffects.applyFilter14(imageView4);

        } else if(i == 15) {

            ImageEffects.applyFilter15(imageView1);
            ImageEffects.applyFilter15(imageView2);
            ImageEffects.applyFilter15(imageView3);
            ImageEffects.applyFilter15(imageView4);

        } else if(i == 16) {

            ImageEffects.applyFilter16(imageView1);
            ImageEffects.applyFilter16(imageView2);
            ImageEffects.applyFilter16(imageView3);
            ImageEffects.applyFilter16(imageView4);

        } else if(i == 17) {

            ImageEffects.applyFilter17(imageView1);
            ImageEffects.applyFilter17(imageView2);
            ImageEffects.applyFilter17(imageView3);
            ImageEffects.applyFilter17(imageView4);

        } else if(i == 18) {

            ImageEffects.applyFilter18(imageView1);
            ImageEffects.applyFilter18(imageView2);
            ImageEffects.applyFilter18(imageView3);
            ImageEffects.applyFilter18(imageView4);

        } else if(i == 19) {

            ImageEffects.applyFilter19(imageView1);
            ImageEffects.applyFilter19(imageView2);
            ImageEffects.applyFilter19(imageView3);
            ImageEffects.applyFilter19(imageView4);

        } else if(i == 20) {

            ImageEffects.applyFilter20(imageView1);
            ImageEffects.applyFilter20(imageView2);
            ImageEffects.applyFilter20(imageView3);
            ImageEffects.applyFilter20(imageView4);

        } else if(i == 21) {

            ImageEffects.applyFilter21(imageView1);
            ImageEffects.applyFilter21(imageView2);
            ImageEffects.applyFilter21(imageView3);
            ImageEffects.applyFilter21(imageView4);

        } else if(i == 22) {

            ImageEffects.applyFilter22(imageView1);
            ImageEffects.applyFilter22(imageView2);
            ImageEffects.applyFilter22(imageView3);
            ImageEffects.applyFilter22(imageView4);

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 20 matches the one used in onClick. isImageEdited limits handling to one
        // result, and it is reset at the end of this block.
        if (resultCode == Activity.RESULT_OK && requestCode == 20  && CollageEditingActivity.isImageEdited) {

            // The branch is chosen by the slot name stored at tap time. Each branch blanks the
            // name, so a later result without a new tap matches no branch.
            if (CollageEditingActivity.savedImagePath.equals("img1")) {

                // This changes the picker's list too, because imageUris refers to that same list.
                imageUris.set(0, CollageEditingActivity.outputUri);

                imageView1.setImageURI(CollageEditingActivity.outputUri);
                // The new Uri goes into the tag so that the next tap on this slot opens the edited
                // file.
                imageView1.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";

                // Clears the filter on this slot alone. The other slots keep their current filter.
                ImageEffects.clearFilter(imageView1);

                // Slot 1's collageImages entry is written through CollageUtils.setImageSlot, while
                // slots 2 to 4 replace their entry with a new ImageSlot directly.
                CollageUtils.setImageSlot("img1",0,CollageEditingActivity.collageImages,0);

            } else if (CollageEditingActivity.savedImagePath.equals("img2")) {

                imageUris.set(1, CollageEditingActivity.outputUri);

                imageView2.setImageURI(CollageEditingActivity.outputUri);
                imageView2.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";

                ImageEffects.clearFilter(imageView2);

                CollageEditingActivity.collageImages.set(1, new ImageSlot("img2", 0));

            } else if (CollageEditingActivity.savedImagePath.equals("img3")) {

                imageUris.set(2, CollageEditingActivity.outputUri);

                imageView3.setImageURI(CollageEditingActivity.outputUri);
                imageView3.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";

                ImageEffects.clearFilter(imageView3);

                CollageEditingActivity.collageImages.set(2, new ImageSlot("img3", 0));

            } else if (CollageEditingActivity.savedImagePath.equals("img4")) {

                imageUris.set(3, CollageEditingActivity.outputUri);

                imageView4.setImageURI(CollageEditingActivity.outputUri);
                imageView4.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";

                ImageEffects.clearFilter(imageView4);

                // Index 3 of collageImages is replaced with a new ImageSlot for "img4" with value
                // 0, matching the slot just updated.
                CollageEditingActivity.collageImages.set(3, new ImageSlot("img4", 0));

            }
            // The flag is cleared even when no branch matched, so the next result is handled only
            // if the flag is set to true again.
            CollageEditingActivity.isImageEdited = false;
        }

    }

    @Override
    public void onClick(View v) {
        Intent intent = null;

        switch (v.getId()) {
            // The slot name and current Uri are placed in static fields for ImageEditActivity and
            // for onActivityResult to read. Starting the activity from the Fragment sends the
            // result to this fragment.
            case R.id.iv_Image1 : CollageEditingActivity.savedImagePath = "img1";

                CollageEditingActivity.outputUri = (Uri) imageView1.getTag();

                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);

                break;
            case R.id.iv_Image2 : CollageEditingActivity.savedImagePath = "img2";

                CollageEditingActivity.outputUri = (Uri) imageView2.getTag();

                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);

                break;
            case R.id.iv_Image3 : CollageEditingActivity.savedImagePath = "img3";

                CollageEditingActivity.outputUri = (Uri) imageView3.getTag();

                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);

                break;
            case R.id.iv_Image4 : CollageEditingActivity.savedImagePath = "img4";

                CollageEditingActivity.outputUri = (Uri) imageView4.getTag();

                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);

                break;
        }

    }

    /**
     * A long-press starts a drag with empty clip text. The source view goes in a DragData local
     * state, which only views in the same activity receive. Returning true consumes the long
     * click.
     */
    public final class DragStartListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            view.startDrag(ClipData.newPlainText("",""),new View.DragShadowBuilder(view),new DragData(view),0);
            return true;
        }
    }

    /**
     * Every event returns true. Accepting ACTION_DRAG_STARTED is what keeps this slot receiving
     * the rest of the drag, and only ACTION_DROP has an effect.
     */
    @Override
    public boolean onDrag(View iv, DragEvent event) {

        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                break;
            case DragEvent.ACTION_DRAG_ENTERED:
                break;
            case DragEvent.ACTION_DRAG_EXITED:
                break;
            case DragEvent.ACTION_DRAG_ENDED:
                break;
            case DragEvent.ACTION_DROP:

                // iv is the slot dropped onto. The local imageView1 is the dragged view and hides
                // the field of that name. A drop onto the same slot passes one view as both
                // arguments.
                ImageView imageView = (ImageView) iv;
                ImageView imageView1 = (ImageView) ((DragData)event.getLocalState()).view;
                Drawable drawable = imageView1.getDrawable();

                // The dragged drawable is captured first. swapDrawables returns an Object that is
                // cast to Uri and passed to swapTags, so the tags move with the images.
                Uri uri = (Uri) CollageUtils.swapDrawables(imageView,imageView1,drawable,iv);
                CollageUtils.swapTags(imageView1,iv,uri);
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Holds the view being dragged so onDrag can find the drop's source.
     */
    public class DragData {
        public View view;
        public DragData(View view) {
            this.view = view;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
