/* Stand-in for the joystick engine's 2D vector (the engine is not rebuilt, README). */
package com.lanvalix.joystick.math

import kotlin.math.sqrt

class JKVector2(var x: Float = 0f, var y: Float = 0f) {
    fun set(other: JKVector2): JKVector2 {
        x = other.x
        y = other.y
        return this
    }

    fun add(other: JKVector2): JKVector2 {
        x += other.x
        y += other.y
        return this
    }

    fun scl(scalar: Float): JKVector2 {
        x *= scalar
        y *= scalar
        return this
    }

    /** Scales to length 1; a zero vector stays zero. */
    fun nor(): JKVector2 {
        val len = sqrt(x * x + y * y)
        if (len != 0f) {
            x /= len
            y /= len
        }
        return this
    }
}
