package com.zalmerio.android.ui.chatroom.listener;

import android.view.View;

/** A tap on a room view that the room handles (grabbing a red packet). */
public interface ChatRoomClickListener {
    void onClick(View v);
}
