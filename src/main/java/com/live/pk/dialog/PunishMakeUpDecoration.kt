/*
 * Adds an 8dp gap on the right side of every item in the horizontal punishment makeup list.
 */
package com.live.pk.dialog

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import base.common.utils.DimenUtils

class PunishMakeUpDecoration internal constructor() : RecyclerView.ItemDecoration() {
    public override fun getItemOffsets(rect: Rect, view: View, recyclerView: RecyclerView, state: RecyclerView.State) {
        rect.set(0, 0, DimenUtils.dpToPx(8), 0)
    }
}
