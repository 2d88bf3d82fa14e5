package com.live.guardian

/** A user's guard of a presenter changed: that user (the guardian) and his guard's level now. */
class GuardUpdateEvent(private val guardedUid: Long, @JvmField val guardLevel: Int) {
    fun getGuardedUid(): Long = guardedUid
}
