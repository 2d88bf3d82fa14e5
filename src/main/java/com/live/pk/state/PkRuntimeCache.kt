package com.live.pk.state

/** Whether the current room is in a PK, kept while the room runs. */
object PkRuntimeCache {
    private var pking = false

    @JvmStatic
    fun setPking(pking: Boolean) {
        this.pking = pking
    }

    @JvmStatic
    fun isPking(): Boolean = pking
}
