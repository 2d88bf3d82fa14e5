package com.live.service.arc;

/**
 * The audience room's free heart gifts.
 */
public interface HeartGiftProxy extends LiveBizProxy {

    void notifyRoomReset();
}
