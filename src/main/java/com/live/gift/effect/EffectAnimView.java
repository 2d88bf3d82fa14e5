package com.live.gift.effect;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The FrameLayout that the view bindings name; it adds nothing to it. */
public class EffectAnimView extends FrameLayout {

    public EffectAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
