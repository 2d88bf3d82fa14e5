package com.live.service

import android.view.View
import com.live.service.zego.LiveTextureView

/**
 * The room's streaming (LiveRoomService.streamManager): playing the room's streams into their
 * texture views, publishing the presenter's or a linked viewer's own stream with its preview, and
 * the presenter's capture settings.
 */
interface LiveRoomModule {

    /** Anonymous mode (AnonymousBizHelper.toggleState). */
    var isOn: Boolean

    /** Plays a stream into a view; isMain: the room's own stream rather than a PK or link peer's. */
    fun startPlayStream(streamId: String?, view: LiveTextureView?, isMain: Boolean)

    fun stopPlayStream(streamId: String?)

    /** Hears or silences a playing stream (a PK assistant's voice); false when it is not playing. */
    fun setStreamVoice(streamId: String?, on: Boolean): Boolean

    /** Whether the stream can be played at the given quality level (100 for a PK). */
    fun isPlayable(streamId: String?, level: Int): Boolean

    fun isIdle(): Boolean

    fun isAudioOnly(streamId: String?): Boolean

    fun onFirstFrame(streamId: String?)

    fun closeStream()

    fun reportLive(roomId: String, streamName: String?)

    fun getRenderer(): Renderer?

    /** Publishes this device's stream with the extra info viewers read (LiveStreamInfo). */
    fun startPublishStream(streamId: String?, extraInfo: String?, reason: String): Boolean

    /** A linked viewer publishes into its own seat among the link views (by uin). */
    fun startPublish(previewView: LiveTextureView?, linkViews: Map<Long, View>)

    fun updateStreamExtraInfo(extraInfo: String)

    fun enablePublish(enabled: Boolean)

    fun canPublish(): Boolean

    fun resetPublishState()

    fun applyLinkOpened(opened: Boolean)

    fun setPreviewView(view: LiveTextureView?)

    fun stopPublish()

    fun stopPreview()

    fun release()

    fun setMicMuted(muted: Boolean)

    fun isMicMuted(): Boolean

    fun setCameraMuted(muted: Boolean)

    fun enterAudioMode()

    fun switchToVideo(view: LiveTextureView)

    fun toggleVideoQuality()

    fun isVideoHd(): Boolean

    fun toggleMirror()

    fun isMirrored(): Boolean

    fun isStreaming(): Boolean

    fun isPresenterReady(): Boolean

    fun updateBeautyState()

    /** The presenter's toolbox switches (BottomBarAnchorFragment): the camera can be flipped (it captures). */
    fun isFlipCameraEnabled(): Boolean

    /** The microphone is heard. */
    fun isAudioEnabled(): Boolean

    fun isTorchEnabled(): Boolean

    fun isBgmPlaying(): Boolean

    fun isCamera2Enabled(): Boolean

    /** Draws the captured picture; turned with the device (LiveRoomService's accelerometer). */
    interface Renderer {
        fun setRotation(rotation: Int)
    }
}
