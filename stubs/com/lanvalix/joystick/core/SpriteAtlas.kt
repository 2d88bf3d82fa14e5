/* Stand-in for the joystick engine's sprite atlas (see TextureAtlas): the games' atlas type. */
package com.lanvalix.joystick.core

class SpriteAtlas(frames: Map<String, SpriteFrame>) : TextureAtlas(frames) {
    fun getFrame(name: String): SpriteFrame? = findFrame(name)
}
