package com.live.service

import android.view.View
import app.R
import base.common.utils.Utils
import base.syncbox.model.live.RoomIdentityEntity
import base.syncbox.model.live.gift.GiftInfo
import base.syncbox.model.live.gift.GiftSendResult
import base.syncbox.model.live.linkmic.CallerApplyChangedNty
import base.syncbox.model.live.linkmic.InviteJoinNty
import base.syncbox.model.live.linkmic.LiveCallInviteResultNty
import base.syncbox.model.live.msg.LiveMsgEntity
import base.syncbox.packet.h.ChatSyncManager
import com.live.linkmic.LinkAnchorBizHelper
import com.live.linkmic.LinkAudienceBizHelper
import com.live.service.arc.CommonBizHelper
import com.live.util.LiveLogger
import d.b.a.g.AckParser
import d.b.a.g.GiftRequestBuilder
import d.b.a.g.MinisockAvParser
import d.b.a.h.AvResultImpl
import d.b.a.h.ResultError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rx.Observable
import rx.Subscriber
import ixdevik.micosocket.sdk.tcp.listener.OnSendMessageListener
import ixdevik.service.api.MiniSockService

/**
 * 直播业务服务
 */
object LiveRoomService {

    /**
     *-----------------------业务类-----------------------
     */
    private var commonHelper: CommonBizHelper? = null
    private var linkAnchorHelper: LinkAnchorBizHelper? = null
    private var linkAudienceHelper: LinkAudienceBizHelper? = null
    //---------业务类 end------------------

    ///////////////////////////////交互逻辑///////////////////////////////

    /**
     * 退出直播间监听器
     */
    class ExitRoomListener : OnSendMessageListener() {
        override fun onSuccess(request: ByteArray) {
            val roomInfo = MinisockAvParser.parseRoomInfo(request)
            if (Utils.isNotNull(roomInfo)) {
                LiveLogger.debug("退出直播间：$roomInfo")
            }
        }

        /**
         * A failed exit request is ignored; only a successful reply is parsed and logged.
         */
        override fun onError(errCode: Int) {}
    }

    /**
     * 消息发送监听器
     */
    class MessageSendListener(val msg: LiveMsgEntity) : OnSendMessageListener() {

        override fun onSuccess(request: ByteArray) {
            val ack = AckParser.parseAck(request)
            // A reply that cannot be parsed, or that has no header, counts as a failed send.
            // Returning here keeps the message's seq and time from being overwritten.
            if (!Utils.isNotNull(ack) || !Utils.isNotNull(ack.header)) {
                ChatSyncManager.instance().dispatch(ChatSyncManager.EVENT_SEND_FAIL, msg)
                return
            }
            LiveLogger.debug("发送直播间消息回包：$ack")
            // The ack's seq and time are written into the message status before EVENT_SEND_OK is
            // dispatched, so listeners already see the values from the reply.
            val status = msg.status
            status.seq = ack.seq
            status.time = ack.time
            ChatSyncManager.instance().dispatch(ChatSyncManager.EVENT_SEND_OK, ack, msg)
        }

        override fun onError(errCode: Int) {
            LiveLogger.debug("发送直播间消息失败：$errCode")
            ChatSyncManager.instance().dispatch(ChatSyncManager.EVENT_SEND_FAIL, msg)
        }
    }

    /**
     * 礼物发送监听器
     */
    class GiftSendAction<T>(private val roomIdentity: RoomIdentityEntity,
                            private val giftInfo: GiftInfo,
                            private val sendTarget: Int,
                            private val count: Int,
                            private val useSilverCoin: Boolean,
                            private val drawnGiftData: String)
        : Observable.OnSubscribe<GiftSendResult> {


        override fun call(subscriber: Subscriber<in GiftSendResult>) {
            LiveLogger.info("赠送礼物",
                    "$roomIdentity,giftInfo:$giftInfo,sendTarget:$sendTarget,count:$count,isUseSilverCoin:$useSilverCoin,drawnGiftData:$drawnGiftData")
            MiniSockService.requestSock(1799,
                    GiftRequestBuilder.build(roomIdentity, giftInfo, 0, count,
                            useSilverCoin, drawnGiftData).toByteArray(),
                    GiftSendCallback(subscriber))
        }

        class GiftSendCallback(private val subscriber: Subscriber<in GiftSendResult>)
            : OnSendMessageListener() {

            override fun onError(errCode: Int) {
                val result = GiftSendResult()
                // Transport errors reach the subscriber through onNext as a result with error set,
                // not through onError. The error code travels as a string, paired with the fixed
                // code 1.
                result.error = ResultError(1, errCode.toString())
                subscriber.onNext(result)
            }

            override fun onSuccess(request: ByteArray) {
                val result = MinisockAvParser.parseGiftSendResult(request)
                subscriber.onNext(result)
            }

        }
    }

    /**
     * 预先加载直播间布局，并在主线程通知各业务类直播间已恢复
     */
    private suspend fun onStateChanged(isFirst: Boolean) {
        // The layout is inflated on the caller's dispatcher. The result is null when commonHelper
        // or its context is null.
        val liveRoomView = commonHelper?.context?.let {
            View.inflate(it, R.layout.activity_live_audience, null)
        }
        inflateBindingsFor()
        if (liveRoomView != null) {
            // The view check, the helper callbacks and the reset of isCreated all run on the main
            // thread.
            withContext(Dispatchers.Main) {
                // Helpers are told the room resumed only if the inflated view is showing.
                // Otherwise isCreated is still cleared.
                if (commonHelper?.isViewShowing(liveRoomView) == true) {
                    helpers.forEach {
                        it.onLiveRoomResumed(isFirst)
                    }
                }
                isCreated = false
            }
        } else {
            // When no view could be inflated, isCreated is cleared without switching thread or
            // notifying any helper.
            isCreated = false
        }
    }

    ///////////////////////////////调麦逻辑///////////////////////////////
    /**
     * 处理连麦申请的结果通知
     */
    private fun handleLinkApplyResultNty(commonSocketRsp: AvResultImpl) {
        // If no audience helper is set, the notification is dropped.
        linkAudienceHelper?.onInviteResultRsp(commonSocketRsp)
    }

    /**
     * 处理连麦邀请的结果通知
     */
    private fun handleLinkCallInviteResultNty(nty: LiveCallInviteResultNty) {
        linkAnchorHelper?.onCallInviteResult(nty)
    }

    /**
     * 处理连麦申请变更
     */
    private fun handleLinkCallerApplyChangedNty(nty: CallerApplyChangedNty) {
        linkAnchorHelper?.onCallerApplyChanged(nty)
    }

    /**
     * 处理连麦邀请回复
     */
    private fun handleLinkInviteRespondNty(inviteJoinNty: InviteJoinNty) {
        linkAudienceHelper?.onInviteJoinNotify(inviteJoinNty)
    }
}
