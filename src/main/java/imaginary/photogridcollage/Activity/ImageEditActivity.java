/*
 * Loads the cell's photo from the path held in the static outputUri, shows a downscaled copy and
 * offers the blur screen. When the blur screen returns OK, its bitmap is written to a new JPEG in
 * the app's private files folder. The shared static fields are updated before the screen finishes
 * with OK, so the collage cell can pick up the new file.
 */
package imaginary.photogridcollage.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;
import com.velriro.photocollageeditor.collagemaker.photocollage.photoeditor.R;

import imaginary.photogridcollage.BlurCircleImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Edits the photo of the collage cell named by CollageEditingActivity.savedImagePath. The cell
 * hands its photo in CollageEditingActivity.outputUri (a Uri holding a plain file path); an edit
 * comes back the same way, with isImageEdited set. Back without an edit returns no result.
 */
public class ImageEditActivity extends AppCompatActivity {
    /**
     * Matched in onActivityResult; results for any other request are ignored.
     */
    public static final int REQUEST_BLUR = 21;
    /** The photo being edited; BlurCircleImageActivity reads it. */
    public static File selectedFile;
    public ImageView editImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_edit);
        // The cells read their Uris with new File(uri.toString()), so the same is done here.
        selectedFile = new File(CollageEditingActivity.outputUri.toString());
        editImage = findViewById(R.id.iv_EditImage);
        // Fitted inside 700 by 700 with proportions kept, so large photos are not decoded at full
        // size for the preview.
        Picasso.with(this).load(selectedFile).resize(700, 700).centerInside().into(editImage);
        findViewById(R.id.btn_Blur).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(ImageEditActivity.this, BlurCircleImageActivity.class), REQUEST_BLUR);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled blur leaves this screen open with nothing changed.
        if (requestCode != REQUEST_BLUR || resultCode != Activity.RESULT_OK) {
            return;
        }
        // The blur screen leaves its picture in sharedBitmapTwo; it goes back to the cell as a file.
        File editedFile = new File(getFilesDir(), "edited_" + System.currentTimeMillis() + ".jpg");
        try {
            OutputStream outputStream = new FileOutputStream(editedFile);
            CollageEditingActivity.sharedBitmapTwo.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
            // The shared fields change and OK is set only after a complete write. The timestamp in
            // the file name keeps each edit in its own file.
            CollageEditingActivity.outputUri = Uri.parse(editedFile.getAbsolutePath());
            CollageEditingActivity.isImageEdited = true;
            setResult(Activity.RESULT_OK);
        } catch (IOException e) {
            // On failure no result is set, so the caller receives RESULT_CANCELED.
            e.printStackTrace();
        }
        // finish runs after both success and failure.
        finish();
    }
}
