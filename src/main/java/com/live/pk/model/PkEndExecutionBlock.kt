/*
 * Mutable data class of end-of-PK display values. result, winTimes and the three show/active flags
 * are required; the MVP, PK-king and rank fields default to false, null or 0.
 */
package com.live.pk.model

data class PkEndExecutionBlock(
    var result: Int,
    var winTimes: Int,
    var isActive: Boolean,
    var showAgain: Boolean,
    var showResult: Boolean,
    var needShowResultWithFullScreen: Boolean = false,
    var needShowMvp: Boolean = false,
    var mvpName: String? = null,
    var mvpAvatar: String? = null,
    var needShowPkKing: Boolean = false,
    var winTimesThisWeek: Int = 0,
    var currentRank: Int = 0
) {

    companion object
}
