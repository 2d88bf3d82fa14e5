/*
 * Animation listener for slideBackView: both views become visible when the slide starts, and the
 * outgoing view is hidden when it ends.
 */
package com.live.pk.dialog

import android.animation.Animator
import android.view.View
import widget.ui.view.utils.ViewVisibleUtils

internal class ViewSwapHideListener constructor(private val showView: View, private val hideView: View) : Animator.AnimatorListener {
    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        ViewVisibleUtils.setGone(hideView)
    }

    override fun onAnimationRepeat(animator: Animator) {}

    override fun onAnimationStart(animator: Animator) {
        ViewVisibleUtils.setVisibleGone(true, showView, hideView)
    }
}
