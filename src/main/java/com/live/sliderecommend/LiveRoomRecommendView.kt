package com.live.sliderecommend

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import base.net.minisock.handler.LiveListRoomRecommendHandler
import base.syncbox.model.live.room.LiveRoomEntity

/**
 * The rooms recommended to a viewer of a room (the slide recommend's answer): one line each, the
 * room being watched left out.
 */
class LiveRoomRecommendView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /** The recommended rooms of the last answer. */
    var listData: List<LiveRoomEntity> = emptyList()
        private set
    private var roomId = 0L

    init {
        orientation = VERTICAL
    }

    fun update(result: LiveListRoomRecommendHandler.Result) {
        listData = result.recommendRsp?.roomList ?: emptyList()
        refresh()
    }

    fun setRoomId(roomId: Long) {
        this.roomId = roomId
        refresh()
    }

    /** Shows the rooms of listData again. */
    fun refresh() {
        removeAllViews()
        listData.filter { it.identity != null && it.identity.roomId != roomId }.forEach { room ->
            addView(TextView(context).apply { text = room.title ?: room.identity.uin.toString() })
        }
    }

    fun reset() {
        listData = emptyList()
        removeAllViews()
        setShown(false)
    }

    fun setShown(shown: Boolean) {
        visibility = if (shown) View.VISIBLE else View.GONE
    }
}
