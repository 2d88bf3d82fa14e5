package com.live.gift.effect;

import android.content.Context;
import android.util.AttributeSet;
import com.live.gift.ui.widget.GiftAnimationView;

/** The effect view that the view bindings name: a {@link GiftAnimationView} (the room's full-screen effects). */
public class EffectAnimView extends GiftAnimationView {

    public EffectAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
