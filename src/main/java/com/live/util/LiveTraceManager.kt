package com.live.util

/**
 * Times the live room's stages: start marks when a stage began, end logs how long it took, clear
 * forgets the stages begun.
 */
object LiveTraceManager {

    private val starts = HashMap<Int, Long>()

    @Synchronized
    fun start(stage: Int) {
        starts[stage] = System.currentTimeMillis()
    }

    @Synchronized
    fun end(stage: Int) {
        val begun = starts.remove(stage) ?: return
        LiveLogger.debug("Trace", "stage $stage took ${System.currentTimeMillis() - begun} ms")
    }

    @Synchronized
    fun clear() {
        starts.clear()
    }
}
