package base.syncbox.model.live.game;

/**
 * The game a game room plays, by its number on the wire: {@link #UnKnown} (0) for none, and
 * {@link #NOT_SUPPORT} for a game this app has no view for.
 */
public enum LiveGameType {
    UnKnown(0),
    NOT_SUPPORT(-1);

    public final int code;

    LiveGameType(int code) {
        this.code = code;
    }

    public static LiveGameType valueOf(int code) {
        return code == 0 ? UnKnown : NOT_SUPPORT;
    }
}
