package base.syncbox.model.live.linkmic;

import com.lanvalix.model.protobuf.PbCommon;

import java.util.List;

import lib.socket.core.entity.RspHeadEntity;

/** The link room's skins the presenter can pick from. */
public class CallSkinListRsp {

    public RspHeadEntity rspHead;
    public List<LinkMicInfo> skins;

    public CallSkinListRsp(PbCommon.RspHead rspHead) {
        this.rspHead = RspHeadEntity.from(rspHead);
    }

    public CallSkinListRsp() {
    }
}
