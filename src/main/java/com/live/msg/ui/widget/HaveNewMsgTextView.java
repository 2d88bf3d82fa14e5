package com.live.msg.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import widget.ui.textview.MicoTextView;

/** The "new messages" hint under a room's chat: shown while newer messages sit below the view. */
public class HaveNewMsgTextView extends MicoTextView {

    public HaveNewMsgTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showHint() {
        setVisibility(View.VISIBLE);
    }

    public void hideHint() {
        setVisibility(View.GONE);
    }
}
