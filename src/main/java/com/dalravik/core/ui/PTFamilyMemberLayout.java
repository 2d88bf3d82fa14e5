package com.dalravik.core.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The FrameLayout that the view bindings name; it adds nothing to it. */
public class PTFamilyMemberLayout extends FrameLayout {

    public PTFamilyMemberLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
