/* Stand-in for the joystick engine's math helpers (the engine is not rebuilt, README). */
package com.lanvalix.joystick.math

import kotlin.random.Random

object MathUtils {
    fun isPowerOfTwo(value: Int): Boolean = value > 0 && (value and (value - 1)) == 0

    fun cos(radians: Float): Float = kotlin.math.cos(radians)

    fun sin(radians: Float): Float = kotlin.math.sin(radians)

    fun clampFloat(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    fun clamp(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

    fun randomRange(min: Float, max: Float): Float = min + Random.nextFloat() * (max - min)
}
