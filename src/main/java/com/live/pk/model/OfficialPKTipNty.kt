/*
 * Carries a notice about an official PK for one anchor: identity, room, sequence number, length
 * and type.
 */
package com.live.pk.model

import base.syncbox.model.live.LiveRoomSession

/**
 * Only uid, seqNo, duration and pkType are non-null; the profile and room fields may be absent.
 */
data class OfficialPKTipNty(
    val uid: Long,                   // 主播uid
    val nickname: String?,           // 主播昵称
    val avatar: String?,             // 主播头像
    val roomSession: LiveRoomSession?,         // 主播房间信息
    val seqNo: Long,                 // pk序列号
    val duration: Int,               // pk时长
    val pkType: PkType               // pk类型
)
