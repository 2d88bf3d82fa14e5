/* Stand-in for the joystick engine's sprite node (see Node, Sprite): a sprite that may draw without blending. */
package com.lanvalix.joystick.core

open class SpriteNode(frames: List<SpriteFrame>) : Sprite(frames) {
    var blendEnabled: Boolean = true

    companion object {
        fun createWithFrame(frame: SpriteFrame?): SpriteNode = SpriteNode(listOfNotNull(frame))
        fun createWithFrames(frames: List<SpriteFrame>): SpriteNode = SpriteNode(frames)
    }
}
