/*
 * Reports the final prophecy state when betting stops.
 */
package com.live.pk.model

/**
 * Same fields as PKPredictBetSyncNty except seqNo, so it cannot be matched to a PK by sequence
 * number.
 */
data class PKPredictStopNty(
    val pkPredictAnchorList: List<PkPredictAnchorInfo>?,  // PK预言主播列表
    val joinedUserCount: Long,                // 参与预言pk人数
    val totalPrizePool: Long,                 // 总彩池数值
    val status: PkProphecyStatus?
)
