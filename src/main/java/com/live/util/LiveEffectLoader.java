package com.live.util;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import lib.image.loader.ImageLoader2;

/**
 * Shows a live effect, by its name, in an image view: the effects ship as drawables under their
 * names.
 */
public class LiveEffectLoader {

    public static void load(@Nullable ImageView view, String effectName) {
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        int resId = context.getResources().getIdentifier(effectName, "drawable", context.getPackageName());
        if (resId != 0) {
            ImageLoader2.setImageRes(view, resId);
        }
    }
}
