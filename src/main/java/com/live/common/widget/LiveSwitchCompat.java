package com.live.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.SwitchCompat;

/** The SwitchCompat that the view bindings name; it adds nothing to it. */
public class LiveSwitchCompat extends SwitchCompat {

    public LiveSwitchCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
