package base.syncbox.model.live.treasure;

/** One reward of a chest: its image and how many. */
public class TreasureChestRewardItem {
    public String image;
    public int count;
}
