package support.net.minisock.cache;

import android.util.Log;

import base.syncbox.model.live.room.RoomListQueryRsp;
import support.net.minisock.HotListCache;

/**
 * Keeps the hot room list (mode 1, not shuffled) for the next opening, and logs how many rooms
 * each list load gave.
 */
public class RoomListCache {

    public static void recordStats(int queryMode, boolean filterOnline, boolean shuffled, int total, int sourcePage) {
        Log.d("RoomListCache", "mode:" + queryMode + ",filterOnline:" + filterOnline + ",shuffled:" + shuffled
                + ",total:" + total + ",sourcePage:" + sourcePage);
    }

    public static void cacheRooms(int queryMode, boolean shuffled, RoomListQueryRsp rsp) {
        if (queryMode == 1 && !shuffled) {
            HotListCache.save(rsp);
        }
    }
}
