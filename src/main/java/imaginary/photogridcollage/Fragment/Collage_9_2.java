/*
 * Shows a nine-cell photo collage and lets the user restyle, rearrange and edit its cells one at a
 * time. onCreateView binds nine TouchImageView cells, loads the first nine picked images into them
 * through Picasso and stores each cell's Uri as its view tag; the host calls the public apply and
 * set methods to change every cell or the background at once. A long press starts a drag whose
 * local state carries the pressed view, and a drop on another cell swaps their images and tags. A
 * tap writes the cell name and Uri into static fields of CollageEditingActivity and launches
 * ImageEditActivity with request code 20, and onActivityResult reads those same statics back to
 * put the edited image into the matching cell and slot.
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
 * The class is the click and drag listener for all nine cells, so onClick and onDrag tell the
 * cells apart by view id or by the view passed in.
 */
public class Collage_9_2 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Static, so every instance shares it; onCreateView points it at the picker's list, after
     * which set() here changes that same list object. Index i holds the Uri for cell i+1.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    /**
     * Drawn behind the cells; both background setters change its image and its background color
     * together.
     */
    public ImageView background;
    /**
     * The nine cells in order; cell n is found by id iv_Image followed by n, loaded from imageUris
     * index n-1, and named "img" plus n in onClick and onActivityResult.
     */
    public TouchImageView touchImage1, touchImage2, touchImage3, touchImage4, touchImage5, touchImage6, touchImage7, touchImage8, touchImage9;
    /**
     * Kept so the cells and the container can be looked up from the inflated layout.
     */
    public View rootView;
    /**
     * Parent of the cells; setContainerMargin changes its margins inside its own parent.
     */
    public LinearLayout container;


    /**
     * Inflates the layout, wires the nine cells and starts their image loads. It needs at least
     * nine entries in ImagePickerActivity.selectedImageUris; with fewer, get() throws
     * IndexOutOfBoundsException before the view is returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        rootView = inflater.inflate(R.layout.fragment_collage_9_2, container, false);

        // Copies the reference, not the list, so later set() calls in onActivityResult are also
        // seen through ImagePickerActivity.selectedImageUris.
        imageUris = ImagePickerActivity.selectedImageUris;
        // The parameter named container shadows the field, so this.container is needed to store
        // the cast view in the field.
        this.container = (LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);
        background = (ImageView) rootView.findViewById(R.id.iv_Background);

        // Each cell gets the same four setups: a fresh long-press listener that starts a drag,
        // this fragment as click and drag listener, and clipping of its drawing to the view's
        // outline.
        touchImage1 = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
        touchImage1.setOnLongClickListener(new LongPressDragListener());
        touchImage1.setOnClickListener(this);
        touchImage1.setOnDragListener(this);
        touchImage1.setClipToOutline(true);
        touchImage2 = (TouchImageView) rootView.findViewById(R.id.iv_Image2);
        touchImage2.setOnLongClickListener(new LongPressDragListener());
        touchImage2.setOnClickListener(this);
        touchImage2.setOnDragListener(this);
        touchImage2.setClipToOutline(true);
        touchImage3 = (TouchImageView) rootView.findViewById(R.id.iv_Image3);
        touchImage3.setOnLongClickListener(new LongPressDragListener());
        touchImage3.setOnClickListener(this);
        touchImage3.setOnDragListener(this);
        touchImage3.setClipToOutline(true);
        touchImage4 = (TouchImageView) rootView.findViewById(R.id.iv_Image4);
        touchImage4.setOnLongClickListener(new LongPressDragListener());
        touchImage4.setOnClickListener(this);
        touchImage4.setOnDragListener(this);
        touchImage4.setClipToOutline(true);
        touchImage5 = (TouchImageView) rootView.findViewById(R.id.iv_Image5);
        touchImage5.setOnLongClickListener(new LongPressDragListener());
        touchImage5.setOnClickListener(this);
        touchImage5.setOnDragListener(this);
        touchImage5.setClipToOutline(true);
        touchImage6 = (TouchImageView) rootView.findViewById(R.id.iv_Image6);
        touchImage6.setOnLongClickListener(new LongPressDragListener());
        touchImage6.setOnClickListener(this);
        touchImage6.setOnDragListener(this);
        touchImage6.setClipToOutline(true);
        touchImage7 = (TouchImageView) rootView.findViewById(R.id.iv_Image7);
        touchImage7.setOnLongClickListener(new LongPressDragListener());
        touchImage7.setOnClickListener(this);
        touchImage7.setOnDragListener(this);
        touchImage7.setClipToOutline(true);
        touchImage8 = (TouchImageView) rootView.findViewById(R.id.iv_Image8);
        touchImage8.setOnLongClickListener(new LongPressDragListener());
        touchImage8.setOnClickListener(this);
        touchImage8.setOnDragListener(this);
        touchImage8.setClipToOutline(true);
        touchImage9 = (TouchImageView) rootView.findViewById(R.id.iv_Image9);
        touchImage9.setOnLongClickListener(new LongPressDragListener());
        touchImage9.setOnClickListener(this);
        touchImage9.setOnDragListener(this);
        touchImage9.setClipToOutline(true);


        // Each load runs asynchronously; the Uri's string form is used as a plain file path, so
        // only a Uri whose string is a file path resolves, and any other load ends on the error
        // drawable.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // The image is scaled to fit inside 700 by 700 pixels with its aspect ratio kept, e.g. a
        // 1400 by 1000 photo is decoded as 700 by 500, which keeps nine decoded bitmaps bounded in
        // size.
        request1.resize(700, 700).centerInside();
        // ic_add shows while the load runs, and no_image replaces it if the file cannot be found
        // or decoded.
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // Passing null means no callback, so nothing here learns when or whether the load
        // finished.
        request1.into(touchImage1, null);

        // The second to ninth loads repeat the first, each reading the next index of imageUris
        // into the next cell.
        RequestCreator request2 = Picasso.with(getActivity()).load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700).centerInside();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(touchImage2, null);

        RequestCreator request3 = Picasso.with(getActivity()).load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700).centerInside();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(touchImage3, null);

        RequestCreator request4 = Picasso.with(getActivity()).load(new File(imageUris.get(3).toString()));
        request4.resize(700, 700).centerInside();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(touchImage4, null);

        RequestCreator request5 = Picasso.with(getActivity()).load(new File(imageUris.get(4).toString()));
        request5.resize(700, 700).centerInside();
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        request5.into(touchImage5, null);

        RequestCreator request6 = Picasso.with(getActivity()).load(new File(imageUris.get(5).toString()));
        request6.resize(700, 700).centerInside();
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);
        request6.into(touchImage6, null);

        RequestCreator request7 = Picasso.with(getActivity()).load(new File(imageUris.get(6).toString()));
        request7.resize(700, 700).centerInside();
        request7.placeholder(R.drawable.ic_add);
        request7.error(R.drawable.no_image);
        request7.into(touchImage7, null);

        RequestCreator request8 = Picasso.with(getActivity()).load(new File(imageUris.get(7).toString()));
        request8.resize(700, 700).centerInside();
        request8.placeholder(R.drawable.ic_add);
        request8.error(R.drawable.no_image);
        request8.into(touchImage8, null);

        RequestCreator request9 = Picasso.with(getActivity()).load(new File(imageUris.get(8).toString()));
        request9.resize(700, 700).centerInside();
        request9.placeholder(R.drawable.ic_add);
        request9.error(R.drawable.no_image);
        request9.into(touchImage9, null);

        // Tags are set straight away, before the asynchronous loads finish, so each cell's tag is
        // the Uri it was asked to show; onClick hands it to the editor and the drop handler swaps
        // it.
        touchImage1.setTag(imageUris.get(0));
        touchImage2.setTag(imageUris.get(1));
        touchImage3.setTag(imageUris.get(2));
        touchImage4.setTag(imageUris.get(3));
        touchImage5.setTag(imageUris.get(4));
        touchImage6.setTag(imageUris.get(5));
        touchImage7.setTag(imageUris.get(6));
        touchImage8.setTag(imageUris.get(7));
        touchImage9.setTag(imageUris.get(8));

        return rootView;
    }


    /**
     * Sets one corner radius on all nine cells. progress / 4 is integer division done before the
     * result widens to float, so fractions are dropped: progress 10 gives 2.0, and 0 to 3 all give
     * 0.0.
     */
    public void applyCornerRadius(int progress) {
        float radius = progress / 4;

        touchImage1.setCORNER_RADIUS(radius);
        touchImage2.setCORNER_RADIUS(radius);
        touchImage3.setCORNER_RADIUS(radius);
        touchImage4.setCORNER_RADIUS(radius);
        touchImage5.setCORNER_RADIUS(radius);
        touchImage6.setCORNER_RADIUS(radius);
        touchImage7.setCORNER_RADIUS(radius);
        touchImage8.setCORNER_RADIUS(radius);
        touchImage9.setCORNER_RADIUS(radius);

    }

    /**
     * Applies one ImageEffects filter to all nine cells; 0 clears any filter and 1 to 22 pick
     * effect1 to effect22. Any other position falls through every branch and leaves the cells
     * unchanged.
     */
    public void applyEffect(int position) {
        if (position == 0) {
            ImageEffects.clearEffect(touchImage1);
            ImageEffects.clearEffect(touchImage2);
            ImageEffects.clearEffect(touchImage3);
            ImageEffects.clearEffect(touchImage4);
            ImageEffects.clearEffect(touchImage5);
            ImageEffects.clearEffect(touchImage6);
            ImageEffects.clearEffect(touchImage7);
            ImageEffects.clearEffect(touchImage8);
            ImageEffects.clearEffect(touchImage9);

        } else if (position == 1) {
            ImageEffects.effect1(touchImage1);
            ImageEffects.effect1(touchImage2);
            ImageEffects.effect1(touchImage3);
            ImageEffects.effect1(touchImage4);
            ImageEffects.effect1(touchImage5);
            ImageEffects.effect1(touchImage6);
            ImageEffects.effect1(touchImage7);
            ImageEffects.effect1(touchImage8);
            ImageEffects.effect1(touchImage9);

        } else if (position == 2) {
            ImageEffects.effect2(touchImage1);
            ImageEffects.effect2(touchImage2);
            ImageEffects.effect2(touchImage3);
            ImageEffects.effect2(touchImage4);
            ImageEffects.effect2(touchImage5);
            ImageEffects.effect2(touchImage6);
            ImageEffects.effect2(touchImage7);
            ImageEffects.effect2(touchImage8);
            ImageEffects.effect2(touchImage9);

        } else if (position == 3) {
            ImageEffects.effect3(touchImage1);
            ImageEffects.effect3(touchImage2);
            ImageEffects.effect3(touchImage3);
            ImageEffects.effect3(touchImage4);
            ImageEffects.effect3(touchImage5);
            ImageEffects.effect3(touchImage6);
            ImageEffects.effect3(touchImage7);
            ImageEffects.effect3(touchImage8);
            ImageEffects.effect3(touchImage9);

        } else if (position == 4) {
            ImageEffects.effect4(touchImage1);
            ImageEffects.effect4(touchImage2);
            ImageEffects.effect4(touchImage3);
            ImageEffects.effect4(touchImage4);
            ImageEffects.effect4(touchImage5);
            ImageEffects.effect4(touchImage6);
            ImageEffects.effect4(touchImage7);
            ImageEffects.effect4(touchImage8);
            ImageEffects.effect4(touchImage9);

        } else if (position == 5) {
            ImageEffects.effect5(touchImage1);
            ImageEffects.effect5(touchImage2);
            ImageEffects.effect5(touchImage3);
            ImageEffects.effect5(touchImage4);
            ImageEffects.effect5(touchImage5);
            ImageEffects.effect5(touchImage6);
            ImageEffects.effect5(touchImage7);
            ImageEffects.effect5(touchImage8);
            ImageEffects.effect5(touchImage9);

        } else if (position == 6) {
            ImageEffects.effect6(touchImage1);
            ImageEffects.effect6(touchImage2);
            ImageEffects.effect6(touchImage3);
            ImageEffects.effect6(touchImage4);
            ImageEffects.effect6(touchImage5);
            ImageEffects.effect6(touchImage6);
            ImageEffects.effect6(touchImage7);
            ImageEffects.effect6(touchImage8);
            ImageEffects.effect6(touchImage9);

        } else if (position == 7) {
            ImageEffects.effect7(touchImage1);
            ImageEffects.effect7(touchImage2);
            ImageEffects.effect7(touchImage3);
            ImageEffects.effect7(touchImage4);
            ImageEffects.effect7(touchImage5);
            ImageEffects.effect7(touchImage6);
            ImageEffects.effect7(touchImage7);
            ImageEffects.effect7(touchImage8);
            ImageEffects.effect7(touchImage9);

        } else if (position == 8) {
            ImageEffects.effect8(touchImage1);
            ImageEffects.effect8(touchImage2);
            ImageEffects.effect8(touchImage3);
            ImageEffects.effect8(touchImage4);
            ImageEffects.effect8(touchImage5);
            ImageEffects.effect8(touchImage6);
            ImageEffects.effect8(touchImage7);
            ImageEffects.effect8(touchImage8);
            ImageEffects.effect8(touchImage9);

        } else if (position == 9) {
            ImageEffects.effect9(touchImage1);
            ImageEffects.effect9(touchImage2);
            ImageEffects.effect9(touchImage3);
            ImageEffects.effect9(touchImage4);
            ImageEffects.effect9(touchImage5);
            ImageEffects.effect9(touchImage6);
            ImageEffects.effect9(touchImage7);
            ImageEffects.effect9(touchImage8);
            ImageEffects.effect9(touchImage9);

        } else if (position == 10) {
            ImageEffects.effect10(touchImage1);
            ImageEffects.effect10(touchImage2);
            ImageEffects.effect10(touchImage3);
            ImageEffects.effect10(touchImage4);
            ImageEffects.effect10(touchImage5);
            ImageEffects.effect10(touchImage6);
            ImageEffects.effect10(touchImage7);
            ImageEffects.effect10(touchImage8);
            ImageEffects.effect10(touchImage9);

        } else if (position == 11) {
            ImageEffects.effect11(touchImage1);
            ImageEffects.effect11(touchImage2);
            ImageEffects.effect11(touchImage3);
            ImageEffects.effect11(touchImage4);
            ImageEffects.effect11(touchImage5);
            ImageEffects.effect11(touchImage6);
            ImageEffects.effect11(touchImage7);
            ImageEffects.effect11(touchImage8);
            ImageEffects.effect11(touchImage9);

        } else if (position == 12) {
            ImageEffects.effect12(touchImage1);
            ImageEffects.effect12(touchImage2);
            ImageEffects.effect12(touchImage3);
            ImageEffects.effect12(touchImage4);
            ImageEffects.effect12(touchImage5);
            ImageEffects.effect12(touchImage6);
            ImageEffects.effect12(touchImage7);
            ImageEffects.effect12(touchImage8);
            ImageEffects.effect12(touchImage9);

        } else if (position == 13) {
            ImageEffects.effect13(touchImage1);
            ImageEffects.effect13(touchImage2);
            ImageEffects.effect13(touchImage3);
            ImageEffects.effect13(touchImage4);
            ImageEffects.effect13(touchImage5);
            ImageEffects.effect13(touchImage6);
            ImageEffects.effect13(touchImage7);
            ImageEffects.effect13(touchImage8);
            ImageEffects.effect13(touchImage9);

        } else if (position == 14) {
            ImageEffects.effect14(touchImage1);
            ImageEffects.effect14(touchImage2);
            ImageEffects.effect14(touchImage3);
            ImageEffects.effect14(touchImage4);
            ImageEffects.effect14(touchImage5);
            ImageEffects.effect14(touchImage6);
            ImageEffects.effect14(touchImage7);
            ImageEffects.effect14(touchImage8);
            ImageEffects.effect14(touchImage9);

        } else if (position == 15) {
            ImageEffects.effect15(touchImage1);
            ImageEffects.effect15(touchImage2);
            ImageEffects.effect15(touchImage3);
            ImageEffects.effect15(touchImage4);
            ImageEffects.effect15(touchImage5);
            ImageEffects.effect15(touchImage6);
            ImageEffects.effect15(touchImage7);
            ImageEffects.effect15(touchImage8);
            ImageEffects.effect15(touchImage9);

        } else if (position == 16) {
            ImageEffects.effect16(touchImage1);
            ImageEffects.effect16(touchImage2);
            ImageEffects.effect16(touchImage3);
            ImageEffects.effect16(touchImage4);
            ImageEffects.effect16(touchImage5);
            ImageEffects.effect16(touchImage6);
            ImageEffects.effect16(touchImage7);
            ImageEffects.effect16(touchImage8);
            ImageEffects.effect16(touchImage9);

        } else if (position == 17) {
            ImageEffects.effect17(touchImage1);
            ImageEffects.effect17(touchImage2);
            ImageEffects.effect17(touchImage3);
            ImageEffects.effect17(touchImage4);
            ImageEffects.effect17(touchImage5);
            ImageEffects.effect17(touchImage6);
            ImageEffects.effect17(touchImage7);
            ImageEffects.effect17(touchImage8);
            ImageEffects.effect17(touchImage9);

        } else if (position == 18) {
            ImageEffects.effect18(touchImage1);
            ImageEffects.effect18(touchImage2);
            ImageEffects.effect18(touchImage3);
            ImageEffects.effect18(touchImage4);
            ImageEffects.effect18(touchImage5);
            ImageEffects.effect18(touchImage6);
            ImageEffects.effect18(touchImage7);
            ImageEffects.effect18(touchImage8);
            ImageEffects.effect18(touchImage9);

        } else if (position == 19) {
            ImageEffects.effect19(touchImage1);
            ImageEffects.effect19(touchImage2);
            ImageEffects.effect19(touchImage3);
            ImageEffects.effect19(touchImage4);
            ImageEffects.effect19(touchImage5);
            ImageEffects.effect19(touchImage6);
            ImageEffects.effect19(touchImage7);
            ImageEffects.effect19(touchImage8);
            ImageEffects.effect19(touchImage9);

        } else if (position == 20) {
            ImageEffects.effect20(touchImage1);
            ImageEffects.effect20(touchImage2);
            ImageEffects.effect20(touchImage3);
            ImageEffects.effect20(touchImage4);
            ImageEffects.effect20(touchImage5);
            ImageEffects.effect20(touchImage6);
            ImageEffects.effect20(touchImage7);
            ImageEffects.effect20(touchImage8);
            ImageEffects.effect20(touchImage9);

        } else if (position == 21) {
            ImageEffects.effect21(touchImage1);
            ImageEffects.effect21(touchImage2);
            ImageEffects.effect21(touchImage3);
            ImageEffects.effect21(touchImage4);
            ImageEffects.effect21(touchImage5);
            ImageEffects.effect21(touchImage6);
            ImageEffects.effect21(touchImage7);
            ImageEffects.effect21(touchImage8);
            ImageEffects.effect21(touchImage9);

        } else if (position == 22) {
            ImageEffects.effect22(touchImage1);
            ImageEffects.effect22(touchImage2);
            ImageEffects.effect22(touchImage3);
            ImageEffects.effect22(touchImage4);
            ImageEffects.effect22(touchImage5);
            ImageEffects.effect22(touchImage6);
            ImageEffects.effect22(touchImage7);
            ImageEffects.effect22(touchImage8);
            ImageEffects.effect22(touchImage9);

        }
    }

    /**
     * Passes progress unchanged to each cell's setInnerMargin, so the meaning and scale of the
     * value are whatever TouchImageView gives it.
     */
    public void applyInnerMargin(int progress) {
        touchImage1.setInnerMargin(progress);
        touchImage2.setInnerMargin(progress);
        touchImage3.setInnerMargin(progress);
        touchImage4.setInnerMargin(progress);
        touchImage5.setInnerMargin(progress);
        touchImage6.setInnerMargin(progress);
        touchImage7.setInnerMargin(progress);
        touchImage8.setInnerMargin(progress);
        touchImage9.setInnerMargin(progress);

    }

    /**
     * position is used as a drawable resource id, not as an index into a list. The color becomes
     * the view's background, drawn behind the image.
     */
    public void setBackgroundImage(int position, int color) {
        background.setImageResource(position);
        background.setBackgroundColor(color);
    }

    /**
     * Same as setBackgroundImage, but for a bitmap already in memory instead of a resource id.
     */
    public void setBackgroundBitmap(Bitmap bitmap, int color) {
        background.setImageBitmap(bitmap);
        background.setBackgroundColor(color);
    }

    /**
     * Puts a margin of position / 2 pixels on all four sides of the cell container; integer
     * division makes 30 and 31 both give 15. The cast needs the container's parent to be a
     * FrameLayout, since other layout params would throw ClassCastException.
     */
    public void setContainerMargin(int position) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) container.getLayoutParams();
        lp.setMargins(position / 2, position / 2, position / 2, position / 2);
        // setLayoutParams is called again so the changed margins trigger a new layout pass;
        // editing lp in place alone does not request one.
        container.setLayoutParams(lp);


    }

    /**
     * Turns all nine cells by the same angle in degrees about each view's pivot. Math.abs makes a
     * negative value turn the same way as its positive, e.g. -45 and 45 both give 45 degrees.
     */
    public void applyRotation(int position) {
        int color = Math.abs(position);
        touchImage1.setRotation(color);
        touchImage2.setRotation(color);
        touchImage3.setRotation(color);
        touchImage4.setRotation(color);
        touchImage5.setRotation(color);
        touchImage6.setRotation(color);
        touchImage7.setRotation(color);
        touchImage8.setRotation(color);
        touchImage9.setRotation(color);

    }




    /**
     * Every cell runs this for each event of a drag. Returning true for ACTION_DRAG_STARTED keeps
     * the view receiving the rest of that drag, and for ACTION_DROP it reports the drop as
     * accepted.
     */
    @Override
    public boolean onDrag(View v, DragEvent event) {
        // Only ACTION_DROP does work; the other actions break out to the shared return.
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                break;
            case DragEvent.ACTION_DRAG_ENTERED:
                break;
            case DragEvent.ACTION_DRAG_EXITED:
                break;
            case DragEvent.ACTION_DROP:
                // Dropped: swap the dragged image with this one
                ImageView current = (ImageView) v;

                // The local state is the DragData that LongPressDragListener passed to startDrag,
                // so it is only set for drags started inside this activity; the cast assumes every
                // drag reaching these cells began with a long press here.
                DragData dragData = (DragData) event.getLocalState();
                // source is the pressed cell and current is the cell dropped on; dropping a cell
                // on itself passes the same view as both.
                final ImageView source = (ImageView) dragData.view;

                // swapDrawables exchanges the two cells using the source's current drawable. Its
                // result is cast to Uri and passed on so the dropped-on cell gets the matching
                // image reference.
                CollageUtils.swapTags(source, v, (Uri) CollageUtils.swapDrawables(current, source, source.getDrawable(), v));

                break;
            case DragEvent.ACTION_DRAG_ENDED:
                break;
            default:
                break;
        }
        return true;

    }


    /**
     * Attached to each cell by onCreateView; a long press begins a system drag of the pressed
     * view.
     */
    public final class LongPressDragListener implements View.OnLongClickListener {
        public LongPressDragListener() {
            super();
        }

        @Override
        public boolean onLongClick(View v) {
            // The shadow is drawn from the pressed view itself, so a copy of the cell follows the
            // finger.
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);

            // The empty plain-text ClipData is there only because startDrag needs one; onDrag
            // reads the view from the local state instead. With flags 0 the drag is not offered to
            // other windows or apps.
            v.startDrag(ClipData.newPlainText("", ""),
                    shadowBuilder,
                    new DragData(v), // Custom object about the view
                    0);

            // Returning true consumes the long press, so the click listener does not also open the
            // editor when the finger lifts.
            return true;
        }
    }

    /**
     * Carries the dragged view as the drag's local state; being an inner class, each instance also
     * holds a reference to this fragment.
     */
    public class DragData {
        public View view;

        public DragData(View view) {
            this.view = view;
        }
    }



    /**
     * Only calls super; nothing is reloaded when the fragment returns to the front.
     */
    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Handles the return from ImageEditActivity. It needs both RESULT_OK and request code 20, the
     * code onClick uses; a canceled edit leaves the cells, the lists and the static fields as they
     * were.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            // Applies the edit only while isImageEdited is set. Clearing the flag below means a
            // second result is ignored until something else sets it again.
            if (CollageEditingActivity.isImageEdited) {
                // savedImagePath is the name onClick wrote before launching the editor, e.g. a tap
                // on the fifth cell sets "img5", so this chain updates index 4 and touchImage5. A
                // name outside img1 to img9, such as the empty string left by an earlier result,
                // matches no branch.
                if (CollageEditingActivity.savedImagePath.equals("img1")) {

                    // The cell's Uri is replaced in three places that must stay in step: the
                    // shared list, the cell's shown image and its tag, which the next tap and drag
                    // read.
                    imageUris.set(0, CollageEditingActivity.outputUri);
                    touchImage1.setImageURI(CollageEditingActivity.outputUri);
                    touchImage1.setTag(CollageEditingActivity.outputUri);
                    // Cleared here so a later result cannot apply again to this cell by its name.
                    CollageEditingActivity.savedImagePath = "";
                    // Any filter from applyEffect is removed from the new image, so the edited
                    // picture shows unfiltered even after an effect was chosen for all cells.
                    ImageEffects.clearEffect(touchImage1);
                    // Hands the name "img1", 0, the shared collageImages list and index 0 to
                    // CollageUtils.setImageSlot.
                    CollageUtils.setImageSlot("img1", 0, CollageEditingActivity.collageImages, 0);


                } else if (CollageEditingActivity.savedImagePath.equals("img2")) {
                    imageUris.set(1, CollageEditingActivity.outputUri);
                    touchImage2.setImageURI(CollageEditingActivity.outputUri);
                    touchImage2.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.clearEffect(touchImage2);
                    // Replaces index 1 of the shared collageImages list with a new ImageSlot built
                    // from the cell name and 0; the list must already hold at least two entries or
                    // set throws IndexOutOfBoundsException. The branches for cells three to nine
                    // follow the same pattern at indices 2 to 8.
                    CollageEditingActivity.collageImages.set(1, new ImageSlot("img2", 0));


                } else if (CollageEditingActivity.savedImagePath.equals("img3")) {
                    imageUris.set(2, CollageEditingActivity.outputUri);
                    touchImage3.setImageURI(CollageEditingActivity.outputUri);
                    touchImage3.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.clearEffect(touchImage3);
                    CollageEditingActivity.collageImages.set(2, new ImageSlot("img3", 0));


                } else if (CollageEditingActivity.savedImagePath.equals("img4")) {
                    imageUris.set(3, CollageEditingActivity.outputUri);
                    touchImage4.setImageURI(CollageEditingActivity.outputUri);
                    touchImage4.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.clearEffect(touchImage4);
                    CollageEditingActivity.collageImages.set(3, new ImageSlot("img4", 0));

                } else if (CollageEditingActivity.savedImagePath.equals("img5")) {
                    imageUris.set(4, CollageEditingActivity.outputUri);
                    touchImage5.setImageURI(CollageEditingActivity.outputUri);
                    touchImage5.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.clearEffect(touchImage5);
                    CollageEditingActivity.collageImages.set(4, new ImageSlot("img5", 0));


                } else if (CollageEditingActivity.savedImagePath.equals("img6")) {
                    imageUris.set(5, CollageEditingActivity.outputUri);
                    touchImage6.setImageURI(CollageEditingActivity.outputUri);
                    touchImage6.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.clearEffect(touchImage6);
                    CollageEditingActivity.collageImages.set(5, new ImageSlot("img6", 0));


                } else if (CollageEditingActivity.savedImagePath.equals("img7")) {
                    imageUris.set(6, CollageEditingActivity.outputUri);
                    touchImage7.setImageURI(CollageEditingActivity.outputUri);
                    touchImage7.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.clearEffect(touchImage7);
                    CollageEditingActivity.collageImages.set(6, new ImageSlot("img7", 0));


                } else if (CollageEditingActivity.savedImagePath.equals("img8")) {
                    imageUris.set(7, CollageEditingActivity.outputUri);
                    touchImage8.setImageURI(CollageEditingActivity.outputUri);
                    touchImage8.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.clearEffect(touchImage8);
                    CollageEditingActivity.collageImages.set(7, new ImageSlot("img8", 0));


                } else if (CollageEditingActivity.savedImagePath.equals("img9")) {
                    imageUris.set(8, CollageEditingActivity.outputUri);
                    touchImage9.setImageURI(CollageEditingActivity.outputUri);
                    touchImage9.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.clearEffect(touchImage9);
                    // The ninth cell writes index 8, so collageImages needs nine entries for this
                    // branch to succeed.
                    CollageEditingActivity.collageImages.set(8, new ImageSlot("img9", 0));


                }
                // Reset whether or not a branch matched, so the flag is false after any result
                // with code 20 that arrived while it was set.
                CollageEditingActivity.isImageEdited = false;
            }


        }




    }

    /**
     * Opens the single-image editor for the tapped cell. The Intent carries no extras, so the
     * static fields written before startActivityForResult are the only link from this tap to the
     * result handler.
     */
    @Override
    public void onClick(View view) {
        Intent intent;

        // Cells are told apart by view id; a view with any other id reaching this listener does
        // nothing.
        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.savedImagePath = "img1";
                // The tag is the cell's current Uri, set in onCreateView and updated by drops and
                // by finished edits.
                CollageEditingActivity.outputUri = (Uri) touchImage1.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                // Called on the fragment rather than the activity, so the result comes back to
                // this fragment's onActivityResult with code 20.
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.savedImagePath = "img2";
                CollageEditingActivity.outputUri = (Uri) touchImage2.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.savedImagePath = "img3";
                CollageEditingActivity.outputUri = (Uri) touchImage3.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.savedImagePath = "img4";
                CollageEditingActivity.outputUri = (Uri) touchImage4.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image5:
                CollageEditingActivity.savedImagePath = "img5";
                CollageEditingActivity.outputUri = (Uri) touchImage5.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image6:
                CollageEditingActivity.savedImagePath = "img6";
                CollageEditingActivity.outputUri = (Uri) touchImage6.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image7:
                CollageEditingActivity.savedImagePath = "img7";
                CollageEditingActivity.outputUri = (Uri) touchImage7.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image8:
                CollageEditingActivity.savedImagePath = "img8";
                CollageEditingActivity.outputUri = (Uri) touchImage8.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image9:
                CollageEditingActivity.savedImagePath = "img9";
                CollageEditingActivity.outputUri = (Uri) touchImage9.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;


        }
    }


}
