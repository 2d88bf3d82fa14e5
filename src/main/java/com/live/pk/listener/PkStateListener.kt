package com.live.pk.listener

import base.syncbox.model.live.RoomIdentityEntity
import base.syncbox.model.live.pk.PkUserInfo
import com.lanvalix.data.user.model.UserInfo
import com.live.pk.model.PkFailType
import com.live.pk.model.PkType

/**
 * What PkAnchorBizHelper tells the presenter's PK dialog (LivePkStateDialog) besides the matching:
 * a failed request, the PK's state and its two sides once known.
 */
interface PkStateListener : PkMatchListener {

    fun onPkFailed(failType: PkFailType, showMatchFail: Boolean)

    fun onPkInfoReady(
        myRoom: RoomIdentityEntity, oppositeRoom: RoomIdentityEntity, meUser: UserInfo, oppositeUser: UserInfo,
        uid: Int, type: PkType, leftPkInfo: PkUserInfo?, rightPkInfo: PkUserInfo?, channelId: String?,
        leftUid: Int, rightUid: Int, isRandom: Boolean
    )

    fun onPkStatusUpdate(status: Int?, time: Int, active: Boolean, force: Boolean)

    fun onPkConnected(myRoom: RoomIdentityEntity, roomIdentityEntity: RoomIdentityEntity, meUser: UserInfo, oppositeUser: UserInfo, pkTime: Int)
}
