/*
 * Implements the Audience Network InterstitialAdListener, so MainActivity can register one object
 * for all six interstitial callbacks. The activity is held only to reach its TAG field.
 */
package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.velriro.photocollageeditor.collagemaker.photocollage.photoeditor.Activity.MainActivity;

/**
 * Interstitial ad callbacks for the home screen. Every callback only reads the activity's log tag
 * into a local, so none of them change any state.
 */
public class InterstitialAdListener2 implements InterstitialAdListener {
    public final MainActivity activity;

    public InterstitialAdListener2(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        String tag = activity.TAG;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        String tag = activity.TAG;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        String tag = activity.TAG;
        // The message string is read and not kept; nothing here retries the load or tells the user
        // about the failure.
        adError.getErrorMessage();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        String tag = activity.TAG;
    }

    @Override
    public void onAdClicked(Ad ad) {
        String tag = activity.TAG;
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        String tag = activity.TAG;
    }
}
