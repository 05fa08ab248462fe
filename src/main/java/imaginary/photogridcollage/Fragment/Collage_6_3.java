/*
 * Shows six picked images as a collage over a background image. Long-pressing one image and
 * dropping it on another swaps the two, and tapping an image opens ImageEditActivity for it.
 * onCreateView binds IMAGE_LIST to the picker's selected Uris, loads entries 0 to 5 into the six
 * views and stores each Uri as its view's tag, so the tag records which image a view holds. The
 * public apply and set methods restyle all six views or the background at once, and they need
 * onCreateView to have run first, since the view fields are null until then. Editing round-trips
 * through static fields on CollageEditingActivity: onClick writes the slot name and Uri, and
 * onActivityResult reads them back.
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

/**
 * The fragment is the one click and drag listener shared by all six image views, so onClick tells
 * them apart by view id and onDrag by the view it is handed.
 */
public class Collage_6_3 extends Fragment implements View.OnClickListener, View.OnDragListener {

    public View rootview;

    /**
     * Each view's tag holds the Uri of the image it shows; onClick reads it and the drop handler
     * passes tags through CollageUtils.swapTags.
     */
    public TouchImageView mImageView1,mImageView2,mImageView3,mImageView4,mImageView5,mImageView6;
    /**
     * Its layout params are cast to FrameLayout.LayoutParams in applyContainerMargin, so this
     * LinearLayout must sit inside a FrameLayout.
     */
    public LinearLayout fl_Container;
    public ImageView iv_Background;

    /**
     * Static, so it is shared by every instance of this fragment; the empty list here is replaced
     * in onCreateView.
     */
    public static ArrayList<Uri> IMAGE_LIST = new ArrayList<>();

    public Collage_6_3() {
        // Required empty public constructor
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Long-pressing an image view starts a drag whose local state names that view, which onDrag
     * reads on ACTION_DROP to find the source of a swap.
     */
    public final class LongClickDragStarter implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            // The clip data is empty because the payload travels as local state instead, which the
            // drop handler reads from the same app.
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
            DragData mDragData = new DragData(v);
            // Flags 0 keep the drag inside this app's window; the DragData object is what
            // DragEvent.getLocalState returns to the drop target.
            v.startDrag(data, shadowBuilder, mDragData,  0);
            // Returning true consumes the long press, so lifting the finger afterwards does not
            // also fire onClick and open the editor.
            return true;
        }
    }

    /**
     * Carries the view a drag started from, so the drop handler can get at it by casting the
     * drag's local state.
     */
    public class DragData {
        public View view;

        public DragData(View v) {
            this.view = v;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootview = inflater.inflate(R.layout.fragment_collage_6_3, container, false);

        // This assigns the reference, so IMAGE_LIST and ImagePickerActivity.selectedImageUris are
        // then the same list, and the set calls in onActivityResult change the picker's list too.
        IMAGE_LIST = ImagePickerActivity.selectedImageUris;

        fl_Container=(LinearLayout) rootview.findViewById(R.id.fl_Container_Fragment);

        iv_Background=(ImageView) rootview.findViewById(R.id.iv_Background);

        // Each of the six views gets the same four setups: a long press starts a drag, a tap opens
        // the editor through onClick, drops are handled by onDrag, and drawing is clipped to the
        // view's outline.
        mImageView1=(TouchImageView) rootview.findViewById(R.id.iv_Image1);
        mImageView1.setOnLongClickListener(new LongClickDragStarter());
        mImageView1.setOnClickListener(this);
        mImageView1.setOnDragListener(this);
        mImageView1.setClipToOutline(true);

        mImageView2=(TouchImageView) rootview.findViewById(R.id.iv_Image2);
        mImageView2.setOnLongClickListener(new LongClickDragStarter());
        mImageView2.setOnClickListener(this);
        mImageView2.setOnDragListener(this);
        mImageView2.setClipToOutline(true);

        mImageView3=(TouchImageView) rootview.findViewById(R.id.iv_Image3);
        mImageView3.setOnLongClickListener(new LongClickDragStarter());
        mImageView3.setOnClickListener(this);
        mImageView3.setOnDragListener(this);
        mImageView3.setClipToOutline(true);

        mImageView4=(TouchImageView) rootview.findViewById(R.id.iv_Image4);
        mImageView4.setOnLongClickListener(new LongClickDragStarter());
        mImageView4.setOnClickListener(this);
        mImageView4.setOnDragListener(this);
        mImageView4.setClipToOutline(true);

        mImageView5=(TouchImageView) rootview.findViewById(R.id.iv_Image5);
        mImageView5.setOnLongClickListener(new LongClickDragStarter());
        mImageView5.setOnClickListener(this);
        mImageView5.setOnDragListener(this);
        mImageView5.setClipToOutline(true);

        mImageView6=(TouchImageView) rootview.findViewById(R.id.iv_Image6);
        mImageView6.setOnLongClickListener(new LongClickDragStarter());
        mImageView6.setOnClickListener(this);
        mImageView6.setOnDragListener(this);
        mImageView6.setClipToOutline(true);

        // The Uri's string form is used as a file path. At least six entries are needed, or the
        // get calls here throw IndexOutOfBoundsException before anything is returned.
        RequestCreator request1 = Picasso.with(getActivity())
                .load(new File(IMAGE_LIST.get(0).toString()));
        // centerInside with resize scales the image to fit within 700 by 700 and keeps its aspect
        // ratio, so a 1400 by 1000 photo loads as 700 by 500.
        request1.resize(700,700).centerInside();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        // Picasso loads asynchronously: the view shows ic_add until the image arrives, or no_image
        // if loading fails, and the null callback means nothing here is told which one happened.
        request1.into(mImageView1, null);

        RequestCreator request2 = Picasso.with(getActivity())
                .load(new File(IMAGE_LIST.get(1).toString()));
        request2.resize(700,700).centerInside();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(mImageView2, null);

        RequestCreator request3 = Picasso.with(getActivity())
                .load(new File(IMAGE_LIST.get(2).toString()));
        request3.resize(700,700).centerInside();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(mImageView3, null);

        RequestCreator request4 = Picasso.with(getActivity())
                .load(new File(IMAGE_LIST.get(3).toString()));
        request4.resize(700,700).centerInside();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(mImageView4, null);

        RequestCreator request5 = Picasso.with(getActivity())
                .load(new File(IMAGE_LIST.get(4).toString()));
        request5.resize(700,700).centerInside();
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        request5.into(mImageView5, null);

        RequestCreator request6 = Picasso.with(getActivity())
                .load(new File(IMAGE_LIST.get(5).toString()));
        request6.resize(700,700).centerInside();
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);
        request6.into(mImageView6, null);

        // The tags are set whether or not the loads above succeed, so a view showing no_image
        // still carries its original Uri.
        mImageView1.setTag(IMAGE_LIST.get(0));
        mImageView2.setTag(IMAGE_LIST.get(1));
        mImageView3.setTag(IMAGE_LIST.get(2));
        mImageView4.setTag(IMAGE_LIST.get(3));
        mImageView5.setTag(IMAGE_LIST.get(4));
        mImageView6.setTag(IMAGE_LIST.get(5));

        return rootview;
    }

    /**
     * Each value from 0 to 22 picks the matching ImageEffects method and applies it to all six
     * views; any other value leaves them unchanged.
     */
    public void applyEffect(int effectNumber) {
        if(effectNumber == 0) {
            ImageEffects.applyEffect0(mImageView1);
            ImageEffects.applyEffect0(mImageView2);
            ImageEffects.applyEffect0(mImageView3);
            ImageEffects.applyEffect0(mImageView4);
            ImageEffects.applyEffect0(mImageView5);
            ImageEffects.applyEffect0(mImageView6);
        } else if(effectNumber == 1) {
            ImageEffects.applyEffect1(mImageView1);
            ImageEffects.applyEffect1(mImageView2);
            ImageEffects.applyEffect1(mImageView3);
            ImageEffects.applyEffect1(mImageView4);
            ImageEffects.applyEffect1(mImageView5);
            ImageEffects.applyEffect1(mImageView6);
        } else if(effectNumber == 2) {
            ImageEffects.applyEffect2(mImageView1);
            ImageEffects.applyEffect2(mImageView2);
            ImageEffects.applyEffect2(mImageView3);
            ImageEffects.applyEffect2(mImageView4);
            ImageEffects.applyEffect2(mImageView5);
            ImageEffects.applyEffect2(mImageView6);
        } else if(effectNumber == 3) {
            ImageEffects.applyEffect3(mImageView1);
            ImageEffects.applyEffect3(mImageView2);
            ImageEffects.applyEffect3(mImageView3);
            ImageEffects.applyEffect3(mImageView4);
            ImageEffects.applyEffect3(mImageView5);
            ImageEffects.applyEffect3(mImageView6);
        } else if(effectNumber == 4) {
            ImageEffects.applyEffect4(mImageView1);
            ImageEffects.applyEffect4(mImageView2);
            ImageEffects.applyEffect4(mImageView3);
            ImageEffects.applyEffect4(mImageView4);
            ImageEffects.applyEffect4(mImageView5);
            ImageEffects.applyEffect4(mImageView6);
        } else if(effectNumber == 5) {
            ImageEffects.applyEffect5(mImageView1);
            ImageEffects.applyEffect5(mImageView2);
            ImageEffects.applyEffect5(mImageView3);
            ImageEffects.applyEffect5(mImageView4);
            ImageEffects.applyEffect5(mImageView5);
            ImageEffects.applyEffect5(mImageView6);
        } else if(effectNumber == 6) {
            ImageEffects.applyEffect6(mImageView1);
            ImageEffects.applyEffect6(mImageView2);
            ImageEffects.applyEffect6(mImageView3);
            ImageEffects.applyEffect6(mImageView4);
            ImageEffects.applyEffect6(mImageView5);
            ImageEffects.applyEffect6(mImageView6);
        } else if(effectNumber == 7) {
            ImageEffects.applyEffect7(mImageView1);
            ImageEffects.applyEffect7(mImageView2);
            ImageEffects.applyEffect7(mImageView3);
            ImageEffects.applyEffect7(mImageView4);
            ImageEffects.applyEffect7(mImageView5);
            ImageEffects.applyEffect7(mImageView6);
        } else if(effectNumber == 8) {
            ImageEffects.applyEffect8(mImageView1);
            ImageEffects.applyEffect8(mImageView2);
            ImageEffects.applyEffect8(mImageView3);
            ImageEffects.applyEffect8(mImageView4);
            ImageEffects.applyEffect8(mImageView5);
            ImageEffects.applyEffect8(mImageView6);
        } else if(effectNumber == 9) {
            ImageEffects.applyEffect9(mImageView1);
            ImageEffects.applyEffect9(mImageView2);
            ImageEffects.applyEffect9(mImageView3);
            ImageEffects.applyEffect9(mImageView4);
            ImageEffects.applyEffect9(mImageView5);
            ImageEffects.applyEffect9(mImageView6);
        } else if(effectNumber == 10) {
            ImageEffects.applyEffect10(mImageView1);
            ImageEffects.applyEffect10(mImageView2);
            ImageEffects.applyEffect10(mImageView3);
            ImageEffects.applyEffect10(mImageView4);
            ImageEffects.applyEffect10(mImageView5);
            ImageEffects.applyEffect10(mImageView6);
        } else if(effectNumber == 11) {
            ImageEffects.applyEffect11(mImageView1);
            ImageEffects.applyEffect11(mImageView2);
            ImageEffects.applyEffect11(mImageView3);
            ImageEffects.applyEffect11(mImageView4);
            ImageEffects.applyEffect11(mImageView5);
            ImageEffects.applyEffect11(mImageView6);
        } else if(effectNumber == 12) {
            ImageEffects.applyEffect12(mImageView1);
            ImageEffects.applyEffect12(mImageView2);
            ImageEffects.applyEffect12(mImageView3);
            ImageEffects.applyEffect12(mImageView4);
            ImageEffects.applyEffect12(mImageView5);
            ImageEffects.applyEffect12(mImageView6);
        } else if(effectNumber == 13) {
            ImageEffects.applyEffect13(mImageView1);
            ImageEffects.applyEffect13(mImageView2);
            ImageEffects.applyEffect13(mImageView3);
            ImageEffects.applyEffect13(mImageView4);
            ImageEffects.applyEffect13(mImageView5);
            ImageEffects.applyEffect13(mImageView6);
        } else if(effectNumber == 14) {
            ImageEffects.applyEffect14(mImageView1);
            ImageEffects.applyEffect14(mImageView2);
            ImageEffects.applyEffect14(mImageView3);
            ImageEffects.applyEffect14(mImageView4);
            ImageEffects.applyEffect14(mImageView5);
            ImageEffects.applyEffect14(mImageView6);
        } else if(effectNumber == 15) {
            ImageEffects.applyEffect15(mImageView1);
            ImageEffects.applyEffect15(mImageView2);
            ImageEffects.applyEffect15(mImageView3);
            ImageEffects.applyEffect15(mImageView4);
            ImageEffects.applyEffect15(mImageView5);
            ImageEffects.applyEffect15(mImageView6);
        } else if(effectNumber == 16) {
            ImageEffects.applyEffect16(mImageView1);
            ImageEffects.applyEffect16(mImageView2);
            ImageEffects.applyEffect16(mImageView3);
            ImageEffects.applyEffect16(mImageView4);
            ImageEffects.applyEffect16(mImageView5);
            ImageEffects.applyEffect16(mImageView6);
        } else if(effectNumber == 17) {
            ImageEffects.applyEffect17(mImageView1);
            ImageEffects.applyEffect17(mImageView2);
            ImageEffects.applyEffect17(mImageView3);
            ImageEffects.applyEffect17(mImageView4);
            ImageEffects.applyEffect17(mImageView5);
            ImageEffects.applyEffect17(mImageView6);
        } else if(effectNumber == 18) {
            ImageEffects.applyEffect18(mImageView1);
            ImageEffects.applyEffect18(mImageView2);
            ImageEffects.applyEffect18(mImageView3);
            ImageEffects.applyEffect18(mImageView4);
            ImageEffects.applyEffect18(mImageView5);
            ImageEffects.applyEffect18(mImageView6);
        } else if(effectNumber == 19) {
            ImageEffects.applyEffect19(mImageView1);
            ImageEffects.applyEffect19(mImageView2);
            ImageEffects.applyEffect19(mImageView3);
            ImageEffects.applyEffect19(mImageView4);
            ImageEffects.applyEffect19(mImageView5);
            ImageEffects.applyEffect19(mImageView6);
        } else if(effectNumber == 20) {
            ImageEffects.applyEffect20(mImageView1);
            ImageEffects.applyEffect20(mImageView2);
            ImageEffects.applyEffect20(mImageView3);
            ImageEffects.applyEffect20(mImageView4);
            ImageEffects.applyEffect20(mImageView5);
            ImageEffects.applyEffect20(mImageView6);
        } else if(effectNumber == 21) {
            ImageEffects.applyEffect21(mImageView1);
            ImageEffects.applyEffect21(mImageView2);
            ImageEffects.applyEffect21(mImageView3);
            ImageEffects.applyEffect21(mImageView4);
            ImageEffects.applyEffect21(mImageView5);
            ImageEffects.applyEffect21(mImageView6);
        } else if(effectNumber == 22) {
            ImageEffects.applyEffect22(mImageView1);
            ImageEffects.applyEffect22(mImageView2);
            ImageEffects.applyEffect22(mImageView3);
            ImageEffects.applyEffect22(mImageView4);
            ImageEffects.applyEffect22(mImageView5);
            ImageEffects.applyEffect22(mImageView6);
        }
    }

    public void applyCornerRadius(int value) {
        // The division is on ints before the float conversion, so the fraction is dropped: a value
        // of 10 gives radius 2.0 and a value of 3 gives 0.0.
        float radius = value / 4;
        mImageView1.setCORNER_RADIUS(radius);
        mImageView2.setCORNER_RADIUS(radius);
        mImageView3.setCORNER_RADIUS(radius);
        mImageView4.setCORNER_RADIUS(radius);
        mImageView5.setCORNER_RADIUS(radius);
        mImageView6.setCORNER_RADIUS(radius);
    }

    public void applyInnerMargin(int value) {
        // The value goes to each view unchanged, unlike the corner radius and container margin,
        // which are scaled here first.
        mImageView1.setInnerMargin(value);
        mImageView2.setInnerMargin(value);
        mImageView3.setInnerMargin(value);
        mImageView4.setInnerMargin(value);
        mImageView5.setInnerMargin(value);
        mImageView6.setInnerMargin(value);
    }

    public void applyRotation(int value) {
        // The sign is dropped, so -30 and 30 both rotate every view 30 degrees, each about its own
        // pivot rather than the collage as a whole.
        float angle = Math.abs(value);
        mImageView1.setRotation(angle);
        mImageView2.setRotation(angle);
        mImageView3.setRotation(angle);
        mImageView4.setRotation(angle);
        mImageView5.setRotation(angle);
        mImageView6.setRotation(angle);
    }

    public void applyContainerMargin(int value) {
        // The cast assumes the container's parent is a FrameLayout; any other parent makes it
        // throw ClassCastException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) fl_Container.getLayoutParams();
        // Half the value goes on each of the four sides with integer division, so a value of 25
        // gives a 12 pixel margin all round.
        params.setMargins(value / 2, value / 2, value / 2, value / 2);
        // Setting the params back makes the container lay itself out again with the new margins.
        fl_Container.setLayoutParams(params);
    }

    public void setBackgroundImage(int drawableId, int color) {
        // The color fills the background view behind the drawable, so it shows through any
        // transparent parts of the image.
        iv_Background.setImageResource(drawableId);
        iv_Background.setBackgroundColor(color);
    }

    public void setBackgroundBitmap(Bitmap bitmap, int color) {
        // Same as setBackgroundImage, but the image comes from a bitmap instead of a drawable
        // resource.
        iv_Background.setImageBitmap(bitmap);
        iv_Background.setBackgroundColor(color);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 20 is the one onClick passes to startActivityForResult, so only results
        // from ImageEditActivity launched here get past this check. isImageEdited has to be true
        // as well, and it is cleared at the end of this block, so a result is applied at most once
        // until something else sets the flag again.
        if(resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.isImageEdited) {
            // savedImagePath, written by onClick before the editor opened, picks which of the six
            // slots receives the edited image; a value naming none of them changes nothing except
            // clearing isImageEdited below.
            if(CollageEditingActivity.savedImagePath.equals("img1")) {
                // Because IMAGE_LIST is the picker's list, this also replaces the Uri in
                // ImagePickerActivity.selectedImageUris.
                IMAGE_LIST.set(0, CollageEditingActivity.outputUri);
                // setImageURI shows the edited image directly, without Picasso's 700 by 700
                // downscaling used in onCreateView.
                mImageView1.setImageURI(CollageEditingActivity.outputUri);
                mImageView1.setTag(CollageEditingActivity.outputUri);
                // Clearing the slot name means a later result without a new onClick matches none
                // of these branches.
                CollageEditingActivity.savedImagePath = "";
                // Only this view gets effect 0 here; the other five keep whatever applyEffect last
                // gave them.
                ImageEffects.applyEffect0(mImageView1);

                // Slot 1 goes through CollageUtils.setImageSlot while slots 2 to 6 call
                // collageImages.set directly. Both take the slot name, index 0 and effect 0.
                CollageUtils.setImageSlot("img1", 0, CollageEditingActivity.collageImages, 0);
            } else if(CollageEditingActivity.savedImagePath.equals("img2")) {
                IMAGE_LIST.set(1, CollageEditingActivity.outputUri);
                mImageView2.setImageURI(CollageEditingActivity.outputUri);
                mImageView2.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.applyEffect0(mImageView2);

                // Index 1 of collageImages now holds a new ImageSlot for img2 with 0, matching the
                // view just reset to effect 0.
                CollageEditingActivity.collageImages.set(1, new ImageSlot("img2", 0));
            } else if(CollageEditingActivity.savedImagePath.equals("img3")) {
                IMAGE_LIST.set(2, CollageEditingActivity.outputUri);
                mImageView3.setImageURI(CollageEditingActivity.outputUri);
                mImageView3.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.applyEffect0(mImageView3);

                CollageEditingActivity.collageImages.set(2, new ImageSlot("img3", 0));
            } else if(CollageEditingActivity.savedImagePath.equals("img4")) {
                IMAGE_LIST.set(3, CollageEditingActivity.outputUri);
                mImageView4.setImageURI(CollageEditingActivity.outputUri);
                mImageView4.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.applyEffect0(mImageView4);

                CollageEditingActivity.collageImages.set(3, new ImageSlot("img4", 0));
            } else if(CollageEditingActivity.savedImagePath.equals("img5")) {
                IMAGE_LIST.set(4, CollageEditingActivity.outputUri);
                mImageView5.setImageURI(CollageEditingActivity.outputUri);
                mImageView5.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.applyEffect0(mImageView5);

                CollageEditingActivity.collageImages.set(4, new ImageSlot("img5", 0));
            } else if(CollageEditingActivity.savedImagePath.equals("img6")) {
                IMAGE_LIST.set(5, CollageEditingActivity.outputUri);
                mImageView6.setImageURI(CollageEditingActivity.outputUri);
                mImageView6.setTag(CollageEditingActivity.outputUri);
                CollageEditingActivity.savedImagePath = "";
                ImageEffects.applyEffect0(mImageView6);

                CollageEditingActivity.collageImages.set(5, new ImageSlot("img6", 0));
            }

            CollageEditingActivity.isImageEdited = false;
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;

        // An id that matches none of the six image views falls through the switch and does
        // nothing.
        switch (v.getId()) {
            case R.id.iv_Image1:
                // The slot name and the view's current Uri go into static fields, which is how
                // onActivityResult later learns which slot was edited and finds the edited image
                // in outputUri.
                CollageEditingActivity.savedImagePath = "img1";
                // The cast relies on the tag holding a Uri, as onCreateView and onActivityResult
                // set it.
                CollageEditingActivity.outputUri = (Uri) mImageView1.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                // Request code 20 is the value onActivityResult checks before it applies any
                // result.
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.savedImagePath = "img2";
                CollageEditingActivity.outputUri = (Uri) mImageView2.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.savedImagePath = "img3";
                CollageEditingActivity.outputUri = (Uri) mImageView3.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.savedImagePath = "img4";
                CollageEditingActivity.outputUri = (Uri) mImageView4.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image5:
                CollageEditingActivity.savedImagePath = "img5";
                CollageEditingActivity.outputUri = (Uri) mImageView5.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.iv_Image6:
                CollageEditingActivity.savedImagePath = "img6";
                CollageEditingActivity.outputUri = (Uri) mImageView6.getTag();
                intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
        }
    }

    /**
     * Returning true for every action, including ACTION_DRAG_STARTED, tells the framework this
     * view wants the rest of the drag's events, so each image view can receive the drop.
     */
    @Override
    public boolean onDrag(View v, DragEvent event) {
        final int action = event.getAction();
        switch (action) {
            case DragEvent.ACTION_DRAG_STARTED:
                break;
            case DragEvent.ACTION_DRAG_ENTERED:
                break;
            case DragEvent.ACTION_DRAG_EXITED:
                break;
            // Only the drop does any work; the other actions are accepted without changing
            // anything.
            case DragEvent.ACTION_DROP:
                // Swap the dragged image with the one it was dropped on
                ImageView target = (ImageView)v;
                // The cast assumes the drag was started by LongClickDragStarter, whose DragData
                // local state names the view that was long-pressed.
                ImageView source = (ImageView)(((DragData)event.getLocalState()).view);
                // swapDrawables gets the target, the source, the source's current drawable and the
                // drop view; its result, cast to Uri, is the third argument to swapTags, so views
                // and tags change together.
                CollageUtils.swapTags(source, v, (Uri) CollageUtils.swapDrawables(target, source, source.getDrawable(), v));

                break;
            case DragEvent.ACTION_DRAG_ENDED:
                break;
            default:
                break;
        }
        return true;
    }
}
