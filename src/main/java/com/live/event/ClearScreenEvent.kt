package com.live.event

/** The presenter cleared the room's messages (LIVE_CLEAR_SCREEN_NTY): the message list empties. */
class ClearScreenEvent
