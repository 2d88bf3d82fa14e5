package com.live.vote.model

import androidx.annotation.Keep

/**
 * 语音房打投响应
 * @property remainCoins Int 剩余金币数
 * @property needShowCoins Boolean 是否需要显示金币
 */
@Keep
data class LiveSendVoteRsp constructor(
    val remainCoins: Int,
    val needShowCoins: Boolean,
) {
    /**
     * An empty companion lets extension functions be declared on LiveSendVoteRsp.Companion.
     */
    companion object
}
