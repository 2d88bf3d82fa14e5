/*
 * Prediction outcome with winnings, optional record lists keyed by Long, and the anchor list.
 */
package com.live.pk.model

data class PkPredictResultInfo(
    val resultStatus: PkProphecyResult?,
    val winCoins: Long,
    val recordMap: Map<Long, List<PkPredictRecord>>?,
    val pkPredictAnchorList: List<PkPredictAnchorInfo>?,
)
