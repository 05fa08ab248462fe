/*
 * Gives the picker's view pager exactly one page. getCount fixes the page count at one, and
 * getItem builds the GalleryPickerFragment that FragmentPagerAdapter then keeps in the fragment
 * manager. getPageTitle supplies that page's tab label from resources.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.velriro.photocollageeditor.collagemaker.photocollage.photoeditor.R;

/** The picker's pages: the device's photos (the screen offers no camera page, its camera host is null). */
public class PickerPagerAdapter extends FragmentPagerAdapter {
    public final Context context;

    public PickerPagerAdapter(Context context, FragmentManager fragmentManager) {
        // With this behavior only the current page's fragment is moved up to resumed.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        return new GalleryPickerFragment();
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The position is ignored, so every index gets the gallery label.
        return context.getString(R.string.picker_tab_gallery);
    }
}
