/*
 * Pairs a nullable list of prediction anchor entries with a Long type value.
 */
package com.live.pk.model

data class PkPredictAllPkEntity(
    val anchorList: List<PkPredictAnchorInfo>?,
    val type: Long,
) {
    companion object
}
