/*
 * Plays a repeating sweep over the PK bar. Once the first 5 s delay has passed, every tick runs a
 * 4 s animator set: in left-to-right layouts it slides the left image from just past the leading
 * edge across the view's width, and moves the right image the mirror way. Both images show only
 * while that set runs. startFlash and stopFlash drive this through the running flag and the single
 * timer field, which the delayed start checks before it starts. setOffset sets the left
 * container's width from a divider position, and the sweep calls it again once it first learns the
 * view width.
 */
package com.live.pk.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import base.common.utils.ResourceUtils
import base.widget.fragment.LayoutDirectionUtils
import lib.image.loader.ImageLoader2
import resource.R
import widget.ui.view.utils.ViewVisibleUtils

/**
 * pk闪烁效果
 */
class PkFlashView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    private var leftContainer: View? = null
    private var rightContainer: View? = null
    private var leftImage: ImageView? = null
    private var rightImage: ImageView? = null
    private var timer: CountDownTimer? = null
    /**
     * Cached from leftContainer on the first setOffset that finds it bound, then reused. The cast
     * expects the container's params to be LinearLayout params.
     */
    private var containerLayoutParams: LayoutParams? = null
    /**
     * Keeps startFlash from building a second timer. stopFlash and detaching from the window clear
     * it.
     */
    private var running = false
    /**
     * Shorter screen side, set in onFinishInflate. RTL container widths are measured back from it.
     */
    private var maxWidth = 0
    /**
     * Last divider position given to setOffset. It is -1 until onFinishInflate sets it to half of
     * maxWidth.
     */
    private var offset: Long = -1

    init {
        inflate(context, R.layout.layout_pk_flash, this)
    }

    /**
     * Setting timer to null also stops a start still waiting in postDelayed, because that start
     * compares the field with its own timer.
     */
    private fun cancelTimerAndHide() {
        timer?.cancel()
        timer = null
        ViewVisibleUtils.setVisibleGone(false, leftImage, rightImage)
    }

    fun startFlash() {
        if (running) {
            return
        }
        running = true
        ViewVisibleUtils.setVisibleGone(this, true)
        cancelTimerAndHide()
        // An unbounded length with a 5000 ms interval keeps onTick repeating until cancel. Each
        // 4000 ms sweep ends before the next tick, so the images stay gone for about 1 s in
        // between.
        timer = object : CountDownTimer(Long.MAX_VALUE, 5000) {
            private var startTranslationX = 0 //初始偏移

            /**
             * 目标停留的位置坐标X
             */
            private var endTranslationX = 0
            // Computed lazily because width is 0 before layout, and a 0 result is tried again on
            // the next tick. The first real value also re-applies the stored offset to the left
            // container.
            fun getEndTranslationX(): Int {
                if (0 == endTranslationX) {
                    endTranslationX =
                        if (LayoutDirectionUtils.isRtl(context)) -width else width
                    setOffset(offset)
                }
                return endTranslationX
            }

            // The start sits one image width beyond the leading edge: a 120 px leftImage in LTR
            // gives -120.
            fun getStartTranslationX(): Int {
                if (null == leftImage) {
                    return 0
                }
                if (0 == startTranslationX) {
                    startTranslationX =
                        if (LayoutDirectionUtils.isRtl(context)) leftImage!!.width else -leftImage!!.width
                }
                return startTranslationX
            }

            override fun onTick(millisUntilFinished: Long) {
                val leftTranslationOut: Animator = ObjectAnimator.ofFloat(
                    leftImage,
                    View.TRANSLATION_X,
                    getStartTranslationX().toFloat(),
                    getEndTranslationX().toFloat()
                )
                // The right image uses the negated values. With width 360 and a 120 px image in
                // LTR, left moves from -120 to 360 and right from 120 to -360.
                val rigTranslationIn: Animator = ObjectAnimator.ofFloat(
                    rightImage,
                    View.TRANSLATION_X,
                    (-getStartTranslationX()).toFloat(),
                    (-getEndTranslationX()).toFloat()
                )
                val animatorSet = AnimatorSet()
                animatorSet.playTogether(leftTranslationOut, rigTranslationIn)
                animatorSet.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}
                    // Hiding on end keeps the images out of sight between ticks.
                    override fun onAnimationEnd(animation: Animator) {
                        ViewVisibleUtils.setVisibleGone(false, leftImage, rightImage)
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationStart(animation: Animator) {
                        ViewVisibleUtils.setVisibleGone(true, leftImage, rightImage)
                    }
                })
                animatorSet.setDuration(4000).start()
            }

            override fun onFinish() {}
        }
        // The first tick is delayed 5 s after startFlash. The field is read when the delay ends,
        // so if stopFlash has cleared or replaced it by then, no timer starts.
        val pendingTimer = timer
        postDelayed(object : Runnable {
            override fun run() {
                if (timer === pendingTimer) pendingTimer?.start()
            }
        }, 5000)
    }

    /**
     * Also resets running, so a later startFlash builds a fresh timer.
     */
    fun stopFlash() {
        cancelTimerAndHide()
        ViewVisibleUtils.setVisibleGone(this, false)
        running = false
    }

    //设置偏移的位置, 可以根据这个API设置叠加的效果, 叠加到哪个点正中
    fun setOffset(offset: Long) {
        // Example: with maxWidth 1080 and offset 300, the width is 300 in LTR and 780 in RTL.
        // Until onFinishInflate binds leftContainer, the value is only stored; getEndTranslationX
        // applies it later.
        this.offset = offset
        if (null == leftContainer) {
            return
        }
        if (null == containerLayoutParams) {
            containerLayoutParams =
                leftContainer!!.layoutParams as LayoutParams
        }
        containerLayoutParams!!.width =
            if (LayoutDirectionUtils.isRtl(context)) (maxWidth - offset).toInt() else offset.toInt()
        leftContainer!!.requestLayout()
    }

    /**
     * Stops the timer and clears running but leaves the view's own visibility as it was. The
     * images loaded in onFinishInflate are released here.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ImageLoader2.releaseImages(leftImage, rightImage)
        cancelTimerAndHide()
        running = false
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        leftContainer = findViewById<View>(R.id.fl_pk_flash_left_container)
        rightContainer = findViewById<View>(R.id.fl_pk_flash_right_container)
        leftImage = findViewById<ImageView>(R.id.iv_pk_flash_left)
        rightImage = findViewById<ImageView>(R.id.iv_pk_flash_right)
        ImageLoader2.loadImageRes(
            leftImage,
            R.drawable.ic_pk_flash_left
        )
        ImageLoader2.loadImageRes(
            rightImage,
            R.drawable.ic_pk_flash_right
        )
        // The shorter screen side is used as the full bar width. offset starts at its midpoint,
        // and the view starts gone until startFlash shows it.
        maxWidth = Math.min(
            ResourceUtils.getScreenWidth(),
            ResourceUtils.getScreenHeight()
        )
        offset = (maxWidth / 2).toLong()
        ViewVisibleUtils.setVisibleGone(this, false)
    }
}
