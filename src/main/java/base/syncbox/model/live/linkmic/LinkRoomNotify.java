package base.syncbox.model.live.linkmic;

/** The link room's skin changed. */
public class LinkRoomNotify {
    public LinkMicInfo info;
}
