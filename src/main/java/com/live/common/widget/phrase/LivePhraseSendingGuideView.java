package com.live.common.widget.phrase;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The FrameLayout that the view bindings name; it adds nothing to it. */
public class LivePhraseSendingGuideView extends FrameLayout {

    public LivePhraseSendingGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
