/*
 * Tests the collage editor's text action from end to end. start writes two 8 by 8 white PNGs and
 * hands them to the editor through the static ImagePickerActivity.selectedImageUris. tapText
 * clicks the text action and returns the Text_screen launch, whose result goes back to the editor
 * through receiveResult. The tests check the sticker view added to fl_Collage, its remove control
 * and frame, that saving hides both, and that the red text lands in the saved image.
 */
package imaginary.photogridcollage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import com.velriro.photocollageeditor.collagemaker.photocollage.photoeditor.R;
import imaginary.photogridcollage.Activity.CollageEditingActivity;
import imaginary.photogridcollage.Activity.Text_screen;
import imaginary.photogridcollage.multiselect.ImagePickerActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/** The collage editor's text action: Text_screen's text as a sticker on the collage, and in the save. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextStickerTest {

    /** The editor as the picker starts it, on two white photos. */
    private static CollageEditingActivity start() throws Exception {
        ArrayList<Uri> photos = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "white" + i + ".png");
            Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            // White photos let the red pixels counted after the save be told apart from the
            // collage itself.
            bitmap.eraseColor(Color.WHITE);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            photos.add(Uri.parse(file.getPath()));
        }
        ImagePickerActivity.selectedImageUris = photos;
        return Robolectric.buildActivity(CollageEditingActivity.class).setup().get();
    }

    /** Taps the text action, and returns the text screen it started (for a result). */
    private static ShadowActivity.IntentForResult tapText(CollageEditingActivity editor) {
        // performClick returns true only when a click listener ran, so a text action with no
        // handler fails here.
        assertTrue(editor.findViewById(R.id.tv_Text).performClick());
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Text_screen.class.getName(), started.intent.getComponent().getClassName());
        return started;
    }

    @Test
    public void theTextActionAddsTheTextAsAStickerAndTheSaveIncludesIt() throws Exception {
        CollageEditingActivity editor = start();
        ShadowActivity.IntentForResult started = tapText(editor);
        Text_screen text = Robolectric.buildActivity(Text_screen.class, started.intent).setup().get();
        ((EditText) text.findViewById(R.id.text_h)).setText("Hello");
        text.findViewById(R.id.color_p).performClick();
        GridView colours = text.findViewById(R.id.colorstyle);
        colours.performItemClick(colours.getAdapter().getView(2, null, colours), 2, 2); // red
        text.findViewById(R.id.done).performClick();
        shadowOf(editor).receiveResult(started.intent, shadowOf(text).getResultCode(), shadowOf(text).getResultIntent());
        // Runs main-looper work queued while the result was handled, for up to one second of
        // virtual time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        ViewGroup collage = editor.findViewById(R.id.fl_Collage);
        assertEquals(2, collage.getChildCount()); // the layout's square, then the sticker
        View sticker = collage.getChildAt(1);
        ImageView image = sticker.findViewById(R.id.iv_StickerText);
        // assertSame shows the sticker shows the very static bitmap object, not a redrawn copy.
        assertSame(Text_screen.bitmap, ((BitmapDrawable) image.getDrawable()).getBitmap());
        assertEquals("Hello", image.getContentDescription());
        assertEquals(View.VISIBLE, sticker.findViewById(R.id.tv_StickerRemove).getVisibility());
        assertNotNull(sticker.getBackground());

        // Saving hides the remove control and clears the sticker's frame, so neither appears in
        // the saved picture.
        assertTrue(editor.findViewById(R.id.tv_Save).performClick());
        assertEquals(View.GONE, sticker.findViewById(R.id.tv_StickerRemove).getVisibility());
        assertNull(sticker.getBackground());
        // The saved file's path is sent in the imageresult extra of the next activity the editor
        // starts.
        Bitmap saved = BitmapFactory.decodeFile(shadowOf(editor).getNextStartedActivity().getStringExtra("imageresult"));
        int reds = 0;
        // The image's bounds are relative to the sticker and the sticker's are relative to the
        // collage, so adding the sticker's offset maps each pixel into the saved bitmap, taken
        // here as the collage at its own size; the loose colour limits and the count above 10
        // allow for anti-aliased edges blending red into white.
        for (int y = image.getTop(); y < image.getBottom(); y++) {
            for (int x = image.getLeft(); x < image.getRight(); x++) {
                int p = saved.getPixel(sticker.getLeft() + x, sticker.getTop() + y);
                if (Color.red(p) > 200 && Color.green(p) < 120 && Color.blue(p) < 120) reds++;
            }
        }
        assertTrue("red text pixels: " + reds, reds > 10);
    }

    @Test
    public void aClosedTextScreenAddsNoStickerAndRemoveTakesOneOff() throws Exception {
        // A leftover bitmap shows that a cancelled screen is not turned into a sticker just
        // because Text_screen.bitmap is set.
        Text_screen.bitmap = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888); // left by an earlier text
        CollageEditingActivity editor = start();
        ViewGroup collage = editor.findViewById(R.id.fl_Collage);
        ShadowActivity.IntentForResult started = tapText(editor);
        Text_screen text = Robolectric.buildActivity(Text_screen.class, started.intent).setup().get();
        text.findViewById(R.id.close).performClick();
        shadowOf(editor).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertEquals(1, collage.getChildCount());

        // Text_screen is skipped: with Text_screen.bitmap already set, an OK result whose only
        // extra is pass gives a sticker; putExtra changes started.intent and returns it as the
        // result data.
        shadowOf(editor).receiveResult(tapText(editor).intent, Activity.RESULT_OK, started.intent.putExtra("pass", "A"));
        assertEquals(2, collage.getChildCount());
        // Clicking a sticker's own remove control takes that sticker out of fl_Collage.
        assertTrue(collage.getChildAt(1).findViewById(R.id.tv_StickerRemove).performClick());
        assertEquals(1, collage.getChildCount());
    }
}
