/*
 * Bet response carrying the updated anchor list, joined user count, prize pool and remaining
 * coins.
 */
package com.live.pk.model

data class PkPredictBetRsp(
    val pkPredictAnchorList: List<PkPredictAnchorInfo>?,
    val joinedUserCount: Long,
    val totalPrizePool: Long,
    val remainCoins: Long,
)
