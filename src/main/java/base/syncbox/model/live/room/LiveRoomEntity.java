package base.syncbox.model.live.room;

import java.io.Serializable;

import base.syncbox.model.live.RoomIdentityEntity;

/**
 * A room in a room list: which room, its title and cover, how it is shown, its label, and whether
 * it was picked as a hot recommendation.
 */
public class LiveRoomEntity implements Serializable {

    public RoomIdentityEntity identity;
    public String title;
    public String coverFid;
    public String tag;
    public String presenterAvatar;
    public boolean isHotRecommend;
    private LiveRoomViewType liveRoomViewType = LiveRoomViewType.LIVE_NORMAL;

    public LiveRoomViewType getLiveRoomViewType() {
        return liveRoomViewType;
    }

    public void setLiveRoomViewType(LiveRoomViewType liveRoomViewType) {
        this.liveRoomViewType = liveRoomViewType == null ? LiveRoomViewType.LIVE_NORMAL : liveRoomViewType;
    }

    public boolean isMatchLiveViewType(LiveRoomViewType type) {
        return liveRoomViewType == type;
    }

    @Override
    public String toString() {
        return "LiveRoomEntity{identity=" + identity + ", title='" + title + "', viewType=" + liveRoomViewType + ", tag='" + tag + "'}";
    }
}
