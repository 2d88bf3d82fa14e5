/*
 * Shows a gift combo overlay: show() fades and scales this view in while the inner control view
 * spins, and once fully shown a 3.2-second countdown and a pulsing scale begin. Each accepted tap
 * on the control view raises the "x N" counter, reports it through Callback and restarts the
 * countdown. When the countdown ends, the view fades out and reports that it closed. The four
 * animators live in fields and are stopped through cancelAnimator, and shownCompletely gates both
 * taps and the animated hide until the fade-in has finished.
 */
package com.live.bottommenu.giftpanel.gift.giftsend.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import base.common.utils.ResourceUtils

import core.anim.AnimationInterpolators

import app.res.IdRes2

import widget.nice.common.abs.AbstractFrameLayout
import widget.ui.view.AnimatorListenerHelper
import widget.ui.view.utils.AnimatorUtil
import widget.ui.view.utils.TextViewUtils
import widget.ui.view.utils.ViewPropertyUtil

class GiftsendAnimView : AbstractFrameLayout {
    private var mComobTextView: TextView? = null
    /**
     * True only from the end of the fade-in until the next hide or show; while false, taps are
     * ignored and hide(true) takes the instant path.
     */
    private var shownCompletely = false
    private var mAnimControlView: GiftsendAnimControlView? = null
    private var alphaAnimator: ValueAnimator? = null
    private var rotatingAnimator: ValueAnimator? = null
    private var progressAnimator: ValueAnimator? = null
    private var shakingAnimator: ValueAnimator? = null
    /**
     * Holds the counter captured in show(); performHided sets it to null, so a later run call does
     * nothing.
     */
    private var textUpdateRunnable: Runnable? = null
    private var mCallback: Callback? = null

    constructor(context: Context) : super(context) {
        initContext(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initContext(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initContext(context)
    }

    private fun initContext(context: Context) {}
    fun setCallback(callback: Callback) {
        mCallback = callback
    }

    /**
     * Clicks on this view itself are dropped; the only tap target is the control view wired in
     * onFinishInflate.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        // do nothing
    }

    /**
     * comobNum is passed back unchanged in onComobDone. Calling show again restarts everything:
     * all animators are cancelled, the count restarts at 1 and the view starts again from alpha 0
     * and scale 0.2.
     */
    fun show(comobNum: Int) {
        shownCompletely = false
        cancelAnimator(ANIMATOR_ALL)
        // The scale-in grows from a point half a screen width minus getDimen(60f) across and
        // getDimen(64f) down.
        ViewPropertyUtil.setPivot(this, ResourceUtils.getScreenWidth() / 2.0f - getDimen(60f), getDimen(64f).toFloat())
        ViewPropertyUtil.setAlpha(this, 0.0f)
        ViewPropertyUtil.setScale(this, 0.2f)
        // A local captured by the runnable, so every show starts a fresh count.
        var comobIndex = 0
        textUpdateRunnable = Runnable {
            comobIndex++
            TextViewUtils.setText(mComobTextView, "x $comobIndex")
            // The first run, made just below in show, only displays "x 1"; callbacks begin with
            // the first accepted tap, which reports comob 2.
            if (comobIndex > 1) {
                if (mCallback != null) {
                    mCallback!!.onComobDone(comobNum, comobIndex)
                }
            }
        }
        textUpdateRunnable!!.run()
        if (mAnimControlView != null) {
            mAnimControlView!!.setAnimProgress(0.0f)
        }
        visibility = VISIBLE
        // The rotation starts with the fade-in and repeats until cancelled; the countdown and
        // shake wait for the fade-in to end.
        startAlphaAnimator(true)
        startRotatingAnimator()
    }

    /**
     * Does nothing unless the view is visible. The animated path is used only after the fade-in
     * has finished, and it calls performHided(true) when the fade-out ends. Otherwise, including
     * during the fade-in, all animators stop at once and onGiftsendClosed is still reported.
     */
    fun hide(animated: Boolean) {
        if (getVisibility() != VISIBLE) {
            return
        }
        if (animated && shownCompletely) {
            shownCompletely = false
            startAlphaAnimator(false)
        } else {
            shownCompletely = false
            cancelAnimator(ANIMATOR_ALL)
            performHided(true)
        }
    }

    /**
     * Unlike hide, skips the visibility check and lets the caller suppress onGiftsendClosed.
     */
    fun hideWithoutAnimator(notify: Boolean) {
        shownCompletely = false
        cancelAnimator(ANIMATOR_ALL)
        performHided(notify)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the endless rotation and shake so they do not keep updating a detached view.
        cancelAnimator(ANIMATOR_ALL)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        mAnimControlView = findViewById<View>(IdRes2.id_giftsend_anim_control_view) as GiftsendAnimControlView?
        mComobTextView = findViewById<View>(IdRes2.id_giftsend_anim_comob_tv) as TextView?
        val animControlView = mAnimControlView
        if (animControlView != null) {
            animControlView.setOnClickListener(OnClickListener {
                if (!shownCompletely) {
                    return@OnClickListener
                }
                // Only when the callback accepts the combo does the count advance and the
                // countdown restart from zero, keeping the overlay up for another 3.2 seconds.
                if (mCallback != null && mCallback!!.performGiftsendComob()) {
                    textUpdateRunnable?.run()
                    cancelAnimator(ANIMATOR_PROGRESS)
                    animControlView.setAnimProgress(0.0f)
                    startProgressAnimator(0)
                }
            })
            if (isInEditMode) {
                animControlView.setAnimProgress(0.8f)
            }
        }
    }

    /**
     * ANIMATOR_ALL stops every animator; any other constant stops only that one. Each stopped
     * field is set to null so it is never reused.
     */
    private fun cancelAnimator(type: Int) {
        if (type == ANIMATOR_ALL || type == ANIMATOR_ALPHA) {
            AnimatorUtil.cancelAnimator(alphaAnimator, true)
            alphaAnimator = null
        }
        if (type == ANIMATOR_ALL || type == ANIMATOR_ROTATING) {
            AnimatorUtil.cancelAnimator(rotatingAnimator, true)
            rotatingAnimator = null
        }
        if (type == ANIMATOR_ALL || type == ANIMATOR_PROGRESS) {
            AnimatorUtil.cancelAnimator(progressAnimator, true)
            progressAnimator = null
        }
        if (type == ANIMATOR_ALL || type == ANIMATOR_SHAKING) {
            AnimatorUtil.cancelAnimator(shakingAnimator, true)
            shakingAnimator = null
        }
    }

    /**
     * Returns to the starting state that show() sets (invisible, alpha 0, scale 0.2, progress 0)
     * and drops the runnable; notify decides whether onGiftsendClosed fires.
     */
    private fun performHided(notify: Boolean) {
        textUpdateRunnable = null
        visibility = INVISIBLE
        ViewPropertyUtil.setAlpha(this, 0.0f)
        ViewPropertyUtil.setScale(this, 0.2f)
        if (mAnimControlView != null) {
            mAnimControlView!!.setAnimProgress(0.0f)
        }
        if (notify && mCallback != null) {
            mCallback!!.onGiftsendClosed()
        }
    }

    /**
     * Alpha and scale are both driven by animatedFraction, so the 0 to 100 value range is never
     * read. Scale is 0.2 + 0.8 × alpha: halfway through the fade-in, alpha 0.5 gives scale 0.6,
     * and the fade-out runs the same curve in reverse.
     */
    private fun startAlphaAnimator(show: Boolean) {
        val animatorListener: AnimatorListenerHelper = object : AnimatorListenerHelper() {
            override fun onAnimationEnd(animation: Animator) {
                AnimatorUtil.removeListeners(alphaAnimator)
                alphaAnimator = null
                // The end of the fade-in enables taps and starts the countdown and shake; the end
                // of the fade-out tears everything down and reports closing.
                if (show) {
                    shownCompletely = true
                    startProgressAnimator(0)
                    startShakingAnimator()
                } else {
                    cancelAnimator(ANIMATOR_ALL)
                    performHided(true)
                }
            }

            override fun onAnimationUpdate(animation: ValueAnimator) {
                val value: Float = if (show) {
                    animation.animatedFraction
                } else {
                    1 - animation.animatedFraction
                }
                ViewPropertyUtil.setAlpha(this@GiftsendAnimView, value)
                ViewPropertyUtil.setScale(this@GiftsendAnimView, 0.2f + 0.8f * value)
            }
        }
        alphaAnimator = ValueAnimator.ofFloat(0.0f, 100.0f)
        val anim = alphaAnimator!!
        anim.setDuration(350L)
        anim.setInterpolator(AnimationInterpolators.ALPHA)
        anim.addListener(animatorListener)
        anim.addUpdateListener(animatorListener)
        anim.start()
    }

    /**
     * Sends animatedFraction, from 0 to 1, to the control view as progress over 3200 ms; when the
     * countdown reaches its end, the overlay hides itself with animation. A startDelay of 0 means
     * the countdown starts at once.
     */
    private fun startProgressAnimator(startDelay: Long) {
        val animatorListener: AnimatorListenerHelper = object : AnimatorListenerHelper() {
            override fun onAnimationEnd(animation: Animator) {
                AnimatorUtil.removeListeners(progressAnimator)
                progressAnimator = null
                hide(true)
            }

            override fun onAnimationUpdate(animation: ValueAnimator) {
                if (mAnimControlView != null) {
                    mAnimControlView!!.setAnimProgress(animation.animatedFraction)
                }
            }
        }
        progressAnimator = ValueAnimator.ofFloat(0.0f, 100.0f)
        val anim = progressAnimator!!
        anim.setDuration(3200L)
        if (startDelay > 0) {
            anim.setStartDelay(startDelay)
        }
        anim.setInterpolator(AnimationInterpolators.DEFAULT)
        anim.addListener(animatorListener)
        anim.addUpdateListener(animatorListener)
        anim.start()
    }

    private fun startRotatingAnimator() {
        val animatorListener: AnimatorListenerHelper = object : AnimatorListenerHelper() {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                if (mAnimControlView != null) {
                    // animatedValue is the angle from 0 to 359, one turn every 1250 ms, restarting
                    // forever.
                    mAnimControlView!!.setAnimRotation(animation.animatedValue as Float)
                }
            }
        }
        rotatingAnimator = ValueAnimator.ofFloat(0.0f, 359.0f)
        val anim = rotatingAnimator!!
        anim.setDuration(1250L)
        anim.setInterpolator(AnimationInterpolators.DEFAULT)
        anim.setRepeatCount(ValueAnimator.INFINITE)
        anim.setRepeatMode(ValueAnimator.RESTART)
        anim.addListener(animatorListener)
        anim.addUpdateListener(animatorListener)
        anim.start()
    }

    private fun startShakingAnimator() {
        val animatorListener: AnimatorListenerHelper = object : AnimatorListenerHelper() {
            override fun onAnimationEnd(animation: Animator) {
                AnimatorUtil.removeListeners(shakingAnimator)
                shakingAnimator = null
            }

            override fun onAnimationUpdate(animation: ValueAnimator) {
                ViewPropertyUtil.setScale(mAnimControlView, animation.animatedValue as Float)
            }
        }
        // The keyframes swell the control view to 1.035, return to 1, shrink it to 0.965 and
        // return again in each 750 ms cycle.
        shakingAnimator = ValueAnimator.ofFloat(1.0f, 1.035f, 1.0f, 0.965f, 1.0f)
        val anim = shakingAnimator!!
        anim.setDuration(750L)
        anim.setInterpolator(AnimationInterpolators.DEFAULT)
        anim.setRepeatCount(ValueAnimator.INFINITE)
        anim.setRepeatMode(ValueAnimator.RESTART)
        anim.addListener(animatorListener)
        anim.addUpdateListener(animatorListener)
        anim.start()
    }

    /**
     * onComobDone receives show's comobNum and the new count; onGiftsendClosed follows every hide
     * that notifies.
     */
    interface Callback {
        /**
         * @return if perform comob event success
         */
        fun performGiftsendComob(): Boolean
        fun onComobDone(giftNum: Int, comob: Int)
        fun onGiftsendClosed()
    }

    companion object {
        private const val ANIMATOR_ALL = 0
        private const val ANIMATOR_ALPHA = 1
        private const val ANIMATOR_ROTATING = 2
        private const val ANIMATOR_PROGRESS = 3
        private const val ANIMATOR_SHAKING = 4
    }
}
