/*
 * Loads three rooms into the singleton page switch manager, presenters 101 to 103 with room ids
 * ten times as large, entered at index 1, then steps through them. An argument of 1 moves to the
 * next room and 0 to the previous, each returning the presenter uid, with 0 meaning no room.
 * Worked: from 102, next gives 103, next again gives 0 and stays on 103, previous then gives 102
 * and then 101.
 */
package com.live.common.old.task;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import base.syncbox.model.live.RoomIdentityEntity;
import base.syncbox.model.live.room.LiveRoomEntity;

/** Sliding through the rooms of the list a room was entered from: next, previous, none past the end. */
@RunWith(RobolectricTestRunner.class)
public class LivePageSwitchManagerTest {

    @Test
    public void slidesToTheListsNeighbours() {
        List<LiveRoomEntity> rooms = new ArrayList<>();
        for (long uid = 101; uid <= 103; uid++) {
            LiveRoomEntity room = new LiveRoomEntity();
            room.identity = new RoomIdentityEntity(uid * 10, uid);
            rooms.add(room);
        }
        LivePageSwitchManager manager = LivePageSwitchManager.INSTANCE;
        manager.prepareLivePageSwitch(LivePageSwitch.parseLivePageSwitch(rooms, 1, LivePageSourceType.FAMILY_LIST));

        assertEquals(103L, manager.switchLiveRoom(1));
        assertEquals(0L, manager.switchLiveRoom(1));
        assertEquals(102L, manager.switchLiveRoom(0));
        assertEquals(101L, manager.switchLiveRoom(0));
    }
}
