package base.syncbox.model.live.goods;

import lib.socket.core.entity.RspHeadEntity;

/**
 * A GS user's invite code and how long it stays valid.
 */
public class InviteCodeRsp {
    public RspHeadEntity rspHead;
    public String inviteCode;
    public int expireSeconds;
}
