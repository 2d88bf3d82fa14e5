package base.syncbox.model.live.house;

/**
 * A live house's next show is about to begin: in how many seconds, and the house.
 */
public class LiveHousePrepareEnterEntity {

    public int secs;
    public LiveHouseInfo liveHouseInfo;

    @Override
    public String toString() {
        return "LiveHousePrepareEnterEntity{secs=" + secs + ", house=" + liveHouseInfo + '}';
    }
}
