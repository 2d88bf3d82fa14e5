/*
 * Pairs the reply head with its GameCoinRecord entries, a list that stays null until set.
 */
package base.syncbox.model.live.game;

import java.util.List;

import lib.socket.core.entity.RspHeadEntity;

public class GameCoinRecordList {
    public RspHeadEntity rspHead;
    public List<GameCoinRecord> records;
}
