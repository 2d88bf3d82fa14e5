/* Stand-in for the mini-game library's sound switch (not in the tree; the engine is not rebuilt, README): a touch turns the game's sounds off or on. */
package com.lanvalix.micogame.games.shared

import com.lanvalix.joystick.core.SpriteFrame
import com.lanvalix.joystick.core.SpriteNode
import com.lanvalix.joystick.core.TouchEvent
import com.lanvalix.micogame.gamelib.SoundEffectDirectGame

class DirectGameSoundSwitchNode private constructor(off: SpriteFrame, on: SpriteFrame) : SpriteNode(listOf(off, on)) {

    init {
        currentFrameIndex = if (SoundEffectDirectGame.enabled) 1 else 0
    }

    override fun onTouchEvent(event: TouchEvent): Boolean {
        if (event.action != 0) return false
        val half = frames[currentFrameIndex].width / 2
        if (event.rawX < translateX - half || event.rawX > translateX + half ||
            event.rawY < translateY - half || event.rawY > translateY + half) return false
        SoundEffectDirectGame.enabled = !SoundEffectDirectGame.enabled
        currentFrameIndex = if (SoundEffectDirectGame.enabled) 1 else 0
        return true
    }

    companion object {
        fun create(off: SpriteFrame, on: SpriteFrame): DirectGameSoundSwitchNode = DirectGameSoundSwitchNode(off, on)
    }
}
