/*
 * Serves the anchor's bottom bar by forwarding most calls straight to AnchorBizProxy. Its two
 * rules of its own are to refuse PK while a link is active and to show the new-PK guide tip on a
 * first room entry when needShowPkNewTip is set.
 */
package com.live.bottommenu

import base.syncbox.model.live.LiveEnterRoomRsp
import com.live.bottommenu.beauty.BeautyPanelNew
import com.live.bottommenu.beauty.BeautyPanelOld
import com.live.service.LiveLinkState
import com.live.service.LiveRoomService
import com.live.service.arc.AnchorBizProxy
import com.lanvalix.md.dialog.ToastUtils
import res.strings.StringRes

class BottomBarAnchorBizHelper(proxy: AnchorBizProxy) : BottomBarBaseBizHelper<AnchorBizProxy>(proxy) {

    /**
     * Not cached: each read asks the proxy again and may yield null when the panel doesn't exist.
     */
    val realTimeMakeUpPanel: RealTimeMakeUpPanel?
        get() = proxy.getPanel(RealTimeMakeUpPanel::class.java, null)

    val beautyPanel: BeautyPanelNew?
        get() = proxy.getPanel(BeautyPanelNew::class.java, null)

    val beautyPanelOld: BeautyPanelOld?
        get() = proxy.getPanel(BeautyPanelOld::class.java, null)

    /**
     * Read only in onEnterLiveRoomSuccess, so it must be set before a non-restart entry to take
     * effect.
     */
    var needShowPkNewTip: Boolean = false

    fun showAnchorToolbox(gameVisible: Boolean) {
        proxy.showAnchorToolbox(gameVisible)
    }

    fun showMakeUpCollection() {
        proxy.showMakeUpCollection()
    }

    fun hideToolbox() {
        proxy.hideToolbox()
    }

    fun hideRealTimeMakeUpPanel() {
        // Does nothing when the panel is absent.
        realTimeMakeUpPanel?.hide()
    }

    fun onBottomBarPkClick() {
        // While linking, the PK request is refused with a toast; otherwise a null pkAnchorHelper
        // makes the click a no-op.
        if (LiveLinkState.isLinking()) {
            ToastUtils.show(StringRes.string_request_pk_when_linking)
            return
        }
        LiveRoomService.pkAnchorHelper?.checkPkStateAndReport()
    }

    fun updateItemsWhenObsChanged() {
        proxy.updateItemsWhenObsChanged()
    }

    override fun onEnterLiveRoomSuccess(restart: Boolean, enterRoomRsp: LiveEnterRoomRsp) {
        super.onEnterLiveRoomSuccess(restart, enterRoomRsp)
        // Restarts skip the tip. The flag is not cleared here, so each later non-restart entry
        // shows it again.
        if (!restart && needShowPkNewTip) {
            showGuideTips("TAG_LIVE_NEW_PK_TIP")
        }
    }

    fun updateLinkCallerCount(newCount: Int) {
        proxy.updateLinkCallerCount(newCount)
    }

    fun onDailyTaskUpdate() {
        proxy.onDailyTaskUpdate()
    }

    fun updateRandomPkWaitingButton(visible: Boolean) {
        proxy.updateRandomPkWaitingButton(visible)
    }

    fun setAnchorBottomBarGiftSendActive(active: Boolean) {
        proxy.setAnchorBottomBarGiftSendActive(active)
    }

    fun showFaceMaskButton(showNow: Boolean) {
        proxy.showFaceMaskButton(showNow)
    }
}
