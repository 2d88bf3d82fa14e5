package base.syncbox.model.live.pk;

/** A finished PK's result as the PK view shows it: 1 won, -1 lost, else a draw, and the winner's streak. */
public class PkResultInfo {
    public int result;
    public int winTimes;

    public PkResultInfo(int result, int winTimes) {
        this.result = result;
        this.winTimes = winTimes;
    }
}
