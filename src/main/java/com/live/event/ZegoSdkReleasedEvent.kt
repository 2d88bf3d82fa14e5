package com.live.event

/** The streaming SDK was released by a module (1: the calls). */
class ZegoSdkReleasedEvent(val from: Int)
