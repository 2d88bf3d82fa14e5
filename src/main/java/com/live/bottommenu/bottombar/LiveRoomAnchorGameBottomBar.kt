package com.live.bottommenu.bottombar

import android.content.Context
import android.util.AttributeSet

/** The presenter's bar in a game room (layout_liveroom_bottombar_anchor_game). */
class LiveRoomAnchorGameBottomBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AnchorBottomBar(context, attrs)
