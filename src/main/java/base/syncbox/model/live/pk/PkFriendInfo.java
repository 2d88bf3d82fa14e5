package base.syncbox.model.live.pk;

import base.syncbox.model.live.LiveRoomSession;
import base.syncbox.model.live.RoomIdentityEntity;

import com.lanvalix.data.user.model.UserInfo;

/** A friend an anchor can invite to a PK: the friend and the friend's live room. */
public class PkFriendInfo {
    public int friendPkSupport;
    public LiveRoomSession roomSession;
    public UserInfo userInfo;
    public RoomIdentityEntity roomIdentity;
}
