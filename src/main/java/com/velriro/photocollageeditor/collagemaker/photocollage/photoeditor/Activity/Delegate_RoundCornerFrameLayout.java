/*
 * A FrameLayout that clips everything its children draw to a rounded rectangle the size of the
 * view. The corner radius is read once from the view's styleable attributes and defaults to 0,
 * which gives square corners. The clip path is rebuilt whenever the size changes.
 */
package com.velriro.photocollageeditor.collagemaker.photocollage.photoeditor.Activity;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.velriro.photocollageeditor.collagemaker.photocollage.photoeditor.R;

public class Delegate_RoundCornerFrameLayout extends FrameLayout {
    public final Path clipPath;
    public float cornerRadius;

    public Delegate_RoundCornerFrameLayout(Context context) {
        this(context, null);
    }

    public Delegate_RoundCornerFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Delegate_RoundCornerFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.clipPath = new Path();
        this.cornerRadius = 0.0f;
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.Delegate_RoundCornerFrameLayout, 0, 0);
        try {
            // Index 0 is the first attribute in the Delegate_RoundCornerFrameLayout styleable. The
            // finally block recycles the TypedArray even if reading fails.
            this.cornerRadius = styledAttributes.getDimension(0, 0.0f);
        } finally {
            styledAttributes.recycle();
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Saving and restoring around the clip keeps it from affecting anything drawn after the
        // children.
        int save = canvas.save();
        canvas.clipPath(this.clipPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.clipPath.reset();
        // For example, a 200x100 view with radius 16 clips to (0,0)-(200,100) with 16-pixel corner
        // arcs. A change to cornerRadius takes effect only at the next size change.
        this.clipPath.addRoundRect(0.0f, 0.0f, (float) w, (float) h, this.cornerRadius, this.cornerRadius, Path.Direction.CW);
        this.clipPath.close();
    }
}
