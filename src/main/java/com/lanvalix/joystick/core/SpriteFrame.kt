/*
 * Describes one rectangular region of a texture and keeps its normalized texture coordinates in
 * step with its pixel rectangle. Each setter of x, y, width, height, texWidth or texHeight
 * recomputes uCoords and vCoords. Instances come only from the nested Builder, either through
 * build, which turns nullable integer fields into floats with 0 or empty-string defaults, or
 * through createFrame, which covers a whole texture. The trim and source-size fields are stored as
 * given and take no part in the coordinate math.
 */
package com.lanvalix.joystick.core

import core.common.log.Logger

class SpriteFrame private constructor() {

    var trimmed: Boolean = false

    var spriteSourceSizeX = 0f
    var spriteSourceSizeY = 0f
    var spriteSourceSizeW = 0f
    var spriteSourceSizeH = 0f
    var sourceSizeW = 0f
    var sourceSizeH = 0f

    /**
     * Coordinates computed before the texture size is set are overwritten later, since every
     * recompute rewrites all four values.
     */
    var x: Float = 0f
        set(value) {
            field = value
            computeUvs()
        }
    var y: Float = 0f
        set(value) {
            field = value
            computeUvs()
        }
    var width: Float = 0f
        set(value) {
            field = value
            computeUvs()
        }
    var height: Float = 0f
        set(value) {
            field = value
            computeUvs()
        }

    var texWidth: Float = 0f
        set(value) {
            field = value
            computeUvs()
        }
    var texHeight: Float = 0f
        set(value) {
            field = value
            computeUvs()
        }

    var textureName: String = ""
    var frameName: String = ""

    // 归一化的纹理坐标
    val vCoords = floatArrayOf(0f, 1f)
    /**
     * Both arrays are fixed instances updated in place, so a caller holding a reference sees each
     * later recomputation.
     */
    val uCoords = floatArrayOf(0f, 1f)

    /**
     * Maps the pixel span to the 0..1 range: x 32, width 64 and texWidth 256 give uCoords 0.125
     * and 0.375. vCoords use y, height and texHeight the same way.
     */
    private fun computeUvs() {
        var temp = texWidth
        uCoords[0] = (x + 0f) / temp
        uCoords[1] = (x - 0f + width) / temp
        temp = texHeight
        vCoords[0] = (y + 0f) / temp
        vCoords[1] = (y - 0f + height) / temp
    }

    companion object

    /**
     * Every property is nullable with a non-null default. A null assigned directly to a property
     * falls back to 0 or an empty string in build.
     */
    data class Builder(
        var trimmed: Boolean? = false,
        var rotated: Boolean? = false,
        var spriteSourceSizeX: Int? = 0,
        var spriteSourceSizeY: Int? = 0,
        var spriteSourceSizeW: Int? = 0,
        var spriteSourceSizeH: Int? = 0,
        var sourceSizeW: Int? = 0,
        var sourceSizeH: Int? = 0,
        var x: Int? = 0,
        var y: Int? = 0,
        var width: Int? = 0,
        var height: Int? = 0,
        var texWidth: Int? = 0,
        var texHeight: Int? = 0,
        var textureName: String? = null,
        var frameName: String? = null,
    ) {
        fun withTrimmed(trimmed: Boolean) = apply { this.trimmed = trimmed }
        fun withSpriteSourceSizeX(value: Int) = apply { this.spriteSourceSizeX = value }
        fun withSpriteSourceSizeY(value: Int) = apply { this.spriteSourceSizeY = value }
        fun withSpriteSourceSizeW(value: Int) = apply { this.spriteSourceSizeW = value }
        fun withSpriteSourceSizeH(value: Int) = apply { this.spriteSourceSizeH = value }
        fun withSourceSizeW(value: Int) = apply { this.sourceSizeW = value }
        fun withSourceSizeH(value: Int) = apply { this.sourceSizeH = value }
        fun withX(value: Int) = apply { this.x = value }
        fun withY(value: Int) = apply { this.y = value }
        fun withWidth(value: Int) = apply { this.width = value }
        fun withHeight(value: Int) = apply { this.height = value }
        fun withTexWidth(value: Int) = apply { this.texWidth = value }
        fun withTexHeight(value: Int) = apply { this.texHeight = value }
        fun withTextureName(name: String) = apply { this.textureName = name }
        fun withFrameName(name: String) = apply { this.frameName = name }

        fun build(): SpriteFrame {
            val frame = SpriteFrame()
            frame.trimmed = this.trimmed ?: false
            frame.spriteSourceSizeX = this.spriteSourceSizeX?.toFloat() ?: 0f
            frame.spriteSourceSizeY = this.spriteSourceSizeY?.toFloat() ?: 0f
            frame.spriteSourceSizeW = this.spriteSourceSizeW?.toFloat() ?: 0f
            frame.spriteSourceSizeH = this.spriteSourceSizeH?.toFloat() ?: 0f
            frame.sourceSizeW = this.sourceSizeW?.toFloat() ?: 0f
            frame.sourceSizeH = this.sourceSizeH?.toFloat() ?: 0f
            frame.x = this.x?.toFloat() ?: 0f
            frame.y = this.y?.toFloat() ?: 0f
            frame.width = this.width?.toFloat() ?: 0f
            frame.height = this.height?.toFloat() ?: 0f
            // The texture size is assigned after the rectangle, so the last setter call leaves
            // coordinates computed from all final values.
            frame.texWidth = this.texWidth?.toFloat() ?: 0f
            frame.texHeight = this.texHeight?.toFloat() ?: 0f
            frame.textureName = this.textureName ?: ""
            frame.frameName = this.frameName ?: ""
            return frame
        }

        /**
         * 以[name]作为 [SpriteFrame.frameName] 创建与[texture]等大的 [SpriteFrame]。
         * @param name 创建 `SpriteFrame` 的名称
         * @param texture 创建 `SpriteFrame` 时从该 `Texture` 捕获信息（如高宽）
         * @return 如果 `texture` 不为 `null` 则为与 `texture` 等大的 `SpriteFrame`，否则 `null`
         */
        fun createFrame(name: String, texture: Texture?): SpriteFrame? {
            // A null texture is logged and produces null instead of a frame.
            if (texture == null)  {
                Logger.e("JKSpriteFrame", "try to create frame from null texture")
                return null
            }
            return SpriteFrame().apply {
                trimmed = false

                textureName = name
                frameName = name

                // The texture size must be set first, because width and height are copied from
                // texWidth and texHeight just below.
                texWidth = texture.width.toFloat()
                texHeight = texture.height.toFloat()

                width = texWidth
                height = texHeight

                // With x and y at 0 and a size equal to the texture, the coordinates end as 0 to 1
                // on both axes.
                x = 0f
                y = 0f
                computeUvs()
            }
        }
    }
}
