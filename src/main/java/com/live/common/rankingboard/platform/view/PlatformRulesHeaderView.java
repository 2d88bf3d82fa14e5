package com.live.common.rankingboard.platform.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The FrameLayout that the view bindings name; it adds nothing to it. */
public class PlatformRulesHeaderView extends FrameLayout {

    public PlatformRulesHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
