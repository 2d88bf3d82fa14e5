package com.live.common.ui.dialog

import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import com.live.common.ui.dialog.LiveActivityDialog.Companion.withUrl

/**
 * A room activity's page as a sheet along the bottom of the room. linkMic: the room's link-mic
 * (isSytaTo) was on when it opened.
 */
class LiveActivityBottomDialog : LiveActivityDialog() {

    override val gravity: Int = Gravity.BOTTOM

    companion object {
        @JvmStatic
        fun show(activity: FragmentActivity, url: String, linkMic: Boolean): LiveActivityBottomDialog {
            val dialog = LiveActivityBottomDialog().withUrl(url)
            dialog.arguments?.putBoolean("link_mic", linkMic)
            dialog.show(activity, "LiveActivityBottomDialog")
            return dialog
        }
    }
}
