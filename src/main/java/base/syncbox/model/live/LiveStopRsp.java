/*
 * Plain fields summing up a stopped broadcast: new fans, likes, level, duration, income, viewers
 * and the reply head.
 */
package base.syncbox.model.live;

import lib.socket.core.entity.RspHeadEntity;

public class LiveStopRsp {
    public int newFansCount;
    public int likeCount;
    public int level;
    public int duration;
    public long thisTimeIncome;
    public int viewerNum;
    public RspHeadEntity rspHead;
}
