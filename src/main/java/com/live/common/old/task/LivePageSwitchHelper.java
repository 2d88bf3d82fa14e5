package com.live.common.old.task;

import java.util.HashMap;
import java.util.List;

import base.syncbox.model.live.room.LiveRoomEntity;
import base.syncbox.model.live.room.NearbyRoomEntity;

import com.live.common.roomslide.ui.LiveRoomSlideSwitcher;

/**
 * The list work of {@link LivePageSwitchManager}: the rooms' uids in list order (each once), the
 * rooms cached by their presenter's uid, and the uid a slide goes to.
 */
final class LivePageSwitchHelper {

    /** Slides to the next room of the list ({@link LivePageSwitchManager#switchLiveRoom}). */
    static final int SWITCH_NEXT = 1;

    private LivePageSwitchHelper() {
    }

    private static long uidOf(LiveRoomEntity entity) {
        return entity == null || entity.identity == null ? 0L : entity.identity.uin;
    }

    static void fillLiveRooms(List<LiveRoomEntity> list, List<Long> uids, HashMap<Long, LiveRoomEntity> caches) {
        appendRoomList(list, uids, caches);
    }

    static void appendRoomList(List<LiveRoomEntity> rooms, List<Long> uids, HashMap<Long, LiveRoomEntity> caches) {
        if (rooms == null) {
            return;
        }
        for (LiveRoomEntity room : rooms) {
            long uid = uidOf(room);
            if (uid == 0L) {
                continue;
            }
            if (!uids.contains(uid)) {
                uids.add(uid);
            }
            caches.put(uid, room);
        }
    }

    static void appendNearbyList(List<NearbyRoomEntity> rooms, List<Long> uids) {
        if (rooms == null) {
            return;
        }
        for (NearbyRoomEntity room : rooms) {
            long uid = uidOf(room);
            if (uid != 0L && !uids.contains(uid)) {
                uids.add(uid);
            }
            LivePageSwitchManager.INSTANCE.onAddNewLiveRoom(room);
        }
    }

    /**
     * The uid after ({@link #SWITCH_NEXT}) or before the current one; 0 at either end of the list,
     * or when the current uid is not in it.
     */
    static long nextUid(int type, List<Long> uids, long currentUid) {
        int index = uids.indexOf(currentUid);
        if (index < 0) {
            return 0L;
        }
        int next = type == SWITCH_NEXT ? index + 1 : index - 1;
        if (next < 0 || next >= uids.size()) {
            return 0L;
        }
        return uids.get(next);
    }

    /** Gives the switcher the cached rooms before and after the current one. */
    static void preloadSwitchInfo(LiveRoomSlideSwitcher switcher, List<Long> uids, long currentUid) {
        if (switcher == null) {
            return;
        }
        long prevUid = nextUid(0, uids, currentUid);
        long nextUid = nextUid(SWITCH_NEXT, uids, currentUid);
        LivePageSwitchManager manager = LivePageSwitchManager.INSTANCE;
        switcher.setSwitchRooms(manager.getCurrentLiveRoomEntity(prevUid), manager.getCurrentLiveRoomEntity(nextUid));
    }
}
