/*
 * A plain holder whose public fields FilterImageActivity reads and writes directly; apart from
 * storing the bitmap it has no behaviour of its own.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;

/**
 * The state of FilterImageActivity's four adjustment bars: the source bitmap they are drawn from,
 * each bar's last value and its matrix. The matrices start null; the activity creates and fills
 * them when a bar is released.
 */
public class ColorFilterHelper {
    public Bitmap sourceBitmap;
    public int brightness = 0;
    public float contrast = 1.0f;
    public float saturation = 1.0f;
    public float hue = 0.0f;
    public ColorMatrix colorMatrix;
    public ColorMatrix saturationMatrix;
    public ColorMatrix contrastMatrix;
    public ColorMatrix brightnessMatrix;
    public ColorMatrix hueMatrix;

    /**
     * The bitmap reference is stored as passed, so the caller and this holder share the same
     * Bitmap object.
     */
    public ColorFilterHelper(Bitmap sourceBitmap) {
        this.sourceBitmap = sourceBitmap;
    }
}
