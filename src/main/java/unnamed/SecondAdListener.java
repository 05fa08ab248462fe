/*
 * Interstitial ad callbacks for the collage editor. Each callback only reads the activity's TAG
 * into a local. onError also fetches the error message and discards it. No view or activity state
 * is changed by any of them.
 */
package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import imaginary.photogridcollage.Activity.CollageEditingActivity;

public class SecondAdListener implements InterstitialAdListener {
    public final CollageEditingActivity activity;

    public SecondAdListener(CollageEditingActivity collageEditingActivity) {
        this.activity = collageEditingActivity;
    }

    public void onAdLoaded(Ad ad) {
        String tag = this.activity.TAG;
    }

    /**
     * Called when an ad fails. The message from adError is fetched, but nothing is done with it.
     */
    public void onError(Ad ad, AdError adError) {
        String tag = this.activity.TAG;
        adError.getErrorMessage();
    }

    public void onAdClicked(Ad ad) {
        String tag = this.activity.TAG;
    }

    public void onLoggingImpression(Ad ad) {
        String tag = this.activity.TAG;
    }

    public void onInterstitialDisplayed(Ad ad) {
        String tag = this.activity.TAG;
    }

    public void onInterstitialDismissed(Ad ad) {
        String tag = this.activity.TAG;
    }
}
