package com.live.gift.util

import base.okhttp.download.service.GIFT_DOWNLOADED
import base.okhttp.download.service.liveGiftDownloadStatus
import base.okhttp.download.service.liveCarJoinFile
import base.okhttp.download.service.liveGiftEffectFile
import base.syncbox.model.live.gift.GiftInfo
import base.syncbox.model.live.gift.LiveMagicGiftEntity
import base.syncbox.model.live.room.LiveCarJoin
import com.live.common.old.bean.gift.GiftBitmapData
import com.live.common.old.bean.gift.GiftResult

/**
 * Whether a gift's effect can play: its file is on the device (DownloadLiveGift); and the effect
 * loaded for the room to play.
 */
object DynamicGiftUtil {

    class EffectStatus(private val ready: Boolean) {
        fun isReady(): Boolean = ready
    }

    @JvmStatic
    fun checkEffectGiftStatus(gift: GiftInfo): EffectStatus =
        EffectStatus(liveGiftDownloadStatus(gift) == GIFT_DOWNLOADED)

    /** The gift's effect from its file on the device; not valid while it is not downloaded. */
    @JvmStatic
    fun loadGiftEffect(gift: GiftInfo): GiftResult =
        GiftResult(if (liveGiftDownloadStatus(gift) == GIFT_DOWNLOADED) GiftBitmapData(liveGiftEffectFile(gift)) else null)

    /** An effect by its address (a room event's); not valid without one. */
    @JvmStatic
    fun loadGiftEffectFromUrl(url: String?): GiftResult =
        GiftResult(if (url.isNullOrEmpty()) null else GiftBitmapData().apply { this.url = url })

    /** A magic face gift's sticker: its effect file on the device (valid once downloaded). */
    @JvmStatic
    fun loadMagicFace(gift: GiftInfo): LiveMagicGiftEntity =
        LiveMagicGiftEntity().apply { resourcePath = liveGiftEffectFile(gift).path }

    /** A car's ride effect from its file on the device; not valid while it is not downloaded. */
    @JvmStatic
    fun getGiftResult(carJoin: LiveCarJoin): GiftResult =
        GiftResult(liveCarJoinFile(carJoin)?.takeIf { it.isFile }?.let { GiftBitmapData(it) })
}
