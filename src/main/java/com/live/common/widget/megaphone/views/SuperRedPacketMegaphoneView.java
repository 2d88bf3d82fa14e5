package com.live.common.widget.megaphone.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The FrameLayout that the view bindings name; it adds nothing to it. */
public class SuperRedPacketMegaphoneView extends FrameLayout {

    public SuperRedPacketMegaphoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
