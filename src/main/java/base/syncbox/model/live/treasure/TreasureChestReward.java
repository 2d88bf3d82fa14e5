package base.syncbox.model.live.treasure;

import java.util.List;

/** What an opened chest gave, and where its go button leads. */
public class TreasureChestReward {
    public List<TreasureChestRewardItem> rewardItems;
    public String target;
}
