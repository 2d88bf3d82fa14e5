package com.lanvalix.av.util

import base.syncbox.model.av.AvActionSuccessNty
import base.syncbox.model.av.AvAuthSuccessNty
import base.syncbox.model.live.av.AvCallAuthRsp
import com.lanvalix.av.model.AvData
import com.lanvalix.model.protobuf.PbImCommon

/**
 * Builds the call data that the call's pages hand on to each other.
 */
object AvCallMapper {

    /** What the end page shows of a call that has ended. */
    @JvmStatic
    fun buildAvEndInfo(
        oppositeUid: Long, sessionId: String,
        svrMode: PbImCommon.SvrMode?, callType: PbImCommon.CallType?,
        oppositeAvatar: String?, oppositeNick: String?,
        liked: Boolean
    ): AvData {
        val data = AvData()
        data.oppositeUid = oppositeUid
        data.sessionId = sessionId
        data.svrMode = svrMode
        data.callType = callType
        data.oppositeAvatar = oppositeAvatar
        data.oppositeNick = oppositeNick
        data.liked = liked
        return data
    }

    /** The call that a match's success notice starts. */
    @JvmStatic
    fun fromSuccessNty(nty: AvActionSuccessNty): AvData {
        val data = AvData()
        data.sessionId = nty.sessionId
        data.svrMode = nty.svrMode
        data.callType = nty.callType
        data.avRoleType = nty.avRoleType
        data.oppositeUid = nty.oppositeUid
        data.oppositeNick = nty.oppositeNick
        data.oppositeAvatar = nty.oppositeAvatar
        data.rollText = nty.rollText
        data.isCost = nty.isCost
        data.coin = nty.coin
        data.streamId = nty.streamId
        return data
    }

    /** The call that a call request's answer opened (the caller's side). */
    @JvmStatic
    fun map(rsp: AvCallAuthRsp): AvData {
        val data = AvData()
        data.sessionId = rsp.sessionId
        data.svrMode = rsp.svrMode
        data.callType = rsp.callType
        data.oppositeUid = rsp.oppositeUid
        data.oppositeNick = rsp.oppositeNick
        data.oppositeAvatar = rsp.oppositeAvatar
        return data
    }

    /** The call that an invite (a scheduled call's notice) offers. */
    object Converter {
        @JvmStatic
        fun convert(nty: AvAuthSuccessNty): AvData {
            val data = AvData()
            data.sessionId = nty.sessionId
            data.svrMode = nty.svrMode
            data.callType = nty.callType
            data.oppositeUid = nty.oppositeUid
            data.oppositeNick = nty.oppositeNick
            data.oppositeAvatar = nty.oppositeAvatar
            nty.oppositeGendar?.let { data.oppositeGender = it }
            data.rollText = nty.rollText
            data.isCost = nty.isCost
            data.coin = nty.coin
            return data
        }
    }
}
