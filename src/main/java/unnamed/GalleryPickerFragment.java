/*
 * Shows the device's images newest first in a grid, lets the user tick up to nine, and mirrors
 * each new pick into the host ImagePickerActivity. onCreateView queries MediaStore for file paths,
 * wraps them as Uris in GalleryAdapter, and stores the host activity and the adapter in static
 * fields that the click listener and getView read. Selection lives in the activity's static
 * selectedImageUris: getView marks any Uri found there, and a tap removes it through removeImage,
 * or adds it, updates the counter and selected strip, and loads it into the collage slot matching
 * the new count. Each tap ends by refreshing the grid so the marks follow the selection.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.velriro.photocollageeditor.collagemaker.photocollage.photoeditor.R;

import imaginary.photogridcollage.multiselect.ImagePickerActivity;
import imaginary.photogridcollage.multiselect.view.CustomSquareFrameLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GalleryPickerFragment extends Fragment {

    /**
     * Host activity shared by every instance and by the click listener; it is set in onCreateView
     * and read in getView, so getView needs onCreateView to have run first.
     */
    public static ImagePickerActivity pickerActivity;
    /**
     * Adapter built in the latest onCreateView; the click listener reads items and calls
     * notifyDataSetChanged through this field, not through a fragment instance.
     */
    public static GalleryAdapter adapter;

    /**
     * Caches the square root layout and the thumbnail view of one grid cell, plus the Uri last
     * loaded into it, so a recycled cell skips findViewById and repeat loads.
     */
    public class ThumbnailHolder {
        /**
         * Null until the first load; getView compares it with the cell's new item to decide
         * whether a new image request is needed.
         */
        public Uri uri;
        public CustomSquareFrameLayout rootLayout;
        public ImageView thumbnail;

        public ThumbnailHolder(View view) {
            rootLayout = view.findViewById(R.id.root1);
            thumbnail = view.findViewById(R.id.thumbnail_image);
        }
    }

    /**
     * Lists image Uris for the grid; the default getView that would use resource id 0 is
     * overridden, so each cell is built here instead.
     */
    public class GalleryAdapter extends ArrayAdapter<Uri> {
        public Context context;

        public GalleryAdapter(Context context, List<Uri> list) {
            super(context, 0, list);
            this.context = context;
        }

        /**
         * Binds one grid cell: it reuses or inflates the cell, sets a check mark foreground when
         * the item is selected, and loads the thumbnail only when the cell now shows a different
         * Uri.
         */
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ThumbnailHolder imageBinder;
            // A null view means there is no recycled cell, so a new one is inflated and its holder
            // stored as the tag, which the else branch reads back on reuse.
            if (view == null) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.picker_grid_item_gallery_thumbnail, null);
                imageBinder = new ThumbnailHolder(view);
                view.setTag(imageBinder);
            } else {
                imageBinder = (ThumbnailHolder) view.getTag();
            }
            Uri item = getItem(i);
            // The getClass result is unused; the call throws NullPointerException when
            // pickerActivity has not been set, before the static selection set is read.
            ImagePickerActivity imagePickerActivity = pickerActivity;
            imagePickerActivity.getClass();
            boolean contains = ImagePickerActivity.selectedImageUris.contains(item);
            CustomSquareFrameLayout customSquareFrameLayout = imageBinder.rootLayout;
            // instanceof is false for a null rootLayout, so a cell without root1 gets no mark
            // instead of failing.
            if (customSquareFrameLayout instanceof FrameLayout) {
                Object obj = null;
                // A selected item gets the right drawable as foreground; an unselected one gets
                // null, which clears any mark left from the Uri the recycled cell showed before.
                // getResources needs the fragment to be attached.
                if (contains) {
                    obj = GalleryPickerFragment.this.getResources().getDrawable(R.drawable.right, null);
                }
                customSquareFrameLayout.setForeground((Drawable) obj);
            }
            // Example: a recycled cell that last loaded Uri A and now gets A skips the request;
            // given B, it starts a Picasso load and records B. The Uri text is a file path from
            // the _data column, so it is wrapped in a File for loading.
            Uri uri = imageBinder.uri;
            if (uri == null || !uri.equals(item)) {
                Picasso.with(context).load(new File(item.toString())).into(imageBinder.thumbnail);
                imageBinder.uri = item;
            }
            return view;
        }
    }

    /**
     * Builds the grid, reads image paths once per call, and wires the click listener; every row is
     * read on the calling thread before the view is returned.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.picker_fragment_gallery, viewGroup, false);
        GridView gridView = inflate.findViewById(R.id.gallery_grid);
        // The host must be an ImagePickerActivity or this cast throws ClassCastException; activity
        // and context below are the same host under different types.
        pickerActivity = (ImagePickerActivity) getActivity();
        FragmentActivity activity = getActivity();
        Context context = getActivity();
        List<Uri> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Only the _data path is read from each row, and date_added DESC puts the newest
            // images first. With no selection, every row under the external images Uri is
            // returned.
            cursor = context.getApplicationContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "orientation"}, null, null, "date_added DESC");
            // If query returns null, moveToNext throws NullPointerException, which the outer catch
            // logs, leaving an empty grid.
            while (cursor.moveToNext()) {
                try {
                    list.add(Uri.parse(cursor.getString(cursor.getColumnIndex("_data"))));
                } catch (Exception e) {
                    e.printStackTrace();
                    // a row that can't be read ends the loading; what was read so far is shown
                    break;
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        } finally {
            // The cursor is closed on every path, including after a break or a caught exception;
            // the null check covers a failed query.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        // After a failure the list may be empty or partial; the adapter shows whatever was read.
        GalleryAdapter galleryAdapter = new GalleryAdapter(activity, list);
        adapter = galleryAdapter;
        gridView.setAdapter(galleryAdapter);
        // Each tap toggles the tapped Uri: it is removed when already selected, a message is shown
        // at nine selections, and otherwise it is added and the collage updated; every path that
        // returns from here refreshes the grid.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Uri uri = GalleryPickerFragment.adapter.getItem(position);
                // selectedImageUris is static, so reading it through the instance and through the
                // class reaches the same collection.
                if (GalleryPickerFragment.pickerActivity.selectedImageUris.contains(uri)) {
                    GalleryPickerFragment.pickerActivity.removeImage(uri);
                } else if (ImagePickerActivity.selectedImageUris.size() == 9) {
                    // The max_count_msg text is formatted with 9 and shown with duration 0, which
                    // is Toast.LENGTH_SHORT.
                    Toast.makeText(GalleryPickerFragment.pickerActivity, String.format(GalleryPickerFragment.pickerActivity.getResources().getString(R.string.max_count_msg), 9), 0).show();
                } else {
                    ImagePickerActivity imagePickerActivity = GalleryPickerFragment.pickerActivity;
                    imagePickerActivity.getClass();
                    // The new Uri is added first, then the whole set is pushed to selectedAdapter
                    // so the strip holds the new item before the scroll below.
                    ImagePickerActivity.selectedImageUris.add(uri);
                    imagePickerActivity.selectedAdapter.setItems(ImagePickerActivity.selectedImageUris);
                    // The delete-all drawable, the delete-all and next buttons, and hiding the
                    // empty text are handled only from the second selection on; a first pick
                    // leaves them as they were.
                    if (ImagePickerActivity.selectedImageUris.size() >= 2) {
                        CollageUtils.setDrawable(imagePickerActivity, R.drawable.collage_remove_enable, imagePickerActivity.deleteAllButton);
                        imagePickerActivity.deleteAllButton.setVisibility(View.VISIBLE);
                        imagePickerActivity.nextButton.setVisibility(View.VISIBLE);
                        imagePickerActivity.emptyText.setVisibility(View.GONE);
                    }
                    // Scrolls to the last position, where the new item sits after setItems.
                    imagePickerActivity.selectedPhotosList.smoothScrollToPosition(imagePickerActivity.selectedAdapter.getItemCount() - 1);
                    // selectedCount mirrors the set size after the add, and the counter text shows
                    // it.
                    ImagePickerActivity.selectedCount = ImagePickerActivity.selectedImageUris.size();
                    imagePickerActivity.totalCountText.setText(CollageUtils.newStringBuilder("").append(ImagePickerActivity.selectedCount).toString());
                    RequestCreator imageRequestBuilder;
                    ImageView imageView;
                    // The layout follows the new count n: collage1Layout alone for 1 to 3,
                    // collage1Layout and collage2Layout for 4 to 6, and all three for 7 to 9.
                    // Slots 1 to n are shown and the rest up to slot 8 are hidden. The new image
                    // goes into slot n. Slot 9 is passed to startLoad with View.GONE below nine
                    // selections and with View.VISIBLE at nine.
                    // Example: the fifth pick shows two collage layouts and slots 1 to 5, and
                    // loads into imageSlot5.
                    if (ImagePickerActivity.selectedImageUris.size() == 1) {
                        // Unlike branches 2 to 9, this one does not set the delete-all drawable;
                        // with a single selection, nothing in this listener sets it.
                        imagePickerActivity.noImageLayout.setVisibility(View.GONE);
                        imagePickerActivity.collage1Layout.setVisibility(View.VISIBLE);
                        imagePickerActivity.collage2Layout.setVisibility(View.GONE);
                        imagePickerActivity.collage3Layout.setVisibility(View.GONE);
                        imagePickerActivity.imageSlot1.setVisibility(View.VISIBLE);
                        imagePickerActivity.imageSlot2.setVisibility(View.GONE);
                        imagePickerActivity.imageSlot3.setVisibility(View.GONE);
                        imagePickerActivity.imageSlot4.setVisibility(View.GONE);
                        imagePickerActivity.imageSlot5.setVisibility(View.GONE);
                        imagePickerActivity.imageSlot6.setVisibility(View.GONE);
                        imagePickerActivity.imageSlot7.setVisibility(View.GONE);
                        imagePickerActivity.imageSlot8.setVisibility(View.GONE);
                        // Every branch builds its request from startLoad on imageSlot9 and loads
                        // the new file; the slot held in imageView gets the image at the end.
                        imageRequestBuilder = CollageUtils.startLoad(imagePickerActivity.imageSlot9, View.GONE, imagePickerActivity).load(new File(uri.toString()));
                        imageView = imagePickerActivity.imageSlot1;
                    } else if (ImagePickerActivity.selectedImageUris.size() == 2) {
                        CollageUtils.setDrawable(imagePickerActivity, R.drawable.collage_remove_enable, imagePickerActivity.deleteAllButton);
                        imagePickerActivity.noImageLayout.setVisibility(View.GONE);
                        imagePickerActivity.collage1Layout.setVisibility(View.VISIBLE);
                        imagePickerActivity.collage2Layout.setVisibility(View.GONE);
                        imagePickerActivity.collage3Layout.setVisibility(View.GONE);
                        imagePickerActivity.imageSlot1.setVisibility(View.VISIBLE);
                        imagePickerActivity.imageSlot2.setVisibility(View.VISIBLE);
                        imagePickerActivity.imageSlot3.setVisibility(View.GONE);
                        imagePickerActivity.imageSlot4.setVisibility(View.GONE);
                        imagePickerActivity.imageSlot5.setVisibility(View.GONE);
                        imagePickerActivity.imageSlot6.setVisibility(View.GONE);
                        imagePickerActivity.imageSlot7.setVisibility(View.GONE);
                        imagePickerActivity.imageSlot8.setVisibility(View.GONE);
                        imageRequestBuilder = CollageUtils.startLoad(imagePickerActivity.imageSlot9, View.GONE, imagePickerActivity).load(new File(uri.toString()));
                        imageView = imagePickerActivity.imageSlot2;
                    } else if (ImagePickerActivity.selectedImageUris.size() == 3) {
                        CollageUtils.setDrawable(imagePickerActivity, R.drawable.collage_remove_enable, imagePickerActivity.deleteAllButton);
                        imagePickerActivity.noImageLayout.setVisibility(View.GONE);
                        imagePickerActivity.collage1Layout.setVisibility(View.VISIBLE);
                        imagePickerActivity.collage2Layout.setVisibility(View.GONE);
                        imagePickerActivity.collage3Layout.setVisibility(View.GONE);
                        imagePickerActivity.imageSlot1.setVisibility(View.VISIBLE);
                        imagePickerActivity.imageSlot2.setVisibility(View.VISIBLE);
                        imagePickerActivity.imageSlot3.setVisibility(View.VISIBLE);
                        imagePickerActivity.imageSlot4.setVisibility(View.GONE);
                        imagePickerActivity.imageSlot5.setVisibility(View.GONE);
                        imagePickerActivity.imageSlot6.setVisibility(View.GONE);
                        imagePickerActivity.imageSlot7.setVisibility(View.GONE);
                        imagePickerActivity.imageSlot8.setVisibility(View.GONE);
                        imageRequestBuilder = CollageUtils.startLoad(imagePickerActivity.imageSlot9, View.GONE, imagePickerActivity).load(new File(uri.toString()));
                        imageView = imagePickerActivity.imageSlot3;
                    } else if (ImagePickerActivity.selectedImageUris.size() == 4) {
                        CollageUtils.setDrawable(imagePickerActivity, R.drawable.collage_remove_enable, imagePickerActivity.deleteAllButton);
                        imagePickerActivity.noImageLayout.setVisibility(View.GONE);
                        imagePickerActivity.collage1Layout.setVisibility(View.VISIBLE);
                        imagePickerActivity.collage2Layout.setVisibility(View.VISIBLE);
                        imagePickerActivity.collage3Layout.setVisibility(View.GONE);
                        imagePickerActivity.imageSlot1.setVisibility(View.VISIBLE);
                        imagePickerActivity.imageSlot2.setVisibility(View.VISIBLE);
                        imagePickerActivity.imageSlot3.setVisibility(View.VISIBLE);
                        imagePickerActivity.imageSlot4.setVisibility(View.VISIBLE);
                        imagePickerActivity.imageSlot5.setVisibility(View.GONE);
                        imagePickerActivity.imageSlot6.setVisibility(View.GONE);
                        imagePickerActivity.imageSlot7.setVisibility(View.GONE);
                        imagePickerActivity.imageSlot8.setVisibility(View.GONE);
                        imageRequestBuilder = CollageUtils.startLoad(imagePickerActivity.imageSlot9, View.GONE, imagePickerActivity).load(new File(uri.toString()));
                        imageView = imagePickerActivity.imageSlot4;
                    } else if (ImagePickerActivity.selectedImageUris.size() == 5) {
                        CollageUtils.setDrawable(imagePickerActivity, R.drawable.collage_remove_enable, imagePickerActivity.deleteAllButton);
                        imagePickerActivity.noImageLayout.setVisibility(View.GONE);
                        imagePickerActivity.collage1Layout.setVisibility(View.VISIBLE);
                        imagePickerActivity.collage2Layout.setVisibility(View.VISIBLE);
                        imagePickerActivity.collage3Layout.setVisibility(View.GONE);
                        imagePickerActivity.imageSlot1.setVisibility(View.VISIBLE);
                        imagePickerActivity.imageSlot2.setVisibility(View.VISIBLE);
                        imagePickerActivity.imageSlot3.setVisibility(View.VISIBLE);
                        imagePickerActivity.imageSlot4.setVisibility(View.VISIBLE);
                        imagePickerActivity.imageSlot5.setVisibility(View.VISIBLE);
                        imagePickerActivity.imageSlot6.setVisibility(View.GONE);
                        imagePickerActivity.imageSlot7.setVisibility(View.GONE);
                        imagePickerActivity.imageSlot8.setVisibility(View.GONE);
                        imageRequestBuilder = CollageUtils.startLoad(imagePickerActivity.imageSlot9, View.GONE, imagePickerActivity).load(new File(uri.toString()));
                        imageView = imagePickerActivity.imageSlot5;
                    } else if (ImagePickerActivity.selectedImageUris.size() == 6) {
                        CollageUtils.setDrawable(imagePickerActivity, R.drawable.collage_remove_enable, imagePickerActivity.deleteAllButton);
                        imagePickerActivity.noImageLayout.setVisibility(View.GONE);
                        imagePickerActivity.collage1Layout.setVisibility(View.VISIBLE);
                        imagePickerActivity.collage2Layout.setVisibility(View.VISIBLE);
                        imagePickerActivity.collage3Layout.setVisibility(View.GONE);
                        imagePickerActivity.imageSlot1.setVisibility(View.VISIBLE);
                        imagePickerActivity.imageSlot2.setVisibility(View.VISIBLE);
                        imagePickerActivity.imageSlot3.setVisibility(View.VISIBLE);
                        imagePickerActivity.imageSlot4.setVisibility(View.VISIBLE);
                        imagePickerActivity.imageSlot5.setVisibility(View.VISIBLE);
                        imagePickerActivity.imageSlot6.setVisibility(View.VISIBLE);
                        imagePickerActivity.imageSlot7.setVisibility(View.GONE);
                        imagePickerActivity.imageSlot8.setVisibility(View.GONE);
                        imageRequestBuilder = CollageUtils.startLoad(imagePickerActivity.imageSlot9, View.GONE, imagePickerActivity).load(new File(uri.toString()));
                        imageView = imagePickerActivity.imageSlot6;
                    } else if (ImagePickerActivity.selectedImageUris.size() == 7) {
                        CollageUtils.setDrawable(imagePickerActivity, R.drawable.collage_remove_enable, imagePickerActivity.deleteAllButton);
                        imagePickerActivity.noImageLayout.setVisibility(View.GONE);
                        imagePickerActivity.collage1Layout.setVisibility(View.VISIBLE);
                        imagePickerActivity.collage2Layout.setVisibility(View.VISIBLE);
                        imagePickerActivity.collage3Layout.setVisibility(View.VISIBLE);
                        imagePickerActivity.imageSlot1.setVisibility(View.VISIBLE);
                        imagePickerActivity.imageSlot2.setVisibility(View.VISIBLE);
                        imagePickerActivity.imageSlot3.setVisibility(View.VISIBLE);
                        imagePickerActivity.imageSlot4.setVisibility(View.VISIBLE);
                        imagePickerActivity.imageSlot5.setVisibility(View.VISIBLE);
                        imagePickerActivity.imageSlot6.setVisibility(View.VISIBLE);
                        imagePickerActivity.imageSlot7.setVisibility(View.VISIBLE);
                        imagePickerActivity.imageSlot8.setVisibility(View.GONE);
                        imageRequestBuilder = CollageUtils.startLoad(imagePickerActivity.imageSlot9, View.GONE, imagePickerActivity).load(new File(uri.toString()));
                        imageView = imagePickerActivity.imageSlot7;
                    } else if (ImagePickerActivity.selectedImageUris.size() == 8) {
                        CollageUtils.setDrawable(imagePickerActivity, R.drawable.collage_remove_enable, imagePickerActivity.deleteAllButton);
                        imagePickerActivity.noImageLayout.setVisibility(View.GONE);
                        imagePickerActivity.collage1Layout.setVisibility(View.VISIBLE);
                        imagePickerActivity.collage2Layout.setVisibility(View.VISIBLE);
                        imagePickerActivity.collage3Layout.setVisibility(View.VISIBLE);
                        imagePickerActivity.imageSlot1.setVisibility(View.VISIBLE);
                        imagePickerActivity.imageSlot2.setVisibility(View.VISIBLE);
                        imagePickerActivity.imageSlot3.setVisibility(View.VISIBLE);
                        imagePickerActivity.imageSlot4.setVisibility(View.VISIBLE);
                        imagePickerActivity.imageSlot5.setVisibility(View.VISIBLE);
                        imagePickerActivity.imageSlot6.setVisibility(View.VISIBLE);
                        imagePickerActivity.imageSlot7.setVisibility(View.VISIBLE);
                        imagePickerActivity.imageSlot8.setVisibility(View.VISIBLE);
                        imageRequestBuilder = CollageUtils.startLoad(imagePickerActivity.imageSlot9, View.GONE, imagePickerActivity).load(new File(uri.toString()));
                        imageView = imagePickerActivity.imageSlot8;
                    } else {
                        // Counts outside 1 to 9 load nothing: the grid is refreshed and the
                        // listener returns before any slot changes.
                        if (ImagePickerActivity.selectedImageUris.size() != 9) {
                            GalleryPickerFragment.adapter.notifyDataSetChanged();
                            return;
                        }
                        CollageUtils.setDrawable(imagePickerActivity, R.drawable.collage_remove_enable, imagePickerActivity.deleteAllButton);
                        imagePickerActivity.noImageLayout.setVisibility(View.GONE);
                        imagePickerActivity.collage1Layout.setVisibility(View.VISIBLE);
                        imagePickerActivity.collage2Layout.setVisibility(View.VISIBLE);
                        imagePickerActivity.collage3Layout.setVisibility(View.VISIBLE);
                        imagePickerActivity.imageSlot1.setVisibility(View.VISIBLE);
                        imagePickerActivity.imageSlot2.setVisibility(View.VISIBLE);
                        imagePickerActivity.imageSlot3.setVisibility(View.VISIBLE);
                        imagePickerActivity.imageSlot4.setVisibility(View.VISIBLE);
                        imagePickerActivity.imageSlot5.setVisibility(View.VISIBLE);
                        imagePickerActivity.imageSlot6.setVisibility(View.VISIBLE);
                        imagePickerActivity.imageSlot7.setVisibility(View.VISIBLE);
                        imagePickerActivity.imageSlot8.setVisibility(View.VISIBLE);
                        // Only at nine is startLoad given View.VISIBLE for imageSlot9, which is
                        // also the slot the ninth image goes into.
                        imageRequestBuilder = CollageUtils.startLoad(imagePickerActivity.imageSlot9, View.VISIBLE, imagePickerActivity).load(new File(uri.toString()));
                        imageView = imagePickerActivity.imageSlot9;
                    }
                    // Starts the load into the slot picked by the count, for example imageSlot3
                    // after the third pick.
                    imageRequestBuilder.into(imageView);
                }
                // Redraws the grid so getView reads the selection again and moves the check marks
                // after a removal, an add or the limit message.
                GalleryPickerFragment.adapter.notifyDataSetChanged();
            }
        });
        return inflate;
    }
}
