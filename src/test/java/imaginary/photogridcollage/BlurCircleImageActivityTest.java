/*
 * Tests BlurCircleImageActivity, which gets its photo from the static
 * ImageEditActivity.selectedFile and not from an intent. It blurs the photo outside a shape (a
 * circle, a strip, or a brushed area) and on Done hands the result back. The photos are 2 px red
 * and blue stripes written to the app's files directory, so any blur shows on every pixel. drag
 * feeds one-finger gestures straight to a view. The tests read the activity's fields (circle
 * parameters, strip corners, paint bitmap, rotation) and the static
 * CollageEditingActivity.sharedBitmapTwo, where the finished picture is handed back.
 */
package imaginary.photogridcollage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.ExifInterface;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import com.velriro.photocollageeditor.collagemaker.photocollage.photoeditor.R;
import imaginary.photogridcollage.Activity.CollageEditingActivity;
import imaginary.photogridcollage.Activity.ImageEditActivity;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Rules of the blur screen, started as ImageEditActivity starts it (the photo in selectedFile). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BlurCircleImageActivityTest {

    /** Vertical 2 px stripes, so any blur changes every pixel. */
    static Bitmap stripes(int w, int h) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                // x / 2 groups columns in pairs: x = 0 and 1 are red, 2 and 3 blue, 4 and 5 red
                // again. Every pixel has a pixel of the other colour at most 2 px away.
                b.setPixel(x, y, (x / 2) % 2 == 0 ? Color.RED : Color.BLUE);
            }
        }
        return b;
    }

    static File write(Bitmap b, String name, Bitmap.CompressFormat format) throws Exception {
        // The file goes into the app's files directory, and a repeated name overwrites the earlier
        // file.
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // PNG keeps pixels exact, so unblurred pixels can be compared for equality. JPEG, even
            // at 100, does not.
            b.compress(format, 100, out);
        }
        return f;
    }

    static BlurCircleImageActivity start(File photo) {
        // selectedFile has to be set before the build, because setup runs onCreate, which loads
        // the photo.
        ImageEditActivity.selectedFile = photo;
        return Robolectric.buildActivity(BlurCircleImageActivity.class).setup().get();
    }

    static void drag(View v, float x0, float y0, float x1, float y1) {
        // DOWN at the start point, then one MOVE that holds the start as its history sample and
        // the end as its current point, then UP at the end.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y0, 0));
        MotionEvent move = MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x0, y0, 0);
        // addBatch moves the event's current sample into its history and records the end point as
        // the new current sample.
        move.addBatch(20, x1, y1, 1, 1, 0);
        v.dispatchTouchEvent(move);
        v.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    @Test
    public void savedResultIsBlurredOutsideTheCircleOnly() throws Exception {
        Bitmap src = stripes(320, 240); // the fitted size on the 320 px wide default screen
        BlurCircleImageActivity a = start(write(src, "stripes.png", Bitmap.CompressFormat.PNG));
        ((SeekBar) a.findViewById(R.id.seekBarBlur)).setProgress(10);
        // Slider progress 10 is shown in the label as 40.
        assertEquals("40", ((android.widget.TextView) a.findViewById(R.id.textview0)).getText().toString());
        a.findViewById(R.id.done_btn).performClick();

        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The finished picture comes back through the static sharedBitmapTwo, at the source's 320
        // by 240 size.
        Bitmap out = CollageEditingActivity.sharedBitmapTwo;
        assertEquals(320, out.getWidth());
        assertEquals(240, out.getHeight());
        // The circle is read from the view after Done, so the comparison uses the shape that was
        // actually applied.
        BlurCircleImageActivity.CircleParams c = ((BlurCircleImageActivity.CircleView) a.circleView).params;
        for (int x = 0; x < 320; x++) {
            for (int y = 0; y < 240; y++) {
                double d = Math.hypot(x - c.centerX, y - c.centerY);
                // A 5 px band on each side of the circle's edge is left unchecked, since pixels
                // there may be partly blurred.
                if (d < c.radius - 5) {
                    // Pixels well inside match exactly, which holds only because the source is a
                    // lossless PNG.
                    assertEquals(src.getPixel(x, y), out.getPixel(x, y));
                } else if (d > c.radius + 5) {
                    assertNotEquals(src.getPixel(x, y), out.getPixel(x, y));
                }
            }
        }
        // Done also writes the result to savedFile, and that file must decode.
        assertNotNull(BitmapFactory.decodeFile(a.savedFile.getPath()));
    }

    @Test
    public void circleFollowsOneFinger() throws Exception {
        BlurCircleImageActivity a = start(write(stripes(320, 240), "c.png", Bitmap.CompressFormat.PNG));
        BlurCircleImageActivity.CircleView v = (BlurCircleImageActivity.CircleView) a.circleView;
        int x = v.params.centerX, y = v.params.centerY;
        // The drag starts on the circle's centre and moves 30 right and 20 down, and the centre
        // moves by the same offset.
        drag(v, x, y, x + 30, y + 20);
        assertEquals(x + 30, v.params.centerX);
        assertEquals(y + 20, v.params.centerY);
    }

    @Test
    public void rectStripStepsFromWhereItIs() throws Exception {
        BlurCircleImageActivity a = start(write(stripes(320, 240), "r.png", Bitmap.CompressFormat.PNG));
        // The strip button puts a strip with its top at y = 80.
        a.findViewById(R.id.btnRect).performClick();
        assertEquals(80f, a.topLeft.y, 0f);
        drag(a.rectView, 100, 100, 100, 120); // finger down: the strip steps 10 px down
        assertEquals(90f, a.topLeft.y, 0f);
        // A bottom of 190 after the step shows the strip is 100 px tall and that both edges move
        // together.
        assertEquals(190f, a.bottomRight.y, 0f);
        drag(a.rectView, 100, 120, 100, 100); // finger up: 10 px up again
        // The step is taken from the strip's current place, so it returns to 80 and does not
        // reset.
        assertEquals(80f, a.topLeft.y, 0f);
    }

    @Test
    public void zoomGrowsAndShrinksTheStrip() throws Exception {
        BlurCircleImageActivity a = start(write(stripes(320, 240), "z.png", Bitmap.CompressFormat.PNG));
        a.findViewById(R.id.btnHorizontalRect).performClick();
        // The horizontal strip shows right_lay, which holds the zoom buttons.
        assertEquals(View.VISIBLE, a.findViewById(R.id.right_lay).getVisibility());
        float width = a.bottomRight.x - a.topLeft.x;
        a.findViewById(R.id.btnZoomIn).performClick();
        // Each zoom step changes the width by 20 in all. One step in gives +20, and two steps out
        // from there give width - 20.
        assertEquals(width + 20, a.bottomRight.x - a.topLeft.x, 0f);
        a.findViewById(R.id.btnZoomOut).performClick();
        a.findViewById(R.id.btnZoomOut).performClick();
        assertEquals(width - 20, a.bottomRight.x - a.topLeft.x, 0f);
    }

    @Test
    public void brushStrokeClearsTheSharpLayer() throws Exception {
        BlurCircleImageActivity a = start(write(stripes(320, 240), "p.png", Bitmap.CompressFormat.PNG));
        a.findViewById(R.id.btnPaint).performClick();
        BlurCircleImageActivity.PaintView v = (BlurCircleImageActivity.PaintView) a.paintView;
        // Before any stroke, the sharp layer is fully opaque.
        assertEquals(255, Color.alpha(v.bitmap.getPixel(150, 100)));
        // One stroke from (100,100) to (200,100).
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 200, 100, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 200, 100, 0));
        // A point on the stroke becomes fully transparent, while (150,200), well off the stroke,
        // stays opaque.
        assertEquals(0, Color.alpha(v.bitmap.getPixel(140, 100)));
        assertEquals(255, Color.alpha(v.bitmap.getPixel(150, 200)));
    }

    @Test
    public void exifRotation270IsFittedWithSidesSwapped() throws Exception {
        // The photo is 160 by 80, tagged as rotated 270 degrees.
        File jpg = write(stripes(160, 80), "rot.jpg", Bitmap.CompressFormat.JPEG);
        ExifInterface exif = new ExifInterface(jpg.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_270));
        exif.saveAttributes();
        BlurCircleImageActivity a = start(jpg);
        // The rotation is read from the EXIF tag.
        assertEquals(270f, a.rotation, 0f);
        // With width and height swapped, the 80 by 160 picture is shown doubled at 160 by 320, and
        // mainView takes the same size.
        assertEquals(160, a.editBitmap.getWidth());
        assertEquals(320, a.editBitmap.getHeight());
        ViewGroup.LayoutParams lp = a.mainView.getLayoutParams();
        assertEquals(160, lp.width);
        assertEquals(320, lp.height);
    }

    @Test
    public void undecodablePhotoClosesWithoutResult() throws Exception {
        // Bytes that no image decoder accepts.
        File bad = new File(RuntimeEnvironment.getApplication().getFilesDir(), "bad.jpg");
        try (FileOutputStream out = new FileOutputStream(bad)) {
            out.write("not a picture".getBytes());
        }
        BlurCircleImageActivity a = start(bad);
        // The screen closes at once, with RESULT_CANCELED and a toast.
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
        assertEquals("Image not Suuported", ShadowToast.getTextOfLatestToast());
    }
}
