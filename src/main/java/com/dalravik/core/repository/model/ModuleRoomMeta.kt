/*
 * Holds a room's billboard, cover fid, title and message-sending level; coverFid is the only field
 * that can be reassigned after construction.
 */
package com.dalravik.core.repository.model

data class ModuleRoomMeta(
    val billboard: String?,
    var coverFid: String?,
    val title: String?,
    val sendMsgLevel: Int
) {
    override fun toString(): String {
        return "PTModuleRoomMeta(billboard=$billboard, coverFid=$coverFid, title=$title, sendMsgLevel=$sendMsgLevel)"
    }

    companion object
}
