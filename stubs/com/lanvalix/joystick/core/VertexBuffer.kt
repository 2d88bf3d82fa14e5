/*
 * Stand-in for the joystick engine's GLES vertex buffer (the renderer is not rebuilt, README): the
 * vertices are kept on the client side and bound to nothing.
 */
package com.lanvalix.joystick.core

class VertexBuffer private constructor(capacity: Int, val usage: Int) {
    private var data = FloatArray(capacity)

    var count: Int = 0
        private set
    var positionLocation = -1
        private set
    var colorLocation = -1
        private set
    var texCoordLocation = -1
        private set

    fun append(vertices: FloatArray?, offset: Int, length: Int): Boolean {
        if (vertices == null || offset < 0 || length <= 0 || offset + length > vertices.size) return false
        if (count + length > data.size) data = data.copyOf(maxOf(data.size * 2, count + length))
        System.arraycopy(vertices, offset, data, count, length)
        count += length
        return true
    }

    fun bind() {}

    fun unbind() {
        count = 0
    }

    fun setPositionLocation(location: Int) {
        positionLocation = location
    }

    fun setColorLocation(location: Int) {
        colorLocation = location
    }

    fun setTexCoordLocation(location: Int) {
        texCoordLocation = location
    }

    fun release() {
        count = 0
    }

    class Builder {
        private var capacity = 0
        private var usage = 0

        fun setCapacity(capacity: Int): Builder = apply { this.capacity = capacity }

        fun setUsage(usage: Int): Builder = apply { this.usage = usage }

        fun build(): VertexBuffer? = if (capacity > 0) VertexBuffer(capacity, usage) else null
    }

    companion object {
        fun builder() = Builder()
    }
}
