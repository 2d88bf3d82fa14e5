/*
 * A live room as a reply reports it: mode, view type, party type, viewers, play URL, level,
 * nickname, status, cover, title, session and reply header.
 */
package base.syncbox.model.live.room;

import lib.socket.core.entity.RspHeadEntity;
import base.syncbox.model.live.LiveRoomSession;

public class LiveUserInfoRsp {
    public LiveRoomMode liveType;
    public LiveRoomViewType roomType;
    public int partyType;
    public int viewerNum;
    public String playUrl;
    public int level;
    public String nickname;
    public LiveRoomStatus roomStatus;
    public String coverFid;
    public String title;
    public LiveRoomSession roomSession;
    public RspHeadEntity rspHead;
}
