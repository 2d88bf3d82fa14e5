package com.live.service.sdk

import android.content.Context
import beauty.engine.BeautyEngine
import com.zego.zegoliveroom.ZegoLiveRoom
import core.common.log.Logger

/**
 * The live streaming module: init keeps the context in every process, start brings the module up
 * in the main process; the streaming SDK's one engine is made when a module first asks for it and
 * released when the module that used it is done (releaseSdk, or clearModule when a room is left),
 * with the beauty renderer.
 * The same module under the names that callers use: com.live.service.feature.setup.LiveServiceInit.
 */
object LiveServiceInit {

    private var appContext: Context? = null
    private var started = false
    private var zegoLiveRoom: ZegoLiveRoom? = null
    private var beautyEngine: BeautyEngine? = null

    private var videoFps = 15

    @JvmStatic
    fun init(context: Context) {
        appContext = context.applicationContext
    }

    @JvmStatic
    fun start() {
        if (appContext != null && !started) {
            started = true
            Logger.d("LiveServiceInit", "live module started")
        }
    }

    @JvmStatic
    @Synchronized
    fun obtainZegoLiveRoom(): ZegoLiveRoom = zegoLiveRoom ?: ZegoLiveRoom().also { zegoLiveRoom = it }

    /** The beauty renderer the presenter's capture runs through (BeautyBizHelper), made when first asked for. */
    @JvmStatic
    @Synchronized
    fun getFaceUnity(): BeautyEngine? = beautyEngine ?: BeautyEngine().also { beautyEngine = it }

    @JvmStatic
    @Synchronized
    fun releaseSdk(from: String) {
        Logger.d("LiveServiceInit", "releaseSdk from $from")
        zegoLiveRoom = null
        beautyEngine = null
    }

    /** The frame rate the room publishes at: 15 fluent, 25 high definition (LiveStreamManager). */
    @JvmStatic
    fun getVideoFps(): Int = videoFps

    @JvmStatic
    fun setVideoFps(fps: Int) {
        videoFps = fps
    }

    /** The module (LiveBiz: the live room) is done: the engine it used goes. */
    @JvmStatic
    fun clearModule(module: String) {
        releaseSdk(module)
    }
}
