/*
 * A full equipment record with its identity, display text and image, status, remaining times,
 * expiry and renewability, plus type-specific content and indicatorFid. Because it extends the
 * sealed EquipmentBase, a when over EquipmentBase can branch on it without an else branch.
 */
package com.biz.equipments.items

import com.biz.equipments.enums.EquipmentStatus
import com.biz.equipments.enums.EquipmentType

data class EquipmentInfo(
    val id: Long,
    override val type: EquipmentType,
    val typeTitle: String?,
    val name: String?,
    val img: String?,
    val status: EquipmentStatus,
    val remainingTimes: Long,
    val expirationTime: Long, /*到期时间*/
    val renewSupported: Boolean, /*支持续费*/
    override val content: Any?,
    val indicatorFid: String?
) : EquipmentBase(type, content) {

    /**
     * Lists every constructor property, including the nullable content and indicatorFid.
     */
    override fun toString(): String {
        return "EquipmentInfo(id=$id, type=$type, typeTitle=$typeTitle, name=$name, img=$img, status=$status, remainingTimes=$remainingTimes, expirationTime=$expirationTime, renewSupported=$renewSupported, content=$content, indicatorFid=$indicatorFid)"
    }
}
