/*
 * Describes one user in a room: LiveUserInfo is required, userConfig may be null, and both flags
 * default to false.
 */
package com.dalravik.core.repository.model

import base.net.minisock.convert.LiveUserInfo

data class RoomUser(
    val isHide: Boolean = false,
    val isPatrolAdmin: Boolean = false,
    val userConfig: ModuleUserConfig?,
    val userInfo: LiveUserInfo
) {
    override fun toString(): String {
        return "PTRoomUser(isHide=$isHide, isPatrolAdmin=$isPatrolAdmin, userConfig=$userConfig, userInfo=$userInfo)"
    }

    companion object
}
