/*
 * Prediction state in which remainCoins defaults to 0 and gearList to null, so callers may omit
 * both.
 */
package com.live.pk.model

data class PkPredictInfo(
    val pkPredictAnchorList: List<PkPredictAnchorInfo>?,
    val joinedUserCount: Long,
    val totalPrizePool: Long,
    val status: PkProphecyStatus?,
    val remainCoins: Long = 0,
    val gearList: List<Long>? = null,
)
