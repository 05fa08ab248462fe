/*
 * Tests Text_screen, the screen where text is typed, styled and returned as a bitmap. open starts
 * it for a result from a bare host activity, so the screen is built from a real started intent.
 * clickCell stands in for a tap on a grid cell. Text_screen.bitmap is static and survives between
 * screens, so the tests null it first to tell a fresh render from a leftover.
 */
package imaginary.photogridcollage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;
import com.velriro.photocollageeditor.collagemaker.photocollage.photoeditor.R;
import imaginary.photogridcollage.Activity.Text_screen;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import unnamed.FontStyleAdapter;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextScreenTest {

    /** Starts Text_screen for a result from a host activity, as the collage editor will. */
    private Text_screen open() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        host.startActivityForResult(new Intent(host, Text_screen.class), 7);
        Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(Text_screen.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(Text_screen.class, started).setup().get();
    }

    private static void clickCell(GridView grid, int position) {
        // performItemClick needs a row view, so one is inflated from the adapter with no
        // convertView; the position also serves as the item id.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    @Test
    public void typedTextComesBackWithFontColourAlphaAndBitmap() {
        Text_screen.bitmap = null;
        Text_screen ts = open();
        ((EditText) ts.findViewById(R.id.text_h)).setText("Hello");
        // Cell 6 is expected to give fonts/f7.ttf, as the assertion below checks.
        clickCell(ts.findViewById(R.id.fontstyle), 6);
        // The colour grid is used only after color_p has been clicked.
        ts.findViewById(R.id.color_p).performClick();
        clickCell(ts.findViewById(R.id.colorstyle), 2); // red
        ((SeekBar) ts.findViewById(R.id.seekBarColorPicker)).setProgress(50); // alpha 255 - 127 = 128
        ts.findViewById(R.id.done).performClick();

        assertTrue(ts.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(ts).getResultCode());
        Intent result = shadowOf(ts).getResultIntent();
        assertEquals("Hello", result.getStringExtra("pass"));
        assertEquals(0xFFFF0000, result.getIntExtra("color", 0));
        assertEquals("fonts/f7.ttf", result.getStringExtra("fonts"));
        Bitmap b = Text_screen.bitmap;
        EditText et = ts.findViewById(R.id.text_h);
        // The bitmap is the EditText's own size, so the text is drawn at the size it was shown.
        assertEquals(et.getWidth(), b.getWidth());
        assertEquals(et.getHeight(), b.getHeight());
        // The scan keeps the most opaque pixel; with a transparent background that pixel is part
        // of a glyph.
        int maxAlpha = 0, strongest = 0;
        for (int y = 0; y < b.getHeight(); y++) {
            for (int x = 0; x < b.getWidth(); x++) {
                int p = b.getPixel(x, y);
                if (Color.alpha(p) > maxAlpha) { maxAlpha = Color.alpha(p); strongest = p; }
            }
        }
        assertEquals(128, maxAlpha); // the glyphs carry the slider's alpha, the background stays clear
        // getPixel returns unpremultiplied ARGB, so red stays near 255 at alpha 128, and the small
        // margins allow for rounding.
        assertTrue(Color.red(strongest) > 250 && Color.green(strongest) < 5 && Color.blue(strongest) < 5);

        // a long text wraps at the screen's width instead of outgrowing the drawing cache
        ts = open();
        ((EditText) ts.findViewById(R.id.text_h)).setText(new String(new char[300]).replace("\0", "Hello "));
        ts.findViewById(R.id.done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(ts).getResultCode());
        assertTrue(Text_screen.bitmap.getWidth() <= ts.getResources().getDisplayMetrics().widthPixels);
    }

    @Test
    public void blankTextStaysOpenWithMessageAndCloseFinishes() {
        Text_screen.bitmap = null;
        Text_screen ts = open();
        ((EditText) ts.findViewById(R.id.text_h)).setText("   ");
        ts.findViewById(R.id.done).performClick();
        // Whitespace-only text counts as empty: the screen shows a toast, stays open and leaves
        // the static bitmap null.
        assertEquals("Enter Text", ShadowToast.getTextOfLatestToast());
        assertFalse(ts.isFinishing());
        assertNull(Text_screen.bitmap);

        ts.findViewById(R.id.close).performClick();
        assertTrue(ts.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(ts).getResultCode());
    }

    @Test
    public void everyFontCellSelectsAndLoadsItsOwnAsset() {
        Text_screen ts = open();
        GridView grid = ts.findViewById(R.id.fontstyle);
        assertEquals(29, grid.getAdapter().getCount());
        Set<String> seen = new HashSet<>();
        for (int i = 0; i < 29; i++) {
            // The loop shows that fontPath follows FONT_PATHS index for index, and the set at the
            // end shows that all 29 paths are distinct.
            clickCell(grid, i); // Typeface.createFromAsset throws for a missing asset
            assertEquals(FontStyleAdapter.FONT_PATHS[i], ts.fontPath);
            seen.add(ts.fontPath);
        }
        assertEquals(29, seen.size());
    }
}
