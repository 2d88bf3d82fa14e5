package base.syncbox.model.live.room;

/** A room's mode (or type) on the wire: a plain live room, a game room or a live house. */
public enum LiveRoomMode {
    LIVE_NORMAL(0),
    LIVE_GAME(1),
    LIVE_HOUSE(2);

    public final int code;

    LiveRoomMode(int code) {
        this.code = code;
    }

    /** The mode of a wire number; a plain room for an unknown one. */
    public static LiveRoomMode valueOf(int code) {
        for (LiveRoomMode mode : values()) {
            if (mode.code == code) {
                return mode;
            }
        }
        return LIVE_NORMAL;
    }
}
