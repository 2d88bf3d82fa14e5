package base.syncbox.model.live.pk;

import com.lanvalix.model.protobuf.PbCommon;

import java.util.List;

import lib.socket.core.entity.RspHeadEntity;

/** The rooms a presenter may ask for a PK. */
public class PkFriendListRsp {
    public List<PkFriendInfo> friends;
    public RspHeadEntity rspHead;
    public List<PkFriendInfo> friendList;

    public PkFriendListRsp(PbCommon.RspHead rspHead) {
        this.rspHead = RspHeadEntity.from(rspHead);
    }

    public PkFriendListRsp() {
    }
}
