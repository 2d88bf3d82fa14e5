/*
 * Builds a LiveRoomEntity from a PbLive.RoomElement, filling the identity, title, cover, level and
 * avatar, and a UserInfo for the presenter.
 */
package base.syncbox.model.live.room;

import com.lanvalix.data.user.model.UserInfo;
import com.lanvalix.model.protobuf.PbLive;

import base.syncbox.model.live.RoomIdentityEntity;

/** A room as a list shows it (a viewing record's room), from its protobuf element. */
public final class RoomElementConverter {

    private RoomElementConverter() {
    }

    /**
     * Returns null for a null element. The room session's uin is both the identity's second part
     * and the pusher's uid, so the two always agree.
     */
    public static LiveRoomEntity toRoomElement(PbLive.RoomElement element) {
        if (element == null) {
            return null;
        }
        LiveRoomEntity room = new LiveRoomEntity();
        room.identity = new RoomIdentityEntity(element.getRoomSession().getRoomId(), element.getRoomSession().getUin());
        room.title = element.getTitle();
        room.coverFid = element.getCoverFid();
        room.anchorLevel = element.getLiveLevel();
        room.presenterAvatar = element.getAvatar();
        // The pusher's avatar is the same value as presenterAvatar, and its display name is the
        // element's nickname.
        UserInfo pusher = new UserInfo();
        pusher.setUid(element.getRoomSession().getUin());
        pusher.setDisplayName(element.getNickname());
        pusher.setAvatar(element.getAvatar());
        room.pusherInfo = pusher;
        return room;
    }
}
