package com.lanvalix.widget.drawable.background;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/** Backgrounds drawn in code. */
public class BackgroundFactory {

    /** A round button's backing: a dark translucent circle, so that a light icon on it shows over any picture. */
    public static Drawable create() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(0x99000000);
        return drawable;
    }
}
