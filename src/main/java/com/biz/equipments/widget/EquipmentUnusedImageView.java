package com.biz.equipments.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The ImageView that the view bindings name; it adds nothing to it. */
public class EquipmentUnusedImageView extends ImageView {

    public EquipmentUnusedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
