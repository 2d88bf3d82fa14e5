package base.syncbox.model.live.goods;

import lib.socket.core.entity.RspHeadEntity;

/**
 * Goods bought: the balances left.
 */
public class PlaceAnOrderRsp {
    public RspHeadEntity rspHead;
    public long coin;
    public long silverCoin;
    public long gameCoin;
}
