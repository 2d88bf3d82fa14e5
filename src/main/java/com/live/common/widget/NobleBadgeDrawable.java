/*
 * Paints a disc and, when a title is set, a white bold letter centred in it. setTitle picks the
 * disc colour and asks for a redraw; draw sizes disc and letter from the current bounds. A null
 * title gets the non-King colour and the disc alone.
 */
package com.live.common.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvalix.data.user.model.Title;

/**
 * A noble's badge in a text: a disc in his title's colour (gold for a king, purple for the other
 * titles) with the title's first letter.
 */
public class NobleBadgeDrawable extends Drawable {

    private final Paint disc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint letter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Title title;

    public NobleBadgeDrawable(Title title) {
        letter.setColor(0xFFFFFFFF);
        letter.setTextAlign(Paint.Align.CENTER);
        letter.setFakeBoldText(true);
        setTitle(title);
    }

    public void setTitle(Title title) {
        this.title = title;
        // Only Title.King gets the first colour; every other value, null included, gets the
        // second.
        disc.setColor(title == Title.King ? 0xFFE0A800 : 0xFF8E44CC);
        invalidateSelf();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        // The disc fits the shorter side: bounds of 40 by 30 give radius 15 at the exact centre.
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, disc);
        if (title != null) {
            // Text size is 1.2 times the radius, 18 for radius 15.
            letter.setTextSize(radius * 1.2f);
            // Moving the baseline by half of ascent plus descent centres the glyphs vertically on
            // the disc's centre.
            float y = bounds.exactCenterY() - (letter.descent() + letter.ascent()) / 2;
            // The letter is the first character of the enum constant's name, so King shows K.
            canvas.drawText(title.name().substring(0, 1), bounds.exactCenterX(), y, letter);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        disc.setAlpha(alpha);
        letter.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        disc.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
