package base.syncbox.model.live;

import java.io.Serializable;

/**
 * Which live room: its id and its presenter's uin, and the stream it plays when known (a PK's rooms).
 */
public class RoomIdentityEntity implements Serializable {

    public long roomId;
    public long uin;
    public String streamId;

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
