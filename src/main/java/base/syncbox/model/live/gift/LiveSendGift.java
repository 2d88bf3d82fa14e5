/*
 * Extends LiveGiftEntity with fields only the wire message has: cost, lucky gift thresholds and
 * rewards, sender and presenter levels before and after, contributors and income.
 */
package base.syncbox.model.live.gift;

import com.lanvalix.data.user.model.UserInfo;
import base.syncbox.model.live.contributor.LiveContributor;
import java.util.List;

/** A room's gift message as the server sends it: the room's gift ({@link LiveGiftEntity}) with what only the wire tells. */
public class LiveSendGift extends LiveGiftEntity {
    /**
     * Separate from the inherited giftInfo; nothing here keeps the two in step.
     */
    public LiveGiftInfo gift;
    public int giftCost;
    public String pkFirstKillAvatar;
    public int luckyGiftFloatingScreenThreshold;
    public int luckyGiftBarrageThreshold;
    public List<LuckyGiftRewardEntity> luckyGiftRewards;
    public int receiverRewardDiamond;
    public LiveGiftInfo randomGift;
    /**
     * This UserInfo caller hides LiveGiftEntity's LinkMicUserInfo caller, so reads through a
     * LiveGiftEntity reference get the parent's field instead.
     */
    public UserInfo caller;
    public boolean isSelfRoom;
    public List<LiveContributor> contributors;
    public int callIncome;
    public int senderAfterUserLevel;
    public int senderBeforeUserLevel;
    public int presenterLevel;
    public int presenterBeforeLevel;
    public int senderAfterWealthLevel;
    public int senderBeforeWealthLevel;
    public boolean isShow;
    public String fid;
    public int income;
    public long timestamp;

    public void setGiftCost(int giftCost) {
        this.giftCost = giftCost;
    }
}
