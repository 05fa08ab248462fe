/*
 * Binds one FilterImageActivity when constructed and makes the same call on every click. Nothing
 * here changes between clicks, so repeated taps repeat the call.
 */
package unnamed;

import android.view.View;

import imaginary.photogridcollage.Activity.FilterImageActivity;

/**
 * Click handler that applies filter preset 22 through FilterImageActivity's static helper,
 * whichever view was clicked.
 */
public class OnEffect22Click implements View.OnClickListener {
    public final FilterImageActivity activity;

    public OnEffect22Click(FilterImageActivity filterImageActivity) {
        this.activity = filterImageActivity;
    }

    @Override
    public void onClick(View view) {
        // The helper is static, so the bound activity is passed in as an argument.
        FilterImageActivity.applyFilterPreset(this.activity, 22);
    }
}
