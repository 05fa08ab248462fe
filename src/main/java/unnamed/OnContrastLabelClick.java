/*
 * Forwards the tap to whatever listener if_Contrast has, so the label behaves exactly like the
 * icon, and a change to that handler covers both.
 */
package unnamed;

import android.view.View;

import imaginary.photogridcollage.Activity.FilterImageActivity;

/**
 * Click handler for the contrast label: it acts as a tap on the contrast tab icon beside it.
 */
public class OnContrastLabelClick implements View.OnClickListener {
    public final FilterImageActivity activity;

    public OnContrastLabelClick(FilterImageActivity filterImageActivity) {
        this.activity = filterImageActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.if_Contrast.performClick();
    }
}
