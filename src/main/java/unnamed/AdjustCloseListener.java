/*
 * Closes the adjust panel of the collage editor: it hides the image and text sticker controls,
 * removes adjustPanel from the layout with GONE and shows bottomBar again. It also reads the
 * static CollageEditingActivity.currentMode into a local first.
 */
package unnamed;

import android.view.View;

import imaginary.photogridcollage.Activity.CollageEditingActivity;

public class AdjustCloseListener implements View.OnClickListener {
    public final CollageEditingActivity activity;

    public AdjustCloseListener(CollageEditingActivity collageEditingActivity) {
        this.activity = collageEditingActivity;
    }

    public void onClick(View v) {
        int currentMode = CollageEditingActivity.currentMode;
        this.activity.hideImageStickerControls();
        this.activity.hideTextStickerControls();
        this.activity.adjustPanel.setVisibility(View.GONE);
        this.activity.bottomBar.setVisibility(View.VISIBLE);
    }
}
