/*
 * Shows three picked photos in a collage layout and lets the user restyle, edit and rearrange
 * them. onCreateView must run first: it binds the three TouchImageViews, loads the first three
 * picker URIs through Picasso and stores each URI as its view's tag. A tap stores the slot label
 * and URI in static fields of CollageEditingActivity and opens ImageEditActivity with request code
 * 20; onActivityResult reads those fields back to update the matching slot. A long press starts a
 * drag whose local state names the source view, and a drop on another image hands both views to
 * CollageUtils. The public setters restyle all three images together.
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

public class Collage_3_6 extends Fragment implements View.OnClickListener,View.OnDragListener
{
    /**
     * Its layout params are cast to FrameLayout.LayoutParams in setContainerMargin, so its parent
     * in the layout must be a FrameLayout.
     */
    public LinearLayout container;
    public ImageView backgroundImage;
    public TouchImageView image1,image2,image3;
    /**
     * Static, so every instance shares it; onCreateView points it at the picker's own list object,
     * so the set calls in onActivityResult also change ImagePickerActivity.selectedImageUris.
     */
    public static ArrayList<Uri> photoUris = new ArrayList<>();
    public View rootView;

    /**
     * Framework fragments need a public no-argument constructor so the system can recreate them.
     */
    public Collage_3_6(){

    }
    
    //**************************DRAG AND DROP START


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to the parent itself.
        rootView = inflater.inflate(R.layout.fragment_collage_3_6, container, false);

        //Retreiving selected images uri from ImagePickerActivity
        photoUris = ImagePickerActivity.selectedImageUris;


        // The parameter named container shadows this field, hence the explicit this.
        this.container = rootView.findViewById(R.id.fl_Container_Fragment);

        backgroundImage = rootView.findViewById(R.id.iv_Background);

        image1 = rootView.findViewById(R.id.iv_Image1);
        // Each image gets its own drag starter and shares this fragment as click and drag
        // listener, so any of the three can be both drag source and drop target.
        image1.setOnLongClickListener(new Collage_3_6.LongClickDragStarter());
        image1.setOnClickListener(Collage_3_6.this);
        image1.setOnDragListener(Collage_3_6.this);

        // Makes the view clip its drawing to its outline.
        image1.setClipToOutline(true);


        image2 = rootView.findViewById(R.id.iv_Image2);
        image2.setOnLongClickListener(new Collage_3_6.LongClickDragStarter());
        image2.setOnClickListener(Collage_3_6.this);
        image2.setOnDragListener(Collage_3_6.this);

        image2.setClipToOutline(true);


        image3 = rootView.findViewById(R.id.iv_Image3);
        image3.setOnLongClickListener(new Collage_3_6.LongClickDragStarter());
        image3.setOnClickListener(Collage_3_6.this);
        image3.setOnDragListener(Collage_3_6.this);

        image3.setClipToOutline(true);


        // Needs at least three URIs in photoUris, otherwise get throws IndexOutOfBoundsException;
        // each URI's string form is used as a file path. resize(700,700).centerInside() fits the
        // image inside 700 by 700 keeping its aspect ratio, e.g. 1400x700 becomes 700x350; ic_add
        // shows while loading and no_image if loading fails.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(photoUris.get(0).toString()));
        request1.resize(700,700).centerInside();
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        request1.into(image1, null);
        RequestCreator request2 = Picasso.with(getActivity()).load(new File(photoUris.get(1).toString()));
        request2.resize(700,700).centerInside();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(image2, null);
        RequestCreator request3 = Picasso.with(getActivity()).load(new File(photoUris.get(2).toString()));
        request3.resize(700,700).centerInside();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(image3, null);



        //Setting image's uri as tag to edit
        image1.setTag(photoUris.get(0));
        // These tags are what onClick hands to the editor and what CollageUtils.swapTags receives
        // after a drop.
        image2.setTag(photoUris.get(1));
        image3.setTag(photoUris.get(2));

        return  rootView;
    }


    /**
     * Starts a drag from the pressed image; returning true consumes the long press so the tap
     * handler does not also open the editor.
     */
    public final class LongClickDragStarter implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View view) {
            // The clip data is empty because the drop handler reads only the local state.
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);

            DragLocalState localState = new DragLocalState(view);


            // The local state object is delivered with the drag events to views in the same
            // activity, which is how onDrag finds the source.
            view.startDrag(data, shadowBuilder, localState, 0);

            return true;
        }
    }

    /**
     * Carries the dragged view to onDrag, which casts getLocalState() to this type to find the
     * source image.
     */
    public class DragLocalState {
        public View view;

        public DragLocalState(View view) {
            this.view = view;
        }
    }
    //**************************DRAG AND DROP END




    public void setCornerRadius(int radius) {

        // Integer division, so an input of 10 gives 2 and anything below 4 gives 0.
        radius = radius/4;

        image1.setCORNER_RADIUS(radius);
        image2.setCORNER_RADIUS(radius);
        image3.setCORNER_RADIUS(radius);

    }

    /**
     * Position picks one of 23 effects, 0 to 22, and applies it to all three images; any other
     * value leaves them unchanged.
     */
    public void applyEffect(int position) {

        // Effect 0 is also what onActivityResult applies to a freshly edited image.
        if (position == 0) {

            ImageEffects.applyEffect0(image1);
            ImageEffects.applyEffect0(image2);
            ImageEffects.applyEffect0(image3);

        } else if (position == 1) {

            ImageEffects.applyEffect1(image1);
            ImageEffects.applyEffect1(image2);
            ImageEffects.applyEffect1(image3);


        }  else if (position == 2) {

            ImageEffects.applyEffect2(image1);
            ImageEffects.applyEffect2(image2);
            ImageEffects.applyEffect2(image3);



        }  else if (position == 3) {

            ImageEffects.applyEffect3(image1);
            ImageEffects.applyEffect3(image2);
            ImageEffects.applyEffect3(image3);


        }  else if (position == 4) {

            ImageEffects.applyEffect4(image1);
            ImageEffects.applyEffect4(image2);
            ImageEffects.applyEffect4(image3);

        }  else if (position == 5) {

            ImageEffects.applyEffect5(image1);
            ImageEffects.applyEffect5(image2);
            ImageEffects.applyEffect5(image3);


        }  else if (position == 6) {

            ImageEffects.applyEffect6(image1);
            ImageEffects.applyEffect6(image2);
            ImageEffects.applyEffect6(image3);


        }  else if (position == 7) {

            ImageEffects.applyEffect7(image1);
            ImageEffects.applyEffect7(image2);
            ImageEffects.applyEffect7(image3);


        }  else if (position == 8) {

            ImageEffects.applyEffect8(image1);
            ImageEffects.applyEffect8(image2);
            ImageEffects.applyEffect8(image3);


        }  else if (position == 9) {

            ImageEffects.applyEffect9(image1);
            ImageEffects.applyEffect9(image2);
            ImageEffects.applyEffect9(image3);


        }  else if (position == 10) {

            ImageEffects.applyEffect10(image1);
            ImageEffects.applyEffect10(image2);
            ImageEffects.applyEffect10(image3);

        }  else if (position == 11) {

            ImageEffects.applyEffect11(image1);
            ImageEffects.applyEffect11(image2);
            ImageEffects.applyEffect11(image3);


        }  else if (position == 12) {

            ImageEffects.applyEffect12(image1);
            ImageEffects.applyEffect12(image2);
            ImageEffects.applyEffect12(image3);


        }  else if (position == 13) {

            ImageEffects.applyEffect13(image1);
            ImageEffects.applyEffect13(image2);
            ImageEffects.applyEffect13(image3);


        }  else if (position == 14) {

            ImageEffects.applyEffect14(image1);
            ImageEffects.applyEffect14(image2);
            ImageEffects.applyEffect14(image3);


        }  else if (position == 15) {

            ImageEffects.applyEffect15(image1);
            ImageEffects.applyEffect15(image2);
            ImageEffects.applyEffect15(image3);

        }  else if (position == 16) {

            ImageEffects.applyEffect16(image1);
            ImageEffects.applyEffect16(image2);
            ImageEffects.applyEffect16(image3);


        }  else if (position == 17) {

            ImageEffects.applyEffect17(image1);
            ImageEffects.applyEffect17(image2);
            ImageEffects.applyEffect17(image3);

        }  else if (position == 18) {

            ImageEffects.applyEffect18(image1);
            ImageEffects.applyEffect18(image2);
            ImageEffects.applyEffect18(image3);


        }  else if (position == 19) {

            ImageEffects.applyEffect19(image1);
            ImageEffects.applyEffect19(image2);
            ImageEffects.applyEffect19(image3);

        }  else if (position == 20) {

            ImageEffects.applyEffect20(image1);
            ImageEffects.applyEffect20(image2);
            ImageEffects.applyEffect20(image3);


        }  else if (position == 21) {

            ImageEffects.applyEffect21(image1);
            ImageEffects.applyEffect21(image2);
            ImageEffects.applyEffect21(image3);


        }  else if (position == 22) {

            ImageEffects.applyEffect22(image1);
            ImageEffects.applyEffect22(image2);
            ImageEffects.applyEffect22(image3);
        }


    }

    /**
     * Sets both the drawable and the background colour; the colour is drawn behind the drawable
     * and shows wherever it is transparent.
     */
    public void setBackgroundImage(int resource, int color) {
        backgroundImage.setImageResource(resource);
        backgroundImage.setBackgroundColor(color);
    }

    public void setContainerMargin(int margin) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) container.getLayoutParams();
        // Halved by integer division and applied to all four sides, e.g. 15 gives 7.
        margin = margin/2;
        lp.setMargins(margin, margin, margin, margin);
        // Setting the params again requests a new layout pass with the new margins.
        container.setLayoutParams(lp);
    }

    public void rotateImages(int rotation) {

        // Negative angles become positive, e.g. -30 rotates all three images by 30 degrees.
        rotation = Math.abs(rotation);

        image1.setRotation(rotation);
        image2.setRotation(rotation);
        image3.setRotation(rotation);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Acts only on RESULT_OK for request code 20, the code onClick uses, and only when
        // CollageEditingActivity.isImageEdited is set; the slot comes from the label onClick
        // stored in savedImagePath.
        if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            if(CollageEditingActivity.isImageEdited)
            {

                // Each branch points the list entry, the view and its tag at the edited URI,
                // clears the label, applies effect 0 and records a slot entry with value 0 in
                // collageImages.
                if(CollageEditingActivity.savedImagePath.equals("img1")){
                    photoUris.set(0,CollageEditingActivity.outputUri);
                    image1.setImageURI(CollageEditingActivity.outputUri);
                    image1.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath="";
                    ImageEffects.applyEffect0(image1);

                    // Slot 0 goes through CollageUtils.setImageSlot, while the other two branches
                    // write new ImageSlot objects straight into collageImages.
                    CollageUtils.setImageSlot("img1",0, CollageEditingActivity.collageImages,0);
                }
                else if(CollageEditingActivity.savedImagePath.equals("img2")) {
                    photoUris.set(1,CollageEditingActivity.outputUri);
                    image2.setImageURI(CollageEditingActivity.outputUri);
                    image2.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath="";
                    ImageEffects.applyEffect0(image2);
                    // collageImages must already hold at least two entries here, and three for the
                    // img3 branch, or set throws.
                    CollageEditingActivity.collageImages.set(1,new ImageSlot("img2",0));
                }
                else if(CollageEditingActivity.savedImagePath.equals("img3")) {
                    photoUris.set(2,CollageEditingActivity.outputUri);
                    image3.setImageURI(CollageEditingActivity.outputUri);
                    image3.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath="";
                    ImageEffects.applyEffect0(image3);
                    CollageEditingActivity.collageImages.set(2,new ImageSlot("img3",0));

                }

                // Cleared after every branch, even when no label matched, so a later result is
                // ignored unless the flag is set again.
                CollageEditingActivity.isImageEdited = false;
            }

        }

    }

    /**
     * Stores the slot label and the view's current tag in CollageEditingActivity's static fields
     * before launching the editor; request code 20 must match the check in onActivityResult.
     */
    @Override
    public void onClick(View view) {

        switch(view.getId()) {
            case R.id.iv_Image1:{
                CollageEditingActivity.savedImagePath="img1";
                // The cast relies on the tag being a Uri, as set in onCreateView and
                // onActivityResult.
                CollageEditingActivity.outputUri = (Uri )image1.getTag();
                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            }
            case R.id.iv_Image2:{
                CollageEditingActivity.savedImagePath="img2";
                CollageEditingActivity.outputUri = (Uri )image2.getTag();
                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            }
            case R.id.iv_Image3:{
                CollageEditingActivity.savedImagePath="img3";
                CollageEditingActivity.outputUri = (Uri )image3.getTag();
                Intent intent = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(intent, 20);
                break;
            }
        }

    }

    /**
     * Returning true for ACTION_DRAG_STARTED keeps this view receiving the rest of the drag's
     * events, including the drop; every action returns true.
     */
    @Override
    public boolean onDrag(View view, DragEvent dragEvent) {
        switch (dragEvent.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                return true;

            case DragEvent.ACTION_DRAG_ENTERED:

                return true;
            case DragEvent.ACTION_DRAG_EXITED:

                return true;
            case DragEvent.ACTION_DROP:
                // view is the drop target; the local state supplies the source.
                ImageView image = (ImageView) view;
                // Only drags started by LongClickDragStarter carry a DragLocalState; any other
                // local state would fail this cast.
                ImageView originalImage = (ImageView)((DragLocalState)dragEvent.getLocalState()).view;
                // The source drawable is read before swapDrawables runs.
                Drawable drawable1 = originalImage.getDrawable();


                // The target is passed both as ImageView and as View; the returned object, cast to
                // Uri, is handed to swapTags together with both views.
                Uri uri = (Uri) CollageUtils.swapDrawables(image,originalImage,drawable1,view);
                CollageUtils.swapTags(originalImage,view,uri);

                return true;



            case DragEvent.ACTION_DRAG_ENDED:

                return true;

            default:
                return true;
        }
    }

    /**
     * Only delegates to the framework; nothing is reloaded on resume.
     */
    @Override
    public void onResume() {
        super.onResume();

    }
}
