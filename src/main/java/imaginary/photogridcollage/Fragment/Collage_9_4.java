/*
 * Shows nine picked images in a fixed collage layout and lets the host screen restyle every slot
 * at once through public setters: background, outer margin, inner margin, rotation, corner radius
 * and color filter. Each slot's view tag holds the Uri it shows, and both editing and
 * drag-and-drop rely on it. Tapping a slot stores the slot name and Uri in static fields on
 * CollageEditingActivity and opens ImageEditActivity. onActivityResult reads those fields back to
 * refill that slot. A long press starts a drag through DragStarter, and onDrag swaps two slots'
 * images and tags when one is dropped on another.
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
import unnamed.ImageEffects;
import unnamed.ImageSlot;
import com.squareup.picasso.RequestCreator;

/**
 * Acts as the click listener and the drag listener for all nine slots, so onClick and onDrag tell
 * the slots apart only by the view passed in.
 */
public class Collage_9_4 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Inflated layout that onCreateView returns; every slot and the container are looked up inside
     * it.
     */
    public View rootView;
    public TouchImageView imageView1, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, imageView9;
    /**
     * Layout whose margins setContainerMargin changes. Its layout params must be FrameLayout
     * params or that method's cast fails.
     */
    public LinearLayout containerLayout;
    /**
     * Image behind the grid, set by setBackground and setBackgroundBitmap.
     */
    public ImageView backgroundView;
    /**
     * Static, so every instance of this fragment shares it. onCreateView points it at the picker's
     * own list, so the set calls in onActivityResult change that same list object.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();

    /**
     * Carries the dragged view as the drag's local state, so onDrag can find the slot the drag
     * came from.
     */
    public class DragPayload {
        public View view;

        public DragPayload(View view) {
            this.view = view;
        }
    }

    /**
     * Builds the nine slots, wires their listeners and loads one Uri into each. The list must hold
     * at least nine entries: indices 0 to 8 are read with no size check, and a shorter list throws
     * IndexOutOfBoundsException here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_collage_9_4, container, false);

        // Takes the picker's list reference itself, not a copy, so the order the user picked
        // images in decides which slot shows which image.
        imageUris = ImagePickerActivity.selectedImageUris;
        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = rootView.findViewById(R.id.iv_Background);
        // Each slot is set up the same way: a new DragStarter for long presses, this fragment for
        // clicks and drops, and outline clipping so the image is drawn only inside the view's
        // outline.
        imageView1 = rootView.findViewById(R.id.iv_Image1);
        imageView1.setOnLongClickListener(new DragStarter());
        imageView1.setOnClickListener(this);
        imageView1.setOnDragListener(this);
        imageView1.setClipToOutline(true);
        imageView2 = rootView.findViewById(R.id.iv_Image2);
        imageView2.setOnLongClickListener(new DragStarter());
        imageView2.setOnClickListener(this);
        imageView2.setOnDragListener(this);
        imageView2.setClipToOutline(true);
        imageView3 = rootView.findViewById(R.id.iv_Image3);
        imageView3.setOnLongClickListener(new DragStarter());
        imageView3.setOnClickListener(this);
        imageView3.setOnDragListener(this);
        imageView3.setClipToOutline(true);
        imageView4 = rootView.findViewById(R.id.iv_Image4);
        imageView4.setOnLongClickListener(new DragStarter());
        imageView4.setOnClickListener(this);
        imageView4.setOnDragListener(this);
        imageView4.setClipToOutline(true);
        imageView5 = rootView.findViewById(R.id.iv_Image5);
        imageView5.setOnLongClickListener(new DragStarter());
        imageView5.setOnClickListener(this);
        imageView5.setOnDragListener(this);
        imageView5.setClipToOutline(true);
        imageView6 = rootView.findViewById(R.id.iv_Image6);
        imageView6.setOnLongClickListener(new DragStarter());
        imageView6.setOnClickListener(this);
        imageView6.setOnDragListener(this);
        imageView6.setClipToOutline(true);
        imageView7 = rootView.findViewById(R.id.iv_Image7);
        imageView7.setOnLongClickListener(new DragStarter());
        imageView7.setOnClickListener(this);
        imageView7.setOnDragListener(this);
        imageView7.setClipToOutline(true);
        imageView8 = rootView.findViewById(R.id.iv_Image8);
        imageView8.setOnLongClickListener(new DragStarter());
        imageView8.setOnClickListener(this);
        imageView8.setOnDragListener(this);
        imageView8.setClipToOutline(true);
        imageView9 = rootView.findViewById(R.id.iv_Image9);
        imageView9.setOnLongClickListener(new DragStarter());
        imageView9.setOnClickListener(this);
        imageView9.setOnDragListener(this);
        imageView9.setClipToOutline(true);

        // The Uri's string form is used as a plain file path, so the Uris in the list are expected
        // to hold file paths rather than content Uris.
        RequestCreator picasso1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // Scales the decoded image down so it fits inside 700 by 700 pixels and keeps its aspect
        // ratio. A 1400 by 700 photo, for example, loads as 700 by 350.
        picasso1.resize(700, 700).centerInside();
        // ic_add shows while the image loads, and no_image replaces it if the file cannot be read
        // or decoded.
        picasso1.placeholder(R.drawable.ic_add);
        picasso1.error(R.drawable.no_image);
        // The load runs asynchronously with no callback, so the image may appear after
        // onCreateView has returned. The other eight slots repeat this request with their own
        // index.
        picasso1.into(imageView1, null);

        RequestCreator picasso2 = Picasso.with(getActivity()).load(new File(imageUris.get(1).toString()));
        picasso2.resize(700, 700).centerInside();
        picasso2.placeholder(R.drawable.ic_add);
        picasso2.error(R.drawable.no_image);
        picasso2.into(imageView2, null);

        RequestCreator picasso3 = Picasso.with(getActivity()).load(new File(imageUris.get(2).toString()));
        picasso3.resize(700, 700).centerInside();
        picasso3.placeholder(R.drawable.ic_add);
        picasso3.error(R.drawable.no_image);
        picasso3.into(imageView3, null);

        RequestCreator picasso4 = Picasso.with(getActivity()).load(new File(imageUris.get(3).toString()));
        picasso4.resize(700, 700).centerInside();
        picasso4.placeholder(R.drawable.ic_add);
        picasso4.error(R.drawable.no_image);
        picasso4.into(imageView4, null);

        RequestCreator picasso5 = Picasso.with(getActivity()).load(new File(imageUris.get(4).toString()));
        picasso5.resize(700, 700).centerInside();
        picasso5.placeholder(R.drawable.ic_add);
        picasso5.error(R.drawable.no_image);
        picasso5.into(imageView5, null);

        RequestCreator picasso6 = Picasso.with(getActivity()).load(new File(imageUris.get(5).toString()));
        picasso6.resize(700, 700).centerInside();
        picasso6.placeholder(R.drawable.ic_add);
        picasso6.error(R.drawable.no_image);
        picasso6.into(imageView6, null);

        RequestCreator picasso7 = Picasso.with(getActivity()).load(new File(imageUris.get(6).toString()));
        picasso7.resize(700, 700).centerInside();
        picasso7.placeholder(R.drawable.ic_add);
        picasso7.error(R.drawable.no_image);
        picasso7.into(imageView7, null);

        RequestCreator picasso8 = Picasso.with(getActivity()).load(new File(imageUris.get(7).toString()));
        picasso8.resize(700, 700).centerInside();
        picasso8.placeholder(R.drawable.ic_add);
        picasso8.error(R.drawable.no_image);
        picasso8.into(imageView8, null);

        RequestCreator picasso9 = Picasso.with(getActivity()).load(new File(imageUris.get(8).toString()));
        picasso9.resize(700, 700).centerInside();
        picasso9.placeholder(R.drawable.ic_add);
        picasso9.error(R.drawable.no_image);
        picasso9.into(imageView9, null);

        // Each tag is the slot's current Uri. onClick hands it to the editor, and the drag swap
        // exchanges tags so each one stays with its image.
        imageView1.setTag(imageUris.get(0));
        imageView2.setTag(imageUris.get(1));
        imageView3.setTag(imageUris.get(2));
        imageView4.setTag(imageUris.get(3));
        imageView5.setTag(imageUris.get(4));
        imageView6.setTag(imageUris.get(5));
        imageView7.setTag(imageUris.get(6));
        imageView8.setTag(imageUris.get(7));
        imageView9.setTag(imageUris.get(8));

        return rootView;
    }

    /**
     * Sets the background from a drawable resource and paints a solid color behind it, which shows
     * wherever the image leaves gaps or is transparent.
     */
    public void setBackground(int clicked, int color) {
        backgroundView.setImageResource(clicked);
        backgroundView.setBackgroundColor(color);
    }

    /**
     * Same as setBackground, but takes an already decoded bitmap instead of a resource id.
     */
    public void setBackgroundBitmap(Bitmap clicked, int color) {
        backgroundView.setImageBitmap(clicked);
        backgroundView.setBackgroundColor(color);
    }

    /**
     * Uses half the progress value for each of the four sides, with integer division: progress 25
     * gives 12 on every side, so 24 pixels in total across the width.
     */
    public void setContainerMargin(int progress) {
        ViewGroup.LayoutParams params = containerLayout.getLayoutParams();
        ((FrameLayout.LayoutParams) params).setMargins(progress / 2, progress / 2, progress / 2, progress / 2);
        // Setting the params again is what makes the container lay itself out with the new
        // margins; changing the params object alone does not.
        containerLayout.setLayoutParams(params);
    }

    /**
     * Passes the same spacing value to all nine slots; how each slot applies it is up to
     * TouchImageView.
     */
    public void applyInnerMargin(int progress) {
        imageView1.setInnerMargin(progress);
        imageView2.setInnerMargin(progress);
        imageView3.setInnerMargin(progress);
        imageView4.setInnerMargin(progress);
        imageView5.setInnerMargin(progress);
        imageView6.setInnerMargin(progress);
        imageView7.setInnerMargin(progress);
        imageView8.setInnerMargin(progress);
        imageView9.setInnerMargin(progress);
    }

    /**
     * Math.abs makes negative and positive values give the same turn: -30 and 30 both rotate each
     * slot 30 degrees clockwise around its own center. All slots get the same angle.
     */
    public void applyRotation(int progress) {
        imageView1.setRotation(Math.abs(progress));
        imageView2.setRotation(Math.abs(progress));
        imageView3.setRotation(Math.abs(progress));
        imageView4.setRotation(Math.abs(progress));
        imageView5.setRotation(Math.abs(progress));
        imageView6.setRotation(Math.abs(progress));
        imageView7.setRotation(Math.abs(progress));
        imageView8.setRotation(Math.abs(progress));
        imageView9.setRotation(Math.abs(progress));
    }

    /**
     * The division is integer division done before the float cast, so fractions are dropped:
     * progress 10 gives a radius of 2.0, not 2.5, and progress 0 to 3 gives 0.
     */
    public void applyCornerRadius(int progress) {
        imageView1.setCORNER_RADIUS((float) (progress / 4));
        imageView2.setCORNER_RADIUS((float) (progress / 4));
        imageView3.setCORNER_RADIUS((float) (progress / 4));
        imageView4.setCORNER_RADIUS((float) (progress / 4));
        imageView5.setCORNER_RADIUS((float) (progress / 4));
        imageView6.setCORNER_RADIUS((float) (progress / 4));
        imageView7.setCORNER_RADIUS((float) (progress / 4));
        imageView8.setCORNER_RADIUS((float) (progress / 4));
        imageView9.setCORNER_RADIUS((float) (progress / 4));
    }

    /**
     * Position 0 removes any filter, and positions 1 to 22 apply the ImageEffects filter with the
     * same number to all nine slots. Any other position matches no branch, so the current filters
     * stay as they are.
     */
    public void applyFilter(int position) {
        if (position == 0) {
            ImageEffects.clearFilter(imageView1);
            ImageEffects.clearFilter(imageView2);
            ImageEffects.clearFilter(imageView3);
            ImageEffects.clearFilter(imageView4);
            ImageEffects.clearFilter(imageView5);
            ImageEffects.clearFilter(imageView6);
            ImageEffects.clearFilter(imageView7);
            ImageEffects.clearFilter(imageView8);
            ImageEffects.clearFilter(imageView9);
        } else if (position == 1) {
            ImageEffects.applyFilter1(imageView1);
            ImageEffects.applyFilter1(imageView2);
            ImageEffects.applyFilter1(imageView3);
            ImageEffects.applyFilter1(imageView4);
            ImageEffects.applyFilter1(imageView5);
            ImageEffects.applyFilter1(imageView6);
            ImageEffects.applyFilter1(imageView7);
            ImageEffects.applyFilter1(imageView8);
            ImageEffects.applyFilter1(imageView9);
        } else if (position == 2) {
            ImageEffects.applyFilter2(imageView1);
            ImageEffects.applyFilter2(imageView2);
            ImageEffects.applyFilter2(imageView3);
            ImageEffects.applyFilter2(imageView4);
            ImageEffects.applyFilter2(imageView5);
            ImageEffects.applyFilter2(imageView6);
            ImageEffects.applyFilter2(imageView7);
            ImageEffects.applyFilter2(imageView8);
            ImageEffects.applyFilter2(imageView9);
        } else if (position == 3) {
            ImageEffects.applyFilter3(imageView1);
            ImageEffects.applyFilter3(imageView2);
            ImageEffects.applyFilter3(imageView3);
            ImageEffects.applyFilter3(imageView4);
            ImageEffects.applyFilter3(imageView5);
            ImageEffects.applyFilter3(imageView6);
            ImageEffects.applyFilter3(imageView7);
            ImageEffects.applyFilter3(imageView8);
            ImageEffects.applyFilter3(imageView9);
        } else if (position == 4) {
            ImageEffects.applyFilter4(imageView1);
            ImageEffects.applyFilter4(imageView2);
            ImageEffects.applyFilter4(imageView3);
            ImageEffects.applyFilter4(imageView4);
            ImageEffects.applyFilter4(imageView5);
            ImageEffects.applyFilter4(imageView6);
            ImageEffects.applyFilter4(imageView7);
            ImageEffects.applyFilter4(imageView8);
            ImageEffects.applyFilter4(imageView9);
        } else if (position == 5) {
            ImageEffects.applyFilter5(imageView1);
            ImageEffects.applyFilter5(imageView2);
            ImageEffects.applyFilter5(imageView3);
            ImageEffects.applyFilter5(imageView4);
            ImageEffects.applyFilter5(imageView5);
            ImageEffects.applyFilter5(imageView6);
            ImageEffects.applyFilter5(imageView7);
            ImageEffects.applyFilter5(imageView8);
            ImageEffects.applyFilter5(imageView9);
        } else if (position == 6) {
            ImageEffects.applyFilter6(imageView1);
            ImageEffects.applyFilter6(imageView2);
            ImageEffects.applyFilter6(imageView3);
            ImageEffects.applyFilter6(imageView4);
            ImageEffects.applyFilter6(imageView5);
            ImageEffects.applyFilter6(imageView6);
            ImageEffects.applyFilter6(imageView7);
            ImageEffects.applyFilter6(imageView8);
            ImageEffects.applyFilter6(imageView9);
        } else if (position == 7) {
            ImageEffects.applyFilter7(imageView1);
            ImageEffects.applyFilter7(imageView2);
            ImageEffects.applyFilter7(imageView3);
            ImageEffects.applyFilter7(imageView4);
            ImageEffects.applyFilter7(imageView5);
            ImageEffects.applyFilter7(imageView6);
            ImageEffects.applyFilter7(imageView7);
            ImageEffects.applyFilter7(imageView8);
            ImageEffects.applyFilter7(imageView9);
        } else if (position == 8) {
            ImageEffects.applyFilter8(imageView1);
            ImageEffects.applyFilter8(imageView2);
            ImageEffects.applyFilter8(imageView3);
            ImageEffects.applyFilter8(imageView4);
            ImageEffects.applyFilter8(imageView5);
            ImageEffects.applyFilter8(imageView6);
            ImageEffects.applyFilter8(imageView7);
            ImageEffects.applyFilter8(imageView8);
            ImageEffects.applyFilter8(imageView9);
        } else if (position == 9) {
            ImageEffects.applyFilter9(imageView1);
            ImageEffects.applyFilter9(imageView2);
            ImageEffects.applyFilter9(imageView3);
            ImageEffects.applyFilter9(imageView4);
            ImageEffects.applyFilter9(imageView5);
            ImageEffects.applyFilter9(imageView6);
            ImageEffects.applyFilter9(imageView7);
            ImageEffects.applyFilter9(imageView8);
            ImageEffects.applyFilter9(imageView9);
        } else if (position == 10) {
            ImageEffects.applyFilter10(imageView1);
            ImageEffects.applyFilter10(imageView2);
            ImageEffects.applyFilter10(imageView3);
            ImageEffects.applyFilter10(imageView4);
            ImageEffects.applyFilter10(imageView5);
            ImageEffects.applyFilter10(imageView6);
            ImageEffects.applyFilter10(imageView7);
            ImageEffects.applyFilter10(imageView8);
            ImageEffects.applyFilter10(imageView9);
        } else if (position == 11) {
            ImageEffects.applyFilter11(imageView1);
            ImageEffects.applyFilter11(imageView2);
            ImageEffects.applyFilter11(imageView3);
            ImageEffects.applyFilter11(imageView4);
            ImageEffects.applyFilter11(imageView5);
            ImageEffects.applyFilter11(imageView6);
            ImageEffects.applyFilter11(imageView7);
            ImageEffects.applyFilter11(imageView8);
            ImageEffects.applyFilter11(imageView9);
        } else if (position == 12) {
            ImageEffects.applyFilter12(imageView1);
            ImageEffects.applyFilter12(imageView2);
            ImageEffects.applyFilter12(imageView3);
            ImageEffects.applyFilter12(imageView4);
            ImageEffects.applyFilter12(imageView5);
            ImageEffects.applyFilter12(imageView6);
            ImageEffects.applyFilter12(imageView7);
            ImageEffects.applyFilter12(imageView8);
            ImageEffects.applyFilter12(imageView9);
        } else if (position == 13) {
            ImageEffects.applyFilter13(imageView1);
            ImageEffects.applyFilter13(imageView2);
            ImageEffects.applyFilter13(imageView3);
            ImageEffects.applyFilter13(imageView4);
            ImageEffects.applyFilter13(imageView5);
            ImageEffects.applyFilter13(imageView6);
            ImageEffects.applyFilter13(imageView7);
            ImageEffects.applyFilter13(imageView8);
            ImageEffects.applyFilter13(imageView9);
        } else if (position == 14) {
            ImageEffects.applyFilter14(imageView1);
            ImageEffects.applyFilter14(imageView2);
            ImageEffects.applyFilter14(imageView3);
            ImageEffects.applyFilter14(imageView4);
            ImageEffects.applyFilter14(imageView5);
            ImageEffects.applyFilter14(imageView6);
            ImageEffects.applyFilter14(imageView7);
            ImageEffects.applyFilter14(imageView8);
            ImageEffects.applyFilter14(imageView9);
        } else if (position == 15) {
            ImageEffects.applyFilter15(imageView1);
            ImageEffects.applyFilter15(imageView2);
            ImageEffects.applyFilter15(imageView3);
            ImageEffects.applyFilter15(imageView4);
            ImageEffects.applyFilter15(imageView5);
            ImageEffects.applyFilter15(imageView6);
            ImageEffects.applyFilter15(imageView7);
            ImageEffects.applyFilter15(imageView8);
            ImageEffects.applyFilter15(imageView9);
        } else if (position == 16) {
            ImageEffects.applyFilter16(imageView1);
            ImageEffects.applyFilter16(imageView2);
            ImageEffects.applyFilter16(imageView3);
            ImageEffects.applyFilter16(imageView4);
            ImageEffects.applyFilter16(imageView5);
            ImageEffects.applyFilter16(imageView6);
            ImageEffects.applyFilter16(imageView7);
            ImageEffects.applyFilter16(imageView8);
            ImageEffects.applyFilter16(imageView9);
        } else if (position == 17) {
            ImageEffects.applyFilter17(imageView1);
            ImageEffects.applyFilter17(imageView2);
            ImageEffects.applyFilter17(imageView3);
            ImageEffects.applyFilter17(imageView4);
            ImageEffects.applyFilter17(imageView5);
            ImageEffects.applyFilter17(imageView6);
            ImageEffects.applyFilter17(imageView7);
            ImageEffects.applyFilter17(imageView8);
            ImageEffects.applyFilter17(imageView9);
        } else if (position == 18) {
            ImageEffects.applyFilter18(imageView1);
            ImageEffects.applyFilter18(imageView2);
            ImageEffects.applyFilter18(imageView3);
            ImageEffects.applyFilter18(imageView4);
            ImageEffects.applyFilter18(imageView5);
            ImageEffects.applyFilter18(imageView6);
            ImageEffects.applyFilter18(imageView7);
            ImageEffects.applyFilter18(imageView8);
            ImageEffects.applyFilter18(imageView9);
        } else if (position == 19) {
            ImageEffects.applyFilter19(imageView1);
            ImageEffects.applyFilter19(imageView2);
            ImageEffects.applyFilter19(imageView3);
            ImageEffects.applyFilter19(imageView4);
            ImageEffects.applyFilter19(imageView5);
            ImageEffects.applyFilter19(imageView6);
            ImageEffects.applyFilter19(imageView7);
            ImageEffects.applyFilter19(imageView8);
            ImageEffects.applyFilter19(imageView9);
        } else if (position == 20) {
            ImageEffects.applyFilter20(imageView1);
            ImageEffects.applyFilter20(imageView2);
            ImageEffects.applyFilter20(imageView3);
            ImageEffects.applyFilter20(imageView4);
            ImageEffects.applyFilter20(imageView5);
            ImageEffects.applyFilter20(imageView6);
            ImageEffects.applyFilter20(imageView7);
            ImageEffects.applyFilter20(imageView8);
            ImageEffects.applyFilter20(imageView9);
        } else if (position == 21) {
            ImageEffects.applyFilter21(imageView1);
            ImageEffects.applyFilter21(imageView2);
            ImageEffects.applyFilter21(imageView3);
            ImageEffects.applyFilter21(imageView4);
            ImageEffects.applyFilter21(imageView5);
            ImageEffects.applyFilter21(imageView6);
            ImageEffects.applyFilter21(imageView7);
            ImageEffects.applyFilter21(imageView8);
            ImageEffects.applyFilter21(imageView9);
        } else if (position == 22) {
            ImageEffects.applyFilter22(imageView1);
            ImageEffects.applyFilter22(imageView2);
            ImageEffects.applyFilter22(imageView3);
            ImageEffects.applyFilter22(imageView4);
            ImageEffects.applyFilter22(imageView5);
            ImageEffects.applyFilter22(imageView6);
            ImageEffects.applyFilter22(imageView7);
            ImageEffects.applyFilter22(imageView8);
            ImageEffects.applyFilter22(imageView9);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Both values are passed to the editor only through static fields on CollageEditingActivity,
     * not through intent extras. Views other than the nine slots fall to the default case and do
     * nothing.
     */
    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.iv_Image1:
                // The slot name tells onActivityResult which slot to refill. The tag supplies the
                // Uri of the image the slot shows right now, which may differ from the original
                // after a drag swap.
                CollageEditingActivity.savedImagePath = "img1";
                CollageEditingActivity.outputUri=(Uri)imageView1.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                // Request code 20 is the value onActivityResult checks, so both places must change
                // together.
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.savedImagePath = "img2";
                CollageEditingActivity.outputUri=(Uri)imageView2.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.savedImagePath = "img3";
                CollageEditingActivity.outputUri=(Uri)imageView3.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.savedImagePath = "img4";
                CollageEditingActivity.outputUri=(Uri)imageView4.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image5:
                CollageEditingActivity.savedImagePath = "img5";
                CollageEditingActivity.outputUri=(Uri)imageView5.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image6:
                CollageEditingActivity.savedImagePath = "img6";
                CollageEditingActivity.outputUri=(Uri)imageView6.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image7:
                CollageEditingActivity.savedImagePath = "img7";
                CollageEditingActivity.outputUri=(Uri)imageView7.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image8:
                CollageEditingActivity.savedImagePath = "img8";
                CollageEditingActivity.outputUri=(Uri)imageView8.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image9:
                CollageEditingActivity.savedImagePath = "img9";
                CollageEditingActivity.outputUri=(Uri)imageView9.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);

        if (resultCode == Activity.RESULT_OK) {
            // The result is applied only while isImageEdited is true. It is set to false at the
            // end of this block, so a second result is ignored until something sets the flag back
            // to true.
            if (requestCode == 20 && CollageEditingActivity.isImageEdited) {

                // Put the edited image back into the slot it came from and reset its filter
                if (CollageEditingActivity.savedImagePath.equals("img1")) {
                    // Each branch keeps four things in step for its slot: the shared Uri list, the
                    // view's image, the tag that later clicks and drags read, and the slot record
                    // in collageImages at the same index.
                    imageUris.set(0, CollageEditingActivity.outputUri);
                    // setImageURI decodes on the calling thread and skips the 700 by 700 resize
                    // used in onCreateView, so the edited image is shown at its decoded size.
                    imageView1.setImageURI(CollageEditingActivity.outputUri);
                    imageView1.setTag(CollageEditingActivity.outputUri);
                    // Clearing the name means a later result cannot refill this slot again unless
                    // onClick sets the name first.
                    CollageEditingActivity.savedImagePath = "";
                    // The filter is removed from the new image even if a filter was applied to the
                    // whole grid before.
                    ImageEffects.clearFilter(imageView1);
                    // Slot 1's record goes through CollageUtils.setImageSlot with the name "img1",
                    // the value 0, the list and index 0. The other slots build an ImageSlot
                    // directly.
                    CollageUtils.setImageSlot("img1", 0, CollageEditingActivity.collageImages, 0);
                } else if (CollageEditingActivity.savedImagePath.equals("img2")) {
                    imageUris.set(1, CollageEditingActivity.outputUri);
                    imageView2.setImageURI(CollageEditingActivity.outputUri);
                    imageView2.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.clearFilter(imageView2);
                    // Replaces the slot record at index 1 with a new ImageSlot holding the slot
                    // name and 0.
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
                    CollageEditingActivity.collageImages.set(3, new ImageSlot("img4", 0));
                } else if (CollageEditingActivity.savedImagePath.equals("img5")) {
                    imageUris.set(4, CollageEditingActivity.outputUri);
                    imageView5.setImageURI(CollageEditingActivity.outputUri);
                    imageView5.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.clearFilter(imageView5);
                    CollageEditingActivity.collageImages.set(4, new ImageSlot("img5", 0));
                } else if (CollageEditingActivity.savedImagePath.equals("img6")) {
                    imageUris.set(5, CollageEditingActivity.outputUri);
                    imageView6.setImageURI(CollageEditingActivity.outputUri);
                    imageView6.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.clearFilter(imageView6);
                    CollageEditingActivity.collageImages.set(5, new ImageSlot("img6", 0));
                } else if (CollageEditingActivity.savedImagePath.equals("img7")) {
                    imageUris.set(6, CollageEditingActivity.outputUri);
                    imageView7.setImageURI(CollageEditingActivity.outputUri);
                    imageView7.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.clearFilter(imageView7);
                    CollageEditingActivity.collageImages.set(6, new ImageSlot("img7", 0));
                } else if (CollageEditingActivity.savedImagePath.equals("img8")) {
                    imageUris.set(7, CollageEditingActivity.outputUri);
                    imageView8.setImageURI(CollageEditingActivity.outputUri);
                    imageView8.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.clearFilter(imageView8);
                    CollageEditingActivity.collageImages.set(7, new ImageSlot("img8", 0));
                } else if (CollageEditingActivity.savedImagePath.equals("img9")) {
                    imageUris.set(8, CollageEditingActivity.outputUri);
                    imageView9.setImageURI(CollageEditingActivity.outputUri);
                    imageView9.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.clearFilter(imageView9);
                    CollageEditingActivity.collageImages.set(8, new ImageSlot("img9", 0));
                }

                CollageEditingActivity.isImageEdited = false;
            }
        }
    }


    @Override
    public boolean onDrag(View v, DragEvent event) {
        ImageView destination;

        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                break;
            case DragEvent.ACTION_DROP:
                // Swap the dragged image with the one it was dropped on
                destination = (ImageView) v;
                // The local state must be a DragPayload, which DragStarter always supplies. A drag
                // started some other way would fail this cast or give a null local state. Dropping
                // a slot on itself makes source and destination the same view.
                ImageView source = (ImageView) ((DragPayload) event.getLocalState()).view;
                // The drawables are exchanged first, and that call's result is cast to a Uri and
                // passed to swapTags. This keeps each slot's tag matched to the image it now
                // shows.
                CollageUtils.swapTags(source,v,(Uri)CollageUtils.swapDrawables(destination,source,source.getDrawable(),v));
                break;
        }

        return true;
    }


    /**
     * Starts a drag from whichever slot is long-pressed; one instance is made for each slot in
     * onCreateView.
     */
    public final class DragStarter implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            // Empty clip data; the dragged view travels in the local state
            ClipData dragData = ClipData.newPlainText("", "");

            // The drag shadow is drawn from the pressed view
            View.DragShadowBuilder myShadow = new View.DragShadowBuilder(v);

            // Start the drag process, passing the dragged view as local state
            v.startDrag(dragData, myShadow, new DragPayload(v), 0);

            // Returning true consumes the long press, so lifting the finger afterwards does not
            // also fire onClick and open the editor.
            return true;
        }
    }

}
