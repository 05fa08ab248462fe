/*
 * Shows six images in a six-slot collage layout and lets the host restyle all six together through
 * public setters for corner radius, filter, inner margin, rotation, background and outer margin.
 * onCreateView loads the first six picked Uris into the slots and stores each Uri as its view's
 * tag. A tap records the slot in static fields of CollageEditingActivity and opens
 * ImageEditActivity, and onActivityResult reads those fields back to replace that slot. A long
 * press starts a drag, and a drop on another slot swaps the two images and their tags. Each slot's
 * tag is the Uri that the edit and swap paths read.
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
 * Acts as the click, drag and drop listener for all six slot views, so the view passed in
 * identifies the slot.
 */
public class Collage_6_9 extends Fragment implements View.OnClickListener, View.OnDragListener {

    /**
     * Static, so every instance of this fragment shares one list. After onCreateView it refers to
     * the same list object as ImagePickerActivity.selectedImageUris, so set calls in
     * onActivityResult change that list too.
     */
    public static ArrayList<Uri> imageUris = new ArrayList<>();
    public View rootView;
    public LinearLayout container;
    public ImageView background;
    /**
     * Index N-1 of imageUris backs imageViewN when the view is created. Each view's tag holds the
     * Uri currently shown in that slot.
     */
    public TouchImageView imageView1, imageView2, imageView3, imageView4, imageView5, imageView6;

    public Collage_6_9() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework adds it to
        // viewGroup.
        rootView = layoutInflater.inflate(R.layout.fragment_collage_6_9, viewGroup, false);
        // The list needs at least six entries. The get(0) to get(5) calls below throw
        // IndexOutOfBoundsException on a shorter list.
        imageUris = ImagePickerActivity.selectedImageUris;
        container = (LinearLayout) rootView.findViewById(R.id.fl_Container_Fragment);
        background = (ImageView) rootView.findViewById(R.id.iv_Background); ;
        imageView1 = (TouchImageView) rootView.findViewById(R.id.iv_Image1);
        // Each slot gets its own long-click listener, which starts the drag. This fragment handles
        // the taps and the drops.
        imageView1.setOnLongClickListener(new LongClickListener());
        imageView1.setOnClickListener(this);
        imageView1.setOnDragListener(this);
        // Clipping to the outline keeps drawing inside the view's outline shape, so rounded
        // corners from applyCornerRadius can show.
        imageView1.setClipToOutline(true);

        imageView2 = (TouchImageView) rootView.findViewById(R.id.iv_Image2);
        imageView2.setOnLongClickListener(new LongClickListener());
        imageView2.setOnClickListener(this);
        imageView2.setOnDragListener(this);
        imageView2.setClipToOutline(true);

        imageView3 = (TouchImageView) rootView.findViewById(R.id.iv_Image3);
        imageView3.setOnLongClickListener(new LongClickListener());
        imageView3.setOnClickListener(this);
        imageView3.setOnDragListener(this);
        imageView3.setClipToOutline(true);

        imageView4 = (TouchImageView) rootView.findViewById(R.id.iv_Image4);
        imageView4.setOnLongClickListener(new LongClickListener());
        imageView4.setOnClickListener(this);
        imageView4.setOnDragListener(this);
        imageView4.setClipToOutline(true);

        imageView5 = (TouchImageView) rootView.findViewById(R.id.iv_Image5);
        imageView5.setOnLongClickListener(new LongClickListener());
        imageView5.setOnClickListener(this);
        imageView5.setOnDragListener(this);
        imageView5.setClipToOutline(true);

        imageView6 = (TouchImageView) rootView.findViewById(R.id.iv_Image6);
        imageView6.setOnLongClickListener(new LongClickListener());
        imageView6.setOnClickListener(this);
        imageView6.setOnDragListener(this);
        imageView6.setClipToOutline(true);

        // The Uri's string form is opened as a file path, so each entry must be a plain file path.
        RequestCreator request1 = Picasso.with(getActivity()).load(new File(imageUris.get(0).toString()));
        // centerInside with resize scales the image to fit inside 700 by 700 and keeps its aspect
        // ratio. For example, a 1400 by 1000 photo is decoded at 700 by 500.
        request1.resize(700, 700).centerInside();
        // ic_add shows while the load runs, and no_image replaces it if the file can't be decoded.
        // The null callback means the fragment isn't told when a load ends.
        request1.placeholder(R.drawable.ic_add);
        request1.error(R.drawable.no_image);
        request1.into(imageView1, null);

        RequestCreator request2 = Picasso.with(getActivity()).load(new File(imageUris.get(1).toString()));
        request2.resize(700, 700).centerInside();
        request2.placeholder(R.drawable.ic_add);
        request2.error(R.drawable.no_image);
        request2.into(imageView2, null);

        RequestCreator request3 = Picasso.with(getActivity()).load(new File(imageUris.get(2).toString()));
        request3.resize(700, 700).centerInside();
        request3.placeholder(R.drawable.ic_add);
        request3.error(R.drawable.no_image);
        request3.into(imageView3, null);

        RequestCreator request4 = Picasso.with(getActivity()).load(new File(imageUris.get(3).toString()));
        request4.resize(700, 700).centerInside();
        request4.placeholder(R.drawable.ic_add);
        request4.error(R.drawable.no_image);
        request4.into(imageView4, null);

        RequestCreator request5 = Picasso.with(getActivity()).load(new File(imageUris.get(4).toString()));
        request5.resize(700, 700).centerInside();
        request5.placeholder(R.drawable.ic_add);
        request5.error(R.drawable.no_image);
        request5.into(imageView5, null);

        RequestCreator request6 = Picasso.with(getActivity()).load(new File(imageUris.get(5).toString()));
        request6.resize(700, 700).centerInside();
        request6.placeholder(R.drawable.ic_add);
        request6.error(R.drawable.no_image);
        request6.into(imageView6, null);

        // The tags are set right away, before the asynchronous loads finish, so a tap or a drag
        // right after creation already has each slot's Uri.
        imageView1.setTag(imageUris.get(0));
        imageView2.setTag(imageUris.get(1));
        imageView3.setTag(imageUris.get(2));
        imageView4.setTag(imageUris.get(3));
        imageView5.setTag(imageUris.get(4));
        imageView6.setTag(imageUris.get(5));

        return rootView;
    }

    /**
     * Divides by four in int arithmetic before widening to float, so the fraction is lost. For
     * example, 10 becomes 2 and then 2.0f, not 2.5f. All six slots get the same radius.
     */
    public void applyCornerRadius(int cornerRadius) {
        float corner_Radius = cornerRadius / 4;
        imageView1.setCORNER_RADIUS(corner_Radius);
        imageView2.setCORNER_RADIUS(corner_Radius);
        imageView3.setCORNER_RADIUS(corner_Radius);
        imageView4.setCORNER_RADIUS(corner_Radius);
        imageView5.setCORNER_RADIUS(corner_Radius);
        imageView6.setCORNER_RADIUS(corner_Radius);
    }

    // filterType 0 removes the filter, 1 to 22 apply the matching filter
    public void applyEffect(int filterType) {
        // Values below 0 or above 22 match no branch and change nothing, so any filters already
        // applied stay.
        if (filterType == 0) {
            ImageEffects.clearFilter(imageView1);
            ImageEffects.clearFilter(imageView2);
            ImageEffects.clearFilter(imageView3);
            ImageEffects.clearFilter(imageView4);
            ImageEffects.clearFilter(imageView5);
            ImageEffects.clearFilter(imageView6);
        } else if (filterType == 1) {
            ImageEffects.applyFilter1(imageView1);
            ImageEffects.applyFilter1(imageView2);
            ImageEffects.applyFilter1(imageView3);
            ImageEffects.applyFilter1(imageView4);
            ImageEffects.applyFilter1(imageView5);
            ImageEffects.applyFilter1(imageView6);
        } else if (filterType == 2) {
            ImageEffects.applyFilter2(imageView1);
            ImageEffects.applyFilter2(imageView2);
            ImageEffects.applyFilter2(imageView3);
            ImageEffects.applyFilter2(imageView4);
            ImageEffects.applyFilter2(imageView5);
            ImageEffects.applyFilter2(imageView6);
        } else if (filterType == 3) {
            ImageEffects.applyFilter3(imageView1);
            ImageEffects.applyFilter3(imageView2);
            ImageEffects.applyFilter3(imageView3);
            ImageEffects.applyFilter3(imageView4);
            ImageEffects.applyFilter3(imageView5);
            ImageEffects.applyFilter3(imageView6);
        } else if (filterType == 4) {
            ImageEffects.applyFilter4(imageView1);
            ImageEffects.applyFilter4(imageView2);
            ImageEffects.applyFilter4(imageView3);
            ImageEffects.applyFilter4(imageView4);
            ImageEffects.applyFilter4(imageView5);
            ImageEffects.applyFilter4(imageView6);
        } else if (filterType == 5) {
            ImageEffects.applyFilter5(imageView1);
            ImageEffects.applyFilter5(imageView2);
            ImageEffects.applyFilter5(imageView3);
            ImageEffects.applyFilter5(imageView4);
            ImageEffects.applyFilter5(imageView5);
            ImageEffects.applyFilter5(imageView6);
        } else if (filterType == 6) {
            ImageEffects.applyFilter6(imageView1);
            ImageEffects.applyFilter6(imageView2);
            ImageEffects.applyFilter6(imageView3);
            ImageEffects.applyFilter6(imageView4);
            ImageEffects.applyFilter6(imageView5);
            ImageEffects.applyFilter6(imageView6);
        } else if (filterType == 7) {
            ImageEffects.applyFilter7(imageView1);
            ImageEffects.applyFilter7(imageView2);
            ImageEffects.applyFilter7(imageView3);
            ImageEffects.applyFilter7(imageView4);
            ImageEffects.applyFilter7(imageView5);
            ImageEffects.applyFilter7(imageView6);
        } else if (filterType == 8) {
            ImageEffects.applyFilter8(imageView1);
            ImageEffects.applyFilter8(imageView2);
            ImageEffects.applyFilter8(imageView3);
            ImageEffects.applyFilter8(imageView4);
            ImageEffects.applyFilter8(imageView5);
            ImageEffects.applyFilter8(imageView6);
        } else if (filterType == 9) {
            ImageEffects.applyFilter9(imageView1);
            ImageEffects.applyFilter9(imageView2);
            ImageEffects.applyFilter9(imageView3);
            ImageEffects.applyFilter9(imageView4);
            ImageEffects.applyFilter9(imageView5);
            ImageEffects.applyFilter9(imageView6);
        } else if (filterType == 10) {
            ImageEffects.applyFilter10(imageView1);
            ImageEffects.applyFilter10(imageView2);
            ImageEffects.applyFilter10(imageView3);
            ImageEffects.applyFilter10(imageView4);
            ImageEffects.applyFilter10(imageView5);
            ImageEffects.applyFilter10(imageView6);
        } else if (filterType == 11) {
            ImageEffects.applyFilter11(imageView1);
            ImageEffects.applyFilter11(imageView2);
            ImageEffects.applyFilter11(imageView3);
            ImageEffects.applyFilter11(imageView4);
            ImageEffects.applyFilter11(imageView5);
            ImageEffects.applyFilter11(imageView6);
        } else if (filterType == 12) {
            ImageEffects.applyFilter12(imageView1);
            ImageEffects.applyFilter12(imageView2);
            ImageEffects.applyFilter12(imageView3);
            ImageEffects.applyFilter12(imageView4);
            ImageEffects.applyFilter12(imageView5);
            ImageEffects.applyFilter12(imageView6);
        } else if (filterType == 13) {
            ImageEffects.applyFilter13(imageView1);
            ImageEffects.applyFilter13(imageView2);
            ImageEffects.applyFilter13(imageView3);
            ImageEffects.applyFilter13(imageView4);
            ImageEffects.applyFilter13(imageView5);
            ImageEffects.applyFilter13(imageView6);
        } else if (filterType == 14) {
            ImageEffects.applyFilter14(imageView1);
            ImageEffects.applyFilter14(imageView2);
            ImageEffects.applyFilter14(imageView3);
            ImageEffects.applyFilter14(imageView4);
            ImageEffects.applyFilter14(imageView5);
            ImageEffects.applyFilter14(imageView6);
        } else if (filterType == 15) {
            ImageEffects.applyFilter15(imageView1);
            ImageEffects.applyFilter15(imageView2);
            ImageEffects.applyFilter15(imageView3);
            ImageEffects.applyFilter15(imageView4);
            ImageEffects.applyFilter15(imageView5);
            ImageEffects.applyFilter15(imageView6);
        } else if (filterType == 16) {
            ImageEffects.applyFilter16(imageView1);
            ImageEffects.applyFilter16(imageView2);
            ImageEffects.applyFilter16(imageView3);
            ImageEffects.applyFilter16(imageView4);
            ImageEffects.applyFilter16(imageView5);
            ImageEffects.applyFilter16(imageView6);
        } else if (filterType == 17) {
            ImageEffects.applyFilter17(imageView1);
            ImageEffects.applyFilter17(imageView2);
            ImageEffects.applyFilter17(imageView3);
            ImageEffects.applyFilter17(imageView4);
            ImageEffects.applyFilter17(imageView5);
            ImageEffects.applyFilter17(imageView6);
        } else if (filterType == 18) {
            ImageEffects.applyFilter18(imageView1);
            ImageEffects.applyFilter18(imageView2);
            ImageEffects.applyFilter18(imageView3);
            ImageEffects.applyFilter18(imageView4);
            ImageEffects.applyFilter18(imageView5);
            ImageEffects.applyFilter18(imageView6);
        } else if (filterType == 19) {
            ImageEffects.applyFilter19(imageView1);
            ImageEffects.applyFilter19(imageView2);
            ImageEffects.applyFilter19(imageView3);
            ImageEffects.applyFilter19(imageView4);
            ImageEffects.applyFilter19(imageView5);
            ImageEffects.applyFilter19(imageView6);
        } else if (filterType == 20) {
            ImageEffects.applyFilter20(imageView1);
            ImageEffects.applyFilter20(imageView2);
            ImageEffects.applyFilter20(imageView3);
            ImageEffects.applyFilter20(imageView4);
            ImageEffects.applyFilter20(imageView5);
            ImageEffects.applyFilter20(imageView6);
        } else if (filterType == 21) {
            ImageEffects.applyFilter21(imageView1);
            ImageEffects.applyFilter21(imageView2);
            ImageEffects.applyFilter21(imageView3);
            ImageEffects.applyFilter21(imageView4);
            ImageEffects.applyFilter21(imageView5);
            ImageEffects.applyFilter21(imageView6);
        } else if (filterType == 22) {
            ImageEffects.applyFilter22(imageView1);
            ImageEffects.applyFilter22(imageView2);
            ImageEffects.applyFilter22(imageView3);
            ImageEffects.applyFilter22(imageView4);
            ImageEffects.applyFilter22(imageView5);
            ImageEffects.applyFilter22(imageView6);
        }
    }

    /**
     * Passes the margin through unchanged to every slot, so each slot's inset follows
     * TouchImageView's own handling of the value.
     */
    public void applyInnerMargin(int imageMargin) {
        imageView1.setInnerMargin(imageMargin);
        imageView2.setInnerMargin(imageMargin);
        imageView3.setInnerMargin(imageMargin);
        imageView4.setInnerMargin(imageMargin);
        imageView5.setInnerMargin(imageMargin);
        imageView6.setInnerMargin(imageMargin);
    }

    /**
     * bgPosition is a drawable resource id, not a list position. The color fills the background
     * behind the image and shows wherever the image is transparent or doesn't cover the view.
     */
    public void setBackgroundImage(int bgPosition,int color) {
        background.setImageResource(bgPosition);
        background.setBackgroundColor(color);
    }

    /**
     * Same as setBackgroundImage but takes an already decoded bitmap. The color still goes behind
     * it.
     */
    public void setBackgroundBitmap(Bitmap bgPosition,int color) {
        background.setImageBitmap(bgPosition);
        background.setBackgroundColor(color);
    }

    public void setContainerMargin(int margin) {
        // The cast needs the container's parent to be a FrameLayout. With any other parent it
        // throws ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) container.getLayoutParams();
        // Half the value goes on each of the four sides, with int division. For example, 15 gives
        // 7 on each side, so opposite edges end up 14 apart rather than 15.
        layoutParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        // Setting the params again after changing them in place makes the container lay itself out
        // with the new margins.
        container.setLayoutParams(layoutParams);
    }

    /**
     * Math.abs makes every angle positive, so -30 and 30 both turn each slot 30 degrees. The angle
     * replaces any earlier rotation rather than adding to it.
     */
    public void applyRotation(int rotation) {
        imageView1.setRotation(Math.abs(rotation));
        imageView2.setRotation(Math.abs(rotation));
        imageView3.setRotation(Math.abs(rotation));
        imageView4.setRotation(Math.abs(rotation));
        imageView5.setRotation(Math.abs(rotation));
        imageView6.setRotation(Math.abs(rotation));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 20 are handled, the code every click in onClick starts
        // ImageEditActivity with. Results are also skipped unless
        // CollageEditingActivity.isImageEdited is true. The slot to update is picked from
        // CollageEditingActivity.savedImagePath, which onClick set before launching.
        if (resultCode == Activity.RESULT_OK && requestCode == 20 && CollageEditingActivity.isImageEdited) {
            // Each branch changes only its own slot. The new image is loaded straight from
            // outputUri without the resize used in onCreateView.
            if(CollageEditingActivity.savedImagePath.equals("img1")){
                // Writing back into imageUris keeps the shared list matched with what the slot now
                // shows.
                imageUris.set(0, CollageEditingActivity.outputUri);
                imageView1.setImageURI(CollageEditingActivity.outputUri);
                // The tag update matters because the next tap on this slot sends the tag as
                // outputUri.
                imageView1.setTag(CollageEditingActivity.outputUri);
                // Clearing savedImagePath means a repeated result can't update this slot again
                // without a new tap.
                CollageEditingActivity.savedImagePath = "";
                // Only the edited slot loses its filter. The other five keep the last applyEffect.
                ImageEffects.clearFilter(imageView1);
                // Slot one updates collageImages through CollageUtils.setImageSlot, while the
                // other slots below set the list entry directly.
                CollageUtils.setImageSlot("img1", 0, CollageEditingActivity.collageImages,0);
            }else{
                if(CollageEditingActivity.savedImagePath.equals("img2")){
                    imageUris.set(1, CollageEditingActivity.outputUri);
                    imageView2.setImageURI(CollageEditingActivity.outputUri);
                    imageView2.setTag(CollageEditingActivity.outputUri);
                    CollageEditingActivity.savedImagePath = "";
                    ImageEffects.clearFilter(imageView2);
                    // Replaces entry 1 of the shared collageImages list with a fresh ImageSlot for
                    // this slot, so that list's index matches the slot number minus one.
                    CollageEditingActivity.collageImages.set(1, new ImageSlot("img2",0));
                }else {
                    if(CollageEditingActivity.savedImagePath.equals("img3")){
                        imageUris.set(2, CollageEditingActivity.outputUri);
                        imageView3.setImageURI(CollageEditingActivity.outputUri);
                        imageView3.setTag(CollageEditingActivity.outputUri);
                        CollageEditingActivity.savedImagePath = "";
                        ImageEffects.clearFilter(imageView3);
                        CollageEditingActivity.collageImages.set(2, new ImageSlot("img3",0));
                    }else{
                        if(CollageEditingActivity.savedImagePath.equals("img4")){
                            imageUris.set(3, CollageEditingActivity.outputUri);
                            imageView4.setImageURI(CollageEditingActivity.outputUri);
                            imageView4.setTag(CollageEditingActivity.outputUri);
                            CollageEditingActivity.savedImagePath = "";
                            ImageEffects.clearFilter(imageView4);
                            CollageEditingActivity.collageImages.set(3, new ImageSlot("img4",0));
                        }else{
                            if(CollageEditingActivity.savedImagePath.equals("img5")){
                                imageUris.set(4, CollageEditingActivity.outputUri);
                                imageView5.setImageURI(CollageEditingActivity.outputUri);
                                imageView5.setTag(CollageEditingActivity.outputUri);
                                CollageEditingActivity.savedImagePath = "";
                                ImageEffects.clearFilter(imageView5);
                                CollageEditingActivity.collageImages.set(4, new ImageSlot("img5",0));
                            }else{
                                if(CollageEditingActivity.savedImagePath.equals("img6")){
                                    imageUris.set(5, CollageEditingActivity.outputUri);
                                    imageView6.setImageURI(CollageEditingActivity.outputUri);
                                    imageView6.setTag(CollageEditingActivity.outputUri);
                                    CollageEditingActivity.savedImagePath = "";
                                    ImageEffects.clearFilter(imageView6);
                                    CollageEditingActivity.collageImages.set(5, new ImageSlot("img6",0));
                                }
                            }
                        }
                    }
                }
            }
            // The flag is cleared after any handled result, so later results with code 20 are
            // ignored until something sets isImageEdited to true again.
            CollageEditingActivity.isImageEdited = false;
        }
    }

    @Override
    public void onClick(View view) {

        Intent i;
        // Every branch has the same shape. It records the slot key and the slot's current Uri in
        // the static fields, then starts ImageEditActivity with code 20. Views without one of
        // these ids fall through and do nothing.
        switch (view.getId()) {
            case R.id.iv_Image1:
                // The key must match a string that onActivityResult checks, "img1" to "img6".
                CollageEditingActivity.savedImagePath = "img1";
                // The tag holds a Uri because onCreateView, onActivityResult and the drag swap set
                // it.
                CollageEditingActivity.outputUri = (Uri) imageView1.getTag();
                i = new Intent(getActivity(), ImageEditActivity.class);
                // Calling the fragment's startActivityForResult, rather than the activity's, sends
                // the result back to this fragment's onActivityResult.
                startActivityForResult(i, 20);
                break;
            case R.id.iv_Image2:
                CollageEditingActivity.savedImagePath = "img2";
                CollageEditingActivity.outputUri = (Uri) imageView2.getTag();
                i = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(i, 20);
                break;
            case R.id.iv_Image3:
                CollageEditingActivity.savedImagePath = "img3";
                CollageEditingActivity.outputUri = (Uri) imageView3.getTag();
                i = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(i, 20);
                break;
            case R.id.iv_Image4:
                CollageEditingActivity.savedImagePath = "img4";
                CollageEditingActivity.outputUri = (Uri) imageView4.getTag();
                i = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(i, 20);
                break;
            case R.id.iv_Image5:
                CollageEditingActivity.savedImagePath = "img5";
                CollageEditingActivity.outputUri = (Uri) imageView5.getTag();
                i = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(i, 20);
                break;
            case R.id.iv_Image6:
                CollageEditingActivity.savedImagePath = "img6";
                CollageEditingActivity.outputUri = (Uri) imageView6.getTag();
                i = new Intent(getActivity(), ImageEditActivity.class);
                startActivityForResult(i, 20);
                break;
        }
    }

    @Override
    public boolean onDrag(View view, DragEvent dragEvent) {
        // The listener returns true for every action, including ACTION_DRAG_STARTED. That return
        // is what lets each slot receive the later events of the drag, such as the drop.
        int action = dragEvent.getAction();
        switch (action) {
            case DragEvent.ACTION_DRAG_STARTED:
                break;

            case DragEvent.ACTION_DRAG_ENTERED:
                break;

            case DragEvent.ACTION_DRAG_EXITED:
                break;

            // view is the slot under the finger when the drop happens. The dragged slot comes from
            // the drag's local state.
            case DragEvent.ACTION_DROP:
                // Get view
                ImageView imageview = (ImageView) view;
                // Dropped, swap the images of the dragged and the target view
                View dragView = ((DragPayload) dragEvent.getLocalState()).view;
                ImageView imageDrapped = (ImageView) dragView;
                Drawable demageDrapped;
                // The dragged slot's drawable is read before anything changes, so it can be handed
                // to the swap.
                demageDrapped = imageDrapped.getDrawable();
                // swapDrawables gets the target view, the dragged view, the dragged drawable and
                // the target again. Its result is cast to Uri and passed to swapTags with the
                // dragged and target views, so the tags stay paired with the images they name.
                CollageUtils.swapTags(imageDrapped, view, (Uri) CollageUtils.swapDrawables(imageview, imageDrapped, demageDrapped, view));
                break;

            // With no break, ACTION_DRAG_ENDED falls through to default and does nothing.
            case DragEvent.ACTION_DRAG_ENDED:

            default:
                break;
        }
        return true;
    }

    /**
     * Carries the view that began the drag. It is passed as local state, so it never leaves this
     * process or goes through ClipData.
     */
    public class DragPayload {
        public View view;
        public DragPayload(View view) {
            this.view = view;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * A drag can begin from any of the six slots, because onCreateView gives each one its own
     * instance.
     */
    private final class LongClickListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            // The empty ClipData carries nothing. The drop reads only the local DragPayload, and
            // the shadow is a picture of the slot being dragged.
            view.startDrag(ClipData.newPlainText("", ""),
                    new View.DragShadowBuilder(view),
                    new DragPayload(view),
                    0);
            // Returning true consumes the long press, so a tap isn't also reported and
            // ImageEditActivity isn't opened when a drag starts.
            return true;
        }
    }
}
