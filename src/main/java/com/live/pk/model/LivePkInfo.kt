/*
 * Holds the full state of one PK as seen from this side, pairing each "me" value with its
 * "opposite" counterpart, plus fields for ranked, king-streak and prophecy modes. The extension in
 * PkInfoSnapshot reads most of these fields to build a PkBeginNotify; status, result,
 * punishmentLeftSecs and meRankPkHistoryUrl are the ones it leaves out.
 */
package com.live.pk.model

import base.net.minisock.convert.LiveUserInfo
import base.syncbox.model.live.LiveRoomSession
import base.syncbox.model.live.contributor.LiveContributor
import com.lanvalix.model.protobuf.PbLive

/**
 * Immutable value whose equals, hashCode and copy cover all 27 constructor properties. It stores
 * only the opposite room session, not this side's own one. Contributor lists and user infos are
 * nullable, so an absent list must be handled apart from an empty one.
 */
data class LivePkInfo(
    val seqNo: Long,                     // 本次pk的序列号
    val status: Int,                     // pk状态
    val oppositeRoomSession: LiveRoomSession,   // 对手房间主播信息
    val duration: Int,                   // pk倒计时
    val result: Int,                     // pk结果
    val oppositeCoverFid: String?,       // 对手直播封面
    val meContributors: List<LiveContributor>?,       // 我方的贡献榜
    val oppositeContributors: List<LiveContributor>?, // 对手方的贡献榜
    val meUserInfo: LiveUserInfo?,        // 我方主播个人信息
    val oppositeUserInfo: LiveUserInfo?,  // 对手主播个人信息
    val pkType: PkType,                   // pk类型
    val facePunishment: String?,          // 输了惩罚的文案
    val meVictories: Int,                 // 我方连胜数
    val oppositeVictories: Int,           // 对方连胜数
    val punishmentLeftSecs: Int,          // 惩罚剩余时间(秒)
    val touchOn: Boolean,                 // 是否可pk
    val meRankLevel: Int?,                // 我方排位段位
    val oppositeRankLevel: Int?,          // 对方排位段位
    val meDiamonds: Int,                  // 我方钻石数
    val oppositeDiamonds: Int,            // 对方钻石数
    val mePowerValue: Int,                // 我的当前战力值
    val oppositePowerValue: Int,          // 对方当前战力值
    val pkKingInfo: PbLive.PkKingInfo?,   // 王者连胜
    val meRankPkHistoryUrl: String?,      // 排位pk战绩页面
    val isProphecyPk: Boolean,            // 是否是预言pk
    val prophecyRemainTime: Int,          // 预言pk剩余时间
    val prophecyStatus: PkProphecyStatus  // 预言pk状态
) {

    /**
     * Has no members, but lets extension functions be declared on LivePkInfo.Companion.
     */
    companion object
}
