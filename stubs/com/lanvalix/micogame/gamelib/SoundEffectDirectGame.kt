/* Stand-in for the mini-game library's sound effects (not in the tree): plays a raw sound once, unless the game's sound is off. */
package com.lanvalix.micogame.gamelib

import android.media.MediaPlayer

object SoundEffectDirectGame {
    var enabled: Boolean = true

    fun playOnce(resId: Int) {
        val context = MCGameImpl.getInstance().context ?: return
        if (!enabled) return
        val player = MediaPlayer.create(context, resId) ?: return
        player.setOnCompletionListener { it.release() }
        player.start()
    }
}
