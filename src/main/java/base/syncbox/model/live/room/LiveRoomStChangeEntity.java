package base.syncbox.model.live.room;

import base.syncbox.model.live.RoomIdentityEntity;

/**
 * A room's status changed (room message LIVE_ROOM_STATUS_CHANGE): which room, and whether it is
 * live, paused or ended now.
 */
public class LiveRoomStChangeEntity {

    public RoomIdentityEntity roomIdentity;
    public LiveRoomStatus roomStatus = LiveRoomStatus.Unknown;

    @Override
    public String toString() {
        return "LiveRoomStChangeEntity{room=" + roomIdentity + ", status=" + roomStatus + '}';
    }
}
