package com.zalmerio.android.ui.feed.widget;

import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

/** A text colour span whose colour can change after it is set (the start button's fade). */
public class TextColorSpan extends CharacterStyle implements UpdateAppearance {
    private int color;

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setColor(color);
    }
}
