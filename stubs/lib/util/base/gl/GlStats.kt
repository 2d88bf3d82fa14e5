/*
 * Stand-in for the GL helpers of the joystick engine's library (the renderer is not rebuilt, README):
 * checks of GLES enum values, buffer growth, and the GL error check.
 */
package lib.util.base.gl

import android.opengl.GLES20
import core.common.log.Logger

object GlStats {
    val instance: GlStats
        get() = this

    fun isValidPrimitive(primitive: Int): Boolean = primitive in GLES20.GL_POINTS..GLES20.GL_TRIANGLE_FAN

    fun isValidUsage(usage: Int): Boolean =
        usage == GLES20.GL_STREAM_DRAW || usage == GLES20.GL_STATIC_DRAW || usage == GLES20.GL_DYNAMIC_DRAW

    fun isValidSrc(factor: Int): Boolean = factor in BLEND_FACTORS || factor == GLES20.GL_SRC_ALPHA_SATURATE

    fun isValidDst(factor: Int): Boolean = factor in BLEND_FACTORS

    /** Doubles capacity until it holds required. */
    fun growCapacity(capacity: Int, required: Int): Int {
        var newCapacity = maxOf(capacity, 1)
        while (newCapacity < required) newCapacity *= 2
        return newCapacity
    }

    fun checkError(tag: String) {
        var error = GLES20.glGetError()
        while (error != GLES20.GL_NO_ERROR) {
            Logger.e(tag, "GL error:", error)
            error = GLES20.glGetError()
        }
    }

    /** Release builds do not throw on GL errors. */
    fun shouldThrow(tag: String): Boolean = false

    private val BLEND_FACTORS = setOf(
        GLES20.GL_ZERO, GLES20.GL_ONE, GLES20.GL_SRC_COLOR, GLES20.GL_ONE_MINUS_SRC_COLOR,
        GLES20.GL_DST_COLOR, GLES20.GL_ONE_MINUS_DST_COLOR, GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA,
        GLES20.GL_DST_ALPHA, GLES20.GL_ONE_MINUS_DST_ALPHA, GLES20.GL_CONSTANT_COLOR,
        GLES20.GL_ONE_MINUS_CONSTANT_COLOR, GLES20.GL_CONSTANT_ALPHA, GLES20.GL_ONE_MINUS_CONSTANT_ALPHA
    )
}
