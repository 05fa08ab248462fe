/*
 * Renders one activity on a fixed 411 by 891 dp xhdpi screen and saves its decor view as a PNG.
 * The activity is MainActivity, or the class named by the "activity" system property. The only
 * check is that the PNG encoding reports success.
 */
package com.velriro.photocollageeditor.collagemaker.photocollage.photoeditor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import com.velriro.photocollageeditor.collagemaker.photocollage.photoeditor.Activity.MainActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app: launches MainActivity (or the activity named by -Dactivity=fully.qualified.Name)
 * and writes what it shows to target/screenshots/NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class LaunchTest {

    @Test
    public void launchAndScreenshot() throws Exception {
        Class<? extends Activity> type = MainActivity.class;
        // An unknown class name makes Class.forName throw, and a class that is not an Activity
        // makes asSubclass throw a ClassCastException.
        String name = System.getProperty("activity");
        if (name != null && !name.isEmpty()) {
            type = Class.forName(name).asSubclass(Activity.class);
        }
        Activity activity = Robolectric.buildActivity(type).setup().get();
        // One second of main-looper time lets posted work and layout finish before drawing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size. A view never laid out has zero size,
        // and then createBitmap throws.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The path is relative to the working directory, and the folder is created on demand.
        File out = new File("target/screenshots/" + type.getSimpleName() + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            assertTrue(shot.compress(Bitmap.CompressFormat.PNG, 100, stream));
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }
}
