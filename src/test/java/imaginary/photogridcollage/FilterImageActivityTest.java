/*
 * Writes a one-colour 400 by 300 JPEG into the album folder and starts FilterImageActivity with
 * its path in the imageresult extra. Colours are read two ways: picture reads the bitmap the image
 * view holds, which slider releases replace, while drawn renders the view so that a preset's
 * colour filter shows. Slider tests either touch a bar like a finger or set its progress and call
 * onStopTrackingTouch directly. Centre pixels are then compared channel by channel, allowing a
 * difference of up to 3.
 */
package imaginary.photogridcollage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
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
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode gives real pixel drawing, encoding and decoding, which every colour check
 * here relies on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilterImageActivityTest {
    static File album() {
        // The save test lists this folder and expects only the source JPEG from start plus the one
        // new file.
        return new File(Environment.getExternalStorageDirectory(), "Pictures/Photo Grid Collage1");
    }

    /** Writes a one-colour JPEG into the album (as the collage save does) and opens the filter screen on it. */
    static FilterImageActivity start(int colour) throws Exception {
        // Creates the album folder if it is missing, since the JPEG cannot be written otherwise.
        album().mkdirs();
        File jpeg = new File(album(), "Image-collage.jpg");
        // 400 by 300 is 4:3, the proportion the save test checks on the output.
        Bitmap b = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        b.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            b.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        Intent i = new Intent(RuntimeEnvironment.getApplication(), FilterImageActivity.class);
        i.putExtra("imageresult", jpeg.getAbsolutePath());
        FilterImageActivity a = Robolectric.buildActivity(FilterImageActivity.class, i).setup().get();
        // Drains work posted during setup, so the picture is in place before a test reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /** The centre pixel of the picture the activity shows. */
    static int picture(FilterImageActivity a) {
        Bitmap b = shown(a);
        // This reads the held bitmap itself, so a colour filter on the view does not affect the
        // result.
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    /** The centre pixel of the view as drawn, its colour filter included. */
    static int drawn(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b.getPixel(v.getWidth() / 2, v.getHeight() / 2);
    }

    static void assertColour(int r, int g, int b, int actual) {
        String m = "rgb " + Color.red(actual) + "," + Color.green(actual) + "," + Color.blue(actual);
        // Each channel may be off by up to 3; the message gives the actual rgb.
        assertEquals(m, r, Color.red(actual), 3);
        assertEquals(m, g, Color.green(actual), 3);
        assertEquals(m, b, Color.blue(actual), 3);
    }

    /** The bitmap the image view shows. */
    static Bitmap shown(FilterImageActivity a) {
        return ((BitmapDrawable) a.iv_Final_Image.getDrawable()).getBitmap();
    }

    /** A finger put down at the given fraction of the bar and lifted there. */
    static void touch(SeekBar bar, float fraction) {
        // The track runs from the left padding to the width minus the right padding, so the
        // fraction maps inside it; 0.9 lands near the right end.
        float x = bar.getPaddingLeft() + fraction * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        long t = SystemClock.uptimeMillis();
        // The down event moves the thumb to x and the up event ends tracking, which is when the
        // activity rebuilds its picture.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
    }

    /** Moves a bar to a value and releases it, as the end of a drag does. */
    static void release(FilterImageActivity a, SeekBar bar, int progress) {
        // Setting a different value first makes the second call a real change that reaches the
        // listener; the detour is 1 when the target is 0, and 0 otherwise.
        bar.setProgress(progress == 0 ? 1 : 0);
        bar.setProgress(progress);
        // Called directly because setProgress does not end tracking; afterwards the view must show
        // the activity's result bitmap.
        a.onStopTrackingTouch(bar);
        assertSame(a.result, shown(a));
    }

    @Test
    public void presetTapSetsItsFilterAndOriginalClearsIt() throws Exception {
        FilterImageActivity a = start(Color.rgb(200, 120, 60));
        a.ef3.performClick();                                    // preset 3: negative
        // Each channel becomes 255 minus itself: 255 - 200 = 55, 255 - 120 = 135, 255 - 60 = 195;
        // it is read through drawn because a preset is a colour filter.
        assertColour(55, 135, 195, drawn(a.iv_Final_Image));
        a.originalEffectView.performClick();
        // Original removes the filter, and the bitmap was never changed, so the drawn colour is
        // the source colour again.
        assertNull(a.iv_Final_Image.getColorFilter());
        assertColour(200, 120, 60, drawn(a.iv_Final_Image));
    }

    @Test
    public void eachSliderChangesThePictureOnReleaseAndEachTabShowsItsPanel() throws Exception {
        FilterImageActivity a = start(Color.rgb(200, 120, 60));
        assertEquals(View.VISIBLE, a.ll_Filter_Image.getVisibility());
        View[] tabs = {a.if_Brightness, a.tf_Contrast, a.if_Saturation, a.tf_Hue};
        LinearLayout[] panels = {a.ll_Brightness, a.ll_Contrast, a.ll_Saturation, a.ll_Hue};
        SeekBar[] bars = {a.seekBarBrightness, a.seekBarContrast, a.seekBarSaturation, a.seekBarHue};
        TextView[] labels = {a.tf_Brightness, a.tf_Contrast, a.tf_Saturation, a.tf_Hue};
        // Each bar is compared with the picture left by the previous bar, so every release must
        // visibly change the accumulated result.
        int before = picture(a);
        for (int n = 0; n < 4; n++) {
            tabs[n].performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Only the chosen tab's panel may be visible; the filter list and ratio panels must be
            // hidden as well.
            for (LinearLayout p : Arrays.asList(a.ll_Filter_Image, a.ll_Brightness, a.ll_Contrast, a.ll_Saturation, a.ll_Hue, a.ll_Ratio)) {
                assertEquals(p == panels[n] ? View.VISIBLE : View.GONE, p.getVisibility());
            }
            // The chosen tab's label turns colorAccent while the filter label shows whitee.
            assertEquals(ContextCompat.getColor(a, R.color.colorAccent), labels[n].getCurrentTextColor());
            assertEquals(ContextCompat.getColor(a, R.color.whitee), a.tf_Filter.getCurrentTextColor());
            touch(bars[n], 0.9f);
            assertNotEquals("bar " + n, before, picture(a));
            before = picture(a);
        }
    }

    @Test
    public void ratioButtonSetsTheFrameRatio() throws Exception {
        FilterImageActivity a = start(Color.GRAY);
        // ratio_1 sets the frame to the screen width with a height two thirds of it; a width of
        // 480 gives 480 * 2 / 3 = 320.
        int w = a.getResources().getDisplayMetrics().widthPixels;
        a.findViewById(R.id.ratio_1).performClick();
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) a.ll_select_Frames.getLayoutParams();
        assertEquals(w, lp.width);
        assertEquals(w * 2 / 3, lp.height);
        // After a layout pass, the measured height must match the new params.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(w * 2 / 3, a.ll_select_Frames.getHeight());
    }

    @Test
    public void saveWritesANewJpegIntoTheAlbumAndOpensTheShareScreenWithIt() throws Exception {
        FilterImageActivity a = start(Color.rgb(200, 120, 60));
        a.iv_Save.performClick();
        File[] album = album().listFiles();
        // The album now holds the source JPEG plus one new file, and the saved file is whichever
        // of the two is not Image-collage.jpg.
        assertEquals(2, album.length);
        File saved = album[0].getName().equals("Image-collage.jpg") ? album[1] : album[0];
        // The new name is Image- followed by one to four digits.
        assertTrue(saved.getName().matches("Image-\\d{1,4}\\.jpg"));
        assertTrue(saved.length() > 1024);                      // the album leaves out smaller files
        Bitmap picture = android.graphics.BitmapFactory.decodeFile(saved.getPath());
        // The saved width must equal the frame's drawn width.
        assertEquals(a.ll_select_Frames.getWidth(), picture.getWidth());
        assertEquals(picture.getWidth() * 3, picture.getHeight() * 4); // the 4:3 picture as shown, no band round it
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(Delegate_ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(saved.getAbsolutePath(), share.getStringExtra("imageresult"));
        // The first broadcast must be a media scan of the saved path, so the gallery picks the
        // file up.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(saved.getAbsolutePath(), scan.getData().getPath());
        assertTrue(a.isFinishing());
    }

    @Test
    public void hueBarLeavesColoursAtItsMiddleAndTurnsThemAwayFromIt() throws Exception {
        FilterImageActivity a = start(Color.rgb(220, 30, 30));
        // 128 is the hue bar's neutral point, so the colour must stay within 3 of 220, 30, 30.
        release(a, a.seekBarHue, 128);
        assertColour(220, 30, 30, picture(a));
        release(a, a.seekBarHue, 128 + 120);                   // 120 degrees: red turns green
        // Green must exceed red by more than 40.
        assertTrue(Color.green(picture(a)) > Color.red(picture(a)) + 40);
    }

    @Test
    public void brightnessAddsAnOffsetAndContrastKeepsMidGreyAndTheyStack() throws Exception {
        FilterImageActivity a = start(Color.rgb(128, 128, 128));
        // Contrast at the top of the bar scales around 128, so mid grey must stay at 128.
        release(a, a.seekBarContrast, 255);
        assertColour(128, 128, 128, picture(a));
        release(a, a.seekBarBrightness, 128 + 40);
        // brightness first (+40), then contrast 1.49 around 128: (168 - 128) * 1.49 + 128 = 188
        assertColour(188, 188, 188, picture(a));
    }

    @Test
    public void saturationZeroTurnsColoursGrey() throws Exception {
        FilterImageActivity a = start(Color.rgb(200, 120, 60));
        // Saturation 0 must leave green and blue equal to red.
        release(a, a.seekBarSaturation, 0);
        int p = picture(a);
        assertColour(Color.red(p), Color.red(p), Color.red(p), p);
    }
}
