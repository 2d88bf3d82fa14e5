package app.net.handler.util

import base.syncbox.model.live.RoomIdentityEntity
import base.syncbox.model.live.room.LiveRoomEntity
import base.syncbox.model.live.room.LiveRoomViewType
import com.lanvalix.model.protobuf.PbLiveCommon

/** A room of a room list reply as the app's model; null when the element names no room. */
fun toLiveRoomEntity(element: PbLiveCommon.RoomListElement?): LiveRoomEntity? {
    if (element == null || !element.hasIdentity()) {
        return null
    }
    return fillLiveRoomEntity(LiveRoomEntity(), element)
}

/** Copies the element's room into the entity (a LiveRoomEntity or a subclass of it). */
fun <T : LiveRoomEntity> fillLiveRoomEntity(entity: T, element: PbLiveCommon.RoomListElement): T {
    entity.identity = RoomIdentityEntity(element.identity.roomId, element.identity.uin)
    entity.title = element.title
    entity.coverFid = element.coverFid
    entity.tag = element.tag
    entity.presenterAvatar = element.presenterAvatar
    entity.liveRoomViewType = LiveRoomViewType.valueOf(element.viewType)
    return entity
}
