/*
 * A fragment entry pairing currentCount with the needCount an exchange requires, alongside id,
 * name, image and description.
 */
package com.biz.equipments.items

data class ShredInfo(
    val id: String,
    val name: String?,
    val img: String?,
    val desc: String?, /*碎片说明*/
    val currentCount: Int, /*当前碎片数量*/
    val needCount: Int, /*兑换需要碎片数量*/
) {
    override fun toString(): String {
        return "BggShredInfo(id=$id, name=$name, img=$img, desc=$desc, currentCount=$currentCount, needCount=$needCount)"
    }
}
