package com.biz.splash.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The FrameLayout that the view bindings name; it adds nothing to it. */
public class SplashVideoOpView extends FrameLayout {

    public SplashVideoOpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
