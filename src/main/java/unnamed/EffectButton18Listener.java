/*
 * On each click, passes 18 to the activity's static applyImageToCollage and then calls
 * showThirdAd, in that order.
 */
package unnamed;

import android.view.View;

import imaginary.photogridcollage.Activity.CollageEditingActivity;

public class EffectButton18Listener implements View.OnClickListener {
    public final CollageEditingActivity activity;

    public EffectButton18Listener(CollageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CollageEditingActivity.applyImageToCollage(activity,18);
        activity.showThirdAd();
    }
}
