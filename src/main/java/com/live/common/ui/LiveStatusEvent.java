package com.live.common.ui;

import base.syncbox.model.live.room.LiveRoomStatus;

/**
 * A room's live status changed (its live paused or ended): the room lists update the room.
 */
public class LiveStatusEvent {

    public final long roomId;
    public final LiveRoomStatus status;

    public LiveStatusEvent(long roomId, LiveRoomStatus status) {
        this.roomId = roomId;
        this.status = status;
    }
}
