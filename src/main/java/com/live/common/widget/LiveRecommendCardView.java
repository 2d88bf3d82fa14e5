package com.live.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The FrameLayout that the view bindings name; it adds nothing to it. */
public class LiveRecommendCardView extends FrameLayout {

    public LiveRecommendCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
