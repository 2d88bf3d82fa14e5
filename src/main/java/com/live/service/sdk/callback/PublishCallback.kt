package com.live.service.sdk.callback

import com.zego.zegoliveroom.ZegoLiveRoom
import com.zego.zegoliveroom.entity.ZegoPublishStreamQuality

/** What the room tells of the stream this client publishes. */
open class PublishCallback(protected val zegoLiveRoom: ZegoLiveRoom) {
    open fun onPublishQualityUpdate(streamId: String, stats: ZegoPublishStreamQuality?) {}
}
