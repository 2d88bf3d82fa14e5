/*
 * Reuses touch events through a static pool kept as a singly linked list through next. poolLock
 * guards the list, which is capped at MAX_POOL_SIZE entries.
 */
package com.lanvalix.joystick.core

class TouchEvent private constructor() {
    companion object TouchEventCompanion {
        private var pool: TouchEvent? = null

        private var poolSize = 0
        private const val MAX_POOL_SIZE = 10

        private val poolLock = Any()

        /**
         * Pops the head of the pool, or allocates a new event when the pool is empty; the
         * allocation happens outside the lock.
         */
        private fun acquire(): TouchEvent {
            synchronized(poolLock) {
                val const = pool
                if(const != null) {
                    pool = const.next
                    poolSize -= 1
                    const.next = null
                    return const
                }
            }
            return TouchEvent()
        }

        /**
         * Every field is overwritten, so values from a recycled event do not carry over.
         */
        fun obtain(action: Int, rawX: Float, rawY: Float): TouchEvent
        {
            val e = acquire()
            e.action = action
            e.rawX = rawX
            e.rawY = rawY

            return e
        }
    }

    var rawX: Float = 0f
    var rawY: Float = 0f
    var action: Int = 0

    private var next: TouchEvent? = null

    /**
     * Pushes this event onto the pool. Once 10 are pooled, further events are left to the garbage
     * collector; callers must stop using an event after recycling it, since obtain may hand it out
     * again.
     */
    fun recycle()
    {
        synchronized(poolLock) {
            if (poolSize < MAX_POOL_SIZE) {
                poolSize += 1

                this.next = pool
                pool = this
            }
        }
    }

    override fun toString(): String
    {
        return "JKTouchEvent{action:$action,rawX:$rawX,rawY:$rawY}"
    }
}
