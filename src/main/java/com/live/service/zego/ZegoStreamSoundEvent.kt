package com.live.service.zego

/** The sound level heard on a stream now. */
class ZegoStreamSoundEvent(val soundLevel: Float, val streamId: String)
