package com.biz.equipments.widget.rowing;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The FrameLayout that the view bindings name; it adds nothing to it. */
public class EqmsRowingDecorView extends FrameLayout {

    public EqmsRowingDecorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
