package com.zalmerio.android.util;

import com.zalmerio.android.ui.chatroom.widget.heartlike.HeartLikeCache;

/** The caches a live room fills (liked-heart images) that are dropped when the room closes. */
public class RoomCacheUtil {
    public static void clear() {
        HeartLikeCache.getInstance().clear();
    }

    public static void release() {
        HeartLikeCache.release();
    }
}
