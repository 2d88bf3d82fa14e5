package support.net.minisock;

import base.syncbox.model.live.room.RoomListQueryRsp;

/**
 * The hot room list last loaded, shown at once when the hot list opens again.
 */
public class HotListCache {

    private static RoomListQueryRsp hotList;

    public static synchronized void save(RoomListQueryRsp rsp) {
        hotList = rsp;
    }

    public static synchronized void clear() {
        hotList = null;
    }
}
