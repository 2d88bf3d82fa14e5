package com.live.gift.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The TextView that the view bindings name; it adds nothing to it. */
public class GiftComboCountTextView extends TextView {

    public GiftComboCountTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
