package com.live.bottommenu.bottombar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.res.IdRes2
import com.live.service.LiveLinkState
import com.live.service.LiveRoomService
import widget.ui.view.TipsCountView

/** The presenter's bottom bar (the normal one or a game room's): its toolbox and its link callers' count. */
abstract class AnchorBottomBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LiveRoomBottomBar(context, attrs) {

    /** The viewers asking to link, counted on the link item; 0 hides the count. */
    fun setMicGoingNum(count: Int) {
        val countView = findViewById<TipsCountView>(IdRes2.id_mic_count_ntcv) ?: return
        countView.setTipsCount(count)
        countView.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    override fun onItemClick(v: View, id: Int) {
        when (id) {
            IdRes2.id_liveroom_bottombar_item_toolbox ->
                LiveRoomService.getBottomBarAnchorHelper()?.showAnchorToolbox(LiveLinkState.isLinkMode())
            else -> super.onItemClick(v, id)
        }
    }
}
