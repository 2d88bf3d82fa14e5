package com.zalmerio.android.ui.chatroom.listener;

import android.view.View;

/** A tap on an item of the room's lists (viewers, chat lines), with its position. */
public interface ItemClickListener {
    void onUserItemClick(View v, int position);
}
