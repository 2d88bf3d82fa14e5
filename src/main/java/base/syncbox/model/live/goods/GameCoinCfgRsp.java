/*
 * Pairs a reply head with the GameCoinConfig the reply carries.
 */
package base.syncbox.model.live.goods;

import lib.socket.core.entity.RspHeadEntity;

public class GameCoinCfgRsp {
    public RspHeadEntity rspHead;
    public GameCoinConfig config;
}
