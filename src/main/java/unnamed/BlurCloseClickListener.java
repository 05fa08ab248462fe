/*
 * A click handler that hides the editor's blur panel without touching any other panel or the
 * background.
 */
package unnamed;

import android.view.View;

import imaginary.photogridcollage.Activity.CollageEditingActivity;

/**
 * Closes the blur panel; the background it set stays on the collage.
 */
public class BlurCloseClickListener implements View.OnClickListener {
    public final CollageEditingActivity activity;

    public BlurCloseClickListener(CollageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only the blur panel changes; no other panel is shown in its place.
        this.activity.adjustPanel2.setVisibility(View.GONE);
    }
}
