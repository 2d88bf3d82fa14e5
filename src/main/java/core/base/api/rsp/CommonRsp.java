package core.base.api.rsp;

import com.lanvalix.model.protobuf.PbCommon;

import lib.socket.core.entity.RspHeadEntity;

/** A socket reply that carries nothing but its head (result code and description). */
public class CommonRsp {

    public RspHeadEntity rspHead;

    public CommonRsp(PbCommon.RspHead rspHead) {
        this.rspHead = RspHeadEntity.from(rspHead);
    }

    public boolean isSuccess() {
        return rspHead != null && rspHead.isSuccess();
    }
}
