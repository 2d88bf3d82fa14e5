package base.syncbox.model.live;

import java.io.Serializable;

/**
 * Which live room: its id and its presenter's uin.
 */
public class RoomIdentityEntity implements Serializable {

    public long roomId;
    public long uin;

    public RoomIdentityEntity(long roomId, long uin) {
        this.roomId = roomId;
        this.uin = uin;
    }

    public long getRoomId() {
        return roomId;
    }

    public long getUin() {
        return uin;
    }

    @Override
    public String toString() {
        return "RoomIdentityEntity{roomId=" + roomId + ", uin=" + uin + "}";
    }
}
