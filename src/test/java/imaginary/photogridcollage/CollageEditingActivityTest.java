/*
 * Each test writes nine small single-colour PNGs, puts the first n of their paths into
 * ImagePickerActivity.selectedImageUris, and only then builds CollageEditingActivity. A cell's
 * photo is identified two ways: by the colour of a pixel, since each photo has its own colour, and
 * by the cell's tag, which must equal that photo's Uri. Layout changes go through item clicks on
 * the layout grid. Photo swaps go through a long press followed by a drag that is sent into the
 * window's view root by reflection. The activity's static fields carry state between the test and
 * the activity, so start must run before any fragment is looked up.
 */
package imaginary.photogridcollage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipDescription;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.DragEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import com.velriro.photocollageeditor.collagemaker.photocollage.photoeditor.R;
import imaginary.photogridcollage.Activity.CollageEditingActivity;
import imaginary.photogridcollage.Fragment.Collage_2_1;
import imaginary.photogridcollage.Fragment.Collage_4_1;
import imaginary.photogridcollage.multiselect.ImagePickerActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The collage editor as the picker's Next starts it: the static selection, no extras. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageEditingActivityTest {
    /**
     * One colour per photo, in selection order: photo i is filled with COLOURS[i], so a cell's
     * pixel colour tells which photo it shows.
     */
    private static final int[] COLOURS = {0xffff0000, 0xff00ff00, 0xff0000ff, 0xffffff00, 0xffff00ff,
            0xff00ffff, 0xff804020, 0xff208040, 0xff402080};
    /**
     * Cell view ids in cell order; cell k of any layout is CELLS[k - 1], so the helpers expect
     * every layout fragment to use these ids for its first n cells.
     */
    private static final int[] CELLS = {R.id.iv_Image1, R.id.iv_Image2, R.id.iv_Image3, R.id.iv_Image4,
            R.id.iv_Image5, R.id.iv_Image6, R.id.iv_Image7, R.id.iv_Image8, R.id.iv_Image9};
    /**
     * Uris of the written photos, where index i is photo i; JUnit builds a new test instance per
     * test, so each test starts with nine fresh entries.
     */
    private final ArrayList<Uri> photos = new ArrayList<>();

    @Before
    public void writePhotos() throws Exception {
        // All nine are written even when a test uses fewer, so start can take any prefix up to
        // nine.
        for (int i = 0; i < 9; i++) {
            File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo" + i + ".png");
            // 8 by 6 is a 4:3 photo, and photoColour checks that this ratio survives loading: 8 *
            // 3 = 6 * 4 = 24.
            Bitmap bitmap = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(COLOURS[i]);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            photos.add(Uri.parse(file.getPath())); // scheme-less file paths, as the picker keeps them
        }
    }

    private CollageEditingActivity start(int n) {
        // The activity reads its photos from this static list, not from the intent, so it must be
        // set before the build; the copy holds the first n photos in order.
        ImagePickerActivity.selectedImageUris = new ArrayList<>(photos.subList(0, n));
        // setup drives the activity through create, start and resume and makes it visible, so the
        // first layout fragment's view exists on return.
        return Robolectric.buildActivity(CollageEditingActivity.class).setup().get();
    }

    private static ImageView cell(Fragment fragment, int k) {
        // k is one-based, so k = 1 reads CELLS[0]; getView is non-null only once the fragment's
        // view has been created.
        return fragment.getView().findViewById(CELLS[k - 1]);
    }

    /** The colour of the photo the cell shows, once Picasso has put it there. */
    private static int photoColour(ImageView cell) throws InterruptedException {
        // Polls up to 100 times. Each pass advances the main looper by 100 ms and sleeps 20 ms so
        // background loading can finish. A BitmapDrawable marks the loaded photo; before that the
        // cell holds something else, as the two-photo case checks.
        for (int i = 0; i < 100 && !(cell.getDrawable() instanceof BitmapDrawable); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        Bitmap shown = ((BitmapDrawable) cell.getDrawable()).getBitmap();
        assertEquals(shown.getWidth() * 3, shown.getHeight() * 4); // the photo keeps its proportions
        // The top-left pixel is enough because every photo is one solid colour.
        return shown.getPixel(0, 0);
    }

    private void assertCellsShowPhotos(Fragment fragment, int n) throws InterruptedException {
        // Cell k must show photo k - 1 both by colour and by tag, so any reordering of photos
        // between cells fails here.
        for (int k = 1; k <= n; k++) {
            assertEquals(COLOURS[k - 1], photoColour(cell(fragment, k)));
            assertEquals(photos.get(k - 1), cell(fragment, k).getTag());
        }
    }

    private static void tapLayout(CollageEditingActivity activity, int position) {
        GridView list = activity.findViewById(R.id.gv_CollageLayouts);
        // position indexes the adapter, and getChildAt(position) expects that item's view to be
        // laid out in the grid.
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        // Idling runs whatever the click posted, including the fragment change, so the new
        // fragment can be found afterwards.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drops the drag the last long press started onto target, through the window as a real drag. */
    private static void drop(View target) throws Exception {
        // ViewRootImpl and dispatchDragEvent are hidden, so they are reached by reflection; going
        // through the root lets the window's own hit test choose the view under the point.
        Object root = View.class.getMethod("getViewRootImpl").invoke(target);
        Method dispatch = root.getClass().getMethod("dispatchDragEvent", DragEvent.class);
        Method obtain = null;
        // DragEvent.obtain is hidden and overloaded, so the twelve-parameter form is picked by
        // parameter count.
        for (Method m : DragEvent.class.getDeclaredMethods()) {
            if (m.getName().equals("obtain") && m.getParameterCount() == 12) obtain = m;
        }
        int[] at = new int[2];
        // The drop point is one pixel inside target's top-left corner in window coordinates, so
        // the root routes it to target and not to a neighbour.
        target.getLocationInWindow(at);
        ClipDescription clip = new ClipDescription("", new String[]{"text/plain"});
        // STARTED lets views accept the drag before DROP arrives, and the main looper is drained
        // after each event.
        for (int action : new int[]{DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DROP}) {
            dispatch.invoke(root, obtain.invoke(null, action, at[0] + 1f, at[1] + 1f, 0f, 0f, 0, null, clip,
                    null, null, null, false));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void showsTheGroupsFirstLayoutWithEveryPhoto() throws Exception {
        // Every n from 2 to 9 gets a fresh activity, which must use fragment tag Collage_n_1, set
        // collageType to n and hold n entries in collageImages.
        for (int n = 2; n <= 9; n++) {
            CollageEditingActivity activity = start(n);
            Fragment fragment = activity.getFragmentManager().findFragmentByTag("Collage_" + n + "_1");
            assertNotNull(fragment);
            assertEquals(n, activity.collageType);
            assertEquals(n, CollageEditingActivity.collageImages.size());
            // This must run before photoColour idles the looper, since idling lets the photo
            // replace what the cell first shows.
            if (n == 2) {
                assertFalse(cell(fragment, 1).getDrawable() instanceof BitmapDrawable); // ic_add while loading
            }
            assertCellsShowPhotos(fragment, n);
        }
    }

    @Test
    public void aTapInTheLayoutListSwapsInAnotherLayoutWithTheSamePhotos() throws Exception {
        CollageEditingActivity activity = start(4);
        // Position 2 is the third layout in the list, so the new fragment's tag ends in _3.
        tapLayout(activity, 2);
        Fragment fragment = activity.getFragmentManager().findFragmentByTag("Collage_4_3");
        assertEquals(42, activity.collageType);
        // A single child shows that the old layout's view was replaced rather than kept underneath
        // the new one.
        assertEquals(1, activity.frameContainer.getChildCount());
        assertSame(fragment.getView(), activity.frameContainer.getChildAt(0));
        assertCellsShowPhotos(fragment, 4);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY) // the drag shadow needs no real surface here
    public void longPressOnOneCellAndDropOnAnotherSwapsPhotosAndTags() throws Exception {
        CollageEditingActivity activity = start(3);
        Fragment fragment = activity.getFragmentManager().findFragmentByTag("Collage_3_1");
        // Waiting on cells 1 and 3 first makes the drawables captured next the loaded photos, not
        // what the cells show while loading.
        photoColour(cell(fragment, 1));
        photoColour(cell(fragment, 3));
        Drawable first = cell(fragment, 1).getDrawable(), third = cell(fragment, 3).getDrawable();
        // performLongClick returns true only when a long-click listener handled it; here that
        // listener starts the drag that drop then completes.
        assertTrue(cell(fragment, 1).performLongClick());
        drop(cell(fragment, 3));
        // assertSame shows the drawables themselves trade places without being reloaded; the tags
        // move with them and cell 2 keeps its own.
        assertSame(third, cell(fragment, 1).getDrawable());
        assertSame(first, cell(fragment, 3).getDrawable());
        assertEquals(photos.get(2), cell(fragment, 1).getTag());
        assertEquals(photos.get(0), cell(fragment, 3).getTag());
        assertEquals(photos.get(1), cell(fragment, 2).getTag());
        // the next layout keeps the swap
        tapLayout(activity, 1);
        Fragment next = activity.getFragmentManager().findFragmentByTag("Collage_3_2");
        assertEquals(photos.get(2), cell(next, 1).getTag());
        assertEquals(photos.get(0), cell(next, 3).getTag());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void dropOnTheDraggedCellItselfChangesNothing() throws Exception {
        // Dropping on the cell the drag started from must leave both its drawable and its tag as
        // they were.
        Fragment fragment = start(2).getFragmentManager().findFragmentByTag("Collage_2_1");
        photoColour(cell(fragment, 2));
        Drawable second = cell(fragment, 2).getDrawable();
        assertTrue(cell(fragment, 2).performLongClick());
        drop(cell(fragment, 2));
        assertSame(second, cell(fragment, 2).getDrawable());
        assertEquals(photos.get(1), cell(fragment, 2).getTag());
    }

    @Test
    public void layoutCodesOfEachGroupsFirstAndLastLayout() {
        // Indexed by photo count, with index 0 unused since n starts at 1; each entry is the
        // collageType expected after tapping that group's last layout.
        int[] lastCodes = {0, 118, 25, 313, 423, 515, 617, 77, 87, 97};
        for (int n = 1; n <= 9; n++) {
            CollageEditingActivity activity = start(n);
            assertEquals(n, activity.collageType);
            assertNotNull(activity.getFragmentManager().findFragmentByTag("Collage_" + n + "_1"));
            // The adapter count is the number of layouts for n photos, so the last one's fragment
            // tag ends in that count.
            int last = activity.adapterStickers.getCount() - 1;
            tapLayout(activity, last);
            assertEquals(lastCodes[n], activity.collageType);
            assertNotNull(activity.getFragmentManager().findFragmentByTag("Collage_" + n + "_" + (last + 1)));
        }
    }

    @Test
    public void anEffectTintsEveryCellAndItsClearRemovesIt() throws Exception {
        Collage_4_1 fragment = (Collage_4_1) start(4).getFragmentManager().findFragmentByTag("Collage_4_1");
        assertCellsShowPhotos(fragment, 4);
        // Effect 1 must turn each cell's drawn centre pixel grey, with equal red, green and blue.
        // Effect 0 must then drop the filter and bring back the exact photo colour.
        fragment.applyEffect(1);
        for (int k = 1; k <= 4; k++) {
            int shown = drawn(cell(fragment, k));
            assertTrue(((shown >> 16) & 0xff) == (shown & 0xff) && ((shown >> 8) & 0xff) == (shown & 0xff));
        }
        fragment.applyEffect(0);
        for (int k = 1; k <= 4; k++) {
            assertNull(cell(fragment, k).getColorFilter());
            assertEquals(COLOURS[k - 1], drawn(cell(fragment, k)));
        }
    }

    /** The colour at the cell's centre as it is drawn, colour filter included. */
    private static int drawn(ImageView cell) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // Picasso's fade-in
        // Drawing the view into a fresh bitmap applies its colour filter, which the drawable's own
        // bitmap would not show.
        Bitmap bitmap = Bitmap.createBitmap(cell.getWidth(), cell.getHeight(), Bitmap.Config.ARGB_8888);
        cell.draw(new Canvas(bitmap));
        return bitmap.getPixel(cell.getWidth() / 2, cell.getHeight() / 2);
    }

    @Test
    public void anEditedSecondPhotoResetsTheSecondRecord() throws Exception {
        Collage_2_1 fragment = (Collage_2_1) start(2).getFragmentManager().findFragmentByTag("Collage_2_1");
        // This stages state for slot 1: a record keyed img2 with effect 7, a saved path, a new
        // output Uri and the edited flag. After the result with code 20 and RESULT_OK, cell 2 must
        // show outputUri and slot 1's effect must be 0 with its key kept. Slot 0 must be
        // untouched, and the path and flag must be cleared.
        CollageEditingActivity.collageImages.set(1, new unnamed.ImageSlot("img2", 7));
        CollageEditingActivity.savedImagePath = "img2";
        CollageEditingActivity.outputUri = photos.get(5);
        CollageEditingActivity.isImageEdited = true;
        fragment.onActivityResult(20, Activity.RESULT_OK, null);
        assertEquals(photos.get(5), cell(fragment, 2).getTag());
        assertEquals("img2", CollageEditingActivity.collageImages.get(1).key);
        assertEquals(0, CollageEditingActivity.collageImages.get(1).effect);
        assertEquals("img1", CollageEditingActivity.collageImages.get(0).key);
        assertEquals("", CollageEditingActivity.savedImagePath);
        assertFalse(CollageEditingActivity.isImageEdited);
    }
}
