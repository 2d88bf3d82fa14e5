package com.live.music.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The FrameLayout that the view bindings name; it adds nothing to it. */
public class FloatingMusicView extends FrameLayout {

    public FloatingMusicView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
