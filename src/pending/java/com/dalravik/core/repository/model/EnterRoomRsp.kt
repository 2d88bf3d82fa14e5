/*
 * Carries the reply to entering a room: the constructor takes only a timestamp and viewer count,
 * and each module is a nullable var assigned after construction.
 */
package com.dalravik.core.repository.model

import base.syncbox.model.live.superwinner.SuperWinnerStatusReport
import com.dalravik.bottombar.repository.model.BottomBarInfo
import data.core.home.activity.ActivityInfo

data class EnterRoomRsp(
    val timestamp: Long,
    val viewerNum: Int
) {
    /**
     * These fields start null and sit outside the primary constructor, so the data class equals,
     * hashCode and copy ignore them, and a copy leaves them null.
     */
    var roomUser: RoomUser? = null
    var room: ModuleRoom? = null
    var roomMeta: ModuleRoomMeta? = null
    var seat: ModuleSeat? = null
    var family: ModuleFamily? = null
    var rank: ModuleRank? = null
    var bottomBar: BottomBarInfo? = null
    var activityInfo: ActivityInfo? = null
    var superWinnerStatus: SuperWinnerStatusReport? = null

    companion object

    /**
     * Prints only the two constructor values, not the modules.
     */
    override fun toString(): String {
        return "PTEnterRoomRsp(timestamp=$timestamp, viewerNum=$viewerNum)"
    }
}
