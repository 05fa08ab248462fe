/*
 * Abstract source of item views: an availability check and creation by int.
 */
package unnamed;

import android.view.View;

public abstract class ItemViewProvider {
    public abstract boolean hasItems();

    public abstract View inflateItem(int i);
}
