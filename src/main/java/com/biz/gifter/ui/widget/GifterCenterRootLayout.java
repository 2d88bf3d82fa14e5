package com.biz.gifter.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The FrameLayout that the view bindings name; it adds nothing to it. */
public class GifterCenterRootLayout extends FrameLayout {

    public GifterCenterRootLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
