package base.common.utils

import android.graphics.drawable.GradientDrawable
import android.view.View

/** A solid background of the colour resource, its corners rounded by radiusDp (DensityUtils'). */
fun View.setRoundedBackground(radiusDp: Float, colorRes: Int) {
    DensityUtils.setRoundBackground(this, radiusDp, colorRes)
}

/** The same with a border of strokeDp in the second colour resource. */
fun View.setRoundedBackground(radiusDp: Float, colorRes: Int, strokeDp: Float, strokeColorRes: Int) {
    val background = GradientDrawable()
    background.setColor(ResourceUtils.getColor(colorRes))
    background.cornerRadius = ResourceUtils.dpToPx(radiusDp).toFloat()
    background.setStroke(ResourceUtils.dpToPx(strokeDp), ResourceUtils.getColor(strokeColorRes))
    this.background = background
}

/**
 * A solid background of the colour resource, each corner rounded by its own radius in dp (radii:
 * x and y of the top-left, top-right, bottom-right and bottom-left corners).
 */
fun View.setRoundBackground(solidColor: Int, radii: FloatArray) {
    val background = GradientDrawable()
    background.setColor(ResourceUtils.getColor(solidColor))
    background.cornerRadii = FloatArray(radii.size) { ResourceUtils.dpToPxExact(radii[it]) }
    this.background = background
}
