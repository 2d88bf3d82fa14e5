package base.syncbox.model.live.room;

import java.io.Serializable;

import base.syncbox.model.live.RoomIdentityEntity;

import com.lanvalix.data.user.model.UserInfo;

/**
 * A room in a room list: which room, its title and cover, how it is shown, its label, and whether
 * it was picked as a hot recommendation.
 */
public class LiveRoomEntity implements Serializable {
    public String playUrl;
    public int anchorLevel;

    public RoomIdentityEntity identity;
    public String title;
    public String coverFid;
    public String tag;
    public String presenterAvatar;
    public boolean isHotRecommend;
    /**
     * The presenter of the room.
     */
    public UserInfo pusherInfo;
    /**
     * The live notifications of this presenter as the user has just set them: 0 untouched, 1 on,
     * 2 off.
     */
    public int currentLivePushSwitch;
    private LiveRoomViewType liveRoomViewType = LiveRoomViewType.LIVE_NORMAL;
    /** Whether the room is live, as the server last told (entering it). */
    public LiveRoomStatus roomStatus = LiveRoomStatus.Unknown;

    public LiveRoomViewType getLiveRoomViewType() {
        return liveRoomViewType;
    }

    /** The view type of the room's mode; the second mode (its type) does not change how it shows. */
    public void setLiveRoomViewType(LiveRoomMode liveMode, LiveRoomMode liveType) {
        setLiveRoomViewType(LiveRoomModeUtil.toRoomType(liveMode));
    }

    public void setLiveRoomViewType(LiveRoomViewType liveRoomViewType) {
        this.liveRoomViewType = liveRoomViewType == null ? LiveRoomViewType.LIVE_NORMAL : liveRoomViewType;
    }

    /**
     * The presenter whose live notifications this room stands for.
     */
    public long getPushUserId() {
        if (pusherInfo != null) {
            return pusherInfo.getUid();
        }
        return identity != null ? identity.uin : 0;
    }

    public boolean isLiveBroadcasting() {
        return LiveRoomStatus.isLiving(this);
    }

    public boolean isMatchLiveViewType(LiveRoomViewType type) {
        return liveRoomViewType == type;
    }

    @Override
    public String toString() {
        return "LiveRoomEntity{identity=" + identity + ", title='" + title + "', viewType=" + liveRoomViewType + ", tag='" + tag + "'}";
    }
}
