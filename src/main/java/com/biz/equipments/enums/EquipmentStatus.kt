package com.biz.equipments.enums

/** Whether an equipment item is worn, owned but not worn, or past its expiration time. */
enum class EquipmentStatus {
    IN_USE,
    NOT_USED,
    EXPIRED,
}
