package com.biz.auth.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The FrameLayout that the view bindings name; it adds nothing to it. */
public class LoginRootLayout extends FrameLayout {

    public LoginRootLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
