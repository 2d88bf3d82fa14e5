/*
 * Fields of a user-control notice in a room; the boxed kickType, timeType and operatorType stay
 * null until set.
 */
package base.syncbox.model.live.room;

import com.lanvalix.model.protobuf.PbLiveAdmin;

public class LiveRoomUserCtrlNty {
    public Integer kickType;
    public Long timeType;
    public Integer operatorType;
    public String targetName;
    public long targetUin;
    public String operName;
    public long operUin;
    public PbLiveAdmin.LiveUserOp userOp;
}
