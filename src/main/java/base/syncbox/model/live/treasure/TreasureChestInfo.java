package base.syncbox.model.live.treasure;

import java.util.List;

/** A treasure chest rain: the chests, dropped one after another. */
public class TreasureChestInfo {
    public List<TreasureChest> chests;
}
