package base.syncbox.model.live.linkmic;

import base.syncbox.model.live.RoomIdentityEntity;

/**
 * The presenter invites this viewer to link: the room the invite is for.
 */
public class InviteJoinNty {

    public RoomIdentityEntity roomSession;

    @Override
    public String toString() {
        return "InviteJoinNty{roomSession=" + roomSession + '}';
    }
}
