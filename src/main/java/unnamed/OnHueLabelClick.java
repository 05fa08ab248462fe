/*
 * Holds the activity only so that a click can reach its public if_Hue field.
 */
package unnamed;

import android.view.View;

import imaginary.photogridcollage.Activity.FilterImageActivity;

/**
 * Click handler for the hue label: it acts as a tap on the hue tab icon beside it.
 */
public class OnHueLabelClick implements View.OnClickListener {
    public final FilterImageActivity activity;

    public OnHueLabelClick(FilterImageActivity filterImageActivity) {
        this.activity = filterImageActivity;
    }

    @Override
    public void onClick(View view) {
        // performClick runs whatever listener is set on if_Hue, so any change to tab switching
        // belongs in that listener, not here.
        this.activity.if_Hue.performClick();
    }
}
