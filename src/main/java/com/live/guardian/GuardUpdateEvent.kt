package com.live.guardian

/** A user's guard of a presenter changed: the guarded presenter and the guard's level now. */
class GuardUpdateEvent(private val guardedUid: Long, @JvmField val guardLevel: Int) {
    fun getGuardedUid(): Long = guardedUid
}
