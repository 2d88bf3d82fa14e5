/*
 * Builds one single-line tip in code and keeps it hidden until setGiftInfo gets a wrapper. A null
 * wrapper or hide() puts it away again, and isShowing reports whether it is up. The text is the
 * sender's name, an arrow and the gift's name.
 */
package com.live.common.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.live.common.old.bean.GiftContentWrapper;

/**
 * The line over the barrages while a big gift's effect plays: who sent which gift.
 */
public class BigGiftTipHolder extends FrameLayout {

    private final TextView tipView;

    public BigGiftTipHolder(Context context) {
        super(context);
        tipView = new TextView(context);
        tipView.setSingleLine(true);
        tipView.setTextColor(0xFFFFD534);
        tipView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // padding is 6 dp in pixels, rounded; at density 2.0 it is 12 px, giving 24 px left and
        // right, 12 px top and bottom and a 36 px corner radius.
        int padding = Math.round(6 * getResources().getDisplayMetrics().density);
        tipView.setPadding(padding * 2, padding, padding * 2, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0x99000000);
        background.setCornerRadius(padding * 3);
        tipView.setBackground(background);
        addView(tipView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Starts GONE, so it takes no space until a gift arrives.
        setVisibility(GONE);
    }

    public void setGiftInfo(@Nullable GiftContentWrapper wrapper) {
        if (wrapper == null) {
            hide();
            return;
        }
        // Falls back to the gift id as text when the gift info or its name is missing, so id 42
        // with no info shows "42".
        String gift = wrapper.getGiftInfo() != null && wrapper.getGiftInfo().name != null
                ? wrapper.getGiftInfo().name : String.valueOf(wrapper.giftId);
        // A null sender becomes empty, and the line then starts with the arrow.
        tipView.setText((wrapper.senderName == null ? "" : wrapper.senderName) + " → " + gift);
        setVisibility(VISIBLE);
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public void hide() {
        setVisibility(GONE);
    }
}
