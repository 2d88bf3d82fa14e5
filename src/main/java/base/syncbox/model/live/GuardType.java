package base.syncbox.model.live;

/** A user's guard level in a room, by its number on the wire: NONE (0) for a user who guards no one there. */
public enum GuardType {
    NONE(0),
    BRONZE(1),
    SILVER(2),
    GOLD(3);

    public final int code;

    GuardType(int code) {
        this.code = code;
    }

    public static GuardType valueOf(int code) {
        for (GuardType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return NONE;
    }
}
