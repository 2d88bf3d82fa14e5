/*
 * Builds a horizontal row whose first two children, an icon and a label, are filled from
 * android:src and android:text. They are added in the constructor, before any XML children. After
 * inflation the row keeps at most one XML child and stretches it to fill the spare width, or
 * inserts an empty weighted space when there is none. It then appends a trailing image last.
 */
package com.zalmerio.android.ui.main.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;

import com.zalmerio.android.R;

/**
 * Row made of an icon, a text, a weighted middle view and a trailing image.
 **/
public class MeRowLayout extends LinearLayout {
    /**
     * Holds the trailing view. It is inflated in initViews but added only in onFinishInflate,
     * after the XML children, so it always ends up last.
     */
    private ImageView iconView;
    private static final int[] ATTRS = new int[]{android.R.attr.src, android.R.attr.text};

    public MeRowLayout(Context context) {
        super(context);
        initViews(context, null);
    }

    public MeRowLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public MeRowLayout(Context context, @Nullable AttributeSet attrs,
                       int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        LayoutInflater mLayoutInflater = LayoutInflater.from(context);
        ImageView addIconView = (ImageView) mLayoutInflater.inflate(R.layout.iv_icon, this, false);
        TextView addTextView = (TextView) mLayoutInflater.inflate(R.layout.iv_text, this, false);
        iconView = (ImageView) mLayoutInflater.inflate(R.layout.iv_arrow, this, false);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, ATTRS);
        // Indexes 0 and 1 follow the order of ATTRS. A value of -1 marks a missing src, and the
        // icon then keeps its layout default.
        int srcId = typedArray.getResourceId(0, -1);
        CharSequence textStr = typedArray.getText(1);
        typedArray.recycle();

        addTextView.setText(textStr);
        if (srcId != -1) {
            addIconView.setImageResource(srcId);
        }
        addViewInLayout(addIconView, -1, addIconView.getLayoutParams(), true);
        addViewInLayout(addTextView, -1, addTextView.getLayoutParams(), true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        int childCount = getChildCount();
        // Two children means the XML declared none, so a width-0, weight-1 space pushes the
        // trailing view to the end.
        if (childCount == 2) {
            LayoutParams params = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
            addViewInLayout(new Space(getContext()), -1, params, true);
        } else if (childCount > 2) {
            View middleView = getChildAt(2);
            if (middleView != null) {
                LayoutParams layoutParams = (LayoutParams) middleView.getLayoutParams();
                layoutParams.width = 0;
                layoutParams.weight = 1.0f;
            }
            // Only the first XML child is kept. For example, five children leave the icon, the
            // label and one middle view after two are removed.
            if (childCount > 3) {
                removeViewsInLayout(3, childCount - 3);
            }
        }
        addViewInLayout(iconView, -1, iconView.getLayoutParams(), true);
    }


}
