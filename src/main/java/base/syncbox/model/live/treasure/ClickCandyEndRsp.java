/*
 * A CommonRsp built from the reply head, carrying chest rewards and a link that are set after
 * construction.
 */
package base.syncbox.model.live.treasure;

import com.lanvalix.model.protobuf.PbCommon;
import core.base.api.rsp.CommonRsp;

import java.util.List;

public class ClickCandyEndRsp extends CommonRsp {

    public ClickCandyEndRsp(PbCommon.RspHead rspHead) {
        super(rspHead);
    }
    public List<TreasureChestReward> rewards;
    public String link;
}
