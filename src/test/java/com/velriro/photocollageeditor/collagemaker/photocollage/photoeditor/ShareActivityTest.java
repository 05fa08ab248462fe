/*
 * Opens Delegate_ShareActivity straight from a file path, the way the filter screen's Save does,
 * and checks both outcomes. An existing JPEG is shown at full size and shared through a chooser
 * that wraps an ACTION_SEND. That send carries a content URI from the app's FileProvider and a
 * read grant. A path with no file behind it hides the picture and the share button, and shows a
 * message that names the path.
 */
package com.velriro.photocollageeditor.collagemaker.photocollage.photoeditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.velriro.photocollageeditor.collagemaker.photocollage.photoeditor.Activity.Delegate_ShareActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareActivityTest {

    /** Opens the share screen as the filter screen's Save does: "imageresult" = the picture's absolute path. */
    static Delegate_ShareActivity open(File picture) {
        // An explicit intent to the share activity built from the application context, since there
        // is no calling screen here.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Delegate_ShareActivity.class);
        i.putExtra("imageresult", picture.getAbsolutePath());
        return Robolectric.buildActivity(Delegate_ShareActivity.class, i).setup().get();
    }

    @Test
    public void showsThePictureAndSharesItThroughAChooser() throws Exception {
        // This is the same album folder the collage editor saves into, as CollageControlsTest
        // checks.
        File album = new File(Environment.getExternalStorageDirectory(), "Pictures/Photo Grid Collage1");
        album.mkdirs();
        File jpeg = new File(album, "Image-42.jpg");
        Bitmap b = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.rgb(40, 160, 90));
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            b.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        Delegate_ShareActivity a = open(jpeg);
        Bitmap shown = ((BitmapDrawable) a.shareImage.getDrawable()).getBitmap();
        // A width of 80 shows the picture is displayed without being scaled down.
        assertEquals(80, shown.getWidth());
        // The centre pixel's green may be 4 away from 160, to allow for JPEG loss.
        assertEquals(160, Color.green(shown.getPixel(40, 30)), 4);
        // The message stays hidden when the picture loads.
        assertEquals(View.GONE, a.shareMessage.getVisibility());

        a.findViewById(R.id.share_button).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        // The read grant is what lets the receiving app open the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // The authority is the package name followed by ".fileprovider".
        assertEquals(a.getPackageName() + ".fileprovider", stream.getAuthority());
        // Only the end of the path is checked, since the start depends on how the provider maps
        // storage roots into URI paths.
        assertTrue(stream.getPath().endsWith("/Pictures/Photo Grid Collage1/Image-42.jpg"));
    }

    @Test
    public void aMissingPictureIsSaidPlainlyAndNotShared() {
        // This file is never written, so the share screen meets a missing picture.
        File missing = new File(Environment.getExternalStorageDirectory(), "Pictures/Photo Grid Collage1/Image-7.jpg");
        Delegate_ShareActivity a = open(missing);
        assertEquals(View.VISIBLE, a.shareMessage.getVisibility());
        assertTrue(a.shareMessage.getText().toString().contains(missing.getAbsolutePath()));
        assertEquals(View.GONE, a.shareImage.getVisibility());
        assertEquals(View.GONE, a.shareButton.getVisibility());
    }
}
