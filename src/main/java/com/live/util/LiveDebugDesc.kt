package com.live.util

/**
 * Whether the room shows its gifts' pictures and animations (a drawn gift's drawing, a magic gift's
 * animation): off in lite mode, where only the gift's line shows.
 */
object LiveDebugDesc {

    @JvmStatic
    val isEnabled: Boolean
        get() = !LiveUtils.isLiteMode()
}
