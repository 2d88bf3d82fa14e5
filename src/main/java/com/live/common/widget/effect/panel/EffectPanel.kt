package com.live.common.widget.effect.panel

import android.view.View
import widget.ui.view.utils.ViewUtil

/**
 * The audience's room effects (entrance and gift effects shown over the room); one per room,
 * released when the room is left.
 */
class EffectPanel {

    private val effectViews = mutableListOf<View>()

    /** Takes the shown effects off the room. */
    fun release() {
        effectViews.forEach { ViewUtil.removeChild(it) }
        effectViews.clear()
    }
}
