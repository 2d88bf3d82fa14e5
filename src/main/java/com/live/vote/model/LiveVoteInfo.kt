/*
 * Holds one vote's id, status, end time and optional VJ list; vjRank can be reassigned.
 */
package com.live.vote.model

import androidx.annotation.Keep

@Keep
data class LiveVoteInfo constructor(
    val voteId: Long,
    val voteStatus: Int,
    var vjRank: Int,
    val endTimestamp: Long,
    val voteVjInfo: MutableList<LiveVoteVjInfo>?,
) {
    companion object
}
