package com.live.common.widget.livepreparing;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The FrameLayout that the view bindings name; it adds nothing to it. */
public class LivePrepareView extends FrameLayout {

    public LivePrepareView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
