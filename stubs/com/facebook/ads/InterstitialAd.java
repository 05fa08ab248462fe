/* Stand-in for the Audience Network ad SDK (com.facebook.ads), an ad service that is not rebuilt here: it never fills. */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    public InterstitialAd(Context context, String placementId) {
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        // Always reports NO_FILL instead of fetching an ad.
        NoFill.report(this, config.listener);
    }

    public boolean isAdLoaded() {
        // Fixed at false, since no ad ever loads.
        return false;
    }

    public boolean isAdInvalidated() {
        return true;
    }

    public boolean show() {
        // Returns false and shows nothing, where the SDK shows a loaded ad.
        return false;
    }

    public static class InterstitialAdLoadConfigBuilder {
        private InterstitialAdListener listener;

        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig(listener);
        }
    }

    public static class InterstitialLoadAdConfig {
        final InterstitialAdListener listener;

        InterstitialLoadAdConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }
}
