package base.syncbox.model.live.pk;

import com.live.pk.model.LivePkInfo;

import lib.socket.core.entity.RspHeadEntity;

/**
 * The reply to a room's PK info request (LivePkInfoHandler): the PK the room is in, or none.
 */
public class PkInfoRsp {
    public RspHeadEntity rspHead;
    public LivePkInfo livePkInfo;

    @Override
    public String toString() {
        return "PkInfoRsp{rspHead=" + rspHead + ", livePkInfo=" + livePkInfo + "}";
    }
}
