/*
 * A CommonRsp adding a list of ViewRecordEntity items, which the constructor leaves null.
 */
package base.syncbox.model.live.record;

import com.lanvalix.model.protobuf.PbCommon;
import core.base.api.rsp.CommonRsp;

import java.util.List;

public class ViewRecordsRsp extends CommonRsp {

    public ViewRecordsRsp(PbCommon.RspHead rspHead) {
        super(rspHead);
    }
    public List<ViewRecordEntity> records;
}
