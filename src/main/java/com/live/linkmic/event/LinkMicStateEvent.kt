package com.live.linkmic.event

/**
 * A linked user's microphone or camera was switched (the room's LinkMicStateNty): who, and whether
 * each is on now; fromLocal when this device switched it.
 */
class LinkMicStateEvent(
    @JvmField val uin: Long,
    @JvmField val isMicOn: Boolean,
    @JvmField val isCameraOn: Boolean,
    @JvmField val fromLocal: Boolean
)
