/*
 * Records a seat invitation as the seat index, an integer operator type and the inviter's uid.
 */
package com.dalravik.core.repository.model

data class InviteEntity(
    val seatIndex: Int,
    val operatorType: Int,
    val inviterUid: Long
) {
    override fun toString(): String {
        return "PTInviteEntity(seatIndex=$seatIndex, operatorType=$operatorType, inviterUid=$inviterUid)"
    }

    companion object
}
