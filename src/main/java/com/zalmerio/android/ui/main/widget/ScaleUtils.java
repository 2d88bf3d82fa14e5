package com.zalmerio.android.ui.main.widget;

/**
 * Maps how far the main app bar is expanded (1 open, 0 collapsed) to its icons' alpha and scale.
 */
public final class ScaleUtils {
    /** The icons' size when the bar is fully collapsed. */
    private static final float MIN_SCALE = 0.6f;

    private ScaleUtils() {
    }

    public static float getAlpha(float expanded) {
        return Math.max(0f, Math.min(1f, expanded));
    }

    public static float getScale(float expanded) {
        return MIN_SCALE + (1f - MIN_SCALE) * getAlpha(expanded);
    }
}
