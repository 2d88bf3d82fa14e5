/* Stand-in for the mini-game engine's bitmap-font label (the engine is not rebuilt, README): one sprite a character. */
package lib.game.engine.ui

import com.lanvalix.joystick.core.Node
import com.lanvalix.joystick.core.Sprite
import com.lanvalix.joystick.core.SpriteFrame

class SpriteLabel private constructor(private val glyphs: Map<Char, SpriteFrame>) : Node() {
    var text: String = ""
        set(value) {
            field = value
            for (child in ArrayList(getChildren())) removeChild(child)
            var x = 0f
            for (c in value) {
                val frame = glyphs[c] ?: continue
                val glyph = Sprite.fromFrame(frame)
                glyph.setTranslate(x, 0f)
                addChild(glyph)
                x += frame.width
            }
        }

    class Builder {
        private var frames: List<SpriteFrame> = emptyList()
        private var characters: String = ""

        fun frames(frames: List<SpriteFrame>): Builder = apply { this.frames = frames }

        fun characters(characters: String): Builder = apply { this.characters = characters }

        /** The i-th character is drawn with the i-th frame. */
        fun build(): SpriteLabel =
            SpriteLabel(characters.toList().zip(frames).toMap())
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
