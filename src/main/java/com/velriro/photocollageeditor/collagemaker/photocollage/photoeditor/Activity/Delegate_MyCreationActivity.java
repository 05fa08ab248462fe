/*
 * Lists the images saved in one fixed folder on external storage and shows them in a grid, or
 * shows an empty-state image when none are found. load_images refills the shared static list
 * MediaStore2.images, and onResume then sorts it, reverses it and hands it to a new
 * ImageGridAdapter. Because onResume rebuilds the list view every time the screen comes back,
 * images loaded after a granted permission appear the next time onResume runs. onCreate only adds
 * a banner ad, and both the back arrow and system back finish the activity.
 */
package com.velriro.photocollageeditor.collagemaker.photocollage.photoeditor.Activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velriro.photocollageeditor.collagemaker.photocollage.photoeditor.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.io.File;
import java.util.Collections;

import unnamed.BannerAdListener;
import unnamed.ImageGridAdapter;
import unnamed.MediaStore2;

public class Delegate_MyCreationActivity extends Activity {
    public GridView gridView;
    public ImageView back;
    public ImageView emptyView;
    public ImageGridAdapter imageAdapter;
    /**
     * Set once the storage permission is refused, so onResume stops asking again for the life of
     * this instance.
     */
    private boolean permissionDenied;


    /**
     * Clears the shared list first. If the folder is missing or unreadable, listFiles returns
     * null, the list stays empty and the screen shows the empty view.
     */
    public final void load_images() {
        MediaStore2.images.clear();
        String path = Environment.getExternalStorageDirectory().getPath();
        File[] listFiles = new File(path + "/Pictures/Photo Grid Collage1").listFiles();
        if (listFiles != null) {
            // Walks the array from the last index down. With 3 files, --length yields 2, 1 and 0,
            // and the loop stops when it would reach -1.
            for (int length = listFiles.length; -1 < --length; ) {
                File file = listFiles[length];
                String file2 = file.toString();
                File file3 = new File(file2);
                long length2 = file3.length() / 1048576;
                long length3 = (file3.length() / 1024) / 1024;
                // Files of 1024 bytes or less are only logged and skipped. They are never added to
                // the list.
                if (file3.length() <= 1024) {
                    Log.i("Invalid Image", "Delete Image");
                } else if (file.toString().contains(".jpg") || file.toString().contains(".png") || file.toString().contains(".jpeg")) {
                    // Reached only when the full path contains .jpg, .png or .jpeg somewhere in
                    // it. The match is case-sensitive.
                    MediaStore2.images.add(file2);
                }
                System.out.println(file2);
            }
            return;
        }
        System.out.println("Empty Folder");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.delegate_activity_my_creation);
        LinearLayout adView = (LinearLayout) findViewById(R.id.banner_container);

        // The placement ID comes from the banner_fb1 string resource. The finished ad view is
        // placed inside the banner_container layout.
        AdView adview = new AdView(this, getString(R.string.banner_fb1), AdSize.BANNER_HEIGHT_50);

        adview.loadAd();
        adview.buildLoadAdConfig().withAdListener(new BannerAdListener(this));
        adView.addView(adview);
    }


    @Override
    public void onResume() {
        super.onResume();
        this.emptyView = (ImageView) findViewById(R.id.novideoimg);
        this.gridView = (GridView) findViewById(R.id.lstList);
        // Below API 23, permissions are granted at install time, so images load straight away.
        // Later versions load only if the permission is already held. Otherwise, unless it was
        // already denied here, the request's answer comes back with code 5.
        if (Build.VERSION.SDK_INT < 23 || checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            load_images();
        } else if (!this.permissionDenied && checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 5);
        }
        // Visibility is decided from the list as it stands. If permission was only just requested,
        // this reflects whatever the shared list already held.
        if (MediaStore2.images.size() <= 0) {
            this.emptyView.setVisibility(View.VISIBLE);
            this.gridView.setVisibility(View.GONE);
        } else {
            this.emptyView.setVisibility(View.GONE);
            this.gridView.setVisibility(View.VISIBLE);
        }
        this.back = (ImageView) findViewById(R.id.back);
        this.back.setOnClickListener(new BackClickListener());
        // Sorting and then reversing gives descending string order of the full paths. For example,
        // .../a.png, .../c.jpg, .../b.jpg becomes .../c.jpg, .../b.jpg, .../a.png.
        Collections.sort(MediaStore2.images);
        Collections.reverse(MediaStore2.images);
        // The adapter is handed the shared list object, and a fresh adapter is built on every
        // resume.
        this.imageAdapter = new ImageGridAdapter(this, MediaStore2.images);
        this.gridView.setAdapter(this.imageAdapter);
    }

    @Override
    public void onBackPressed() {
        finish();
    }


    public class BackClickListener implements View.OnClickListener { @Override public void onClick(View v) { Delegate_MyCreationActivity.this.finish(); } }

    @Override
    @TargetApi(23)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 5:
                // Only one permission is asked for with code 5, so only the first result is read.
                // A request made while another is pending is answered at once with no result.
                if (grantResults.length == 0) {
                    return;
                }
                // After a denial, the request is not repeated while this screen stays open.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    load_images();
                    return;
                } else if (checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    this.permissionDenied = true;
                    return;
                } else {
                    return;
                }
            default:
                return;
        }
    }
}
