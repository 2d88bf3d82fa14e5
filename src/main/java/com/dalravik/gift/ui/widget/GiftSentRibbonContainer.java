package com.dalravik.gift.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The FrameLayout that the view bindings name; it adds nothing to it. */
public class GiftSentRibbonContainer extends FrameLayout {

    public GiftSentRibbonContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
