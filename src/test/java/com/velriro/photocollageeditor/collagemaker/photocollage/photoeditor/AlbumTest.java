/*
 * Opens the album screen from the home screen under Robolectric and checks its permission flow and
 * its listing of saved pictures. The screen first requests read access with request code 5 and
 * shows its empty view. Neither a denial nor an empty result may trigger a second request on
 * resume. After files are written and the permission is granted, a resume must list only the valid
 * pictures in descending name order, and back must finish the activity.
 */
package com.velriro.photocollageeditor.collagemaker.photocollage.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.view.View;
import com.velriro.photocollageeditor.collagemaker.photocollage.photoeditor.Activity.Delegate_MyCreationActivity;
import com.velriro.photocollageeditor.collagemaker.photocollage.photoeditor.Activity.MainActivity;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AlbumTest {

    /**
     * Writes a file of zero bytes at the given length; only the name and size matter to the
     * listing.
     */
    private static void write(File dir, String name, int bytes) throws Exception {
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            out.write(new byte[bytes]);
        }
    }

    @Test
    public void asksToReadThenListsSavedPicturesNewestNameFirst() throws Exception {
        // setup runs create, start and resume, so the home screen's views exist before the click.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.album.performClick();
        // The album activity is built from the exact intent the home screen started.
        ActivityController<Delegate_MyCreationActivity> controller =
                Robolectric.buildActivity(Delegate_MyCreationActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        Delegate_MyCreationActivity album = controller.get();
        assertEquals(5, shadowOf(album).getLastRequestedPermission().requestCode);
        assertEquals(View.VISIBLE, album.emptyView.getVisibility());
        // after a denial the screen asks no more; a request answered with no result changes nothing
        Object request = shadowOf(album).getLastRequestedPermission();
        // -1 is PackageManager.PERMISSION_DENIED.
        album.onRequestPermissionsResult(5, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{-1});
        // Empty arrays are the shape of a request that was cancelled before it got an answer.
        album.onRequestPermissionsResult(5, new String[0], new int[0]);
        controller.pause().resume();
        // assertSame on the recorded request proves that no new request was made during the
        // resume.
        assertSame(request, shadowOf(album).getLastRequestedPermission());
        assertEquals(View.VISIBLE, album.emptyView.getVisibility());

        File dir = new File(Environment.getExternalStorageDirectory(), "Pictures/Photo Grid Collage1");
        // mkdirs returning true shows the folder did not exist before this test.
        assertTrue(dir.mkdirs());
        write(dir, "Image-1.jpg", 2048);
        write(dir, "Image-2.png", 2048);
        write(dir, "Image-3.jpg", 1024);   // too small: a broken picture
        write(dir, "notes.txt", 2048);     // not a picture
        // Granting through the shadow application changes what a permission check reports without
        // any result callback, so only the next resume can notice it.
        shadowOf(album.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        controller.pause().resume();

        assertEquals(View.GONE, album.emptyView.getVisibility());
        // Two of the four files survive: the 2048-byte jpg and png.
        assertEquals(2, album.imageAdapter.getCount());
        // Entries are full paths, and Image-2.png sorts ahead of Image-1.jpg.
        assertEquals(new File(dir, "Image-2.png").getPath(), album.imageAdapter.getItem(0));
        assertEquals(new File(dir, "Image-1.jpg").getPath(), album.imageAdapter.getItem(1));

        // Finishing the activity is the only effect of back that this test checks.
        album.back.performClick();
        assertTrue(album.isFinishing());
    }
}
