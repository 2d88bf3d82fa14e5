package base.syncbox.model.live.room;

/** How a room of a mode is shown in a list. */
public final class LiveRoomModeUtil {

    private LiveRoomModeUtil() {
    }

    /** A game room as a game, a live house as a house, any other (or no) mode as a plain room. */
    public static LiveRoomViewType toRoomType(LiveRoomMode mode) {
        if (mode == LiveRoomMode.LIVE_GAME) {
            return LiveRoomViewType.LIVE_GAME;
        }
        if (mode == LiveRoomMode.LIVE_HOUSE) {
            return LiveRoomViewType.LIVE_HOUSE;
        }
        return LiveRoomViewType.LIVE_NORMAL;
    }
}
