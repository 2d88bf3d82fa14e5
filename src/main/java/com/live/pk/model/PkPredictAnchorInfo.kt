/*
 * Describes one anchor in a prediction: identity, opponent coin total, result and own bet.
 */
package com.live.pk.model

data class PkPredictAnchorInfo(
    val uid: Long,
    val icon: String,
    val nickname: String,
    val opponentSumCoin: Long,
    val result: Int,
    val myBetCoin: Long,
) {
    companion object
}
