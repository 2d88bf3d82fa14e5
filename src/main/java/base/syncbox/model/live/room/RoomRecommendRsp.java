package base.syncbox.model.live.room;

import java.util.List;

import lib.socket.core.entity.RspHeadEntity;

/**
 * The rooms recommended to slide to.
 */
public class RoomRecommendRsp {

    public RspHeadEntity rspHead;
    public List<LiveRoomEntity> roomList;
}
