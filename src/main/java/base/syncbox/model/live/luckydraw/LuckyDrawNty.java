package base.syncbox.model.live.luckydraw;

/**
 * A room's lucky draw result: who won what; showBroadcast when the whole room (and the gift
 * layer's broadcast) shows it, else only the presenter's message line.
 */
public class LuckyDrawNty {

    public long uin;
    public String nickname;
    public String prize;
    public boolean showBroadcast;

    @Override
    public String toString() {
        return "LuckyDrawNty{uin=" + uin + ", prize='" + prize + "', showBroadcast=" + showBroadcast + '}';
    }
}
