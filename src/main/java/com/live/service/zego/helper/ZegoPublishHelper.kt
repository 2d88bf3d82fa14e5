package com.live.service.zego.helper

import com.zego.zegoliveroom.ZegoLiveRoom
import core.common.log.Logger

/** Starts and stops the stream this client publishes; the reason goes to the log. */
object ZegoPublishHelper {

    @JvmStatic
    fun startPublish(zegoLiveRoom: ZegoLiveRoom, streamId: String, reason: String) {
        Logger.d("ZegoPublishHelper", "startPublish $streamId: $reason")
        zegoLiveRoom.startPublishing(streamId, reason)
    }

    @JvmStatic
    fun stopPublish(zegoLiveRoom: ZegoLiveRoom?, reason: String) {
        Logger.d("ZegoPublishHelper", "stopPublish: $reason")
        zegoLiveRoom?.stopPublishing()
    }
}
