/*
 * Shows each font by drawing the same sample text in it. getView loads a typeface from assets the
 * first time its position is shown and keeps it in typefaces, so scrolling back reuses it instead
 * of reading the file again. The array index is the list position, so reordering FONT_PATHS
 * changes which font each position stands for in Text_screen.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velriro.photocollageeditor.collagemaker.photocollage.photoeditor.R;

import imaginary.photogridcollage.Activity.Text_screen;

/**
 * Font list of Text_screen: one sample cell per font asset, in the order of Text_screen's
 * position-to-font switch (positions 0..28, no f23).
 */
public class FontStyleAdapter extends BaseAdapter {
    /**
     * Asset names are matched case for case, so the mixed .ttf, .TTF and .otf endings must stay as
     * the files are named. Example: position 22 is f24.TTF.
     */
    public static final String[] FONT_PATHS = {"fonts/f1.ttf", "fonts/f2.ttf", "fonts/f3.TTF", "fonts/f4.TTF", "fonts/f5.ttf", "fonts/f6.ttf", "fonts/f7.ttf", "fonts/f8.ttf", "fonts/f9.TTF", "fonts/f10.TTF", "fonts/f11.ttf", "fonts/f12.TTF", "fonts/f13.TTF", "fonts/f14.ttf", "fonts/f15.TTF", "fonts/f16.ttf", "fonts/f17.TTF", "fonts/f18.TTF", "fonts/f19.TTF", "fonts/f20.otf", "fonts/f21.ttf", "fonts/f22.TTF", "fonts/f24.TTF", "fonts/f25.ttf", "fonts/f26.TTF", "fonts/f27.TTF", "fonts/f28.TTF", "fonts/f29.TTF", "fonts/f30.TTF"};

    public Text_screen activity;
    /**
     * Same length as FONT_PATHS; a null slot is a font not yet loaded.
     */
    public Typeface[] typefaces;

    public FontStyleAdapter(Text_screen activity) {
        this.activity = activity;
        this.typefaces = new Typeface[FONT_PATHS.length];
    }

    @Override
    public int getCount() {
        return FONT_PATHS.length;
    }

    @Override
    public Object getItem(int position) {
        return FONT_PATHS[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        TextView textView = (TextView) view;
        if (textView == null) {
            textView = new TextView(this.activity);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(22.0f);
            textView.setTextColor(0xFF000000);
            textView.setPadding(0, 16, 0, 16);
            // Styling and sample text are set only when the cell is new, and the padding of 16 is
            // in pixels. A recycled cell keeps all of this, and only its typeface changes below.
            textView.setText(R.string.text_font_sample);
        }
        if (this.typefaces[position] == null) {
            this.typefaces[position] = Typeface.createFromAsset(this.activity.getAssets(), FONT_PATHS[position]);
        }
        textView.setTypeface(this.typefaces[position]);
        return textView;
    }
}
