package com.live.vote.model

import androidx.annotation.Keep

/**
 * 语音房投打VJ信息
 * @property uin Long VJ的userId
 * @property pos Int 座位号
 * @property free Int VJ上麦状态
 * @property pay Int VJ付费状态
 * @property avatar String? 头像
 * @property nickname String? 名字
 * @property rank Int 排名
 * @property isLocked Boolean 是否锁票
 * @property ticketCount Int 票数
 */
@Keep
data class LiveVoteVjInfo constructor(
    val uin: Long,
    val pos: Int,
    var free: Int,
    val pay: Int,
    val nickname: String?,
    val avatar: String?,
    var rank: Int
) {
    companion object

    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore these four,
     * and copy() resets them to their defaults.
     */
    var isLocked: Boolean = false
    var ticketCount: Int = 0
    var totalCoins: Long = 0
    var ratio: Float = 0f
}
