package com.live.common.roomslide.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The FrameLayout that the view bindings name; it adds nothing to it. */
public class LiveRoomSlideTransformView extends FrameLayout {

    public LiveRoomSlideTransformView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
