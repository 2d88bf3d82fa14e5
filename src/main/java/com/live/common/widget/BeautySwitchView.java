package com.live.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * The beauty filter's on/off switch. A tap toggles it and tells the listener the new state;
 * setting it from code tells no one.
 */
public class BeautySwitchView extends SwitchCompat {

    public interface OnCheckClickListener {
        void onCheckClick(boolean isChecked);
    }

    private OnCheckClickListener listener;

    public BeautySwitchView(Context context) {
        super(context);
    }

    public BeautySwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnClickCheckedListener(OnCheckClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (listener != null) {
            listener.onCheckClick(isChecked());
        }
        return handled;
    }
}
