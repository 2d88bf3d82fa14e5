package com.live.common.ui.raisingflag.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The FrameLayout that the view bindings name; it adds nothing to it. */
public class RaisingFlagCountdownView extends FrameLayout {

    public RaisingFlagCountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
