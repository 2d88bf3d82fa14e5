/*
 * Converts dp to pixels by multiplying by the display density and rounding, and sets up a toolbar
 * as a screen's action bar.
 */
package com.zalmerio.android.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/** Density-independent pixels to pixels, and the old screens' toolbar. */
public class DensityUtils {
    /**
     * Uses the system resources' density, not a context's: at density 2.625, 16 dp gives
     * round(42.0) = 42 px.
     */
    public static int dp(int dp) {
        return dpToPx(Resources.getSystem(), dp);
    }

    public static int dp2px(int dp) {
        return dp(dp);
    }

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int dp2px(Resources resources, float dp) {
        return Math.round(dp * resources.getDisplayMetrics().density);
    }

    public static int dpToPx(Resources resources, int dp) {
        return Math.round(dp * resources.getDisplayMetrics().density);
    }

    /** Makes the toolbar the screen's action bar, with the up arrow. */
    public static void setupToolbar(Activity activity, Toolbar toolbar) {
        // The activity must be an AppCompatActivity, or this cast throws ClassCastException.
        AppCompatActivity screen = (AppCompatActivity) activity;
        screen.setSupportActionBar(toolbar);
        // The action bar is read back after the toolbar is set, so the up arrow goes on the one
        // now in use.
        if (screen.getSupportActionBar() != null) {
            screen.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }
}
