package com.live.linkmic.event

/** A linked user's diamonds (the gifts received while linked) changed; its seat shows the count. */
class LinkDiamondEvent(private val uin: Long, private val diamonds: Long) {
    fun uin(): Long = uin

    fun diamonds(): Long = diamonds
}
