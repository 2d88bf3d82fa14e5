package com.live.bottommenu.bottombar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.res.IdRes2

/** A viewer's bar in a game room (layout_liveroom_bottombar_audience_game): the game's rules and history too. */
class LiveRoomAudienceGameBottomBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AudienceBottomBar(context, attrs) {

    fun showHistoryButton(show: Boolean) {
        findViewById<View>(IdRes2.id_liveroom_bottombar_item_history)?.visibility = if (show) View.VISIBLE else View.GONE
    }
}
