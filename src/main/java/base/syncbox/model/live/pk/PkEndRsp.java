package base.syncbox.model.live.pk;

import lib.socket.core.entity.RspHeadEntity;

/** The answer to a presenter ending the PK. */
public class PkEndRsp {
    public RspHeadEntity rspHead;
    public long seqNo;
}
