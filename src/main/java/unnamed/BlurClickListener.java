/*
 * Opens the blur adjustment panel of a CollageEditingActivity. On each click it swaps which of two
 * panels is shown, binds the panel's views into the activity's public fields, fills one thumbnail
 * per picked image, gives every view its own listener, and then selects the first thumbnail by
 * clicking it in code. All state lives on the activity; this class keeps only a reference to it.
 * The image list is read from the static ImagePickerActivity.selectedImageUris, so its contents at
 * click time decide how many thumbnails are shown and loaded.
 */
package unnamed;

import android.view.View;

import com.squareup.picasso.Picasso;
import com.velriro.photocollageeditor.collagemaker.photocollage.photoeditor.R;

import de.hdodenhof.circleimageview.CircleImageView;

import imaginary.photogridcollage.Activity.CollageEditingActivity;
import imaginary.photogridcollage.multiselect.ImagePickerActivity;

import java.io.File;

/**
 * Writes straight into the activity's public fields, so it must be used with a
 * CollageEditingActivity whose current layout holds every view ID looked up below.
 */
public class BlurClickListener implements View.OnClickListener {
    /**
     * Final, so every click works on the same activity instance given to the constructor.
     */
    public final CollageEditingActivity activity;

    public BlurClickListener(CollageEditingActivity activity) {
        this.activity = activity;
    }

    /**
     * The order of steps matters: show the panel, bind the views, load the thumbnails, attach the
     * listeners, then fire civColor7's click, which needs the listeners to be attached first.
     */
    @Override
    public void onClick(View v) {
        // Shows the adjustment panel and hides the background panel, so only one of the two is on
        // screen after this click.
        activity.adjustPanel2.setVisibility(View.VISIBLE);
        activity.backgroundPanel.setVisibility(View.GONE);
        // Initialize views
        activity.ivIconL = activity.findViewById(R.id.Blur_Back);
        // Each lookup overwrites the activity field on every click. findViewById returns null for
        // an ID that is not in the current view tree, and the later setVisibility or
        // setOnClickListener on that field would then throw a NullPointerException.
        activity.flipImage = activity.findViewById(R.id.Blur_Close);

        // Initialize CircleImageViews using their IDs
        activity.civColor1 = activity.findViewById(R.id.img_Image1);
        activity.civColor2 = activity.findViewById(R.id.img_Image2);
        activity.civColor3 = activity.findViewById(R.id.img_Image3);
        activity.civColor4 = activity.findViewById(R.id.img_Image4);
        activity.civColor5 = activity.findViewById(R.id.img_Image5);

        // The ten select views fill civColor6 through civColor15 in ID order, img_Select to
        // img_Select9. civColor6 is never made visible or loaded here, so the picked images start
        // at civColor7.
        activity.civColor6 = activity.findViewById(R.id.img_Select);
        activity.civColor7 = activity.findViewById(R.id.img_Select1);
        activity.civColor8 = (CircleImageView) activity.findViewById(R.id.img_Select2);
        activity.civColor9 = activity.findViewById(R.id.img_Select3);
        activity.civColor10 = activity.findViewById(R.id.img_Select4);
        activity.civColor11 = activity.findViewById(R.id.img_Select5);
        activity.civColor12 = activity.findViewById(R.id.img_Select6);
        activity.civColor13 = activity.findViewById(R.id.img_Select7);
        activity.civColor14 = activity.findViewById(R.id.img_Select8);
        activity.civColor15 = activity.findViewById(R.id.img_Select9);

        // Only counts 2 through 9 have a branch. With 0, 1 or more than 9 images no thumbnail is
        // shown or loaded, yet the listeners below are still attached and civColor7 is still
        // clicked. Each branch shows civColor7 to civColor(6 + n) for n images and leaves the
        // other views as they were.
        if (ImagePickerActivity.selectedImageUris.size() == 2) {
            activity.civColor7.setVisibility(View.VISIBLE);
            activity.civColor8.setVisibility(View.VISIBLE);
            // URI index k always goes to civColor(7 + k). Each nested loadIntoAndContinue takes the request
            // for one URI plus its target view, and the outer .load(...).into(...) covers the last
            // one.
            CollageUtils.loadIntoAndContinue(Picasso.with(activity.getApplicationContext()).load(new File(ImagePickerActivity.selectedImageUris.get(0).toString())), activity.civColor7, activity).load(new File(ImagePickerActivity.selectedImageUris.get(1).toString())).into(activity.civColor8);
        }
        else if (ImagePickerActivity.selectedImageUris.size() == 3) {
            activity.civColor7.setVisibility(View.VISIBLE);
            activity.civColor8.setVisibility(View.VISIBLE);
            activity.civColor9.setVisibility(View.VISIBLE);
            // Java evaluates the innermost call first. With 3 images the request for index 0 into
            // civColor7 is issued first, then index 1 into civColor8, and the outermost
            // .into(civColor9) handles index 2 last. Each entry's toString() is read as a file
            // path through new File.
            CollageUtils.loadIntoAndContinue(CollageUtils.loadIntoAndContinue(Picasso.with(activity.getApplicationContext()).load(new File(ImagePickerActivity.selectedImageUris.get(0).toString())), activity.civColor7, activity).load(new File(ImagePickerActivity.selectedImageUris.get(1).toString())), activity.civColor8, activity).load(new File(ImagePickerActivity.selectedImageUris.get(2).toString())).into(activity.civColor9);
        }
        else if(ImagePickerActivity.selectedImageUris.size() == 4) {
            activity.civColor7.setVisibility(View.VISIBLE);
            activity.civColor8.setVisibility(View.VISIBLE);
            activity.civColor9.setVisibility(View.VISIBLE);
            activity.civColor10.setVisibility(View.VISIBLE);
            // Each extra image adds one level of nesting: 4 images take three loadIntoAndContinue
            // calls plus a final into, so n images take n - 1 calls.
            CollageUtils.loadIntoAndContinue(CollageUtils.loadIntoAndContinue(CollageUtils.loadIntoAndContinue(Picasso.with(activity.getApplicationContext()).load(new File(ImagePickerActivity.selectedImageUris.get(0).toString())), activity.civColor7, activity).load(new File(ImagePickerActivity.selectedImageUris.get(1).toString())), activity.civColor8, activity).load(new File(ImagePickerActivity.selectedImageUris.get(2).toString())), activity.civColor9, activity).load(new File(ImagePickerActivity.selectedImageUris.get(3).toString())).into(activity.civColor10);
        }
        else if (ImagePickerActivity.selectedImageUris.size() == 5) {
            activity.civColor7.setVisibility(View.VISIBLE);
            activity.civColor8.setVisibility(View.VISIBLE);
            activity.civColor9.setVisibility(View.VISIBLE);
            activity.civColor10.setVisibility(View.VISIBLE);
            activity.civColor11.setVisibility(View.VISIBLE);
            CollageUtils.loadIntoAndContinue(CollageUtils.loadIntoAndContinue(CollageUtils.loadIntoAndContinue(CollageUtils.loadIntoAndContinue(Picasso.with(activity.getApplicationContext()).load(new File(ImagePickerActivity.selectedImageUris.get(0).toString())), activity.civColor7, activity).load(new File(ImagePickerActivity.selectedImageUris.get(1).toString())), activity.civColor8, activity).load(new File(ImagePickerActivity.selectedImageUris.get(2).toString())), activity.civColor9, activity).load(new File(ImagePickerActivity.selectedImageUris.get(3).toString())), activity.civColor10, activity).load(new File(ImagePickerActivity.selectedImageUris.get(4).toString())).into(activity.civColor11);
        }
        else if (ImagePickerActivity.selectedImageUris.size() == 6) {
            activity.civColor7.setVisibility(View.VISIBLE);
            activity.civColor8.setVisibility(View.VISIBLE);
            activity.civColor9.setVisibility(View.VISIBLE);
            activity.civColor10.setVisibility(View.VISIBLE);
            activity.civColor11.setVisibility(View.VISIBLE);
            activity.civColor12.setVisibility(View.VISIBLE);
            CollageUtils.loadIntoAndContinue(CollageUtils.loadIntoAndContinue(CollageUtils.loadIntoAndContinue(CollageUtils.loadIntoAndContinue(CollageUtils.loadIntoAndContinue(Picasso.with(activity.getApplicationContext()).load(new File(ImagePickerActivity.selectedImageUris.get(0).toString())), activity.civColor7, activity).load(new File(ImagePickerActivity.selectedImageUris.get(1).toString())), activity.civColor8, activity).load(new File(ImagePickerActivity.selectedImageUris.get(2).toString())), activity.civColor9, activity).load(new File(ImagePickerActivity.selectedImageUris.get(3).toString())), activity.civColor10, activity).load(new File(ImagePickerActivity.selectedImageUris.get(4).toString())), activity.civColor11, activity).load(new File(ImagePickerActivity.selectedImageUris.get(5).toString())).into(activity.civColor12);
        }
        else if (ImagePickerActivity.selectedImageUris.size() == 7) {
            activity.civColor7.setVisibility(View.VISIBLE);
            activity.civColor8.setVisibility(View.VISIBLE);
            activity.civColor9.setVisibility(View.VISIBLE);
            activity.civColor10.setVisibility(View.VISIBLE);
            activity.civColor11.setVisibility(View.VISIBLE);
            activity.civColor12.setVisibility(View.VISIBLE);
            activity.civColor13.setVisibility(View.VISIBLE);
            CollageUtils.loadIntoAndContinue(CollageUtils.loadIntoAndContinue(CollageUtils.loadIntoAndContinue(CollageUtils.loadIntoAndContinue(CollageUtils.loadIntoAndContinue(CollageUtils.loadIntoAndContinue(Picasso.with(activity.getApplicationContext()).load(new File(ImagePickerActivity.selectedImageUris.get(0).toString())), activity.civColor7, activity).load(new File(ImagePickerActivity.selectedImageUris.get(1).toString())), activity.civColor8, activity).load(new File(ImagePickerActivity.selectedImageUris.get(2).toString())), activity.civColor9, activity).load(new File(ImagePickerActivity.selectedImageUris.get(3).toString())), activity.civColor10, activity).load(new File(ImagePickerActivity.selectedImageUris.get(4).toString())), activity.civColor11, activity).load(new File(ImagePickerActivity.selectedImageUris.get(5).toString())), activity.civColor12, activity).load(new File(ImagePickerActivity.selectedImageUris.get(6).toString())).into(activity.civColor13);
        }
        else if (ImagePickerActivity.selectedImageUris.size() == 8) {
            activity.civColor7.setVisibility(View.VISIBLE);
            activity.civColor8.setVisibility(View.VISIBLE);
            activity.civColor9.setVisibility(View.VISIBLE);
            activity.civColor10.setVisibility(View.VISIBLE);
            activity.civColor11.setVisibility(View.VISIBLE);
            activity.civColor12.setVisibility(View.VISIBLE);
            activity.civColor13.setVisibility(View.VISIBLE);
            activity.civColor14.setVisibility(View.VISIBLE);
            CollageUtils.loadIntoAndContinue(CollageUtils.loadIntoAndContinue(CollageUtils.loadIntoAndContinue(CollageUtils.loadIntoAndContinue(CollageUtils.loadIntoAndContinue(CollageUtils.loadIntoAndContinue(CollageUtils.loadIntoAndContinue(Picasso.with(activity.getApplicationContext()).load(new File(ImagePickerActivity.selectedImageUris.get(0).toString())), activity.civColor7, activity).load(new File(ImagePickerActivity.selectedImageUris.get(1).toString())), activity.civColor8, activity).load(new File(ImagePickerActivity.selectedImageUris.get(2).toString())), activity.civColor9, activity).load(new File(ImagePickerActivity.selectedImageUris.get(3).toString())), activity.civColor10, activity).load(new File(ImagePickerActivity.selectedImageUris.get(4).toString())), activity.civColor11, activity).load(new File(ImagePickerActivity.selectedImageUris.get(5).toString())), activity.civColor12, activity).load(new File(ImagePickerActivity.selectedImageUris.get(6).toString())), activity.civColor13, activity).load(new File(ImagePickerActivity.selectedImageUris.get(7).toString())).into(activity.civColor14);
        }
        else if (ImagePickerActivity.selectedImageUris.size() == 9) {
            activity.civColor7.setVisibility(View.VISIBLE);
            activity.civColor8.setVisibility(View.VISIBLE);
            activity.civColor9.setVisibility(View.VISIBLE);
            activity.civColor10.setVisibility(View.VISIBLE);
            activity.civColor11.setVisibility(View.VISIBLE);
            activity.civColor12.setVisibility(View.VISIBLE);
            activity.civColor13.setVisibility(View.VISIBLE);
            activity.civColor14.setVisibility(View.VISIBLE);
            activity.civColor15.setVisibility(View.VISIBLE);
            // At 9 images every select view from civColor7 to civColor15 is filled, which is the
            // most this method handles; a tenth entry matches no branch, so no image is loaded at
            // all rather than only the extra one being dropped.
            CollageUtils.loadIntoAndContinue(CollageUtils.loadIntoAndContinue(CollageUtils.loadIntoAndContinue(CollageUtils.loadIntoAndContinue(CollageUtils.loadIntoAndContinue(CollageUtils.loadIntoAndContinue(CollageUtils.loadIntoAndContinue(CollageUtils.loadIntoAndContinue(Picasso.with(activity.getApplicationContext()).load(new File(ImagePickerActivity.selectedImageUris.get(0).toString())), activity.civColor7, activity).load(new File(ImagePickerActivity.selectedImageUris.get(1).toString())), activity.civColor8, activity).load(new File(ImagePickerActivity.selectedImageUris.get(2).toString())), activity.civColor9, activity).load(new File(ImagePickerActivity.selectedImageUris.get(3).toString())), activity.civColor10, activity).load(new File(ImagePickerActivity.selectedImageUris.get(4).toString())), activity.civColor11, activity).load(new File(ImagePickerActivity.selectedImageUris.get(5).toString())), activity.civColor12, activity).load(new File(ImagePickerActivity.selectedImageUris.get(6).toString())), activity.civColor13, activity).load(new File(ImagePickerActivity.selectedImageUris.get(7).toString())), activity.civColor14, activity).load(new File(ImagePickerActivity.selectedImageUris.get(8).toString())).into(activity.civColor15);
        }
// Set click listeners for each selected image

        activity.civColor6.setOnClickListener(new SelectImageClickListener(activity));

        // Listeners go on every select view whatever the image count, so a hidden thumbnail still
        // carries one. Each click on the blur button builds fresh listener objects, and each
        // setOnClickListener replaces the view's previous listener.
        activity.civColor7.setOnClickListener(new SelectImage1ClickListener(activity));

        activity.civColor8.setOnClickListener(new SelectImage2ClickListener(activity));

        activity.civColor9.setOnClickListener(new SelectImage3ClickListener(activity));

        activity.civColor10.setOnClickListener(new SelectImage4ClickListener(activity));

        activity.civColor11.setOnClickListener(new SelectImage5ClickListener(activity));

        activity.civColor12.setOnClickListener(new CollageThumbnailClickListener(activity));

        activity.civColor13.setOnClickListener(new FilterPreviewClickListener(activity));

        activity.civColor14.setOnClickListener(new SelectImage8ClickListener(activity));

        activity.civColor15.setOnClickListener(new SelectImage9ClickListener(activity));

        // Set click listeners for the bordered image views
        activity.civColor1.setOnClickListener(new Image1ClickListener(activity));

        activity.civColor2.setOnClickListener(new Image2ClickListener(activity));

        // civColor3 gets BorderHighlightListener, which gives civColor3 a border width of 3, sets
        // the other four to 0 and applies the activity's bitmap12x.
        activity.civColor3.setOnClickListener(new BorderHighlightListener(activity));

        activity.civColor4.setOnClickListener(new Image4ClickListener(activity));

        activity.civColor5.setOnClickListener(new Image5ClickListener(activity));

        // flipImage holds the Blur_Close view and ivIconL the Blur_Back view, both bound at the
        // top of this method, so these two calls set the close and back actions.
        activity.flipImage.setOnClickListener(new BlurCloseClickListener(activity));

        activity.ivIconL.setOnClickListener(new BlurBackClickListener(activity));

        // performClick calls the listener attached above synchronously, so this must stay after
        // setOnClickListener. It runs even when no branch made civColor7 visible.
        activity.civColor7.performClick();
    }
}
