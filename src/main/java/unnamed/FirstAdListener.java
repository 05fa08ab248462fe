/*
 * Receives Facebook Audience Network interstitial callbacks on behalf of a CollageEditingActivity,
 * which is held from construction. Each callback reads the activity's logTag into a local
 * variable, and onError also reads the error message. No activity state is changed by any of these
 * events.
 */
package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import imaginary.photogridcollage.Activity.CollageEditingActivity;

public class FirstAdListener implements InterstitialAdListener {
    public final CollageEditingActivity activity;

    @Override
    public void onAdClicked(Ad ad) {
        String tag = activity.logTag;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        String tag = activity.logTag;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        String tag = activity.logTag;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        String tag = activity.logTag;
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        String tag = activity.logTag;
    }

    public FirstAdListener(CollageEditingActivity collageEditingActivity) {
        this.activity = collageEditingActivity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        String tag = activity.logTag;
        adError.getErrorMessage();
    }
}
