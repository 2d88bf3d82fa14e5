package base.syncbox.model.live.game;

import java.util.List;

import lib.socket.core.entity.RspHeadEntity;

/**
 * A page of the user's silver coin records.
 */
public class GameCoinRecordRsp {
    public RspHeadEntity rspHead;
    public List<GameCoinRecordInfo> recordList;
}
