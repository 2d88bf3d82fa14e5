/*
 * Shows a user's charm level-up as coloured text in a popup at the top of the activity's window,
 * and dismisses it three seconds later. show builds the popup and waits for the decor view's next
 * post before showing it. The listener hears taps and the dismissal.
 */
package com.live.common.ui.tips

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import app.R
import base.net.minisock.convert.LiveUserInfo

/**
 * The room's notice that a user's charm grade went up: a line at the top of the room, shown for
 * three seconds; tapping it opens the user's card.
 */
class LevelUpTips(private val activity: Activity) {

    interface Listener {
        fun onUserClick(uid: Long)
        fun onDismiss(tips: LevelUpTips)
    }

    private var popup: PopupWindow? = null

    fun show(user: LiveUserInfo, listener: Listener) {
        val root = activity.window?.decorView ?: return
        val text = TextView(activity).apply {
            text = activity.getString(R.string.string_live_level_up_tips, user.name ?: "", user.charmLevel)
            setBackgroundColor(0xCC7B3FE4.toInt())
            setTextColor(0xFFFFFFFF.toInt())
            setPadding(24, 12, 24, 12)
            setOnClickListener { listener.onUserClick(user.uid) }
        }
        val window = PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The listener hears each dismissal, whether it comes from the timer or from a call to
        // dismiss.
        window.setOnDismissListener { listener.onDismiss(this) }
        popup = window
        root.post {
            // Showing waits for the post. If dismiss or another show replaced the popup first, or
            // the activity is finishing, this popup never shows.
            if (popup === window && !activity.isFinishing) {
                // The popup is centred, 120 pixels below the top.
                window.showAtLocation(root, Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, 120)
                root.postDelayed({ dismiss() }, 3000)
            }
        }
    }

    fun dismiss() {
        val window = popup ?: return
        // The field is cleared first, so a repeated call does nothing.
        popup = null
        if (window.isShowing) {
            window.dismiss()
        }
    }
}
