package com.live.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** The EditText that the view bindings name; it adds nothing to it. */
public class LiveRoomInputEditText extends EditText {

    public LiveRoomInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
