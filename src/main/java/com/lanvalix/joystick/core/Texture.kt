/*
 * Wraps one OpenGL ES 2.0 texture handle together with the size, target and sampling settings it
 * was created with. Textures come from Builder, which uploads a Bitmap after checking it against
 * GL_MAX_TEXTURE_SIZE and forcing clamped, mipmap-free sampling on non-power-of-two sizes, or from
 * getDefaultTexture, which uploads a fixed 2x2 image and caches it in the current window's
 * TextureService. The private filter and wrap setters each rebind the texture and push the value
 * to GL at once, so textureId, target and powerOfTwo have to be assigned before them. All GL calls
 * here need a current GL context on the calling thread.
 */
package com.lanvalix.joystick.core

import android.graphics.Bitmap
import android.opengl.GLES20
import android.opengl.GLUtils
import core.common.log.Logger
import lib.util.base.gl.GlStats
import com.lanvalix.joystick.math.MathUtils
import java.nio.ByteBuffer
import java.nio.ByteOrder

class Texture private constructor() {
    companion object {
        private const val LOG_TAG_TEXTURE = "JKTexture"

        /**
         * Key under which the default texture is stored in, and looked up from, the
         * TextureService.
         */
        private const val DEFAULT_TEXTURE_ID_KEY = "jk_default_texture_12F0E6D"

        /**
         * Returns the cached texture when the current window has a TextureService holding one,
         * otherwise builds a new one. With no window or no service nothing is cached, so each call
         * creates and returns a fresh GL texture.
         */
        fun getDefaultTexture(): Texture {
            val wnd = JKWindow.getCurrentWindow()
            val ts = wnd?.getService(TextureService.NAME) as TextureService?
            if (ts != null) {
                val texture = ts.getTexture(DEFAULT_TEXTURE_ID_KEY)
                if (texture != null) {
                    return texture
                }
            }

            val textureId = IntArray(1)
            // 12 bytes is 2x2 pixels times 3 RGB bytes each, the size passed to glTexImage2D
            // below.
            val data = byteArrayOf(
                -1, 0,      -1, 127,
                127, 127,   -1, -1,
                -1, -1,     0, -1
            )

            val buffer = ByteBuffer.allocate(data.size).order(
                ByteOrder.nativeOrder()
            )
            buffer.position(0)
            // put leaves the position at 12, so it is reset to 0 for GL to read from the start.
            buffer.put(data).position(0)

            // With alignment 1 each 6-byte row is read tightly; at the default alignment of 4, GL
            // would expect rows padded to 8 bytes and read past the 12-byte buffer.
            GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1)
            GLES20.glGenTextures( 1, textureId, 0 )
            GLES20.glBindTexture( GLES20.GL_TEXTURE_2D, textureId[0] )

            GLES20.glTexImage2D( GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGB, 2, 2, 0, GLES20.GL_RGB, GLES20.GL_UNSIGNED_BYTE, buffer )
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST)
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST)
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_REPEAT)
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_REPEAT)
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)

            // textureId is set first because the filter and wrap assignments below go through
            // setters that bind it and reissue glTexParameteri. powerOfTwo is set before wrapS and
            // wrapT so REPEAT is kept rather than replaced by CLAMP_TO_EDGE.
            val texture = Texture()
            texture.textureId = textureId[0]
            texture.target = GLES20.GL_TEXTURE_2D
            texture.activeUnit = GLES20.GL_TEXTURE0
            texture.width = 2
            texture.height = 2
            texture.powerOfTwo = true
            texture.minFilter = GLES20.GL_NEAREST
            texture.magFilter = GLES20.GL_NEAREST
            texture.wrapS = GLES20.GL_REPEAT
            texture.wrapT = GLES20.GL_REPEAT
            texture.hasMipmap = false

            // save to service
            ts?.putTexture(DEFAULT_TEXTURE_ID_KEY, texture)
            return texture
        }
    }

    var width: Int = 0
        private set
    var height: Int = 0
        private set
    /**
     * Assigning binds the texture on the currently active unit and applies the filter immediately,
     * leaving the texture bound.
     */
    private var minFilter: Int = 0
        set(minFilter) {
            field = minFilter

            bind()
            GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MIN_FILTER, minFilter)
        }
    private var magFilter: Int = 0
        set(magFilter) {
            field = magFilter

            bind()
            GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MAG_FILTER, magFilter)
        }
    /**
     * On a non-power-of-two texture any value other than CLAMP_TO_EDGE is replaced with a warning.
     * The field stores the replaced value, so it matches what GL received.
     */
    private var wrapS: Int = 0
        set(wrapS) {
            //non-power-of-two texture should always wrap CLAMP_TO_EDGE
            val finalValue = if (!powerOfTwo && wrapS != GLES20.GL_CLAMP_TO_EDGE) {
                Logger.warn(LOG_TAG_TEXTURE, "non pow2 texture only support GL_CLAMP_TO_EDGE")
                GLES20.GL_CLAMP_TO_EDGE
            } else wrapS
            field = finalValue

            bind()
            GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, finalValue)
        }
    /**
     * Same coercion as wrapS, for the T axis.
     */
    private var wrapT: Int = 0
        set(wrapT) {
            //non-power-of-two texture should always wrap CLAMP_TO_EDGE
            val finalValue = if (!powerOfTwo && wrapT != GLES20.GL_CLAMP_TO_EDGE) {
                Logger.warn(LOG_TAG_TEXTURE, "non pow2 texture only support GL_CLAMP_TO_EDGE")
                GLES20.GL_CLAMP_TO_EDGE
            } else wrapT
            field = finalValue

            bind()
            GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, finalValue)
        }
    private var hasMipmap: Boolean = false
        private set
    /**
     * Read by the wrap setters, so it must be assigned before them.
     */
    private var powerOfTwo: Boolean = false
    private  var target: Int = GLES20.GL_TEXTURE_2D
    /**
     * Last unit passed to activateUnit, stored as the GL enum rather than an index.
     */
    private var activeUnit: Int = GLES20.GL_TEXTURE0
        private set
    // index of the active texture unit, relative to GL_TEXTURE0
    var unitIndex: Int = 0
        private set
    /**
     * 0 means there is no GL object, either because none was created or because release already
     * ran.
     */
    var textureId: Int = 0
        private set

    fun activateDefaultUnit() {
        activateUnit( GLES20.GL_TEXTURE0 )
    }

    /**
     * Selects the unit with glActiveTexture and then binds, so the texture is attached to that
     * unit; bind alone uses whichever unit is already active.
     */
    fun activateUnit( unit: Int ) {
        activeUnit = unit
        // Unit enums are consecutive, so GL_TEXTURE3 gives 3.
        unitIndex = unit - GLES20.GL_TEXTURE0

        GLES20.glActiveTexture( unit )
        bind()
    }

    fun bind() {
        GLES20.glBindTexture( target, textureId )
    }

    /**
     * Deletes the GL texture only once; zeroing textureId makes later calls do nothing, and a
     * later bind binds 0.
     */
    fun release() {
        if( textureId != 0 ) {
            GLES20.glDeleteTextures( 1, intArrayOf( textureId ), 0 )
            textureId = 0
        }
    }

    /**
     * Gathers the settings for uploading a Bitmap. The defaults are a 2D target, linear filters,
     * clamped edges, no mipmaps and the bitmap kept after upload; each with-method returns the
     * same builder for chaining.
     */
    class Builder constructor(
        private var target: Int = GLES20.GL_TEXTURE_2D,
        private var wrapS: Int = GLES20.GL_CLAMP_TO_EDGE,
        private var wrapT: Int = GLES20.GL_CLAMP_TO_EDGE,
        private var generateMipmap: Boolean = false,
        private var magFilter: Int = GLES20.GL_LINEAR,
        private var minFilter: Int = GLES20.GL_LINEAR,
        private var bitmap: Bitmap? = null,
        private var recycleAfterBuild: Boolean = false
    ) {

        fun withBitmap( bitmap: Bitmap ): Builder {
            this.bitmap = bitmap
            return this
        }

        fun withGenerateMipmap( generateMipmap: Boolean ): Builder {
            this.generateMipmap = generateMipmap
            return this
        }

        fun withMagFilter( magFilter: Int ): Builder {
            this.magFilter = magFilter
            return this
        }

        fun withMinFilter( minFilter: Int ): Builder {
            this.minFilter = minFilter
            return this
        }

        fun withRecycleAfterBuild( recycleAfterBuild: Boolean ): Builder {
            this.recycleAfterBuild = recycleAfterBuild
            return this
        }

        fun withTarget( target: Int ): Builder {
            this.target = target
            return this
        }

        fun withWrapS( wrapS: Int ): Builder {
            this.wrapS = wrapS
            return this
        }

        fun withWrapT( wrapT: Int ): Builder {
            this.wrapT = wrapT
            return this
        }

        /**
         * Returns null when no bitmap was given, when either side exceeds GL_MAX_TEXTURE_SIZE (not
         * logged), or when the target is neither GL_TEXTURE_2D nor GL_TEXTURE_CUBE_MAP.
         */
        fun build(): Texture? {
            val targetBitmap = bitmap
            if (targetBitmap == null) {
                Logger.error(LOG_TAG_TEXTURE, "cannot generate texture from null bitmap")
                return null
            }

            // check render capacity
            val texBufs = IntArray(1)
            GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, texBufs, 0)
            val maxSize = texBufs[0]

            // Example: with a maximum of 4096, a 4096x2048 bitmap passes and a 4097x16 one returns
            // null.
            if (!(targetBitmap.width <= maxSize && targetBitmap.height <= maxSize)) {
                return null
            }

            if (target != GLES20.GL_TEXTURE_2D && target != GLES20.GL_TEXTURE_CUBE_MAP) {
                Logger.error(LOG_TAG_TEXTURE, "invalid texture target:", target)
            } else {
                GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1)
                val textureId = IntArray(1)
                GLES20.glGenTextures(1, textureId, 0)
                GLES20.glBindTexture(target, textureId[0])
                GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MAG_FILTER, magFilter)
                GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MIN_FILTER, minFilter)
                // Example: 256x128 counts as power of two; 300x200 does not, because 300 fails.
                val powerOfTwo = MathUtils.isPowerOfTwo(targetBitmap.width) && MathUtils.isPowerOfTwo(
                    targetBitmap.height
                )
                // The builder's own fields are overwritten here. A reused Builder therefore keeps
                // CLAMP_TO_EDGE and no mipmap for later builds, and its equals and hashCode
                // change.
                if (!powerOfTwo && (wrapS != GLES20.GL_CLAMP_TO_EDGE || wrapT != GLES20.GL_CLAMP_TO_EDGE || generateMipmap)) {
                    Logger.warn(LOG_TAG_TEXTURE, "bitmap:", bitmap, ", size is not power of 2, no mipmap and only CLAMP_TO_EDGE")
                    wrapS = GLES20.GL_CLAMP_TO_EDGE
                    wrapT = GLES20.GL_CLAMP_TO_EDGE
                    generateMipmap = false
                }
                GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, wrapS)
                GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, wrapT)

                // Uploads level 0 using the format GLUtils derives from the bitmap; mipmaps are
                // generated from that level only afterwards.
                GLUtils.texImage2D(target, 0, bitmap, 0)
                if (generateMipmap) GLES20.glGenerateMipmap(target)
                GLES20.glBindTexture(target, 0)

                // powerOfTwo is assigned before wrapS and wrapT because their setters read it.
                // Those setters bind the texture again after the unbind above and reissue the wrap
                // parameters.
                val texture = Texture()
                texture.textureId = textureId[0]
                texture.target = target
                texture.width = targetBitmap.width
                texture.height = targetBitmap.height
                texture.powerOfTwo = powerOfTwo
                texture.wrapS = wrapS
                texture.wrapT = wrapT
                texture.hasMipmap = generateMipmap

                // The bitmap is recycled only after texImage2D has copied its pixels into GL.
                if (recycleAfterBuild) targetBitmap.recycle()

                if(GlStats.shouldThrow("JKTexture")) {
                    throw Exception("shit")
                }

                return texture
            }
            if(GlStats.shouldThrow("JKTexture")) {
                throw Exception("shit")
            }

            return null
        }

        override fun toString(): String =
            "Builder(target=$target, wrapS=$wrapS, wrapT=$wrapT, generateMipmap=$generateMipmap, magFilter=$magFilter, minFilter=$minFilter, bitmap=$bitmap, recycleAfterBuild=$recycleAfterBuild)"

        /**
         * Uses the same fields as equals, each folded in with the usual 31 multiplier.
         */
        override fun hashCode(): Int {
            var result = target
            result = 31 * result + wrapS
            result = 31 * result + wrapT
            result = 31 * result + (if (generateMipmap) 1 else 0)
            result = 31 * result + magFilter
            result = 31 * result + minFilter
            result = 31 * result + (bitmap?.hashCode() ?: 0)
            result = 31 * result + (if (recycleAfterBuild) 1 else 0)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Builder) return false
            if (target != other.target) return false
            if (wrapS != other.wrapS) return false
            if (wrapT != other.wrapT) return false
            if (generateMipmap != other.generateMipmap) return false
            if (magFilter != other.magFilter) return false
            if (minFilter != other.minFilter) return false
            if (bitmap != other.bitmap) return false
            if (recycleAfterBuild != other.recycleAfterBuild) return false
            return true
        }
    }

    /**
     * Fixed defaults read by TextureService.loadTexture. Every field is a val with an initializer,
     * so all instances hold the same values; unlike Builder's default, they recycle the bitmap
     * after upload.
     */
    class TextureOptions {
        val target: Int = GLES20.GL_TEXTURE_2D
        val wrapS: Int = GLES20.GL_CLAMP_TO_EDGE
        val wrapT: Int = GLES20.GL_CLAMP_TO_EDGE
        val generateMipmap: Boolean = false
        val magFilter: Int = GLES20.GL_LINEAR
        val minFilter: Int = GLES20.GL_LINEAR
        val recycleAfterBuild: Boolean = true

        companion object TextureOptionsCompanion { }
    }
}
