package base.syncbox.model.live.linkmic;

/** The multi-link room's streams as a notice gives them: each user's seat, the seats' layout, and whether uids are shown. */
public class LinkMicStreams extends MultiLinkInfo {
    public boolean showingUid;
    public int layout;

    /** The user's stream takes its seat. */
    public void put(long uin, CallVjStream stream) {
        putMember(stream.toMember());
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    public void setShowingUid(boolean showingUid) {
        this.showingUid = showingUid;
    }
}
