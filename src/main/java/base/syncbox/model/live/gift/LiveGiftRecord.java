package base.syncbox.model.live.gift;

/**
 * A gift sent to the host during this live, as the host's gift record lists it: who sent which
 * gift, how many, and when.
 */
public class LiveGiftRecord {
    public final long giftId;
    public final int count;
    public final long timeStamp;
    public final GiftInfo giftInfo;
    public final long uid;
    public final String avatar;
    public final String name;

    public LiveGiftRecord(long giftId, int count, long timeStamp, GiftInfo giftInfo, long uid, String avatar, String name) {
        this.giftId = giftId;
        this.count = count;
        this.timeStamp = timeStamp;
        this.giftInfo = giftInfo;
        this.uid = uid;
        this.avatar = avatar;
        this.name = name;
    }
}
