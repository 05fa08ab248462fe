/*
 * Shows a seven-image collage in which the slots can be styled together, edited one at a time, and
 * swapped by dragging. onCreateView loads the first seven Uris of
 * ImagePickerActivity.selectedImageUris into the slots and stores each Uri as that slot's view
 * tag, which then records which image the slot holds. A tap stores the slot name and its Uri in
 * static fields of CollageEditingActivity and opens ImageEditActivity with request code 20;
 * onActivityResult reads those same fields back, replaces that one slot, and updates selectedUris
 * and CollageEditingActivity.collageImages. A long press starts a drag that carries a DragItem,
 * and a drop on another slot hands both views to CollageUtils. The public apply and set methods
 * change the look of all slots or of the frame, and each needs onCreateView to have run first
 * because it uses the view fields that onCreateView fills.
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

/**
 * One instance acts as both the click listener and the drag listener for all seven slots, and
 * DragStarter supplies the long-press listener.
 */
public class Collage_7_2 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Inflated in onCreateView and handed back to the framework as this fragment's view.
     */
    public View rootView;
    /**
     * Static, so one list is shared by every instance of this fragment. onCreateView points it at
     * the picker's list, and onActivityResult writes edited Uris into it at slot indexes 0 to 6.
     */
    public static ArrayList<Uri> selectedUris = new ArrayList<>();
    /**
     * Filled from the layout ids iv_Image1 to iv_Image7. Slot n matches index n-1 in selectedUris
     * and the name "imgN" in CollageEditingActivity.savedImagePath.
     */
    public TouchImageView image1,image2,image3,image4,image5,image6,image7;
    /**
     * Drawn behind the slots and changed through setPlaceholder and setBackgroundImage.
     */
    public ImageView background ;
    /**
     * Its margins are changed by setContainerMargin, which needs its layout params to be
     * FrameLayout.LayoutParams.
     */
    public LinearLayout container ;

    /**
     * Android recreates fragments through a public no-argument constructor, so this one must stay.
     * The fragment reads its input from static fields rather than from arguments.
     */
    public Collage_7_2 () {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to the container
        // itself. Passing the container still gives the root the correct parent layout params.
        rootView = inflater.inflate(R.layout.fragment_collage_7_2, container, false);

        // This copies the reference, not the list, so later set calls on selectedUris also change
        // the picker's list. The list must hold at least seven entries, or the get(6) call below
        // throws IndexOutOfBoundsException.
        selectedUris = ImagePickerActivity.selectedImageUris;

        this.container = rootView.findViewById(R.id.fl_Container_Fragment);
        background =  rootView.findViewById(R.id.iv_Background) ;
        image1 =  rootView.findViewById(R.id.iv_Image1);
        // Every slot gets the same wiring: a long press begins a drag, a tap opens the editor, and
        // each slot accepts drops. DragStarter returns true, so a long press does not also fire
        // onClick.
        image1.setOnLongClickListener(new DragStarter());
        image1.setOnClickListener(this);
        image1.setOnDragListener(this);
        // Clips the slot's drawing to its outline, so content is not drawn past the outline's
        // shape.
        image1.setClipToOutline(true);

        image2 =  rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new DragStarter());
        image2.setOnClickListener(this);
        image2.setOnDragListener(this);
        image2.setClipToOutline(true);

        image3 =  rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new DragStarter());
        image3.setOnClickListener(this);
        image3.setOnDragListener(this);
        image3.setClipToOutline(true);

        image4 =  rootView.findViewById(R.id.iv_Image4);
        image4.setOnLongClickListener(new DragStarter());
        image4.setOnClickListener(this);
        image4.setOnDragListener(this);
        image4.setClipToOutline(true);

        image5 =  rootView.findViewById(R.id.iv_Image5);
        image5.setOnLongClickListener(new DragStarter());
        image5.setOnClickListener(this);
        image5.setOnDragListener(this);
        image5.setClipToOutline(true);

        image6 =  rootView.findViewById(R.id.iv_Image6);
        image6.setOnLongClickListener(new DragStarter());
        image6.setOnClickListener(this);
        image6.setOnDragListener(this);
        image6.setClipToOutline(true);

        image7 =  rootView.findViewById(R.id.iv_Image7);
        image7.setOnLongClickListener(new DragStarter());
        image7.setOnClickListener(this);
        image7.setOnDragListener(this);
        image7.setClipToOutline(true);

        // The Uri's string form is used directly as a file path, so Picasso loads it as a local
        // file.
        RequestCreator request1 = Picasso.with(getActivity())
                .load(new File(selectedUris.get(0).toString()));
        // resize followed by centerInside scales the image to fit within 700 by 700 and keeps its
        // aspect ratio. For example, a 1400x1050 photo becomes 700x525, so no decoded slot bitmap
        // is more than 700 pixels on a side.
        request1.resize(700,700).centerInside();
        // ic_add shows while the image loads. If the load fails, no_image replaces it, but the
        // slot's tag still holds the original Uri.
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // With a null callback nothing reports when the load ends. Loads run asynchronously, so
        // this method returns before the images appear.
        request1.into(image1, null);

        RequestCreator request2 = Picasso.with(getActivity())
                .load(new File(selectedUris.get(1).toString()));
        request2.resize(700,700).centerInside();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(image2, null);

        RequestCreator request3 = Picasso.with(getActivity())
                .load(new File(selectedUris.get(2).toString()));
        request3.resize(700,700).centerInside();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(image3, null);

        RequestCreator request4 = Picasso.with(getActivity())
                .load(new File(selectedUris.get(3).toString()));
        request4.resize(700,700).centerInside();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(image4, null);

        RequestCreator request5 = Picasso.with(getActivity())
                .load(new File(selectedUris.get(4).toString()));
        request5.resize(700,700).centerInside();
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        request5.into(image5, null);

        RequestCreator request6 = Picasso.with(getActivity())
                .load(new File(selectedUris.get(5).toString()));
        request6.resize(700,700).centerInside();
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);
        request6.into(image6, null);

        RequestCreator request7 = Picasso.with(getActivity())
                .load(new File(selectedUris.get(6).toString()));
        request7.resize(700,700).centerInside();
        request7.placeholder(R.drawable.ic_add);
        request7.error(R.drawable.no_image);
        request7.into(image7, null);

        // onClick reads these tags to tell the editor which Uri a slot holds, and the drop handler
        // exchanges them, so a slot's tag must stay in step with the image it shows.
        image1.setTag(selectedUris.get(0));
        image2.setTag(selectedUris.get(1));
        image3.setTag(selectedUris.get(2));
        image4.setTag(selectedUris.get(3));
        image5.setTag(selectedUris.get(4));
        image6.setTag(selectedUris.get(5));
        image7.setTag(selectedUris.get(6));

        return rootView;
    }

    /**
     * Gives all seven slots the same radius through TouchImageView.setCORNER_RADIUS.
     */
    public void applyCornerRadius(int radius) {
        // The division is integer division, done before the value widens to float. A radius of 10
        // gives 2.0, not 2.5, and any radius from 0 to 3 gives 0.
        float s = radius/4;
        image1.setCORNER_RADIUS(s);
        image2.setCORNER_RADIUS(s);
        image3.setCORNER_RADIUS(s);
        image4.setCORNER_RADIUS(s);
        image5.setCORNER_RADIUS(s);
        image6.setCORNER_RADIUS(s);
        image7.setCORNER_RADIUS(s);
    }

    // Index 0 clears the effect; 1..22 apply the matching preset to every image
    public void applyEffect(int index) {
        // An index below 0 or above 22 matches no branch and changes nothing. Each branch applies
        // one preset to all seven slots in slot order, so a new preset needs its own branch here.
        if (index == 0) {

            ImageEffects.clearEffect(image1);
            ImageEffects.clearEffect(image2);
            ImageEffects.clearEffect(image3);
            ImageEffects.clearEffect(image4);
            ImageEffects.clearEffect(image5);
            ImageEffects.clearEffect(image6);
            ImageEffects.clearEffect(image7);

        }else if (index == 1) {

            ImageEffects.applyEffect1(image1);
            ImageEffects.applyEffect1(image2);
            ImageEffects.applyEffect1(image3);
            ImageEffects.applyEffect1(image4);
            ImageEffects.applyEffect1(image5);
            ImageEffects.applyEffect1(image6);
            ImageEffects.applyEffect1(image7);

        }else if (index == 2) {

            ImageEffects.applyEffect2(image1);
            ImageEffects.applyEffect2(image2);
            ImageEffects.applyEffect2(image3);
            ImageEffects.applyEffect2(image4);
            ImageEffects.applyEffect2(image5);
            ImageEffects.applyEffect2(image6);
            ImageEffects.applyEffect2(image7);

        }else if (index == 3) {

            ImageEffects.applyEffect3(image1);
            ImageEffects.applyEffect3(image2);
            ImageEffects.applyEffect3(image3);
            ImageEffects.applyEffect3(image4);
            ImageEffects.applyEffect3(image5);
            ImageEffects.applyEffect3(image6);
            ImageEffects.applyEffect3(image7);

        }else if (index == 4) {

            ImageEffects.applyEffect4(image1);
            ImageEffects.applyEffect4(image2);
            ImageEffects.applyEffect4(image3);
            ImageEffects.applyEffect4(image4);
            ImageEffects.applyEffect4(image5);
            ImageEffects.applyEffect4(image6);
            ImageEffects.applyEffect4(image7);

        }else if (index == 5) {

            ImageEffects.applyEffect5(image1);
            ImageEffects.applyEffect5(image2);
            ImageEffects.applyEffect5(image3);
            ImageEffects.applyEffect5(image4);
            ImageEffects.applyEffect5(image5);
            ImageEffects.applyEffect5(image6);
            ImageEffects.applyEffect5(image7);

        }else if (index == 6) {

            ImageEffects.applyEffect6(image1);
            ImageEffects.applyEffect6(image2);
            ImageEffects.applyEffect6(image3);
            ImageEffects.applyEffect6(image4);
            ImageEffects.applyEffect6(image5);
            ImageEffects.applyEffect6(image6);
            ImageEffects.applyEffect6(image7);

        }else if (index == 7) {

            ImageEffects.applyEffect7(image1);
            ImageEffects.applyEffect7(image2);
            ImageEffects.applyEffect7(image3);
            ImageEffects.applyEffect7(image4);
            ImageEffects.applyEffect7(image5);
            ImageEffects.applyEffect7(image6);
            ImageEffects.applyEffect7(image7);

        }else if (index == 8) {

            ImageEffects.applyEffect8(image1);
            ImageEffects.applyEffect8(image2);
            ImageEffects.applyEffect8(image3);
            ImageEffects.applyEffect8(image4);
            ImageEffects.applyEffect8(image5);
            ImageEffects.applyEffect8(image6);
            ImageEffects.applyEffect8(image7);

        }else if (index == 9) {

            ImageEffects.applyEffect9(image1);
            ImageEffects.applyEffect9(image2);
            ImageEffects.applyEffect9(image3);
            ImageEffects.applyEffect9(image4);
            ImageEffects.applyEffect9(image5);
            ImageEffects.applyEffect9(image6);
            ImageEffects.applyEffect9(image7);

        }else if (index == 10) {

            ImageEffects.applyEffect10(image1);
            ImageEffects.applyEffect10(image2);
            ImageEffects.applyEffect10(image3);
            ImageEffects.applyEffect10(image4);
            ImageEffects.applyEffect10(image5);
            ImageEffects.applyEffect10(image6);
            ImageEffects.applyEffect10(image7);

        }else if (index == 11) {

            ImageEffects.applyEffect11(image1);
            ImageEffects.applyEffect11(image2);
            ImageEffects.applyEffect11(image3);
            ImageEffects.applyEffect11(image4);
            ImageEffects.applyEffect11(image5);
            ImageEffects.applyEffect11(image6);
            ImageEffects.applyEffect11(image7);

        }else if (index == 12) {

            ImageEffects.applyEffect12(image1);
            ImageEffects.applyEffect12(image2);
            ImageEffects.applyEffect12(image3);
            ImageEffects.applyEffect12(image4);
            ImageEffects.applyEffect12(image5);
            ImageEffects.applyEffect12(image6);
            ImageEffects.applyEffect12(image7);

        }else if (index == 13) {

            ImageEffects.applyEffect13(image1);
            ImageEffects.applyEffect13(image2);
            ImageEffects.applyEffect13(image3);
            ImageEffects.applyEffect13(image4);
            ImageEffects.applyEffect13(image5);
            ImageEffects.applyEffect13(image6);
            ImageEffects.applyEffect13(image7);

        }else if (index == 14) {

            ImageEffects.applyEffect14(image1);
            ImageEffects.applyEffect14(image2);
            ImageEffects.applyEffect14(image3);
            ImageEffects.applyEffect14(image4);
            ImageEffects.applyEffect14(image5);
            ImageEffects.applyEffect14(image6);
            ImageEffects.applyEffect14(image7);

        }else if (index == 15) {

            ImageEffects.applyEffect15(image1);
            ImageEffects.applyEffect15(image2);
            ImageEffects.applyEffect15(image3);
            ImageEffects.applyEffect15(image4);
            ImageEffects.applyEffect15(image5);
            ImageEffects.applyEffect15(image6);
            ImageEffects.applyEffect15(image7);

        }else if (index == 16) {

            ImageEffects.applyEffect16(image1);
            ImageEffects.applyEffect16(image2);
            ImageEffects.applyEffect16(image3);
            ImageEffects.applyEffect16(image4);
            ImageEffects.applyEffect16(image5);
            ImageEffects.applyEffect16(image6);
            ImageEffects.applyEffect16(image7);

        }else if (index == 17) {

            ImageEffects.applyEffect17(image1);
            ImageEffects.applyEffect17(image2);
            ImageEffects.applyEffect17(image3);
            ImageEffects.applyEffect17(image4);
            ImageEffects.applyEffect17(image5);
            ImageEffects.applyEffect17(image6);
            ImageEffects.applyEffect17(image7);

        }else if (index == 18) {

            ImageEffects.applyEffect18(image1);
            ImageEffects.applyEffect18(image2);
            ImageEffects.applyEffect18(image3);
            ImageEffects.applyEffect18(image4);
            ImageEffects.applyEffect18(image5);
            ImageEffects.applyEffect18(image6);
            ImageEffects.applyEffect18(image7);

        }else if (index == 19) {

            ImageEffects.applyEffect19(image1);
            ImageEffects.applyEffect19(image2);
            ImageEffects.applyEffect19(image3);
            ImageEffects.applyEffect19(image4);
            ImageEffects.applyEffect19(image5);
            ImageEffects.applyEffect19(image6);
            ImageEffects.applyEffect19(image7);

        }else if (index == 20) {

            ImageEffects.applyEffect20(image1);
            ImageEffects.applyEffect20(image2);
            ImageEffects.applyEffect20(image3);
            ImageEffects.applyEffect20(image4);
            ImageEffects.applyEffect20(image5);
            ImageEffects.applyEffect20(image6);
            ImageEffects.applyEffect20(image7);

        }else if (index == 21) {

            ImageEffects.applyEffect21(image1);
            ImageEffects.applyEffect21(image2);
            ImageEffects.applyEffect21(image3);
            ImageEffects.applyEffect21(image4);
            ImageEffects.applyEffect21(image5);
            ImageEffects.applyEffect21(image6);
            ImageEffects.applyEffect21(image7);

        }else if (index == 22) {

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
     * The margin goes to each slot unchanged, unlike setContainerMargin, which halves it.
     */
    public void applyInnerMargin(int margin) {
        image1.setInnerMargin(margin);
        image2.setInnerMargin(margin);
        image3.setInnerMargin(margin);
        image4.setInnerMargin(margin);
        image5.setInnerMargin(margin);
        image6.setInnerMargin(margin);
        image7.setInnerMargin(margin);
    }

    /**
     * placeholder is a drawable resource id set as the background view's image. color fills the
     * view's background and shows wherever that drawable does not cover it.
     */
    public void setPlaceholder(int placeholder, int color) {
        background.setImageResource(placeholder);
        background.setBackgroundColor(color);
    }

    /**
     * Works like setPlaceholder but takes a bitmap instead of a resource id.
     */
    public void setBackgroundImage(Bitmap bitmap, int color) {
        background.setImageBitmap(bitmap);
        background.setBackgroundColor(color);
    }

    /**
     * Halves the margin and applies the result to all four sides. For example, 30 gives 15 on each
     * side, and 7 gives 3 because the division is integer.
     */
    public void setContainerMargin(int margin) {
        // The cast needs the container's parent to supply FrameLayout.LayoutParams; any other
        // params type throws ClassCastException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        int i = margin/2;
        params.setMargins(i,i,i,i);
        // Setting the params back is what requests a new layout. Only changing the margins on the
        // fetched object would not re-measure the container.
        container.setLayoutParams(params);
    }

    /**
     * All seven slots turn by the same angle in degrees, each about its own pivot point, which is
     * the view's centre unless a pivot is set.
     */
    public void applyRotation(int rotate) {
        // Math.abs removes the sign, so -15 and 15 both give 15 degrees clockwise.
        // Integer.MIN_VALUE has no positive int counterpart and stays negative.
        float s = Math.abs(rotate);
        image1.setRotation(s);
        image2.setRotation(s);
        image3.setRotation(s);
        image4.setRotation(s);
        image5.setRotation(s);
        image6.setRotation(s);
        image7.setRotation(s);
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other result code leaves the slots, the static fields and the edit flag as they are.
        if (resultCode == Activity.RESULT_OK) {
            // Request code 20 pairs with startActivityForResult in onClick. The isImageEdited flag
            // stops one result from being applied twice, and it is cleared at the end of this
            // block.
            if (requestCode == 20 && CollageEditingActivity.isImageEdited) {
                // Replace the edited slot with the image returned by the editor
                if (CollageEditingActivity.savedImagePath.equals("img1")) {
                    // Each branch takes the same steps for its slot. It stores the returned Uri in
                    // the shared list and shows it with setImageURI, which skips Picasso, so the
                    // 700-pixel resize and the placeholder do not apply. It updates the tag so
                    // later taps and drags use the edited image. It clears savedImagePath so a
                    // stray result matches no branch, and it removes any preset effect left from
                    // the old image.
                    selectedUris.set(0,CollageEditingActivity.outputUri);
                    image1.setImageURI(CollageEditingActivity.outputUri);
                    image1.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.clearEffect(image1);
                    // Slot 1 is recorded through CollageUtils.setImageSlot with index 0, while slots 2
                    // to 7 build their ImageSlot directly at matching indices 1 to 6.
                    CollageUtils.setImageSlot("img1",0, CollageEditingActivity.collageImages ,0);
                }
                else if (CollageEditingActivity.savedImagePath.equals("img2")) {
                    selectedUris.set(1,CollageEditingActivity.outputUri);
                    image2.setImageURI(CollageEditingActivity.outputUri);
                    image2.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.clearEffect(image2);
                    // The collageImages index matches the slot index, and the entry is a new
                    // ImageSlot made from the slot name and 0.
                    CollageEditingActivity.collageImages.set(1,new ImageSlot("img2",0));
                }
                else if (CollageEditingActivity.savedImagePath.equals("img3")) {
                    selectedUris.set(2,CollageEditingActivity.outputUri);
                    image3.setImageURI(CollageEditingActivity.outputUri);
                    image3.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.clearEffect(image3);
                    CollageEditingActivity.collageImages.set(2,new ImageSlot("img3",0));
                }
                else if (CollageEditingActivity.savedImagePath.equals("img4")) {
                    selectedUris.set(3,CollageEditingActivity.outputUri);
                    image4.setImageURI(CollageEditingActivity.outputUri);
                    image4.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.clearEffect(image4);
                    CollageEditingActivity.collageImages.set(3,new ImageSlot("img4",0));
                }
                else if (CollageEditingActivity.savedImagePath.equals("img5")) {
                    selectedUris.set(4,CollageEditingActivity.outputUri);
                    image5.setImageURI(CollageEditingActivity.outputUri);
                    image5.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.clearEffect(image5);
                    CollageEditingActivity.collageImages.set(4,new ImageSlot("img5",0));
                }
                else if (CollageEditingActivity.savedImagePath.equals("img6")) {
                    selectedUris.set(5,CollageEditingActivity.outputUri);
                    image6.setImageURI(CollageEditingActivity.outputUri);
                    image6.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.clearEffect(image6);
                    CollageEditingActivity.collageImages.set(5,new ImageSlot("img6",0));
                }
                else if (CollageEditingActivity.savedImagePath.equals("img7")) {
                    selectedUris.set(6,CollageEditingActivity.outputUri);
                    image7.setImageURI(CollageEditingActivity.outputUri);
                    image7.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.clearEffect(image7);
                    CollageEditingActivity.collageImages.set(6,new ImageSlot("img7",0));
                }
                // This runs even when savedImagePath matched no branch above, so each accepted
                // result is consumed once.
                CollageEditingActivity.isImageEdited = false;
            }
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent = null;
        // The intent carries no extras. The slot reaches the editor and the result handler only
        // through the two static fields, so both must be set before startActivityForResult.
        switch (view.getId()) {

            case R.id.iv_Image1:
                // The name picks the branch in onActivityResult. outputUri starts as the slot's
                // current Uri, and onActivityResult later reads the same field as the new image.
                CollageEditingActivity.savedImagePath = "img1";
                CollageEditingActivity.outputUri = (Uri) image1.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                // Calling the Fragment's startActivityForResult sends the result to this
                // fragment's onActivityResult with request code 20.
                startActivityForResult(intent,20);
                break;

            case R.id.iv_Image2:
                CollageEditingActivity.savedImagePath = "img2";
                CollageEditingActivity.outputUri =(Uri) image2.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent,20);
                break;

            case R.id.iv_Image3:
                CollageEditingActivity.savedImagePath = "img3";
                CollageEditingActivity.outputUri = (Uri) image3.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent,20);
                break;

            case R.id.iv_Image4:
                CollageEditingActivity.savedImagePath = "img4";
                CollageEditingActivity.outputUri = (Uri) image4.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent,20);
                break;

            case R.id.iv_Image5:
                CollageEditingActivity.savedImagePath = "img5";
                CollageEditingActivity.outputUri = (Uri) image5.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent,20);
                break;

            case R.id.iv_Image6:
                CollageEditingActivity.savedImagePath = "img6";
                CollageEditingActivity.outputUri = (Uri) image6.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent,20);
                break;

            case R.id.iv_Image7:
                CollageEditingActivity.savedImagePath = "img7";
                CollageEditingActivity.outputUri = (Uri) image7.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent,20);
                break;
        }
    }

    @Override
    public void onResume() {
        // Only calls super; nothing is reloaded when the fragment resumes.
        super.onResume();
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        // Every action returns true. Returning true for ACTION_DRAG_STARTED is what lets a slot
        // receive the later events, including the drop. The other listed cases do nothing.
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                break;
            case DragEvent.ACTION_DRAG_ENTERED:
                break;

            case DragEvent.ACTION_DROP:
                // Swap the dragged image with the one it was dropped on
                final ImageView replaceSalerImage = (ImageView) v;
                // DragStarter passes a DragItem as the drag's local state, and its image is the
                // slot where the drag began.
                ImageView mainImageOld = ((DragItem) event.getLocalState()).image;
                Drawable drawable = mainImageOld.getDrawable();
                // The source's drawable is read before any change. It goes to
                // CollageUtils.swapDrawables with the target and the source. That call's result,
                // cast to Uri, is passed with both views to CollageUtils.swapTags.
                CollageUtils.swapTags(mainImageOld,v,(Uri) CollageUtils.swapDrawables(replaceSalerImage, mainImageOld, drawable, v));
                break;

            case DragEvent.ACTION_DRAG_EXITED:
                break;

            case DragEvent.ACTION_DRAG_ENDED:
                break;

            case DragEvent.ACTION_DRAG_LOCATION:
                break;
        }
        // Returning true for ACTION_DROP reports the drop as handled.
        return true;
    }

    /**
     * Each slot gets its own instance. The listener uses only the view passed in, so it works for
     * any slot.
     */
    public final class DragStarter implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            // The ClipData is empty because the source view travels as local state, which exists
            // only inside this app's process. The shadow is drawn from the pressed view, and flag
            // 0 keeps the drag within this app.
            v.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(v), new DragItem(v), 0);
            // Returning true consumes the long press, so no click follows it.
            return true;
        }
    }

    /**
     * Carries the drag's source slot, so the drop handler can reach it through
     * event.getLocalState().
     */
    public class DragItem {
        public ImageView image;

        public DragItem(View imageInput) {
            // The cast needs the view to be an ImageView. In the code shown, the only caller is
            // DragStarter, which passes the slot that was pressed.
            image = (ImageView) imageInput;
        }
    }

}
