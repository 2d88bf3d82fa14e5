package com.live.event

import com.lanvalix.event.bus.EventBus

/** Tells the room that the first-recharge offer closed after its tips were set. */
object LiveEventHelper {
    @JvmStatic
    fun post() {
        EventBus.post(this)
    }
}
