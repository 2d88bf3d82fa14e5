/*
 * A FrameLayout that reads one resource id from its XML attributes, the clickChildId attribute,
 * and returns it through the TabBarClickWrapper interface. Every constructor calls readAttributes
 * right after super, so clickId is set before any caller can ask for it.
 */
package com.live.common.old.rankingboard.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.AttrRes2;

import widget.ui.tabbar.TabBarClickWrapper;

public class ClickWrapperFrameLayout extends FrameLayout implements TabBarClickWrapper {
    /**
     * The order of this array sets the indices read from the TypedArray in readAttributes, where
     * index 0 is clickChildId.
     */
    private static final int[] styleableAttrs = new int[]{
            AttrRes2.clickChildId,
    };

    private int clickId;

    public ClickWrapperFrameLayout(@NonNull Context context) {
        super(context);
        readAttributes(context, null);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, styleableAttrs);
        // When the attribute is missing from the layout, the id falls back to -1.
        clickId = a.getResourceId(0, -1);
        // Recycling returns the TypedArray to the system once the single value has been copied
        // out.
        a.recycle();
    }

    @Override
    public int getClickId() {
        return clickId;
    }

    public ClickWrapperFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public ClickWrapperFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }
}
