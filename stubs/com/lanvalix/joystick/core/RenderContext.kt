/* Stand-in for the joystick engine's per-node render state (see Node): its matrix and line width. */
package com.lanvalix.joystick.core

import android.opengl.Matrix

class RenderContext {
    val matrix = FloatArray(16).also { Matrix.setIdentityM(it, 0) }
    var lineWidth: Float = 1f
}
