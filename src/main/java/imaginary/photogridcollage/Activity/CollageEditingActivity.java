package imaginary.photogridcollage.Activity;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.velriro.photocollageeditor.collagemaker.photocollage.photoeditor.R;

import java.util.ArrayList;

import imaginary.photogridcollage.multiselect.ImagePickerActivity;
import unnamed.CollageOneItemClickListener;
import unnamed.ImageSlot;

public class CollageEditingActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    /** The edited photo of the cell named by savedImagePath, as a Uri holding a plain file path. */
    public static Uri outputUri;
    /** Which cell ("img1".."img9") was sent to the editor; "" when none. */
    public static String savedImagePath = "";
    /** Set when the editor hands back an edited photo; the cell's fragment takes it and clears it. */
    public static boolean isFirstLaunch;
    /** The blur screen's result bitmap. */
    public static Bitmap sharedBitmapTwo;
    /** One record per picked photo, ("img1", effect) to ("imgN", effect); the layouts only ever set entries. */
    public static ArrayList<ImageSlot> collageImages = new ArrayList<>();

    /** Layouts per number of photos: Collage_n_1 .. Collage_n_LAYOUT_COUNTS[n]. */
    private static final int[] LAYOUT_COUNTS = {0, 19, 6, 14, 24, 16, 18, 8, 8, 8};

    /**
     * The code of the layout on screen, tagged "Collage_n_k": n for k = 1, n*10+(k-1) for k 2 to 11,
     * n*100+(k-1) from k 12.
     */
    public int collageType;
    /** The square (iv_frm) the layout fragments are added into. */
    public ViewGroup frameContainer;
    /** The layout list's adapter; it highlights the chosen layout. */
    public LayoutAdapter adapterStickers;
    private int imageCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collage_editing);
        // The picker starts this screen without extras: the selection is its static list.
        imageCount = ImagePickerActivity.selectedImageUris.size();
        collageImages.clear();
        for (int i = 1; i <= imageCount; i++) {
            collageImages.add(new ImageSlot("img" + i, 0));
        }
        frameContainer = findViewById(R.id.iv_frm);
        adapterStickers = new LayoutAdapter(LAYOUT_COUNTS[imageCount]);
        GridView layoutList = findViewById(R.id.gv_CollageLayouts);
        layoutList.setAdapter(adapterStickers);
        layoutList.setOnItemClickListener(imageCount == 1 ? new CollageOneItemClickListener(this) : this);
        // The group's first layout is shown as if its list item had been tapped.
        layoutList.performItemClick(null, 0, 0);
    }

    /** Groups 2 to 9: the steps of CollageOneItemClickListener, with the layout found by its name. */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        frameContainer.removeAllViews();
        adapterStickers.setSelectedPosition(position);
        adapterStickers.notifyDataSetChanged();
        int k = position + 1;
        String tag = "Collage_" + imageCount + "_" + k;
        Fragment fragment;
        try {
            fragment = (Fragment) Class.forName("imaginary.photogridcollage.Fragment." + tag)
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(tag, e);
        }
        getFragmentManager().beginTransaction().add(R.id.iv_frm, fragment, tag).commit();
        collageType = k == 1 ? imageCount : k <= 11 ? imageCount * 10 + k - 1 : imageCount * 100 + k - 1;
        loadBackgroundImage();
    }

    /** Puts the chosen background on the layout just added; none can be chosen yet. */
    public void loadBackgroundImage() {
    }

    /** The layout list: item k shows the number of layout k of the group. */
    public class LayoutAdapter extends BaseAdapter {
        private final int count;
        private int selectedPosition;

        LayoutAdapter(int count) {
            this.count = count;
        }

        public void setSelectedPosition(int position) {
            selectedPosition = position;
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView item = convertView != null ? (TextView) convertView : new TextView(CollageEditingActivity.this);
            boolean selected = position == selectedPosition;
            item.setText(String.valueOf(position + 1));
            item.setGravity(Gravity.CENTER);
            item.setMinHeight(Math.round(56 * getResources().getDisplayMetrics().density));
            item.setBackgroundColor(ContextCompat.getColor(CollageEditingActivity.this,
                    selected ? R.color.collage_layout_item_selected : R.color.collage_layout_item));
            item.setTextColor(ContextCompat.getColor(CollageEditingActivity.this,
                    selected ? R.color.collage_layout_item_selected_text : R.color.collage_layout_item_text));
            return item;
        }
    }
}
