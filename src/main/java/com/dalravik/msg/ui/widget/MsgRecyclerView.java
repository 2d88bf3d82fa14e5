package com.dalravik.msg.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.recyclerview.widget.RecyclerView;

/** The RecyclerView that the view bindings name; it adds nothing to it. */
public class MsgRecyclerView extends RecyclerView {

    public MsgRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
