/*
 * Binds one FilterImageActivity and, on each click, goes through the same static call as the
 * numbered presets. Picking the original and picking an effect therefore share one code path.
 */
package unnamed;

import android.view.View;

import imaginary.photogridcollage.Activity.FilterImageActivity;

/**
 * Click handler that applies preset 0 (the original, no filter) through FilterImageActivity's static helper,
 * whichever view was clicked.
 */
public class OnOriginalEffectClick implements View.OnClickListener {
    public final FilterImageActivity activity;

    public OnOriginalEffectClick(FilterImageActivity filterImageActivity) {
        this.activity = filterImageActivity;
    }

    @Override
    public void onClick(View view) {
        // The helper is static, so the bound activity is passed in as an argument.
        FilterImageActivity.applyFilterPreset(this.activity, 0);
    }
}
