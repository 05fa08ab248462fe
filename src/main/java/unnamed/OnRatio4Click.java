/*
 * Binds one FilterImageActivity and, on each click, calls its setFrameRatio with a fixed type. The
 * clicked view is ignored.
 */
package unnamed;

import android.view.View;

import imaginary.photogridcollage.Activity.FilterImageActivity;

/**
 * Click handler that sizes the activity's frame with ratio type 4 (see setFrameRatio).
 */
public class OnRatio4Click implements View.OnClickListener {
    public final FilterImageActivity activity;

    public OnRatio4Click(FilterImageActivity filterImageActivity) {
        this.activity = filterImageActivity;
    }

    @Override
    public void onClick(View view) {
        // This is an instance call, so the frame sizing is done by the activity itself.
        this.activity.setFrameRatio(4);
    }
}
