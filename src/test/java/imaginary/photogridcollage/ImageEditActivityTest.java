/*
 * Tests that a photo-editor round trip reaches the collage and updates the cell. tapCell builds a
 * two-photo collage, clicks its first cell, catches the activity started for a result and builds
 * ImageEditActivity from that same intent. Robolectric never delivers results between activities,
 * so each test hands them over itself with receiveResult, first from the blur screen to the editor
 * and then from the editor to the collage. The outcome is read from static fields of
 * CollageEditingActivity that both screens share.
 */
package imaginary.photogridcollage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.SeekBar;
import com.velriro.photocollageeditor.collagemaker.photocollage.photoeditor.R;
import imaginary.photogridcollage.Activity.CollageEditingActivity;
import imaginary.photogridcollage.Activity.ImageEditActivity;
import imaginary.photogridcollage.multiselect.ImagePickerActivity;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import unnamed.ImageSlot;

/** The single-image editor, started by a tap on a collage cell (request code 20). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageEditActivityTest {
    File photo;
    Uri cellUri;
    CollageEditingActivity collage;
    ImageView cell;
    ShadowActivity.IntentForResult editorStart;

    @Before
    public void writePhoto() throws Exception {
        // The 320 by 240 size matters: blurAndAcceptHandsTheEditedPhotoBack expects the edited
        // file to decode at exactly these dimensions.
        photo = BlurCircleImageActivityTest.write(BlurCircleImageActivityTest.stripes(320, 240), "cell.png",
                Bitmap.CompressFormat.PNG);
        cellUri = Uri.parse(photo.getAbsolutePath());
        // isImageEdited is static and outlives a test, so a true value left behind would make the
        // later assertFalse checks meaningless.
        CollageEditingActivity.isImageEdited = false;
    }

    /** Shows the photo in a two-photo collage and taps its cell, as a person would. */
    ImageEditActivity tapCell() {
        // Two entries of the same photo give the two-photo layout, whose fragment the next line
        // looks up by the tag Collage_2_1; a different count would leave that lookup null.
        ImagePickerActivity.selectedImageUris = new ArrayList<>(Arrays.asList(cellUri, cellUri));
        collage = Robolectric.buildActivity(CollageEditingActivity.class).setup().get();
        cell = collage.getFragmentManager().findFragmentByTag("Collage_2_1").getView().findViewById(R.id.iv_Image1);
        cell.performClick();
        // The same intent must later go to receiveResult on the collage, so the test keeps it to
        // answer request 20.
        editorStart = shadowOf(collage).getNextStartedActivityForResult();
        assertEquals(20, editorStart.requestCode);
        return Robolectric.buildActivity(ImageEditActivity.class, editorStart.intent).setup().get();
    }

    @Test
    public void opensWithTheCellsPhoto() throws Exception {
        ImageEditActivity editor = tapCell();
        // The editor has turned the cell's path back into the very file written in writePhoto.
        assertEquals(photo, ImageEditActivity.selectedFile);
        ImageView image = editor.findViewById(R.id.iv_EditImage);
        // The image loads off the main thread, so the loop alternates 100 ms of virtual
        // main-looper time with a 20 ms real sleep, up to 100 rounds (about 2 s of wall time), and
        // stops as soon as a drawable appears.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertNotNull(image.getDrawable());
    }

    @Test
    public void blurAndAcceptHandsTheEditedPhotoBack() throws Exception {
        ImageEditActivity editor = tapCell();
        editor.findViewById(R.id.btn_Blur).performClick();
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(BlurCircleImageActivity.class.getName(), started.intent.getComponent().getClassName());
        BlurCircleImageActivity blur = Robolectric.buildActivity(BlurCircleImageActivity.class, started.intent).setup().get();
        ((SeekBar) blur.findViewById(R.id.seekBarBlur)).setProgress(8);
        blur.findViewById(R.id.done_btn).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(blur).getResultCode());
        shadowOf(editor).receiveResult(started.intent, shadowOf(blur).getResultCode(), shadowOf(blur).getResultIntent());

        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertTrue(CollageEditingActivity.isImageEdited);
        assertEquals("img1", CollageEditingActivity.savedImagePath);
        // The edited photo lands in a new file rather than overwriting the original, and it keeps
        // the source's 320 by 240 size.
        File edited = new File(CollageEditingActivity.outputUri.toString());
        assertNotEquals(photo, edited);
        Bitmap back = BitmapFactory.decodeFile(edited.getPath());
        assertEquals(320, back.getWidth());
        assertEquals(240, back.getHeight());

        // Gives slot 0 an effect of 7, so the assertion below shows that accepting an edit resets
        // the cell's effect to 0.
        CollageEditingActivity.collageImages.set(0, new ImageSlot("img1", 7));
        shadowOf(collage).receiveResult(editorStart.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        // The cell now carries the edited file as its tag and shows it, and isImageEdited is
        // cleared again so a later result is not taken for a fresh edit.
        assertEquals(CollageEditingActivity.outputUri, cell.getTag());
        assertNotNull(cell.getDrawable());
        assertEquals(0, CollageEditingActivity.collageImages.get(0).effect);
        assertFalse(CollageEditingActivity.isImageEdited);
    }

    @Test
    public void backWithoutAnEditLeavesTheCellAlone() {
        ImageEditActivity editor = tapCell();
        // Pressing back without an edit finishes with RESULT_CANCELED; outputUri and
        // savedImagePath still hold the values the tap set, the cell's own photo and img1, so the
        // collage keeps its tag unchanged.
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).getResultCode());
        assertFalse(CollageEditingActivity.isImageEdited);
        assertEquals(cellUri, CollageEditingActivity.outputUri);
        assertEquals("img1", CollageEditingActivity.savedImagePath);
        shadowOf(collage).receiveResult(editorStart.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertEquals(cellUri, cell.getTag());
    }
}
