package base.syncbox.model.live.room;

/** The presenter's room settings as the server last reported them (handed to the presenter's screen). */
public class RoomConfig {
}
