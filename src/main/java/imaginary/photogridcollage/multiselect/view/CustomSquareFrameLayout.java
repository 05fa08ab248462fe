/*
 * Makes a FrameLayout measure itself square; the constructors only forward to the parent.
 */
package imaginary.photogridcollage.multiselect.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A frame as tall as it is wide: the picker's grid cell. */
public class CustomSquareFrameLayout extends FrameLayout {
    public CustomSquareFrameLayout(Context context) {
        super(context);
    }

    public CustomSquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSquareFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec twice makes the height equal the width, e.g. 120 px wide gives
        // 120 px tall, whatever height the parent offers.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
