/*
 * A CommonRsp plus a seqNo field that the constructor leaves at 0.
 */
package base.syncbox.model.live.pk;

import com.lanvalix.model.protobuf.PbCommon;
import core.base.api.rsp.CommonRsp;

public class PkRsp extends CommonRsp {

    public PkRsp(PbCommon.RspHead rspHead) {
        super(rspHead);
    }
    public long seqNo;
}
