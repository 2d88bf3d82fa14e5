/*
 * Picks a text size on each measure. It takes the compound padding off the spec's sizes and, if
 * both are positive, lays the text out at smaller and smaller sizes until its height fits. The
 * size it finds is set in pixels before the normal measure runs, so that measure uses the fitted
 * size.
 */
package com.zalmerio.android.function.widget.sticker;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/** A text view whose text shrinks, from the largest size down to the smallest (px), until it fits its box. */
public class AutoSizeTextView extends AppCompatTextView {
    private float maxTextSize;
    private float minTextSize;

    public AutoSizeTextView(Context context) {
        super(context);
        // The current text size is the starting ceiling and 1 px the floor.
        maxTextSize = getTextSize();
        minTextSize = 1;
    }

    public void setMaxTextSize(float maxTextSize) {
        this.maxTextSize = maxTextSize;
        requestLayout();
    }

    public void setMinTextSize(float minTextSize) {
        this.minTextSize = minTextSize;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int height = MeasureSpec.getSize(heightMeasureSpec) - getCompoundPaddingTop() - getCompoundPaddingBottom();
        // A zero or negative room in either direction skips fitting and keeps the current size.
        if (width > 0 && height > 0) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, fittingSize(getText(), width, height));
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private float fittingSize(CharSequence text, int width, int height) {
        TextPaint paint = new TextPaint(getPaint());
        float size = maxTextSize;
        // Steps down 1 px at a time, with the width fixed, and only the height decides. From 40 in
        // a box that fits only at 36.5 or below, it tries 40, 39, 38 and 37, then stops at 36.
        while (size > minTextSize) {
            paint.setTextSize(size);
            StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL).build();
            if (layout.getHeight() <= height) {
                break;
            }
            size -= 1;
        }
        // If nothing fits, the loop ends at or just below the floor and the result is raised back
        // to it; with max 10.5 and min 1 it exits at 0.5 and returns 1.
        return Math.max(size, minTextSize);
    }
}
