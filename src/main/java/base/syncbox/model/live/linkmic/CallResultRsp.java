package base.syncbox.model.live.linkmic;

import lib.socket.core.entity.RspHeadEntity;

/**
 * The answer to a viewer's reply to a link-mic invite: whether the viewer joined, and then the
 * link's id (the stream the viewer publishes) and seat.
 */
public class CallResultRsp {
    public String streamId;

    public RspHeadEntity rspHead;
    public boolean agreed;
    public String linkId;
    public int index;

    @Override
    public String toString() {
        return "CallResultRsp{rspHead=" + rspHead + ", agreed=" + agreed + ", linkId='" + linkId + "', index=" + index + "}";
    }
}
