/* Stand-in for the mini-game engine's easing curves (the engine is not rebuilt, README). */
package lib.game.engine.anim

/** ease(t, begin, change, duration): the value at time t of a move from begin by change over duration. */
abstract class Easing {
    abstract fun ease(t: Float, begin: Float, change: Float, duration: Float): Float

    companion object {
        private val QUAD_OUT = object : Easing() {
            override fun ease(t: Float, begin: Float, change: Float, duration: Float): Float {
                if (duration <= 0f || t >= duration) return begin + change
                val p = t / duration
                return begin - change * p * (p - 2f)
            }
        }
        private val LINEAR = object : Easing() {
            override fun ease(t: Float, begin: Float, change: Float, duration: Float): Float {
                if (duration <= 0f || t >= duration) return begin + change
                return begin + change * t / duration
            }
        }

        fun moveEasing(): Easing = QUAD_OUT

        fun fadeEasing(): Easing = LINEAR
    }
}
