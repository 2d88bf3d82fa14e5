/*
 * Keeps 16-bit vertex indices in a growable direct ShortBuffer and mirrors them into a GL element
 * array buffer. The buffer's position is the number of indices written. append writes at that
 * position and marks the data dirty. draw uploads the written part when it is dirty and then draws
 * that many indices. invalidate rewinds the position to zero so the next append starts a new
 * batch. build, upload, draw and release call GLES20 and so need a current GL context.
 */
package com.lanvalix.joystick.core

import android.opengl.GLES20
import lib.util.base.gl.GlStats
import core.common.log.Logger
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.ShortBuffer

class IndexBuffer private constructor(
    private var buffer: ShortBuffer,
    private val usage: Int,
    private val primitive: Int,
    private val name: String) {

    companion object

    class Builder {
        private var capacity: Int = 0
        private var indices: ShortArray? = null
        private lateinit var buffer: ShortBuffer
        private var primitive: Int = GLES20.GL_TRIANGLES
        private var usage: Int = GLES20.GL_STATIC_DRAW
        private var name: String = ""

        fun setCapacity(capacity: Int): Builder {
            this.capacity = capacity
            return this
        }

        fun setPrimitive(primitive: Int): Builder {
            this.primitive = primitive
            return this
        }

        fun setUsage(usage: Int): Builder {
            this.usage = usage
            return this
        }

        /**
         * Rejects a non-positive capacity unless initial indices are set, and asks GlStats to
         * validate the primitive and usage. On failure it logs an error and returns null rather
         * than throwing.
         */
        fun build(): IndexBuffer? {
            if (capacity <= 0 && (indices == null || (indices?.isEmpty() ?: true))) {
                Logger.e("JKIndexBuffer", "invalid capacity:", capacity)
                return null
            }

            if (!GlStats.isValidPrimitive(primitive)) {
                Logger.e("JKIndexBuffer", "invalid drawing primitive:", primitive)
                return null
            }

            if (!GlStats.isValidUsage(usage)) {
                Logger.e("JKIndexBuffer", "invalid usage:", usage)
                return null
            }

            // Generates one GL buffer name. With no initial indices, nothing is uploaded here, and
            // the GL buffer gets its storage on the first upload.
            val buffers = IntArray(1)
            GLES20.glGenBuffers(1, buffers, 0)

            if ((indices?.isEmpty() ?: true)) {
                // Allocates two bytes per short in native byte order, so GL reads the shorts as
                // the platform lays them out.
                buffer = ByteBuffer
                    .allocateDirect(capacity * 2)
                    .order(ByteOrder.nativeOrder())
                    .asShortBuffer()
            } else {
                buffer = ByteBuffer
                    .allocateDirect(indices!!.size * 2)
                    .order(ByteOrder.nativeOrder())
                    .asShortBuffer()
                buffer.put(indices!!)
                buffer.position(0)

                GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, buffers[0])
                GLES20.glBufferData(GLES20.GL_ELEMENT_ARRAY_BUFFER, buffer.capacity() * 2, buffer, usage)
                GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0)

                // Leaves the position at the end so that count reports the initial indices.
                buffer.position(indices!!.size)
            }

            val ib = IndexBuffer(buffer, usage, primitive, name)
            ib.bufferId = buffers[0]
            return ib
        }
    }

    private var bufferId: Int = 0
    /**
     * Starts true so that the first upload always sends data.
     */
    private var dirty: Boolean = true

    val count: Int
        get() = buffer.position()

    /**
     * Binds the element buffer even when the data is clean, because draw relies on it being bound.
     * glBufferData reads from the buffer's position, so the position is set to 0 and restored
     * afterwards. Only position * 2 bytes are sent; for example, 12 indices send 24 bytes.
     */
    fun upload() {
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, bufferId)
        if (dirty) {
            val position = buffer.position()
            buffer.position(0)
            GLES20.glBufferData(
                GLES20.GL_ELEMENT_ARRAY_BUFFER,
                position * 2,
                buffer,
                usage)
            buffer.position(position)
            dirty = false
        }
    }

    /**
     * mode is the primitive for glDrawElements. The final 0 is a byte offset into the bound
     * element buffer, not a client-side pointer.
     */
    fun draw(mode: Int) {
        upload()
        GLES20.glDrawElements(mode, buffer.position(), GLES20.GL_UNSIGNED_SHORT, 0)
    }

    /**
     * Only rewinds. The CPU data and GL storage remain until the next append and upload overwrite
     * them.
     */
    fun invalidate() {
        buffer.rewind()
        dirty = true
    }

    /**
     * Returns false and logs when the slice is empty, starts at a negative offset or runs past the
     * array. When the remaining space is too small, it allocates the capacity GlStats.growCapacity
     * returns for the current capacity and the required size, then copies the written indices and
     * keeps the position. For example, at capacity 1024 with 1020 written, appending 6 passes 1026
     * as the required size.
     */
    fun append(indices: ShortArray?, offset: Int, length: Int): Boolean {
        if ((indices != null && indices.isEmpty()) || offset < 0 || length <= 0) {
            Logger.e("JKIndexBuffer", "invalid offset or len")
            return false
        }

        if (indices == null || offset + length > indices.size) {
            Logger.e("JKIndexBuffer", "offset will cause overflow")
            return false
        }

        val inc = buffer.capacity() - buffer.position()
        if (inc < length) {
            val newCapacity = GlStats.growCapacity(buffer.capacity(), buffer.position() + length)
            val newBuffer = ByteBuffer
                .allocateDirect(newCapacity * 2)
                .order(ByteOrder.nativeOrder())
                .asShortBuffer()

            val position = buffer.position()
            // Copy the indices written so far into the larger buffer.
            buffer.flip()
            newBuffer.put(buffer)
            newBuffer.position(position)
            buffer = newBuffer
        }

        buffer.put(indices, offset, length)
        dirty = true
        return true
    }

    /**
     * Deletes the GL buffer and zeroes bufferId, so a second call makes no further GL delete. The
     * CPU-side buffer is not freed here.
     */
    fun release() {
        if (name.isNotEmpty()) {
            Logger.d("JKIndexBuffer", "name=", name, ",cap=", buffer.capacity())
        }

        if (bufferId != 0) {
            GLES20.glDeleteBuffers(1, intArrayOf(bufferId), 0)
            bufferId = 0
        }
    }
}
