package com.live.service.sdk

import com.zego.zegoliveroom.ZegoLiveRoom
import core.common.log.Logger

/**
 * The streaming SDK's one engine: made when a module first asks for it, released when the module
 * that used it is done.
 */
object LiveServiceInit {

    private var zegoLiveRoom: ZegoLiveRoom? = null

    @JvmStatic
    @Synchronized
    fun obtainZegoLiveRoom(): ZegoLiveRoom = zegoLiveRoom ?: ZegoLiveRoom().also { zegoLiveRoom = it }

    @JvmStatic
    @Synchronized
    fun releaseSdk(from: String) {
        Logger.d("LiveServiceInit", "releaseSdk from $from")
        zegoLiveRoom = null
    }
}
