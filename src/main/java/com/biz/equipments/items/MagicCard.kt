/*
 * A magic card entry with count, description and expiry; toString prints the Int id inside single
 * quotes.
 */
package com.biz.equipments.items

data class MagicCard(
    val id: Int,
    val name: String?,
    val img: String?,
    val count: Int,
    val desc: String?,
    val expirationTime: Long,
) {
    override fun toString(): String {
        return "BggMagicCard(id='$id', name=$name, img=$img, count=$count, desc=$desc, expirationTime=$expirationTime)"
    }
}
