package base.syncbox.model.live.gift;

/**
 * A gift as a room notice carries it: the panel's {@link GiftInfo}, with what only the notice says
 * (a music or big gift).
 */
public class LiveGiftInfo extends GiftInfo {
    public boolean bigGift;
    public boolean musicGift;

    public void setLiveGiftType(LiveGiftType liveGiftType) {
        setGiftType(liveGiftType);
    }

    public void setLiveGiftAttrType(LiveGiftAttrType liveGiftAttrType) {
        this.attrType = liveGiftAttrType;
    }

    public void setMusicGift(boolean musicGift) {
        this.musicGift = musicGift;
    }

    public void setBigGift(boolean bigGift) {
        this.bigGift = bigGift;
    }

    public void setLuckyGift(boolean luckyGift) {
        this.lucky = luckyGift;
    }

    public void setWorldGift(boolean worldGift) {
        this.world = worldGift;
    }

    /** The gift's effect file and its mp4, each with the MD5 its download is checked against. */
    public void setGiftUrl(String effect, String effectMd5, String mp4, String mp4Md5) {
        setEffect(effect, effectMd5, mp4, mp4Md5);
    }
}
