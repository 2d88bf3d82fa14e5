package base.syncbox.model.live.superwinner;

import com.lanvalix.model.protobuf.PbCommon;

import core.net.minisock.result.AvResult;

/**
 * The reply to a presenter starting or ending the super winner game.
 */
public class SuperWinnerCtrlRsp extends AvResult {

    public SuperWinnerCtrlRsp(PbCommon.RspHead rspHead) {
        super(rspHead.getCode());
    }
}
