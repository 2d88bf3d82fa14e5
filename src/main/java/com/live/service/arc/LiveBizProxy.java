package com.live.service.arc;

/**
 * What a live-room business helper ({@link BaseLiveBizHelper}) drives: a room fragment, panel or
 * the room activity. The helper tells it when the room is ready and when it is torn down.
 */
public interface LiveBizProxy {

    String getPageTag();

    default void onLiveRoomPrepared(boolean isResume) {
    }

    default void onLiveRoomDestroyed() {
    }
}
