/*
 * Shows a UserMedal's name, description, achievement text and image in a dialog. The medal travels
 * from newInstance through the arguments under "user_medal", and onViewCreated hands the view to
 * initView to read it back. Unlike the other dialog, it binds views inline and has no tips, times
 * or rank. A missing or wrong-typed argument leaves every view unbound.
 */
package com.live.medal.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.res.R
import base.common.utils.ResourceUtils
import base.image.widget.MicoImageView
import base.widget.dialog.BaseFeaturedDialogFragment
import com.live.medal.utils.MedalHelper
import com.lanvalix.data.user.model.UserMedal
import widget.ui.textview.MicoTextView
import widget.ui.view.utils.TextViewUtils
import widget.ui.view.utils.ViewVisibleUtils

class MedalDetailFragmentDialogOther : BaseFeaturedDialogFragment() {

    companion object {
        /**
         * The "user_medal" key must match the one initView reads.
         */
        fun newInstance(bean: UserMedal): MedalDetailFragmentDialogOther {
            return MedalDetailFragmentDialogOther().apply {
                arguments = Bundle().apply {
                    putSerializable("user_medal", bean)
                }
            }
        }
    }

    /**
     * Assigned only when the argument is a UserMedal; reading it earlier throws.
     */
    private lateinit var userMedal: UserMedal
    private var nameView: MicoTextView? = null
    private var medalImage: MicoImageView? = null
    private var achievedView: MicoTextView? = null
    private var descView: MicoTextView? = null
    override fun getLayoutResId(): Int {
        return R.layout.dialog_medal_other
    }

    fun initView(view: View?) {
        // With a null view nothing is bound.
        view ?: return
        (arguments?.getSerializable("user_medal") as? UserMedal)?.let {
            userMedal = it
            nameView = view.findViewById(R.id.text_view_name)
            medalImage = view.findViewById(R.id.image_view_medal_detail)
            achievedView = view.findViewById(R.id.achievement)
            descView = view.findViewById(R.id.text_view_medal_des)
            nameView?.text = userMedal.name
            descView?.text = userMedal.desc
            // REWARD medals show a fixed activity string instead of a value, and their achievement
            // view is never hidden here.
            if (userMedal.userMedalType == UserMedal.UserMedalType.REWARD) {
                TextViewUtils.setText(
                    achievedView, ResourceUtils.resourceString(R.string.string_medal_achieved_activity)
                )
            } else {
                // Non-reward medals get the formatted worth, with negatives clamped to 0; for
                // example, achievedValue 50 shows "50".
                TextViewUtils.setText(
                    achievedView, ResourceUtils.resourceStringFormat(
                        R.string.string_medal_worth_with,
                        Math.max(0, userMedal.achievedValue).toString()
                    )
                )
                // The view is hidden only when the value is exactly 0, so a negative value stays
                // visible showing "0".
                ViewVisibleUtils.setVisibleGone(achievedView, userMedal.achievedValue != 0)
            }
            // Both image URLs are passed to the helper, which decides which one is loaded.
            MedalHelper.loadMedalImage(medalImage, userMedal.dynamicImg, userMedal.staticImg)

            // A tap anywhere on the root layout dismisses the dialog.
            view.findViewById<ConstraintLayout>(R.id.root)?.setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * Binding waits until super.onViewCreated has run on the inflated view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }
}
