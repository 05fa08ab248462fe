/*
 * Handles a tap on the thirteenth color circle. It marks civColor13 as selected and rebuilds the
 * five blurred background previews from the seventh selected image. The blurred bitmaps are stored
 * in the activity's bitmap2x to bitmap25x fields, so the activity keeps the same images that the
 * circles show.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import imaginary.photogridcollage.Activity.CollageEditingActivity;
import imaginary.photogridcollage.multiselect.ImagePickerActivity;

import java.io.File;

public class FilterPreviewClickListener implements View.OnClickListener{

    public final CollageEditingActivity activity;
    public FilterPreviewClickListener (CollageEditingActivity collageEditingActivity){
        this.activity=collageEditingActivity;
    }

    @Override
    public void onClick(View v){
        // Clears the borders of circles 6 to 15 except civColor13, which gets width 3, so only the
        // tapped choice appears selected.
        this.activity.civColor6.setBorderWidth(0);
        this.activity.civColor7.setBorderWidth(0);
        this.activity.civColor8.setBorderWidth(0);
        this.activity.civColor9.setBorderWidth(0);
        this.activity.civColor10.setBorderWidth(0);
        this.activity.civColor11.setBorderWidth(0);
        this.activity.civColor12.setBorderWidth(0);
        this.activity.civColor13.setBorderWidth(3);
        this.activity.civColor14.setBorderWidth(0);
        this.activity.civColor15.setBorderWidth(0);


        try {
            // Index 6 is the seventh picked image. A missing entry or a failing path lookup throws
            // here and is caught below.
            final Bitmap bitmap = BitmapFactory.decodeFile(new File(ImagePickerActivity.selectedImageUris.get(6).getPath()).getAbsolutePath());
            // Produces five blur strengths, 2, 6, 12, 18 and 25. Each result is kept in its
            // activity field and shown in civColor1 to civColor5, in that order.
            this.activity.runOnUiThread(new Runnable() {
                public void run() {
                    activity.bitmap2x = CollageEditingActivity.blurBitmap(activity.getApplicationContext(), bitmap, 2.0f);
                    activity.civColor1.setImageBitmap(activity.bitmap2x);

                    activity.bitmap6x = CollageEditingActivity.blurBitmap(activity.getApplicationContext(), bitmap, 6.0f);
                    activity.civColor2.setImageBitmap(activity.bitmap6x);

                    activity.bitmap12x = CollageEditingActivity.blurBitmap(activity.getApplicationContext(), bitmap, 12.0f);
                    activity.civColor3.setImageBitmap(activity.bitmap12x);

                    activity.bitmap18x = CollageEditingActivity.blurBitmap(activity.getApplicationContext(), bitmap, 18.0f);
                    activity.civColor4.setImageBitmap(activity.bitmap18x);

                    activity.bitmap25x = CollageEditingActivity.blurBitmap(activity.getApplicationContext(), bitmap, 25.0f);
                    activity.civColor5.setImageBitmap(activity.bitmap25x);
                }
            });

        } catch (Exception e) {
            // The exception is only printed, and the previews keep their earlier images.
            e.printStackTrace();
        }

    }
}
