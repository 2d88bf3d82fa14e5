package com.live.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import widget.ui.textview.MicoTextView;

/** The record panel's hint, shown while no recording runs. */
public class ScreenRecordTips extends MicoTextView {

    public ScreenRecordTips(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
