package com.biz.equipments.enums

/** The kind of an equipment item: one for each item class of com.biz.equipments.items. */
enum class EquipmentType {
    AVATAR_DECO,
    BARRAGE,
    VEHICLE,
    ENTRY_EFFECT,
    GIFT,
    GOLD_ID,
    MAGIC_CARD,
    NOBLE,
    ROOM_CARD,
    SHRED,
}
