package com.biz.equipments.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The FrameLayout that the view bindings name; it adds nothing to it. */
public class EquipmentsActionButton extends FrameLayout {

    public EquipmentsActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
