package imaginary.photogridcollage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velriro.photocollageeditor.collagemaker.photocollage.photoeditor.Activity.Delegate_ShareActivity;
import com.velriro.photocollageeditor.collagemaker.photocollage.photoeditor.R;

import imaginary.photogridcollage.Activity.FilterImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/*
 * Legacy graphics (fake pixels): under JDK 17 the native mode cannot run BitmapFactory.decodeFile (its
 * file-descriptor close needs --add-opens java.base/java.io), so colours are checked on the matrices.
 */
@RunWith(RobolectricTestRunner.class)
public class FilterImageActivityTest {
    static File album() {
        return new File(Environment.getExternalStorageDirectory(), "Pictures/Photo Grid Collage1");
    }

    /** Writes a one-colour JPEG into the album (as the collage save does) and opens the filter screen on it. */
    static FilterImageActivity start(int colour) throws Exception {
        album().mkdirs();
        File jpeg = new File(album(), "Image-collage.jpg");
        Bitmap b = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        b.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            b.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        Intent i = new Intent(RuntimeEnvironment.getApplication(), FilterImageActivity.class);
        i.putExtra("imageresult", jpeg.getAbsolutePath());
        FilterImageActivity a = Robolectric.buildActivity(FilterImageActivity.class, i).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /** The colour the activity's combined adjustment matrix makes of r, g, b. */
    static int adjusted(FilterImageActivity a, int r, int g, int b) {
        float[] m = a.colorFilterHelper.colorMatrix.getArray();
        int[] out = new int[3];
        for (int row = 0; row < 3; row++) {
            float v = m[row * 5] * r + m[row * 5 + 1] * g + m[row * 5 + 2] * b + m[row * 5 + 3] * 255 + m[row * 5 + 4];
            out[row] = Math.round(Math.max(0, Math.min(255, v)));
        }
        return Color.rgb(out[0], out[1], out[2]);
    }

    /** The bitmap the image view shows. */
    static Bitmap shown(FilterImageActivity a) {
        return ((BitmapDrawable) a.iv_Final_Image.getDrawable()).getBitmap();
    }

    /** A finger put down at the given fraction of the bar and lifted there. */
    static void touch(SeekBar bar, float fraction) {
        float x = bar.getPaddingLeft() + fraction * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
    }

    /** Moves a bar to a value and releases it, as the end of a drag does. */
    static void release(FilterImageActivity a, SeekBar bar, int progress) {
        bar.setProgress(progress == 0 ? 1 : 0);
        bar.setProgress(progress);
        a.onStopTrackingTouch(bar);
        assertSame(a.result, shown(a));
    }

    @Test
    public void presetTapSetsItsFilterAndOriginalClearsIt() throws Exception {
        FilterImageActivity a = start(Color.rgb(200, 120, 60));
        a.ef3.performClick();                                    // preset 3: negative
        ColorMatrix m = new ColorMatrix();
        ((ColorMatrixColorFilter) a.iv_Final_Image.getColorFilter()).getColorMatrix(m);
        assertEquals(-1f, m.getArray()[0], 0f);
        assertEquals(255f, m.getArray()[4], 0f);
        a.originalEffectView.performClick();
        assertNull(a.iv_Final_Image.getColorFilter());
    }

    @Test
    public void eachSliderChangesThePictureOnReleaseAndEachTabShowsItsPanel() throws Exception {
        FilterImageActivity a = start(Color.rgb(200, 120, 60));
        assertEquals(View.VISIBLE, a.ll_Filter_Image.getVisibility());
        View[] tabs = {a.if_Brightness, a.tf_Contrast, a.if_Saturation, a.tf_Hue};
        LinearLayout[] panels = {a.ll_Brightness, a.ll_Contrast, a.ll_Saturation, a.ll_Hue};
        SeekBar[] bars = {a.seekBarBrightness, a.seekBarContrast, a.seekBarSaturation, a.seekBarHue};
        TextView[] labels = {a.tf_Brightness, a.tf_Contrast, a.tf_Saturation, a.tf_Hue};
        Bitmap before = shown(a);
        int colour = Color.rgb(200, 120, 60);
        for (int n = 0; n < 4; n++) {
            tabs[n].performClick();
            shadowOf(Looper.getMainLooper()).idle();
            for (LinearLayout p : Arrays.asList(a.ll_Filter_Image, a.ll_Brightness, a.ll_Contrast, a.ll_Saturation, a.ll_Hue, a.ll_Ratio)) {
                assertEquals(p == panels[n] ? View.VISIBLE : View.GONE, p.getVisibility());
            }
            assertEquals(ContextCompat.getColor(a, R.color.colorAccent), labels[n].getCurrentTextColor());
            assertEquals(ContextCompat.getColor(a, R.color.whitee), a.tf_Filter.getCurrentTextColor());
            touch(bars[n], 0.9f);
            assertNotSame("bar " + n, before, shown(a));
            int now = adjusted(a, 200, 120, 60);
            assertNotEquals("bar " + n, colour, now);
            before = shown(a);
            colour = now;
        }
    }

    @Test
    public void ratioButtonSetsTheFrameRatio() throws Exception {
        FilterImageActivity a = start(Color.GRAY);
        int w = a.getResources().getDisplayMetrics().widthPixels;
        a.findViewById(R.id.ratio_1).performClick();
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) a.ll_select_Frames.getLayoutParams();
        assertEquals(w, lp.width);
        assertEquals(w * 2 / 3, lp.height);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(w * 2 / 3, a.ll_select_Frames.getHeight());
    }

    @Test
    public void saveWritesANewJpegIntoTheAlbumAndOpensTheShareScreenWithIt() throws Exception {
        FilterImageActivity a = start(Color.rgb(200, 120, 60));
        a.iv_Save.performClick();
        File[] album = album().listFiles();
        assertEquals(2, album.length);
        File saved = album[0].getName().equals("Image-collage.jpg") ? album[1] : album[0];
        assertTrue(saved.getName().matches("Image-\\d{1,4}\\.jpg"));
        assertTrue(saved.length() > 1024);                      // the album leaves out smaller files
        assertEquals(a.ll_select_Frames.getWidth(), javax.imageio.ImageIO.read(saved).getWidth());
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(Delegate_ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(saved.getAbsolutePath(), share.getStringExtra("imageresult"));
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(saved.getAbsolutePath(), scan.getData().getPath());
        assertTrue(a.isFinishing());
    }

    @Test
    public void hueBarLeavesColoursAtItsMiddleAndTurnsThemAwayFromIt() throws Exception {
        FilterImageActivity a = start(Color.RED);
        release(a, a.seekBarHue, 128);
        assertEquals(Color.rgb(220, 30, 30), adjusted(a, 220, 30, 30));
        release(a, a.seekBarHue, 128 + 120);                   // 120 degrees: red turns green
        int turned = adjusted(a, 220, 30, 30);
        assertTrue(Color.green(turned) > Color.red(turned));
    }

    @Test
    public void brightnessAddsAnOffsetAndContrastKeepsMidGreyAndTheyStack() throws Exception {
        FilterImageActivity a = start(Color.GRAY);
        release(a, a.seekBarContrast, 255);
        assertEquals(128, Color.red(adjusted(a, 128, 128, 128)), 1);
        release(a, a.seekBarBrightness, 128 + 40);
        // brightness first (+40), then contrast 1.49 around 128: (168 - 128) * 1.49 + 128 = 188
        assertEquals(188, Color.red(adjusted(a, 128, 128, 128)), 1);
    }

    @Test
    public void saturationZeroTurnsColoursGrey() throws Exception {
        FilterImageActivity a = start(Color.GRAY);
        release(a, a.seekBarSaturation, 0);
        int p = adjusted(a, 200, 120, 60);
        assertEquals(Color.red(p), Color.green(p), 1);
        assertEquals(Color.green(p), Color.blue(p), 1);
    }
}
