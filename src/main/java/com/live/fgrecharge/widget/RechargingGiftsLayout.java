/*
 * Fixes a linear layout's own width to one third of a screen-derived area, ignoring whatever width
 * the parent offers. The width is computed once in every constructor from display metrics and
 * forced into each measure pass. The height spec passes through unchanged.
 */
package com.live.fgrecharge.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import widget.nice.common.percent.PercentLinearLayout;

/**
 * <p>描述：宽度固定为可用区域三分之一的水平线性布局
 */
public class RechargingGiftsLayout extends PercentLinearLayout {

    /**
     * item区域单个宽度
     */
    private final int itemWidth;


    public RechargingGiftsLayout(@NonNull Context context) {
        super(context);
        itemWidth = computeItemWidth(context);
    }


    /**
     * Example: with widthPixels 1080 and density 3.0, round(1080 × 0.7778) = 840, and the margin
     * is round(3.0 × 40) = 120. The area is 720, giving 240 px.
     */
    static int computeItemWidth(@NonNull Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int totalWidth = Math.round(metrics.widthPixels * 0.7778f);
        // 减去40dp的边距
        int horizontalMargin = Math.round(metrics.density * 40);
        // item区域宽度
        int itemWidth = totalWidth - horizontalMargin;
        // Integer division truncates, so up to 2 px of the area is left unused.
        return itemWidth / 3;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's width spec is replaced with an EXACTLY spec, so the layout is always
        // measured at itemWidth.
        widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(itemWidth, View.MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    public RechargingGiftsLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        itemWidth = computeItemWidth(context);
    }


    public RechargingGiftsLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        itemWidth = computeItemWidth(context);
    }
}
