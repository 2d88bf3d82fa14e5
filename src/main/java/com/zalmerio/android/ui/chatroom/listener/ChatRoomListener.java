package com.zalmerio.android.ui.chatroom.listener;

/** What a replay's room reports to its screen. */
public interface ChatRoomListener {
}
