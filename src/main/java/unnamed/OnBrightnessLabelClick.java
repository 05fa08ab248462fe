/*
 * Forwards the tap to whatever listener if_Brightness has, so the label and the icon always switch
 * tabs the same way, and a change to the icon's handler covers both.
 */
package unnamed;

import android.view.View;

import imaginary.photogridcollage.Activity.FilterImageActivity;

/**
 * Click handler for the brightness label: it acts as a tap on the brightness tab icon beside it.
 */
public class OnBrightnessLabelClick implements View.OnClickListener {
    public final FilterImageActivity activity;

    public OnBrightnessLabelClick(FilterImageActivity filterImageActivity) {
        this.activity = filterImageActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.if_Brightness.performClick();
    }
}
