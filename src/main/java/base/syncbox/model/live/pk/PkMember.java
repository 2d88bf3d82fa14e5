package base.syncbox.model.live.pk;

/**
 * A PK side's member as the gift panel's send-to list offers it: who it is, and whether it is on the
 * other room's side ({@link #isOpposite}).
 */
public class PkMember {
    private final long uid;
    private final String displayName;
    private final String avatar;
    public final boolean isOpposite;

    public PkMember(long uid, String displayName, String avatar, boolean isOpposite) {
        this.uid = uid;
        this.displayName = displayName;
        this.avatar = avatar;
        this.isOpposite = isOpposite;
    }

    public long getUid() {
        return uid;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getAvatar() {
        return avatar;
    }
}
