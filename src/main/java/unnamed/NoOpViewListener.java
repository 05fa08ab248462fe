/*
 * Implements ViewListener with show and hide callbacks that do nothing.
 */
package unnamed;

import android.view.View;

public class NoOpViewListener implements ViewListener {
    @Override
    public void onShow(View view) {
    }

    @Override
    public void onHide(View view) {
    }
}
