package com.lanvalix.av.util

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View

/**
 * Slides a view sideways through the given offsets (px), in 600 ms.
 */
object AvTranslationAnimator {
    @JvmStatic
    fun create(view: View?, vararg offsets: Number): Animator =
        ObjectAnimator.ofFloat(view, View.TRANSLATION_X, *offsets.map { it.toFloat() }.toFloatArray()).setDuration(600)
}
