package base.syncbox.model.live.linkmic;

/** Someone on the room's mics (the anchor or a linked user) a gift can be sent to. */
public class LinkMicMember {
    private final long uid;
    private final String name;
    private final String avatar;

    public LinkMicMember(long uid, String name, String avatar) {
        this.uid = uid;
        this.name = name;
        this.avatar = avatar;
    }

    public long getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }
}
