/*
 * Shows the plain match-success animation: the user's own avatar on the left and the opponent's on
 * the right slide toward each other, then three Lottie animations run one after another. The match
 * animation starts with the slide, the flower plays when the slide ends, the heart plays when the
 * flower ends, and the heart's end calls the host's finishMatch() to close the page and start the
 * call. Match data and the finish call both come from casting the host to AvMatchSuccessActivity.
 */
package com.lanvalix.av.ui.match

import android.animation.Animator
import android.animation.AnimatorSet
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import lib.image.loader.ImageLoader
import base.common.utils.DimenUtils
import base.common.utils.ResourceUtils
import base.image.loader.options.ImageSourceType
import base.image.widget.MicoImageView
import base.widget.fragment.BaseViewBindingFragment
import com.airbnb.lottie.LottieAnimationView
import com.lanvalix.av.model.AvData
import com.lanvalix.av.util.AvTranslationAnimator
import com.lanvalix.core.user.store.CurrentUserProvider
import lib.basement.databinding.FragmentAvMatchSuccessNormalBinding

class AvMatchSuccessFragNormal : BaseViewBindingFragment<FragmentAvMatchSuccessNormalBinding>() {

    private var flowerAnim: LottieAnimationView? = null
    private var heartAnim: LottieAnimationView? = null
    private var matchAnim: LottieAnimationView? = null
    private var leftImage: MicoImageView? = null
    private var rightImage: MicoImageView? = null
    private var leftFrame: FrameLayout? = null
    private var rightFrame: FrameLayout? = null
    private var matchData: AvData? = null
    override fun onViewBindingCreated(
        viewBinding: FragmentAvMatchSuccessNormalBinding, v: Bundle?,
        inflater: LayoutInflater
    ) {
        flowerAnim = viewBinding.lottieFlower
        leftImage = viewBinding.imageLeft
        rightImage = viewBinding.imageRight
        leftFrame = viewBinding.flImageLeft
        rightFrame = viewBinding.flImageRight
        matchAnim = viewBinding.ivMatch
        heartAnim = viewBinding.lottieHeart
        matchData = (activity as AvMatchSuccessActivity).getMatchData()
        ImageLoader.display(    matchData?.oppositeAvatar, ImageSourceType.AVATAR_MID, rightImage
        )
        ImageLoader.display(CurrentUserProvider.getAvatar(), ImageSourceType.AVATAR_MID, leftImage)
        // Posting defers the animation to a later main-thread pass, after the frames have been
        // laid out.
        leftImage?.post(object : Runnable {
            override fun run() {
                playIntroAnimation()
            }
        })

    }
    /**
     * Distances come from half the screen width minus a fixed dp: at 1080px wide and density 3,
     * leftDistance is 540 − 135 = 405 and rightDistance is 540 − 180 = 360.
     */
    private fun playIntroAnimation() {
        val leftDistance =
            DimenUtils.screenWidth(context).toFloat() / 2f - ResourceUtils.dpToPx(45f)
        val rightDistance =
            DimenUtils.screenWidth(context) / 2 - ResourceUtils.dpToPx(60f)
        val animLeft = AvTranslationAnimator.create(
            leftFrame, 0f, leftDistance, rightDistance
        )
        // The right frame gets the negated values, so it mirrors the left frame's movement.
        val animRight = AvTranslationAnimator.create(
            rightFrame, 0f, -leftDistance, -rightDistance
        )
        val animSet = AnimatorSet()
        animSet.playTogether(animLeft, animRight)
        animSet.addListener(object : SimpleAnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                // The match animation is revealed and started as the slide begins, not after it.
                matchAnim?.visibility = View.VISIBLE
                matchAnim?.playAnimation()
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Each Lottie step is capped at 70% progress, and its end listener starts the next
                // step.
                flowerAnim?.apply {
                    visibility = View.VISIBLE
                    playAnimation()
                    setMaxProgress(0.7f)
                    addAnimatorListener(object : SimpleAnimatorListener {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            heartAnim?.apply {
                                visibility = View.VISIBLE
                                playAnimation()
                                setMaxProgress(0.7f)
                                addAnimatorListener(object : SimpleAnimatorListener {
                                    override fun onAnimationEnd(animation: Animator) {
                                        super.onAnimationEnd(animation)
                                        (activity as AvMatchSuccessActivity).finishMatch()
                                    }
                                })
                            }
                        }
                    })
                }
            }
        })
        animSet.start()
    }
}
