package base.syncbox.model.live.user;

/** One of a room's top contributors during a PK or a link-mic: who it is and the avatar shown. */
public class LinkMicUserInfo {
    public long uid;
    public String avatar;

    @Override
    public String toString() {
        return "LinkMicUserInfo{uid=" + uid + ", avatar=" + avatar + '}';
    }
}
