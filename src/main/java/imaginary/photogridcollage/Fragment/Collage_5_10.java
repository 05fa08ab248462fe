/*
 * A five-cell collage screen. onCreateView inflates the layout, points the static imageUris at the
 * picker's selected list, loads its first five entries into five TouchImageView cells with
 * Picasso, and stores each Uri as that cell's tag. The host calls the apply* methods to change
 * corner radius, effect, margins, background and rotation on all five cells at once. Tapping a
 * cell writes its slot name and Uri into static fields of CollageEditingActivity and opens
 * ImageEditActivity with request code 20, and onActivityResult reads those same fields back to
 * update that one cell. Long-pressing a cell starts a drag whose local state names the source
 * cell, and dropping it on another cell exchanges their drawables and tags.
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

public class Collage_5_10 extends Fragment implements View.OnClickListener, View.OnDragListener
{
    /**
     * Root of the inflated layout, kept so that it can be returned from onCreateView.
     */
    public View rootView;
    /**
     * Holds the cells. applyContainerMargin changes its margins and casts its layout params to
     * FrameLayout.LayoutParams, so the layout must place it inside a FrameLayout.
     */
    public LinearLayout container;
    /**
     * Each cell's tag holds the Uri it currently shows. onClick reads it, and onActivityResult and
     * drops replace it, so tag and image must stay paired.
     */
    public TouchImageView image1, image2, image3, image4, image5;
    /**
     * Collage backdrop, set by applyBackground and applyBackgroundBitmap.
     */
    public ImageView background;
    /**
     * Static, so it is shared by every instance. Once onCreateView runs it refers to the same list
     * object as ImagePickerActivity.selectedImageUris, so the set calls in onActivityResult change
     * that list too.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment's view is attached by the system from the
        // returned rootView.
        rootView = inflater.inflate(R.layout.fragment_collage_5_10, container, false);

        // The list must hold at least five entries, because indexes 0 to 4 are read below.
        imageUris = ImagePickerActivity.selectedImageUris;

        this.container = rootView.findViewById(R.id.fl_Container_Fragment);
        background = rootView.findViewById(R.id.iv_Background);

        // Each cell gets the same four setups. A long press starts a drag, a tap opens the editor,
        // this fragment handles drops on it, and clipping to the outline lets the view's outline
        // crop the image.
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

        // Each request opens the Uri's string form as a file path and scales the image to fit
        // within 700 by 700 while keeping its aspect ratio (centerInside). It shows ic_add while
        // loading and no_image if loading fails, and the null callback means nothing is notified
        // when it finishes.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        request1.resize(700, 700).centerInside();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        request1.into(image1, null);
        RequestCreator request2 = Picasso.with(getActivity()).load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700).centerInside();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(image2, null);
        RequestCreator request3 = Picasso.with(getActivity()).load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700).centerInside();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(image3, null);
        RequestCreator request4 = Picasso.with(getActivity()).load(new File(imageUris.get(3).toString()));
        request4.resize(700, 700).centerInside();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(image4, null);
        RequestCreator request5 = Picasso.with(getActivity()).load(new File(imageUris.get(4).toString()));
        request5.resize(700, 700).centerInside();
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        request5.into(image5, null);

        // These tags are what onClick hands to the editor as outputUri, so they must match the
        // images loaded above.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));
        image4.setTag(imageUris.get(3));
        image5.setTag(imageUris.get(4));

        return rootView;
    }

    /**
     * Gives all five cells the same radius. Because the division is done on ints, radius 10 gives
     * 2 rather than 2.5, and any radius from 0 to 3 gives 0.
     */
    public void applyCornerRadius(int radius)
    {
        // integer division before the conversion to float
        image1.setCORNER_RADIUS(radius / 4);
        image2.setCORNER_RADIUS(radius / 4);
        image3.setCORNER_RADIUS(radius / 4);
        image4.setCORNER_RADIUS(radius / 4);
        image5.setCORNER_RADIUS(radius / 4);
    }

    /**
     * Filter 0 calls clearEffect on every cell, and values 1 to 22 call the matching applyEffectN
     * on every cell. Any other value falls through all branches and leaves the cells unchanged.
     */
    public void applyEffect(int filter)
    {
        if (filter == 0)
        {
            ImageEffects.clearEffect(image1);
            ImageEffects.clearEffect(image2);
            ImageEffects.clearEffect(image3);
            ImageEffects.clearEffect(image4);
            ImageEffects.clearEffect(image5);
        }
        else if (filter == 1)
        {
            ImageEffects.applyEffect1(image1);
            ImageEffects.applyEffect1(image2);
            ImageEffects.applyEffect1(image3);
            ImageEffects.applyEffect1(image4);
            ImageEffects.applyEffect1(image5);
        }
        else if (filter == 2)
        {
            ImageEffects.applyEffect2(image1);
            ImageEffects.applyEffect2(image2);
            ImageEffects.applyEffect2(image3);
            ImageEffects.applyEffect2(image4);
            ImageEffects.applyEffect2(image5);
        }
        else if (filter == 3)
        {
            ImageEffects.applyEffect3(image1);
            ImageEffects.applyEffect3(image2);
            ImageEffects.applyEffect3(image3);
            ImageEffects.applyEffect3(image4);
            ImageEffects.applyEffect3(image5);
        }
        else if (filter == 4)
        {
            ImageEffects.applyEffect4(image1);
            ImageEffects.applyEffect4(image2);
            ImageEffects.applyEffect4(image3);
            ImageEffects.applyEffect4(image4);
            ImageEffects.applyEffect4(image5);
        }
        else if (filter == 5)
        {
            ImageEffects.applyEffect5(image1);
            ImageEffects.applyEffect5(image2);
            ImageEffects.applyEffect5(image3);
            ImageEffects.applyEffect5(image4);
            ImageEffects.applyEffect5(image5);
        }
        else if (filter == 6)
        {
            ImageEffects.applyEffect6(image1);
            ImageEffects.applyEffect6(image2);
            ImageEffects.applyEffect6(image3);
            ImageEffects.applyEffect6(image4);
            ImageEffects.applyEffect6(image5);
        }
        else if (filter == 7)
        {
            ImageEffects.applyEffect7(image1);
            ImageEffects.applyEffect7(image2);
            ImageEffects.applyEffect7(image3);
            ImageEffects.applyEffect7(image4);
            ImageEffects.applyEffect7(image5);
        }
        else if (filter == 8)
        {
            ImageEffects.applyEffect8(image1);
            ImageEffects.applyEffect8(image2);
            ImageEffects.applyEffect8(image3);
            ImageEffects.applyEffect8(image4);
            ImageEffects.applyEffect8(image5);
        }
        else if (filter == 9)
        {
            ImageEffects.applyEffect9(image1);
            ImageEffects.applyEffect9(image2);
            ImageEffects.applyEffect9(image3);
            ImageEffects.applyEffect9(image4);
            ImageEffects.applyEffect9(image5);
        }
        else if (filter == 10)
        {
            ImageEffects.applyEffect10(image1);
            ImageEffects.applyEffect10(image2);
            ImageEffects.applyEffect10(image3);
            ImageEffects.applyEffect10(image4);
            ImageEffects.applyEffect10(image5);
        }
        else if (filter == 11)
        {
            ImageEffects.applyEffect11(image1);
            ImageEffects.applyEffect11(image2);
            ImageEffects.applyEffect11(image3);
            ImageEffects.applyEffect11(image4);
            ImageEffects.applyEffect11(image5);
        }
        else if (filter == 12)
        {
            ImageEffects.applyEffect12(image1);
            ImageEffects.applyEffect12(image2);
            ImageEffects.applyEffect12(image3);
            ImageEffects.applyEffect12(image4);
            ImageEffects.applyEffect12(image5);
        }
        else if (filter == 13)
        {
            ImageEffects.applyEffect13(image1);
            ImageEffects.applyEffect13(image2);
            ImageEffects.applyEffect13(image3);
            ImageEffects.applyEffect13(image4);
            ImageEffects.applyEffect13(image5);
        }
        else if (filter == 14)
        {
            ImageEffects.applyEffect14(image1);
            ImageEffects.applyEffect14(image2);
            ImageEffects.applyEffect14(image3);
            ImageEffects.applyEffect14(image4);
            ImageEffects.applyEffect14(image5);
        }
        else if (filter == 15)
        {
            ImageEffects.applyEffect15(image1);
            ImageEffects.applyEffect15(image2);
            ImageEffects.applyEffect15(image3);
            ImageEffects.applyEffect15(image4);
            ImageEffects.applyEffect15(image5);
        }
        else if (filter == 16)
        {
            ImageEffects.applyEffect16(image1);
            ImageEffects.applyEffect16(image2);
            ImageEffects.applyEffect16(image3);
            ImageEffects.applyEffect16(image4);
            ImageEffects.applyEffect16(image5);
        }
        else if (filter == 17)
        {
            ImageEffects.applyEffect17(image1);
            ImageEffects.applyEffect17(image2);
            ImageEffects.applyEffect17(image3);
            ImageEffects.applyEffect17(image4);
            ImageEffects.applyEffect17(image5);
        }
        else if (filter == 18)
        {
            ImageEffects.applyEffect18(image1);
            ImageEffects.applyEffect18(image2);
            ImageEffects.applyEffect18(image3);
            ImageEffects.applyEffect18(image4);
            ImageEffects.applyEffect18(image5);
        }
        else if (filter == 19)
        {
            ImageEffects.applyEffect19(image1);
            ImageEffects.applyEffect19(image2);
            ImageEffects.applyEffect19(image3);
            ImageEffects.applyEffect19(image4);
            ImageEffects.applyEffect19(image5);
        }
        else if (filter == 20)
        {
            ImageEffects.applyEffect20(image1);
            ImageEffects.applyEffect20(image2);
            ImageEffects.applyEffect20(image3);
            ImageEffects.applyEffect20(image4);
            ImageEffects.applyEffect20(image5);
        }
        else if (filter == 21)
        {
            ImageEffects.applyEffect21(image1);
            ImageEffects.applyEffect21(image2);
            ImageEffects.applyEffect21(image3);
            ImageEffects.applyEffect21(image4);
            ImageEffects.applyEffect21(image5);
        }
        else if (filter == 22)
        {
            ImageEffects.applyEffect22(image1);
            ImageEffects.applyEffect22(image2);
            ImageEffects.applyEffect22(image3);
            ImageEffects.applyEffect22(image4);
            ImageEffects.applyEffect22(image5);
        }
    }

    /**
     * Passes progress unchanged to every cell, so all cells share one inner margin.
     */
    public void applyInnerMargin(int progress)
    {
        image1.setInnerMargin(progress);
        image2.setInnerMargin(progress);
        image3.setInnerMargin(progress);
        image4.setInnerMargin(progress);
        image5.setInnerMargin(progress);
    }

    /**
     * Sets the drawable resource as the image and the color as the view background. The background
     * color is drawn behind the image, so it shows wherever the image is transparent or does not
     * fill the view.
     */
    public void applyBackground(int drawable, int color)
    {
        background.setImageResource(drawable);
        background.setBackgroundColor(color);
    }

    /**
     * Same as applyBackground, but the image comes from a bitmap instead of a resource id.
     */
    public void applyBackgroundBitmap(Bitmap bitmap, int color)
    {
        background.setImageBitmap(bitmap);
        background.setBackgroundColor(color);
    }

    /**
     * Sets half of progress as the margin on each side. For example, progress 25 gives 25/2 = 12
     * on each of the four sides, because the division is done on ints.
     */
    public void applyContainerMargin(int progress)
    {
        // This cast only succeeds when the container's parent is a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) container.getLayoutParams();
        layoutParams.setMargins(progress / 2, progress / 2, progress / 2, progress / 2);
        // The params are set back on the container so that the changed margins are applied.
        container.setLayoutParams(layoutParams);
    }

    /**
     * Every cell gets the same angle, and negative values are made positive. For example, -30 and
     * 30 both rotate the cells by 30 degrees.
     */
    public void applyRotation(int progress)
    {
        image1.setRotation(Math.abs(progress));
        image2.setRotation(Math.abs(progress));
        image3.setRotation(Math.abs(progress));
        image4.setRotation(Math.abs(progress));
        image5.setRotation(Math.abs(progress));
    }

    /**
     * Only delegates to the superclass. It adds no behavior.
     */
    @Override
    public void onResume()
    {
        super.onResume();
    }

    /**
     * Only acts on RESULT_OK with request code 20, the code onClick uses.
     * CollageEditingActivity.savedImagePath, written by onClick, says which cell to update.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK)
        {
            // isImageEdited must be true for the result to be used. It is cleared at the end of
            // this block, so a second delivery is ignored until something sets it again.
            if (requestCode == 20 && CollageEditingActivity.isImageEdited)
            {
                // Each branch updates the shared list, the view's image and its tag at that cell's
                // index. It then clears savedImagePath, removes any effect from that cell, and
                // stores a new slot entry in collageImages at the same index.
                if (CollageEditingActivity.savedImagePath.equals("img1"))
                {
                    imageUris.set(0, CollageEditingActivity.outputUri);
                    image1.setImageURI(CollageEditingActivity.outputUri);
                    image1.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.clearEffect(image1);
                    // Cell 1 records its slot through CollageUtils.setImageSlot, while cells 2 to
                    // 5 set collageImages directly with a new ImageSlot(name, 0).
                    CollageUtils.setImageSlot("img1", 0, CollageEditingActivity.collageImages, 0);
                }
                else if (CollageEditingActivity.savedImagePath.equals("img2"))
                {
                    imageUris.set(1, CollageEditingActivity.outputUri);
                    image2.setImageURI(CollageEditingActivity.outputUri);
                    image2.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.clearEffect(image2);
                    CollageEditingActivity.collageImages.set(1, new ImageSlot("img2", 0));
                }
                else if (CollageEditingActivity.savedImagePath.equals("img3"))
                {
                    imageUris.set(2, CollageEditingActivity.outputUri);
                    image3.setImageURI(CollageEditingActivity.outputUri);
                    image3.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.clearEffect(image3);
                    CollageEditingActivity.collageImages.set(2, new ImageSlot("img3", 0));
                }
                else if (CollageEditingActivity.savedImagePath.equals("img4"))
                {
                    imageUris.set(3, CollageEditingActivity.outputUri);
                    image4.setImageURI(CollageEditingActivity.outputUri);
                    image4.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.clearEffect(image4);
                    CollageEditingActivity.collageImages.set(3, new ImageSlot("img4", 0));
                }
                else if (CollageEditingActivity.savedImagePath.equals("img5"))
                {
                    imageUris.set(4, CollageEditingActivity.outputUri);
                    image5.setImageURI(CollageEditingActivity.outputUri);
                    image5.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.clearEffect(image5);
                    CollageEditingActivity.collageImages.set(4, new ImageSlot("img5", 0));
                }

                // Cleared after the branches even when savedImagePath matched no cell, so an
                // unmatched result is dropped rather than kept for later.
                CollageEditingActivity.isImageEdited = false;
            }
        }
    }

    /**
     * Each case records the slot name and the cell's current Uri before starting the editor, so
     * that onActivityResult can find the cell again. The request code 20 here must match the check
     * in onActivityResult.
     */
    @Override
    public void onClick(View v)
    {
        Intent intent;

        switch (v.getId())
        {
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
        }
    }

    /**
     * Returns true for every event, which is how a view asks to keep receiving events for the
     * current drag, including ACTION_DROP. Every action other than a drop is ignored.
     */
    @Override
    public boolean onDrag(View v, DragEvent event)
    {
        final int action = event.getAction();
        switch (action)
        {
            case DragEvent.ACTION_DROP:
                // exchange the dragged image with the image it was dropped on
                ImageView source = (ImageView) ((DragState)event.getLocalState()).view;

                // v is the cell under the drop. In this file only the five cells register this
                // listener, so the cast holds.
                ImageView target = (ImageView) v;

                // The source's drawable is read here, before either view is changed, and passed to
                // swapDrawables.
                Drawable d = source.getDrawable();

                // swapDrawables exchanges the images between target and source and returns a Uri.
                // swapTags then completes the exchange on both views. Dropping a cell onto
                // itself still goes through both calls.
                CollageUtils.swapTags(source, v, (Uri) CollageUtils.swapDrawables(target, source, d, v));
                break;
        }
        return true;
    }

    /**
     * Started by a long press on any cell, and feeds onDrag through the drag's local state.
     */
    public final class LongClickDragStarter implements View.OnLongClickListener
    {
        @Override
        public boolean onLongClick(View v)
        {
            // The clip data is empty. The dragged view travels as a DragState local state, which
            // onDrag reads back on drop. The shadow is drawn from the view itself, and no drag
            // flags are set.
            v.startDrag(ClipData.newPlainText("",""), new View.DragShadowBuilder(v), new DragState(v), 0);
            // Returning true consumes the long press, so the cell's click listener does not also
            // open the editor.
            return true;
        }
    }

    /**
     * Wraps the view a drag started from, so that the drop handler can find the source cell.
     */
    public class DragState
    {
        public View view;

        public DragState(View view)
        {
            this.view = view;
        }
    }
}
