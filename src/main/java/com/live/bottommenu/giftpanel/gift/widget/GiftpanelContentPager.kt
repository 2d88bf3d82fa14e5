/*
 * Lays out its valid children side by side, each as wide as the pager and as tall as the fixed
 * content height, and shows one page at a time by scrolling horizontally. Callers pick a page with
 * setCurrentPage. Before the first layout only the index is stored, and onLayout then jumps to it
 * without animation. After that, scrollToPage either jumps or runs a 250 ms animator. mFirstLayout
 * is set again on attach and on width change, so the next layout puts the current page back in
 * place. In RTL layouts both child positions and scroll offsets go to negative x.
 */
package com.live.bottommenu.giftpanel.gift.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.live.bottommenu.giftpanel.LiveGiftPanelImpl

import core.anim.AnimationInterpolators

import widget.nice.common.abs.AbstractViewGroup
import widget.ui.view.AnimatorListenerHelper
import widget.ui.view.utils.AnimatorUtil
import widget.ui.view.utils.ViewUtil

/**
 * Live gift panel pager view
 *
 */
class GiftpanelContentPager @JvmOverloads constructor(context: Context,
                                                      attrs: AttributeSet? = null,
                                                      defStyleAttr: Int = 0
) : AbstractViewGroup(context, attrs, defStyleAttr) {

    /**
     * The height comes from LiveGiftPanelImpl.Factory and is used in onMeasure whatever the height
     * spec asks for.
     */
    private val mHeight = LiveGiftPanelImpl.Factory.getContentHeight(context, density)

    /**
     * At most one page animator is held here; it is cancelled before every new scroll and cleared
     * on end and on detach.
     */
    private var curPageScrollAnimator: PageScrollAnimator? = null
    /**
     * While true, setCurrentPage only records the index and leaves scrolling to the next onLayout.
     */
    private var mFirstLayout = true

    private var mCurrentPage = 0

    private fun scrollToPage(pageIndex: Int, animated: Boolean) {
        //取消滑动动画
        AnimatorUtil.cancelAnimator(curPageScrollAnimator, true)
        curPageScrollAnimator = null

        // Example: page 2 with width 300 gives 600 in LTR and -600 in RTL, which matches where
        // onLayout placed that child.
        val xPos = (if (isRtlLayoutDirection) -pageIndex else pageIndex) * width
        if (!animated) {
            scrollTo(xPos, 0)
            return
        }

        val animatorListener: AnimatorListenerHelper = object : AnimatorListenerHelper() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                AnimatorUtil.removeListeners(curPageScrollAnimator)
                curPageScrollAnimator = null
            }

            override fun onAnimationUpdate(animation: ValueAnimator) {
                super.onAnimationUpdate(animation)
                val animatedValue = animation.animatedValue as Int
                scrollTo(animatedValue, 0)
            }
        }

        // The animation starts from the current scrollX, so a scroll that was interrupted
        // continues from where it stopped.
        val animator = PageScrollAnimator(scrollX, xPos)
        animator.interpolator = AnimationInterpolators.interpolator
        animator.duration = 250
        animator.addListener(animatorListener)
        animator.addUpdateListener(animatorListener)

        curPageScrollAnimator = animator
        animator.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mFirstLayout = true
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A width change moves every page, so the next layout reapplies the current page position.
        if (w != oldw) {
            mFirstLayout = true
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        curPageScrollAnimator?.let {
            val target = it.target
            AnimatorUtil.cancelAnimator(it, true)
            // Jumps to the animator's target so the pager is left on the chosen page rather than
            // partway there.
            scrollTo(target, 0)
            curPageScrollAnimator = null
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val width = r - l
        val height = b - t

        val isRtlLayout = isRtlLayoutDirection

        var xMoved = 0
        val childCount = childCount
        // Invalid children are skipped and take no slot. Example: width 300 with three valid
        // children gives x = 0, 300, 600 in LTR and 0, -300, -600 in RTL.
        for (index in 0 until childCount) {
            val child: View = getChildAt(index)
            if (ViewUtil.isValid(child)) {
                val xPos = if (isRtlLayout) -xMoved else xMoved
                child.layout(xPos, 0, xPos + width, height)
                xMoved += width
            }
        }

        //首次滑动
        if (mFirstLayout && mCurrentPage >= 0) {
            scrollToPage(mCurrentPage, false)
        }
        // Cleared after every layout so later layouts do not reset the scroll position set by
        // scrollToPage.
        mFirstLayout = false
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width comes from the spec, and every child is measured at exactly the pager width
        // and mHeight.
        val width = getDefaultSize(0, widthMeasureSpec)
        val height = mHeight

        setMeasuredDimension(width, height)
        val w = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
        val h = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        measureChildren(w, h)
    }

    /**
     * 设置当前Page
     */
    fun setCurrentPage(pageIndex: Int, animated: Boolean) {
        // Negative indices are ignored. Asking for the page already current does nothing, even
        // when the scroll position differs.
        if (pageIndex < 0) {
            return
        }
        if (mCurrentPage != pageIndex) {
            mCurrentPage = pageIndex
            if (!mFirstLayout) {
                scrollToPage(pageIndex, animated)
            }
        }
    }

    /**
     * Keeps the target so onDetachedFromWindow can jump straight to it when cancelling.
     */
    private class PageScrollAnimator(from: Int, val target: Int) : ValueAnimator() {

        init {
            setIntValues(from, target)
        }
    }
}
