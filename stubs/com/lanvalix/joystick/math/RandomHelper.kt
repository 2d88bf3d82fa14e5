/* Stand-in for the joystick engine's random helper (the engine is not rebuilt, README). */
package com.lanvalix.joystick.math

import kotlin.random.Random

object RandomHelper {
    /** A whole number from min to max, both included. */
    fun randomInt(min: Int, max: Int): Int = Random.nextInt(min, max + 1)
}
