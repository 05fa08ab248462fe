/*
 * Forwards a click to CollageEditingActivity.applyImageToCollage for the held activity with the
 * fixed code 12; the clicked view is ignored.
 */
package unnamed;

import android.view.View;

import imaginary.photogridcollage.Activity.CollageEditingActivity;

public class EffectButton12Listener implements View.OnClickListener {
    public final CollageEditingActivity activity;

    public EffectButton12Listener(CollageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CollageEditingActivity.applyImageToCollage(this.activity, 12);
    }
}
