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

import unnamed.CollageImage;
import unnamed.CollageUtils;
import unnamed.ImageFilters;
import unnamed.RequestCreator;

/**
 * Fragment for a five-cell collage: each cell loads one picked image, can be tapped to open the
 * editor, and can be long-pressed and dragged onto another cell to swap images.
 */
public class Collage_5_15 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Static, so it outlives this fragment; onCreateView points it at
     * ImagePickerActivity.selectedImageUris, so later set() calls here change that same list.
     */
    public static ArrayList<Uri> selectedUris = new ArrayList<>();
    public View rootView;
    public TouchImageView image1, image2, image3, image4, image5;
    public ImageView background;
    public LinearLayout container;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_collage_5_15, container, false);

        //this code is used for get image from album
        selectedUris = ImagePickerActivity.selectedImageUris;
        this.container = rootView.findViewById(R.id.fl_Container_Fragment);
        this.background = rootView.findViewById(R.id.iv_Background);

        this.image1 = rootView.findViewById(R.id.iv_Image1);
        this.image1.setOnLongClickListener(new LongClickDragStarter());
        this.image1.setOnClickListener(this);
        this.image1.setOnDragListener(this);
        this.image1.setClipToOutline(true);

        this.image2 = rootView.findViewById(R.id.iv_Image2);
        this.image2.setOnLongClickListener(new LongClickDragStarter());
        this.image2.setOnClickListener(this);
        this.image2.setOnDragListener(this);
        this.image2.setClipToOutline(true);

        this.image3 = rootView.findViewById(R.id.iv_Image3);
        this.image3.setOnLongClickListener(new LongClickDragStarter());
        this.image3.setOnClickListener(this);
        this.image3.setOnDragListener(this);
        this.image3.setClipToOutline(true);

        this.image4 = rootView.findViewById(R.id.iv_Image4);
        this.image4.setOnLongClickListener(new LongClickDragStarter());
        this.image4.setOnClickListener(this);
        this.image4.setOnDragListener(this);
        this.image4.setClipToOutline(true);

        this.image5 = rootView.findViewById(R.id.iv_Image5);
        this.image5.setOnLongClickListener(new LongClickDragStarter());
        this.image5.setOnClickListener(this);
        this.image5.setOnDragListener(this);
        this.image5.setClipToOutline(true);

        //this code is used for set image to image view
        RequestCreator request1 = Picasso.f(getActivity()).d(new File(selectedUris.get(0).toString()));
        // Every cell asks for a 700 x 700 load, whatever the cell's real size on screen.
        request1.b.a(700, 700);
        request1.d(R.drawable.ic_add);
        request1.a(R.drawable.no_image);
        request1.c(this.image1, null);
        RequestCreator request2 = Picasso.f(getActivity()).d(new File(selectedUris.get(1).toString()));
        request2.b.a(700, 700);
        request2.d(R.drawable.ic_add);
        request2.a(R.drawable.no_image);
        request2.c(this.image2, null);
        RequestCreator request3 = Picasso.f(getActivity()).d(new File(selectedUris.get(2).toString()));
        request3.b.a(700, 700);
        request3.d(R.drawable.ic_add);
        request3.a(R.drawable.no_image);
        request3.c(this.image3, null);
        RequestCreator request4 = Picasso.f(getActivity()).d(new File(selectedUris.get(3).toString()));
        request4.b.a(700, 700);
        request4.d(R.drawable.ic_add);
        request4.a(R.drawable.no_image);
        request4.c(this.image4, null);
        RequestCreator request5 = Picasso.f(getActivity()).d(new File(selectedUris.get(4).toString()));
        request5.b.a(700, 700);
        request5.d(R.drawable.ic_add);
        request5.a(R.drawable.no_image);
        request5.c(this.image5, null);

        //this code is used for set Tag
        this.image1.setTag(selectedUris.get(0));
        this.image2.setTag(selectedUris.get(1));
        this.image3.setTag(selectedUris.get(2));
        this.image4.setTag(selectedUris.get(3));
        this.image5.setTag(selectedUris.get(4));

        return rootView;
    }

    /**
     * @function apply Margin
     */
    public void applyInnerMargin(int margin) {
        image1.setInnerMargin(margin);
        image2.setInnerMargin(margin);
        image3.setInnerMargin(margin);
        image4.setInnerMargin(margin);
        image5.setInnerMargin(margin);
    }

    /**
     * @function apply Padding
     */
    public void applyPadding(int padding) {
        // Assumes the container's parent is a FrameLayout; a different parent type makes this cast
        // throw ClassCastException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        // Half the value goes on each side, so opposite edges together add up to the full padding:
        // padding 20 puts 10 on every side, 20 between left and right. Integer division drops an
        // odd remainder, so 15 gives 7.
        params.setMargins(padding / 2, padding / 2, padding / 2, padding / 2);
        container.setLayoutParams(params);
    }

    /**
     * @function apply Corner Radius
     */
    public void applyCornerRadius(int radius) {
        // A quarter of the value becomes the corner radius, so 40 gives 10; integer division
        // rounds down, so 1 to 3 give 0.
        image1.setCORNER_RADIUS(radius / 4);
        image2.setCORNER_RADIUS(radius / 4);
        image3.setCORNER_RADIUS(radius / 4);
        image4.setCORNER_RADIUS(radius / 4);
        image5.setCORNER_RADIUS(radius / 4);
    }

    /**
     * @function apply angle with all image of fragment layout
     */
    public void applyRotation(int angle) {
        image1.setRotation(Math.abs(angle));
        image2.setRotation(Math.abs(angle));
        image3.setRotation(Math.abs(angle));
        image4.setRotation(Math.abs(angle));
        image5.setRotation(Math.abs(angle));
    }

    /**
     * Sets the drawable and the fill color together; the color shows wherever the drawable is
     * transparent or does not cover the view.
     */
    public void setBackgroundResource(int resource, int color) {
        background.setImageResource(resource);
        background.setBackgroundColor(color);
    }

    public void setBackgroundBitmap(Bitmap bitmap, int color){
        background.setImageBitmap(bitmap);
        background.setBackgroundColor(color);
    }

    /**
     * @function apply Filter
     */
    public void applyEffect(int filter) {

        if (filter == 0) {

            ImageFilters.applyFilter0(image1);
            ImageFilters.applyFilter0(image2);
            ImageFilters.applyFilter0(image3);
            ImageFilters.applyFilter0(image4);
            ImageFilters.applyFilter0(image5);

        }
        else if (filter == 1) {

            ImageFilters.applyFilter1(image1);
            ImageFilters.applyFilter1(image2);
            ImageFilters.applyFilter1(image3);
            ImageFilters.applyFilter1(image4);
            ImageFilters.applyFilter1(image5);

        }
        else if (filter == 2) {

            ImageFilters.applyFilter2(image1);
            ImageFilters.applyFilter2(image2);
            ImageFilters.applyFilter2(image3);
            ImageFilters.applyFilter2(image4);
            ImageFilters.applyFilter2(image5);

        }
        else if (filter == 3) {
            ImageFilters.applyFilter3(image1);
            ImageFilters.applyFilter3(image2);
            ImageFilters.applyFilter3(image3);
            ImageFilters.applyFilter3(image4);
            ImageFilters.applyFilter3(image5);

        } else if (filter == 4) {
            ImageFilters.applyFilter4(image1);
            ImageFilters.applyFilter4(image2);
            ImageFilters.applyFilter4(image3);
            ImageFilters.applyFilter4(image4);
            ImageFilters.applyFilter4(image5);

        } else if (filter == 5) {
            ImageFilters.applyFilter5(image1);
            ImageFilters.applyFilter5(image2);
            ImageFilters.applyFilter5(image3);
            ImageFilters.applyFilter5(image4);
            ImageFilters.applyFilter5(image5);

        } else if (filter == 6) {
            ImageFilters.applyFilter6(image1);
            ImageFilters.applyFilter6(image2);
            ImageFilters.applyFilter6(image3);
            ImageFilters.applyFilter6(image4);
            ImageFilters.applyFilter6(image5);

        } else if (filter == 7) {
            ImageFilters.applyFilter7(image1);
            ImageFilters.applyFilter7(image2);
            ImageFilters.applyFilter7(image3);
            ImageFilters.applyFilter7(image4);
            ImageFilters.applyFilter7(image5);

        } else if (filter == 8) {
            ImageFilters.applyFilter8(image1);
            ImageFilters.applyFilter8(image2);
            ImageFilters.applyFilter8(image3);
            ImageFilters.applyFilter8(image4);
            ImageFilters.applyFilter8(image5);


        } else if (filter == 9) {
            ImageFilters.applyFilter9(image1);
            ImageFilters.applyFilter9(image2);
            ImageFilters.applyFilter9(image3);
            ImageFilters.applyFilter9(image4);
            ImageFilters.applyFilter9(image5);

        } else if (filter == 10) {
            ImageFilters.applyFilter10(image1);
            ImageFilters.applyFilter10(image2);
            ImageFilters.applyFilter10(image3);
            ImageFilters.applyFilter10(image4);
            ImageFilters.applyFilter10(image5);

        } else if (filter == 11) {
            ImageFilters.applyFilter11(image1);
            ImageFilters.applyFilter11(image2);
            ImageFilters.applyFilter11(image3);
            ImageFilters.applyFilter11(image4);
            ImageFilters.applyFilter11(image5);

        } else if (filter == 12) {

            ImageFilters.applyFilter12(image1);
            ImageFilters.applyFilter12(image2);
            ImageFilters.applyFilter12(image3);
            ImageFilters.applyFilter12(image4);
            ImageFilters.applyFilter12(image5);

        } else if (filter == 13) {
            ImageFilters.applyFilter13(image1);
            ImageFilters.applyFilter13(image2);
            ImageFilters.applyFilter13(image3);
            ImageFilters.applyFilter13(image4);
            ImageFilters.applyFilter13(image5);

        } else if (filter == 14) {
            ImageFilters.applyFilter14(image1);
            ImageFilters.applyFilter14(image2);
            ImageFilters.applyFilter14(image3);
            ImageFilters.applyFilter14(image4);
            ImageFilters.applyFilter14(image5);

        } else if (filter == 15) {
            ImageFilters.applyFilter15(image1);
            ImageFilters.applyFilter15(image2);
            ImageFilters.applyFilter15(image3);
            ImageFilters.applyFilter15(image4);
            ImageFilters.applyFilter15(image5);

        } else if (filter == 16) {
            ImageFilters.applyFilter16(image1);
            ImageFilters.applyFilter16(image2);
            ImageFilters.applyFilter16(image3);
            ImageFilters.applyFilter16(image4);
            ImageFilters.applyFilter16(image5);

        } else if (filter == 17) {
            ImageFilters.applyFilter17(image1);
            ImageFilters.applyFilter17(image2);
            ImageFilters.applyFilter17(image3);
            ImageFilters.applyFilter17(image4);
            ImageFilters.applyFilter17(image5);

        } else if (filter == 18) {
            ImageFilters.applyFilter18(image1);
            ImageFilters.applyFilter18(image2);
            ImageFilters.applyFilter18(image3);
            ImageFilters.applyFilter18(image4);
            ImageFilters.applyFilter18(image5);

        } else if (filter == 19) {
            ImageFilters.applyFilter19(image1);
            ImageFilters.applyFilter19(image2);
            ImageFilters.applyFilter19(image3);
            ImageFilters.applyFilter19(image4);
            ImageFilters.applyFilter19(image5);

        } else if (filter == 20) {
            ImageFilters.applyFilter20(image1);
            ImageFilters.applyFilter20(image2);
            ImageFilters.applyFilter20(image3);
            ImageFilters.applyFilter20(image4);
            ImageFilters.applyFilter20(image5);

        } else if (filter == 21) {
            ImageFilters.applyFilter21(image1);
            ImageFilters.applyFilter21(image2);
            ImageFilters.applyFilter21(image3);
            ImageFilters.applyFilter21(image4);
            ImageFilters.applyFilter21(image5);

        } else if (filter == 22) {
            ImageFilters.applyFilter22(image1);
            ImageFilters.applyFilter22(image2);
            ImageFilters.applyFilter22(image3);
            ImageFilters.applyFilter22(image4);
            ImageFilters.applyFilter22(image5);

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 20 matches the one onClick passes to startActivityForResult. Any other
        // code, or a cancelled result, is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            // Changes are applied only while the isFirstLaunch flag is set, and the flag is
            // cleared at the end of this block, so a second result that arrives before the flag is
            // set again does nothing here.
            if (CollageEditingActivity.isFirstLaunch) {

                //This Code is for know which image is selected for edit
                if (CollageEditingActivity.savedImagePath.equals("img1")) {
                    // Writes into the shared static list, so the new Uri replaces the old one in
                    // ImagePickerActivity.selectedImageUris as well.
                    selectedUris.set(0, CollageEditingActivity.outputUri);
                    this.image1.setImageURI(CollageEditingActivity.outputUri);
                    this.image1.setTag(CollageEditingActivity.outputUri);
                    // Cleared so a later result cannot be sent to this cell again by mistake.
                    CollageEditingActivity.savedImagePath = "";

                    // The edited image comes back unfiltered, and its filter record is reset to 0
                    // to match.
                    ImageFilters.applyFilter0(image1);
                    CollageUtils.setImageEntry("img1", 0, CollageEditingActivity.collageImages, 0);


                } else if (CollageEditingActivity.savedImagePath.equals("img2")) {
                    selectedUris.set(1, CollageEditingActivity.outputUri);
                    this.image2.setImageURI(CollageEditingActivity.outputUri);
                    this.image2.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";

                    ImageFilters.applyFilter0(image2);
                    CollageEditingActivity.collageImages.set(1, new CollageImage("img2", 0));

                } else if (CollageEditingActivity.savedImagePath.equals("img3")) {
                    selectedUris.set(2, CollageEditingActivity.outputUri);
                    this.image3.setImageURI(CollageEditingActivity.outputUri);
                    this.image3.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";

                    ImageFilters.applyFilter0(image3);
                    CollageEditingActivity.collageImages.set(2, new CollageImage("img3", 0));

                } else if (CollageEditingActivity.savedImagePath.equals("img4")) {
                    selectedUris.set(3, CollageEditingActivity.outputUri);
                    this.image4.setImageURI(CollageEditingActivity.outputUri);
                    this.image4.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";

                    ImageFilters.applyFilter0(image4);
                    CollageEditingActivity.collageImages.set(3, new CollageImage("img4", 0));

                } else if (CollageEditingActivity.savedImagePath.equals("img5")) {
                    selectedUris.set(4, CollageEditingActivity.outputUri);
                    this.image5.setImageURI(CollageEditingActivity.outputUri);
                    this.image5.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";

                    ImageFilters.applyFilter0(image5);
                    CollageEditingActivity.collageImages.set(4, new CollageImage("img5", 0));

                }

                // Runs for any result that got this far, even one whose savedImagePath matched no
                // cell.
                CollageEditingActivity.isFirstLaunch = false;
            } // end [CollageEditingActivity.isFirstLaunch]
        }
    }

    /**
     * @function image click for selected for editing
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_Image1:
                // savedImagePath and outputUri are static fields on CollageEditingActivity, so
                // they are how the cell and its image reach the editor and come back to
                // onActivityResult.
                CollageEditingActivity.savedImagePath = "img1";
                // Hands the editor the Uri currently shown in the cell; after a drag swap this is
                // the swapped-in image, because the tags were swapped too.
                CollageEditingActivity.outputUri = (Uri) image1.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                return;

            case R.id.iv_Image2:
                CollageEditingActivity.savedImagePath = "img2";
                CollageEditingActivity.outputUri = (Uri) image2.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                return;

            case R.id.iv_Image3:
                CollageEditingActivity.savedImagePath = "img3";
                CollageEditingActivity.outputUri = (Uri) image3.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                return;

            case R.id.iv_Image4:
                CollageEditingActivity.savedImagePath = "img4";
                CollageEditingActivity.outputUri = (Uri) image4.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                return;
            case R.id.iv_Image5:
                CollageEditingActivity.savedImagePath = "img5";
                CollageEditingActivity.outputUri = (Uri) image5.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                return;

            default:
                return;
        }
    }

    /**
     * @function drag
     */
    @Override
    public boolean onDrag(View view, DragEvent dragEvent) {
        // Returns true for every action, including ACTION_DRAG_STARTED, so every cell keeps
        // receiving events for the whole drag and can accept a drop.
        final int what = dragEvent.getAction();
        switch (what) {
            case DragEvent.ACTION_DRAG_STARTED:
                return true;

            case DragEvent.ACTION_DRAG_ENTERED:
                return true;
            case DragEvent.ACTION_DRAG_LOCATION:
                return true;

            case DragEvent.ACTION_DRAG_EXITED:

                return true;
            case DragEvent.ACTION_DROP:
                // ivBottom <== ivTop
                final ImageView bottom = (ImageView) view;
                final ImageView top = (ImageView) ((DragState) dragEvent.getLocalState()).view;
                // swapImages exchanges the drawables, and its result, cast to Uri, goes to
                // swapTags so the tags follow the images.
                CollageUtils.swapTags(top, view, (Uri) CollageUtils.swapImages(bottom, top, top.getDrawable(), view));

                return true;
            case DragEvent.ACTION_DRAG_ENDED:
                return true;
            default:
        }
        return true;
    }

    /**
     * Carries the view being dragged from startDrag to the drop target through the DragEvent local
     * state.
     */
    public class DragState {
        public View view;

        public DragState(View v) {
            this.view = v;

        }
    }

    /**
     * Starts the drag on long press; returning true consumes the event so the tap listener does
     * not also fire.
     */
    public final class LongClickDragStarter implements View.OnLongClickListener {
        //Initiate the drag

        @Override
        public boolean onLongClick(View view) {
            // The ClipData is an empty placeholder; the drop reads only the local DragState, so
            // the drag only works inside this app.
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new Collage_5_15.DragState(view), 0);

            return true;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
    }
}
