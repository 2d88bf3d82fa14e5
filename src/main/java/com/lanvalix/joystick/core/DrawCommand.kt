/*
 * Describes one draw submission: slices of vertex and index arrays plus the GL state (texture,
 * shader, opacity, blend factors) needed to draw them. It also keeps a pool of reusable instances.
 * The pool is a singly linked free list threaded through nextInPool, with its head and size held
 * in companion state shared by every instance. obtain pops and resets a command or creates a new
 * one, and recycle pushes a command back while fewer than 1024 are pooled. isSameState decides
 * which commands may share one batch.
 */
package com.lanvalix.joystick.core

import android.opengl.GLES20

class DrawCommand private constructor() {
    companion object Pool {
        private var poolHead: DrawCommand? = null
        private var poolSize: Int = 0

        /**
         * Fields are reset when a command is obtained, not when it is recycled, so a pooled
         * command keeps its old references until it is reused. Clearing the popped command's link
         * detaches it from the rest of the pool.
         */
        fun obtain(): DrawCommand {
            val head = getPoolHead()
            return if (head != null) {
                setPoolHead(getNextInPool(head))
                setPoolSize(getPoolSize() - 1)
                setNextInPool(head, null)
                resetCommand(head)
                head
            } else {
                DrawCommand()
            }
        }

        private fun resetCommand(head: DrawCommand) {
            head.resetFields()
        }

        private fun getNextInPool(t: DrawCommand): DrawCommand? {
            return t.nextInPool
        }

        private fun setNextInPool(t: DrawCommand, p: DrawCommand?) {
            t.nextInPool = p
        }

        private fun getPoolHead(): DrawCommand? {
            return poolHead
        }

        private fun setPoolHead(p: DrawCommand?) {
            poolHead = p
        }

        private fun getPoolSize(): Int {
            return poolSize
        }

        private fun setPoolSize(i: Int) {
            poolSize = i
        }
    }

    /**
     * Link to the next free command; it is used only while this command sits in the pool.
     */
    private var nextInPool: DrawCommand? = null

    /**
     * Held by reference: copyFrom shares these arrays rather than duplicating them.
     */
    var vertices: FloatArray? = null
    var indices: ShortArray? = null
    var vertexOffset = 0
    var vertexLength = 0
    var indexOffset = 0
    var indexLength = 0
    var drawCount = 0
    var lineWidth: Float = 0f
    /**
     * The batch renderer divides by elementCount and multiplies by vertexCount when rebasing
     * indices, so these two values must describe the same element shape.
     */
    var elementCount: Int = 0
    var vertexCount: Int = 0
    var texture: Texture? = null
    var opacity: Float = 1f
    var shader: ShaderProgram? = null
    var blendEnabled: Boolean = true
    var srcColorFactor: Int = GLES20.GL_SRC_ALPHA
    var srcAlphaFactor: Int = GLES20.GL_SRC_ALPHA
    var dstColorFactor: Int = GLES20.GL_ONE_MINUS_SRC_ALPHA
    var dstAlphaFactor: Int = GLES20.GL_ONE_MINUS_SRC_ALPHA
    var blendEquation: Int = GLES20.GL_FUNC_ADD

    init {
        resetFields()
    }

    /**
     * Restores the same defaults as the field initializers: no data, opacity 1, and blending on
     * with source-alpha and one-minus-source-alpha factors and the additive equation.
     */
    private fun resetFields() {
        vertices = null
        indices = null
        vertexOffset = 0
        vertexLength = 0
        indexOffset = 0
        indexLength = 0
        drawCount = 0
        lineWidth = 0f
        elementCount = 0
        vertexCount = 0
        texture = null
        opacity = 1f
        shader = null
        blendEnabled = true
        srcColorFactor = GLES20.GL_SRC_ALPHA
        srcAlphaFactor = GLES20.GL_SRC_ALPHA
        dstColorFactor = GLES20.GL_ONE_MINUS_SRC_ALPHA
        dstAlphaFactor = GLES20.GL_ONE_MINUS_SRC_ALPHA
        blendEquation = GLES20.GL_FUNC_ADD
    }

    /**
     * Compares drawing state only. Vertices, indices, offsets, lengths, elementCount and
     * vertexCount may differ between commands that batch together. Texture and shader are compared
     * by identity, so two distinct but equal-looking objects still split a batch.
     */
    fun isSameState(rhs: DrawCommand): Boolean {
        if (drawCount != rhs.drawCount) return false
        if (lineWidth != rhs.lineWidth) return false
        if (texture !== rhs.texture) return false
        if (opacity != rhs.opacity) return false
        if (shader !== rhs.shader) return false
        if (blendEnabled != rhs.blendEnabled) return false
        if (srcColorFactor != rhs.srcColorFactor) return false
        if (srcAlphaFactor != rhs.srcAlphaFactor) return false
        if (dstColorFactor != rhs.dstColorFactor) return false
        if (dstAlphaFactor != rhs.dstAlphaFactor) return false
        if (blendEquation != rhs.blendEquation) return false
        return true
    }

    fun isDifferentState(rhs: DrawCommand): Boolean {
        return !isSameState(rhs)
    }

    /**
     * Fields are not cleared here; obtain clears them. Once 1024 commands are pooled, further
     * recycled commands are not kept.
     */
    fun recycle() {
        if (poolSize < 1024) {
            poolSize++
            nextInPool = poolHead
            poolHead = this
        }
    }

    /**
     * Copies every field except the pool link. Arrays, texture and shader are shared by reference.
     */
    fun copyFrom(rhs: DrawCommand) {
        vertices = rhs.vertices
        indices = rhs.indices
        vertexOffset = rhs.vertexOffset
        vertexLength = rhs.vertexLength
        indexOffset = rhs.indexOffset
        indexLength = rhs.indexLength
        drawCount = rhs.drawCount
        lineWidth = rhs.lineWidth
        elementCount = rhs.elementCount
        vertexCount = rhs.vertexCount
        texture = rhs.texture
        opacity = rhs.opacity
        shader = rhs.shader
        blendEnabled = rhs.blendEnabled
        srcColorFactor = rhs.srcColorFactor
        srcAlphaFactor = rhs.srcAlphaFactor
        dstColorFactor = rhs.dstColorFactor
        dstAlphaFactor = rhs.dstAlphaFactor
        blendEquation = rhs.blendEquation
    }
}
