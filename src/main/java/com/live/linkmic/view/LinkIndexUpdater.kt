/*
 * A Runnable posted to the mic index label that shows or hides it, writes the owner's current
 * linkIndex while shown, then refreshes the owner's decoration image.
 */
package com.live.linkmic.view

import android.widget.TextView

import widget.ui.view.utils.TextViewUtils
import widget.ui.view.utils.ViewVisibleUtils

internal class LinkIndexUpdater(
    private val view: TextView,
    private val owner: LiveSytaToVideoView,
    private val visible: Boolean,
) : Runnable {
    override fun run() {
        ViewVisibleUtils.setVisibleGone(view, visible)
        if (visible) {
            TextViewUtils.setText(view, owner.linkIndex.toString())
        }
        owner.updateDecoration()
    }
}
