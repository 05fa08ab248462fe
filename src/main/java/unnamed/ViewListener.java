/*
 * A callback pair a caller implements to react when a view is shown or hidden.
 */
package unnamed;

import android.view.View;

/** Told when a view is shown and when it is hidden. */
public interface ViewListener {
    void onShow(View view);

    void onHide(View view);
}
