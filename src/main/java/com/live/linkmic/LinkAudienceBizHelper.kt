/*
 * Viewer-side link-mic logic built on LinkBaseBizHelper, covering the anchor's invite, the
 * viewer's answer, joining the link and leaving it. onInviteJoinNotify checks the room and whether
 * publishing is possible before updating the proxy, and respondLinkInvite sends the viewer's
 * answer. The server's reply reaches onSytaToRespondInviteCallResult through the bus registered in
 * init and leads to either the game link helper or joinSytaTo, which adds the viewer, attaches the
 * preview and enables publishing. stopSytaTo reverses this. LiveLinkState carries the room
 * session, link id and linking flag that these steps check and set.
 */
package com.live.linkmic

import android.text.TextUtils
import app.res.R
import base.net.minisock.handler.LiveSytaToRespondInviteHandler
import base.okhttp.api.secure.ApiErrorHandler
import base.syncbox.model.live.linkmic.InviteJoinNty
import base.syncbox.model.live.linkmic.LiveLinkMicStatus
import base.syncbox.model.live.linkmic.MicCameraStatus
import com.live.bottommenu.giftpanel.LiveAudienceGiftPanel
import com.live.event.LinkEvent
import com.live.linkmic.model.LinkMicUser
import com.live.msg.LiveMsgHelper
import com.live.service.LiveLinkState
import com.live.service.LiveRoomService
import com.live.service.arc.LinkAudienceProxy
import com.live.util.LiveLogger
import com.lanvalix.data.user.model.Title
import com.lanvalix.md.dialog.ToastUtils
import com.lanvalix.biz.user.profile.ProfileSourceHelper
import com.lanvalix.core.user.store.CurrentUserProvider
import core.net.link.api.MedalLinkApi
import core.net.minisock.result.AvResultImpl
import event.bus.annotation.EventSubscribe
import libx.android.common.JsonBuilder

class LinkAudienceBizHelper(proxy: LinkAudienceProxy) :
    LinkBaseBizHelper<LinkAudienceProxy>(proxy) {

    init {
        registerBus()
    }

    /**
     * 观众加入连麦处理
     */
    private fun joinSytaTo(linkId: String, index: Int) {
        // The viewer's own entry is built from the current profile; without a current user, name
        // and avatar are null and the title code falls back to Civilians.
        val uid = ProfileSourceHelper.currentUid()
        val currentUser = CurrentUserProvider.getCurrentUser()
        val name = currentUser?.displayName
        val avatar = currentUser?.avatar
        val user = LinkMicUser(uid, name, avatar, linkId)
        user.setSelf(true)
        val title = currentUser?.nobleTitle
        user.setTitleCode((title ?: Title.Civilians).code)
        user.updateStatus(LiveLinkMicStatus.LINK_MIC_STATUS_LINKING)
        // 加入连麦成员
        addLinkedUser(ProfileSourceHelper.currentUid(), user)
        // Everything below depends on getting a link view, including setting the linking flag that
        // stopSytaTo checks.
        val linkView = getOrCreateLinkView(user.uid, index)
        if (null != linkView) {
            linkView.setSytaToEntity(user, false)
            val surfaceView = linkView.videoView
            LiveRoomService.streamManager?.applyLinkOpened(isLinkOpened())
            LiveRoomService.streamManager?.setPreviewView(surfaceView)
            LiveRoomService.streamManager?.enablePublish(true)
            // 显示连麦倒计时
            val builder = JsonBuilder()
            builder.append("number", index)
            linkView.showLiveCountDown(linkId, builder.toString())
            // 改变连麦中状态
            LiveLinkState.updateLinkId(linkId)
            LiveLinkState.updateAudienceLinking(true)
        }
    }

    override fun onSytaToEntityUpdated(sytaToEntity: LinkMicUser) {
        super.onSytaToEntityUpdated(sytaToEntity)
        val helper = LiveRoomService.commonHelper
        val liveGiftPanel = helper?.giftPanel
        // The panel is reopened with this entity only when a panel exists, an activity is present
        // and the panel is an audience panel; otherwise nothing happens.
        if (null != liveGiftPanel) {
            LiveRoomService.commonHelper?.getActivity()?.let {
                (liveGiftPanel as? LiveAudienceGiftPanel)?.show(
                    it, 1, sytaToEntity
                )
            }
        }
    }

    /**
     * 观众推流
     */
    fun publishStream() {
        LiveRoomService.streamManager?.startPublish(
            LiveRoomService.commonHelper?.getLiveTextureView(),
            linkViews
        )
    }


    /**
     * 更新代理的连麦状态
     */
    fun updateProxyState(isMicEnabled: Boolean, isLinked: Boolean) {
        getProxy().onLinkStateUpdate(isMicEnabled, isLinked)
    }

    /**
     * 处理连麦请求的结果
     */
    fun onInviteResultRsp(commonSocketRsp: AvResultImpl) {
        // Ignored unless the audience link is ready. Whatever the outcome, the publish state is
        // reset and the caller-list event is posted first.
        if (!LiveLinkState.isAudienceLinkReady()) return
        LiveRoomService.streamManager?.resetPublishState()
        LinkEvent.post(LinkEvent.LinkEventType.LINK_CALLER_LIST_CHANGED)
        // Success answers the invite with accept and isRequest both true. errorCode 1 shows the
        // time-out toast, and any other failure shows the refused toast.
        if (commonSocketRsp.isSuccess()) {
            MedalLinkApi.respondInvite(
                LiveRoomService.pageTag,
                LiveLinkState.roomSession,
                true,
                true
            )
        } else {
            // 是否超时
            if (1 == commonSocketRsp.errorCode) {
                ToastUtils.showToast(R.string.live_link_mic_audience_time_out)
            } else {
                ToastUtils.showToast(R.string.live_link_mic_audience_refuse)
            }
        }
    }

    /**
     * 收到连麦邀请通知
     */
    fun onInviteJoinNotify(inviteJoinNty: InviteJoinNty) {
        if (!LiveLinkState.isSameRoom(inviteJoinNty.roomSession)) return
        // A null stream manager counts as unable to publish: the proxy is told, and the proxy link
        // state is left unchanged.
        if (LiveRoomService.streamManager?.canPublish() != true) {
             getProxy().onPublishUnavailable()
            return
        }
        updateProxyState(true, true)
    }

    /**
     * 观众挂断连麦
     */
    fun stopSytaTo(from: String) {
        LiveLogger.debug("观众端处理停止推流逻辑:from=" + from + ";audienceLinking:" + LiveLinkState.isAudienceLinking())
        // A call when the viewer is not linking does nothing, so a repeated stop only logs.
        if (!LiveLinkState.isAudienceLinking()) return
        val uid = ProfileSourceHelper.currentUid()
        // 移除连麦view
        if (LiveLinkState.isGameRoom()) {
            LiveRoomService.gameLinkHelper?.removeGameLinkUser(uid)
        } else {
            removeMultiLinkView(uid)
        }
        // Publishing stops before the preview, and the manager is released only after both.
        LiveRoomService.streamManager?.run {
            stopPublish()
            stopPreview()
            release()
        }
        // 移除连麦用户
        removeLinkedInvite(uid)
        // 更新状态
        LiveLinkState.updateAudienceLinking(false)
    }

    fun toggleCamera(closeCamera: Boolean) {
        // The new status goes to the server and also to the room as a camera message, so other
        // clients see the change.
        val status =
            if (closeCamera) MicCameraStatus.CloseCamera else MicCameraStatus.OpenCamera
        MedalLinkApi.updateMicCameraStatus(
            LiveRoomService.pageTag,
            "多人连麦连麦者自己操作自己",
            LiveLinkState.roomSession,
            ProfileSourceHelper.currentUid(),
            status
        )
        val currentMsg = LiveMsgHelper.builder().buildCameraMsg(
            LiveLinkState.roomIdentity, closeCamera
        )
        LiveRoomService.sendLiveMsg(currentMsg)
    }

    fun notifyLinkEnd() {
        getProxy().onLinkEnd()
    }

    /**
     * The viewer's answer to the anchor's invite (isRequest: to the viewer's own request); the
     * server's answer comes back as LiveSytaToRespondInviteHandler.Result.
     */
    fun respondLinkInvite(accept: Boolean, isRequest: Boolean) {
        MedalLinkApi.respondInvite(LiveRoomService.pageTag, LiveLinkState.roomSession, accept, isRequest)
    }

    @EventSubscribe
    fun onSytaToRespondInviteCallResult(result: LiveSytaToRespondInviteHandler.Result) {
        // Replies sent from another page's tag are ignored.
        if (!result.isSenderEqualTo(LiveRoomService.pageTag)) return
        val respondInviteResultRsp = result.respondInviteResultRsp
        LiveLogger.info(
            "SytaTo",
            "观众回应连麦邀请操作：isRequest=" + result.isRequest + ",rsp=" + respondInviteResultRsp
        )
        // A false flag or a missing rspHead shows a generic error toast. A reply that did not
        // agree returns silently.
        if (result.flag && respondInviteResultRsp?.rspHead != null) {
            if (!respondInviteResultRsp.agreed) return
            val ack = respondInviteResultRsp.rspHead
            // Success also needs a non-empty linkId; any other case passes the ack code to
            // ApiErrorHandler.
            if (ack.isSuccess() && !TextUtils.isEmpty(respondInviteResultRsp.linkId)) {
                LinkEvent.post(LinkEvent.LinkEventType.LINK_LIST_CLOSE_EVENT)
                // The agree toast appears only when answering the anchor's invite, not the
                // viewer's own request.
                if (!result.isRequest) {
                    ToastUtils.showToast(R.string.string_invite_respond_agree)
                }
                // 游戏房间与音视频连麦为不同流程
                if (LiveLinkState.isGameRoom()) {
                    LiveRoomService.gameLinkHelper?.startGameLink(
                        respondInviteResultRsp.linkId,
                        respondInviteResultRsp.index
                    )
                } else {
                    joinSytaTo(
                        respondInviteResultRsp.linkId,
                        respondInviteResultRsp.index
                    )
                }
            } else {
                ApiErrorHandler.handleError(ack.code)
            }
        } else {
            ToastUtils.showToast(R.string.common_error)
        }
    }

}
