/*
 * Builds a five-slot photo collage screen from the first five picked image URIs and lets the host
 * activity restyle every slot at once: corner radius, effect, inner margin, background, container
 * margin and rotation. onCreateView wires each slot for click, long-click and drag, loads its
 * picture and stores the slot's Uri as the view tag. Tapping a slot records its key and Uri in
 * static fields of CollageEditingActivity and opens ImageEditActivity; onActivityResult reads
 * those same fields back to replace that slot's image. Long-pressing starts a drag whose local
 * state names the source view, and dropping it on another slot hands both views to CollageUtils to
 * exchange pictures and tags.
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

import unnamed.ImageSlot;
import unnamed.CollageUtils;
import unnamed.ImageEffects;
import com.squareup.picasso.RequestCreator;

public class Collage_5_16 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Root of the collage layout; setContainerMargin resizes it, so its parent must use
     * FrameLayout.LayoutParams.
     */
    public LinearLayout fl_Container_Fragment;
    /**
     * Static, so every instance shares it; onCreateView points it at
     * ImagePickerActivity.selectedImageUris, making it the same list object, so the set calls in
     * onActivityResult also change the picker's list.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();

    /**
     * Sits behind the five slots and receives both the background image and the background colour.
     */
    public ImageView iv_Background;
    /**
     * The five slots, in layout order; slot n matches imageUris index n-1 and the key "imgn" used
     * by onClick and onActivityResult.
     */
    public TouchImageView iv_Image1, iv_Image2, iv_Image3, iv_Image4, iv_Image5;
    public View rootView;

    /**
     * Needs at least five entries in ImagePickerActivity.selectedImageUris, since indexes 0 to 4
     * are read without a size check; fewer throws IndexOutOfBoundsException before any view is
     * returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_collage_5_16, container, false);
        imageUris = ImagePickerActivity.selectedImageUris;

        fl_Container_Fragment = (LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);
        iv_Background = (ImageView) rootView.findViewById(R.id.iv_Background);
        iv_Image1 = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
        // Every slot gets its own LongClickDragListener but shares this fragment as click and drag
        // listener, so onClick and onDrag tell slots apart by view id or by the view passed in.
        iv_Image1.setOnLongClickListener(new LongClickDragListener());
        iv_Image1.setOnClickListener((View.OnClickListener) this);
        iv_Image1.setOnDragListener(this);
        // Clips drawing to the view's outline; without it the rounded corners from
        // setCORNER_RADIUS may not cut off the image.
        iv_Image1.setClipToOutline(true);

        iv_Image2 = (TouchImageView) rootView.findViewById(R.id.iv_Image2);
        iv_Image2.setOnLongClickListener(new LongClickDragListener());
        iv_Image2.setOnClickListener((View.OnClickListener) this);
        iv_Image2.setOnDragListener(this);
        iv_Image2.setClipToOutline(true);

        iv_Image3 = (TouchImageView) rootView.findViewById(R.id.iv_Image3);
        iv_Image3.setOnLongClickListener(new LongClickDragListener());
        iv_Image3.setOnClickListener((View.OnClickListener) this);
        iv_Image3.setOnDragListener(this);
        iv_Image3.setClipToOutline(true);

        iv_Image4 = (TouchImageView) rootView.findViewById(R.id.iv_Image4);
        iv_Image4.setOnLongClickListener(new LongClickDragListener());
        iv_Image4.setOnClickListener((View.OnClickListener) this);
        iv_Image4.setOnDragListener(this);
        iv_Image4.setClipToOutline(true);

        iv_Image5 = (TouchImageView) rootView.findViewById(R.id.iv_Image5);
        iv_Image5.setOnLongClickListener(new LongClickDragListener());
        iv_Image5.setOnClickListener((View.OnClickListener) this);
        iv_Image5.setOnDragListener(this);
        iv_Image5.setClipToOutline(true);

        // The Uri's string form is used as a file path. Picasso scales each image to fit inside a
        // 700 by 700 box keeping its aspect ratio, shows ic_add while loading and no_image if
        // loading fails; the null callback means nothing else runs after the load.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        request1.resize(700, 700).centerInside();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        request1.into(iv_Image1, null);
        RequestCreator request2 = Picasso.with(getActivity()).load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700).centerInside();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(iv_Image2, null);
        RequestCreator request3 = Picasso.with(getActivity()).load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700).centerInside();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(iv_Image3, null);
        RequestCreator request4 = Picasso.with(getActivity()).load(new File(imageUris.get(3).toString()));
        request4.resize(700, 700).centerInside();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(iv_Image4, null);
        RequestCreator request5 = Picasso.with(getActivity()).load(new File(imageUris.get(4).toString()));
        request5.resize(700, 700).centerInside();
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        request5.into(iv_Image5, null);

        // The tag holds each slot's current Uri; onClick reads it to tell the editor what to open,
        // and the drag swap exchanges it along with the picture, so it must stay in step with the
        // drawable.
        iv_Image1.setTag(imageUris.get(0));
        iv_Image2.setTag(imageUris.get(1));
        iv_Image3.setTag(imageUris.get(2));
        iv_Image4.setTag(imageUris.get(3));
        iv_Image5.setTag(imageUris.get(4));


        return rootView;
    }

    /**
     * Integer division before the float cast drops the remainder: 10 gives 2.0, not 2.5, and any
     * value from 0 to 3 gives 0, so a corner appears only once the input reaches 4.
     */
    public void applyCornerRadius(int radius) {
        radius = radius / 4;
        iv_Image1.setCORNER_RADIUS((float) radius);
        iv_Image2.setCORNER_RADIUS((float) radius);
        iv_Image3.setCORNER_RADIUS((float) radius);
        iv_Image4.setCORNER_RADIUS((float) radius);
        iv_Image5.setCORNER_RADIUS((float) radius);
    }

    /**
     * Applies one choice to all five slots. Index 0 clears effects and 1 to 22 each call the
     * matching applyEffectN; any other index, negative included, changes nothing.
     */
    public void applyEffect(int index) {
        if (index == 0) {
            ImageEffects.clearEffect(iv_Image1);
            ImageEffects.clearEffect(iv_Image2);
            ImageEffects.clearEffect(iv_Image3);
            ImageEffects.clearEffect(iv_Image4);
            ImageEffects.clearEffect(iv_Image5);
            return;
        } else if (index == 1) {
            ImageEffects.applyEffect1(iv_Image1);
            ImageEffects.applyEffect1(iv_Image2);
            ImageEffects.applyEffect1(iv_Image3);
            ImageEffects.applyEffect1(iv_Image4);
            ImageEffects.applyEffect1(iv_Image5);
            return;
        } else if (index == 2) {
            ImageEffects.applyEffect2(iv_Image1);
            ImageEffects.applyEffect2(iv_Image2);
            ImageEffects.applyEffect2(iv_Image3);
            ImageEffects.applyEffect2(iv_Image4);
            ImageEffects.applyEffect2(iv_Image5);
            return;
        } else if (index == 3) {
            ImageEffects.applyEffect3(iv_Image1);
            ImageEffects.applyEffect3(iv_Image2);
            ImageEffects.applyEffect3(iv_Image3);
            ImageEffects.applyEffect3(iv_Image4);
            ImageEffects.applyEffect3(iv_Image5);
            return;
        } else if (index == 4) {
            ImageEffects.applyEffect4(iv_Image1);
            ImageEffects.applyEffect4(iv_Image2);
            ImageEffects.applyEffect4(iv_Image3);
            ImageEffects.applyEffect4(iv_Image4);
            ImageEffects.applyEffect4(iv_Image5);
            return;
        } else if (index == 5) {
            ImageEffects.applyEffect5(iv_Image1);
            ImageEffects.applyEffect5(iv_Image2);
            ImageEffects.applyEffect5(iv_Image3);
            ImageEffects.applyEffect5(iv_Image4);
            ImageEffects.applyEffect5(iv_Image5);
            return;
        } else if (index == 6) {
            ImageEffects.applyEffect6(iv_Image1);
            ImageEffects.applyEffect6(iv_Image2);
            ImageEffects.applyEffect6(iv_Image3);
            ImageEffects.applyEffect6(iv_Image4);
            ImageEffects.applyEffect6(iv_Image5);
            return;
        } else if (index == 7) {
            ImageEffects.applyEffect7(iv_Image1);
            ImageEffects.applyEffect7(iv_Image2);
            ImageEffects.applyEffect7(iv_Image3);
            ImageEffects.applyEffect7(iv_Image4);
            ImageEffects.applyEffect7(iv_Image5);
            return;
        } else if (index == 8) {
            ImageEffects.applyEffect8(iv_Image1);
            ImageEffects.applyEffect8(iv_Image2);
            ImageEffects.applyEffect8(iv_Image3);
            ImageEffects.applyEffect8(iv_Image4);
            ImageEffects.applyEffect8(iv_Image5);
            return;
        } else if (index == 9) {
            ImageEffects.applyEffect9(iv_Image1);
            ImageEffects.applyEffect9(iv_Image2);
            ImageEffects.applyEffect9(iv_Image3);
            ImageEffects.applyEffect9(iv_Image4);
            ImageEffects.applyEffect9(iv_Image5);
            return;
        } else if (index == 10) {
            ImageEffects.applyEffect10(iv_Image1);
            ImageEffects.applyEffect10(iv_Image2);
            ImageEffects.applyEffect10(iv_Image3);
            ImageEffects.applyEffect10(iv_Image4);
            ImageEffects.applyEffect10(iv_Image5);
            return;
        } else if (index == 11) {
            ImageEffects.applyEffect11(iv_Image1);
            ImageEffects.applyEffect11(iv_Image2);
            ImageEffects.applyEffect11(iv_Image3);
            ImageEffects.applyEffect11(iv_Image4);
            ImageEffects.applyEffect11(iv_Image5);
            return;
        } else if (index == 12) {
            ImageEffects.applyEffect12(iv_Image1);
            ImageEffects.applyEffect12(iv_Image2);
            ImageEffects.applyEffect12(iv_Image3);
            ImageEffects.applyEffect12(iv_Image4);
            ImageEffects.applyEffect12(iv_Image5);
            return;
        } else if (index == 13) {
            ImageEffects.applyEffect13(iv_Image1);
            ImageEffects.applyEffect13(iv_Image2);
            ImageEffects.applyEffect13(iv_Image3);
            ImageEffects.applyEffect13(iv_Image4);
            ImageEffects.applyEffect13(iv_Image5);
            return;
        } else if (index == 14) {
            ImageEffects.applyEffect14(iv_Image1);
            ImageEffects.applyEffect14(iv_Image2);
            ImageEffects.applyEffect14(iv_Image3);
            ImageEffects.applyEffect14(iv_Image4);
            ImageEffects.applyEffect14(iv_Image5);
            return;
        } else if (index == 15) {
            ImageEffects.applyEffect15(iv_Image1);
            ImageEffects.applyEffect15(iv_Image2);
            ImageEffects.applyEffect15(iv_Image3);
            ImageEffects.applyEffect15(iv_Image4);
            ImageEffects.applyEffect15(iv_Image5);
            return;
        } else if (index == 16) {
            ImageEffects.applyEffect16(iv_Image1);
            ImageEffects.applyEffect16(iv_Image2);
            ImageEffects.applyEffect16(iv_Image3);
            ImageEffects.applyEffect16(iv_Image4);
            ImageEffects.applyEffect16(iv_Image5);
            return;
        } else if (index == 17) {
            ImageEffects.applyEffect17(iv_Image1);
            ImageEffects.applyEffect17(iv_Image2);
            ImageEffects.applyEffect17(iv_Image3);
            ImageEffects.applyEffect17(iv_Image4);
            ImageEffects.applyEffect17(iv_Image5);
            return;
        } else if (index == 18) {
            ImageEffects.applyEffect18(iv_Image1);
            ImageEffects.applyEffect18(iv_Image2);
            ImageEffects.applyEffect18(iv_Image3);
            ImageEffects.applyEffect18(iv_Image4);
            ImageEffects.applyEffect18(iv_Image5);
            return;
        } else if (index == 19) {
            ImageEffects.applyEffect19(iv_Image1);
            ImageEffects.applyEffect19(iv_Image2);
            ImageEffects.applyEffect19(iv_Image3);
            ImageEffects.applyEffect19(iv_Image4);
            ImageEffects.applyEffect19(iv_Image5);
            return;
        } else if (index == 20) {
            ImageEffects.applyEffect20(iv_Image1);
            ImageEffects.applyEffect20(iv_Image2);
            ImageEffects.applyEffect20(iv_Image3);
            ImageEffects.applyEffect20(iv_Image4);
            ImageEffects.applyEffect20(iv_Image5);
            return;
        } else if (index == 21) {
            ImageEffects.applyEffect21(iv_Image1);
            ImageEffects.applyEffect21(iv_Image2);
            ImageEffects.applyEffect21(iv_Image3);
            ImageEffects.applyEffect21(iv_Image4);
            ImageEffects.applyEffect21(iv_Image5);
            return;
        } else if (index == 22) {
            ImageEffects.applyEffect22(iv_Image1);
            ImageEffects.applyEffect22(iv_Image2);
            ImageEffects.applyEffect22(iv_Image3);
            ImageEffects.applyEffect22(iv_Image4);
            ImageEffects.applyEffect22(iv_Image5);
            return;
        }
    }

    /**
     * Passes the same margin unchanged to every slot; how it affects drawing is up to
     * TouchImageView.
     */
    public void applyInnerMargin(final int innerMargin) {
        iv_Image1.setInnerMargin(innerMargin);
        iv_Image2.setInnerMargin(innerMargin);
        iv_Image3.setInnerMargin(innerMargin);
        iv_Image4.setInnerMargin(innerMargin);
        iv_Image5.setInnerMargin(innerMargin);
    }

    /**
     * position is used directly as a drawable resource id; color is the view background, showing
     * through wherever the image is transparent or does not cover.
     */
    public void setBackgroundImage(int position, final int color) {
        iv_Background.setImageResource(position);
        iv_Background.setBackgroundColor(color);
    }

    /**
     * Same as setBackgroundImage but from a bitmap already in memory.
     */
    public void setBackgroundBitmap(final Bitmap bitmap, final int color) {
        iv_Background.setImageBitmap(bitmap);
        iv_Background.setBackgroundColor(color);
    }

    public void setContainerMargin(int margin) {
        // The cast throws ClassCastException unless fl_Container_Fragment's parent is a
        // FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) fl_Container_Fragment.getLayoutParams();
        // Half the value goes on each side so the sum of two opposite margins is roughly the
        // input; integer division rounds odd values down, for example 15 gives 7 on every side.
        params.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        // Setting the params back is what makes the layout pick up the new margins.
        fl_Container_Fragment.setLayoutParams(params);
    }

    /**
     * Negative angles become positive, so -30 and 30 both turn each slot 30 degrees clockwise;
     * each slot turns about its own pivot, not about the collage as a whole.
     */
    public void applyRotation(int rotation) {
        int absValue = Math.abs(rotation);
        iv_Image1.setRotation((float) absValue);
        iv_Image2.setRotation((float) absValue);
        iv_Image3.setRotation((float) absValue);
        iv_Image4.setRotation((float) absValue);
        iv_Image5.setRotation((float) absValue);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Runs only for request 20 started from onClick, on success, and only while
        // CollageEditingActivity.isImageEdited is true. The flag is cleared at the end, so only
        // the first result is applied.
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.isImageEdited) {
            // savedImagePath was set by onClick just before launching the editor and picks the
            // slot to update; if it matches no key, nothing here runs but the flag below is still
            // cleared.
            if (CollageEditingActivity.savedImagePath.equals("img1")) {
                // Writes through to the shared picker list, then puts the new Uri in the view and
                // its tag so later clicks and drags use the edited file.
                imageUris.set(0, CollageEditingActivity.outputUri);
                iv_Image1.setImageURI(CollageEditingActivity.outputUri);
                iv_Image1.setTag(CollageEditingActivity.outputUri);
                // Cleared at once so a later result cannot be routed to this slot again.
                CollageEditingActivity.savedImagePath = "";
                // The edited image is shown without an effect, so the effect is cleared here and
                // the slot's ImageSlot entry is reset with 0.
                ImageEffects.clearEffect(iv_Image1);
                // Slot one goes through CollageUtils.setImageSlot, whereas slots two to five build
                // an ImageSlot and set it in collageImages directly.
                CollageUtils.setImageSlot("img1", 0, CollageEditingActivity.collageImages, 0);
            } else if (CollageEditingActivity.savedImagePath.equals("img2")) {
                imageUris.set(1, CollageEditingActivity.outputUri);
                iv_Image2.setImageURI(CollageEditingActivity.outputUri);
                iv_Image2.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.clearEffect(iv_Image2);
                CollageEditingActivity.collageImages.set(1, new ImageSlot("img2", 0));
            } else if (CollageEditingActivity.savedImagePath.equals("img3")) {
                imageUris.set(2, CollageEditingActivity.outputUri);
                iv_Image3.setImageURI(CollageEditingActivity.outputUri);
                iv_Image3.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.clearEffect(iv_Image3);
                CollageEditingActivity.collageImages.set(2, new ImageSlot("img3", 0));
            } else if (CollageEditingActivity.savedImagePath.equals("img4")) {
                imageUris.set(3, CollageEditingActivity.outputUri);
                iv_Image4.setImageURI(CollageEditingActivity.outputUri);
                iv_Image4.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.clearEffect(iv_Image4);
                CollageEditingActivity.collageImages.set(3, new ImageSlot("img4", 0));
            } else if (CollageEditingActivity.savedImagePath.equals("img5")) {
                imageUris.set(4, CollageEditingActivity.outputUri);
                iv_Image5.setImageURI(CollageEditingActivity.outputUri);
                iv_Image5.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.clearEffect(iv_Image5);
                CollageEditingActivity.collageImages.set(4, new ImageSlot("img5", 0));
            }
            CollageEditingActivity.isImageEdited = false;
        }
    }

    /**
     * The intent carries no extras; the slot key and its current Uri reach the editor only through
     * static fields of CollageEditingActivity, which onActivityResult later reads back. Request
     * code 20 must match the check there, or the result is ignored.
     */
    @Override
    public void onClick(View v) {
        Activity context;
        Intent i;
        // Only the five slot ids are handled; a click from any other view does nothing.
        switch (v.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.savedImagePath = "img1";
                // Cast from the tag set in onCreateView, in onActivityResult or by a drag swap;
                // all of them store a Uri.
                CollageEditingActivity.outputUri = (Uri) iv_Image1.getTag();
                context = getActivity();
                i = new Intent(context, ImageEditActivity.class);
                startActivityForResult(i, 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.savedImagePath = "img2";
                CollageEditingActivity.outputUri = (Uri) iv_Image2.getTag();
                context = getActivity();
                i = new Intent(context, ImageEditActivity.class);
                startActivityForResult(i, 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.savedImagePath = "img3";
                CollageEditingActivity.outputUri = (Uri) iv_Image3.getTag();
                context = getActivity();
                i = new Intent(context, ImageEditActivity.class);
                startActivityForResult(i, 20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.savedImagePath = "img4";
                CollageEditingActivity.outputUri = (Uri) iv_Image4.getTag();
                context = getActivity();
                i = new Intent(context, ImageEditActivity.class);
                startActivityForResult(i, 20);
                break;
            case R.id.iv_Image5:
                CollageEditingActivity.savedImagePath = "img5";
                CollageEditingActivity.outputUri = (Uri) iv_Image5.getTag();
                context = getActivity();
                i = new Intent(context, ImageEditActivity.class);
                startActivityForResult(i, 20);
                break;
        }
    }

    /**
     * Returns true for every event, including ACTION_DRAG_STARTED, which Android needs before it
     * will send this view the later drop event; only ACTION_DROP does any work.
     */
    @Override
    public boolean onDrag(View view, DragEvent dragEvent) {
        int action = dragEvent.getAction();
        switch (action) {
            case DragEvent.ACTION_DROP: {
                ImageView targetImage = (ImageView) view;
                // The local state is the DragState created in LongClickDragListener, so the source
                // slot is known without reading the ClipData; a drag started elsewhere with other
                // local state would fail this cast.
                ImageView sourceImage = (ImageView) ((DragState) dragEvent.getLocalState()).view;

                // Hands both views and the source's current drawable to CollageUtils; its return
                // value, cast to Uri, is then passed with both views to swapTags so the tags
                // follow the pictures.
                Uri temp = (Uri) CollageUtils.swapDrawables(targetImage, sourceImage, sourceImage.getDrawable(), view);
                CollageUtils.swapTags(sourceImage, view, temp);

                break;
            }
            default:
                break;
        }
        return true;
    }

    /**
     * Returning true consumes the long press, so lifting the finger afterwards does not also fire
     * onClick and open the editor.
     */
    public final class LongClickDragListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            // The ClipData is an empty placeholder because the source travels in the local state,
            // which is only visible inside this activity; flags 0 means the drag is not offered to
            // other apps.
            v.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(v), new DragState(v), 0);
            return true;
        }
    }

    /**
     * Carries the view a drag started from, so onDrag can find the source slot on drop.
     */
    public class DragState {
        public View view;

        public DragState(View view) {
            this.view = view;
        }
    }

    /**
     * Adds nothing beyond the superclass call.
     */
    @Override
    public void onResume() {
        super.onResume();
    }


}
