/*
 * Sits between the presenter's live room and its PresenterProxy. Most calls are passed straight on
 * to the proxy, and a few are handled here. Frame rates from onFpsChanged are shown through the
 * proxy and kept in a sample list until five readings in a row fall below the target. Invites made
 * during a PK become a dialog or toast instead. Recruit and custom push requests are sent here,
 * and their results come back through the event-bus handlers below.
 */
package com.live.service.arc

import android.graphics.Color
import base.common.utils.ObjectUtils
import base.net.minisock.handler.LivePresenterCstmPushConfigHandler
import base.net.minisock.handler.LivePresenterCstmPushPublishHandler
import base.net.minisock.handler.LiveRecruitFamilyInviteHandler
import base.syncbox.model.live.RoomIdentityEntity
import base.syncbox.model.live.gift.LiveGiftEntity
import com.live.linkmic.model.LinkMicUser
import base.syncbox.model.live.room.RoomConfig
import base.sys.timer.PresenterCustomPushTipsTimerTask
import com.live.linkmic.dialog.SytaToSkinFragment
import com.live.msg.widget.MsgWidget
import com.live.service.LiveLinkState
import com.live.service.LiveRoomService
import com.live.service.sdk.LiveServiceInit
import com.live.util.GoodsUtils
import com.lanvalix.md.dialog.DialogHelper
import com.lanvalix.md.dialog.ToastUtils
import core.net.link.api.MedalLinkApi
import net.api.live.request.RecruitFamilyApi
import event.bus.annotation.EventSubscribe
import app.res.StringRes
import libx.android.common.app.AppForegroundUtils

class PresenterBizHelper(proxy: PresenterProxy) :
    BaseLiveBizHelperImpl<PresenterProxy>(proxy) {
    /**
     * Created on first use by showSytaToSkin and reused for each later call.
     */
    private var sytaToSkinFragment: SytaToSkinFragment? = null

    /**
     * Key of the latest recruit invite that passed the check in requestRecruitFamilyInvite; the
     * result handler clears its requesting state with it.
     */
    private var recruitKey = ""

    /**
     * Recent frame rates. Set to null once five low readings in a row are seen, which stops
     * further sampling.
     */
    private var fpsSamples: MutableList<Double>? = ArrayList()

    init {
        // Registers this helper on the event bus so the @EventSubscribe handlers below can receive
        // results.
        registerBus()
    }

    fun onResumeAction() {
        proxy.onResumeAction()
    }

    fun onPauseAction() {
        proxy.onPauseAction()
    }

    fun showSytaToSkin() {
        val sytaToSkinFragment = sytaToSkinFragment ?: SytaToSkinFragment().also {
            sytaToSkinFragment = it
        }
        // Without an activity the dialog is not shown, though the fragment is still kept.
        LiveRoomService.getCommonHelper()?.getActivity()?.apply {
            sytaToSkinFragment.showSkinDialog(this, LiveLinkState.getRoomIdentity())
        }
    }

    fun showRealTimeMakeUp() {
        LiveRoomService.getBottomBarAnchorHelper()?.run {
            this.realTimeMakeUpPanel?.show()
            this.dismissAllGuideTips()
        }
    }

    fun onStop() {
        proxy.onStop()
    }

    fun onPkAudienceUpdate() {
        proxy.onPkAudienceUpdate()
    }

    fun onResumeCheck() {
        proxy.onResumeCheck()
    }

    fun onRestore() {
        proxy.onRestore()
    }

    fun onSytaToUser(uin: Long) {
        proxy.onSytaToUser(uin)
    }

    fun onOpenPanel() {
        proxy.onOpenPanel()
    }

    fun onRefresh() {
        proxy.onRefresh()
    }

    /**
     * Only runs while the app is in the foreground and the stream frame rate is 15 or 25; any
     * other rate shows nothing.
     */
    fun onFpsChanged(fps: Double) {
        if (!AppForegroundUtils.isForeRunning("FuFpsInfo"))
            return

        // Lowest acceptable fps for the configured stream frame rate
        val targetFps =
            when (LiveServiceInit.getVideoFps()) {
                15 -> 13
                25 -> 20
                else -> return
            }

        proxy.showFpsInfo(
            true,
            fps.toInt(),
            if (fps < targetFps) Color.RED else Color.GREEN
        )

        // This local shadows the field, which is reassigned below.
        var fpsSamples = fpsSamples ?: return
        fpsSamples.add(fps)
        if (fpsSamples.size < 5)
            return

        // Count the trailing samples below the target and find the last one that reached it
        var count = 0
        // Stays 0 when no sample reached the target. That only happens with five or more low
        // samples, so the first branch below handles it.
        var lastIndex = 0
        for (i in (fpsSamples.indices).reversed()) {
            if (fpsSamples[i] < targetFps)
                count++
            else {
                lastIndex = i
                break
            }
        }
        when {
            // Example at target 13: samples 14, 10, 9, 12, 11 give count 4 and all five are kept.
            // One more reading of 8 makes count 5, so the info is hidden and sampling stops.
            count >= 5 -> {
                proxy.showFpsInfo(false, 0, 0)
                this.fpsSamples = null
            }
            // The newest sample reached the target, so no low streak remains and the list starts
            // over.
            lastIndex == fpsSamples.size - 1 -> {
                fpsSamples.clear()
            }
            else -> {
                // Keeps the last sample that reached the target plus the low ones after it. For
                // example, 10, 14, 9, 8, 12 at target 13 becomes 14, 9, 8, 12.
                this.fpsSamples = fpsSamples.subList(lastIndex, fpsSamples.size)
            }
        }
    }

    fun setMuted(isMuted: Boolean) {
        proxy.setMuted(isMuted)
    }

    fun refreshAudience() = proxy.refreshAudience()

    fun showLinkInvite(uin: Long, nick: String?, avatar: String?) {
        // During a PK no link invite is sent, and inviteAudience tells the presenter why instead.
        if (LiveLinkState.isPking()) {
            inviteAudience()
        } else LiveRoomService.getLinkAnchorHelper()?.run {
            showInviteDialog(uin, nick, avatar)
        }
    }

    fun inviteMedal(target: Any?, entity: RoomIdentityEntity?, medal: LinkMicUser?) {
        if (LiveLinkState.isPking()) {
            inviteAudience()
        } else MedalLinkApi.inviteSytaTo(target, entity, medal, true)
    }

    private fun inviteAudience() {
        // Nothing is shown when there is no PK helper.
        LiveRoomService.getPkAnchorHelper()?.apply {
            if (isPunishing()) {
                LiveRoomService.getCommonHelper()?.getActivity()?.let { DialogHelper.showPkPunishDialog(it) }
            } else {
                ToastUtils.showToast(StringRes.string_invite_audience_when_pking)
            }
        }
    }

    fun onLiveEnd() {
        proxy.onLiveEnd()
    }

    fun showNotice(noticeText: String) {
        proxy.showNotice(noticeText)
    }

    fun onLeave() {
        proxy.onLeave()
    }

    fun onLinkDisconnect() = proxy.onLinkDisconnect()

    fun onRoomClosed() = proxy.onRoomClosed()

    @EventSubscribe
    fun onCustomPushHandlerResult(result: LivePresenterCstmPushPublishHandler.Result) {
        // Only results of requests sent through this helper's apiSender are handled.
        if (!result.isSenderEqualTo(apiSender))
            return
        // When the flag is set but the head is not a success, nothing is shown.
        if (result.flag) {
            if (ObjectUtils.isNotNull(result.rspHeadEntity)) {
                result.rspHeadEntity.apply {
                    if (isSuccess()) {
                        if (GoodsUtils.shouldShowPushTips(true))
                            PresenterCustomPushTipsTimerTask.restart()
                        ToastUtils.showToast(StringRes.string_success)
                    }
                }
            }
        } else ToastUtils.showToast(StringRes.common_error)
    }

    fun sendRecruitInvite(content: String?) {
        LiveLinkState.getRoomIdentity().run {
            // return@run leaves the run block, which is the whole body, so nothing is sent without
            // a room identity or content.
            if (!ObjectUtils.isNotNull(this) || ObjectUtils.isEmpty(content))
                return@run
            RecruitFamilyApi.sendRecruitContent(apiSender, this, content)
        }
    }

    fun requestRecruitFamilyInvite(familyId: Long) {
        // Only familyId 0 goes through the requesting check and records recruitKey; any other id
        // is sent directly.
        if (familyId == 0L) {
            val key = "recruitHouseFamilyInvite:$familyId"
            if (isRequestingOrSend(key)) {
                ToastUtils.showToast(StringRes.string_recruit_family_join_error)
                return
            }
            recruitKey = key
        }
        RecruitFamilyApi.inviteFamily(LiveRoomService.getPageTag(), LiveLinkState.getRoomIdentity(), familyId)
    }

    @EventSubscribe
    fun handleRecruitHouseFamilyInviteResult(result: LiveRecruitFamilyInviteHandler.Result) {
        // A result that fails either the sender check or the flag goes to the else branch.
        if (result.isSenderEqualTo(LiveRoomService.getPageTag()) && result.flag) {
            ToastUtils.showToast(StringRes.string_invited_success)
            if (result.isInviteAll) {
                // After a successful invite-all result, the key's requesting state is cleared only
                // after 60 000 ms. After a failure it is cleared at once.
                LiveRoomService.getCommonHelper()?.handler?.postDelayed({
                    setRequesting(recruitKey, false)
                }, 60 * 1000)
            }
        } else {
            if (result.isInviteAll) {
                setRequesting(recruitKey, false)
            }
        }
    }

    fun onRoomConfigChanged(config: RoomConfig) = proxy.onRoomConfigChanged(config)

    fun onGiftReceived(liveGiftEntity: LiveGiftEntity) {
        proxy.sendGiftEntity(liveGiftEntity)
    }

    val msgWidget: MsgWidget
        get() = proxy.getMsgWidget()

    // The toolbox's presenter actions: the presenter's screen does them
    fun switchCamera() = proxy.switchCamera()
    fun toggleMute() = proxy.toggleMute()
    fun toggleFilter() = proxy.toggleFilter()
    fun togglePresenterMode() = proxy.togglePresenterMode()
    fun toggleLight() = proxy.toggleLight()
    fun showStickers() = proxy.showStickers()
    fun toggleGrid() = proxy.toggleGrid()
    fun toggleSpeed() = proxy.toggleSpeed()
    fun toggleTimer() = proxy.toggleTimer()
    fun toggleHdr() = proxy.toggleHdr()
    fun toggleAutoFocus() = proxy.toggleAutoFocus()
    fun toggleFocus() = proxy.toggleFocus()
    fun toggleExposure() = proxy.toggleExposure()
    fun toggleZoom() = proxy.toggleZoom()

    fun applyCstmPushConfig(config: LivePresenterCstmPushConfigHandler.CstmPushConfig) = proxy.applyCstmPushConfig(config)
}
