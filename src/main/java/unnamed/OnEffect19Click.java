/*
 * Binds one FilterImageActivity when constructed and makes the same call on every click. Nothing
 * here changes between clicks, so repeated taps repeat the call.
 */
package unnamed;

import android.view.View;

import imaginary.photogridcollage.Activity.FilterImageActivity;

/**
 * Click handler that applies filter preset 19 through FilterImageActivity's static helper,
 * whichever view was clicked.
 */
public class OnEffect19Click implements View.OnClickListener {
    public final FilterImageActivity activity;

    public OnEffect19Click(FilterImageActivity filterImageActivity) {
        this.activity = filterImageActivity;
    }

    @Override
    public void onClick(View view) {
        // The helper is static, so the bound activity is passed in as an argument.
        FilterImageActivity.applyFilterPreset(this.activity, 19);
    }
}
