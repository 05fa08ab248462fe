/*
 * Shows a collage of five pictures and lets the user edit, restyle and rearrange them.
 * onCreateView fills five TouchImageView slots from the picker's shared Uri list and stores each
 * slot's Uri in its view tag. The public setters apply one value to all five slots at once: corner
 * radius, effect, inner margin, rotation, and container margin or background. A tap stores the
 * slot name and Uri in static fields of CollageEditingActivity before launching ImageEditActivity,
 * and onActivityResult reads them back to write the edited Uri into that slot. A long press starts
 * a drag, and dropping on another slot swaps the two pictures and their tags.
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
import unnamed.ImageEffects;
import unnamed.ImageSlot;
import com.squareup.picasso.RequestCreator;

/**
 * Acts as its own click and drag listener for all five slots, so onClick and onDrag tell the slots
 * apart by view id or by the views passed in.
 */
public class Collage_5_9 extends Fragment implements View.OnClickListener, View.OnDragListener
{
    /**
     * Its layout params are cast to FrameLayout.LayoutParams in setContainerMargin, so it must sit
     * directly inside a FrameLayout.
     */
    public LinearLayout containerLayout;
    public View rootView;

    public ImageView imgBackground;

    /**
     * Slots one to five match indexes 0 to 4 of imagePath and collageImages, and the names "img1"
     * to "img5" in savedImagePath.
     */
    public TouchImageView img1;
    public TouchImageView img2;
    public TouchImageView img3;
    public TouchImageView img4;
    public TouchImageView img5;

    /**
     * Static, so every instance of this fragment shares it; onCreateView replaces it with a
     * reference to the picker's list rather than a copy, so set() calls here change that list too.
     */
    public static ArrayList<Uri> imagePath = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_collage_5_9, container, false);

        // From here on the list must hold at least five entries, or the get(4) calls below throw
        // IndexOutOfBoundsException.
        imagePath = ImagePickerActivity.selectedImageUris;

        containerLayout = (LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);
        imgBackground = (ImageView) rootView.findViewById(R.id.iv_Background);

        // Each slot is wired the same way: long press starts a drag, a tap opens the editor, and
        // the fragment accepts drops on it; clipping to the outline keeps drawing inside the
        // view's outline.
        img1 = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
        img1.setOnLongClickListener(new DragStartListener());
        img1.setOnClickListener(this);
        img1.setOnDragListener(this);
        img1.setClipToOutline(true);

        img2 = (TouchImageView) rootView.findViewById(R.id.iv_Image2);
        img2.setOnLongClickListener(new DragStartListener());
        img2.setOnClickListener(this);
        img2.setOnDragListener(this);
        img2.setClipToOutline(true);

        img3 = (TouchImageView) rootView.findViewById(R.id.iv_Image3);
        img3.setOnLongClickListener(new DragStartListener());
        img3.setOnClickListener(this);
        img3.setOnDragListener(this);
        img3.setClipToOutline(true);

        img4 = (TouchImageView) rootView.findViewById(R.id.iv_Image4);
        img4.setOnLongClickListener(new DragStartListener());
        img4.setOnClickListener(this);
        img4.setOnDragListener(this);
        img4.setClipToOutline(true);

        img5 = (TouchImageView) rootView.findViewById(R.id.iv_Image5);
        img5.setOnLongClickListener(new DragStartListener());
        img5.setOnClickListener(this);
        img5.setOnDragListener(this);
        img5.setClipToOutline(true);


        // Each Uri's string form is used as a file path; the image is scaled to fit within 700 by
        // 700 keeping its aspect ratio, shows ic_add while loading and no_image if loading fails,
        // and no callback is passed.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imagePath.get(0).toString()));
        request1.resize(700, 700).centerInside();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        request1.into(img1, null);

        RequestCreator request2 = Picasso.with(getActivity()).load(new File(imagePath.get(1).toString()));
        request2.resize(700, 700).centerInside();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(img2, null);

        RequestCreator request3 = Picasso.with(getActivity()).load(new File(imagePath.get(2).toString()));
        request3.resize(700, 700).centerInside();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(img3, null);

        RequestCreator request4 = Picasso.with(getActivity()).load(new File(imagePath.get(3).toString()));
        request4.resize(700, 700).centerInside();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(img4, null);

        RequestCreator request5 = Picasso.with(getActivity()).load(new File(imagePath.get(4).toString()));
        request5.resize(700, 700).centerInside();
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        request5.into(img5, null);


        // The tag carries each slot's current Uri; onClick reads it back as a Uri and a drop swaps
        // it, so it must stay in step with the picture shown.
        img1.setTag(imagePath.get(0));
        img2.setTag(imagePath.get(1));
        img3.setTag(imagePath.get(2));
        img4.setTag(imagePath.get(3));
        img5.setTag(imagePath.get(4));

        return rootView;
    }

    public void setCornerRadius(int i)
    {
        // The division is integer division done before the float conversion, so 10 gives 2.0 and
        // any value from 0 to 3 gives 0.
        float radPx = i / 4;

        img1.setCORNER_RADIUS(radPx);
        img2.setCORNER_RADIUS(radPx);
        img3.setCORNER_RADIUS(radPx);
        img4.setCORNER_RADIUS(radPx);
        img5.setCORNER_RADIUS(radPx);
    }

    public void applyEffect(int i)
    {
        // Values 0 to 22 select one effect applied to all five slots, with 0 calling effectNone;
        // any other value leaves the slots unchanged.
        if(i == 0)
        {
            ImageEffects.effectNone(img1);
            ImageEffects.effectNone(img2);
            ImageEffects.effectNone(img3);
            ImageEffects.effectNone(img4);
            ImageEffects.effectNone(img5);
        }
        else if (i == 1)
        {
            ImageEffects.effect1(img1);
            ImageEffects.effect1(img2);
            ImageEffects.effect1(img3);
            ImageEffects.effect1(img4);
            ImageEffects.effect1(img5);
        }
        else if (i == 2)
        {
            ImageEffects.effect2(img1);
            ImageEffects.effect2(img2);
            ImageEffects.effect2(img3);
            ImageEffects.effect2(img4);
            ImageEffects.effect2(img5);
        }
        else if (i == 3)
        {
            ImageEffects.effect3(img1);
            ImageEffects.effect3(img2);
            ImageEffects.effect3(img3);
            ImageEffects.effect3(img4);
            ImageEffects.effect3(img5);
        }
        else if (i == 4)
        {
            ImageEffects.effect4(img1);
            ImageEffects.effect4(img2);
            ImageEffects.effect4(img3);
            ImageEffects.effect4(img4);
            ImageEffects.effect4(img5);
        }
        else if (i == 5)
        {
            ImageEffects.effect5(img1);
            ImageEffects.effect5(img2);
            ImageEffects.effect5(img3);
            ImageEffects.effect5(img4);
            ImageEffects.effect5(img5);
        }
        else if (i == 6)
        {
            ImageEffects.effect6(img1);
            ImageEffects.effect6(img2);
            ImageEffects.effect6(img3);
            ImageEffects.effect6(img4);
            ImageEffects.effect6(img5);
        }
        else if (i == 7)
        {
            ImageEffects.effect7(img1);
            ImageEffects.effect7(img2);
            ImageEffects.effect7(img3);
            ImageEffects.effect7(img4);
            ImageEffects.effect7(img5);
        }
        else if (i == 8)
        {
            ImageEffects.effect8(img1);
            ImageEffects.effect8(img2);
            ImageEffects.effect8(img3);
            ImageEffects.effect8(img4);
            ImageEffects.effect8(img5);
        }
        else if (i == 9)
        {
            ImageEffects.effect9(img1);
            ImageEffects.effect9(img2);
            ImageEffects.effect9(img3);
            ImageEffects.effect9(img4);
            ImageEffects.effect9(img5);
        }
        else if (i == 10)
        {
            ImageEffects.effect10(img1);
            ImageEffects.effect10(img2);
            ImageEffects.effect10(img3);
            ImageEffects.effect10(img4);
            ImageEffects.effect10(img5);
        }
        else if (i == 11)
        {
            ImageEffects.effect11(img1);
            ImageEffects.effect11(img2);
            ImageEffects.effect11(img3);
            ImageEffects.effect11(img4);
            ImageEffects.effect11(img5);
        }
        else if (i == 12)
        {
            ImageEffects.effect12(img1);
            ImageEffects.effect12(img2);
            ImageEffects.effect12(img3);
            ImageEffects.effect12(img4);
            ImageEffects.effect12(img5);
        }
        else if (i == 13)
        {
            ImageEffects.effect13(img1);
            ImageEffects.effect13(img2);
            ImageEffects.effect13(img3);
            ImageEffects.effect13(img4);
            ImageEffects.effect13(img5);
        }
        else if (i == 14)
        {
            ImageEffects.effect14(img1);
            ImageEffects.effect14(img2);
            ImageEffects.effect14(img3);
            ImageEffects.effect14(img4);
            ImageEffects.effect14(img5);
        }
        else if (i == 15)
        {
            ImageEffects.effect15(img1);
            ImageEffects.effect15(img2);
            ImageEffects.effect15(img3);
            ImageEffects.effect15(img4);
            ImageEffects.effect15(img5);
        }
        else if (i == 16)
        {
            ImageEffects.effect16(img1);
            ImageEffects.effect16(img2);
            ImageEffects.effect16(img3);
            ImageEffects.effect16(img4);
            ImageEffects.effect16(img5);
        }
        else if (i == 17)
        {
            ImageEffects.effect17(img1);
            ImageEffects.effect17(img2);
            ImageEffects.effect17(img3);
            ImageEffects.effect17(img4);
            ImageEffects.effect17(img5);
        }
        else if (i == 18)
        {
            ImageEffects.effect18(img1);
            ImageEffects.effect18(img2);
            ImageEffects.effect18(img3);
            ImageEffects.effect18(img4);
            ImageEffects.effect18(img5);
        }
        else if (i == 19)
        {
            ImageEffects.effect19(img1);
            ImageEffects.effect19(img2);
            ImageEffects.effect19(img3);
            ImageEffects.effect19(img4);
            ImageEffects.effect19(img5);
        }
        else if (i == 20)
        {
            ImageEffects.effect20(img1);
            ImageEffects.effect20(img2);
            ImageEffects.effect20(img3);
            ImageEffects.effect20(img4);
            ImageEffects.effect20(img5);
        }
        else if (i == 21)
        {
            ImageEffects.effect21(img1);
            ImageEffects.effect21(img2);
            ImageEffects.effect21(img3);
            ImageEffects.effect21(img4);
            ImageEffects.effect21(img5);
        }
        else if (i == 22)
        {
            ImageEffects.effect22(img1);
            ImageEffects.effect22(img2);
            ImageEffects.effect22(img3);
            ImageEffects.effect22(img4);
            ImageEffects.effect22(img5);
        }
    }

    public void setInnerMargin(int i)
    {
        // Unlike setContainerMargin, the value is passed on without halving.
        img1.setInnerMargin(i);
        img2.setInnerMargin(i);
        img3.setInnerMargin(i);
        img4.setInnerMargin(i);
        img5.setInnerMargin(i);
    }

    public void setImageAndBackground(int i, int j)
    {
        // i is used as a drawable resource id and j as a color, so the color shows behind the
        // image and wherever it is transparent.
        imgBackground.setImageResource(i);
        imgBackground.setBackgroundColor(j);
    }

    public void setContainerMargin(int i)
    {
        // Each side gets half the value by integer division, so 15 gives a margin of 7 on all four
        // sides; the params are set again so the layout picks up the change.
        FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        p.setMargins(i / 2, i / 2, i / 2, i / 2);
        containerLayout.setLayoutParams(p);
    }

    public void setImageRotation(int i)
    {
        // Math.abs makes a negative value rotate the same way as its positive, so -30 and 30 both
        // give 30 degrees, and all five slots get the same angle.
        img1.setRotation(Math.abs(i));
        img2.setRotation(Math.abs(i));
        img3.setRotation(Math.abs(i));
        img4.setRotation(Math.abs(i));
        img5.setRotation(Math.abs(i));
    }

    /**
     * Carries the view that started the drag through DragEvent.getLocalState, which the drop
     * handler uses as the source slot.
     */
    public class DragLocalState
    {
        public View view;

        public DragLocalState(View view)
        {
            this.view = view;
        }
    }

    public final class DragStartListener implements View.OnLongClickListener
    {

        @Override
        public boolean onLongClick(View v)
        {
            // The clip data is empty because the source view travels in the local state; returning
            // true consumes the long press, so no click fires when it is released.
            v.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(v), new DragLocalState(v), 0);
            return true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 20 matches the one onClick uses. Results are handled only while
        // CollageEditingActivity.isImageEdited is true, and the flag is cleared below, so only one
        // result is applied until other code sets it again.
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.isImageEdited)
        {
            // Each branch matches the slot name stored by onClick, writes the edited Uri into the
            // shared list, view and tag, and records an ImageSlot for that name with 0; if no name
            // matches, only the flag below is cleared.
            if (CollageEditingActivity.savedImagePath.equals("img1"))
            {
                imagePath.set(0, CollageEditingActivity.outputUri);

                img1.setImageURI(CollageEditingActivity.outputUri);
                img1.setTag(CollageEditingActivity.outputUri);

                // Emptying the name means a later result cannot match any slot until onClick
                // stores a new one.
                CollageEditingActivity.savedImagePath = "";
                // The effect is reset because the edited image replaces whatever the slot showed.
                ImageEffects.effectNone(img1);
                CollageUtils.setImageSlot("img1", 0, CollageEditingActivity.collageImages, 0);
            }
            else if (CollageEditingActivity.savedImagePath.equals("img2"))
            {
                imagePath.set(1, CollageEditingActivity.outputUri);
                img2.setImageURI(CollageEditingActivity.outputUri);
                img2.setTag(CollageEditingActivity.outputUri);

                CollageEditingActivity.savedImagePath = "";

                ImageEffects.effectNone(img2);
                CollageEditingActivity.collageImages.set(1, new ImageSlot("img2", 0));
            }
            else if (CollageEditingActivity.savedImagePath.equals("img3"))
            {
                imagePath.set(2, CollageEditingActivity.outputUri);
                img3.setImageURI(CollageEditingActivity.outputUri);
                img3.setTag(CollageEditingActivity.outputUri);

                CollageEditingActivity.savedImagePath = "";

                ImageEffects.effectNone(img3);
                CollageEditingActivity.collageImages.set(2, new ImageSlot("img3", 0));
            }
            else if (CollageEditingActivity.savedImagePath.equals("img4"))
            {
                imagePath.set(3, CollageEditingActivity.outputUri);
                img4.setImageURI(CollageEditingActivity.outputUri);
                img4.setTag(CollageEditingActivity.outputUri);

                CollageEditingActivity.savedImagePath = "";

                ImageEffects.effectNone(img4);
                CollageEditingActivity.collageImages.set(3, new ImageSlot("img4", 0));
            }
            else if (CollageEditingActivity.savedImagePath.equals("img5"))
            {
                imagePath.set(4, CollageEditingActivity.outputUri);
                img5.setImageURI(CollageEditingActivity.outputUri);
                img5.setTag(CollageEditingActivity.outputUri);

                CollageEditingActivity.savedImagePath = "";

                ImageEffects.effectNone(img5);
                CollageEditingActivity.collageImages.set(4, new ImageSlot("img5", 0));
            }

            // Cleared whether or not a slot matched, so at most one result is applied per edit.
            CollageEditingActivity.isImageEdited = false;
        }
    }

    @Override
    public void onClick(View v)
    {
        Intent editImageIntent;

        // Each case stores the slot name and its current Uri in the static fields before launching
        // the editor, so onActivityResult can find the slot when request code 20 returns.
        switch (v.getId())
        {
            case R.id.iv_Image1:
                CollageEditingActivity.savedImagePath = "img1";
                // The tag must be a Uri here; onCreateView, onActivityResult and the swap after a
                // drop are what set it.
                CollageEditingActivity.outputUri = (Uri) img1.getTag();
                editImageIntent = new Intent(this.getActivity(), ImageEditActivity.class);
                startActivityForResult(editImageIntent, 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.savedImagePath = "img2";
                CollageEditingActivity.outputUri = (Uri) img2.getTag();
                editImageIntent = new Intent(this.getActivity(), ImageEditActivity.class);
                startActivityForResult(editImageIntent, 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.savedImagePath = "img3";
                CollageEditingActivity.outputUri = (Uri) img3.getTag();
                editImageIntent = new Intent(this.getActivity(), ImageEditActivity.class);
                startActivityForResult(editImageIntent, 20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.savedImagePath = "img4";
                CollageEditingActivity.outputUri = (Uri) img4.getTag();
                editImageIntent = new Intent(this.getActivity(), ImageEditActivity.class);
                startActivityForResult(editImageIntent, 20);
                break;
            case R.id.iv_Image5:
                CollageEditingActivity.savedImagePath = "img5";
                CollageEditingActivity.outputUri = (Uri) img5.getTag();
                editImageIntent = new Intent(this.getActivity(), ImageEditActivity.class);
                startActivityForResult(editImageIntent, 20);
                break;
        }
    }

    @Override
    public boolean onDrag(View v, DragEvent event)
    {
        // Returning true for ACTION_DRAG_STARTED is what keeps a view receiving the later drag
        // events, including the drop; other actions are ignored.
        switch (event.getAction())
        {
            case DragEvent.ACTION_DRAG_STARTED:
                break;
            case DragEvent.ACTION_DROP:
                // exchange the images of the dragged view and the drop target
                View view = ((DragLocalState) event.getLocalState()).view;

                // Both casts assume the drag came from one of the slots, since only they start
                // drags with a DragLocalState.
                ImageView from = (ImageView) view;
                ImageView to = (ImageView) v;

                // The source drawable is read before the swap, because the swap replaces the
                // pictures of both views.
                Drawable drawable = from.getDrawable();

                // The result is cast to a Uri and passed on to finish the swap, so swapDrawables is
                // expected to return the target's Uri.
                Uri uri = (Uri) CollageUtils.swapDrawables(to, from, drawable, v);
                // The tags are swapped after the pictures, using the Uri returned above, so each
                // slot's tag keeps naming the picture it now shows.
                CollageUtils.swapTags(from, v, uri);

                break;
        }
        // Returns true for every event, so each slot reports that it accepts the drag.
        return true;
    }

    /**
     * Only calls the superclass and reloads nothing, so slots keep the images set before the
     * fragment paused.
     */
    @Override
    public void onResume()
    {
        super.onResume();
    }
}
