/*
 * Frame layout that narrows itself to 80% of the offered width and forces a height derived from
 * that width, so its content keeps a fixed shape relative to the available width.
 */
package com.lanvalix.md.task.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import widget.nice.common.abs.AbstractFrameLayout;

public class DailySignInContainerLayout extends AbstractFrameLayout {

    public DailySignInContainerLayout(@NonNull Context context) {
        super(context);
    }

    public DailySignInContainerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DailySignInContainerLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private int heightSpec(int width) {
        // 宽度减去12dp, 再加上54dp和84dp
        int height = width - getDimen(12.0F) + getDimen(54.0F) + getDimen(84.0F);
        return MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int viewSize = MeasureSpec.getSize(widthMeasureSpec);
        // A zero width leaves both specs untouched. Otherwise both become EXACTLY; for example,
        // 400dp offered gives a width of 320dp.
        if (viewSize > 0) {
            viewSize = Math.round(viewSize * 0.8F);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(viewSize, MeasureSpec.EXACTLY);
            heightMeasureSpec = heightSpec(viewSize);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
