/*
 * Draws a ColorStateDrawable as a plain rectangle covering its bounds, using the paint passed to
 * draw(Canvas, Paint).
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;

public class RectColorStateDrawable extends ColorStateDrawable{
    public RectColorStateDrawable(ColorStateList colors){
        super(colors);
    }

    @Override
    public void draw(Canvas canvas, Paint paint){
        canvas.drawRect(getBounds(), paint);
    }
}
