/*
 * Adds nothing to CommonRsp; its constructor hands the response head up.
 */
package base.syncbox.model.live.pk;

import com.lanvalix.model.protobuf.PbCommon;
import core.base.api.rsp.CommonRsp;

public class PkEncoreRsp extends CommonRsp {

    public PkEncoreRsp(PbCommon.RspHead rspHead) {
        super(rspHead);
    }
}
