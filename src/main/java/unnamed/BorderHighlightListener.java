/*
 * Marks the third bordered thumbnail as chosen by giving civColor3 a border width of 3 and the
 * other four 0, then passes the activity's bitmap12x to applyBitmapToCollage.
 */
package unnamed;

import android.view.View;

import imaginary.photogridcollage.Activity.CollageEditingActivity;

public class BorderHighlightListener implements View.OnClickListener {
    public final CollageEditingActivity activity;

    public BorderHighlightListener(CollageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.civColor1.setBorderWidth(0);
        activity.civColor2.setBorderWidth(0);
        activity.civColor3.setBorderWidth(3);
        activity.civColor4.setBorderWidth(0);
        activity.civColor5.setBorderWidth(0);

        CollageEditingActivity.applyBitmapToCollage(activity, activity.bitmap12x);
    }
}
