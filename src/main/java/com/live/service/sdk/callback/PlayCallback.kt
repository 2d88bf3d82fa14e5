package com.live.service.sdk.callback

import com.zego.zegoliveroom.ZegoLiveRoom
import com.zego.zegoliveroom.entity.ZegoPlayStreamQuality

/** What the room tells of the streams this client plays: their quality and first frames. */
open class PlayCallback(protected val zegoLiveRoom: ZegoLiveRoom) {
    open fun onPlayQualityUpdate(streamId: String, stats: ZegoPlayStreamQuality?) {}
    open fun onRecvRemoteAudioFirstFrame(streamID: String) {}
    open fun onRecvRemoteVideoFirstFrame(streamID: String) {}
    open fun onRenderRemoteVideoFirstFrame(streamID: String) {}
}
