package com.zalmerio.android.ui.user.level;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.zalmerio.android.R;

/**
 * The badge drawn before a user's name for a level: one colour a band (1-9, 10-19, 20-29, 30 up).
 */
public class LevelDrawables {
    private static final int[] BADGES = {
            R.drawable.user_level_1, R.drawable.user_level_10, R.drawable.user_level_20, R.drawable.user_level_30
    };

    public static Drawable getLevelDrawable(int level, Context context) {
        int band = Math.max(0, Math.min(BADGES.length - 1, level / 10));
        return context.getResources().getDrawable(BADGES[band]).mutate();
    }
}
