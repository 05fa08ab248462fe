/*
 * Reacts to a tap by giving civColor15 the only border among civColor6 to civColor15. It then
 * decodes picked image 8 from its file path and stores five blurred copies in the activity's
 * bitmap2x to bitmap25x fields, shown in civColor1 to civColor5. Every SelectImage listener writes
 * the same five fields and views, so the previews always follow the last tap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import imaginary.photogridcollage.Activity.CollageEditingActivity;
import imaginary.photogridcollage.multiselect.ImagePickerActivity;

import java.io.File;

/**
 * Click handler that uses the ninth picked image (index 8) as the source for five blurred
 * background previews and marks civColor15 as the selected thumbnail.
 */
public class SelectImage9ClickListener implements View.OnClickListener {
    public final CollageEditingActivity activity;

    public SelectImage9ClickListener(CollageEditingActivity collageEditingActivity) {
        this.activity = collageEditingActivity;
    }

    @Override
    public void onClick(View view) {
        // All ten thumbnails are set on every tap, 3 for this one and 0 for the rest, so the
        // previous selection loses its border without being tracked.
        this.activity.civColor6.setBorderWidth(0);
        this.activity.civColor7.setBorderWidth(0);
        this.activity.civColor8.setBorderWidth(0);
        this.activity.civColor9.setBorderWidth(0);
        this.activity.civColor10.setBorderWidth(0);
        this.activity.civColor11.setBorderWidth(0);
        this.activity.civColor12.setBorderWidth(0);
        this.activity.civColor13.setBorderWidth(0);
        this.activity.civColor14.setBorderWidth(0);
        this.activity.civColor15.setBorderWidth(3);
        try {
            // selectedImageUris is a static list on ImagePickerActivity. With fewer than nine
            // picked images, get(8) throws IndexOutOfBoundsException after the borders have
            // already moved. decodeFile returns null rather than throwing when a file can't be
            // decoded.
            final Bitmap decodeFile = BitmapFactory.decodeFile(new File(ImagePickerActivity.selectedImageUris.get(8).getPath()).getAbsolutePath());
            // A click listener runs on the UI thread, so runOnUiThread executes the block at once,
            // and all five blur passes run on that thread.
            this.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Each call blurs the same decoded original, not the previous result. Only the
                    // float changes: 2, 6, 12, 18 and 25.
                    activity.bitmap2x = CollageEditingActivity.blurBitmap(activity.getApplicationContext(), decodeFile, 2.0f);
                    activity.civColor1.setImageBitmap(activity.bitmap2x);
                    activity.bitmap6x = CollageEditingActivity.blurBitmap(activity.getApplicationContext(), decodeFile, 6.0f);
                    activity.civColor2.setImageBitmap(activity.bitmap6x);
                    activity.bitmap12x = CollageEditingActivity.blurBitmap(activity.getApplicationContext(), decodeFile, 12.0f);
                    activity.civColor3.setImageBitmap(activity.bitmap12x);
                    activity.bitmap18x = CollageEditingActivity.blurBitmap(activity.getApplicationContext(), decodeFile, 18.0f);
                    activity.civColor4.setImageBitmap(activity.bitmap18x);
                    activity.bitmap25x = CollageEditingActivity.blurBitmap(activity.getApplicationContext(), decodeFile, 25.0f);
                    activity.civColor5.setImageBitmap(activity.bitmap25x);
                }
            });
        } catch (Exception e) {
            // Because the block runs synchronously, an exception from blurBitmap also lands here,
            // leaving the new border and any previews already set.
            e.printStackTrace();
        }
    }
}
