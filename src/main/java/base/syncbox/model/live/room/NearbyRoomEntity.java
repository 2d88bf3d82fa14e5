package base.syncbox.model.live.room;

/**
 * A room near the user, with its distance in meters.
 */
public class NearbyRoomEntity extends LiveRoomEntity {

    public int distance;
}
