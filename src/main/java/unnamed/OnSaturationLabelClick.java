/*
 * Holds the activity only so that a click can reach its public if_Saturation field.
 */
package unnamed;

import android.view.View;

import imaginary.photogridcollage.Activity.FilterImageActivity;

/**
 * Click handler for the saturation label: it acts as a tap on the saturation tab icon beside it.
 */
public class OnSaturationLabelClick implements View.OnClickListener {
    public final FilterImageActivity activity;

    public OnSaturationLabelClick(FilterImageActivity filterImageActivity) {
        this.activity = filterImageActivity;
    }

    @Override
    public void onClick(View view) {
        // performClick runs whatever listener is set on if_Saturation, so any change to tab
        // switching belongs in that listener, not here.
        this.activity.if_Saturation.performClick();
    }
}
