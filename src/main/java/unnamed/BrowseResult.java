/*
 * Delivers a browse result list to one connected listener, after checking that the listener is
 * still the one registered for its key. When flag bit 1 is set and the options carry paging keys,
 * it cuts the list down to the requested page first. It then passes parentId, the list, options
 * and extras to the listener's callbacks.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import androidx.media.MediaBrowserServiceCompat;

import java.util.Collections;
import java.util.List;

public class BrowseResult extends MediaBrowserServiceCompat.g {
    public final MediaBrowserServiceCompat customBrowseService;
    public final Bundle extras;
    public final MediaBrowserServiceCompat.a listener;
    public final Bundle options;
    public final String parentId;

    public BrowseResult(MediaBrowserServiceCompat customBrowseService, Object token, MediaBrowserServiceCompat.a listener, String parentId, Bundle options, Bundle extras) {
        super(token);
        this.customBrowseService = customBrowseService;
        this.listener = listener;
        this.parentId = parentId;
        this.options = options;
        this.extras = extras;
    }

    @Override
    public void c(Object result) {
        List items = (List) result;
        // Delivers only while customBrowseService.c still maps the value of a() on listener.b to
        // this same listener; otherwise the result is dropped.
        if (customBrowseService.c.get(((MediaBrowserServiceCompat.j) listener.b).a()) != listener) {
            if (MediaBrowserServiceCompat.e) {
                String packageName = listener.a;
            }
            return;
        }
        // Paging runs only when bit 1 of the inherited flags d is set; a null list passes through
        // unchanged.
        if ((d & 1) != 0) {
            if (items == null) {
                items = null;
            } else {
                int page = this.options.getInt("android.media.browse.extra.PAGE", -1);
                int pageSize = this.options.getInt("android.media.browse.extra.PAGE_SIZE", -1);
                // Both keys default to -1, and when both are absent the whole list is sent.
                // Example: page 2 and size 10 on 25 items give 20 to 30, clipped to 25, so five
                // items; page 3 starts at 30 and yields an empty list, as does a negative page or
                // a size below 1.
                if (page != -1 || pageSize != -1) {
                    int fromIndex = pageSize * page;
                    int toIndex = fromIndex + pageSize;
                    if (page >= 0 && pageSize >= 1 && fromIndex < items.size()) {
                        items = items.subList(fromIndex, toIndex > items.size() ? items.size() : toIndex);
                    } else {
                        items = Collections.emptyList();
                    }
                }
            }
        }
        // A RemoteException from the delivery call is caught and not rethrown, so c returns
        // normally.
        try {
            MediaBrowserServiceCompat.j callbacks = (MediaBrowserServiceCompat.j) listener.b;
            callbacks.b(parentId, items, options, extras);
        } catch (RemoteException e) {
            String packageName = listener.a;
        }
    }
}
