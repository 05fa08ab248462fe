/*
 * Shows a six-photo collage as a Fragment and lets the user restyle, swap and edit its photos.
 * onCreateView inflates the layout, wires six TouchImageView slots for click, long-click and drag,
 * and loads the first six Uris of the picker's shared list into them with Picasso. The hosting
 * code then styles the collage through the apply methods, which forward margins, corner radius,
 * rotation, background and effects to the slots. Long-pressing a slot starts a drag whose local
 * state carries the source view, and dropping it on a slot swaps drawables and tags through
 * CollageUtils. Tapping a slot stores its name and Uri in static fields of CollageEditingActivity
 * and opens ImageEditActivity with request code 20; onActivityResult reads those same statics to
 * put the edited image into the slot, the Uri list and CollageEditingActivity.collageImages, so a
 * second tap before the result arrives overwrites the first slot's name.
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

public class Collage_6_10 extends Fragment implements View.OnClickListener, View.OnDragListener
{
    /**
     * Inflated root that onCreateView returns to the framework; every other view field is looked
     * up from it.
     */
    public View rootView;

    /**
     * Static, so every instance of this fragment shares one list. onCreateView assigns it the
     * picker's list object itself, a reference and not a copy, so the set calls in
     * onActivityResult also change ImagePickerActivity.selectedImageUris. Index i holds the Uri
     * shown in slot image(i+1).
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();

    /**
     * Outer layout that holds the slots. applyContainerMargin casts its layout params to
     * FrameLayout.LayoutParams, so its parent in the layout must be a FrameLayout or that method
     * throws ClassCastException.
     */
    public LinearLayout container;
    /**
     * Backdrop behind the slots; only applyBackground and applyBitmapBackground change it.
     */
    public ImageView background;

    /**
     * The six collage slots. Slot imageN pairs with index N-1 in imageUris and in
     * CollageEditingActivity.collageImages, and with the name "imgN" used by onClick and
     * onActivityResult. Its tag holds the Uri it currently shows.
     */
    public TouchImageView image1;
    public TouchImageView image2;
    public TouchImageView image3;
    public TouchImageView image4;
    public TouchImageView image5;
    public TouchImageView image6;

    /**
     * Android recreates fragments through a public no-argument constructor, so this one has to
     * stay public and take no arguments; all setup happens in onCreateView.
     */
    public Collage_6_10()
    {
    }

    /**
     * Inflates the layout without attaching it, since the framework attaches the returned view,
     * then wires, loads and tags the six slots. The picker list must already hold at least six
     * entries: with fewer, get throws IndexOutOfBoundsException before the view is returned, and
     * entries past the sixth are ignored.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_collage_6_10, container, false);
        // Has to run before the loads and tags below, which all read from this list.
        imageUris = ImagePickerActivity.selectedImageUris;

        this.container = (LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);

        background = (ImageView) rootView.findViewById(R.id.iv_Background);

        image1 = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
        // Each slot gets its own long-click listener, which starts drags, while the fragment
        // itself handles clicks and drop events for all six. setClipToOutline clips the slot's
        // drawing to its outline.
        image1.setOnLongClickListener(new ImageLongClickListener());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        image1.setClipToOutline(true);

        image2 = (TouchImageView) rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new ImageLongClickListener());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setClipToOutline(true);

        image3 = (TouchImageView) rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new ImageLongClickListener());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setClipToOutline(true);

        image4 = (TouchImageView) rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new ImageLongClickListener());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setClipToOutline(true);

        image5 = (TouchImageView) rootView.findViewById(R.id.iv_Image5);
        image5.setOnLongClickListener(new ImageLongClickListener());
        image5.setOnClickListener(this);
        image5.setOnDragListener(this);
        image5.setClipToOutline(true);

        image6 = (TouchImageView) rootView.findViewById(R.id.iv_Image6);
        image6.setOnLongClickListener(new ImageLongClickListener());
        image6.setOnClickListener(this);
        image6.setOnDragListener(this);
        image6.setClipToOutline(true);

        // load each picked file scaled to 700x700
        RequestCreator request1 = Picasso
                .with(getActivity())
                .load(new File(imageUris.get(0).toString()));
        // centerInside after resize scales the picture to fit within 700 by 700 while keeping its
        // aspect ratio, so a 2800x1400 photo comes out 700x350; Picasso needs the resize for
        // centerInside to apply.
        request1.resize(700, 700).centerInside();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // The load is asynchronous with no callback, so the slot may still show the placeholder
        // when onCreateView returns.
        request1.into(image1, null);

        RequestCreator request2 = Picasso
                .with(getActivity())
                .load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700).centerInside();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(image2, null);

        RequestCreator request3 = Picasso
                .with(getActivity())
                .load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700).centerInside();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(image3, null);

        RequestCreator request4 = Picasso
                .with(getActivity())
                .load(new File(imageUris.get(3).toString()));
        request4.resize(700, 700).centerInside();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(image4, null);

        RequestCreator request5 = Picasso
                .with(getActivity())
                .load(new File(imageUris.get(4).toString()));
        request5.resize(700, 700).centerInside();
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        request5.into(image5, null);

        RequestCreator request6 = Picasso
                .with(getActivity())
                .load(new File(imageUris.get(5).toString()));
        request6.resize(700, 700).centerInside();
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);
        request6.into(image6, null);

        // onClick reads these tags to tell the editor which image to open; onActivityResult and
        // drops through CollageUtils.swapTags rewrite them later.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));
        image4.setTag(imageUris.get(3));
        image5.setTag(imageUris.get(4));
        image6.setTag(imageUris.get(5));

        return rootView;
    }

    /**
     * Halves the requested margin with integer division and applies it to all four sides of the
     * container: 20 gives 10 per side and 15 gives 7. The new params take effect through
     * setLayoutParams, which also requests a layout pass.
     */
    public void applyContainerMargin(int margin)
    {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        margin /= 2;
        params.setMargins(margin, margin, margin, margin);
        container.setLayoutParams(params);
    }

    /**
     * Passes the same margin, unchanged, to each slot's own setInnerMargin; unlike the container
     * margin it is not halved.
     */
    public void applyInnerMargin(int margin)
    {
        image1.setInnerMargin(margin);
        image2.setInnerMargin(margin);
        image3.setInnerMargin(margin);
        image4.setInnerMargin(margin);
        image5.setInnerMargin(margin);
        image6.setInnerMargin(margin);
    }

    /**
     * Divides by four before applying, so 40 becomes 10 and any value from 0 to 3 becomes 0; all
     * six slots get the same radius.
     */
    public void applyCornerRadius(int radius)
    {
        radius = radius / 4;
        image1.setCORNER_RADIUS(radius);
        image2.setCORNER_RADIUS(radius);
        image3.setCORNER_RADIUS(radius);
        image4.setCORNER_RADIUS(radius);
        image5.setCORNER_RADIUS(radius);
        image6.setCORNER_RADIUS(radius);
    }

    /**
     * Sets the drawable and fills the view behind it with the color, which shows wherever the
     * drawable is transparent or does not cover the view.
     */
    public void applyBackground(int backgroundDrawableId, int backgroundColor)
    {
        background.setImageResource(backgroundDrawableId);
        background.setBackgroundColor(backgroundColor);
    }

    /**
     * Same as applyBackground but with an in-memory bitmap instead of a drawable resource id.
     */
    public void applyBitmapBackground(Bitmap bitmap, int backgroundColor)
    {
        background.setImageBitmap(bitmap);
        background.setBackgroundColor(backgroundColor);
    }

    /**
     * Negative input is mirrored to positive, so -15 and 15 both turn every slot 15 degrees
     * clockwise about its pivot; all six share one angle.
     */
    public void applyRotation(int rotation)
    {
        rotation = Math.abs(rotation);
        image1.setRotation(rotation);
        image2.setRotation(rotation);
        image3.setRotation(rotation);
        image4.setRotation(rotation);
        image5.setRotation(rotation);
        image6.setRotation(rotation);
    }

    /**
     * Mode 0 clears the effect on all six slots and modes 1 to 22 call the matching ImageEffects
     * method on each slot. Any other value matches no branch and leaves the slots as they are.
     */
    public void applyEffectMode(int effectMode)
    {
        if(effectMode == 0)
        {
            ImageEffects.clearEffect(image1);
            ImageEffects.clearEffect(image2);
            ImageEffects.clearEffect(image3);
            ImageEffects.clearEffect(image4);
            ImageEffects.clearEffect(image5);
            ImageEffects.clearEffect(image6);
        }
        else if(effectMode == 1)
        {
            ImageEffects.applyEffect1(image1);
            ImageEffects.applyEffect1(image2);
            ImageEffects.applyEffect1(image3);
            ImageEffects.applyEffect1(image4);
            ImageEffects.applyEffect1(image5);
            ImageEffects.applyEffect1(image6);
        }
        else if(effectMode == 2)
        {
            ImageEffects.applyEffect2(image1);
            ImageEffects.applyEffect2(image2);
            ImageEffects.applyEffect2(image3);
            ImageEffects.applyEffect2(image4);
            ImageEffects.applyEffect2(image5);
            ImageEffects.applyEffect2(image6);
        }
        else if(effectMode == 3)
        {
            ImageEffects.applyEffect3(image1);
            ImageEffects.applyEffect3(image2);
            ImageEffects.applyEffect3(image3);
            ImageEffects.applyEffect3(image4);
            ImageEffects.applyEffect3(image5);
            ImageEffects.applyEffect3(image6);
        }
        else if(effectMode == 4)
        {
            ImageEffects.applyEffect4(image1);
            ImageEffects.applyEffect4(image2);
            ImageEffects.applyEffect4(image3);
            ImageEffects.applyEffect4(image4);
            ImageEffects.applyEffect4(image5);
            ImageEffects.applyEffect4(image6);
        }
        else if(effectMode == 5)
        {
            ImageEffects.applyEffect5(image1);
            ImageEffects.applyEffect5(image2);
            ImageEffects.applyEffect5(image3);
            ImageEffects.applyEffect5(image4);
            ImageEffects.applyEffect5(image5);
            ImageEffects.applyEffect5(image6);
        }
        else if(effectMode == 6)
        {
            ImageEffects.applyEffect6(image1);
            ImageEffects.applyEffect6(image2);
            ImageEffects.applyEffect6(image3);
            ImageEffects.applyEffect6(image4);
            ImageEffects.applyEffect6(image5);
            ImageEffects.applyEffect6(image6);
        }
        else if(effectMode == 7)
        {
            ImageEffects.applyEffect7(image1);
            ImageEffects.applyEffect7(image2);
            ImageEffects.applyEffect7(image3);
            ImageEffects.applyEffect7(image4);
            ImageEffects.applyEffect7(image5);
            ImageEffects.applyEffect7(image6);
        }
        else if(effectMode == 8)
        {
            ImageEffects.applyEffect8(image1);
            ImageEffects.applyEffect8(image2);
            ImageEffects.applyEffect8(image3);
            ImageEffects.applyEffect8(image4);
            ImageEffects.applyEffect8(image5);
            ImageEffects.applyEffect8(image6);
        }
        else if(effectMode == 9)
        {
            ImageEffects.applyEffect9(image1);
            ImageEffects.applyEffect9(image2);
            ImageEffects.applyEffect9(image3);
            ImageEffects.applyEffect9(image4);
            ImageEffects.applyEffect9(image5);
            ImageEffects.applyEffect9(image6);
        }
        else if(effectMode == 10)
        {
            ImageEffects.applyEffect10(image1);
            ImageEffects.applyEffect10(image2);
            ImageEffects.applyEffect10(image3);
            ImageEffects.applyEffect10(image4);
            ImageEffects.applyEffect10(image5);
            ImageEffects.applyEffect10(image6);
        }
        else if(effectMode == 11)
        {
            ImageEffects.applyEffect11(image1);
            ImageEffects.applyEffect11(image2);
            ImageEffects.applyEffect11(image3);
            ImageEffects.applyEffect11(image4);
            ImageEffects.applyEffect11(image5);
            ImageEffects.applyEffect11(image6);
        }
        else if(effectMode == 12)
        {
            ImageEffects.applyEffect12(image1);
            ImageEffects.applyEffect12(image2);
            ImageEffects.applyEffect12(image3);
            ImageEffects.applyEffect12(image4);
            ImageEffects.applyEffect12(image5);
            ImageEffects.applyEffect12(image6);
        }
        else if(effectMode == 13)
        {
            ImageEffects.applyEffect13(image1);
            ImageEffects.applyEffect13(image2);
            ImageEffects.applyEffect13(image3);
            ImageEffects.applyEffect13(image4);
            ImageEffects.applyEffect13(image5);
            ImageEffects.applyEffect13(image6);
        }
        else if(effectMode == 14)
        {
            ImageEffects.applyEffect14(image1);
            ImageEffects.applyEffect14(image2);
            ImageEffects.applyEffect14(image3);
            ImageEffects.applyEffect14(image4);
            ImageEffects.applyEffect14(image5);
            ImageEffects.applyEffect14(image6);
        }
        else if(effectMode == 15)
        {
            ImageEffects.applyEffect15(image1);
            ImageEffects.applyEffect15(image2);
            ImageEffects.applyEffect15(image3);
            ImageEffects.applyEffect15(image4);
            ImageEffects.applyEffect15(image5);
            ImageEffects.applyEffect15(image6);
        }
        else if(effectMode == 16)
        {
            ImageEffects.applyEffect16(image1);
            ImageEffects.applyEffect16(image2);
            ImageEffects.applyEffect16(image3);
            ImageEffects.applyEffect16(image4);
            ImageEffects.applyEffect16(image5);
            ImageEffects.applyEffect16(image6);
        }
        else if(effectMode == 17)
        {
            ImageEffects.applyEffect17(image1);
            ImageEffects.applyEffect17(image2);
            ImageEffects.applyEffect17(image3);
            ImageEffects.applyEffect17(image4);
            ImageEffects.applyEffect17(image5);
            ImageEffects.applyEffect17(image6);
        }
        else if(effectMode == 18)
        {
            ImageEffects.applyEffect18(image1);
            ImageEffects.applyEffect18(image2);
            ImageEffects.applyEffect18(image3);
            ImageEffects.applyEffect18(image4);
            ImageEffects.applyEffect18(image5);
            ImageEffects.applyEffect18(image6);
        }
        else if(effectMode == 19)
        {
            ImageEffects.applyEffect19(image1);
            ImageEffects.applyEffect19(image2);
            ImageEffects.applyEffect19(image3);
            ImageEffects.applyEffect19(image4);
            ImageEffects.applyEffect19(image5);
            ImageEffects.applyEffect19(image6);
        }
        else if(effectMode == 20)
        {
            ImageEffects.applyEffect20(image1);
            ImageEffects.applyEffect20(image2);
            ImageEffects.applyEffect20(image3);
            ImageEffects.applyEffect20(image4);
            ImageEffects.applyEffect20(image5);
            ImageEffects.applyEffect20(image6);
        }
        else if(effectMode == 21)
        {
            ImageEffects.applyEffect21(image1);
            ImageEffects.applyEffect21(image2);
            ImageEffects.applyEffect21(image3);
            ImageEffects.applyEffect21(image4);
            ImageEffects.applyEffect21(image5);
            ImageEffects.applyEffect21(image6);
        }
        else if(effectMode == 22)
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
     * Long-press handler attached to each slot; it only starts the drag, and onDrag on the target
     * slot does the swap.
     */
    public final class ImageLongClickListener implements View.OnLongClickListener
    {
        /**
         * The clip holds empty text because the source view travels in the drag's local state
         * instead. Returning true consumes the long press, so releasing it does not also fire
         * onClick and open the editor.
         */
        @Override
        public boolean onLongClick(View v)
        {
            // Instantiates the drag shadow builder.
            View.DragShadowBuilder dragShadowBuilder = new View.DragShadowBuilder(v);

            // Starts the drag, carrying the source view as local state
            v.startDrag(ClipData.newPlainText("", ""), dragShadowBuilder, new DragState(v), 0);

            return true;
        }
    }

    @Override
    public boolean onDrag(View v, DragEvent event)
    {
        // Defines a variable to store the action type for the incoming event
        final int action = event.getAction();

        // Handles each of the expected events
        switch(action)
        {
            // Accepting the start is what keeps this view receiving the rest of the drag;
            // returning false here would mean it never gets the drop.
            case DragEvent.ACTION_DRAG_STARTED:
                return true;
            // v is the slot the finger was released over, and the local state names the slot where
            // the drag began; both may be the same view.
            case DragEvent.ACTION_DROP:
                ImageView imageView = (ImageView)v;

                // Gets the view that started the drag
                ImageView draggedView = (ImageView)((DragState)event.getLocalState()).view;

                // swapDrawables gets the target, the source, the source's current drawable and the
                // target again. Its return value, which must be a Uri or null for the cast to
                // succeed, goes to swapTags with the source and target.
                CollageUtils.swapTags(draggedView, v,
                        (Uri) CollageUtils.swapDrawables(imageView,
                                draggedView, draggedView.getDrawable(), v));

                // Returns true. DragEvent.getResult() will return true.
                return true;
        }

        // Other actions, such as entering, leaving or ending the drag, are accepted with no
        // handling.
        return true;
    }

    /**
     * Maps the tapped slot to its name and Uri, hands them to the editor through static fields,
     * and starts ImageEditActivity for a result.
     */
    @Override
    public void onClick(View v)
    {
        // Stays null when the id matches none of the six slots, in which case nothing is launched.
        Intent intent = null;

        switch (v.getId())
        {
            case R.id.iv_Image1:
                // savedImagePath tells onActivityResult which slot to update, and outputUri
                // carries the slot's current Uri to the editor; both are static, so they survive
                // the trip to the other activity.
                CollageEditingActivity.savedImagePath = "img1";
                CollageEditingActivity.outputUri = (Uri) image1.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.savedImagePath = "img2";
                CollageEditingActivity.outputUri = (Uri) image2.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.savedImagePath = "img3";
                CollageEditingActivity.outputUri = (Uri) image3.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.savedImagePath = "img4";
                CollageEditingActivity.outputUri = (Uri) image4.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image5:
                CollageEditingActivity.savedImagePath = "img5";
                CollageEditingActivity.outputUri = (Uri) image5.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image6:
                CollageEditingActivity.savedImagePath = "img6";
                CollageEditingActivity.outputUri = (Uri) image6.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
        }

        // onActivityResult only acts on request code 20. Calling the fragment's own
        // startActivityForResult routes the result back to this fragment's onActivityResult.
        if(intent != null)
            startActivityForResult(intent, 20);
    }

    /**
     * Puts an edited image into the slot named by savedImagePath, taking outputUri as the new
     * image. Nothing happens unless the result is OK, the request code is 20 and
     * CollageEditingActivity.isImageEdited is true.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK)
        {
            // The request code 20 must match the one passed in onClick. isImageEdited is cleared
            // at the end whether or not any slot name matched, so only the first OK result is
            // applied until something sets it back to true.
            if(requestCode == 20 && CollageEditingActivity.isImageEdited)
            {
                if (CollageEditingActivity.savedImagePath.equals("img1"))
                {
                    // Writing into the shared list also changes
                    // ImagePickerActivity.selectedImageUris, and retagging the slot makes a later
                    // tap open the edited image instead of the original.
                    this.imageUris.set(0, CollageEditingActivity.outputUri);
                    // setImageURI goes around Picasso, so the 700x700 resize and the placeholder
                    // and error drawables do not apply to an edited image.
                    image1.setImageURI(CollageEditingActivity.outputUri);
                    image1.setTag(CollageEditingActivity.outputUri);
                    // Emptying the name means a repeated result cannot match this slot again until
                    // the next tap sets it.
                    CollageEditingActivity.savedImagePath = "";

                    // Only this slot loses its effect; the other five keep the mode last applied.
                    ImageEffects.clearEffect(image1);

                    // The first slot updates its collageImages entry through CollageUtils.setImageSlot.
                    // The other slots replace their entry with a new ImageSlot built from the slot
                    // name and 0.
                    CollageUtils.setImageSlot("img1",
                            0,
                            CollageEditingActivity.collageImages,
                            0);
                }
                else if (CollageEditingActivity.savedImagePath.equals("img2"))
                {
                    this.imageUris.set(1, CollageEditingActivity.outputUri);
                    image2.setImageURI(CollageEditingActivity.outputUri);
                    image2.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";

                    ImageEffects.clearEffect(image2);

                    // Index 1 is slot image2; the branches below follow the same N-1 rule for
                    // their indexes.
                    CollageEditingActivity.collageImages.set(1,
                            new ImageSlot("img2", 0)
                    );
                }
                else if (CollageEditingActivity.savedImagePath.equals("img3"))
                {
                    this.imageUris.set(2, CollageEditingActivity.outputUri);
                    image3.setImageURI(CollageEditingActivity.outputUri);
                    image3.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";

                    ImageEffects.clearEffect(image3);

                    CollageEditingActivity.collageImages.set(2,
                            new ImageSlot("img3", 0)
                    );
                }
                else if (CollageEditingActivity.savedImagePath.equals("img4"))
                {
                    this.imageUris.set(3, CollageEditingActivity.outputUri);
                    image4.setImageURI(CollageEditingActivity.outputUri);
                    image4.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";

                    ImageEffects.clearEffect(image4);

                    CollageEditingActivity.collageImages.set(3,
                            new ImageSlot("img4", 0)
                    );
                }
                else if (CollageEditingActivity.savedImagePath.equals("img5"))
                {
                    this.imageUris.set(4, CollageEditingActivity.outputUri);
                    image5.setImageURI(CollageEditingActivity.outputUri);
                    image5.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";

                    ImageEffects.clearEffect(image5);

                    CollageEditingActivity.collageImages.set(4,
                            new ImageSlot("img5", 0)
                    );
                }
                else if(CollageEditingActivity.savedImagePath.equals("img6"))
                {
                    this.imageUris.set(5, CollageEditingActivity.outputUri);
                    image6.setImageURI(CollageEditingActivity.outputUri);
                    image6.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";

                    ImageEffects.clearEffect(image6);

                    CollageEditingActivity.collageImages.set(5,
                            new ImageSlot("img6", 0)
                    );
                }

                CollageEditingActivity.isImageEdited = false;
            }
        }
    }

    /**
     * Only defers to the framework; nothing in the collage is refreshed on resume.
     */
    @Override
    public void onResume()
    {
        super.onResume();
    }

    /**
     * Wrapper carried as the drag's local state so onDrag can recover the source view. The
     * framework hands local state only to views in the activity that started the drag.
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
