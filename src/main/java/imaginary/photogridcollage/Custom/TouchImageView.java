/*
 * Keeps a corner radius and an inner margin and feeds both into an outline provider that
 * recomputes a rounded rectangle whenever the outline is invalidated. Each setter stores its value
 * and then invalidates the outline. The margin setter also sets equal padding, so the drawable
 * shrinks by the same inset as the outline.
 */
package imaginary.photogridcollage.Custom;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

/**
 * One collage cell: an ImageView whose outline can have rounded corners (the callers set
 * clipToOutline) and whose picture can be inset by an inner margin. It handles no touches itself,
 * so taps, long presses and drops reach the listeners the fragment sets.
 */
public class TouchImageView extends ImageView {
    private float cornerRadius;
    private int innerMargin;

    public TouchImageView(Context context) {
        // The constructors chain to the three-argument one, so every instance gets the outline
        // provider.
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOutlineProvider(new ViewOutlineProvider() {
            // Worked example: a 200 by 200 cell with margin 10 and radius 16 gets the rectangle
            // from 10,10 to 190,190 with 16 px corners.
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline follows the inset picture, so the gap shows what lies behind the cell.
                outline.setRoundRect(innerMargin, innerMargin, view.getWidth() - innerMargin,
                        view.getHeight() - innerMargin, cornerRadius);
            }
        });
    }

    /** Corner radius in pixels; 0 gives square corners. */
    public void setCORNER_RADIUS(float radius) {
        cornerRadius = radius;
        // Without this the outline keeps its old shape until something else invalidates it.
        invalidateOutline();
    }

    /** Insets the picture and the outline by this many pixels on every side. */
    public void setInnerMargin(int margin) {
        innerMargin = margin;
        // Replaces any padding set by the layout.
        setPadding(margin, margin, margin, margin);
        invalidateOutline();
    }
}
