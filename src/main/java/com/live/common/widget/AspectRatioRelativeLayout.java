/*
 * Relative layout whose height can follow its width: with a positive aspect_ratio attribute or
 * setAspectRatio value, the height is forced to the width divided by the ratio.
 */
package com.live.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import resources.live.StyleableRes;

/**
 * 根据宽高比确定布局高度，{@link #aspectRatio}
 */
public class AspectRatioRelativeLayout extends RelativeLayout {
    public AspectRatioRelativeLayout(Context context) {
        super(context);
        obtainAttributes(context, null);
    }

    public AspectRatioRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        obtainAttributes(context, attrs);
    }

    public AspectRatioRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainAttributes(context, attrs);
    }

    /**
     * 宽高比，不大于0时不生效。
     */
    private float aspectRatio;

    // 解析属性配置
    protected void obtainAttributes(Context context, AttributeSet attrs) {
        if (null != attrs) {
            TypedArray array = context.obtainStyledAttributes(attrs, StyleableRes.AspectRatioRelativeLayout);
            // Defaults to 0, which leaves measuring unchanged; the one-argument constructor passes
            // null and reads no attributes.
            aspectRatio = array.getFloat(StyleableRes.AspectRatioRelativeLayout_aspect_ratio, 0.0f);
            array.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (aspectRatio > 0) {
            int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
            // The height becomes an exact spec of width / ratio, truncated; width 1080 with ratio
            // 1.5 gives 720, and the width spec is passed on unchanged.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (widthSpecSize / aspectRatio), MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    // 宽 / 比例 = 高
    public void setAspectRatio(float aspectRatio, boolean needRequestLayout) {
        // Non-positive values are ignored, so this method cannot turn the ratio off; without
        // requestLayout the new ratio applies at the next measure pass.
        if (aspectRatio > 0.0f) {
            this.aspectRatio = aspectRatio;
            if (needRequestLayout)
                requestLayout();
        }
    }
}
