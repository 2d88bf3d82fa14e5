/*
 * Thin wrappers over the room engine's play calls. startPlay and stopPlay skip a null or empty
 * stream id, and updatePlayView and stopPlay do nothing when the engine is null.
 */
package com.live.service.zego.helper

import com.live.service.zego.LiveTextureView
import com.zego.zegoliveroom.ZegoLiveRoom

/** Plays another client's stream into a view, moves it to another view, stops it. */
object ZegoPlayHelper {

    @JvmStatic
    fun startPlay(zegoLiveRoom: ZegoLiveRoom, streamId: String?, view: LiveTextureView) {
        // A null or empty id returns without any engine call.
        if (!streamId.isNullOrEmpty()) {
            zegoLiveRoom.startPlayingStream(streamId, view)
        }
    }

    @JvmStatic
    fun updatePlayView(zegoLiveRoom: ZegoLiveRoom?, streamId: String, view: LiveTextureView) {
        zegoLiveRoom?.updatePlayView(streamId, view)
    }

    @JvmStatic
    fun stopPlay(zegoLiveRoom: ZegoLiveRoom?, streamId: String?) {
        if (!streamId.isNullOrEmpty()) {
            zegoLiveRoom?.stopPlayingStream(streamId)
        }
    }
}
