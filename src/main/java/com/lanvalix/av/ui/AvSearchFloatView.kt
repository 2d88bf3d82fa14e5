/*
 * Draggable floating view that, when released, slides sideways to the nearer side of its frame and
 * swaps its background shape to match that side. The starting background follows the layout
 * direction. It changes to a fling shape once the frame rect is known, and changes again after
 * each snap. A tap is passed on to the listener, which must be an AvSearchFloatViewListener.
 */
package com.lanvalix.av.ui

import android.animation.ValueAnimator
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import base.widget.fragment.LayoutDirectionUtils
import com.live.floatview.BaseFloatView
import com.live.floatview.FloatViewWrapper
import com.lanvalix.R

class AvSearchFloatView(context: Context) : FloatViewWrapper(context) {

    /**
     * Container found by R.id.parent in the inflated layout; every background change is applied to
     * it.
     */
    private var parentView: View? = null

    init {
        inflate(context, R.layout.layout_av_search_float_view, this).apply {
            this@AvSearchFloatView.parentView = this.findViewById(R.id.parent)
            if (LayoutDirectionUtils.isRtl(context)) {//从右往左
                parentView?.setBackgroundDrawable(
                    ContextCompat.getDrawable(context,
                        R.drawable.shape_av_search_float_bg_right_corner)
                )
            } else {//从左往右
                parentView?.setBackgroundDrawable(
                    ContextCompat.getDrawable(context,
                        R.drawable.shape_av_search_float_bg_left_corner)
                )
            }
        }
    }

    override fun snapToEdge(upEvent: MotionEvent, downEvent: MotionEvent) {
        // Stops an earlier snap first, so two animators never move the view at the same time.
        if (null != valueAnimator && valueAnimator!!.isRunning) valueAnimator!!.cancel()
        var targetXPos = layoutParams.x
        // Distances to each frame edge. For example, frame 0..1080, width 200 and x 300 give left
        // 300 and right 580, so the view snaps left to x 0. A tie also goes left because the left
        // check runs first. frameRect must already be set, or the !! throws.
        val leftDist: Int = layoutParams.x - frameRect!!.left
        val rightDist =
            frameRect!!.right - layoutParams.x - width
        val minDist = leftDist.coerceAtMost(rightDist)
        if (leftDist == minDist) {
            targetXPos = 0
            updateBackgroundForDirection(BaseFloatView.Direction.LEFT)
        } else if (rightDist == minDist) {
            targetXPos = frameRect!!.right - width
            updateBackgroundForDirection(BaseFloatView.Direction.RIGHT)
        }
        if (targetXPos != layoutParams.x && targetXPos != layoutParams.x) {
            // Animates x from its current value to the target over 200 ms on a decelerating curve,
            // while y stays where it is.
            val animator = ValueAnimator.ofInt(layoutParams.x, targetXPos)
            animator.addUpdateListener(ValueAnimator.AnimatorUpdateListener { animation ->
                updatePosition(
                    animation.animatedValue as Int,
                    layoutParams.y
                )
            })
            valueAnimator = animator
            animator.duration = 200
            animator.interpolator = DecelerateInterpolator(2f)
            animator.start()
        }
    }

    override fun onFrameRectReady() {
        parentView?.setBackgroundDrawable(
            ContextCompat.getDrawable(context,
                R.drawable.shape_av_search_float_bg_fling)
        )
    }

    /**
     * Throws ClassCastException if the listener is of any type other than
     * AvSearchFloatViewListener.
     */
    override fun onViewTapped() {

        (listener as AvSearchFloatViewListener).onFloatViewClick(context)
    }

    /**
     * A view at the left edge gets the right-corner shape and one at the right edge gets the
     * left-corner shape. Any other direction leaves the background unchanged.
     */
    protected fun updateBackgroundForDirection(d: BaseFloatView.Direction) {
        when (d) {
            BaseFloatView.Direction.RIGHT -> {
                parentView?.setBackgroundDrawable(
                    ContextCompat.getDrawable(context,
                        R.drawable.shape_av_search_float_bg_left_corner)
                )
            }
            BaseFloatView.Direction.LEFT -> {
                parentView?.setBackgroundDrawable(
                    ContextCompat.getDrawable(context,
                        R.drawable.shape_av_search_float_bg_right_corner)
                )
            }
            else -> {

            }
        }
    }
}
