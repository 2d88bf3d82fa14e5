package com.lanvalix.md.chat.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * The size a chat picture shows at: its own size, shrunk to fit a square of {@link #MAX_SIDE_DP}.
 */
public class ImageSizeUtils {

    static final int MAX_SIDE_DP = 180;

    /** 1.0 when the picture fits the square as it is, else the factor that makes it fit. */
    public static float getScale(View view, int width, int height) {
        float maxSide = MAX_SIDE_DP * view.getResources().getDisplayMetrics().density;
        return Math.min(1.0F, maxSide / Math.max(width, height));
    }

    /** Gives the view the picture's size, scaled by {@link #getScale}. */
    public static void adjustSize(View view, int width, int height) {
        float scale = getScale(view, width, height);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(0, 0);
        }
        params.width = Math.round(width * scale);
        params.height = Math.round(height * scale);
        view.setLayoutParams(params);
    }
}
