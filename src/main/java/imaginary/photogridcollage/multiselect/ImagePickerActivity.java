/*
 * Lets the user build a list of selected images, shows the list in a horizontal strip and in a
 * preview of up to eight slots, and then opens the collage editor. onCreate restores the list from
 * saved state or from the launching intent, then wires up the views, the tabbed picker pager and
 * the click handlers. removeImage and the delete-all handler both shrink the static selection
 * list. Each then refreshes, in order, the strip adapter, the gallery fragment's static adapter,
 * the count text and the preview. onSaveInstanceState writes the list under the same key that
 * onCreate reads, so a recreated activity keeps its selection.
 */
package imaginary.photogridcollage.multiselect;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.velriro.photocollageeditor.collagemaker.photocollage.photoeditor.R;
import com.commonsware.cwac.camera.CameraHost;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import imaginary.photogridcollage.Activity.CollageEditingActivity;

import java.io.File;
import java.util.ArrayList;

import unnamed.CameraHostSource;
import unnamed.SelectedPhotosAdapter;
import unnamed.PickerConfig;
import unnamed.CollageUtils;
import unnamed.GalleryPickerFragment;
import unnamed.BannerAdListener;
import unnamed.SelectedPhotosPreDrawListener;
import unnamed.PickerPagerAdapter;
import androidx.fragment.app.FragmentManager;
import unnamed.SpacingItemDecoration;
import unnamed.ImageEffects;

public class ImagePickerActivity extends AppCompatActivity
        implements CameraHostSource {
    public ImageView backButton;
    public TextView nextButton;
    public ImageView deleteAllButton;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public RecyclerView selectedPhotosList;
    public TextView emptyText;
    public PickerPagerAdapter pagerAdapter;
    public SelectedPhotosAdapter selectedAdapter;

    /**
     * Static, so the selection can be reached without an instance. onCreate replaces it each time
     * the activity is created, and removeImage, the delete-all handler and onSaveInstanceState all
     * work on whatever list it points to at that moment.
     */
    public static ArrayList<Uri> selectedImageUris;

//Collage View
    public TextView totalCountText;
    public LinearLayout noImageLayout;
    public LinearLayout collage1Layout;
    public LinearLayout collage2Layout;
    public LinearLayout collage3Layout;
    /**
     * Preview slots are filled in list order: slot N shows the image at index N-1. removeImage
     * decides from the list size which slots are shown and which are cleared.
     */
    public ImageView imageSlot1; public ImageView imageSlot2; public ImageView imageSlot3; public ImageView imageSlot4;
    public ImageView imageSlot5; public ImageView imageSlot6; public ImageView imageSlot7; public ImageView imageSlot8;
    public ImageView imageSlot9;

    /**
     * Set to selectedImageUris.size() only by removeImage and the delete-all handler. onCreate
     * does not set it, so it can differ from the list until one of those runs.
     */
    public static int selectedCount;
    /**
     * One shared instance, created when the class loads; nothing else in this class reads or
     * replaces it.
     */
    public static PickerConfig pickerConfig = new PickerConfig();
    public View selectedPhotosContainer;

    /**
     * Removes the first element equal to uriSelected. If nothing matches, the list is unchanged
     * but every refresh below still runs. The preview is then redrawn purely from the new size,
     * after the strip and gallery adapters have been updated.
     */
    public void removeImage(Uri uriSelected) {
        selectedImageUris.remove(uriSelected);
        selectedAdapter.setItems(selectedImageUris);
        // Only the empty case hides delete-all and next and shows the empty hint. Removing down to
        // one image leaves those controls as they were.
        if (selectedImageUris.size() == 0) {
            deleteAllButton.setVisibility(View.INVISIBLE);
            nextButton.setVisibility(View.INVISIBLE);
            emptyText.setVisibility(View.VISIBLE);
        }
        // The gallery fragment's adapter is read through a static field. If that field is still
        // null when an image is removed, this line throws a NullPointerException.
        GalleryPickerFragment.adapter.notifyDataSetChanged();
        selectedCount = selectedImageUris.size();
        // The new count is shown as its decimal text, built through CollageUtils.newStringBuilder.
        totalCountText.setText(CollageUtils.newStringBuilder("").append(selectedCount).toString());


        // Empty selection: show the placeholder, hide all three collage rows and all nine slots,
        // and drop their drawables. Then return, since none of the size branches below applies.
        if(selectedImageUris.size() == 0){
            CollageUtils.setDrawable(ImagePickerActivity.this, R.drawable.collage_remove_disable,deleteAllButton);
            noImageLayout.setVisibility(View.VISIBLE);
            collage1Layout.setVisibility(View.GONE);
            collage2Layout.setVisibility(View.GONE);
            collage3Layout.setVisibility(View.GONE);
            imageSlot1.setVisibility(View.GONE);
            imageSlot2.setVisibility(View.GONE);
            imageSlot3.setVisibility(View.GONE);
            imageSlot4.setVisibility(View.GONE);
            imageSlot5.setVisibility(View.GONE);
            imageSlot6.setVisibility(View.GONE);
            imageSlot7.setVisibility(View.GONE);
            imageSlot8.setVisibility(View.GONE);
            imageSlot9.setVisibility(View.GONE);
            imageSlot1.setImageDrawable(null);
            imageSlot2.setImageDrawable(null);
            imageSlot3.setImageDrawable(null);
            imageSlot4.setImageDrawable(null);
            imageSlot5.setImageDrawable(null);
            imageSlot6.setImageDrawable(null);
            imageSlot7.setImageDrawable(null);
            imageSlot8.setImageDrawable(null);
            imageSlot9.setImageDrawable(null);
            return;

        }

        // Each branch below lays out one list size. Sizes 1-3 use only collage1Layout, 4-6 add
        // collage2Layout, and 7-8 add collage3Layout. For example, 5 images show rows 1 and 2 and
        // slots 1-5, load indices 0-4 into slots 1-5, clear slot 6 inside the branch, and clear
        // slots 7-9 at the end of the method.
        if (selectedImageUris.size() == 1) {
            // Only the one-image branch sets this drawable; the other sizes leave the delete-all
            // icon as it was.
            CollageUtils.setDrawable(ImagePickerActivity.this, R.drawable.collage_remove_disable, deleteAllButton);

            noImageLayout.setVisibility(View.GONE);
            collage1Layout.setVisibility(View.VISIBLE);
            collage2Layout.setVisibility(View.GONE);
            collage3Layout.setVisibility(View.GONE);

            imageSlot1.setVisibility(View.VISIBLE);
            imageSlot2.setVisibility(View.GONE);
            imageSlot3.setVisibility(View.GONE);
            imageSlot4.setVisibility(View.GONE);
            imageSlot5.setVisibility(View.GONE);
            imageSlot6.setVisibility(View.GONE);
            imageSlot7.setVisibility(View.GONE);
            imageSlot8.setVisibility(View.GONE);
            // The load chain takes imageSlot9 and View.GONE as its first arguments in every branch; keep
            // them the same when adding or changing a branch so all counts load alike.
            CollageUtils.startLoad(imageSlot9, View.GONE, ImagePickerActivity.this).load(new File(selectedImageUris.get(0).toString())).into(imageSlot1);

            // Slots beyond the image count must not keep an old bitmap. Slots 2-6 are cleared
            // here, and slots 7-9 after the branch chain.
            imageSlot2.setImageDrawable(null);
            imageSlot3.setImageDrawable(null);
            imageSlot4.setImageDrawable(null);
            imageSlot5.setImageDrawable(null);
            imageSlot6.setImageDrawable(null);
        } else if (selectedImageUris.size() == 2) {
            noImageLayout.setVisibility(View.GONE);
            collage1Layout.setVisibility(View.VISIBLE);
            collage2Layout.setVisibility(View.GONE);
            collage3Layout.setVisibility(View.GONE);

            imageSlot1.setVisibility(View.VISIBLE);
            imageSlot2.setVisibility(View.VISIBLE);
            imageSlot3.setVisibility(View.GONE);
            imageSlot4.setVisibility(View.GONE);
            imageSlot5.setVisibility(View.GONE);
            imageSlot6.setVisibility(View.GONE);
            imageSlot7.setVisibility(View.GONE);
            imageSlot8.setVisibility(View.GONE);

            // Two-image chain: the first load is passed with imageSlot1 to loadIntoAndContinue,
            // and the result takes the second load, which goes into imageSlot2. Each larger size
            // wraps one more loadIntoAndContinue around the same start, so image i always lands in
            // slot i+1. Each Uri's string form is used directly as a File path.
            CollageUtils.loadIntoAndContinue(CollageUtils.startLoad(imageSlot9, View.GONE, this).load(new File(selectedImageUris.get(0).toString())), imageSlot1, this).load(new File(selectedImageUris.get(1).toString())).into(imageSlot2);

            imageSlot3.setImageDrawable(null);
            imageSlot4.setImageDrawable(null);
            imageSlot5.setImageDrawable(null);
            imageSlot6.setImageDrawable(null);
        } else if (selectedImageUris.size() == 3) {

            noImageLayout.setVisibility(View.GONE);
            collage1Layout.setVisibility(View.VISIBLE);
            collage2Layout.setVisibility(View.GONE);
            collage3Layout.setVisibility(View.GONE);

            imageSlot1.setVisibility(View.VISIBLE);
            imageSlot2.setVisibility(View.VISIBLE);
            imageSlot3.setVisibility(View.VISIBLE);
            imageSlot4.setVisibility(View.GONE);
            imageSlot5.setVisibility(View.GONE);
            imageSlot6.setVisibility(View.GONE);
            imageSlot7.setVisibility(View.GONE);
            imageSlot8.setVisibility(View.GONE);

            // Three nested levels: indices 0, 1 and 2 end up in slots 1, 2 and 3, and slots 4-6
            // are cleared next.
            CollageUtils.loadIntoAndContinue(CollageUtils.loadIntoAndContinue(CollageUtils.startLoad(imageSlot9, View.GONE, this).load(new File(selectedImageUris.get(0).toString())), imageSlot1, this).load(new File(selectedImageUris.get(1).toString())), imageSlot2, this).load(new File(selectedImageUris.get(2).toString())).into(imageSlot3);

            imageSlot4.setImageDrawable(null);
            imageSlot5.setImageDrawable(null);
            imageSlot6.setImageDrawable(null);

        } else if (selectedImageUris.size() == 4) {
            noImageLayout.setVisibility(View.GONE);
            collage1Layout.setVisibility(View.VISIBLE);
            collage2Layout.setVisibility(View.VISIBLE);
            collage3Layout.setVisibility(View.GONE);

            imageSlot1.setVisibility(View.VISIBLE);
            imageSlot2.setVisibility(View.VISIBLE);
            imageSlot3.setVisibility(View.VISIBLE);
            imageSlot4.setVisibility(View.VISIBLE);
            imageSlot5.setVisibility(View.GONE);
            imageSlot6.setVisibility(View.GONE);
            imageSlot7.setVisibility(View.GONE);
            imageSlot8.setVisibility(View.GONE);
            // Four images fill slots 1-4 across the first two rows; slots 5 and 6 are cleared
            // right after.
            CollageUtils.loadIntoAndContinue(CollageUtils.loadIntoAndContinue(CollageUtils.loadIntoAndContinue(CollageUtils.startLoad(imageSlot9, View.GONE, this).load(new File(selectedImageUris.get(0).toString())), imageSlot1, this).load(new File(selectedImageUris.get(1).toString())), imageSlot2, this).load(new File(selectedImageUris.get(2).toString())), imageSlot3, this).load(new File(selectedImageUris.get(3).toString())).into(imageSlot4);

            imageSlot5.setImageDrawable(null);
            imageSlot6.setImageDrawable(null);
        } else if (selectedImageUris.size() == 5) {
            noImageLayout.setVisibility(View.GONE);
            collage1Layout.setVisibility(View.VISIBLE);
            collage2Layout.setVisibility(View.VISIBLE);
            collage3Layout.setVisibility(View.GONE);

            imageSlot1.setVisibility(View.VISIBLE);
            imageSlot2.setVisibility(View.VISIBLE);
            imageSlot3.setVisibility(View.VISIBLE);
            imageSlot4.setVisibility(View.VISIBLE);
            imageSlot5.setVisibility(View.VISIBLE);
            imageSlot6.setVisibility(View.GONE);
            imageSlot7.setVisibility(View.GONE);
            imageSlot8.setVisibility(View.GONE);
            CollageUtils.loadIntoAndContinue(CollageUtils.loadIntoAndContinue(CollageUtils.loadIntoAndContinue(CollageUtils.loadIntoAndContinue(CollageUtils.startLoad(imageSlot9, View.GONE, this).load(new File(selectedImageUris.get(0).toString())), imageSlot1, this).load(new File(selectedImageUris.get(1).toString())), imageSlot2, this).load(new File(selectedImageUris.get(2).toString())), imageSlot3, this).load(new File(selectedImageUris.get(3).toString())), imageSlot4, this).load(new File(selectedImageUris.get(4).toString())).into(imageSlot5);
            imageSlot6.setImageDrawable(null);
        } else if (selectedImageUris.size() == 6) {
            noImageLayout.setVisibility(View.GONE);
            collage1Layout.setVisibility(View.VISIBLE);
            collage2Layout.setVisibility(View.VISIBLE);
            collage3Layout.setVisibility(View.GONE);

            imageSlot1.setVisibility(View.VISIBLE);
            imageSlot2.setVisibility(View.VISIBLE);
            imageSlot3.setVisibility(View.VISIBLE);
            imageSlot4.setVisibility(View.VISIBLE);
            imageSlot5.setVisibility(View.VISIBLE);
            imageSlot6.setVisibility(View.VISIBLE);
            imageSlot7.setVisibility(View.GONE);
            imageSlot8.setVisibility(View.GONE);
            // Six images fill every slot in the first two rows, so nothing is cleared here. The
            // code after the branch chain clears slots 7-9.
            CollageUtils.loadIntoAndContinue(CollageUtils.loadIntoAndContinue(CollageUtils.loadIntoAndContinue(CollageUtils.loadIntoAndContinue(CollageUtils.loadIntoAndContinue(CollageUtils.startLoad(imageSlot9, View.GONE, this).load(new File(selectedImageUris.get(0).toString())), imageSlot1, this).load(new File(selectedImageUris.get(1).toString())), imageSlot2, this).load(new File(selectedImageUris.get(2).toString())), imageSlot3, this).load(new File(selectedImageUris.get(3).toString())), imageSlot4, this).load(new File(selectedImageUris.get(4).toString())), imageSlot5, this).load(new File(selectedImageUris.get(5).toString())).into(imageSlot6);
        } else if (selectedImageUris.size() == 7) {

            noImageLayout.setVisibility(View.GONE);
            collage1Layout.setVisibility(View.VISIBLE);
            collage2Layout.setVisibility(View.VISIBLE);
            collage3Layout.setVisibility(View.VISIBLE);

            imageSlot1.setVisibility(View.VISIBLE);
            imageSlot2.setVisibility(View.VISIBLE);
            imageSlot3.setVisibility(View.VISIBLE);
            imageSlot4.setVisibility(View.VISIBLE);
            imageSlot5.setVisibility(View.VISIBLE);
            imageSlot6.setVisibility(View.VISIBLE);
            imageSlot7.setVisibility(View.VISIBLE);
            imageSlot8.setVisibility(View.GONE);
            // Seven images open the third row. Slots 8 and 9 are cleared here and the method
            // returns, skipping the shared clearing at the end.
            CollageUtils.loadIntoAndContinue(CollageUtils.loadIntoAndContinue(CollageUtils.loadIntoAndContinue(CollageUtils.loadIntoAndContinue(CollageUtils.loadIntoAndContinue(CollageUtils.loadIntoAndContinue(CollageUtils.startLoad(imageSlot9, View.GONE, this).load(new File(selectedImageUris.get(0).toString())), imageSlot1, this).load(new File(selectedImageUris.get(1).toString())), imageSlot2, this).load(new File(selectedImageUris.get(2).toString())), imageSlot3, this).load(new File(selectedImageUris.get(3).toString())), imageSlot4, this).load(new File(selectedImageUris.get(4).toString())), imageSlot5, this).load(new File(selectedImageUris.get(5).toString())), imageSlot6, this).load(new File(selectedImageUris.get(6).toString())).into(imageSlot7);

            imageSlot8.setImageDrawable(null);
            imageSlot9.setImageDrawable(null);
            return;

        } else if (selectedImageUris.size() == 8) {
            noImageLayout.setVisibility(View.GONE);
            collage1Layout.setVisibility(View.VISIBLE);
            collage2Layout.setVisibility(View.VISIBLE);
            collage3Layout.setVisibility(View.VISIBLE);

            imageSlot1.setVisibility(View.VISIBLE);
            imageSlot2.setVisibility(View.VISIBLE);
            imageSlot3.setVisibility(View.VISIBLE);
            imageSlot4.setVisibility(View.VISIBLE);
            imageSlot5.setVisibility(View.VISIBLE);
            imageSlot6.setVisibility(View.VISIBLE);
            imageSlot7.setVisibility(View.VISIBLE);
            imageSlot8.setVisibility(View.VISIBLE);

            // Eight images fill slots 1-8; only slot 9 is cleared before returning.
            CollageUtils.loadIntoAndContinue(CollageUtils.loadIntoAndContinue(CollageUtils.loadIntoAndContinue(CollageUtils.loadIntoAndContinue(CollageUtils.loadIntoAndContinue(CollageUtils.loadIntoAndContinue(CollageUtils.loadIntoAndContinue(CollageUtils.startLoad(imageSlot9, View.GONE, this).load(new File(selectedImageUris.get(0).toString())), imageSlot1, this).load(new File(selectedImageUris.get(1).toString())), imageSlot2, this).load(new File(selectedImageUris.get(2).toString())), imageSlot3, this).load(new File(selectedImageUris.get(3).toString())), imageSlot4, this).load(new File(selectedImageUris.get(4).toString())), imageSlot5, this).load(new File(selectedImageUris.get(5).toString())), imageSlot6, this).load(new File(selectedImageUris.get(6).toString())), imageSlot7, this).load(new File(selectedImageUris.get(7).toString())).into(imageSlot8);

            imageSlot9.setImageDrawable(null);
            return;
        } else {
            // With nine or more images no preview view is touched, so the preview keeps whatever
            // the previous size showed.
            return;
        }

        // With one to six images the last three slots stay empty
        imageSlot7.setImageDrawable(null);
        imageSlot8.setImageDrawable(null);
        imageSlot9.setImageDrawable(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes priority over the intent, so after recreation the edited selection is
        // kept rather than the one the activity was launched with. Both sources use the key
        // "image_uris". If either gives no list, the check below substitutes an empty one, so
        // later code can call size() without a null check.
        selectedImageUris = savedInstanceState != null ? savedInstanceState.getParcelableArrayList("image_uris") : getIntent().getParcelableArrayListExtra("image_uris");
        if (selectedImageUris == null) {
            selectedImageUris = new ArrayList<>();
        }
        // Window features have to be requested before setContentView, so this call must stay above
        // it.
        requestWindowFeature(1);
        setContentView((int) R.layout.picker_activity_main_pp);
        LinearLayout bannerContainer = (LinearLayout) findViewById(R.id.banner_container);
        // The banner's placement id comes from a string resource, and the finished view is placed
        // in banner_container.
        AdView adView = new AdView(this, getString(R.string.banner_fb3), AdSize.BANNER_HEIGHT_50);
        adView.loadAd();
        adView.buildLoadAdConfig().withAdListener(new BannerAdListener(this));
        bannerContainer.addView(adView);
        this.backButton = (ImageView) findViewById(R.id.back);
        this.nextButton = (TextView) findViewById(R.id.txt_Next);
        this.deleteAllButton = (ImageView) findViewById(R.id.img_delete_all_selected);
        this.totalCountText = (TextView) findViewById(R.id.tv_total_img);
        findViewById(R.id.view_root);
        this.viewPager = (ViewPager) findViewById(R.id.pager);
        this.tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        this.selectedPhotosList = (RecyclerView) findViewById(R.id.rc_selected_photos);
        this.emptyText = (TextView) findViewById(R.id.selected_photos_empty);
        this.selectedPhotosContainer = findViewById(R.id.view_selected_photos_container);
        // The pre-draw listener is built with this activity and runs on each draw pass of the
        // selected-photos container.
        this.selectedPhotosContainer.getViewTreeObserver().addOnPreDrawListener(new SelectedPhotosPreDrawListener(this));
        setTitle((int) R.string.toolbar_title);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The pager adapter receives the support fragment manager, and the tab layout takes its
        // tabs from the pager it is set up with.
        this.pagerAdapter = new PickerPagerAdapter(this, fragmentManager);
        this.viewPager.setAdapter(this.pagerAdapter);
        this.tabLayout.setupWithViewPager(this.viewPager);
        // The setOrientation call on the next line replaces the vertical orientation given to the
        // constructor, so the strip scrolls horizontally.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        this.selectedPhotosList.setLayoutManager(layoutManager);
        // The gap between strip items comes from passing 5 through ImageEffects.dpToPx with this
        // context.
        this.selectedPhotosList.addItemDecoration(new SpacingItemDecoration(ImageEffects.dpToPx(this, 5), 0));
        this.selectedPhotosList.setHasFixedSize(true);
        // The restored selection is handed to the adapter before it is attached to the list.
        this.selectedAdapter = new SelectedPhotosAdapter(this, R.drawable.ic_clear);
        this.selectedAdapter.setItems(selectedImageUris);
        this.selectedPhotosList.setAdapter(this.selectedAdapter);
        // The empty hint is hidden only for two or more images; with zero or one it keeps the
        // visibility set by the layout.
        if (selectedImageUris.size() >= 2) {
            this.emptyText.setVisibility(View.GONE);
        }

        // These lookups run after the adapters are set up. removeImage reads every one of these
        // fields, so it must not run before onCreate reaches this point.
        imageSlot1 = (ImageView) findViewById(R.id.iv_Image1);
        imageSlot2 = (ImageView) findViewById(R.id.iv_Image2);
        imageSlot3 = (ImageView) findViewById(R.id.iv_Image3);
        imageSlot4 = (ImageView) findViewById(R.id.iv_Image4);
        imageSlot5 = (ImageView) findViewById(R.id.iv_Image5);
        imageSlot6 = (ImageView) findViewById(R.id.iv_Image6);
        imageSlot7 = (ImageView) findViewById(R.id.iv_Image7);
        imageSlot8 = (ImageView) findViewById(R.id.iv_Image8);
        imageSlot9 = (ImageView) findViewById(R.id.iv_Image9);

        noImageLayout= (LinearLayout) findViewById(R.id.ll_No_Image);
        collage1Layout= (LinearLayout) findViewById(R.id.ll_Collage_1);
        collage2Layout= (LinearLayout) findViewById(R.id.ll_Collage_2);
        collage3Layout= (LinearLayout) findViewById(R.id.ll_Collage_3);



       // Finishes without changing selectedImageUris, so a new picker reads its list again from
       // saved state or its intent.
       this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                int minCount = 0;
                String minCountMsg;
                if (selectedImageUris.size() < minCount) {
                    minCountMsg = String.format(ImagePickerActivity.this.getResources().getString(R.string.min_count_msg), new Object[]{Integer.valueOf(minCount)});
                } else {
                    // Going on requires at least two images. The editor is started with no extras,
                    // so the selection is not passed through the intent. finish() then removes the
                    // picker from the back stack.
                    if (selectedImageUris.size() > 1) {
                        ImagePickerActivity.this.startActivity(new Intent(ImagePickerActivity.this, CollageEditingActivity.class));
                        ImagePickerActivity.this.finish();
                        return;
                    }
                    minCountMsg = "Atleast Select 2 or more Images..";
                }
                // Reached when fewer than two images are selected; the short toast asks for two or
                // more.
                Toast.makeText(ImagePickerActivity.this, minCountMsg, 0).show();
            }
        });
        // Clears the list in place instead of replacing it, so every reference to this list object
        // now sees it empty. The same refresh order as in removeImage follows.
        this.deleteAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedImageUris.clear();
                ImagePickerActivity.this.selectedAdapter.setItems(selectedImageUris);
                GalleryPickerFragment.adapter.notifyDataSetChanged();
                selectedCount = selectedImageUris.size();
                totalCountText.setText(CollageUtils.newStringBuilder("").append(selectedCount).toString());

                // The list was just cleared, so this block always runs. It matches the empty case
                // of removeImage, except that delete-all stays visible and slots 1-8 are cleared
                // with setImageURI.
                if(selectedImageUris.size() == 0){
                    CollageUtils.setDrawable(ImagePickerActivity.this, R.drawable.collage_remove_disable,deleteAllButton);
                    deleteAllButton.setVisibility(View.VISIBLE);
                    nextButton.setVisibility(View.INVISIBLE);
                    emptyText.setVisibility(View.VISIBLE);

                    noImageLayout.setVisibility(View.VISIBLE);
                    collage1Layout.setVisibility(View.GONE);
                    collage2Layout.setVisibility(View.GONE);
                    collage3Layout.setVisibility(View.GONE);
                    imageSlot1.setVisibility(View.GONE);
                    imageSlot2.setVisibility(View.GONE);
                    imageSlot3.setVisibility(View.GONE);
                    imageSlot4.setVisibility(View.GONE);
                    imageSlot5.setVisibility(View.GONE);
                    imageSlot6.setVisibility(View.GONE);
                    imageSlot7.setVisibility(View.GONE);
                    imageSlot8.setVisibility(View.GONE);
                    imageSlot9.setVisibility(View.GONE);
                    imageSlot1.setImageURI(null);
                    imageSlot2.setImageURI(null);
                    imageSlot3.setImageURI(null);
                    imageSlot4.setImageURI(null);
                    imageSlot5.setImageURI(null);
                    imageSlot6.setImageURI(null);
                    imageSlot7.setImageURI(null);
                    imageSlot8.setImageURI(null);
                    imageSlot9.setImageDrawable(null);
                }
            }
        });
    }

    /**
     * System back does the same as the back button: it finishes with no result set.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Meets the CameraHostSource contract without a camera host; any caller receives null.
     */
    @Override
    public CameraHost getCameraHost() {
        return null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any item other than android.R.id.home finishes the activity, while home does nothing.
        // True is returned in both cases, so the event is always consumed here.
        if (item.getItemId() != android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The null check covers saving before selectedImageUris has been assigned. The key must
        // match the one read in onCreate, or the selection is lost on recreation.
        if (selectedImageUris != null) {
            outState.putParcelableArrayList("image_uris", selectedImageUris);
        }
    }

}
