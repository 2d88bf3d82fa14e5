/*
 * A reply carrying only the response head it passes to CommonRsp.
 */
package base.syncbox.model.live.pk;

import com.lanvalix.model.protobuf.PbCommon;
import core.base.api.rsp.CommonRsp;

public class PkChallengeRsp extends CommonRsp {

    public PkChallengeRsp(PbCommon.RspHead rspHead) {
        super(rspHead);
    }
}
