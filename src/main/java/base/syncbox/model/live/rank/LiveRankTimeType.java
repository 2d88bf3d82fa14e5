package base.syncbox.model.live.rank;

/**
 * The time a live ranking covers, back from now.
 */
public enum LiveRankTimeType {
    HOUR(1),
    DAY(2),
    WEEK(3);

    public final int value;

    LiveRankTimeType(int value) {
        this.value = value;
    }
}
