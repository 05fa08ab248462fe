/*
 * Serves as the listener of a com.facebook.ads interstitial. Its only state is the
 * FilterImageActivity reference, used to read TAG in each callback: load, error, display,
 * dismissal, click and impression. No callback returns a value or starts another call, so the
 * order in which the ad library fires them does not matter to this class.
 */
package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import imaginary.photogridcollage.Activity.FilterImageActivity;

/**
 * Callbacks of FilterImageActivity's second interstitial ad. Each one only reads the activity's TAG, so no
 * ad event changes activity state.
 */
public class SecondaryAdListener implements InterstitialAdListener {
    /**
     * Held for the TAG reads, so the listener keeps a strong reference to the activity for as long
     * as the ad holds the listener.
     */
    public final FilterImageActivity activity;

    public SecondaryAdListener(FilterImageActivity activity) {
        this.activity = activity;
    }

    @Override  // com.facebook.ads.AdListener
    public void onAdClicked(Ad ad) {
        String str = this.activity.TAG;
    }

    @Override  // com.facebook.ads.AdListener
    public void onAdLoaded(Ad ad) {
        String str = this.activity.TAG;
    }

    @Override  // com.facebook.ads.AdListener
    public void onError(Ad ad, AdError adError) {
        // A failed load takes the same path as every other event apart from the message read
        // below.
        String str = this.activity.TAG;
        // The error message is fetched but not kept, so a failed load has no further effect here.
        adError.getErrorMessage();
    }

    @Override  // com.facebook.ads.InterstitialAdListener
    public void onInterstitialDismissed(Ad ad) {
        String str = this.activity.TAG;
    }

    @Override  // com.facebook.ads.InterstitialAdListener
    public void onInterstitialDisplayed(Ad ad) {
        String str = this.activity.TAG;
    }

    @Override  // com.facebook.ads.AdListener
    public void onLoggingImpression(Ad ad) {
        String str = this.activity.TAG;
    }
}
