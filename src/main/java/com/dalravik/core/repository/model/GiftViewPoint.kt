/*
 * Holds position, scale and rotation values for a gift view; every field is a var, so callers can
 * update one instance in place.
 */
package com.dalravik.core.repository.model

data class GiftViewPoint(
    var x: Float,
    var y: Float,
    var scaleX: Float,
    var scaleY: Float,
    var rotation: Float
) {
    override fun toString(): String {
        return "GiftViewPoint{x=$x, y=$y, scaleX=$scaleX, scaleY=$scaleY}"
    }
}
