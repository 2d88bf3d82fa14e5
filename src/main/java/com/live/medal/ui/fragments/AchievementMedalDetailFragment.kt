/*
 * Shows the detail card for one UserMedal, with its name, description, worth, progress and tips.
 * newInstance puts the medal into arguments. onViewBindingCreated reads it back, fills the views
 * and keeps it in medal, so that onLazyLoad can load the image later. The click listener comes
 * through the constructor, not through arguments, and is set on the root only when the caller
 * supplied one.
 */
package com.live.medal.ui.fragments

import android.graphics.Color
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import base.common.utils.ResourceUtils
import base.image.widget.MicoImageView
import base.widget.fragment.LazyLoadFragment
import com.live.medal.utils.MedalHelper
import com.live.util.SpanTextBuilder
import com.lanvalix.data.user.model.UserMedal
import lib.basement.R
import lib.basement.databinding.FragmentAchievementMedalDetailBinding
import widget.ui.textview.MicoTextView
import widget.ui.view.utils.CountFactory
import widget.ui.view.utils.TextViewUtils
import widget.ui.view.utils.ViewVisibleUtils

class AchievementMedalDetailFragment(private val clickListener: View.OnClickListener?) : LazyLoadFragment<FragmentAchievementMedalDetailBinding>() {
    /**
     * The framework uses this constructor when it recreates the fragment. After recreation the
     * medal comes back from arguments, but the listener is null and the root gets no click
     * handler.
     */
    constructor() : this(null)

    private var rootLayout: ConstraintLayout? = null
    private var nameView: MicoTextView? = null
    private var medalImage: MicoImageView? = null
    private var achievementNumView: MicoTextView? = null
    private var descView: MicoTextView? = null
    private var progressNumView: MicoTextView? = null
    private var tipsView: MicoTextView? = null
    private var medal: UserMedal? = null


    companion object FACTORY {
        fun newInstance(bean: UserMedal, listener: View.OnClickListener?) =
            AchievementMedalDetailFragment(listener).apply {
                arguments = Bundle().apply {
                    putSerializable("user_medal", bean)
                }
            }
    }

    /**
     * Until this runs, every view field is null. Each later use of a field is null-safe, so a
     * skipped bind leaves those views untouched.
     */
    private fun FragmentAchievementMedalDetailBinding.bindViews() {
        nameView = this.textViewName
        medalImage = this.imageViewMedalDetail
        achievementNumView = this.achievementNum
        descView = this.textViewMedalDes
        progressNumView = this.textProgressNum
        tipsView = this.textViewMedalTips
    }

    override fun onViewBindingCreated(
        viewBinding: FragmentAchievementMedalDetailBinding,
        savedInstanceState: Bundle?,
        inflater: LayoutInflater
    ) {
        // A missing argument, or one of another type, gives null. Then nothing is bound, medal
        // stays null, and onLazyLoad passes null image sources.
        val bean: UserMedal? = arguments?.getSerializable("user_medal") as? UserMedal
        bean?.let {
            medal = bean
            viewBinding.bindViews()

            nameView?.text = it.name
            descView?.text = it.desc
            // Negative values print as 0. For example, 12 prints as 12 in the worth string.
            TextViewUtils.setText(
                achievementNumView,
                ResourceUtils.resourceStringFormat(
                    R.string.string_medal_worth_with,
                    Math.max(0, it.achievedValue).toString()
                )
            )
            // A value of exactly 0 hides the view with gone, so it takes no space in the layout.
            ViewVisibleUtils.setVisibleGone(achievementNumView, it.achievedValue != 0)
            // The text is built as the progress label, then the current value in white, then the
            // target formatted by CountFactory. For current 3 and target 1000, that is the label,
            // a white 3, and then the formatted 1000.
            val progressText = SpanTextBuilder.create(
                ResourceUtils.resourceString(R.string.string_medal_progress_with))
            progressText.append(it.currentProgress.toString(), ForegroundColorSpan(Color.WHITE))
            progressText.append(CountFactory.formatBigNumber(it.targetProgress))
            TextViewUtils.setText(progressNumView, progressText.build(""))

            rootLayout = viewBinding.root
            clickListener?.let {
                rootLayout?.setOnClickListener(clickListener)
            }
            // Invisible, not gone, so the tips keep their space when the medal is complete and the
            // card does not shift.
            ViewVisibleUtils.setVisibleInvisible(tipsView, !it.isComplete)
            MedalHelper.setupDetailView(context, this, it, viewBinding.getRoot())
        }
    }

    /**
     * The image loads on the lazy-load call rather than at view creation. It reads medal, which is
     * set only when the argument was present.
     */
    override fun onLazyLoad(loadType: Int) {
        MedalHelper.loadMedalImage(medalImage, medal?.dynamicImg, medal?.staticImg)
    }
}
