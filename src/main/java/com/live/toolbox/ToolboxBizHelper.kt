/*
 * Carries out toolbox actions picked by an integer code, dispatching each to a room helper or the
 * stream manager, and handles the custom push config reply on the event bus. Action 19 stores the
 * send time as cstmPushReqId and passes it with the request; onLiveCstmPushConfigHandlerResult
 * acts only on a reply carrying that same id, then clears it. Helpers reached through
 * LiveRoomService are nullable, so an action does nothing when its helper is absent.
 */
package com.live.toolbox

import app.res.StringR
import base.common.utils.ResourceUtils
import base.net.minisock.handler.LivePresenterCstmPushConfigHandler
import base.sys.share.model.ShareSource
import com.live.service.LiveLinkState
import com.live.service.LiveRoomService
import com.live.service.arc.BaseLiveBizHelperImpl
import com.live.service.arc.ToolboxProxy
import com.live.util.LiveLogger
import com.lanvalix.md.dialog.ToastUtils
import event.bus.annotation.EventSubscribe
import net.biz.api.room.RoomEntryApi

class ToolboxBizHelper(proxy: ToolboxProxy) : BaseLiveBizHelperImpl<ToolboxProxy>(proxy) {
    /**
     * -1 means no custom push request is pending; otherwise the value is the millisecond time the
     * request was sent.
     */
    private var cstmPushReqId: Long = -1

    init {
        // Registering in init lets onLiveCstmPushConfigHandlerResult receive replies from
        // construction on.
        registerBus()
    }

    private fun showVideoQualityToast() {
        val streamManager = LiveRoomService.streamManager
        if (streamManager != null) {
            // The toast reads the state after the toggle, so it reports the new quality; with no
            // stream manager nothing is toggled or shown.
            streamManager.toggleVideoQuality()
            if (streamManager.isVideoHd()) {
                ToastUtils.showToast(ResourceUtils.getString(StringR.live_toolbox_video_hd), 5000)
            } else {
                ToastUtils.showToast(ResourceUtils.getString(StringR.live_toolbox_video_fluent), 5000)
            }
        }
    }

    private fun togglePresenterMode() {
        LiveRoomService.presenterHelper?.togglePresenterMode()
    }

    private fun toggleMirror() {
        val streamManager = LiveRoomService.streamManager
        if (streamManager != null) {
            streamManager.toggleMirror()
            if (streamManager.isMirrored()) {
                ToastUtils.showToast(ResourceUtils.getString(StringR.live_toolbox_mirror_on), 5000)
            } else {
                ToastUtils.showToast(ResourceUtils.getString(StringR.live_toolbox_mirror_off), 5000)
            }
        }
    }

    fun handleToolboxAction(entity: Int) {
        // Codes not listed below fall through and do nothing.
        when (entity) {
            1 -> LiveRoomService.presenterHelper?.switchCamera()
            2 -> LiveRoomService.commonHelper?.setSpeakerOn(false)
            3 -> LiveRoomService.presenterHelper?.toggleMute()
            4 -> LiveRoomService.commonHelper?.clearUi()
            5 -> LiveRoomService.commonHelper?.showPanel(4)
            6 -> LiveRoomService.presenterHelper?.toggleFilter()
            7 -> {
                LiveRoomService.anonymousHelper?.toggleState()
                val streamManager = LiveRoomService.streamManager
                // Presenter mode is toggled only while streaming with the presenter ready, whereas
                // the anonymous state is toggled regardless.
                if (streamManager != null && streamManager.isStreaming() && streamManager.isPresenterReady()) {
                    togglePresenterMode()
                }
            }
            8 -> toggleMirror()
            9 -> LiveRoomService.commonHelper?.shareLive(ShareSource.LIVE_SHARE_ROOM_TOOLBAR)
            10 -> LiveRoomService.presenterHelper?.toggleLight()
            11 -> LiveRoomService.presenterHelper?.showStickers()
            12 -> LiveRoomService.presenterHelper?.toggleGrid()
            13 -> LiveRoomService.presenterHelper?.toggleSpeed()
            14 -> LiveRoomService.presenterHelper?.toggleTimer()
            15 -> LiveRoomService.presenterHelper?.toggleHdr()
            16 -> LiveRoomService.presenterHelper?.toggleAutoFocus()
            17 -> LiveRoomService.presenterHelper?.toggleFocus()
            18 -> LiveRoomService.presenterHelper?.toggleExposure()
            19 -> {
                val entity = LiveLinkState.getRoomIdentity()
                if (entity != null) {
                    cstmPushReqId = System.currentTimeMillis()
                    RoomEntryApi.reportRoomEntry(LiveRoomService.pageTag, entity, cstmPushReqId)
                }
            }
            20 -> LiveRoomService.commonHelper?.showLiveEndDialog()
            21 -> LiveRoomService.presenterHelper?.toggleZoom()
            22 -> togglePresenterMode()
            23 -> showVideoQualityToast()
            24 -> LiveRoomService.commonHelper?.closeGiftPanel()
        }
    }

    @EventSubscribe
    fun onLiveCstmPushConfigHandlerResult(result: LivePresenterCstmPushConfigHandler.Result) {
        if (!result.isSenderEqualTo(LiveRoomService.pageTag)) return
        if (cstmPushReqId != -1L && cstmPushReqId == result.cstmPushConfigReqId) {
            // The pending id is cleared before the timing check, so a late reply still consumes it
            // and any duplicate reply is then ignored.
            cstmPushReqId = -1
            // For example, a reply 3000 ms after sending gives dtime 3000 and goes on; one at 4500
            // ms, or a negative gap from a clock change, is logged and dropped.
            val dtime = System.currentTimeMillis() - result.cstmPushConfigReqId
            // The request id is the send time; ignore responses that arrive too late
            if (0 > dtime || 4499 < dtime) {
                LiveLogger.log.d("show LivePresenterCstmPushDialog error! dtime = $dtime")
                return
            }
            val config = result.config
            if (config != null) {
                // A null config does nothing; status 0 applies the config, 1 and 2 show different
                // error toasts, and other values are ignored.
                when (config.status) {
                    0 -> LiveRoomService.presenterHelper?.applyCstmPushConfig(config)
                    1 -> ToastUtils.showToastRes(StringR.string_cstm_push_publish_error2)
                    2 -> ToastUtils.showToastRes(StringR.string_cstm_push_publish_error)
                }
            }
        }
    }
}
