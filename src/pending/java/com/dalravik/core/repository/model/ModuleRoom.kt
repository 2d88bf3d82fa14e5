/*
 * Holds a room's ptId, string roomId, optional RoomUser and diamond count as one read-only value.
 */
package com.dalravik.core.repository.model

data class ModuleRoom(
    val ptId: Long,
    val roomId: String,
    val roomUser: RoomUser?,
    val diamonds: Long
) {
    override fun toString(): String {
        return "PTModuleRoom(ptId=$ptId, roomId=$roomId, roomUser=$roomUser, diamonds=$diamonds)"
    }

    companion object
}
