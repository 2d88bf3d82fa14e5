package com.live.vote.model

import androidx.annotation.Keep
import base.syncbox.model.live.gift.GiftInfo

/**
 * 语音房打投道具
 * @property ticketNum Long 数量
 * @property isFreeTicket Boolean 是否用免费票
 */
@Keep
data class LiveVoteTicketInfo constructor(
    var ticketNum: Long,
    val isFreeTicket: Boolean
) {
    /**
     * giftInfo is declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    companion object

    /**
     * 礼物信息
     */
    var giftInfo: GiftInfo? = null
}
