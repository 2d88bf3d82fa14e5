package base.syncbox.model.live.room;

/**
 * How a room in a list is shown: a plain live room, a game room or a live house.
 */
public enum LiveRoomViewType {
    LIVE_NORMAL,
    LIVE_GAME,
    LIVE_HOUSE;

    public static LiveRoomViewType valueOf(int value) {
        LiveRoomViewType[] types = values();
        return value >= 0 && value < types.length ? types[value] : LIVE_NORMAL;
    }
}
