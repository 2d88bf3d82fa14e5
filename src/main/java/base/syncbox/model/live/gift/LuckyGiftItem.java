package base.syncbox.model.live.gift;

/** One reward a lucky gift won: the coins, shown as its own line in the room's messages. */
public class LuckyGiftItem {
    public long coins;
}
