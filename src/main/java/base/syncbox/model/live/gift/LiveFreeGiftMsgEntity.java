package base.syncbox.model.live.gift;

import com.lanvalix.data.user.model.UserInfo;

/**
 * A free gift (a task's gift) sent in a room: how many this time and in the combo, how many the
 * presenter has received in all, the grades it moved, and the linked user it went to.
 */
public class LiveFreeGiftMsgEntity {
    public int sendCount;
    public int comb;
    /** the presenter's free gifts received in all, shown on the top panel */
    public int received;
    public int senderBeforeLevel;
    public int senderLevel;
    public int receiverBeforeLevel;
    public int receiverLevel;
    /** the linked user it went to; null when it went to the presenter */
    public UserInfo caller;
    /** the count as the message shows it (TaskUtil.toDisplayText) */
    public String displayText;

    /** The count the message tells. */
    public int getRawValue() {
        return sendCount;
    }

    /** The top panel's free gift count. */
    public int getPanelState() {
        return received;
    }

    @Override
    public String toString() {
        return "LiveFreeGiftMsgEntity{sendCount=" + sendCount + ", comb=" + comb + ", received=" + received + '}';
    }
}
