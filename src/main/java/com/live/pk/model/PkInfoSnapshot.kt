/*
 * Builds a PkBeginNotify from a LivePkInfo by adding the current own room session from
 * LiveLinkState. The result has the same shape as a PK start notice.
 */
package com.live.pk.model

import com.live.service.LiveLinkState

/**
 * Drops status, result, punishmentLeftSecs and meRankPkHistoryUrl, and copies duration unchanged.
 */
fun LivePkInfo.toPkInfoSnapshot(): PkBeginNotify? {
    // The own side must come from LiveLinkState; while that session is null, no snapshot is built
    // and the function returns null.
    val selfRoomSession = LiveLinkState.roomSession ?: return null
    // Each argument maps one property one to one; meRoomSession is the only value not taken from
    // the receiver.
    return PkBeginNotify(
        seqNo = seqNo,
        meRoomSession = selfRoomSession,
        oppositeRoomSession = oppositeRoomSession,
        duration = duration,
        oppositeCoverFid = oppositeCoverFid,
        meContributors = meContributors,
        oppositeContributors = oppositeContributors,
        meUserInfo = meUserInfo,
        oppositeUserInfo = oppositeUserInfo,
        pkType = pkType,
        facePunishment = facePunishment,
        meVictories = meVictories,
        oppositeVictories = oppositeVictories,
        touchOn = touchOn,
        meRankLevel = meRankLevel,
        oppositeRankLevel = oppositeRankLevel,
        meDiamonds = meDiamonds,
        oppositeDiamonds = oppositeDiamonds,
        mePowerValue = mePowerValue,
        oppositePowerValue = oppositePowerValue,
        pkKingInfo = pkKingInfo,
        isProphecyPk = isProphecyPk,
        prophecyRemainTime = prophecyRemainTime,
        prophecyStatus = prophecyStatus
    )
}
