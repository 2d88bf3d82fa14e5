/*
 * Holds the state reported when a PK ends: the result, the punishment countdown, and both sides'
 * diamonds, power values and rank levels. It also carries the MVP details and the prophecy flag,
 * remaining time and status. Nullable fields may be absent.
 */
package com.live.pk.model

import base.syncbox.model.live.pk.PkAnnounce
import com.lanvalix.model.protobuf.PbLive

data class PkEndNty(
    val seqNo: Long,
    val punishmentLeftSecs: Int,
    val result: Int,
    val isShowAnnounce: Boolean,
    val announce: PkAnnounce?,
    val isActive: Boolean,
    val isShowEncore: Boolean,
    val victories: Int,
    val pkType: PkType,
    val showResult: Boolean,
    val mvpAvatar: String?,
    val mvpNickname: String?,
    val weekWinsNum: Int?,
    val currentRanking: Int?,
    val meRankLevel: Int?,
    val oppositeRankLevel: Int?,
    val meDiamonds: Int,
    val oppositeDiamonds: Int,
    val mePowerValue: Int,
    val oppositePowerValue: Int,
    val pkKingInfo: PbLive.PkKingInfo?,
    val isProphecyPk: Boolean,
    val prophecyRemainTime: Int,
    val prophecyStatus: PkProphecyStatus,
) {
    /**
     * Left empty; companion extension functions can still be declared on it.
     */
    companion object
}
