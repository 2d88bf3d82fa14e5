package base.syncbox.model.live.treasure;

/** The room's notice that a treasure chest rain begins: its activity and event, and the chests. */
public class TreasureChestEntity extends TreasureChestInfo {
    public long activeId;
    public long eventId;
}
