/*
 * Makes a new anti-aliased Paint of the given style on each call.
 */
package com.lanvalix.ui.graphics.paint;

import android.graphics.Paint;

/** Anti-aliased paints. */
public class PaintFactory {

    public static Paint create(Paint.Style style) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(style);
        return paint;
    }
}
