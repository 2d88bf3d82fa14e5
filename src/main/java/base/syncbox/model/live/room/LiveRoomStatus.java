package base.syncbox.model.live.room;

/**
 * Whether a presenter's room is live: its value is the room status the server sends.
 */
public enum LiveRoomStatus {
    Unknown(0),
    Broadcasting(1),
    LIVE_PAUSED(2),
    LIVE_ENDED(3);

    public final int value;

    LiveRoomStatus(int value) {
        this.value = value;
    }

    /** The status of a server value; Unknown for a value no status has. */
    public static LiveRoomStatus valueOf(int value) {
        for (LiveRoomStatus status : values()) {
            if (status.value == value) {
                return status;
            }
        }
        return Unknown;
    }

    /** The room is live: its presenter is broadcasting now. */
    public static boolean isLiving(LiveRoomEntity room) {
        return room != null && room.roomStatus == Broadcasting;
    }
}
