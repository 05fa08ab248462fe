/* Stand-in for the Audience Network ad SDK (com.facebook.ads), an ad service that is not rebuilt here: it never fills. */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/** Ends every load the way a network without an ad would: the listener's onError with NO_FILL, on the main thread. */
final class NoFill {
    private NoFill() {
    }

    static void report(final Ad ad, final AdListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onError(ad, AdError.NO_FILL));
        }
    }
}
