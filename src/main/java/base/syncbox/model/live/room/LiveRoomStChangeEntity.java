package base.syncbox.model.live.room;

import com.live.util.LiveLogger;

import base.syncbox.model.live.game.LiveGameType;

import base.syncbox.model.live.RoomIdentityEntity;

/**
 * A room's status changed (room message LIVE_ROOM_STATUS_CHANGE): which room, and whether it is
 * live, paused or ended now.
 */
public class LiveRoomStChangeEntity {
    public LiveRoomMode liveMode;
    public LiveRoomMode liveType;
    public LiveGameType gameType;
    public boolean isCall;
    public boolean supportLiveCall;
    public boolean liveBanned;
    public boolean isInHouse;
    public long gameSession;
    public String playUrl;
    public LiveEndInfo liveEndInfo;

    public RoomIdentityEntity roomIdentity;
    public LiveRoomStatus roomStatus = LiveRoomStatus.Unknown;

    @Override
    public String toString() {
        return "LiveRoomStChangeEntity{room=" + roomIdentity + ", status=" + roomStatus + '}';
    }

    /**
     * The room's mode, type and game (each null when the reply left it out) and whether it is in a
     * call and supports one; from names the reply it came with, for the log.
     */
    public void setLiveRoomType(LiveRoomMode liveMode, LiveRoomMode liveType, LiveGameType gameType,
                                boolean isCall, boolean supportLiveCall, String from) {
        this.liveMode = liveMode;
        this.liveType = liveType;
        this.gameType = gameType;
        this.isCall = isCall;
        this.supportLiveCall = supportLiveCall;
        LiveLogger.logger.d(from + ": liveMode=" + liveMode + ", liveType=" + liveType + ", gameType=" + gameType
                + ", isCall=" + isCall + ", supportLiveCall=" + supportLiveCall);
    }
}
