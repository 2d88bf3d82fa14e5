/*
 * An equipment entry with a string id that passes type and non-null content up to the sealed
 * EquipmentBase.
 */
package com.biz.equipments.items

import com.biz.equipments.enums.EquipmentType

data class BaggageInfo(
    val id: String,
    override val type: EquipmentType,
    override val content: Any
) : EquipmentBase(type, content) {

    override fun toString(): String {
        return "EqmBaggageInfo(id=$id, type=$type, content=$content)"
    }
}
