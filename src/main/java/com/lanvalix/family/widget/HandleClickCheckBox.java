/*
 * A checkbox whose toggle does nothing, so a tap leaves the checked state unchanged while click
 * listeners still run; setChecked from code still changes the state.
 */
package com.lanvalix.family.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

public class HandleClickCheckBox extends AppCompatCheckBox {

    public HandleClickCheckBox(@NonNull Context context) {
        super(context);
    }

    public HandleClickCheckBox(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HandleClickCheckBox(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void toggle() {
        // Clicks do not change the checked state; it is set from code only
    }
}
