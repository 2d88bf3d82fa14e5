package base.syncbox.model.live.room;

/** A room event that plays a full-screen effect, fetched from its URL. */
public class RoomEventNty {
    public String effectUrl;
}
