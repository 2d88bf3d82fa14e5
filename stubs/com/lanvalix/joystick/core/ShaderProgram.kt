/*
 * Stand-in for the joystick engine's GLES shader program (the renderer is not rebuilt, README): it keeps
 * its two sources and the uniform values set on it, and compiles nothing.
 */
package com.lanvalix.joystick.core

class ShaderProgram private constructor(val vertexSource: String, val fragmentSource: String) {

    interface UniformApplier {
        fun applyShader(shader: ShaderProgram)
    }

    private val uniforms = HashMap<String, Any>()
    private var applier: UniformApplier? = null

    fun use() {}

    fun setInt(name: String, value: Int) {
        uniforms[name] = value
    }

    fun setFloat(name: String, value: Float) {
        uniforms[name] = value
    }

    fun setMatrix(name: String, value: FloatArray) {
        uniforms[name] = value.copyOf()
    }

    /** The attribute's place in the vertex source's declarations, or -1. */
    fun getAttribLocation(name: String): Int =
        Regex("attribute\\s+\\w+\\s+(\\w+)\\s*;").findAll(vertexSource).map { it.groupValues[1] }.indexOf(name)

    fun uniformApplier(): UniformApplier? = applier

    fun release() {
        uniforms.clear()
    }

    class Builder {
        private var vertexShader: String? = null
        private var fragmentShader: String? = null

        fun setVertexShader(source: String): Builder = apply { vertexShader = source }

        fun setFragmentShader(source: String): Builder = apply { fragmentShader = source }

        fun build(): ShaderProgram? {
            val vs = vertexShader ?: return null
            val fs = fragmentShader ?: return null
            return ShaderProgram(vs, fs)
        }
    }
}
