/*
 * Reply with the caller list; callers stays null until it is filled after construction.
 */
package base.syncbox.model.live.linkmic;

import com.lanvalix.model.protobuf.PbCommon;
import core.base.api.rsp.CommonRsp;

import java.util.List;

public class CallersRsp extends CommonRsp {

    public CallersRsp(PbCommon.RspHead rspHead) {
        super(rspHead);
    }
    public List<CallerInfo> callers;
}
