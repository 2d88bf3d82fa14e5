package com.live.event

import base.sys.share.model.SharePlatform
import base.sys.share.model.ShareSource
import com.lanvalix.event.bus.EventBus

/** Tells the room that the first-recharge offer closed after its tips were set; and which share went out. */
object LiveEventHelper {
    @JvmStatic
    fun post() {
        EventBus.post(this)
    }

    /** A share that went out on platform, from source. */
    class ShareResult(val platform: SharePlatform?, val source: ShareSource?)

    @JvmStatic
    fun postShareResult(platform: SharePlatform?, source: ShareSource?) {
        EventBus.post(ShareResult(platform, source))
    }
}
