package base.syncbox.model.live.house;

import java.io.Serializable;

import base.syncbox.model.live.RoomIdentityEntity;

/**
 * A live house: a room that several presenters take turns in, with its name, pictures and its
 * shows' times (seconds run, duration, the latest show's end in epoch millis).
 */
public class LiveHouseInfo implements Serializable {

    public RoomIdentityEntity roomIdentityEntity;
    public String roomName;
    public String roomIcon;
    public long secs;
    public String cover;
    public String micoId;
    public String slogan;
    public String avatar;
    public long duration;
    public long latestEndTime;

    /** A house is known by its room and its name. */
    public boolean checkInfo() {
        return roomIdentityEntity != null && roomName != null && !roomName.isEmpty();
    }

    /** The house's latest show has ended. */
    public boolean isEnd() {
        return latestEndTime > 0 && latestEndTime <= System.currentTimeMillis();
    }

    @Override
    public String toString() {
        return "LiveHouseInfo{room=" + roomIdentityEntity + ", name='" + roomName + "', latestEndTime=" + latestEndTime + '}';
    }
}
