/*
 * Shows a countdown number that fades in when it appears after being hidden. setCount writes the
 * text and calls fadeIn, which animates alpha from 0 to 1 over 200 ms only when the view is not
 * already visible. Later counts change only the text. hide sets INVISIBLE, so the next count fades
 * in again.
 */
package com.live.pk.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import widget.ui.view.utils.TextViewUtils

class PkCountDownView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private var countText: TextView? = null

    fun hide() {
        visibility = INVISIBLE
    }

    private fun fadeIn() {
        if (visibility == VISIBLE) {
            return
        }

        visibility = VISIBLE
        ObjectAnimator.ofFloat(this, ALPHA, 0f, 1f).apply {
            duration = 200L
            addListener(object: Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }
                override fun onAnimationEnd(animation: Animator) {
                    alpha = 1f
                }
                override fun onAnimationCancel(animation: Animator) {
                }
                override fun onAnimationStart(animation: Animator) {
                    alpha = 0f
                }
            })
        }.start()
    }

    fun setCount(count: Int) {
        TextViewUtils.setText(countText, count.toString())
        fadeIn()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // A missing first child or one that is not a TextView makes this cast throw.
        countText = this.getChildAt(0) as TextView
    }
}
