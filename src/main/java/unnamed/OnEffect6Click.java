/*
 * Forwards a click to FilterImageActivity.applyFilterPreset with the held activity and preset
 * number 6.
 */
package unnamed;

import android.view.View;

import imaginary.photogridcollage.Activity.FilterImageActivity;

public class OnEffect6Click implements View.OnClickListener {

    public final FilterImageActivity activity;

    public void onClick(View v) {
        FilterImageActivity.applyFilterPreset(this.activity, 6);
    }

    public OnEffect6Click(FilterImageActivity filterImageActivity) {
        this.activity = filterImageActivity;
    }
}
