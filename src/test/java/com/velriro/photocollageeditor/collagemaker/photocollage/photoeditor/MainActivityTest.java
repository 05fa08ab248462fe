/*
 * Checks MainActivity's three buttons and its permission handling. Collage asks for storage and
 * then opens the picker for a result, album opens Delegate_MyCreationActivity, and more opens a
 * store search for the publisher. A storage denial with camera granted brings up a rationale
 * dialog that asks again. Every test starts from start, which idles the main looper so posted
 * setup work has run before anything is clicked.
 */
package com.velriro.photocollageeditor.collagemaker.photocollage.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.velriro.photocollageeditor.collagemaker.photocollage.photoeditor.Activity.Delegate_MyCreationActivity;
import com.velriro.photocollageeditor.collagemaker.photocollage.photoeditor.Activity.MainActivity;
import imaginary.photogridcollage.multiselect.ImagePickerActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Builds and resumes the home screen, then runs everything posted to the main looper, so each
     * test sees the finished screen.
     */
    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void homeShowsItsButtonsAndNoAd() {
        MainActivity activity = start();
        // isShown is true only when the view and every parent above it are visible.
        assertTrue(activity.collage.isShown() && activity.album.isShown() && activity.more.isShown());
        // the ad stand-in never fills: the interstitial is not loaded, so nothing is shown over the picker
        assertFalse(activity.interstitialAd.isAdLoaded());
        activity.album.performClick();
        assertEquals(Delegate_MyCreationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void collageAsksForStorageThenOpensThePicker() {
        MainActivity activity = start();
        ShadowActivity shadow = shadowOf(activity);
        // Without the permission, the click asks only for WRITE_EXTERNAL_STORAGE, with request
        // code 0.
        activity.collage.performClick();
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(0, request.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // only the permission request started: no picker yet
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadow.getNextStartedActivity().getAction());
        // The permission request was the only start, so the queue is now empty and no picker has
        // opened.
        assertNull(shadow.getNextStartedActivity());

        // Write permission alone is enough for the second click to get past the check.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.collage.performClick();
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(ImagePickerActivity.class.getName(), started.intent.getComponent().getClassName());
        // The picker is started for a result with request code 2, and the click also sets the
        // static pickerConfig.
        assertEquals(2, started.requestCode);
        assertNotNull(ImagePickerActivity.pickerConfig);
    }

    @Test
    public void moreSearchesThePublisherInTheStore() {
        MainActivity activity = start();
        activity.more.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The search query is built from the account_name string resource.
        assertEquals("market://search?q=pub:" + activity.getString(R.string.account_name), intent.getDataString());
    }

    @Test
    public void deniedStorageWithCameraGrantedShowsTheRationaleDialog() {
        MainActivity activity = start();
        // Calls the result method directly with request code 1: READ denied and CAMERA granted.
        // That mix brings up the rationale dialog.
        activity.onRequestPermissionsResult(1,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Storage Permission required for this app",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // OK asks again for what is still missing, with code 1
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work the OK button posted, so the new permission request has been made before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
    }
}
