/*
 * Carries sender and receiver levels before and after, combo, send count and caller; received is a
 * boolean here.
 */
package base.syncbox.model.live.gift;

import com.lanvalix.data.user.model.UserInfo;

public class LiveFreeGift {
    public UserInfo caller;
    public int receiverLevel;
    public int receiverBeforeLevel;
    public int senderLevel;
    public int senderBeforeLevel;
    public boolean received;
    public int comb;
    public int sendCount;
}
