/*
 * Response of a room list query. It holds the header, the returned room entries, an overall count,
 * and PK pairings that link a host room and a guest room with a PK type and start and end times.
 */
package base.syncbox.model.live.room;

import java.util.List;

import lib.socket.core.entity.RspHeadEntity;

/**
 * 视频房间列表查询Rsp
 *
 */
public class RoomListQueryRsp {
    //消息头
    public RspHeadEntity rspHead;
    public List<LiveRoomEntity> elements;
    // 总数
    public int total;

    public List<PkInfo> pkInfos;

    public enum PKType{
        PK_NORMAL,
        PK_2V2
    }
    public static class PkInfo{
        public LiveRoomEntity hostRoom;
        public LiveRoomEntity guestRoom;
        public PKType pkType;
        public long startTime;
        public long  endTime;
    };

    /**
     * Prints only the header and the room elements. total and pkInfos are left out of the log
     * text.
     */
    @Override
    public String toString() {
        return "RoomListQueryRsp{" +
                "rspHead=" + rspHead +
                ", elements=" + elements +
                '}';
    }
}
