package base.syncbox.model.live.pk;

import com.lanvalix.model.protobuf.PbCommon;

import base.syncbox.model.live.LiveRoomSession;
import com.live.pk.model.PkType;

import base.syncbox.model.live.RoomIdentityEntity;
import lib.socket.core.entity.RspHeadEntity;

/** Whether the presenter's room is in a PK now: since when, its level, the other room and the kind. */
public class PkInOperationRsp {
    public LiveRoomSession opponent;
    public int duration;
    public boolean inOperation;
    public long seqNo;
    public RspHeadEntity rspHead;
    public boolean inPk;
    public long startTime;
    public int pkLevel;
    public RoomIdentityEntity oppositeRoomInfo;
    public PkType pkType = PkType.NORMAL;

    public PkInOperationRsp(PbCommon.RspHead rspHead) {
        this.rspHead = RspHeadEntity.from(rspHead);
    }

    public PkInOperationRsp() {
    }
}
