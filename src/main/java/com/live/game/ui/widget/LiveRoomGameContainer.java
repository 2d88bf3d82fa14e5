package com.live.game.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The FrameLayout that the view bindings name; it adds nothing to it. */
public class LiveRoomGameContainer extends FrameLayout {

    public LiveRoomGameContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
