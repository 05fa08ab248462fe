/*
 * Moves the selection border to civColor6, at width 3, and sets 0 on civColor7 to civColor15. It
 * uses the same ten-thumbnail pattern as the SelectImage listeners, so a tap here clears whichever
 * mark they left.
 */
package unnamed;

import android.view.View;

import imaginary.photogridcollage.Activity.CollageEditingActivity;

/**
 * Click handler of civColor6 (img_Select), which holds no picked image: it only marks civColor6 as
 * the selected thumbnail, so the blur previews keep what they show.
 */
public class SelectImageClickListener implements View.OnClickListener {
    public final CollageEditingActivity activity;

    public SelectImageClickListener(CollageEditingActivity collageEditingActivity) {
        this.activity = collageEditingActivity;
    }

    @Override
    public void onClick(View view) {
        // Setting all ten on every tap leaves exactly one bordered thumbnail, whatever was
        // selected before.
        this.activity.civColor6.setBorderWidth(3);
        this.activity.civColor7.setBorderWidth(0);
        this.activity.civColor8.setBorderWidth(0);
        this.activity.civColor9.setBorderWidth(0);
        this.activity.civColor10.setBorderWidth(0);
        this.activity.civColor11.setBorderWidth(0);
        this.activity.civColor12.setBorderWidth(0);
        this.activity.civColor13.setBorderWidth(0);
        this.activity.civColor14.setBorderWidth(0);
        this.activity.civColor15.setBorderWidth(0);
    }
}
