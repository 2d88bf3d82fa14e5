package com.live.vote.model

import androidx.annotation.Keep

/**
 * 语音房获取打投信息响应
 * @property voteTitle String? 打投大标题
 * @property voteLink String? 打投点击链接
 * @property voteTicketList MutableList<LiveVoteTicketInfo>? 打投道具信息
 * @property voteVjList MutableList<LiveVoteVjInfo>? 打投vj列表
 */
@Keep
data class LiveVoteInfoRsp constructor(
    val voteTitle: String?,
    val voteLink: String?,
    val voteVjList: MutableList<LiveVoteVjInfo>?,
    val voteTicketList: MutableList<LiveVoteTicketInfo>?
) {
    /**
     * copy() is shallow, so a copy shares the same mutable lists as the original.
     */
    companion object
}
