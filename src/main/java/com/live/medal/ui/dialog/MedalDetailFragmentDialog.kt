/*
 * Shows one medal's detail. newInstance stores the medal as a Serializable argument. onViewCreated
 * reads it back and fills in the name, description, progress line and picture, then makes a tap
 * anywhere on the root close the dialog.
 */
package com.live.medal.ui.dialog

import android.os.Bundle
import android.view.View
import app.res.R
import base.common.utils.ResourceUtils
import base.image.widget.MicoImageView
import base.widget.dialog.BaseFeaturedDialogFragment
import com.lanvalix.data.user.model.UserMedal
import com.live.medal.utils.MedalHelper
import widget.ui.textview.MicoTextView
import widget.ui.view.utils.TextViewUtils
import widget.ui.view.utils.CountFactory

/**
 * A medal not had yet: its picture, name, how it is got and how far the user is.
 */
class MedalDetailFragmentDialog : BaseFeaturedDialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(bean: UserMedal): MedalDetailFragmentDialog {
            return MedalDetailFragmentDialog().apply {
                arguments = Bundle().apply {
                    putSerializable("user_medal", bean)
                }
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_medal_other
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument, or one that is not a UserMedal, returns before any binding, so the
        // layout keeps its defaults and the root gets no tap-to-close.
        val medal = arguments?.getSerializable("user_medal") as? UserMedal ?: return
        view.findViewById<MicoTextView>(R.id.text_view_name)?.text = medal.name
        view.findViewById<MicoTextView>(R.id.text_view_medal_des)?.text = medal.desc
        // The line is the progress prefix, then the raw currentProgress, "/", then targetProgress
        // passed through formatBigNumber; only the target is formatted.
        TextViewUtils.setText(
            view.findViewById<MicoTextView>(R.id.achievement),
            ResourceUtils.resourceString(R.string.string_medal_progress_with) + medal.currentProgress + "/" +
                    CountFactory.formatBigNumber(medal.targetProgress)
        )
        // No dynamic flag is passed, so the default true applies: unlike the adapters, the moving
        // image is shown when dynamicImg is non-empty.
        MedalHelper.loadMedalImage(view.findViewById<MicoImageView>(R.id.image_view_medal_detail), medal.dynamicImg, medal.staticImg)
        view.findViewById<View>(R.id.root)?.setOnClickListener { dismiss() }
    }
}
