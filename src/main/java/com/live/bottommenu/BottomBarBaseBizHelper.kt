/*
 * Forwards bottom-bar actions to the proxy and opens room dialogs through LiveRoomService. After a
 * successful room entry it builds the bar through the proxy first and only then syncs the link
 * item, so the link state is applied to the bar that was just chosen. The dialog helpers return
 * silently when the common helper, its activity or its fragment manager is missing.
 */
package com.live.bottommenu

import base.syncbox.model.live.LiveEnterRoomRsp
import base.syncbox.model.live.room.RoomEntityUtils
import com.live.game.ui.LiveGameRankFragment
import com.live.service.LiveLinkState
import com.live.service.LiveRoomService
import com.live.service.arc.BaseLiveBizHelperImpl
import com.live.service.arc.BottomBarProxy
import com.lanvalix.md.dialog.DialogHelper

abstract class BottomBarBaseBizHelper<T : BottomBarProxy>(proxy: T) :
    BaseLiveBizHelperImpl<T>(proxy) {

    private fun initBottomBar() {
        proxy.initBottomBar()
    }

    fun dismissAllGuideTips() {
        proxy.dismissAllGuideTips()
    }

    fun showGuideTips(tipsKey: String) {
        proxy.showGuideTips(tipsKey)
    }

    fun onBottomBarMicClick(isLinkPanelShown: Boolean) {
        // Does nothing when no link helper is available.
        LiveRoomService.getLinkBaseHelper()?.showSytaToUsersDialog(isLinkPanelShown)
    }

    override fun onEnterLiveRoomSuccess(isRestart: Boolean, enterRoomRsp: LiveEnterRoomRsp) {
        super.onEnterLiveRoomSuccess(isRestart, enterRoomRsp)

        // Runs on every success, restarts included, so the bar type is chosen again from the
        // current role and game state.
        initBottomBar()
        proxy.updateLinkItem(LiveLinkState.isLinked())
    }

    fun showGameRule() {
        val commonHelper = LiveRoomService.commonHelper ?: return
        val activity = commonHelper.getActivity() ?: return
        // The null argument is passed as is, and the wrapped room entity comes from LiveLinkState
        // at the moment of the call.
        DialogHelper.showGameRuleDialog(activity, RoomEntityUtils.wrap(LiveLinkState.getRoomEntity()), null)
    }

    fun showGameRankList() {
        val commonHelper = LiveRoomService.commonHelper ?: return
        val fragmentManager = commonHelper.fragmentManager ?: return
        val gameRankDialog = LiveGameRankFragment()
        // Live id and room value are read when the dialog is created; later room changes do not
        // update an open dialog.
        gameRankDialog.setLiveInfo(
            LiveLinkState.getLiveId(),
            RoomEntityUtils.wrap(LiveLinkState.getRoomEntity()).value
        )
        gameRankDialog.show(fragmentManager, "LiveGameRank")
    }

    fun showInputPanel(isLinkPanelShown: Boolean, isGiftPanelShown: Boolean) {
        // Comments are enabled only while neither the link panel nor the gift panel is shown.
        LiveRoomService.commonHelper?.showInputPanel(!isLinkPanelShown && !isGiftPanelShown)
    }

    fun showGiftPanel() {
        // Tips are dismissed even when commonHelper is null; only the fullscreen request depends
        // on it.
        dismissAllGuideTips()
        LiveRoomService.commonHelper?.setFullscreen(true)
    }
}
