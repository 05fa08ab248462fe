/*
 * Builds a drawee hierarchy for a view from XML attributes and installs it. Each constructor calls
 * c after the superclass constructor. c reads the GenericDraweeHierarchy styled attributes into a
 * HierarchyBuilder and keeps the corner flags, corner radius and progress-bar rotation interval in
 * locals, then resolves the start/end corner flags against the layout direction. After the
 * attribute pass it wraps the progress bar for rotation, fills per-corner radii, applies the
 * aspect ratio and calls setHierarchy with a DraweeHierarchy made from the builder. With no
 * attributes the builder is used as created, with no rotation and no corner radius.
 */
package com.facebook.drawee.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import com.facebook.drawee.a;
import com.facebook.drawee.generic.RoundingParams;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

import unnamed.AutoRotateDrawable;
import unnamed.DraweeHierarchy;
import unnamed.HierarchyBuilder;
import unnamed.ImageEffects;
import unnamed.Tracer;

/**
 * Every constructor ends in c, so each instance has its hierarchy set once construction returns.
 */
public class GenericDraweeView extends DraweeView<DraweeHierarchy> {

    public GenericDraweeView(Context context) {
        super(context);
        // A null attribute set takes the else branch in c: every corner flag is true and the
        // radius and rotation interval are zero, so no rounding or rotation is added.
        c(context, (AttributeSet)null);
    }

    public GenericDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        c(context, attrs);
    }

    public GenericDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        c(context, attrs);
    }

    /**
     * Must run only after the superclass constructor has completed, since it ends by calling
     * setAspectRatio and setHierarchy on this view. Each call starts from a fresh HierarchyBuilder
     * and sets a newly built hierarchy.
     */
    public void c(Context context, @Nullable AttributeSet attrs) {
        // These locals are filled during the attribute pass and applied only afterwards, because
        // the radius and all start/end flags must be known before any corner is resolved.
        int progressBarAutoRotateInterval;
        boolean roundTopLeft;
        boolean roundTopRight;
        boolean roundBottomLeft;
        boolean roundBottomRight;
        int roundedCornerRadius;
        boolean roundTopStart;
        boolean roundTopEnd;
        boolean roundBottomStart;
        boolean roundBottomEnd;
        Tracer.trace();
        Tracer.trace();
        Resources resources = context.getResources();
        HierarchyBuilder builder = new HierarchyBuilder(resources);
        if (attrs != null) {
            // The TypedArray must be recycled exactly once: the catch block does it before
            // rethrowing, and the normal path does it after the loop.
            TypedArray gdhAttrs = context.obtainStyledAttributes(attrs, a.GenericDraweeHierarchy);
            try {
                // Only attributes actually present are visited, in the order getIndex reports;
                // anything absent keeps the builder's value or the local default.
                int numAttrs = gdhAttrs.getIndexCount();
                // Every physical and relative corner flag starts true, so a corner is turned off
                // only by an explicit false on either its physical or its relative attribute.
                roundBottomRight = roundTopRight = roundBottomLeft = roundTopLeft = true;
                roundTopStart = roundBottomEnd = roundBottomStart = roundTopEnd = true;
                roundedCornerRadius = progressBarAutoRotateInterval = 0;
                for (int i = 0; i < numAttrs; i++) {
                    int attr = gdhAttrs.getIndex(i);
                    if (attr == a.GenericDraweeHierarchy_actualImageScaleType) {
                        builder.actualImageScaleType = ImageEffects.getScaleType(gdhAttrs, attr);
                    } else if (attr == a.GenericDraweeHierarchy_placeholderImage) {
                        builder.placeholderImage = ImageEffects.getDrawable(context, gdhAttrs, attr);
                    } else if (attr == a.GenericDraweeHierarchy_pressedStateOverlayImage) {
                        // The overlay is wrapped in a StateListDrawable that has only a pressed
                        // state, so it is drawn only while the view is pressed; a missing drawable
                        // clears any overlay.
                        Drawable referenceOverlayDrawable = ImageEffects.getDrawable(context, gdhAttrs, attr);
                        if (referenceOverlayDrawable == null) {
                            builder.pressedStateOverlay = null;
                        } else {
                            StateListDrawable stateListDrawable = new StateListDrawable();
                            stateListDrawable.addState(new int[] {android.R.attr.state_pressed}, referenceOverlayDrawable);
                            builder.pressedStateOverlay = stateListDrawable;
                        }
                    } else if (attr == a.GenericDraweeHierarchy_progressBarImage) {
                        builder.progressBarImage = ImageEffects.getDrawable(context, gdhAttrs, attr);
                    } else if (attr == a.GenericDraweeHierarchy_fadeDuration) {
                        builder.fadeDuration = gdhAttrs.getInt(attr, 0);
                    } else if (attr == a.GenericDraweeHierarchy_viewAspectRatio) {
                        builder.aspectRatio = gdhAttrs.getFloat(attr, 0.0f);
                    } else if (attr == a.GenericDraweeHierarchy_placeholderImageScaleType) {
                        builder.placeholderImageScaleType = ImageEffects.getScaleType(gdhAttrs, attr);
                    } else if (attr == a.GenericDraweeHierarchy_retryImage) {
                        builder.retryImage = ImageEffects.getDrawable(context, gdhAttrs, attr);
                    } else if (attr == a.GenericDraweeHierarchy_retryImageScaleType) {
                        builder.retryImageScaleType = ImageEffects.getScaleType(gdhAttrs, attr);
                    } else if (attr == a.GenericDraweeHierarchy_failureImage) {
                        builder.failureImage = ImageEffects.getDrawable(context, gdhAttrs, attr);
                    } else if (attr == a.GenericDraweeHierarchy_failureImageScaleType) {
                        builder.failureImageScaleType = ImageEffects.getScaleType(gdhAttrs, attr);
                    } else if (attr == a.GenericDraweeHierarchy_progressBarImageScaleType) {
                        builder.progressBarImageScaleType = ImageEffects.getScaleType(gdhAttrs, attr);
                    } else if (attr == a.GenericDraweeHierarchy_progressBarAutoRotateInterval) {
                        // Uses the current value as the default; it takes effect after the loop
                        // only if a progress bar image is also set and the value is positive.
                        progressBarAutoRotateInterval = gdhAttrs.getInteger(attr, progressBarAutoRotateInterval);
                    } else if (attr == a.GenericDraweeHierarchy_backgroundImage) {
                        builder.background = ImageEffects.getDrawable(context, gdhAttrs, attr);
                    } else if (attr == a.GenericDraweeHierarchy_overlayImage) {
                        Drawable overlay = ImageEffects.getDrawable(context, gdhAttrs, attr);
                        // A single overlay becomes a one-element list; a null drawable leaves
                        // overlays null rather than holding a null entry, which the non-null check
                        // before building would reject.
                        builder.overlays = overlay == null ? null : Arrays.asList(overlay);
                    } else if (attr == a.GenericDraweeHierarchy_roundAsCircle) {
                        // RoundingParams is created lazily and shared: whichever rounding
                        // attribute comes first creates it, and the others, plus the corner-radius
                        // step after the loop, write into the same instance.
                        if (builder.roundingParams == null) {
                            builder.roundingParams = new RoundingParams();
                        }
                        RoundingParams roundingParams = builder.roundingParams;
                        roundingParams.b = gdhAttrs.getBoolean(attr, false);
                    } else if (attr == a.GenericDraweeHierarchy_roundedCornerRadius) {
                        // Read as whole pixels; it stays 0 when absent, which skips the
                        // corner-radius step after the loop.
                        roundedCornerRadius = gdhAttrs.getDimensionPixelSize(attr, roundedCornerRadius);
                    } else if (attr == a.GenericDraweeHierarchy_roundTopLeft) {
                        roundTopLeft = gdhAttrs.getBoolean(attr, roundTopLeft);
                    } else if (attr == a.GenericDraweeHierarchy_roundTopRight) {
                        roundTopRight = gdhAttrs.getBoolean(attr, roundTopRight);
                    } else if (attr == a.GenericDraweeHierarchy_roundBottomLeft) {
                        roundBottomLeft = gdhAttrs.getBoolean(attr, roundBottomLeft);
                    } else if (attr == a.GenericDraweeHierarchy_roundBottomRight) {
                        roundBottomRight = gdhAttrs.getBoolean(attr, roundBottomRight);
                    } else if (attr == a.GenericDraweeHierarchy_roundTopStart) {
                        roundTopStart = gdhAttrs.getBoolean(attr, roundTopStart);
                    } else if (attr == a.GenericDraweeHierarchy_roundTopEnd) {
                        roundTopEnd = gdhAttrs.getBoolean(attr, roundTopEnd);
                    } else if (attr == a.GenericDraweeHierarchy_roundBottomStart) {
                        roundBottomStart = gdhAttrs.getBoolean(attr, roundBottomStart);
                    } else if (attr == a.GenericDraweeHierarchy_roundBottomEnd) {
                        roundBottomEnd = gdhAttrs.getBoolean(attr, roundBottomEnd);
                    } else if (attr == a.GenericDraweeHierarchy_roundWithOverlayColor) {
                        if (builder.roundingParams == null) {
                            builder.roundingParams = new RoundingParams();
                        }
                        RoundingParams roundingParams = builder.roundingParams;
                        roundingParams.d = gdhAttrs.getColor(attr, 0);
                        // An overlay color also switches the rounding method to OVERLAY_COLOR on
                        // the shared params.
                        roundingParams.a = RoundingParams.RoundingMethod.OVERLAY_COLOR;
                    } else if (attr == a.GenericDraweeHierarchy_roundingBorderWidth) {
                        if (builder.roundingParams == null) {
                            builder.roundingParams = new RoundingParams();
                        }
                        RoundingParams roundingParams = builder.roundingParams;
                        // getDimensionPixelSize gives an int pixel count, widened to float; the
                        // non-negative condition is passed to checkArgument before the value is
                        // stored.
                        float borderWidth = gdhAttrs.getDimensionPixelSize(attr, 0);
                        Objects.requireNonNull(roundingParams);
                        ImageEffects.checkArgument(borderWidth >= 0.0f, "the border width cannot be < 0");
                        roundingParams.e = borderWidth;
                    } else if (attr == a.GenericDraweeHierarchy_roundingBorderColor) {
                        if (builder.roundingParams == null) {
                            builder.roundingParams = new RoundingParams();
                        }
                        RoundingParams roundingParams = builder.roundingParams;
                        roundingParams.f = gdhAttrs.getColor(attr, 0);
                    } else if (attr == a.GenericDraweeHierarchy_roundingBorderPadding) {
                        if (builder.roundingParams == null) {
                            builder.roundingParams = new RoundingParams();
                        }
                        RoundingParams roundingParams = builder.roundingParams;
                        float borderPadding = gdhAttrs.getDimensionPixelSize(attr, 0);
                        Objects.requireNonNull(roundingParams);
                        ImageEffects.checkArgument(borderPadding >= 0.0f, "the padding cannot be < 0");
                        roundingParams.g = borderPadding;
                    }
                }
            } catch (Throwable e) {
                gdhAttrs.recycle();
                context.getResources().getConfiguration().getLayoutDirection();
                // Rethrows the original throwable after recycling, so the caller sees the error
                // and the normal recycle below is never reached.
                throw e;
            }
            gdhAttrs.recycle();
            // In right-to-left layouts "start" is the right side and "end" the left side
            if (context.getResources().getConfiguration().getLayoutDirection() == 1) {
                // Example: in a right-to-left layout with roundTopEnd false, the top-left corner
                // ends up unrounded even though roundTopLeft stayed true.
                roundTopLeft = roundTopLeft && roundTopEnd;
                roundTopRight = roundTopRight && roundTopStart;
                roundBottomRight = roundBottomRight && roundBottomStart;
                roundBottomLeft = roundBottomLeft && roundBottomEnd;
            } else {
                // Left-to-right: start is left and end is right, so roundTopStart false clears the
                // top-left corner.
                roundTopLeft = roundTopLeft && roundTopStart;
                roundTopRight = roundTopRight && roundTopEnd;
                roundBottomRight = roundBottomRight && roundBottomEnd;
                roundBottomLeft = roundBottomLeft && roundBottomStart;
            }
        } else {
            // Without attributes every corner is enabled but the radius is 0, so the corner-radius
            // step is skipped.
            roundTopLeft = roundTopRight = roundBottomLeft = roundBottomRight = true;
            roundedCornerRadius = progressBarAutoRotateInterval = 0;
        }
        // Rotation is added only when a progress bar image exists and the interval is positive; an
        // interval of 0, the default, leaves the image as it is.
        if (!(builder.progressBarImage == null || progressBarAutoRotateInterval <= 0)) {
            builder.progressBarImage = new AutoRotateDrawable(builder.progressBarImage, progressBarAutoRotateInterval);
        }
        // A radius of 0 leaves any RoundingParams from attributes untouched; a positive radius
        // creates one if needed and writes per-corner radii.
        if (roundedCornerRadius > 0) {
            if (builder.roundingParams == null) {
                builder.roundingParams = new RoundingParams();
            }
            RoundingParams roundingParams = builder.roundingParams;
            // Example: radius 16 with only roundTopRight off gives 16, 0, 16, 16 for top-left,
            // top-right, bottom-right and bottom-left, stored as [16,16,0,0,16,16,16,16].
            float radiusTopLeft = roundTopLeft ? (float) roundedCornerRadius : 0.0f;
            float radiusTopRight = roundTopRight ? (float) roundedCornerRadius : 0.0f;
            float radiusBottomRight = roundBottomRight ? (float) roundedCornerRadius : 0.0f;
            float radiusBottomLeft = roundBottomLeft ? (float) roundedCornerRadius : 0.0f;
            // An existing array is reused and overwritten in place; otherwise an 8-slot array is
            // allocated.
            if (roundingParams.c == null) {
                roundingParams.c = new float[8];
            }
            // Radii are stored as x/y pairs: top-left, top-right, bottom-right, bottom-left
            float[] radii = roundingParams.c;
            radii[1] = radiusTopLeft;
            radii[0] = radiusTopLeft;
            radii[3] = radiusTopRight;
            radii[2] = radiusTopRight;
            radii[5] = radiusBottomRight;
            radii[4] = radiusBottomRight;
            radii[7] = radiusBottomLeft;
            radii[6] = radiusBottomLeft;
        }
        Tracer.trace();
        // The aspect ratio goes to the view itself, not into the hierarchy.
        setAspectRatio(builder.aspectRatio);
        List<Drawable> overlays = builder.overlays;
        // Every overlay must be non-null before the hierarchy is built; a null entry throws
        // NullPointerException here.
        if (overlays != null) {
            for (Drawable drawable : overlays) {
                Objects.requireNonNull(drawable);
            }
        }
        // The hierarchy is built only after all builder fields, including the rotated progress bar
        // and the corner radii, are final.
        setHierarchy(new DraweeHierarchy(builder));
        Tracer.trace();
    }
}
