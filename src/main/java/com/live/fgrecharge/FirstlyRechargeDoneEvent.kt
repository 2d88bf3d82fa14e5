package com.live.fgrecharge

import com.lanvalix.event.bus.EventBus

/** The user took the first-recharge pack [giftId]: the gift panel drops its first-recharge banner. */
class FirstlyRechargeDoneEvent(val giftId: Long) {
    companion object {
        @JvmStatic
        fun send(giftId: Long) {
            EventBus.post(FirstlyRechargeDoneEvent(giftId))
        }
    }
}
