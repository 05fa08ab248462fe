/*
 * A click handler holding the editor activity; it switches visibility from the blur panel back to
 * the background panel.
 */
package unnamed;

import android.view.View;

import imaginary.photogridcollage.Activity.CollageEditingActivity;

/**
 * Leaves the blur panel for the background panel it was opened from.
 */
public class BlurBackClickListener implements View.OnClickListener {
    public final CollageEditingActivity activity;

    public BlurBackClickListener(CollageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Sets the two views directly rather than through showPanel, so other panels keep their
        // current visibility.
        this.activity.adjustPanel2.setVisibility(View.GONE);
        this.activity.backgroundPanel.setVisibility(View.VISIBLE);
    }
}
