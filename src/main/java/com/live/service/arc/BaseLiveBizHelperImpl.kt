/*
 * Makes event bus registration idempotent. An AtomicBoolean lets registerBus subscribe once, and
 * room destruction unsubscribes only while registered and only if needUnregisterBus allows it,
 * which it does by default.
 */
package com.live.service.arc

import com.lanvalix.event.bus.EventBus
import java.util.concurrent.atomic.AtomicBoolean

open class BaseLiveBizHelperImpl<T : LiveBizProxy> constructor(proxy: T) :
    BaseLiveBizHelper<T>(proxy) {

    private val busRegistered = AtomicBoolean(false)

    override fun onLiveRoomDestroyed() {
        super.onLiveRoomDestroyed()
        if (needUnregisterBus()) {
            // getAndSet makes a second destroy skip unregister.
            if (busRegistered.getAndSet(false)) {
                EventBus.unregister(this)
            }
        }
    }

    override fun needUnregisterBus(): Boolean {
        return true
    }

    override fun registerBus() {
        // Repeated registerBus calls register only once.
        if (busRegistered.compareAndSet(false, true)) {
            EventBus.register(this)
        }
    }

    override fun reset() {
        super.reset()
    }
}
