package com.live.event

/**
 * The live room's state changed; 1: the room was torn down.
 */
class LiveStateEvent(val state: Int)
