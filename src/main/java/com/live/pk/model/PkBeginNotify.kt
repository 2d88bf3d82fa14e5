/*
 * Data class carrying the values delivered when a PK begins. Each side is held as a pair of "me"
 * and "opposite" fields: room session, contributors, user info, victories, rank level, diamonds
 * and power value. It also carries the PK type, duration, punishment and the prophecy variant with
 * its remaining time and status.
 */
package com.live.pk.model

import base.net.minisock.convert.LiveUserInfo
import base.syncbox.model.live.LiveRoomSession
import base.syncbox.model.live.contributor.LiveContributor
import com.lanvalix.model.protobuf.PbLive

data class PkBeginNotify(
    val seqNo: Long,
    val meRoomSession: LiveRoomSession,
    val oppositeRoomSession: LiveRoomSession,
    val duration: Int,
    val oppositeCoverFid: String?,
    val meContributors: List<LiveContributor>?,
    val oppositeContributors: List<LiveContributor>?,
    val meUserInfo: LiveUserInfo?,
    val oppositeUserInfo: LiveUserInfo?,
    val pkType: PkType,
    val facePunishment: String?,
    val meVictories: Int,
    val oppositeVictories: Int,
    val touchOn: Boolean,
    val meRankLevel: Int?,
    val oppositeRankLevel: Int?,
    val meDiamonds: Int,
    val oppositeDiamonds: Int,
    val mePowerValue: Int,
    val oppositePowerValue: Int,
    val pkKingInfo: PbLive.PkKingInfo?,
    val isProphecyPk: Boolean,
    val prophecyRemainTime: Int,
    val prophecyStatus: PkProphecyStatus
) {
    companion object
}
