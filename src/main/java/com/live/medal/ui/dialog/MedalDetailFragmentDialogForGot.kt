/*
 * Shows the details of a single UserMedal in a dialog. newInstance stores the medal in the
 * arguments under "user_medal". onViewCreated passes the view to initView, which reads the medal
 * back, looks up the views and fills them. The tips, expiration time, get time and rank go through
 * MedalBinder, and the image and extra detail go through MedalHelper. If the argument is missing
 * or is not a UserMedal, no view is bound and the root click listener is not set either.
 */
package com.live.medal.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.res.R
import base.common.utils.ResourceUtils
import base.image.widget.MicoImageView
import base.widget.dialog.BaseFeaturedDialogFragment
import com.live.medal.MedalBinder
import com.live.medal.utils.MedalHelper
import com.lanvalix.data.user.model.UserMedal
import widget.ui.textview.MicoTextView
import widget.ui.view.utils.TextViewUtils
import widget.ui.view.utils.ViewVisibleUtils

class MedalDetailFragmentDialogForGot : BaseFeaturedDialogFragment() {

    companion object {
        /**
         * The "user_medal" key must match the key initView reads, or the dialog opens with nothing
         * bound.
         */
        fun newInstance(bean: UserMedal): MedalDetailFragmentDialogForGot {
            return MedalDetailFragmentDialogForGot().apply {
                arguments = Bundle().apply {
                    putSerializable("user_medal", bean)
                }
            }
        }
    }

    /**
     * Only assigned inside initView's let block, so code that reads it before that, or when the
     * argument was missing, throws.
     */
    private lateinit var userMedal: UserMedal
    private var nameView: MicoTextView? = null
    private var medalImage: MicoImageView? = null
    private var achievedView: MicoTextView? = null
    private var tipsView: MicoTextView? = null
    private var expirationView: MicoTextView? = null
    private var getTimeView: MicoTextView? = null
    private var rankView: MicoTextView? = null

    /**
     * The view fields stay null until this runs, which is why it is called before any binder or
     * helper receives them.
     */
    private fun bindViews(view: View) {
        nameView = view.findViewById(R.id.text_view_name)
        medalImage = view.findViewById(R.id.image_view_medal_detail)
        achievedView = view.findViewById(R.id.achievement_num)
        expirationView = view.findViewById(R.id.text_view_expiration_time_num)
        getTimeView = view.findViewById(R.id.text_view_get_time_num)
        tipsView = view.findViewById(R.id.text_view_medal_tips)
        rankView = view.findViewById(R.id.text_medal_rank)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_achievement_medal_detail_get
    }

    fun initView(view: View?) {
        // A null view returns at once, leaving every field unset.
        view ?: return
        (arguments?.getSerializable("user_medal") as? UserMedal)?.let {
            userMedal = it
            bindViews(view)

            MedalBinder.setMedalTips(tipsView, userMedal)
            nameView?.text = userMedal.name
            // Negative values are clamped to 0 before formatting, so achievedValue 120 shows as
            // "120" and -5 shows as "0".
            TextViewUtils.setText(
                achievedView, ResourceUtils.resourceStringFormat(
                    R.string.string_medal_worth_with,
                    Math.max(0, userMedal.achievedValue).toString()
                )
            )
            // Only a value of exactly 0 hides the view, so a negative value stays visible with the
            // clamped "0".
            ViewVisibleUtils.setVisibleGone(achievedView, userMedal.achievedValue != 0)
            MedalHelper.loadMedalImage(medalImage, userMedal.dynamicImg, userMedal.staticImg)
            MedalBinder.setExpirationTime(expirationView, userMedal)
            MedalBinder.setGetTime(getTimeView, userMedal)
            MedalBinder.setMedalRank(rankView, userMedal)

            // Any tap on the root layout closes the dialog.
            view.findViewById<ConstraintLayout>(R.id.root)?.setOnClickListener {
                dismiss()
            }
            // Runs after the individual bindings and receives this fragment and the root view
            // along with the medal.
            MedalHelper.bindMedalDetail(context, this, userMedal, view)
        }
    }

    /**
     * initView needs the inflated view, so it runs after super.onViewCreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }
}
