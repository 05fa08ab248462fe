/*
 * Holds the activity only so that a click can reach its public if_Tint field.
 */
package unnamed;

import android.view.View;

import imaginary.photogridcollage.Activity.FilterImageActivity;

/**
 * Click handler for the tint label: it acts as a tap on the tint tab icon beside it.
 */
public class OnTintLabelClick implements View.OnClickListener {
    public final FilterImageActivity activity;

    public OnTintLabelClick(FilterImageActivity filterImageActivity) {
        this.activity = filterImageActivity;
    }

    @Override
    public void onClick(View view) {
        // performClick runs whatever listener is set on if_Tint, so any change to tab switching
        // belongs in that listener, not here.
        this.activity.if_Tint.performClick();
    }
}
