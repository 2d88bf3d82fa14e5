/*
 * Builds two-colour GradientDrawables through static calls; the private constructor keeps the
 * class from being instantiated.
 */
package com.lanvalix.view.drawable.helper;

import android.graphics.drawable.GradientDrawable;

/**
 * Backgrounds that fade from one colour to another.
 */
public final class GradientHelper {

    private GradientHelper() {
    }

    /**
     * startColor sits at the orientation's start and endColor at its end; each call makes a new
     * drawable.
     */
    public static GradientDrawable createGradient(int startColor, int endColor, GradientDrawable.Orientation orientation) {
        return new GradientDrawable(orientation, new int[]{startColor, endColor});
    }
}
