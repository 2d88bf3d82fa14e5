package base.syncbox.model.live.gift;

import lib.socket.core.entity.RspHeadEntity;

/**
 * The answer to a gift's send: the error when it did not go out (its code and text), else the
 * coins left, how many went and as which combo, and when.
 */
public class GiftSendResult {

    public RspHeadEntity error;
    public String transId;
    public int combo;
    public int count;
    public long remainCoins;
    public boolean useSilverCoins;
    public long giftTime;

    public boolean isSuccess() {
        return error == null;
    }
}
