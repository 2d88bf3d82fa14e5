/*
 * Announces a successful prophecy: which anchor, which user and how many coins.
 */
package com.live.pk.model

/**
 * Both nicknames are non-null; type is a plain Int, not an enum like PkType.
 */
data class PKPredictSuccessNty(
    val anchorUid: Long,                    // 主播uid
    val anchorNickName: String,             // 主播昵称
    val userNickName: String,               // 用户昵称
    val coin: Int,                          // 赢取金币数
    val type: Int                           // 类型
) {

    /**
     * Has no members, but lets extension functions be declared on the companion.
     */
    companion object
}
