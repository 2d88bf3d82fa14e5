package com.live.linkmic.event

/**
 * A linked user's mic or camera changed (null: that one did not): closed by the user
 * ([isFromSelf]) or locked by the anchor. The user's seat (LiveSytaToVideoView) hears it.
 */
class LinkUserStatusEvent(
    private val uin: Long,
    private val micValue: Boolean?,
    private val cameraValue: Boolean?,
    private val fromSelf: Boolean
) {
    fun uin(): Long = uin

    fun micValue(): Boolean? = micValue

    fun cameraValue(): Boolean? = cameraValue

    fun isFromSelf(): Boolean = fromSelf

    override fun toString(): String =
        "LinkUserStatusEvent(uin=$uin, mic=$micValue, camera=$cameraValue, fromSelf=$fromSelf)"
}
