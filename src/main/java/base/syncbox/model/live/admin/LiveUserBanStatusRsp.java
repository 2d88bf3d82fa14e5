package base.syncbox.model.live.admin;

import lib.socket.core.entity.RspHeadEntity;

/**
 * Whether a user is banned from speaking in a room (0: not banned).
 */
public class LiveUserBanStatusRsp {

    public RspHeadEntity rspHead;
    public long banStatus;

    @Override
    public String toString() {
        return "LiveUserBanStatusRsp{rspHead=" + rspHead + ", banStatus=" + banStatus + "}";
    }
}
