package com.live.gift

import android.media.MediaPlayer

/**
 * Plays the sound of a sound gift in the room; one per room, released when the room is left.
 */
class GiftSoundPlayer {

    private var player: MediaPlayer? = null

    fun release() {
        player?.release()
        player = null
    }
}
