/*
 * One user's prediction entry, made of uid, icon, nickname and coin amount.
 */
package com.live.pk.model

data class PkPredictRecord(
    val uid: Long,
    val icon: String,
    val nickname: String,
    val coins: Long,
)
