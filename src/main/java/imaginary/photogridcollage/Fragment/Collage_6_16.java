/*
 * Shows a collage of six image slots over a background view, filled from the shared picker list of
 * image Uris, and lets the host screen restyle every slot at once. Each slot's tag holds its
 * current Uri; a click copies that Uri and a slot key into static fields of CollageEditingActivity
 * and opens ImageEditActivity. The result comes back with request code 20 and writes the edited
 * Uri into the list, the view and the tag. A long press starts a drag whose local state names the
 * source slot, and dropping it on another slot swaps their drawables and tags. The corner radius,
 * effect, inner margin, container margin, rotation and background methods take plain ints or
 * resources and apply the same value to all six slots.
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

public class Collage_6_16 extends Fragment implements View.OnClickListener, View.OnDragListener {

    public View rootView;
    /**
     * Static, so every instance of this fragment shares one list. After onCreateView it is the
     * same object as the picker's list, so writes made here through set are seen there as well.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    /**
     * Slots one to six, in the same order as indexes 0 to 5 of imageUris and the "img1" to "img6"
     * keys used when editing.
     */
    public TouchImageView image1,image2,image3,image4,image5,image6;
    public ImageView background;
    /**
     * Frame around the slots; its outer margins are changed by updateContainerMargin.
     */
    public LinearLayout frameContainer;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_collage_6_16, container, false);

        // This assigns a reference and does not copy the list. The loads below read indexes 0 to
        // 5, so the picker list must already hold at least six Uris or get throws
        // IndexOutOfBoundsException.
        imageUris = ImagePickerActivity.selectedImageUris;

        frameContainer = rootView.findViewById(R.id.fl_Container_Fragment);

        background = rootView.findViewById(R.id.iv_Background);
        image1 = rootView.findViewById(R.id.iv_Image1);
        // Each slot gets its own long-click listener, its own click handler and a drag listener,
        // so any slot can start a drag, open the editor or take a drop.
        image1.setOnLongClickListener(new ImageLongClickListener());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        // Clips each slot's drawing to its outline, so the slot does not paint outside its shape.
        image1.setClipToOutline(true);

        image2 = rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new ImageLongClickListener());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setClipToOutline(true);

        image3 = rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new ImageLongClickListener());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setClipToOutline(true);

        image4 = rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new ImageLongClickListener());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setClipToOutline(true);

        image5 = rootView.findViewById(R.id.iv_Image5);
        image5.setOnLongClickListener(new ImageLongClickListener());
        image5.setOnClickListener(this);
        image5.setOnDragListener(this);
        image5.setClipToOutline(true);

        image6 = rootView.findViewById(R.id.iv_Image6);
        image6.setOnLongClickListener(new ImageLongClickListener());
        image6.setOnClickListener(this);
        image6.setOnDragListener(this);
        image6.setClipToOutline(true);



        // The Uri's string form is used as a file path, so the entries are expected to be plain
        // paths rather than content Uris.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // centerInside scales the image down until it fits inside 700 by 700 and keeps its aspect
        // ratio. For example, a 1400 by 1000 image is decoded at about 700 by 500, not stretched
        // to a square.
        request1.resize(700, 700).centerInside();
        // The add icon shows until the load finishes, and no_image replaces it if the file cannot
        // be decoded.
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // A null callback means no code runs when the load succeeds or fails. The load is
        // asynchronous, so the slot may still show the placeholder when onCreateView returns.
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
        RequestCreator request6 = Picasso.with(getActivity()).load(new File(imageUris.get(5).toString()));
        request6.resize(700, 700).centerInside();
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);
        request6.into(image6, null);


        // Tags are the record of which Uri each slot holds. onClick reads them before editing, and
        // a drop swaps them together with the drawables, so they must stay in step with what is
        // shown.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));
        image4.setTag(imageUris.get(3));
        image5.setTag(imageUris.get(4));
        image6.setTag(imageUris.get(5));

        return rootView;
    }

    /**
     * Starts a drag from a long-pressed slot. It returns true so the long press is consumed and no
     * click follows.
     */
    public final class ImageLongClickListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            // The clip data is empty because the drop handler reads the source view from the local
            // state, not from the clip.
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
            // The DragData local state is only visible inside this app, and onDrag casts it back
            // to reach the dragged slot. Flags of 0 keep the drag local to this app.
            view.startDrag(data, shadowBuilder, new DragData(view), 0);
            return true;
        }
    }

    /**
     * Carries the dragged view through the drag, so a drop target can find which slot the drag
     * came from.
     */
    public class DragData {
        public View view;

        public DragData(View view) {
            this.view = view;
        }
    }

    public void updateCornerRadius(int progress) {
        // Integer division happens before the float conversion. For example, progress 10 gives 10
        // / 4 = 2 and so 2.0, so any quarter steps are lost and progress 0 to 3 all give 0.
        float cornerRadius = progress / 4;
        image1.setCORNER_RADIUS(cornerRadius);
        image2.setCORNER_RADIUS(cornerRadius);
        image3.setCORNER_RADIUS(cornerRadius);
        image4.setCORNER_RADIUS(cornerRadius);
        image5.setCORNER_RADIUS(cornerRadius);
        image6.setCORNER_RADIUS(cornerRadius);
    }

    /**
     * Each pos from 0 to 22 selects the matching ImageEffects method and runs it on all six slots.
     * Any other value matches no branch and leaves the slots unchanged.
     */
    public void applyEffect(int pos) {
        if (pos == 0) {
            ImageEffects.applyEffect0(image1);
            ImageEffects.applyEffect0(image2);
            ImageEffects.applyEffect0(image3);
            ImageEffects.applyEffect0(image4);
            ImageEffects.applyEffect0(image5);
            ImageEffects.applyEffect0(image6);
        } else if (pos == 1) {
            ImageEffects.applyEffect1(image1);
            ImageEffects.applyEffect1(image2);
            ImageEffects.applyEffect1(image3);
            ImageEffects.applyEffect1(image4);
            ImageEffects.applyEffect1(image5);
            ImageEffects.applyEffect1(image6);
        } else if (pos == 2) {
            ImageEffects.applyEffect2(image1);
            ImageEffects.applyEffect2(image2);
            ImageEffects.applyEffect2(image3);
            ImageEffects.applyEffect2(image4);
            ImageEffects.applyEffect2(image5);
            ImageEffects.applyEffect2(image6);
        } else if (pos == 3) {
            ImageEffects.applyEffect3(image1);
            ImageEffects.applyEffect3(image2);
            ImageEffects.applyEffect3(image3);
            ImageEffects.applyEffect3(image4);
            ImageEffects.applyEffect3(image5);
            ImageEffects.applyEffect3(image6);
        } else if (pos == 4) {
            ImageEffects.applyEffect4(image1);
            ImageEffects.applyEffect4(image2);
            ImageEffects.applyEffect4(image3);
            ImageEffects.applyEffect4(image4);
            ImageEffects.applyEffect4(image5);
            ImageEffects.applyEffect4(image6);
        } else if (pos == 5) {
            ImageEffects.applyEffect5(image1);
            ImageEffects.applyEffect5(image2);
            ImageEffects.applyEffect5(image3);
            ImageEffects.applyEffect5(image4);
            ImageEffects.applyEffect5(image5);
            ImageEffects.applyEffect5(image6);
        } else if (pos == 6) {
            ImageEffects.applyEffect6(image1);
            ImageEffects.applyEffect6(image2);
            ImageEffects.applyEffect6(image3);
            ImageEffects.applyEffect6(image4);
            ImageEffects.applyEffect6(image5);
            ImageEffects.applyEffect6(image6);
        } else if (pos == 7) {
            ImageEffects.applyEffect7(image1);
            ImageEffects.applyEffect7(image2);
            ImageEffects.applyEffect7(image3);
            ImageEffects.applyEffect7(image4);
            ImageEffects.applyEffect7(image5);
            ImageEffects.applyEffect7(image6);
        } else if (pos == 8) {
            ImageEffects.applyEffect8(image1);
            ImageEffects.applyEffect8(image2);
            ImageEffects.applyEffect8(image3);
            ImageEffects.applyEffect8(image4);
            ImageEffects.applyEffect8(image5);
            ImageEffects.applyEffect8(image6);
        } else if (pos == 9) {
            ImageEffects.applyEffect9(image1);
            ImageEffects.applyEffect9(image2);
            ImageEffects.applyEffect9(image3);
            ImageEffects.applyEffect9(image4);
            ImageEffects.applyEffect9(image5);
            ImageEffects.applyEffect9(image6);
        } else if (pos == 10) {
            ImageEffects.applyEffect10(image1);
            ImageEffects.applyEffect10(image2);
            ImageEffects.applyEffect10(image3);
            ImageEffects.applyEffect10(image4);
            ImageEffects.applyEffect10(image5);
            ImageEffects.applyEffect10(image6);
        } else if (pos == 11) {
            ImageEffects.applyEffect11(image1);
            ImageEffects.applyEffect11(image2);
            ImageEffects.applyEffect11(image3);
            ImageEffects.applyEffect11(image4);
            ImageEffects.applyEffect11(image5);
            ImageEffects.applyEffect11(image6);
        } else if (pos == 12) {
            ImageEffects.applyEffect12(image1);
            ImageEffects.applyEffect12(image2);
            ImageEffects.applyEffect12(image3);
            ImageEffects.applyEffect12(image4);
            ImageEffects.applyEffect12(image5);
            ImageEffects.applyEffect12(image6);
        } else if (pos == 13) {
            ImageEffects.applyEffect13(image1);
            ImageEffects.applyEffect13(image2);
            ImageEffects.applyEffect13(image3);
            ImageEffects.applyEffect13(image4);
            ImageEffects.applyEffect13(image5);
            ImageEffects.applyEffect13(image6);
        } else if (pos == 14) {
            ImageEffects.applyEffect14(image1);
            ImageEffects.applyEffect14(image2);
            ImageEffects.applyEffect14(image3);
            ImageEffects.applyEffect14(image4);
            ImageEffects.applyEffect14(image5);
            ImageEffects.applyEffect14(image6);
        } else if (pos == 15) {
            ImageEffects.applyEffect15(image1);
            ImageEffects.applyEffect15(image2);
            ImageEffects.applyEffect15(image3);
            ImageEffects.applyEffect15(image4);
            ImageEffects.applyEffect15(image5);
            ImageEffects.applyEffect15(image6);
        } else if (pos == 16) {
            ImageEffects.applyEffect16(image1);
            ImageEffects.applyEffect16(image2);
            ImageEffects.applyEffect16(image3);
            ImageEffects.applyEffect16(image4);
            ImageEffects.applyEffect16(image5);
            ImageEffects.applyEffect16(image6);
        } else if (pos == 17) {
            ImageEffects.applyEffect17(image1);
            ImageEffects.applyEffect17(image2);
            ImageEffects.applyEffect17(image3);
            ImageEffects.applyEffect17(image4);
            ImageEffects.applyEffect17(image5);
            ImageEffects.applyEffect17(image6);
        } else if (pos == 18) {
            ImageEffects.applyEffect18(image1);
            ImageEffects.applyEffect18(image2);
            ImageEffects.applyEffect18(image3);
            ImageEffects.applyEffect18(image4);
            ImageEffects.applyEffect18(image5);
            ImageEffects.applyEffect18(image6);
        } else if (pos == 19) {
            ImageEffects.applyEffect19(image1);
            ImageEffects.applyEffect19(image2);
            ImageEffects.applyEffect19(image3);
            ImageEffects.applyEffect19(image4);
            ImageEffects.applyEffect19(image5);
            ImageEffects.applyEffect19(image6);
        } else if (pos == 20) {
            ImageEffects.applyEffect20(image1);
            ImageEffects.applyEffect20(image2);
            ImageEffects.applyEffect20(image3);
            ImageEffects.applyEffect20(image4);
            ImageEffects.applyEffect20(image5);
            ImageEffects.applyEffect20(image6);
        } else if (pos == 21) {
            ImageEffects.applyEffect21(image1);
            ImageEffects.applyEffect21(image2);
            ImageEffects.applyEffect21(image3);
            ImageEffects.applyEffect21(image4);
            ImageEffects.applyEffect21(image5);
            ImageEffects.applyEffect21(image6);
        } else if (pos == 22) {
            ImageEffects.applyEffect22(image1);
            ImageEffects.applyEffect22(image2);
            ImageEffects.applyEffect22(image3);
            ImageEffects.applyEffect22(image4);
            ImageEffects.applyEffect22(image5);
            ImageEffects.applyEffect22(image6);
        }
    }

    /**
     * Passes the raw progress value to every slot, with no scaling, unlike the corner radius and
     * container margin.
     */
    public void updateInnerMargin(int progress) {
        image1.setInnerMargin(progress);
        image2.setInnerMargin(progress);
        image3.setInnerMargin(progress);
        image4.setInnerMargin(progress);
        image5.setInnerMargin(progress);
        image6.setInnerMargin(progress);
    }

    /**
     * pos is used as a drawable resource id, not as a list index. The color fills the view's
     * background behind that image, so it shows wherever the image is transparent or does not
     * cover the view.
     */
    public void setBackgroundImage(int pos, int color) {
        background.setImageResource(pos);
        background.setBackgroundColor(color);
    }

    /**
     * Same as setBackgroundImage, but with a bitmap the caller already holds instead of a
     * resource.
     */
    public void setBackgroundBitmap(Bitmap bitmap, int color) {
        background.setImageBitmap(bitmap);
        background.setBackgroundColor(color);
    }

    public void updateContainerMargin(int progress) {
        // This cast requires the container's parent to give it FrameLayout params; any other
        // params type throws ClassCastException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) frameContainer.getLayoutParams();
        // Half the progress goes on each side, so the gap across the whole layout is about equal
        // to progress. For example, 25 gives 12 pixels on each side by integer division.
        params.setMargins(progress / 2, progress / 2, progress / 2, progress / 2);
        // Setting the params again makes the changed margins take effect in the next layout pass.
        frameContainer.setLayoutParams(params);
    }

    public void updateRotation(int progress) {
        // A negative progress is turned positive, so -30 and 30 both rotate every slot by 30
        // degrees clockwise.
        if (progress < 0) progress = -progress;
        image1.setRotation(progress);
        image2.setRotation(progress);
        image3.setRotation(progress);
        image4.setRotation(progress);
        image5.setRotation(progress);
        image6.setRotation(progress);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 20 is the request code that onClick uses to start ImageEditActivity. Results for other
        // codes, or results that are not RESULT_OK, such as a cancel, change nothing here.
        if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            // The shared isImageEdited flag gates the whole update and is cleared at the end.
            // Another result only applies once something sets the flag true again.
            if (CollageEditingActivity.isImageEdited) {
                // savedImagePath is the slot key that onClick stored, and it picks which slot gets
                // the edited Uri. If it matches none of the six keys, no slot changes, but the
                // flag below is still cleared.
                if (CollageEditingActivity.savedImagePath.equals("img1")) {
                    imageUris.set(0, CollageEditingActivity.outputUri);
                    image1.setImageURI(CollageEditingActivity.outputUri);
                    image1.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    // The slot shows the edited image with effect 0, and the ImageSlot record
                    // below also stores 0 for it, so the view and the record agree after an edit.
                    ImageEffects.applyEffect0(image1);
                    // Slot one is recorded through CollageUtils.setImageSlot with its key and
                    // index, while the other five slots build an ImageSlot and set it directly at
                    // their index.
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
                } else if (CollageEditingActivity.savedImagePath.equals("img6")) {
                    imageUris.set(5, CollageEditingActivity.outputUri);
                    image6.setImageURI(CollageEditingActivity.outputUri);
                    image6.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.applyEffect0(image6);
                    CollageEditingActivity.collageImages.set(5, new ImageSlot("img6", 0));
                }
                // Cleared once the branch above has run, whether or not a slot key matched.
                CollageEditingActivity.isImageEdited = false;
            }
        }
    }

    /**
     * Only calls the framework method; nothing is reloaded when the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        // Clicks on views other than the six slots match no case, so no intent is built and
        // nothing starts.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.iv_Image1:
                CollageEditingActivity.savedImagePath = "img1";
                // The editor reads the slot's current Uri from outputUri. The tag, not the first
                // picker entry, is used, so a slot that got its image from a swap or an earlier
                // edit is edited with the right image.
                CollageEditingActivity.outputUri = (Uri) image1.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                // Starting it from the fragment, not the activity, sends the result to this
                // fragment's onActivityResult, where code 20 is handled.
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
            case R.id.iv_Image6:
                CollageEditingActivity.savedImagePath = "img6";
                CollageEditingActivity.outputUri = (Uri) image6.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
        }
    }

    @Override
    public boolean onDrag(View view, DragEvent event) {
        int action = event.getAction();
        // Returning true when a drag starts tells the system this view wants the later events of
        // that drag, including the drop.
        if (action == DragEvent.ACTION_DRAG_STARTED) return true;
        if (action == DragEvent.ACTION_DROP) {
            ImageView target = (ImageView) view;
            // The local state is the DragData built in onLongClick. A drag that did not come from
            // ImageLongClickListener would fail this cast.
            ImageView dragged = (ImageView) ((DragData) event.getLocalState()).view;
            Drawable draggedImage = dragged.getDrawable();
            // The target is handed to swapDrawables twice, once as an ImageView and once as the
            // raw view. The Uri it returns goes to swapTags, so the tags are swapped after the
            // drawables.
            Uri uriForTarget = (Uri) CollageUtils.swapDrawables(target, dragged, draggedImage, view);
            CollageUtils.swapTags(dragged, view, uriForTarget);
            return true;
        }
        // All other drag events, such as entering, leaving or ending, are accepted and ignored,
        // with no highlight or reset.
        return true;
    }
}
