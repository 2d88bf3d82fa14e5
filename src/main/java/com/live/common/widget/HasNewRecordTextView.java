package com.live.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.live.msg.ui.widget.HaveNewMsgTextView;

/** The "new records" hint of the host's gift record list: the room chat's new-messages hint. */
public class HasNewRecordTextView extends HaveNewMsgTextView {

    public HasNewRecordTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void hideNewRecord() {
        hideHint();
    }
}
