package base.syncbox.model.live.superwinner;

import com.lanvalix.model.protobuf.PbCommon;

import core.net.minisock.result.AvResult;

/**
 * The reply to joining the super winner game.
 */
public class SuperWinnerPlayerJoinRsp extends AvResult {

    public SuperWinnerPlayerJoinRsp(PbCommon.RspHead rspHead) {
        super(rspHead.getCode());
    }
}
