/*
 * Highlights one thumbnail and builds five blurred previews from the sixth picked image. Ten
 * border widths are reset so that only civColor12 keeps a border. The image at index 5 of
 * ImagePickerActivity.selectedImageUris is then decoded from its file path. It is blurred with
 * factors 2, 6, 12, 18 and 25, and each result is both stored on the activity and shown in
 * civColor1 through civColor5.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import imaginary.photogridcollage.Activity.CollageEditingActivity;
import imaginary.photogridcollage.multiselect.ImagePickerActivity;

import java.io.File;

public class CollageThumbnailClickListener implements View.OnClickListener {
    public final CollageEditingActivity activity;

    public CollageThumbnailClickListener(CollageEditingActivity collageEditingActivity) {
        this.activity = collageEditingActivity;
    }

    @Override
    public void onClick(View view) {
        // Of the ten views set here, only civColor12 gets a nonzero width (3), so it alone appears
        // selected.
        this.activity.civColor6.setBorderWidth(0);
        this.activity.civColor7.setBorderWidth(0);
        this.activity.civColor8.setBorderWidth(0);
        this.activity.civColor9.setBorderWidth(0);
        this.activity.civColor10.setBorderWidth(0);
        this.activity.civColor11.setBorderWidth(0);
        this.activity.civColor12.setBorderWidth(3);
        this.activity.civColor13.setBorderWidth(0);
        this.activity.civColor14.setBorderWidth(0);
        this.activity.civColor15.setBorderWidth(0);
        try {
            // get(5) needs at least six picked images; with fewer, the exception lands in the
            // catch below and the previews stay as they were.
            final Bitmap decodeFile = BitmapFactory.decodeFile(new File(ImagePickerActivity.selectedImageUris.get(5).getPath()).getAbsolutePath());
            // When called from the UI thread, as click callbacks normally are, runOnUiThread runs
            // the block at once rather than queueing it.
            this.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The same decoded bitmap feeds all five blurs, so the file is read only once
                    // per click.
                    activity.bitmap2x = CollageEditingActivity.blurBitmap(activity.getApplicationContext(), decodeFile, 2.0f);
                    activity.civColor1.setImageBitmap(CollageThumbnailClickListener.this.activity.bitmap2x);
                    activity.bitmap6x = CollageEditingActivity.blurBitmap(activity.getApplicationContext(), decodeFile, 6.0f);
                    activity.civColor2.setImageBitmap(CollageThumbnailClickListener.this.activity.bitmap6x);
                    activity.bitmap12x = CollageEditingActivity.blurBitmap(activity.getApplicationContext(), decodeFile, 12.0f);
                    activity.civColor3.setImageBitmap(CollageThumbnailClickListener.this.activity.bitmap12x);
                    activity.bitmap18x = CollageEditingActivity.blurBitmap(activity.getApplicationContext(), decodeFile, 18.0f);
                    activity.civColor4.setImageBitmap(CollageThumbnailClickListener.this.activity.bitmap18x);
                    activity.bitmap25x = CollageEditingActivity.blurBitmap(activity.getApplicationContext(), decodeFile, 25.0f);
                    activity.civColor5.setImageBitmap(CollageThumbnailClickListener.this.activity.bitmap25x);
                }
            });
        } catch (Exception e) {
            // Any failure is printed only; the border change above has already happened and is not
            // undone.
            e.printStackTrace();
        }
    }
}
