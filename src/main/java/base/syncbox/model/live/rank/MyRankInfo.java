package base.syncbox.model.live.rank;

/**
 * The signed-in user's own place on a ranking (0: not on it), his score and how far behind the
 * place above.
 */
public class MyRankInfo {
    public long rank;
    public long score;
    public long gap;
}
