/*
 * A room card entry with count, description, expiry and extraInfo; toString omits extraInfo, but
 * equals still compares it.
 */
package com.biz.equipments.items

data class RoomCard(
    val id: Int,
    val name: String?,
    val img: String?,
    val count: Int,
    val desc: String?,
    val expirationTime: Long,
    val extraInfo: String?
) {
    override fun toString(): String {
        return "BggRoomCard(id='$id', name=$name, img=$img, count=$count, desc=$desc, expirationTime=$expirationTime)"
    }
}
