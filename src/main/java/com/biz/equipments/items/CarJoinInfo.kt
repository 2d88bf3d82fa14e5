/*
 * Pairs a nullable LiveCarJoin with an optional description; toString labels it EqmVehicleInfo.
 */
package com.biz.equipments.items

import base.syncbox.model.live.room.LiveCarJoin

data class CarJoinInfo(
    val carJoin: LiveCarJoin?,
    val desc: String?
) {
    override fun toString(): String {
        return "EqmVehicleInfo(carJoin=$carJoin, desc=$desc)"
    }
}
