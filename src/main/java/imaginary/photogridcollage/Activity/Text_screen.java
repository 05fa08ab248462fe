/*
 * Lets the user type text, choose a font and a color with adjustable transparency, and returns the
 * result to the caller. Two buttons switch between a font grid and a color grid, and picks from
 * either grid change the EditText's typeface or color directly. The alpha seek bar fades the
 * chosen base color, and a text watcher applies the first font on the first edit if none was
 * picked. On done, the EditText is rendered into the static bitmap field, and the text, selected
 * color and font path go back through the result intent.
 */
package imaginary.photogridcollage.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.core.view.ViewCompat;

import com.velriro.photocollageeditor.collagemaker.photocollage.photoeditor.R;

import unnamed.ColorSwatchAdapter;
import unnamed.FontStyleAdapter;

public class Text_screen extends Activity {
    /**
     * Asset path of the typeface currently applied; replaced on the first font pick or the first
     * text edit, and sent back under the fonts key.
     */
    public String fontPath;
    public ImageView fontStyleButton;
    public ImageView colorPickerButton;
    public EditText textInput;
    /**
     * Stays null until a font is picked or the first edit applies the default font; once it is
     * set, the text watcher does nothing more.
     */
    public String previousFontPath;
    public ImageView doneButton;
    public ImageView closeButton;
    public int[] rainbowColors;
    public LinearLayout fontListLayout;
    public GridView fontGrid;
    public LinearLayout colorListLayout;
    public GridView colorGrid;
    public SeekBar alphaSeekBar;
    /**
     * Color whose red, green and blue the alpha seek bar keeps while changing only the alpha.
     */
    public int baseColor;
    /**
     * baseColor with the seek bar's alpha applied; it is what the text shows but not what is
     * returned.
     */
    public int currentColor;
    /**
     * Start and end colors of the seek bar track: index 0 follows the picked color and index 1
     * stays white.
     */
    public int[] gradientColors;

    /**
     * Holds the rendered text after done is pressed; being static, it outlives this activity and
     * is overwritten by each done.
     */
    public static Bitmap bitmap;
    /**
     * The picked palette color without the seek bar's alpha; returned under the color key.
     */
    public int selectedColor;

    public Text_screen() {

        this.fontPath = "fonts_01.TTF";
        // MEASURED_STATE_MASK is 0xFF000000, opaque black as an ARGB int; the -1 values here are
        // 0xFFFFFFFF, opaque white.
        this.baseColor = ViewCompat.MEASURED_STATE_MASK;
        this.currentColor = -1;
        this.gradientColors = new int[]{ViewCompat.MEASURED_STATE_MASK, -1};
        this.selectedColor = ViewCompat.MEASURED_STATE_MASK;
    }

    /**
     * Keeps the RGB of baseColor and replaces its alpha. Example: baseColor 0xFF112233 with alpha
     * 128 gives 0x80112233, which becomes currentColor and the text color.
     */
    public static void applyAlpha(Text_screen textScreen, int alpha) {
        int argb = Color.argb(alpha, Color.red(textScreen.baseColor), Color.green(textScreen.baseColor), Color.blue(textScreen.baseColor));
        textScreen.currentColor = argb;
        textScreen.textInput.setTextColor(argb);
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.text_screen);
        this.textInput = findViewById(R.id.text_h);
        this.fontStyleButton = findViewById(R.id.font_style);
        this.colorPickerButton = findViewById(R.id.color_p);
        this.doneButton = findViewById(R.id.done);
        this.closeButton = findViewById(R.id.close);
        this.rainbowColors = getResources().getIntArray(R.array.rainbow);
        this.fontListLayout = findViewById(R.id.ll_FontList);
        this.fontGrid = findViewById(R.id.fontstyle);
        this.colorListLayout = findViewById(R.id.ll_ColorList);
        this.colorGrid = findViewById(R.id.colorstyle);
        this.alphaSeekBar = findViewById(R.id.seekBarColorPicker);
        // The font list is shown first; the two buttons below toggle which of the two panels is
        // visible.
        this.fontListLayout.setVisibility(View.VISIBLE);
        this.colorListLayout.setVisibility(View.GONE);
        this.fontStyleButton.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                Text_screen.this.fontListLayout.setVisibility(View.VISIBLE);
                Text_screen.this.colorListLayout.setVisibility(View.GONE);
            }
        });
        this.colorPickerButton.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                ((InputMethodManager) Text_screen.this.getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
                Text_screen.this.fontListLayout.setVisibility(View.GONE);
                Text_screen.this.colorListLayout.setVisibility(View.VISIBLE);
            }
        });
        this.fontGrid.setAdapter(new FontStyleAdapter(this));
        this.colorGrid.setAdapter(new ColorSwatchAdapter(getApplicationContext()));
        this.colorGrid.setOnItemClickListener(new OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The grid position indexes the rainbow array directly, so the adapter must not
                // offer more items than the array holds.
                Text_screen.this.selectedColor = Text_screen.this.rainbowColors[position];
                // baseColor is set before the seek bar reset so that, if the reset fires
                // onProgressChanged, full alpha is applied to the new color rather than the old
                // one.
                Text_screen.this.baseColor = Text_screen.this.selectedColor;
                Text_screen.this.gradientColors[0] = Text_screen.this.selectedColor;
                Text_screen.this.alphaSeekBar.setProgress(0);
                Text_screen.this.textInput.setTextColor(Text_screen.this.currentColor = Text_screen.this.baseColor);
                // Recolors the first layer of the seek bar's progress drawable as a gradient from
                // the picked color to white; the cast requires layer 0 to be a GradientDrawable.
                LayerDrawable layerDrawable = (LayerDrawable) Text_screen.this.alphaSeekBar.getProgressDrawable();
                ((GradientDrawable) layerDrawable.getDrawable(0)).setColors(Text_screen.this.gradientColors);
                Text_screen.this.alphaSeekBar.setProgressDrawable(layerDrawable);
            }
        });

        this.fontGrid.setOnItemClickListener(new OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                String str = "fonts/f1.ttf";
                // Recording the previous path makes previousFontPath non-null, which stops the
                // text watcher from replacing this pick with the default font.
                Text_screen.this.previousFontPath = Text_screen.this.fontPath;
                // Positions 0 to 28 map to bundled asset paths; any other position keeps the f1
                // default.
                switch (position) {
                    case 0:

                        str = "fonts/f1.ttf";
                        break;
                    case 1:

                        str = "fonts/f2.ttf";
                        break;
                    case 2:
                        str = "fonts/f3.TTF";
                        break;
                    case 3:

                        str = "fonts/f4.TTF";
                        break;
                    case 4:

                        str = "fonts/f5.ttf";
                        break;
                    case 5:

                        str = "fonts/f6.ttf";
                        break;
                    case 6:

                        str = "fonts/f7.ttf";
                        break;
                    case 7:

                        str = "fonts/f8.ttf";
                        break;
                    case 8:

                        str = "fonts/f9.TTF";
                        break;
                    case 9:

                        str = "fonts/f10.TTF";
                        break;
                    case 10:

                        str = "fonts/f11.ttf";
                        break;
                    case 11:

                        str = "fonts/f12.TTF";
                        break;
                    case 12:

                        str = "fonts/f13.TTF";
                        break;
                    case 13:

                        str = "fonts/f14.ttf";
                        break;
                    case 14:

                        str = "fonts/f15.TTF";
                        break;
                    case 15:

                        str = "fonts/f16.ttf";
                        break;
                    case 16:

                        str = "fonts/f17.TTF";
                        break;
                    case 17:

                        str = "fonts/f18.TTF";
                        break;
                    case 18:

                        str = "fonts/f19.TTF";
                        break;
                    case 19:

                        str = "fonts/f20.otf";
                        break;
                    case 20:

                        str = "fonts/f21.ttf";
                        break;
                    case 21:

                        str = "fonts/f22.TTF";
                        break;
                    case 22:

                        str = "fonts/f24.TTF";
                        break;
                    case 23:

                        str = "fonts/f25.ttf";
                        break;
                    case 24:

                        str = "fonts/f26.TTF";
                        break;
                    case 25:

                        str = "fonts/f27.TTF";
                        break;
                    case 26:

                        str = "fonts/f28.TTF";
                        break;
                    case 27:

                        str = "fonts/f29.TTF";
                        break;
                    case 28:
                        str = "fonts/f30.TTF";

                        break;
                }
                // The typeface is loaded from assets on every pick, and the path is stored only
                // after it has been applied.
                Typeface typeface = Typeface.createFromAsset(Text_screen.this.getAssets(), str);
                Text_screen.this.textInput.setTypeface(typeface);
                Text_screen.this.fontPath = str;
            }
        });
        this.textInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            public void afterTextChanged(Editable editable) {
                // Only the first edit before any font pick applies f1; after that previousFontPath
                // is set and this block is skipped.
                if (Text_screen.this.previousFontPath == null) {
                    Text_screen.this.previousFontPath = Text_screen.this.fontPath;
                    Text_screen.this.textInput.setTypeface(Typeface.createFromAsset(Text_screen.this.getAssets(), "fonts/f1.ttf"));
                    Text_screen.this.fontPath = "fonts/f1.ttf";
                }
            }
        });
        this.doneButton.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                // Whitespace-only text counts as empty: a toast is shown and the activity stays
                // open without a result.
                if (Text_screen.this.textInput.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(Text_screen.this.getApplicationContext(), "Enter Text", Toast.LENGTH_LONG).show();
                    return;
                }
                // Hides the cursor so it is not drawn into the bitmap.
                Text_screen.this.textInput.setCursorVisible(false);
                // Measured at most as wide as the screen, with UNSPECIFIED height, so the view takes
                // its natural text size, then laid out at that size so the bitmap matches it.
                Text_screen.this.textInput.measure(MeasureSpec.makeMeasureSpec(Text_screen.this.getResources().getDisplayMetrics().widthPixels, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                Text_screen.this.textInput.layout(0, 0, Text_screen.this.textInput.getMeasuredWidth(), Text_screen.this.textInput.getMeasuredHeight());
                // The bitmap has exactly the measured size of the text view, and ARGB_8888 keeps
                // per-pixel alpha, including the faded text color.
                bitmap = Bitmap.createBitmap(Text_screen.this.textInput.getMeasuredWidth(), Text_screen.this.textInput.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                Text_screen.this.textInput.draw(new Canvas(bitmap));
                // The launching intent is reused as the result and carries the text, the selected
                // color and the font path; the image itself stays in the static bitmap field.
                Intent intent = Text_screen.this.getIntent();
                Bundle bundle = new Bundle();
                bundle.putString("pass", Text_screen.this.textInput.getText().toString());
                bundle.putInt("color", Text_screen.this.selectedColor);
                bundle.putString("fonts", Text_screen.this.fontPath);
                intent.putExtras(bundle);
                Text_screen.this.setResult(RESULT_OK, intent);
                Text_screen.this.finish();
            }
        });
        this.closeButton.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                // Finishes without setting a result, so the caller receives RESULT_CANCELED.
                Text_screen.this.finish();
            }
        });

        this.alphaSeekBar.setOnSeekBarChangeListener( new SeekBar.OnSeekBarChangeListener() {
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Maps progress to alpha inversely: 0 gives 255, fully opaque, and 100 gives 0,
                // invisible. Example: progress 40 gives 255 - (int)(0.4 * 255) = 255 - 102 = 153.
                if (progress == 100) {
                    Text_screen.applyAlpha(Text_screen.this, 0);
                } else if (progress == 0) {
                    Text_screen.applyAlpha(Text_screen.this, 255);
                } else {
                    Text_screen.applyAlpha(Text_screen.this, 255 - (int) (progress / 100.0f * 255.0f));
                }
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
}
