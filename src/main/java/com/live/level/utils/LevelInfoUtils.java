package com.live.level.utils;

import androidx.annotation.DrawableRes;

import app.res.DrawableRes2;

/**
 * The badge of a presenter's achievement grade and of a user's rich level: its text, background
 * and icon. Rich levels from 5 on wear the gold badge, as their text turns gold there.
 */
public class LevelInfoUtils {

    private static final int RICH_GOLD_LEVEL = 5;

    public static String getAchievementText(int level) {
        return "Lv." + Math.max(0, level);
    }

    @DrawableRes
    public static int getAchievementBgRes(int level) {
        return DrawableRes2.bg_level_badge_achievement;
    }

    @DrawableRes
    public static int getAchievementIconRes(int level) {
        return DrawableRes2.ic_level_badge_achievement;
    }

    @DrawableRes
    public static int getRichBgRes(int level) {
        return level >= RICH_GOLD_LEVEL ? DrawableRes2.bg_level_badge_rich_gold : DrawableRes2.bg_level_badge_rich;
    }

    @DrawableRes
    public static int getRichIconRes(int level) {
        return level >= RICH_GOLD_LEVEL ? DrawableRes2.ic_level_badge_rich_gold : DrawableRes2.ic_level_badge_rich;
    }
}
