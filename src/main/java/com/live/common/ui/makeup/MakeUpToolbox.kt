/*
 * Shows the make-up panel in a popup across the bottom of the screen, raised above an anchor view.
 * When it is built without a context it does nothing.
 */
package com.live.common.ui.makeup

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.live.bottommenu.beauty.FilterAndMakeUpPanel

/**
 * The presenter's make-up collection over the bottom bar: the make-ups list (FilterAndMakeUpPanel's
 * make-up page), where one is picked and worn.
 */
class MakeUpToolbox(context: Context?) {

    private val popup: PopupWindow? = context?.let {
        val panel = FilterAndMakeUpPanel(false, it)
        panel.setBackgroundColor(0xF0202030.toInt())
        // The height is 160 dp converted to pixels, so at density 2 it is 320. The popup is
        // focusable.
        PopupWindow(panel, ViewGroup.LayoutParams.MATCH_PARENT, Math.round(160 * it.resources.displayMetrics.density), true).apply {
            // A transparent background is set so that, with outside touches on, a touch outside
            // the popup dismisses it.
            setBackgroundDrawable(ColorDrawable(0))
            isOutsideTouchable = true
        }
    }

    val isShowing: Boolean
        get() = popup?.isShowing == true

    fun showAt(anchor: View) {
        val window = popup ?: return
        // A detached anchor has no window token to show against, so the call is skipped, as it is
        // when the popup is already showing. The popup sits at the bottom, lifted by the anchor's
        // height.
        if (window.isShowing || anchor.windowToken == null) return
        window.showAtLocation(anchor, Gravity.BOTTOM, 0, anchor.height)
    }

    fun dismiss() {
        popup?.dismiss()
    }
}
