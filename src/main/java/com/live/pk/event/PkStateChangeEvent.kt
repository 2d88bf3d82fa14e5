package com.live.pk.event

import com.lanvalix.event.bus.EventBus
import com.live.pk.model.PkState

/** The room's PK moved to [pkState]: the PK views (progress bar, contributors) follow it. */
class PkStateChangeEvent(val pkState: PkState) {
    companion object {
        @JvmStatic
        fun post(pkState: PkState) {
            EventBus.post(PkStateChangeEvent(pkState))
        }
    }
}
