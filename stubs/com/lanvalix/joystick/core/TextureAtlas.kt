/* Stand-in for the joystick engine's texture atlas (see Node): the frames of one atlas by name. */
package com.lanvalix.joystick.core

open class TextureAtlas(frames: Map<String, SpriteFrame>) {
    private val frameMap = HashMap(frames)

    fun findFrame(name: String): SpriteFrame? = frameMap[name]
}
