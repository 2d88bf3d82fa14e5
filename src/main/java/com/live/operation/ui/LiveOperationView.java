package com.live.operation.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The FrameLayout that the view bindings name; it adds nothing to it. */
public class LiveOperationView extends FrameLayout {

    public LiveOperationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
