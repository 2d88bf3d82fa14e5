/*
 * Sealed parent of BaggageInfo and EquipmentInfo, each overriding type and content.
 */
package com.biz.equipments.items

import com.biz.equipments.enums.EquipmentType

sealed class EquipmentBase(open val type: EquipmentType, open val content: Any?)
