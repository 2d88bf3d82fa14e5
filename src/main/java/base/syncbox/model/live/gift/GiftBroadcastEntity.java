package base.syncbox.model.live.gift;

/** A gift that the whole room's megaphone announces. */
public class GiftBroadcastEntity {
}
