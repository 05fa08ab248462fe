/*
 * Shows a five-image collage and lets the host screen restyle it. onCreateView wires each of the
 * five TouchImageViews for three gestures and loads the first five entries of the picker's URI
 * list into them, tagging each view with its URI. A click stores the slot key and URI in static
 * fields of CollageEditingActivity and opens ImageEditActivity with request code 20.
 * onActivityResult reads those same statics back to put the edited image into the matching slot. A
 * long press starts a drag that carries the source view, and a drop hands both views to
 * CollageUtils to swap images and tags. The public apply and set methods push one style value to
 * all five images, the background or the container.
 */
package imaginary.photogridcollage.Fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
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
import com.squareup.picasso.RequestCreator;
import unnamed.ImageSlot;
import unnamed.ImageEffects;

public class Collage_5_7 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * The five collage slots, in order; index 0 to 4 of imageUris and of
     * CollageEditingActivity.collageImages belong to image1 to image5.
     */
    public TouchImageView image1;
    public TouchImageView image2;
    public TouchImageView image3;
    public TouchImageView image4;
    public TouchImageView image5;
    /**
     * Holds the slots; setContainerMargin changes its outer margins.
     */
    public LinearLayout container;
    public ImageView background;
    /**
     * Static, so it is shared by all instances; onCreateView replaces it with the picker's own
     * list reference, so set() calls in onActivityResult also change
     * ImagePickerActivity.selectedImageUris.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<Uri>();
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // parent itself.
        rootView = inflater.inflate(R.layout.fragment_collage_5_7, parent, false);
        // The list must hold at least five URIs, or the get(4) calls below throw
        // IndexOutOfBoundsException.
        imageUris = ImagePickerActivity.selectedImageUris;

        container = rootView.findViewById(R.id.fl_Container_Fragment);
        background = rootView.findViewById(R.id.iv_Background);

        image1 = rootView.findViewById(R.id.iv_Image1);
        // Each slot gets the same three roles: a long press starts a drag, a click opens the
        // editor, and the drag listener makes the slot a drop target for the others.
        // setClipToOutline keeps drawing inside the view's outline.
        image1.setOnLongClickListener(new LongClickDragListener());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        image1.setClipToOutline(true);

        image2 = rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new LongClickDragListener());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setClipToOutline(true);

        image3 = rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new LongClickDragListener());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setClipToOutline(true);

        image4 = rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new LongClickDragListener());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setClipToOutline(true);

        image5 = rootView.findViewById(R.id.iv_Image5);
        image5.setOnLongClickListener(new LongClickDragListener());
        image5.setOnClickListener(this);
        image5.setOnDragListener(this);
        image5.setClipToOutline(true);

        // The URI's string form is used as a file path. The image is scaled down to fit inside a
        // 700 by 700 box with its aspect ratio kept. The add icon shows while loading and the
        // no_image drawable if loading fails. The same steps repeat for each slot.
        RequestCreator request1 = Picasso.with(getActivity())
                .load(new File(imageUris.get(0).toString()));
        request1.resize(700, 700).centerInside();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        request1.into(image1, null);

        RequestCreator request2 = Picasso.with(getActivity())
                .load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700).centerInside();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(image2, null);

        RequestCreator request3 = Picasso.with(getActivity())
                .load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700).centerInside();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(image3, null);

        RequestCreator request4 = Picasso.with(getActivity())
                .load(new File(imageUris.get(3).toString()));
        request4.resize(700, 700).centerInside();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(image4, null);

        RequestCreator request5 = Picasso.with(getActivity())
                .load(new File(imageUris.get(4).toString()));
        request5.resize(700, 700).centerInside();
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        request5.into(image5, null);

        // Tags carry each slot's current URI; onClick reads them, and a drop swaps them along with
        // the drawables so the URI stays with the picture it describes.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));
        image4.setTag(imageUris.get(3));
        image5.setTag(imageUris.get(4));

        return rootView;
    }

    // Long Click Drag Listener For Changing The Image Position...
    public final class LongClickDragListener implements View.OnLongClickListener {
        /**
         * The ClipData is empty because the source view travels as local state in an
         * ImageDragState. Returning true consumes the long press, so releasing the finger does not
         * also fire onClick and open the editor.
         */
        @Override
        public boolean onLongClick(View v) {
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
            v.startDrag(data, shadowBuilder, new ImageDragState(v), 0);

            return true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results with RESULT_OK and request code 20, the code used in onClick, are handled.
        // Anything else, including a cancelled edit, leaves the collage unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        // When Saved Image After Effects From Another Activity Then Get The Url
        // OF That Image And Add It To Current Collage Image Position.

        if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            // Even with RESULT_OK, nothing happens unless the editor set this flag. The flag is
            // cleared at the end so a later result cannot apply the same edit twice.
            if (CollageEditingActivity.isImageEdited) {

                // savedImagePath still holds the key that onClick stored, so it picks which slot
                // receives outputUri. If it matches none of img1 to img5, no slot changes but the
                // flag is still cleared.
                if (CollageEditingActivity.savedImagePath.equals("img1")) {
                    // The URI list, the displayed image and the tag are all updated, so a later
                    // click or drag sees the edited file. The key is then emptied and effect 0 is
                    // applied to the new image. The slot's entry in collageImages gets a fresh
                    // ImageSlot with its key and 0; the other branches do the same with their own
                    // index.
                    imageUris.set(0, CollageEditingActivity.outputUri);
                    image1.setImageURI(CollageEditingActivity.outputUri);
                    image1.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.applyEffect0(image1);
                    CollageUtils.setImageSlot("img1", 0, CollageEditingActivity.collageImages, 0);
                } else if (CollageEditingActivity.savedImagePath.equals("img2")) {
                    imageUris.set(1, CollageEditingActivity.outputUri);
                    image2.setImageURI(CollageEditingActivity.outputUri);
                    image2.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.applyEffect0(image2);
                    CollageEditingActivity.collageImages.set(1, new ImageSlot("img2", 0));
                } else if (CollageEditingActivity.savedImagePath.equals("img3")) {
                    imageUris.set(2, CollageEditingActivity.outputUri);
                    image3.setImageURI(CollageEditingActivity.outputUri);
                    image3.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.applyEffect0(image3);
                    CollageEditingActivity.collageImages.set(2, new ImageSlot("img3", 0));
                } else if (CollageEditingActivity.savedImagePath.equals("img4")) {
                    imageUris.set(3, CollageEditingActivity.outputUri);
                    image4.setImageURI(CollageEditingActivity.outputUri);
                    image4.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.applyEffect0(image4);
                    CollageEditingActivity.collageImages.set(3, new ImageSlot("img4", 0));
                } else if (CollageEditingActivity.savedImagePath.equals("img5")) {
                    imageUris.set(4, CollageEditingActivity.outputUri);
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

    @Override
    public void onClick(View v) {
        // Each slot records its key and current URI in the CollageEditingActivity statics before
        // the editor starts, and onActivityResult later reads them back. A click from any other
        // view id does nothing.
        switch (v.getId()) {

            case R.id.iv_Image1:

                CollageEditingActivity.savedImagePath = "img1";
                // The tag was stored as a Uri in onCreateView or onActivityResult, so the cast
                // matches what was put there.
                CollageEditingActivity.outputUri = (Uri) image1.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);

                break;

            case R.id.iv_Image2:

                CollageEditingActivity.savedImagePath = "img2";
                CollageEditingActivity.outputUri = (Uri) image2.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;

            case R.id.iv_Image3:

                CollageEditingActivity.savedImagePath = "img3";
                CollageEditingActivity.outputUri = (Uri) image3.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;

            case R.id.iv_Image4:

                CollageEditingActivity.savedImagePath = "img4";
                CollageEditingActivity.outputUri = (Uri) image4.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;

            case R.id.iv_Image5:

                CollageEditingActivity.savedImagePath = "img5";
                CollageEditingActivity.outputUri = (Uri) image5.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;
        }
    }

    // If User Long Press On Image And Drag And Drop On Another Image.
    @Override
    public boolean onDrag(View v, DragEvent e) {
        // True is returned for every action, including ACTION_DRAG_STARTED, so every slot stays
        // registered for the rest of the drag and can accept the drop. Only ACTION_DROP does any
        // work.
        switch (e.getAction()) {

            case DragEvent.ACTION_DRAG_STARTED:
                break;

            case DragEvent.ACTION_DRAG_ENTERED:
                break;

            case DragEvent.ACTION_DRAG_EXITED:
                break;

            case DragEvent.ACTION_DROP:
                // v is the slot under the finger and v2 is the slot the drag began from. Both can
                // be the same view when an image is dropped back on itself.
                ImageView v1 = (ImageView) v;
                // The local state is an ImageDragState only when the drag was started by
                // LongClickDragListener.
                ImageDragState state = (ImageDragState) e.getLocalState();
                ImageView v2 = state.imageView;
                // The source drawable is read before CollageUtils changes either view, so it still
                // shows the dragged image.
                android.graphics.drawable.Drawable dropped = v2.getDrawable();
                // The value returned from the drawable swap is cast to Uri and passed, with both
                // views, to swapTags.
                Uri droppedUri = (Uri) CollageUtils.swapDrawables(v1, v2, dropped, v);
                CollageUtils.swapTags(v2, v, droppedUri);
                break;

            case DragEvent.ACTION_DRAG_ENDED:
                break;

            default:
                break;
        }
        return true;
    }

    // For Passing Current ImageView In OnDrag Method...
    public class ImageDragState {
        /**
         * The view that was long-pressed, recorded when the drag starts and read back on drop.
         */
        public ImageView imageView;

        public ImageDragState(View v) {
            imageView = (ImageView) v;
        }
    }

    @Override
    public void onResume() {
        // Adds nothing to the superclass behaviour.
        super.onResume();
    }

    // This Function For Setting Corner Radius To Collage Image.
    public void applyCornerRadius(int corner) {
        // The division is done in int before the value becomes a float, so fractions are lost;
        // corner 10 gives 10 / 4 = 2, so a radius of 2.0, and corner 3 gives 0.
        float radius = corner / 4;
        image1.setCORNER_RADIUS(radius);
        image2.setCORNER_RADIUS(radius);
        image3.setCORNER_RADIUS(radius);
        image4.setCORNER_RADIUS(radius);
        image5.setCORNER_RADIUS(radius);
    }

    // This Function For Selecting Filter Of Collage Image.
    public void applyFilter(int filter) {

        // Values 0 to 22 each choose the matching applyEffectN, applied to all five slots alike.
        // Any other value leaves every image unchanged.
        if (filter == 0) {
            ImageEffects.applyEffect0(image1);
            ImageEffects.applyEffect0(image2);
            ImageEffects.applyEffect0(image3);
            ImageEffects.applyEffect0(image4);
            ImageEffects.applyEffect0(image5);
        } else if (filter == 1) {
            ImageEffects.applyEffect1(image1);
            ImageEffects.applyEffect1(image2);
            ImageEffects.applyEffect1(image3);
            ImageEffects.applyEffect1(image4);
            ImageEffects.applyEffect1(image5);
        } else if (filter == 2) {
            ImageEffects.applyEffect2(image1);
            ImageEffects.applyEffect2(image2);
            ImageEffects.applyEffect2(image3);
            ImageEffects.applyEffect2(image4);
            ImageEffects.applyEffect2(image5);
        } else if (filter == 3) {
            ImageEffects.applyEffect3(image1);
            ImageEffects.applyEffect3(image2);
            ImageEffects.applyEffect3(image3);
            ImageEffects.applyEffect3(image4);
            ImageEffects.applyEffect3(image5);
        } else if (filter == 4) {
            ImageEffects.applyEffect4(image1);
            ImageEffects.applyEffect4(image2);
            ImageEffects.applyEffect4(image3);
            ImageEffects.applyEffect4(image4);
            ImageEffects.applyEffect4(image5);
        } else if (filter == 5) {
            ImageEffects.applyEffect5(image1);
            ImageEffects.applyEffect5(image2);
            ImageEffects.applyEffect5(image3);
            ImageEffects.applyEffect5(image4);
            ImageEffects.applyEffect5(image5);
        } else if (filter == 6) {
            ImageEffects.applyEffect6(image1);
            ImageEffects.applyEffect6(image2);
            ImageEffects.applyEffect6(image3);
            ImageEffects.applyEffect6(image4);
            ImageEffects.applyEffect6(image5);
        } else if (filter == 7) {
            ImageEffects.applyEffect7(image1);
            ImageEffects.applyEffect7(image2);
            ImageEffects.applyEffect7(image3);
            ImageEffects.applyEffect7(image4);
            ImageEffects.applyEffect7(image5);
        } else if (filter == 8) {
            ImageEffects.applyEffect8(image1);
            ImageEffects.applyEffect8(image2);
            ImageEffects.applyEffect8(image3);
            ImageEffects.applyEffect8(image4);
            ImageEffects.applyEffect8(image5);
        } else if (filter == 9) {
            ImageEffects.applyEffect9(image1);
            ImageEffects.applyEffect9(image2);
            ImageEffects.applyEffect9(image3);
            ImageEffects.applyEffect9(image4);
            ImageEffects.applyEffect9(image5);
        } else if (filter == 10) {
            ImageEffects.applyEffect10(image1);
            ImageEffects.applyEffect10(image2);
            ImageEffects.applyEffect10(image3);
            ImageEffects.applyEffect10(image4);
            ImageEffects.applyEffect10(image5);
        } else if (filter == 11) {
            ImageEffects.applyEffect11(image1);
            ImageEffects.applyEffect11(image2);
            ImageEffects.applyEffect11(image3);
            ImageEffects.applyEffect11(image4);
            ImageEffects.applyEffect11(image5);
        } else if (filter == 12) {
            ImageEffects.applyEffect12(image1);
            ImageEffects.applyEffect12(image2);
            ImageEffects.applyEffect12(image3);
            ImageEffects.applyEffect12(image4);
            ImageEffects.applyEffect12(image5);
        } else if (filter == 13) {
            ImageEffects.applyEffect13(image1);
            ImageEffects.applyEffect13(image2);
            ImageEffects.applyEffect13(image3);
            ImageEffects.applyEffect13(image4);
            ImageEffects.applyEffect13(image5);
        } else if (filter == 14) {
            ImageEffects.applyEffect14(image1);
            ImageEffects.applyEffect14(image2);
            ImageEffects.applyEffect14(image3);
            ImageEffects.applyEffect14(image4);
            ImageEffects.applyEffect14(image5);
        } else if (filter == 15) {
            ImageEffects.applyEffect15(image1);
            ImageEffects.applyEffect15(image2);
            ImageEffects.applyEffect15(image3);
            ImageEffects.applyEffect15(image4);
            ImageEffects.applyEffect15(image5);
        } else if (filter == 16) {
            ImageEffects.applyEffect16(image1);
            ImageEffects.applyEffect16(image2);
            ImageEffects.applyEffect16(image3);
            ImageEffects.applyEffect16(image4);
            ImageEffects.applyEffect16(image5);
        } else if (filter == 17) {
            ImageEffects.applyEffect17(image1);
            ImageEffects.applyEffect17(image2);
            ImageEffects.applyEffect17(image3);
            ImageEffects.applyEffect17(image4);
            ImageEffects.applyEffect17(image5);
        } else if (filter == 18) {
            ImageEffects.applyEffect18(image1);
            ImageEffects.applyEffect18(image2);
            ImageEffects.applyEffect18(image3);
            ImageEffects.applyEffect18(image4);
            ImageEffects.applyEffect18(image5);
        } else if (filter == 19) {
            ImageEffects.applyEffect19(image1);
            ImageEffects.applyEffect19(image2);
            ImageEffects.applyEffect19(image3);
            ImageEffects.applyEffect19(image4);
            ImageEffects.applyEffect19(image5);
        } else if (filter == 20) {
            ImageEffects.applyEffect20(image1);
            ImageEffects.applyEffect20(image2);
            ImageEffects.applyEffect20(image3);
            ImageEffects.applyEffect20(image4);
            ImageEffects.applyEffect20(image5);
        } else if (filter == 21) {
            ImageEffects.applyEffect21(image1);
            ImageEffects.applyEffect21(image2);
            ImageEffects.applyEffect21(image3);
            ImageEffects.applyEffect21(image4);
            ImageEffects.applyEffect21(image5);
        } else if (filter == 22) {
            ImageEffects.applyEffect22(image1);
            ImageEffects.applyEffect22(image2);
            ImageEffects.applyEffect22(image3);
            ImageEffects.applyEffect22(image4);
            ImageEffects.applyEffect22(image5);
        }
    }

    // This Function For Setting Background Of Collage.
    public void setBackgroundStyle(int background_style, int color) {
        // background_style is a drawable resource id shown in the background view. The colour
        // fills that view's own background behind the drawable.
        background.setImageResource(background_style);
        background.setBackgroundColor(color);
    }

    // This Function For Applying Rotation To Collage Image.
    public void applyRotation(int currentProgress) {
        // The sign of the progress is dropped, so -30 and 30 both rotate each slot 30 degrees
        // around its own pivot. All five slots get the same angle.
        float rotation = Math.abs(currentProgress);
        image1.setRotation(rotation);
        image2.setRotation(rotation);
        image3.setRotation(rotation);
        image4.setRotation(rotation);
        image5.setRotation(rotation);
    }

    // This Function For Setting Margin Of Collage.
    public void setContainerMargin(int margin) {
        // The cast requires the container to sit in a FrameLayout, since its layout params must be
        // FrameLayout.LayoutParams.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        // Only half the value is used, on each of the four sides; a margin of 20 gives 10 on every
        // edge, and an odd 15 gives 7.
        margin /= 2;
        params.setMargins(margin, margin, margin, margin);
        // Setting the params again makes the change take effect and requests a new layout.
        container.setLayoutParams(params);
    }

    public void applyInnerMargin(int margin) {
        // Unlike setContainerMargin, the value goes unchanged to each slot.
        image1.setInnerMargin(margin);
        image2.setInnerMargin(margin);
        image3.setInnerMargin(margin);
        image4.setInnerMargin(margin);
        image5.setInnerMargin(margin);
    }
}
