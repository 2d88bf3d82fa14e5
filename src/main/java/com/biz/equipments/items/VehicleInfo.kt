/*
 * A vehicle entry with a nullable LiveCarJoin and an expiry time. status is the only var, and
 * because it feeds equals and hashCode, changing it changes their results.
 */
package com.biz.equipments.items

import base.syncbox.model.live.room.LiveCarJoin
import com.biz.equipments.enums.EquipmentStatus

data class VehicleInfo(
    val id: Long,
    val name: String?,
    val img: String?,
    var status: EquipmentStatus,
    val carJoin: LiveCarJoin?,
    val expirationTime: Long,
) {
    override fun toString(): String {
        return "BggVehicleInfo(id=$id, name=$name, img=$img, status=$status, carJoin=$carJoin, expirationTime=$expirationTime)"
    }
}
