/*
 * Audience-side biz helper: phrase guide requests are forwarded to the proxy, and a successful
 * room entry runs the base handling first, then may show the game guide on the task button and
 * refreshes the game-history button. Gift and recharge actions go through LiveRoomService helpers
 * and do nothing when a helper or activity is missing.
 */
package com.live.bottommenu

import base.syncbox.model.live.LiveEnterRoomRsp
import base.sys.stat.utils.live.LiveStatEvent
import base.sys.utils.PrefUtils
import com.live.fgrecharge.FirstlyRechargingGiftsDialog
import com.live.service.LiveLinkState
import com.live.service.LiveRoomService
import com.live.service.arc.BottomBarAudienceProxy
import com.lanvalix.md.dialog.extend.LiveGameGuideDialog

class BottomBarAudienceBizHelper(proxy: BottomBarAudienceProxy) :BottomBarBaseBizHelper<BottomBarAudienceProxy>(proxy) {

    fun handlePhraseEntryGuide(playMessage: Boolean, text: String?) {
        proxy.handlePhraseEntryGuide(playMessage, text)
    }

    override fun onEnterLiveRoomSuccess(isClearRoom: Boolean, enterRoomRsp: LiveEnterRoomRsp) {
        super.onEnterLiveRoomSuccess(isClearRoom, enterRoomRsp)

        // The guide needs both the game login state and the pref tag allowing the tip; a missing
        // task button view or activity skips it silently.
        if (LiveLinkState.isLoginGameSytaTo() && PrefUtils.canShowTip("TAG_LIVE_GAME_GUIDE")) {
            proxy.taskButtonView?.let { view ->
                LiveRoomService.getCommonHelper()?.getActivity()?.let {
                    LiveGameGuideDialog.showGuide(it, view)
                }
            }
        }

        // Runs on every successful entry, whether or not the guide was shown.
        proxy.updateGameHistoryButtonVisibility()
    }

    fun sendHeartGift() {
        LiveRoomService.getHeartGiftHelper()?.onHeartGiftClicked()
    }

    fun showFirstlyRechargingGiftsDialog() {
        LiveRoomService.getCommonHelper()?.getActivity()?.let {
            FirstlyRechargingGiftsDialog.showWithCount(it, LiveStatEvent.LIVE_ROOM)
        }
    }
}
