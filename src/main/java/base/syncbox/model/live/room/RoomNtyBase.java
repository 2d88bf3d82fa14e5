package base.syncbox.model.live.room;

/** A room notice shown in the megaphone. */
public class RoomNtyBase {
}
