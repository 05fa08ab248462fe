/*
 * Forwards a click to CollageEditingActivity.applyImageToCollage, passing the activity supplied at
 * construction and the fixed value 13, so the button always applies entry 13.
 */
package unnamed;

import android.view.View;

import imaginary.photogridcollage.Activity.CollageEditingActivity;

public class EffectButton13Listener implements View.OnClickListener {
    public final CollageEditingActivity activity;

    public EffectButton13Listener(CollageEditingActivity collageEditingActivity) {
        this.activity = collageEditingActivity;
    }

    @Override
    public void onClick(View view) {
        CollageEditingActivity.applyImageToCollage(this.activity, 13);
    }
}
