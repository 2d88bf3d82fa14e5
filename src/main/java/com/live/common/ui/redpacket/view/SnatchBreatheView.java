package com.live.common.ui.redpacket.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The FrameLayout that the view bindings name; it adds nothing to it. */
public class SnatchBreatheView extends FrameLayout {

    public SnatchBreatheView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
