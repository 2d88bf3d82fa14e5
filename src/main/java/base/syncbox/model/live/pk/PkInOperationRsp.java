package base.syncbox.model.live.pk;

import com.live.pk.model.PkType;

import base.syncbox.model.live.RoomIdentityEntity;
import lib.socket.core.entity.RspHeadEntity;

/** Whether the presenter's room is in a PK now: since when, its level, the other room and the kind. */
public class PkInOperationRsp {
    public RspHeadEntity rspHead;
    public boolean inPk;
    public long startTime;
    public int pkLevel;
    public RoomIdentityEntity oppositeRoomInfo;
    public PkType pkType = PkType.NORMAL;
}
