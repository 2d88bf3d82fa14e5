package com.live.linkmic.event

/** The link's presenter ([uid]) turned its camera on or off (null: the camera did not change). */
class LinkMicStatusEvent(val uid: Long, val isCameraOn: Boolean?) {
    override fun toString(): String = "LinkMicStatusEvent(uid=$uid, isCameraOn=$isCameraOn)"
}
