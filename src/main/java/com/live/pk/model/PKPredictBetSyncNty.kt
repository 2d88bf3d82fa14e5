/*
 * Reports the current betting state of a prophecy PK.
 */
package com.live.pk.model

/**
 * seqNo ties the update to one PK; the anchor list and status may be null.
 */
data class PKPredictBetSyncNty(
    val seqNo: Long,                          // 本次pk的唯一标识
    val pkPredictAnchorList: List<PkPredictAnchorInfo>?,  // PK预言主播列表
    val joinedUserCount: Long,                // 参与预言pk人数
    val totalPrizePool: Long,                 // 总彩池数值
    val status: PkProphecyStatus?
)
