package base.syncbox.model.live.pk;

import java.util.List;

import lib.socket.core.entity.RspHeadEntity;

/** The rooms a presenter may ask for a PK. */
public class PkFriendListRsp {
    public RspHeadEntity rspHead;
    public List<PkFriendInfo> friendList;
}
