package com.live.level.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import app.res.DrawableRes2;

/**
 * The look of a live level: levels go in bands of ten (100 and above share the last band), and
 * each band has its gradient colours and its icon.
 */
public class LevelDrawableFactory {

    /** Start and end colour of each band. */
    private static final int[][] LEVEL_COLORS = {
            {0xFF00DF8B, 0xFF0FE9AB},
            {0xFF00CECC, 0xFF0DE3C8},
            {0xFF00BFFF, 0xFF20CBFF},
            {0xFF3D94FF, 0xFF3DB7FF},
            {0xFFFF7C28, 0xFFFFA200},
            {0xFFFF5331, 0xFFFF6600},
            {0xFFFF4F65, 0xFFFF6772},
            {0xFFFF2C82, 0xFFFF5F8C},
            {0xFFFF4FA2, 0xFFFF67AE},
            {0xFFE907F2, 0xFFF167FF},
            {0xFF7D1CFF, 0xFF900AFF},
    };

    private static final int[] LEVEL_ICONS = {
            DrawableRes2.ic_live_level_0, DrawableRes2.ic_live_level_1, DrawableRes2.ic_live_level_2,
            DrawableRes2.ic_live_level_3, DrawableRes2.ic_live_level_4, DrawableRes2.ic_live_level_5,
            DrawableRes2.ic_live_level_6, DrawableRes2.ic_live_level_7, DrawableRes2.ic_live_level_8,
            DrawableRes2.ic_live_level_9, DrawableRes2.ic_live_level_10,
    };

    /** The band of a level: 0 for levels below 10 (and negative ones), the last for 100 and above. */
    static int band(int level) {
        return Math.min(LEVEL_COLORS.length - 1, Math.max(0, level) / 10);
    }

    public static int[] getLevelColors(int level) {
        return LEVEL_COLORS[band(level)].clone();
    }

    @DrawableRes
    public static int getLevelIconRes(int level) {
        return LEVEL_ICONS[band(level)];
    }

    /**
     * A rounded background in the level's gradient, left to right unless an orientation is given.
     */
    public static Drawable createLevelBackground(int level, float cornerRadius, @Nullable GradientDrawable.Orientation orientation) {
        GradientDrawable drawable = new GradientDrawable(orientation == null ? GradientDrawable.Orientation.LEFT_RIGHT : orientation,
                getLevelColors(level));
        drawable.setCornerRadius(cornerRadius);
        return drawable;
    }

    /**
     * The level's gradient, rounded; given a drawable, that one takes the level's look and is
     * returned.
     */
    public static GradientDrawable createGradientDrawable(int level, float cornerRadius, @Nullable GradientDrawable into) {
        GradientDrawable drawable = into == null ? new GradientDrawable() : into;
        drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        drawable.setColors(getLevelColors(level));
        drawable.setCornerRadius(cornerRadius);
        return drawable;
    }

    /** The level's first colour, rounded; given a drawable, that one takes it and is returned. */
    public static GradientDrawable createSolidDrawable(int level, float cornerRadius, @Nullable GradientDrawable into) {
        GradientDrawable drawable = into == null ? new GradientDrawable() : into;
        drawable.setColor(getLevelColors(level)[0]);
        drawable.setCornerRadius(cornerRadius);
        return drawable;
    }
}
