/*
 * Shows a seven-photo collage. onCreateView binds seven TouchImageView slots, loads the first
 * seven picked images into them with Picasso, and tags each slot with its Uri. A long press starts
 * a drag whose local state names the source slot, and a drop on another slot swaps the pictures
 * and tags through CollageUtils. A tap hands the slot's name and Uri to CollageEditingActivity's
 * static fields and opens ImageEditActivity, and onActivityResult reads those same fields back to
 * replace that slot's image. The public apply and set methods let the host push effects, rotation,
 * corner radius, inner margin, background and outer margin onto all seven slots at once.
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
import com.squareup.picasso.RequestCreator;
import unnamed.ImageSlot;
import unnamed.ImageEffects;

/**
 * Acts as the click and drag listener for all seven slots, so onClick tells slots apart by view id
 * and onDrag by the view it is given.
 */
public class Collage_7_4 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * One field per collage slot, and each slot's tag holds the Uri it currently shows. Every bulk
     * method below names all seven, so adding a slot means updating each of them.
     */
    public TouchImageView image1, image2, image3, image4, image5, image6, image7;
    /**
     * Full-size backdrop behind the slots, changed only through setBackgroundImage and
     * setBackgroundBitmap.
     */
    public ImageView background;
    public View rootView;
    /**
     * Static, so every instance of this class shares one list. onCreateView replaces it with the
     * picker's list, and onActivityResult writes edited Uris into it by slot index.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    public LinearLayout container;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_collage_7_4, container, false);
        // This is a plain reference assignment, so this fragment and ImagePickerActivity then
        // share one list object, and later set calls here show up there too. The list must hold at
        // least seven Uris, or get(6) below throws IndexOutOfBoundsException.
        imageUris = ImagePickerActivity.selectedImageUris;

        // The parameter named container shadows this field, hence this.container. The cast
        // requires the layout element with this id to be a LinearLayout.
        this.container = (LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);

        background = rootView.findViewById(R.id.iv_Background);

        // Each slot gets the same four settings. A long press starts a drag, a tap opens the
        // editor, drops arrive in onDrag, and drawing is clipped to the view's outline.
        image1 = rootView.findViewById(R.id.iv_Image1);
        image1.setOnLongClickListener(new DragStartListener());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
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

        image5 = rootView.findViewById(R.id.iv_Image5);
        image5.setOnLongClickListener(new DragStartListener());
        image5.setOnClickListener(this);
        image5.setOnDragListener(this);
        image5.setClipToOutline(true);

        image6 = rootView.findViewById(R.id.iv_Image6);
        image6.setOnLongClickListener(new DragStartListener());
        image6.setOnClickListener(this);
        image6.setOnDragListener(this);
        image6.setClipToOutline(true);

        image7 = rootView.findViewById(R.id.iv_Image7);
        image7.setOnLongClickListener(new DragStartListener());
        image7.setOnClickListener(this);
        image7.setOnDragListener(this);
        image7.setClipToOutline(true);

        // Each Uri's string form is used as a file path, so these Uris must hold plain paths.
        // Picasso scales each picture to fit within a 700 by 700 box, keeping its aspect ratio. It
        // shows ic_add while loading and no_image if the load fails, and the null callback means
        // nothing runs when loading finishes.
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
        RequestCreator request6 = Picasso.with(getActivity()).load(new File(imageUris.get(5).toString()));
        request6.resize(700, 700).centerInside();
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);
        request6.into(image6, null);
        RequestCreator request7 = Picasso.with(getActivity()).load(new File(imageUris.get(6).toString()));
        request7.resize(700, 700).centerInside();
        request7.placeholder(R.drawable.ic_add);
        request7.error(R.drawable.no_image);
        request7.into(image7, null);

        // Tags are set at once, before the Picasso loads finish, so onClick and drag swaps find a
        // Uri even while a slot still shows the placeholder.
        image1.setTag(imageUris.get(0));
        image2.setTag(imageUris.get(1));
        image3.setTag(imageUris.get(2));
        image4.setTag(imageUris.get(3));
        image5.setTag(imageUris.get(4));
        image6.setTag(imageUris.get(5));
        image7.setTag(imageUris.get(6));

        return rootView;
    }


    /**
     * All seven slots share this listener. The drag carries an empty plain-text ClipData because
     * the real payload is the DragState local state, which Android hands only to drag listeners in
     * the same activity. Returning true consumes the long press, so it is not also handled as a
     * click.
     */
    public final class DragStartListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v)
        {
            // Flags 0 gives a plain drag with no global or URI permission flags.
            v.startDrag(ClipData.newPlainText("","") , new View.DragShadowBuilder(v),
                    new DragState(v), 0 );

            return true;
        }
    }


    /**
     * Carries the source slot from onLongClick to the drop handler. The constructor's cast to
     * ImageView holds because only the seven slots get a DragStartListener.
     */
    public class DragState {

        public ImageView imageView;

        public DragState(View view)
        {
            imageView = (ImageView)view;
        }
    }

    /**
     * Every slot returns true for every event, including ACTION_DRAG_STARTED. A view that returned
     * false there would receive no further events for that drag, including the drop.
     */
    @Override
    public boolean onDrag(View view, DragEvent event) {

        int action = event.getAction();

        switch (action) {
            case DragEvent.ACTION_DRAG_STARTED:
                break;

            case DragEvent.ACTION_DROP:

                // The view passed in is the slot the finger was released over, and the local state
                // names the slot the drag began on. Dropping a slot on itself passes the same view
                // as both.
                ImageView targetImageView = (ImageView) view;

                DragState dragState = (DragState) event.getLocalState();

                ImageView sourceImageView = dragState.imageView;

                // The source drawable is passed along with both views so the swap can move the
                // dragged image onto the target. The returned URI is handed to swapTags to
                // complete the exchange on the source side.
                Uri returnedImage = (Uri) CollageUtils.swapDrawables(targetImageView, sourceImageView, sourceImageView.getDrawable(), view);

                // Tags must follow the pictures, because onClick sends a slot's tag to the editor.
                // If they fell out of step, a tap would edit a file other than the one shown.
                CollageUtils.swapTags(sourceImageView, view, returnedImage);

                break;
        }
        return true;
    }

    @Override
    public void onClick(View view) {

        Intent intent = null;

        // Each case stores the slot name and its current tag Uri in CollageEditingActivity's
        // static fields before starting the editor. onActivityResult relies on these fields, so
        // they must be set before startActivityForResult. For example, tapping the third slot
        // stores img3 and that slot's Uri, and a successful edit later writes index 2.
        switch (view.getId()){

            case R.id.iv_Image1:

                CollageEditingActivity.savedImagePath = "img1";
                CollageEditingActivity.outputUri = (Uri) image1.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                // Started from the fragment, so the result comes back to this fragment's
                // onActivityResult with request code 20.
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

            case R.id.iv_Image7:

                CollageEditingActivity.savedImagePath = "img7";
                CollageEditingActivity.outputUri = (Uri) image7.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;


        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results, other request codes, and results where the editor did not set
        // isImageEdited all leave every slot unchanged.
        if(resultCode == Activity.RESULT_OK && requestCode == 20) {

            if (CollageEditingActivity.isImageEdited) {

                // The slot name saved in onClick chooses the slot. A name imgN maps to index N-1
                // in both imageUris and collageImages, so each list needs at least seven entries.
                if (CollageEditingActivity.savedImagePath.equals("img1")) {
                    // Replaces the Uri in the shared list and shows the new image directly through
                    // setImageURI, not Picasso, so it skips the 700 by 700 scaling. The tag is
                    // updated so later taps and drags use the edited file. Clearing savedImagePath
                    // stops a later result from being applied to this slot again.
                    imageUris.set(0, CollageEditingActivity.outputUri);
                    image1.setImageURI(CollageEditingActivity.outputUri);
                    image1.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";

                    // After the image is replaced, effect 0 is applied to this slot only, and its
                    // collageImages entry is rebuilt from its name and 0. Slot 1 does this through
                    // CollageUtils.setImageSlot, while the other slots build an ImageSlot
                    // directly.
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
                } else if (CollageEditingActivity.savedImagePath.equals("img6")) {
                    imageUris.set(5, CollageEditingActivity.outputUri);
                    image6.setImageURI(CollageEditingActivity.outputUri);
                    image6.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";

                    ImageEffects.applyEffect0(image6);
                    CollageEditingActivity.collageImages.set(5, new ImageSlot("img6", 0));
                } else if (CollageEditingActivity.savedImagePath.equals("img7")) {
                    imageUris.set(6, CollageEditingActivity.outputUri);
                    image7.setImageURI(CollageEditingActivity.outputUri);
                    image7.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";

                    ImageEffects.applyEffect0(image7);
                    CollageEditingActivity.collageImages.set(6, new ImageSlot("img7", 0));
                }

                // Reset whether or not a slot name matched, so the flag cannot carry over to the
                // next editor result.
                CollageEditingActivity.isImageEdited = false;
            }
        }
    }

    /**
     * Values 0 through 22 each call the matching ImageEffects method on all seven slots in slot
     * order; for example, applyEffect(5) runs applyEffect5 on image1 through image7. Any other
     * value leaves every slot unchanged.
     */
    public void applyEffect(int effect) {
        if (effect == 0) {

            ImageEffects.applyEffect0(image1);
            ImageEffects.applyEffect0(image2);
            ImageEffects.applyEffect0(image3);
            ImageEffects.applyEffect0(image4);
            ImageEffects.applyEffect0(image5);
            ImageEffects.applyEffect0(image6);
            ImageEffects.applyEffect0(image7);

        } else if (effect == 1) {

            ImageEffects.applyEffect1(image1);
            ImageEffects.applyEffect1(image2);
            ImageEffects.applyEffect1(image3);
            ImageEffects.applyEffect1(image4);
            ImageEffects.applyEffect1(image5);
            ImageEffects.applyEffect1(image6);
            ImageEffects.applyEffect1(image7);

        } else if (effect == 2) {

            ImageEffects.applyEffect2(image1);
            ImageEffects.applyEffect2(image2);
            ImageEffects.applyEffect2(image3);
            ImageEffects.applyEffect2(image4);
            ImageEffects.applyEffect2(image5);
            ImageEffects.applyEffect2(image6);
            ImageEffects.applyEffect2(image7);

        } else if (effect == 3) {

            ImageEffects.applyEffect3(image1);
            ImageEffects.applyEffect3(image2);
            ImageEffects.applyEffect3(image3);
            ImageEffects.applyEffect3(image4);
            ImageEffects.applyEffect3(image5);
            ImageEffects.applyEffect3(image6);
            ImageEffects.applyEffect3(image7);

        } else if (effect == 4) {

            ImageEffects.applyEffect4(image1);
            ImageEffects.applyEffect4(image2);
            ImageEffects.applyEffect4(image3);
            ImageEffects.applyEffect4(image4);
            ImageEffects.applyEffect4(image5);
            ImageEffects.applyEffect4(image6);
            ImageEffects.applyEffect4(image7);

        } else if (effect == 5) {

            ImageEffects.applyEffect5(image1);
            ImageEffects.applyEffect5(image2);
            ImageEffects.applyEffect5(image3);
            ImageEffects.applyEffect5(image4);
            ImageEffects.applyEffect5(image5);
            ImageEffects.applyEffect5(image6);
            ImageEffects.applyEffect5(image7);

        } else if (effect == 6) {

            ImageEffects.applyEffect6(image1);
            ImageEffects.applyEffect6(image2);
            ImageEffects.applyEffect6(image3);
            ImageEffects.applyEffect6(image4);
            ImageEffects.applyEffect6(image5);
            ImageEffects.applyEffect6(image6);
            ImageEffects.applyEffect6(image7);

        } else if (effect == 7) {

            ImageEffects.applyEffect7(image1);
            ImageEffects.applyEffect7(image2);
            ImageEffects.applyEffect7(image3);
            ImageEffects.applyEffect7(image4);
            ImageEffects.applyEffect7(image5);
            ImageEffects.applyEffect7(image6);
            ImageEffects.applyEffect7(image7);

        } else if (effect == 8) {

            ImageEffects.applyEffect8(image1);
            ImageEffects.applyEffect8(image2);
            ImageEffects.applyEffect8(image3);
            ImageEffects.applyEffect8(image4);
            ImageEffects.applyEffect8(image5);
            ImageEffects.applyEffect8(image6);
            ImageEffects.applyEffect8(image7);

        } else if (effect == 9) {

            ImageEffects.applyEffect9(image1);
            ImageEffects.applyEffect9(image2);
            ImageEffects.applyEffect9(image3);
            ImageEffects.applyEffect9(image4);
            ImageEffects.applyEffect9(image5);
            ImageEffects.applyEffect9(image6);
            ImageEffects.applyEffect9(image7);

        } else if (effect == 10) {

            ImageEffects.applyEffect10(image1);
            ImageEffects.applyEffect10(image2);
            ImageEffects.applyEffect10(image3);
            ImageEffects.applyEffect10(image4);
            ImageEffects.applyEffect10(image5);
            ImageEffects.applyEffect10(image6);
            ImageEffects.applyEffect10(image7);

        } else if (effect == 11) {

            ImageEffects.applyEffect11(image1);
            ImageEffects.applyEffect11(image2);
            ImageEffects.applyEffect11(image3);
            ImageEffects.applyEffect11(image4);
            ImageEffects.applyEffect11(image5);
            ImageEffects.applyEffect11(image6);
            ImageEffects.applyEffect11(image7);

        } else if (effect == 12) {

            ImageEffects.applyEffect12(image1);
            ImageEffects.applyEffect12(image2);
            ImageEffects.applyEffect12(image3);
            ImageEffects.applyEffect12(image4);
            ImageEffects.applyEffect12(image5);
            ImageEffects.applyEffect12(image6);
            ImageEffects.applyEffect12(image7);

        } else if (effect == 13) {

            ImageEffects.applyEffect13(image1);
            ImageEffects.applyEffect13(image2);
            ImageEffects.applyEffect13(image3);
            ImageEffects.applyEffect13(image4);
            ImageEffects.applyEffect13(image5);
            ImageEffects.applyEffect13(image6);
            ImageEffects.applyEffect13(image7);

        } else if (effect == 14) {

            ImageEffects.applyEffect14(image1);
            ImageEffects.applyEffect14(image2);
            ImageEffects.applyEffect14(image3);
            ImageEffects.applyEffect14(image4);
            ImageEffects.applyEffect14(image5);
            ImageEffects.applyEffect14(image6);
            ImageEffects.applyEffect14(image7);

        } else if (effect == 15) {

            ImageEffects.applyEffect15(image1);
            ImageEffects.applyEffect15(image2);
            ImageEffects.applyEffect15(image3);
            ImageEffects.applyEffect15(image4);
            ImageEffects.applyEffect15(image5);
            ImageEffects.applyEffect15(image6);
            ImageEffects.applyEffect15(image7);

        } else if (effect == 16) {

            ImageEffects.applyEffect16(image1);
            ImageEffects.applyEffect16(image2);
            ImageEffects.applyEffect16(image3);
            ImageEffects.applyEffect16(image4);
            ImageEffects.applyEffect16(image5);
            ImageEffects.applyEffect16(image6);
            ImageEffects.applyEffect16(image7);

        } else if (effect == 17) {

            ImageEffects.applyEffect17(image1);
            ImageEffects.applyEffect17(image2);
            ImageEffects.applyEffect17(image3);
            ImageEffects.applyEffect17(image4);
            ImageEffects.applyEffect17(image5);
            ImageEffects.applyEffect17(image6);
            ImageEffects.applyEffect17(image7);

        } else if (effect == 18) {

            ImageEffects.applyEffect18(image1);
            ImageEffects.applyEffect18(image2);
            ImageEffects.applyEffect18(image3);
            ImageEffects.applyEffect18(image4);
            ImageEffects.applyEffect18(image5);
            ImageEffects.applyEffect18(image6);
            ImageEffects.applyEffect18(image7);

        } else if (effect == 19) {

            ImageEffects.applyEffect19(image1);
            ImageEffects.applyEffect19(image2);
            ImageEffects.applyEffect19(image3);
            ImageEffects.applyEffect19(image4);
            ImageEffects.applyEffect19(image5);
            ImageEffects.applyEffect19(image6);
            ImageEffects.applyEffect19(image7);

        } else if (effect == 20) {

            ImageEffects.applyEffect20(image1);
            ImageEffects.applyEffect20(image2);
            ImageEffects.applyEffect20(image3);
            ImageEffects.applyEffect20(image4);
            ImageEffects.applyEffect20(image5);
            ImageEffects.applyEffect20(image6);
            ImageEffects.applyEffect20(image7);

        } else if (effect == 21) {

            ImageEffects.applyEffect21(image1);
            ImageEffects.applyEffect21(image2);
            ImageEffects.applyEffect21(image3);
            ImageEffects.applyEffect21(image4);
            ImageEffects.applyEffect21(image5);
            ImageEffects.applyEffect21(image6);
            ImageEffects.applyEffect21(image7);

        } else if (effect == 22) {

            ImageEffects.applyEffect22(image1);
            ImageEffects.applyEffect22(image2);
            ImageEffects.applyEffect22(image3);
            ImageEffects.applyEffect22(image4);
            ImageEffects.applyEffect22(image5);
            ImageEffects.applyEffect22(image6);
            ImageEffects.applyEffect22(image7);

        }
    }

    /**
     * The sign is dropped, so -30 and 30 both turn every slot 30 degrees clockwise. setRotation
     * sets an absolute angle about each view's pivot, so repeated calls do not add up.
     */
    public void applyRotation(int i) {

        float value = Math.abs(i);
        image1.setRotation(value);
        image2.setRotation(value);
        image3.setRotation(value);
        image4.setRotation(value);
        image5.setRotation(value);
        image6.setRotation(value);
        image7.setRotation(value);

    }

    public void applyCornerRadius(int i)
    {
        // Integer division runs before the float cast, so fractions are dropped. 10 gives 2.0, not
        // 2.5, and any value from -3 to 3 gives 0.
        float cornerRadius = (float)(((int)i) / 4);
        image1.setCORNER_RADIUS(cornerRadius);
        image2.setCORNER_RADIUS(cornerRadius);
        image3.setCORNER_RADIUS(cornerRadius);
        image4.setCORNER_RADIUS(cornerRadius);
        image5.setCORNER_RADIUS(cornerRadius);
        image6.setCORNER_RADIUS(cornerRadius);
        image7.setCORNER_RADIUS(cornerRadius);
    }


    /**
     * Passes the value unchanged to each slot's setInnerMargin, unlike setContainerMargin, which
     * halves its value.
     */
    public void applyInnerMargin(int i) {

        image1.setInnerMargin(i);
        image2.setInnerMargin(i);
        image3.setInnerMargin(i);
        image4.setInnerMargin(i);
        image5.setInnerMargin(i);
        image6.setInnerMargin(i);
        image7.setInnerMargin(i);

    }

    /**
     * Only forwards to the superclass; no slot is reloaded on resume.
     */
    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * The resource is drawn as the image, and the color fills the view's background behind it, so
     * transparent parts of the image show the color.
     */
    public void setBackgroundImage(int resourceId, int color) {
        background.setImageResource(resourceId);
        background.setBackgroundColor(color);
    }

    /**
     * Works like setBackgroundImage but takes a Bitmap instead of a resource id.
     */
    public void setBackgroundBitmap(Bitmap bitmap, int color) {
        background.setImageBitmap(bitmap);
        background.setBackgroundColor(color);
    }

    public void setContainerMargin(int margin) {
        // The cast requires the container's parent to be a FrameLayout; other layout params would
        // throw ClassCastException. Integer halving drops odd remainders, so 25 gives 12 pixels on
        // each of the four sides.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) container.getLayoutParams();
        margin = margin / 2;
        lp.setMargins(margin, margin, margin, margin);
        // Setting the params back makes the container lay out again with the new margins.
        container.setLayoutParams(lp);
    }
}
