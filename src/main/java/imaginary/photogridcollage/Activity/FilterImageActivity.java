/*
 * Shows a photo passed in by file path and lets the user restyle it with preset effects and four
 * slider adjustments, change the frame's aspect ratio, and save the framed result as a JPEG before
 * moving on to the share screen. onCreate decodes the image, wires every tab, thumbnail, ratio
 * button and slider, and starts loading two interstitial ads. Each slider release rebuilds one of
 * four color matrices held in the shared ColorFilterHelper, chains all four, and redraws the
 * helper's source bitmap into a new bitmap for the main image view. Preset effects act on the
 * image view through ImageEffects, and saving captures the frame container's drawing cache rather
 * than the result bitmap.
 */
package imaginary.photogridcollage.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.velriro.photocollageeditor.collagemaker.photocollage.photoeditor.Activity.Delegate_ShareActivity;
import com.velriro.photocollageeditor.collagemaker.photocollage.photoeditor.R;
import com.facebook.ads.InterstitialAd;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Random;

import unnamed.OnEffect4Click;
import unnamed.PrimaryAdListener;
import unnamed.OnEffect5Click;
import unnamed.SecondaryAdListener;
import unnamed.ColorFilterHelper;
import unnamed.OnEffect6Click;
import unnamed.OnFilterTabClick;
import unnamed.OnEffect7Click;
import unnamed.OnFilterLabelClick;
import unnamed.OnEffect8Click;
import unnamed.OnBrightnessTabClick;
import unnamed.OnEffect9Click;
import unnamed.OnEffect10Click;
import unnamed.OnEffect11Click;
import unnamed.OnEffect12Click;
import unnamed.OnEffect13Click;
import unnamed.OnEffect14Click;
import unnamed.CollageUtils;
import unnamed.OnBrightnessLabelClick;
import unnamed.OnEffect15Click;
import unnamed.OnContrastTabClick;
import unnamed.OnEffect16Click;
import unnamed.OnContrastLabelClick;
import unnamed.OnEffect17Click;
import unnamed.OnTintTabClick;
import unnamed.OnEffect18Click;
import unnamed.OnTintLabelClick;
import unnamed.OnEffect19Click;
import unnamed.OnWarmthTabClick;
import unnamed.OnEffect20Click;
import unnamed.OnWarmthLabelClick;
import unnamed.OnEffect21Click;
import unnamed.OnSaturationTabClick;
import unnamed.OnEffect22Click;
import unnamed.OnSaturationLabelClick;
import unnamed.OnRatio0Click;
import unnamed.OnHueTabClick;
import unnamed.OnRatio1Click;
import unnamed.OnHueLabelClick;
import unnamed.OnRatio2Click;
import unnamed.OnOriginalEffectClick;
import unnamed.OnRatio3Click;
import unnamed.OnEffect1Click;
import unnamed.OnRatio4Click;
import unnamed.OnEffect2Click;
import unnamed.OnRatio5Click;
import unnamed.ImageEffects;
import unnamed.OnEffect3Click;
import unnamed.OnRatio6Click;

/**
 * Activity that is also the change listener for all four adjustment sliders; slider state moves
 * through progressChangedValue and colorFilterHelper, and the last rendered adjustment is kept in
 * result.
 */
public class FilterImageActivity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener {
    public ImageView ef11;
    public ImageView ratio6View;
    public ImageView ef12;
    public TextView tf_Brightness;
    public ImageView ef13;
    public TextView tf_Contrast;
    public ImageView ef14;
    public TextView tf_Filter;
    public ImageView ef15;
    public TextView tf_Hue;
    public ImageView ef16;
    public TextView tf_Saturation;
    public ImageView ef17;
    public TextView tf_Tint;
    public ImageView ef18;
    public TextView tf_Warmth;
    public ImageView ef19;
    public InterstitialAd primaryInterstitialAd;
    public ImageView ef2;
    public InterstitialAd secondaryInterstitialAd;
    public ImageView ef20;
    public ImageView ef21;
    public ImageView ef22;
    public ImageView ef3;
    public ImageView ef4;
    public ImageView ef5;
    public ImageView ef6;
    public ImageView ef7;
    public ImageView ef8;
    public ImageView ef9;
    public ImageView originalEffectView;
    /**
     * File target of the latest save, set by the save handler's naming loop; outputFileName holds
     * its bare name.
     */
    public File outputFile;
    public String outputFileName;
    public ImageView if_Brightness;
    public ImageView if_Contrast;
    public ImageView if_Filter;
    public ImageView if_Hue;
    public ImageView if_Saturation;
    public ImageView if_Tint;
    public ImageView if_Warmth;
    /**
     * Path received in the "imageresult" extra; decoded once in onCreate and forwarded unchanged
     * by the Next button.
     */
    public String imagePath;
    public RelativeLayout includedFilter;
    public ImageView iv_Back;
    public ImageView iv_Final_Image;
    public TextView iv_Save;
    public RelativeLayout ll_BottomBar;
    public LinearLayout ll_Brightness;
    public LinearLayout ll_Contrast;
    public LinearLayout ll_Filter_Image;
    public LinearLayout ll_Hue;
    public LinearLayout ll_Ratio;
    public LinearLayout ll_Saturation;
    /**
     * Frame container whose layout params setFrameRatio resizes and whose drawing cache the save
     * handler copies.
     */
    public LinearLayout ll_select_Frames;
    /**
     * Layout params of the frame container, fetched and edited in place by setFrameRatio.
     */
    public LinearLayout.LayoutParams llpSquare;
    public SeekBar seekBarBrightness;
    public SeekBar seekBarContrast;
    /**
     * Display width in pixels, refreshed on every setFrameRatio call and used as the long side of
     * each frame shape.
     */
    public int screenWidth;
    public SeekBar seekBarHue;
    /**
     * Holds the source bitmap plus the per-adjustment values and matrices; onStopTrackingTouch
     * updates one adjustment at a time here, so earlier adjustments persist across later slider
     * releases.
     */
    public ColorFilterHelper colorFilterHelper;
    public SeekBar seekBarSaturation;
    public ImageView FilterRatio_0;
    public ImageView FilterRatio_1;
    public ImageView FilterRatio_2;
    public ImageView FilterRatio_3;
    public ImageView FilterRatio_4;
    public ImageView FilterRatio_5;
    /**
     * Image decoded from imagePath in onCreate; shown first in the main view and handed to
     * colorFilterHelper.
     */
    public Bitmap selectimage;
    public Button btn_Filter;
    public Button btn_Next;
    public ImageView ef1;
    public ImageView ef10;
    /**
     * Latest slider-adjusted bitmap; stays null until a slider is first released.
     */
    public Bitmap result = null;
    /**
     * Most recent progress from any of the four sliders; one field shared by all of them and read
     * when a drag ends.
     */
    public int progressChangedValue = 0;
    public final String TAG = FilterImageActivity.class.getSimpleName();

    /**
     * Reopens the filter panel and hides the bottom bar, the same visibility state onCreate starts
     * in.
     */
    class FilterButtonClickListener implements View.OnClickListener {
        FilterButtonClickListener() {
        }

        public void onClick(View v) {
            FilterImageActivity.this.includedFilter.setVisibility(View.VISIBLE);
            FilterImageActivity.this.ll_BottomBar.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a saved toast and hands the incoming path to the share screen, then closes this one;
     * no bitmap is written here, so what reaches the share screen is the file this activity was
     * opened with.
     */
    class NextButtonClickListener implements View.OnClickListener {
        NextButtonClickListener() {
        }

        public void onClick(View v) {
            Toast.makeText(FilterImageActivity.this.getApplicationContext(), "Saved Image Successfully ", Toast.LENGTH_LONG).show();
            Intent i = new Intent(FilterImageActivity.this, Delegate_ShareActivity.class);
            i.putExtra("imageresult", FilterImageActivity.this.imagePath);
            FilterImageActivity.this.startActivity(i);
            // finish() removes this screen from the back stack, so Back from the share screen does
            // not return here.
            FilterImageActivity.this.finish();
        }
    }

    /**
     * Closes the activity without saving anything.
     */
    class BackButtonClickListener implements View.OnClickListener {
        BackButtonClickListener() {
        }

        public void onClick(View v) {
            FilterImageActivity.this.finish();
        }
    }

    /**
     * Writes the frame container's current drawing as a JPEG under the public Pictures folder,
     * tells the media scanner about it and opens the share screen with its path.
     */
    class SaveButtonClickListener implements View.OnClickListener {

        SaveButtonClickListener() {
        }

        public void onClick(View v) {
            String fullPathName = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Pictures/Photo Grid Collage1";
            // mkdirs returns false when the folder already exists; its result is not checked, so a
            // folder that cannot be created shows up later as a write exception.
            new File(fullPathName).mkdirs();
            // The name uses a random number from 0 to 9999, so different saves can land on the
            // same name. A new number is drawn until the name is not already taken.
            do {
                FilterImageActivity.this.outputFileName = CollageUtils.newStringBuilder("Image-").append(new Random().nextInt(10000)).append(".jpg").toString();
                FilterImageActivity.this.outputFile = new File(CollageUtils.newStringBuilder(fullPathName).append(File.separator).append(FilterImageActivity.this.outputFileName).toString());
            } while (FilterImageActivity.this.outputFile.exists());
            OutputStream fOutputStream;
            try {
                // Copies the container's drawing cache into a new bitmap; the cache was first
                // built in onCreate with drawing cache enabled.
                Bitmap bmp = Bitmap.createBitmap(FilterImageActivity.this.ll_select_Frames.getDrawingCache());
                FilterImageActivity.this.ll_select_Frames.setDrawingCacheEnabled(true);
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                fOutputStream = new FileOutputStream(FilterImageActivity.this.outputFile);
                // Quality 100 is the top of the JPEG 0 to 100 quality range.
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fOutputStream);
                fOutputStream.flush();
                fOutputStream.close();
            } catch (Exception e) {
                // Any exception from copying, compressing or writing lands here: the user sees a
                // failure toast and the method returns before the scan, the navigation and the ad.
                Log.i("log e", "" + e);
                e.printStackTrace();
                Toast.makeText(FilterImageActivity.this.getApplicationContext(), "Image could not be saved", Toast.LENGTH_LONG).show();
                return;
            }
            Toast.makeText(FilterImageActivity.this.getApplicationContext(), "Saved Image Successfully ", Toast.LENGTH_LONG).show();
            // Asks the media scanner to index the new file so gallery apps can list it.
            Intent scanFileIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            scanFileIntent.setData(Uri.fromFile(FilterImageActivity.this.outputFile));
            FilterImageActivity.this.sendBroadcast(scanFileIntent);
            Intent intent = new Intent(FilterImageActivity.this, Delegate_ShareActivity.class);
            // Passes the saved file's absolute path under the same "imageresult" key this activity
            // reads in onCreate.
            intent.putExtra("imageresult", FilterImageActivity.this.outputFile.getAbsolutePath().toString());
            FilterImageActivity.this.startActivity(intent);
            FilterImageActivity.this.finish();
            // The ad is shown after finish() through the activity's field, and only if it has
            // already loaded.
            FilterImageActivity.showPrimaryInterstitial(FilterImageActivity.this);
        }
    }

    /**
     * Shows the primary interstitial only when it exists, has finished loading and is not
     * invalidated; in every other case nothing happens, so callers need no checks of their own.
     */
    public static void showPrimaryInterstitial(FilterImageActivity activity) {
        if (activity.primaryInterstitialAd != null && activity.primaryInterstitialAd.isAdLoaded()) {
            if (!activity.primaryInterstitialAd.isAdInvalidated()) {
                activity.primaryInterstitialAd.show();
            }
        }
    }

    /**
     * Same three-part guard as showPrimaryInterstitial, applied to the secondary interstitial.
     */
    public static void showSecondaryInterstitial(FilterImageActivity activity) {
        if (activity.secondaryInterstitialAd != null && activity.secondaryInterstitialAd.isAdLoaded()) {
            if (!activity.secondaryInterstitialAd.isAdInvalidated()) {
                activity.secondaryInterstitialAd.show();
            }
        }

    }

    /**
     * Builds the screen in a fixed order: ad loads are requested first, the image is decoded and
     * the helper created before any slider is wired, then views and listeners are set up,
     * thumbnails styled, and finally the filter tab is clicked in code.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filterimage);
        // Both interstitials are built from the same ad unit string resource and loaded right
        // away, each with its own listener class that receives this activity.
        this.primaryInterstitialAd = new InterstitialAd(this, getResources().getString(R.string.interstitial_fb6));
        PrimaryAdListener primaryAdListener = new PrimaryAdListener(this);
        this.primaryInterstitialAd.loadAd(this.primaryInterstitialAd.buildLoadAdConfig().withAdListener(primaryAdListener).build());
        this.secondaryInterstitialAd = new InterstitialAd(this, getResources().getString(R.string.interstitial_fb6));
        SecondaryAdListener secondaryAdListener = new SecondaryAdListener(this);
        this.secondaryInterstitialAd.loadAd(this.secondaryInterstitialAd.buildLoadAdConfig().withAdListener(secondaryAdListener).build());


        // The caller must supply the "imageresult" extra; new File(null) throws before any
        // decoding happens.
        this.imagePath = getIntent().getStringExtra("imageresult");
        // Decoded at full size with default options.
        this.selectimage = BitmapFactory.decodeFile(new File(this.imagePath).getAbsolutePath(), new BitmapFactory.Options());
        // The helper must exist before the sliders are wired below, since onStopTrackingTouch
        // reads it on every release.
        this.colorFilterHelper = new ColorFilterHelper(this.selectimage);
        // FlMainFrame is the container that setFrameRatio resizes and the save handler captures.
        this.ll_select_Frames = (LinearLayout) findViewById(R.id.FlMainFrame);
        this.ll_select_Frames.setDrawingCacheEnabled(true);
        // A size of 0 with mode 0 is an UNSPECIFIED spec, so the container measures to its
        // content's natural size; layout and buildDrawingCache then give it an initial cache
        // before the first real layout pass.
        this.ll_select_Frames.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
        this.ll_select_Frames.layout(0, 0, this.ll_select_Frames.getMeasuredWidth(), this.ll_select_Frames.getMeasuredHeight());
        this.ll_select_Frames.buildDrawingCache(true);
        this.iv_Final_Image = (ImageView) findViewById(R.id.iv_Final_Image);
        this.iv_Final_Image.setImageBitmap(this.selectimage);
        this.btn_Filter = (Button) findViewById(R.id.btn_Filter);
        this.btn_Next = (Button) findViewById(R.id.btn_Next);
        this.iv_Back = (ImageView) findViewById(R.id.iv_Back);
        this.iv_Save = (TextView) findViewById(R.id.iv_save);
        this.includedFilter = (RelativeLayout) findViewById(R.id.includedFilter);
        this.ll_BottomBar = (RelativeLayout) findViewById(R.id.ll_BottomBar);
        // The screen opens with the filter panel visible and the bottom bar hidden.
        this.includedFilter.setVisibility(View.VISIBLE);
        this.ll_BottomBar.setVisibility(View.GONE);
        this.btn_Filter.setOnClickListener(new FilterButtonClickListener());
        this.btn_Next.setOnClickListener(new NextButtonClickListener());
        this.iv_Back.setOnClickListener(new BackButtonClickListener());
        this.iv_Save.setOnClickListener(new SaveButtonClickListener());
        this.if_Filter = (ImageView) findViewById(R.id.if_Filter);
        this.tf_Filter = (TextView) findViewById(R.id.tf_Filter);
        this.if_Brightness = (ImageView) findViewById(R.id.if_Brightness);
        this.tf_Brightness = (TextView) findViewById(R.id.tf_Brightness);
        this.if_Contrast = (ImageView) findViewById(R.id.if_Contrast);
        this.tf_Contrast = (TextView) findViewById(R.id.tf_Contrast);
        this.if_Tint = (ImageView) findViewById(R.id.if_Tint);
        this.tf_Tint = (TextView) findViewById(R.id.tf_Tint);
        this.if_Warmth = (ImageView) findViewById(R.id.if_Warmth);
        this.tf_Warmth = (TextView) findViewById(R.id.tf_Warmth);
        this.if_Saturation = (ImageView) findViewById(R.id.if_Saturation);
        this.tf_Saturation = (TextView) findViewById(R.id.tf_Saturation);
        this.if_Hue = (ImageView) findViewById(R.id.if_Hue);
        this.tf_Hue = (TextView) findViewById(R.id.tf_Hue);
        this.ll_Filter_Image = (LinearLayout) findViewById(R.id.ll_Filter_Image);
        this.ll_Brightness = (LinearLayout) findViewById(R.id.ll_Brightness);
        this.ll_Contrast = (LinearLayout) findViewById(R.id.ll_Contrast);
        this.ll_Saturation = (LinearLayout) findViewById(R.id.ll_Saturation);
        this.ll_Hue = (LinearLayout) findViewById(R.id.ll_Hue);
        this.ll_Ratio = (LinearLayout) findViewById(R.id.ll_Ratio);
        // Icon and label of each tab get separate listener objects.
        this.if_Filter.setOnClickListener(new OnFilterTabClick(this));
        this.tf_Filter.setOnClickListener(new OnFilterLabelClick(this));
        this.if_Brightness.setOnClickListener(new OnBrightnessTabClick(this));
        this.tf_Brightness.setOnClickListener(new OnBrightnessLabelClick(this));
        this.if_Contrast.setOnClickListener(new OnContrastTabClick(this));
        this.tf_Contrast.setOnClickListener(new OnContrastLabelClick(this));
        this.if_Tint.setOnClickListener(new OnTintTabClick(this));
        this.tf_Tint.setOnClickListener(new OnTintLabelClick(this));
        this.if_Warmth.setOnClickListener(new OnWarmthTabClick(this));
        this.tf_Warmth.setOnClickListener(new OnWarmthLabelClick(this));
        this.if_Saturation.setOnClickListener(new OnSaturationTabClick(this));
        this.tf_Saturation.setOnClickListener(new OnSaturationLabelClick(this));
        this.if_Hue.setOnClickListener(new OnHueTabClick(this));
        this.tf_Hue.setOnClickListener(new OnHueLabelClick(this));
        // Each slider runs from 0 to 255 and starts at 128, which onStopTrackingTouch maps to the
        // neutral value of its adjustment: brightness 0, contrast 1.0, hue 0, saturation 1.0.
        this.seekBarBrightness = (SeekBar) findViewById(R.id.SeekBarBrightness);
        this.seekBarBrightness.setMax(255);
        this.seekBarBrightness.setProgress(128);
        this.seekBarBrightness.setOnSeekBarChangeListener(this);
        this.seekBarContrast = (SeekBar) findViewById(R.id.SeekBarContrast);
        this.seekBarContrast.setMax(255);
        this.seekBarContrast.setProgress(128);
        this.seekBarContrast.setOnSeekBarChangeListener(this);
        this.seekBarSaturation = (SeekBar) findViewById(R.id.SeekBarSaturation);
        this.seekBarSaturation.setMax(255);
        this.seekBarSaturation.setProgress(128);
        this.seekBarSaturation.setOnSeekBarChangeListener(this);
        this.seekBarHue = (SeekBar) findViewById(R.id.SeekBarHue);
        this.seekBarHue.setMax(255);
        this.seekBarHue.setProgress(128);

        this.seekBarHue.setOnSeekBarChangeListener(this);
        // Thumbnail views: the original plus 22 effects, each with its own click listener.
        this.originalEffectView = (ImageView) findViewById(R.id.ef_original);
        OnOriginalEffectClick originalEffectListener = new OnOriginalEffectClick(this);
        this.originalEffectView.setOnClickListener(originalEffectListener);
        this.ef1 = (ImageView) findViewById(R.id.ef1);
        OnEffect1Click effect1Listener = new OnEffect1Click(this);
        this.ef1.setOnClickListener(effect1Listener);
        this.ef2 = (ImageView) findViewById(R.id.ef2);
        OnEffect2Click effect2Listener = new OnEffect2Click(this);
        this.ef2.setOnClickListener(effect2Listener);
        this.ef3 = (ImageView) findViewById(R.id.ef3);
        OnEffect3Click effect3Listener = new OnEffect3Click(this);
        this.ef3.setOnClickListener(effect3Listener);
        this.ef4 = (ImageView) findViewById(R.id.ef4);
        OnEffect4Click effect4Listener = new OnEffect4Click(this);
        this.ef4.setOnClickListener(effect4Listener);
        this.ef5 = (ImageView) findViewById(R.id.ef5);
        OnEffect5Click effect5Listener = new OnEffect5Click(this);
        this.ef5.setOnClickListener(effect5Listener);
        this.ef6 = (ImageView) findViewById(R.id.ef6);
        OnEffect6Click effect6Listener = new OnEffect6Click(this);
        this.ef6.setOnClickListener(effect6Listener);
        this.ef7 = (ImageView) findViewById(R.id.ef7);
        OnEffect7Click effect7Listener = new OnEffect7Click(this);
        this.ef7.setOnClickListener(effect7Listener);
        this.ef8 = (ImageView) findViewById(R.id.ef8);
        OnEffect8Click effect8Listener = new OnEffect8Click(this);
        this.ef8.setOnClickListener(effect8Listener);
        this.ef9 = (ImageView) findViewById(R.id.ef9);
        OnEffect9Click effect9Listener = new OnEffect9Click(this);
        this.ef9.setOnClickListener(effect9Listener);
        this.ef10 = (ImageView) findViewById(R.id.ef10);
        OnEffect10Click effect10Listener = new OnEffect10Click(this);
        this.ef10.setOnClickListener(effect10Listener);
        this.ef11 = (ImageView) findViewById(R.id.ef11);
        OnEffect11Click effect11Listener = new OnEffect11Click(this);
        this.ef11.setOnClickListener(effect11Listener);
        this.ef12 = (ImageView) findViewById(R.id.ef12);
        OnEffect12Click effect12Listener = new OnEffect12Click(this);
        this.ef12.setOnClickListener(effect12Listener);
        this.ef13 = (ImageView) findViewById(R.id.ef13);
        OnEffect13Click effect13Listener = new OnEffect13Click(this);
        this.ef13.setOnClickListener(effect13Listener);
        this.ef14 = (ImageView) findViewById(R.id.ef14);
        OnEffect14Click effect14Listener = new OnEffect14Click(this);
        this.ef14.setOnClickListener(effect14Listener);
        this.ef15 = (ImageView) findViewById(R.id.ef15);
        OnEffect15Click effect15Listener = new OnEffect15Click(this);
        this.ef15.setOnClickListener(effect15Listener);
        this.ef16 = (ImageView) findViewById(R.id.ef16);
        OnEffect16Click effect16Listener = new OnEffect16Click(this);
        this.ef16.setOnClickListener(effect16Listener);
        this.ef17 = (ImageView) findViewById(R.id.ef17);
        OnEffect17Click effect17Listener = new OnEffect17Click(this);
        this.ef17.setOnClickListener(effect17Listener);
        this.ef18 = (ImageView) findViewById(R.id.ef18);
        OnEffect18Click effect18Listener = new OnEffect18Click(this);
        this.ef18.setOnClickListener(effect18Listener);
        this.ef19 = (ImageView) findViewById(R.id.ef19);
        OnEffect19Click effect19Listener = new OnEffect19Click(this);
        this.ef19.setOnClickListener(effect19Listener);
        this.ef20 = (ImageView) findViewById(R.id.ef20);
        OnEffect20Click effect20Listener = new OnEffect20Click(this);
        this.ef20.setOnClickListener(effect20Listener);
        this.ef21 = (ImageView) findViewById(R.id.ef21);
        OnEffect21Click effect21Listener = new OnEffect21Click(this);
        this.ef21.setOnClickListener(effect21Listener);
        this.ef22 = (ImageView) findViewById(R.id.ef22);
        OnEffect22Click effect22Listener = new OnEffect22Click(this);
        this.ef22.setOnClickListener(effect22Listener);
        // Styles each thumbnail with the same ImageEffects call that applyFilterPreset uses for
        // the matching position, so each thumbnail previews its preset.
        ImageEffects.clearEffect(originalEffectView);
        ImageEffects.applyEffect1(ef1);
        ImageEffects.applyEffect2(ef2);
        ImageEffects.applyEffect3(ef3);
        ImageEffects.applyEffect4(ef4);
        ImageEffects.applyEffect5(ef5);
        ImageEffects.applyEffect6(ef6);
        ImageEffects.applyEffect7(ef7);
        ImageEffects.applyEffect8(ef8);
        ImageEffects.applyEffect9(ef9);
        ImageEffects.applyEffect10(ef10);
        ImageEffects.applyEffect11(ef11);
        ImageEffects.applyEffect12(ef12);
        ImageEffects.applyEffect13(ef13);
        ImageEffects.applyEffect14(ef14);
        ImageEffects.applyEffect15(ef15);
        ImageEffects.applyEffect16(ef16);
        ImageEffects.applyEffect17(ef17);
        ImageEffects.applyEffect18(ef18);
        ImageEffects.applyEffect19(ef19);
        ImageEffects.applyEffect20(ef20);
        ImageEffects.applyEffect21(ef21);
        ImageEffects.applyEffect22(ef22);
        // Seven ratio buttons, ratio_0 to ratio_6, each with its own listener.
        this.FilterRatio_0 = (ImageView) findViewById(R.id.ratio_0);
        this.FilterRatio_1 = (ImageView) findViewById(R.id.ratio_1);
        this.FilterRatio_2 = (ImageView) findViewById(R.id.ratio_2);
        this.FilterRatio_3 = (ImageView) findViewById(R.id.ratio_3);
        this.FilterRatio_4 = (ImageView) findViewById(R.id.ratio_4);
        this.FilterRatio_5 = (ImageView) findViewById(R.id.ratio_5);
        this.ratio6View = (ImageView) findViewById(R.id.ratio_6);
        this.FilterRatio_0.setOnClickListener(new OnRatio0Click(this));
        this.FilterRatio_1.setOnClickListener(new OnRatio1Click(this));
        this.FilterRatio_2.setOnClickListener(new OnRatio2Click(this));
        this.FilterRatio_3.setOnClickListener(new OnRatio3Click(this));
        this.FilterRatio_4.setOnClickListener(new OnRatio4Click(this));
        this.FilterRatio_5.setOnClickListener(new OnRatio5Click(this));
        this.ratio6View.setOnClickListener(new OnRatio6Click(this));
        // Runs the filter tab's listener as if tapped, so whatever that listener sets up is in
        // place at startup.
        this.if_Filter.performClick();
    }

    /**
     * Records every progress change, from the user or from code, into the one shared field; no
     * redraw happens until the drag ends.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.progressChangedValue = progress;
    }

    /**
     * Nothing happens at touch start; the value is read when tracking stops.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Maps the shared progress into the value of whichever slider was released, rebuilds that
     * adjustment's matrix, chains all four and redraws the helper's source bitmap into a fresh
     * bitmap. Because only progressChangedValue is read, the result depends on the last
     * onProgressChanged having come from this same slider.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Type codes: 0 saturation, 1 brightness, 2 contrast, 3 hue. An unknown slider id keeps 0
        // and rebuilds the saturation matrix from its stored value.
        int colorFilterType = 0;
        switch (seekBar.getId()) {
            case R.id.SeekBarBrightness:
                // Brightness is an offset from -128 to 127: progress 0 gives -128, 128 gives 0,
                // 255 gives 127.
                this.colorFilterHelper.brightness = this.progressChangedValue - 128;
                this.colorFilterHelper.getClass();
                colorFilterType = 1;
                break;
            case R.id.SeekBarContrast:
                ColorFilterHelper colorFilterHelper = this.colorFilterHelper;
                int i = this.progressChangedValue;
                colorFilterHelper.getClass();
                // i / 2 is integer division, so contrast runs from 64/128 = 0.5 at progress 0
                // through 1.0 at 128 to (127 + 64)/128, about 1.492, at 255.
                colorFilterHelper.contrast = (float) (((i / 2) + 64) / 128.0d);
                this.colorFilterHelper.getClass();
                colorFilterType = 2;
                break;
            case R.id.SeekBarHue:
                // Hue is stored here in degrees from -128 to 127; the hue branch below converts
                // it.
                this.colorFilterHelper.hue = this.progressChangedValue - 128;
                this.colorFilterHelper.getClass();
                colorFilterType = 3;
                break;
            case R.id.SeekBarSaturation:
                // Saturation is progress / 128: 0 gives 0, 128 gives 1.0, 255 gives about 1.992.
                this.colorFilterHelper.saturation = (((float) this.progressChangedValue) * 1.0f) / 128.0f;
                this.colorFilterHelper.getClass();
                colorFilterType = 0;
                break;
            default:
                break;
        }

        ColorFilterHelper colorFilterHelper = this.colorFilterHelper;
        // A new ARGB_8888 bitmap the size of the source is made on each release, so adjustments
        // always start from the untouched source rather than stacking on the last result.
        Bitmap bitmap = Bitmap.createBitmap(colorFilterHelper.sourceBitmap.getWidth(), colorFilterHelper.sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // Missing matrices are created on first use; a new ColorMatrix is the identity, so an
        // adjustment never touched leaves colors unchanged when chained.
        if (colorFilterHelper.colorMatrix == null) {
            colorFilterHelper.colorMatrix = new ColorMatrix();
        }
        if (colorFilterHelper.saturationMatrix == null) {
            colorFilterHelper.saturationMatrix = new ColorMatrix();
        }
        if (colorFilterHelper.contrastMatrix == null) {
            colorFilterHelper.contrastMatrix = new ColorMatrix();
        }
        if (colorFilterHelper.brightnessMatrix == null) {
            colorFilterHelper.brightnessMatrix = new ColorMatrix();
        }
        if (colorFilterHelper.hueMatrix == null) {
            colorFilterHelper.hueMatrix = new ColorMatrix();
        }
        float f;

        // Only the matrix for the released slider is rebuilt; the other three keep what earlier
        // releases put there.
        if (colorFilterType != 0) {
            if (colorFilterType != 1) {
                if (colorFilterType == 2) {
                    // Offset that keeps mid-gray fixed: out = c·x + (1 − c)·128, so x = 128 maps
                    // to 128 for any c. With c = 0.5 the offset is 64, so 0 maps to 64 and 255 to
                    // 191.5.
                    f = (1.0f - colorFilterHelper.contrast) * 128.0f;
                    colorFilterHelper.contrastMatrix.reset();
                    colorFilterHelper.contrastMatrix.set(new float[]{colorFilterHelper.contrast, 0.0f, 0.0f, 0.0f, f, 0.0f, colorFilterHelper.contrast, 0.0f, 0.0f, f, 0.0f, 0.0f, colorFilterHelper.contrast, 0.0f, f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
                } else if (colorFilterType == 3) {
                    colorFilterHelper.hueMatrix.reset();
                    // the clamped angle is stored back in radians
                    colorFilterHelper.hue = Math.min(180.0f, Math.max(-180.0f, colorFilterHelper.hue)) / 180.0f * 3.1415927f;
                    float cosVal = (float) Math.cos(colorFilterHelper.hue);
                    float sinVal = (float) Math.sin(colorFilterHelper.hue);

                    // Rotates colors around the gray axis using weights 0.213, 0.715 and 0.072 for
                    // red, green and blue; at angle 0 (progress 128) cos is 1 and sin is 0, so
                    // each row reduces to the identity, the first row becoming 1, 0, 0.
                    float[] mat = new float[] {
                            -0.213f * sinVal + (cosVal * 0.787f + 0.213f),
                            -0.715f * sinVal + (cosVal * -0.715f + 0.715f),
                            sinVal * 0.928f + (-0.072f * cosVal + 0.072f),
                            0,
                            0,

                            0.143f * sinVal + (-0.213f * cosVal + 0.213f),
                            0.14f * sinVal + (0.28500003f * cosVal + 0.715f),
                            -0.283f * sinVal + (-0.072f * cosVal + 0.072f),
                            0,
                            0,

                            -0.787f * sinVal + (-0.213f * cosVal + 0.213f),
                            0.715f * sinVal + (cosVal * -0.715f + 0.715f),
                            sinVal * 0.072f + (cosVal * 0.928f + 0.072f),
                            0,
                            0,

                            0,
                            0,
                            0,
                            1,
                            0,

                            0,
                            0,
                            0,
                            0,
                            1
                    };
                    // The array holds 25 values; ColorMatrix keeps the first 20 as a 4×5 row-major
                    // matrix, so the fifth row is not used.
                    colorFilterHelper.hueMatrix.set(new ColorMatrix(mat));
                }
            } else {
                colorFilterHelper.brightnessMatrix.reset();
                // Adds the brightness offset to red, green and blue in the fifth column and leaves
                // alpha alone; an offset of 127 pushes mid-gray 128 up to 255.
                colorFilterHelper.brightnessMatrix.set(new float[]{1.0f, 0.0f, 0.0f, 0.0f, (float) colorFilterHelper.brightness, 0.0f, 1.0f, 0.0f, 0.0f, (float) colorFilterHelper.brightness, 0.0f, 0.0f, 1.0f, 0.0f, (float) colorFilterHelper.brightness, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
            }
        } else{
            colorFilterHelper.saturationMatrix.reset();
            // setSaturation(0) gives grayscale and 1 leaves colors as they are.
            colorFilterHelper.saturationMatrix.setSaturation(colorFilterHelper.saturation);
        }
        // postConcat applies each new matrix after the ones already chained, so pixels pass
        // through saturation, then brightness, then contrast, then hue.
        colorFilterHelper.colorMatrix.reset();
        colorFilterHelper.colorMatrix.postConcat(colorFilterHelper.saturationMatrix);
        colorFilterHelper.colorMatrix.postConcat(colorFilterHelper.brightnessMatrix);
        colorFilterHelper.colorMatrix.postConcat(colorFilterHelper.contrastMatrix);
        colorFilterHelper.colorMatrix.postConcat(colorFilterHelper.hueMatrix);
        paint.setColorFilter(new ColorMatrixColorFilter(colorFilterHelper.colorMatrix));
        // Drawing through the paint's color filter applies the combined matrix to every pixel of
        // the source.
        canvas.drawBitmap(colorFilterHelper.sourceBitmap, 0.0f, 0.0f, paint);
        result = bitmap;
        // Shows the adjusted bitmap in the main image view.
        this.iv_Final_Image.setImageBitmap(result);
    }

    /**
     * Resizes the frame container to one of seven shapes based on the display width W: 0 square, 1
     * W × 2W/3, 2 2W/3 × W, 3 W × 3W/4, 4 3W/4 × W, 5 W × W/2, 6 W/2 × W, with integer division
     * rounding down.
     */
    public void setFrameRatio(int type) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        llpSquare = (LinearLayout.LayoutParams) ll_select_Frames.getLayoutParams();
        // The square size is set before the switch, so any type outside 0 to 6 also leaves the
        // container square.
        llpSquare.height = screenWidth;
        llpSquare.width = screenWidth;
        switch (type) {
            case 0:
                llpSquare.width = screenWidth;
                llpSquare.height = screenWidth;
                break;
            case 1:
                llpSquare.width = screenWidth;
                // With W = 1080 this gives 1080 × 720; case 3 would give 1080 × 810 and case 5
                // 1080 × 540.
                llpSquare.height = (screenWidth * 2) / 3;
                break;
            case 2:
                llpSquare.width = (screenWidth * 2) / 3;
                llpSquare.height = screenWidth;
                break;
            case 3:
                llpSquare.width = screenWidth;
                llpSquare.height = (screenWidth * 3) / 4;
                break;
            case 4:
                llpSquare.width = (screenWidth * 3) / 4;
                llpSquare.height = screenWidth;
                break;
            case 5:
                llpSquare.width = screenWidth;
                llpSquare.height = (screenWidth * 1) / 2;
                break;
            case 6:
                llpSquare.width = (screenWidth * 1) / 2;
                llpSquare.height = screenWidth;
                break;
        }
        // setLayoutParams requests a new layout with the edited sizes.
        ll_select_Frames.setLayoutParams(llpSquare);
        ll_select_Frames.invalidate();
    }


    /**
     * Applies a preset to the main image view: position 0 clears the effect, 1 to 22 call the
     * matching ImageEffects method, and any other position does nothing. It acts only on the view
     * and leaves colorFilterHelper and result untouched.
     */
    public static void applyFilterPreset(FilterImageActivity filterImageActivity, int position) {
        if (position == 0) {
            ImageEffects.clearEffect(filterImageActivity.iv_Final_Image);
        } else if (position == 1) {
            ImageEffects.applyEffect1(filterImageActivity.iv_Final_Image);
        } else if (position == 2) {
            ImageEffects.applyEffect2(filterImageActivity.iv_Final_Image);
        } else if (position == 3) {
            ImageEffects.applyEffect3(filterImageActivity.iv_Final_Image);
        } else if (position == 4) {
            ImageEffects.applyEffect4(filterImageActivity.iv_Final_Image);
        } else if (position == 5) {
            ImageEffects.applyEffect5(filterImageActivity.iv_Final_Image);
        } else if (position == 6) {
            ImageEffects.applyEffect6(filterImageActivity.iv_Final_Image);
        } else if (position == 7) {
            ImageEffects.applyEffect7(filterImageActivity.iv_Final_Image);
        } else if (position == 8) {
            ImageEffects.applyEffect8(filterImageActivity.iv_Final_Image);
        } else if (position == 9) {
            ImageEffects.applyEffect9(filterImageActivity.iv_Final_Image);
        } else if (position == 10) {
            ImageEffects.applyEffect10(filterImageActivity.iv_Final_Image);
        } else if (position == 11) {
            ImageEffects.applyEffect11(filterImageActivity.iv_Final_Image);
        } else if (position == 12) {
            ImageEffects.applyEffect12(filterImageActivity.iv_Final_Image);
        } else if (position == 13) {
            ImageEffects.applyEffect13(filterImageActivity.iv_Final_Image);
        } else if (position == 14) {
            ImageEffects.applyEffect14(filterImageActivity.iv_Final_Image);
        } else if (position == 15) {
            ImageEffects.applyEffect15(filterImageActivity.iv_Final_Image);
        } else if (position == 16) {
            ImageEffects.applyEffect16(filterImageActivity.iv_Final_Image);
        } else if (position == 17) {
            ImageEffects.applyEffect17(filterImageActivity.iv_Final_Image);
        } else if (position == 18) {
            ImageEffects.applyEffect18(filterImageActivity.iv_Final_Image);
        } else if (position == 19) {
            ImageEffects.applyEffect19(filterImageActivity.iv_Final_Image);
        } else if (position == 20) {
            ImageEffects.applyEffect20(filterImageActivity.iv_Final_Image);
        } else if (position == 21) {
            ImageEffects.applyEffect21(filterImageActivity.iv_Final_Image);
        } else if (position == 22) {
            ImageEffects.applyEffect22(filterImageActivity.iv_Final_Image);
        }
    }

}
