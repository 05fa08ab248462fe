/*
 * Reads the swipe settings of an OnSwipe XML element for a MotionLayout and keeps them as fields.
 * The constructor pulls the attributes present in the XML. Side and direction codes index two
 * static tables to give a normalized anchor point and a unit drag vector. updateDragTables rewires
 * the start/end rows of those tables and recomputes this instance's cached values. Because the
 * tables are static, rewiring them affects every instance, but other instances keep their old
 * cached values until they call it too. findTouchRegionBounds turns the optional region id into
 * view bounds.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.Xml;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.motion.widget.MotionLayout;

import org.xmlpull.v1.XmlPullParser;

public class OnSwipeConfig {
    public final MotionLayout motionLayout;
    public boolean dragging;
    public float dragScale;
    public float dragThreshold;
    public float dragDirectionX = 0.0f;
    public float dragDirectionY = 1.0f;
    public int dragDirection = 0;
    /**
     * Anchor coordinates are fractions of the anchor view's width and height, taken from
     * touchAnchorPoints.
     */
    public float touchAnchorX = 0.5f;
    public float touchAnchorY = 0.5f;
    public int touchAnchorSide = 0;
    public int limitBoundsToId = -1;
    public float maxVelocity = 4.0f;
    public float maxAcceleration = 1.2f;
    public int onTouchUpMode = 0;
    public int touchAnchorId = -1;
    public boolean moveWhenScrollAtTop = true;
    public float[] position = new float[2];
    public float touchY;
    public float touchX;
    public int touchRegionId;
    public int nestedScrollFlags;
    /**
     * Rows are indexed by touchAnchorSide, each holding {x, y}; for example, side 1 gives (0.0,
     * 0.5), the middle of the left edge. Rows 5 and 6 are rewritten by updateDragTables.
     */
    public static final float[][] touchAnchorPoints = {new float[]{0.5f, 0.0f}, new float[]{0.0f, 0.5f}, new float[]{1.0f, 0.5f}, new float[]{0.5f, 1.0f}, new float[]{0.5f, 0.5f}, new float[]{0.0f, 0.5f}, new float[]{1.0f, 0.5f}};
    /**
     * Rows are indexed by dragDirection and hold unit vectors in screen axes where y grows
     * downward; for example, direction 0 gives (0, -1), pointing up. Rows 4 and 5 are rewritten by
     * updateDragTables.
     */
    public static final float[][] dragDirectionVectors = {new float[]{0.0f, -1.0f}, new float[]{0.0f, 1.0f}, new float[]{-1.0f, 0.0f}, new float[]{1.0f, 0.0f}, new float[]{-1.0f, 0.0f}, new float[]{1.0f, 0.0f}};

    public OnSwipeConfig(Context context, MotionLayout motionLayout, XmlPullParser xmlPullParser) {
        this.dragScale = 1.0f;
        this.dragThreshold = 10.0f;
        this.touchRegionId = -1;
        this.nestedScrollFlags = 0;
        this.dragging = false;
        this.motionLayout = motionLayout;
        // Only attributes actually present in the XML are visited by the loop, so absent ones keep
        // the defaults set above.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(Xml.asAttributeSet(xmlPullParser), StyleableAttributes.OnSwipe);
        int indexCount = obtainStyledAttributes.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = obtainStyledAttributes.getIndex(i);
            if (index == StyleableAttributes.OnSwipe_touchAnchorId) {
                this.touchAnchorId = obtainStyledAttributes.getResourceId(index, this.touchAnchorId);
            } else if (index == StyleableAttributes.OnSwipe_touchAnchorSide) {
                this.touchAnchorSide = obtainStyledAttributes.getInt(index, this.touchAnchorSide);
                // The lookup uses the table as it stands at parse time. A side code above 6, or a
                // direction code above 5, throws ArrayIndexOutOfBoundsException here.
                this.touchAnchorX = touchAnchorPoints[this.touchAnchorSide][0];
                this.touchAnchorY = touchAnchorPoints[this.touchAnchorSide][1];
            } else if (index == StyleableAttributes.OnSwipe_dragDirection) {
                this.dragDirection = obtainStyledAttributes.getInt(index, this.dragDirection);
                this.dragDirectionX = dragDirectionVectors[this.dragDirection][0];
                this.dragDirectionY = dragDirectionVectors[this.dragDirection][1];
            } else if (index == StyleableAttributes.OnSwipe_maxVelocity) {
                this.maxVelocity = obtainStyledAttributes.getFloat(index, this.maxVelocity);
            } else if (index == StyleableAttributes.OnSwipe_maxAcceleration) {
                this.maxAcceleration = obtainStyledAttributes.getFloat(index, this.maxAcceleration);
            } else if (index == StyleableAttributes.OnSwipe_moveWhenScrollAtTop) {
                this.moveWhenScrollAtTop = obtainStyledAttributes.getBoolean(index, this.moveWhenScrollAtTop);
            } else if (index == StyleableAttributes.OnSwipe_dragScale) {
                this.dragScale = obtainStyledAttributes.getFloat(index, this.dragScale);
            } else if (index == StyleableAttributes.OnSwipe_dragThreshold) {
                this.dragThreshold = obtainStyledAttributes.getFloat(index, this.dragThreshold);
            } else if (index == StyleableAttributes.OnSwipe_touchRegionId) {
                this.touchRegionId = obtainStyledAttributes.getResourceId(index, this.touchRegionId);
            } else if (index == StyleableAttributes.OnSwipe_onTouchUp) {
                this.onTouchUpMode = obtainStyledAttributes.getInt(index, this.onTouchUpMode);
            } else if (index == StyleableAttributes.OnSwipe_nestedScrollFlags) {
                // Unlike the other branches, these two fall back to 0 rather than the current
                // field value.
                this.nestedScrollFlags = obtainStyledAttributes.getInteger(index, 0);
            } else if (index == StyleableAttributes.OnSwipe_limitBoundsTo) {
                this.limitBoundsToId = obtainStyledAttributes.getResourceId(index, 0);
            }
        }
        // The TypedArray must be recycled after reading and not touched afterwards.
        obtainStyledAttributes.recycle();
    }

    public RectF findTouchRegionBounds(ViewGroup viewGroup, RectF rectF) {
        // A value of -1 means no region was configured; a null result also covers an id not found
        // among the group's descendants.
        if (this.touchRegionId == -1) {
            return null;
        }
        View findViewById = viewGroup.findViewById(this.touchRegionId);
        if (findViewById == null) {
            return null;
        }
        // Left, top, right and bottom are relative to the view's own parent. The caller's RectF is
        // filled and returned, so no new object is allocated.
        rectF.set(findViewById.getLeft(), findViewById.getTop(), findViewById.getRight(), findViewById.getBottom());
        return rectF;
    }

    // Points the start/end table entries at the left or right entries, then refreshes the cached values.
    public void updateDragTables(boolean z) {
        // Rows are assigned by reference, so after z is true, row 4 is the very array of row 3,
        // that is (1, 0).
        if (z) {
            dragDirectionVectors[4] = dragDirectionVectors[3];
            dragDirectionVectors[5] = dragDirectionVectors[2];
            touchAnchorPoints[5] = touchAnchorPoints[2];
            touchAnchorPoints[6] = touchAnchorPoints[1];
        } else {
            dragDirectionVectors[4] = dragDirectionVectors[2];
            dragDirectionVectors[5] = dragDirectionVectors[3];
            touchAnchorPoints[5] = touchAnchorPoints[1];
            touchAnchorPoints[6] = touchAnchorPoints[2];
        }
        // The cached values are recomputed so an instance using a start/end code picks up the new
        // mapping; for example, dragDirection 4 yields (1, 0) when z is true and (-1, 0) when it
        // is false.
        this.touchAnchorX = touchAnchorPoints[this.touchAnchorSide][0];
        this.touchAnchorY = touchAnchorPoints[this.touchAnchorSide][1];
        this.dragDirectionX = dragDirectionVectors[this.dragDirection][0];
        this.dragDirectionY = dragDirectionVectors[this.dragDirection][1];
    }

    @Override
    public String toString() {
        // Reports only the drag vector, for example "0.0 , -1.0".
        return this.dragDirectionX + " , " + this.dragDirectionY;
    }
}
