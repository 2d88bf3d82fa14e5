/*
 * Wraps an optional effect animation together with a mutable animation state. Equality and hash
 * use only the animation, so entities with equal animations match whatever their states.
 */
package com.dalravik.emoji

import com.live.gift.effect.EffectAnim

class TrickyEffectEntity(val effectAnim: EffectAnim?) {

    private var animState: EmotionAnimState? = null

    fun setAnimState(value: EmotionAnimState?) {
        animState = value
    }
    fun getAnimState() = animState

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrickyEffectEntity) return false
        if (effectAnim != other.effectAnim) return false
        return true
    }

    override fun hashCode(): Int {
        // A null effectAnim hashes to 0 through Kotlin's nullable hashCode.
        return effectAnim.hashCode()
    }

    override fun toString(): String {
        return "TrickyEffectEntity(effectAnim=$effectAnim)"
    }


}
