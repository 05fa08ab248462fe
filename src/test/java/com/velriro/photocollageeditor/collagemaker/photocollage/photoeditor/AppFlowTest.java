/*
 * Runs the app end to end on Robolectric, from the home screen through the picker, collage editor
 * and filter screen to the share screen. It writes three JPEGs into DCIM and registers the media
 * store from ImagePickerActivityTest, which lists those same files. Each hop goes through next,
 * which reads the intent the previous screen started and builds the next screen from it, so the
 * screens must be visited in this order. The closing checks cover where the saved picture lands
 * and that the share screen shows it as a bitmap.
 */
package com.velriro.photocollageeditor.collagemaker.photocollage.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.ImageView;
import com.velriro.photocollageeditor.collagemaker.photocollage.photoeditor.Activity.Delegate_ShareActivity;
import com.velriro.photocollageeditor.collagemaker.photocollage.photoeditor.Activity.MainActivity;
import imaginary.photogridcollage.Activity.CollageEditingActivity;
import imaginary.photogridcollage.Activity.FilterImageActivity;
import imaginary.photogridcollage.multiselect.ImagePickerActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The whole app as a person uses it: home, picker, collage editor, filter screen, share screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppFlowTest {

    /**
     * Fails unless the activity that from started last is of the given type. It then builds that
     * activity with the very intent that was started, so extras the earlier screen put in arrive
     * as on a device, and runs it through create, start and resume. Robolectric's
     * getNextStartedActivity takes the intent off its queue, so a second call for the same start
     * gets null.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void fromHomeToASharedCollage() throws Exception {
        File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");
        dcim.mkdirs();
        for (int day = 1; day <= 3; day++) {   // the photos the device's media store lists
            Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
            // OR-ing in 0xff000000 makes the colour opaque whatever the product holds, and
            // multiplying by the day gives each of the three photos its own colour.
            photo.eraseColor(0xff000000 | (day * 0x503010));
            try (FileOutputStream out = new FileOutputStream(new File(dcim, "day" + day + ".jpg"))) {
                photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
        }
        // Must be registered under the media store authority before the picker queries it. Its
        // rows name exactly the day1 to day3 files written above.
        Robolectric.buildContentProvider(ImagePickerActivityTest.Photos.class).create(MediaStore.AUTHORITY);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both storage permissions are granted before the click, so the collage button opens the
        // picker instead of asking for permission, as MainActivityTest shows.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        home.collage.performClick();

        ImagePickerActivity picker = next(home, ImagePickerActivity.class);
        // Runs the picker's posted work so the grid is filled before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = picker.findViewById(R.id.gallery_grid);
        // Two taps are the fewest the picker lets through to the editor.
        for (int position = 0; position < 2; position++) {
            grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        }
        picker.nextButton.performClick();

        CollageEditingActivity editor = next(picker, CollageEditingActivity.class);
        // Two photos open the editor on its first two-photo layout, tagged Collage_2_1.
        ImageView cell = editor.getFragmentManager().findFragmentByTag("Collage_2_1").getView().findViewById(R.id.iv_Image2);
        // Polls at most 100 times until the second cell holds a BitmapDrawable. Each round
        // advances the main looper 100 ms and also sleeps 20 ms of real time, because work running
        // outside the main looper cannot be moved along by idling alone.
        for (int i = 0; i < 100 && !(cell.getDrawable() instanceof BitmapDrawable); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // One more second of main-looper tasks runs before Save, so that work posted after the
        // photo arrived has finished before the collage is captured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        editor.findViewById(R.id.tv_Save).performClick();

        FilterImageActivity filter = next(editor, FilterImageActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        filter.findViewById(R.id.ef3).performClick();
        filter.iv_Save.performClick();

        Delegate_ShareActivity share = next(filter, Delegate_ShareActivity.class);
        // The filter screen hands on the saved picture's absolute path in the "imageresult" extra.
        File shared = new File(share.getIntent().getStringExtra("imageresult"));
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Pictures/Photo Grid Collage1"), shared.getParentFile());
        // sharing it is ShareActivityTest's (FileProvider keeps its first test's storage root for the whole run)
        assertTrue(share.shareImage.getDrawable() instanceof BitmapDrawable);
    }
}
