package base.syncbox.model.live.rank;

/**
 * What a live ranking counts: hosts' diamonds received, users' coins sent, hosts' fans.
 */
public enum LiveRankType {
    DIAMONDS(1),
    COINS(2),
    FANS(3);

    public final int value;

    LiveRankType(int value) {
        this.value = value;
    }
}
