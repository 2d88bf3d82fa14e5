/*
 * Shows the win, lose or draw badges at the end of a PK round and passes the result and score to
 * the PK helper from LiveRoomService. showResult sizes and places both badges, adds an animated
 * flash behind the winning one, and fades the view in. In the compact mode chosen by setPkType,
 * the scores are passed on at once. Otherwise a runnable posted three seconds later shrinks both
 * badges and moves them outward and down, and the scores are passed on only when that animation
 * ends.
 */
package com.live.pk.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout

import base.common.utils.DimenUtils
import base.common.utils.ResourceUtils
import base.image.widget.MicoImageView
import base.widget.fragment.LayoutDirectionUtils

import com.live.service.LiveRoomService

import lib.image.loader.AnimationUtils2
import lib.image.loader.ImageLoader2

import app.res.DimenRes
import app.res.DrawableRes2
import app.res.IdRes2
import app.res.LayoutRes2

import widget.ui.view.utils.ViewVisibleUtils

class PkResultView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : RelativeLayout(context, attrs, defStyle) {

    /**
     * Shows the first side's outcome: pk_win when result is 1, pk_lose when it is -1, and pk_draw
     * otherwise. loseImage always shows the opposite badge, or the draw badge too.
     */
    private var winImage: ImageView? = null
    private var loseImage: ImageView? = null

    /**
     * Parents of the flash view; which container gets it depends on which side won.
     */
    private var winContainer: FrameLayout? = null
    private var loseContainer: FrameLayout? = null
    /**
     * Kept so that removeFlash can detach the old flash before a new one is added, or when the
     * shrink animation starts.
     */
    private var currentFlashView: MicoImageView? = null
    /**
     * True selects the 50dp edge-aligned layout with no delayed animation; false selects the 80dp
     * centred layout followed by the shrink animation.
     */
    private var pkType: Boolean = false
    /**
     * Set by scheduleHide and cleared when it runs. Detaching only cancels the post, so
     * onAttachedToWindow can post it again.
     */
    private var pendingHide: Runnable? = null

    fun setPkType(pkType: Boolean) {
        this.pkType = pkType
    }

    init {
        val rootLayout = LayoutInflater.from(context).inflate(LayoutRes2.layout_pk_result, this, true)

        winImage = rootLayout.findViewById(IdRes2.iv_win)
        loseImage = rootLayout.findViewById(IdRes2.iv_lose)
        winContainer = rootLayout.findViewById(IdRes2.fl_win_container)
        loseContainer = rootLayout.findViewById(IdRes2.fl_lose_container)

        // Starts gone. showResult returns early while the view is visible, so the view must be
        // gone again before another result can show.
        ViewVisibleUtils.setVisibleGone(this, false)
    }

    /**
     * Removes the flash from whichever container holds it. The removeView call on the other
     * container finds no such child and leaves it alone.
     */
    private fun removeFlash() {
        currentFlashView?.let {
            ViewVisibleUtils.setGone(it)
            winContainer?.removeView(it)
            loseContainer?.removeView(it)
        }
    }

    private fun scheduleHide(result: Int, score: Int) {
        // Cancels an earlier runner so that only the latest result is animated and reported.
        removeCallbacks(pendingHide)
        pendingHide = ResultAnimRunner(result, score)
        postDelayed(pendingHide, 3000)
    }

    /**
     * Shrinks both badges from their centred full size to 62.5%. winImage moves toward the end
     * side and loseImage toward the start side, and both move down. Scores go to the helper only
     * when the whole set ends.
     */
    private inner class ResultAnimRunner(private val result: Int, private val score: Int) : Runnable {
        override fun run() {
            pendingHide = null
            val target = winImage
            if (context == null || target == null) {
                return
            }

            // Assumes winImage has a ViewGroup parent. Its size sets how far both badges travel.
            val targetContainer = target.parent as ViewGroup

            // Puts the badge centre 25dp plus 4dp from the edge, where 25dp is half of the 50dp
            // the 80dp badge shrinks to (80 × 0.625). For example, at density 1 with a 300px-wide
            // container: 150 − 25 − 4 = 121px.
            var targetX = targetContainer.width / 2 - DimenUtils.dpToPx(25) - DimenUtils.dpToPx(4)  // padding 4dp
            // Same idea for the vertical drop, using the dimens_8 resource as the gap instead of
            // 4dp.
            val targetY = targetContainer.height / 2 - DimenUtils.dpToPx(25) - ResourceUtils.getDimen(DimenRes.dimens_8)  // padding 8dp

            // In RTL the end side is on the left, so the sign flips. loseImage always moves
            // opposite to winImage.
            targetX = if (LayoutDirectionUtils.isRtl(context)) {
                -targetX
            } else {
                targetX
            }

            // Starts from translation 0 and scale 1, matching the reset in showResult, so the
            // badges do not jump when the animation begins.
            val animationX = ObjectAnimator.ofFloat(target, View.TRANSLATION_X, 0f, targetX.toFloat())
            val animationY = ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, 0f, targetY.toFloat())
            val animationScaleX = ObjectAnimator.ofFloat(target, View.SCALE_X, 1f, 0.625f)
            val animationScaleY = ObjectAnimator.ofFloat(target, View.SCALE_Y, 1f, 0.625f)

            val animationX2 = ObjectAnimator.ofFloat(loseImage, View.TRANSLATION_X, 0f, -targetX.toFloat())
            val animationY2 = ObjectAnimator.ofFloat(loseImage, View.TRANSLATION_Y, 0f, targetY.toFloat())
            val animationScaleX2 = ObjectAnimator.ofFloat(loseImage, View.SCALE_X, 1f, 0.625f)
            val animationScaleY2 = ObjectAnimator.ofFloat(loseImage, View.SCALE_Y, 1f, 0.625f)

            val animatorSet = AnimatorSet()

            // Only the two horizontal moves decelerate; the other six use the ObjectAnimator
            // default interpolator.
            animationX.interpolator = DecelerateInterpolator()
            animationX2.interpolator = DecelerateInterpolator()

            animatorSet.addListener(ResultAnimListener())
            animatorSet.playTogether(animationX, animationY, animationScaleX, animationScaleY,
                    animationX2, animationY2, animationScaleX2, animationScaleY2)

            animatorSet.start()
        }

        private inner class ResultAnimListener : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Reports only on completion. onAnimationCancel does nothing, so a cancelled set
                // never reports the scores.
                LiveRoomService.getPkBaseHelper()?.updateScores(result, score)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
                // Drops the flash as the badges start moving, since the flash stays at the badge's
                // starting place.
                removeFlash()
            }
        }
    }

    /**
     * A draw gets no flash. For 1 the flash goes into winContainer and for -1 into loseContainer,
     * which in each case is where the pk_win badge sits. Index 0 makes it draw beneath the badge.
     */
    private fun showFlash(result: Int) {
        if (result == 1 || result == -1) {
            removeFlash()

            // Matches the badge size that showResult picks for the same pkType.
            val imageSize = DimenUtils.dpToPx(if (pkType) 50 else 80)
            val imageView = MicoImageView(context)

            currentFlashView = imageView

            val layoutParams = FrameLayout.LayoutParams(imageSize, imageSize)
            if (result == 1) {
                layoutParams.gravity = if (pkType) Gravity.END or Gravity.CENTER_VERTICAL else Gravity.CENTER
                imageView.layoutParams = layoutParams
                winContainer?.addView(imageView, 0)
            } else {
                layoutParams.gravity = if (pkType) Gravity.START or Gravity.CENTER_VERTICAL else Gravity.CENTER
                imageView.layoutParams = layoutParams
                loseContainer?.addView(imageView, 0)
            }

            AnimationUtils2.loadAnimatedImage(DrawableRes2.pk_result_flash, imageView)
        }
    }

    /**
     * Hides instead of showing when the helper reports a permanent punishment. A result of 1 means
     * the first side won, -1 the second side, and any other value a draw.
     */
    fun showResult(result: Int, score: Int) {
        val manager = LiveRoomService.getPkBaseHelper()
        if (manager != null) {
            if (manager.isPunishForever()) {
                hide()
                return
            }
        }
        if (visibility == View.VISIBLE) {
            return
        }
        ViewVisibleUtils.setVisibleGone(this, true)

        // Clears transforms left by an earlier shrink animation, so the badges start centred at
        // full size.
        winImage?.run {
            scaleX = 1f
            scaleY = 1f
            translationX = 0f
            translationY = 0f
        }
        loseImage?.run {
            scaleX = 1f
            scaleY = 1f
            translationX = 0f
            translationY = 0f
        }
        ImageLoader2.loadImageRes(winImage, if (result == 1) DrawableRes2.pk_win else if (result == -1) DrawableRes2.pk_lose else DrawableRes2.pk_draw)

        ImageLoader2.loadImageRes(loseImage, if (result == 1) DrawableRes2.pk_lose else if (result == -1) DrawableRes2.pk_win else DrawableRes2.pk_draw)
        if (pkType) {
            // The cast assumes each badge sits directly in a FrameLayout. The params are changed
            // in place and then reassigned so the new size and gravity take effect.
            winImage?.run {
                (layoutParams as FrameLayout.LayoutParams).run {
                    gravity = Gravity.END or Gravity.CENTER_VERTICAL
                    width = DimenUtils.dpToPx(50)
                    height = DimenUtils.dpToPx(50)
                    winImage?.layoutParams = this
                }
            }
            loseImage?.run {
                (layoutParams as FrameLayout.LayoutParams).run {
                    gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    width = DimenUtils.dpToPx(50)
                    height = DimenUtils.dpToPx(50)
                    loseImage?.layoutParams = this
                }
            }
            // Compact mode has no shrink step, so the scores are reported straight away.
            showFlash(result)
            LiveRoomService.getPkBaseHelper()?.updateScores(result, score)
        } else {
            winImage?.run {
                (layoutParams as FrameLayout.LayoutParams).run {
                    gravity = Gravity.CENTER
                    width = DimenUtils.dpToPx(80)
                    height = DimenUtils.dpToPx(80)
                    winImage?.layoutParams = this
                }
            }

            loseImage?.run {
                (layoutParams as FrameLayout.LayoutParams).run {
                    gravity = Gravity.CENTER
                    width = DimenUtils.dpToPx(80)
                    height = DimenUtils.dpToPx(80)
                    loseImage?.layoutParams = this
                }
            }
            showFlash(result)
            // Here the scores are reported later, by ResultAnimListener, after the delayed
            // animation.
            scheduleHide(result, score)
        }

        // Fades the whole view in from transparent. hide() sets the view gone without fading it
        // out.
        ObjectAnimator.ofFloat(this@PkResultView, "alpha", 0f, 1f).start()
    }

    fun hide() {
        ViewVisibleUtils.setVisibleGone(this, false)
    }

    /**
     * Posts a runner that was cancelled on detach again, with a full three-second delay rather
     * than the time that was left.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        pendingHide?.let {
            removeCallbacks(it)
            postDelayed(it, 3000)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(pendingHide)
        // Frees the badge images when the view leaves the window; the next showResult loads them
        // again.
        ImageLoader2.releaseImages(winImage, loseImage)
    }
}
