package base.syncbox.model.live.linkmic;

import com.lanvalix.model.protobuf.PbCommon;

import lib.socket.core.entity.RspHeadEntity;

/** The answer to the presenter's hang-up of a linked or invited user: who, and what was ended. */
public class HungupCallRsp {

    public RspHeadEntity rspHead;
    public long uin;
    public String detail;

    public HungupCallRsp(PbCommon.RspHead rspHead) {
        this.rspHead = RspHeadEntity.from(rspHead);
    }

    public HungupCallRsp() {
    }
}
