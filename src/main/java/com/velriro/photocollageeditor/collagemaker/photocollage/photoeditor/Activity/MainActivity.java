/*
 * Home screen with three entry points: a store search for the publisher's apps, a collage flow
 * that secures storage access before opening ImagePickerActivity, and an album screen listing
 * saved images. onCreate starts loading a native ad and an interstitial ad, and the interstitial
 * is shown just after the picker is launched if it has loaded. The collage button asks only for
 * write access, using request code 0. The result handler covers only code 1, which checks read,
 * write and camera together and can ask again through a dialog. selectedImageUris is static, so
 * every instance shares it and passes it to each picker launch.
 */
package com.velriro.photocollageeditor.collagemaker.photocollage.photoeditor.Activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.velriro.photocollageeditor.collagemaker.photocollage.photoeditor.R;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

import imaginary.photogridcollage.multiselect.ImagePickerActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import unnamed.InterstitialAdListener2;
import unnamed.NativeAdListener;
import androidx.core.content.ContextCompat;
import unnamed.PermissionRequestTask;
import unnamed.PickerConfig;

public class MainActivity extends AppCompatActivity {

    public LinearLayout collage;
    public LinearLayout album;
    public LinearLayout more;
    public NativeAdLayout nativeAdLayout;
    public NativeAd nativeAd;
    public LinearLayout adContainer;
    public static ArrayList<Uri> selectedImageUris = new ArrayList<>();
    public String TAG = "MainActivity";
    public com.facebook.ads.InterstitialAd interstitialAd;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.main_activity);


        nativeAd = new NativeAd(this, getResources().getString(R.string.native_fb1));

        NativeAdListener nativeAdListener = new NativeAdListener(this);

        // The listener is attached through the load config, so native ad callbacks go to a
        // NativeAdListener holding this activity.
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());

        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.interstitial_fb8));


        InterstitialAdListener2 interstitialAdListener = new InterstitialAdListener2(this);

        // Loaded up front so that startImagePicker can show it later. Until loading finishes,
        // isAdLoaded is false and no ad is shown.
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());

        Display display = getWindowManager().getDefaultDisplay();
        display.getWidth();
        display.getHeight();
        this.more = (LinearLayout) findViewById(R.id.more);
        MoreClickListener onClick = new MoreClickListener();
        this.more.setOnClickListener(onClick);
        this.collage = (LinearLayout) findViewById(R.id.collage);
        CollageClickListener onClick2 = new CollageClickListener();
        this.collage.setOnClickListener(onClick2);
        this.album = (LinearLayout) findViewById(R.id.album);
        AlbumClickListener onClick5 = new AlbumClickListener();
        this.album.setOnClickListener(onClick5);
        display.getWidth();
        display.getHeight();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // Every tracked permission starts as granted. A permission left out of the request
                // because it was already held therefore does not block the picker.
                Map<String, Integer> perms = new HashMap<>();
                // Initial
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
                // Fill with results
                if (grantResults.length > 0) {
                    // permissions and grantResults are parallel arrays, and each result overwrites
                    // its default. For example, asking only for CAMERA and being denied leaves
                    // read and write granted but camera denied.
                    for (int i = 0; i < permissions.length; i++)
                        perms.put(permissions[i], grantResults[i]);
                    // Check for storage and camera permissions
                    if (perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && perms.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        // Permission is granted (normal behavior)
                        startImagePicker(new PickerConfig());
                    }
                    else if (!(Build.VERSION.SDK_INT >= 23 ? shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE) : false)
                            && !(Build.VERSION.SDK_INT >= 23 ? shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE) : false)
                            && perms.get(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        // Reached when the system would show no rationale for either storage
                        // permission and camera is still denied. Below API 23 both rationale
                        // checks count as false. The user is told to enable access in settings
                        // instead of being asked again.
                        Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_LONG).show();
                    }
                    else {
                        // Permission is denied (ask again)
                        DialogInterface.OnClickListener onClickListener = (dialog, which) -> {
                            // Both dialog buttons share this listener. Only the positive button
                            // asks again, so Cancel just closes the dialog.
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                // Trigger the permission request again.
                                int storageReadPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
                                int storageWritePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
                                // Only permissions not yet held are requested again. On the next
                                // result, the map defaults stand in for the ones already granted.
                                List<String> missingPermissionList = new ArrayList<>();
                                if (cameraPermission != PackageManager.PERMISSION_GRANTED)
                                    missingPermissionList.add(Manifest.permission.CAMERA);
                                if (storageReadPermission != PackageManager.PERMISSION_GRANTED)
                                    missingPermissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                                if (storageWritePermission != PackageManager.PERMISSION_GRANTED)
                                    missingPermissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                if (!missingPermissionList.isEmpty()) {
                                    String[] permissionsArray = missingPermissionList.toArray(new String[missingPermissionList.size()]);
                                    // On API 23 and up the activity asks directly. Otherwise the
                                    // request is posted to the main thread as a
                                    // PermissionRequestTask with the same code 1.
                                    if (Build.VERSION.SDK_INT >= 23) {
                                        validateRequestPermissionsRequestCode(1);
                                        requestPermissions(permissionsArray, 1);
                                    }
                                    else {
                                        Handler mainHandler = new Handler(Looper.getMainLooper());
                                        mainHandler.post(new PermissionRequestTask(permissionsArray, this, 1));
                                    }
                                }
                            }
                        };
                        // Create Runtime Permissions Dialog
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage("Storage Permission required for this app");
                        builder.setPositiveButton("OK", onClickListener);
                        builder.setNegativeButton("Cancel", onClickListener);
                        builder.create().show();
                    }
                }
            }

            // Any other request code, including the 0 used by the collage button, reaches here and
            // nothing is done.
            break;
        }
    }
    /**
     * Sets the picker's static config before starting it, so the config is in place when the new
     * activity starts. A null config throws NullPointerException with the given message.
     */
    public final void startImagePicker(PickerConfig config) {
        Objects.requireNonNull(config, "Config cannot be passed null. Not setting config will use default values.");
        ImagePickerActivity.pickerConfig = config;
        Intent intent = new Intent(this, ImagePickerActivity.class);
        // The list is initialized where it is declared. This check covers the public static field
        // being set to null.
        if (selectedImageUris != null) {
            intent.putParcelableArrayListExtra("image_uris", selectedImageUris);
        }
        // Request code 2 marks the result coming back from the picker.
        startActivityForResult(intent, 2);
        // The ad is shown only after the picker launch is issued, and only when it is fully loaded
        // and not invalidated. Otherwise the picker opens without an ad.
        if (interstitialAd != null && interstitialAd.isAdLoaded() && !interstitialAd.isAdInvalidated()) {
            interstitialAd.show();
        }
    }


    private class MoreClickListener implements View.OnClickListener {
        private MoreClickListener() {
        }

        @Override
        public void onClick(View v) {
            MainActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://search?q=pub:" + MainActivity.this.getResources().getString(R.string.account_name))));
        }
    }

    private class CollageClickListener implements View.OnClickListener {
        private CollageClickListener() {
        }

        @Override
        public void onClick(View v) {
            // Below API 23 permissions are granted at install, so the picker opens at once.
            if (Build.VERSION.SDK_INT >= 23) {
                int permissionGranted;
                if (MainActivity.this.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    // The rationale result is not used, and the request goes out either way.
                    MainActivity.this.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE");
                    permissionGranted = 0;
                    MainActivity.this.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
                } else {
                    permissionGranted = 1;
                }
                // When write access is missing, the click ends here. The answer comes back with
                // code 0, and the picker opens on a later tap once access is held.
                if (permissionGranted == 0) {
                    return;
                }
            }
            startImagePicker(new PickerConfig());
        }
    }

    private class AlbumClickListener implements View.OnClickListener {
        private AlbumClickListener() {
        }

        @Override
        public void onClick(View v) {
            // Opens the saved-images screen. That screen handles its own read-permission request.
            MainActivity.this.startActivity(new Intent(MainActivity.this, Delegate_MyCreationActivity.class));
        }
    }
}
