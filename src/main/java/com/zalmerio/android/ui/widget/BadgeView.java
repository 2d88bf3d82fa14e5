/*
 * Styles a text view entirely in code: white, centered 10sp text on the bg_badge drawable.
 */
package com.zalmerio.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.zalmerio.android.R;

/** A small count in a red dot, pinned over an icon. */
public class BadgeView extends AppCompatTextView {
    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setTextColor(0xffffffff);
        setGravity(Gravity.CENTER);
        setBackgroundResource(R.drawable.bg_badge);
        // Sizes are given in dp and converted to pixels by screen density: at density 2 the side
        // padding is 8px and the minimum width 32px.
        int padding = Math.round(4 * getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        setMinWidth(Math.round(16 * getResources().getDisplayMetrics().density));
    }
}
