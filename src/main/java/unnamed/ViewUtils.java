/*
 * Looks up View's non-public computeFitSystemWindows(Rect, Rect) once by reflection at class load
 * and opens it for access; isLayoutRtl reports whether a view's resolved layout direction is
 * right-to-left.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import java.lang.reflect.Method;

public class ViewUtils {

    /**
     * Stays null if the lookup threw NoSuchMethodException.
     */
    public static Method computeFitSystemWindowsMethod;

    static {
        try {
            computeFitSystemWindowsMethod = View.class.getDeclaredMethod("computeFitSystemWindows", new Class[]{Rect.class, Rect.class});
            if (!computeFitSystemWindowsMethod.isAccessible())
                computeFitSystemWindowsMethod.setAccessible(true);
        } catch (NoSuchMethodException e) {
        }
    }

    public static boolean isLayoutRtl(View view) {
        // Any direction other than right-to-left counts as left-to-right.
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
