package com.live.event

/** A stream of the room came (type 0) or went (type 1): the PK views reopen an assistant's voice when its stream comes. */
class ZegoStreamEvent(val type: Int, val streamId: String?)
