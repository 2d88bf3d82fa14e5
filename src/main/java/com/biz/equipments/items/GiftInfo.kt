/*
 * A gift entry holding count, exp, diamond value, purchase support, expiry and the matching live
 * gift model. The import alias LiveGiftInfo lets that model share a file with this same-named
 * class.
 */
package com.biz.equipments.items

import base.syncbox.model.live.gift.GiftInfo as LiveGiftInfo

/**
 * giftInfo may be null, so code using it must handle a missing model.
 */
data class GiftInfo(
    val id: Long,
    val name: String?,
    val img: String?,
    val count: Int,
    val exp: Long,
    val diamondValue: Long,
    val purchaseSupported: Boolean, /*支持购买*/
    val expirationTime: Long,
    val expiredText: String?,
    val giftInfo: LiveGiftInfo?
) {
    override fun toString(): String {
        return "BggGiftInfo(id=$id, name=$name, img=$img, count=$count, exp=$exp, diamondValue=$diamondValue, purchaseSupported=$purchaseSupported, expirationTime=$expirationTime, expiredText=$expiredText, giftInfo=$giftInfo)"
    }
}
