/*
 * setupViews runs an endless alpha animation on the view itself, from 1 to 0.7 over 1.5 s and
 * back. The single animator field lets a repeat call or a detach stop it.
 */
package com.lanvalix.av.ui.widget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * The match screen's background: it breathes (fades a little and back) while the screen shows.
 */
class AvMatchBackgroundView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var animator: ObjectAnimator? = null

    fun setupViews() {
        // A repeat call stops the old run first, so only the newest animator drives the alpha.
        animator?.cancel()
        animator = ObjectAnimator.ofFloat(this, View.ALPHA, 1f, 0.7f).apply {
            duration = 1500
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
