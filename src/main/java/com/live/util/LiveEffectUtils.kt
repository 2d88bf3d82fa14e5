package com.live.util

/**
 * Whether the room plays gifts' effects; the server turns them off with its gift list's
 * "effect_fallback".
 */
object LiveEffectUtils {

    @Volatile
    private var effectEnabled = true

    @JvmStatic
    fun setEffectEnabled(enabled: Boolean) {
        effectEnabled = enabled
    }

    @JvmStatic
    fun isEffectEnabled(): Boolean = effectEnabled
}
