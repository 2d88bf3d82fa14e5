package base.syncbox.model.live.house;

import base.syncbox.model.live.RoomIdentityEntity;

/**
 * A presenter's show begins in a live house (the house's enter notice): the room it plays in, how
 * long it lasts and the house.
 */
public class LiveHouseEnterEntity {

    public RoomIdentityEntity roomIdentityEntity;
    public long duration;
    public LiveHouseInfo liveHouseInfo;

    @Override
    public String toString() {
        return "LiveHouseEnterEntity{room=" + roomIdentityEntity + ", duration=" + duration + ", house=" + liveHouseInfo + '}';
    }
}
