/*
 * A CommonRsp built from a PbCommon.RspHead, adding one int, left, set after construction.
 */
package base.syncbox.model.live.gift;

import com.lanvalix.model.protobuf.PbCommon;
import core.base.api.rsp.CommonRsp;

public class ViewTaskHeartRsp extends CommonRsp {

    public ViewTaskHeartRsp(PbCommon.RspHead rspHead) {
        super(rspHead);
    }
    public int left;
}
