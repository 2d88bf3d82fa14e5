/*
 * A text view with a tinted arrow drawable at the end of the text, moved to the left slot in
 * right-to-left locales. Styled attributes decide whether the arrow is hidden and set its color; a
 * dimmed disabled color is derived from that color. setEnabled and setArrowColor reapply the tint.
 * rotateArrowUp and rotateArrowDown animate the drawable's level between 0 and 10000.
 */
package com.zalmerio.android.ui.chatroom.widget.giftspinner;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.zalmerio.android.R;
import com.zalmerio.android.util.ViewUtils;

public class SpinnerTextView extends TextView {

    /**
     * When true, no drawable is created, so arrowDrawable stays null and both rotate methods do
     * nothing.
     */
    private boolean arrowHidden;
    private Drawable arrowDrawable;
    private int arrowColor;
    /**
     * This is arrowColor passed through ViewUtils.adjustColor with 0.8, recomputed whenever
     * arrowColor changes.
     */
    private int disabledArrowColor;

    public SpinnerTextView(Context context) {
        this(context, null);
    }

    public SpinnerTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpinnerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SpinnerTextView);
        boolean rtl = ViewUtils.isRtl(context);
        try {
            // Attributes are read by index: 1 is the hidden flag and 0 the color. A missing color
            // gives 0.
            arrowHidden = a.getBoolean(1, false);
            arrowColor = a.getColor(0, 0);
            disabledArrowColor = ViewUtils.adjustColor(arrowColor, 0.8f);
        } finally {
            // recycle sits in finally so the TypedArray is returned even if a read throws.
            a.recycle();
        }
        Resources r = getResources();
        int paddingLeft = r.getDimensionPixelSize(R.dimen.spinner_text_padding_left);
        int paddingRight = r.getDimensionPixelSize(R.dimen.spinner_text_padding_right);
        setClickable(true);
        setPadding(paddingLeft, 0, paddingRight, 0);
        // Layout and text direction are forced only on API 17 and later, where these setters
        // exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && rtl) {
            setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            setTextDirection(View.TEXT_DIRECTION_RTL);
        }
        if (!arrowHidden) {
            // mutate gives this view its own drawable state, so the color filter and level changes
            // affect only this arrow and not others loaded from the same resource.
            arrowDrawable = ViewUtils.getDrawable(context, R.drawable.spinner_txt_arrow).mutate();
            arrowDrawable.setColorFilter(arrowColor, PorterDuff.Mode.SRC_IN);
            if (rtl) {
                setCompoundDrawablesWithIntrinsicBounds(arrowDrawable, null, null, null);
            } else {
                setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDrawable, null);
            }
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The drawable is null when the arrow is hidden.
        if (arrowDrawable != null) {
            arrowDrawable.setColorFilter(enabled ? arrowColor : disabledArrowColor, PorterDuff.Mode.SRC_IN);
        }
    }

    public void setArrowColor(int arrowColor) {
        this.arrowColor = arrowColor;
        // The disabled color is derived again, so a later setEnabled(false) uses the new base
        // color.
        disabledArrowColor = ViewUtils.adjustColor(this.arrowColor, 0.8f);
        if (arrowDrawable != null) {
            arrowDrawable.setColorFilter(this.arrowColor, PorterDuff.Mode.SRC_IN);
        }
    }

    private void animateArrow(boolean shouldRotateUp) {
        // Up runs from 0 to 10000 and down from 10000 to 0; 10000 is the maximum drawable level.
        // No duration is set, so the animator's default applies.
        int start = shouldRotateUp ? 0 : 10000;
        int end = shouldRotateUp ? 10000 : 0;
        // ObjectAnimator drives the "level" property through the drawable's setLevel.
        ObjectAnimator animator = ObjectAnimator.ofInt(arrowDrawable, "level", start, end);
        animator.start();
    }

    public void rotateArrowUp() {
        if (!arrowHidden) {
            animateArrow(true);
        }
    }

    public void rotateArrowDown() {
        if (!arrowHidden) {
            animateArrow(false);
        }
    }
}
