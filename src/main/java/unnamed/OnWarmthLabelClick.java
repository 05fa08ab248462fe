/*
 * Holds the activity only so that a click can reach its public if_Warmth field.
 */
package unnamed;

import android.view.View;

import imaginary.photogridcollage.Activity.FilterImageActivity;

/**
 * Click handler for the warmth label: it acts as a tap on the warmth tab icon beside it.
 */
public class OnWarmthLabelClick implements View.OnClickListener {
    public final FilterImageActivity activity;

    public OnWarmthLabelClick(FilterImageActivity filterImageActivity) {
        this.activity = filterImageActivity;
    }

    @Override
    public void onClick(View view) {
        // performClick runs whatever listener is set on if_Warmth, so any change to tab switching
        // belongs in that listener, not here.
        this.activity.if_Warmth.performClick();
    }
}
