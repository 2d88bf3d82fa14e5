package base.syncbox.model.live;

import base.syncbox.model.live.house.LiveHouseInfo;
import base.syncbox.model.live.msg.LiveMsgBody;
import base.syncbox.model.live.room.LiveRoomStatus;
import base.syncbox.model.live.room.LiveSwitchEntity;
import lib.socket.core.entity.RspHeadEntity;

/**
 * The server's answer to entering a live room (MinisockAvParser.parseInRoomRsp), handed to each
 * room helper: the room, whether it is live, its presenter's income and level, its viewers, its
 * live house (null outside one) and its play address.
 */
public class LiveEnterRoomRsp {

    public RspHeadEntity rspHeadEntity;
    public RoomIdentityEntity roomIdentity;
    public LiveRoomStatus roomStatus = LiveRoomStatus.Unknown;
    public long income;
    public int freeGiftNum;
    public int persenterLevel;
    public int viewerNum;
    public LiveHouseInfo liveHouseInfo;
    public String playUrl;
    /** The room's switches; null when the answer has none. */
    public LiveSwitchEntity switchEntity;
    /** The multi-link room's seats as the room is entered; null when it has no link. */
    public base.syncbox.model.live.linkmic.MultiLinkInfo sytaToMembers;
    /** A room message sent with the answer (type 2: the top panel's options); null when none came. */
    public LiveMsgBody liveMsgDirectFromServer;

    public boolean isSuccess() {
        return rspHeadEntity != null && rspHeadEntity.isSuccess();
    }

    @Override
    public String toString() {
        return "LiveEnterRoomRsp{" + rspHeadEntity + ", room=" + roomIdentity + ", status=" + roomStatus
                + ", income=" + income + ", viewers=" + viewerNum + ", house=" + liveHouseInfo + '}';
    }
}
