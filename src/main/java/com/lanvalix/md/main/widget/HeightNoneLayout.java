/*
 * A FrameLayout that can be collapsed to zero height. While heightNone is on, onMeasure swaps the
 * height spec from the parent for an exact 0, so the layout and its children are measured with no
 * height while the width is left alone.
 */
package com.lanvalix.md.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HeightNoneLayout extends FrameLayout {
    public HeightNoneLayout(@NonNull Context context) {
        super(context);
    }

    public HeightNoneLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HeightNoneLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This is read on every measure pass and is changed only through setContentHeightNone.
     */
    private boolean heightNone;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (heightNone) {
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Returns early when nothing changes. With isRequestLayout false, the new state shows only on
     * the next layout pass that something else starts.
     */
    public void setContentHeightNone(boolean isEnable, boolean isRequestLayout) {
        if (heightNone == isEnable) {
            return;
        }

        heightNone = isEnable;

        if (isRequestLayout) {
            requestLayout();
        }
    }
}
