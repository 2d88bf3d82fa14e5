package base.syncbox.model.live.room;

import java.util.List;

import lib.socket.core.entity.RspHeadEntity;

/**
 * A page of the presenters the user follows, each as a room entity whose presenter is set, and
 * whether it is the last page.
 */
public class FollowPresentersRsp {

    public RspHeadEntity rspHead;
    public List<LiveRoomEntity> presenters;
    public boolean isEnd;

    public String toLogString() {
        return "FollowPresentersRsp{rspHead=" + rspHead + ", isEnd=" + isEnd + "}";
    }
}
