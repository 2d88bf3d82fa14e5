package com.live.msg

import android.view.View

/** What the room's message rows report to the message list: a long press, a row pressed or let go. */
interface LiveRoomCallback {

    fun onLongClick(v: View): Boolean

    fun onContentPressedChanged(isPressed: Boolean)
}
