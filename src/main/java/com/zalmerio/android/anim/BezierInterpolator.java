/*
 * Builds an easing curve from the two middle control points of a cubic Bezier, using the compat
 * path interpolator so the curve is available on older platform versions too.
 */
package com.zalmerio.android.anim;

import android.view.animation.Interpolator;

import androidx.core.view.animation.PathInterpolatorCompat;

/** A cubic Bezier easing through (0,0), (x1,y1), (x2,y2), (1,1). */
public class BezierInterpolator implements Interpolator {
    private final Interpolator curve;

    public BezierInterpolator(float x1, float y1, float x2, float y2) {
        curve = PathInterpolatorCompat.create(x1, y1, x2, y2);
    }

    @Override
    public float getInterpolation(float input) {
        // An input of 0 to 1 is treated as x on the curve, and the curve's y is returned.
        return curve.getInterpolation(input);
    }
}
