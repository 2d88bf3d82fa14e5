/*
 * Holds one live-room session for the whole process: builds the business helpers for the chosen
 * role (anchor or audience), routes chat-sync events about streams, video playback and room
 * messages to them, sends room messages and gifts through MiniSockService, and follows the hosting
 * screen's lifecycle. initService picks the role and builds the base helpers, the create*Helper
 * methods add more, and resetService and destroyService tear the session down. Shared state sits
 * in mutable fields, in LiveLinkState, and in streamInfoMap and renderedStreams, which are keyed
 * by stream id. Incoming messages pass through shouldDropMsg before any helper sees them.
 */
package com.live.service

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.RestrictTo
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import api.live.room.proto.LiveMsgProto
import api.live.room.request.LiveActionReporter
import api.live.room.request.LiveEventReporter
import api.live.room.request.LiveRoomReporter
import core.net.link.api.MedalLinkApi
import live.net.api.PageStatReporter
import api.stat.click.event.ClickStat
import app.R
import base.common.utils.ObjectUtils
import base.common.utils.StrUtils
import base.syncbox.model.live.LiveEnterRoomRsp
import base.syncbox.model.live.RoomIdentityEntity
import base.syncbox.model.live.gift.GiftInfo
import base.syncbox.model.live.gift.GiftSendResult
import base.syncbox.model.live.linkmic.LiveCallerListNty
import base.syncbox.model.live.linkmic.InviteJoinNty
import base.syncbox.model.live.linkmic.LinkMicStateNty
import base.syncbox.model.live.linkmic.LiveCallInviteResultNty
import base.syncbox.model.live.msg.LiveMsgEntity
import base.syncbox.model.live.msg.LiveMsgType
import base.syncbox.model.live.pk.PkEncoreNty
import base.syncbox.model.live.pk.PkGuideNty
import base.syncbox.model.live.room.LiveRoomEntity
import base.syncbox.model.live.room.LiveRoomStatus
import base.syncbox.model.live.room.StickerInfo
import base.syncbox.packet.sync.ChatSyncManager
import base.sys.app.AppChannelUtils
import base.sys.stat.utils.live.LiveStatUtils
import base.sys.timer.TimerHelper
import libx.android.common.isConnected
import base.sys.utils.ReqGenerate
import com.lanvalix.biz.user.profile.ProfileSourceHelper
import com.lanvalix.event.bus.EventBus
import com.live.bottommenu.BottomBarAnchorBizHelper
import com.live.bottommenu.BottomBarAudienceBizHelper
import com.live.bottommenu.BottomBarBaseBizHelper
import com.live.bottommenu.BottomBarBaseFragment
import com.live.bottommenu.giftpanel.event.GiftPanelEvent
import com.live.bottommenu.tips.LiveRoomPkUsageTips
import com.live.common.old.bean.ZegoStreamUpdateEvent
import com.live.event.LiveStateEvent
import com.live.fgrecharge.FgRechargeManager
import com.live.floatview.manager.FloatViewManager
import com.live.gift.LiveGiftBizHelper
import com.live.gift.heart.HeartGiftBizHelper
import com.live.inputpanel.util.InputPanelHelper
import com.live.linkmic.LinkAnchorBizHelper
import com.live.linkmic.LinkAudienceBizHelper
import com.live.linkmic.LinkBaseBizHelper
import com.live.linkmic.LinkBaseFragment
import com.live.linkmic.event.LinkMicStateEvent
import com.live.linkmic.gamelink.GameLinkBizHelper
import com.live.msg.LiveMsgFactory
import com.live.msg.MsgBizHelper
import com.live.pk.PkAnchorBizHelper
import com.live.pk.PkAudienceBizHelper
import com.live.pk.PkBaseBizHelper
import com.live.pk.PkBaseFragment
import com.live.service.arc.AnonymousBizHelper
import com.live.service.arc.AnchorBizProxy
import com.live.service.arc.AnonymousProxy
import com.live.service.arc.AudienceBizHelper
import com.live.service.arc.AudienceRoomProxies
import com.live.service.arc.BaseLiveBizHelper
import com.live.service.arc.BeautyBizHelper
import com.live.service.arc.BeautyProxy
import com.live.service.arc.BottomBarAudienceProxy
import com.live.service.arc.BottomBarProxy
import com.live.service.arc.CommonBizHelper
import com.live.service.arc.HeartGiftProxy
import com.live.service.arc.LinkAnchorProxy
import com.live.service.arc.LinkAudienceProxy
import com.live.service.arc.LinkProxy
import com.live.service.arc.LiveBizProxy
import com.live.service.arc.LiveBizProxy2
import com.live.service.arc.LiveRoomListener2
import com.live.service.arc.LiveRoomProxies
import com.live.service.arc.PkAnchorProxy
import com.live.service.arc.PkAudienceProxy
import com.live.service.arc.PkProxy
import com.live.service.arc.PresenterBizHelper
import com.live.service.arc.PresenterRoomProxies
import com.live.service.arc.SidebarProxy
import com.live.service.arc.SlideRecommendProxy
import com.live.service.arc.ToolboxProxy
import com.live.service.arc.TopPanelProxy
import com.live.service.sdk.LiveServiceInit
import com.live.sidebar.SidebarBizHelper
import com.live.sliderecommend.SlideRecommendBizHelper
import com.live.toolbox.ToolboxBizHelper
import com.live.toppanel.TopPanelBizHelper
import com.live.toppanel.TopPanelFragment
import com.live.util.LiveConfigUtil
import com.live.util.LiveLogger
import com.live.util.LiveTimerManager
import com.live.util.LiveTraceManager
import com.zego.zegoliveroom.entity.ZegoStreamInfo
import support.net.minisock.parser.AckParser
import core.net.live.room.RoomSessionUtils
import support.net.minisock.parser.MinisockAvParser
import core.net.minisock.result.AvResultImpl
import lib.socket.core.entity.RspHeadEntity
import ixdevik.micosocket.sdk.tcp.listener.OnSendMessageListener
import ixdevik.service.api.MiniSockService
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.basement.databinding.LayoutBottombarRootContainerBinding
import lib.basement.databinding.LayoutLivePkBinding
import lib.basement.databinding.LayoutLiveVideoViewBinding
import lib.basement.databinding.LayoutTopPanelBinding
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers

/**
 * 直播业务服务
 */
object LiveRoomService : LifecycleEventObserver, ChatSyncManager.Listener, SensorEventListener {

    /**
     * Only destroyService writes it here, setting it to null. Every stream call goes through a
     * safe call, so a null manager turns those calls into no-ops, isStreamIdle returns true and
     * isStreamPlayable returns false.
     */
    @JvmField
    var streamManager: LiveRoomModule? = null

    fun getStreamManager(): LiveRoomModule? = streamManager

    /**
     * initService sets it true once a session is built. A second initService call sees it and
     * tears down the running session before it builds the new one.
     */
    private var sessionStarted = false
    /**
     * Set true on ON_CREATE only for the audience role; the anchor branch leaves it unchanged.
     */
    var isCreated = false
    /**
     * The role fixed by initService. It decides which helper of each anchor/audience pair gets
     * built, and which one getLinkBaseHelper, getPkBaseHelper and getBottomBarHelper return.
     */
    private var anchor = false
    /**
     * True from initService until destroyService. It is exposed through isInitialized.
     */
    private var initialized = false
    /**
     * initService sets it before calling destroyService(true). That call ignores the flag, because
     * isStopSession is true, so the flag stays set. The next destroyService(false), for example
     * the old screen's ON_DESTROY, sees it, clears it and returns, so the new session survives the
     * old screen's destroy.
     */
    private var restarting = false

    /**
     * Changed through setGiftPanelShowing, which posts GiftPanelEvent only on a real change.
     * destroyService resets it to false without posting.
     */
    private var giftPanelShowing = false

    /**
     * Both sensor fields are filled by initService with the default accelerometer. ON_RESUME
     * registers this object as the listener and ON_PAUSE unregisters it. destroyService nulls both
     * fields.
     */
    private var sensorManager: SensorManager? = null
    private var sensor: Sensor? = null

    /**
     * initService registers with this same list and destroyService unregisters with it, so each
     * type listed here needs a branch in onChatSyncEvent. EVENT_SEND_FAIL, which
     * MessageSendListener dispatches, is not listed, so this object does not receive send
     * failures.
     */
    private val syncEvents: List<Int> = listOf(
        ChatSyncManager.EVENT_CLEAR_ROOM_STATE,
        ChatSyncManager.EVENT_SHOW_GUIDE_TIPS,
        ChatSyncManager.EVENT_STREAM_ADDED,
        ChatSyncManager.EVENT_STREAM_DELETED,
        ChatSyncManager.EVENT_STREAM_UPDATED,
        ChatSyncManager.EVENT_STREAM_EXTRA_UPDATED,
        ChatSyncManager.EVENT_VIDEO_PLAYING,
        ChatSyncManager.EVENT_VIDEO_STOPPED,
        ChatSyncManager.EVENT_FIRST_FRAME,
        ChatSyncManager.EVENT_STREAM_PLAY_START,
        ChatSyncManager.EVENT_LIVE_MSG,
        ChatSyncManager.EVENT_SEND_OK
    )

    /**
     * Iteration over a CopyOnWriteArraySet works on a snapshot. A helper added by a create*Helper
     * call during a forEach is therefore skipped by that loop, and no
     * ConcurrentModificationException is raised. Adding the same helper instance twice keeps one
     * entry. destroyService clears the set, while resetService only resets each member.
     */
    @Volatile
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    private var helpers: CopyOnWriteArraySet<BaseLiveBizHelper<out LiveBizProxy>> =
        CopyOnWriteArraySet()

    /**
     * Runs live-message processing on Dispatchers.Default and, on the audience's first resume,
     * inflates the view bindings on Dispatchers.IO.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default)

    /**
     * Only destroyService writes it, setting it back to false. getPendingFlag hands out this same
     * instance so callers can compareAndSet it.
     */
    private val pending = AtomicBoolean(false)
    /**
     * Maps a page tag to whether the service is already reset for it. Example: the init block
     * stores tag A as true, so a resetService before any initService returns at once. initService
     * then stores A as false, so the next resetService runs, marks A true and switches to a new
     * tag B. Because B is absent from the map, a later resetService runs again.
     */
    private val pageReadyMap = HashMap<String, Boolean>()
    /**
     * An empty value means no tag yet. getPageTag generates and caches a tag lazily, and
     * resetService replaces it so the next session gets a fresh tag.
     */
    private var pageTagCache = ""
    /**
     * The first ON_RESUME after ON_CREATE or destroyService flips it from false to true, and that
     * resume is reported to the helpers as the first one.
     */
    private var resumed = AtomicBoolean(false)
    /**
     * Maps a stream id to the parsed stream. Entries are added or replaced on stream add and
     * update, and removed when a non-presenter stream is deleted. stopAllStreams walks the map,
     * and resetService clears it.
     */
    private val streamInfoMap = ConcurrentHashMap<String, LiveStreamInfo>()
    /**
     * Maps a stream id to whether its first frame was rendered. onVideoPlaying writes true,
     * notifyStreamStopPlay writes false, and resetService clears the map.
     */
    private val renderedStreams = ConcurrentHashMap<String, Boolean>()
    /**
     * Keyed by fragment class name and filled by inflateVbs. It is filled on ON_CREATE for the
     * anchor and on the first ON_RESUME, off the main thread, for the audience. getViewBinding
     * throws for a missing key, so fragments must not read it before that.
     */
    private var viewBindings = ConcurrentHashMap<String, ViewBinding>()

    /**
     * The helper fields are set by initBizHelpers or by the create*Helper methods for the current
     * role only, so the other role's fields stay null. destroyService sets every one back to null.
     */
    @JvmField
    var anonymousHelper: AnonymousBizHelper? = null
    @JvmField
    var commonHelper: CommonBizHelper? = null
    @JvmField
    var presenterHelper: PresenterBizHelper? = null
    @JvmField
    var audienceHelper: AudienceBizHelper? = null
    @JvmField
    var beautyHelper: BeautyBizHelper? = null

    @JvmField
    var linkAudienceHelper: LinkAudienceBizHelper? = null
    /**
     * Private, unlike the audience counterpart; outside code reaches it through
     * getLinkAnchorHelper or getLinkBaseHelper.
     */
    private var linkAnchorHelper: LinkAnchorBizHelper? = null

    @JvmField
    var pkAnchorHelper: PkAnchorBizHelper? = null
    @JvmField
    var pkAudienceHelper: PkAudienceBizHelper? = null

    @JvmField
    var bottomBarAnchorHelper: BottomBarAnchorBizHelper? = null
    private var bottomBarAudienceHelper: BottomBarAudienceBizHelper? = null

    @JvmField
    var gameLinkHelper: GameLinkBizHelper? = null
    private var heartGiftHelper: HeartGiftBizHelper? = null

    @JvmField
    var topPanelHelper: TopPanelBizHelper? = null
    private var slideRecommendHelper: SlideRecommendBizHelper? = null

    @JvmField
    var msgHelper: MsgBizHelper? = null
    @JvmField
    var liveGiftHelper: LiveGiftBizHelper? = null

    /**
     * Not assigned here. buildStreamInfo compares stream owners against it, onStreamDeleted uses
     * it to tell the presenter's stream from linked users, and onSytaToStateMsg uses it to tell
     * the presenter's notifications apart.
     */
    var presenterUid: Long = 0
    /**
     * resetService sets it back to 0.
     */
    var sequence = 0
    var liveId: String? = null

    /**
     * Runs on first access of the object. It marks the first page tag as ready, so resetService
     * does nothing until initService clears that mark.
     */
    init {
        pageReadyMap[getPageTag()] = true
        EventBus.register(this)
    }

    /**
     * Returns the live set itself behind a read-only type, so callers see helpers added later.
     */
    fun getHelpers(): Set<BaseLiveBizHelper<out LiveBizProxy>> = helpers

    /**
     * Casts the single proxies object to each role-specific interface. An anchor's proxies must
     * also implement PresenterRoomProxies and BeautyProxy, and an audience's must implement
     * AudienceRoomProxies and HeartGiftProxy; otherwise a ClassCastException is thrown. The
     * anonymous, common and game-link helpers are built for both roles. Link, PK, bottom-bar and
     * the other helpers come later through the create*Helper methods.
     */
    private fun initBizHelpers(liveRoomProxy: LiveRoomProxies) {
        anonymousHelper = AnonymousBizHelper(AnonymousProxy())
        commonHelper = CommonBizHelper(liveRoomProxy)
        gameLinkHelper = GameLinkBizHelper(liveRoomProxy)

        if (anchor) {
            presenterHelper = PresenterBizHelper(liveRoomProxy as PresenterRoomProxies)
            beautyHelper = BeautyBizHelper(liveRoomProxy as BeautyProxy)

            helpers.add(presenterHelper!!)
            helpers.add(beautyHelper!!)
        } else {
            audienceHelper = AudienceBizHelper(liveRoomProxy as AudienceRoomProxies)
            heartGiftHelper = HeartGiftBizHelper(liveRoomProxy as HeartGiftProxy)

            helpers.add(heartGiftHelper!!)
            helpers.add(audienceHelper!!)
        }

        helpers.add(anonymousHelper!!)
        helpers.add(commonHelper!!)
        helpers.add(gameLinkHelper!!)
    }

    /**
     * Needs the common helper's context. Before initService or after destroyService, nothing is
     * inflated and getViewBinding will throw. Each call replaces the four bindings with freshly
     * inflated ones that have no parent.
     */
    private fun inflateVbs() {
        val context = commonHelper?.context
        if (context != null) {
            viewBindings[BottomBarBaseFragment::class.java.name] =
                LayoutBottombarRootContainerBinding.inflate(LayoutInflater.from(context))
            viewBindings[LinkBaseFragment::class.java.name] =
                LayoutLiveVideoViewBinding.inflate(LayoutInflater.from(context))
            viewBindings[PkBaseFragment::class.java.name] =
                LayoutLivePkBinding.inflate(LayoutInflater.from(context))
            viewBindings[TopPanelFragment::class.java.name] =
                LayoutTopPanelBinding.inflate(LayoutInflater.from(context))
        }
    }

    /**
     * An unknown id reads as false, the same as a stream whose playback was stopped.
     */
    fun hasFirstFrameRendered(streamId: String?): Boolean {
        if (streamId.isNullOrEmpty()) {
            return false
        }
        val streamHasRendered = renderedStreams[streamId] ?: false
        LiveLogger.logger.verbose("firstFrameRenderFlag", "streamHasRendered:$streamId;streamHasRendered=$streamHasRendered")
        return streamHasRendered
    }

    /**
     * Passes true as the first argument to every helper, whereas enterRoom passes false. The
     * enter-room report is skipped while the link is reconnecting.
     */
    fun notifyEnterRoomFirst(enterRoomRsp: LiveEnterRoomRsp) {
        if (!LiveLinkState.isReconnecting()) {
            LiveRoomReporter.reportEnterRoom(getPageTag(), LiveLinkState.getRoomIdentity(), true)
        }
        helpers.forEach {
            it.onEnterLiveRoomSuccess(true, enterRoomRsp)
        }
    }

    private fun genPageTag(): String = ReqGenerate.genPageTag(LiveRoomService::class.java.name)

    /**
     * The order of checks matters. World broadcasts are accepted before the room check, so they
     * pass even when they carry another room's id. Example: in room 7, a LIVE_WORLD_MSG_BY_USER
     * from room 5 is kept, while a plain text from room 5 is dropped and reported as a wrong room.
     * The user's own plain texts are dropped because EVENT_SEND_OK shows them once sent.
     */
    private fun shouldDropMsg(liveMsg: LiveMsgEntity?): Boolean {
        if (liveMsg == null) {
            LiveLogger.logger.warn("收到为null的直播间消息")
            return true
        }

        if (liveMsg.msgType == LiveMsgType.LIVE_UNKNOW) {
            LiveLogger.logger.warn("收到未知的直播间消息 : $liveMsg")
            return true
        }
        if (isWorldBroadcastMsg(liveMsg)) {
            return false
        }
        if (!isMsgForCurrentRoom(liveMsg)) {
            LiveLogger.logger.warn("收到非当前直播间消息：$liveMsg")
            LiveEventReporter.reportWrongRoom(liveMsg.roomId)
            return true
        }
        if (liveMsg.senderUid == ProfileSourceHelper.currentUid() && liveMsg.msgType == LiveMsgType.LIVE_PLAIN_TEXT) {
            LiveLogger.logger.warn("收到自己发送的文本类型直播间消息 : ")
            return true
        }
        return false
    }

    /**
     * While the room is closed, every message fails this check.
     */
    private fun isMsgForCurrentRoom(liveMsg: LiveMsgEntity): Boolean =
        !LiveLinkState.isRoomClosed() && liveMsg.roomId == LiveLinkState.getRoomId()

    /**
     * Also false while the room is closed, so world messages then fall through to the room check
     * and are dropped.
     */
    private fun isWorldBroadcastMsg(liveMsg: LiveMsgEntity): Boolean =
        !LiveLinkState.isRoomClosed() && (liveMsg.msgType == LiveMsgType.LIVE_WORLD_MSG_BY_GAME
                || liveMsg.msgType == LiveMsgType.LIVE_WORLD_MSG_BY_USER
                || liveMsg.msgType == LiveMsgType.LIVE_TYFON_NTY
                || liveMsg.msgType == LiveMsgType.LIVE_TYFON_WORLD_GOODS_NTY
                || liveMsg.msgType == LiveMsgType.LIVE_TYFON_GAME_COIN_AGENT_NTY)

    private fun isRoomLive(): Boolean = LiveRoomStatus.isLiving(LiveLinkState.getRoomEntity())

    private fun isRoomClosed(): Boolean {
        return LiveLinkState.isRoomClosed()
    }

    /**
     * Does nothing while the room is closed.
     */
    fun reportUserAction(action: Any?, uid: Long) {
        if (LiveLinkState.isRoomClosed()) {
            return
        }
        PageStatReporter.report(action, LiveLinkState.getRoomIdentity(), uid)
    }

    /**
     * Unlike the comment, custom and user variants, it neither rejects empty content nor resets
     * the input panel.
     */
    fun sendTextMessage(content: String?, isAdmin: Boolean) {
        if (isRoomClosed()) return
        val msg = LiveMsgFactory.get().createTextMsg(LiveLinkState.getRoomId(), content, isAdmin)
        sendLiveMsg(msg)
    }

    /**
     * Empty content returns before the closed-room check. The input panel is reset once the
     * request is handed to sendLiveMsg, without waiting for the server's acknowledgement.
     */
    fun sendCommentMsg(content: String?, isAdmin: Boolean, isManager: Boolean, fromPk: Boolean, notBlocked: Boolean) {
        if (ObjectUtils.isEmpty(content))
            return
        if (isRoomClosed()) return
        val msg = LiveMsgFactory.get()
            .createCommentMsg(LiveLinkState.getRoomId(), content, isAdmin, isManager, fromPk, notBlocked)
        sendLiveMsg(msg)
        InputPanelHelper.reset()
    }

    fun sendCustomMsg(type1: Int, content: String?, isAdmin: Boolean) {
        if (ObjectUtils.isEmpty(content))
            return
        if (isRoomClosed()) return
        val msg = LiveMsgFactory.get().createCustomMsg(LiveLinkState.getRoomId(), type1, content, isAdmin)
        sendLiveMsg(msg)
        InputPanelHelper.reset()
    }

    fun sendClearScreenMsg(isAdmin: Boolean) {
        if (isRoomClosed()) return
        LiveLogger.logger.warn("主播发送清屏消息:isAdmin=$isAdmin")
        sendLiveMsg(LiveMsgFactory.get().createClearMsg(LiveLinkState.getRoomId(), isAdmin))
    }

    fun sendUserMsg(content: String?, toUid: Long, toName: String?, notBlocked: Boolean) {
        if (ObjectUtils.isEmpty(content))
            return
        if (isRoomClosed()) return
        val msg = LiveMsgFactory.get()
            .createUserMsg(LiveLinkState.getRoomId(), content, toName, toUid, notBlocked)
        sendLiveMsg(msg)
        InputPanelHelper.reset()
    }

    fun sendSystemMsg() {
        if (isRoomClosed()) return
        sendLiveMsg(LiveMsgFactory.get().createSystemMsg(LiveLinkState.getRoomId(), null))
    }

    fun sendLatestMsg() {
        if (isRoomClosed()) return
        val msg = LiveMsgFactory.get().getLastMsg(LiveLinkState.getRoomId())
        sendLiveMsg(msg)
    }

    /**
     * Uses the chatRoomId passed in rather than LiveLinkState's room id. When StrUtils.isEmptyStr
     * reports imageUrl or text as empty, that field is set to an empty string before the sticker
     * becomes the message content. The closed-room check happens in sendLiveMsg.
     */
    fun sendStickerMsg(chatRoomId: Long, stickerInfo: StickerInfo?) {
        val liveMsg = LiveMsgFactory.get().createStickerMsg(chatRoomId, LiveMsgType.LIVE_STICKER)
        if (stickerInfo != null && StrUtils.isEmptyStr(stickerInfo.imageUrl)) {
            stickerInfo.imageUrl = ""
        }
        if (stickerInfo != null && StrUtils.isEmptyStr(stickerInfo.text)) {
            stickerInfo.text = ""
        }
        liveMsg.content = stickerInfo
        sendLiveMsg(liveMsg)
    }

    /**
     * Logs before the closed-room check. Plain-text and like messages also count a click stat. The
     * message travels as protobuf bytes under command 1793, and MessageSendListener turns the
     * answer into EVENT_SEND_OK or EVENT_SEND_FAIL.
     */
    fun sendLiveMsg(liveMsg: LiveMsgEntity) {
        LiveLogger.logger.warn("发送直播间消息 sendMsg：$liveMsg")
        if (isRoomClosed()) return
        if (ObjectUtils.isNull(liveMsg)) {
            return
        }

        when (liveMsg.msgType) {
            LiveMsgType.LIVE_PLAIN_TEXT -> ClickStat.report(ClickStat.PLAIN_TEXT)
            LiveMsgType.LIVE_LIKED -> ClickStat.report(ClickStat.LIKED)
            else -> {}
        }

        MiniSockService.requestSock(
            1793,
            LiveMsgProto.toProto(liveMsg).toByteArray(),
            MessageSendListener(liveMsg)
        )
    }

    /**
     * A closed room yields an empty Observable that completes with no item. Otherwise the
     * Observable is cold: each subscription sends the gift request again, and results are
     * delivered on the main thread. A null extra becomes an empty string. The arguments fill
     * GiftSendAction's constructor by position.
     */
    fun sendGift(
        roomIdentityEntity: RoomIdentityEntity,
        giftType: Int,
        giftInfo: GiftInfo,
        giftCount: Int,
        isCombo: Boolean,
        extra: String?
    ): Observable<GiftSendResult> {
        if (isRoomClosed()) {
            return Observable.empty()
        }
        return Observable.create<GiftSendResult>(
            GiftSendAction<Any>(roomIdentityEntity, giftInfo, giftType, giftCount, isCombo, extra ?: "")
        ).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Reports the room id, converted to a string, together with LiveLinkState's stream id.
     */
    fun notifyStreamInfo() {
        val roomId = LiveLinkState.getRoomId().toString()
        streamManager?.reportLive(roomId, LiveLinkState.getStreamId())
    }

    /**
     * Ends the first-frame timer that setStreamId starts for the audience. The timer is keyed by
     * the common helper's page tag.
     */
    private fun reportZegoFirstFrame(streamID: String) {
        if (TextUtils.isEmpty(streamID)) {
            return
        }
        val pageTag = commonHelper?.getPageTag()
        LiveStatUtils.endTimer(pageTag, "k_live_time_zego_firstframe_2021", LiveLinkState.getLiveUid(), streamID)
    }

    /**
     * Acts only while broadcasting, and only when the event's id contains the current stream id as
     * a substring. The audience helper is silenced only when neither a link nor a PK is active.
     */
    private fun handleStreamStart(streamID: String) {
        if (!isBroadcasting()) {
            return
        }
        if (streamID.isNotEmpty() && streamID.contains(LiveLinkState.streamID())) {
            if (!LiveLinkState.isLinking() && !LiveLinkState.isPking()) {
                audienceHelper?.setSilent(true)
            }
        }
    }

    /**
     * The page refresh runs even for a null id. The id is marked rendered and passed to the PK
     * helper for every stream. For the current stream, the view is refreshed, the linked audience
     * publishes, and the play-frame timer ends. For another stream, its link view at the stream's
     * index is told to play, unless the stream is in game mode or its mic was closed by the
     * anchor.
     */
    private fun onVideoPlaying(streamId: String?) {
        audienceHelper?.refreshPage()
        val currentStreamId = LiveLinkState.streamID()
        LiveLogger.logger.info("Zego", "onZegoVideoPlayingEvent:isBroadcasting=${isBroadcasting()},eventStreamId=$streamId,currentStreamId=$currentStreamId")
        if (streamId.isNullOrEmpty()) {
            return
        }
        LiveLogger.logger.verbose("firstFrameRenderFlag", "onZegoVideoPlayingEvent:首帧渲染完成:$streamId")
        renderedStreams[streamId] = true
        getPkBaseHelper()?.checkPkStream(streamId)
        if (streamId == currentStreamId) {
            audienceHelper?.refreshView()
            linkAudienceHelper?.publishStream()
            val pageTag = commonHelper?.getPageTag()
            LiveStatUtils.endTimer(pageTag, "k_live_time_zego_playframe_2021", LiveLinkState.getLiveUid(), streamId)
        } else {
            streamInfoMap[streamId]?.let {
                if (!it.isGameMode() && !it.micClosedByAnchor()) {
                    getLinkBaseHelper()?.run {
                        val liveSytaToVideoView = this.getLinkViewByIndex(it.index())
                        liveSytaToVideoView?.onSytaToPlayStatus(it.streamId())
                    }
                }
            }
        }
    }

    /**
     * Only the current stream counts. The audience helper is unsilenced, and it resumes only when
     * that stream had already rendered a first frame.
     */
    private fun onVideoStopped(streamId: String?) {
        if (streamId.isNullOrEmpty()) {
            return
        }
        if (streamId == LiveLinkState.streamID()) {
            audienceHelper?.setSilent(false)
            if (hasFirstFrameRendered(streamId)) {
                audienceHelper?.resume()
            }
        }
    }

    /**
     * Skipped when the room is closed or has no identity.
     */
    fun notifyRoomOnline() {
        if (isRoomClosed()) return
        LiveLinkState.getRoomIdentity() ?: return
        LiveEventReporter.reportRoomOnline(getPageTag(), LiveLinkState.getRoomIdentity())
    }

    /**
     * House info takes precedence: when present, its isEnd flag decides, even if the room entity
     * says otherwise. With neither house info nor a room entity, the result is false.
     */
    fun isBroadcasting(): Boolean {
        LiveLinkState.getLiveHouseInfo()?.let {
            return !it.isEnd
        }
        return LiveLinkState.getRoomEntity()?.isLiveBroadcasting() ?: false
    }

    /**
     * Called from processLiveRoomMsg's coroutine on Dispatchers.Default, so the helpers are
     * invoked off the main thread. Encore notices reach only the anchor's PK helper, which is null
     * for the audience. Guide tips are ignored while reconnecting. Type 2 shows a popup. Type 1
     * stores the tip in LiveRoomPkUsageTips and shows it through the anchor bottom bar, unless a
     * guide dialog is already showing. Other types are ignored.
     */
    fun onPkMsg(liveMsg: LiveMsgEntity) {
        when (liveMsg.msgType) {
            LiveMsgType.LIVE_PK_ENCORE_NTY -> {
                val encoreNty = liveMsg.content as? PkEncoreNty
                if (encoreNty != null) {
                    pkAnchorHelper?.handlePkEncore(encoreNty)
                }
            }
            LiveMsgType.LIVE_PK_GUIDE_TIPS -> {
                val pkUserGuideNty = liveMsg.content as? PkGuideNty ?: return
                if (LiveLinkState.isReconnecting()) {
                    return
                }
                when (pkUserGuideNty.type) {
                    // 2: popup guide
                    2 -> {
                        LiveLogger.logger.warn("收到PbPk.PKUserGuideEnum.Popup  ${pkUserGuideNty.message}")
                        pkAnchorHelper?.showPkGuideTips(pkUserGuideNty)
                    }
                    // 1: bottom bar tips
                    1 -> {
                        if (!LiveLinkState.isGuideDialogShowing()) {
                            LiveLogger.logger.warn("收到PbPk.PKUserGuideEnum.Tips  ${pkUserGuideNty.message}")
                            LiveRoomPkUsageTips.livePkGuideTips = pkUserGuideNty
                            val bottomBarHelper: BottomBarBaseBizHelper<*>? = bottomBarAnchorHelper
                            bottomBarHelper?.showGuideTips("TAG_LIVE_PK_USAGE_TIP")
                        } else {
                            LiveLogger.logger.warn("收到PbPk.PKUserGuideEnum.Tips  ${pkUserGuideNty.message}，but dialog is showing")
                        }
                    }
                }
            }
            else -> {}
        }
    }

    fun onLiveMsg(liveMsg: LiveMsgEntity) {
        val msgType = liveMsg.msgType
    }

    /**
     * isGiftMsg is only logged. The message first goes synchronously, on the caller's thread, to
     * ChatSyncManager's EVENT_LIVE_MSG listeners. After that, a separate coroutine runs the
     * link-state, PK and live handlers in order. Each message gets its own launch on
     * Dispatchers.Default, so two messages may be handled concurrently.
     */
    fun processLiveRoomMsg(liveMsg: LiveMsgEntity, isGiftMsg: Boolean) {
        LiveLogger.logger.warn("收到服务器下发直播间消息(isGiftMsg:$isGiftMsg)：$liveMsg")

        if (LiveLinkState.isRoomClosed()) {
            return
        }

        if (shouldDropMsg(liveMsg)) {
            return
        }

        ChatSyncManager.getInstance().dispatch(ChatSyncManager.EVENT_LIVE_MSG, liveMsg)

        scope.launch(Dispatchers.Default) {
            onSytaToStateMsg(liveMsg)
            onPkMsg(liveMsg)
            onLiveMsg(liveMsg)
        }
    }

    /**
     * Takes the same path as any room message, with the gift flag set for the log.
     */
    fun handleGiftMsg(liveMsg: LiveMsgEntity) {
        processLiveRoomMsg(liveMsg, true)
    }

    /**
     * from is only logged. A zero uin or empty id does nothing. In game-link mode the game-link
     * user is removed; otherwise the user's link view is removed. The stream is stopped in both
     * cases.
     */
    fun handleStopPlay(
        from: String,
        userUin: Long,
        streamID: String?
    ) {
        LiveLogger.logger.warn("handleStopPlayForStreamId(from:$from):userUin=$userUin;streamId=$streamID")
        if (userUin == 0L || streamID.isNullOrEmpty()) {
            return
        }
        if (LiveLinkState.isGameLinkMode()) {
            gameLinkHelper?.removeGameLinkUser(userUin)
        } else {
            getLinkBaseHelper()?.removeMultiLinkView(userUin)
        }
        streamManager?.stopPlayStream(streamID)
    }

    fun notifyStreamClosed() {
        streamManager?.closeStream()
    }

    /**
     * forPk selects the second argument passed to the stream manager, 100 or 0. Without a manager
     * the result is false.
     */
    fun isStreamPlayable(streamID: String?, forPk: Boolean): Boolean {
        if (streamManager != null) {
            return streamManager!!.isPlayable(streamID, if (forPk) 100 else 0)
        }
        return false
    }

    /**
     * Without a stream manager, the service counts as idle.
     */
    fun isStreamIdle(): Boolean {
        return streamManager?.isIdle() ?: true
    }

    /**
     * Without a link helper, no user counts as linked.
     */
    fun isUserInLink(userUin: Long): Boolean {
        return getLinkBaseHelper()?.isLinkedUser(userUin) ?: false
    }

    /**
     * Stops every known stream but leaves the map untouched; resetService clears it right after
     * calling this.
     */
    private fun stopAllStreams() {
        val streamInfos = streamInfoMap.values
        if (ObjectUtils.isNotEmpty(streamInfos)) {
            for (info in streamInfos) {
                streamManager?.stopPlayStream(info.streamId())
            }
        }
    }

    fun isGiftPanelShowing(): Boolean {
        return giftPanelShowing
    }

    /**
     * Setting the same value twice posts only one GiftPanelEvent.
     */
    fun setGiftPanelShowing(isShowing: Boolean) {
        if (giftPanelShowing != isShowing) {
            giftPanelShowing = isShowing
            EventBus.post(GiftPanelEvent(isShowing))
        }
    }

    override fun onAccuracyChanged(s: Sensor?, variation: Int) {

    }

    /**
     * Picks a renderer rotation from the accelerometer's x and y readings, ignoring z. A reading
     * changes rotation only when x or y exceeds 3 in magnitude, and the larger axis decides.
     * Example: x=-5, y=2 gives 180; x=1, y=4 gives 90; x=2, y=-2 leaves the rotation unchanged.
     */
    override fun onSensorChanged(sensorEvent: SensorEvent) {
        val sensor = sensorEvent.sensor
        when (sensor.type) {
            Sensor.TYPE_ACCELEROMETER -> {
                val x = sensorEvent.values[0]
                val y = sensorEvent.values[1]
                val z = sensorEvent.values[2]
                if (abs(x) > 3 || abs(y) > 3) {
                    if (abs(x) > abs(y)) {
                        streamManager
                            ?.apply {
                                getRenderer()?.setRotation(if (x > 0) 0 else 180)
                            }
                    } else {
                        streamManager
                            ?.apply {
                                getRenderer()?.setRotation(if (y > 0) 90 else 270)
                            }
                    }
                }
            }
        }
    }

    /**
     * Runs on Dispatchers.Default from processLiveRoomMsg. Content that is not a LinkMicStateNty
     * returns without posting. The presenter's notice is only logged. A notice about the current
     * user goes to the game-link helper in game-link mode, or to the link helper otherwise.
     * Notices about other users are only logged. LinkMicStateEvent is posted for every notice that
     * gets past the type check.
     */
    internal fun onSytaToStateMsg(liveMsg: LiveMsgEntity) {
        val nty = liveMsg.content as? LinkMicStateNty
        if (nty == null) {
            return
        }
        if (nty.uin == presenterUid) {
            LiveLogger.logger.info("SytaTo", "主播视频开关状态变更通知（功能已下线）")
        } else {
            LiveLogger.logger.info("SytaTo", "收到麦克风/摄像头状态改变通知：$nty")
            if (nty.uin == ProfileSourceHelper.currentUid()) {
                if (LiveLinkState.isGameLinkMode()) {
                    gameLinkHelper?.onDeviceStatusChanged(nty)
                } else {
                    getLinkBaseHelper()?.handleMicCameraStatusNotify(nty)
                }
            }
        }
        EventBus.post(LinkMicStateEvent(nty.uin, nty.isMicOn, nty.isCameraOn, false))
    }

    /**
     * isAdd is only logged, so added and updated streams are treated alike. A missing user id or
     * stream id drops the entry. A stream recognised as the anchor's becomes the current stream
     * through setStreamId, which starts playback for the audience, and game mode also notifies the
     * game-link helper. Any other stream clears the user's pending invite and joins the link
     * views.
     */
    private fun handleStreamAdded2(streamInfo: ZegoStreamInfo?, isAdd: Boolean) {
        if (streamInfo == null) {
            return
        }
        LiveLogger.logger.info(
            "Zego",
            "handleStreamAdded(isAdd=$isAdd):userID=${streamInfo.userID},streamID=${streamInfo.streamID},extra=${streamInfo.extraInfo},presenterUid=$presenterUid,LiveLinkState.streamID()=${LiveLinkState.streamID()}"
        )
        val uin = StrUtils.toUin(streamInfo.userID)
        if (ObjectUtils.isInvalidUin(uin) || TextUtils.isEmpty(streamInfo.streamID)) {
            return
        }
        val addedStreamInfo = addStreamInfo(streamInfo)
        if (addedStreamInfo != null) {
            if (addedStreamInfo.isAnchorStream()) {
                setStreamId(addedStreamInfo.streamId())
                if (addedStreamInfo.isGameMode()) {
                    gameLinkHelper?.notifyStreamState(
                        addedStreamInfo.isRecreate(),
                        addedStreamInfo.liveId()
                    )
                }
            } else {
                linkAnchorHelper?.pendingInviteNames?.remove(uin)
                handleLinkAddUser(addedStreamInfo)
            }
        }
    }

    /**
     * A stream id already present is overwritten with the newly parsed info.
     */
    private fun addStreamInfo(streamInfo: ZegoStreamInfo?): LiveStreamInfo? {
        if (streamInfo == null) {
            return null
        }
        val builtStreamInfo = buildStreamInfo(streamInfo)
        streamInfoMap[streamInfo.streamID] = builtStreamInfo
        LiveLogger.logger.info("Zego", "addStreamInfo=$builtStreamInfo")
        return builtStreamInfo
    }

    /**
     * The stream is marked as the anchor's when its owner equals presenterUid or its id equals
     * LiveLinkState's current stream id.
     */
    fun buildStreamInfo(streamInfo: ZegoStreamInfo): LiveStreamInfo {
        val uin = StrUtils.toUin(streamInfo.userID)
        val userName = streamInfo.userName
        val streamId = streamInfo.streamID
        val extraInfo = streamInfo.extraInfo
        val streamInfo_ = LiveStreamInfo(uin, userName, streamId, extraInfo)
        streamInfo_.setAnchorStream(streamInfo_.uin() == presenterUid || streamInfo_.streamId() == LiveLinkState.streamID())
        return streamInfo_
    }

    /**
     * Type 1 goes only to the game-link helper. An index outside 0..8 goes to both the game-link
     * and link helpers; for example, index 9 reaches both. An index in range goes only to the link
     * helper.
     */
    private fun handleLinkAddUser(info: LiveStreamInfo) {
        // type 1 streams belong to game link
        if (info.type() == 1) {
            gameLinkHelper?.onStreamInfo(info)
            return
        }
        if (info.index() !in 0..8) {
            LiveLogger.logger.error("SytaTo", "惊现一名古老的用户：uin=${info.uin()},name=${info.nickname()}")
            gameLinkHelper?.onStreamInfo(info)
            getLinkBaseHelper()?.handleStartPlayMultiLinkStream(info)
            return
        }

        getLinkBaseHelper()?.handleStartPlayMultiLinkStream(info)
    }

    /**
     * Requires a stream manager, while onStreamUpdated requires a live room instead. Events for
     * other rooms are ignored by both.
     */
    private fun onStreamAdded(streamUpdateEvent: ZegoStreamUpdateEvent) {
        if (streamManager == null) {
            return
        }
        if (streamUpdateEvent.isCurrentRoom(LiveLinkState.getRoomEntity())) {
            streamUpdateEvent.streamList?.let {
                for (streamInfo in it) {
                    handleStreamAdded2(streamInfo, true)
                }
            }
        }
    }

    private fun onStreamUpdated(streamEvent: ZegoStreamUpdateEvent) {
        if (!isRoomLive()) {
            return
        }
        if (streamEvent.isCurrentRoom(LiveLinkState.getRoomEntity())) {
            streamEvent.streamList?.let {
                for (streamInfo in it) {
                    handleStreamAdded2(streamInfo, false)
                }
            }
        }
    }

    /**
     * The presenter's stream is only stopped, and its map entry is kept. For any other valid user,
     * playback stops and the entry is removed. If the user still counts as linked, the invite is
     * removed. In that case an anchor also records the stream as a pending invite and sends a
     * link-stream request with false.
     */
    private fun onStreamDeleted(event: ZegoStreamUpdateEvent) {
        streamManager
            ?.takeIf {
                event.isCurrentRoom(LiveLinkState.getRoomEntity())
            }
            ?.let {
                event.streamList?.let { list ->
                    for (streamInfo in list) {
                        val userUin = StrUtils.toUin(streamInfo.userID)
                        if (ObjectUtils.isInvalidUin(userUin)) {
                            continue
                        }
                        val streamId = streamInfo.streamID
                        if (userUin == presenterUid) {
                            it.stopPlayStream(streamId)
                        } else {
                            handleStopPlay("handleStreamDeleted", userUin, streamId)
                            if (isUserInLink(userUin)) {
                                getLinkBaseHelper()?.removeLinkedInvite(userUin)
                                if (anchor) {
                                    linkAnchorHelper?.pendingInviteNames?.run {
                                        put(userUin, streamId)
                                    }
                                    MedalLinkApi.linkStream(getPageTag(), LiveLinkState.getRoomIdentity(), userUin, streamId, false)
                                }
                            }
                            streamInfoMap.remove(streamId)
                        }
                    }
                }
            }
    }

    /**
     * Only the first stream in the list is read. It is parsed without being stored in
     * streamInfoMap, and only game-mode streams are forwarded.
     */
    private fun onStreamExtraUpdated(event: ZegoStreamUpdateEvent) {
        if (event.isCurrentRoom(LiveLinkState.getRoomEntity())) {
            val streamList = event.streamList
            if (streamList != null && streamList.isNotEmpty()) {
                val streamInfo = streamList[0]
                val addedStreamInfo = buildStreamInfo(streamInfo)
                LiveLogger.logger.info("Zego", "onStreamExtraInfoUpdated:roomId=${event.roomId},$addedStreamInfo")
                if (addedStreamInfo.isGameMode()) {
                    gameLinkHelper?.onLiveStreamInfo(addedStreamInfo)
                }
            }
        }
    }

    /**
     * The anchor only records the id and notifies the stream manager. The audience also starts the
     * first-frame and play-frame timers, which reportZegoFirstFrame and onVideoPlaying end. It
     * then starts playback on the common helper's texture view.
     */
    fun setStreamId(streamId: String?) {
        LiveLinkState.setStreamId(streamId)
        streamManager?.onFirstFrame(streamId)
        if (!anchor) {
            val pageTag = commonHelper?.getPageTag()
            LiveStatUtils.startTimer(pageTag, "k_live_time_zego_firstframe_2021", LiveLinkState.getLiveUid())
            val pageTag2 = commonHelper?.getPageTag()
            LiveStatUtils.startTimer(pageTag2, "k_live_time_zego_playframe_2021", LiveLinkState.getLiveUid())
            streamManager?.startPlayStream(streamId, commonHelper?.getLiveTextureView(), true)
        }
    }

    /**
     * Reports only an identity whose uin is the current user's.
     */
    fun notifyRoomEntity(tag: Any?, entity: RoomIdentityEntity?) {
        val identityEntity = entity ?: return
        if (identityEntity.uin != ProfileSourceHelper.currentUid()) {
            return
        }
        LiveEventReporter.reportRoomEntity(tag, identityEntity)
    }

    /**
     * The floating flag comes from FloatViewManager for the identity's uin. A null identity sends
     * nothing.
     */
    fun requestEnterRoomWithOptions(tag: Any?, entity: RoomIdentityEntity?, isRetry: Boolean, isSilent: Boolean, source: Int) {
        if (entity == null) {
            return
        }
        LiveEventReporter.requestEnterRoomWithOptions(tag, entity, false, FloatViewManager.isFloating(entity.uin), isRetry, isSilent, source)
    }

    fun requestEnterRoom(tag: Any?, entity: RoomIdentityEntity?, source: Int) {
        if (entity == null) {
            return
        }
        LiveEventReporter.requestEnterRoom(tag, entity, false, FloatViewManager.isFloating(entity.uin), source)
    }

    /**
     * Unlike the other two variants, it has no null check, and it always passes false for floating
     * and 0 as the source.
     */
    fun requestEnterRoomDefault(tag: Any?, entity: RoomIdentityEntity?) {
        LiveEventReporter.requestEnterRoom(tag, entity, false, false, 0)
    }

    fun reportToServer(tag: Any?) {
        if (isRoomClosed()) return
        LiveEventReporter.reportToServer(tag, LiveLinkState.getRoomIdentity())
    }

    fun getStreamInfo(streamId: String?): LiveStreamInfo? {
        return streamInfoMap.get(streamId)
    }

    /** Hears or silences a stream playing in the room (a PK assistant's voice). */
    fun setStreamVoice(streamId: String?, on: Boolean): Boolean = streamManager?.setStreamVoice(streamId, on) == true

    /** Whether the stream is this room's own (the presenter's). */
    fun isMyStream(streamId: String?): Boolean = !streamId.isNullOrEmpty() && streamId == LiveLinkState.getStreamId()

    /**
     * Whether a PK's score and progress sit on top of its videos: a room setting that no server
     * answer in the tree turns on (LiveConfigUtil), so they stay below.
     */
    fun isScoreOnTop(): Boolean = false

    /** The presenter's toolbox leaves out its music menu on a restricted store channel (AppChannelUtils). */
    fun isMenuRestricted(): Boolean = AppChannelUtils.isRestricted()

    /**
     * Returns the same AtomicBoolean every time, so a caller's change is seen by destroyService
     * and every other caller.
     */
    fun getPendingFlag(): AtomicBoolean {
        return pending
    }

    /**
     * Reached only from enterRoom when the role field is not the anchor, yet it branches on
     * LiveLinkState's anchor role. The invite entry is shown only when connected and the feature
     * from LiveConfigUtil is off. The non-anchor branch checks recharge for presenterUid.
     */
    private fun reportRoomEntry() {
        LiveRoomReporter.reportEnterRoom(getPageTag(), LiveLinkState.getRoomIdentity(), false)
        if (LiveLinkState.isAnchorRole()) {
            if (isConnected() && !LiveConfigUtil.isFeatureEnabled()) {
                audienceHelper?.let {
                    it.showInviteEntry()
                }
            }
        } else {
            FgRechargeManager.checkRecharge(presenterUid)
        }
    }

    /**
     * The enter-room report is skipped for the anchor and while reconnecting. Every helper hears
     * of the entry with first=false, and the shared timer is reset afterwards.
     */
    fun enterRoom(enterRoomRsp: LiveEnterRoomRsp) {
        if (!anchor && !LiveLinkState.isReconnecting()) {
            reportRoomEntry()
        }
        for (helper in helpers) {
            helper.onEnterLiveRoomSuccess(false, enterRoomRsp)
        }
        TimerHelper.reset()
    }

    /**
     * A non-stop call that finds restarting set only clears the flag. Otherwise the order matters:
     * the common helper pauses, sync events are unregistered, each helper is told the room is
     * destroyed before the set is cleared, then every field and LiveLinkState are cleared and
     * LiveStateEvent(1) is posted. The stream maps and page tag are left to resetService.
     */
    @Synchronized
    fun destroyService(isStopSession: Boolean) {
        if (!isStopSession && this.restarting) {
            this.restarting = false
            return
        }
        commonHelper?.onPause()
        this.giftPanelShowing = false
        ChatSyncManager.getInstance().unregister(this, syncEvents)

        helpers.forEach {
            it.onLiveRoomDestroyed()
        }
        helpers.clear()

        viewBindings.clear()

        this.anonymousHelper = null
        this.commonHelper = null
        this.presenterHelper = null
        this.beautyHelper = null
        this.audienceHelper = null
        this.heartGiftHelper = null
        this.pkAudienceHelper = null
        this.pkAnchorHelper = null
        this.bottomBarAnchorHelper = null
        this.bottomBarAudienceHelper = null
        this.linkAnchorHelper = null
        this.linkAudienceHelper = null
        this.gameLinkHelper = null
        this.topPanelHelper = null
        this.slideRecommendHelper = null
        this.msgHelper = null
        this.liveGiftHelper = null

        this.sensorManager = null
        this.sensor = null
        this.streamManager = null

        LiveLinkState.clearAll()
        this.sessionStarted = false
        this.resumed.set(false)
        this.initialized = false
        LiveTimerManager.reset()
        this.pending.set(false)
        EventBus.post(LiveStateEvent(1))
    }

    /**
     * A negative action, or a missing room identity, is ignored.
     */
    fun reportRoomAction(action: Int) {
        if (action < 0 || LiveLinkState.getRoomIdentity() == null) {
            return
        }
        LiveActionReporter.reportAction(LiveLinkState.getRoomIdentity(), action)
    }

    fun getAnonymousHelper(): AnonymousBizHelper? = anonymousHelper

    fun getCommonHelper(): CommonBizHelper? = commonHelper

    fun getPresenterHelper(): PresenterBizHelper? = presenterHelper

    fun getAudienceHelper(): AudienceBizHelper? = audienceHelper

    fun getBeautyHelper(): BeautyBizHelper? = beautyHelper

    fun getHeartGiftHelper(): HeartGiftBizHelper? = heartGiftHelper

    fun getLinkAnchorHelper(): LinkAnchorBizHelper? = linkAnchorHelper

    fun getLinkAudienceHelper(): LinkAudienceBizHelper? {
        return linkAudienceHelper
    }

    /**
     * The role decides which helper is returned. It stays null until createLinkHelper runs for
     * that role.
     */
    fun getLinkBaseHelper(): LinkBaseBizHelper<*>? {
        return if (anchor) linkAnchorHelper else linkAudienceHelper
    }

    fun getPkAnchorHelper(): PkAnchorBizHelper? = pkAnchorHelper

    fun getPkAudienceHelper(): PkAudienceBizHelper? = pkAudienceHelper

    /**
     * As with the link helper, the role decides, and the result stays null until createPkHelper
     * runs.
     */
    fun getPkBaseHelper(): PkBaseBizHelper<*>? {
        return if (anchor) pkAnchorHelper else pkAudienceHelper
    }

    fun getBottomBarAnchorHelper(): BottomBarAnchorBizHelper? = bottomBarAnchorHelper

    fun getBottomBarAudienceHelper(): BottomBarAudienceBizHelper? = bottomBarAudienceHelper

    /**
     * The role decides, and the result stays null until createBottomBarHelper runs.
     */
    fun getBottomBarHelper(): BottomBarBaseBizHelper<*>? {
        return if (anchor) bottomBarAnchorHelper else bottomBarAudienceHelper
    }

    fun getGameLinkHelper(): GameLinkBizHelper? = gameLinkHelper

    fun getTopPanelHelper(): TopPanelBizHelper? = topPanelHelper

    fun getSlideRecommendHelper(): SlideRecommendBizHelper? = slideRecommendHelper

    fun getMsgHelper(): MsgBizHelper? = msgHelper

    fun getLiveGiftHelper(): LiveGiftBizHelper? = liveGiftHelper

    /**
     * The page-tag guard stops a repeat reset for the same tag. Streams are stopped before the map
     * is cleared, because stopAllStreams reads it. Helpers are reset but stay registered, and
     * rendered-frame flags, LiveLinkState and the module registered as LiveBiz are cleared.
     */
    @Synchronized
    fun resetService() {
        val pageTag_ = getPageTag()
        if (pageReadyMap[pageTag_] == true) {
            return
        }
        LiveLogger.logger.warn("LiveRoomService:resetService")
        this.sequence = 0
        this.pageReadyMap.clear()
        this.pageReadyMap[pageTag_] = true
        this.pageTagCache = genPageTag()

        stopAllStreams()
        streamInfoMap.clear()
        setRoomEntity(null)

        for (helper in helpers) {
            helper.reset()
        }

        renderedStreams.clear()
        LiveLinkState.reset()
        LiveServiceInit.clearModule("LiveBiz")
    }

    /**
     * ON_CREATE inflates the anchor's view bindings synchronously. On the audience's first
     * ON_RESUME, the bindings are inflated on the IO dispatcher and the helpers are told of the
     * resume only afterwards, on the main thread. Later resumes, and every anchor resume, notify
     * at once. ON_DESTROY calls destroyService(false), which consumes a pending restart instead of
     * tearing down.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                LiveLogger.logger.warn("lifecycle - onCreate:$source")
                resumed.set(false)
                if (anchor) {
                    inflateVbs()
                    commonHelper?.isViewShowing(null)
                } else {
                    isCreated = true
                }
            }
            Lifecycle.Event.ON_START -> {
                LiveLogger.logger.debug("lifecycle - onStart:$source")
            }
            Lifecycle.Event.ON_RESUME -> {
                LiveTraceManager.start(2)
                LiveLogger.logger.warn("lifecycle - onResume:$source")
                sensorManager?.registerListener(this, sensor, 3)
                // Captured once, so the coroutine reports the value from this resume even if
                // another resume happens before it runs.
                val first = resumed.compareAndSet(false, true)
                if (first && !anchor) {
                    // audience inflates its view bindings off the main thread on first resume
                    scope.launch(Dispatchers.IO) {
                        inflateVbs()
                        withContext(Dispatchers.Main) {
                            helpers.forEach {
                                it.onLiveRoomResumed(first)
                            }
                        }
                    }
                } else {
                    helpers.forEach {
                        it.onLiveRoomResumed(first)
                    }
                }
                LiveTraceManager.end(2)
            }
            Lifecycle.Event.ON_PAUSE -> {
                LiveLogger.logger.debug("lifeCycle - onPause:$source")
                sensorManager?.unregisterListener(this)
            }
            Lifecycle.Event.ON_STOP -> {
                LiveLogger.logger.debug("lifecycle - onStop:$source")
            }
            Lifecycle.Event.ON_DESTROY -> {
                LiveLogger.logger.warn("lifecycle - onDestroy:$source")
                destroyService(false)
                LiveTraceManager.clear()
            }
            Lifecycle.Event.ON_ANY -> {
                LiveLogger.logger.fatal("lifecycle - ON_ANY must not been send by anybody")
            }
        }
    }

    /**
     * The JvmName keeps this getter apart from getPageTag() for Java callers.
     */
    val pageTag: String
        @JvmName("pageTagValue") get() = getPageTag()

    /**
     * ifEmpty turns an empty cache into null, so the elvis branch generates a tag and caches it.
     */
    fun getPageTag(): String {
        return pageTagCache.ifEmpty { null } ?: genPageTag().also {
            pageTagCache = it
        }
    }

    /**
     * 上报离开直播间，重置
     */
    fun releaseRoom() {
        // The exit is reported only for an open room, but the reset runs either way.
        if (!isRoomClosed()) {
            LiveEventReporter.reportExitRoom(LiveLinkState.getRoomIdentity(), ExitRoomListener())
        }
        resetService()
    }

    fun isInitialized() = initialized

    /**
     * If a session is running, the restart flag is set and the old session is fully destroyed
     * first. The role must be set before initBizHelpers, because that method branches on it.
     * Marking the new page tag as not ready lets the next resetService run.
     */
    fun initService(context: Context, anchor: Boolean, liveRoomProxies: LiveRoomProxies) {
        if (sessionStarted) {
            restarting = true
            destroyService(true)
        }
        resetService()
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        this.sensorManager = sensorManager

        synchronized(this@LiveRoomService) {
            initialized = true
            ChatSyncManager.getInstance().register(this, syncEvents)

            this.anchor = anchor

            initBizHelpers(liveRoomProxies)
            pageReadyMap[getPageTag()] = false
            sessionStarted = true
        }
    }

    /**
     * Call after initService so the role is set. The proxy must implement AnchorBizProxy for an
     * anchor, or BottomBarAudienceProxy for the audience, or the cast throws. A second call
     * replaces the field, but both helpers stay in helpers.
     */
    fun createBottomBarHelper(pkProxy: BottomBarProxy): BottomBarBaseBizHelper<*> {
        val helper: BottomBarBaseBizHelper<*>
        if (anchor) {
            val anchorHelper = BottomBarAnchorBizHelper(pkProxy as AnchorBizProxy)
            helper = anchorHelper
            bottomBarAnchorHelper = anchorHelper
        } else {
            val audienceBottomHelper = BottomBarAudienceBizHelper(pkProxy as BottomBarAudienceProxy)
            helper = audienceBottomHelper
            bottomBarAudienceHelper = audienceBottomHelper
        }
        helpers.add(helper)
        return helper
    }

    /**
     * The field is replaced on each call, and every helper built stays in helpers.
     */
    fun createLiveGiftHelper(msgProxy: LiveBizProxy2): LiveGiftBizHelper {
        val helper = LiveGiftBizHelper(msgProxy)
        liveGiftHelper = helper
        helpers.add(helper)
        return helper
    }

    /**
     * The proxy must implement LinkAnchorProxy or LinkAudienceProxy to match the role. The result
     * is what getLinkBaseHelper returns from then on.
     */
    fun createLinkHelper(pkProxy: LinkProxy): LinkBaseBizHelper<*> {
        val helper: LinkBaseBizHelper<*>
        if (anchor) {
            val anchorHelper = LinkAnchorBizHelper(pkProxy as LinkAnchorProxy)
            helper = anchorHelper
            linkAnchorHelper = anchorHelper
        } else {
            val audienceLinkHelper = LinkAudienceBizHelper(pkProxy as LinkAudienceProxy)
            helper = audienceLinkHelper
            linkAudienceHelper = audienceLinkHelper
        }
        helpers.add(helper)
        return helper
    }

    /**
     * The msgHelper built here receives the user's own plain texts from EVENT_SEND_OK in
     * onChatSyncEvent.
     */
    fun createMsgHelper(msgProxy: LiveRoomListener2): MsgBizHelper {
        val helper = MsgBizHelper(msgProxy)
        msgHelper = helper
        helpers.add(helper)
        return helper
    }

    /**
     * The proxy must implement PkAnchorProxy or PkAudienceProxy to match the role, or the cast
     * throws.
     */
    fun createPkHelper(pkProxy: PkProxy): PkBaseBizHelper<*> {
        val helper: PkBaseBizHelper<*>
        if (anchor) {
            val anchorHelper = PkAnchorBizHelper(pkProxy as PkAnchorProxy)
            helper = anchorHelper
            pkAnchorHelper = anchorHelper
        } else {
            val audiencePkHelper = PkAudienceBizHelper(pkProxy as PkAudienceProxy)
            helper = audiencePkHelper
            pkAudienceHelper = audiencePkHelper
        }
        helpers.add(helper)
        return helper
    }

    /**
     * Kept in no field, so after creation it can be reached only through getHelpers.
     */
    fun createSidebarHelper(sidebarProxy: SidebarProxy): SidebarBizHelper {
        val helper = SidebarBizHelper(sidebarProxy)
        helpers.add(helper)
        return helper
    }

    fun createSlideRecommendHelper(slideRecommendProxy: SlideRecommendProxy): SlideRecommendBizHelper {
        val helper = SlideRecommendBizHelper(slideRecommendProxy)
        slideRecommendHelper = helper
        helpers.add(helper)
        return helper
    }

    /**
     * Like the sidebar helper, it is kept in no field.
     */
    fun createToolboxHelper(toolboxProxy: ToolboxProxy): ToolboxBizHelper {
        val helper = ToolboxBizHelper(toolboxProxy)
        helpers.add(helper)
        return helper
    }

    fun createTopPanelHelper(topPanelProxy: TopPanelProxy): TopPanelBizHelper {
        val helper = TopPanelBizHelper(topPanelProxy)
        topPanelHelper = helper
        helpers.add(helper)
        return helper
    }

    fun setRoomEntity(entity: LiveRoomEntity?) {
        LiveLinkState.setRoomEntity(entity)
    }

    /**
     * Without a room identity, the result is false for every uin.
     */
    fun isRoomOwner(uin: Long): Boolean {
        return LiveLinkState.getRoomIdentity()?.uin == uin
    }

    val isAnchor: Boolean
        @JvmName("isAnchorValue") get() = anchor

    /**
     * Returns the same value as the isAnchor property, whose JvmName keeps the two apart for Java.
     */
    fun isAnchor(): Boolean {
        return anchor
    }

    /**
     * Stores false rather than removing the entry; hasFirstFrameRendered answers the same either
     * way.
     */
    fun notifyStreamStopPlay(streamId: String?) {
        if (streamId.isNullOrEmpty()) {
            return
        }
        LiveLogger.logger.verbose("firstFrameRenderFlag", "onStreamStopPlay=$streamId")
        renderedStreams.put(streamId, false)
    }

    /**
     * Throws rather than returning null, so callers must run after inflateVbs has filled the key.
     */
    fun getViewBinding(key: String): ViewBinding {
        val viewBinding = viewBindings[key]
        if (viewBinding != null) {
            return viewBinding
        } else {
            throw RuntimeException("ViewBiding $key not exist.Must init ViewBiding in InflateVbs().")
        }
    }

    /**
     * The hard casts throw when an event carries an argument of the wrong type. The video playing
     * and stopped events use safe casts, so a null id reaches their handlers.
     */
    override fun onChatSyncEvent(eventType: Int, vararg args: Any?) {
        when (eventType) {
            ChatSyncManager.EVENT_CLEAR_ROOM_STATE -> commonHelper?.clearRoomState()
            ChatSyncManager.EVENT_SHOW_GUIDE_TIPS -> commonHelper?.showGuideTips()
            ChatSyncManager.EVENT_STREAM_ADDED -> onStreamAdded(args[0] as ZegoStreamUpdateEvent)
            ChatSyncManager.EVENT_STREAM_UPDATED -> onStreamUpdated(args[0] as ZegoStreamUpdateEvent)
            ChatSyncManager.EVENT_STREAM_DELETED -> onStreamDeleted(args[0] as ZegoStreamUpdateEvent)
            ChatSyncManager.EVENT_STREAM_EXTRA_UPDATED -> onStreamExtraUpdated(args[0] as ZegoStreamUpdateEvent)
            ChatSyncManager.EVENT_VIDEO_PLAYING -> onVideoPlaying(args[0] as? String)
            ChatSyncManager.EVENT_VIDEO_STOPPED -> onVideoStopped(args[0] as? String)
            ChatSyncManager.EVENT_FIRST_FRAME -> reportZegoFirstFrame(args[0] as String)
            ChatSyncManager.EVENT_STREAM_PLAY_START -> handleStreamStart(args[0] as String)
            ChatSyncManager.EVENT_LIVE_MSG -> dispatchLiveRoomMsg(args[0] as LiveMsgEntity)
            // The room's push skips the user's own texts (shouldDropMsg): they show once the server has them.
            ChatSyncManager.EVENT_SEND_OK -> (args[1] as LiveMsgEntity).takeIf { it.msgType == LiveMsgType.LIVE_PLAIN_TEXT }
                ?.let { msgHelper?.sendMsgToProxy(it, true) }
        }
    }



    ///////////////////////////////交互逻辑///////////////////////////////

    /**
     * 退出直播间监听器
     */
    class ExitRoomListener : OnSendMessageListener() {
        /**
         * The parsed room info is only logged; an error answer is ignored.
         */
        override fun onSuccess(request: ByteArray) {
            val roomInfo = MinisockAvParser.parseRoomInfo(request)
            if (ObjectUtils.isNotNull(roomInfo)) {
                LiveLogger.debug("退出直播间：$roomInfo")
            }
        }

        override fun onError(errCode: Int) {}
    }

    /**
     * 消息发送监听器
     */
    class MessageSendListener(val msg: LiveMsgEntity) : OnSendMessageListener() {

        /**
         * A missing ack or ack header is reported as a send failure. Otherwise the server's seq
         * and time are copied into the message's status before EVENT_SEND_OK carries both the ack
         * and the message, which onChatSyncEvent reads as its second argument.
         */
        override fun onSuccess(request: ByteArray) {
            val ack = AckParser.parseAck(request)
            if (!ObjectUtils.isNotNull(ack) || !ObjectUtils.isNotNull(ack.header)) {
                ChatSyncManager.instance().dispatch(ChatSyncManager.EVENT_SEND_FAIL, msg)
                return
            }
            LiveLogger.debug("发送直播间消息回包：$ack")
            val status = msg.status
            status.seq = ack.seq
            status.time = ack.time
            ChatSyncManager.instance().dispatch(ChatSyncManager.EVENT_SEND_OK, ack, msg)
        }

        /**
         * Any socket error is turned into EVENT_SEND_FAIL for the same message.
         */
        override fun onError(errCode: Int) {
            LiveLogger.debug("发送直播间消息失败：$errCode")
            ChatSyncManager.instance().dispatch(ChatSyncManager.EVENT_SEND_FAIL, msg)
        }
    }

    /**
     * 礼物发送监听器
     */
    class GiftSendAction<T>(private val roomIdentity: RoomIdentityEntity,
                            private val giftInfo: GiftInfo,
                            private val sendTarget: Int,
                            private val count: Int,
                            private val useSilverCoin: Boolean,
                            private val drawnGiftData: String)
        : Observable.OnSubscribe<GiftSendResult> {


        /**
         * Runs once per subscription and sends the gift payload under command 1799, with 0 as the
         * builder's third argument.
         */
        override fun call(subscriber: Subscriber<in GiftSendResult>) {
            LiveLogger.info("赠送礼物",
                    "$roomIdentity,giftInfo:$giftInfo,sendTarget:$sendTarget,count:$count,isUseSilverCoin:$useSilverCoin,drawnGiftData:$drawnGiftData")
            MiniSockService.requestSock(1799,
                    RoomSessionUtils.buildGiftSend(roomIdentity, giftInfo, 0, count,
                            useSilverCoin, drawnGiftData).toByteArray(),
                    GiftSendCallback(subscriber))
        }

        /**
         * Every answer, success or error, reaches the subscriber through onNext. An error becomes
         * a GiftSendResult whose error header carries code 1 and the error code as text, not an
         * onError call.
         */
        class GiftSendCallback(private val subscriber: Subscriber<in GiftSendResult>)
            : OnSendMessageListener() {

            override fun onError(errCode: Int) {
                val result = GiftSendResult()
                result.error = RspHeadEntity(1, errCode.toString())
                subscriber.onNext(result)
            }

            override fun onSuccess(request: ByteArray) {
                val result = MinisockAvParser.parseGiftSendResult(request)
                subscriber.onNext(result)
            }

        }
    }

    /**
     * 预先加载直播间布局，并在主线程通知各业务类直播间已恢复
     */
    private suspend fun onStateChanged(isFirst: Boolean) {
        val liveRoomView = commonHelper?.context?.let {
            View.inflate(it, R.layout.activity_live_audience, null)
        }
        inflateVbs()
        if (liveRoomView != null) {
            withContext(Dispatchers.Main) {
                if (commonHelper?.isViewShowing(liveRoomView) == true) {
                    helpers.forEach {
                        it.onLiveRoomResumed(isFirst)
                    }
                }
                isCreated = false
            }
        } else {
            isCreated = false
        }
    }

    ///////////////////////////////调麦逻辑///////////////////////////////
    /**
     * 处理连麦申请的结果通知
     */
    private fun handleLinkApplyResultNty(commonSocketRsp: AvResultImpl) {
        linkAudienceHelper?.onInviteResultRsp(commonSocketRsp)
    }

    /**
     * 处理连麦邀请的结果通知
     */
    private fun handleLinkCallInviteResultNty(nty: LiveCallInviteResultNty) {
        linkAnchorHelper?.onCallInviteResult(nty)
    }

    /**
     * 处理连麦申请变更
     */
    private fun handleLinkCallerApplyChangedNty(nty: LiveCallerListNty) {
        linkAnchorHelper?.onCallerListChanged(nty)
    }

    /**
     * 处理连麦邀请回复
     */
    fun handleLinkInviteRespondNty(inviteJoinNty: InviteJoinNty) {
        linkAudienceHelper?.onInviteJoinNotify(inviteJoinNty)
    }
}
