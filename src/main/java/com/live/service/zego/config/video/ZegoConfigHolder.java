package com.live.service.zego.config.video;

import com.live.service.sdk.LiveServiceInit;

/**
 * The video settings the streaming module publishes with.
 */
public final class ZegoConfigHolder {

    private ZegoConfigHolder() {
    }

    /** The capture frame rate. */
    public static int getFrameRate() {
        return LiveServiceInit.getVideoFps();
    }
}
