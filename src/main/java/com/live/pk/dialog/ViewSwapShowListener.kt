/*
 * Animation listener for slideToView: both views become visible when the slide starts, and the
 * outgoing view is hidden when it ends.
 */
package com.live.pk.dialog

import android.animation.Animator
import android.view.View
import widget.ui.view.utils.ViewVisibleUtils

internal class ViewSwapShowListener constructor(private val hideView: View, private val showView: View) : Animator.AnimatorListener {
    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        ViewVisibleUtils.setGone(hideView)
    }

    override fun onAnimationRepeat(animator: Animator) {}

    override fun onAnimationStart(animator: Animator) {
        ViewVisibleUtils.setVisibleGone(true, hideView, showView)
    }
}
