/*
 * Gives the live room's other helpers one place for room-wide UI and message work, mostly by
 * forwarding to the ToolboxProxy it wraps. Its own logic routes server option messages by type to
 * helpers held in LiveRoomService and feeds recent room history into the message stream. It also
 * turns packetRttMap into loss and round-trip figures and keeps a single level-up tip and a single
 * daily-task fragment. It joins the event bus in init, and the @EventSubscribe methods then
 * receive events. On entering a new room it requests the last messages, and the answer arrives
 * through handleOnReqLastMsgEvent.
 */
package com.live.service.arc

import android.content.Context
import android.os.Handler
import android.view.TextureView
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import api.live.msg.request.LastMsgRequester
import app.R
import base.net.minisock.handler.LiveRoomLastMsgHandler
import base.syncbox.model.live.LiveEnterRoomRsp
import base.syncbox.model.live.gift.GiftDetail
import base.syncbox.model.live.gift.GiftInfo
import base.syncbox.model.live.gift.LiveGiftEntity
import base.syncbox.model.live.msg.LiveMsgBody
import base.syncbox.model.live.msg.LiveMsgEntity
import base.syncbox.model.live.msg.LiveTextMsgEntity
import base.syncbox.model.live.opt.GameLiveOption
import base.syncbox.model.live.opt.TopPanelLiveOption
import base.syncbox.model.live.room.LiveRoomActivityModel
import base.syncbox.packet.notify.NewMedalLiveEvent
import base.sys.share.model.ShareSource
import base.sys.stat.bigdata.ProfileSourceType
import base.widget.activity.BaseActivity

import com.live.bottommenu.giftpanel.AbsLiveGiftPanel
import base.net.minisock.convert.LiveUserInfo
import com.live.common.ui.LiveRoomDailyTaskFragment
import com.live.common.ui.tips.LevelUpTips
import com.live.common.widget.LiveCarJoinAnimationView
import com.live.inputpanel.LiveInputPanel
import com.live.guardian.GuardUpdateEvent
import com.live.medal.ui.dialog.GetMedalForLiveDialog
import com.live.msg.LiveMsgFactory
import com.live.service.LiveLinkState
import com.live.service.LiveRoomService
import com.live.service.zego.LiveTextureView
import com.live.util.LiveLogger
import com.live.util.LiveUtils
import com.lanvalix.biz.user.profile.ProfileSourceHelper
import com.lanvalix.md.dialog.ToastUtils
import com.lanvalix.model.protobuf.PbLiveBroadcast
import event.bus.annotation.EventSubscribe

import java.util.concurrent.ConcurrentHashMap

class CommonBizHelper(proxy: ToolboxProxy) : BaseLiveBizHelperImpl<ToolboxProxy>(proxy) {
    init {
        registerBus()
    }

    /**
     * getNetworkStats reads and empties this map. An entry whose value is not below its key counts
     * as received, with a round trip of value minus key; any other entry counts as lost. Being a
     * ConcurrentHashMap, its iterator tolerates puts during that drain. The anchor's map is
     * cleared when the room is destroyed, and a viewer's map on reset.
     */
    val packetRttMap = ConcurrentHashMap<Long, Long>()

    /**
     * At most one tip is held; showLevelUpTips dismisses the old tip before creating a new one.
     */
    private var levelUpTips: LevelUpTips? = null

    fun openActivityUrl(
            waterMelonBox: Int,
            waterMelonBoxCheckSum: String?,
            phpJumpUrl: LiveRoomActivityModel.UrlType?
    ) {
        proxy.openActivityUrl(waterMelonBox, waterMelonBoxCheckSum, phpJumpUrl)
    }


    /**
     * Routes by msg.type. Types 1 and 3 go to the gift helper, and type 2 passes the top panel
     * option, which may be null if the body holds none. Type 3000 passes the game option only when
     * one is found. A null message or any other type is dropped, and a helper missing from
     * LiveRoomService turns its case into a no-op.
     */
    fun dispatchLiveMsg(msg: LiveMsgBody?) {
        msg ?: return
        when (msg.type) {
            1 -> {
                LiveRoomService.liveGiftHelper?.handleGiftEffectMsg(msg)
            }

            3 -> {
                LiveRoomService.liveGiftHelper?.showRaisingFlag(msg)
            }

            2 -> {
                LiveRoomService.topPanelHelper?.applyOptSwitch(msg.findEntity(TopPanelLiveOption::class.java))
            }

            3000 -> {
                msg.findEntity(GameLiveOption::class.java)?.let { LiveRoomService.gameLinkHelper?.applyLiveOption(it) }
            }
        }
    }

    fun showLiveMsg(liveMsgEntity: LiveMsgEntity) {
        // Does nothing outside a live room. Otherwise it posts a message built from the room id,
        // sender and send time, and shows a toast when the sender is the current user. When the
        // content is a gift, its title goes to the PK helper if one exists.
        if (!LiveLinkState.isInLiveRoom()) return

        LiveRoomService.msgHelper?.sendMsgToProxy(
                LiveMsgFactory.get().createLiveMsg(
                        LiveLinkState.roomId,
                        liveMsgEntity.senderUid, liveMsgEntity.status.time), true)

        if (liveMsgEntity.senderUid == ProfileSourceHelper.currentUid()) {
            ToastUtils.show(R.string.string_pk_first_gift_send_success)
        }

        val content = liveMsgEntity.content
        if (content is LiveGiftEntity) {
            LiveRoomService.getPkBaseHelper()?.showPkTitle(content.title)
        }
    }

    fun sendLiveMsg(liveMsgEntity: LiveMsgEntity?) {
        proxy.sendLiveMsg(liveMsgEntity)
    }

    fun closeAllPanels() {
        proxy.closeAllPanels()
    }

    fun dismissDialogs() {
        proxy.dismissDialogs()
    }

    fun isViewShowing(view: View?): Boolean {
        return proxy.isViewShowing(view)
    }



    fun fetchGiftDetail(gift: GiftInfo?): rx.Observable<GiftDetail>? {
        return proxy.fetchGiftDetail(gift)
    }


    fun clearRoomState() {
        proxy.clearRoomState()
    }

    fun updateLiveId(liveId: Long) {
        proxy.updateLiveId(liveId)
    }

    fun hideGiftPanel() {
        proxy.hideGiftPanel()
    }

    fun showGuideTips() {
        proxy.showGuideTips()
    }

    fun setLiveStatus(status: Int) {
        proxy.setLiveStatus(status)
    }

    fun sendLiveCommand(command: Int, content: String?, isCommentsIncluded: Boolean): Boolean {
        return proxy.sendLiveCommand(command, content, isCommentsIncluded)
    }

    fun resetRoomUi() {
        proxy.resetRoomUi()
    }

    fun updatePkUsers(leftUser: PbLiveBroadcast.LiveCloudPKUser, rightUser: PbLiveBroadcast.LiveCloudPKUser) {
        proxy.updatePkUsers(leftUser, rightUser)
    }

    private var dailyTaskFragment: LiveRoomDailyTaskFragment? = null
    /**
     * The fragment is created on first use and then reused. Role and presenter uid are set again
     * on every show, so each showing takes the current LiveRoomService values. Nothing is shown
     * without a fragment manager.
     */
    fun showDailyTask(category: Int) {
        val fragmentManager = fragmentManager
        if (fragmentManager != null) {
            var fragment = dailyTaskFragment
            if (fragment == null) {
                fragment = LiveRoomDailyTaskFragment()
                dailyTaskFragment = fragment
            }
            fragment.setRoomInfo(LiveRoomService.isAnchor, LiveRoomService.presenterUid)
            fragment.showIn(fragmentManager, category)
        }
    }

    fun showInputPanel(isCommentsIncluded: Boolean) {
        val activity = getActivity()
        if (activity != null) {
            val inputPanel = inputPanel
            if (inputPanel != null) {
                // 主播/连麦 台上不允许发言
                val commentsEnabled = if (LiveRoomService.isAnchor || LiveLinkState.isLinkMode()) false else isCommentsIncluded
                inputPanel.setCommentEnabled(commentsEnabled)
                inputPanel.show(activity)
            }
        }
    }

    /** The input panel on its barrage tab. */
    fun showBarrageInput(isCommentsIncluded: Boolean) {
        LiveUtils.inputMode = 0
        showInputPanel(isCommentsIncluded)
    }

    /** One of the room's panels (the toolbox's panel action). */
    fun showPanel(type: Int) = proxy.showPanel(type)

    /** The room's panels again, after a tap on a message's user. */
    fun showPanels() = proxy.showPanels()

    fun openRedEnvelope(envelopeId: Long) = proxy.openRedEnvelope(envelopeId)

    /** A room text that is a common notice: the room shows it as its notice. */
    fun handleNoticeMsg(msg: LiveMsgEntity) = proxy.showNoticeMsg(msg)

    fun showReplyInputPanel(replyUid: Long, replyUserName: String?) {
        val activity = getActivity()
        // Needs an activity, a non-zero uid and a non-empty name. Like showInputPanel, it disables
        // comments for the anchor and in link mode.
        if (null == activity || replyUid == 0L || replyUserName.isNullOrEmpty()) return
        val inputPanel = inputPanel
        if (inputPanel != null) {
            inputPanel.setCommentEnabled(!LiveLinkState.isLinkMode() && !LiveRoomService.isAnchor)
            inputPanel.showPanel(activity, 2, replyUid, replyUserName)
        }
    }

    fun showLevelUpTips(levelUpUser: LiveUserInfo) {
        levelUpTips?.dismiss()
        // The old tip is dismissed even when no activity is found. The activity comes from
        // LiveRoomService.commonHelper, not from this instance.
        val activity = LiveRoomService.commonHelper?.getActivity() ?: return

        val tips = LevelUpTips(activity)
        tips.show(levelUpUser, object : LevelUpTips.Listener {
            override fun onUserClick(uid: Long) {
                LiveRoomService.commonHelper?.showUserCard(uid)
            }

            override fun onDismiss(tips: LevelUpTips) {
                // Only the tip still held is cleared, so a late onDismiss from a replaced tip
                // cannot drop the reference to the newer one.
                if (tips === levelUpTips) {
                    levelUpTips = null
                }
            }
        })
        levelUpTips = tips
    }

    fun clearUi() {
        proxy.clearUi()
    }

    fun refreshRoomInfo() {
        proxy.refreshRoomInfo()
    }

    fun updateTopBar() {
        proxy.updateTopBar()
    }

    fun showLiveEndDialog() {
        proxy.showLiveEndDialog()
    }

    fun canOpenProfile(uid: Long, type: ProfileSourceType): Boolean {
        return proxy.canOpenProfile(uid, type)
    }

    fun closeGiftPanel() {
        proxy.closeGiftPanel()
    }

    fun setMicEnabled(isEnabled: Boolean) {
        proxy.setMicEnabled(isEnabled)
    }

    fun showUserCard(targetUid: Long) {
        proxy.showUserCard(targetUid)
    }

    fun setUserMuted(uid: Long, isUnMute: Boolean) {
        proxy.setUserMuted(uid, isUnMute)
    }

    fun showGuardDialog() {
        proxy.showGuardDialog()
    }

    fun onPause() {
        proxy.onPause()
    }

    fun syncRoomState() {
        proxy.syncRoomState()
    }

    fun refreshRoomViews() {
        proxy.refreshRoomViews()
    }

    /** Lays the room out again after the PK views changed. */
    fun updateLayout(force: Boolean) {
        proxy.updateLayout(force)
    }

    fun dismissLevelUpTips() {
        levelUpTips?.dismiss()
    }

    fun setSpeakerOn(isSpeakerOn: Boolean) {
        proxy.setSpeakerOn(isSpeakerOn)
    }

    fun shareLive(shareSource: ShareSource) {
        proxy.shareLive(shareSource)
    }


    val carJoinView: LiveCarJoinAnimationView?
        get() = proxy.carJoinView

    fun getLiveTextureView(): LiveTextureView? {
        return proxy.liveTextureView
    }

    /**
     * These getters ask the proxy on every read and return null whenever the proxy has no value;
     * nothing is cached here.
     */
    val fragmentManager: FragmentManager?
        get() = proxy.supportFragmentManager
    fun getActivity(): BaseActivity? {
        return proxy.activity
    }
    val giftPanel: AbsLiveGiftPanel?
        get() = proxy.giftPanel
    val inputPanel: LiveInputPanel?
        get() = proxy.inputPanel
    val context: Context?
        get() = proxy.context
    val handler: Handler?
        get() = proxy.handler
    val panelContainer: ViewGroup?
        get() = proxy.panelContainer
    val textureView: TextureView?
        get() = proxy.textureView
    val overlayContainer: ViewGroup?
        get() = proxy.overlayContainer

    fun hideWaitingView(){
        proxy.hideWaitingView()
    }

    fun setFullscreen(value: Boolean){
        proxy.setFullscreen(value)
    }

    @EventSubscribe
    fun handleOnReqLastMsgEvent(result: LiveRoomLastMsgHandler.Result) {
        // Only results sent for this page's tag are handled, and results with flag false are
        // ignored.
        if (!result.isSenderEqualTo(LiveRoomService.pageTag)) {
            return
        }

        if (result.flag) {
            val rsp = result.lastMsgRsp
            val msgList = rsp?.msgs
            // Results without messages, or for a room other than the current one, are dropped. A
            // non-null list also means rsp is non-null for the steps below.
            if (null == msgList || !LiveLinkState.isSameRoom(result.roomIdentity)) return

            // Viewers replay the history through the message helper, with visible and
            // needBroadcast set to false on text entries first. The anchor skips the replay.
            if (!LiveRoomService.isAnchor) {
                for (msg in msgList) {
                    val content = msg.content
                    // 历史消息，需要做特殊消息类型过滤
                    if (content is LiveTextMsgEntity) {
                        content.visible = false
                        content.needBroadcast = false
                    }
                    LiveRoomService.msgHelper?.sendMsgToProxy(msg, true)
                }
            }
            val liveId = LiveLinkState.roomId
            // The cursor is stored as the last message sequence, and the proxy is then sent the
            // room status with 4. A message built from rsp.msgId follows the history, and for the
            // anchor the presenter helper refreshes last.
            LiveLinkState.setLastMsgSeq(rsp.cursor)

            proxy.notifyRoomStatus(LiveLinkState.getLiveState(), 4)

            val allRead = LiveMsgFactory.get().createMsg(
                    liveId, rsp.msgId)

            LiveRoomService.msgHelper?.sendMsgToProxy(allRead, true)

            if(LiveRoomService.isAnchor){
                LiveRoomService.presenterHelper?.onRefresh()

            }
        }
    }

    /**
     * Drains packetRttMap, removing each entry as it is read so that it is counted only once.
     * result[0] is the loss percent, truncated, and stays null for an empty map. result[1] is the
     * mean round trip, null when nothing was received. Example: entries 100→160, 200→260 and 300→0
     * give round trips of 60 and 60 and one loss in three, so the result is [33, 60].
     */
    fun getNetworkStats(): Array<Int?> {
        val rttList = mutableListOf<Long>()
        var pkgTotal = 0
        var pkgLost = 0

        val iterator = packetRttMap.iterator()
        while (iterator.hasNext()) {
            val element = iterator.next()
            if (element.value >= element.key) {
                rttList.add(element.value - element.key)
            } else {
                pkgLost++
            }
            pkgTotal++
            iterator.remove()
        }

        val result = arrayOfNulls<Int>(2)
        if (pkgTotal > 0) {
            val pktLostRate :Int  = (pkgLost.toFloat()/pkgTotal.toFloat()*100).toInt()
            LiveLogger.debug("LiveReportTimer(heartbeat):pkgTotal=$pkgTotal,pkgLost=$pkgLost,pktLostRate=$pktLostRate")
            result[0] = pktLostRate
        }
        if (rttList.size > 0) {
            val rttAvg = rttList.average().toInt()
            LiveLogger.debug("LiveReportTimer(heartbeat):rttAvg=$rttAvg;$rttList")
            result[1] = rttAvg
        }

        return result
    }

    override fun onEnterLiveRoomSuccess(
            isSameRoom: Boolean,
            enterRoomRsp: LiveEnterRoomRsp
    ) {
        super.onEnterLiveRoomSuccess(isSameRoom, enterRoomRsp)
        // Re-entering the same room adds nothing here. For a new room, the last messages are
        // requested. A type 2 message from the enter response is dispatched, and otherwise
        // applyOptSwitch receives null.
        if (!isSameRoom) {
            LastMsgRequester.request(LiveRoomService.pageTag, LiveLinkState.getLiveId())
            val liveMsgDirectFromServer: LiveMsgBody? = enterRoomRsp.liveMsgDirectFromServer
            if (liveMsgDirectFromServer != null && liveMsgDirectFromServer.type == 2) {
                dispatchLiveMsg(enterRoomRsp.liveMsgDirectFromServer)
            } else {
                LiveRoomService.topPanelHelper?.applyOptSwitch(null)
            }
        }
    }

    @EventSubscribe
    fun onGuardUpdateEvent(event: GuardUpdateEvent) {
        val uid = LiveLinkState.myUid()
        // Only an event for the user's own uid sets the guard flag and level; nothing here ever
        // clears them.
        if (event.getGuardedUid() == uid) {
            LiveLinkState.setGuardFlag(true)
            LiveLinkState.setGuardLevel(event.guardLevel)
        }
    }

    override fun onLiveRoomDestroyed() {
        super.onLiveRoomDestroyed()
        // The anchor's RTT entries are dropped when the room is destroyed, while viewers' entries
        // are dropped in reset. The level-up tip is dismissed in either role.
        if (LiveRoomService.isAnchor) {
            packetRttMap.clear()
        }

        dismissLevelUpTips()
    }

    override fun reset() {
        super.reset()
        if (!LiveRoomService.isAnchor) {
            packetRttMap.clear()
        }
    }

    @EventSubscribe
    fun showNewMedalDialog(event: NewMedalLiveEvent) {
        // The medal dialog needs an activity; without one the event is dropped.
        getActivity()?.let {
            GetMedalForLiveDialog.create(
                    event.name, event.staticImg, event.dynamicImg
            ).show(it, "GetMedalForLiveDialog")
        }
    }
}
