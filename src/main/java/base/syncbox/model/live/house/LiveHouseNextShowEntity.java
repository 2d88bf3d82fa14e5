/*
 * Plain fields on a live house's next show: the next anchor's cover, name and avatar, its
 * duration, whether it is last, and two room sessions.
 */
package base.syncbox.model.live.house;

import base.syncbox.model.live.LiveRoomSession;

public class LiveHouseNextShowEntity {
    public String nextAnchorCover;
    public String nextAnchorName;
    public String nextAnchorAvatar;
    public long duration;
    public boolean isLast;
    public LiveRoomSession realRoomIdentityEntity;
    public LiveRoomSession liveHouseRoomIdentityEntity;
}
