package com.live.common.livelist.liverooms.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The FrameLayout that the view bindings name; it adds nothing to it. */
public class LivesItemContentView extends FrameLayout {

    public LivesItemContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
