/*
 * Shows the presenter a PK guide: the presenter's avatar, the guide message stored by showGuide,
 * and a button. The button asks the PK helper to check the PK state and report; closing only
 * dismisses.
 */
package com.live.pk.dialog

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import base.image.loader.options.ImageSourceType
import base.syncbox.model.live.pk.PkGuideNty
import com.live.common.old.base.dialog.LivingLifecycleDialogFragment
import com.live.service.LiveLinkState
import com.live.service.LiveRoomService
import lib.basement.R
import lib.basement.databinding.DialogPkUsageTipBinding
import lib.image.loader.ImageLoader
import widget.ui.view.utils.TextViewUtils
import widget.ui.view.utils.ViewUtil

/** The guide to PK a presenter gets (PkGuideNty's message): its button opens the PK dialog. */
class LivePkUsageDialog : LivingLifecycleDialogFragment(), View.OnClickListener {

    /**
     * Set by showGuide before the dialog shows; initViews takes its message.
     */
    private var guide: PkGuideNty? = null

    override fun getLayoutResId(): Int = R.layout.dialog_pk_usage_tip

    override fun initViews(view: View, inflater: LayoutInflater) {
        DialogPkUsageTipBinding.bind(view).apply {
            // The avatar is the current room's presenter, from LiveLinkState, not from the guide.
            ImageLoader.loadImage(LiveLinkState.getAnchorAvatar(), ImageSourceType.AVATAR_MID, ivAnchor)
            TextViewUtils.setText(tvContent, guide?.message)
            TextViewUtils.setText(tvToPk, R.string.string_pk_go)
            ViewUtil.setOnClickListener(this@LivePkUsageDialog, tvToPk, ivClose)
        }
    }

    override fun onClick(v: View) {
        // Any click dismisses; only tvToPk first reaches the PK helper, if LiveRoomService has
        // one.
        if (v.id == R.id.tvToPk) {
            LiveRoomService.getPkAnchorHelper()?.checkPkStateAndReport()
        }
        dismiss()
    }

    fun showGuide(activity: FragmentActivity, guide: PkGuideNty) {
        this.guide = guide
        show(activity, "LivePkUsageDialog")
    }

    companion object {
        fun newInstance(): LivePkUsageDialog = LivePkUsageDialog()
    }
}
