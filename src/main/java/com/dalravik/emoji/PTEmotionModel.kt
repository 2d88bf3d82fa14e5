/*
 * Describes one emotion entry: its icon and GIF sources, how long it and its result are shown, and
 * a tag. It also carries a mutable animation state beside those fixed values. equals, hashCode and
 * toString cover all nine constructor values, so two models with the same data compare equal and
 * hash alike even when their animation states differ.
 */
package com.dalravik.emoji

class PTEmotionModel(val emotionId: Int, private val name: String, val type: Int, val icon: String, val gifUrl: String,
                     val showTime: Long, val result: String, val resultShowTime: Long, private val tag: Int) {

    /**
     * Left out of equals and hashCode, so it can change while the model sits in a hash-based
     * collection without breaking lookup.
     */
    private var animState: EmotionAnimState? = null

    fun setAnimState(value: EmotionAnimState?) {
        animState = value
    }
    fun getAnimState() = animState

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PTEmotionModel) return false

        if (emotionId != other.emotionId) return false
        if (name != other.name) return false
        if (type != other.type) return false
        if (icon != other.icon) return false
        if (gifUrl != other.gifUrl) return false
        if (showTime != other.showTime) return false
        if (result != other.result) return false
        if (resultShowTime != other.resultShowTime) return false
        if (tag != other.tag) return false

        return true
    }

    /**
     * Folds each field in the same order as equals, using the usual multiply-by-31 step; the Long
     * fields go through hashCode so their high bits count.
     */
    override fun hashCode(): Int {
        var result1 = emotionId
        result1 = 31 * result1 + name.hashCode()
        result1 = 31 * result1 + type
        result1 = 31 * result1 + icon.hashCode()
        result1 = 31 * result1 + gifUrl.hashCode()
        result1 = 31 * result1 + showTime.hashCode()
        result1 = 31 * result1 + result.hashCode()
        result1 = 31 * result1 + resultShowTime.hashCode()
        result1 = 31 * result1 + tag
        return result1
    }

    override fun toString(): String {
        return "PTEmotionModel(emotionId=$emotionId, name=$name, type=$type, icon=$icon, gifUrl=$gifUrl" +
                ", showTime=$showTime, result=$result, resultShowTime=$resultShowTime, tag=$tag)"
    }
}
