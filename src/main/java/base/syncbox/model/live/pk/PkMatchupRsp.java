/*
 * Carries just the protobuf response head, which its constructor gives CommonRsp.
 */
package base.syncbox.model.live.pk;

import com.lanvalix.model.protobuf.PbCommon;
import core.base.api.rsp.CommonRsp;

public class PkMatchupRsp extends CommonRsp {

    public PkMatchupRsp(PbCommon.RspHead rspHead) {
        super(rspHead);
    }
}
