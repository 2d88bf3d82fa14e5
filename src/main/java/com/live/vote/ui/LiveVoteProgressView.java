package com.live.vote.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The FrameLayout that the view bindings name; it adds nothing to it. */
public class LiveVoteProgressView extends FrameLayout {

    public LiveVoteProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
