/*
 * Plain fields with no logic: the reply head, the new room's session and push address, and its
 * numeric settings.
 */
package base.syncbox.model.live;

import lib.socket.core.entity.RspHeadEntity;

public class CreateRoomRsp {
    public boolean isHandWriteWhite;
    public int forbidHours;
    public int maxResolution;
    public int cdnType;
    public int liveUserGrade;
    public String pushUrl;
    public LiveRoomSession roomSession;
    public RspHeadEntity rspHead;
}
