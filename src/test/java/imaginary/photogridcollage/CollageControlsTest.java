/*
 * Drives CollageEditingActivity's controls the way a user would: the layout grid, the adjust
 * sliders (spacing, inner margin, rotation, corner), colour and blurred-photo backgrounds, the
 * effect row, Save, and recreation. Each test writes nine 16 by 16 PNGs with a red left half and a
 * blue right half. It puts the first n into the static ImagePickerActivity.selectedImageUris and
 * builds the editor with no extras, the way the picker starts it. After every click, pick or
 * start, 500 ms of main-looper time runs. The layout on screen is the fragment tagged Collage_n_m,
 * where n is the photo count and m is the grid position plus 1, and it must be the frame
 * container's first child. Results are read from cell views, the background view, and statics such
 * as currentMode and collageImages.
 */
package imaginary.photogridcollage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import com.velriro.photocollageeditor.collagemaker.photocollage.photoeditor.Activity.Delegate_MyCreationActivity;
import com.velriro.photocollageeditor.collagemaker.photocollage.photoeditor.R;
import imaginary.photogridcollage.Activity.CollageEditingActivity;
import imaginary.photogridcollage.Activity.FilterImageActivity;
import imaginary.photogridcollage.multiselect.ImagePickerActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import unnamed.ImageEffects;

/** The collage editor's controls, on the editor as the picker starts it (static selection, no extras). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageControlsTest {
    /**
     * Cell k is CELLS[k - 1], so cell 1 is iv_Image1.
     */
    private static final int[] CELLS = {R.id.iv_Image1, R.id.iv_Image2, R.id.iv_Image3, R.id.iv_Image4,
            R.id.iv_Image5, R.id.iv_Image6, R.id.iv_Image7, R.id.iv_Image8, R.id.iv_Image9};
    /**
     * Filled once per test by writePhotos, in file order photo0 to photo8.
     */
    private final ArrayList<Uri> photos = new ArrayList<>();

    /** Nine 16x16 photos, each red on its left half and blue on its right half. */
    @Before
    public void writePhotos() throws Exception {
        for (int i = 0; i < 9; i++) {
            File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo" + i + ".png");
            Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xffff0000);
            // The whole bitmap is first made red, then columns 8 to 15 blue. A pixel's red and
            // blue channels tell which half it came from.
            for (int x = 8; x < 16; x++) for (int y = 0; y < 16; y++) bitmap.setPixel(x, y, 0xff0000ff);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // Uri.parse on a bare path gives a URI with no scheme, holding only the path.
            photos.add(Uri.parse(file.getPath()));
        }
    }

    private CollageEditingActivity start(int n) {
        // The first n photos are copied into a new list, so the editor changing the static list
        // never touches photos. This must happen before the build, because setup reads the
        // selection.
        ImagePickerActivity.selectedImageUris = new ArrayList<>(photos.subList(0, n));
        CollageEditingActivity activity = Robolectric.buildActivity(CollageEditingActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        // Only tasks due within the next 500 ms of looper time run. Longer delays need another
        // idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static void click(CollageEditingActivity activity, int id) {
        // performClick returns true only when a click listener ran, so a view with no handler
        // fails here.
        assertTrue(activity.findViewById(id).performClick());
        idle();
    }

    private static void pick(CollageEditingActivity activity, int listId, int position) {
        AdapterView<?> list = activity.findViewById(listId);
        // getChildAt counts only the views laid out on screen, so the position matches the child
        // only while the list shows its first item and the item is visible.
        list.performItemClick(list.getChildAt(position), position, position);
        idle();
    }

    private static Fragment showing(CollageEditingActivity activity, String tag) {
        Fragment fragment = activity.getFragmentManager().findFragmentByTag(tag);
        // Checks that the fragment's view is the one actually displayed, not just a fragment known
        // to the manager.
        assertSame(fragment.getView(), activity.frameContainer.getChildAt(0));
        return fragment;
    }

    private static ImageView cell(Fragment fragment, int k) {
        return fragment.getView().findViewById(CELLS[k - 1]);
    }

    /**
     * setProgress calls the slider's change listener only when the value really changes.
     */
    private static void slide(CollageEditingActivity activity, int id, int progress) {
        ((SeekBar) activity.findViewById(id)).setProgress(progress);
    }

    private static float cornerRadius(ImageView cell) {
        Outline outline = new Outline();
        // The corner is read through the cell's outline provider, the same outline used for
        // clipping.
        cell.getOutlineProvider().getOutline(cell, outline);
        return outline.getRadius();
    }

    /**
     * Fails with a ClassCastException unless the cell's filter is a ColorMatrixColorFilter.
     */
    private static float[] matrix(ImageView view) {
        ColorMatrix matrix = new ColorMatrix();
        ((ColorMatrixColorFilter) view.getColorFilter()).getColorMatrix(matrix);
        return matrix.getArray();
    }

    @Test
    public void eachSliderChangesTheCellsOfTheLayoutShowing() {
        // Each row is a photo count, a grid position and the expected tag. For example, 2 photos
        // at position 3 show Collage_2_4.
        Object[][] layouts = {{2, 3, "Collage_2_4"}, {6, 12, "Collage_6_13"}, {4, 0, "Collage_4_1"}};
        for (Object[] layout : layouts) {
            CollageEditingActivity activity = start((int) layout[0]);
            pick(activity, R.id.gv_CollageLayouts, (int) layout[1]);
            Fragment fragment = showing(activity, (String) layout[2]);
            int n = (int) layout[0];
            click(activity, R.id.tv_Adjust);
            assertEquals(View.VISIBLE, activity.adjustPanel.getVisibility());
            assertEquals(View.GONE, activity.bottomBar.getVisibility());
            slide(activity, R.id.sb_Spacing, 20);
            View container = fragment.getView().findViewById(R.id.fl_Container_Fragment);
            // Spacing 20 becomes a margin of 10 around the layout's container, half the slider
            // value.
            assertEquals(10, ((ViewGroup.MarginLayoutParams) container.getLayoutParams()).leftMargin);
            slide(activity, R.id.sb_InnerMargin, 6);
            slide(activity, R.id.sb_Rotation, 30);
            slide(activity, R.id.sb_Corner, 40);
            idle();
            for (int k = 1; k <= n; k++) {
                // Inner margin 6 becomes 6 px of padding, rotation 30 becomes 30 degrees, and
                // corner 40 becomes a radius of 10, a quarter of the value. Every cell of the
                // layout takes all three.
                assertEquals(6, cell(fragment, k).getPaddingLeft());
                assertEquals(30f, cell(fragment, k).getRotation(), 0f);
                assertEquals(10f, cornerRadius(cell(fragment, k)), 0f);
            }
            // the outer spacing puts the corner bar (and the radius) back to 0
            slide(activity, R.id.sb_Spacing, 30);
            // Moving the outer spacing resets the corner slider to 0, and the radius goes back to
            // 0 with it.
            assertEquals(0, activity.cornerSeekBar.getProgress());
            assertEquals(0f, cornerRadius(cell(fragment, 1)), 0f);
            click(activity, R.id.tv_AdjustClose);
            // Closing the adjust panel brings the bottom bar back.
            assertEquals(View.GONE, activity.adjustPanel.getVisibility());
            assertEquals(View.VISIBLE, activity.bottomBar.getVisibility());
        }
    }

    @Test
    public void aBackgroundPickShowsThatBackgroundAndTheNextLayoutKeepsIt() {
        CollageEditingActivity activity = start(3);
        click(activity, R.id.tv_Background);
        assertEquals(View.VISIBLE, activity.backgroundPanel.getVisibility());
        click(activity, R.id.tv_Blur);           // a blurred photo first: the plain pick after it replaces it
        click(activity, R.id.img_Image3);
        click(activity, R.id.Blur_Back);
        // Grid position 2 is the third background, so currentMode becomes the collage_bg_3
        // drawable id.
        pick(activity, R.id.gv_Backgrounds, 2);
        assertEquals(R.drawable.collage_bg_3, CollageEditingActivity.currentMode);
        ImageView background = showing(activity, "Collage_3_1").getView().findViewById(R.id.iv_Background);
        // The background view now holds a GradientDrawable in that background's colour, in place
        // of the blurred photo chosen just before.
        assertEquals(0xffe53935, ((GradientDrawable) background.getDrawable()).getColor().getDefaultColor());
        click(activity, R.id.tv_Layout);
        pick(activity, R.id.gv_CollageLayouts, 1);
        // The newly picked layout's own background view shows the same colour, so the choice
        // outlives the layout change.
        background = showing(activity, "Collage_3_2").getView().findViewById(R.id.iv_Background);
        assertEquals(0xffe53935, ((GradientDrawable) background.getDrawable()).getColor().getDefaultColor());
        click(activity, R.id.tv_Background);     // and a blurred photo picked after it stays in turn
        click(activity, R.id.tv_Blur);
        click(activity, R.id.img_Image3);
        click(activity, R.id.tv_Layout);
        pick(activity, R.id.gv_CollageLayouts, 2);
        background = showing(activity, "Collage_3_3").getView().findViewById(R.id.iv_Background);
        // The very bitmap object bitmap12x is shown, not a copy, so the later blur pick won over
        // the earlier colour.
        assertSame(activity.bitmap12x, ((BitmapDrawable) background.getDrawable()).getBitmap());
    }

    @Test
    public void aBlurredPhotoBecomesTheBackground() {
        for (int n : new int[]{3, 6}) {
            CollageEditingActivity activity = start(n);
            click(activity, R.id.tv_Background);
            click(activity, R.id.tv_Blur);
            // Blur swaps the background panel for adjustPanel2.
            assertEquals(View.VISIBLE, activity.adjustPanel2.getVisibility());
            assertEquals(View.GONE, activity.backgroundPanel.getVisibility());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.img_Select1).getVisibility());
            // Photo choosers appear only up to the photo count: img_Select6 shows with six photos
            // and is gone with three.
            assertEquals(n == 6 ? View.VISIBLE : View.GONE, activity.findViewById(R.id.img_Select6).getVisibility());
            assertNotNull(activity.bitmap12x); // the first photo is picked when the panel opens
            click(activity, n == 6 ? R.id.img_Select6 : R.id.img_Select2);
            // The chosen photo's ring gets a 3 px border: img_Select6 marks civColor12 and
            // img_Select2 marks civColor8. civColor7 stays at 0.
            assertEquals(3, (n == 6 ? activity.civColor12 : activity.civColor8).getBorderWidth());
            assertEquals(0, activity.civColor7.getBorderWidth());
            // img_Image3 puts bitmap12x on the background, and img_Image5 then replaces it with
            // bitmap25x.
            click(activity, R.id.img_Image3);
            ImageView background = showing(activity, "Collage_" + n + "_1").getView().findViewById(R.id.iv_Background);
            assertSame(activity.bitmap12x, ((BitmapDrawable) background.getDrawable()).getBitmap());
            click(activity, R.id.img_Image5);
            assertSame(activity.bitmap25x, ((BitmapDrawable) background.getDrawable()).getBitmap());
            // The 3 px border moves to civColor5, and civColor3 is left without one.
            assertEquals(3, activity.civColor5.getBorderWidth());
            assertEquals(0, activity.civColor3.getBorderWidth());
            // Going back restores the background panel and hides adjustPanel2.
            click(activity, R.id.Blur_Back);
            assertEquals(View.GONE, activity.adjustPanel2.getVisibility());
            assertEquals(View.VISIBLE, activity.backgroundPanel.getVisibility());
        }
    }

    @Test
    public void anEffectButtonFiltersEveryCellAndNoneClearsIt() {
        ImageView reference = new ImageView(RuntimeEnvironment.getApplication());
        // A detached ImageView with preset 12 applied directly gives the matrix every cell is
        // expected to carry.
        ImageEffects.applyPreset(reference, 12);
        for (int n : new int[]{2, 4}) {
            CollageEditingActivity activity = start(n);
            Fragment fragment = showing(activity, "Collage_" + n + "_1"); // 2_1 has no effect method, 4_1 has one
            click(activity, R.id.tv_Effects);
            LinearLayout row = activity.findViewById(R.id.ll_Effects);
            // The row holds 23 buttons. Button 12 applies preset 12, and button 0 removes any
            // effect.
            assertEquals(23, row.getChildCount());
            assertTrue(row.getChildAt(12).performClick());
            for (int k = 1; k <= n; k++) {
                // The matrices must match exactly, and each photo's entry in collageImages records
                // effect 12.
                assertArrayEquals(matrix(reference), matrix(cell(fragment, k)), 0f);
                assertEquals(12, CollageEditingActivity.collageImages.get(k - 1).effect);
            }
            assertTrue(row.getChildAt(0).performClick());
            for (int k = 1; k <= n; k++) {
                // No effect means no colour filter at all, not an identity matrix, and effect 0 is
                // recorded.
                assertNull(cell(fragment, k).getColorFilter());
                assertEquals(0, CollageEditingActivity.collageImages.get(k - 1).effect);
            }
        }
    }

    @Test
    public void saveWritesTheCollageIntoTheAlbumAndOpensTheFilterScreen() throws Exception {
        CollageEditingActivity activity = start(2);
        Fragment fragment = showing(activity, "Collage_2_1");
        // Waits as in AppFlowTest: up to 100 rounds of looper time plus real sleeps, until the
        // second cell holds its photo.
        for (int i = 0; i < 100 && !(cell(fragment, 2).getDrawable() instanceof BitmapDrawable); i++) {
            idle();
            Thread.sleep(20);
        }
        slide(activity, R.id.sb_Spacing, 20);   // a band round the layout, white on screen
        idle();
        click(activity, R.id.tv_Save);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FilterImageActivity.class.getName(), started.getComponent().getClassName());
        // The filter screen receives the saved file's path under "imageresult".
        File saved = new File(started.getStringExtra("imageresult"));
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Pictures/Photo Grid Collage1"),
                saved.getParentFile());
        // The name is "Image-" and a number, as a .jpg.
        assertTrue(saved.getName().matches("Image-\\d+\\.jpg"));
        Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
        View collage = activity.findViewById(R.id.fl_Collage);
        // The picture is saved at the collage view's own width.
        assertEquals(collage.getWidth(), picture.getWidth());
        // the second cell's photo (its blue right half) is in the picture at the cell's place
        int[] at = new int[2], origin = new int[2];
        cell(fragment, 2).getLocationInWindow(at);
        collage.getLocationInWindow(origin);
        // Window positions are subtracted to turn the cell's place into picture coordinates. The
        // sample is 4 px in from the cell's right edge and halfway down, inside the photo's blue
        // half.
        int pixel = picture.getPixel(at[0] - origin[0] + cell(fragment, 2).getWidth() - 4,
                at[1] - origin[1] + cell(fragment, 2).getHeight() / 2);
        // Blue above 200 and red below 60. The pixel's hex value is the failure message.
        assertTrue(Integer.toHexString(pixel), (pixel & 0xff) > 200 && (pixel >> 16 & 0xff) < 60);
        int band = picture.getPixel(2, 2);
        // (2,2) lies in the 10 px band that spacing 20 leaves round the layout, and it must come
        // out near white.
        assertTrue(Integer.toHexString(band), Color.red(band) > 245 && Color.green(band) > 245 && Color.blue(band) > 245);

        Delegate_MyCreationActivity album = Robolectric.buildActivity(Delegate_MyCreationActivity.class).setup().get();
        // The album screen's load_images fills the static MediaStore2.images list, and the new
        // file has to appear in it.
        album.load_images();
        assertTrue(unnamed.MediaStore2.images.contains(saved.getPath()));
    }

    @Test
    public void aRecreatedEditorShowsOneLayoutOnly() {
        ImagePickerActivity.selectedImageUris = new ArrayList<>(photos.subList(0, 3));
        ActivityController<CollageEditingActivity> controller = Robolectric.buildActivity(CollageEditingActivity.class).setup();
        // Grid positions 3 and 5 are picked before recreating, so fragments from earlier layouts
        // exist at the moment of recreation.
        pick(controller.get(), R.id.gv_CollageLayouts, 3);
        pick(controller.get(), R.id.gv_CollageLayouts, 5);
        controller.recreate();
        idle();
        // After recreation the container holds one child, and that child is the first three-photo
        // layout, not the last one picked.
        assertEquals(1, controller.get().frameContainer.getChildCount());
        showing(controller.get(), "Collage_3_1");
    }

    /** Every layout of every group takes every control through the listeners' dispatch. */
    @Test
    public void everyControlReachesEveryLayout() {
        // counts[n] is the number of layouts shown for n photos. Index 0 is unused, because n runs
        // from 1 to 9.
        int[] counts = {0, 19, 6, 14, 24, 16, 18, 8, 8, 8};
        Bitmap blurred = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        for (int n = 1; n <= 9; n++) {
            CollageEditingActivity activity = start(n);
            for (int position = 0; position < counts[n]; position++) {
                pick(activity, R.id.gv_CollageLayouts, position);
                Fragment fragment = showing(activity, "Collage_" + n + "_" + (position + 1));
                // Adding position % 2 makes each value differ from the previous layout's value, so
                // every setProgress call really changes the slider and reaches its listener.
                slide(activity, R.id.sb_Spacing, 20 + position % 2);
                slide(activity, R.id.sb_InnerMargin, 6 + position % 2);
                slide(activity, R.id.sb_Rotation, 30 + position % 2);
                slide(activity, R.id.sb_Corner, 40 + 4 * (position % 2));
                // Cycles through the first eight backgrounds.
                pick(activity, R.id.gv_Backgrounds, position % 8);
                ImageView background = fragment.getView().findViewById(R.id.iv_Background);
                assertNotNull(background.getDrawable());
                // The static entry points are called with the activity, so each layout's dispatch
                // for an image pick and a bitmap background is reached without opening the panel.
                CollageEditingActivity.applyImageToCollage(activity, 7);
                CollageEditingActivity.applyBitmapToCollage(activity, blurred);
                // The background shows exactly the bitmap passed in.
                assertSame(blurred, ((BitmapDrawable) background.getDrawable()).getBitmap());
                // The layout's tag is used as the failure message, so a failing assert names the
                // layout that broke.
                String at = "Collage_" + n + "_" + (position + 1);
                for (int k = 1; k <= n; k++) {
                    assertEquals(at, 6 + position % 2, cell(fragment, k).getPaddingLeft());
                    assertEquals(at, 30f + position % 2, cell(fragment, k).getRotation(), 0f);
                    assertNotNull(at, cell(fragment, k).getColorFilter());
                }
            }
        }
    }

    @Test
    public void aBlurStrengthDiffersFromItsSourceAndGrowsWithIt() {
        Bitmap source = BitmapFactory.decodeFile(photos.get(0).getPath());
        // The same source is blurred with radius 2 and with radius 6.
        Bitmap light = CollageEditingActivity.blurBitmap(RuntimeEnvironment.getApplication(), source, 2f);
        Bitmap strong = CollageEditingActivity.blurBitmap(RuntimeEnvironment.getApplication(), source, 6f);
        // (7,8) is in the last red column, right beside the blue half that starts at x = 8.
        assertEquals(0xffff0000, source.getPixel(7, 8));
        // Even the light blur changes that edge pixel.
        assertNotEquals(source.getPixel(7, 8), light.getPixel(7, 8));
        // At (6,8), 2 px from the blue half, the stronger blur gives a larger blue channel.
        assertTrue((light.getPixel(6, 8) & 0xff) < (strong.getPixel(6, 8) & 0xff)); // more blue spreads further
        assertEquals(0xffff0000, source.getPixel(7, 8)); // the source stays as it was
    }
}
