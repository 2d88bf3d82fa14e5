package base.syncbox.model.live.treasure;

import java.util.List;

/** What an opened chest gave, and where its go button leads. */
public class TreasureChestReward {
    public String image;
    public int duration;
    public int count;
    public long rewardId;
    public List<TreasureChestRewardItem> rewardItems;
    public String target;
}
