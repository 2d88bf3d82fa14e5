package com.lanvalix.av.util

/**
 * What a call costs a minute (coins), audio and video, as the server last told it (the match
 * screen's prices); 0 until then.
 */
object AvCallConfig {
    @JvmField
    val config = Config()

    class Config {
        var audioRate: Int = 0
        var videoRate: Int = 0
    }
}
