/*
 * Tracks one room's PK state and moves it through the begin, end, punishment and reset notices.
 * Input comes from onPkBegin and onPkEnd, from onPkReport, and from onPkInfoUpdated on room entry,
 * which rebuilds a begin or end notice from PkInfo and replays it through the same two methods.
 * Each step stores the rooms, users, audiences, title and flags, redraws through the proxy, posts
 * PkStateChangeEvent and informs the registered PkListeners. A WeakHandler runs the delayed steps:
 * the punish timer's expiry leads to PUNISH_FOREVER, and the count-down leads to the end logic.
 * The lateinit handler must be assigned before any begin, end or destroy call runs.
 */
package com.live.pk

import android.os.Handler
import android.os.Message
import app.res.DimenRes
import base.common.utils.ResourceUtils
import base.okhttp.api.secure.biz.service.ApiRelationService
import base.syncbox.model.live.LiveEnterRoomRsp
import base.syncbox.model.live.RoomIdentityEntity
import base.syncbox.model.live.event.LiveCharmEvent
import base.syncbox.model.live.contributor.LiveContributor
import base.syncbox.model.live.user.LinkMicUserInfo
import base.syncbox.model.live.pk.PkBeginNty
import base.syncbox.model.live.pk.PkEndNty
import base.syncbox.model.live.pk.PkInfo
import base.syncbox.model.live.pk.PkResultInfo
import base.syncbox.model.live.pk.PkUserInfo
import base.syncbox.model.live.pk.PkReport
import com.live.pk.model.PkType
import base.syncbox.model.live.room.LiveRoomStChangeEntity
import base.syncbox.model.live.room.LiveRoomStatus
import base.syncbox.packet.sync.ChatSyncManager
import base.sys.stat.bigdata.FollowSourceType
import com.live.bottommenu.giftpanel.event.GiftPanelEvent
import com.live.common.old.bean.MakeUpItem
import com.live.common.ui.dialog.LiveContributionBoardDialog
import com.live.event.LiveEvent
import com.live.pk.listener.PkListener
import com.live.pk.model.PkFailType
import com.live.pk.model.PkState
import com.live.pk.state.PkRuntimeCache
import com.live.pk.event.PkStateChangeEvent
import com.live.service.LiveLinkState
import com.live.service.LiveRoomService
import com.live.service.arc.BaseLiveBizHelperImpl
import com.live.service.arc.PkProxy
import com.live.util.LiveLogger
import com.live.util.MakeUpHelper
import com.lanvalix.event.bus.EventBus
import com.lanvalix.biz.user.profile.ProfileSourceHelper
import com.lanvalix.data.user.model.UserInfo
import java.lang.ref.WeakReference

/**
 * Subclasses supply the proxy and the handler; chat-sync PK messages reach onPkMessage only
 * between addMessageListener and removeMessageListener.
 */
abstract class PkBaseBizHelper<T : PkProxy>(proxy: T) : BaseLiveBizHelperImpl<T>(proxy), ChatSyncManager.SyncListener {
    /**
     * Read by onPkBegin, onPkEnd, removePunishTimer and onLiveRoomDestroyed, so using it before
     * assignment throws UninitializedPropertyAccessException.
     */
    protected lateinit var handler: WeakHandler
    @JvmField
    protected var pkState: PkState? = null
    /**
     * Chooses onPkEnd's path after the bout: plain end logic when false, the again-dialog sequence
     * when true; it also lifts the uid check in updatePkLabel.
     */
    private var isAgain: Boolean = false
    private var isVideoPk = false
    /**
     * Taken from the begin notice or PkInfo and cleared only in handlePkEndLogic; needPunish reads
     * it.
     */
    private var isPunishFlag = false

    @JvmField
    protected var pkType: PkType? = null
    @JvmField
    protected var startTime: Long = 0
    @JvmField
    protected var pkLevel: Int = 0
    private var myRoom: RoomIdentityEntity? = null
    private var oppositeRoom: RoomIdentityEntity? = null

    protected fun setPkState(state: PkState?) {
        pkState = state
    }

    protected fun getPkLevel(): Int {
        return pkLevel
    }

    /** A link with viewers began: the PK level is back at its start. */
    fun resetPkLevel() {
        pkLevel = 0
    }

    protected fun setPkLevel(level: Int) {
        pkLevel = level
    }

    protected fun setAgain(again: Boolean) {
        isAgain = again
    }

    protected fun setStartTime(startTime: Long) {
        this.startTime = startTime
    }

    protected fun getStartTime(): Long {
        return startTime
    }

    protected fun getPkState(): PkState? {
        return pkState
    }

    fun isPking(): Boolean {
        return PkState.PKING == pkState
    }

    /**
     * True in PKING or PUNISHING_TIMING but false in PUNISH_FOREVER, unlike isInPkOrPunish, which
     * counts both punish states.
     */
    fun isPknIngOrPunishTiming(): Boolean {
        return isPking() || isPunishingTiming()
    }

    open fun isInPkOrPunish(): Boolean {
        return isPking() || isPunishing()
    }

    fun isPunishForever(): Boolean {
        return PkState.PUNISH_FOREVER == pkState
    }

    fun isPunishingTiming(): Boolean {
        return PkState.PUNISHING_TIMING == pkState
    }

    fun isPunishing(): Boolean {
        return isPunishingTiming() || isPunishForever()
    }

    fun isVideoPk(): Boolean {
        return isVideoPk
    }

    /**
     * PK或惩罚中且需要惩罚
     */
    fun needPunish(): Boolean {
        // Example: state PUNISH_FOREVER with the flag false gives false; state NORMAL gives false
        // whatever the flag is.
        return isInPkOrPunish() && isPunishFlag
    }

    /** Whether the end's result shows in the PK view itself (a video PK) rather than as the room's result. */
    fun isShowResultInView(): Boolean = isVideoPk

    fun showResult(result: Int, winningStreak: Int) {
        getProxy().showPkResult(PkResultInfo(result, winningStreak))
    }

    /** The result shown: a win that continues a streak shows the streak's badge. */
    fun onResultShown(winStreak: Boolean, streak: Int) {
        if (winStreak) {
            getProxy().updateWinStreak(1, streak)
        }
    }

    fun getPkType(): PkType? {
        return pkType
    }

    /**
     * PK窗口高度
     */
    fun getPkVideoHeight(): Int {
        // A video PK gets a window as tall as the screen is wide; other PKs use a fixed dimension
        // resource.
        return if (isVideoPk) ResourceUtils.getScreenWidth() else ResourceUtils.getDimensionPixelSize(DimenRes.live_pk_video_view_height)
    }

    private var pkTitle: String? = null
    private var pkLabel: String? = null

    fun getMyRoom(): RoomIdentityEntity? {
        return myRoom
    }

    fun getOppositeRoom(): RoomIdentityEntity? {
        return oppositeRoom
    }

    /**
     * addListener adds each listener at most once; unbindView and room destruction clear the list,
     * and every begin and end notice walks it.
     */
    private var listeners = ArrayList<PkListener>()

    fun onPkBegin(pkBeginNty: PkBeginNty) {
        LiveLogger.i(TAG, "pk begin----->$pkBeginNty")

        // Any audience link and every link stream are stopped before the PK streams and views are
        // set up.
        if (LiveLinkState.isAudienceLinking()) {
            LiveRoomService.getLinkAudienceHelper()?.stopSytaTo("onPkBegin")
        }

        LiveRoomService.getLinkBaseHelper()?.stopAllLinkStreams()

        // 移除倒计时
        handler.removeMessages(HANDLED_MSG_PUNISH_FINISH)
        handler.removeMessages(HANDLED_MSG_COUNT_DOWN)

        // Compared before setRooms overwrites the stored rooms; computed after it, both ids would
        // always match. It is true only when this notice repeats the stored pair of rooms, and it
        // reaches startPk as that method's isAgain argument.
        val isMyStream = pkBeginNty.room.streamId == getStreamId()
                && pkBeginNty.oppositeRoom.streamId == getOppositeStreamId()
        setRooms(pkBeginNty.room, pkBeginNty.oppositeRoom)
        setUsers(pkBeginNty.meUser, pkBeginNty.oppositeUser)
        setPkAudiences(pkBeginNty.myAudience, pkBeginNty.oppositeAudience)
        setPkTitle(pkBeginNty.myTitle, pkBeginNty.oppositeTitle)
        //重置贡献榜标题
        getProxy().resetContributionTitle()
        //重置pk结果视图
        getProxy().showPkResult(null)
        //重置pk轮次
        getProxy().showPkRound(null)
        // Both diamond totals start at zero for each bout.
        getProxy().updateDiamonds(0, 0)
        pkState = PkState.PKING
        pkType = pkBeginNty.getPkType()
        isVideoPk = pkBeginNty.isVideo()
        isPunishFlag = pkBeginNty.punishFlag

        // Runs after pkState, pkType, isVideoPk and isPunishFlag are set, so an override of
        // startPk sees the new bout's values.
        startPk(isMyStream, pkBeginNty.isResume)

        getProxy().updateAnchorInfo(LiveLinkState.getAnchorInfo(), false)
        getProxy().updateAnchorInfo(pkBeginNty.oppositeAnchorInfo, true)

        refreshCommonHelper()

        // Set here and cleared at the end of onPkEnd's non-punish path; a punish end leaves it
        // set.
        PkRuntimeCache.setPking(true)
        LiveRoomService.getMsgHelper()?.setMsgStyle(false)

        // The state event goes out after every field is updated and before the listeners are told.
        pkState?.apply { PkStateChangeEvent.post(this) }
        listeners.forEach {
            it.onPkBegin(pkBeginNty.room, pkBeginNty.oppositeRoom, pkBeginNty.meUser, pkBeginNty.oppositeUser, pkBeginNty.duration,
                    pkBeginNty.getPkType(), pkBeginNty.myAudience, pkBeginNty.oppositeAudience, pkBeginNty.oppositeTitle, pkBeginNty.myWinTimes,
                    pkBeginNty.oppositeWinTimes, pkBeginNty.isResume)
        }
    }

    private fun setRooms(myRoom: RoomIdentityEntity?, oppositeRoom: RoomIdentityEntity?) {
        this.myRoom = myRoom
        this.oppositeRoom = oppositeRoom
    }

    private var meUser: UserInfo? = null
    private var oppositeUser: UserInfo? = null
    private fun setUsers(meUser: UserInfo?, oppositeUser: UserInfo?) {
        this.meUser = meUser
        this.oppositeUser = oppositeUser
    }

    private var myAudience: PkUserInfo? = null
    private var oppositeAudience: PkUserInfo? = null

    /**
     * PK主播信息
     */
    open fun setPkAudiences(myAudience: PkUserInfo?, oppositeAudience: PkUserInfo?) {
        this.myAudience = myAudience
        this.oppositeAudience = oppositeAudience
        getProxy().updateAssistants(myAudience, oppositeAudience)
    }

    protected fun updatePkAudience() {
        myAudience?.let {
            // Our own audience stream is played only when that audience member is someone other
            // than the current user; the opposite audience stream is played whenever one is
            // present.
            if (it.getUid() != ProfileSourceHelper.getMeUid()) {
                getProxy().updateAudienceLayout(true, false)
                syncPkRoomDisplay(false)
            }
        }
        oppositeAudience?.let {
            getProxy().setOppositeAudienceVisible(true)
            syncPkRoomDisplay(true)
        }
    }

    open fun onPkAudienceChanged(pkMemberInfo: PkUserInfo) {}

    /**
     * PK标题
     */
    private fun setPkTitle(myTitle: String?, oppositeTitle: String?) {
        // Only myTitle is kept; pkTitle later selects the makeup item when a punish settlement has
        // result -1.
        this.pkTitle = myTitle
    }

    fun showPkTitle(title: String?) {
        getProxy().showPkTitle(title)
    }

    open fun onMeUserChanged(userInfo: UserInfo) {

    }

    fun getMeAvatar(): String {
        return meUser?.avatar ?: ""
    }


    open fun onOppositeUserChanged(userInfo: UserInfo) {

    }

    fun getOppositeAvatar(): String {
        return oppositeUser?.avatar ?: ""
    }

    fun getMyStreamId(): String? {
        return myAudience?.getStreamId()
    }

    fun getMyUid(): Long {
        // Returns -1 when no audience is set; updatePkLabel compares this value with the current
        // user's uid.
        return myAudience?.getUid() ?: -1L
    }

    fun getRoomId(): Long {
        return myRoom?.roomId ?: -1
    }

    fun getRoomUin(): Long {
        return myRoom?.uin ?: -1
    }

    fun getStreamId(): String? {
        return myRoom?.streamId
    }

    fun getOppositeAudienceStreamId(): String? {
        return oppositeAudience?.getStreamId()
    }

    fun getOppositeStreamId(): String? {
        return oppositeRoom?.streamId
    }

    fun getOppositeRoomId(): Long {
        return oppositeRoom?.roomId ?: -1L
    }

    fun getOppositeUin(): Long {
        return oppositeRoom?.uin ?: -1
    }

    open fun onRoomStatusChanged(st: LiveRoomStChangeEntity): Boolean {
        // Only status changes for the opposite room are handled. The result is true only for
        // LIVE_PAUSED; Broadcasting clears the paused view but still returns false.
        if (st.roomIdentity?.roomId == getOppositeRoomId()) {
            when (st.roomStatus) {
                LiveRoomStatus.LIVE_PAUSED -> {
                    getProxy().updatePausedState(true, false)
                    return true
                }
                LiveRoomStatus.Broadcasting -> {
                    getProxy().updatePausedState(false, false)
                }
                else -> {
                }
            }
        }
        return false
    }

    open fun checkPkStream(streamId: String): Boolean {
        // Outside a PK or punishment every stream is accepted. During one, only the opposite
        // room's stream is accepted, and accepting it also clears the connecting state.
        when {
            !isInPkOrPunish() -> return true
            streamId == getOppositeStreamId() -> {
                getProxy().updateConnectingState(false, false)
                return true
            }
            else -> {
                return false
            }
        }
    }

    /**
     * 关注用户
     */
    fun followUser(uin: Long) {
        ApiRelationService.followUser("", uin, FollowSourceType.LIVE_PK_FOLLOW)
    }

    /**
     * 打开贡献榜
     */
    fun showContributionBoard(room: RoomIdentityEntity?, uin: Long) {
        if (room == null) {
            return
        }
        LiveRoomService.getCommonHelper()?.getActivity()?.let {
            LiveContributionBoardDialog.show(it, 2, uin, room)
        }
    }

    open fun setPkFlag(pkFlag: Boolean) {}

    fun resetPk() {
        resetPkIfNeed(false)
    }

    /**
     * 结束Pk
     */
    fun resetPkIfNeed(isDestroy: Boolean = false) {
        LiveLogger.i(TAG, "resetPk:isDestroy=$isDestroy,isPkTimingOrPunishing=${isInPkOrPunish()}")

        // Once the state has left PK and punishment, further calls do nothing, so repeated resets
        // are harmless.
        if (!isInPkOrPunish()) {
            return
        }

        // The synthetic notice has isActive true, so onPkEnd treats it as interrupted and sets
        // NORMAL; isReset true keeps isShowResult false.
        val pkReset = PkEndNty()
        pkReset.showAgainDialog = false
        pkReset.showResult = false
        pkReset.result = 0
        pkReset.isActive = true
        pkReset.showAnnounce = false
        pkReset.punishDuration = 0
        pkReset.oppositeDiamonds = 0
        pkReset.myDiamonds = 0
        pkReset.isReset = true
        pkReset.isDestroy = isDestroy
        onPkEnd(pkReset)
    }

    fun unbindView() = listeners.clear()

    fun addListener(listener: PkListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    open fun onGiftPanelEvent(event: GiftPanelEvent) {
        getProxy().onGiftPanelChanged()
    }

    /**
     * 刷新通用辅助类
     */
    private fun refreshCommonHelper() {
        LiveRoomService.getCommonHelper()?.syncRoomState()
    }

    fun onPkEnd(pkEndNty: PkEndNty) {
        LiveLogger.i(TAG, "pk end----->$pkEndNty")
        // 是否中断了PK
        val isInterrupt = !(!pkEndNty.isActive && (pkEndNty.result != 0))
        // 是否展示PK结果
        val isShowResult = (pkEndNty.showResult
                && !pkEndNty.isReset
                && PkState.PKING == pkState
                && (pkEndNty.isActive
                || !isAgain && pkEndNty.result == 0
                || isAgain && pkEndNty.result == 0 && !pkEndNty.showAgainDialog))

        // 只有惩罚结算才保留之前的状态，否则状态需要还原为普通态
        pkState = when {
            isInterrupt -> PkState.NORMAL
            // Example: punishDuration 30 gives PUNISHING_TIMING and a 30000 ms timer below; 0
            // gives PUNISH_FOREVER.
            pkEndNty.punishDuration > 0 -> PkState.PUNISHING_TIMING
            else -> PkState.PUNISH_FOREVER
        }

        // Listeners get the result only when the notice asks for it to be shown, and a third
        // argument of true when the bout was settled rather than interrupted.
        listeners.forEach { listener ->
            listener.onPkEnd(
                    if (pkEndNty.showResult) pkEndNty.result else null,
                    pkEndNty.winTimes,
                    !isInterrupt, isShowResult)
        }

        pkState?.run {
            PkStateChangeEvent.post(this)
        }

        // The punish path returns early, so the PK streams keep playing, PkRuntimeCache stays set
        // and the stored rooms and users are kept for the punishment.
        if (isPunishingTiming()
                || isPunishForever()) {
            val myRoom = myRoom
            val oppositeRoom = oppositeRoom
            val meUser = meUser
            val oppositeUser = oppositeUser
            // onPunishStart is sent only when all four identities are known; without them the
            // state still changes but listeners get no punish notice.
            if (myRoom != null
                    && oppositeRoom != null
                    && meUser != null
                    && oppositeUser != null) {

                listeners.forEach { listener ->
                    listener.onPunishStart(myRoom, oppositeRoom, meUser, oppositeUser, pkEndNty.punishDuration)
                }
            }
            if (isPunishingTiming()) {
                val msg = handler.obtainMessage()
                msg.what = HANDLED_MSG_PUNISH_FINISH
                // punishDuration is in seconds; when the message fires, WeakHandler calls
                // enterPunishForever.
                handler.sendMessageDelayed(msg, pkEndNty.punishDuration * 1000L)
                getProxy().showMvp(pkEndNty.mvpAvatar, pkEndNty.mvpName)
            }

            // Only result -1 applies a makeup item chosen from pkTitle; every other result leaves
            // the label unchanged.
            when (pkEndNty.result) {
                -1 -> {
                    updatePkLabel(MakeUpHelper.getMakeUpItem(this, pkTitle))
                }
            }
            getProxy().updateDiamonds(pkEndNty.myDiamonds, pkEndNty.oppositeDiamonds)
            return
        }

        // 停止PK双方的拉流
        clearPkStreams()

        // Without again the end logic runs at once. With again and a dialog, prepare, ready and
        // dialog run in that order and the stored rooms and users are kept. With again and no
        // dialog, isDestroy reaches handlePkEndLogic.
        if (!isAgain) {
            handlePkEndLogic()
        } else {
            if (pkEndNty.showAgainDialog) {
                onPkAgainPrepare()
                onPkAgainReady()
                onPkAgainDialog(pkEndNty)
            } else {
                handlePkEndLogic(pkEndNty.isDestroy)
            }
        }

        // Reached by every non-punish path, including the again-dialog path.
        PkRuntimeCache.setPking(false)
        updatePkLabel(null)
    }

    open fun onPkAgainPrepare() {

    }

    protected open fun onPkAgainReady() {

    }

    protected open fun onPkAgainDialog(nty: PkEndNty) {

    }

    /**
     * Reached when the punish timer message fires; posts the new state and then updates the
     * forever-exit view.
     */
    protected open fun enterPunishForever() {
        pkState = PkState.PUNISH_FOREVER
        pkState?.run {
            PkStateChangeEvent.post(this)
        }

        getProxy().updateForeverExit()
    }

    /**
     * Only SHOW_AGAIN is rewritten to NORMAL; any other state, the punish states included, is
     * posted unchanged.
     */
    open fun handlePkEndLogic(isDestroy: Boolean = false) {
        isPunishFlag = false
        getProxy().updateDiamonds(0, 0)
        // 普通态
        if (pkState == PkState.SHOW_AGAIN) {
            pkState = PkState.NORMAL
        }

        setPkFlag(false)
        removePunishTimer(isDestroy)
        pkState?.run {
            PkStateChangeEvent.post(this)
        }

        refreshCommonHelper()
        LiveRoomService.getCommonHelper()?.let {
            it.refreshRoomViews()
            it.updateLayout(true)
        }
        LiveRoomService.getMsgHelper()?.setMsgStyle(LiveLinkState.isMultiLink())

        // Cleared last, after the views have been refreshed; afterwards the room getters return -1
        // or null and the avatar getters return an empty string.
        setRooms(null, null)
        setUsers(null, null)
        setPkAudiences(null, null)
        setPkTitle(null, null)
    }

    private fun clearPkStreams() {
        // Uses the audience stream ids, so it must run while setPkAudiences still holds them.
        LiveRoomService.getStreamManager()?.stopPlayStream(getMyStreamId())
        LiveRoomService.getStreamManager()?.stopPlayStream(getOppositeAudienceStreamId())
    }

    open fun removePunishTimer(isDestroy: Boolean) {
        handler.removeMessages(HANDLED_MSG_PUNISH_FINISH)
    }


    open fun updatePkLabel(item: MakeUpItem?) {
        // Without again, the label is applied only when our PK audience uid is the current user's
        // uid; with again it is always applied.
        if (!isAgain) {
            if (getMyUid() != ProfileSourceHelper.getMeUid()) {
                return
            }
        }
        if (item != null) {
            pkLabel = item.localFacePath
            LiveRoomService.getBeautyHelper()?.setLocalFace(pkLabel)
        } else {
            LiveRoomService.getBeautyHelper()?.setLocalFace(null)
        }
    }

    private fun syncPkRoomDisplay(isOpposite: Boolean) {
        if (isOpposite) {
            LiveRoomService.getStreamManager()?.startPlayStream(getOppositeAudienceStreamId(), getProxy().getOppositeAudienceTextureView(), false)
        } else {
            LiveRoomService.getStreamManager()?.startPlayStream(getMyStreamId(), getProxy().getMyAudienceTextureView(), false)
        }
    }

    /**
     * The vararg arguments are passed on with the spread operator, so onPkMessage receives them as
     * the same array of values.
     */
    override fun onChatSyncEvent(eventType: Int, vararg args: Any) = onPkMessage(eventType, *args)

    /** The PK notices the helper registered for (messageTypes), one code each. */
    open fun onPkMessage(pkMessage: Int, vararg args: Any) {}
    open fun addMessageListener() {
        ChatSyncManager.getInstance().addListener(this, messageTypes)
    }

    open fun removeMessageListener() {
        ChatSyncManager.getInstance().removeListener(this, messageTypes)
    }

    /**
     * The no-argument Handler constructor binds to the creating thread's Looper, so it must be
     * created on such a thread. The weak reference lets the helper be collected, after which
     * queued messages are dropped.
     */
    class WeakHandler(service: PkBaseBizHelper<*>) : Handler() {
        private val serviceRef: WeakReference<PkBaseBizHelper<*>>

        init {
            serviceRef = WeakReference(service)
        }

        override fun handleMessage(msg: Message) {
            serviceRef.get()?.let { service ->
                when (msg.what) {
                    HANDLED_MSG_PUNISH_FINISH -> service.enterPunishForever()

                    HANDLED_MSG_COUNT_DOWN -> service.handlePkEndLogic()
                    // The accept timeout acts only when the helper is a PkAnchorBizHelper; for any
                    // other helper the message is ignored.
                    HANDLED_MSG_AGREE_FINISH -> if (service is PkAnchorBizHelper) {
                        service.notifyPkFailed(PkFailType.TIME_OUT)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /** A room entered in a PK bout shows it, as the enter answer tells it. */
    override fun onEnterLiveRoomSuccess(reconnect: Boolean, enterRoomRsp: LiveEnterRoomRsp) {
        super.onEnterLiveRoomSuccess(reconnect, enterRoomRsp)
        onPkInfoUpdated(enterRoomRsp.pkInfo)
    }

    open fun onPkInfoUpdated(pkInfo: PkInfo?) {
        LiveLogger.i(TAG, "PkInfo=$pkInfo")
        // Entering a room with no PK info leaves the state untouched.
        if (null == pkInfo) {
            return
        }

        // Only rooms found in a PK or in punishment are rebuilt; any other PkInfo changes nothing
        // here.
        if (pkInfo.isPking() || pkInfo.isPunishing()) {
            isPunishFlag = pkInfo.punishFlag
            // Index 0 is used on both sides; getOrNull yields null when a list is empty.
            val myAudience = pkInfo.myAudienceInfos.getOrNull(0)
            val oppositeAudience = pkInfo.oppositeAudienceInfos.getOrNull(0)
            when {
                pkInfo.isPking() -> {
                    // A running bout is replayed as a begin notice, with our room taken from
                    // LiveLinkState rather than from PkInfo.
                    val nty = PkBeginNty().apply {
                        room = LiveLinkState.getRoomIdentity()
                        oppositeRoom = pkInfo.oppositeRoom
                        meUser = pkInfo.meUser
                        oppositeUser = pkInfo.oppositeUser
                        oppositeAnchorInfo = pkInfo.oppositeAnchorInfo
                        extInfo = pkInfo.extInfo
                        duration = pkInfo.getDuration()

                        this.myAudience = myAudience
                        this.oppositeAudience = oppositeAudience
                        // 主播标题
                        myTitle = pkInfo.myTitle
                        oppositeTitle = pkInfo.oppositeTitle
                        myWinTimes = pkInfo.myWinTimes
                        oppositeWinTimes = pkInfo.oppositeWinTimes

                        isResume = pkInfo.isResume
                        punishFlag = pkInfo.punishFlag
                    }
                    onPkBegin(nty)
                }
                else -> {
                    // Punishment is rebuilt by setting the fields directly, without the PKING
                    // state, so the end notice below cannot pass isShowResult unless the state was
                    // already PKING.
                    setRooms(LiveLinkState.getRoomIdentity(), pkInfo.oppositeRoom)
                    setUsers(pkInfo.meUser, pkInfo.oppositeUser)
                    setPkAudiences(myAudience, oppositeAudience)
                    setPkTitle(pkInfo.myTitle, pkInfo.oppositeTitle)

                    isVideoPk = pkInfo.isVideo()
                    pkType = pkInfo.getPkType()
                    startPk(false, pkInfo.isResume)
                    getProxy().updateAnchorInfo(LiveLinkState.getAnchorInfo(), false)
                    getProxy().updateAnchorInfo(pkInfo.oppositeAnchorInfo, true)
                    // isActive false makes a nonzero result a settlement, which leads to a punish
                    // state by duration; result 0 still counts as an interrupt and leads to
                    // NORMAL.
                    val nty = PkEndNty().apply {
                        pkType = pkInfo.getPkType()
                        showAgainDialog = false
                        showAnnounce = false
                        result = pkInfo.result
                        // Result 1 takes our win count and -1 the opponent's; any other result
                        // sends both counts straight to the proxy.
                        when (result) {
                            -1 -> winTimes = pkInfo.oppositeWinTimes
                            1 -> winTimes = pkInfo.myWinTimes
                            else -> getProxy().updateWinCombo(pkInfo.myWinTimes, pkInfo.oppositeWinTimes)
                        }
                        isActive = false
                        punishDuration = pkInfo.getDuration()

                        oppositeDiamonds = pkInfo.oppositeDiamonds
                        myDiamonds = pkInfo.myDiamonds
                    }

                    getProxy().onPkStart(pkInfo.getPkType(), myAudience, oppositeAudience, pkInfo.oppositeTitle)

                    onPkEnd(nty)
                }
            }
            // Both replay paths end with the same refresh of overlay, diamonds, result, round and
            // message style.
            LiveRoomService.getAudienceHelper()?.dismissOverlay()

            getProxy().updateDiamonds(pkInfo.myDiamonds, pkInfo.oppositeDiamonds)
            getProxy().showPkResult(pkInfo.resultInfo)

            getProxy().showPkRound(pkInfo.roundInfo)

            refreshCommonHelper()
            LiveRoomService.getCommonHelper()?.refreshRoomViews()
            LiveRoomService.getMsgHelper()?.setMsgStyle(LiveLinkState.isMultiLink())
        }
    }

    fun updatePkState(state: Int) {
        // State codes are forwarded only while PKING and are dropped during punishment.
        if (isPking()) {
            getProxy().updatePkState(state)
        }
    }

    fun updateScores(myScore: Int, oppositeScore: Int) {
        getProxy().updateScores(myScore.toLong(), oppositeScore.toLong())
    }

    fun updateMsgHelper(visible: Boolean, offset: Int) {
        LiveRoomService.getMsgHelper()?.updateMsgLayout(visible, offset)
    }

    fun onPkReport(pkReport: PkReport) {
        LiveLogger.i(TAG, "收到PK战况播报:$pkReport")
        /**
         * 播报中，直接覆盖钻石
         */
        getProxy().updateDiamonds(pkReport.mineDiamonds, pkReport.opponentDiamonds)

        // One event per side, keyed by room uin; the uin is -1 when no rooms are stored.
        EventBus.post(LiveCharmEvent(getRoomUin(), toCharmUsers(pkReport.myContributors)))
        EventBus.post(LiveCharmEvent(getOppositeUin(), toCharmUsers(pkReport.oppositeContributors)))
    }

    /** The report's contributors as the contributor rows show them: uin and avatar. */
    private fun toCharmUsers(contributors: List<LiveContributor>?): List<LinkMicUserInfo>? {
        // A null contributor list maps to null; an empty list maps to an empty list.
        return contributors?.map { LinkMicUserInfo().apply { uid = it.uin; avatar = it.avatar } }
    }

    /**
     * 结束Pk
     */
    override fun onLiveRoomDestroyed() {
        super.onLiveRoomDestroyed()
        // Pending punish and count-down messages are removed first, so none of them fires after
        // destruction. resetPkIfNeed(true) passes isDestroy on only through the again path without
        // a dialog.
        handler.removeCallbacksAndMessages(null)
        resetPkIfNeed(true)
        removeMessageListener()
        listeners.clear()
    }

    override fun reset() {
        super.reset()
        getProxy().reset()
    }

    fun handleGiftSendIndicator(event: LiveEvent) {
        getProxy().handleGiftSendIndicatorShowEvent(event)
    }

    open fun startPk(isAgain: Boolean, isResume: Boolean) {
        LiveLogger.i(TAG, "startPk----->isAgain=$isAgain,isResume=$isResume")
        // The base version only sets the flag, and setPkFlag does nothing in this class.
        setPkFlag(true)
    }

    companion object {
        private const val TAG = "PK"

        /**
         * Handler message codes: 3 is used only here, and 4 and 5 are internal so that others in
         * the module can post them.
         */
        private const val HANDLED_MSG_PUNISH_FINISH = 3

        internal const val HANDLED_MSG_AGREE_FINISH = 4
        internal const val HANDLED_MSG_COUNT_DOWN = 5
        /**
         * The only chat-sync type registered, so onPkMessage receives only PK messages.
         */
        private val messageTypes = arrayListOf<Int>(
                ChatSyncManager.MSG_TYPE_PK
        ).toList()
    }
}
