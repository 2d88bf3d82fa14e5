/*
 * FrameLayout for gift record entries that stretches each visible child over its whole bounds.
 * LiveGiftRecordSliderView children are the exception: they are handed the parent size through
 * layoutSlider and place themselves. Measuring is left to FrameLayout.
 */
package com.live.gift.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 送礼记录父容器
 */

public class LiveGiftRecordContainerLayout extends FrameLayout{
    public LiveGiftRecordContainerLayout(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Positions are relative to this view and start at 0,0, so padding and child margins are
        // ignored; GONE children are skipped.
        int childCount = this.getChildCount();
        int parentWidth = right - left;
        int parentHeight = bottom - top;
        for (int i = 0; i < childCount; i++) {
            View child = this.getChildAt(i);
            if (child != null && child.getVisibility() != View.GONE) {
                // Slider children receive only the parent width and height and choose their own
                // position.
                if (child instanceof LiveGiftRecordSliderView) {
                    ((LiveGiftRecordSliderView) child).layoutSlider(parentWidth, parentHeight);
                } else {
                    child.layout(0, 0, parentWidth, parentHeight);
                }
            }
        }
    }

    public LiveGiftRecordContainerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveGiftRecordContainerLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
