/*
 * Shows a five-photo collage and lets the user restyle, edit and rearrange its photos.
 * onCreateView inflates the layout, gives each photo view click, long-press and drag listeners,
 * loads the first five selected URIs with Picasso, and stores each Uri as that view's tag. The
 * public apply and set methods restyle all five views or the background together. A tap records
 * the slot key and Uri in static fields of CollageEditingActivity before it launches
 * ImageEditActivity, and onActivityResult reads them back, so the launch must come first. A long
 * press starts a drag, and dropping it on another photo swaps their images and tags.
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

public class Collage_5_14 extends Fragment implements View.OnClickListener, View.OnDragListener {
    public View rootView;
    /**
     * The five photo slots; each view's tag holds the Uri of the image it currently shows, and
     * onClick and the drop handler both rely on that tag.
     */
    public TouchImageView photoView1, photoView2, photoView3, photoView4, photoView5;
    public ImageView backgroundView;
    public LinearLayout container;
    /**
     * After onCreateView this refers to the same list object as
     * ImagePickerActivity.selectedImageUris, so onActivityResult's set calls change that list as
     * well.
     */
    public static ArrayList<Uri> selectedUris = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_collage_5_14, container, false);
        // The layout needs at least five entries here, because indexes 0 to 4 are read below; a
        // shorter list makes get throw IndexOutOfBoundsException.
        selectedUris = ImagePickerActivity.selectedImageUris;

        this.container = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = rootView.findViewById(R.id.iv_Background);
        photoView1 = rootView.findViewById(R.id.iv_Image1);
        // Each photo view gets the same three roles: a long press starts a drag, a tap opens the
        // editor, and it accepts drops from the other photos.
        photoView1.setOnLongClickListener(new LongPressDragStarter());
        photoView1.setOnClickListener(this);
        photoView1.setOnDragListener(this);
        // Clipping to the outline keeps the drawn image inside the view's outline shape.
        photoView1.setClipToOutline(true);
        photoView2 = rootView.findViewById(R.id.iv_Image2);
        photoView2.setOnLongClickListener(new LongPressDragStarter());
        photoView2.setOnClickListener(this);
        photoView2.setOnDragListener(this);
        photoView2.setClipToOutline(true);
        photoView3 = rootView.findViewById(R.id.iv_Image3);
        photoView3.setOnLongClickListener(new LongPressDragStarter());
        photoView3.setOnClickListener(this);
        photoView3.setOnDragListener(this);
        photoView3.setClipToOutline(true);
        photoView4 = rootView.findViewById(R.id.iv_Image4);
        photoView4.setOnLongClickListener(new LongPressDragStarter());
        photoView4.setOnClickListener(this);
        photoView4.setOnDragListener(this);
        photoView4.setClipToOutline(true);
        photoView5 = rootView.findViewById(R.id.iv_Image5);
        photoView5.setOnLongClickListener(new LongPressDragStarter());
        photoView5.setOnClickListener(this);
        photoView5.setOnDragListener(this);
        photoView5.setClipToOutline(true);


        // The Uri's string form is used as a file path. The image is scaled to fit inside 700 by
        // 700 with its aspect ratio kept, so a 1400 by 1000 photo loads as 700 by 500. The add
        // icon shows while it loads and the no_image drawable shows if loading fails.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(selectedUris.get(0).toString()));
        request1.resize(700, 700).centerInside();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        request1.into(photoView1, null);
        RequestCreator request2 = Picasso.with(getActivity()).load(new File(selectedUris.get(1).toString()));
        request2.resize(700, 700).centerInside();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(photoView2, null);
        RequestCreator request3 = Picasso.with(getActivity()).load(new File(selectedUris.get(2).toString()));
        request3.resize(700, 700).centerInside();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(photoView3, null);
        RequestCreator request4 = Picasso.with(getActivity()).load(new File(selectedUris.get(3).toString()));
        request4.resize(700, 700).centerInside();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(photoView4, null);
        RequestCreator request5 = Picasso.with(getActivity()).load(new File(selectedUris.get(4).toString()));
        request5.resize(700, 700).centerInside();
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        request5.into(photoView5, null);
        // Tags are set straight away, not in a load callback, so a tap works even before Picasso
        // finishes loading.
        photoView1.setTag(selectedUris.get(0));
        photoView2.setTag(selectedUris.get(1));
        photoView3.setTag(selectedUris.get(2));
        photoView4.setTag(selectedUris.get(3));
        photoView5.setTag(selectedUris.get(4));


        return rootView;
    }

    /**
     * The radius is divided by four with integer division before it reaches each view: 10 gives 2,
     * and any value from 0 to 3 gives 0.
     */
    public void applyCornerRadius(int cornerRadius) {
        photoView1.setCORNER_RADIUS(cornerRadius / 4);
        photoView2.setCORNER_RADIUS(cornerRadius / 4);
        photoView3.setCORNER_RADIUS(cornerRadius / 4);
        photoView4.setCORNER_RADIUS(cornerRadius / 4);
        photoView5.setCORNER_RADIUS(cornerRadius / 4);

    }

    /**
     * Effect 0 clears every view and 1 to 22 apply the matching ImageEffects method to all five
     * views. Any other number leaves the views unchanged; for example, 7 calls applyEffect7 once
     * for each photo.
     */
    public void applyEffect(int effectNumber) {
        // Apply effect based on the effectNumber
        if (effectNumber == 0) {
            ImageEffects.clearEffect(photoView1);
            ImageEffects.clearEffect(photoView2);
            ImageEffects.clearEffect(photoView3);
            ImageEffects.clearEffect(photoView4);
            ImageEffects.clearEffect(photoView5);


        } else if (effectNumber == 1) {
            ImageEffects.applyEffect1(photoView1);
            ImageEffects.applyEffect1(photoView2);
            ImageEffects.applyEffect1(photoView3);
            ImageEffects.applyEffect1(photoView4);
            ImageEffects.applyEffect1(photoView5);

        } else if (effectNumber == 2) {
            ImageEffects.applyEffect2(photoView1);
            ImageEffects.applyEffect2(photoView2);
            ImageEffects.applyEffect2(photoView3);
            ImageEffects.applyEffect2(photoView4);
            ImageEffects.applyEffect2(photoView5);

        } else if (effectNumber == 3) {
            ImageEffects.applyEffect3(photoView1);
            ImageEffects.applyEffect3(photoView2);
            ImageEffects.applyEffect3(photoView3);
            ImageEffects.applyEffect3(photoView4);
            ImageEffects.applyEffect3(photoView5);

        } else if (effectNumber == 4) {
            ImageEffects.applyEffect4(photoView1);
            ImageEffects.applyEffect4(photoView2);
            ImageEffects.applyEffect4(photoView3);
            ImageEffects.applyEffect4(photoView4);
            ImageEffects.applyEffect4(photoView5);

        } else if (effectNumber == 5) {
            ImageEffects.applyEffect5(photoView1);
            ImageEffects.applyEffect5(photoView2);
            ImageEffects.applyEffect5(photoView3);
            ImageEffects.applyEffect5(photoView4);
            ImageEffects.applyEffect5(photoView5);

        } else if (effectNumber == 6) {
            ImageEffects.applyEffect6(photoView1);
            ImageEffects.applyEffect6(photoView2);
            ImageEffects.applyEffect6(photoView3);
            ImageEffects.applyEffect6(photoView4);
            ImageEffects.applyEffect6(photoView5);

        } else if (effectNumber == 7) {
            ImageEffects.applyEffect7(photoView1);
            ImageEffects.applyEffect7(photoView2);
            ImageEffects.applyEffect7(photoView3);
            ImageEffects.applyEffect7(photoView4);
            ImageEffects.applyEffect7(photoView5);

        } else if (effectNumber == 8) {
            ImageEffects.applyEffect8(photoView1);
            ImageEffects.applyEffect8(photoView2);
            ImageEffects.applyEffect8(photoView3);
            ImageEffects.applyEffect8(photoView4);
            ImageEffects.applyEffect8(photoView5);

        } else if (effectNumber == 9) {
            ImageEffects.applyEffect9(photoView1);
            ImageEffects.applyEffect9(photoView2);
            ImageEffects.applyEffect9(photoView3);
            ImageEffects.applyEffect9(photoView4);
            ImageEffects.applyEffect9(photoView5);


        } else if (effectNumber == 10) {
            ImageEffects.applyEffect10(photoView1);
            ImageEffects.applyEffect10(photoView2);
            ImageEffects.applyEffect10(photoView3);
            ImageEffects.applyEffect10(photoView4);
            ImageEffects.applyEffect10(photoView5);

        } else if (effectNumber == 11) {
            ImageEffects.applyEffect11(photoView1);
            ImageEffects.applyEffect11(photoView2);
            ImageEffects.applyEffect11(photoView3);
            ImageEffects.applyEffect11(photoView4);
            ImageEffects.applyEffect11(photoView5);

        } else if (effectNumber == 12) {
            ImageEffects.applyEffect12(photoView1);
            ImageEffects.applyEffect12(photoView2);
            ImageEffects.applyEffect12(photoView3);
            ImageEffects.applyEffect12(photoView4);
            ImageEffects.applyEffect12(photoView5);


        } else if (effectNumber == 13) {
            ImageEffects.applyEffect13(photoView1);
            ImageEffects.applyEffect13(photoView2);
            ImageEffects.applyEffect13(photoView3);
            ImageEffects.applyEffect13(photoView4);
            ImageEffects.applyEffect13(photoView5);

        } else if (effectNumber == 14) {
            ImageEffects.applyEffect14(photoView1);
            ImageEffects.applyEffect14(photoView2);
            ImageEffects.applyEffect14(photoView3);
            ImageEffects.applyEffect14(photoView4);
            ImageEffects.applyEffect14(photoView5);

        } else if (effectNumber == 15) {
            ImageEffects.applyEffect15(photoView1);
            ImageEffects.applyEffect15(photoView2);
            ImageEffects.applyEffect15(photoView3);
            ImageEffects.applyEffect15(photoView4);
            ImageEffects.applyEffect15(photoView5);

        } else if (effectNumber == 16) {
            ImageEffects.applyEffect16(photoView1);
            ImageEffects.applyEffect16(photoView2);
            ImageEffects.applyEffect16(photoView3);
            ImageEffects.applyEffect16(photoView4);
            ImageEffects.applyEffect16(photoView5);

        } else if (effectNumber == 17) {
            ImageEffects.applyEffect17(photoView1);
            ImageEffects.applyEffect17(photoView2);
            ImageEffects.applyEffect17(photoView3);
            ImageEffects.applyEffect17(photoView4);
            ImageEffects.applyEffect17(photoView5);

        } else if (effectNumber == 18) {
            ImageEffects.applyEffect18(photoView1);
            ImageEffects.applyEffect18(photoView2);
            ImageEffects.applyEffect18(photoView3);
            ImageEffects.applyEffect18(photoView4);
            ImageEffects.applyEffect18(photoView5);

        } else if (effectNumber == 19) {
            ImageEffects.applyEffect19(photoView1);
            ImageEffects.applyEffect19(photoView2);
            ImageEffects.applyEffect19(photoView3);
            ImageEffects.applyEffect19(photoView4);
            ImageEffects.applyEffect19(photoView5);

        } else if (effectNumber == 20) {
            ImageEffects.applyEffect20(photoView1);
            ImageEffects.applyEffect20(photoView2);
            ImageEffects.applyEffect20(photoView3);
            ImageEffects.applyEffect20(photoView4);
            ImageEffects.applyEffect20(photoView5);

        } else if (effectNumber == 21) {
            ImageEffects.applyEffect21(photoView1);
            ImageEffects.applyEffect21(photoView2);
            ImageEffects.applyEffect21(photoView3);
            ImageEffects.applyEffect21(photoView4);
            ImageEffects.applyEffect21(photoView5);

        } else if (effectNumber == 22) {
            ImageEffects.applyEffect22(photoView1);
            ImageEffects.applyEffect22(photoView2);
            ImageEffects.applyEffect22(photoView3);
            ImageEffects.applyEffect22(photoView4);
            ImageEffects.applyEffect22(photoView5);

        }
    }

    /**
     * Unlike the corner radius and frame margin, the inner margin reaches each view unscaled.
     */
    public void applyInnerMargin(int margin) {
        photoView1.setInnerMargin(margin);
        photoView2.setInnerMargin(margin);
        photoView3.setInnerMargin(margin);
        photoView4.setInnerMargin(margin);
        photoView5.setInnerMargin(margin);
    }

    /**
     * The color fills the background view behind the image, so it shows through any transparent
     * parts of the drawable.
     */
    public void setImageResourceAndBackground(int imageResId, int backgroundColor) {
        backgroundView.setImageResource(imageResId);
        backgroundView.setBackgroundColor(backgroundColor);
    }

    /**
     * Works like setImageResourceAndBackground but takes an in-memory bitmap instead of a resource
     * id.
     */
    public void setBitmapAndBackground(Bitmap bitmap, int backgroundColor) {
        backgroundView.setImageBitmap(bitmap);
        backgroundView.setBackgroundColor(backgroundColor);
    }

    /**
     * Half the margin goes on each of the four sides, so 15 becomes 7 per side by integer
     * division. The cast requires the container's parent to be a FrameLayout, and the params must
     * be set again for the layout to pick up the change.
     */
    public void setFrameMargin(int margin) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) container.getLayoutParams();
        layoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        container.setLayoutParams(layoutParams);
    }

    /**
     * The absolute value is used, so -15 and 15 both rotate every photo by 15 degrees clockwise,
     * and all five views share one angle.
     */
    public void applyRotation(int rotationAngle) {
        photoView1.setRotation(Math.abs(rotationAngle));
        photoView2.setRotation(Math.abs(rotationAngle));
        photoView3.setRotation(Math.abs(rotationAngle));
        photoView4.setRotation(Math.abs(rotationAngle));
        photoView5.setRotation(Math.abs(rotationAngle));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the editor started in onClick (request code 20) are handled, and only
        // while isImageEdited is set. The flag is cleared at the end, so later results are ignored
        // until something else sets it again.
        if (resultCode != Activity.RESULT_OK || requestCode != 20 || !CollageEditingActivity.isImageEdited) {
            return;
        }
        // savedImagePath names the slot that onClick recorded before it launched the editor. For
        // that slot, the list entry and the tag are updated, the edited image is shown, the key is
        // cleared and the view's effect is removed. The matching collageImages entry is also reset
        // with 0.
        if (CollageEditingActivity.savedImagePath.equals("img1")) {
            selectedUris.set(0, CollageEditingActivity.outputUri);
            // setImageURI loads the edited image directly, without the 700 by 700 Picasso resize
            // used in onCreateView.
            photoView1.setImageURI(CollageEditingActivity.outputUri);
            photoView1.setTag(CollageEditingActivity.outputUri);
            CollageEditingActivity.savedImagePath = "";
            ImageEffects.clearEffect(photoView1);
            // Unlike the other four slots, slot one updates collageImages through
            // CollageUtils.setImageSlot rather than by setting a new ImageSlot.
            CollageUtils.setImageSlot("img1", 0, CollageEditingActivity.collageImages, 0);
        } else if (CollageEditingActivity.savedImagePath.equals("img2")) {
            selectedUris.set(1, CollageEditingActivity.outputUri);
            photoView2.setImageURI(CollageEditingActivity.outputUri);
            photoView2.setTag(CollageEditingActivity.outputUri);
            CollageEditingActivity.savedImagePath = "";
            ImageEffects.clearEffect(photoView2);
            CollageEditingActivity.collageImages.set(1, new ImageSlot("img2", 0));
        } else if (CollageEditingActivity.savedImagePath.equals("img3")) {
            selectedUris.set(2, CollageEditingActivity.outputUri);
            photoView3.setImageURI(CollageEditingActivity.outputUri);
            photoView3.setTag(CollageEditingActivity.outputUri);
            CollageEditingActivity.savedImagePath = "";
            ImageEffects.clearEffect(photoView3);
            CollageEditingActivity.collageImages.set(2, new ImageSlot("img3", 0));
        } else if (CollageEditingActivity.savedImagePath.equals("img4")) {
            selectedUris.set(3, CollageEditingActivity.outputUri);
            photoView4.setImageURI(CollageEditingActivity.outputUri);
            photoView4.setTag(CollageEditingActivity.outputUri);
            CollageEditingActivity.savedImagePath = "";
            ImageEffects.clearEffect(photoView4);
            CollageEditingActivity.collageImages.set(3, new ImageSlot("img4", 0));
        } else if (CollageEditingActivity.savedImagePath.equals("img5")) {
            selectedUris.set(4, CollageEditingActivity.outputUri);
            photoView5.setImageURI(CollageEditingActivity.outputUri);
            photoView5.setTag(CollageEditingActivity.outputUri);
            CollageEditingActivity.savedImagePath = "";
            ImageEffects.clearEffect(photoView5);
            CollageEditingActivity.collageImages.set(4, new ImageSlot("img5", 0));
        }
        // The flag is cleared even when savedImagePath matched no slot.
        CollageEditingActivity.isImageEdited = false;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // In every case the slot key and the view's current Uri are written to static fields
        // before the launch, because onActivityResult reads those fields to decide which view gets
        // the edited image. Taps on any other view id do nothing.
        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.savedImagePath = "img1";
                CollageEditingActivity.outputUri = (Uri) photoView1.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                // Request code 20 is the only code onActivityResult accepts.
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.savedImagePath = "img2";
                CollageEditingActivity.outputUri = (Uri) photoView2.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.savedImagePath = "img3";
                CollageEditingActivity.outputUri = (Uri) photoView3.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.savedImagePath = "img4";
                CollageEditingActivity.outputUri = (Uri) photoView4.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image5:
                CollageEditingActivity.savedImagePath = "img5";
                CollageEditingActivity.outputUri = (Uri) photoView5.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
        }
    }

    @Override
    public boolean onDrag(View view, DragEvent event) {
        Uri sourceUri;
        switch (event.getAction()) {
            case DragEvent.ACTION_DROP:
                ImageView targetImage = (ImageView) view;
                // The local state is the DragPayload created by LongPressDragStarter, so this cast
                // requires every drag that reaches these views to start from that listener.
                DragPayload payload = (DragPayload) event.getLocalState();
                ImageView sourceImage = (ImageView) payload.view;
                // The dragged view's drawable is read before the swap so it can be handed to
                // swapDrawables.
                Drawable sourceDrawable = sourceImage.getDrawable();
                // The value swapDrawables returns is taken as a Uri and then passed to swapTags,
                // so the source and target tags are exchanged along with the images and each tag
                // still matches its view.
                sourceUri = (Uri) CollageUtils.swapDrawables(targetImage, sourceImage, sourceDrawable, view);
                CollageUtils.swapTags(sourceImage, view, sourceUri);
                return true;
            default:
                return true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Carries the dragged view as the drag's local state, which lets the drop handler find the
     * view the image came from.
     */
    public class DragPayload {
        public View view;

        public DragPayload(View view) {
            this.view = view;
        }
    }


    /**
     * One instance is attached to each photo view, and any of them can start a drag from the view
     * it is attached to.
     */
    public final class LongPressDragStarter implements View.OnLongClickListener {
        public LongPressDragStarter() {
        }

        @Override
        public boolean onLongClick(View view) {
            // The ClipData is an empty plain-text clip, since the drop handler reads only the
            // local state. The shadow is drawn from the pressed view itself, and no drag flags are
            // passed.
            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), new DragPayload(view), 0);
            // Returning true consumes the long press, so Android does not also deliver a click
            // that would open the editor.
            return true;
        }
    }
}
