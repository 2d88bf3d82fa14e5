package com.lanvalix.md.user.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The FrameLayout that the view bindings name; it adds nothing to it. */
public class InterestsFlowLayout extends FrameLayout {

    public InterestsFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
