/*
 * Runs one audio or video call screen across its lifecycle. It gathers call data from the
 * launching Intent and from server sync notices, logs into a live room named by the session id,
 * publishes the local stream and plays the opposite party's stream, and passes quality and state
 * changes to the AvCallView. As a LifecycleEventObserver it builds the room on ON_CREATE, toggles
 * the camera for Live calls on resume and stop, and tears everything down on ON_DESTROY. Sync
 * notices and SDK callbacks share mutable fields such as sessionId, the stream ids, started and
 * streamInfoMap. The expected order is initFromIntent, then ON_CREATE, then setStreamIdAndLogin,
 * then startPlayStream once the opposite stream is known.
 */
package com.lanvalix.av

import android.content.Intent
import android.view.TextureView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import event.bus.annotation.EventSubscribe
import base.net.minisock.handler.AvReadyHandler
import base.syncbox.model.av.AvActionSuccessNty
import base.syncbox.model.av.AvEndNty
import base.syncbox.model.av.AvEnterNty
import base.syncbox.model.av.AvHungUpNty
import base.syncbox.model.av.AvTimeNty
import base.syncbox.packet.av.AvEventReporter
import base.syncbox.packet.sync.ChatSyncManager
import com.live.event.ZegoSdkReleasedEvent
import com.live.service.sdk.LiveServiceInit
import com.live.service.sdk.callback.DefaultRoomCallback
import com.live.service.sdk.callback.LoginRoomCallback
import com.live.service.sdk.callback.PlayCallback
import com.live.service.sdk.callback.PublishCallback
import com.live.service.sdk.callback.StreamUpdateCallback
import com.live.service.sdk.callback.ZegoRoomCallbackManager
import com.live.service.zego.LiveTextureView
import com.live.service.zego.ZegoStreamSoundEvent
import com.live.service.zego.helper.ZegoPlayHelper
import com.live.service.zego.helper.ZegoPublishHelper
import com.live.service.zego.helper.ZegoRoomHelper
import com.lanvalix.av.model.AvBizType
import com.lanvalix.av.model.AvData
import com.lanvalix.av.stat.AvCallStatistics
import com.lanvalix.av.util.AvCallErrorHandler
import com.lanvalix.av.listener.AvCallView
import com.lanvalix.event.bus.EventBus
import com.lanvalix.model.protobuf.PbImCommon
import com.zego.zegoliveroom.ZegoLiveRoom
import com.zego.zegoliveroom.entity.ZegoPlayStreamQuality
import com.zego.zegoliveroom.entity.ZegoPublishStreamQuality
import com.zego.zegoliveroom.entity.ZegoStreamInfo
import core.log.logger.AvLogger
import core.common.log.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * <pre>
 *  生命周期贯穿av流程
 * </pre>
 */
class AvService(fragment: AvCallView?) : LifecycleEventObserver,
    ChatSyncManager.NotifyListener {
    /**
     * Set from the Intent's AvData or from setLiked; only read back through isLiked.
     */
    private var liked: Boolean = false
    /**
     * Send for the caller and Recv for the callee. initFromIntent first derives it from avBizType,
     * and a value in AvData or in an AV_ACTION_SUCCESS notice overrides it. reportDuration uses it
     * to pick the sender or receiver report.
     */
    private var avRoleType: PbImCommon.AvRoleType? = null
    private var callType: PbImCommon.CallType? = null
    /**
     * reportDuration reports nothing unless this is Vs.
     */
    private var svrMode: PbImCommon.SvrMode? = null

    /**
     * Cleared on ON_DESTROY, so every later callback reaches it through safe calls and does
     * nothing.
     */
    private var callViewReference: AvCallView? = null
    /**
     * Stays null until initZegoRoom runs on ON_CREATE; until then camera, mic, preview and play
     * calls are no-ops.
     */
    private var zegoLiveRoom: ZegoLiveRoom? = null


    private var oppositeUid: Long = 0
    private var oppositeNick: String? = null
    private var oppositeAvatar: String? = null
    private var rollText: String? = null
    /**
     * Starts empty and is filled from the Intent or a sync notice. AV_HUNG_UP and AV_END are
     * ignored unless their session id equals it, and it is the room id for login.
     */
    private var sessionId: String = ""
    /**
     * Taken from the Intent or AV_ACTION_SUCCESS; AV_ENTER leaves it unchanged.
     */
    private var isCost: Boolean = false
    private var coin: Int = 0


    /**
     * Local stream published after a successful login.
     */
    private var streamId: String? = null
    /**
     * Set only by AV_ENTER; playback and sound polling target this stream.
     */
    private var oppositeStreamId: String? = null

    /**
     * Server start time from AV_ENTER, narrowed with toInt.
     */
    private var timeBeginSecs: Int = 0
    /**
     * Non-null means the heartbeat is already running, so the later of AV_ENTER and a successful
     * ready result does not start a second loop.
     */
    @Volatile
    private var zegoStatisticsTask: Job? = null
    /**
     * Sound-level poller for the opposite stream; replaced by each startPlayStream and cancelled
     * by stopPlayStream.
     */
    private var streamVoiceTask: Job? = null
    /**
     * Set by any of the three first-frame callbacks and never reset here; switchPlayView refuses
     * to switch until it is true.
     */
    @Volatile
    private var firstFrameReceived = false//收到第一帧


    /**
     * True from AV_ENTER until AV_END. It decides whether new streams refresh the view, and
     * whether ON_DESTROY logs a passive hang-up or cancels the call timeout.
     */
    private val started = AtomicBoolean(false)
    private var speakerOn: Boolean = false
    private var frontCamera: Boolean = true
    /**
     * Keyed by stream id. It is filled from the login result and type 2001 updates and pruned by
     * 2002 updates; startPlayStream only plays a stream listed here.
     */
    private val streamInfoMap: HashMap<String, ZegoStreamInfo> = HashMap()
    private var zegoRoomWrapper: ZegoRoomCallbackManager? = null

    private val streamUpdateListener = object : StreamUpdateCallback() {
        override fun onStreamUpdated(type: Int, streams: Array<ZegoStreamInfo>?, roomID: String) {
            // Null or empty arrays are ignored. Type 2001 adds streams and 2002 removes them; any
            // other type changes nothing.
            if (streams != null && streams.isNotEmpty()) {
                //2001:流新增
                if (2001 == type) {
                    for (stream in streams) {
                        streamInfoMap[stream.streamID] = stream
                    }
                    // Stream additions reach the view only after AV_ENTER has marked the call
                    // started.
                    if (started.get()) {
                        callViewReference?.refreshCallingInfo()
                    }
                }
                //2002:流删除
                if (2002 == type) {
                    for (stream in streams) {
                        streamInfoMap.remove(stream.streamID)
                        // Losing the opposite stream stops its playback and sound polling; other
                        // removed streams only leave the map.
                        if (stream.streamID == getOppositeStreamId()) {
                            stopPlayStream()
                        }
                    }
                }
            }
        }
    }


    /**
     * Must run before loginRoom, which does nothing while the room is null. The wrapper is kept so
     * listeners can be registered on it again later.
     */
    private fun initZegoRoom() {
        zegoLiveRoom = LiveServiceInit.obtainZegoLiveRoom()
        val wrapper = ZegoRoomCallbackManager(zegoLiveRoom)
        this.zegoRoomWrapper = wrapper
        registerRoomListeners()
    }

    /**
     * Logs out of the room before releasing the SDK, then posts ZegoSdkReleasedEvent so
     * subscribers learn the SDK is gone.
     */
    private fun releaseZegoSdk() {
        AvLogger.d("AvLog", "releaseZegoSdk")
        ZegoRoomHelper.logoutRoom(zegoLiveRoom, 1)
        LiveServiceInit.releaseSdk("LiveBiz")
        EventBus.post(ZegoSdkReleasedEvent(1))
    }

    /**
     * Needs both the room and the wrapper. It runs at init and again when login asks for a rebind,
     * and each call creates fresh publish and play listeners bound to the current room.
     */
    private fun registerRoomListeners() {
        if (null != zegoLiveRoom && null != zegoRoomWrapper) {
            zegoRoomWrapper?.setCallbacks(
                "AvBiz",
                streamUpdateListener,
                createPublishListener(zegoLiveRoom!!),
                createPlayListener(zegoLiveRoom!!),
                DefaultRoomCallback()
            )
        }
    }


    /**
     * The log header and heartbeat data are built once at launch, so later changes to sessionId or
     * oppositeUid do not reach the heartbeat.
     */
    private fun startHeartBeat() {
        if (zegoStatisticsTask != null) {
            return
        }
        zegoStatisticsTask = GlobalScope.launch(Dispatchers.IO) {
            val logHeader =
                "av心跳:sessionId=$sessionId,oppositeUid=$oppositeUid,avRoleType=$avRoleType"
            val logInfo = AvCallStatistics.buildHeartBeatData(oppositeUid, avRoleType, sessionId)
            // Sends a heartbeat every 5 seconds. With Int.MAX_VALUE iterations it ends in practice
            // only when the job is cancelled on ON_DESTROY; cancellation takes effect at the
            // delay.
            for (i in 0 until Int.MAX_VALUE) {
                AvCallStatistics.sendHeartBeat(logInfo)
                Logger.d(logHeader)
                delay(5000)
            }
        }
    }

    private fun startPostStreamVoice() {
        // Cancelling first keeps a single poller running.
        streamVoiceTask?.cancel()
        streamVoiceTask = GlobalScope.launch(Dispatchers.IO) {
            // If the opposite stream id is null at launch, the coroutine ends at once; otherwise
            // it posts that stream's sound level about once a second.
            getOppositeStreamId()?.let { streamId ->
                for (i in 0 until Int.MAX_VALUE) {
                    delay(1000)
                    val sound = readSoundLevel(false, streamId)
                    EventBus.post(ZegoStreamSoundEvent(sound, streamId))
                }
            }
        }
    }


    /**
     * Does nothing without a room. On success it records the room's streams, enables echo
     * cancellation with headsets, publishes under streamId and reports the push start. On failure
     * it closes the page.
     */
    private fun loginRoom(streamId: String) {
        AvLogger.d("AvLog", "loginRoom:sessionId=$sessionId,zegoLiveRoomIsNull=${zegoLiveRoom == null}")
        zegoLiveRoom?.let {
            ZegoRoomHelper.loginRoom(
                it,
                sessionId,
                1,
                object : LoginRoomCallback() {
                    override fun onRebindCallbacks() {
                        registerRoomListeners()
                    }

                    override fun onLoginResult(
                        success: Boolean,
                        errMsg: String?,
                        stream: Int,
                        retCode: MutableList<Int>?,
                        streams: Array<ZegoStreamInfo>?
                    ) {
                        // Reads the session id when the callback fires, not when login began.
                        AvLogger.d("AvLog", "loginRoom:sessionId=${getSessionId()},retCode=$retCode")
                        if (success) {
                            if (streams != null) {
                                for (s in streams) {
                                    AvLogger.d("AvLog", "loginRoom:${formatStreamInfo(s)}")
                                    streamInfoMap[s.streamID] = s
                                }
                            }
                            it.enableAECWhenHeadsetDetected(true)
                            AvLogger.d("AvLog", "startPush:streamId=$streamId")
                            ZegoPublishHelper.startPublish(it, streamId, "avCall开始推流")
                            AvCallStatistics.reportStartPush(
                                this@AvService,
                                getSessionId(),
                                getCallType(),
                                getAvRoleType(),
                                getOppositeUid()
                            )
                        } else {
                            // A failed login ends the call screen.
                            callViewReference?.closePage()
                        }
                    }

                })
        }
    }

    private fun stopPushStream() {
        ZegoPublishHelper.stopPublish(zegoLiveRoom, "avCall停止推流")
    }

    /**
     * Play quality goes to the view with false, marking it as remote. Any remote audio or video
     * first frame, received or rendered, marks firstFrameReceived.
     */
    private fun createPlayListener(zegoLiveRoom: ZegoLiveRoom): PlayCallback {
        return object : PlayCallback(zegoLiveRoom) {
            override fun onPlayQualityUpdate(streamId: String, stats: ZegoPlayStreamQuality?) {
                super.onPlayQualityUpdate(streamId, stats)
                if (stats != null) {
                    callViewReference?.updateCallingView(stats.quality, false)
                }
            }

            override fun onRecvRemoteAudioFirstFrame(streamID: String) {
                super.onRecvRemoteAudioFirstFrame(streamID)
                firstFrameReceived = true
            }

            override fun onRecvRemoteVideoFirstFrame(streamID: String) {
                super.onRecvRemoteVideoFirstFrame(streamID)
                firstFrameReceived = true
            }

            override fun onRenderRemoteVideoFirstFrame(streamID: String) {
                super.onRenderRemoteVideoFirstFrame(streamID)
                firstFrameReceived = true
            }
        }
    }

    /**
     * Publish quality goes to the view with true, marking it as local.
     */
    private fun createPublishListener(zegoLiveRoom: ZegoLiveRoom): PublishCallback {
        return object : PublishCallback(zegoLiveRoom) {
            override fun onPublishQualityUpdate(
                streamId: String,
                stats: ZegoPublishStreamQuality?
            ) {
                if (stats != null) {
                    callViewReference?.updateCallingView(stats.quality, true)
                }
            }

        }
    }


    /**
     * true reads the local capture level and false reads the given stream's level; returns 0 when
     * no room exists.
     */
    private fun readSoundLevel(measureCapture: Boolean, streamId: String?): Float {
        zegoLiveRoom?.let {
            return if (measureCapture) {
                it.captureSoundLevel
            } else it.getSoundLevelOfStream(streamId)
        }
        return 0f
    }

    fun getRollText(): String? {
        return rollText
    }


    /**
     * init registers this list and ON_DESTROY removes it, so both use the same commands.
     */
    private val observedCommands = listOf(
        ChatSyncManager.AV_ACTION_SUCCESS, ChatSyncManager.AV_HUNG_UP, ChatSyncManager.AV_ENTER,
        ChatSyncManager.AV_TIME, ChatSyncManager.AV_END
    )

    /**
     * Each branch casts args[0] to the notice type for its command, so a mismatched argument
     * throws ClassCastException.
     */
    override fun onChatSyncEvent(command: Int, vararg args: Any?) {
        when (command) {
            // Overwrites the call fields. The role changes only when the notice carries one, and
            // is mirrored into the router's AvData. A non-null stream id starts the calling UI.
            ChatSyncManager.AV_ACTION_SUCCESS -> {
                val nty = args[0] as AvActionSuccessNty
                svrMode = nty.svrMode
                callType = nty.callType
                nty.avRoleType?.let {
                    avRoleType = it
                    AvCallRouter.getAvData()?.avRoleType = it
                }
                oppositeUid = nty.oppositeUid
                oppositeNick = nty.oppositeNick
                oppositeAvatar = nty.oppositeAvatar
                rollText = nty.rollText
                sessionId = nty.sessionId
                isCost = nty.isCost
                coin = nty.coin
                val ntyStreamId = nty.streamId
                streamId = ntyStreamId
                ntyStreamId?.let {
                    callViewReference?.startCalling(it)
                }
            }
            //挂断
            ChatSyncManager.AV_HUNG_UP -> {
                val nty = args[0] as AvHungUpNty
                // Only the current session's hang-up counts. It is reported as not started and not
                // free with zero duration before the page closes.
                if (nty.sessionId == sessionId) {
                    AvCallRouter.getSessionIds().remove(nty.sessionId)
                    callViewReference?.onPassiveHangUp()
                    reportDuration(false, false, 0)
                    callViewReference?.closePage()
                }
            }
            //进room
            ChatSyncManager.AV_ENTER -> {
                // Unlike AV_ACTION_SUCCESS, this leaves avRoleType and isCost unchanged. It is the
                // only place that sets oppositeStreamId and marks the call started.
                val nty = args[0] as AvEnterNty
                svrMode = nty.svrMode
                callType = nty.callType
                oppositeUid = nty.oppositeUid
                oppositeNick = nty.oppositeNick
                oppositeAvatar = nty.oppositeAvatar
                rollText = nty.rollText
                sessionId = nty.sessionId
                coin = nty.coin
                this.streamId = nty.meStreamId
                oppositeStreamId = nty.oppositeStreamId
                timeBeginSecs = nty.timeBeginSecs.toInt()
                started.set(true)
                callViewReference?.refreshCallingState()
                // A no-op if the heartbeat is already running.
                startHeartBeat()
            }
            //计时
            ChatSyncManager.AV_TIME -> {
                // The notice is cast and forwarded only while a view is attached.
                callViewReference?.let {
                    val nty = args[0] as AvTimeNty
                    it.onAvTimeNty(nty)
                }
            }
            //结束
            ChatSyncManager.AV_END -> {
                val nty = args[0] as AvEndNty
                // Ends only the current session. It is reported as started, with the server's
                // duration in seconds.
                if (nty.sessionId == sessionId) {
                    AvCallRouter.getSessionIds().remove(nty.sessionId)
                    started.set(false)
                    reportDuration(true, false, nty.secs)
                    callViewReference?.onAvEnd(nty)
                }
            }
        }
    }


    /**
     * Reports only in Vs mode. The sender's codes are 3 when started, 2 when free and 1 otherwise;
     * the receiver's are 3 when started, 1 when free and 2 otherwise. For example, a receiver's
     * passive hang-up calls reportReceiverEvent with 2 and duration 0. A null role reports
     * nothing.
     */
    fun reportDuration(avStart: Boolean, isFree: Boolean, duration: Long) {
        if (svrMode != PbImCommon.SvrMode.Vs) {
            return
        }
        when (avRoleType) {
            PbImCommon.AvRoleType.Send -> {
                if (avStart) {
                    AvEventReporter.reportSenderEvent(oppositeUid, callType, 3, duration)
                } else {
                    if (isFree) {
                        AvEventReporter.reportSenderEvent(oppositeUid, callType, 2, duration)
                    } else {
                        AvEventReporter.reportSenderEvent(oppositeUid, callType, 1, duration)
                    }
                }
            }
            PbImCommon.AvRoleType.Recv -> {
                if (avStart) {
                    AvEventReporter.reportReceiverEvent(oppositeUid, callType, 3, duration)
                } else {
                    if (isFree) {
                        AvEventReporter.reportReceiverEvent(oppositeUid, callType, 1, duration)
                    } else {
                        AvEventReporter.reportReceiverEvent(oppositeUid, callType, 2, duration)
                    }
                }

            }
            else -> {
            }
        }
    }

    fun reportLog(from: String) {
        AvCallStatistics.reportCallLog(from, sessionId, callType, avRoleType, oppositeUid)
    }


    /**
     * The stream id is stored before login so the publish uses it; without a room from ON_CREATE
     * nothing is published.
     */
    fun setStreamIdAndLogin(streamId: String) {
        this.streamId = streamId
        loginRoom(streamId)
    }


    fun setLiked(liked: Boolean) {
        this.liked = liked
    }


    fun setSpeakerFlag(speakerOn: Boolean) {
        this.speakerOn = speakerOn
    }


    /**
     * Returns without playing when there is no room or the opposite stream is not yet in
     * streamInfoMap, for example before the login result or a 2001 update lists it.
     */
    fun startPlayStream(textureView: LiveTextureView) {
        AvLogger.d("AvLog", "startPlayStream:streamId=$oppositeStreamId,zegoStreamInfo=${streamInfoMap[oppositeStreamId]}")
        val zegoLiveRoom = zegoLiveRoom ?: return
        if (streamInfoMap[oppositeStreamId] == null) {
            return
        }
        ZegoPlayHelper.startPlay(zegoLiveRoom, oppositeStreamId, textureView)
        //1:等比缩放填充
        zegoLiveRoom.setViewMode(1, oppositeStreamId)
        startPostStreamVoice()
    }


    /**
     * A null view turns the camera off instead of starting the preview.
     */
    fun startPreview(textureView: TextureView?) {
        zegoLiveRoom?.apply {
            if (textureView == null) {
                enableCamera(false)
            } else {
                enableCamera(true)
                //1:等比缩放填充
                setPreviewViewMode(1)
                setPreviewView(textureView)
                startPreview()
            }
        }
    }


    /**
     * Runs on opposite-stream removal and on ON_DESTROY. With a null room only the poller is
     * cancelled here.
     */
    fun stopPlayStream() {
        streamVoiceTask?.cancel()
        ZegoPlayHelper.stopPlay(zegoLiveRoom, oppositeStreamId)
    }


    /**
     * The flag starts as front, so the first call selects the rear camera. The flag flips even
     * when no room exists.
     */
    fun switchCamera() {
        frontCamera = !frontCamera
        val frontCamera = frontCamera
        zegoLiveRoom?.setFrontCam(frontCamera)
    }

    fun setSpeakerOn(speakerOn: Boolean) {
        this.speakerOn = speakerOn
        zegoLiveRoom?.setBuiltInSpeakerOn(speakerOn)
    }


    /**
     * Returns false when the id is blank or no first frame has arrived yet. True means the play
     * view update was requested.
     */
    fun switchPlayView(switchPlayStreamId: String?, textureView: LiveTextureView): Boolean {
        if (!switchPlayStreamId.isNullOrBlank() && firstFrameReceived) {
            ZegoPlayHelper.updatePlayView(zegoLiveRoom, switchPlayStreamId, textureView)
            return true
        }
        return false
    }


    /**
     * True only when a room exists to take the view.
     */
    fun setPreviewView(textureView: TextureView): Boolean {
        zegoLiveRoom?.let {
            it.setPreviewView(textureView)
            return true
        }
        return false
    }


    fun enableCamera(enable: Boolean) {
        zegoLiveRoom?.enableCamera(enable)

    }

    fun enableMic(enable: Boolean) {
        zegoLiveRoom?.enableMic(enable)
    }

    companion object {
        private fun formatStreamInfo(info: ZegoStreamInfo): String {
            return "userID:" + info.userID + ",userName:" + info.userName + ",streamID:" + info.streamID
        }
    }

    /**
     * Property initializers and init blocks run in textual order, so observedCommands is already
     * set here. Registering with EventBus is what delivers handleAvReadyResult; ON_DESTROY undoes
     * both registrations.
     */
    init {
        sessionId = ""
        callViewReference = fragment
        EventBus.register(this)
        ChatSyncManager.getInstance().addListener(this, observedCommands)
    }

    fun isCost(): Boolean = isCost
    fun getCoin(): Int = coin


    //屏幕熄灭，结束页面
    fun onScreenOff() {
        AvLogger.d("AvLog", "屏幕熄灭,结束页面:isStarted=${started.get()}")
        callViewReference?.closePage()
    }

    //准备完成
    @EventSubscribe
    fun handleAvReadyResult(result: AvReadyHandler.Result) {
        // Ignores ready results sent for another instance. Success starts the heartbeat; failure
        // handles the error code, logs it and closes the page.
        if (!result.isSenderEqualTo(this)) {
            return
        }
        if (result.flag) {
            startHeartBeat()
        } else {
            AvCallErrorHandler.handleError(result.errorCode)
            reportLog("ready失败error${result.errorCode}")
            callViewReference?.closePage()
        }
    }

    fun getAvRoleType(): PbImCommon.AvRoleType? = avRoleType
    fun getCallType(): PbImCommon.CallType? = callType
    fun isLiked(): Boolean = liked
    fun getCallView(): AvCallView? = callViewReference
    fun isSpeakerOn(): Boolean = speakerOn
    fun getStreamId(): String? = streamId
    fun getOppositeAvatar(): String? = oppositeAvatar
    fun getOppositeNick(): String? = oppositeNick
    fun getOppositeStreamId(): String? = oppositeStreamId
    fun getOppositeUid(): Long = oppositeUid
    fun getSessionId(): String = sessionId
    fun getSvrMode(): PbImCommon.SvrMode? = svrMode
    fun getStarted(): AtomicBoolean = started
    fun getTimeBeginSecs(): Int = timeBeginSecs

    /**
     * Returns false when either extra is missing or of the wrong type. When the data lacks svrMode
     * or callType, has oppositeUid 0 or a blank sessionId, it closes the page but still returns
     * true; only valid data is stored in AvCallRouter.
     */
    fun initFromIntent(intent: Intent): Boolean {
        val avBizType = intent.getSerializableExtra("avBizType")
        if (avBizType is AvBizType) {
            this.avBizType = avBizType
            when (avBizType) {
                // A default role from the business type, which a role inside AvData replaces.
                AvBizType.CALLER_1V1 -> avRoleType = PbImCommon.AvRoleType.Send
                AvBizType.CALLED_1V1 -> avRoleType = PbImCommon.AvRoleType.Recv
                else -> {
                }
            }
            val avData = intent.getSerializableExtra("data")

            if (avData is AvData) {
                this.avData = avData
                svrMode = avData.svrMode
                callType = avData.callType
                avData.avRoleType?.let {
                    avRoleType = it
                }
                // Left at 0 when absent, which the validation below treats as invalid.
                avData.oppositeUid?.let {
                    oppositeUid = it.toLong()
                }
                avData.sessionId?.let {
                    sessionId = it
                }
                oppositeNick = avData.oppositeNick
                oppositeAvatar = avData.oppositeAvatar
                avData.oppositeGender
                rollText = avData.rollText
                isCost = avData.isCost
                coin = avData.coin
                avData.liked?.let {
                    liked = it
                }
                streamId = avData.streamId
                if (svrMode == null || callType == null || oppositeUid == 0L || sessionId.isBlank()) {
                    Logger.error("av数据错误;$avBizType:$avData")
                    callViewReference?.closePage()

                } else {
                    AvCallRouter.setAvData(avData)

                }
            } else {
                return false
            }

        } else {
            return false
        }
        AvLogger.d("AvLog", "avBizType:$avBizType,avData:$avData")
        return true
    }

    /**
     * Assigned only by initFromIntent; reading either before then throws
     * UninitializedPropertyAccessException. The log near the end of initFromIntent is reached only
     * after both are set.
     */
    lateinit var avBizType: AvBizType
    lateinit var avData: AvData
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {

            Lifecycle.Event.ON_CREATE -> {
                AvCallRouter.setAvService(this)

                // When AvCallRouter.checkSession returns true for this session id, the page closes
                // before the room is created, so later room calls do nothing.
                if (AvCallRouter.checkSession("AvService", sessionId)) {
                    callViewReference?.closePage()
                    return

                }
                initZegoRoom()
                callViewReference?.showCallView()
            }
            // The camera follows visibility only for Live calls; other call types keep their
            // camera state.
            Lifecycle.Event.ON_RESUME -> {
                if (callType == PbImCommon.CallType.Live) {
                    enableCamera(true)
                }
            }

            Lifecycle.Event.ON_STOP -> {
                if (callType == PbImCommon.CallType.Live) {
                    enableCamera(false)
                }
            }

            // Subscriptions are dropped first so no notice arrives mid-teardown. Streams,
            // heartbeat and stream map are then cleared, and the router's service and active flag
            // are reset. Releasing the SDK comes last, so the stop calls above still use the room.
            Lifecycle.Event.ON_DESTROY -> {
                EventBus.unregister(this)
                ChatSyncManager.getInstance().removeListener(this, observedCommands)
                stopPushStream()
                stopPlayStream()
                zegoStatisticsTask?.cancel()
                streamInfoMap.clear()
                AvCallRouter.setAvService(null)
                AvCallRouter.getActiveFlag().set(false)
                // Decided before callViewReference is cleared, since the non-started branch needs
                // the view.
                if (started.get()) {
                    reportLog("被动挂断")
                } else {
                    callViewReference?.cancelCallTimeout()
                }
                callViewReference = null
                releaseZegoSdk()
            }
            // Logged only; no action follows.
            Lifecycle.Event.ON_ANY -> {
                Logger.error("AvLog:lifecycle - ON_ANY must not been send by anybody")
            }
            else -> {
            }
        }

    }

}
