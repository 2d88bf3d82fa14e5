package api.live.room.request;

import base.syncbox.model.live.RoomIdentityEntity;
import core.common.stat.report.StatLogger;

/**
 * The stat of entering a live room: which room, from which page, and whether it was the first
 * answer of the entry.
 */
public class LiveRoomReporter {

    public static void reportEnterRoom(Object pageTag, RoomIdentityEntity identity, boolean first) {
        if (identity == null) {
            return;
        }
        StatLogger.d("live_enter_room room:" + identity.roomId + " presenter:" + identity.uin + " page:" + pageTag + " first:" + first);
    }
}
