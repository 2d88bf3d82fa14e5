package base.syncbox.model.live.pk;

/** Which round of a PK of several rounds is being fought (from 1), and how many there are. */
public class PkRoundInfo {
    public int round;
    public int totalRounds;

    public PkRoundInfo(int round, int totalRounds) {
        this.round = round;
        this.totalRounds = totalRounds;
    }
}
