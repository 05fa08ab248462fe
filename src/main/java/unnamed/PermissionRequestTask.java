/*
 * Answers a permission request by reading each permission's current state rather than prompting
 * for it. run checks every permission against the activity's own package and passes the request
 * code, permissions and results to the activity's result callback. The activity must implement
 * ActivityCompat.OnRequestPermissionsResultCallback, or the cast in run throws ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

/**
 * Answers a permission request below API 23, where permissions are granted at install time: each
 * result is what the package manager holds, and the activity gets them in onRequestPermissionsResult.
 */
public class PermissionRequestTask implements Runnable {
    public final String[] permissions;
    public final Activity activity;
    public final int requestCode;

    public PermissionRequestTask(String[] permissions, Activity activity, int requestCode) {
        this.permissions = permissions;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void run() {
        // grantResults lines up with permissions by index. An empty permissions array gives an
        // empty result, and the callback still fires.
        int[] grantResults = new int[permissions.length];
        PackageManager packageManager = activity.getPackageManager();
        String packageName = activity.getPackageName();
        for (int i = 0; i < permissions.length; i++) {
            // checkPermission gives PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED
            // (-1) for each name.
            grantResults[i] = packageManager.checkPermission(permissions[i], packageName);
        }
        ((ActivityCompat.OnRequestPermissionsResultCallback) activity).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
