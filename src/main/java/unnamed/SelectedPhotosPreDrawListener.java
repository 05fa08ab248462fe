/*
 * Hooks the selected-photos container's view tree and unregisters itself on the first pre-draw
 * call, so each registration acts exactly once.
 */
package unnamed;

import android.view.ViewTreeObserver;

import imaginary.photogridcollage.multiselect.ImagePickerActivity;

/** Sees the selected-photos container's first layout pass once, then lets drawing go on. */
public class SelectedPhotosPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ImagePickerActivity activity;

    public SelectedPhotosPreDrawListener(ImagePickerActivity imagePickerActivity) {
        this.activity = imagePickerActivity;
    }

    @Override
    public boolean onPreDraw() {
        // Removal goes through the container's current observer. Returning true lets the frame
        // draw rather than cancelling it.
        activity.selectedPhotosContainer.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}
