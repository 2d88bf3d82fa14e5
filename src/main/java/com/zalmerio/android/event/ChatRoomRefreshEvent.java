package com.zalmerio.android.event;

/** Posted when the broadcaster's room comes back to the front: the room's screens refresh. */
public class ChatRoomRefreshEvent {
}
