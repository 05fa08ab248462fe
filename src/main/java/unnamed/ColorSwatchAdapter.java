/*
 * Supplies one plain coloured View per colour of the array, which is loaded once in the
 * constructor. The grid asks getCount for the size and getView for each cell, reusing old cells.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.velriro.photocollageeditor.collagemaker.photocollage.photoeditor.R;

/**
 * Colour swatches of Text_screen, one per entry of R.array.rainbow, so a cell position is an index
 * into that array.
 */
public class ColorSwatchAdapter extends BaseAdapter {
    public Context context;
    public int[] colors;

    public ColorSwatchAdapter(Context context) {
        this.context = context;
        this.colors = context.getResources().getIntArray(R.array.rainbow);
    }

    @Override
    public int getCount() {
        return this.colors.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the ARGB colour as a boxed Integer, so a listener can read the chosen colour
        // from the position.
        return this.colors[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = new View(this.context);
            // Layout params are set only on new cells: every cell fills the width and is
            // text_swatch_size pixels tall, and recycled cells keep this.
            view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, this.context.getResources().getDimensionPixelSize(R.dimen.text_swatch_size)));
        }
        // The background is set on every call because a recycled cell still shows the colour of
        // its former position.
        view.setBackgroundColor(this.colors[position]);
        return view;
    }
}
