/*
 * Anchor-side link-mic logic built on LinkBaseBizHelper. It reacts to invite results, caller-list
 * changes and multi-link member changes, and it hangs up linked users. It registers on the event
 * bus at construction, so handleHungUpResult receives hang-up replies. pendingInviteNames holds
 * hang-ups still owed by uid. reconnectPendingInvites re-sends one for each entry whose stream is
 * gone, a successful reply from this page removes the entry, and room destruction clears the whole
 * map.
 */
package com.live.linkmic

import app.res.R
import base.common.utils.ObjectUtils
import base.common.utils.ResourceUtils
import base.net.minisock.handler.LiveSytaToHungUpCallHandler
import base.syncbox.model.live.linkmic.LiveCallInviteResultNty
import base.syncbox.model.live.linkmic.LiveCallerListNty
import base.syncbox.model.live.linkmic.LiveLinkMicStatus
import com.live.bottommenu.giftpanel.LiveAnchorGiftPanel
import com.live.event.LinkEvent
import com.live.service.LiveLinkState
import com.live.service.LiveRoomService
import com.live.service.arc.LinkAnchorProxy
import com.live.util.LiveLogger
import com.lanvalix.md.dialog.DialogHelper
import com.lanvalix.md.dialog.ToastUtils
import core.net.link.api.MedalLinkApi
import event.bus.annotation.EventSubscribe
import java.util.concurrent.ConcurrentHashMap

class LinkAnchorBizHelper(proxy: LinkAnchorProxy) : LinkBaseBizHelper<LinkAnchorProxy>(proxy) {

    init {
        registerBus()
    }

    /**
     * Maps a uid to a tag that reconnectPendingInvites uses both to look up the stream and as the
     * hang-up call's argument. This class only reads and removes entries.
     */
    val pendingInviteNames = ConcurrentHashMap<Long, String>()

    /**
     * 更新正在邀请的连麦用户状态（回复是否拒绝还是接受）
     */
    private fun updateInviteStatus(uid: Long, status: LiveLinkMicStatus?) {
        // A zero uid is ignored. A uid with no matching user still posts the update event with the
        // current linked list.
        if (ObjectUtils.isZero(uid)) return
        val user = getSytaToUsers()[uid]
        user?.updateStatus(status)
        LinkEvent.postWithUserIds(
            LinkEvent.LinkEventType.LINK_LINKED_INVITE_UPDATE,
            linkedUinList
        )
    }

    /**
     * 连麦成员变化：重新刷新礼物面板送礼目标连麦用户
     */
    override fun onMultiLinkUpdated() {
        super.onMultiLinkUpdated()
        val helper = LiveRoomService.commonHelper
        val giftPanel = helper?.giftPanel
        if (giftPanel is LiveAnchorGiftPanel) {
            // Stays false when there is no multiLinkInfo, which turns off gift sending on the
            // anchor bottom bar.
            var result = false
            multiLinkInfo?.let {
                result = giftPanel.handleMicLinkedMembersChanged(it.linkedMembers)
            }
            LiveRoomService.bottomBarAnchorHelper?.setAnchorBottomBarGiftSendActive(result)
        }
    }

    fun onCallInviteResult(resultNty: LiveCallInviteResultNty) {
        // Nothing happens unless the anchor link is ready, the audience uid is non-zero and that
        // uid is among the linked users.
        if (!LiveLinkState.isAnchorLinkReady()) return
        val audienceUin = resultNty.audienceUin
        if (ObjectUtils.isZero(audienceUin)) return
        val user = getSytaToUser(audienceUin)
        if (user != null) {
            // On agreement the user moves to LINKING status. On refusal the user is removed and a
            // toast names them, with the name taken from the user object fetched before removal.
            if (resultNty.isAgree()) {
                updateInviteStatus(
                    resultNty.audienceUin,
                    LiveLinkMicStatus.LINK_MIC_STATUS_LINKING
                )
            } else {
                removeLinkedInvite(audienceUin)
                val userName = user.name
                ToastUtils.showToastText(
                    ResourceUtils.getString(R.string.string_invite_join_refues, userName)
                )
            }
        }
    }

    /**
     * 连麦申请列表信息更新
     */
    fun onCallerListChanged(nty: LiveCallerListNty) {
        // The server's count goes straight to the bottom bar before listeners are told that the
        // caller list changed.
        LiveRoomService.bottomBarAnchorHelper?.updateLinkCallerCount(nty.count)
        LinkEvent.post(LinkEvent.LinkEventType.LINK_CALLER_LIST_CHANGED)
    }

    /**
     * 主播端：挂断所有连麦中的用户
     */
    fun hangUpAllSytaTo(hungUpReason: String) {
        LiveLogger.info("SytaTo", "hungUpAllSytaTo's reason is:$hungUpReason")
        // Only users in LINKING status get a hang-up; users in any other status are left alone.
        for (user in sytaToUserList) {
            if (user.status === LiveLinkMicStatus.LINK_MIC_STATUS_LINKING) {
                val profile = DialogHelper.createHungUpInfo(user.uid, user.linkId)
                handleHungUpLink(profile)
            }
        }
    }

    /**
     * 主播长连接重连后，挂断之前失败的连麦申请
     */
    fun reconnectPendingInvites() {
        // An entry whose stream info still exists is skipped. An entry stays in the map until
        // handleHungUpResult sees a successful reply for its uid, so a later reconnect retries any
        // hang-up that failed.
        for (entry in pendingInviteNames) {
            val socketTag = entry.value
            val user = LiveRoomService.getStreamInfo(socketTag)
            if (user == null) {
                LiveLogger.info(
                    "SytaTo",
                    "长连接重连，挂断之前失败的连麦申请:" + entry.key + "-" + entry.value
                )
                MedalLinkApi.hungUpCall(
                    LiveRoomService.pageTag,
                    LiveLinkState.roomSession,
                    entry.key,
                    entry.value,
                    false
                )
            }
        }
    }

    fun showInviteDialog(uid: Long, name: String?, avatar: String?) {
        val helper = LiveRoomService.commonHelper
        val activity = helper?.getActivity()
        // Without a live activity, the invite dialog is not shown.
        if (null != activity) {
            DialogHelper.showLinkInviteDialog(activity, uid, name, avatar)
        }
    }

    @EventSubscribe
    fun handleHungUpResult(result: LiveSytaToHungUpCallHandler.Result) {
        // Only replies sent from this page's tag with a true flag clear the pending entry for
        // result.uid.
        if (result.isSenderEqualTo(LiveRoomService.pageTag) && result.flag) {
            val reason = result.callHungupRsp.detail
            LiveLogger.info("SytaTo", "主播挂断连麦rsp:$reason")
            pendingInviteNames.remove(result.uid)
        }
    }

    override fun onLiveRoomDestroyed() {
        super.onLiveRoomDestroyed()
        pendingInviteNames.clear()
    }

}
