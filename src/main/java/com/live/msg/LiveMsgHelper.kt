package com.live.msg

import base.syncbox.model.live.RoomIdentityEntity
import base.syncbox.model.live.linkmic.LinkMicStateNty
import base.syncbox.model.live.msg.LiveMsgEntity
import base.syncbox.model.live.msg.LiveMsgType
import com.lanvalix.biz.user.profile.ProfileSourceHelper

/** Builds the room messages that the user's own actions send to the room. */
object LiveMsgHelper {

    @JvmStatic
    fun builder(): Builder = Builder()

    class Builder {
        /** The linked user (this one) closed or opened the camera: the room's seats show it. */
        fun buildCameraMsg(identity: RoomIdentityEntity?, closeCamera: Boolean): LiveMsgEntity {
            val msg = LiveMsgEntity()
            msg.roomId = identity?.roomId ?: 0L
            msg.msgType = LiveMsgType.LIVE_LINK_MIC_STATUS_CHANGED
            msg.senderUid = ProfileSourceHelper.currentUid()
            msg.content = LinkMicStateNty().apply {
                uin = msg.senderUid
                cameraClosed = closeCamera
            }
            msg.status.time = System.currentTimeMillis()
            return msg
        }
    }
}
