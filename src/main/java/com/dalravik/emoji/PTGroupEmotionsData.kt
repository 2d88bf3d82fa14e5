/*
 * Groups a list of emotion models under a name, tag and cover. Equality and hash use all four
 * values, and the list is compared element by element through each model's own equals.
 */
package com.dalravik.emoji

class PTGroupEmotionsData(private val name: String?, val tag: Int, val cover: String?,
                          val emotions: List<PTEmotionModel>) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PTGroupEmotionsData) return false

        if (name != other.name) return false
        if (tag != other.tag) return false
        if (cover != other.cover) return false
        if (emotions != other.emotions) return false

        return true
    }

    override fun hashCode(): Int {
        // name and cover may be null; Kotlin's nullable hashCode gives 0 for them instead of
        // throwing.
        var result1 = name.hashCode()
        result1 = 31 * result1 + tag
        result1 = 31 * result1 + cover.hashCode()
        result1 = 31 * result1 + emotions.hashCode()
        return result1
    }

    override fun toString(): String {
        return "PTGroupEmotionsData(name=$name, tag=$tag, cover=$cover, emotions=$emotions)"
    }
}
