package base.syncbox.model.live.rank;

/**
 * What a live ranking counts: hosts' diamonds received, users' coins sent, hosts' fans; and on a
 * room's board, the hearts and the shares its viewers gave.
 */
public enum LiveRankType {
    DIAMONDS(1),
    COINS(2),
    FANS(3),
    HEART(4),
    SHARE(5);

    public final int value;

    LiveRankType(int value) {
        this.value = value;
    }
}
