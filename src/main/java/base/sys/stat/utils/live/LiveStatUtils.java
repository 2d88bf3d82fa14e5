package base.sys.stat.utils.live;

import java.util.List;

import base.syncbox.model.live.room.LiveRoomEntity;
import core.common.stat.report.StatLogger;

/**
 * The live lists' stat events.
 */
public class LiveStatUtils {

    /**
     * A list page came back empty; rooms are those the list still shows.
     */
    public static void statEmptyRoomList(List<LiveRoomEntity> rooms) {
        StatLogger.d("live_list_empty shown:" + (rooms == null ? 0 : rooms.size()));
    }
}
