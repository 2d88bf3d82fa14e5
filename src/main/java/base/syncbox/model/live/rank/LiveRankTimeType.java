package base.syncbox.model.live.rank;

/**
 * The time a live ranking covers, back from now.
 */
public enum LiveRankTimeType {
    HOUR(1),
    DAY(2),
    WEEK(3),
    MONTH(4),
    /** all time */
    TOTAL(0);

    public final int value;

    LiveRankTimeType(int value) {
        this.value = value;
    }
}
