package base.syncbox.model.live.gift;

import com.lanvalix.model.protobuf.PbLiveBroadcast;

/** A lucky gift's win: how many times the gift's price it paid, its coins, and the gift it came with. */
public class LuckyGiftRewardEntity {
    public int multiple;
    public long coins;
    public long giftId;
    public String fid;

    /** Null for a null reward or one that won nothing. */
    public static LuckyGiftRewardEntity from(PbLiveBroadcast.LuckyGiftReward reward) {
        if (reward == null || reward.getCoins() <= 0) {
            return null;
        }
        LuckyGiftRewardEntity entity = new LuckyGiftRewardEntity();
        entity.multiple = reward.getMultiple();
        entity.coins = reward.getCoins();
        return entity;
    }

    public void setRoomInfo(long giftId, String fid) {
        this.giftId = giftId;
        this.fid = fid;
    }
}
