/*
 * Mirrors GiftSendResult's fields, but keeps the reply head in rspHead and adds luckyGiftTimes and
 * the room session.
 */
package base.syncbox.model.live.gift;

import lib.socket.core.entity.RspHeadEntity;
import base.syncbox.model.live.LiveRoomSession;
import java.util.List;

public class LiveSendGiftRsp {
    public long giftTime;
    public List<Integer> luckyGiftTimes;
    public boolean useSilverCoins;
    public int count;
    public long remainCoins;
    public int combo;
    public String transId;
    public LiveRoomSession roomSession;
    public RspHeadEntity rspHead;
}
