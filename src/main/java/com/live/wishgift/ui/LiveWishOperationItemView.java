package com.live.wishgift.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The FrameLayout that the view bindings name; it adds nothing to it. */
public class LiveWishOperationItemView extends FrameLayout {

    public LiveWishOperationItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
