package base.syncbox.model.live.msg;

/** What a room message tells of its sender beside the name: levels, and whether a guard, the top one or a foreigner. */
public class LiveMsgSenderInfo {
    public int userLevel;
    public int wealthLevel;
    public boolean isGuard;
    public boolean isTop1;
    public boolean isForeigner;
}
