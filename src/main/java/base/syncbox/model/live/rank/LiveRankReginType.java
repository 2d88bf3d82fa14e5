package base.syncbox.model.live.rank;

/**
 * Whose live ranking: the users of the asker's region, or everyone.
 */
public enum LiveRankReginType {
    REGION(1),
    GLOBAL(2);

    public final int value;

    LiveRankReginType(int value) {
        this.value = value;
    }
}
