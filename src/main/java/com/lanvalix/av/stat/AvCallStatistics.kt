package com.lanvalix.av.stat

import base.net.minisock.handler.AvCallAuthHandler
import base.net.minisock.handler.AvCallHungUpHandler
import base.net.minisock.handler.AvCallResponseHandler
import base.net.minisock.handler.AvMatchHandler
import base.net.minisock.handler.AvMatchInfoHandler
import base.net.minisock.handler.AvReadyHandler
import base.net.minisock.handler.AvScheduleHandler
import com.lanvalix.model.protobuf.PbAvTalkLive
import com.lanvalix.model.protobuf.PbAvTalkMatch
import com.lanvalix.model.protobuf.PbImCommon
import core.log.logger.AvLogger
import ixdevik.service.api.MiniSockService

/**
 * A call's requests to the server, each logged as it goes: answering, hanging up, being ready
 * once the stream is pushed; and the call's log lines (its heart beat). The answer of each
 * request is posted for its sender.
 */
object AvCallStatistics {
    const val CMD_AV_CALL_AUTH = 0x0801
    const val CMD_AV_CALL_ACTION = 0x0802
    const val CMD_AV_CALL_HUNGUP = 0x0803
    const val CMD_AV_READY = 0x0805
    const val CMD_AV_MATCH = 0x0806
    const val CMD_AV_MATCH_INFO = 0x0807
    const val CMD_AV_SCHEDULE = 0x0808

    private const val TAG = "AvLog"

    private fun session(sessionId: String?): ByteArray =
        PbAvTalkLive.C2SAvSessionReq.newBuilder().setSessionId(sessionId ?: "").build().toByteArray()

    /** The callee takes the call; the answer gives the stream to push. */
    @JvmStatic
    fun answerCall(sender: Any?, sessionId: String?, peerUid: Long, callType: PbImCommon.CallType?, roomId: String?) {
        AvLogger.d(TAG, "answerCall:sessionId=$sessionId,peerUid=$peerUid,callType=$callType,roomId=$roomId")
        MiniSockService.requestSock(
            CMD_AV_CALL_ACTION,
            PbAvTalkLive.C2SAvCallActionReq.newBuilder().setSessionId(sessionId ?: "").setAccept(true).build().toByteArray(),
            AvCallResponseHandler(sender, "answerCall")
        )
    }

    /** Calls the user (the caller's side); the answer gives the call's session (AvCallAuthHandler.Result). */
    @JvmStatic
    fun reportCall(sender: Any?, oppositeUid: Long, callType: PbImCommon.CallType) {
        AvLogger.d(TAG, "call:oppositeUid=$oppositeUid,callType=$callType")
        MiniSockService.requestSock(
            CMD_AV_CALL_AUTH,
            PbAvTalkLive.C2SAvCallAuthReq.newBuilder().setOppositeUid(oppositeUid).setCallType(callType).build().toByteArray(),
            AvCallAuthHandler(sender, "auth")
        )
    }

    /**
     * The answer to a call that a match scheduled to this user (its invite): taken or not. The
     * answer's result is posted for the sender (AvScheduleHandler.Result).
     */
    @JvmStatic
    fun replyCall(sender: Any?, oppositeUid: Long, accept: Boolean, callType: PbImCommon.CallType?) {
        AvLogger.d(TAG, "replyCall:oppositeUid=$oppositeUid,accept=$accept,callType=$callType")
        val req = PbAvTalkMatch.C2SAvScheduledReq.newBuilder().setOppositeUid(oppositeUid).setAccept(accept)
        callType?.let { req.setCallType(it) }
        MiniSockService.requestSock(CMD_AV_SCHEDULE, req.build().toByteArray(), AvScheduleHandler(sender, "replyCall"))
    }

    /** The match screen asks for a random match of this kind (AvMatchHandler.Result). */
    @JvmStatic
    fun onMatchStart(pageTag: String, callType: PbImCommon.CallType) {
        AvLogger.d(TAG, "matchStart($pageTag):callType=$callType")
        MiniSockService.requestSock(
            CMD_AV_MATCH, PbAvTalkMatch.C2SAvMatchReq.newBuilder().setCallType(callType).build().toByteArray(),
            AvMatchHandler(pageTag, "avMatch")
        )
    }

    /** The match screen is shown: its prices and balance are asked again (AvMatchInfoHandler.Result). */
    @JvmStatic
    fun onPageResume(pageTag: String) {
        AvLogger.d(TAG, "pageResume($pageTag)")
        MiniSockService.requestSock(
            CMD_AV_MATCH_INFO, PbAvTalkMatch.C2SAvMatchInfoReq.getDefaultInstance().toByteArray(),
            AvMatchInfoHandler(pageTag, "avMatchInfo")
        )
    }

    @JvmStatic
    fun hangUpCall(sender: Any?, from: String, peerUid: Long, avRoleType: PbImCommon.AvRoleType?, sessionId: String?) {
        AvLogger.d(TAG, "hangUpCall($from):sessionId=$sessionId,peerUid=$peerUid,role=$avRoleType")
        MiniSockService.requestSock(CMD_AV_CALL_HUNGUP, session(sessionId), AvCallHungUpHandler(sender, "hangUpCall"))
    }

    /** The stream is pushed: this side is ready for the call to begin. */
    @JvmStatic
    fun reportStartPush(
        sender: Any?, sessionId: String?, callType: PbImCommon.CallType?, avRoleType: PbImCommon.AvRoleType?, oppositeUid: Long
    ) {
        AvLogger.d(TAG, "ready:sessionId=$sessionId,callType=$callType,role=$avRoleType,oppositeUid=$oppositeUid")
        MiniSockService.requestSock(CMD_AV_READY, session(sessionId), AvReadyHandler(sender, "ready"))
    }

    @JvmStatic
    fun reportCallLog(
        from: String, sessionId: String?, callType: PbImCommon.CallType?, avRoleType: PbImCommon.AvRoleType?, oppositeUid: Long
    ) {
        AvLogger.d(TAG, "$from:sessionId=$sessionId,callType=$callType,role=$avRoleType,oppositeUid=$oppositeUid")
    }

    /** The match search was closed by the user. */
    @JvmStatic
    fun reportSearchClose(pageTag: String, callType: PbImCommon.CallType) {
        AvLogger.d(TAG, "searchClose($pageTag):callType=$callType")
    }

    /** A match search starts again after a call. */
    @JvmStatic
    fun reportResearch(pageTag: String, callType: PbImCommon.CallType) {
        AvLogger.d(TAG, "research($pageTag):callType=$callType")
    }

    @JvmStatic
    fun buildHeartBeatData(oppositeUid: Long, avRoleType: PbImCommon.AvRoleType?, sessionId: String?): String =
        "sessionId=$sessionId,oppositeUid=$oppositeUid,role=$avRoleType"

    @JvmStatic
    fun sendHeartBeat(data: String) {
        AvLogger.d(TAG, "heartBeat:$data")
    }
}
