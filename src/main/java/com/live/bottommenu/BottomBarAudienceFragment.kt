/*
 * Shows audience-only bottom-bar behaviour on top of the base fragment, and acts only when the
 * current bar is the matching audience variant. Fast-gift results come in through an event
 * subscription and are filtered by pageTag. If the normal audience bar does not exist yet, the
 * result is stored as a Runnable, which initBottomBar replays once; otherwise initBottomBar asks
 * the bar to set up its fast-gift view itself. initBottomBar also starts the short-phrase
 * animator, which keeps code 1 only for the first show.
 */
package com.live.bottommenu

import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import app.res.IdRes2
import base.okhttp.api.secure.biz.handler.LiveRoomFastGiftHandler
import base.okhttp.api.secure.biz.service.ApiLiveService
import base.syncbox.model.live.game.isInGame
import base.syncbox.model.live.gift.GiftInfo
import com.live.bottommenu.bottombar.AudienceBottomBar
import com.live.bottommenu.bottombar.LiveRoomAudienceBottomBar
import com.live.bottommenu.bottombar.LiveRoomAudienceGameBottomBar
import com.live.common.ui.BaseRoomActivity
import com.live.service.LiveLinkState
import com.live.service.LiveRoomService
import com.live.service.arc.BottomBarAudienceProxy
import event.bus.annotation.EventSubscribe

class BottomBarAudienceFragment(@IdRes id: Int, activity: BaseRoomActivity) :
    BottomBarBaseFragment<BottomBarAudienceProxy, BottomBarAudienceBizHelper>(id, activity),
    BottomBarAudienceProxy {

    private var isFirstShowAudienceBar = true
    /**
     * Pending fast-gift update, captured when a result arrived while no normal audience bar was
     * present; initBottomBar runs it once and then clears it.
     */
    private var fastGiftResultRunnable: Runnable? = null

    /**
     * Assumes any current bar is an AudienceBottomBar, because the cast is unconditional; returns
     * false and skips the action when there is no bar.
     */
    private inline fun hasAudienceBottomBar(action: (AudienceBottomBar) -> Unit) =
        hasBottomBar {
            action(it as AudienceBottomBar)
        }

    /**
     * Returns true only after running the action on a bar that exists and is the game variant;
     * false means the action was skipped.
     */
    private fun isAudienceGameBar(action: (LiveRoomAudienceGameBottomBar) -> Unit): Boolean {
        val bar = liveRoomBottomBar
        return if (bar != null) {
            val audienceBar = bar as AudienceBottomBar
            if (audienceBar is LiveRoomAudienceGameBottomBar) {
                action(audienceBar)
                true
            } else false
        } else false
    }

    private fun isAudienceNormalBar(action: (LiveRoomAudienceBottomBar) -> Unit): Boolean {
        val bar = liveRoomBottomBar
        return if (bar != null) {
            val audienceBar = bar as AudienceBottomBar
            if (audienceBar is LiveRoomAudienceBottomBar) {
                action(audienceBar)
                true
            } else false
        } else false
    }

    /**
     * Null when no bar has been created or when the current bar has no task item.
     */
    override fun getTaskButtonView(): View? =
        liveRoomBottomBar?.findViewById(IdRes2.id_liveroom_bottombar_item_task)

    override fun initBottomBar() {
        super.initBottomBar()

        // Replaying the stored runnable instead of calling setupFastGiftViewStatus keeps a result
        // that arrived early from being lost; clearing it afterwards makes it run only once.
        isAudienceNormalBar {
            val runnable = fastGiftResultRunnable
            if (runnable != null) {
                runnable.run()
                fastGiftResultRunnable = null
            } else {
                it.setupFastGiftViewStatus()
            }
        }

        // Passes 1, which handleShortPhrasesAnimator turns into 3 on every call after the first:
        // the first init sends 1, a second init sends 3.
        handleShortPhrasesAnimator(1)
    }

    override fun updateGameHistoryButtonVisibility() {
        isAudienceGameBar {
            // The history button shows only in a game live whose presenterUid is not in game.
            it.showHistoryButton(LiveLinkState.isGameLive() && !LiveRoomService.presenterUid.isInGame())
        }
    }

    override fun handlePhraseEntryGuide(isShow: Boolean, guideText: String?) {
        isAudienceNormalBar {
            it.handlePhraseEntryGuide(isShow, guideText)
        }
    }

    fun handleShortPhrasesAnimator(actionCode: Int) {
        isAudienceNormalBar {
            var action = actionCode
            // Only the first show keeps action 1, any later one is passed on as 3
            if (action == 1) {
                // The flag is cleared only when a normal audience bar exists, because this block
                // runs inside isAudienceNormalBar.
                val firstTime = isFirstShowAudienceBar
                isFirstShowAudienceBar = false
                if (!firstTime) {
                    action = 3
                }
            }

            it.handleShortPhrasesAnimator(action)
        }
    }

    fun onCleanScreen(scale: Float) {
        hasAudienceBottomBar {
            // Alpha falls as scale grows: scale 0 gives alpha 1, scale 0.25 gives 0.75, and scale
            // 1 gives 0 and also dismisses the guide tips.
            it.setBottomBarAlpha(1 - scale)
            if (scale >= 1f) {
                it.dismissAllGuideTips()
            }
        }
    }

    fun getHeartGiftLocation() = liveRoomBottomBar?.getHeartGiftLocation()

    private fun onLiveRoomFastGiftLoadResult(liveGiftInfo: GiftInfo) {
        // Dropping any older pending runnable first means only the latest gift info can be
        // replayed.
        fastGiftResultRunnable = null

        isAudienceNormalBar {
            it.setFastLiveGiftInfo(liveGiftInfo)
        } otherwise {
            fastGiftResultRunnable = Runnable {
                isAudienceNormalBar {
                    it.setFastLiveGiftInfo(liveGiftInfo)
                }
            }
        }
    }

    @EventSubscribe
    fun onLiveRoomFastGiftHandlerResult(result: LiveRoomFastGiftHandler.Result) {
        // Results sent for other pages are ignored, and a result with null gift info leaves the
        // state unchanged.
        if (!result.isSenderEqualTo(pageTag)) {
            return
        }
        val liveGiftInfo = result.liveGiftInfo
        if (liveGiftInfo != null) {
            onLiveRoomFastGiftLoadResult(liveGiftInfo)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ApiLiveService.requestRoomInfo(pageTag)
    }

    override fun initBizHelper(): BottomBarAudienceBizHelper {
        // The cast assumes LiveRoomService builds an audience helper for this proxy.
        return LiveRoomService.createBottomBarHelper(this) as BottomBarAudienceBizHelper
    }
}
