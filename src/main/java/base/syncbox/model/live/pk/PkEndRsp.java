package base.syncbox.model.live.pk;

import com.lanvalix.model.protobuf.PbCommon;

import lib.socket.core.entity.RspHeadEntity;

/** The answer to a presenter ending the PK. */
public class PkEndRsp {
    public RspHeadEntity rspHead;
    public long seqNo;

    public PkEndRsp(PbCommon.RspHead rspHead) {
        this.rspHead = RspHeadEntity.from(rspHead);
    }

    public PkEndRsp() {
    }
}
