/*
 * Draws a square icon followed by a text label, so that it can sit inline in a message. setIcon
 * creates a fresh placeholder and starts loading into it. It also rebuilds the label and resizes
 * this drawable's bounds. draw paints the icon at the left edge and the label to its right,
 * centred on the same line. Because the placeholder's callback is this drawable, its invalidations
 * turn into invalidateSelf, which reaches whatever hosts the span from getSpan.
 */
package com.live.msg.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.common.utils.DimenUtils;
import base.image.loader.options.ImageSourceType;

import com.live.common.widget.PlaceholderDrawable;

import lib.image.loader.ImageLoader;
import lib.span.DrawableSpan;

/**
 * The icon at the end of a room message (a gift's picture), with its count ("x3") and, for a
 * gift with a price, its worth. It redraws itself (its callback, the text view) when the picture
 * arrives.
 */
public class MsgIconDrawable extends Drawable implements Drawable.Callback {

    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The icon is an 18dp square, and this is also the drawable's height.
     */
    private final int iconSize;
    private PlaceholderDrawable icon;
    /**
     * Starts empty, so drawing before any setIcon paints no text.
     */
    private String label = "";

    public MsgIconDrawable(Context context) {
        iconSize = DimenUtils.dp(18);
        text.setColor(0xFFFFD54F);
        text.setFakeBoldText(true);
        text.setTextSize(DimenUtils.sp(context, 12));
    }

    public void setIcon(String iconFid, int num) {
        setIcon(iconFid, num, null);
    }

    /** A new picture is loaded; a count of 0 or less shows none, a null cost no worth. */
    public void setIcon(String iconFid, int num, Long giftCost) {
        // Each call replaces the placeholder; only the new one is drawn.
        icon = new PlaceholderDrawable(iconSize);
        icon.setCallback(this);
        ImageLoader.loadImage(iconFid, ImageSourceType.ORIGIN_IMAGE, icon);
        // For example, num 3 with cost 500 gives " x3 (500)"; num 0 with a null cost gives "", and
        // the bounds are then just the icon square.
        label = (num > 0 ? " x" + num : "") + (giftCost != null ? " (" + giftCost + ")" : "");
        // The width is the icon plus the label measured with the same paint that draw uses, so the
        // text fits the span exactly.
        setBounds(0, 0, iconSize + (int) text.measureText(label), iconSize);
        invalidateSelf();
    }

    public ImageSpan getSpan() {
        return new DrawableSpan(this);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        if (icon != null) {
            icon.setBounds(bounds.left, bounds.top, bounds.left + iconSize, bounds.top + iconSize);
            icon.draw(canvas);
        }
        // The ascent is negative and the descent positive, so subtracting half their sum from the
        // centre puts the glyphs' middle on the bounds' vertical centre.
        float y = bounds.exactCenterY() - (text.descent() + text.ascent()) / 2;
        canvas.drawText(label, bounds.left + iconSize, y, text);
    }

    @Override
    public void invalidateDrawable(@NonNull Drawable who) {
        invalidateSelf();
    }

    /**
     * Schedule requests are dropped; only invalidations are forwarded.
     */
    @Override
    public void scheduleDrawable(@NonNull Drawable who, @NonNull Runnable what, long when) {
    }

    @Override
    public void unscheduleDrawable(@NonNull Drawable who, @NonNull Runnable what) {
    }

    @Override
    public void setAlpha(int alpha) {
        // The alpha and the colour filter reach the label paint only, not the icon.
        text.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        text.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
