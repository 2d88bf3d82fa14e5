package base.syncbox.model.live.gift;

/** A lucky gift's win, announced in the megaphone; shown only when valid. */
public class LuckyGiftNty {
    public LiveGiftInfo gift;
    public LuckyGiftRewardEntity rewards;
    public boolean isValid;

    public void setGift(LiveGiftInfo gift) {
        this.gift = gift;
    }

    public void setRewards(LuckyGiftRewardEntity rewards) {
        this.rewards = rewards;
    }
}
