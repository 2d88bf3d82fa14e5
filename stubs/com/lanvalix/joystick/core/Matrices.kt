/* Stand-in for the joystick engine's matrix stack (see Node): the current projection-model matrix. */
package com.lanvalix.joystick.core

import android.opengl.Matrix

object Matrices {
    private val currentMatrix = FloatArray(16).also { Matrix.setIdentityM(it, 0) }

    fun current(): FloatArray = currentMatrix
}
