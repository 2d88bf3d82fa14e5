package com.live.gift.util

import base.okhttp.download.service.GIFT_DOWNLOADED
import base.okhttp.download.service.liveGiftDownloadStatus
import base.syncbox.model.live.gift.GiftInfo

/** Whether a gift's effect can play: its file is on the device (DownloadLiveGift). */
object DynamicGiftUtil {

    class EffectStatus(private val ready: Boolean) {
        fun isReady(): Boolean = ready
    }

    @JvmStatic
    fun checkEffectGiftStatus(gift: GiftInfo): EffectStatus =
        EffectStatus(liveGiftDownloadStatus(gift) == GIFT_DOWNLOADED)
}
