/*
 * Keeps a shared counter, starting at 1, for generated view ids.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/** The next id handed to a generated view. */
public class ViewHelper {
    public static final AtomicInteger nextViewId = new AtomicInteger(1);
}
