package com.live.service.sdk.callback

import com.zego.zegoliveroom.entity.ZegoStreamInfo

/** Streams added to (type 2001) or removed from (2002) the room. */
open class StreamUpdateCallback {
    open fun onStreamUpdated(type: Int, streams: Array<ZegoStreamInfo>?, roomID: String) {}
}
