/*
 * Exercises ImagePickerActivity against Photos, a content provider that answers every media store
 * query with the same three DCIM paths. Each test builds a fresh picker with an empty "image_uris"
 * list and idles so the grid is loaded. Taps go through the grid's own item-click path. The
 * results are read back from the static selectedImageUris list, the count text, the selected-photo
 * strip, and the visibility of the slots and buttons. The tests cover sort order, toggling a
 * photo, removing from the strip, clearing all, the two-photo minimum and the nine-photo limit.
 */
package com.velriro.photocollageeditor.collagemaker.photocollage.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import androidx.recyclerview.widget.RecyclerView;
import imaginary.photogridcollage.Activity.CollageEditingActivity;
import imaginary.photogridcollage.multiselect.ImagePickerActivity;
import java.io.File;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import unnamed.SelectedPhotosAdapter;

@RunWith(RobolectricTestRunner.class)
public class ImagePickerActivityTest {

    /** The device's media store: three photos, answered in the order the query's sort asks for. */
    public static class Photos extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            String dir = Environment.getExternalStorageDirectory() + "/DCIM/";
            // Any sort order other than this exact string gives the oldest-first order.
            boolean newestFirst = "date_added DESC".equals(sortOrder);
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 0; i < 3; i++) {
                // Newest first, i runs 0, 1, 2 and the day runs 3, 2, 1. Otherwise the day runs 1,
                // 2, 3.
                int day = newestFirst ? 3 - i : i + 1;
                cursor.addRow(new Object[]{dir + "day" + day + ".jpg", 0});
            }
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private ImagePickerActivity picker;
    private GridView grid;

    @Before
    public void startFromHome() {
        // Registering under the media store authority routes the picker's media store queries to
        // Photos. It has to happen before the activity is built.
        Robolectric.buildContentProvider(Photos.class).create(MediaStore.AUTHORITY);
        // The picker starts from an empty list under "image_uris", that is, with nothing chosen
        // yet.
        Intent intent = new Intent().putParcelableArrayListExtra("image_uris", new ArrayList<Uri>());
        picker = Robolectric.buildActivity(ImagePickerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        grid = picker.findViewById(R.id.gallery_grid);
    }

    private void tap(int position) {
        // A fresh item view is built for the position, and the position also serves as the item
        // id, as the real grid would pass them for this adapter.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    private String pathAt(int position) {
        // Relies on the adapter's item turning into its file path through toString.
        return grid.getAdapter().getItem(position).toString();
    }

    @Test
    public void listsPhotosNewestFirstAndTapSelectsAndDeselects() {
        assertEquals(3, grid.getAdapter().getCount());
        // The first cell holds day3, so the picker asked for the newest-first order.
        assertTrue(pathAt(0).endsWith("day3.jpg"));
        tap(0);
        assertEquals(1, ImagePickerActivity.selectedImageUris.size());
        assertEquals("1", picker.totalCountText.getText().toString());
        // A selected photo's root1 frame gets a foreground. A newly built view already shows it,
        // so the adapter reads the selection while it binds.
        assertNotNull(((FrameLayout) grid.getAdapter().getView(0, null, grid).findViewById(R.id.root1)).getForeground());
        assertEquals(1, picker.selectedAdapter.getItemCount());
        assertEquals(View.VISIBLE, picker.imageSlot1.getVisibility());
        // One photo is not enough, so Next stays hidden while the count is below two.
        assertEquals(View.INVISIBLE, picker.nextButton.getVisibility());

        tap(1);
        assertEquals(View.VISIBLE, picker.nextButton.getVisibility());
        assertEquals(View.VISIBLE, picker.imageSlot2.getVisibility());
        assertEquals(View.GONE, picker.emptyText.getVisibility());

        // A second tap on the same photo deselects it. Only position 1's path is left, and the
        // count drops back to 1.
        tap(0);
        assertEquals(1, ImagePickerActivity.selectedImageUris.size());
        assertEquals(pathAt(1), ImagePickerActivity.selectedImageUris.get(0).toString());
        assertNull(((FrameLayout) grid.getAdapter().getView(0, null, grid).findViewById(R.id.root1)).getForeground());
        assertEquals("1", picker.totalCountText.getText().toString());
    }

    @Test
    public void stripClearRemovesOneAndDeleteAllClears() {
        tap(0);
        tap(1);
        tap(2);
        RecyclerView strip = picker.selectedPhotosList;
        // The holder is bound to strip position 1, which after three taps is the second photo
        // chosen, day2.
        SelectedPhotosAdapter.PhotoHolder holder = picker.selectedAdapter.createViewHolder(strip, 0);
        picker.selectedAdapter.bindViewHolder(holder, 1);
        holder.itemView.findViewById(R.id.iv_clear).performClick();
        assertEquals(2, ImagePickerActivity.selectedImageUris.size());
        // Removal keeps the order of the rest: day3 and then day1, the paths at grid positions 0
        // and 2.
        assertEquals(pathAt(2), ImagePickerActivity.selectedImageUris.get(1).toString());
        // With two photos left, the third slot is gone.
        assertEquals(View.GONE, picker.imageSlot3.getVisibility());

        picker.deleteAllButton.performClick();
        assertEquals(0, ImagePickerActivity.selectedImageUris.size());
        assertEquals(0, picker.selectedAdapter.getItemCount());
        assertEquals(View.INVISIBLE, picker.nextButton.getVisibility());
        assertEquals(View.VISIBLE, picker.noImageLayout.getVisibility());
    }

    @Test
    public void nextNeedsTwoPhotosThenOpensTheEditor() {
        tap(0);
        picker.nextButton.performClick();
        assertEquals("Atleast Select 2 or more Images..", ShadowToast.getTextOfLatestToast());
        // A refused Next starts nothing.
        assertNull(shadowOf(picker).getNextStartedActivity());

        tap(1);
        picker.nextButton.performClick();
        assertEquals(CollageEditingActivity.class.getName(),
                shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
        // After starting the editor, the picker closes itself.
        assertTrue(picker.isFinishing());
    }

    @Test
    public void aTenthPhotoIsRefused() {
        for (int i = 0; i < 9; i++) {
            // Nine URIs are put straight into the static list, so the tap would be a tenth photo.
            // It is refused, the list stays at nine, and the toast is the max_count_msg string
            // formatted with 9.
            ImagePickerActivity.selectedImageUris.add(Uri.parse(new File("/sdcard/p" + i + ".jpg").getPath()));
        }
        tap(0);
        assertEquals(9, ImagePickerActivity.selectedImageUris.size());
        assertEquals(picker.getString(R.string.max_count_msg, 9), ShadowToast.getTextOfLatestToast());
    }
}
