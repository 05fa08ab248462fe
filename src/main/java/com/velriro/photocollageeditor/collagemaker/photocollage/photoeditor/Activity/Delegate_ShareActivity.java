/*
 * Reads an image path from the launching intent and decodes it once in onCreate. On success it
 * shows the picture and wires the share button; on failure it hides both and shows a message
 * naming the path. The inner click listener reuses the imagePath field set in onCreate and turns
 * it into a content URI of the app's own file provider, so the receiving app reads the file
 * through a granted permission instead of a raw path.
 */
package com.velriro.photocollageeditor.collagemaker.photocollage.photoeditor.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.velriro.photocollageeditor.collagemaker.photocollage.photoeditor.R;

import java.io.File;
import java.io.FileInputStream;

/**
 * Shows the picture whose absolute path comes in the "imageresult" extra and shares it with the
 * app the user picks. A path that cannot be decoded (missing file, not an image) is reported in
 * place of the picture, and there is then nothing to share.
 */
public class Delegate_ShareActivity extends Activity {
    /**
     * Kept from onCreate so the click listener can build the share URI. It is null when the extra
     * is absent; the stream constructor then throws and the failure branch runs.
     */
    public String imagePath;
    public ImageView shareImage;
    public TextView shareMessage;
    public Button shareButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.delegate_activity_share);
        this.shareImage = (ImageView) findViewById(R.id.share_image);
        this.shareMessage = (TextView) findViewById(R.id.share_message);
        this.shareButton = (Button) findViewById(R.id.share_button);
        this.imagePath = getIntent().getStringExtra("imageresult");
        // A missing file throws here; a file that is not a picture decodes to null. Either way the
        // screen says so instead of showing a picture.
        Bitmap bitmap = null;
        // try-with-resources closes the stream whether decoding succeeds, returns null or throws.
        try (FileInputStream in = new FileInputStream(this.imagePath)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            Log.i("log e", "" + e);
        }
        if (bitmap == null) {
            this.shareImage.setVisibility(View.GONE);
            this.shareButton.setVisibility(View.GONE);
            // The path is passed as a format argument so the message names the file that could not
            // be shown.
            this.shareMessage.setText(getString(R.string.share_missing_picture, this.imagePath));
            this.shareMessage.setVisibility(View.VISIBLE);
            // Returning here leaves the share button without a listener, so no share can start for
            // a picture that did not decode.
            return;
        }
        this.shareImage.setImageBitmap(bitmap);
        this.shareButton.setOnClickListener(new ShareClickListener());
    }

    /**
     * Sends the picture through a content URI of the app's file provider, readable by the app the
     * user chooses.
     */
    public class ShareClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The authority is the package name plus .fileprovider and must match the provider
            // this app declares. getUriForFile throws IllegalArgumentException for a file outside
            // the provider's configured paths.
            Uri uri = FileProvider.getUriForFile(Delegate_ShareActivity.this, getPackageName() + ".fileprovider", new File(imagePath));
            Intent send = new Intent(Intent.ACTION_SEND);
            // The type is always image/jpeg, whatever format the file really has.
            send.setType("image/jpeg");
            send.putExtra(Intent.EXTRA_STREAM, uri);
            // Without this grant the chosen app could not open the content URI.
            send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(send, getString(R.string.share_chooser_title)));
        }
    }
}
