package com.live.service.sdk.callback

/** The room's own events (connection, kick-out) for a module that leaves them as they are. */
open class DefaultRoomCallback
