package com.live.service.zego

import android.view.View
import base.syncbox.packet.sync.ChatSyncManager
import com.live.common.old.bean.ZegoStreamUpdateEvent
import com.live.service.LiveRoomModule
import com.live.service.sdk.LiveServiceInit
import com.live.service.sdk.callback.LoginRoomCallback
import com.live.service.zego.helper.ZegoPlayHelper
import com.live.service.zego.helper.ZegoPublishHelper
import com.live.service.zego.helper.ZegoRoomHelper
import com.lanvalix.biz.user.profile.ProfileSourceHelper
import com.zego.zegoliveroom.ZegoLiveRoom
import com.zego.zegoliveroom.entity.ZegoStreamInfo
import core.common.log.Logger
import core.common.stat.report.StatLogger

/**
 * The room's streaming over the streaming SDK's engine (LiveRoomService.streamManager): it logs
 * the engine into the live room (its id; the presenter as publisher) and hands the streams
 * already there to the room as added; plays streams into their views (a stream played without a
 * view is heard only); publishes this device's stream with its preview, the presenter at once, a
 * viewer once publishing is enabled for a link; and keeps the capture settings.
 */
class LiveStreamManager(private val roomId: String, private val presenter: Boolean) : LiveRoomModule {

    private val engine: ZegoLiveRoom = LiveServiceInit.obtainZegoLiveRoom()
    private var loggedIn = false
    private val playViews = LinkedHashMap<String, LiveTextureView?>()
    private val silentStreams = HashSet<String>()
    private var mainStreamId: String? = null
    private var publishingStream: String? = null
    private var extraInfo: String? = null
    private var publishEnabled = presenter
    private var linkOpened = false
    private var previewView: LiveTextureView? = null
    private var previewing = false
    private var micMuted = false
    private var cameraMuted = false
    private var audioMode = false
    private var videoHd = false
    private var mirrored = false
    private val renderer = CaptureRenderer()

    override var isOn: Boolean = false

    init {
        ZegoRoomHelper.loginRoom(engine, roomId, if (presenter) 1 else 2, object : LoginRoomCallback() {
            override fun onLoginResult(
                success: Boolean, errMsg: String?, stream: Int, retCode: MutableList<Int>?, streams: Array<ZegoStreamInfo>?
            ) {
                Logger.d(TAG, "loginRoom $roomId: $success $errMsg")
                loggedIn = success
                if (success && !streams.isNullOrEmpty()) {
                    ChatSyncManager.getInstance().dispatch(
                        ChatSyncManager.EVENT_STREAM_ADDED, ZegoStreamUpdateEvent(roomId, streams.toList())
                    )
                }
            }
        })
    }

    override fun startPlayStream(streamId: String?, view: LiveTextureView?, isMain: Boolean) {
        if (streamId.isNullOrEmpty()) {
            return
        }
        if (isMain) {
            mainStreamId = streamId
        }
        if (playViews.containsKey(streamId)) {
            // Playing already: it moves to the new view.
            if (view != null) {
                ZegoPlayHelper.updatePlayView(engine, streamId, view)
                playViews[streamId] = view
            }
            return
        }
        if (engine.startPlayingStream(streamId, view)) {
            playViews[streamId] = view
            ChatSyncManager.getInstance().dispatch(ChatSyncManager.EVENT_STREAM_PLAY_START, streamId)
        }
    }

    override fun stopPlayStream(streamId: String?) {
        if (streamId.isNullOrEmpty() || !playViews.containsKey(streamId)) {
            return
        }
        playViews.remove(streamId)
        silentStreams.remove(streamId)
        ZegoPlayHelper.stopPlay(engine, streamId)
        if (streamId == mainStreamId) {
            mainStreamId = null
        }
    }

    override fun setStreamVoice(streamId: String?, on: Boolean): Boolean {
        if (streamId.isNullOrEmpty() || !playViews.containsKey(streamId)) {
            return false
        }
        if (on) silentStreams.remove(streamId) else silentStreams.add(streamId)
        return true
    }

    /** A stream can be played once the engine is in the room; no level is above 100 (a PK's). */
    override fun isPlayable(streamId: String?, level: Int): Boolean =
        loggedIn && !streamId.isNullOrEmpty() && level <= 100

    override fun isIdle(): Boolean = playViews.isEmpty() && publishingStream == null

    override fun isAudioOnly(streamId: String?): Boolean =
        streamId != null && playViews.containsKey(streamId) && playViews[streamId] == null

    /** The room's own stream is now this one (LiveRoomService.setStreamId). */
    override fun onFirstFrame(streamId: String?) {
        mainStreamId = streamId
    }

    /** The room's stream closed: nothing of it plays or is published any more. */
    override fun closeStream() {
        for (streamId in playViews.keys.toList()) {
            stopPlayStream(streamId)
        }
        stopPublish()
    }

    override fun reportLive(roomId: String, streamName: String?) {
        StatLogger.d("live_stream room:$roomId stream:$streamName playing:${playViews.size} publishing:$publishingStream")
    }

    override fun getRenderer(): LiveRoomModule.Renderer = renderer

    override fun startPublishStream(streamId: String?, extraInfo: String?, reason: String): Boolean {
        if (streamId.isNullOrEmpty() || !publishEnabled || !loggedIn) {
            return false
        }
        this.extraInfo = extraInfo
        ZegoPublishHelper.startPublish(engine, streamId, reason)
        publishingStream = streamId
        return true
    }

    /** A linked viewer's preview goes into their own seat when it is a video view, else into the room's view. */
    override fun startPublish(previewView: LiveTextureView?, linkViews: Map<Long, View>) {
        val seat = linkViews[ProfileSourceHelper.getMeUid()] as? LiveTextureView
        setPreviewView(seat ?: previewView)
        if (publishEnabled && !audioMode) {
            previewing = engine.startPreview()
        }
    }

    override fun updateStreamExtraInfo(extraInfo: String) {
        this.extraInfo = extraInfo
    }

    override fun enablePublish(enabled: Boolean) {
        publishEnabled = enabled
    }

    /** This device can publish when the engine is in the room and publishes nothing yet. */
    override fun canPublish(): Boolean = loggedIn && publishingStream == null

    override fun resetPublishState() {
        publishEnabled = presenter
        linkOpened = false
    }

    override fun applyLinkOpened(opened: Boolean) {
        linkOpened = opened
    }

    override fun setPreviewView(view: LiveTextureView?) {
        previewView = view
        engine.setPreviewView(view)
        if (view == null) {
            previewing = false
        }
    }

    override fun stopPublish() {
        if (publishingStream != null) {
            ZegoPublishHelper.stopPublish(engine, "stopPublish $publishingStream")
            publishingStream = null
        }
    }

    override fun stopPreview() {
        setPreviewView(null)
    }

    /** This device captures nothing any more; the room's streams keep playing. */
    override fun release() {
        stopPublish()
        stopPreview()
        engine.enableCamera(false)
        engine.enableMic(false)
        publishEnabled = presenter
    }

    override fun setMicMuted(muted: Boolean) {
        micMuted = muted
        engine.enableMic(!muted)
    }

    override fun isMicMuted(): Boolean = micMuted

    override fun setCameraMuted(muted: Boolean) {
        cameraMuted = muted
        engine.enableCamera(!muted)
    }

    /** Publishes the voice alone: the camera and its preview stop. */
    override fun enterAudioMode() {
        audioMode = true
        engine.enableCamera(false)
        previewing = false
    }

    override fun switchToVideo(view: LiveTextureView) {
        audioMode = false
        engine.enableCamera(!cameraMuted)
        setPreviewView(view)
        previewing = engine.startPreview()
    }

    override fun toggleVideoQuality() {
        videoHd = !videoHd
        LiveServiceInit.setVideoFps(if (videoHd) 25 else 15)
    }

    override fun isVideoHd(): Boolean = videoHd

    override fun toggleMirror() {
        mirrored = !mirrored
    }

    override fun isMirrored(): Boolean = mirrored

    override fun isStreaming(): Boolean = publishingStream != null

    /** The presenter's camera shows in its preview. */
    override fun isPresenterReady(): Boolean = presenter && previewing

    /** The beauty switch changed: the preview starts again with it. */
    override fun updateBeautyState() {
        if (previewView != null && !audioMode) {
            previewing = engine.startPreview()
        }
    }

    override fun isFlipCameraEnabled(): Boolean = !audioMode && !cameraMuted

    override fun isAudioEnabled(): Boolean = !micMuted

    /** Nothing in the app turns a torch on, plays background music or picks the camera2 capture. */
    override fun isTorchEnabled(): Boolean = false

    override fun isBgmPlaying(): Boolean = false

    override fun isCamera2Enabled(): Boolean = false

    /** The captured picture's rotation, turned with the device. */
    class CaptureRenderer : LiveRoomModule.Renderer {
        var rotation = 0
            private set

        override fun setRotation(rotation: Int) {
            this.rotation = rotation
        }
    }

    private companion object {
        const val TAG = "LiveStreamManager"
    }
}
