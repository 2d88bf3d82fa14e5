package com.live.common.old.bean

import base.syncbox.model.live.room.LiveRoomEntity
import com.zego.zegoliveroom.entity.ZegoStreamInfo

/**
 * Streams added to, changed in or removed from a streaming room (its id as the streaming engine
 * names it: the live room's id).
 */
class ZegoStreamUpdateEvent(val roomId: String?, val streamList: List<ZegoStreamInfo>?) {

    /** Whether the streams belong to this live room. */
    fun isCurrentRoom(room: LiveRoomEntity?): Boolean {
        val identity = room?.identity ?: return false
        return roomId == identity.roomId.toString()
    }
}
