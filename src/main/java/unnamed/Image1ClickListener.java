/*
 * Handles a tap on the first of the five bordered choices in CollageEditingActivity. It moves the
 * selection border to civColor1 and applies that choice's bitmap through the activity's static
 * helper.
 */
package unnamed;

import android.view.View;

import imaginary.photogridcollage.Activity.CollageEditingActivity;

public class Image1ClickListener implements View.OnClickListener {
    public final CollageEditingActivity activity;

    public Image1ClickListener(CollageEditingActivity activity) {
        this.activity = activity;
    }

    /**
     * Gives civColor1 a border of width 3 and clears the other four, so exactly one bordered view
     * stays marked; then it applies bitmap2x.
     */
    @Override
    public void onClick(View v) {
        activity.civColor1.setBorderWidth(3);
        activity.civColor2.setBorderWidth(0);
        activity.civColor3.setBorderWidth(0);
        activity.civColor4.setBorderWidth(0);
        activity.civColor5.setBorderWidth(0);

        // The activity is passed in because applyBitmapToCollage is static and has no instance of
        // its own.
        CollageEditingActivity.applyBitmapToCollage(activity, activity.bitmap2x);
    }
}
