/*
 * Holds an RGBA color as four floats kept in 0..1 by clamp and converts it to and from packed ARGB
 * ints, float arrays and HSV (hue in degrees, saturation and value in 0..1). Mutators such as set,
 * clamp, fromHsv, lerpTo and copyFrom change the instance in place, and most of them return it so
 * calls chain, for example white().fromHsv(...). The companion factories return fresh instances.
 * lerpTo blends two colors through HSV along the shorter way around the hue circle, while alpha is
 * blended linearly.
 */
package com.lanvalix.joystick.core

import kotlin.math.max
import kotlin.math.min

class Color2 {
    companion object Presets {
        /**
         * Reads only the RGB bytes; the top byte is ignored and alpha is always 1. For example,
         * 0xFF8000 gives about (1, 0.502, 0, 1).
         */
        fun fromArgb(color: Int): Color2 {
            val r = (color and 0xff0000) shr 16
            val g = (color and 0xff00) shr 8
            val b = color and 0xff
            return Color2(r / 255F, g / 255F, b / 255F, 1F).clamp()
        }

        /**
         * Reads four consecutive floats in RGBA order, so offset + 3 must lie inside the array.
         */
        fun fromArray(v: FloatArray, offset: Int): Color2 {
            return fromRgba(v[offset], v[offset + 1], v[offset + 2], v[offset + 3])
        }

        fun fromRgba(red: Float, green: Float, blue: Float, alpha: Float): Color2 {
            return Color2(red, green, blue, alpha).clamp()
        }

        /**
         * Starts from white so that the resulting alpha is 1.
         */
        fun fromHsv(hue: Float, saturation: Float, value: Float): Color2 {
            return white().fromHsv(hue, saturation, value)
        }

        fun azure(): Color2 {
            return Color2(0.0F, 0.49803922F, 1.0F, 1.0F)
        }

        fun black(): Color2 {
            return Color2(0.0F, 0.0F, 0.0F, 1.0F)
        }

        fun crimson(): Color2 {
            return Color2(0.8627451F, 0.078431375F, 0.23529412F, 1.0F)
        }

        fun defaultColor(): Color2 {
            return magenta()
        }

        fun transparent(): Color2 {
            return Color2(0.0F, 0.0F, 0.0F, 0.0F)
        }

        fun magenta(): Color2 {
            return Color2(0.9882353F, 0.05882353F, 0.7529412F, 1.0F)
        }

        fun red(): Color2 {
            return Color2(1.0F, 0.0F, 0.0F, 1.0F)
        }

        fun transparentBlack(): Color2 {
            return Color2(0.0F, 0.0F, 0.0F, 0.0F)
        }

        fun white(): Color2 {
            return Color2(1.0F, 1.0F, 1.0F, 1.0F)
        }
    }

    var red: Float = 0F
    var green: Float = 0F
    var blue: Float = 0F
    var alpha: Float = 0F

    constructor(red: Float, green: Float, blue: Float, alpha: Float) {
        this.red = red
        this.green = green
        this.blue = blue
        this.alpha = alpha
    }

    fun set(red: Float, green: Float, blue: Float, alpha: Float) {
        this.red = red
        this.green = green
        this.blue = blue
        this.alpha = alpha
    }

    /**
     * Mutates in place. fromRgba, fromArgb and fromHsv call it so that their results stay in
     * range.
     */
    fun clamp(): Color2 {
        red = red.coerceIn(0F, 1F)
        green = green.coerceIn(0F, 1F)
        blue = blue.coerceIn(0F, 1F)
        alpha = alpha.coerceIn(0F, 1F)
        return this
    }

    /**
     * Each channel is scaled by 255 and 0.5 is added, so truncation rounds to the nearest value;
     * for example, 0.5 gives 128. Channels are expected in 0..1, since a value above 1 would spill
     * into the neighbouring byte.
     */
    fun toArgb(): Int {
        val a = ((alpha * 255F) + .5F).toInt()
        val r = ((red * 255F) + .5F).toInt()
        val g = ((green * 255F) + .5F).toInt()
        val b = ((blue * 255F) + .5F).toInt()
        return (a shl 24) or (r shl 16) or (g shl 8) or b
    }

    fun toArray(dest: FloatArray, offset: Int) {
        dest[offset] = red
        dest[offset + 1] = green
        dest[offset + 2] = blue
        dest[offset + 3] = alpha
    }

    /**
     * Writes hue, saturation and value into dest[offset..offset+2]. Hue depends on which channel
     * is largest: (1, 0.5, 0) has red as max and delta 1, giving hue 30, saturation 1 and value 1.
     * Only the red branch needs +360 and the remainder, because green - blue can be negative; the
     * green and blue branches already land in 60..180 and 180..300. Grays (delta 0) get hue 0.
     */
    fun toHsv(dest: FloatArray, offset: Int) {
        val max = max(max(red, green), blue)
        val min = min(min(red, green), blue)
        val delta = max - min

        when {
            delta == 0F -> dest[offset] = 0F
            max == red -> dest[offset] = (60F * (green - blue) / delta + 360F) % 360F
            max == green -> dest[offset] = (60F * (blue - red) / delta + 120F)
            else -> dest[offset] = 60F * (red - green) / delta + 240F
        }

        // Black (max 0) gets saturation 0 instead of a division by zero.
        dest[offset +1] = if (max > 0F) {
            1F - (min / max)
        } else {
            0F
        }

        dest[offset +2] = max
    }

    /**
     * Keeps the current alpha. The hue is reduced to a 60-degree sector 0..5, and adding 6 before
     * the remainder keeps hues down to -360 positive. For example, hue 90 with saturation 1 and
     * value 1 gives sector 1, frac 0.5, p 0 and q 0.5, so the color becomes (0.5, 1, 0).
     */
    fun fromHsv(hue: Float, saturation: Float, value: Float): Color2 {
        val hc = (hue / 60F + 6F) % 6F
        val ind = hc.toInt()
        val frac = hc - ind
        val p = value * (1F - saturation)
        val q = value * (1F - frac * saturation)
        val t = value * (1F - (1 - frac) * saturation)

        when (ind) {
            0 -> set(value, t, p, alpha)
            1 -> set(q, value, p, alpha)
            2 -> set(p, value, t, alpha)
            3 -> set(p, q, value, alpha)
            4 -> set(t, p, value, alpha)
            else -> set(value, p, q, alpha)
        }

        return clamp()
    }

    /**
     * Converts this color into input[0..2] and the target into input[3..5]. If the start hue is
     * larger, the two are swapped and the factor becomes 1 - t, so interpolation always runs
     * upward in hue. When the gap exceeds 180 degrees, the start hue is raised by 360 so the blend
     * takes the short way: 10 to 350 passes through 0, not 180, and fromHsv wraps the result.
     * Alpha uses the original t, and this instance is overwritten.
     */
    fun lerpTo(target: Color2, t: Float): Color2 {
        val input = FloatArray(6)
        var alpha = t
        toHsv(input, 0)
        target.toHsv(input, 3)
        var diff = input[3] - input[0]

        if (input[0] > input[3]) {
            input[0] = input[3].also { input[3] = input[0] }
            input[1] = input[4].also { input[4] = input[1] }
            input[2] = input[5].also { input[5] = input[2] }
            diff = -diff
            alpha = 1F - alpha
        }

        if (diff > 180F) {
            input[0] += 360F
            input[0] += (input[3] - input[0]) * alpha
        } else {
            input[0] += diff * alpha
        }

        input[1] = input[1] + (input[4] - input[1]) * alpha
        input[2] = input[2] + (input[5] - input[2]) * alpha
        this.alpha += t * (target.alpha - this.alpha)

        return fromHsv(input[0], input[1], input[2])
    }

    fun copyFrom(other: Color2): Color2 {
        red = other.red
        green = other.green
        blue = other.blue
        alpha = other.alpha
        return this
    }

    override fun toString(): String {
        return "JKColor(r=$red, g=$green, b=$blue, a=$alpha)"
    }

    /**
     * Channels are compared with exact float equality, with no tolerance, so colors that differ
     * only by conversion rounding are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != Color2::class.java) return false

        other as Color2

        if (other.alpha != alpha) return false
        if (other.red != red) return false
        if (other.green != green) return false
        if (other.blue != blue) return false
        return true
    }

    override fun hashCode(): Int {
        var result = red.hashCode()
        result = 31 * result + green.hashCode()
        result = 31 * result + blue.hashCode()
        result = 31 * result + alpha.hashCode()
        return result
    }
}
