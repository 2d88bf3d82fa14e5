package com.live.msg.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The bubble of one room message: its text view restyles it (the whisper, noble, presenter,
 * guardian or plain background) as it lays out.
 */
public class LiveMsgItemLayout extends FrameLayout {

    public LiveMsgItemLayout(Context context) {
        super(context);
    }

    public LiveMsgItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
