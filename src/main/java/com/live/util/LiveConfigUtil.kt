package com.live.util

/**
 * The live room's configuration switch that decides whether a presenter who enters their room is
 * offered the invite entry (LiveRoomService: offered while the switch is off). No server setting
 * in the tree turns it on, so it stays off.
 */
object LiveConfigUtil {

    @JvmStatic
    var featureEnabled = false

    @JvmStatic
    fun isFeatureEnabled(): Boolean = featureEnabled
}
