package com.live.pk.listener

import base.syncbox.model.live.RoomIdentityEntity
import base.syncbox.model.live.pk.PkUserInfo
import com.lanvalix.data.user.model.UserInfo
import com.live.pk.model.PkType

/**
 * Hears a PK's course from PkBaseBizHelper (addListener): its begin, its end and result, and the
 * punish stage after it. The PK fragments are bound to their helper as one.
 */
interface PkListener {

    fun onPkBegin(
        myRoom: RoomIdentityEntity, oppositeRoom: RoomIdentityEntity, meUser: UserInfo, oppositeUser: UserInfo,
        duration: Int, pkType: PkType, myInfo: PkUserInfo?, oppositeInfo: PkUserInfo?, oppositeTitle: String?,
        myWinningStreak: Int, oppositeWinningStreak: Int, reconnect: Boolean
    )

    /** result: 1 won, -1 lost, else a draw; null shows none. */
    fun onPkEnd(result: Int?, winningStreak: Int, immediately: Boolean, delayShow: Boolean)

    fun onPunishStart(
        myRoom: RoomIdentityEntity, oppositeRoom: RoomIdentityEntity, meUser: UserInfo, oppositeUser: UserInfo,
        duration: Int
    )
}
