/*
 * Backs a grid with the given path list, which is kept by reference, so after the list changes the
 * grid must be told through notifyDataSetChanged. Each cell is inflated once from
 * delegate_item_my_creation and then reused.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.velriro.photocollageeditor.collagemaker.photocollage.photoeditor.R;

import java.io.File;
import java.util.ArrayList;

/** The album's grid: one square cell per saved picture, in the list's order. */
public class ImageGridAdapter extends BaseAdapter {
    public final Activity activity;
    public final ArrayList<String> images;

    public ImageGridAdapter(Activity activity, ArrayList<String> images) {
        this.activity = activity;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.delegate_item_my_creation, parent, false);
        }
        ImageView imageView = convertView.findViewById(R.id.img_creation);
        // Picasso loads the file off the main thread, scaled and centre-cropped to 300×300 pixels
        // to fill the square. Calling into on a reused ImageView cancels its earlier request, so a
        // fast scroll does not land an old picture in the cell.
        Picasso.with(activity).load(new File(images.get(position))).resize(300, 300).centerCrop().into(imageView);
        return convertView;
    }
}
