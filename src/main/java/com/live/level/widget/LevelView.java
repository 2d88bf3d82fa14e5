/*
 * Draws a pill-shaped level tag as a self-sizing Drawable. Each setLevel call rebuilds the label,
 * picks the tag colour and resets the bounds, and draw paints the rounded tag and the centred
 * label from that state. The constructor runs the same step once, so a new drawable already has a
 * label and a size.
 */
package com.live.level.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.common.utils.DimenUtils;

/**
 * A user's level in a text (set with Drawable's setLevel): "Lv.12" on a rounded tag, its colour by the level's ten (green below
 * 10, blue below 20, purple below 30, orange above). Its size follows the text.
 */
public class LevelView extends Drawable {

    private static final int[] COLORS = {0xFF2EB872, 0xFF2F80ED, 0xFF9B51E0, 0xFFF2994A};

    private final Paint tag = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private String label = "";

    public LevelView(Context context) {
        text.setColor(0xFFFFFFFF);
        text.setTextSize(DimenUtils.sp(context, 9));
        text.setTextAlign(Paint.Align.CENTER);
        onLevelChange(getLevel());
    }

    /** Drawable.setLevel(level) comes here when the level changes. */
    @Override
    protected boolean onLevelChange(int level) {
        label = "Lv." + level;
        // A negative level is clamped to 0 before the division, and the index is capped at the
        // table's last entry. Level 25 gives 2, level 47 gives 4 and then 3, and level -3 gives 0.
        // The label still shows the raw level.
        tag.setColor(COLORS[Math.min(Math.max(level, 0) / 10, COLORS.length - 1)]);
        // The width is the measured label plus dp(8) of padding and the height a fixed dp(14), so
        // the bounds follow every level change.
        setBounds(0, 0, (int) text.measureText(label) + DimenUtils.dp(8), DimenUtils.dp(14));
        return true;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        rect.set(bounds);
        float radius = bounds.height() / 2f;
        canvas.drawRoundRect(rect, radius, radius, tag);
        // Ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // and centres the glyphs vertically.
        float y = bounds.exactCenterY() - (text.descent() + text.ascent()) / 2;
        canvas.drawText(label, bounds.exactCenterX(), y, text);
    }

    @Override
    public void setAlpha(int alpha) {
        tag.setAlpha(alpha);
        text.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        tag.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
