/*
 * Plays a Lottie view through once and then shrinks it away: while the animator it listens to
 * runs, each update sets the view's progress. When that animator ends, it starts a 500 ms
 * ValueAnimator that shrinks the view from 22 dp to 0. When that one ends, it hides the view and
 * re-enables it. The reversed flag picks the phase for every callback, and nothing resets it.
 */
package com.live.pk

import android.animation.Animator
import android.animation.ValueAnimator
import base.common.utils.ResourceUtils
import com.airbnb.lottie.LottieAnimationView
import core.anim.AnimationInterpolators
import widget.ui.view.AnimatorListenerHelper
import widget.ui.view.utils.AnimatorUtil
import widget.ui.view.utils.ViewUtil
import widget.ui.view.utils.ViewVisibleUtils

class ProgressAnimatorListener(val view: LottieAnimationView) : AnimatorListenerHelper() {
  private var reversed = false

  override fun onAnimationEnd(animation: Animator) {
    super.onAnimationEnd(animation)
    if (!reversed) {
      // 播放完毕后收缩视图
      reversed = true

      AnimatorUtil.removeListeners(animation)

      val valueAnimator: ValueAnimator = ValueAnimator.ofInt(ResourceUtils.dpToPx(22.0f), 0).apply {
        ViewUtil.setTag(view, this)
        duration = 500L
        startDelay = 20L
        addUpdateListener(this@ProgressAnimatorListener)
        // The same instance listens to both updates and end of the shrink animator, so its second
        // onAnimationEnd lands in the else branch.
        addListener(this@ProgressAnimatorListener)
        interpolator = AnimationInterpolators.DEFAULT
      }
      valueAnimator.start()
    } else {
      // 收缩结束后隐藏视图
      PkBaseFragment.cancelFollowAnimator(view, true)
      ViewVisibleUtils.setVisibleGone(view, false)
      ViewUtil.setEnabled(view, true)
    }
  }

  override fun onAnimationUpdate(animation: ValueAnimator) {
    super.onAnimationUpdate(animation)
    if (!reversed) {
      view.progress = animation.animatedFraction
    } else {
      val value: Int = animation.animatedValue as Int
      // Width and height get the same value, so the view shrinks as a square from the 22 dp pixel
      // size down to 0.
      ViewUtil.setViewSize(view, value, value, true)
    }
  }
}
