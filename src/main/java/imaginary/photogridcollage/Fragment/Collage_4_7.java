/*
 * Shows a four-photo collage built from the fragment_collage_4_7 layout. onCreateView puts the
 * first four picked images into four TouchImageView slots through Picasso and keeps each slot's
 * Uri in its tag. The public setters restyle all four slots together: background, margins,
 * rotation, corners and effects. A tap stores the slot's name and Uri in CollageEditingActivity
 * statics and opens ImageEditActivity with request code 20. When the editor returns,
 * onActivityResult uses those statics to update the right slot, the shared Uri list and
 * collageImages. Dragging one slot onto another exchanges their images and tags through
 * CollageUtils.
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

public class Collage_4_7 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * setBackgroundImageAndColor sets both this view's image resource and its background color, so
     * the color shows wherever the image is transparent or absent.
     */
    public ImageView backgroundImage;

    /**
     * The four photo slots. Each slot's tag holds its current Uri, which the tap, result and drop
     * handlers read or replace.
     */
    public TouchImageView image1, image2, image3, image4;

    /**
     * setContainerMargin casts this view's layout params to FrameLayout.LayoutParams, so its
     * direct parent must be a FrameLayout.
     */
    public LinearLayout containerLayout;

    /**
     * The field is static, so all instances of this fragment share one list. It is pointed at the
     * picker's list in onCreateView, and entries 0 to 3 are replaced in onActivityResult.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();

    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the framework adds the returned view to the container. The
        // container is still passed so that the root's layout params resolve.
        rootView = inflater.inflate(R.layout.fragment_collage_4_7, container, false);

        // Only the reference is copied, so while both fields name the same list, edits through
        // imageUris are also visible through ImagePickerActivity.selectedImageUris. Indexes 0 to 3
        // are read below, so the list needs at least four entries.
        imageUris = ImagePickerActivity.selectedImageUris;

        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);

        //initialize background image
        backgroundImage = rootView.findViewById(R.id.iv_Background);

        //initialize layout images
        image1 = rootView.findViewById(R.id.iv_Image1);
        // A long press starts a drag through DragStartListener, a plain tap goes to onClick, and
        // onDrag makes every slot a drop target.
        image1.setOnLongClickListener(new DragStartListener());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        // Drawing is clipped to the view's outline, so content stays inside the slot's outline
        // shape.
        image1.setClipToOutline(true);

        image2 = rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new DragStartListener());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setClipToOutline(true);

        image3 = rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new DragStartListener());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setClipToOutline(true);

        image4 = rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new DragStartListener());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setClipToOutline(true);

        //load selected images into layout
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // Each Uri's string form is used directly as a file path. The image is scaled to fit
        // inside 700 by 700 with its aspect ratio kept: 1000 by 2000 loads as 350 by 700.
        request1.resize(700, 700).centerInside();
        // The add icon shows during loading, and no_image replaces it if the file cannot be read
        // or decoded.
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // Loading is asynchronous with no callback, so the slot may still show its placeholder
        // after onCreateView returns.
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

        //store current uri into the images tag
        image1.setTag(imageUris.get(0));
        // Tags are set from the list regardless of the load result, so a slot whose file failed
        // still has a Uri to edit or drag.
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));
        image4.setTag(imageUris.get(3));


        return rootView;

    }

    //background image and color
    public void setBackgroundImageAndColor(int images, int color) {
        backgroundImage.setImageResource(images);
        backgroundImage.setBackgroundColor(color);
    }

    //container margin
    public void setContainerMargin(int margin) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        // Each edge gets half the input: 50 gives 25. Odd values round down, so 51 also gives 25.
        lp.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        // Setting the params back requests a layout pass, so the new margin is applied.
        containerLayout.setLayoutParams(lp);
    }

    //image rotation
    public void applyRotation(int angle) {
        // Negative angles are made positive: -90 becomes 90. All four slots get the same angle,
        // and each turns about its own pivot.
        float absAngle = Math.abs(angle); // Ensure only non-negative angles are set
        image1.setRotation(absAngle);
        image2.setRotation(absAngle);
        image3.setRotation(absAngle);
        image4.setRotation(absAngle);
    }

    //image margin
    public void applyInnerMargin(int margin) {
        // The value reaches each slot unscaled, unlike the halved container margin and the
        // quartered corner radius.
        image1.setInnerMargin(margin);
        image2.setInnerMargin(margin);
        image3.setInnerMargin(margin);
        image4.setInnerMargin(margin);
    }

    //round corner to images
    public void applyCornerRadius(int radius) {
        // Integer division by four: 12 gives 3, and inputs from 0 to 3 give 0.
        image1.setCORNER_RADIUS(radius / 4);
        image2.setCORNER_RADIUS(radius / 4);
        image3.setCORNER_RADIUS(radius / 4);
        image4.setCORNER_RADIUS(radius / 4);
    }

    //image effects
    public void applyLayoutEffect(int effectPosition) {
        // Positions 0 to 22 each select one ImageEffects call, applied to the four slots in turn.
        // Position 0 resets. Any other number matches no branch, and the slots keep their current
        // state.
        if (effectPosition == 0) {
            // No Effect
            ImageEffects.resetEffect(image1);
            ImageEffects.resetEffect(image2);
            ImageEffects.resetEffect(image3);
            ImageEffects.resetEffect(image4);
        } else if (effectPosition == 1) {
            // Blur Effect
            ImageEffects.applyEffect1(image1);
            ImageEffects.applyEffect1(image2);
            ImageEffects.applyEffect1(image3);
            ImageEffects.applyEffect1(image4);
        } else if (effectPosition == 2) {
            // Grayscale Effect
            ImageEffects.applyEffect2(image1);
            ImageEffects.applyEffect2(image2);
            ImageEffects.applyEffect2(image3);
            ImageEffects.applyEffect2(image4);
        } else if (effectPosition == 3) {
            // Sepia Effect
            ImageEffects.applyEffect3(image1);
            ImageEffects.applyEffect3(image2);
            ImageEffects.applyEffect3(image3);
            ImageEffects.applyEffect3(image4);
        } else if (effectPosition == 4) {
            // Invert Effect
            ImageEffects.applyEffect4(image1);
            ImageEffects.applyEffect4(image2);
            ImageEffects.applyEffect4(image3);
            ImageEffects.applyEffect4(image4);
        } else if (effectPosition == 5) {
            // Sharpen Effect
            ImageEffects.applyEffect5(image1);
            ImageEffects.applyEffect5(image2);
            ImageEffects.applyEffect5(image3);
            ImageEffects.applyEffect5(image4);
        } else if (effectPosition == 6) {
            // Vignette Effect
            ImageEffects.applyEffect6(image1);
            ImageEffects.applyEffect6(image2);
            ImageEffects.applyEffect6(image3);
            ImageEffects.applyEffect6(image4);
        } else if (effectPosition == 7) {
            // Emboss Effect
            ImageEffects.applyEffect7(image1);
            ImageEffects.applyEffect7(image2);
            ImageEffects.applyEffect7(image3);
            ImageEffects.applyEffect7(image4);
        } else if (effectPosition == 8) {
            // Posterize Effect
            ImageEffects.applyEffect8(image1);
            ImageEffects.applyEffect8(image2);
            ImageEffects.applyEffect8(image3);
            ImageEffects.applyEffect8(image4);
        } else if (effectPosition == 9) {
            // Solarize Effect
            ImageEffects.applyEffect9(image1);
            ImageEffects.applyEffect9(image2);
            ImageEffects.applyEffect9(image3);
            ImageEffects.applyEffect9(image4);
        } else if (effectPosition == 10) {
            // Warm Filter Effect
            ImageEffects.applyEffect10(image1);
            ImageEffects.applyEffect10(image2);
            ImageEffects.applyEffect10(image3);
            ImageEffects.applyEffect10(image4);
        } else if (effectPosition == 11) {
            // Cool Filter Effect
            ImageEffects.applyEffect11(image1);
            ImageEffects.applyEffect11(image2);
            ImageEffects.applyEffect11(image3);
            ImageEffects.applyEffect11(image4);
        } else if (effectPosition == 12) {
            // Contrast Effect
            ImageEffects.applyEffect12(image1);
            ImageEffects.applyEffect12(image2);
            ImageEffects.applyEffect12(image3);
            ImageEffects.applyEffect12(image4);
        } else if (effectPosition == 13) {
            // Brightness Effect
            ImageEffects.applyEffect13(image1);
            ImageEffects.applyEffect13(image2);
            ImageEffects.applyEffect13(image3);
            ImageEffects.applyEffect13(image4);
        } else if (effectPosition == 14) {
            // Saturation Effect
            ImageEffects.applyEffect14(image1);
            ImageEffects.applyEffect14(image2);
            ImageEffects.applyEffect14(image3);
            ImageEffects.applyEffect14(image4);
        } else if (effectPosition == 15) {
            // Hue Effect
            ImageEffects.applyEffect15(image1);
            ImageEffects.applyEffect15(image2);
            ImageEffects.applyEffect15(image3);
            ImageEffects.applyEffect15(image4);
        } else if (effectPosition == 16) {
            // Noise Effect
            ImageEffects.applyEffect16(image1);
            ImageEffects.applyEffect16(image2);
            ImageEffects.applyEffect16(image3);
            ImageEffects.applyEffect16(image4);
        } else if (effectPosition == 17) {
            // Pixelate Effect
            ImageEffects.applyEffect17(image1);
            ImageEffects.applyEffect17(image2);
            ImageEffects.applyEffect17(image3);
            ImageEffects.applyEffect17(image4);
        } else if (effectPosition == 18) {
            // Mosaic Effect
            ImageEffects.applyEffect18(image1);
            ImageEffects.applyEffect18(image2);
            ImageEffects.applyEffect18(image3);
            ImageEffects.applyEffect18(image4);
        } else if (effectPosition == 19) {
            // Glow Effect
            ImageEffects.applyEffect19(image1);
            ImageEffects.applyEffect19(image2);
            ImageEffects.applyEffect19(image3);
            ImageEffects.applyEffect19(image4);
        } else if (effectPosition == 20) {
            // Duotone Effect
            ImageEffects.applyEffect20(image1);
            ImageEffects.applyEffect20(image2);
            ImageEffects.applyEffect20(image3);
            ImageEffects.applyEffect20(image4);
        } else if (effectPosition == 21) {
            // Tint Filter Effect
            ImageEffects.applyEffect21(image1);
            ImageEffects.applyEffect21(image2);
            ImageEffects.applyEffect21(image3);
            ImageEffects.applyEffect21(image4);
        } else if (effectPosition == 22) {
            // Fade Filter Effect
            ImageEffects.applyEffect22(image1);
            ImageEffects.applyEffect22(image2);
            ImageEffects.applyEffect22(image3);
            ImageEffects.applyEffect22(image4);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 20 matches onClick. If the result is not OK, isImageEdited and
        // savedImagePath are left unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            // The editor's result is read from CollageEditingActivity statics, not from the
            // returned Intent. isImageEdited is cleared after any OK result, whether or not a slot
            // branch matched.
            if (CollageEditingActivity.isImageEdited) {
                // The slot name written by onClick selects one branch, which updates imageUris,
                // the view, the tag and collageImages at one index. Slot one goes through
                // CollageUtils.setImageSlot, while slots two to four set a new ImageSlot directly.
                // An empty or unknown name changes nothing.
                if (CollageEditingActivity.savedImagePath.equals("img1")) {

                    //store this uri into the current position on image tag
                    imageUris.set(0, CollageEditingActivity.outputUri);

                    //store edited image uri into layout
                    image1.setImageURI(CollageEditingActivity.outputUri);
                    // The tag is moved to the new Uri so that a later tap or drag uses the edited
                    // file.
                    image1.setTag(CollageEditingActivity.outputUri);

                    //reset img position
                    CollageEditingActivity.savedImagePath = "";

                    // reset filters & effects
                    ImageEffects.resetEffect(image1);

                    //store slot position
                    CollageUtils.setImageSlot("img1", 0, CollageEditingActivity.collageImages, 0);
                } else if (CollageEditingActivity.savedImagePath.equals("img2")) {

                    //store this uri into the current position on image tag
                    imageUris.set(1, CollageEditingActivity.outputUri);

                    //store edited image uri into layout
                    image2.setImageURI(CollageEditingActivity.outputUri);
                    // Same steps as slot one, at index 1 in both lists.
                    image2.setTag(CollageEditingActivity.outputUri);
                    //reset img position
                    CollageEditingActivity.savedImagePath = "";

                    // reset filters & effects
                    ImageEffects.resetEffect(image2);

                    //store slot position
                    CollageEditingActivity.collageImages.set(1, new ImageSlot("img2", 0));
                } else if (CollageEditingActivity.savedImagePath.equals("img3")) {

                    //store this uri into the current position on image tag
                    imageUris.set(2, CollageEditingActivity.outputUri);

                    //store edited image uri into layout
                    image3.setImageURI(CollageEditingActivity.outputUri);
                    // Same steps, at index 2 in both lists.
                    image3.setTag(CollageEditingActivity.outputUri);
                    //reset img position
                    CollageEditingActivity.savedImagePath = "";

                    // reset filters & effects
                    ImageEffects.resetEffect(image3);

                    //store slot position
                    CollageEditingActivity.collageImages.set(2, new ImageSlot("img3", 0));
                } else if (CollageEditingActivity.savedImagePath.equals("img4")) {

                    //store this uri into the current position on image tag
                    imageUris.set(3, CollageEditingActivity.outputUri);

                    //store edited image uri into layout
                    image4.setImageURI(CollageEditingActivity.outputUri);
                    // Same steps, at index 3 in both lists.
                    image4.setTag(CollageEditingActivity.outputUri);
                    //reset img position
                    CollageEditingActivity.savedImagePath = "";


                    // reset filters & effects
                    ImageEffects.resetEffect(image4);

                    //store slot position
                    CollageEditingActivity.collageImages.set(3, new ImageSlot("img4", 0));
                }
            }
            //set the image edited flag to false
            CollageEditingActivity.isImageEdited = false;
        }
    }

    @Override
    public void onClick(View view) {
        // If the id belongs to none of the four slots, the intent stays null and nothing is
        // launched.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.iv_Image1:
                // Both statics must be written before the editor starts. The slot name is what
                // onActivityResult matches on, and outputUri starts as the slot's current Uri.
                CollageEditingActivity.savedImagePath = "img1";

                // The tag comes from onCreateView, onActivityResult or swapTags. Casting it to Uri
                // fails if it holds any other type.
                CollageEditingActivity.outputUri = (Uri) image1.getTag();

                intent = new Intent(getActivity(), ImageEditActivity.class);
                // Using the fragment's startActivityForResult sends the result back to this
                // fragment's onActivityResult.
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
        }
    }

    /**
     * One instance is attached to each slot in onCreateView, and it starts the drag for that slot.
     */
    public final class DragStartListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            // Start the drag operation on long press
            ClipData data = ClipData.newPlainText("", ""); // No actual data is needed for in-app drag operations
            // The drag shadow is built from the pressed view.
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
            // The ClipData carries nothing; the dragged slot travels as the DragSource local
            // state, which only drag events in the same activity can read. Flags of 0 give a plain
            // drag.
            v.startDrag(data, shadowBuilder, new DragSource(v), 0);
            // Returning true consumes the long press, so the editor does not also open.
            return true;
        }
    }

    // To keep track of the dragged view
    public class DragSource {
        /**
         * The slot the drag started from, which onDrag uses as the swap source.
         */
        public View view;

        public DragSource(View view) {
            this.view = view;
        }
    }

    @Override
    public boolean onDrag(View view, DragEvent event) {
        // Only ACTION_DROP is handled; every other action just returns true.
        int action = event.getAction();
        switch (action) {
            // The slot receiving the drop is the target, and the long-pressed slot from the local
            // state is the source.
            case DragEvent.ACTION_DROP:
                // Handle the drop event
                ImageView targetImageView = (ImageView) view;
                // The local state must be the DragSource from DragStartListener. A drag started
                // elsewhere carries none.
                DragSource source = (DragSource) event.getLocalState();
                ImageView sourceImageView = (ImageView) source.view;

                // Get the drawable of the source ImageView
                Drawable sourceDrawable = sourceImageView.getDrawable();

                // Resolve the uri to place into the target
                Uri sourceUri = (Uri) CollageUtils.swapDrawables(targetImageView, sourceImageView, sourceDrawable, view);

                // The target receives the resolved Uri. The exchange between the two slots is done
                // by CollageUtils.swapDrawables.
                CollageUtils.swapTags(sourceImageView, view, sourceUri);
                break;
        }

        // Answering true to every event, including ACTION_DRAG_STARTED, keeps the slot eligible to
        // receive the drop.
        return true;

    }

    @Override
    public void onResume() {
        // Nothing beyond the default, so the slots are not reloaded from imageUris when the
        // fragment resumes.
        super.onResume();
    }
}
