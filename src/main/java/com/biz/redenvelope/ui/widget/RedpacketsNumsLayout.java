package com.biz.redenvelope.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The FrameLayout that the view bindings name; it adds nothing to it. */
public class RedpacketsNumsLayout extends FrameLayout {

    public RedpacketsNumsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
