package com.live.gift.giftpanel.baggage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The FrameLayout that the view bindings name; it adds nothing to it. */
public class BaggageBottomBar extends FrameLayout {

    public BaggageBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
