package base.syncbox.model.live.barrage;

/** A barrage's look (its spec on the wire): the plain one for an unknown number. */
public enum LiveBarrageType {
    NORMAL(0),
    NOBLE(1),
    GUARD(2);

    public final int code;

    LiveBarrageType(int code) {
        this.code = code;
    }

    public static LiveBarrageType valueOf(int code) {
        for (LiveBarrageType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return NORMAL;
    }
}
