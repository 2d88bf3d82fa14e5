package com.lanvalix.image.res.util;

import android.graphics.drawable.Drawable;

import base.common.utils.ResourceUtils;

/**
 * Loads an app drawable for drawing on its own (in a text span): a copy of its own, so that the
 * bounds that one caller sets don't move another's.
 */
public final class ResDrawableLoader {

    private ResDrawableLoader() {
    }

    public static Drawable load(int resId) {
        Drawable drawable = ResourceUtils.getDrawable(resId);
        return drawable == null ? null : drawable.mutate();
    }
}
