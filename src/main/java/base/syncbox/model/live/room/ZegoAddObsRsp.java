/*
 * A CommonRsp built from the reply head, with one string, zegoData, set after construction.
 */
package base.syncbox.model.live.room;

import com.lanvalix.model.protobuf.PbCommon;
import core.base.api.rsp.CommonRsp;

public class ZegoAddObsRsp extends CommonRsp {

    public ZegoAddObsRsp(PbCommon.RspHead rspHead) {
        super(rspHead);
    }
    public String zegoData;
}
