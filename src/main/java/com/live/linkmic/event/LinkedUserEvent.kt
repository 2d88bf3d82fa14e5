package com.live.linkmic.event

/** A gift went to a linked user (uid) of the room (roomId). */
class LinkedUserEvent(val uid: Long, val roomId: Long)
