package base.syncbox.model.live.luckydraw;

/**
 * A room's turnplate (lucky wheel) notice: a round opened, or its result; only results go to the
 * message list (TurnplateHelper).
 */
public class TurnplateNty {

    public static final int TYPE_OPEN = 1;
    public static final int TYPE_RESULT = 2;

    public int type;
    /** A result's winner and prize (the message's payload). */
    public LuckyDrawResult result;

    @Override
    public String toString() {
        return "TurnplateNty{type=" + type + '}';
    }
}
