/*
 * Builds a five-image collage screen and lets the user edit, rearrange and restyle its images.
 * onCreateView loads the first five picked URIs into five TouchImageViews and stores each URI as
 * that view's tag. Tapping an image opens ImageEditActivity. The slot key and URI travel through
 * static fields of CollageEditingActivity, and onActivityResult reads them back to replace that
 * slot's image. Long-pressing starts a drag that carries the source view, and dropping it on
 * another image swaps their drawables and tags through CollageUtils. The public apply and set
 * methods push one margin, radius, rotation, filter or background value to all five images or the
 * container.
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
import unnamed.ImageEffects;
import unnamed.ImageSlot;
import com.squareup.picasso.RequestCreator;

public class Collage_5_13 extends Fragment implements View.OnClickListener, View.OnDragListener {
    /**
     * Static list shared by every instance of this fragment. onCreateView points it at the
     * picker's own list, so the set calls in onActivityResult change that same list.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    public LinearLayout container;
    public ImageView background;
    public TouchImageView image1;
    public TouchImageView image2;
    public TouchImageView image3;
    public TouchImageView image4;
    public TouchImageView image5;
    public View rootView;

    /**
     * Long-click handler that turns a long press on any of the five images into a drag. The
     * pressed view is wrapped in a DragData as the drag's local state.
     */
    public final class DragStartListener implements View.OnLongClickListener {
        DragStartListener() {
        }

        @Override // android.view.View.OnLongClickListener
        public boolean onLongClick(View v) {
            // The clip data is empty because onDrag never reads it; it reads only the local state.
            // The last argument, flags 0, starts a drag that stays within this app.
            v.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(v), new DragData(v), 0);
            // Returning true consumes the long press, so the click listener does not also fire and
            // open the editor.
            return true;
        }
    }

    @Override // android.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The final false leaves attaching to the parent to the fragment framework; inflating with
        // true here would add the view twice.
        this.rootView = inflater.inflate(R.layout.fragment_collage_5_13, container, false);
        // Assigns a reference, not a copy. This fragment needs at least five entries here; with
        // fewer, the get calls below throw IndexOutOfBoundsException.
        imageUris = ImagePickerActivity.selectedImageUris;
        this.container = (LinearLayout) this.rootView.findViewById(R.id.fl_Container_Fragment);
        this.background = (ImageView) this.rootView.findViewById(R.id.iv_Background);
        this.image1 = (TouchImageView) this.rootView.findViewById(R.id.iv_Image1);
        // Each image gets the same three listeners, for long press, tap and drop. So any image can
        // be dragged, tapped to edit, or serve as a drop target.
        this.image1.setOnLongClickListener(new DragStartListener());
        this.image1.setOnClickListener(this);
        this.image1.setOnDragListener(this);
        // Clips drawing to the view's outline, so content stays inside the view's shaped bounds.
        this.image1.setClipToOutline(true);
        this.image2 = (TouchImageView) this.rootView.findViewById(R.id.iv_Image2);
        this.image2.setOnLongClickListener(new DragStartListener());
        this.image2.setOnClickListener(this);
        this.image2.setOnDragListener(this);
        this.image2.setClipToOutline(true);
        this.image3 = (TouchImageView) this.rootView.findViewById(R.id.iv_Image3);
        this.image3.setOnLongClickListener(new DragStartListener());
        this.image3.setOnClickListener(this);
        this.image3.setOnDragListener(this);
        this.image3.setClipToOutline(true);
        this.image4 = (TouchImageView) this.rootView.findViewById(R.id.iv_Image4);
        this.image4.setOnLongClickListener(new DragStartListener());
        this.image4.setOnClickListener(this);
        this.image4.setOnDragListener(this);
        this.image4.setClipToOutline(true);
        this.image5 = (TouchImageView) this.rootView.findViewById(R.id.iv_Image5);
        this.image5.setOnLongClickListener(new DragStartListener());
        this.image5.setOnClickListener(this);
        this.image5.setOnDragListener(this);
        this.image5.setClipToOutline(true);
        // Each URI's string form is treated as a plain file path. If no readable file exists at
        // that path, Picasso shows the no_image drawable instead of failing.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // Decodes at most 700 by 700 pixels, keeping the aspect ratio. For example, a 4000 by 3000
        // photo loads as 700 by 525.
        request1.resize(700, 700).centerInside();
        // ic_add is shown while the file loads in the background. The requests run asynchronously,
        // so the views may still show the placeholder when this method returns.
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // The null callback means nothing reacts when a load finishes or fails.
        request1.into(this.image1, null);
        RequestCreator request2 = Picasso.with(getActivity()).load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700).centerInside();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(this.image2, null);
        RequestCreator request3 = Picasso.with(getActivity()).load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700).centerInside();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(this.image3, null);
        RequestCreator request4 = Picasso.with(getActivity()).load(new File(imageUris.get(3).toString()));
        request4.resize(700, 700).centerInside();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(this.image4, null);
        RequestCreator request5 = Picasso.with(getActivity()).load(new File(imageUris.get(4).toString()));
        request5.resize(700, 700).centerInside();
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        request5.into(this.image5, null);
        // Each view's tag holds its current URI. onClick reads the tag to tell the editor which
        // image to open, and drops swap tags so each tag keeps following its picture.
        this.image1.setTag(imageUris.get(0));
        this.image2.setTag(imageUris.get(1));
        this.image3.setTag(imageUris.get(2));
        this.image4.setTag(imageUris.get(3));
        this.image5.setTag(imageUris.get(4));
        return this.rootView;
    }

    @Override // android.app.Fragment
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 20 is the request code used in onClick. isImageEdited gates
        // the update, and it is cleared below so a repeated delivery of the same result does
        // nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.isImageEdited) {
            // savedImagePath holds the key that onClick stored, such as "img3". It selects which
            // list index, view and slot entry to replace.
            if (CollageEditingActivity.savedImagePath.equals("img1")) {
                // Updates the shared list so later reads see the edited image at the same index.
                imageUris.set(0, CollageEditingActivity.outputUri);
                // Loaded directly instead of through Picasso, so the edited image is not resized
                // to 700 by 700.
                this.image1.setImageURI(CollageEditingActivity.outputUri);
                this.image1.setTag(CollageEditingActivity.outputUri);
                // Clearing the key stops a later result from matching this slot again.
                CollageEditingActivity.savedImagePath = "";
                // Clears any filter so the edited image is shown without an effect.
                ImageEffects.clearFilter(this.image1);
                // Resets slot 0's entry in the activity's image list. The other branches do the
                // same by calling set directly with an ImageSlot built from the same key and 0.
                CollageUtils.setImageSlot("img1", 0, CollageEditingActivity.collageImages, 0);
            } else if (CollageEditingActivity.savedImagePath.equals("img2")) {
                imageUris.set(1, CollageEditingActivity.outputUri);
                this.image2.setImageURI(CollageEditingActivity.outputUri);
                this.image2.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.clearFilter(this.image2);
                CollageEditingActivity.collageImages.set(1, new ImageSlot("img2", 0));
            } else if (CollageEditingActivity.savedImagePath.equals("img3")) {
                imageUris.set(2, CollageEditingActivity.outputUri);
                this.image3.setImageURI(CollageEditingActivity.outputUri);
                this.image3.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.clearFilter(this.image3);
                CollageEditingActivity.collageImages.set(2, new ImageSlot("img3", 0));
            } else if (CollageEditingActivity.savedImagePath.equals("img4")) {
                imageUris.set(3, CollageEditingActivity.outputUri);
                this.image4.setImageURI(CollageEditingActivity.outputUri);
                this.image4.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.clearFilter(this.image4);
                CollageEditingActivity.collageImages.set(3, new ImageSlot("img4", 0));
            } else if (CollageEditingActivity.savedImagePath.equals("img5")) {
                imageUris.set(4, CollageEditingActivity.outputUri);
                this.image5.setImageURI(CollageEditingActivity.outputUri);
                this.image5.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.clearFilter(this.image5);
                CollageEditingActivity.collageImages.set(4, new ImageSlot("img5", 0));
            }
            // Reset after whichever branch ran, and also when no key matched.
            CollageEditingActivity.isImageEdited = false;
        }
    }

    @Override // android.app.Fragment
    public void onResume() {
        // Only defers to the framework; the fragment does nothing of its own on resume.
        super.onResume();
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        Intent intent;
        // Views other than the five images fall through to default and return without starting an
        // activity.
        switch (v.getId()) {
            case R.id.iv_Image1:
                // These two static fields are the hand-off to the result. onActivityResult later
                // reads the key from savedImagePath and the new image from outputUri.
                CollageEditingActivity.savedImagePath = "img1";
                // The tag, not imageUris, supplies the URI. After a drag swap the tag reflects the
                // picture now shown in this view.
                CollageEditingActivity.outputUri = (Uri) this.image1.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.savedImagePath = "img2";
                CollageEditingActivity.outputUri = (Uri) this.image2.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.savedImagePath = "img3";
                CollageEditingActivity.outputUri = (Uri) this.image3.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.savedImagePath = "img4";
                CollageEditingActivity.outputUri = (Uri) this.image4.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            case R.id.iv_Image5:
                CollageEditingActivity.savedImagePath = "img5";
                CollageEditingActivity.outputUri = (Uri) this.image5.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                break;
            default:
                return;
        }
        // The request code 20 must match the check in onActivityResult, or edited images are never
        // applied.
        startActivityForResult(intent, 20);
    }

    @Override // android.view.View.OnDragListener
    public boolean onDrag(View v, DragEvent event) {
        // DragEvent action 1 is ACTION_DRAG_STARTED and 3 is ACTION_DROP.
        int Action = event.getAction();
        // Only a drop does any work; entered, exited, location and ended events fall through.
        if (Action != 1 && Action == 3) {
            // v is the view under the drop, and source is the view whose long press started the
            // drag. Dropping an image onto itself passes the same view as both.
            ImageView target = (ImageView) v;
            ImageView source = (ImageView) ((DragData) event.getLocalState()).view;
            Drawable targetTempDrawable = source.getDrawable();
            // The source's current drawable and both views go to CollageUtils.swapDrawables. Its
            // return value is cast to Uri and handed with both views to swapTags, so the pictures
            // and their tags move together.
            CollageUtils.swapTags(source, v, (Uri) CollageUtils.swapDrawables(target, source, targetTempDrawable, v));
        }
        // Returning true for every event, including ACTION_DRAG_STARTED, keeps all five images
        // registered for the rest of the drag, so each one can receive the drop.
        return true;
    }

    /**
     * Passes one margin value unchanged to all five images.
     */
    public void applyInnerMargin(int margin) {
        this.image1.setInnerMargin(margin);
        this.image2.setInnerMargin(margin);
        this.image3.setInnerMargin(margin);
        this.image4.setInnerMargin(margin);
        this.image5.setInnerMargin(margin);
    }

    public void applyCornerRadius(int margin) {
        // Integer division happens before the float conversion. So 10 gives a radius of 2.0, 3
        // gives 0.0, and -6 gives -1.0, which is then passed on as is.
        float corner_radius = margin / 4;
        this.image1.setCORNER_RADIUS(corner_radius);
        this.image2.setCORNER_RADIUS(corner_radius);
        this.image3.setCORNER_RADIUS(corner_radius);
        this.image4.setCORNER_RADIUS(corner_radius);
        this.image5.setCORNER_RADIUS(corner_radius);
    }

    /**
     * Sets the container's outer margin inside its FrameLayout parent. The layout params must be
     * FrameLayout.LayoutParams, or the cast throws ClassCastException.
     */
    public void setContainerMargin(int margin) {
        FrameLayout.LayoutParams containerParams = (FrameLayout.LayoutParams) this.container.getLayoutParams();
        // Each side gets half the value, truncated: 9 gives 4 pixels on all four sides, and 1
        // gives 0.
        containerParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        // Setting the params again is what makes the view lay itself out with the new margins.
        this.container.setLayoutParams(containerParams);
    }

    /**
     * Every image gets the same angle in degrees, each rotating around its own pivot.
     */
    public void applyRotation(int margin) {
        // The sign is dropped, so -15 and 15 both rotate by 15 degrees clockwise.
        float rotation = Math.abs(margin);
        this.image1.setRotation(rotation);
        this.image2.setRotation(rotation);
        this.image3.setRotation(rotation);
        this.image4.setRotation(rotation);
        this.image5.setRotation(rotation);
    }

    /**
     * Picks one effect for all five images from the value. 0 clears any filter, and 1 to 22 apply
     * the filter with that number. Any other value, negative or above 22, leaves the images
     * unchanged.
     */
    public void applyEffect(int margin) {
        if (margin == 0) {
            ImageEffects.clearFilter(this.image1);
            ImageEffects.clearFilter(this.image2);
            ImageEffects.clearFilter(this.image3);
            ImageEffects.clearFilter(this.image4);
            ImageEffects.clearFilter(this.image5);
            return;
        }
        if (margin == 1) {
            ImageEffects.applyFilter1(this.image1);
            ImageEffects.applyFilter1(this.image2);
            ImageEffects.applyFilter1(this.image3);
            ImageEffects.applyFilter1(this.image4);
            ImageEffects.applyFilter1(this.image5);
            return;
        }
        if (margin == 2) {
            ImageEffects.applyFilter2(this.image1);
            ImageEffects.applyFilter2(this.image2);
            ImageEffects.applyFilter2(this.image3);
            ImageEffects.applyFilter2(this.image4);
            ImageEffects.applyFilter2(this.image5);
            return;
        }
        if (margin == 3) {
            ImageEffects.applyFilter3(this.image1);
            ImageEffects.applyFilter3(this.image2);
            ImageEffects.applyFilter3(this.image3);
            ImageEffects.applyFilter3(this.image4);
            ImageEffects.applyFilter3(this.image5);
            return;
        }
        if (margin == 4) {
            ImageEffects.applyFilter4(this.image1);
            ImageEffects.applyFilter4(this.image2);
            ImageEffects.applyFilter4(this.image3);
            ImageEffects.applyFilter4(this.image4);
            ImageEffects.applyFilter4(this.image5);
            return;
        }
        if (margin == 5) {
            ImageEffects.applyFilter5(this.image1);
            ImageEffects.applyFilter5(this.image2);
            ImageEffects.applyFilter5(this.image3);
            ImageEffects.applyFilter5(this.image4);
            ImageEffects.applyFilter5(this.image5);
            return;
        }
        if (margin == 6) {
            ImageEffects.applyFilter6(this.image1);
            ImageEffects.applyFilter6(this.image2);
            ImageEffects.applyFilter6(this.image3);
            ImageEffects.applyFilter6(this.image4);
            ImageEffects.applyFilter6(this.image5);
            return;
        }
        if (margin == 7) {
            ImageEffects.applyFilter7(this.image1);
            ImageEffects.applyFilter7(this.image2);
            ImageEffects.applyFilter7(this.image3);
            ImageEffects.applyFilter7(this.image4);
            ImageEffects.applyFilter7(this.image5);
            return;
        }
        if (margin == 8) {
            ImageEffects.applyFilter8(this.image1);
            ImageEffects.applyFilter8(this.image2);
            ImageEffects.applyFilter8(this.image3);
            ImageEffects.applyFilter8(this.image4);
            ImageEffects.applyFilter8(this.image5);
            return;
        }
        if (margin == 9) {
            ImageEffects.applyFilter9(this.image1);
            ImageEffects.applyFilter9(this.image2);
            ImageEffects.applyFilter9(this.image3);
            ImageEffects.applyFilter9(this.image4);
            ImageEffects.applyFilter9(this.image5);
            return;
        }
        if (margin == 10) {
            ImageEffects.applyFilter10(this.image1);
            ImageEffects.applyFilter10(this.image2);
            ImageEffects.applyFilter10(this.image3);
            ImageEffects.applyFilter10(this.image4);
            ImageEffects.applyFilter10(this.image5);
            return;
        }
        if (margin == 11) {
            ImageEffects.applyFilter11(this.image1);
            ImageEffects.applyFilter11(this.image2);
            ImageEffects.applyFilter11(this.image3);
            ImageEffects.applyFilter11(this.image4);
            ImageEffects.applyFilter11(this.image5);
            return;
        }
        if (margin == 12) {
            ImageEffects.applyFilter12(this.image1);
            ImageEffects.applyFilter12(this.image2);
            ImageEffects.applyFilter12(this.image3);
            ImageEffects.applyFilter12(this.image4);
            ImageEffects.applyFilter12(this.image5);
            return;
        }
        if (margin == 13) {
            ImageEffects.applyFilter13(this.image1);
            ImageEffects.applyFilter13(this.image2);
            ImageEffects.applyFilter13(this.image3);
            ImageEffects.applyFilter13(this.image4);
            ImageEffects.applyFilter13(this.image5);
            return;
        }
        if (margin == 14) {
            ImageEffects.applyFilter14(this.image1);
            ImageEffects.applyFilter14(this.image2);
            ImageEffects.applyFilter14(this.image3);
            ImageEffects.applyFilter14(this.image4);
            ImageEffects.applyFilter14(this.image5);
            return;
        }
        if (margin == 15) {
            ImageEffects.applyFilter15(this.image1);
            ImageEffects.applyFilter15(this.image2);
            ImageEffects.applyFilter15(this.image3);
            ImageEffects.applyFilter15(this.image4);
            ImageEffects.applyFilter15(this.image5);
            return;
        }
        if (margin == 16) {
            ImageEffects.applyFilter16(this.image1);
            ImageEffects.applyFilter16(this.image2);
            ImageEffects.applyFilter16(this.image3);
            ImageEffects.applyFilter16(this.image4);
            ImageEffects.applyFilter16(this.image5);
            return;
        }
        if (margin == 17) {
            ImageEffects.applyFilter17(this.image1);
            ImageEffects.applyFilter17(this.image2);
            ImageEffects.applyFilter17(this.image3);
            ImageEffects.applyFilter17(this.image4);
            ImageEffects.applyFilter17(this.image5);
            return;
        }
        if (margin == 18) {
            ImageEffects.applyFilter18(this.image1);
            ImageEffects.applyFilter18(this.image2);
            ImageEffects.applyFilter18(this.image3);
            ImageEffects.applyFilter18(this.image4);
            ImageEffects.applyFilter18(this.image5);
            return;
        }
        if (margin == 19) {
            ImageEffects.applyFilter19(this.image1);
            ImageEffects.applyFilter19(this.image2);
            ImageEffects.applyFilter19(this.image3);
            ImageEffects.applyFilter19(this.image4);
            ImageEffects.applyFilter19(this.image5);
            return;
        }
        if (margin == 20) {
            ImageEffects.applyFilter20(this.image1);
            ImageEffects.applyFilter20(this.image2);
            ImageEffects.applyFilter20(this.image3);
            ImageEffects.applyFilter20(this.image4);
            ImageEffects.applyFilter20(this.image5);
            return;
        }
        if (margin == 21) {
            ImageEffects.applyFilter21(this.image1);
            ImageEffects.applyFilter21(this.image2);
            ImageEffects.applyFilter21(this.image3);
            ImageEffects.applyFilter21(this.image4);
            ImageEffects.applyFilter21(this.image5);
            return;
        }
        if (margin == 22) {
            ImageEffects.applyFilter22(this.image1);
            ImageEffects.applyFilter22(this.image2);
            ImageEffects.applyFilter22(this.image3);
            ImageEffects.applyFilter22(this.image4);
            ImageEffects.applyFilter22(this.image5);
        }
    }

    /**
     * The first argument is used as a drawable resource id for the background image, and the
     * second as the color drawn behind it.
     */
    public void setBackground(int color, int opacity) {
        this.background.setImageResource(color);
        this.background.setBackgroundColor(opacity);
    }

    /**
     * Same as setBackground, but shows a bitmap instead of a resource; the color still fills
     * behind it.
     */
    public void setBackgroundBitmap(Bitmap color, int opacity) {
        this.background.setImageBitmap(color);
        this.background.setBackgroundColor(opacity);
    }

    /**
     * Drag local state created in DragStartListener and read in onDrag to find which image was
     * picked up.
     */
    public class DragData {
        public View view;

        public DragData(View view) {
            this.view = view;
        }
    }
}
