/*
 * Shows the detail card for a medal the user holds, with its name, worth, tips, expiration time,
 * time obtained and rank. newInstance puts the UserMedal into arguments, and onViewBindingCreated
 * reads it back and fills the views. The medal is saved so that onLazyLoad can load the image
 * afterwards. The tips, both times and the rank are formatted by MedalBinder, not in this class.
 */
package com.live.medal.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import base.common.utils.ResourceUtils
import base.image.widget.MicoImageView
import base.widget.fragment.LazyLoadFragment
import com.live.medal.MedalBinder
import com.live.medal.utils.MedalHelper
import com.lanvalix.data.user.model.UserMedal
import lib.basement.R
import lib.basement.databinding.FragmentAchievementMedalDetailGetBinding
import widget.ui.textview.MicoTextView
import widget.ui.view.utils.TextViewUtils
import widget.ui.view.utils.ViewVisibleUtils

/**
 * The default null gives Kotlin a no-argument constructor on the JVM, which the framework uses on
 * recreation. The listener is then null, while the medal is still restored from arguments.
 */
class AchievementMedalDetailFragmentForGot(private val clickListener: View.OnClickListener? = null) :
    LazyLoadFragment<FragmentAchievementMedalDetailGetBinding>() {

    private var nameView: MicoTextView? = null
    private var medalImage: MicoImageView? = null
    private var achievementNumView: MicoTextView? = null
    private var tipsView: MicoTextView? = null
    private var expirationTimeView: MicoTextView? = null
    private var getTimeView: MicoTextView? = null
    private var rankView: MicoTextView? = null
    private var rootLayout: ConstraintLayout? = null

    private var medal: UserMedal? = null


    companion object FACTORY {
        fun newInstance(bean: UserMedal, listener: View.OnClickListener?) =
            AchievementMedalDetailFragmentForGot(listener).apply {
                arguments = Bundle().apply {
                    putSerializable("user_medal", bean)
                }
            }
    }

    /**
     * Also captures the root, so the click listener below can be attached without going back to
     * the binding.
     */
    private fun FragmentAchievementMedalDetailGetBinding.bindViews() {
        nameView = this.textViewName
        medalImage = this.imageViewMedalDetail
        achievementNumView = this.achievementNum
        expirationTimeView = this.textViewExpirationTimeNum
        getTimeView = this.textViewGetTimeNum
        tipsView = this.textViewMedalTips
        rankView = this.textMedalRank
        rootLayout = this.root
    }

    override fun onViewBindingCreated(
        viewBinding: FragmentAchievementMedalDetailGetBinding,
        savedInstanceState: Bundle?,
        inflater: LayoutInflater
    ) {
        // A missing or mistyped argument gives null and leaves every view unbound; medal then
        // stays null for onLazyLoad.
        val bean: UserMedal? = arguments?.getSerializable("user_medal") as? UserMedal
        bean?.let {
            medal = bean
            viewBinding.bindViews()
            // Here the tips text comes from MedalBinder, instead of a completion-based visibility
            // toggle.
            MedalBinder.setMedalTips(tipsView, it)
            nameView?.text = it.name
            // Values below 0 print as 0, and a value of exactly 0 hides the view on the next step.
            TextViewUtils.setText(
                achievementNumView,
                ResourceUtils.resourceStringFormat(
                    R.string.string_medal_worth_with,
                    Math.max(0, it.achievedValue).toString()
                )
            )
            ViewVisibleUtils.setVisibleGone(achievementNumView, it.achievedValue != 0)
            MedalBinder.setExpirationTime(expirationTimeView, it)
            MedalBinder.setGetTime(getTimeView, it)
            MedalBinder.setMedalRank(rankView, it)
            clickListener?.let { rootLayout?.setOnClickListener(it) }

            MedalHelper.setupDetailView(context, this, it, viewBinding.getRoot())
        }
    }

    /**
     * Reads the medal saved during binding. If no argument was found, both image sources are null.
     */
    override fun onLazyLoad(loadType: Int) {
        MedalHelper.loadMedalImage(medalImage, medal?.dynamicImg, medal?.staticImg)
    }
}
