/*
 * Shows a collage of seven image slots, fills them from a list of picked image Uris, and lets the
 * user edit, swap and style them. onCreateView binds the seven views, gives each its click,
 * long-click and drag listeners, loads the image files with Picasso and stores each slot's Uri as
 * the view's tag. A tap saves the slot name and tag Uri in static fields of CollageEditingActivity
 * and opens the editor; onActivityResult reads those fields back to update the right slot. A long
 * press starts a drag whose drop swaps two slots' drawables and tags. The public apply and set
 * methods are called from outside to restyle all seven slots or the background at once.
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

public class Collage_7_5 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Inflated layout, kept so the views found in onCreateView belong to this one tree.
     */
    public View rootView;

    /**
     * Static, so every instance of this fragment shares one list. onCreateView points it at the
     * picker's list, and onActivityResult writes edited Uris back into it by slot index, from 0
     * for slot 1 to 6 for slot 7.
     */
    public static ArrayList<Uri> selectedUris = new ArrayList<>();


    /**
     * The seven slots. Each one's tag holds the Uri of the image it currently shows, which onClick
     * hands to the editor.
     */
    public TouchImageView imageView1, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7;
    /**
     * Layout that applyContainerMargin insets. Its layout params are cast to
     * FrameLayout.LayoutParams there.
     */
    public LinearLayout containerLayout;
    /**
     * View behind the slots, set through setBackgroundBitmap or setBackgroundImage.
     */
    public ImageView backgroundView;





    /**
     * Receives the editor's result and writes the new Uri into the slot that onClick recorded,
     * keeping four places in step: selectedUris, the view's image, the view's tag and
     * CollageEditingActivity.collageImages.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 20 matches the one passed to startActivityForResult in onClick. The
        // isImageEdited flag is cleared at the end of this block, so one editor result is applied
        // at most once, even if the callback is delivered again.
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.isImageEdited) {
            // savedImagePath names the slot that onClick set before opening the editor. Any other
            // value, including the empty string left by an earlier result, matches no branch and
            // changes no slot, but isImageEdited is still cleared.
            if (CollageEditingActivity.savedImagePath.equals("img1")) {
                // List, image and tag are all set to the same Uri, so a later tap on this slot
                // opens the edited image and not the one first picked.
                selectedUris.set(0, CollageEditingActivity.outputUri);
                imageView1.setImageURI(CollageEditingActivity.outputUri);
                imageView1.setTag(CollageEditingActivity.outputUri);
                // The slot name is cleared as soon as it is used, so a later result that arrives
                // without a new tap matches no branch.
                CollageEditingActivity.savedImagePath = "";
                // Gives this slot the same treatment that applyEffect(0) gives all seven, so the
                // new image starts without the collage-wide effect even if the other slots keep
                // it.
                ImageEffects.clearEffect(imageView1);
                // Slot 1 goes through CollageUtils.setImageSlot, while slots 2 to 7 build the
                // ImageSlot directly. Both use index 0 for slot 1 and a second argument of 0.
                CollageUtils.setImageSlot("img1",0, CollageEditingActivity.collageImages,0);
            } else if (CollageEditingActivity.savedImagePath.equals("img2")) {
                selectedUris.set(1, CollageEditingActivity.outputUri);
                imageView2.setImageURI(CollageEditingActivity.outputUri);
                imageView2.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.clearEffect(imageView2);
                // The index into collageImages is the slot number minus one, the same mapping that
                // selectedUris uses.
                CollageEditingActivity.collageImages.set(1, new ImageSlot("img2",0));
            } else if (CollageEditingActivity.savedImagePath.equals("img3")) {
                selectedUris.set(2, CollageEditingActivity.outputUri);
                imageView3.setImageURI(CollageEditingActivity.outputUri);
                imageView3.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.clearEffect(imageView3);
                CollageEditingActivity.collageImages.set(2, new ImageSlot("img3",0));
            } else if (CollageEditingActivity.savedImagePath.equals("img4")) {
                selectedUris.set(3, CollageEditingActivity.outputUri);
                imageView4.setImageURI(CollageEditingActivity.outputUri);
                imageView4.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.clearEffect(imageView4);
                CollageEditingActivity.collageImages.set(3, new ImageSlot("img4",0));
            } else if (CollageEditingActivity.savedImagePath.equals("img5")) {
                selectedUris.set(4, CollageEditingActivity.outputUri);
                imageView5.setImageURI(CollageEditingActivity.outputUri);
                imageView5.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.clearEffect(imageView5);
                CollageEditingActivity.collageImages.set(4, new ImageSlot("img5",0));
            } else if (CollageEditingActivity.savedImagePath.equals("img6")) {
                selectedUris.set(5, CollageEditingActivity.outputUri);
                imageView6.setImageURI(CollageEditingActivity.outputUri);
                imageView6.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.clearEffect(imageView6);
                CollageEditingActivity.collageImages.set(5, new ImageSlot("img6",0));
            } else if (CollageEditingActivity.savedImagePath.equals("img7")) {
                selectedUris.set(6, CollageEditingActivity.outputUri);
                imageView7.setImageURI(CollageEditingActivity.outputUri);
                imageView7.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.clearEffect(imageView7);
                CollageEditingActivity.collageImages.set(6, new ImageSlot("img7",0));
            }

            CollageEditingActivity.isImageEdited = false;
        }
    }

    /**
     * Each slot id leads to the same three steps with its own name and view. A click on any other
     * id does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_Image1:
                // The slot name set here is the value that onActivityResult compares, so these
                // strings must match the ones tested there.
                CollageEditingActivity.savedImagePath = "img1";
                // The tag is the Uri set in onCreateView, or the one written later by
                // onActivityResult or a drag swap. The editor therefore receives whatever image
                // the slot shows now.
                CollageEditingActivity.outputUri = (Uri) imageView1.getTag();
                // Request code 20 is the only one onActivityResult acts on.
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;

            case R.id.iv_Image2:
                CollageEditingActivity.savedImagePath = "img2";
                CollageEditingActivity.outputUri = (Uri) imageView2.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;

            case R.id.iv_Image3:
                CollageEditingActivity.savedImagePath = "img3";
                CollageEditingActivity.outputUri = (Uri) imageView3.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;

            case R.id.iv_Image4:
                CollageEditingActivity.savedImagePath = "img4";
                CollageEditingActivity.outputUri = (Uri) imageView4.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;

            case R.id.iv_Image5:
                CollageEditingActivity.savedImagePath = "img5";
                CollageEditingActivity.outputUri = (Uri) imageView5.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;

            case R.id.iv_Image6:
                CollageEditingActivity.savedImagePath = "img6";
                CollageEditingActivity.outputUri = (Uri) imageView6.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;

            case R.id.iv_Image7:
                CollageEditingActivity.savedImagePath = "img7";
                CollageEditingActivity.outputUri = (Uri) imageView7.getTag();
                startActivityForResult(new Intent(getActivity(), ImageEditActivity.class), 20);
                break;

        }

    }

    /**
     * Long-press listener that starts a drag from the pressed slot. Each slot gets its own
     * instance.
     */
    public final class DragStarter implements View.OnLongClickListener {

        public DragStarter() {
        }

        @Override
        public boolean onLongClick(View view) {
            // The clip data is empty text. The drop handler reads the source view from the local
            // state and never reads the clip.
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
            // The DragState passed as local state is what onDrag gets back from getLocalState on
            // the drop. Flags 0 is the default drag mode.
            view.startDrag(data, shadowBuilder, new DragState(view), 0);
            // Returning true consumes the long press, so the slot's click listener does not also
            // open the editor.
            return true;
        }
    }

    /**
     * Carries the view a drag started from, so the drop target can reach it.
     */
    public class DragState {
        public ImageView imageView;


        public DragState(View v) {
            // The cast makes the constructor throw ClassCastException for any view that is not an
            // ImageView.
            imageView = (ImageView) v;
        }
    }

    /**
     * Drag listener shared by all seven slots. Only ACTION_DROP changes anything; the other
     * actions fall through to the return.
     */
    @Override
    public boolean onDrag(View view, DragEvent event) {
        int dragAction = event.getAction();

        switch (dragAction) {

            case DragEvent.ACTION_DRAG_ENTERED:
                break;
            case DragEvent.ACTION_DRAG_ENDED:
                break;
            case DragEvent.ACTION_DRAG_EXITED:
                break;
            case DragEvent.ACTION_DROP:
                // The view the drop landed on, which is one of the seven slots because only they
                // have this listener.
                ImageView target = (ImageView) view;
                // Source slot recorded by DragStarter when the long press began.
                DragState state = (DragState) event.getLocalState();
                ImageView imageView = state.imageView;

                // The value returned by swapDrawables is cast to Uri and handed to swapTags on the
                // next line. The tags then follow the swapped images, so a later tap opens the
                // image the slot now shows.
                Uri newUri = (Uri) CollageUtils.swapDrawables(target, imageView, imageView.getDrawable(), view);

                CollageUtils.swapTags(imageView, view, newUri);

                break;

            case DragEvent.ACTION_DRAG_STARTED:
                break;
        }
        // True is returned for every action, including ACTION_DRAG_STARTED. This tells Android
        // that each slot accepts the drag, so it keeps getting the events up to the drop.
        return true;
    }

    /**
     * Adds nothing beyond the Fragment default.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds the slots in a fixed order: bind the views and listeners, then start the image loads,
     * then set the tags.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_collage_7_5, container, false);
        // This is a reference assignment, so the field and the picker's list are one ArrayList.
        // The set calls in onActivityResult change both. The code below reads indices 0 to 6, so
        // the list needs at least seven entries, or get throws IndexOutOfBoundsException.
        selectedUris = ImagePickerActivity.selectedImageUris;

        containerLayout = rootView.findViewById(R.id.fl_Container_Fragment);
        backgroundView = rootView.findViewById(R.id.iv_Background);

        // All seven slots get the same wiring: long press to drag, tap to edit, and a drop target
        // for the drag.
        imageView1 = rootView.findViewById(R.id.iv_Image1);
        imageView1.setOnLongClickListener(new DragStarter());
        imageView1.setOnClickListener(this);
        imageView1.setOnDragListener(this);
        // Clips drawing to the view's outline, so content does not paint outside the slot's shape.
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

        // The Uri's string form is used as a file path, so the entry must be a plain path to a
        // local file. Resize with centerInside keeps the aspect ratio inside a 700 by 700 box. For
        // example, a 1400 by 1050 image is scaled by 0.5 to 700 by 525.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(selectedUris.get(0).toString()));
        request1.resize(700, 700).centerInside();
        // ic_add shows while the load runs, and no_image replaces it if the file can't be decoded
        // or found.
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // With a null callback, nothing is told when the load succeeds or fails.
        request1.into(imageView1, null);

        RequestCreator request2 = Picasso.with(getActivity()).load(new File(selectedUris.get(1).toString()));
        request2.resize(700, 700).centerInside();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(imageView2, null);

        RequestCreator request3 = Picasso.with(getActivity()).load(new File(selectedUris.get(2).toString()));
        request3.resize(700, 700).centerInside();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(imageView3, null);

        RequestCreator request4 = Picasso.with(getActivity()).load(new File(selectedUris.get(3).toString()));
        request4.resize(700, 700).centerInside();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(imageView4, null);

        RequestCreator request5 = Picasso.with(getActivity()).load(new File(selectedUris.get(4).toString()));
        request5.resize(700, 700).centerInside();
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        request5.into(imageView5, null);

        RequestCreator request6 = Picasso.with(getActivity()).load(new File(selectedUris.get(5).toString()));
        request6.resize(700, 700).centerInside();
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);
        request6.into(imageView6, null);

        RequestCreator request7 = Picasso.with(getActivity()).load(new File(selectedUris.get(6).toString()));
        request7.resize(700, 700).centerInside();
        request7.placeholder(R.drawable.ic_add);
        request7.error(R.drawable.no_image);
        request7.into(imageView7, null);

        // Tags are set from the same list entries as the loads. Because Picasso loads the images
        // in the background, these tags are in place as soon as the method returns, before the
        // images appear.
        imageView1.setTag(selectedUris.get(0));
        imageView2.setTag(selectedUris.get(1));
        imageView3.setTag(selectedUris.get(2));
        imageView4.setTag(selectedUris.get(3));
        imageView5.setTag(selectedUris.get(4));
        imageView6.setTag(selectedUris.get(5));
        imageView7.setTag(selectedUris.get(6));
        return rootView;
    }


    /**
     * Every slot gets the same angle. Math.abs drops the sign, so -45 and 45 both give a 45 degree
     * rotation.
     */
    public void applyRotation(int rotation) {
        imageView1.setRotation(Math.abs(rotation));
        imageView2.setRotation(Math.abs(rotation));
        imageView3.setRotation(Math.abs(rotation));
        imageView4.setRotation(Math.abs(rotation));
        imageView5.setRotation(Math.abs(rotation));
        imageView6.setRotation(Math.abs(rotation));
        imageView7.setRotation(Math.abs(rotation));
    }


    /**
     * Half of size goes on each of the four sides, with integer division. For example, size 15
     * gives a margin of 7 on every side. The cast needs the container's parent to supply
     * FrameLayout.LayoutParams, or it throws ClassCastException.
     */
    public void applyContainerMargin(int size) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
        int margin = size / 2;
        lp.setMargins(margin, margin, margin, margin);
        // Setting the params again makes the view take the new margins into account on the next
        // layout.
        containerLayout.setLayoutParams(lp);
    }

    /**
     * The bitmap is drawn over the color, so the color shows only where the bitmap is transparent
     * or does not fill the view.
     */
    public void setBackgroundBitmap(Bitmap bitmap, int color) {
        backgroundView.setImageBitmap(bitmap);
        backgroundView.setBackgroundColor(color);
    }

    /**
     * Same as setBackgroundBitmap, but the image comes from a drawable resource id.
     */
    public void setBackgroundImage(int idDrawable, int color) {
        backgroundView.setImageResource(idDrawable);
        backgroundView.setBackgroundColor(color);
    }


    /**
     * Passes size to each slot unchanged, unlike the halving in applyContainerMargin and the
     * quartering in applyCornerRadius.
     */
    public void applyInnerMargin(int size) {
        imageView1.setInnerMargin(size);
        imageView2.setInnerMargin(size);
        imageView3.setInnerMargin(size);
        imageView4.setInnerMargin(size);
        imageView5.setInnerMargin(size);
        imageView6.setInnerMargin(size);
        imageView7.setInnerMargin(size);
    }



    /**
     * The division is done on ints before the cast, so the fraction is dropped. For example, size
     * 10 gives 2.0f, not 2.5f, and any size from 0 to 3 gives 0.
     */
    public void applyCornerRadius(int size) {
        float cornerRadius = (float) (size / 4);
        imageView1.setCORNER_RADIUS(cornerRadius);
        imageView2.setCORNER_RADIUS(cornerRadius);
        imageView3.setCORNER_RADIUS(cornerRadius);
        imageView4.setCORNER_RADIUS(cornerRadius);
        imageView5.setCORNER_RADIUS(cornerRadius);
        imageView6.setCORNER_RADIUS(cornerRadius);
        imageView7.setCORNER_RADIUS(cornerRadius);
    }

    /**
     * Applies one effect to all seven slots. Mode 0 clears them, modes 1 to 22 call the matching
     * numbered ImageEffects method, and any other value leaves every slot as it was.
     */
    public void applyEffect(int effectMode) {
        if (effectMode == 0) {
            ImageEffects.clearEffect(imageView1);
            ImageEffects.clearEffect(imageView2);
            ImageEffects.clearEffect(imageView3);
            ImageEffects.clearEffect(imageView4);
            ImageEffects.clearEffect(imageView5);
            ImageEffects.clearEffect(imageView6);
            ImageEffects.clearEffect(imageView7);
        } else if (effectMode == 1) {
            ImageEffects.applyEffect1(imageView1);
            ImageEffects.applyEffect1(imageView2);
            ImageEffects.applyEffect1(imageView3);
            ImageEffects.applyEffect1(imageView4);
            ImageEffects.applyEffect1(imageView5);
            ImageEffects.applyEffect1(imageView6);
            ImageEffects.applyEffect1(imageView7);
        } else if (effectMode == 2) {
            ImageEffects.applyEffect2(imageView1);
            ImageEffects.applyEffect2(imageView2);
            ImageEffects.applyEffect2(imageView3);
            ImageEffects.applyEffect2(imageView4);
            ImageEffects.applyEffect2(imageView5);
            ImageEffects.applyEffect2(imageView6);
            ImageEffects.applyEffect2(imageView7);
        } else if (effectMode == 3) {
            ImageEffects.applyEffect3(imageView1);
            ImageEffects.applyEffect3(imageView2);
            ImageEffects.applyEffect3(imageView3);
            ImageEffects.applyEffect3(imageView4);
            ImageEffects.applyEffect3(imageView5);
            ImageEffects.applyEffect3(imageView6);
            ImageEffects.applyEffect3(imageView7);
        } else if (effectMode == 4) {
            ImageEffects.applyEffect4(imageView1);
            ImageEffects.applyEffect4(imageView2);
            ImageEffects.applyEffect4(imageView3);
            ImageEffects.applyEffect4(imageView4);
            ImageEffects.applyEffect4(imageView5);
            ImageEffects.applyEffect4(imageView6);
            ImageEffects.applyEffect4(imageView7);
        } else if (effectMode == 5) {
            ImageEffects.applyEffect5(imageView1);
            ImageEffects.applyEffect5(imageView2);
            ImageEffects.applyEffect5(imageView3);
            ImageEffects.applyEffect5(imageView4);
            ImageEffects.applyEffect5(imageView5);
            ImageEffects.applyEffect5(imageView6);
            ImageEffects.applyEffect5(imageView7);
        } else if (effectMode == 6) {
            ImageEffects.applyEffect6(imageView1);
            ImageEffects.applyEffect6(imageView2);
            ImageEffects.applyEffect6(imageView3);
            ImageEffects.applyEffect6(imageView4);
            ImageEffects.applyEffect6(imageView5);
            ImageEffects.applyEffect6(imageView6);
            ImageEffects.applyEffect6(imageView7);
        } else if (effectMode == 7) {
            ImageEffects.applyEffect7(imageView1);
            ImageEffects.applyEffect7(imageView2);
            ImageEffects.applyEffect7(imageView3);
            ImageEffects.applyEffect7(imageView4);
            ImageEffects.applyEffect7(imageView5);
            ImageEffects.applyEffect7(imageView6);
            ImageEffects.applyEffect7(imageView7);
        } else if (effectMode == 8) {
            ImageEffects.applyEffect8(imageView1);
            ImageEffects.applyEffect8(imageView2);
            ImageEffects.applyEffect8(imageView3);
            ImageEffects.applyEffect8(imageView4);
            ImageEffects.applyEffect8(imageView5);
            ImageEffects.applyEffect8(imageView6);
            ImageEffects.applyEffect8(imageView7);
        } else if (effectMode == 9) {
            ImageEffects.applyEffect9(imageView1);
            ImageEffects.applyEffect9(imageView2);
            ImageEffects.applyEffect9(imageView3);
            ImageEffects.applyEffect9(imageView4);
            ImageEffects.applyEffect9(imageView5);
            ImageEffects.applyEffect9(imageView6);
            ImageEffects.applyEffect9(imageView7);
        } else if (effectMode == 10) {
            ImageEffects.applyEffect10(imageView1);
            ImageEffects.applyEffect10(imageView2);
            ImageEffects.applyEffect10(imageView3);
            ImageEffects.applyEffect10(imageView4);
            ImageEffects.applyEffect10(imageView5);
            ImageEffects.applyEffect10(imageView6);
            ImageEffects.applyEffect10(imageView7);
        } else if (effectMode == 11) {
            ImageEffects.applyEffect11(imageView1);
            ImageEffects.applyEffect11(imageView2);
            ImageEffects.applyEffect11(imageView3);
            ImageEffects.applyEffect11(imageView4);
            ImageEffects.applyEffect11(imageView5);
            ImageEffects.applyEffect11(imageView6);
            ImageEffects.applyEffect11(imageView7);
        } else if (effectMode == 12) {
            ImageEffects.applyEffect12(imageView1);
            ImageEffects.applyEffect12(imageView2);
            ImageEffects.applyEffect12(imageView3);
            ImageEffects.applyEffect12(imageView4);
            ImageEffects.applyEffect12(imageView5);
            ImageEffects.applyEffect12(imageView6);
            ImageEffects.applyEffect12(imageView7);
        } else if (effectMode == 13) {
            ImageEffects.applyEffect13(imageView1);
            ImageEffects.applyEffect13(imageView2);
            ImageEffects.applyEffect13(imageView3);
            ImageEffects.applyEffect13(imageView4);
            ImageEffects.applyEffect13(imageView5);
            ImageEffects.applyEffect13(imageView6);
            ImageEffects.applyEffect13(imageView7);
        } else if (effectMode == 14) {
            ImageEffects.applyEffect14(imageView1);
            ImageEffects.applyEffect14(imageView2);
            ImageEffects.applyEffect14(imageView3);
            ImageEffects.applyEffect14(imageView4);
            ImageEffects.applyEffect14(imageView5);
            ImageEffects.applyEffect14(imageView6);
            ImageEffects.applyEffect14(imageView7);
        } else if (effectMode == 15) {
            ImageEffects.applyEffect15(imageView1);
            ImageEffects.applyEffect15(imageView2);
            ImageEffects.applyEffect15(imageView3);
            ImageEffects.applyEffect15(imageView4);
            ImageEffects.applyEffect15(imageView5);
            ImageEffects.applyEffect15(imageView6);
            ImageEffects.applyEffect15(imageView7);
        } else if (effectMode == 16) {
            ImageEffects.applyEffect16(imageView1);
            ImageEffects.applyEffect16(imageView2);
            ImageEffects.applyEffect16(imageView3);
            ImageEffects.applyEffect16(imageView4);
            ImageEffects.applyEffect16(imageView5);
            ImageEffects.applyEffect16(imageView6);
            ImageEffects.applyEffect16(imageView7);
        } else if (effectMode == 17) {
            ImageEffects.applyEffect17(imageView1);
            ImageEffects.applyEffect17(imageView2);
            ImageEffects.applyEffect17(imageView3);
            ImageEffects.applyEffect17(imageView4);
            ImageEffects.applyEffect17(imageView5);
            ImageEffects.applyEffect17(imageView6);
            ImageEffects.applyEffect17(imageView7);
        } else if (effectMode == 18) {
            ImageEffects.applyEffect18(imageView1);
            ImageEffects.applyEffect18(imageView2);
            ImageEffects.applyEffect18(imageView3);
            ImageEffects.applyEffect18(imageView4);
            ImageEffects.applyEffect18(imageView5);
            ImageEffects.applyEffect18(imageView6);
            ImageEffects.applyEffect18(imageView7);
        } else if (effectMode == 19) {
            ImageEffects.applyEffect19(imageView1);
            ImageEffects.applyEffect19(imageView2);
            ImageEffects.applyEffect19(imageView3);
            ImageEffects.applyEffect19(imageView4);
            ImageEffects.applyEffect19(imageView5);
            ImageEffects.applyEffect19(imageView6);
            ImageEffects.applyEffect19(imageView7);
        } else if (effectMode == 20) {
            ImageEffects.applyEffect20(imageView1);
            ImageEffects.applyEffect20(imageView2);
            ImageEffects.applyEffect20(imageView3);
            ImageEffects.applyEffect20(imageView4);
            ImageEffects.applyEffect20(imageView5);
            ImageEffects.applyEffect20(imageView6);
            ImageEffects.applyEffect20(imageView7);
        } else if (effectMode == 21) {
            ImageEffects.applyEffect21(imageView1);
            ImageEffects.applyEffect21(imageView2);
            ImageEffects.applyEffect21(imageView3);
            ImageEffects.applyEffect21(imageView4);
            ImageEffects.applyEffect21(imageView5);
            ImageEffects.applyEffect21(imageView6);
            ImageEffects.applyEffect21(imageView7);
        } else if (effectMode == 22) {
            ImageEffects.applyEffect22(imageView1);
            ImageEffects.applyEffect22(imageView2);
            ImageEffects.applyEffect22(imageView3);
            ImageEffects.applyEffect22(imageView4);
            ImageEffects.applyEffect22(imageView5);
            ImageEffects.applyEffect22(imageView6);
            ImageEffects.applyEffect22(imageView7);
        }
    }
}
