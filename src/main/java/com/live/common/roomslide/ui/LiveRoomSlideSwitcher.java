package com.live.common.roomslide.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import base.syncbox.model.live.room.LiveRoomEntity;

/**
 * The audience room's content that slides to the previous or next room of the list the room was
 * entered from: it keeps the two neighbour rooms that {@code LivePageSwitchHelper.preloadSwitchInfo}
 * gives it (null where the list has none or the room is not cached yet).
 */
public class LiveRoomSlideSwitcher extends FrameLayout {

    private LiveRoomEntity prevRoom;
    private LiveRoomEntity nextRoom;

    public LiveRoomSlideSwitcher(Context context) {
        super(context);
    }

    public LiveRoomSlideSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwitchRooms(LiveRoomEntity prevRoom, LiveRoomEntity nextRoom) {
        this.prevRoom = prevRoom;
        this.nextRoom = nextRoom;
    }

    public LiveRoomEntity getPrevRoom() {
        return prevRoom;
    }

    public LiveRoomEntity getNextRoom() {
        return nextRoom;
    }
}
