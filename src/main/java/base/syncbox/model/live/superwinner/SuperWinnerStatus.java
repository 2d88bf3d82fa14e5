package base.syncbox.model.live.superwinner;

/**
 * Where the super winner game stands: not started, gathering players, playing, over.
 */
public enum SuperWinnerStatus {
    DEFAULT(0),
    PREPARE(1),
    ENGAGING(2),
    END(3);

    public final int value;

    SuperWinnerStatus(int value) {
        this.value = value;
    }

    public static SuperWinnerStatus valueOf(int value) {
        for (SuperWinnerStatus status : values()) {
            if (status.value == value) {
                return status;
            }
        }
        return DEFAULT;
    }
}
