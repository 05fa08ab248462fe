/*
 * Implements the Audience Network NativeAdListener, which adds onMediaDownloaded to the usual
 * load, error, click and impression callbacks. The activity reference is used only to read its TAG
 * field.
 */
package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.velriro.photocollageeditor.collagemaker.photocollage.photoeditor.Activity.MainActivity;

/**
 * Native ad callbacks for the home screen. Every callback only reads the activity's log tag into a
 * local, so none of them change any state.
 */
public class NativeAdListener implements com.facebook.ads.NativeAdListener {
    public final MainActivity activity;

    public NativeAdListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        String tag = activity.TAG;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        String tag = activity.TAG;
        // The message string is read and not kept; nothing here retries the load or reports the
        // failure.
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
