/*
 * Feeds a RecyclerView with the picker's chosen photos. setItems replaces the list and redraws
 * every row, onCreateViewHolder inflates one thumbnail row, and onBindViewHolder loads the photo
 * with Picasso and wires the row's clear icon to the activity's removeImage. A removal goes
 * through the activity; the strip changes only when setItems is called again.
 */
package unnamed;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.velriro.photocollageeditor.collagemaker.photocollage.photoeditor.R;

import imaginary.photogridcollage.multiselect.ImagePickerActivity;

import java.io.File;
import java.util.ArrayList;

/** The picker's strip of chosen photos; each item's clear icon removes that photo from the selection. */
public class SelectedPhotosAdapter extends RecyclerView.Adapter<SelectedPhotosAdapter.PhotoHolder> {
    public final ImagePickerActivity activity;
    /**
     * A drawable resource id supplied by the caller and applied to every row's clear icon.
     */
    public final int clearIconId;
    /**
     * The adapter's own list, so later changes to the caller's list don't show until the next
     * setItems.
     */
    public final ArrayList<Uri> items = new ArrayList<>();

    public SelectedPhotosAdapter(ImagePickerActivity imagePickerActivity, int clearIconId) {
        this.activity = imagePickerActivity;
        this.clearIconId = clearIconId;
    }

    public void setItems(ArrayList<Uri> uris) {
        // Clearing first makes this a replace, not an append. Duplicate Uris in the argument
        // become separate rows.
        items.clear();
        items.addAll(uris);
        // Rebinds every visible row at once, with no per-item change animations.
        notifyDataSetChanged();
    }

    @Override
    public PhotoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhotoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.picker_list_item_selected_thumbnail, parent, false));
    }

    @Override
    public void onBindViewHolder(PhotoHolder holder, int position) {
        final Uri uri = items.get(position);
        // The Uri's string form is used directly as a file path, so items must hold plain paths.
        // Picasso scales the image to 200 by 200 and crops from the center.
        Picasso.with(activity).load(new File(uri.toString())).resize(200, 200).centerCrop().into(holder.thumbnail);
        holder.clear.setImageResource(clearIconId);
        // A new listener replaces the old one on every bind, so a recycled holder always removes
        // the photo now bound to it.
        holder.clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.removeImage(uri);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the two image views once per inflated row, so binding does no findViewById.
     */
    public static class PhotoHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final ImageView clear;

        public PhotoHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.selected_photo);
            clear = itemView.findViewById(R.id.iv_clear);
        }
    }
}
