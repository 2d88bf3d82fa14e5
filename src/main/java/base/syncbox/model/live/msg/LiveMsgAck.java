package base.syncbox.model.live.msg;

import lib.socket.core.entity.RspHeadEntity;

/**
 * The server's acknowledgement of a room message: its reply head, and the seq and time it gave
 * the message in its room.
 */
public class LiveMsgAck {

    public RspHeadEntity header;
    public int seq;
    public long time;

    @Override
    public String toString() {
        return "LiveMsgAck{header=" + header + ", seq=" + seq + ", time=" + time + "}";
    }
}
