/*
 * Reply to a link's mic or camera control; it adds nothing to CommonRsp.
 */
package base.syncbox.model.live.linkmic;

import com.lanvalix.model.protobuf.PbCommon;
import core.base.api.rsp.CommonRsp;

public class CallCtlMicCameraRsp extends CommonRsp {

    public CallCtlMicCameraRsp(PbCommon.RspHead rspHead) {
        super(rspHead);
    }
}
