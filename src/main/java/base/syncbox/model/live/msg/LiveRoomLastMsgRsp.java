package base.syncbox.model.live.msg;

import java.util.ArrayList;
import java.util.List;

import lib.socket.core.entity.RspHeadEntity;

/**
 * The room's last message from its presenter, and the room's latest messages (oldest first) up to
 * the seq of the last of them (cursor; msgId).
 */
public class LiveRoomLastMsgRsp {

    public RspHeadEntity rspHead;
    public String content;
    public List<LiveMsgEntity> msgs = new ArrayList<>();
    public int cursor;
    public long msgId;

    @Override
    public String toString() {
        return "LiveRoomLastMsgRsp{rspHead=" + rspHead + ", content='" + content + "'}";
    }
}
