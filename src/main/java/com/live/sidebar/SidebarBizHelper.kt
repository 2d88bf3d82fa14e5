/*
 * Handles the sidebar's business side and registers on the event bus when created. It turns action
 * codes from the sidebar into calls on the live room's common and audience helpers. It also
 * requests the anchor notice, at most once while a request is pending. A matching result clears
 * the pending flag and pushes a non-empty notice back through the proxy as the new description.
 */
package com.live.sidebar

import android.text.TextUtils
import base.net.minisock.handler.LiveRoomAnchorNoticeHandler
import base.sys.share.model.ShareSource
import base.sys.stat.utils.live.LiveStatUtils
import com.live.service.LiveLinkState
import com.live.service.LiveRoomService
import com.live.service.arc.BaseLiveBizHelperImpl
import com.live.service.arc.SidebarProxy
import event.bus.annotation.EventSubscribe
import live.net.api.PageStatReporter

class SidebarBizHelper(proxy: SidebarProxy) : BaseLiveBizHelperImpl<SidebarProxy>(proxy) {

    var requested = false

    init {
        registerBus()
    }

    /**
     * @param action 侧边栏点击项，取值见 LiveRoomSidebar.onClick
     */
    fun performAction(action: Int) {
        // Both helpers must exist. If either is null, nothing happens, not even the stat event.
        val commonHelper = LiveRoomService.getCommonHelper() ?: return
        val audienceHelper = LiveRoomService.getAudienceHelper() ?: return

        // Codes 1, 2, 3, 5, 6 and 7 log a stat event before acting, and 8 and 9 act without one.
        // Code 0 and any other code match no branch.
        when (action) {
            1 -> {
                LiveStatUtils.onEvent("k_sidebar_click_capturescreen")
                commonHelper.setSpeakerOn(false)
            }
            2 -> {
                LiveStatUtils.onEvent("k_sidebar_click_smallwindow")
                audienceHelper.pause()
            }
            5 -> {
                LiveStatUtils.onEvent("k_sidebar_click_audiomode")
                audienceHelper.refreshPage()
            }
            7 -> {
                LiveStatUtils.onEvent("k_sidebar_click_share")
                commonHelper.shareLive(ShareSource.LIVE_SHARE_ROOM_SLIDER)
            }
            3 -> {
                LiveStatUtils.onEvent("k_sidebar_click_dailytask")
                commonHelper.showDailyTask(1)
            }
            6 -> {
                LiveStatUtils.onEvent("k_sidebar_click_capturevideo")
                commonHelper.setSpeakerOn(true)
            }
            8 -> commonHelper.showLiveEndDialog()
            9 -> commonHelper.clearUi()
        }
    }

    /**
     * 以当前房间身份发起请求，返回前不重复请求
     */
    fun requestRoomIdentity() {
        // requested stays true only when the request call returned true, so a send that returns
        // false allows an immediate retry.
        if (requested) {
            return
        }
        val entity = LiveLinkState.getRoomIdentity()
        val result = PageStatReporter.requestAnchorNotice(apiSender, entity)
        requested = result
    }

    /**
     * 处理主播公告返回
     */
    @Suppress("unused")
    @EventSubscribe
    fun onLiveRoomAnchorNoticeHandlerResult(result: LiveRoomAnchorNoticeHandler.Result) {
        // Results from another sender, or for a room other than the current one, are ignored and
        // leave requested set.
        if (result.isSenderEqualTo(apiSender) && LiveLinkState.getRoomId() == result.roomId) {
            requested = false
            if (result.flag && !TextUtils.isEmpty(result.anchorNotice)) {
                val announcement = result.anchorNotice
                proxy.updateDesc(announcement)
                LiveLinkState.setAnchorNotice(announcement)
            }
        }
    }
}
