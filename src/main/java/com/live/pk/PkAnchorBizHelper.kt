/*
 * Drives the anchor side of a PK bout: it turns sync notices, bus results and user actions into
 * PkRequests calls, dialog updates and stream-view changes. Friend, team and config requests post
 * a 60-second HANDLED_MSG_AGREE_FINISH on the shared handler, and the reply paths remove it before
 * telling stateListeners of success or failure. The again flow uses againRequestKey as an
 * in-flight flag: it is set before sendPkAgain and cleared when the LivePkAgainHandler result
 * arrives. Dialogs live in nullable fields, are created lazily and are released in
 * onLiveRoomDestroyed. pkEventCodes ties the sync registration to the three notices that
 * onPkMessage handles.
 */
package com.live.pk

import android.view.View

import base.common.utils.ObjectUtils
import base.common.utils.ResourceUtils
import base.net.minisock.handler.LivePkAcceptHandler
import base.net.minisock.handler.LivePkAgainHandler
import base.net.minisock.handler.LivePkConfigHandler
import base.net.minisock.handler.LivePkEndHandler
import base.net.minisock.handler.LivePkSendFriendOr2v2Handler
import base.net.minisock.handler.LivePkSendHandler
import base.okhttp.api.secure.ApiErrorHandler
import base.syncbox.model.live.RoomIdentityEntity
import base.syncbox.model.live.pk.PkGuideNty
import base.syncbox.model.live.pk.LivePkRsp
import base.syncbox.model.live.pk.PKCfgChangeNty
import base.syncbox.model.live.pk.PKChallengeNty
import base.syncbox.model.live.pk.PkEncoreNty
import base.syncbox.model.live.pk.PkEndNty
import base.syncbox.model.live.pk.PkUserInfo
import com.live.pk.model.PkType
import base.syncbox.packet.sync.ChatSyncManager

import com.live.bottommenu.giftpanel.event.GiftPanelEvent
import com.live.common.old.bean.MakeUpItem
import com.live.pk.dialog.LivePkAgainDialog
import com.live.pk.dialog.LivePkStateDialog
import com.live.pk.dialog.LivePkSummonDialog
import com.live.pk.dialog.LivePkTipDialog
import com.live.pk.dialog.LivePkUsageDialog
import com.live.pk.dialog.PkInviteFriendConfirmDialog
import com.live.pk.listener.PkListener
import com.live.pk.listener.PkStateListener
import com.live.pk.model.PkFailType
import com.live.pk.model.PkMatchState
import com.live.pk.model.PkMode
import com.live.pk.model.PkNotice
import com.live.pk.model.PkState
import com.live.service.LiveLinkState
import com.live.service.LiveRoomService
import com.live.service.arc.PkAnchorProxy
import com.live.util.LiveLogger
import com.lanvalix.biz.user.profile.ProfileSourceHelper
import com.lanvalix.data.user.model.UserInfo
import com.lanvalix.md.dialog.DialogHelper
import com.lanvalix.md.dialog.ToastUtils
import com.lanvalix.model.protobuf.PbPk

import core.common.log.Logger

import event.bus.annotation.EventSubscribe

import net.live.pk.request.PkRequests

import res.app.StringRes

import java.util.ArrayList

import widget.ui.view.utils.ViewVisibleUtils

/**
 * <pre>
 *  PK业务
 *
 * </pre>
 */
class PkAnchorBizHelper(proxy: PkAnchorProxy) : PkBaseBizHelper<PkAnchorProxy>(proxy) {
    // PK相关弹窗
    private var stateDialog: LivePkStateDialog? = null
    private var usageDialog: LivePkUsageDialog? = null
    private var summonDialog: LivePkSummonDialog? = null
    private var pkTipDialog: LivePkTipDialog? = null
    /**
     * inviteTipDialog (type 1) shows incoming challenges and is the one dismissTipDialog closes;
     * pkTipDialog (type 2) shows the config tip during a link application or link.
     */
    private var inviteTipDialog: LivePkTipDialog? = null
    /**
     * Set in onPkAgainDialog. If a challenge is accepted while this dialog is visible, the dialog
     * is cancelled and a confirmed again request is sent.
     */
    private var againDialog: LivePkAgainDialog? = null
    // PK事件处理
    private val stateListeners: MutableList<PkStateListener> = ArrayList()
    /**
     * Kept when an invite tip is actually shown. acceptPkChallenge and rejectPkChallenge reply to
     * this notice and do nothing while it is null; in this helper it is only overwritten, never
     * cleared.
     */
    private var pkChallenge: PKChallengeNty? = null
    /**
     * The builder returned by startRandomMatch, replaced on each startRandomPk and exposed through
     * getMatchupBuilder.
     */
    private var matchupBuilder: PbPk.PKMatchupReq.Builder? = null
    /**
     * Request key for sendPkAgain, so a second again request is not sent while one still awaits
     * its LivePkAgainHandler result.
     */
    private val againRequestKey = "sendPkAgainReq"

    /**
     * The handler is posted HANDLED_MSG_AGREE_FINISH as the 60-second reply timeout for a PK
     * request, and HANDLED_MSG_COUNT_DOWN as the timeout for the "again" prompt.
     */
    init {
        setAgain(true)
        handler = PkBaseBizHelper.WeakHandler(this)
        // Registers this object on the event bus, which the @EventSubscribe methods below rely on
        // for their results.
        registerBus()
    }

    override fun addMessageListener() {
        super.addMessageListener()
        // Adds the PK notice codes in pkEventCodes on top of the base registration;
        // removeMessageListener unregisters the same list.
        ChatSyncManager.getInstance().register(this, pkEventCodes)
    }

    override fun removeMessageListener() {
        super.removeMessageListener()
        ChatSyncManager.getInstance().unregister(this, pkEventCodes)
    }

    /**
     * True only while the rematch prompt is up; onPkAgainDialog sets this state before showing the
     * prompt.
     */
    private val isShowingAgain: Boolean
        get() = pkState == PkState.SHOW_AGAIN

    /**
     * 是否在PK中或惩罚中
     */
    override fun isInPkOrPunish(): Boolean {
        // Counting the again prompt as in PK means requestEndPk leaves the state dialog alone
        // while that prompt is shown.
        return super.isInPkOrPunish() || isShowingAgain
    }

    /**
     * Unlike openStateDialog, fromButton defaults to true here. Nothing shows unless
     * initStateDialog has built stateDialog and it is not already visible.
     */
    fun showPkStateDialog(fromButton: Boolean = true) {
        openStateDialog(fromButton)
    }

    override fun onLiveRoomDestroyed() {
        super.onLiveRoomDestroyed()
        pkTipDialog = null
        usageDialog = null
        stateListeners.clear()
        // The state and again dialogs hold timers, so they are released before their references
        // are dropped; the tip and usage dialogs are only dereferenced.
        stateDialog?.release()
        stateDialog = null
        againDialog?.releaseTimer()
        againDialog = null
    }

    override fun reset() {
        super.reset()
    }

    fun initStateDialog() {
        // Without an activity, stateDialog stays null and every later stateDialog?. call does
        // nothing. The dialog is a state listener for matching events and, through bindPkDialog, a
        // PkListener for bout begin and end.
        stateDialog = LiveRoomService.getCommonHelper()?.getActivity()?.let {
            val dialog = LivePkStateDialog(it)
            addPkListener(dialog)
            bindPkDialog(dialog)
            dialog
        }
    }
    // #################### 事件监听 #################### //
    private fun onPkCfgChanged(nty: PKCfgChangeNty?) {
        // Config changes are ignored outside an active live. Within one, they show a tip only
        // during a link application or an established link.
        if (nty == null || !LiveLinkState.isLiveActive()) {
            return
        }
        if (LiveLinkState.isLinkApplying() || LiveLinkState.isLinking()) {
            showPkChallengeTip(nty.pkType)
        }
    }

    private fun onPkChallenge(nty: PKChallengeNty?) {
        if (nty == null) {
            return
        }
        if (!LiveLinkState.isLiveActive()) {
            return
        }
        // During a link application or link, the challenge only shows the config tip for its
        // pkType; otherwise it goes to the invite tip, which also checks OBS.
        if (LiveLinkState.isLinkApplying() || LiveLinkState.isLinking()) {
            showPkChallengeTip(nty.pkType)
        } else {
            showPkInviteTip(nty)
        }
    }

    private fun handlePkResponse(result: LivePkRsp) {
        // Any reply removes the 60-second timeout first, so it cannot report a second failure.
        // Error code 6 maps to REFUSED and every other error to TIME_OUT.
        handler.removeMessages(HANDLED_MSG_AGREE_FINISH)
        if (result.isSuccess()) {
            stateListeners.forEach { it.onMatchSuccess() }
        } else if (result.getErrorCode() == 6) {
            notifyPkFailed(PkFailType.REFUSED)
        } else {
            notifyPkFailed(PkFailType.TIME_OUT)
        }
    }

    // --------------------------------------------------------------------- //
    // @region 更新 UI
    private fun openStateDialog(fromButton: Boolean = false) {
        LiveRoomService.getCommonHelper()?.getActivity()?.let {
            // isVisible == false is false when stateDialog is null, so a missing dialog is
            // skipped, and an already visible one is not shown twice.
            if (stateDialog?.isVisible == false) {
                stateDialog?.showPkDialog(it, fromButton)
            }
        }
    }

    private fun showPkInviteTip(nty: PKChallengeNty) {
        if (LiveLinkState.isLinking()) {
            LiveLogger.info("PK", "连麦过程中收到PK邀请忽略:$nty")
            return
        }
        if (LiveLinkState.isObsLive()) {
            LiveLogger.info("PK", "开启OBS时收到PK邀请忽略:$nty")
            return
        }
        // One type-1 tip dialog is reused. If it is already added, the new challenge is dropped
        // and pkChallenge keeps the earlier one.
        val dialog = inviteTipDialog ?: LivePkTipDialog.newInstance(1).also {
            inviteTipDialog = it
        }
        if (!dialog.isAdded) {
            LiveRoomService.getCommonHelper()?.getActivity()?.let {
                dialog.showChallenge(it, nty)
                // pkChallenge is set only when the tip is shown, so accept and reject answer the
                // challenge the anchor saw.
                pkChallenge = nty
            }
        }
    }

    private fun showPkChallengeTip(pkType: PkType) {
        // One type-2 tip dialog is reused, and nothing new shows while it is already added.
        val dialog = pkTipDialog ?: LivePkTipDialog.newInstance(2).also {
            pkTipDialog = it
        }
        if (!dialog.isAdded) {
            LiveRoomService.getCommonHelper()?.getActivity()?.let {
                dialog.showPkConfig(it, pkType)
            }
        }
    }
    // #endregion

    // --------------------------------------------------------------------- //
    private fun startConfigPk(
        roomInfo: RoomIdentityEntity?,
        opposite: RoomIdentityEntity,
        pkType: PkType
    ) {
        // Our own identity is required; without it no listener is told, no request goes out and no
        // timeout is posted. Listeners see config mode with an empty nickname.
        if (roomInfo == null) {
            return
        }
        stateListeners.forEach { l -> l.onMatchingStart(PkMode.CONFIG, pkType, roomInfo.uin, opposite.uin, "") }
        PkRequests.sendConfigPk("PK", roomInfo, opposite, pkType, getMyStreamId())
        // Removed by handlePkResponse, a failed send or a failed friend/team reply. Because
        // removeMessages drops every pending message of that what, repeated starts are all cleared
        // by the first reply.
        handler.sendEmptyMessageDelayed(HANDLED_MSG_AGREE_FINISH, 60000L)
    }

    private fun startFriendPk(
        roomInfo: RoomIdentityEntity,
        pkType: PkType,
        duration: Int,
        targetAvatar: String?,
        targetNickname: String?
    ) {
        // Listeners see us as initiator by our uid, plus the target's uin and nickname;
        // startNormalPk passes a null nickname.
        stateListeners.forEach { l ->
            l.onMatchingStart(PkMode.FRIEND, pkType, ProfileSourceHelper.getMeUid(), roomInfo.uin, targetNickname)
        }
        PkRequests.sendFriendPk(this, LiveLinkState.getRoomIdentity(), roomInfo, pkType, duration, targetAvatar)
        handler.sendEmptyMessageDelayed(HANDLED_MSG_AGREE_FINISH, 60000L)
    }

    private fun startTeamPk(
        roomInfo: RoomIdentityEntity,
        duration: Int,
        targetAvatar: String?,
        targetNickname: String?
    ) {
        stateListeners.forEach { l ->
            l.onMatchingStart(PkMode.TEAM, PkType.TEAM, ProfileSourceHelper.getMeUid(), roomInfo.uin, targetNickname)
        }
        // PkType.TEAM is fixed for this path; the duration is whatever startTeamPkRoom received as
        // type.
        PkRequests.sendTeamPk(this, LiveLinkState.getRoomIdentity(), roomInfo, duration, targetAvatar)
        handler.sendEmptyMessageDelayed(HANDLED_MSG_AGREE_FINISH, 60000L)
    }

    fun resetPkViewState(isRecover: Boolean) {
        // Plays the stream from getStreamId into the opposite anchor's texture view; isRecover has
        // no effect on the call.
        LiveRoomService.getStreamManager()?.startPlayStream(getStreamId(), proxy.getOppositeAnchorTextureView(), false)
    }

    override fun onPkAgainReady() {
        // Only an added summon dialog is dismissed. summonDialog is nulled in finally even if
        // dismiss throws, so the next showPkSummonDialog builds a fresh one.
        summonDialog?.takeIf { it.isAdded }?.let {
            try {
                it.dismiss()
            } catch (e: Throwable) {
                LiveLogger.error(e)
            } finally {
                summonDialog = null
            }
        }
    }

    override fun onPkAgainPrepare() {
        // Closes the state dialog. This is called from showPkSummonDialog, startPk and
        // removePunishTimer, so the dialog never stays open across those transitions.
        if (stateDialog?.isVisible == true) {
            stateDialog?.dismiss()
        }
    }

    override fun onOppositeUserChanged(userInfo: UserInfo) {
        // Both the opposite anchor and a PK audience member open the same user card, looked up by
        // uid.
        LiveRoomService.getCommonHelper()?.showUserCard(userInfo.uid)
    }

    override fun onPkAudienceChanged(pkMemberInfo: PkUserInfo) {
        LiveRoomService.getCommonHelper()?.showUserCard(pkMemberInfo.getUid())
    }

    override fun updatePkLabel(item: MakeUpItem?) {
        super.updatePkLabel(item)
        // The face mask button shows only when no PK label item is set.
        LiveRoomService.getBottomBarAnchorHelper()?.showFaceMaskButton(item == null)
    }

    override fun onPkMessage(pkMessage: Int, vararg args: Any) {
        // Base handling runs first. args[0] is cast to the type matching each code, so a payload
        // of another type throws ClassCastException.
        super.onPkMessage(pkMessage, *args)
        if (pkMessage == ChatSyncManager.PK_CFG_CHANGE_NTY) {
            val nty = args[0] as PKCfgChangeNty
            LiveLogger.info("PK", "收到PK配置变更通知：$nty")
            onPkCfgChanged(nty)
        } else if (pkMessage == ChatSyncManager.PK_CHALLENGE_NTY) {
            val nty = args[0] as PKChallengeNty
            LiveLogger.info("PK", "收到PK挑战通知：$nty")
            onPkChallenge(nty)
        } else if (pkMessage == ChatSyncManager.PK_RSP) {
            val nty = args[0] as LivePkRsp
            LiveLogger.info("PK", "收到PK回复：${nty.isSuccess()}")
            handlePkResponse(nty)
        }
    }

    override fun setPkAudiences(selfMember: PkUserInfo?, oppositeMember: PkUserInfo?) {
        super.setPkAudiences(selfMember, oppositeMember)
        // After the base class stores the team members, they are copied into the state dialog.
        stateDialog?.updateTeamPkInfo(selfMember, oppositeMember)
    }
    // #region -----------------------------------------------------------------//
    // @region 对外接口
    fun startPkAgainTimeout(timeOut: Long, selfIdentity: RoomIdentityEntity?, oppositeIdentity: RoomIdentityEntity?) {
        // Any pending invite tip is closed before the again countdown starts.
        dismissTipDialog()
        handler.run {
            // The earlier timeout is removed first, so only one HANDLED_MSG_COUNT_DOWN is ever pending.
            removeMessages(HANDLED_MSG_COUNT_DOWN)
            sendEmptyMessageDelayed(HANDLED_MSG_COUNT_DOWN, timeOut)
        }
        // sendPkAgain is sent with true only if no again request is in flight and both rooms are
        // known. The countdown is posted even when the request is skipped.
        if (isRequesting(againRequestKey).not() && selfIdentity != null && oppositeIdentity != null) {
            setRequesting(againRequestKey, true)
            PkRequests.sendPkAgain(this, selfIdentity, oppositeIdentity, true)
        }
    }

    fun handlePkEncore(pkEncoreNty: PkEncoreNty) {
        LiveLogger.info("PK", "handlePkEncoreNty：$pkEncoreNty")
        // Only a refusal is acted on: the countdown is cancelled, the prompt is closed, end logic
        // runs if no bout is active, and a refusal toast shows. An agreeing notice is only logged.
        if (pkEncoreNty.agree.not()) {
            handler.removeMessages(HANDLED_MSG_COUNT_DOWN)
            dismissAgainDialog()
            if (!isPking()) {
                handlePkEndLogic()
            }
            ToastUtils.showToast(ResourceUtils.getString(StringRes.live_pk_again_refuse))
        }
    }

    fun requestAgainPk(isConfirm: Boolean, selfIdentity: RoomIdentityEntity?, oppositeIdentity: RoomIdentityEntity?) {
        // End logic runs before any request, even when isConfirm is false, so declining still ends
        // the bout state.
        handlePkEndLogic()
        if (isConfirm && isRequesting(againRequestKey).not() && selfIdentity != null && oppositeIdentity != null) {
            setRequesting(againRequestKey, true)
            PkRequests.sendPkAgain(this, selfIdentity, oppositeIdentity, false)
        }
    }

    fun acceptPkChallenge(fixedDuration: Boolean, pkType: PkType, makeupId: String) {
        // Accepting fails with a toast under OBS live or an active link, the same conditions that
        // keep invites from showing.
        if (LiveLinkState.isObsLive()) {
            LiveLogger.info("PK", "接受PK邀请时已开启OBS:$pkChallenge")
            ToastUtils.showError(StringRes.string_failed)
            return
        }
        if (LiveLinkState.isLinking()) {
            LiveLogger.info("PK", "接受PK邀请时已建立连麦:$pkChallenge")
            ToastUtils.showError(StringRes.string_failed)
            return
        }
        pkChallenge?.let {
            // Our current stream id is written into the stored challenge's room before the reply
            // is built from it.
            it.myRoom.streamId = LiveLinkState.getStreamId()
            PkRequests.replyPkChallenge(
                "PK",
                it.myRoom,
                it.oppositeRoom,
                it.seq_no,
                true,
                fixedDuration,
                it.duration,
                pkType,
                makeupId
            )
            // An open rematch prompt is cancelled, and a confirmed again request is sent for the
            // current rooms, which also runs end logic.
            if (againDialog?.isVisible == true) {
                againDialog!!.dismissAndCancel()
                requestAgainPk(true, getMyRoom(), getOppositeRoom())
            }
        }
    }

    /**
     * Sends the same reply with agree set to false, without the OBS or link checks that accept
     * makes.
     */
    fun rejectPkChallenge(fixedDuration: Boolean, pkType: PkType, makeupId: String) {
        pkChallenge?.let {
            it.myRoom.streamId = LiveLinkState.getStreamId()
            PkRequests.replyPkChallenge(
                "PK",
                it.myRoom,
                it.oppositeRoom,
                it.seq_no,
                false,
                fixedDuration,
                it.duration,
                pkType,
                makeupId
            )
        }
    }

    fun startNormalPk(roomInfo: RoomIdentityEntity, duration: Int, theme: String?, targetAvatar: String?) {
        // A normal PK goes through the friend request path with PkType.NORMAL and no nickname;
        // theme is not forwarded.
        startFriendPk(roomInfo, PkType.NORMAL, duration, targetAvatar, null)
    }

    fun startTeamPkRoom(roomInfo: RoomIdentityEntity, type: Int, friendName: String?, friendAvatar: String?) {
        // type is passed in the duration position, and the arguments are reordered to avatar then
        // name.
        startTeamPk(roomInfo, type, friendAvatar, friendName)
    }

    // --------------------------------------------------------------------- //
    fun showPkSummonDialog() {
        // The state dialog is closed first. summonDialog is assigned even without an activity; in
        // that case onPkAgainReady's isAdded check skips it.
        onPkAgainPrepare()
        summonDialog = LivePkSummonDialog.createInstance().also {
            LiveRoomService.getCommonHelper()?.getActivity()?.let { activity ->
                it.show(activity, "LivePkSummonDialog")
            }
        }
    }

    fun showPkGuideTips(livePkGuideTips: PkGuideNty) {
        // One usage dialog is reused. setPkGuideShown is recorded only when an activity was
        // available and the guide was shown.
        val dialog = usageDialog ?: LivePkUsageDialog.newInstance().also {
            usageDialog = it
        }
        if (!dialog.isAdded) {
            LiveRoomService.getCommonHelper()?.getActivity()?.let {
                dialog.showGuide(it, livePkGuideTips)
                LiveLinkState.setPkGuideShown(true)
            }
        }
    }

    fun showInviteFriendConfirm(
        friend: UserInfo?, pkChallengeEntity: RoomIdentityEntity?, duration: Int,
        pkType: PkType?, theme: String?
    ) {
        LiveRoomService.getCommonHelper()?.getActivity()?.let {
            // A new confirm dialog is built on each call, so nothing guards against showing it
            // twice.
            PkInviteFriendConfirmDialog.newInstance(
                friend, pkChallengeEntity, duration, pkType, theme
            ).show(it, "PkInviteFriendConfirm")
        }
    }

    fun requestEndPk(reason: String) {
        val selfIdentity = getMyRoom()
        val oppositeIdentity = getOppositeRoom()
        // Both rooms must be known. isRequestingOrSend decides whether the end request goes out,
        // and onRequestPkResult clears the endLivePk key.
        if (ObjectUtils.isNotNull(selfIdentity, oppositeIdentity)) {
            if (!isRequestingOrSend("endLivePk")) {
                PkRequests.endPk(
                    "PK",
                    selfIdentity,
                    oppositeIdentity,
                    pkType,
                    reason
                )
            }
        } else {
            LiveLogger.info(
                "PK",
                "requestEndPk error! selfIdentity = $selfIdentity, oppositeIdentity = $oppositeIdentity"
            )
            // With a room missing, the state dialog is reset only when not in PK, punishment or
            // the again prompt.
            if (!isInPkOrPunish()) {
                stateDialog?.resetPkState()
            }
        }
    }

    fun handleEndPkClick(): Boolean {
        // During a bout or punishment only an explanatory dialog shows; the end request is sent
        // only outside both. The return value is true in every branch.
        when {
            isPking() -> {
                LiveRoomService.getCommonHelper()?.getActivity()?.let {
                    DialogHelper.showContent(
                        it,
                        ResourceUtils.getString(StringRes.string_end_pking_tip)
                    )
                }
            }
            isPunishing() -> {
                LiveRoomService.getCommonHelper()?.getActivity()?.let {
                    DialogHelper.showContent(
                        it,
                        ResourceUtils.getString(StringRes.string_end_pk_punishing_tip)
                    )
                }
            }
            else -> requestEndPk("点击底部退出PK按钮，直接结束")
        }
        return true
    }

    fun notifyPkFailed(type: PkFailType) {
        // Every call from this helper passes false as the second argument.
        stateListeners.forEach { it.onPkFailed(type, false) }
    }

    fun showPkNoticeTip(toast: PkNotice) {
        LiveRoomService.getCommonHelper()?.getActivity()?.let {
            // A new type-5 tip dialog is built for each notice.
            LivePkTipDialog.newInstance(5).showNotice(it, toast)
        }
    }

    fun startRandomPk(pkType: PkType, makeupId: String) {
        // Random matching has no opponent yet, so 0 and an empty nickname are passed. This mode
        // posts no reply timeout.
        stateListeners.forEach { l -> l.onMatchingStart(PkMode.RANDOM, pkType, getRoomUin(), 0L, "") }
        val matchupBuilder = PkRequests.startRandomMatch("PK", LiveLinkState.getRoomIdentity(), pkType, makeupId)
        this.matchupBuilder = matchupBuilder
    }
    // #endregion

    // --------------------------------------------------------------------- //
    // @region 事件监听
    @EventSubscribe
    override fun onGiftPanelEvent(event: GiftPanelEvent) {
        super.onGiftPanelEvent(event)
    }

    @EventSubscribe
    fun onPkConfigFetched(result: LivePkConfigHandler.Result) {
        // On failure the error is handled and the dialog is not opened. If the server reports a
        // bout in progress, start time and level are restored and a config PK with the reported
        // opposite room is started, which posts the 60-second timeout.
        if (!result.flag) {
            ApiErrorHandler.handleError(result.errorCode)
            return
        }
        val rsp = result.rsp
        stateDialog?.updateState(rsp.inPk)
        if (rsp.inPk) {
            startTime = rsp.startTime
            pkLevel = rsp.pkLevel
            startConfigPk(
                LiveLinkState.getRoomIdentity(),
                rsp.oppositeRoomInfo,
                rsp.pkType
            )
        }
        openStateDialog()
    }

    @EventSubscribe
    fun onResultPkAcceptResult(result: LivePkAcceptHandler.Result) {
        // Results from other senders are ignored. Only failures are handled: 2032 shows the limit
        // dialog, and any other code goes to ApiErrorHandler.
        if (result.isSenderEqualTo("PK").not()) {
            return
        }
        if (result.flag.not()) {
            val errorCode = result.errorCode
            if (errorCode == 2032) {
                LiveRoomService.getCommonHelper()?.getActivity()?.let { activity ->
                    DialogHelper.showLimitDialog(activity)
                }
            } else {
                ApiErrorHandler.handleError(errorCode)
            }
        }
    }

    @EventSubscribe
    fun onSendPkResponse(result: LivePkSendHandler.Result) {
        // A failed send removes the reply timeout and reports TIME_OUT at once; no sender check is
        // made.
        if (result.flag.not()) {
            handler.removeMessages(HANDLED_MSG_AGREE_FINISH)
            notifyPkFailed(PkFailType.TIME_OUT)
        }
    }

    @EventSubscribe
    fun onRequestPkResult(result: LivePkEndHandler.Result) {
        if (result.isSenderEqualTo("PK").not()) {
            return
        }
        // The key is cleared on success and failure alike, so a new end request can be sent
        // afterwards.
        setRequesting("endLivePk", false)
        if (result.flag) {
            if (result.rsp != null) {
                LiveLogger.info("PK", "主动结束PK成功")
            }
        }
    }

    // 再来一次
    @EventSubscribe
    fun handleAcceptAgainResponse(result: LivePkAgainHandler.Result) {
        LiveLogger.info("PK", "handleAcceptAgainResponse：$result")
        // The in-flight flag is cleared before any check. Results with agree false are ignored. On
        // success or code 2032 the prompt is closed, and 2032 also shows the limit dialog.
        setRequesting(againRequestKey, false)
        if (!result.agree) {
            return
        }
        if (result.flag) {
            dismissAgainDialog()
        } else if (result.errorCode == 2032) {
            dismissAgainDialog()
            LiveRoomService.getCommonHelper()?.getActivity()?.let { activity ->
                DialogHelper.showLimitDialog(activity)
            }
        }
    }

    @EventSubscribe
    fun onFriendOr2v2MatchResponse(result: LivePkSendFriendOr2v2Handler.Result) {
        // A failure with no rsp leaves HANDLED_MSG_AGREE_FINISH pending, so it ends as a timeout after 60
        // seconds. Code 2061 means the mode is unsupported.
        if (result.rsp != null && !result.flag) {
            handler.removeMessages(HANDLED_MSG_AGREE_FINISH)
            result.rsp.let { rsp ->
                if (rsp.resultCode() == 2061) {
                    notifyPkFailed(PkFailType.UNSUPPORTED)
                } else {
                    // Any other failing result code is reported as TIME_OUT.
                    notifyPkFailed(PkFailType.TIME_OUT)
                }
            }

        }
    }

    override fun onPkAgainDialog(nty: PkEndNty) {
        LiveRoomService.getCommonHelper()?.getActivity()?.let {
            if (LiveLinkState.isLiveActive()) {
                // Nothing happens without an activity. In an active live, the again dialog gets
                // both rooms and avatars, SHOW_AGAIN keeps isInPkOrPunish true, and the dialog is
                // kept for dismissAgainDialog; otherwise end logic runs directly.
                val dialog = LivePkAgainDialog(
                    this,
                    getMyRoom(),
                    getOppositeRoom()
                )
                dialog.setAvatarUrls(getMeAvatar(), getOppositeAvatar(), getPkType() == PkType.TEAM)
                pkState = PkState.SHOW_AGAIN
                dialog.show(it)
                againDialog = dialog
            } else {
                handlePkEndLogic()
            }
        }
    }
    // #endregion

    // ----------------------------------------------------------------------- //
    fun getMatchupBuilder() = matchupBuilder

    override fun removePunishTimer(isDestroy: Boolean) {
        // Base teardown runs first. The PK stream always stops; outside destroy, the proxy is
        // told, the preview returns to the live view and the state and summon dialogs close.
        // Errors are logged, not rethrown.
        LiveLogger.info("PK", "----->endPk:(isDestroy:$isDestroy)")
        super.removePunishTimer(isDestroy)
        try {
            LiveRoomService.getStreamManager()?.stopPlayStream(getStreamId())
            if (isDestroy.not()) {
                proxy.onPkStateChanged(false, getPkType())
                adjustPreviewLocation(false)
                onPkAgainPrepare()
                onPkAgainReady()
            }
        } catch (e: Throwable) {
            Logger.error(e)
        }
    }

    override fun startPk(isMine: Boolean, isChannelChanged: Boolean) {
        super.startPk(isMine, isChannelChanged)
        dismissTipDialog()
        onPkAgainPrepare()
        // For a bout started by the other side without a channel change, both stream views are
        // switched off, then switched on with true when the stream from getStreamId is not ours.
        if (isMine.not() && isChannelChanged.not()) {
            proxy.switchStreamView(false, false)
            proxy.switchStreamView(LiveRoomService.isMyStream(getStreamId()).not(), true)
        }
        // Listeners are told of success here as well as in handlePkResponse, and the preview then
        // moves into the PK layout.
        stateListeners.forEach { it.onMatchSuccess() }
        proxy.onPkStateChanged(true, getPkType())
        adjustPreviewLocation(true)
        // resetPkViewState plays the stream only when the bout was not started by us.
        if (isMine.not()) {
            resetPkViewState(true)
        }
    }

    /**
     * 调整主播预览视图的位置
     *
     * @param playing 是否处于PK中
     */
    private fun adjustPreviewLocation(playing: Boolean) {
        // In PK, the full live view is hidden and the local preview moves to the proxy's own
        // texture view. After PK, the live view is shown again and the preview returns to it when
        // it exists.
        if (playing) {
            ViewVisibleUtils.setGone(*arrayOf<View?>(LiveRoomService.getCommonHelper()?.getLiveTextureView()))
            LiveRoomService.getStreamManager()?.setPreviewView(proxy.getMyTextureView())
        } else {
            ViewVisibleUtils.setVisible(*arrayOf<View?>(LiveRoomService.getCommonHelper()?.getLiveTextureView()))
            LiveRoomService.getCommonHelper()?.getLiveTextureView()?.let {
                LiveRoomService.getStreamManager()?.setPreviewView(it)
            }
        }
        LiveLogger.info("Zego", "zegoVideoView:adjustPreviewLocation:isPking=$playing")
    }

    /** The PK dialog hears the bout's course too: its begin and its end, which returns it to the choice. */
    private fun bindPkDialog(dialog: LivePkStateDialog) {
        addListener(object : PkListener {
            override fun onPkBegin(
                myRoom: RoomIdentityEntity, oppositeRoom: RoomIdentityEntity, meUser: UserInfo, oppositeUser: UserInfo,
                duration: Int, pkType: PkType, myInfo: PkUserInfo?, oppositeInfo: PkUserInfo?, oppositeTitle: String?,
                myWinningStreak: Int, oppositeWinningStreak: Int, reconnect: Boolean
            ) {
                // Only begin and end reach the dialog, and punish start is ignored. The end update
                // passes 0 and false whatever the winning streak or delayShow.
                dialog.onPkConnected(myRoom, oppositeRoom, meUser, oppositeUser, duration)
            }

            override fun onPkEnd(result: Int?, winningStreak: Int, immediately: Boolean, delayShow: Boolean) {
                dialog.onPkStatusUpdate(result, 0, false, immediately)
            }

            override fun onPunishStart(
                myRoom: RoomIdentityEntity, oppositeRoom: RoomIdentityEntity, meUser: UserInfo, oppositeUser: UserInfo,
                duration: Int
            ) {
            }
        })
    }

    private fun addPkListener(listener: PkStateListener) {
        // Identity is checked through contains, so adding the same dialog twice leaves one entry.
        if (!stateListeners.contains(listener)) {
            stateListeners.add(listener)
        }
    }

    private fun dismissAgainDialog() {
        againDialog?.run {
            // The countdown is cancelled even when the dialog is not visible, and the field keeps
            // its reference.
            cancelCountDown()
            if (isVisible) {
                dismiss()
            }
        }
    }

    private fun dismissTipDialog() {
        // Only the invite tip is closed, and errors from dismiss are logged.
        inviteTipDialog?.run {
            try {
                if (isAdded) {
                    dismiss()
                }
            } catch (e: Throwable) {
                Logger.error(e)
            }
        }
    }

    fun checkPkStateAndReport() {
        // In PREPARE or FAIL the config is fetched, and onPkConfigFetched opens the dialog after a
        // successful fetch; otherwise the dialog opens directly. With no stateDialog, neither path
        // shows anything.
        if (stateDialog?.getPkMatchState() == PkMatchState.PREPARE
            || stateDialog?.getPkMatchState() == PkMatchState.FAIL
        ) {
            PkRequests.fetchPkConfig(this, LiveLinkState.getRoomIdentity())
        } else {
            openStateDialog()
        }
    }

    fun refreshPkStateDialog() {
        stateDialog?.cancelRandomPkIfActive()
    }

    companion object {
        /**
         * These codes are registered and unregistered with ChatSyncManager; onPkMessage branches
         * on exactly these three.
         */
        private val pkEventCodes = listOf(
            ChatSyncManager.PK_CFG_CHANGE_NTY,
            ChatSyncManager.PK_RSP,
            ChatSyncManager.PK_CHALLENGE_NTY
        )
    }
}
