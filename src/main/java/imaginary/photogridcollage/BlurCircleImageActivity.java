/*
 * Lets the user blur a photo everywhere except a sharp region: a movable, resizable circle, a wide
 * band moved up and down, a tall band moved left and right, or finger-painted areas. onCreate
 * decodes the file at ImageEditActivity.selectedFile, applies its EXIF rotation and fits it to the
 * display width. It keeps blurSourceBitmap as the unblurred input for every blur. Each region view
 * shows stackBlur of that copy as its background and draws sharp pixels on top. The seek bar, mode
 * buttons and zoom buttons change shared activity fields that the views read, and the done button
 * saves a snapshot of subLayout as a JPEG.
 */
package imaginary.photogridcollage;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Environment;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.velriro.photocollageeditor.collagemaker.photocollage.photoeditor.R;

import imaginary.photogridcollage.Activity.CollageEditingActivity;
import imaginary.photogridcollage.Activity.ImageEditActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Array;

import unnamed.CollageUtils;

@SuppressWarnings("deprecation")
public class BlurCircleImageActivity extends AppCompatActivity {
    public ImageView zoomInButton;
    public ImageView zoomOutButton;
    /**
     * Width and height of the current band. They are recomputed from topLeft and bottomRight after
     * gestures and zoom steps, and a drag step adds them to the moved edge so the band keeps its
     * size.
     */
    public float offsetX = 300.0f;
    public float offsetY = 100.0f;
    /**
     * Corners of the active band, shared by RectView and HorizontalRectView. Each of their
     * constructors replaces both points, so the zoom listeners act on whichever band view was
     * built last.
     */
    public PointF topLeft;
    public PointF bottomRight;
    /**
     * Set by the seek bar and cleared on each touch-down in a region view. While it is true, every
     * onDraw of a region view re-blurs blurSourceBitmap at blurLevel and sets the result as its
     * background.
     */
    public boolean progressChanged = false;
    public boolean rectMode = false;
    /**
     * Read by the done button and the zoom listeners. The horizontal button sets it and the rect
     * button clears it; the circle and paint listeners leave it as it is.
     */
    public boolean horizontalRectMode = false;
    /**
     * Static so the field initializers of the static CircleParams class can read imageWidth and
     * imageHeight. onCreate fills all three before any view is built.
     */
    public static int displayWidth = 0;
    public static int imageHeight;
    public static int imageWidth;
    /**
     * The decoded image after scaling and rotation in onCreate. Every region view scales it again
     * into its own screen-sized bitmap.
     */
    public Bitmap editBitmap;
    /**
     * The sampled decode straight from the file, before scaling or rotation.
     */
    public Bitmap sourceBitmap;
    public String imagePath;
    /**
     * Degrees from the EXIF orientation tag. 90 and 270 swap width and height wherever a target
     * size is chosen.
     */
    public float rotation = 0.0f;
    /**
     * Round-capped stroke with a CLEAR transfer mode. PaintView draws the finger path with it,
     * which erases sharp pixels to transparent.
     */
    public Paint paint;
    public Path path;
    public View paintView;
    public View circleView;
    public View rectView;
    public View horizontalRectView;
    public Button circleButton;
    public Button rectButton;
    public Button horizontalRectButton;
    public Button paintButton;
    public TextView brushLabel;
    public LinearLayout rightLayout, rightLayoutBlur;
    /**
     * Radius passed to stackBlur. It starts at 4, and the seek bar label shows four times this
     * value.
     */
    public int blurLevel = 4;
    /**
     * Last touch position that moved a band. The band views compare it with the current touch to
     * choose the step direction.
     */
    public float previousX;
    public float previousY;
    public RelativeLayout mainView;
    public SeekBar blurSeekBar;
    public RelativeLayout subLayout;
    public float touchX = 0, touchY = 0;
    public TextView valueText;
    /**
     * Controls whether the white outline is drawn around the circle or band. The done button
     * clears it so the outline is left out of the saved image.
     */
    public boolean showOutline = true;
    public boolean paintMode = false;
    public boolean circleMode = true;
    /**
     * The seek listener checks this flag, not horizontalRectMode, for the tall band. The mode
     * listeners keep exactly one of circleMode, rectMode, this flag and paintMode true.
     */
    public boolean horizontalRectShown = false;
    /**
     * Far edge of the band as the zoom buttons move it: the right edge for the tall band, the
     * bottom edge for the wide band. Zoom-in adds 10 and zoom-out subtracts 10.
     */
    public float horizontalOffset;
    public float verticalOffset;
    /**
     * Copy of editBitmap used as the only input to stackBlur, so a new blur level always starts
     * from unblurred pixels instead of blurring an earlier blur.
     */
    public Bitmap blurSourceBitmap;
    public int screenHeight;
    public int screenWidth;
    public File savedFile;
    /**
     * Snapshot of subLayout built by the done button. The previous snapshot is recycled on each
     * press.
     */
    public Bitmap resultBitmap;
    /**
     * Band far-edge positions at construction. Zoom-out is allowed only while horizontalOffset or
     * verticalOffset is at least these values.
     */
    public float initialX = 0;
    public float initialY = 0;
    /**
     * Stroke width in pixels for the erasing brush.
     */
    public int paintStrokeWidth = 30;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.blur_image_activity);
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        defaultDisplay.getHeight();
        int width = defaultDisplay.getWidth();
        defaultDisplay.getHeight();
        // The display width bounds both sides of the fitted image computed below.
        displayWidth = width;
        // i holds the stroke width first and is reused as the target height after the aspect-ratio
        // branch.
        int i = paintStrokeWidth;
        paint = new Paint();
        path = new Path();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(i);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        paint.setAntiAlias(true);

        imagePath = ImageEditActivity.selectedFile.getPath();
        try {
            // EXIF orientation 3, 6 and 8 map to 180, 90 and 270 degrees. Any other value, or a
            // failure to read the tag, leaves the image unrotated.
            switch (new ExifInterface(new File(imagePath).getPath()).getAttributeInt("Orientation", 1)) {
                case 3:
                    rotation = 180.0f;
                    break;
                case 6:
                    rotation = 90.0f;
                    break;
                case 8:
                    rotation = 270.0f;
                    break;
                default:
                    rotation = 0.0f;
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            rotation = 0.0f;
        }
        // Reads only the file's dimensions to get its aspect ratio f = width / height. These are
        // the unrotated file sides.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        float f = ((float) options.outWidth) / ((float) options.outHeight);
        // A landscape image takes the full display width. For example, a 4000x3000 file with
        // displayWidth 1080 gives f = 1.333 and a 1080x810 target. A 3000x4000 file gives f = 0.75
        // and an 810x1080 target.
        if (f > 1.0f) {
            int i3 = displayWidth;
            width = i3;
            i = (int) (((float) i3) / f);
        } else {
            int i4 = displayWidth;
            width = (int) (((float) i4) * f);
            i = i4;
        }
        imageWidth = width;
        imageHeight = i;
        int sampleSize = 1;
        // A second bounds-only read feeds the power-of-two sample-size search below.
        BitmapFactory.Options options2 = new BitmapFactory.Options();
        options2.inJustDecodeBounds = true;
        try {
            BitmapFactory.decodeStream(new FileInputStream(imagePath), null, options2);
        } catch (FileNotFoundException e2) {
            e2.printStackTrace();
        }
        int outWidth = options2.outWidth;
        int outHeight = options2.outHeight;
        // halve the sample size until half the width no longer exceeds the target width
        while (true) {
            // Example: outWidth 4000 and imageWidth 1080. 2000 > 1080, so the sample becomes 2 and
            // outWidth 2000. Then 1000 <= 1080 stops the loop with sampleSize 2.
            int halfWidth = outWidth / 2;
            if (halfWidth <= imageWidth) {
                // The scale factors use the already halved outWidth and outHeight, so they are
                // relative to the sampled decode. In the example, scaleX = 1080 / 2000 = 0.54.
                float scaleX = ((float) imageWidth) / outWidth;
                float scaleY = ((float) imageHeight) / outHeight;
                options2.inJustDecodeBounds = false;
                options2.inDither = false;
                options2.inSampleSize = sampleSize;
                // Turns off density scaling so the decoded size depends only on inSampleSize, and
                // forces 32-bit ARGB pixels.
                options2.inScaled = false;
                options2.inPreferredConfig = Bitmap.Config.ARGB_8888;
                try {
                    sourceBitmap = BitmapFactory.decodeStream(new FileInputStream(imagePath), null, options2);
                } catch (FileNotFoundException e22) {
                    e22.printStackTrace();
                }

                // Both branches build the same identity matrix. A null sourceBitmap (a file that
                // cannot be decoded) leaves editBitmap null for the check below.
                Matrix matrix = sourceBitmap != null ? new Matrix() : new Matrix();
                // The matrix scales first and rotates second. createBitmap sizes its result to the
                // transformed bounds, so a 1080x810 target rotated by 90 degrees comes out
                // 810x1080.
                matrix.postScale(scaleX, scaleY);
                matrix.postRotate(rotation);
                Bitmap bitmap = sourceBitmap;
                editBitmap = bitmap == null ? null : Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), sourceBitmap.getHeight(), matrix, true);

                // A file the decoder rejects ends the screen with a toast.
                if (editBitmap == null) {
                    Toast.makeText(getApplicationContext(), "Image not Suuported", Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
                int scaledHeight;
                int scaledWidth;
                // 90 and 270 degrees swap the target sides here, as the bitmap itself was rotated.
                if (rotation == 90.0f || rotation == 270.0f) {
                    scaledHeight = imageWidth;
                    scaledWidth = imageHeight;
                } else {
                    scaledHeight = imageHeight;
                    scaledWidth = imageWidth;
                }
                scaleBitmap(editBitmap, scaledHeight, scaledWidth);

                Bitmap bitmap2 = editBitmap;
                if (bitmap2 == null) {
                    Toast.makeText(getApplicationContext(), "Image not supported", Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
                // The copy keeps editBitmap's config and mutability.
                blurSourceBitmap = bitmap2.copy(bitmap2.getConfig(), editBitmap.isMutable());

                mainView = findViewById(R.id.mainView);
                subLayout = findViewById(R.id.sublayout);
                circleButton = findViewById(R.id.btnCircle);
                rectButton = findViewById(R.id.btnRect);
                horizontalRectButton = findViewById(R.id.btnHorizontalRect);
                paintButton = findViewById(R.id.btnPaint);
                rightLayout = findViewById(R.id.right_lay);
                rightLayoutBlur = findViewById(R.id.right_lay_Blur);
                blurSeekBar = findViewById(R.id.seekBarBlur);
                zoomInButton = findViewById(R.id.btnZoomIn);
                zoomOutButton = findViewById(R.id.btnZoomOut);
                valueText = findViewById(R.id.textview0);
                TextView textView = findViewById(R.id.textview100);
                brushLabel = findViewById(R.id.textviewBrshLabel);
                findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onBackPressed();
                    }
                });
                // Saves the current composition. It hides the outline, draws subLayout into a new
                // bitmap, writes it as a JPEG and finishes with RESULT_OK.
                findViewById(R.id.done_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // subLayout.draw below calls each child's onDraw directly. The cleared
                        // showOutline is therefore already in effect for the snapshot, whenever
                        // the invalidate itself is processed.
                        if (circleMode) {
                            BlurCircleImageActivity.this.showOutline = false;
                            circleView.invalidate();
                        } else if (rectMode) {
                            BlurCircleImageActivity.this.showOutline = false;
                            rectView.invalidate();
                        } else if (horizontalRectMode) {
                            BlurCircleImageActivity.this.showOutline = false;
                            horizontalRectView.invalidate();
                        } else if (paintMode) {
                            BlurCircleImageActivity.this.showOutline = false;
                            paintView.invalidate();
                        }
                        subLayout.setDrawingCacheEnabled(true);
                        subLayout.buildDrawingCache(true);
                        // Frees the snapshot from an earlier press before making a new one.
                        if (!(resultBitmap == null || resultBitmap.isRecycled())) {
                            resultBitmap.recycle();
                            resultBitmap = null;
                        }
                        // The snapshot has the on-screen size of subLayout, with the blurred
                        // background and the sharp overlay of the current view.
                        resultBitmap = Bitmap.createBitmap(subLayout.getWidth(), subLayout.getHeight(), Bitmap.Config.ARGB_8888);
                        subLayout.draw(new Canvas(resultBitmap));
                        subLayout.setDrawingCacheEnabled(false);
                        // Creates the two folder levels one at a time with mkdir under external
                        // storage. The results of mkdir are not checked.
                        File folderPath = new File(Environment.getExternalStorageDirectory() + "/Photo Focus Effect");
                        if (!folderPath.exists()) {
                            folderPath.mkdir();
                        }
                        folderPath = new File(folderPath.getPath() + "/Photo Effect");
                        if (!folderPath.exists()) {
                            folderPath.mkdir();
                        }
                        // The current time in milliseconds makes the file name differ between
                        // saves.
                        savedFile = new File(folderPath, CollageUtils.newStringBuilder("image_")
                                .append(System.currentTimeMillis()).append(".jpg").toString());
                        // Hands the snapshot to other code through the static field
                        // CollageEditingActivity.sharedBitmapTwo before the file is written.
                        CollageEditingActivity.sharedBitmapTwo = resultBitmap;
                        try {
                            OutputStream outputStream = new FileOutputStream(savedFile);
                            try {
                                // JPEG at quality 100. setResult and finish run only if compress
                                // returns without an exception. Any failure here or in opening the
                                // stream leaves the activity open.
                                resultBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                                try {
                                    outputStream.flush();
                                    outputStream.close();
                                } catch (IOException e3) {
                                    e3.printStackTrace();
                                }
                                setResult(Activity.RESULT_OK);
                                finish();
                            } catch (Exception e) {
                                System.gc();
                                e.printStackTrace();
                            }
                        } catch (Exception e4) {
                            e4.printStackTrace();
                        }
                    }
                });
                // All four views are built up front, and each constructor runs one full blur.
                // RectView is built after HorizontalRectView, so at start topLeft and bottomRight
                // hold the wide band's corners.
                circleView = new CircleView(this);
                horizontalRectView = new HorizontalRectView(this);
                paintView = new PaintView(this);
                rectView = new RectView(this);
                // Progress 4 matches the initial blurLevel, which the label shows as 16.
                blurSeekBar.setProgress(4);

                blurSeekBar.setOnSeekBarChangeListener(new BlurSeekListener());
                zoomInButton.setOnClickListener(new ZoomInListener());
                zoomOutButton.setOnClickListener(new ZoomOutListener());
                paintButton.setOnClickListener(new PaintModeListener());
                circleButton.setOnClickListener(new CircleModeListener());
                rectButton.setOnClickListener(new RectModeListener());
                // Switches to the tall band. It resets blur to 4 and builds a fresh
                // HorizontalRectView, so the band returns to its start position and size.
                horizontalRectButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        horizontalRectMode = true;
                        showOutline = true;
                        circleMode = false;
                        rectMode = false;
                        horizontalRectShown = true;
                        paintMode = false;
                        subLayout.removeAllViews();
                        rightLayout.setVisibility(View.VISIBLE);
                        rightLayoutBlur.setVisibility(View.GONE);
                        brushLabel.setVisibility(View.GONE);
                        blurLevel = 4;
                        valueText.setText("16");
                        blurSeekBar.setProgress(4);
                        horizontalRectView = new HorizontalRectView(BlurCircleImageActivity.this);
                        subLayout.addView(horizontalRectView);
                    }
                });
                // mainView takes the on-screen image size, with sides swapped for 90 and 270
                // degrees, as with editBitmap above.
                if (rotation == 90.0f || rotation == 270.0f) {
                    mainView.getLayoutParams().height = imageWidth;
                    mainView.getLayoutParams().width = imageHeight;
                } else {
                    mainView.getLayoutParams().height = imageHeight;
                    mainView.getLayoutParams().width = imageWidth;
                }
                // The screen opens in circle mode.
                subLayout.removeAllViews();
                subLayout.addView(circleView);
                return;
            }
            // Halves both sides and doubles the sample size, then tests again.
            outHeight /= 2;
            sampleSize *= 2;
            outWidth = halfWidth;
        }
    }

    /**
     * Returns a new bitmap stretched to exactly bitmapWidth x bitmapHeight. The scale factors are
     * computed per axis, and filtering is off (nearest pixel). For example, 810x1080 to 810x1080
     * gives scale 1 on both axes.
     */
    public Bitmap scaleBitmap(Bitmap bitmap, int bitmapHeight, int bitmapWidth) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(((float) bitmapWidth) / ((float) width), ((float) bitmapHeight) / ((float) height));
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
    }

    /**
     * Circle geometry. The initializers read the static imageWidth and imageHeight at construction
     * time, so onCreate must have set them first.
     */
    public static class CircleParams {
        public int centerX = imageWidth / 2;
        public int centerY = imageHeight / 2;
        public int radius = 150;
    }

    /**
     * Circle mode. The blurred image is the background, and the circle is filled through a shader
     * over a sharp copy, so the circle shows unblurred pixels at the same positions. One finger
     * drags the circle and two fingers resize it.
     */
    public class CircleView extends View {
        public boolean scaling;
        public int dragX;
        public int dragY;
        public boolean dragEnabled = true;
        public Bitmap bitmap;
        public Canvas canvas;
        public CircleParams params;
        public Paint fillPaint;
        public Paint outlinePaint;

        public CircleView(Context context) {
            super(context);
            setFocusable(true);
            new BitmapDrawable(getResources(), blurSourceBitmap);
            // Blurs blurSourceBitmap at the current blurLevel as the view background.
            setBackground(new BitmapDrawable(getResources(), stackBlur(blurSourceBitmap, blurLevel)));
            Display defaultDisplay = getWindowManager().getDefaultDisplay();
            screenHeight = defaultDisplay.getHeight();
            screenWidth = defaultDisplay.getWidth();
            Bitmap source;
            int scaledHeight;
            int scaledWidth;
            // Scales editBitmap to the on-screen size, with sides swapped for 90 and 270 degrees,
            // so the sharp copy lines up with the blurred background.
            if (rotation == 90.0f || rotation == 270.0f) {
                source = editBitmap;
                scaledHeight = imageWidth;
                scaledWidth = imageHeight;
            } else {
                source = editBitmap;
                scaledHeight = imageHeight;
                scaledWidth = imageWidth;
            }
            Bitmap scaled = scaleBitmap(source, scaledHeight, scaledWidth);
            // A screen-sized black bitmap holds the sharp image at the origin. Areas past the
            // image edge stay black.
            bitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.BLACK);
            canvas = new Canvas();
            canvas.setBitmap(bitmap);
            canvas.drawBitmap(scaled, 0.0f, 0.0f, null);
            CircleParams circleParams = new CircleParams();
            params = circleParams;
            // Starts at one third of the width and half the height with radius 100. For example,
            // 1080x810 gives center (360, 405).
            circleParams.centerX = imageWidth / 3;
            circleParams.centerY = imageHeight / 2;
            circleParams.radius = 100;
            fillPaint = new Paint();
            outlinePaint = new Paint();
            outlinePaint.setStyle(Paint.Style.STROKE);
            outlinePaint.setStrokeWidth(5.0f);
            outlinePaint.setColor(Color.WHITE);
            outlinePaint.setAlpha(255);
            outlinePaint.setAntiAlias(true);
            // The shader maps the bitmap at view coordinates, so drawing any shape with fillPaint
            // copies the sharp pixels under that shape.
            fillPaint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        }

        @Override
        public boolean onTouchEvent(MotionEvent motionEvent) {
            // Masked actions: 0 down, 1 up, 2 move, 3 cancel, 5 second pointer down, 6 pointer up,
            // 7 hover move.
            int actionMasked = motionEvent.getActionMasked();
            if (actionMasked == 0) {
                // Disables the other mode buttons for the whole gesture. It also clears
                // progressChanged, so onDraw stops re-blurring once the finger is down.
                paintButton.setClickable(false);
                progressChanged = false;
                horizontalRectButton.setClickable(false);
                rectButton.setClickable(false);
                dragX = params.centerX;
                dragY = params.centerY;
                showOutline = true;
            } else if (actionMasked == 1) {
                paintButton.setClickable(true);
                horizontalRectButton.setClickable(true);
                rectButton.setClickable(true);
                params.centerX = dragX;
                params.centerY = dragY;
                scaling = false;
                dragEnabled = true;
                showOutline = false;
            } else if (actionMasked == 2) {
                params.centerX = dragX;
                params.centerY = dragY;
                int x = (int) motionEvent.getX();
                int y = (int) motionEvent.getY();
                // Example: center (360, 405), radius 100, finger at (400, 420). Then dx = -40, dy
                // = -15 and 1600 + 225 = 1825 <= 10000, so the finger is inside the circle.
                int dx = params.centerX - x;
                int dy = params.centerY - y;
                int radius = params.radius;
                // a single finger inside the circle moves it
                if (dy * dy + dx * dx <= radius * radius && !scaling && dragEnabled) {
                    // Compares the current point with the newest historical sample of pointer 0.
                    // The center jumps to the finger only if it moved more than 1.25 px since that
                    // sample.
                    int historySize = motionEvent.getHistorySize();
                    if (historySize > 0) {
                        historySize--;
                        float moveX = motionEvent.getX() - motionEvent.getHistoricalX(0, historySize);
                        float moveY = motionEvent.getY() - motionEvent.getHistoricalY(0, historySize);
                        if (Math.sqrt(moveY * moveY + moveX * moveX) > 1.25d) {
                            params.centerX = (int) motionEvent.getX();
                            params.centerY = (int) motionEvent.getY();
                            dragX = params.centerX;
                            dragY = params.centerY;
                        }
                    }
                }
                // two fingers change the radius by the change of their distance
                if (scaling) {
                    params.centerX = dragX;
                    params.centerY = dragY;
                    int historySize = motionEvent.getHistorySize();
                    if (historySize > 0) {
                        // Span between the first two pointers now and at the newest historical
                        // sample. The radius changes by the difference; for example, fingers
                        // moving from 200 to 210 px apart add 10 to the radius.
                        float spanX = motionEvent.getX(0) - motionEvent.getX(1);
                        float spanY = motionEvent.getY(0) - motionEvent.getY(1);
                        double span = Math.sqrt(spanY * spanY + spanX * spanX);
                        historySize--;
                        float previousSpanX = motionEvent.getHistoricalX(0, historySize) - motionEvent.getHistoricalX(1, historySize);
                        float previousSpanY = motionEvent.getHistoricalY(0, historySize) - motionEvent.getHistoricalY(1, historySize);
                        double previousSpan = Math.sqrt(previousSpanY * previousSpanY + previousSpanX * previousSpanX);
                        if (span < previousSpan) {
                            params.radius = (int) (params.radius - Math.abs(span - previousSpan));
                        } else {
                            params.radius = (int) (Math.abs(span - previousSpan) + params.radius);
                        }
                    }
                }
                dragX = params.centerX;
                dragY = params.centerY;
            } else if (actionMasked == 5) {
                scaling = true;
                dragEnabled = false;
                return true;
            } else if (actionMasked == 6) {
                params.centerX = dragX;
                params.centerY = dragY;
                scaling = false;
                return true;
            } else {
                // Cancel and hover-move are consumed without further handling. Any other action
                // goes to the base View.
                if (actionMasked != 3 && actionMasked != 7) {
                    super.onTouchEvent(motionEvent);
                }
                return true;
            }
            invalidate();
            return true;
        }

        @Override
        public void onDraw(Canvas canvas) {
            // Only the circle area receives sharp pixels. Everything outside it shows the blurred
            // background.
            canvas.drawCircle(params.centerX, params.centerY, params.radius, fillPaint);
            if (showOutline) {
                canvas.drawCircle(params.centerX, params.centerY, params.radius, outlinePaint);
            }
            // While the seek bar flag is set, each draw runs a full two-pass blur of the image for
            // the new background.
            if (progressChanged) {
                BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), blurSourceBitmap);
                BitmapDrawable bitmapDrawable2 = new BitmapDrawable(getResources(), stackBlur(blurSourceBitmap, blurLevel));
                setBackground(bitmapDrawable2);
            }
        }
    }

    // Stack blur of the red, green and blue channels: a horizontal pass then a vertical pass.
    public static Bitmap stackBlur(Bitmap bitmap, int radius) {
        // Works on a mutable copy, so the input bitmap is left unchanged. A radius below 1 returns
        // null.
        Bitmap blurred = bitmap.copy(bitmap.getConfig(), true);
        if (radius < 1) {
            return null;
        }
        int width = blurred.getWidth();
        int height = blurred.getHeight();
        int pixelCount = width * height;
        int[] pixels = new int[pixelCount];
        blurred.getPixels(pixels, 0, width, 0, 0, width, height);
        int maxX = width - 1;
        int maxY = height - 1;
        // The stack holds divisor = 2r + 1 entries. Pixel weights rise from 1 to r + 1 at the
        // center and fall back. For r = 4 they are 1,2,3,4,5,4,3,2,1, which sum to 25 = (r + 1)^2.
        int divisor = radius + radius + 1;
        int[] reds = new int[pixelCount];
        int[] greens = new int[pixelCount];
        int[] blues = new int[pixelCount];
        int[] offsets = new int[Math.max(width, height)];
        // half is r + 1, so halfSquared is the weight total. The table maps every possible
        // weighted sum of one channel, up to 255 * 25 = 6375 for r = 4, to its average by integer
        // division.
        int half = divisor + 1 >> 1;
        int halfSquared = half * half;
        int tableSize = halfSquared * 256;
        int[] divideTable = new int[tableSize];
        for (int i = 0; i < tableSize; i++) {
            divideTable[i] = i / halfSquared;
        }
        // Ring buffer of (red, green, blue) triples for the pixels in the current window.
        int[][] stack = (int[][]) Array.newInstance(int.class, divisor, 3);
        int radiusPlusOne = radius + 1;
        int index = 0;
        int rowOffset = 0;
        for (int y = 0; y < height; y++) {
            int greenSum = 0;
            int blueSum = 0;
            int redOutSum = 0;
            int greenOutSum = 0;
            int blueOutSum = 0;
            int redInSum = 0;
            int greenInSum = 0;
            int blueInSum = 0;
            int redSum = 0;
            // Primes the window for the row's first pixel. Indices left of the row clamp to column
            // 0. outSum holds the center and left half, inSum the right half.
            for (int i = -radius; i <= radius; i++) {
                int pixel = pixels[Math.min(maxX, Math.max(i, 0)) + index];
                int[] entry = stack[i + radius];
                entry[0] = (pixel & 0xff0000) >> 16;
                entry[1] = (pixel & 0xff00) >> 8;
                entry[2] = pixel & 0xff;
                int weight = radiusPlusOne - Math.abs(i);
                redSum = entry[0] * weight + redSum;
                greenSum = entry[1] * weight + greenSum;
                blueSum = entry[2] * weight + blueSum;
                if (i > 0) {
                    redInSum += entry[0];
                    greenInSum += entry[1];
                    blueInSum += entry[2];
                } else {
                    redOutSum += entry[0];
                    greenOutSum += entry[1];
                    blueOutSum += entry[2];
                }
            }
            // stackPointer marks the window center in the ring. Each step writes the average, then
            // slides the window one pixel right.
            int stackPointer = radius;
            for (int x = 0; x < width; x++) {
                reds[index] = divideTable[redSum];
                greens[index] = divideTable[greenSum];
                blues[index] = divideTable[blueSum];
                // Subtracting outSum lowers the weight of every center and left-half entry by one.
                // The oldest entry, which now has weight zero, is then removed from outSum.
                int newRedSum = redSum - redOutSum;
                int newGreenSum = greenSum - greenOutSum;
                int newBlueSum = blueSum - blueOutSum;
                int[] entry = stack[(stackPointer - radius + divisor) % divisor];
                int newRedOut = redOutSum - entry[0];
                int newGreenOut = greenOutSum - entry[1];
                int newBlueOut = blueOutSum - entry[2];
                // Source columns x + r + 1, clamped to the last column, are computed on the first
                // row and reused for every later row.
                if (y == 0) {
                    offsets[x] = Math.min(x + radius + 1, maxX);
                }
                int pixel = pixels[rowOffset + offsets[x]];
                // The slot freed by the oldest entry receives the new right-edge pixel. Adding it
                // to inSum and to the sum gives it weight 1.
                entry[0] = (pixel & 0xff0000) >> 16;
                entry[1] = (pixel & 0xff00) >> 8;
                entry[2] = pixel & 0xff;
                int newRedIn = redInSum + entry[0];
                int newGreenIn = greenInSum + entry[1];
                int newBlueIn = blueInSum + entry[2];
                redSum = newRedSum + newRedIn;
                greenSum = newGreenSum + newGreenIn;
                blueSum = newBlueSum + newBlueIn;
                stackPointer++;
                stackPointer %= divisor;
                // The new center entry moves from the incoming half to the outgoing half, which
                // keeps the two half sums matched to the window.
                int[] next = stack[stackPointer % divisor];
                redOutSum = newRedOut + next[0];
                greenOutSum = newGreenOut + next[1];
                blueOutSum = newBlueOut + next[2];
                redInSum = newRedIn - next[0];
                greenInSum = newGreenIn - next[1];
                blueInSum = newBlueIn - next[2];
                index++;
            }
            rowOffset += width;
        }
        // Vertical pass over the horizontal results, column by column, with the same window sums.
        for (int x = 0; x < width; x++) {
            int i = -radius;
            int redInSum = 0;
            int blueSum = 0;
            int greenSum = 0;
            int redSum = 0;
            int redOutSum = 0;
            int greenOutSum = 0;
            int blueOutSum = 0;
            // yOffset starts r rows above the top. Rows above row 0 clamp to row 0, and yOffset
            // stops advancing once i reaches maxY, which clamps at the bottom edge.
            int yOffset = i * width;
            int greenInSum = 0;
            int blueInSum = 0;
            for (; i <= radius; i++) {
                int position = Math.max(0, yOffset) + x;
                int[] entry = stack[i + radius];
                entry[0] = reds[position];
                entry[1] = greens[position];
                entry[2] = blues[position];
                int weight = radiusPlusOne - Math.abs(i);
                redSum = reds[position] * weight + redSum;
                greenSum = greens[position] * weight + greenSum;
                blueSum = blues[position] * weight + blueSum;
                if (i > 0) {
                    redInSum += entry[0];
                    greenInSum += entry[1];
                    blueInSum += entry[2];
                } else {
                    redOutSum += entry[0];
                    greenOutSum += entry[1];
                    blueOutSum += entry[2];
                }
                if (i < maxY) {
                    yOffset += width;
                }
            }
            int stackPointer = radius;
            int position = x;
            for (int y = 0; y < height; y++) {
                // Keeps each pixel's original alpha byte and replaces only the color channels with
                // the averaged values.
                pixels[position] = pixels[position] & ~0xffffff | divideTable[redSum] << 16
                        | divideTable[greenSum] << 8 | divideTable[blueSum];
                int newRedSum = redSum - redOutSum;
                int newGreenSum = greenSum - greenOutSum;
                int newBlueSum = blueSum - blueOutSum;
                int[] entry = stack[(stackPointer - radius + divisor) % divisor];
                int newRedOut = redOutSum - entry[0];
                int newGreenOut = greenOutSum - entry[1];
                int newBlueOut = blueOutSum - entry[2];
                if (x == 0) {
                    // Source rows y + r + 1, clamped to the last row, are stored as row offsets on
                    // the first column and reused for every later column.
                    offsets[y] = Math.min(y + radiusPlusOne, maxY) * width;
                }
                int source = offsets[y] + x;
                entry[0] = reds[source];
                entry[1] = greens[source];
                entry[2] = blues[source];
                int newRedIn = redInSum + entry[0];
                int newGreenIn = greenInSum + entry[1];
                int newBlueIn = blueInSum + entry[2];
                redSum = newRedSum + newRedIn;
                greenSum = newGreenSum + newGreenIn;
                blueSum = newBlueSum + newBlueIn;
                stackPointer++;
                stackPointer %= divisor;
                int[] next = stack[stackPointer];
                redOutSum = newRedOut + next[0];
                greenOutSum = newGreenOut + next[1];
                blueOutSum = newBlueOut + next[2];
                redInSum = newRedIn - next[0];
                greenInSum = newGreenIn - next[1];
                blueInSum = newBlueIn - next[2];
                position += width;
            }
        }
        blurred.setPixels(pixels, 0, width, 0, 0, width, height);
        return blurred;
    }

    /**
     * Paint mode. The blurred image is the background and a sharp copy is drawn over it. Finger
     * strokes erase the sharp copy with the CLEAR brush, so painted areas show the blur.
     */
    public class PaintView extends View {
        public Bitmap bitmap;
        public Canvas canvas;
        public float lastX;
        public float lastY;

        public PaintView(Context mContext) {
            super(mContext);
            setFocusable(true);
            new BitmapDrawable(getResources(), blurSourceBitmap);
            BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), stackBlur(blurSourceBitmap, blurLevel));

            setBackground(bitmapDrawable);

            Display defaultDisplay = getWindowManager().getDefaultDisplay();
            screenHeight = defaultDisplay.getHeight();
            screenWidth = defaultDisplay.getWidth();
            Bitmap source;
            int i;
            int i2;
            if (rotation == 90.0f || rotation == 270.0f) {
                source = editBitmap;
                i = imageWidth;
                i2 = imageHeight;

            } else {
                source = editBitmap;
                i = imageHeight;
                i2 = imageWidth;
            }

            Bitmap scaled = scaleBitmap(source, i, i2);
            // Unlike the other views, this bitmap is not filled with black first. Pixels outside
            // the image stay transparent and show the background.
            bitmap = Bitmap.createBitmap(
                    screenWidth,
                    screenHeight,
                    Bitmap.Config.ARGB_8888);

            canvas = new Canvas();
            canvas.setBitmap(bitmap);
            canvas.drawBitmap(scaled, 0, 0, null);

        }

        @Override
        public void onDraw(Canvas canvas) {
            // Draws the sharp bitmap, holes included, over the blurred background.
            canvas.drawBitmap(bitmap, 0, 0, null);
            if (progressChanged) {
                BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), blurSourceBitmap);
                BitmapDrawable bitmapDrawable2 = new BitmapDrawable(getResources(), stackBlur(blurSourceBitmap, blurLevel));
                setBackground(bitmapDrawable2);
            }
            super.onDraw(canvas);
        }

        @Override
        public boolean onTouchEvent(MotionEvent motionEvent) {
            float x = motionEvent.getX();
            float y = motionEvent.getY();
            // Compares the raw action, so only single-pointer down, up and move events match the
            // branches below.
            int action = motionEvent.getAction();
            // Starts a new stroke at the finger. Returning true here makes the view receive the
            // rest of the gesture.
            if (action == 0) {

                progressChanged = false;
                circleButton.setClickable(false);
                horizontalRectButton.setClickable(false);
                rectButton.setClickable(false);
                path.reset();
                path.moveTo(x, y);
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            } else if (action == 1) {
                circleButton.setClickable(true);
                horizontalRectButton.setClickable(true);
                rectButton.setClickable(true);
                // Ends the stroke and clears the path. The erased pixels stay erased because they
                // were drawn into the view's bitmap.
                path.lineTo(this.lastX, this.lastY);
                path.reset();

                invalidate();
            } else if (action == 2) {
                float roundedY = (float) Math.rint((double) y);
                // Skips points whose rounded x and y are both below 2, the top-left corner of the
                // view.
                if ((float) Math.rint((double) x) >= 2.0f || roundedY >= 2.0f) {
                    // Smooths the stroke with a quadratic curve through the previous point to the
                    // midpoint. For example, last point (100, 100) and finger (110, 104) give a
                    // curve ending at (105, 102).
                    path.quadTo(this.lastX, this.lastY, (x + this.lastX) / 2.0f, (y + this.lastY) / 2.0f);
                    this.lastX = x;
                    this.lastY = y;
                    // Draws the whole path so far into the sharp bitmap with the erasing paint.
                    this.canvas.drawPath(path, paint);
                }
                invalidate();
            }
            return super.onTouchEvent(motionEvent);
        }
    }


    /**
     * Wide-band mode: a 1000 x 100 px sharp band over the blurred image. One finger drags it up or
     * down in steps of 10 px, and the zoom buttons change its height.
     */
    public class RectView extends View {
        public boolean multiTouch;
        /**
         * Top edge at the last accepted step. Each drag step moves the band 10 px from this value.
         */
        public int lastY;
        public Bitmap bitmap;
        public Canvas canvas;
        public int rectWidth, rectHeight;
        public Paint paint, outlinePaint;
        public boolean allowMove;
        public float[] pointerCoords = null;

        public RectView(Context context) {
            super(context);
            new Rect(10, 10, 200, 100);
            allowMove = true;
            rectWidth = 1000;
            rectHeight = 100;
            pointerCoords = null;
            outlinePaint = new Paint();
            int i = getContext().getResources().getDisplayMetrics().heightPixels;
            int i2 = getContext().getResources().getDisplayMetrics().widthPixels;
            setFocusable(true);
            new BitmapDrawable(getResources(), blurSourceBitmap);
            BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), stackBlur(blurSourceBitmap, blurLevel));
            // Resets the shared touch state and band size, which other band views may have
            // changed.
            previousX = 0.0f;
            touchX = 0.0f;
            previousY = 0.0f;
            touchY = 0.0f;
            offsetX = 300.0f;
            offsetY = 100.0f;
            setBackground(bitmapDrawable);
            Display defaultDisplay = getWindowManager().getDefaultDisplay();
            screenHeight = defaultDisplay.getHeight();
            screenWidth = defaultDisplay.getWidth();
            Bitmap source;
            int i3;
            if (rotation == 90.0f || rotation == 270.0f) {
                source = editBitmap;
                i2 = imageWidth;
                i3 = imageHeight;

            } else {
                source = editBitmap;
                i2 = imageHeight;
                i3 = imageWidth;
            }

            Bitmap scaled = scaleBitmap(source, i2, i3);

            bitmap = Bitmap.createBitmap(
                    screenWidth,
                    screenHeight,
                    Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.BLACK);
            canvas = new Canvas();

            canvas.setBitmap(bitmap);

            canvas.drawBitmap(scaled, 0, 0, null);

            BitmapShader shader = new BitmapShader(bitmap,
                    Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

            paint = new Paint();
            paint.setShader(shader);

            // Example with a 1080x810 image: topLeft (-108, 270) and bottomRight (892, 370).
            topLeft = new PointF();
            bottomRight = new PointF();
            topLeft.x = -(imageWidth / 10);
            topLeft.y = imageHeight / 3;
            bottomRight.x = topLeft.x + rectWidth;
            bottomRight.y = topLeft.y + rectHeight;
            initialX = bottomRight.x;
            initialY = bottomRight.y;
            // Zoom-out may shrink the band while verticalOffset is at least this starting bottom
            // edge.
            horizontalOffset = bottomRight.x;
            verticalOffset = bottomRight.y;
            // The first drag steps from where the strip starts.
            lastY = (int) topLeft.y;
            outlinePaint = new Paint();
            outlinePaint.setStyle(Paint.Style.STROKE);
            outlinePaint.setStrokeWidth(5.0f);
            outlinePaint.setColor(Color.WHITE);
            outlinePaint.setAlpha(255);

            outlinePaint.setAntiAlias(true);

            new Matrix();
        }

        @Override
        public boolean onTouchEvent(MotionEvent motionEvent) {
            touchX = motionEvent.getX();
            touchY = motionEvent.getY();
            int actionMasked = motionEvent.getActionMasked();
            // Disables the other mode buttons for the gesture and records the start point for
            // direction checks.
            if (actionMasked == 0) {
                progressChanged = false;
                paintButton.setClickable(false);
                circleButton.setClickable(false);
                horizontalRectButton.setClickable(false);
                previousX = touchX;
                previousY = touchY;
                showOutline = true;
            } else if (actionMasked == 1) {
                paintButton.setClickable(true);
                circleButton.setClickable(true);
                horizontalRectButton.setClickable(true);
                rightLayout.setVisibility(View.VISIBLE);
                int left = (int) topLeft.x;
                offsetX = (int) bottomRight.x - left;
                int top = (int) topLeft.y;
                offsetY = (int) bottomRight.y - top;
                lastY = top;
                previousX = left;
                multiTouch = false;
                allowMove = true;
                showOutline = false;
            } else if (actionMasked == 2) {
                // Hides the zoom controls while the band is dragged.
                rightLayout.setVisibility(View.GONE);
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                float x2 = topLeft.x;
                float x3 = bottomRight.x;
                if (!multiTouch && allowMove) {
                    // Steps only when pointer 0 moved more than 1.25 px since its newest
                    // historical sample, and only before any second finger has touched down.
                    int historySize = motionEvent.getHistorySize();
                    if (historySize > 0) {
                        int i = historySize - 1;
                        float pow = (motionEvent.getX() - motionEvent.getHistoricalX(0, i));
                        float pow2 = pow * (motionEvent.getX() - motionEvent.getHistoricalX(0, i));
                        float pow3 = (motionEvent.getY() - motionEvent.getHistoricalY(0, i));
                        double sqrt = Math.sqrt(pow3 * (motionEvent.getY() - motionEvent.getHistoricalY(0, i)) + pow2);
                        // moving up shifts the strip up by 10, moving down shifts it down by 10
                        if (previousY > touchY && sqrt > 1.25d) {
                            if (topLeft.y >= 0.0f) {
                                previousY = touchY;
                                topLeft.y = lastY - 10;
                                bottomRight.y = topLeft.y + offsetY;
                                lastY = (int) topLeft.y;
                            }
                        } else if (sqrt > 1.25d) {
                            if (bottomRight.y <= ((float) imageHeight)) {
                                previousY = touchY;
                                topLeft.y = lastY + 10;
                                bottomRight.y = topLeft.y + offsetY;
                                lastY = (int) topLeft.y;
                            }
                        }
                    }
                }
                offsetX = (int) bottomRight.x - (int) topLeft.x;
                offsetY = (int) bottomRight.y - (int) topLeft.y;
                showOutline = true;
            } else if (actionMasked == 5) {
                // A second finger freezes dragging until the gesture ends.
                multiTouch = true;
                allowMove = false;
                if (!(pointerDeltaProduct(motionEvent) > 10.0f)) {
                    pointerDeltaProduct(motionEvent);
                }
                this.pointerCoords = new float[4];
                this.pointerCoords[0] = motionEvent.getX(0);
                this.pointerCoords[1] = motionEvent.getX(1);
                this.pointerCoords[2] = motionEvent.getY(0);
                this.pointerCoords[3] = motionEvent.getY(1);
                Math.toDegrees(Math.atan2(motionEvent.getY(0) - motionEvent.getY(1), motionEvent.getX(0) - motionEvent.getX(1)));
                return true;
            } else if (actionMasked == 6) {
                offsetX = (int) bottomRight.x - (int) topLeft.x;
                offsetY = (int) bottomRight.y - (int) topLeft.y;
                multiTouch = false;
                return true;
            } else {
                // Cancel and hover-move are consumed. Other actions go to the base View.
                if (actionMasked != 3 && actionMasked != 7) {
                    super.onTouchEvent(motionEvent);
                }
                return true;
            }
            invalidate();
            return true;
        }

        /**
         * Returns the product of the x and y distances between the first two pointers.
         */
        public final float pointerDeltaProduct(MotionEvent motionEvent) {
            float x = motionEvent.getX(0) - motionEvent.getX(1);
            float y = motionEvent.getY(0) - motionEvent.getY(1);
            return y * x;
        }

        @Override
        public void onDraw(Canvas canvas) {
            // Fills the band with sharp pixels through the shader. Outside it the blurred
            // background shows.
            canvas.drawRect(topLeft.x, topLeft.y, bottomRight.x, bottomRight.y, paint);
            if (showOutline) {
                canvas.drawRect(topLeft.x, topLeft.y, bottomRight.x, bottomRight.y, outlinePaint);
            }

            if (progressChanged) {
                BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), blurSourceBitmap);
                BitmapDrawable bitmapDrawable2 = new BitmapDrawable(getResources(), stackBlur(blurSourceBitmap, blurLevel));
                setBackground(bitmapDrawable2);
            }

        }


    }


    /**
     * All three callbacks apply the seek bar to the current mode. Each one flags a re-blur, stores
     * the progress as blurLevel, shows four times the progress, and re-adds the current view so it
     * redraws.
     */
    public class BlurSeekListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
            if (circleMode) {
                progressChanged = true;
                // Example: progress 10 sets blurLevel 10 and the label to 40. Progress 2 sets the
                // label to 8 and keeps the previous blurLevel.
                if (i > 2) {
                    blurLevel = i;
                }


                valueText.setText("" + (seekBar.getProgress() * 4));

                subLayout.removeAllViews();

                subLayout.addView(circleView);
            }
            // rectMode and horizontalRectShown come from different listeners, but the mode
            // listeners keep only one of the four flags true at a time.
            if (rectMode) {
                progressChanged = true;
                if (seekBar.getProgress() > 2) {
                    blurLevel = seekBar.getProgress();
                }

                valueText.setText("" + (seekBar.getProgress() * 4));
                subLayout.removeAllViews();
                subLayout.addView(rectView);
            }
            if (horizontalRectShown) {
                progressChanged = true;
                if (seekBar.getProgress() > 2) {
                    blurLevel = seekBar.getProgress();
                }

                valueText.setText("" + (seekBar.getProgress() * 4));
                subLayout.removeAllViews();
                subLayout.addView(horizontalRectView);
            }
            if (paintMode) {
                progressChanged = true;
                // Paint mode stores only progress values of 4 or more.
                if (seekBar.getProgress() >= 4) {
                    blurLevel = seekBar.getProgress();
                }

                valueText.setText("" + (seekBar.getProgress() * 4));
                subLayout.removeAllViews();
                subLayout.addView(paintView);
            }

        }

        /**
         * Same steps as onProgressChanged, so the current value also applies when a drag starts.
         */
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            if (circleMode) {
                progressChanged = true;
                if (seekBar.getProgress() > 2) {
                    blurLevel = seekBar.getProgress();
                }
                valueText.setText("" + (seekBar.getProgress() * 4));
                subLayout.removeAllViews();
                subLayout.addView(circleView);
            }
            if (rectMode) {
                progressChanged = true;
                if (seekBar.getProgress() > 2) {
                    blurLevel = seekBar.getProgress();
                }
                valueText.setText("" + (seekBar.getProgress() * 4));
                subLayout.removeAllViews();
                subLayout.addView(rectView);
            }
            if (horizontalRectShown) {
                progressChanged = true;
                if (seekBar.getProgress() > 2) {
                    blurLevel = seekBar.getProgress();
                }
                valueText.setText("" + (seekBar.getProgress() * 4));
                subLayout.removeAllViews();
                subLayout.addView(horizontalRectView);
            }
            if (paintMode) {
                progressChanged = true;
                if (seekBar.getProgress() >= 4) {
                    blurLevel = seekBar.getProgress();
                }
                valueText.setText("" + (seekBar.getProgress() * 4));
                subLayout.removeAllViews();
                subLayout.addView(paintView);
            }
        }

        /**
         * Same steps again when the drag ends.
         */
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (circleMode) {
                progressChanged = true;
                if (seekBar.getProgress() > 2) {
                    blurLevel = seekBar.getProgress();
                }
                valueText.setText("" + (seekBar.getProgress() * 4));
                subLayout.removeAllViews();
                subLayout.addView(circleView);
            }
            if (rectMode) {
                progressChanged = true;
                if (seekBar.getProgress() > 2) {
                    blurLevel = seekBar.getProgress();
                }
                valueText.setText("" + (seekBar.getProgress() * 4));
                subLayout.removeAllViews();
                subLayout.addView(rectView);
            }
            if (horizontalRectShown) {
                progressChanged = true;
                if (seekBar.getProgress() > 2) {
                    blurLevel = seekBar.getProgress();
                }
                valueText.setText("" + (seekBar.getProgress() * 4));
                subLayout.removeAllViews();
                subLayout.addView(horizontalRectView);
            }
            if (paintMode) {
                progressChanged = true;
                if (seekBar.getProgress() >= 4) {
                    blurLevel = seekBar.getProgress();
                }
                valueText.setText("" + (seekBar.getProgress() * 4));
                subLayout.removeAllViews();
                subLayout.addView(paintView);
            }
        }
    }

    /**
     * Tall-band mode: a 100 x 1000 px sharp band dragged left or right in steps of 10 px, the
     * mirror of RectView.
     */
    public class HorizontalRectView extends View {
        public Bitmap bitmap;
        public Canvas canvas;
        public int rectWidth, rectHeight, lastX;
        public Paint outlinePaint, fillPaint;
        public boolean allowMove;

        public HorizontalRectView(Context mContext) {
            super(mContext);
            new Rect(10, 10, 200, 100);
            allowMove = true;
            rectWidth = 100;
            rectHeight = 1000;
            outlinePaint = new Paint();
            int i = getContext().getResources().getDisplayMetrics().heightPixels;
            int i2 = getContext().getResources().getDisplayMetrics().widthPixels;
            setFocusable(true);
            new BitmapDrawable(getResources(), blurSourceBitmap);
            BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), stackBlur(blurSourceBitmap, blurLevel));
            // Resets the shared touch state and band size for this orientation.
            previousX = 0.0f;
            touchX = 0.0f;
            previousY = 0.0f;
            touchY = 0.0f;
            offsetX = 100.0f;
            offsetY = 300.0f;
            setBackground(bitmapDrawable);

            Display defaultDisplay = getWindowManager().getDefaultDisplay();
            screenHeight = defaultDisplay.getHeight();
            screenWidth = defaultDisplay.getWidth();
            Bitmap source;
            if (rotation == 90.0f || rotation == 270.0f) {
                source = editBitmap;
                i = imageWidth;
                i2 = imageHeight;

            } else {
                source = editBitmap;
                i = imageHeight;
                i2 = imageWidth;
            }

            Bitmap scaled = scaleBitmap(source, i, i2);
            bitmap = Bitmap.createBitmap(
                    screenWidth,
                    screenHeight,
                    Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.BLACK);

            canvas = new Canvas();
            canvas.setBitmap(bitmap);
            canvas.drawBitmap(scaled, 0, 0, null);

            BitmapShader shader = new BitmapShader(bitmap,
                    Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            fillPaint = new Paint();
            fillPaint.setShader(shader);

            topLeft = new PointF();
            bottomRight = new PointF();
            // Example with a 1080x810 image: topLeft (360, -81) and bottomRight (460, 919).
            topLeft.x = imageWidth / 3;
            topLeft.y = -(imageHeight / 10);
            bottomRight.x = topLeft.x + rectWidth;
            bottomRight.y = topLeft.y + rectHeight;
            initialX = bottomRight.x;
            initialY = bottomRight.y;
            // Zoom-out may narrow the band while horizontalOffset is at least this starting right
            // edge.
            horizontalOffset = bottomRight.x;
            verticalOffset = bottomRight.y;
            // The first drag steps from where the strip starts.
            lastX = (int) topLeft.x;
            outlinePaint = new Paint();
            outlinePaint.setStyle(Paint.Style.STROKE);
            outlinePaint.setStrokeWidth(5.0f);
            outlinePaint.setColor(Color.WHITE);
            outlinePaint.setAlpha(255);
            outlinePaint.setAntiAlias(true);

            new Matrix();
        }

        @Override
        public void onDraw(Canvas canvas) {
            // Sharp pixels inside the band, outline only while showOutline is set, and a new blur
            // while the seek bar flag is set.
            canvas.drawRect(topLeft.x, topLeft.y, bottomRight.x, bottomRight.y, fillPaint);
            if (showOutline) {
                canvas.drawRect(topLeft.x, topLeft.y, bottomRight.x, bottomRight.y, outlinePaint);
            }
            if (progressChanged) {
                BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), blurSourceBitmap);
                BitmapDrawable bitmapDrawable2 = new BitmapDrawable(getResources(), stackBlur(blurSourceBitmap, blurLevel));
                setBackground(bitmapDrawable2);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent motionEvent) {
            touchX = motionEvent.getX();
            touchY = motionEvent.getY();
            int actionMasked = motionEvent.getActionMasked();
            // Hover-move returns at once without a redraw.
            if (actionMasked != 7) {
                if (actionMasked == 0) {
                    progressChanged = false;
                    paintButton.setClickable(false);
                    circleButton.setClickable(false);
                    rectButton.setClickable(false);
                    previousX = touchX;
                    previousY = touchY;
                    showOutline = true;
                } else if (actionMasked == 1) {
                    paintButton.setClickable(true);
                    circleButton.setClickable(true);
                    rectButton.setClickable(true);
                    rightLayout.setVisibility(View.VISIBLE);
                    int left = (int) topLeft.x;
                    offsetX = (int) bottomRight.x - left;
                    offsetY = (int) bottomRight.y - (int) topLeft.y;
                    lastX = left;
                    previousX = left;
                    allowMove = true;
                    showOutline = false;
                } else if (actionMasked == 2) {
                    rightLayout.setVisibility(View.GONE);
                    float x = motionEvent.getX();
                    float y = motionEvent.getY();
                    float x2 = topLeft.x;
                    float x3 = bottomRight.x;
                    // Steps only when pointer 0 moved more than 1.25 px since its newest
                    // historical sample.
                    if (allowMove) {
                        int historySize = motionEvent.getHistorySize();
                        if (historySize > 0) {
                            historySize--;
                            float pow = (motionEvent.getX() - motionEvent.getHistoricalX(0, historySize));
                            float pow2 = pow * (motionEvent.getX() - motionEvent.getHistoricalX(0, historySize));
                            float pow3 = (motionEvent.getY() - motionEvent.getHistoricalY(0, historySize));
                            double sqrt = Math.sqrt(pow3 * (motionEvent.getY() - motionEvent.getHistoricalY(0, historySize)) + pow2);
                            // moving left shifts the strip left by 10, moving right shifts it right by 10
                            if (previousX > touchX && sqrt > 1.25d) {
                                if (topLeft.x >= 0.0f) {
                                    previousX = touchX;
                                    topLeft.x = lastX - 10;
                                    bottomRight.x = topLeft.x + offsetX;
                                    lastX = (int) topLeft.x;
                                }
                            } else if (sqrt > 1.25d) {
                                if (bottomRight.x <= ((float) imageWidth)) {
                                    previousX = touchX;
                                    topLeft.x = lastX + 10;
                                    bottomRight.x = topLeft.x + offsetX;
                                    lastX = (int) topLeft.x;
                                }
                            }
                        }
                    }
                    offsetX = (int) bottomRight.x - (int) topLeft.x;
                    offsetY = (int) bottomRight.y - (int) topLeft.y;
                    showOutline = true;
                } else {
                    // Second-pointer and other actions go to the base View unless the action is
                    // cancel. All of them return without a redraw.
                    if (actionMasked != 3) {
                        super.onTouchEvent(motionEvent);
                    }
                    return true;
                }
                invalidate();
            }
            return true;
        }
    }

    /**
     * Switches to the wide band. It resets blur to 4 and builds a fresh RectView, so the band
     * returns to its start position, and shows the zoom controls.
     */
    public class RectModeListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            horizontalRectMode = false;
            showOutline = true;
            circleMode = false;
            rectMode = true;
            horizontalRectShown = false;
            paintMode = false;
            subLayout.removeAllViews();
            rightLayout.setVisibility(View.VISIBLE);
            rightLayoutBlur.setVisibility(View.GONE);
            brushLabel.setVisibility(View.GONE);
            blurLevel = 4;
            blurSeekBar.setProgress(4);
            rectView = new RectView(BlurCircleImageActivity.this);
            valueText.setText("16");
            subLayout.addView(rectView);
        }
    }

    /**
     * Switches to paint mode. It shows the brush controls, resets blur to 4, and builds a fresh
     * PaintView, which discards earlier strokes.
     */
    public class PaintModeListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            subLayout.removeAllViews();
            circleMode = false;
            rectMode = false;
            horizontalRectShown = false;
            paintMode = true;
            rightLayout.setVisibility(View.GONE);
            rightLayoutBlur.setVisibility(View.VISIBLE);
            blurLevel = 4;
            valueText.setText(CollageUtils.newStringBuilder("").append(blurLevel * 4).toString());
            blurSeekBar.setProgress(blurLevel);
            brushLabel.setVisibility(View.VISIBLE);
            paintView = new PaintView(BlurCircleImageActivity.this);
            subLayout.addView(paintView);

        }
    }

    /**
     * Switches to circle mode. It hides the side controls, resets blur to 4, and builds a fresh
     * CircleView at its start position.
     */
    public class CircleModeListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            subLayout.removeAllViews();
            circleMode = true;
            rectMode = false;
            horizontalRectShown = false;
            paintMode = false;
            rightLayout.setVisibility(View.GONE);
            brushLabel.setVisibility(View.GONE);
            rightLayoutBlur.setVisibility(View.GONE);
            blurLevel = 4;
            blurSeekBar.setProgress(blurLevel);
            valueText.setText("" + (blurLevel * 4));
            circleView = new CircleView(BlurCircleImageActivity.this);
            subLayout.addView(circleView);
        }
    }

    /**
     * Grows the band by 10 px on each side across its short axis. horizontalRectMode alone chooses
     * which band's corners change.
     */
    public class ZoomInListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {

            previousX = touchX;
            previousY = touchY;

            if (horizontalRectMode) {
                float f = topLeft.x;
                // The tall band widens only while its left edge is above 0 and its right edge is
                // below imageWidth. For example, 360..460 becomes 350..470.
                if (f > 0.0f) {
                    if (bottomRight.x < ((float) imageWidth)) {
                        topLeft.x = f - 10.0f;
                        PointF pointF = bottomRight;
                        pointF.x += 10.0f;
                        horizontalOffset += 10.0f;
                        offsetX = (int) pointF.x - (int) topLeft.x;
                        offsetY = (int) bottomRight.y - (int) topLeft.y;
                        showOutline = true;
                        horizontalRectView.invalidate();
                    }
                }
            } else if (topLeft.y > 0.0f) {
                if (bottomRight.y < ((float) imageHeight)) {
                    topLeft.y -= 10.0f;
                    PointF pointF = bottomRight;
                    pointF.y += 10.0f;
                    verticalOffset += 10.0f;
                    offsetX = (int) bottomRight.x - (int) topLeft.x;
                    offsetY = (int) pointF.y - (int) topLeft.y;
                    showOutline = true;
                    rectView.invalidate();
                }
            }
        }
    }

    /**
     * Shrinks the active band by 10 px on each side while its far-edge tracker is at least the
     * starting edge.
     */
    public class ZoomOutListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {

            previousX = touchX;
            previousY = touchY;

            if (!horizontalRectMode) {
                // From the start size, one press is allowed: verticalOffset equals initialY, so a
                // 100 px band becomes 80 px. The tracker then drops below initialY and blocks
                // further shrinking.
                if (verticalOffset >= initialY) {
                    topLeft.y += 10;
                    bottomRight.y -= 10;
                    verticalOffset -= 10;
                    offsetX = (int) bottomRight.x - (int) topLeft.x;
                    offsetY = (int) bottomRight.y - (int) topLeft.y;
                    showOutline = true;
                    rectView.invalidate();
                    return;
                }
                return;
            } else if (horizontalOffset >= initialX) {
                topLeft.x += 10;
                bottomRight.x -= 10;
                horizontalOffset -= 10;
                offsetX = (int) bottomRight.x - (int) topLeft.x;
                offsetY = (int) bottomRight.y - (int) topLeft.y;
                showOutline = true;
                horizontalRectView.invalidate();
                return;
            } else {
                return;
            }

        }
    }

    /**
     * Only delegates to the base class.
     */
    @Override
    public void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
    }
}
