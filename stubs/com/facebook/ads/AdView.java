/* Stand-in for the Audience Network ad SDK (com.facebook.ads), an ad service that is not rebuilt here: it never fills. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** An empty banner view that takes no room: no banner is ever shown in it. */
public class AdView extends View implements Ad {
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setVisibility(GONE);
    }

    public void loadAd() {
        // Always fails with NO_FILL, where the SDK's loadAd fetches a banner.
        NoFill.report(this, listener);
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder();
    }

    public class AdViewLoadConfigBuilder {
        public AdViewLoadConfigBuilder withAdListener(AdListener adListener) {
            listener = adListener;
            return this;
        }
    }
}
