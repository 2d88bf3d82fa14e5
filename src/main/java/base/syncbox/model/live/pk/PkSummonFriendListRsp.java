/*
 * A CommonRsp holding a list of PkSummonFriend entries; the list stays null until assigned.
 */
package base.syncbox.model.live.pk;

import com.lanvalix.model.protobuf.PbCommon;
import core.base.api.rsp.CommonRsp;

import java.util.List;

public class PkSummonFriendListRsp extends CommonRsp {

    public PkSummonFriendListRsp(PbCommon.RspHead rspHead) {
        super(rspHead);
    }
    public List<PkSummonFriend> users;
}
