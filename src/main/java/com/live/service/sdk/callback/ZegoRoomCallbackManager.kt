package com.live.service.sdk.callback

import com.zego.zegoliveroom.ZegoLiveRoom

/**
 * The callbacks of the module (by its tag) that uses the room now; a module's callbacks replace
 * the ones before.
 */
class ZegoRoomCallbackManager(private val zegoLiveRoom: ZegoLiveRoom?) {
    private var tag: String? = null
    private var callbacks: List<Any?> = emptyList()

    fun setCallbacks(
        tag: String, streamUpdate: StreamUpdateCallback?, publish: PublishCallback?, play: PlayCallback?,
        room: DefaultRoomCallback?
    ) {
        this.tag = tag
        callbacks = listOf(streamUpdate, publish, play, room)
    }
}
