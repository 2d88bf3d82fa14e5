/*
 * A room's running figures from a reply: diamonds, new fans, likes, viewers, duration and the
 * reply header.
 */
package base.syncbox.model.live.room;

import lib.socket.core.entity.RspHeadEntity;

public class RoomMetaInfoRsp {
    public long gainDiamond;
    public int newFansCount;
    public int likeCount;
    public int viewerNum;
    public int duration;
    public RspHeadEntity rspHead;
}
