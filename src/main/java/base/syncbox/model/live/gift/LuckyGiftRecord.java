package base.syncbox.model.live.gift;

/** One recent win of a lucky gift, as the lucky gift bar scrolls them: who won, and how much (type 1 or 2). */
public class LuckyGiftRecord {
    public final int type;
    public String name;
    public int number;

    public LuckyGiftRecord(int type) {
        this.type = type;
    }
}
