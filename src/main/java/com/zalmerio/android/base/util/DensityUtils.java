package com.zalmerio.android.base.util;

import android.content.Context;
import android.content.res.Resources;

/** Density-independent pixels to pixels. */
public class DensityUtils {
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
}
