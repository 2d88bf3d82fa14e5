/*
 * Holds one barrage item's count, exp, expiry time and expiry text. Unlike EquipmentInfo, it does
 * not extend EquipmentBase.
 */
package com.biz.equipments.items

data class BarrageInfo(
    val type: Int,
    val name: String?,
    val img: String?,
    val count: Int,
    val exp: Long,
    val expirationTime: Long,
    val expiredText: String?,
) {
    override fun toString(): String {
        return "BggBarrageInfo(type=$type, name=$name, img=$img, count=$count, exp=$exp, expirationTime=$expirationTime, expiredText=$expiredText)"
    }
}
