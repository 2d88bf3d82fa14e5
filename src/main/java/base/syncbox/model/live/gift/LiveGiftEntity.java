package base.syncbox.model.live.gift;

import java.util.List;

import base.syncbox.model.live.user.LinkMicUserInfo;

import com.lanvalix.data.user.model.UserInfo;

/**
 * A gift sent in a room, as the room's gift message carries it: which gift (its catalogue entry when
 * known, else its id and image; giftExt: the gift as JSON), how many and its combo, who sent it and
 * when, and what it changed: the sender's charm grade, the presenter's ({@link #upCharm}), the top
 * panel's value, the link room's members, a linked user it went to ({@link #caller}), the lucky
 * gift's rewards, the PK's title.
 */
public class LiveGiftEntity {
    public long giftId;
    public String giftImage;
    public GiftInfo giftInfo;
    public String giftExt;
    public int count;
    public int combo;
    public long time;
    public long senderUid;
    public String senderName;
    public String senderAvatar;
    /** the sender's charm grade when the gift raised it; 0 otherwise */
    public int senderCharmLevel;
    /** the presenter's charm grade when the gift raised it; 0 otherwise */
    public int upCharm;
    public long panelValue;
    public long roomId;
    public List<LinkMicUserInfo> linkUins;
    public LinkMicUserInfo caller;
    public List<LuckyGiftItem> luckyGifts;
    public String title;
    /** A PK elimination's notice: who was out, the coins he got and their icon. */
    public UserInfo user;
    public int coin;
    public String iconFid;

    public boolean shouldSendCharm() {
        return senderCharmLevel > 0;
    }

    public boolean shouldSendUpCharm() {
        return upCharm > 0;
    }

    @Override
    public String toString() {
        return "LiveGiftEntity{giftId=" + giftId + ", count=" + count + ", combo=" + combo + ", senderUid=" + senderUid + '}';
    }
}
