/*
 * Holds the preset table and the many names callers use to apply it. Every applyEffectN,
 * applyFilterN and effectN call goes to applyPreset with the same n, which hands row PRESETS[n] to
 * the view as a ColorMatrixColorFilter. Every zero-style name goes to clearEffect. Because only
 * the view's filter is touched, presets can be switched or cleared on the same view any number of
 * times.
 */
package unnamed;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

/**
 * The 23 colour presets of the app: 0 is none (clearEffect), 1 to 22 each set one ColorMatrix as the
 * ImageView's colour filter, so the source bitmap is never changed and a new preset replaces the old one.
 */
public class ImageEffects {

    /** Presets 1 to 22, as 4x5 colour matrices (index 0 is unused: preset 0 clears the filter). */
    private static final float[][] PRESETS = {
            null,
            grey(0.33f),                                    // 1 grayscale
            matrix(0.393f, 0.769f, 0.189f, 0, 0.349f, 0.686f, 0.168f, 0, 0.272f, 0.534f, 0.131f, 0), // 2 sepia
            matrix(-1, 0, 0, 255, 0, -1, 0, 255, 0, 0, -1, 255),  // 3 negative
            scale(1.2f, 1.05f, 0.85f, 0),                   // 4 warm
            scale(0.85f, 1.0f, 1.2f, 0),                    // 5 cool
            scale(1f, 1f, 1f, 40),                          // 6 brighter
            scale(1f, 1f, 1f, -40),                         // 7 darker
            scale(1.5f, 1.5f, 1.5f, -64),                   // 8 more contrast
            scale(0.6f, 0.6f, 0.6f, 51),                    // 9 less contrast
            saturation(1.8f),                               // 10 vivid
            saturation(0.4f),                               // 11 faded
            scale(1.3f, 0.9f, 0.9f, 0),                     // 12 red
            scale(0.9f, 1.3f, 0.9f, 0),                     // 13 green
            scale(0.9f, 0.9f, 1.3f, 0),                     // 14 blue
            scale(1.1f, 1.1f, 0.7f, 10),                    // 15 yellow
            scale(1.2f, 0.85f, 1.2f, 0),                    // 16 magenta
            scale(0.8f, 1.15f, 1.15f, 0),                   // 17 cyan
            matrix(0.9f, 0.5f, 0.1f, 0, 0.3f, 0.8f, 0.1f, 0, 0.2f, 0.3f, 0.5f, 0), // 18 vintage
            matrix(1.438f, -0.062f, -0.062f, 0, -0.122f, 1.378f, -0.122f, 0, -0.016f, -0.016f, 1.483f, 0), // 19 polaroid
            grey(0.5f),                                     // 20 bright grayscale
            matrix(0.3f, 0.59f, 0.11f, 40, 0.3f, 0.59f, 0.11f, 20, 0.3f, 0.59f, 0.11f, -20), // 21 warm monochrome
            matrix(0.3f, 0.59f, 0.11f, -20, 0.3f, 0.59f, 0.11f, 10, 0.3f, 0.59f, 0.11f, 50), // 22 cold monochrome
    };

    /**
     * Takes the three colour rows of a 4x5 ColorMatrix, each as red, green and blue weights plus
     * an offset in 0..255 units. It fills the alpha column with 0 and sets the alpha row to
     * 0,0,0,1,0, so alpha passes through unchanged. Example, preset 3: new red = -1·R + 255, so R
     * 200 becomes 55.
     */
    private static float[] matrix(float rr, float rg, float rb, float ro, float gr, float gg, float gb, float go,
                                  float br, float bg, float bb, float bo) {
        return new float[]{rr, rg, rb, 0, ro, gr, gg, gb, 0, go, br, bg, bb, 0, bo, 0, 0, 0, 1, 0};
    }

    /**
     * Multiplies each channel by its own factor and adds the same offset to all three; results
     * outside 0..255 are clamped by the filter. Example, preset 8 (1.5, -64): 200 becomes 236, 50
     * becomes 11, and 128 stays 128. Preset 9 (0.6, +51) maps 0 to 51 and 255 to 204.
     */
    private static float[] scale(float r, float g, float b, float offset) {
        return matrix(r, 0, 0, offset, 0, g, 0, offset, 0, 0, b, offset);
    }

    /**
     * Puts the same weight in all nine cells, so each channel becomes weight × (R + G + B) and the
     * result is grey. Example: with 0.33, white (255, 255, 255) gives 252.45. With 0.5 (preset
     * 20), any sum above 510 clamps to white.
     */
    private static float[] grey(float weight) {
        return matrix(weight, weight, weight, 0, weight, weight, weight, 0, weight, weight, weight, 0);
    }

    /**
     * ColorMatrix.setSaturation blends each pixel toward its own luminance: 1 leaves it alone, 0
     * gives grey, and values above 1 push colours away from grey, as presets 10 (1.8) and 11 (0.4)
     * use. getArray gives the 20 entries in the same layout that matrix() builds.
     */
    private static float[] saturation(float amount) {
        ColorMatrix m = new ColorMatrix();
        m.setSaturation(amount);
        return m.getArray();
    }

    /** Sets preset n (1 to 22) on the view; 0 clears it. */
    public static void applyPreset(ImageView imageView, int n) {
        // n must be in 0..22. Zero is handled here, so the null at PRESETS[0] is never read; any
        // other value outside the table throws ArrayIndexOutOfBoundsException.
        if (n == 0) {
            clearEffect(imageView);
        } else {
            // Each call builds a new filter from the shared row; the row itself is never written
            // here.
            imageView.setColorFilter(new ColorMatrixColorFilter(PRESETS[n]));
        }
    }

    /** Preset 0: the view shows its drawable unfiltered. */
    public static void clearEffect(ImageView imageView) {
        // Removes whatever filter the view has, including one that was not set by this class.
        imageView.clearColorFilter();
    }

    /**
     * Twenty-two one-line wrappers: applyEffectN always means preset N, matching the numbering of
     * PRESETS.
     */
    public static void applyEffect1(ImageView v) { applyPreset(v, 1); }
    public static void applyEffect2(ImageView v) { applyPreset(v, 2); }
    public static void applyEffect3(ImageView v) { applyPreset(v, 3); }
    public static void applyEffect4(ImageView v) { applyPreset(v, 4); }
    public static void applyEffect5(ImageView v) { applyPreset(v, 5); }
    public static void applyEffect6(ImageView v) { applyPreset(v, 6); }
    public static void applyEffect7(ImageView v) { applyPreset(v, 7); }
    public static void applyEffect8(ImageView v) { applyPreset(v, 8); }
    public static void applyEffect9(ImageView v) { applyPreset(v, 9); }
    public static void applyEffect10(ImageView v) { applyPreset(v, 10); }
    public static void applyEffect11(ImageView v) { applyPreset(v, 11); }
    public static void applyEffect12(ImageView v) { applyPreset(v, 12); }
    public static void applyEffect13(ImageView v) { applyPreset(v, 13); }
    public static void applyEffect14(ImageView v) { applyPreset(v, 14); }
    public static void applyEffect15(ImageView v) { applyPreset(v, 15); }
    public static void applyEffect16(ImageView v) { applyPreset(v, 16); }
    public static void applyEffect17(ImageView v) { applyPreset(v, 17); }
    public static void applyEffect18(ImageView v) { applyPreset(v, 18); }
    public static void applyEffect19(ImageView v) { applyPreset(v, 19); }
    public static void applyEffect20(ImageView v) { applyPreset(v, 20); }
    public static void applyEffect21(ImageView v) { applyPreset(v, 21); }
    public static void applyEffect22(ImageView v) { applyPreset(v, 22); }

    public static int dpToPx(Context context, int dp) {
        // density is the screen's pixels per dp, and Math.round rounds to the nearest value with
        // halves going up. Example: 10 dp at density 2.75 is 27.5 and gives 28 px; at density 1,
        // dp equals px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    // The same presets under the other names the collage layouts call them by.
    public static void applyEffect0(ImageView v) { clearEffect(v); }
    /**
     * All eight zero-style names do exactly what clearEffect does, so changing clearEffect changes
     * every one of them.
     */
    public static void clearFilter(ImageView v) { clearEffect(v); }
    public static void applyFilter0(ImageView v) { clearEffect(v); }
    public static void applyDefaultFilter(ImageView v) { clearEffect(v); }
    public static void resetFilter(ImageView v) { clearEffect(v); }
    public static void effect0(ImageView v) { clearEffect(v); }
    public static void effectNone(ImageView v) { clearEffect(v); }
    public static void resetEffect(ImageView v) { clearEffect(v); }
    /**
     * applyFilterN and, below, effectN give the same preset as applyEffectN for the same N, so
     * editing a row of PRESETS changes all three names at once.
     */
    public static void applyFilter1(ImageView v) { applyPreset(v, 1); }
    public static void applyFilter2(ImageView v) { applyPreset(v, 2); }
    public static void applyFilter3(ImageView v) { applyPreset(v, 3); }
    public static void applyFilter4(ImageView v) { applyPreset(v, 4); }
    public static void applyFilter5(ImageView v) { applyPreset(v, 5); }
    public static void applyFilter6(ImageView v) { applyPreset(v, 6); }
    public static void applyFilter7(ImageView v) { applyPreset(v, 7); }
    public static void applyFilter8(ImageView v) { applyPreset(v, 8); }
    public static void applyFilter9(ImageView v) { applyPreset(v, 9); }
    public static void applyFilter10(ImageView v) { applyPreset(v, 10); }
    public static void applyFilter11(ImageView v) { applyPreset(v, 11); }
    public static void applyFilter12(ImageView v) { applyPreset(v, 12); }
    public static void applyFilter13(ImageView v) { applyPreset(v, 13); }
    public static void applyFilter14(ImageView v) { applyPreset(v, 14); }
    public static void applyFilter15(ImageView v) { applyPreset(v, 15); }
    public static void applyFilter16(ImageView v) { applyPreset(v, 16); }
    public static void applyFilter17(ImageView v) { applyPreset(v, 17); }
    public static void applyFilter18(ImageView v) { applyPreset(v, 18); }
    public static void applyFilter19(ImageView v) { applyPreset(v, 19); }
    public static void applyFilter20(ImageView v) { applyPreset(v, 20); }
    public static void applyFilter21(ImageView v) { applyPreset(v, 21); }
    public static void applyFilter22(ImageView v) { applyPreset(v, 22); }
    /**
     * effectN matches applyEffectN and applyFilterN for the same N; a number outside 1..22 has no
     * name here.
     */
    public static void effect1(ImageView v) { applyPreset(v, 1); }
    public static void effect2(ImageView v) { applyPreset(v, 2); }
    public static void effect3(ImageView v) { applyPreset(v, 3); }
    public static void effect4(ImageView v) { applyPreset(v, 4); }
    public static void effect5(ImageView v) { applyPreset(v, 5); }
    public static void effect6(ImageView v) { applyPreset(v, 6); }
    public static void effect7(ImageView v) { applyPreset(v, 7); }
    public static void effect8(ImageView v) { applyPreset(v, 8); }
    public static void effect9(ImageView v) { applyPreset(v, 9); }
    public static void effect10(ImageView v) { applyPreset(v, 10); }
    public static void effect11(ImageView v) { applyPreset(v, 11); }
    public static void effect12(ImageView v) { applyPreset(v, 12); }
    public static void effect13(ImageView v) { applyPreset(v, 13); }
    public static void effect14(ImageView v) { applyPreset(v, 14); }
    public static void effect15(ImageView v) { applyPreset(v, 15); }
    public static void effect16(ImageView v) { applyPreset(v, 16); }
    public static void effect17(ImageView v) { applyPreset(v, 17); }
    public static void effect18(ImageView v) { applyPreset(v, 18); }
    public static void effect19(ImageView v) { applyPreset(v, 19); }
    public static void effect20(ImageView v) { applyPreset(v, 20); }
    public static void effect21(ImageView v) { applyPreset(v, 21); }
    public static void effect22(ImageView v) { applyPreset(v, 22); }
}
