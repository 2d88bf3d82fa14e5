/*
 * Batches draw commands into one dynamic vertex buffer and one index buffer so that commands
 * sharing the same GL state go out in a single draw call. submit() first checks the incoming
 * command against the pending one and flushes when their state differs. It then appends the
 * command's vertices, rebases its indices past the vertices already batched and keeps a pooled
 * copy as the pending command. flush() applies that command's blend state, shader, texture and
 * opacity, draws all batched indices, rewinds the index buffer and recycles the command. The
 * renderer owns its two buffers and its default shader, and release() frees them.
 */
package com.lanvalix.joystick.core

import android.opengl.GLES20
import lib.util.base.gl.GlStats
import core.common.log.Logger

class BatchRenderer private constructor(
    private val vertexBuffer: VertexBuffer,
    private val indexBuffer: IndexBuffer,
    private val defaultShader: ShaderProgram) {

    companion object Factory {
        /**
         * Builds the vertex buffer, the index buffer and the shader in that order. If any step
         * fails it returns null and releases whatever was already built, so nothing is left
         * allocated. Both buffers are marked dynamic because they are refilled for every batch;
         * the vertex buffer starts at capacity 2048 and the index buffer at 1024 triangle indices.
         */
        fun create(): BatchRenderer? {
            val vb = VertexBuffer.builder()
                .setCapacity(2048)
                .setUsage(GLES20.GL_DYNAMIC_DRAW)
                .build()

            if (vb == null) {
                Logger.e("JKBatchRenderer", "error while creating array buffer")
                return null
            }

            val ib = IndexBuffer.Builder()
                .setCapacity(1024)
                .setPrimitive(GLES20.GL_TRIANGLES)
                .setUsage(GLES20.GL_DYNAMIC_DRAW)
                .build()

            if (ib == null) {
                Logger.e("JKBatchRenderer", "error while creating index buffer")
                vb.release()
                return null
            }

            // The default shader passes vertex color and texture coordinate through and multiplies
            // the texture sample by the vertex color. It scales alpha by uOpacity and discards the
            // fragment when uOpacity is exactly 0.
            val shader = ShaderProgram.Builder()
                .setVertexShader("uniform mat4 uMatrix;\nvarying vec2 vTexCoord;\nvarying vec4 vColor;\nattribute vec4 aPosition;\nattribute vec4 aColor;\nattribute vec2 aTexCoord;\n\nvoid main() {\n    vColor = aColor;\n    vTexCoord = aTexCoord;\n    gl_Position = uMatrix * aPosition;\n}")
                .setFragmentShader("precision mediump float;\nvarying vec2 vTexCoord;\nvarying lowp vec4 vColor;\nuniform float uOpacity;\nuniform sampler2D uTexture;\n\nvoid main() {\n    if (uOpacity == 0.0) {\n       discard;\n    }\n    vec4 texColor = texture2D(uTexture, vTexCoord) * vColor;\n    gl_FragColor = vec4(texColor.xyz, texColor.w * uOpacity); \n}\n")
                .build()

            if (shader == null) {
                vb.release()
                ib.release()
                return null
            }

            return BatchRenderer(vb, ib, shader)
        }
    }

    /**
     * Pooled copy of the most recently submitted command, or null when nothing is pending. submit
     * compares the next command against it, and flush takes blend, shader, texture and opacity
     * from it.
     */
    private var lastCommand: DrawCommand? = null
    private var needsFlush: Boolean? = false

    fun submit(command: DrawCommand) {
        if (command.elementCount <= 0) {
            Logger.e("JKBatchRenderer", "invalid JKDrawCommand!, check your code")
            return
        }

        // The safe call yields null while nothing is pending, so the first command after a flush
        // never triggers one. Any difference in drawing state draws the current batch before this
        // command is added.
        needsFlush = lastCommand?.isDifferentState(command)
        if (needsFlush == true) {
            flush()
        }

        // A pooled copy is stored so the caller may reuse its own command. The copy still shares
        // the caller's vertex and index arrays, which are read right below.
        val compactCommand = DrawCommand.obtain().also {
            it.copyFrom(command)
        }

        if (compactCommand.elementCount == 0) {
            return
        }

        vertexBuffer.append(
            compactCommand.vertices,
            compactCommand.vertexOffset,
            compactCommand.vertexLength)

        // Shift the command's indices past the vertices already batched.
        // Indices batched so far divided by indices per element, times vertices per element, gives
        // the vertices already batched. For example, 12 indices at elementCount 6 and vertexCount
        // 4 gives base 8. Integer division assumes every batched command uses the same
        // elementCount and vertexCount.
        val base = indexBuffer.count / compactCommand.elementCount * compactCommand.vertexCount
        var k = 0
        // The copy leaves the caller's indices untouched. The whole array is rebased, but only the
        // slice from indexOffset of length indexLength is appended.
        val indices = compactCommand.indices?.copyOf()
        indices?.forEach {
            indices[k++] = (base + it).toShort()
        }

        indexBuffer.append(
            indices,
            compactCommand.indexOffset,
            compactCommand.indexLength)

        lastCommand = compactCommand
    }

    fun flush() {
        // With nothing pending there is nothing to draw. The early returns below also leave
        // lastCommand and both buffers as they are.
        val command = lastCommand ?: return

        if (command.drawCount == 0) {
            return
        }

        if (indexBuffer.count == 0) {
            return
        }

        if (vertexBuffer.count == 0) {
            return
        }

        // Blend state comes from the last command only; this is enough because submit flushes
        // whenever any state differs. A blendEquation of 0 falls back to GL_FUNC_ADD.
        if (command.blendEnabled) {
            GLES20.glEnable(GLES20.GL_BLEND)
            GLES20.glBlendFuncSeparate(
                command.srcColorFactor,
                command.dstColorFactor,
                command.srcAlphaFactor,
                command.dstAlphaFactor)

            if (command.blendEquation != 0) {
                GLES20.glBlendEquation(command.blendEquation)
            } else {
                GLES20.glBlendEquation(GLES20.GL_FUNC_ADD)
            }
        } else {
            GLES20.glDisable(GLES20.GL_BLEND)
        }

        // A command without its own shader uses the default one. The uniform and attribute names
        // used below therefore apply to custom shaders as well.
        val shader = command.shader ?: defaultShader

        shader.use()

        command.texture?.also {
            it.activateDefaultUnit()
            shader.setInt("uTexture", it.unitIndex)
        }

        shader.setFloat("uOpacity", command.opacity)

        vertexBuffer.bind()
        // Attribute locations are looked up on every flush because the shader can differ from one
        // batch to the next.
        vertexBuffer.setPositionLocation(shader.getAttribLocation("aPosition"))
        vertexBuffer.setColorLocation(shader.getAttribLocation("aColor"))
        vertexBuffer.setTexCoordLocation(shader.getAttribLocation("aTexCoord"))
        shader.setMatrix("uMatrix", Matrices.current())
        shader.uniformApplier()?.applyShader(shader)
        // drawCount is passed as draw's mode argument, which becomes the primitive given to
        // glDrawElements. The number of indices drawn is the index buffer's count.
        indexBuffer.draw(command.drawCount)
        vertexBuffer.unbind()
        // Rewinding makes the index buffer's count 0, so the next submit computes base 0 and
        // begins a new batch.
        indexBuffer.invalidate()

        GLES20.glUseProgram(GLES20.GL_NONE)

        // Returns the command to the pool and clears the pending state, so the next submit has
        // nothing to compare against.
        command.recycle()
        lastCommand = null
        needsFlush = false

        GlStats.checkError("JKBatchRenderer")
    }

    /**
     * Frees only what the renderer created. Shaders attached to individual commands are left to
     * whoever supplied them.
     */
    fun release() {
        vertexBuffer.release()
        indexBuffer.release()
        defaultShader.release()
    }
}
