/*
 * Forwards a click to FilterImageActivity.applyFilterPreset for the held activity with the fixed
 * preset 4, ignoring which view was clicked.
 */
package unnamed;

import android.view.View;

import imaginary.photogridcollage.Activity.FilterImageActivity;

public class OnEffect4Click implements View.OnClickListener {
    public final FilterImageActivity activity;

    public OnEffect4Click(FilterImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        FilterImageActivity.applyFilterPreset(this.activity, 4);
    }
}
