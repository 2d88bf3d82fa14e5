/*
 * Wraps a drawable that may arrive later, passing bounds, alpha and colour filter on to it and
 * drawing nothing while it is null.
 */
package com.live.common.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A prize's picture in a line of text: the content drawable, once loaded, drawn in this one's
 * bounds; nothing before.
 */
public class LuckyWheelDrawable extends Drawable {

    private Drawable content;

    public void setContentDrawable(@Nullable Drawable drawable) {
        content = drawable;
        if (content != null) {
            // Copies the current bounds, since onBoundsChange only runs when the bounds change
            // later.
            content.setBounds(getBounds());
        }
        // Redraws even when the content is cleared to null, so the old picture goes.
        invalidateSelf();
    }

    @Override
    protected void onBoundsChange(@NonNull android.graphics.Rect bounds) {
        if (content != null) {
            content.setBounds(bounds);
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (content != null) {
            content.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha or a filter set while no content is held is not kept for a later one.
        if (content != null) {
            content.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        if (content != null) {
            content.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
