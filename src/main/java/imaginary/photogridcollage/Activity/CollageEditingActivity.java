/*
 * Builds the collage editor from the picker's static selection: one ImageSlot per photo, a list of
 * the layouts for that photo count, a background list, an effects strip, and the slider and panel
 * wiring. Choosing a layout creates a fragment class by name inside the square and then reapplies
 * the last chosen background. Effects and blurred backgrounds reach the showing fragment by
 * reflection: several method names are tried before falling back to its cell or background views.
 * Static fields carry state between this screen, the photo editor and the blur screen, so every
 * instance shares them. Saving renders the collage view to a JPEG and opens the filter screen on
 * it.
 */
package imaginary.photogridcollage.Activity;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.facebook.ads.InterstitialAd;
import com.velriro.photocollageeditor.collagemaker.photocollage.photoeditor.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import imaginary.photogridcollage.BlurCircleImageActivity;
import imaginary.photogridcollage.multiselect.ImagePickerActivity;
import unnamed.AdjustCloseListener;
import unnamed.BlurClickListener;
import unnamed.CollageEditingSeekListener;
import unnamed.CollageItemClickListener2;
import unnamed.CollageOneItemClickListener;
import unnamed.CollageProgressListener;
import unnamed.CollageRotationListener;
import unnamed.CollageUtils;
import unnamed.EffectButton12Listener;
import unnamed.EffectButton13Listener;
import unnamed.EffectButton18Listener;
import unnamed.FirstAdListener;
import unnamed.ImageEffects;
import unnamed.ImageSlot;
import unnamed.InnerMarginSeekListener;
import unnamed.SecondAdListener;

public class CollageEditingActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    /** The edited photo of the cell named by savedImagePath, as a Uri holding a plain file path. */
    public static Uri outputUri;
    /** Which cell ("img1".."img9") was sent to the editor; "" when none. */
    public static String savedImagePath = "";
    /** Set when the editor hands back an edited photo; the cell's fragment takes it and clears it. */
    public static boolean isImageEdited;
    /** The blur screen's result bitmap. */
    public static Bitmap sharedBitmapTwo;
    /** One record per picked photo, ("img1", effect) to ("imgN", effect); the layouts only ever set entries. */
    public static ArrayList<ImageSlot> collageImages = new ArrayList<>();

    /** The drawable id of the background picked in the background list; 0 while none (or a blurred photo) is picked. */
    public static int currentMode;

    /** Layouts per number of photos: Collage_n_1 .. Collage_n_LAYOUT_COUNTS[n]. */
    private static final int[] LAYOUT_COUNTS = {0, 19, 6, 14, 24, 16, 18, 8, 8, 8};
    /** The placeholder backgrounds of the background list. */
    private static final int[] BACKGROUNDS = {R.drawable.collage_bg_1, R.drawable.collage_bg_2, R.drawable.collage_bg_3,
            R.drawable.collage_bg_4, R.drawable.collage_bg_5, R.drawable.collage_bg_6, R.drawable.collage_bg_7,
            R.drawable.collage_bg_8};
    /** The cells of every layout, iv_Image1 to iv_Image9. */
    private static final int[] CELLS = {R.id.iv_Image1, R.id.iv_Image2, R.id.iv_Image3, R.id.iv_Image4, R.id.iv_Image5,
            R.id.iv_Image6, R.id.iv_Image7, R.id.iv_Image8, R.id.iv_Image9};
    /** The names the layouts give their effect method (int preset). */
    private static final String[] EFFECT_METHODS = {"applyEffect", "applyFilter", "applyLayoutEffect", "applyFrameStyle",
            "applyEffectMode", "setEffect", "applyPreset", "applyImageEffect"};
    /** The names the layouts give their bitmap background method (Bitmap, colour). */
    private static final String[] BITMAP_BACKGROUND_METHODS = {"setBackgroundBitmap", "applyBackgroundBitmap",
            "setBitmapAndBackground", "applyBitmapBackground", "setBackColor", "setBackdropBitmap", "setBackgroundImage"};

    /**
     * The code of the layout on screen, tagged "Collage_n_k": n for k = 1, n*10+(k-1) for k 2 to 11,
     * n*100+(k-1) from k 12.
     */
    public int collageType;
    /** The square (iv_frm) the layout fragments are added into. */
    public ViewGroup frameContainer;
    /** The layout list's adapter; it highlights the chosen layout. */
    public LayoutAdapter adapterStickers;
    /**
     * Number of picked photos, fixed in onCreate. It selects the layout group and bounds the
     * per-cell effect loop.
     */
    private int imageCount;

    public final String TAG = CollageEditingActivity.class.getSimpleName();
    public final String logTag = TAG;
    /** The corner radius the corner slider last set (getSelectedIndex / setSelectedIndex). */
    public int canvasHeight;
    public SeekBar cornerSeekBar;
    /** The background list's items; each mode is a drawable id. */
    public List<BackgroundItem> backgroundList = new ArrayList<>();
    public View adjustPanel, adjustPanel2, backgroundPanel, bottomBar;
    /** The blur panel's Back and Close, set by BlurClickListener. */
    public View ivIconL, flipImage;
    /** The blur panel's five strengths (1 to 5), its spare thumbnail (6) and the picked photos (7 to 15). */
    public CircleImageView civColor1, civColor2, civColor3, civColor4, civColor5, civColor6, civColor7, civColor8,
            civColor9, civColor10, civColor11, civColor12, civColor13, civColor14, civColor15;
    /** The picked photo blurred at strengths 2, 6, 12, 18 and 25. */
    public Bitmap bitmap2x, bitmap6x, bitmap12x, bitmap18x, bitmap25x;
    /**
     * Both are loaded in onCreate. The first is shown after saving, the second only by
     * showThirdAd.
     */
    public InterstitialAd firstInterstitialAd, secondInterstitialAd;
    /** The blurred photo set last as background; null while none was set. */
    private Bitmap backgroundBitmap;
    private View layoutPanel, effectsPanel;
    /** The collage as it is saved: the layout's square (iv_frm) and the stickers over it. */
    private ViewGroup collageView;
    /** The request code of the text screen. */
    private static final int REQUEST_TEXT = 30;
    /** The text stickers on the collage. */
    private final List<View> textStickers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collage_editing);
        // The picker starts this screen without extras: the selection is its static list.
        imageCount = ImagePickerActivity.selectedImageUris.size();
        // The list is static, so records left from an earlier editor are dropped first. Records
        // are numbered from 1 to match the cell names img1 to imgN.
        collageImages.clear();
        for (int i = 1; i <= imageCount; i++) {
            collageImages.add(new ImageSlot("img" + i, 0));
        }
        frameContainer = findViewById(R.id.iv_frm);
        // LAYOUT_COUNTS is indexed by photo count, so the picker must supply 1 to 9 photos; with 3
        // photos the list has 14 items.
        adapterStickers = new LayoutAdapter(LAYOUT_COUNTS[imageCount]);
        GridView layoutList = findViewById(R.id.gv_CollageLayouts);
        layoutList.setAdapter(adapterStickers);
        // A single photo uses its own click handler; groups 2 to 9 are handled by onItemClick in
        // this class.
        layoutList.setOnItemClickListener(imageCount == 1 ? new CollageOneItemClickListener(this) : this);
        // Reset because the static value may still hold the drawable chosen in an earlier editor.
        currentMode = 0;
        for (int drawable : BACKGROUNDS) {
            backgroundList.add(new BackgroundItem(drawable));
        }
        collageView = findViewById(R.id.fl_Collage);
        layoutPanel = layoutList;
        adjustPanel = findViewById(R.id.ll_Adjust);
        backgroundPanel = findViewById(R.id.ll_Background);
        adjustPanel2 = findViewById(R.id.ll_Blur);
        effectsPanel = findViewById(R.id.hsv_Effects);
        bottomBar = findViewById(R.id.ll_BottomBar);
        cornerSeekBar = findViewById(R.id.sb_Corner);
        cornerSeekBar.setOnSeekBarChangeListener(new CollageProgressListener(this));
        ((SeekBar) findViewById(R.id.sb_Spacing)).setOnSeekBarChangeListener(new CollageEditingSeekListener(this));
        ((SeekBar) findViewById(R.id.sb_InnerMargin)).setOnSeekBarChangeListener(new InnerMarginSeekListener(this));
        ((SeekBar) findViewById(R.id.sb_Rotation)).setOnSeekBarChangeListener(new CollageRotationListener(this));
        findViewById(R.id.tv_AdjustClose).setOnClickListener(new AdjustCloseListener(this));
        GridView backgrounds = findViewById(R.id.gv_Backgrounds);
        backgrounds.setAdapter(new BackgroundAdapter());
        backgrounds.setOnItemClickListener(new CollageItemClickListener2(this));
        findViewById(R.id.tv_Blur).setOnClickListener(new BlurClickListener(this));
        LinearLayout effects = findViewById(R.id.ll_Effects);
        // Buttons 0 to 22 make 23 entries. Buttons 12, 13 and 18 get their own listeners; every
        // other button applies preset n to the whole collage through applyImageToCollage.
        for (int n = 0; n <= 22; n++) {
            // Copied into a final local so each lambda captures its own n.
            final int effect = n;
            TextView button = new TextView(this);
            button.setText(n == 0 ? getString(R.string.collage_effect_none) : String.valueOf(n));
            button.setGravity(Gravity.CENTER);
            // 48 dp converted to pixels, e.g. 96 px at density 2.0.
            button.setMinWidth(Math.round(48 * getResources().getDisplayMetrics().density));
            button.setOnClickListener(n == 12 ? new EffectButton12Listener(this) : n == 13 ? new EffectButton13Listener(this)
                    : n == 18 ? new EffectButton18Listener(this) : v -> applyImageToCollage(this, effect));
            effects.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        findViewById(R.id.tv_Layout).setOnClickListener(v -> showPanel(layoutPanel));
        findViewById(R.id.tv_Adjust).setOnClickListener(v -> {
            showPanel(adjustPanel);
            // Only the adjust panel also hides the bottom bar; AdjustCloseListener is what is
            // attached to that panel's close button.
            bottomBar.setVisibility(View.GONE);
        });
        findViewById(R.id.tv_Background).setOnClickListener(v -> showPanel(backgroundPanel));
        findViewById(R.id.tv_Effects).setOnClickListener(v -> showPanel(effectsPanel));
        findViewById(R.id.tv_Save).setOnClickListener(v -> saveCollage());
        findViewById(R.id.tv_Text).setOnClickListener(v -> startActivityForResult(new Intent(this, Text_screen.class),
                REQUEST_TEXT));
        firstInterstitialAd = new InterstitialAd(this, getString(R.string.collage_interstitial_1));
        firstInterstitialAd.loadAd(firstInterstitialAd.buildLoadAdConfig().withAdListener(new FirstAdListener(this)).build());
        secondInterstitialAd = new InterstitialAd(this, getString(R.string.collage_interstitial_2));
        secondInterstitialAd.loadAd(secondInterstitialAd.buildLoadAdConfig().withAdListener(new SecondAdListener(this)).build());
        // The group's first layout is shown as if its list item had been tapped.
        layoutList.performItemClick(null, 0, 0);
    }

    /** Shows one of the panels above the bottom bar and hides the others. */
    private void showPanel(View panel) {
        // Every panel except the one passed is hidden; passing null hides them all.
        for (View each : new View[]{layoutPanel, adjustPanel, backgroundPanel, adjustPanel2, effectsPanel}) {
            each.setVisibility(each == panel ? View.VISIBLE : View.GONE);
        }
    }

    /** Groups 2 to 9: the steps of CollageOneItemClickListener, with the layout found by its name. */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The replace below swaps only fragments, so any other views in the square are cleared
        // here first.
        frameContainer.removeAllViews();
        // The adapter redraws so the chosen number takes the selected colours.
        adapterStickers.setSelectedPosition(position);
        adapterStickers.notifyDataSetChanged();
        // List positions start at 0 and layout numbers at 1.
        int k = position + 1;
        String tag = "Collage_" + imageCount + "_" + k;
        Fragment fragment;
        try {
            // Because the class name is the tag, every layout of every group must exist in this
            // package as a fragment with a no-argument constructor. A missing one ends the screen
            // with IllegalStateException.
            fragment = (Fragment) Class.forName("imaginary.photogridcollage.Fragment." + tag)
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(tag, e);
        }
        // replace, not add: a kept layout would come back into the square when the screen is recreated
        getFragmentManager().beginTransaction().replace(R.id.iv_frm, fragment, tag).commit();
        // Worked example with 3 photos: position 0 gives 3, position 4 (k = 5) gives 34, and
        // position 12 (k = 13) gives 312.
        collageType = k == 1 ? imageCount : k <= 11 ? imageCount * 10 + k - 1 : imageCount * 100 + k - 1;
        loadBackgroundImage();
    }

    /** Puts the background picked last (a drawable or a blurred photo) on the layout just added. */
    public void loadBackgroundImage() {
        // The commit is asynchronous. Running pending transactions first puts the new fragment's
        // views into the square, so iv_Background can be found there.
        getFragmentManager().executePendingTransactions();
        // A drawable is applied whenever one is recorded. applyBitmapToCollage sets currentMode
        // back to 0, so whichever of the two was chosen last is the one that holds.
        if (currentMode != 0) {
            ImageView background = frameContainer.findViewById(R.id.iv_Background);
            background.setImageResource(currentMode);
            // Colour 0 is fully transparent and clears any background colour behind the drawable.
            background.setBackgroundColor(0);
        } else if (backgroundBitmap != null) {
            applyBitmapToCollage(this, backgroundBitmap);
        }
    }

    /**
     * Static accessors let listeners in other packages read and write this activity's fields.
     */
    public static int getSelectedFrameIndex(CollageEditingActivity activity) {
        return activity.collageType;
    }

    public static int getSelectedIndex(CollageEditingActivity activity) {
        return activity.canvasHeight;
    }

    public static void setSelectedIndex(CollageEditingActivity activity, int cornerRadius) {
        activity.canvasHeight = cornerRadius;
    }

    /** A blurred copy of the bitmap; radius is the blur strength in pixels. */
    public static Bitmap blurBitmap(Context context, Bitmap bitmap, float radius) {
        // The radius is rounded to a whole number of pixels before the stack blur, e.g. 12.5
        // becomes 13.
        return BlurCircleImageActivity.stackBlur(bitmap, Math.round(radius));
    }

    /** The tag (and class name) of the layout with this code. */
    private static String layoutTag(int code) {
        // Worked example: 34 gives n = 33 / 10 = 3 and k = 34 - 30 + 1 = 5, so Collage_3_5. For
        // 312, n = 3 and k = 12 + 1 = 13.
        int n = code < 10 ? code : code < 100 ? (code - 1) / 10 : code / 100;
        int k = code < 10 ? 1 : code < 100 ? code - 10 * n + 1 : code % 100 + 1;
        return "Collage_" + n + "_" + k;
    }

    /** The layout fragment showing. */
    private Fragment shownLayout() {
        // The fragment is looked up by tag rather than held in a field, so this finds the one
        // added under the tag built from collageType.
        return getFragmentManager().findFragmentByTag(layoutTag(collageType));
    }

    /** Calls the first of these methods the layout declares; false when it declares none of them. */
    private static boolean callLayout(Fragment layout, String[] names, Class<?>[] types, Object... args) {
        // Names are tried in array order and the first match wins. getMethod finds only public
        // methods, inherited ones included.
        for (String name : names) {
            try {
                layout.getClass().getMethod(name, types).invoke(layout, args);
                return true;
            } catch (NoSuchMethodException e) {
                // this layout names the method otherwise
            } catch (ReflectiveOperationException e) {
                // A missing name just moves on to the next one. Any other reflective failure,
                // including an exception thrown by the called method itself, stops the screen.
                throw new IllegalStateException(name, e);
            }
        }
        return false;
    }

    /**
     * Effect preset n (0 = none, 1 to 22) on every cell of the layout showing, through the layout's
     * effect method; each cell's record takes the preset.
     */
    public static void applyImageToCollage(CollageEditingActivity activity, int effect) {
        Fragment layout = activity.shownLayout();
        // int.class rather than Integer.class is needed so a method taking a primitive int
        // matches; invoke unboxes the argument.
        if (!callLayout(layout, EFFECT_METHODS, new Class<?>[]{int.class}, effect)) {
            // Fallback: the first imageCount cells in CELLS are looked up in the fragment's view
            // and given the preset directly.
            for (int k = 0; k < activity.imageCount; k++) {
                ImageEffects.applyPreset(layout.getView().findViewById(CELLS[k]), effect);
            }
        }
        // Every record gets the same preset, matching an effect applied to the whole collage.
        for (int k = 0; k < collageImages.size(); k++) {
            collageImages.set(k, new ImageSlot("img" + (k + 1), effect));
        }
    }

    /** The bitmap as the background of the layout showing, through its (Bitmap, colour) method or its background view. */
    public static void applyBitmapToCollage(CollageEditingActivity activity, Bitmap bitmap) {
        // Remembered so loadBackgroundImage can put it on the next layout chosen.
        activity.backgroundBitmap = bitmap;
        // Zero records that a bitmap, not a drawable, is now the background.
        currentMode = 0;
        Fragment layout = activity.shownLayout();
        // The second argument, colour 0, is transparent.
        if (!callLayout(layout, BITMAP_BACKGROUND_METHODS, new Class<?>[]{Bitmap.class, int.class}, bitmap, 0)) {
            ImageView background = layout.getView().findViewById(R.id.iv_Background);
            background.setImageBitmap(bitmap);
            background.setBackgroundColor(0);
        }
    }

    public void showThirdAd() {
        // The ad shows only when loaded and not invalidated; otherwise the call does nothing.
        if (secondInterstitialAd != null && secondInterstitialAd.isAdLoaded() && !secondInterstitialAd.isAdInvalidated()) {
            secondInterstitialAd.show();
        }
    }

    /** The editor has no image stickers. */
    public void hideImageStickerControls() {
    }

    public void hideTextStickerControls() {
        // Removes the frame and remove button from every text sticker, both before a sticker is
        // selected and before the collage is drawn for saving.
        for (View sticker : textStickers) {
            showStickerControls(sticker, false);
        }
    }

    private static void showStickerControls(View sticker, boolean shown) {
        // Resource 0 removes the background, so a hidden frame leaves no trace in the view or the
        // saved picture.
        sticker.setBackgroundResource(shown ? R.drawable.collage_sticker_frame : 0);
        sticker.findViewById(R.id.tv_StickerRemove).setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    /** The text screen's text: its picture becomes a sticker on the collage. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled text screen adds nothing. The picture comes from the static
        // Text_screen.bitmap and the text from the pass extra.
        if (requestCode == REQUEST_TEXT && resultCode == RESULT_OK) {
            addTextSticker(Text_screen.bitmap, data.getStringExtra("pass"));
        }
    }

    /** The picture as a sticker in the middle of the collage, with its controls shown (a tap shows them again). */
    private void addTextSticker(Bitmap picture, String text) {
        // Only the new sticker should show its controls.
        hideTextStickerControls();
        // Inflated with collageView for its layout params but not attached, so the addView below
        // attaches it once.
        final View sticker = getLayoutInflater().inflate(R.layout.collage_text_sticker, collageView, false);
        ImageView image = sticker.findViewById(R.id.iv_StickerText);
        image.setImageBitmap(picture);
        image.setContentDescription(text);
        sticker.findViewById(R.id.tv_StickerRemove).setOnClickListener(v -> {
            collageView.removeView(sticker);
            textStickers.remove(sticker);
        });
        sticker.setOnClickListener(v -> {
            hideTextStickerControls();
            showStickerControls(sticker, true);
        });
        // Added after the layout square, so it draws on top and becomes part of the saved image.
        collageView.addView(sticker);
        textStickers.add(sticker);
    }

    /**
     * Draws the collage (background, cells, stickers) into a JPEG in the album's folder, named as the
     * filter screen names its saves, and opens the filter screen on it.
     */
    private void saveCollage() {
        // Controls are hidden first so frames and remove buttons are not drawn into the file.
        hideImageStickerControls();
        hideTextStickerControls();
        // The collage view must already be laid out: a width or height of 0 makes createBitmap
        // throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(collageView.getWidth(), collageView.getHeight(), Bitmap.Config.ARGB_8888);
        collageView.draw(new Canvas(bitmap));
        // A fixed folder on shared external storage; mkdirs does nothing when it already exists.
        File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Pictures/Photo Grid Collage1");
        folder.mkdirs();
        File file;
        // Picks names from Image-0.jpg to Image-9999.jpg at random and draws again until a name is
        // free.
        do {
            file = new File(folder, CollageUtils.newStringBuilder("Image-").append(new Random().nextInt(10000)).append(".jpg").toString());
        } while (file.exists());
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the highest JPEG quality; the stream is closed on both success and
            // failure.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            // After a failed write nothing is scanned or opened.
            return;
        }
        // Asks the media scanner to index the new file so gallery apps list it.
        Intent scanFileIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        scanFileIntent.setData(Uri.fromFile(file));
        sendBroadcast(scanFileIntent);
        Intent intent = new Intent(this, FilterImageActivity.class);
        // The path goes under the same imageresult key that the share screen reads.
        intent.putExtra("imageresult", file.getAbsolutePath());
        startActivity(intent);
        // Like the second ad, the first shows only when it is loaded and still valid.
        if (firstInterstitialAd != null && firstInterstitialAd.isAdLoaded() && !firstInterstitialAd.isAdInvalidated()) {
            firstInterstitialAd.show();
        }
    }

    /** An item of the background list: mode is its drawable id. */
    public static class BackgroundItem {
        public final int mode;

        BackgroundItem(int mode) {
            this.mode = mode;
        }
    }

    /** The background list: each item shows its drawable. */
    public class BackgroundAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return backgroundList.size();
        }

        @Override
        public Object getItem(int position) {
            return backgroundList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Only ImageViews are ever created here, so the cast of a recycled view holds.
            ImageView item = convertView != null ? (ImageView) convertView : new ImageView(CollageEditingActivity.this);
            // At least 48 dp tall, e.g. 144 px at density 3.0.
            item.setMinimumHeight(Math.round(48 * getResources().getDisplayMetrics().density));
            item.setImageResource(backgroundList.get(position).mode);
            return item;
        }
    }

    /** The layout list: item k shows the number of layout k of the group. */
    public class LayoutAdapter extends BaseAdapter {
        /**
         * Fixed at construction from LAYOUT_COUNTS.
         */
        private final int count;
        /**
         * Starts at 0, so layout 1 is highlighted until another is picked.
         */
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
            // The item is just its position.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Views are recycled, so both colours are set every time; otherwise a reused view
            // would keep the highlight of the item it showed before.
            TextView item = convertView != null ? (TextView) convertView : new TextView(CollageEditingActivity.this);
            boolean selected = position == selectedPosition;
            // Shows 1-based numbers that match k in Collage_n_k.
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
