package base.syncbox.model.live.msg;

import lib.socket.core.entity.RspHeadEntity;

/**
 * The room's last message from its presenter.
 */
public class LiveRoomLastMsgRsp {

    public RspHeadEntity rspHead;
    public String content;

    @Override
    public String toString() {
        return "LiveRoomLastMsgRsp{rspHead=" + rspHead + ", content='" + content + "'}";
    }
}
