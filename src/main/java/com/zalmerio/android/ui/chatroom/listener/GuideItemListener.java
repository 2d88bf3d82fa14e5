package com.zalmerio.android.ui.chatroom.listener;

import android.view.View;

/** A tap on the event guide's icon or on its mascot. */
public interface GuideItemListener {
    void onGuideItemClick(View v);
}
