package com.dalravik.inputpanel.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The FrameLayout that the view bindings name; it adds nothing to it. */
public class PTRoomInputLayout extends FrameLayout {

    public PTRoomInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
