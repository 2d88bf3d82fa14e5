/*
 * A CommonRsp built from the reply head for a super winner join, with the balance set afterwards.
 */
package base.syncbox.model.live.superwinner;

import com.lanvalix.model.protobuf.PbCommon;
import core.base.api.rsp.CommonRsp;

public class SuperWinnerJoinRsp extends CommonRsp {

    public SuperWinnerJoinRsp(PbCommon.RspHead rspHead) {
        super(rspHead);
    }
    public long balance;
}
