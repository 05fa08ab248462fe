/*
 * Holds the activity only so that a click can reach its public if_Filter field.
 */
package unnamed;

import android.view.View;

import imaginary.photogridcollage.Activity.FilterImageActivity;

/**
 * Click handler for the filter label: it acts as a tap on the filter tab icon beside it.
 */
public class OnFilterLabelClick implements View.OnClickListener {
    public final FilterImageActivity activity;

    public OnFilterLabelClick(FilterImageActivity filterImageActivity) {
        this.activity = filterImageActivity;
    }

    @Override
    public void onClick(View view) {
        // performClick runs whatever listener is set on if_Filter, so any change to tab switching
        // belongs in that listener, not here.
        this.activity.if_Filter.performClick();
    }
}
