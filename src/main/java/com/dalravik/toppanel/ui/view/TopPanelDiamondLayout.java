package com.dalravik.toppanel.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The FrameLayout that the view bindings name; it adds nothing to it. */
public class TopPanelDiamondLayout extends FrameLayout {

    public TopPanelDiamondLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
