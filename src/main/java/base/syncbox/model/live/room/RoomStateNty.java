package base.syncbox.model.live.room;

/** A notice of a room's state, shown in the megaphone. */
public class RoomStateNty {
}
